/*
 * Shows a scrolling list of picking orders, one row per OrderBean, and sends what the user taps on
 * a row to other screens or to EventBus listeners. setList swaps in the data and redraws;
 * onCreateViewHolder inflates a row and onBindViewHolder asks that row's holder to fill itself
 * from the shared list by position. Each row can show up to three operation buttons, each driven
 * by one optional operation on the order. A click on a button routes by the operation's url to an
 * OrderEvent or to the review screen, and a click on the row opens the detail screen. The tab
 * value given at construction picks the warehouse label and travels with every navigation.
 */
package com.syrevel.dhbyd.activitis.inventory.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syrevel.dhbyd.R;
import com.syrevel.dhbyd.activitis.inventory.PickingDetailActivity;
import com.syrevel.dhbyd.activitis.inventory.PickingReviewActivity;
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
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PickingListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Can be replaced by null through setList; getItemCount then reports zero rows instead of
     * failing.
     */
    List<OrderBean> list = new ArrayList<>();
    Activity mAc;
    /**
     * 0 labels the warehouse row as the picking warehouse (领料仓库); any other value labels it as the
     * return warehouse (退回仓库). It is also passed on as the "tab" extra.
     */
    private int tab = 0;

    public PickingListAdapter(Activity ac, int tab) {
        this.mAc = ac;
        this.tab = tab;
    }

    /**
     * Keeps the caller's list object itself, not a copy, and redraws every row. Later changes to
     * that list show up only after another notify call.
     */
    public void setList(List<OrderBean> data) {
        this.list = data;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The parent is passed with attachToRoot false, so the row gets the parent's layout params
        // while RecyclerView attaches it itself.
        View view = LayoutInflater.from(mAc).inflate(R.layout.item_picking_list, viewGroup, false);
        return new PickingListAdapter.OrderListViewHolder(view, mAc);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder here returns nothing but OrderListViewHolder.
        PickingListAdapter.OrderListViewHolder viewHolder = (PickingListAdapter.OrderListViewHolder) holder;
        viewHolder.setData(position);
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    /**
     * Inner, non-static class, so setData reads the adapter's current list, tab and mAc directly.
     */
    class OrderListViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_order_no_tv)
        TextView orderNo_TV;
        @BindView(R.id.item_order_status_tv)
        TextView orderStatus_TV;
        @BindView(R.id.picking_store)
        TextView pickingStore;
        @BindView(R.id.picking_warehouse)
        TextView pickingWarehouse;
        @BindView(R.id.picking_stall)
        TextView pickingStall;
        @BindView(R.id.picking_date)
        TextView pickingDate;
        @BindView(R.id.total_price)
        TextView totalPrice;
        @BindView(R.id.verify_date)
        TextView verifyDate;
        @BindView(R.id.tv_false_back)
        TextView tvFalseBack;
        @BindView(R.id.delete)
        TextView delete;
        @BindView(R.id.edit)
        TextView edit;
        @BindView(R.id.verify)
        TextView verify;
        @BindView(R.id.item_false_back)
        LinearLayout itemFalseBack;
        @BindView(R.id.item_picking_remark_ll)
        LinearLayout orderRemark_LL;
        @BindView(R.id.item_picking_remark_tv)
        TextView orderRemark_TV;
        @BindView(R.id.picking_warehouse_tv)
        TextView pickingWarehouseTv;

        public OrderListViewHolder(View itemView, Activity ac) {
            super(itemView);
            // Fills the @BindView fields below through the matching _ViewBinding class and fails
            // if any id is absent from the row layout.
            ButterKnife.bind(this, itemView);
        }

        /**
         * Holders are recycled across positions, so every view this method touches gets both its
         * text and its visibility set on each branch. Skipping one would leave values from an
         * earlier order on screen.
         */
        public void setData(int position) {
            OrderBean orderDetail = list.get(position);
            orderNo_TV.setText(orderDetail.getCode());
            orderStatus_TV.setText(orderDetail.getStatusDesc());
            // Status "1" colours the status text teal; "0", "2" and any other code fall through to
            // red.
            switch (orderDetail.getStatus()) {
                case "1":
                    orderStatus_TV.setTextColor(Color.parseColor("#39D8CD"));
                    break;
                case "0":
                case "2":
                default:
                    orderStatus_TV.setTextColor(Color.parseColor("#DD4D4E"));
                    break;
            }
            if (tab == 0) {
                pickingWarehouseTv.setText("领料仓库：　");
            } else {
                pickingWarehouseTv.setText("退回仓库：　");
            }
            pickingStore.setText(orderDetail.getCustomerName());
            pickingWarehouse.setText(orderDetail.getWarehouseName());
            pickingStall.setText(orderDetail.getStallName());
            pickingDate.setText(orderDetail.starTime);
            // Prefixes the yen sign to whatever StringUtil.formatMoney returns for amountSale.
            totalPrice.setText("¥ " + StringUtil.formatMoney(orderDetail.amountSale));
            verifyDate.setText(orderDetail.verifyTime);
            // TextUtils.isEmpty treats both null and "" as empty, and in that case the whole
            // remark row is hidden.
            if (!TextUtils.isEmpty(orderDetail.getRemark())) {
                orderRemark_TV.setText(orderDetail.getRemark());
                orderRemark_LL.setVisibility(View.VISIBLE);
            } else {
                orderRemark_LL.setVisibility(View.GONE);
            }
            if (orderDetail.falseReturnStatusDesc != null && !orderDetail.falseReturnStatusDesc.isEmpty()) {
                itemFalseBack.setVisibility(View.VISIBLE);
                tvFalseBack.setText(orderDetail.falseReturnStatusDesc);
            } else {
                // Clears the text as well as hiding the row, so a recycled row cannot keep an
                // earlier false-return description.
                tvFalseBack.setText("");
                itemFalseBack.setVisibility(View.GONE);
            }
            // The delete, edit and verify buttons map in order to operation, operation1 and
            // operation2. A null operation hides its button, otherwise the button shows the
            // operation's name whatever its url is.
            if (orderDetail.getOperation() != null) {
                delete.setVisibility(View.VISIBLE);
                delete.setText(orderDetail.getOperation().getName());
            } else {
                delete.setVisibility(View.GONE);
            }
            if (orderDetail.getOperation1() != null) {
                edit.setVisibility(View.VISIBLE);
                edit.setText(orderDetail.getOperation1().getName());
            } else {
                edit.setVisibility(View.GONE);
            }

            if (orderDetail.getOperation2() != null) {
                verify.setVisibility(View.VISIBLE);
                verify.setText(orderDetail.getOperation2().getName());
            } else {
                verify.setVisibility(View.GONE);
            }

            // Listeners are set again on every bind, so each lambda captures this position's
            // orderDetail. The intent is built on each click but is used only for "apply"; any url
            // not listed does nothing.
            delete.setOnClickListener(v -> {
                if (orderDetail.getOperation() != null) {
                    Intent i = new Intent();
                    i.putExtra("tab", tab);
                    // The id is turned into a string by appending "", and the detail screen below
                    // receives it the same way.
                    i.putExtra("orderId", orderDetail.getId() + "");
                    i.putExtra("orderRemark", orderDetail.getRemark());
                    switch (orderDetail.getOperation().getUrl()) {
                        case "remove":
                            EventBus.getDefault().post(new OrderEvent(orderDetail.getId(), "remove"));
                            break;
                        case "edit":
                            EventBus.getDefault().post(new OrderEvent(orderDetail.getId(), "edit"));
                            break;
                        case "apply":
                            PageUtils.openActivity(mAc, PickingReviewActivity.class, i);
                            break;
                        case "applyCancel":
                            EventBus.getDefault().post(new OrderEvent(orderDetail.getId(), "applyCancel"));
                            break;
                    }
                }
            });

            edit.setOnClickListener(v -> {
                if (orderDetail.getOperation1() != null) {
                    Intent i = new Intent();
                    i.putExtra("tab", tab);
                    i.putExtra("orderId", orderDetail.getId() + "");
                    i.putExtra("orderRemark", orderDetail.getRemark());
                    switch (orderDetail.getOperation1().getUrl()) {
                        case "remove":
                            EventBus.getDefault().post(new OrderEvent(orderDetail.getId(), "remove"));
                            break;
                        case "edit":
                            EventBus.getDefault().post(new OrderEvent(orderDetail.getId(), "edit"));
                            break;
                        case "apply":
                            PageUtils.openActivity(mAc, PickingReviewActivity.class, i);
                            break;
                        case "applyCancel":
                            EventBus.getDefault().post(new OrderEvent(orderDetail.getId(), "applyCancel"));
                            break;
                    }
                }
            });

            // The same routing as the other two buttons, except that "edit" here also attaches the
            // whole OrderBean to the OrderEvent.
            verify.setOnClickListener(v -> {
                if (orderDetail.getOperation2() != null) {
                    Intent i = new Intent();
                    i.putExtra("tab", tab);
                    i.putExtra("orderId", orderDetail.getId() + "");
                    i.putExtra("orderRemark", orderDetail.getRemark());
                    switch (orderDetail.getOperation2().getUrl()) {
                        case "remove":
                            EventBus.getDefault().post(new OrderEvent(orderDetail.getId(), "remove"));
                            break;
                        case "edit":
                            EventBus.getDefault().post(new OrderEvent(orderDetail.getId(), "edit", orderDetail));
                            break;
                        case "apply":
                            PageUtils.openActivity(mAc, PickingReviewActivity.class, i);
                            break;
                        case "applyCancel":
                            EventBus.getDefault().post(new OrderEvent(orderDetail.getId(), "applyCancel"));
                            break;
                    }
                }
            });

            // A tap anywhere on the row outside the buttons opens the detail screen with tab and
            // orderId in a Bundle rather than an Intent.
            itemView.setOnClickListener(v -> {
                Bundle mBundle = new Bundle();
                mBundle.putInt("tab", tab);
                mBundle.putString("orderId", orderDetail.getId() + "");
                PageUtils.openActivity(mAc, PickingDetailActivity.class, mBundle);
            });
        }
    }

    /**
     * Parses a "yyyy-MM-dd HH:mm:ss" string in the device's default time zone into epoch
     * milliseconds. Text that fails to parse leaves the result at 0 after printing the stack
     * trace.
     */
    private long getTime(String time) {
        long dTime = 0;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date date = format.parse(time);
            dTime = date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dTime;
    }

    /**
     * Builds a centred dialog from dlg_receiving whose message combines the order code and the
     * predicted receive time. Confirm and cancel both post the same DeliveriedOrderEvent with the
     * order id and box count, then close the dialog.
     */
    private void showAddRemarkDialog(OrderBean orderBean) {
        View view = LayoutInflater.from(mAc).inflate(R.layout.dlg_receiving, null);

        WordWrapTextView dialogContent = view.findViewById(R.id.dialog_content);
        TextView confirm = view.findViewById(R.id.tv_confirm);
        TextView cancle = view.findViewById(R.id.tv_cancle);

        CenterAlterDialog dialog = new CenterAlterDialog(mAc, "", view);
        dialog.show();

        // The text is set after show(), which is fine because the content view is the same object
        // the dialog displays.
        dialogContent.setText("确定订单号 " + orderBean.getCode() + " ，预计到达 " + orderBean.getPredictReceiveTime() + "，提前到达！");

        confirm.setOnClickListener(v -> {
            EventBus.getDefault().post(new DeliveriedOrderEvent(orderBean.getId(), orderBean.getDeliveryBoxNum()));
            dialog.dismiss();
        });

        cancle.setOnClickListener(v -> {
            EventBus.getDefault().post(new DeliveriedOrderEvent(orderBean.getId(), orderBean.getDeliveryBoxNum()));
            dialog.dismiss();
        });
    }
}
