/*
 * Shows the detail lines of a quote order as rows. Their new tax rate, price and validity dates
 * can be edited when the adapter's type is 1 and are read-only otherwise. setList swaps the
 * backing list and refreshes the view. Each holder's setData reads its bean by position, fills
 * labels and hints, sets the enabled state, and wires text watchers and date pickers that write
 * edits straight into the bean. The watchers are kept on the holder, so a recycled holder can
 * detach the previous row's watchers before it is rebound.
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
import com.syrevel.dhbyd.activitis.material.quote.model.QuateOrderDetailBean;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class OrderMaterialsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Activity mAc;
    List<QuateOrderDetailBean.DetailsBean> list;
    Calendar date;

    /**
     * Read in setData: a value of 1 enables the four edit views, and any other value disables
     * them. setType does not notify the view, so call it before setList or refresh afterwards.
     */
    int type;


    public OrderMaterialsAdapter(Activity mAc) {
        list = new ArrayList<>();
        // Captured once at construction, so both date pickers open on this day.
        date = Calendar.getInstance(Locale.CHINA);
        this.mAc = mAc;
    }

    /**
     * Keeps the caller's list, so edits go into the caller's bean objects. A null list shows no
     * rows.
     */
    public void setList(List<QuateOrderDetailBean.DetailsBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void setType(int type) {
        this.type = type;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mAc).inflate(R.layout.item_materials_quate, parent, false);
        return new OrderListViewHolder(view, mAc);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates OrderListViewHolder.
        OrderListViewHolder orderListViewHolder = (OrderListViewHolder) holder;
        orderListViewHolder.setData(position);

    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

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
        /**
         * Watchers from the last setData, kept so the next bind can detach them. Without this, a
         * recycled holder would keep writing into the bean of the row it showed before.
         */
        TextWatcher taxRateWatcher;
        TextWatcher priceWatcher;


        public OrderListViewHolder(@NonNull View itemView, Activity mAc) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

        public void setData(int index) {
            QuateOrderDetailBean.DetailsBean item = list.get(index);
            materialName_TV.setText(item.getMaterialName());
            // Unlike the other quote adapter, the specification is printed as is, with no
            // placeholder for an empty value.
            materialNorm_TV.setText("规格：" + item.getSpecifications());
            materialUnit_TV.setText("定价单位：" + item.getUnit());
            materialCurrentTaxRate_TV.setText("当前税率%：" + item.getOldTaxRate());
            materialCurrentPrice_TV.setText("当前价格：" + item.getOldPrice());
            // The hints show the bean's tax rate and price when the edit fields are empty.
            materialThisTaxRate_ET.setHint(item.getTaxRate() + "");
            materialThisPrice_ET.setHint(item.getPrice() + "");
            materialSupplyArea_TV.setText(item.getRegionName());
            materialValidityStart_TV.setText(item.getStartDateStr());
            materialValidityEnd_TV.setText(item.getEndDateStr());
            // Disabled views ignore taps, so with any type other than 1 the date pickers below
            // cannot open, even though their click listeners are set.
            if (type == 1) {
                materialThisTaxRate_ET.setEnabled(true);
                materialThisPrice_ET.setEnabled(true);
                materialValidityStart_TV.setEnabled(true);
                materialValidityEnd_TV.setEnabled(true);
            } else {
                materialThisTaxRate_ET.setEnabled(false);
                materialThisPrice_ET.setEnabled(false);
                materialValidityStart_TV.setEnabled(false);
                materialValidityEnd_TV.setEnabled(false);
            }

            // The old watchers are removed before setText; otherwise filling the fields for the
            // new row would fire them and copy this row's values into the previous row's bean.
            if (taxRateWatcher != null) {
                materialThisTaxRate_ET.removeTextChangedListener(taxRateWatcher);
            }
            if (priceWatcher != null) {
                materialThisPrice_ET.removeTextChangedListener(priceWatcher);
            }
            materialThisTaxRate_ET.setText(item.getThisTaxRate());
            materialThisPrice_ET.setText(item.getThisPrice());
            // The new watchers are added only after the fields are filled, so binding itself never
            // writes back. After that, each change stores the trimmed text; for example, " 8 "
            // becomes "8".
            taxRateWatcher = new TextWatcher() {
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
            materialThisTaxRate_ET.addTextChangedListener(taxRateWatcher);
            priceWatcher = new TextWatcher() {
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
            materialThisPrice_ET.addTextChangedListener(priceWatcher);
            materialValidityStart_TV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DatePickerDialog datePickerDialog = new DatePickerDialog(mAc, new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                            // DatePicker months are zero-based, hence the plus one. The parts are
                            // not zero-padded, so month index 0 and day 9 make the string end in
                            // "-1-9".
                            String dateStr = year + "-" + (month + 1) + "-" + dayOfMonth;
                            // The chosen date goes into the bean and the label together, so what
                            // the row shows matches what the bean holds.
                            item.setStartDateStr(dateStr);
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
                            String dateStr = year + "-" + (month + 1) + "-" + dayOfMonth;
                            // Same as the start date, stored with setEndDateStr.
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
