/*
 * Lists sorting materials as read-only box rows and opens GoodsSortActivity for a tapped row. Each
 * row shows the name, ordered quantity, counting-unit count and supplied quantity. setList swaps
 * the data and redraws the list, and onCreateViewHolder inflates item_sort_box. onBindViewHolder
 * passes the position to HomeMenuHolder.setData, which fills the texts and sets the row's click
 * listener.
 */
package com.syrevel.dhbyd.activitis.sortgoods.adapter;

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
import com.syrevel.dhbyd.activitis.sortgoods.GoodsSortActivity;
import com.syrevel.dhbyd.activitis.sortgoods.model.SortMaterialsBean;
import com.syrevel.dhbyd.base.PageUtils;
import com.syrevel.dhbyd.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class SortBoxAdapter extends RecyclerView.Adapter {

    List<SortMaterialsBean> list = new ArrayList<>();

    Activity mAc;

    public SortBoxAdapter(Activity ac) {
        mAc = ac;
    }

    /**
     * Stores the given list itself and redraws every row. A null list is allowed and gives zero
     * rows through getItemCount.
     */
    public void setList(List<SortMaterialsBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(mAc).inflate(R.layout.item_sort_box, viewGroup, false);
        return new HomeMenuHolder(v, mAc);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ((HomeMenuHolder) viewHolder).setData(position);
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    class HomeMenuHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_name)
        TextView itemName;
        @BindView(R.id.give_num)
        TextView giveNum;
        @BindView(R.id.number)
        TextView number;
        @BindView(R.id.num)
        TextView num;
        /**
         * Inside this holder the name itemView means this LinearLayout, not the ViewHolder's root
         * view field.
         */
        @BindView(R.id.itemView)
        LinearLayout itemView;

        public HomeMenuHolder(View v, Activity ac) {
            super(v);
            ButterKnife.bind(this, v);
        }

        public void setData(int position) {
            SortMaterialsBean materialsBean = list.get(position);
            itemName.setText(materialsBean.getMaterialName());
            number.setText(StringUtil.isEmpty(materialsBean.getCountingUnitOrderCount()) ? "" : StringUtil.formatNumber(materialsBean.getCountingUnitOrderCount()) + (StringUtil.isEmpty(materialsBean.getCountingUnit()) ? "" : materialsBean.getCountingUnit()));
            // The ordered quantity and the supply count each get the order unit appended with no
            // space. For example, a quantity of 5 with unit "kg" shows the formatted 5 immediately
            // followed by "kg".
            giveNum.setText(StringUtil.formatNumber(materialsBean.getOrderQuantity()) + materialsBean.getOrderUnit());
            num.setText(StringUtil.formatNumber(materialsBean.getSupplyCount()) + materialsBean.getOrderUnit());
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.putExtra("goods_item", materialsBean);
                    // Unlike the row tap in SortAdapter, this keeps the current activity open and
                    // adds no "source" extra.
                    PageUtils.openActivity(mAc, GoodsSortActivity.class, intent);
                }
            });
        }
    }
}
