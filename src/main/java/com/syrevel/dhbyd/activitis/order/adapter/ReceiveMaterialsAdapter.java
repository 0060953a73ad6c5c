/*
 * Shows an order's materials as RecyclerView rows in which the user sets how many of each to
 * receive, with a second stepper when the material has a counting unit. setList supplies the
 * beans, and each bind draws one bean through HomeMenuHolder.setData. The minus, plus and dialog
 * handlers write the new amount straight back into that bean, as the string editCount or the float
 * counting-unit count, and then call notifyDataSetChanged so every row is redrawn from the beans.
 * Changes to editCount also run evaluateTotalPrice, which posts the total as a sticky
 * TotalPriceEvent. Each row's button posts an ItemReceiveOneEvent carrying the amounts on screen.
 */
package com.syrevel.dhbyd.activitis.order.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syrevel.dhbyd.R;
import com.syrevel.dhbyd.activitis.material.purchase.event.TotalPriceEvent;
import com.syrevel.dhbyd.activitis.order.event.ItemReceiveOneEvent;
import com.syrevel.dhbyd.activitis.order.model.OrderMaterialsBean;
import com.syrevel.dhbyd.utils.NumberUtils;
import com.syrevel.dhbyd.utils.StringUtil;
import com.syrevel.dhbyd.widget.CenterAlterDialog;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ReceiveMaterialsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Null until setList runs. In that state getItemCount reports 0, but evaluateTotalPrice would
     * fail.
     */
    List<OrderMaterialsBean> list;

    /**
     * Working value of the open editCount dialog. It is reset from the bean each time
     * showEditCountDialog opens and reaches the bean only on confirm.
     */
    float num = 0;

    /**
     * The counting-unit counterpart of num, used only by showEditUnitCountDialog.
     */
    float unitNum = 0;

    Activity mAc;

    public ReceiveMaterialsAdapter(Activity activity){
        this.mAc = activity;
    }

    /**
     * Stores the caller's own list rather than a copy, so the edits made to its beans here are
     * visible to the caller. Every row is then redrawn.
     */
    public void setList(List<OrderMaterialsBean> list){
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mAc).inflate(R.layout.item_receive_materials,null,false);
        return new HomeMenuHolder(v, mAc);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only ever creates HomeMenuHolder, so this cast holds for every row.
        HomeMenuHolder menuOneHolder = (HomeMenuHolder) holder;
        menuOneHolder.setData(position);
    }

    @Override
    public int getItemCount() {
        if(list != null) {
            return list.size();
        }else{
            return 0;
        }
    }


    class HomeMenuHolder extends RecyclerView.ViewHolder{


        public HomeMenuHolder(View itemView, Activity activity) {
            super(itemView);
            ButterKnife.bind(this,itemView);

            activity.getWindowManager();
        }

        @BindView(R.id.item_receive_materials_name_tv)
        TextView materialsName_TV;

        @BindView(R.id.item_receive_materials_unit_price_tv)
        TextView materialsUnitPrice_TV;

        @BindView(R.id.item_receive_materials_remark_tv)
        TextView materialsRemark_TV;

        @BindView(R.id.item_receive_materials_receive_tv)
        TextView materialsReceive_TV;

        @BindView(R.id.item_receive_materials_remark_ll)
        LinearLayout materialsRemark_LL;

        @BindView(R.id.item_receive_materials_minus_tv)
        TextView minusTV;

        @BindView(R.id.item_receive_materials_num_tv)
        TextView numTV;

        @BindView(R.id.item_receive_materials_plus_tv)
        TextView plusTV;

        @BindView(R.id.item_receive_materials_tv_name)
        TextView materialsTvName;

        @BindView(R.id.item_receive_materials_tv_name2)
        TextView materialsTvName2;

        /**
         * Scratch value for the minus and plus handlers. Each click reloads it from the bean, so
         * it carries nothing from one click to the next.
         */
        float count;
        @BindView(R.id.item_material_split_list_one)
        RecyclerView splitListRCV;

        @BindView(R.id.item_receive_materials_counting_unit_ll)
        LinearLayout materialsCountingUnitLL;

        @BindView(R.id.item_receive_materials_counting_unit_tv)
        TextView materialsUnitTv;

        @BindView(R.id.item_receive_materials_unit_minus_tv)
        TextView unitMinusTV;

        @BindView(R.id.item_receive_materials_unit_num_tv)
        TextView unitNumTV;

        @BindView(R.id.item_receive_materials_unit_plus_tv)
        TextView unitPlusTV;


        float unitCount;
        /**
         * Redraws the row from the bean at position and attaches new listeners that capture that
         * bean and position. Every edit ends in notifyDataSetChanged, so the row is rebound right
         * after each change and the listeners are never stale.
         */
        public void setData(int position){
            OrderMaterialsBean orderMaterialsBean = list.get(position);
            materialsName_TV.setText(orderMaterialsBean.getMaterialName());
            materialsUnitPrice_TV.setText("¥"+ StringUtil.formatMoney(orderMaterialsBean.getPrice())+"/"+orderMaterialsBean.getMaterialUnit());
            materialsTvName.setText(orderMaterialsBean.getMaterialUnit());
            // Visibility is set in both branches because a recycled row may still show the
            // previous bean's remark.
            if(!TextUtils.isEmpty(orderMaterialsBean.getRemark())){
                materialsRemark_LL.setVisibility(View.VISIBLE);
                materialsRemark_TV.setText(orderMaterialsBean.getRemark());
            }else{
                materialsRemark_LL.setVisibility(View.GONE);
            }

            // The counting-unit stepper appears only when the bean has a counting unit; otherwise
            // the whole block is hidden.
            if(TextUtils.isEmpty(orderMaterialsBean.getCountingUnit())){
                materialsCountingUnitLL.setVisibility(View.GONE);
            }else{
                materialsCountingUnitLL.setVisibility(View.VISIBLE);
                materialsTvName2.setText(orderMaterialsBean.getCountingUnit());
                materialsUnitTv.setText(orderMaterialsBean.getCountingUnit());
                // The count is shown as a raw float, so a count of 2 reads 2.0.
                unitNumTV.setText(""+orderMaterialsBean.getCountingUnitSupplyCount());


            }

            // An empty receiveCount means the row is not yet received: it shows the pending
            // editCount, or 0, labels the button 确定 and enables all six stepper views. Otherwise
            // it shows receiveCount, labels the button 取消 and disables those six views.
            if(TextUtils.isEmpty(orderMaterialsBean.getReceiveCount())){

                if(orderMaterialsBean.getEditCount() != null) {
                    numTV.setText(StringUtil.formatNumber(orderMaterialsBean.getEditCount()));
                }else{
                    numTV.setText(StringUtil.formatNumber("0"));
                }
                materialsReceive_TV.setText("确定");
                materialsReceive_TV.setClickable(true);
                materialsReceive_TV.setTextColor(Color.parseColor("#FFFFFF"));
                materialsReceive_TV.setBackgroundResource(R.drawable.btn_blue_bg);
                minusTV.setEnabled(true);
                plusTV.setEnabled(true);
                numTV.setEnabled(true);
                unitMinusTV.setEnabled(true);
                unitPlusTV.setEnabled(true);
                unitNumTV.setEnabled(true);

            }else{
                materialsReceive_TV.setText("取消");
                numTV.setText(StringUtil.formatNumber(orderMaterialsBean.getReceiveCount()));
                materialsReceive_TV.setClickable(false);
                materialsReceive_TV.setBackgroundResource(R.drawable.btn_gray_bg);
                materialsReceive_TV.setTextColor(Color.parseColor("#FFFFFF"));
                materialsReceive_TV.setBackgroundResource(R.drawable.btn_red_bg);
                minusTV.setEnabled(false);
                plusTV.setEnabled(false);
                numTV.setEnabled(false);
                unitMinusTV.setEnabled(false);
                unitPlusTV.setEnabled(false);
                unitNumTV.setEnabled(false);
            }
            materialsReceive_TV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Sends what the two count views show at click time, not the bean fields,
                    // together with this row's position.
                    EventBus.getDefault().post(new ItemReceiveOneEvent(position,numTV.getText().toString(),unitNumTV.getText().toString()));
                }
            });

            minusTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A null editCount is read as 0. The minus step never goes below zero: 3
                    // becomes 2, and 0.5 becomes 0, not -0.5.
                    count = parseEditCount(orderMaterialsBean.getEditCount());
                    if(count < 1){
                        count = 0;
                    }else{
                        count = count - 1;
                    }

                    // Stored as the float's text, e.g. "2.0", which parseEditCount reads back on
                    // the next click.
                    orderMaterialsBean.setEditCount(""+count);
                    // The total is recomputed before the redraw, so the sticky total matches the
                    // new editCount.
                    evaluateTotalPrice();
                    notifyDataSetChanged();
                }
            });

            plusTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    count = parseEditCount(orderMaterialsBean.getEditCount());
                    count = count + 1;
                    orderMaterialsBean.setEditCount(""+count);
                    evaluateTotalPrice();
                    notifyDataSetChanged();
                }
            });

            numTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The dialog starts from the current editCount, or 0 when that is null.
                    showEditCountDialog(orderMaterialsBean,parseEditCount(orderMaterialsBean.getEditCount()));
                }
            });

            unitMinusTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Uses the same floor-at-zero stepping as the main count, but on the float
                    // counting-unit count. No total is recomputed, since evaluateTotalPrice uses
                    // only editCount.
                    unitCount = orderMaterialsBean.getCountingUnitSupplyCount();
                    if(unitCount < 1){
                        unitCount = 0;
                    }else{
                        unitCount = unitCount - 1;
                    }

                    orderMaterialsBean.setCountingUnitSupplyCount(unitCount);
                    notifyDataSetChanged();
                }
            });

            unitPlusTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    unitCount = orderMaterialsBean.getCountingUnitSupplyCount();
                    unitCount = unitCount + 1;
                    orderMaterialsBean.setCountingUnitSupplyCount(unitCount);
                    notifyDataSetChanged();
                }
            });
            unitNumTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showEditUnitCountDialog(orderMaterialsBean,orderMaterialsBean.getCountingUnitSupplyCount());
                }
            });

            // A fresh child adapter is built on each bind. Clearing the adapter in the other
            // branch stops a recycled row from showing another bean's split rows.
            if(orderMaterialsBean.getDetailSubs() != null && orderMaterialsBean.getDetailSubs().size() > 0){

                splitListRCV.setLayoutManager(new LinearLayoutManager(mAc));
                ReceiveMaterialsChildAdapter adapter = new ReceiveMaterialsChildAdapter(mAc);
                adapter.setList(orderMaterialsBean.getDetailSubs());
                splitListRCV.setAdapter(adapter);
            }else{
                splitListRCV.setAdapter(null);
            }
        }
    }


    //编辑数量
    private void showEditCountDialog(OrderMaterialsBean orderMaterialsBean,float materialCount){
        // The dialog edits num, not the bean, so cancel leaves the bean unchanged.
        num = materialCount;
        View contentView = LayoutInflater.from(mAc).inflate(R.layout.dialog_edit_count, null);
        CenterAlterDialog builder = new CenterAlterDialog(mAc,"",contentView);
        builder.show();

        TextView dialogTitleTV = contentView.findViewById(R.id.dialog_title_tv);
        TextView dialog_cancel_tv = contentView.findViewById(R.id.dialog_cancel_tv);
        TextView dialog_confirm_tv = contentView.findViewById(R.id.dialog_confirm_tv);
        TextView dialogMinusTV = contentView.findViewById(R.id.dialog_minus_tv);
        EditText dialogNumTV = contentView.findViewById(R.id.dialog_num_tv);
        TextView dialogPlusTV = contentView.findViewById(R.id.dialog_plus_tv);

        dialogTitleTV.setText(orderMaterialsBean.getMaterialName());
        dialogNumTV.setText(StringUtil.formatNumber(""+num));
        // Places the cursor after the last digit so typing continues the number.
        dialogNumTV.setSelection(dialogNumTV.getText().length());

        dialog_cancel_tv.setOnClickListener(v -> {
            builder.dismiss();
        });

        dialog_confirm_tv.setOnClickListener(v -> {
            // An empty field confirms as 0. Text that does not parse as a float keeps the dialog open.
            if(!TextUtils.isEmpty(dialogNumTV.getText().toString())) {
                try {
                    num = Float.valueOf(dialogNumTV.getText().toString());
                } catch (NumberFormatException e) {
                    return;
                }
            }else{
                num = 0;
            }
            // Uses the same string form as the row steppers: typing 4.5 stores "4.5", and typing 3
            // stores "3.0".
            orderMaterialsBean.setEditCount(""+num);
            evaluateTotalPrice();
            notifyDataSetChanged();

            builder.dismiss();
        });

        dialogMinusTV.setOnClickListener(v -> {
            // Steps from the value NumberUtils.readNum returns for the field and the current num,
            // and never goes below 0, like the row's minus button: 0.5 becomes 0.
            num = NumberUtils.readNum(dialogNumTV, num);
            if (num < 1) {
                num = 0;
            } else {
                num--;
            }
            dialogNumTV.setText(""+num);
            dialogNumTV.setSelection(dialogNumTV.getText().length());
        });

        dialogPlusTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Steps up from the value readNum returns, so 2 becomes 3.0 in the field. The bean
                // changes only when confirm is pressed.
                num = NumberUtils.readNum(dialogNumTV, num);
                num += 1;
                dialogNumTV.setText(""+num);
                dialogNumTV.setSelection(dialogNumTV.getText().length());
            }
        });

    }


    //编辑数量
    private void showEditUnitCountDialog(OrderMaterialsBean orderMaterialsBean,float materialCount){
        // Mirrors showEditCountDialog for the counting-unit count. Confirm writes the float into
        // countingUnitSupplyCount and does not recompute the total.
        unitNum = materialCount;
        View contentView = LayoutInflater.from(mAc).inflate(R.layout.dialog_edit_count, null);
        CenterAlterDialog builder = new CenterAlterDialog(mAc,"",contentView);
        builder.show();

        TextView dialogTitleTV = contentView.findViewById(R.id.dialog_title_tv);
        TextView dialog_cancel_tv = contentView.findViewById(R.id.dialog_cancel_tv);
        TextView dialog_confirm_tv = contentView.findViewById(R.id.dialog_confirm_tv);
        TextView dialogMinusTV = contentView.findViewById(R.id.dialog_minus_tv);
        EditText dialogNumTV = contentView.findViewById(R.id.dialog_num_tv);
        TextView dialogPlusTV = contentView.findViewById(R.id.dialog_plus_tv);

        dialogTitleTV.setText(orderMaterialsBean.getMaterialName());
        dialogNumTV.setText(StringUtil.formatNumber(""+unitNum));
        dialogNumTV.setSelection(dialogNumTV.getText().length());

        dialog_cancel_tv.setOnClickListener(v -> {
            builder.dismiss();
        });

        dialog_confirm_tv.setOnClickListener(v -> {
            // An empty field confirms as 0. Text that does not parse returns early, so the dialog
            // stays open and the bean is unchanged.
            if(!TextUtils.isEmpty(dialogNumTV.getText().toString())) {
                try {
                    unitNum = Float.valueOf(dialogNumTV.getText().toString());
                } catch (NumberFormatException e) {
                    return;
                }
            }else{
                unitNum = 0;
            }
            orderMaterialsBean.setCountingUnitSupplyCount(unitNum);
            notifyDataSetChanged();
            builder.dismiss();
        });

        dialogMinusTV.setOnClickListener(v -> {
            unitNum = NumberUtils.readNum(dialogNumTV, unitNum);
            if (unitNum < 1) {
                unitNum = 0;
            } else {
                unitNum--;
            }
            // Only the field changes here. The bean is updated on confirm.
            dialogNumTV.setText(""+unitNum);
            dialogNumTV.setSelection(dialogNumTV.getText().length());
        });

        dialogPlusTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                unitNum = NumberUtils.readNum(dialogNumTV, unitNum);
                unitNum += 1;
                dialogNumTV.setText(""+unitNum);
                dialogNumTV.setSelection(dialogNumTV.getText().length());
            }
        });

    }

    /**
     * Null means no amount has been entered yet. Text that is not a float, e.g. "abc", throws
     * NumberFormatException.
     */
    private float parseEditCount(String editCount){
        return editCount == null ? 0 : Float.parseFloat(editCount);
    }

    /**
     * Sums price × editCount over all rows. A null editCount counts as 0; any other must parse
     * as a float, or this throws.
     */
    public float evaluateTotalPrice(){
        // Reads list directly, so setList must have been called first.
        int len = list.size();
        float totalPrice = 0;
        for(int i = 0; i < len; i++) {
            // With price 2.5 and editCount "2.0" in one row and price 4 with a null editCount in
            // another, the total is 2.5 × 2 + 4 × 0 = 5.0. Each step is cast back to float.
            totalPrice = (float) (totalPrice + list.get(i).getPrice() * parseEditCount(list.get(i).getEditCount()));
        }
        TotalPriceEvent event = new TotalPriceEvent(totalPrice);
        // Posted as sticky, so a subscriber that registers later still receives the latest total.
        EventBus.getDefault().postSticky(event);
        return totalPrice;
    }

}
