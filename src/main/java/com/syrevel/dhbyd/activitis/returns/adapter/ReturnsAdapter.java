/*
 * Lets the user choose a return quantity for each received material. Each row shows the bean in
 * its first or second unit, picked by isUsually. The row reads the current return count from the
 * ReturnMaterialsList singleton, looked up by delivery code plus material id. The minus, plus and
 * dialog controls change that count through the singleton and then call notifyDataSetChanged, so
 * every row redraws from the stored counts. Tapping the unit label switches units when a second
 * unit exists. showAlterDialog edits one count in a text field and caps it at the received count
 * for the unit on the label.
 */
package com.syrevel.dhbyd.activitis.returns.adapter;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syrevel.dhbyd.R;
import com.syrevel.dhbyd.activitis.returns.model.ReturnMaterialsBean;
import com.syrevel.dhbyd.data.ReturnMaterialsCountItem;
import com.syrevel.dhbyd.data.ReturnMaterialsList;
import com.syrevel.dhbyd.utils.NumberUtils;
import com.syrevel.dhbyd.widget.CenterAlterDialog;

import java.util.ArrayList;
import java.util.List;

public class ReturnsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Activity mAc;
    List<ReturnMaterialsBean> list = new ArrayList<>();
    /**
     * num is the working value of the open count dialog, shared by its cancel, confirm, minus and
     * plus listeners. Opening another dialog overwrites it.
     */
    float num=0;

    public ReturnsAdapter(Activity mAc) {
        this.mAc = mAc;
    }

    /**
     * The list is stored without copying and every row is rebound. Passing null shows zero rows.
     */
    public void setList(List<ReturnMaterialsBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        View view = LayoutInflater.from(mAc).inflate(R.layout.item_returns, viewGroup, false);
        return new HomeMenuHolder(view, mAc);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // The cast is valid because onCreateViewHolder only creates HomeMenuHolder.
        HomeMenuHolder holder = (HomeMenuHolder) viewHolder;
        holder.setData(i);
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }


    class HomeMenuHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_returns_material_name_tv)
        TextView materialName_TV;

        @BindView(R.id.item_returns_material_unit_price_tv)
        TextView materialUnitPrice_TV;

        @BindView(R.id.item_returns_material_receipt_num_tv)
        TextView materialReceiptNum_TV;

        @BindView(R.id.item_returns_material_order_no_tv)
        TextView materialOrderNo_TV;

        @BindView(R.id.item_returns_material_receipt_date_tv)
        TextView materialReceiptDate_TV;


        @BindView(R.id.item_returns_material_minus_tv)
        TextView minusTV;

        @BindView(R.id.item_returns_material_plus_tv)
        TextView plusTV;

        @BindView(R.id.item_returns_material_num_tv)
        TextView materialNum_tv;
        @BindView(R.id.item_count_unit)
        TextView itemCountUnit;

        public HomeMenuHolder(@NonNull View itemView, Activity mAc) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mAc.getWindowManager();
        }

        /**
         * count is reset on every bind. The plus and count listeners read it when clicked, so they
         * see the value from this holder's latest bind.
         */
        float count;

        public void setData(int i) {
            ReturnMaterialsBean item = list.get(i);
            materialName_TV.setText(item.getMaterialName());
            // isUsually selects the second unit for the label, price and received count. If the
            // selected unit is empty, these three views are cleared.
            if (item.isUsually) {
                if (!TextUtils.isEmpty(item.getUnit2())) {
                    itemCountUnit.setText(item.getUnit2());
                    materialUnitPrice_TV.setText(item.getPrice2() + "/" + item.getUnit2());
                    materialReceiptNum_TV.setText(item.getReceiveCount2()+item.getUnit2());
                } else {
                    itemCountUnit.setText("");
                    materialUnitPrice_TV.setText("");
                    materialReceiptNum_TV.setText("");
                }
            } else {
                if (!TextUtils.isEmpty(item.getUnit())) {
                    itemCountUnit.setText(item.getUnit());
                    materialUnitPrice_TV.setText(item.getPrice() + "/" + item.getUnit());
                    materialReceiptNum_TV.setText(item.getReceiveCount()+item.getUnit());
                } else {
                    itemCountUnit.setText("");
                    materialUnitPrice_TV.setText("");
                    materialReceiptNum_TV.setText("");
                }
            }

            materialReceiptDate_TV.setText(item.getReceiveTime());
            materialOrderNo_TV.setText(item.getOrderDeliveryCode());

            // The label is grey when there is no second unit, since the toggle below then does
            // nothing. Otherwise it is blue.
            if (TextUtils.isEmpty(item.getUnit2())) {
                itemCountUnit.setTextColor(Color.parseColor("#999999"));
            } else {
                itemCountUnit.setTextColor(Color.parseColor("#0FC0FC"));
            }

            // The key joins the delivery code and material id as text, so code D100 with id 7
            // looks up D1007. A missing entry leaves count at 0.
            ReturnMaterialsCountItem materialsCountItem = ReturnMaterialsList.getInstance().getreturnMaterialsList().get(item.getOrderDeliveryCode() + item.getMaterialId());
            count = 0;
            if (materialsCountItem != null) {
                count = materialsCountItem.getCount();
            }
            // The float is shown as is, so a whole count appears as 2.0 rather than 2.
            materialNum_tv.setText(""+count);


            minusTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ReturnMaterialsList.getInstance().subOne(item);
                    // A full refresh makes every row re-read its count from the singleton,
                    // including this one.
                    notifyDataSetChanged();
                }
            });

            plusTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Plus only adds while the current count is below the received count in the
                    // unit on the label. Otherwise nothing is added, but the list still refreshes.
                    if (itemCountUnit.getText().toString().equals(item.getUnit()) && count < item.getReceiveCount()) {
                        ReturnMaterialsList.getInstance().addOne(item);
                    } else if (itemCountUnit.getText().toString().equals(item.getUnit2()) && count < item.getReceiveCount2()) {
                        ReturnMaterialsList.getInstance().addOne(item);
                    }
                    notifyDataSetChanged();
                }
            });

            materialNum_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The unit on the label is passed along so the dialog caps the count against
                    // the received count that matches it.
                    showAlterDialog(item,count,itemCountUnit.getText().toString());
                }
            });
            itemCountUnit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without a second unit the tap is ignored, so isUsually stays false.
                    if (!TextUtils.isEmpty(item.getUnit2())) {
                        item.isUsually = !item.isUsually;
                        if (item.isUsually) {
                            itemCountUnit.setText(item.getUnit2());
                            materialUnitPrice_TV.setText(item.getPrice2() + "/" + item.getUnit2());
                            materialReceiptNum_TV.setText(item.getReceiveCount2()+item.getUnit2());
                            // materialsCountItem is the entry captured at bind time. If there was
                            // none, the unit change is not recorded in the singleton.
                            if (materialsCountItem != null) {
                                materialsCountItem.getGoodsItem().setUnit2(item.getUnit2());
                            }
                        } else {
                            itemCountUnit.setText(item.getUnit());
                            materialUnitPrice_TV.setText(item.getPrice() + "/" + item.getUnit());
                            materialReceiptNum_TV.setText(item.getReceiveCount()+item.getUnit());
                            // When switching back to the first unit, a nonzero shown count is
                            // replaced by the full first-unit received count, such as 5. Only the
                            // text changes here; the next rebind shows the stored count again.
                            if (!"0.0".equals(materialNum_tv.getText().toString()) && !"0".equals(materialNum_tv.getText().toString())) {
                                materialNum_tv.setText( ""+item.getReceiveCount());
                            }

                            if (materialsCountItem != null) {
                                materialsCountItem.getGoodsItem().setUnit(item.getUnit());
                            }

                        }

                    }
                }
            });
        }
    }


    /**
     * Opens an edit dialog for one material, starting from num. Confirm stores the result through
     * ReturnMaterialsList.setCount. Cancel drops it.
     */
    private void showAlterDialog(ReturnMaterialsBean materialsBean ,float num,String unit) {
        this.num=num;
        // The layout is inflated with no parent because CenterAlterDialog receives it as its
        // content view.
        View view = LayoutInflater.from(mAc).inflate(R.layout.dialog_edit_count, null);
        CenterAlterDialog dialog = new CenterAlterDialog(mAc,materialsBean.getMaterialName(), view);

        dialog.show();
        TextView titleTv = (TextView) view.findViewById(R.id.dialog_title_tv);
        TextView cancelTv = (TextView) view.findViewById(R.id.dialog_cancel_tv);
        TextView confirmTv = (TextView) view.findViewById(R.id.dialog_confirm_tv);
        TextView minusTv = (TextView) view.findViewById(R.id.dialog_minus_tv);
        TextView plusTv = (TextView) view.findViewById(R.id.dialog_plus_tv);
        EditText countET = (EditText) view.findViewById(R.id.dialog_num_tv);

        titleTv.setText(materialsBean.getMaterialName());
        // The field starts with the float text, such as 3.0, and selects it all on focus so typing
        // replaces it.
        countET.setText(""+this.num);
        countET.setSelectAllOnFocus(true);
        cancelTv.setOnClickListener(v->{
            dialog.dismiss();
            });
        confirmTv.setOnClickListener(v -> {

            if (!TextUtils.isEmpty(countET.getText().toString())) {
                // Text that is not a number is ignored and the dialog stays open. Empty
                // text is taken as 0.
                try {
                    this.num = Float.valueOf(countET.getText().toString());
                } catch (NumberFormatException e) {
                    return;
                }
            } else {
                this.num = 0;
            }
            // The cap follows the unit on the label. For example, if 5 were received in the first
            // unit and 8 is typed, 5 is stored. Any label other than the first unit is capped by
            // receiveCount2.
            if (unit.equals(materialsBean.getUnit())) {
                if (this.num>=materialsBean.getReceiveCount()) {
                    this.num=materialsBean.getReceiveCount();
                }
            } else {
                if (this.num>=materialsBean.getReceiveCount2()) {
                    this.num=materialsBean.getReceiveCount2();
                }
            }

            // setCount is followed by a full refresh, so the row shows the stored value before the
            // dialog closes.
            ReturnMaterialsList.getInstance().setCount(materialsBean, this.num);
            notifyDataSetChanged();
            dialog.dismiss();
        });

        minusTv.setOnClickListener(v->{
            // num is taken from NumberUtils.readNum on the field before stepping down, and nothing
            // changes once it is 0 or below.
            this.num = NumberUtils.readNum(countET, this.num);
            if (this.num<=0) return;
            this.num = this.num-1;
            countET.setText(""+this.num);

        });

        plusTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // One is added to the value from readNum and the result is capped at the received
                // count for the label's unit. With a cap of 5, a value of 4.5 becomes 5.5 and is
                // then cut to 5.
                ReturnsAdapter.this.num = NumberUtils.readNum(countET, ReturnsAdapter.this.num) + 1;
                float max = unit.equals(materialsBean.getUnit()) ? materialsBean.getReceiveCount() : materialsBean.getReceiveCount2();
                if (ReturnsAdapter.this.num >= max) {
                    ReturnsAdapter.this.num = max;
                }
                countET.setText("" + ReturnsAdapter.this.num);

            }
        });

        // However the dialog closes, the soft keyboard is hidden using the activity's decor view
        // window token.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                InputMethodManager imm = (InputMethodManager) mAc.getSystemService(mAc.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(mAc.getWindow().getDecorView().getWindowToken(), 0);
            }
        });
    }

}
