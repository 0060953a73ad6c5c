/*
 * Shows stock orders in a RecyclerView, one inflated row per bean, and turns taps on a row into
 * navigation or event-bus actions. setList swaps the backing list and redraws every row.
 * onBindViewHolder hands the position to the holder's setData, which reads that bean from the
 * adapter's list, fills the texts, hides empty sections, colours the status and attaches click
 * listeners. Tapping a row opens the detail screen. Each of three buttons mirrors one optional
 * operation on the bean and, by that operation's url, opens the modify or review screen or posts
 * an OrderEvent for a subscriber to handle.
 */
package com.syrevel.dhbyd.activitis.stock.adapter;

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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syrevel.dhbyd.R;
import com.syrevel.dhbyd.activitis.order.event.OrderEvent;
import com.syrevel.dhbyd.activitis.stock.StockOrderDetailActivity;
import com.syrevel.dhbyd.activitis.stock.StockOrderModifyActivity;
import com.syrevel.dhbyd.activitis.stock.StockOrderReviewActivity;
import com.syrevel.dhbyd.activitis.stock.model.StockOrderBean;
import com.syrevel.dhbyd.base.PageUtils;
import com.syrevel.dhbyd.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class StockOrderListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used to inflate rows and as the context for every screen the row actions open.
     */
    Activity mAc;
    /**
     * Starts empty so counting works before any data arrives; setList may later store null, which
     * getItemCount treats as zero rows.
     */
    List<StockOrderBean> list = new ArrayList<>();

    public StockOrderListAdapter(Activity mAc) {
        this.mAc = mAc;
    }


    /**
     * Keeps the caller's list reference rather than a copy, so later changes to that list show
     * only after another notify call.
     */
    public void setList(List<StockOrderBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Passing parent with attachToRoot false gives the row the parent's layout params while
        // leaving RecyclerView to attach it.
        View view = LayoutInflater.from(mAc).inflate(R.layout.item_stock_order_list, parent, false);
        return new OrderListViewHolder(view, mAc);

    }

    /**
     * The cast holds because onCreateViewHolder only ever creates OrderListViewHolder, with a
     * single view type.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((OrderListViewHolder) holder).setData(position);
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }


    /**
     * Non-static inner class so setData can read the adapter's list and mAc directly.
     */
    class OrderListViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.item_stock_order_no_tv)
        TextView orderNo_TV;
        @BindView(R.id.item_stock_order_status_tv)
        TextView orderStatus_TV;
        @BindView(R.id.item_stock_order_date_tv)
        TextView orderDate_TV;
        @BindView(R.id.item_stock_order_price_tv)
        TextView orderPrice_TV;
        @BindView(R.id.item_stock_order_store_ll)
        LinearLayout orderStore_LL;
        @BindView(R.id.item_stock_order_store_tv)
        TextView orderStore_TV;
        @BindView(R.id.item_stock_order_apply_date_ll)
        LinearLayout orderApplyDate_LL;
        @BindView(R.id.item_stock_order_apply_date_tv)
        TextView orderApplyDate_TV;
        @BindView(R.id.item_stock_order_remark_ll)
        LinearLayout orderRemark_LL;
        @BindView(R.id.item_stock_order_remark_tv)
        TextView orderRemark_TV;
        @BindView(R.id.delete)
        TextView delete;
        @BindView(R.id.edit)
        TextView edit;
        @BindView(R.id.verify)
        TextView verify;


        public OrderListViewHolder(View itemView, Activity mAc) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mAc.getWindowManager();

        }

        /**
         * Rows are recycled, so every optional section and button gets its visibility set in both
         * branches; otherwise a reused row would keep the previous order's state. The position
         * must be within the current list.
         */
        public void setData(int position) {
            StockOrderBean bean = list.get(position);
            orderNo_TV.setText(bean.getCode());
            // The store line appears only for a non-empty stall name; both null and "" hide it.
            if (!TextUtils.isEmpty(bean.getStallName())) {
                orderStore_LL.setVisibility(View.VISIBLE);
                orderStore_TV.setText(bean.getStallName());
            } else {
                orderStore_LL.setVisibility(View.GONE);
            }

            orderPrice_TV.setText("¥ " + StringUtil.formatMoney(bean.getId()));
            orderStatus_TV.setText(bean.getStatusDesc());
            // Same rule for the apply time: null or "" collapses the whole line with GONE, so it
            // takes no space.
            if (TextUtils.isEmpty(bean.getApplyTime())) {
                orderApplyDate_LL.setVisibility(View.GONE);
            } else {
                orderApplyDate_LL.setVisibility(View.VISIBLE);
                orderApplyDate_TV.setText(bean.getApplyTime());
            }
            orderDate_TV.setText(bean.getStockTime());

            if (!TextUtils.isEmpty(bean.getRemark())) {
                orderRemark_TV.setText(bean.getRemark());
                orderRemark_LL.setVisibility(View.VISIBLE);
            } else {
                orderRemark_LL.setVisibility(View.GONE);
            }

            // bean.getStatus() must not be null, because a switch on a null String throws
            // NullPointerException. "0", "2" and any unlisted value share one colour; only "1"
            // gets the other.
            switch (bean.getStatus()) {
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

            // Set again on every bind, so the recycled row opens the order it now shows; the id
            // goes in the Bundle under "orderId" as an int.
            itemView.setOnClickListener(view -> {
                Bundle bundle = new Bundle();
                bundle.putInt("orderId", bean.getId());
                PageUtils.openActivity(mAc, StockOrderDetailActivity.class, bundle);
            });

            // The three operation slots map in order to three buttons: getOperation to delete,
            // getOperation1 to edit and getOperation2 to verify. Each button shows its operation's
            // name, so the view's name does not fix the action it runs.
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

            // The operation is checked again when clicked. Its url picks the action: "edit" opens
            // the modify screen and "apply" opens the review screen, both with orderId and
            // orderRemark extras. "remove" and "applyCancel" post an OrderEvent carrying the id
            // and that url. Any other url does nothing, and a null url throws.
            delete.setOnClickListener(view -> {
                if (bean.getOperation() != null) {

                    Intent intent = new Intent();
                    intent.putExtra("orderId", bean.getId());
                    intent.putExtra("orderRemark", bean.getRemark());
                    switch (bean.getOperation().getUrl()) {
                        case "edit"://编辑
                            PageUtils.openActivity(mAc, StockOrderModifyActivity.class, intent);
                            break;
                        case "apply"://提交
                            PageUtils.openActivity(mAc, StockOrderReviewActivity.class, intent);
                            break;
                        case "remove"://删除
                            EventBus.getDefault().post(new OrderEvent(bean.getId(),"remove"));
                            break;
                        case "applyCancel"://撤回
                            EventBus.getDefault().post(new OrderEvent(bean.getId(),"applyCancel"));
                            break;
                    }
                }
            });


            // Same dispatch as the first button, driven by the second operation slot.
            edit.setOnClickListener(view -> {
                if (bean.getOperation1() != null) {
                    Intent intent = new Intent();
                    intent.putExtra("orderId", bean.getId());
                    intent.putExtra("orderRemark", bean.getRemark());
                    switch (bean.getOperation1().getUrl()) {
                        case "edit"://编辑
                            PageUtils.openActivity(mAc, StockOrderModifyActivity.class, intent);
                            break;
                        case "apply"://提交
                            PageUtils.openActivity(mAc, StockOrderReviewActivity.class, intent);
                            break;
                        case "remove"://删除
                            EventBus.getDefault().post(new OrderEvent(bean.getId(),"remove"));
                            break;
                        case "applyCancel"://撤回
                            EventBus.getDefault().post(new OrderEvent(bean.getId(),"applyCancel"));
                            break;
                    }
                }
            });


            // Same dispatch again, driven by the third operation slot.
            verify.setOnClickListener(view -> {

                if (bean.getOperation2() != null) {
                    Intent intent = new Intent();
                    intent.putExtra("orderId", bean.getId());
                    intent.putExtra("orderRemark", bean.getRemark());
                    switch (bean.getOperation2().getUrl()) {
                        case "edit"://编辑
                            PageUtils.openActivity(mAc, StockOrderModifyActivity.class, intent);
                            break;
                        case "apply"://提交
                            PageUtils.openActivity(mAc, StockOrderReviewActivity.class, intent);
                            break;
                        case "remove"://删除
                            EventBus.getDefault().post(new OrderEvent(bean.getId(),"remove"));
                            break;
                        case "applyCancel"://撤回
                            EventBus.getDefault().post(new OrderEvent(bean.getId(),"applyCancel"));
                            break;
                    }
                }
            });

        }

    }


}
