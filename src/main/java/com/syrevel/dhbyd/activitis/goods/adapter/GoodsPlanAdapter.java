/*
 * Shows GoodsPlanBean records as rows that pair a customer's sale price, unit and sale tax rate
 * with the supplier's name, purchase price and tax rate. Tapping a row opens
 * ToGoodsPlanDetailActivity with the goods and customer ids. setList swaps in a new list and
 * redraws all rows. onBindViewHolder hands the position to the holder's setData, which reads the
 * adapter's list field directly.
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
import com.syrevel.dhbyd.activitis.goods.ToGoodsPlanDetailActivity;
import com.syrevel.dhbyd.activitis.goods.model.GoodsPlanBean;
import com.syrevel.dhbyd.base.PageUtils;

import java.util.ArrayList;
import java.util.List;

public class GoodsPlanAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Empty until setList is called. A null list later passed to setList gives zero rows through
     * getItemCount.
     */
    List<GoodsPlanBean> list = new ArrayList<>();
    Activity mAc;

    public GoodsPlanAdapter(Activity ac) {
        mAc = ac;
    }

    /**
     * Keeps the caller's list object rather than a copy, then redraws every row.
     */
    public void setList(List<GoodsPlanBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mAc).inflate(R.layout.item_goods_plan_list, parent, false);
        return new OrderListViewHolder(view, mAc);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Only OrderListViewHolder is ever created by onCreateViewHolder, so this cast always
        // matches.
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
        @BindView(R.id.item_goods_price)
        TextView itemGoodsPrice;//价格
        @BindView(R.id.item_goods_unit)
        TextView itemGoodsUnit;//单位
        @BindView(R.id.item_goods_rate)
        TextView itemGoodsRate;//税率
        @BindView(R.id.item_supplier_ame)
        TextView itemSupplierName;
        @BindView(R.id.item_supplier_price)
        TextView itemSupplierPrice;
        @BindView(R.id.item_supplier_rate)
        TextView itemSupplierRate;

        public OrderListViewHolder(View itemView, Activity ac) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setData(int position) {
            // The position must index the list stored by the most recent setList.
            GoodsPlanBean bean = list.get(position);
            itemName.setText(bean.getCustomerName());
            itemGoodsPrice.setText("销售价格：" + bean.getPrice());
            itemGoodsUnit.setText("单位：" + bean.getUnit());
            // A null sale tax rate is shown as "--" after the label.
            if (bean.getTaxRateSale() == null) {
                itemGoodsRate.setText("销售税率%：--");
            } else
                itemGoodsRate.setText("销售税率%：" + bean.getTaxRateSale());

            itemSupplierName.setText("供应商：" + bean.getSupplierName());
            itemSupplierPrice.setText("采购价格：" + bean.getSupplierPrice());
            // The purchase tax rate is handled the same way, with "--" shown when getTaxRate
            // returns null.
            if (bean.getTaxRate() == null) {
                itemSupplierRate.setText("采购税率%--");
            } else
                itemSupplierRate.setText("采购税率%" + bean.getTaxRate());
            // Rebinding replaces the listener, so the captured bean is always the one currently
            // displayed. Both ids are sent as strings: goods id 5 and customer id 9 become "5" and
            // "9".
            itemView.setOnClickListener(v -> {
                Intent intent = new Intent();
                intent.putExtra("goodsId", bean.getId() + "");
                intent.putExtra("customerId", bean.getCustomerId() + "");
                PageUtils.openActivity(mAc, ToGoodsPlanDetailActivity.class, intent);

            });
        }
    }
    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a pooled view is reused only for the same
        // position, while the layout inflated is the same for all.
        return position;
    }
}
