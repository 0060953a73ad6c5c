/*
 * Shows a read-only list of DetailSubsBean split entries in a RecyclerView, one row per entry.
 * setList swaps the backing list and asks for a full refresh. Each bound row calls the inner
 * holder's setData with its position; setData reads that entry from the adapter's list and formats
 * the sale amount and the per-unit price to two decimals.
 */
package com.syrevel.dhbyd.activitis.order.adapter;

import android.app.Activity;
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
import com.syrevel.dhbyd.activitis.order.model.DetailSubsBean;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class ReceiveMaterialsChildAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    int type;
    /**
     * Replaced by setList and read by position in setData; it may become null through setList,
     * which getItemCount tolerates.
     */
    List<DetailSubsBean> list = new ArrayList<DetailSubsBean>();
    Activity mAc;
    /**
     * Always prints two decimals and at least one integer digit: 3.5 becomes "3.50" and 0.5
     * becomes "0.50".
     */
    DecimalFormat df = new DecimalFormat("######0.00");

    public ReceiveMaterialsChildAdapter(Activity mAc) {
        this.mAc = mAc;
    }

    public void setList(List<DetailSubsBean> list) {
        // Keeps the caller's list by reference, so later changes to it show up on the next bind.
        this.list = list;
        this.notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mAc).inflate(R.layout.item_one_receive_materials, parent, false);
        return new OrderListViewHolder(v, mAc);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((OrderListViewHolder) holder).setData(position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so nothing is bound.
        return list != null ? list.size() : 0;
    }

    /**
     * An inner class, so setData can read the adapter's list and df directly.
     */
    class OrderListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_split)
        TextView tvSplit;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_consume_count)
        TextView tvConsumeCount;
        @BindView(R.id.tv_split_count)
        TextView tvSplitCount;
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.tv_split_price)
        TextView tvSplitPrice;
        @BindView(R.id.item_order_content_ll)
        LinearLayout itemOrderContentLl;

        public OrderListViewHolder(@NonNull View itemView, Activity mAc) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mAc.getWindowManager();
        }

        public void setData(int position) {
            DetailSubsBean bean = list.get(position);
            // The split label counts from 1, so position 0 is shown with 1.
            tvSplit.setText("已拆分" + (position + 1) + "：");
            tvConsumeCount.setText(bean.getConsumpQuantity() + bean.getConsumpUnit());
            tvSplitCount.setText(bean.getConvertQuantity() + bean.getConvertUnit());
            if (bean.getAmountSale() == 0 || bean.getAmountSale() == 0 || bean.getAmountSale() == 0) {
                tvMoney.setText(("0.00") + "元");
            } else {
                // The amount is shown to two decimals with a yuan suffix.
                tvMoney.setText(df.format(bean.getAmountSale()) + "元");
            }
            // A zero converted quantity shows a zero unit price instead of dividing by zero.
            if (bean.getConvertQuantity() == 0 || bean.getConvertQuantity() == 0) {
                tvSplitPrice.setText(("0.00") + "元/" + bean.getConvertUnit());
            } else {
                // The unit price is the sale amount divided by the converted quantity; for
                // example, 12.0 over 5.0 shows "2.40" followed by the unit.
                tvSplitPrice.setText(df.format(bean.getAmountSale() / bean.getConvertQuantity()) + "元/" + bean.getConvertUnit());
            }
            tvName.setText(bean.getMaterialName());
        }
    }
}
