/*
 * Shows a list of OrderBean orders in a RecyclerView, one row per order built from the
 * item_warehouse_list layout, and turns taps into EventBus events or screen changes. setList
 * replaces the list and redraws every row. onBindViewHolder passes the row index to the holder's
 * setData, which fills the texts, colors the status, shows up to three action buttons from the
 * order's operations and attaches the click handlers. The tab value given at construction is
 * shared by all rows: it picks the warehouse label and is sent along with each opened screen.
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
import com.syrevel.dhbyd.activitis.inventory.WareHouseDetailActivity;
import com.syrevel.dhbyd.activitis.inventory.WareHouseReviewActivity;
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

public class WareHousingListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Activity used to inflate rows and dialogs and as the context for opening screens.
     */
    Activity mAc;
    /**
     * Starts empty; setList may replace it with null, which getItemCount reports as zero rows.
     */
    List<OrderBean> list = new ArrayList<>();
    /**
     * A value of 0 selects the inbound warehouse label in setData and any other value the return
     * label; it is also passed on as the tab extra.
     */
    private int tab = 0;

    public WareHousingListAdapter(Activity ac, int tab) {
        this.mAc = ac;
        this.tab = tab;
    }

    /**
     * Keeps the caller's list object itself, so any later change the caller makes to it appears
     * only after another notify call.
     */
    public void setList(List<OrderBean> l) {
        this.list = l;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row its layout params while leaving the
        // RecyclerView to attach it.
        View view = LayoutInflater.from(mAc).inflate(R.layout.item_warehouse_list, parent, false);
        return new OrderListViewHolder(view, mAc);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates only OrderListViewHolder rows.
        OrderListViewHolder viewHolder = (OrderListViewHolder) holder;
        viewHolder.setData(position);

    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    /**
     * 订单列表Holder
     */
    class OrderListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_order_no_tv)
        TextView orderNo_TV;            // 单号
        @BindView(R.id.item_order_status_tv)
        TextView orderStatus_TV;        // 单据状态
        @BindView(R.id.picking_store)
        TextView pickingStore;        // 领料门店
        @BindView(R.id.picking_warehouse)
        TextView pickingWarehouse;        // 领料仓库
        @BindView(R.id.picking_stall)
        TextView pickingStall;        // 领料部门
        @BindView(R.id.picking_date)
        TextView pickingDate;        // 领料日期
       @BindView(R.id.total_price)
        TextView totalPrice;        // 总金额
        @BindView(R.id.verify_date)
        TextView verifyDate;        // 审核日期
        @BindView(R.id.delete)
        TextView delete;            // 删除
        @BindView(R.id.edit)
        TextView edit;              // 编辑
        @BindView(R.id.verify)
        TextView verify;            // 审核
        @BindView(R.id.item_picking_remark_ll)
        LinearLayout orderRemark_LL;    // 备注
        @BindView(R.id.item_picking_remark_tv)
        TextView orderRemark_TV;        // 备注
        @BindView(R.id.picking_warehouse_tv)
        TextView pickingWarehouseTv;        // 入库仓库、退回仓库
        @BindView(R.id.supplier)
        TextView supplier;        // 供应商

        /**
         * ac is not stored; the holder uses the adapter's mAc instead.
         */
        public OrderListViewHolder(View itemView, Activity ac) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * 设置Item数据
         */
        public void setData(int position) {
            // Reads the adapter's list at bind time, so position must be a valid index in the
            // current list.
            final OrderBean bean = list.get(position);

            orderNo_TV.setText(bean.getCode());
            orderStatus_TV.setText(bean.getStatusDesc());
            // status must not be null, because switching on a null String throws
            // NullPointerException.
            String status = bean.getStatus();
            // Status "1" gets its own text color; "0", "2" and every other value share the other
            // color.
            switch (status) {
                case "0":
                case "2":
                    orderStatus_TV.setTextColor(Color.parseColor("#DD4D4E"));
                    break;
                case "1":
                    orderStatus_TV.setTextColor(Color.parseColor("#39D8CD"));
                    break;
                default:
                    orderStatus_TV.setTextColor(Color.parseColor("#DD4D4E"));
                    break;
            }
            // The label depends only on the adapter's tab, never on the order.
            if (tab == 0) {
                pickingWarehouseTv.setText("入库仓库：　");
            } else {
                pickingWarehouseTv.setText("退回仓库：　");
            }
            pickingStore.setText(bean.getCustomerName());
            pickingWarehouse.setText(bean.getStallName());
            pickingStall.setText(bean.getPickDeptName());
            supplier.setText(bean.getSupplierName());
            pickingDate.setText(bean.entryTimeStr);
            // amountSale is formatted by StringUtil.formatMoney and shown after a currency sign.
            totalPrice.setText("¥ " + StringUtil.formatMoney(bean.amountSale));
            verifyDate.setText(bean.verifyTimeStr);
            // A row with no remark hides the whole remark block, so a recycled row does not keep
            // showing an earlier order's remark.
            if (!TextUtils.isEmpty(bean.getRemark())) {
                orderRemark_TV.setText(bean.getRemark());
                orderRemark_LL.setVisibility(View.VISIBLE);
            } else {
                orderRemark_LL.setVisibility(View.GONE);
            }

            // Each of the three buttons is shown only when its operation exists, and its text
            // comes from the operation's name, so the button held in delete may show any action.
            if (bean.getOperation() != null) {
                delete.setVisibility(View.VISIBLE);
                delete.setText(bean.getOperation().getName());
            } else {
                delete.setVisibility(View.GONE);
            }
            if (bean.getOperation1() != null) {
                edit.setVisibility(View.VISIBLE);
                edit.setText(bean.getOperation1().getName());
            } else {
                edit.setVisibility(View.GONE);
            }
            if (bean.getOperation2() != null) {
                verify.setVisibility(View.VISIBLE);
                verify.setText(bean.getOperation2().getName());
            } else {
                verify.setVisibility(View.GONE);
            }

            // Every bind attaches new listeners that capture this bean, replacing those set for
            // whatever order the recycled row showed before.
            delete.setOnClickListener((v) -> {
                if (bean.getOperation() != null) {
                    // The extras are read only by the apply branch; orderId is sent as a string.
                    Intent intent = new Intent();
                    intent.putExtra("tab", tab);
                    intent.putExtra("orderId", bean.getId() + "");
                    intent.putExtra("orderRemark", bean.getRemark());
                    // The operation's url picks the action: remove, edit and applyCancel post an
                    // OrderEvent with the order id for a subscriber to handle, apply opens
                    // WareHouseReviewActivity with the intent extras, and any other url does
                    // nothing.
                    switch (bean.getOperation().getUrl()) {
                        case "remove":
                            EventBus.getDefault().post(new OrderEvent(bean.getId(), "remove"));
                            break;
                        case "edit":
                            EventBus.getDefault().post(new OrderEvent(bean.getId(), "edit"));
                            break;
                        case "apply":
                            PageUtils.openActivity(mAc, WareHouseReviewActivity.class,intent);
                            break;
                        case "applyCancel":
                            EventBus.getDefault().post(new OrderEvent(bean.getId(), "applyCancel"));
                            break;
                    }
                }
            });

            // Same dispatch as the first button, driven by operation1.
            edit.setOnClickListener((v) -> {
                if (bean.getOperation1() != null) {
                    Intent intent = new Intent();
                    intent.putExtra("tab", tab);
                    intent.putExtra("orderId", bean.getId() + "");
                    intent.putExtra("orderRemark", bean.getRemark());
                    switch (bean.getOperation1().getUrl()) {
                        case "remove":
                            EventBus.getDefault().post(new OrderEvent(bean.getId(), "remove"));
                            break;
                        case "edit":
                            EventBus.getDefault().post(new OrderEvent(bean.getId(), "edit"));
                            break;
                        case "apply":
                            PageUtils.openActivity(mAc, WareHouseReviewActivity.class,intent);
                            break;
                        case "applyCancel":
                            EventBus.getDefault().post(new OrderEvent(bean.getId(), "applyCancel"));
                            break;
                    }
                }
            });
            // Same dispatch driven by operation2, except that its edit event also carries the
            // whole bean.
            verify.setOnClickListener((v) -> {
                if (bean.getOperation2() != null) {
                    Intent intent = new Intent();
                    intent.putExtra("tab", tab);
                    intent.putExtra("orderId", bean.getId() + "");
                    intent.putExtra("orderRemark", bean.getRemark());
                    switch (bean.getOperation2().getUrl()) {
                        case "remove":
                            EventBus.getDefault().post(new OrderEvent(bean.getId(), "remove"));
                            break;
                        case "edit":
                            EventBus.getDefault().post(new OrderEvent(bean.getId(), "edit",bean));
                            break;
                        case "apply":
                            PageUtils.openActivity(mAc, WareHouseReviewActivity.class,intent);
                            break;
                        case "applyCancel":
                            EventBus.getDefault().post(new OrderEvent(bean.getId(), "applyCancel"));
                            break;
                    }
                }
            });

            // Tapping the row outside the buttons opens WareHouseDetailActivity, passing tab and
            // the id as a string through a Bundle.
            itemView.setOnClickListener((v) -> {
                Bundle bundle = new Bundle();
                bundle.putInt("tab", tab);
                bundle.putString("orderId", bean.getId() + "");
                PageUtils.openActivity(mAc, WareHouseDetailActivity.class, bundle);
            });
        }

    }

    /**
     * Parses a yyyy-MM-dd HH:mm:ss string into epoch milliseconds in the default time zone; a
     * string that fails to parse yields 0 after the stack trace is printed, while a null string is
     * not caught. A fresh SimpleDateFormat per call keeps callers from sharing one formatter.
     */
    private long getTime(String time) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long tt = 0;
        try {
            tt = sdf.parse(time).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return tt;
    }

    /**
     * 确认订单提前到达的对话框
     */
    private void showAddRemarkDialog(OrderBean orderBean) {
        // Inflated with a null parent because the dialog supplies the container.
        View view = LayoutInflater.from(mAc).inflate(R.layout.dlg_receiving, null);
        WordWrapTextView mContentTV = view.findViewById(R.id.dialog_content);
        TextView confirm = view.findViewById(R.id.tv_confirm);
        TextView cancel = view.findViewById(R.id.tv_cancle);
        // The dialog is shown first and its message is filled afterwards from the order code and
        // predicted receive time.
        final CenterAlterDialog dialog = new CenterAlterDialog(mAc, "", view);
        dialog.show();
        mContentTV.setText("确定订单号 " + orderBean.getCode() + " ，预计到达 " + orderBean.getPredictReceiveTime() + "，提前到达！");
        // Confirm and cancel each post a DeliveriedOrderEvent with the order id and delivery box
        // count, then dismiss the dialog.
        confirm.setOnClickListener((v) -> {
            EventBus.getDefault().post(new DeliveriedOrderEvent(orderBean.getId(),orderBean.getDeliveryBoxNum()));
            dialog.dismiss();
        });
        cancel.setOnClickListener((v) -> {
            EventBus.getDefault().post(new DeliveriedOrderEvent(orderBean.getId(),orderBean.getDeliveryBoxNum()));
            dialog.dismiss();
        });
    }
}
