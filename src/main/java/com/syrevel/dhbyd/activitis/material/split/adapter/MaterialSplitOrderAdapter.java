/*
 * Shows a list of SplitOrderBean orders as rows with code, status, stall, order time, remark and a
 * checkbox, and keeps each bean's checked flag in step with that checkbox. setList swaps the
 * backing list and redraws; onBindViewHolder hands the position to the holder, whose setData reads
 * the adapter's list and status fields directly. The status field only decides whether the
 * checkbox is shown. Setting it does not trigger a redraw, so it takes effect on the next bind.
 */
package com.syrevel.dhbyd.activitis.material.split.adapter;

import android.app.Activity;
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
import com.syrevel.dhbyd.activitis.material.split.model.SplitOrderBean;

import java.util.ArrayList;
import java.util.List;

public class MaterialSplitOrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Starts as an empty list so getItemCount is zero before setList; setList may replace it with
     * null, which getItemCount also treats as zero.
     */
    private List<SplitOrderBean> list = new ArrayList<>();
    private Activity mAc;
    // 状态：为 1 时显示选择框
    private int status = 1;

    public MaterialSplitOrderAdapter(Activity activity) {
        this.mAc = activity;
    }

    /**
     * Stores the caller's list itself rather than a copy, so the beans the rows mutate are the
     * caller's own beans.
     */
    public void setList(List<SplitOrderBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mAc).inflate(R.layout.item_split_order, parent, false);
        return new OrderListViewHolder(view, mAc);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final OrderListViewHolder order = (OrderListViewHolder) holder;
        order.setData(position);
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    class OrderListViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_order_no_tv)
        TextView orderNo_TV;
        @BindView(R.id.item_order_status_tv)
        TextView orderStatus_TV;
        @BindView(R.id.item_order_store_tv)
        TextView orderStore_TV;
        @BindView(R.id.item_order_store_ll)
        LinearLayout orderStore_LL;
        @BindView(R.id.item_order_create_date_tv)
        TextView orderCreateDate_TV;
        @BindView(R.id.item_order_remark_ll)
        LinearLayout orderRemark_LL;
        @BindView(R.id.item_order_remark_tv)
        TextView orderRemark_TV;
        @BindView(R.id.item_select_cb)
        CheckBox selectCb;

        public OrderListViewHolder(View itemView, Activity mAc) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mAc.getWindowManager();
        }

        public void setData(int position) {
            final SplitOrderBean item = list.get(position);
            orderNo_TV.setText(item.getCode());
            // Stall and remark rows are hidden entirely when their text is null or empty. Both
            // branches set visibility, so a recycled row never keeps the previous item's state.
            if (!TextUtils.isEmpty(item.getStallName())) {
                orderStore_TV.setText(item.getStallName());
                orderStore_LL.setVisibility(View.VISIBLE);
            } else {
                orderStore_LL.setVisibility(View.GONE);
            }
            orderStatus_TV.setText(item.getStatusDesc());
            orderCreateDate_TV.setText(item.getOrderTime());
            if (!TextUtils.isEmpty(item.getOrderRemark())) {
                orderRemark_TV.setText(item.getOrderRemark());
                orderRemark_LL.setVisibility(View.VISIBLE);
            } else {
                orderRemark_LL.setVisibility(View.GONE);
            }

            if (status == 1) {
                selectCb.setVisibility(View.VISIBLE);
            } else {
                selectCb.setVisibility(View.GONE);
            }
            // Checked state is restored from the bean before the listener is replaced. The new
            // listener writes back on each click, so the bean, not the recycled view, holds the
            // selection.
            selectCb.setChecked(item.isChecked());
            selectCb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    item.setChecked(selectCb.isChecked());
                }
            });

        }
    }
}
