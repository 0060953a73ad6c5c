/*
 * Shows a list of material price beans as editable rows and writes the user's edits straight back
 * into those beans. setList swaps the backing list and refreshes the view. Each row's holder reads
 * its bean by position in setData, fills labels and hints from the current and new values, and
 * wires its listeners. Typed tax rates and prices reach the bean through text watchers that are
 * attached only while the field has focus. The two validity dates come from date picker dialogs
 * that update both the bean and the label.
 */
package com.syrevel.dhbyd.activitis.material.quote.adapter;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syrevel.dhbyd.R;
import com.syrevel.dhbyd.activitis.material.quote.model.MaterialQuateBean;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class MaterialsQuateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Activity used to inflate rows and as the context of the date picker dialogs.
     */
    Activity mAc;
    List<MaterialQuateBean> list;
    /**
     * Captured once at construction, so every date picker opens on the day the adapter was
     * created, not the day the row is shown.
     */
    Calendar date;

    int type;


    public MaterialsQuateAdapter(Activity mAc) {
        list = new ArrayList<>();
        date = Calendar.getInstance(Locale.CHINA);
        this.mAc = mAc;
    }

    /**
     * Keeps the caller's list itself, so the bean objects edited in the rows are the ones the
     * caller holds. A null list shows no rows.
     */
    public void setList(List<MaterialQuateBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void setType(int type) {
        this.type = type;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, because RecyclerView adds the row view itself.
        View view = LayoutInflater.from(mAc).inflate(R.layout.item_materials_quate, parent, false);
        return new OrderListViewHolder(view, mAc);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder returns an OrderListViewHolder for every view
        // type.
        OrderListViewHolder orderListViewHolder = (OrderListViewHolder) holder;
        orderListViewHolder.setData(position);

    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    // every position is its own view type, so holders are not shared between rows
    @Override
    public int getItemViewType(int position) {
        return position;
    }


    /**
     * An inner class, so it reads the adapter's list and shared date directly. setData needs the
     * view fields that ButterKnife.bind fills in the constructor.
     */
    class OrderListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_material_name_tv)
        TextView materialName_TV;
        @BindView(R.id.item_material_norm_tv)
        TextView materialNorm_TV;
        @BindView(R.id.item_material_unit_tv)
        TextView materialUnit_TV;
        @BindView(R.id.item_material_current_taxrate_tv)
        TextView materialCurrentTaxRate_TV;
        @BindView(R.id.item_material_current_price_tv)
        TextView materialCurrentPrice_TV;
        @BindView(R.id.item_material_this_taxrate_et)
        EditText materialThisTaxRate_ET;
        @BindView(R.id.item_material_this_price_et)
        EditText materialThisPrice_ET;
        @BindView(R.id.item_material_supply_area_tv)
        TextView materialSupplyArea_TV;
        @BindView(R.id.item_material_validity_start_tv)
        TextView materialValidityStart_TV;
        @BindView(R.id.item_material_validity_end_tv)
        TextView materialValidityEnd_TV;


        public OrderListViewHolder(@NonNull View itemView, Activity mAc) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

        /**
         * The index must lie within the list, otherwise list.get throws. Because each position has
         * its own view type, a holder is only ever bound to rows of one index.
         */
        public void setData(int index) {
            MaterialQuateBean item = list.get(index);
            materialName_TV.setText(item.getMaterialName());
            // An empty specification is shown as a "--" placeholder instead of an empty label.
            materialNorm_TV.setText("规格：" + (item.getSpecifications().isEmpty() ? "--" : item.getSpecifications()));
            materialUnit_TV.setText("定价单位：" + item.getUnit());
            materialCurrentTaxRate_TV.setText("当前税率%：" + item.getOldTaxRate());
            materialCurrentPrice_TV.setText("当前价格：" + item.getOldPrice());
            // The hints show the current rate and price whenever an edit field is empty; the text
            // shows the values for this quote.
            materialThisTaxRate_ET.setHint(item.getOldTaxRate()+"");
            materialThisTaxRate_ET.setText(item.getThisTaxRate()+"");
            materialThisPrice_ET.setHint(item.getOldPrice()+"");
            materialThisPrice_ET.setText(item.getThisPrice() + "");
            materialSupplyArea_TV.setText(item.getRegionName());

            //有值时显示已修改的，不可编辑，否则显示原值
            if (item.getNewStartDate() != null && !item.getNewStartDate().isEmpty()) {
                materialValidityStart_TV.setText(item.getNewStartDate());
                materialValidityStart_TV.setClickable(false);
                materialValidityStart_TV.setEnabled(false);
            } else {
                materialValidityStart_TV.setText(item.getOldStartDateStr());
                materialValidityStart_TV.setClickable(true);
                materialValidityStart_TV.setEnabled(true);
            }
            if (item.getNewEndDate() != null && !item.getNewEndDate().isEmpty()) {
                materialValidityEnd_TV.setText(item.getNewEndDate());
                materialValidityEnd_TV.setClickable(false);
                materialValidityEnd_TV.setEnabled(false);
            } else {
                materialValidityEnd_TV.setText(item.getOldEndDateStr());
                materialValidityEnd_TV.setClickable(true);
                materialValidityEnd_TV.setEnabled(true);
            }

            // Copies the trimmed field text into the bean after each change; for example, typing "
            // 12.5 " stores "12.5" as the new price.
            TextWatcher textWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    item.setThisPrice(s.toString().trim());

                }
            };
            // The watcher is attached only while the field has focus, so the setText calls above,
            // made during binding, do not write back into the bean. Each setData installs a new
            // focus listener in place of the old one.
            materialThisPrice_ET.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        materialThisPrice_ET.addTextChangedListener(textWatcher);
                    } else {
                        materialThisPrice_ET.removeTextChangedListener(textWatcher);
                    }
                }
            });


            // Same pattern for the tax rate field, storing the trimmed text as the new tax rate.
            TextWatcher textWatcher1 = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    item.setThisTaxRate(s.toString().trim());

                }
            };
            materialThisTaxRate_ET.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        materialThisTaxRate_ET.addTextChangedListener(textWatcher1);
                    } else {
                        materialThisTaxRate_ET.removeTextChangedListener(textWatcher1);
                    }
                }
            });

            materialValidityStart_TV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog opens on the year, month and day held in the adapter's date
                    // field.
                    DatePickerDialog datePickerDialog = new DatePickerDialog(mAc, new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                            // DatePicker months are zero-based, so one is added. Nothing is
                            // zero-padded, so month index 2 and day 7 make the string end in
                            // "-3-7".
                            String dateStr = year+"-"+(month+1)+"-"+dayOfMonth;
                            // Writes the chosen date into the bean and the label at once. The
                            // label stays enabled, so the date can be picked again.
                            item.setStartDateStr( dateStr );
                            materialValidityStart_TV.setText(dateStr);
                        }
                    }, date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
                    datePickerDialog.show();
                }
            });

            materialValidityEnd_TV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DatePickerDialog datePickerDialog = new DatePickerDialog(mAc, new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                            String dateStr = year+"-"+(month+1)+"-"+dayOfMonth;
                            // Mirrors the start date handling for the end of validity, storing the
                            // chosen date with setEndDateStr.
                            item.setEndDateStr(dateStr);
                            materialValidityEnd_TV.setText(dateStr);
                        }
                    }, date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
                    datePickerDialog.show();
                }
            });

        }


    }
}
