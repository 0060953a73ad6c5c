/*
 * Shows quote orders in a RecyclerView, one row per bean, and opens a detail or edit screen when a
 * row or its action label is tapped. setList replaces the data and redraws all rows.
 * onCreateViewHolder inflates a row and binds its views, and onBindViewHolder fills that row from
 * the bean at its position. Each tap builds an Intent that carries the order id and an isHide
 * flag, which is false exactly when the bean has an operation.
 */
package com.syrevel.dhbyd.activitis.material.quote.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syrevel.dhbyd.R;
import com.syrevel.dhbyd.activitis.material.quote.QuateOrderDetailAc;
import com.syrevel.dhbyd.activitis.material.quote.QuateOrderEditAc;
import com.syrevel.dhbyd.activitis.material.quote.model.QuateOrderBean;
import com.syrevel.dhbyd.base.PageUtils;

import java.util.ArrayList;
import java.util.List;

public class QuateOrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Activity used both to inflate rows and as the context for opening screens.
     */
    private Activity mAc;
    /**
     * Starts empty so getItemCount returns 0 before the first setList; setList may also store
     * null, which getItemCount treats as 0.
     */
    private List<QuateOrderBean> list = new ArrayList<>();

    private int status = 1;


    public QuateOrderAdapter(Activity mAc) {
        this.mAc = mAc;
    }

    /**
     * Keeps the caller's list itself, so later changes to it show only after another notify.
     */
    public void setList(List<QuateOrderBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false applies the RecyclerView's layout params to the
        // row without adding it to the parent here.
        View view = LayoutInflater.from(mAc).inflate(R.layout.item_quate_order, parent, false);
        return new OrderListViewHolder(view, mAc);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((OrderListViewHolder) holder).setData(position);
    }

    @Override
    public int getItemCount() {
        if (list != null) {
            return list.size();
        } else {
            return 0;
        }
    }

    class OrderListViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.item_order_no_tv)
        TextView orderNo_TV;
        @BindView(R.id.item_order_status_tv)
        TextView orderStatus_TV;

        @BindView(R.id.item_order_store_tv)
        TextView orderStore_TV;
        @BindView(R.id.item_order_create_date_tv)
        TextView orderCreateDate_TV;
        @BindView(R.id.item_order_remark_ll)
        LinearLayout orderRemark_LL;
        @BindView(R.id.item_order_remark_tv)
        TextView orderRemark_TV;
        @BindView(R.id.item_order_review_tv)
        TextView orderReview_TV;

        public OrderListViewHolder(View itemView, Activity activity) {
            super(itemView);
            // Binding must happen before setData, which writes to these fields.
            ButterKnife.bind(this, itemView);
            activity.getWindowManager();
        }

        /**
         * Reads list at call time, so position must be below the list's current size.
         */
        public void setData(int position) {
            QuateOrderBean item = list.get(position);
            orderNo_TV.setText(item.getCode());
            orderStatus_TV.setText(item.getStatusDesc());
            orderCreateDate_TV.setText(item.getApplyTime());
            orderStore_TV.setText(item.getSupplierName());
            // The action label shows only when the order has an operation, and its text is that
            // operation's name.
            if (item.getOperation() != null) {
                orderReview_TV.setText(item.getOperation().getName());
                orderReview_TV.setVisibility(View.VISIBLE);
            } else {
                orderReview_TV.setVisibility(View.GONE);
            }


            // Listeners are replaced on each bind, so a recycled row always acts on the bean it
            // was bound to last.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    if (item.getOperation() != null) {
                        intent.putExtra("isHide", false);
                    } else {
                        intent.putExtra("isHide", true);
                    }
                    intent.putExtra("id", item.getId());
                    PageUtils.openActivity(mAc, QuateOrderDetailAc.class, intent);

                }
            });

            // This listener fires only while the label is visible, which setData allows only when
            // getOperation is non-null.
            orderReview_TV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    if (item.getOperation() != null) {
                        intent.putExtra("isHide", false);
                    } else {
                        intent.putExtra("isHide", true);
                    }

                    intent.putExtra("id", item.getId());
                    // An edit url opens the edit screen and an apply url opens the detail screen;
                    // any other url does nothing. For example, url "apply" on an order with id 12
                    // opens the detail screen with id 12 and isHide false.
                    switch (item.getOperation().getUrl()) {
                        //编辑主订单
                        case "edit":
                            PageUtils.openActivity(mAc, QuateOrderEditAc.class, intent);
                            break;
                        //提交审核
                        case "apply":
                            PageUtils.openActivity(mAc, QuateOrderDetailAc.class, intent);
                            break;
                        default:
                            break;
                    }

                }
            });
        }

    }
}
