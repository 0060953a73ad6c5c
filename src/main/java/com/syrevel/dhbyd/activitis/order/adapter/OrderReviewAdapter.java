/*
 * Shows a list of OrderMaterialsBean as review rows in a RecyclerView. setList swaps in a new list
 * and redraws all rows. onCreateViewHolder inflates item_order_review into a HomeMenuHolder whose
 * views ButterKnife binds. onBindViewHolder passes the position to the holder's setData, which
 * reads the bean at that index straight from the adapter's list field. Because of that shared
 * field, the list must only change through setList or with a matching notify call.
 */
package com.syrevel.dhbyd.activitis.order.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syrevel.dhbyd.R;
import com.syrevel.dhbyd.activitis.order.model.OrderMaterialsBean;
import com.syrevel.dhbyd.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class OrderReviewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Context for inflating rows; it is passed on to each holder.
     */
    Activity mAc;


    /**
     * Starts empty so getItemCount returns 0 before setList is called.
     */
    List<OrderMaterialsBean> list =new ArrayList<>();


    public OrderReviewAdapter(Activity mAc) {
        this.mAc = mAc;
    }

    /**
     * Keeps the caller's list by reference, not a copy. A null list makes getItemCount return 0.
     */
    public void setList(List<OrderMaterialsBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mAc).inflate(R.layout.item_order_review, parent, false);
        return new HomeMenuHolder(view, mAc);
    }

    /**
     * The cast holds because onCreateViewHolder only ever creates HomeMenuHolder.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((HomeMenuHolder) holder).setData(position);

    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    /***
     * 布局
     */
    class HomeMenuHolder extends RecyclerView.ViewHolder {

        public HomeMenuHolder(View itemView, Activity mAc) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mAc.getWindowManager();
        }

        @BindView(R.id.item_order_review_material_name_tv)
        TextView materialName_TV;

        @BindView(R.id.item_order_review_material_unit_tv)
        TextView materialUnit_TV;

        @BindView(R.id.item_order_review_material_stock_tv)
        TextView materialStock_TV;

        @BindView(R.id.item_order_review_material_recomm_stock_tv)
        TextView recommStock_TV;

        @BindView(R.id.item_order_review_material_order_count_tv)
        TextView orderCount_TV;

        @BindView(R.id.item_order_review_material_unit_price_tv)
        TextView materialUnitPrice_TV;

        @BindView(R.id.item_order_review_material_unit_name_tv)
        TextView materialUnitName_TV;

        @BindView(R.id.item_order_review_material_total_price_tv)
        TextView materialTotalPrice_TV;

        @BindView(R.id.item_order_review_material_remark_tv)
        TextView materialRemark_TV;


        @BindView(R.id.item_purchase_material_minus_tv)
        TextView materialMinus_TV;
        @BindView(R.id.item_purchase_material_num_tv)
        TextView materialNum_TV;
        @BindView(R.id.item_purchase_material_plus_tv)
        TextView materialPlus_TV;


        /**
         * 设置数据
         *
         * @param position 位置
         */
        public void setData(final int position) {

            // Reads the outer adapter's list, so position must be below its current size.
            OrderMaterialsBean bean = list.get(position);
            materialName_TV.setText(bean.getMaterialName());
            materialUnit_TV.setText("单位：" + bean.getMaterialUnit());
            materialStock_TV.setText("库存：" + bean.getSurplusQuantity());
            recommStock_TV.setText("订数：" + bean.getIntelligentStock());
            orderCount_TV.setText("订货数量：" + bean.getCount());
            materialUnitPrice_TV.setText("单价：" + bean.getPrice() + "元/" + bean.getMaterialUnit());
            // The counting line appears only when a counting unit is present. For example, a count
            // of 3 and unit "box" show the label followed by "3box".
            if (!TextUtils.isEmpty(bean.getCountingUnit())){
                materialUnitName_TV.setText("计数："+ bean.getCountingUnitOrderCount()+(bean.getCountingUnit()!= null ?bean.getCountingUnit():""));
                materialUnitName_TV.setVisibility(View.VISIBLE);
            }else {
                // Hiding it explicitly matters because holders are recycled: a row without a unit
                // would otherwise keep the previous row's visible text.
                materialUnitName_TV.setVisibility(View.GONE);
            }
            // The amount is price times count before formatting. For example, price 12 and count 3
            // pass 36 to StringUtil.formatMoney, followed by the currency suffix.
            materialTotalPrice_TV.setText("订货金额：" + StringUtil.formatMoney(bean.getPrice() * bean.getCount()) + "元");
            // Prefixing "" turns the count into a string. Passing a bare int to setText would be
            // treated as a string resource id.
            materialNum_TV.setText("" + bean.getCount());
            // Visibility is set in both branches for the same recycling reason as the counting
            // line.
            if (!TextUtils.isEmpty(bean.getRemark())) {
                materialRemark_TV.setText("备注：" + bean.getRemark());
                materialRemark_TV.setVisibility(View.VISIBLE);
            } else {
                materialRemark_TV.setVisibility(View.GONE);
            }



        }

    }

}
