/*
 * Shows a list of orders in a RecyclerView, one row per OrderBean, with number, amount, status,
 * optional supplier, stall and remark, and up to two action buttons. For each row, setData picks
 * visibilities and text colors from the order's status code and amounts. It then wires the clicks:
 * the row opens the order detail screen, and each action button either posts an OrderEvent or
 * DeliveriedOrderEvent on the default EventBus or opens another screen with the order id. A batch
 * mode set by changeShowBatch shows a checkbox per row. That checkbox's state is kept in each
 * item's isChecked string, and every selection change is posted as an event.
 */
package com.syrevel.dhbyd.activitis.order.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syrevel.dhbyd.R;
import com.syrevel.dhbyd.activitis.material.purchase.PurchaseInventoryActivity;
import com.syrevel.dhbyd.activitis.order.DeliveryOrderDetailActivity;
import com.syrevel.dhbyd.activitis.order.OrderCommentActivity;
import com.syrevel.dhbyd.activitis.order.OrderCommentDetailActivity;
import com.syrevel.dhbyd.activitis.order.OrderDeliveryActivity;
import com.syrevel.dhbyd.activitis.order.OrderReceiveActivity;
import com.syrevel.dhbyd.activitis.order.event.DeliveriedOrderEvent;
import com.syrevel.dhbyd.activitis.order.event.OrderEvent;
import com.syrevel.dhbyd.activitis.order.model.OrderBean;
import com.syrevel.dhbyd.base.PageUtils;
import com.syrevel.dhbyd.utils.StringUtil;
import com.syrevel.dhbyd.widget.CenterAlterDialog;
import com.syrevel.dhbyd.widget.WordWrapTextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DeliveryOrderListAdapter  extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used both to inflate rows and dialogs and as the context for opening other screens, so it
     * must be an Activity that is still alive when a row is clicked.
     */
    Activity mAc;
    /**
     * Starts empty so getItemCount works before the first setList. setList stores the caller's
     * list itself, and rows read it by position at bind time.
     */
    List<OrderBean> list = new ArrayList<>();
    /**
     * Batch-selection mode flag, read by every bind to show or hide the row checkbox.
     */
    private boolean isShow;
    public DeliveryOrderListAdapter(Activity mAc){
        this.mAc = mAc;
    }

    /**
     * A null list is allowed; getItemCount then reports 0 rows. The whole list is redrawn rather
     * than only the changed rows.
     */
    public void setList(List<OrderBean> list){
        this.list = list;
        notifyDataSetChanged();
    }
    /**
     * Rebinds every visible row so each one picks up the new checkbox visibility.
     */
    public void changeShowBatch(boolean isShow){
        this.isShow=isShow;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated against parent so its layout params apply, but with attachToRoot
        // false, because RecyclerView attaches it itself.
        View itemView = LayoutInflater.from(mAc).inflate(R.layout.item_order_list,parent,false);
        return new OrderListViewHolder(itemView ,mAc);
    }

    /**
     * Only one view type exists, so every holder here was created by onCreateViewHolder and the
     * cast holds.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    ((OrderListViewHolder) holder).setData(position);
    }

    @Override
    public int getItemCount() {
        return list!=null ? list.size() : 0;
    }

    /**
     * Inner, non-static class, so setData reads the adapter's list, isShow and mAc directly.
     */
    class OrderListViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.item_order_no_tv)
        TextView orderNo_TV; //订单编号
        @BindView(R.id.item_order_status_tv)
        TextView orderStatus_TV;//状态
        @BindView(R.id.item_order_supplier_tv)
        TextView orderSupplier_TV; //供应商名称
        @BindView(R.id.item_order_store_tv)
        TextView orderStore_TV; //门店名称
        @BindView(R.id.item_order_supplier_ll)
        LinearLayout orderSupplier_LL;
        @BindView(R.id.item_order_store_ll)
        LinearLayout orderStore_LL;
        @BindView(R.id.item_order_boxes_ll)
        LinearLayout orderBoxes_LL; //箱数
        @BindView(R.id.item_order_boxes_tv)
        TextView orderBoxex_TV;
        @BindView(R.id.item_order_create_date_tv)
        TextView orderCreateDate_TV; //下单时间
        @BindView(R.id.item_order_arrival_ll)
        LinearLayout orderArrival_LL; //要求到达时间
        @BindView(R.id.item_order_arrival_tv)
        TextView orderArrival_TV;
        @BindView(R.id.item_order_pricel_tv)
        TextView orderPrice_TV; //金额
        @BindView(R.id.item_order_remark_ll)
        LinearLayout orderRemark_LL;//备注
        @BindView(R.id.item_order_remark_tv)
        TextView orderRemark_TV;
        @BindView(R.id.item_order_cancel_tv)
        TextView orderCancel_TV;//撤单
        @BindView(R.id.item_order_review_tv)
        TextView orderReview_TV;//审核

        @BindView(R.id.itemOrderDeliveryTotalPriceTV)
        TextView itemOrderDeliveryTotalPriceTV;//发货总金额
        @BindView(R.id.itemOrderReceiveTotalPriceTV)
        TextView itemOrderReceiveTotalPriceTV;//收货总金额
        @BindView(R.id.itemOrderDeliveryTotalPriceLayout)
        LinearLayout itemOrderDeliveryTotalPriceLayout;//发货金额父容器
        @BindView(R.id.itemOrderReceiveTotalPriceLayout)
        LinearLayout itemOrderReceiveTotalPriceLayout;//收货金额父容器



        @BindView(R.id.item_select_cb)
        CheckBox itemSelect;

        public OrderListViewHolder(@NonNull View itemView, Activity mAc) {
            super(itemView);
            // Fills the @BindView fields below through the binding class. It must run before
            // setData, which uses them without null checks.
            ButterKnife.bind(this, itemView);
        }

        /**
         * Holders are recycled, so each call resets every view whose state depends on the order:
         * rows are hidden, colors restored to defaults, and listeners replaced. Without those
         * resets, a row would keep the visibility, color or click target of the order it showed
         * before.
         */
        public void setData(int position){
            OrderBean item = list.get(position);
            orderNo_TV.setText(item.getCode());
            // The amount goes through StringUtil.formatMoney and gets a "¥ " prefix; the same
            // format is used for the two totals below.
            orderPrice_TV.setText("¥ "+StringUtil.formatMoney(item.getAmount()));
            orderStatus_TV.setText(item.getStatusDesc());
            orderCreateDate_TV.setText(item.getOrderTime());
            // The supplier row shows only for a non-null, non-empty name. The stall and remark
            // rows below follow the same rule.
            if (!TextUtils.isEmpty(item.getSupplierName())) {
                orderSupplier_LL.setVisibility(View.VISIBLE);
                orderSupplier_TV.setText(item.getSupplierName());
            }else orderSupplier_LL.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(item.getStallName())) {
                orderStore_LL.setVisibility(View.VISIBLE);
                orderStore_TV.setText(item.getStallName());
            }else orderStore_LL.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(item.getOrderRemark())){
                orderRemark_TV.setText(item.getOrderRemark());
                orderRemark_LL.setVisibility(View.VISIBLE);
            } else orderRemark_LL.setVisibility(View.GONE);

            // The boxes and arrival rows are always hidden in this list. The two buttons start
            // hidden and appear only when the matching operation is present.
            orderBoxes_LL.setVisibility(View.GONE);
            orderArrival_LL.setVisibility(View.GONE);
            orderCancel_TV.setVisibility(View.GONE);
            orderReview_TV.setVisibility(View.GONE);

            // getOperation drives the review button and getOperation1 drives the cancel button;
            // each button's label is the operation's name.
            if (item.getOperation() != null){
                orderReview_TV.setVisibility(View.VISIBLE);
                orderReview_TV.setText(item.getOperation().getName());
            }

            if (item.getOperation1() != null){
                orderCancel_TV.setVisibility(View.VISIBLE);
                orderCancel_TV.setText(item.getOperation1().getName());
            }


            // Both totals start hidden. Only statuses 23 and 26 show the delivery total, and only
            // 28 and 29 show both totals.
            itemOrderDeliveryTotalPriceLayout.setVisibility(View.GONE);
            itemOrderReceiveTotalPriceLayout.setVisibility(View.GONE);

            //默认颜色
            orderNo_TV.setTextColor(Color.parseColor("#333333"));
            // Reset to #333333 because a recycled row may still show #DD4D4E from an earlier
            // order.
            orderPrice_TV.setTextColor(Color.parseColor("#333333"));
            itemOrderDeliveryTotalPriceTV.setTextColor(Color.parseColor("#333333"));
            itemOrderReceiveTotalPriceTV.setTextColor(Color.parseColor("#333333"));

            // The status string must be non-null, since a String switch throws
            // NullPointerException on null. Any code not listed falls to default and gets #DD4D4E,
            // like 21, 22, 25 and 27.
            switch (item.getStatus()){
                case "21":
                case "22":
                case "25":
                case "27":
                    orderStatus_TV.setTextColor(Color.parseColor("#DD4D4E"));
                    break;//红色
                case "23":
                case "26":
                    orderStatus_TV.setTextColor(Color.parseColor("#000000"));
                    itemOrderDeliveryTotalPriceLayout.setVisibility(View.VISIBLE);
                    itemOrderReceiveTotalPriceLayout.setVisibility(View.GONE);

                    itemOrderDeliveryTotalPriceTV.setText("¥ "+StringUtil.formatMoney(item.getAmountSupplySale()));

                    // Order number and delivery total turn #DD4D4E only when amount differs from
                    // amountSupplySale and the supply flag is "1". For example, amount 100, supply
                    // 90 and flag "1" turns both red; flag "0" or null keeps #333333.
                    if (item.getAmount()!=item.getAmountSupplySale()&&"1".equals(item.getAmountSupplySaleRed())){
                        orderNo_TV.setTextColor(Color.parseColor("#DD4D4E"));
                        itemOrderDeliveryTotalPriceTV.setTextColor(Color.parseColor("#DD4D4E"));
                    }
                    break;//黑色
                case "24":
                case "30":
                case "31":
                    orderStatus_TV.setTextColor(Color.parseColor("#39D8CD"));
                    break;
                case "28":
                case "29":
                    orderStatus_TV.setTextColor(Color.parseColor("#39D8CD"));
                    itemOrderDeliveryTotalPriceLayout.setVisibility(View.VISIBLE);
                    itemOrderReceiveTotalPriceLayout.setVisibility(View.VISIBLE);

                    itemOrderDeliveryTotalPriceTV.setText("¥ "+StringUtil.formatMoney(item.getAmountSupplySale()));
                    itemOrderReceiveTotalPriceTV.setText("¥ "+StringUtil.formatMoney(item.getAmountReceiveSale()));

                    // If supply and receive totals match, nothing turns red. Otherwise each flag
                    // that equals "1" reds its own total, and either flag reds the order number.
                    if (item.getAmountSupplySale() != item.getAmountReceiveSale()){
                        if ("1".equals(item.getAmountSupplySaleRed())){
                            orderNo_TV.setTextColor(Color.parseColor("#DD4D4E"));
                            itemOrderDeliveryTotalPriceTV.setTextColor(Color.parseColor("#DD4D4E"));
                        }
                        if ("1".equals(item.getAmountReceiveSaleRed())){
                            orderNo_TV.setTextColor(Color.parseColor("#DD4D4E"));
                            itemOrderReceiveTotalPriceTV.setTextColor(Color.parseColor("#DD4D4E"));
                        }
                    }

                    break;
                default:
                    orderStatus_TV.setTextColor(Color.parseColor("#DD4D4E"));
                    break;
            }
            // The lambda captures this bind's item; rebinding the holder replaces the listener, so
            // a click always opens the order currently shown.
            itemView.setOnClickListener(view -> {
                Bundle bundle = new Bundle();
                bundle.putInt("orderId", item.getId());
                PageUtils.openActivity(mAc, DeliveryOrderDetailActivity.class, bundle);
            });

            //按钮操作事件
            orderCancel_TV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The operation is checked again at click time. The intent only carries
                    // orderId for the screens that get opened, and a url matching no case does
                    // nothing.
                    if (item.getOperation1() != null){
                        Intent intent = new Intent();
                        intent.putExtra("orderId", item.getId());

                        switch (item.getOperation1().getUrl()) {

                            // Posts a "cancel" OrderEvent for the order instead of acting here.
                            case "cancel":
                                //撤消
                                EventBus.getDefault().post(new OrderEvent(item.getId(),"cancel" ));
                                break;
                            case "customerReceive":
                                // Opens the receive screen with the orderId extra.
                                PageUtils.openActivity(mAc, OrderReceiveActivity.class, intent);
                                break;
                            case "confirmSupplierDelivery":
                                // 早于预计送达时间时弹窗提醒，否则直接收货
                                if(item.getPredictReceiveTime()!=null && !item.getPredictReceiveTime().isEmpty()){
                                    // getTime returns 0 on a bad date, so the current time is
                                    // never earlier and receipt is posted directly. A predicted
                                    // time one hour ahead shows the early-arrival dialog instead.
                                    if (System.currentTimeMillis() < getTime(item.getPredictReceiveTime())){
                                        showAddRemarkDialog(item);
                                    }else{//直接收货
                                        EventBus.getDefault().post(new DeliveriedOrderEvent(item.getId(),item.getDeliveryBoxNum()));
                                    }
                                } else {//直接收货
                                    EventBus.getDefault().post(new DeliveriedOrderEvent(item.getId(),item.getDeliveryBoxNum()));
                                }
                                break;

                        }
                    }

                }
            });

            //审核
            orderReview_TV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same click pattern as the cancel button, driven by getOperation. It has more
                    // url cases, and an unmatched url does nothing.
                    if (item.getOperation() != null){
                        Intent intent = new Intent();
                        intent.putExtra("orderId", item.getId());

                            switch (item.getOperation().getUrl()) {
                                case "supplierConfirm": //供应商确认
                                    // The confirm, deliver and delay cases only post an OrderEvent
                                    // with their action name; the cases that open a screen pass
                                    // the intent holding orderId.
                                    EventBus.getDefault().post(new OrderEvent(item.getId(), "supplierConfirm"));
                                    break;
                                    case "warehouseConfirm": //仓库确认
                                        EventBus.getDefault().post(new OrderEvent(item.getId(),"warehouseConfirm" ));
                                        break;
                                case "warehouseDeliver": //仓库配货
                                    EventBus.getDefault().post(new OrderEvent(item.getId(),"warehouseDeliver" ));
                                    break;
                                case "delivery": //供应商执行
                                    PageUtils.openActivity(mAc, OrderDeliveryActivity.class, intent);
                                    break;
                                case "edit": //编辑订单
                                    PageUtils.openActivity(mAc, PurchaseInventoryActivity.class, intent);
                                    break;
                                case "customerReceive": //客户收货 审核
                                    PageUtils.openActivity(mAc, OrderReceiveActivity.class, intent);
                                    break;
                                case "orderDelay":
                                    //延后
                                    EventBus.getDefault().post(new OrderEvent(item.getId(), "orderDelay"));
                                    break;
                                case "confirmSupplierDelivery":
                                // 早于预计送达时间时弹窗提醒，否则直接收货
                                    if(item.getPredictReceiveTime()!=null && !item.getPredictReceiveTime().isEmpty()){
                                    // Same early-arrival check as the cancel button: if the
                                    // current time is before the parsed predicted time, the dialog
                                    // is shown; otherwise, or if the date is missing or fails to
                                    // parse, the receipt event is posted directly.
                                    if (System.currentTimeMillis() < getTime(item.getPredictReceiveTime())){
                                        showAddRemarkDialog(item);
                                    }else{//直接收货
                                        EventBus.getDefault().post(new DeliveriedOrderEvent(item.getId(),item.getDeliveryBoxNum()));
                                    }
                                    } else {//直接收货
                                        EventBus.getDefault().post(new DeliveriedOrderEvent(item.getId(),item.getDeliveryBoxNum()));
                                    }
                                    break;
                                case "orderComment_toAdd":  //订单评价
                                    PageUtils.openActivity(mAc, OrderCommentActivity.class, intent);
                                    break;
                                case "orderComment_view":
                                    PageUtils.openActivity(mAc, OrderCommentDetailActivity.class, intent);
                                    break;
                            }
                    }
                }
            });

            // Only the exact string "1" checks the box; null, empty or any other value unchecks
            // it. It is set on every bind because holders are recycled.
            if(!TextUtils.isEmpty(item.isChecked)&&item.isChecked.equals("1")){
                itemSelect.setChecked(true);
            }else itemSelect.setChecked(false);
            itemSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The CheckBox has already toggled itself when this runs, so isChecked is the
                    // new state. The item's isChecked is updated to match, so later binds restore
                    // it.
                    if(!itemSelect.isChecked()){
                        itemSelect.setChecked(false);
                        item.isChecked="0";
                    } else{
                        itemSelect.setChecked(true);
                        item.isChecked="1";
                        // Only checking triggers a full rebind; unchecking does not. Both paths
                        // then post a "changeSelect" OrderEvent that carries the item itself.
                        notifyDataSetChanged();
                    }
                    EventBus.getDefault().post(new OrderEvent(item.getId(),"changeSelect",item));

                }
            });

            // The checkbox is hidden outside batch mode, but the item's isChecked value is kept,
            // so the selection reappears when batch mode returns.
            if(isShow==true){
                itemSelect.setVisibility(View.VISIBLE);
            }else{
                itemSelect.setVisibility(View.GONE);
            }
        }

    }

    /**
     *  date:入参格式（yyyy-MM-dd HH:mm:ss），解析失败返回0
     */
    private long getTime(String date) {
        long time = 0;
        // A new formatter is built on each call, and it parses in the device's default time zone.
        // If date is null, parse throws NullPointerException, which this catch does not handle, so
        // callers check for null and empty first.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            time = format.parse(date).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Milliseconds since the epoch, which is directly comparable with System.currentTimeMillis
        // in the callers.
        return time;// 毫秒
    }

    /**
     * Shown only when a delivery is confirmed before its predicted time. The text names the order
     * code and the predicted time, and the dialog has an empty title.
     */
    private void showAddRemarkDialog(OrderBean item) {
        // Inflated with no parent, so the dialog supplies the container.
        View view = LayoutInflater.from(mAc).inflate(R.layout.dlg_receiving, null);
        WordWrapTextView dialogContent = (WordWrapTextView) view.findViewById(R.id.dialog_content);
        TextView confirmView = (TextView) view.findViewById(R.id.tv_confirm);
        TextView cancelView = (TextView) view.findViewById(R.id.tv_cancle);
        CenterAlterDialog dialog = new CenterAlterDialog(mAc, "", view);
        dialog.show();

        // The text is set after show; this still appears because dialogContent refers to the view
        // the dialog is showing.
        dialogContent.setText("确定订单号 "+ item.getCode() + " ，预计到达 "+item.getPredictReceiveTime()+"，提前到达！");

        // 确定与取消都转确定收货操作
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Posts the same receipt event as the direct path, so confirming gives the same
                // result as confirming after the predicted time.
                EventBus.getDefault().post(new DeliveriedOrderEvent(item.getId(),item.getDeliveryBoxNum()));
                dialog.dismiss();
            }
        });

        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(new DeliveriedOrderEvent(item.getId(),item.getDeliveryBoxNum()));
                dialog.dismiss();
            }
        });
    }

}
