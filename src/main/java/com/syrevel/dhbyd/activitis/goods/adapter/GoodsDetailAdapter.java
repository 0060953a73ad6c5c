/*
 * Shows GoodsDetailListBean records as rows of supplier, region, price, unit, tax rate and
 * validity range, and opens ToGoodsDetailActivity for a tapped row. setList replaces the data and
 * redraws every row. onCreateViewHolder inflates a row, and onBindViewHolder passes the position
 * to the holder's setData, which reads the adapter's list field. The adapter keeps the caller's
 * list reference, so later edits to that list appear only after another notify call.
 */
package com.syrevel.dhbyd.activitis.goods.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syrevel.dhbyd.R;
import com.syrevel.dhbyd.activitis.goods.ToGoodsDetailActivity;
import com.syrevel.dhbyd.activitis.goods.model.GoodsDetailListBean;
import com.syrevel.dhbyd.base.PageUtils;

import java.util.ArrayList;
import java.util.List;

public class GoodsDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Starts empty so getItemCount returns 0 before setList is called. setList may store null,
     * which getItemCount also treats as zero rows.
     */
    List<GoodsDetailListBean> list = new ArrayList<>();
    /**
     * Used both to inflate rows and as the context for launching the detail screen.
     */
    Activity mAc;

    public GoodsDetailAdapter(Activity ac) {
        mAc = ac;
    }

    public void setList(List<GoodsDetailListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mAc).inflate(R.layout.item_goods_detail_list, parent, false);
        return new OrderListViewHolder(view, mAc);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns OrderListViewHolder.
        OrderListViewHolder viewHolder = (OrderListViewHolder) holder;
        viewHolder.setData(position);
    }


    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    class OrderListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_name)
        TextView itemName;
        @BindView(R.id.item_address)
        TextView itemAddress;
        @BindView(R.id.item_goods_price)
        TextView itemGoodsPrice;
        @BindView(R.id.item_goods_unit)
        TextView itemGoodsUnit;
        @BindView(R.id.item_goods_rate)
        TextView itemGoodsRate;
        @BindView(R.id.item_goods_date)
        TextView itemGoodsDate;

        public OrderListViewHolder(View itemView, Activity ac) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setData(int position) {
            // Reads the adapter's current list at bind time, so the position must fall within the
            // list given to the last setList.
            GoodsDetailListBean bean = list.get(position);
            itemName.setText(bean.getSupplierName());
            itemAddress.setText(bean.getRegionName());
            itemGoodsPrice.setText("单价：" + bean.getPrice());
            itemGoodsUnit.setText("单位：" + bean.getUnit());
            // A null tax rate is shown as "--" after the label instead of being concatenated.
            if (bean.getTaxRate() == null) {
                itemGoodsRate.setText("税率%：--");
            } else
                itemGoodsRate.setText("税率%：" + bean.getTaxRate());
            itemGoodsDate.setText("有效期：" + bean.getStartDateStr() + "至" + bean.getEndDateStr());
            // The listener is set again on every bind and captures this row's bean, so a rebound
            // view opens the record now shown in it. The id travels as a string extra: id 42
            // becomes "42".
            itemView.setOnClickListener(v -> {
                Intent intent = new Intent();
                intent.putExtra("goodsId", bean.getId() + "");
                PageUtils.openActivity(mAc, ToGoodsDetailActivity.class, intent);
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every row its own view type, so a pooled view is handed
        // back only to the same position. onCreateViewHolder ignores the type and always inflates
        // the same layout.
        return position;
    }

}
