/*
 * Shows a read-only list of picked materials, one row each with name, unit price and quantity.
 * setList swaps the data and redraws every row. Each holder binds its views with ButterKnife, and
 * setData fills them from the material at the bound position.
 */
package com.syrevel.dhbyd.activitis.inventory.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syrevel.dhbyd.R;
import com.syrevel.dhbyd.activitis.material.purchase.model.MaterialsBean;
import com.syrevel.dhbyd.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class PickingDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    List<MaterialsBean> list = new ArrayList<>();

    public void setList(List<MaterialsBean> list) {
        this.list = list;
        // Redraws all rows, since the whole list may have changed.
        notifyDataSetChanged();
    }

    Activity mAc;

    public PickingDetailAdapter(Activity ac) {
        this.mAc = ac;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mAc).inflate(R.layout.item_picking_detail, parent, false);
        return new HomeMenuHolder(v, mAc);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ((HomeMenuHolder) holder).setData(position);
    }

    class HomeMenuHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.name)
        TextView mName;
        @BindView(R.id.price)
        TextView mPrice;
        @BindView(R.id.unit)
        TextView mUnit;

        public HomeMenuHolder(View itemView, Activity ac) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            ac.getWindowManager();
        }

        public void setData(final int i) {

            MaterialsBean bean = list.get(i);
            mName.setText(bean.getMaterialName());
            // Shows the formatted sale price per unit, for example "12.50/kg" if formatMoney
            // returns two decimals.
            mPrice.setText(StringUtil.formatMoney(bean.priceSale)+ "/" + bean.unit);
            // Joins quantity and unit with no space between them.
            mUnit.setText(bean.quantity + bean.unit);
        }
    }

    @Override
    public int getItemCount() {
        // A null list from setList counts as zero rows.
        return list != null ? list.size() : 0;
    }
}
