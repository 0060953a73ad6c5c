/*
 * Shows one row per entry in list, inflating item_inventory for each and filling it through the
 * holder's setData. setList replaces the list and redraws all rows, and getItemCount reports its
 * size. setData writes fixed text and does not read the list, so the list sets only how many rows
 * appear. A tap on any row opens StockOrderDetailActivity through PageUtils, using the activity
 * given to the constructor.
 */
package com.syrevel.dhbyd.activitis.stock.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syrevel.dhbyd.R;
import com.syrevel.dhbyd.activitis.stock.StockOrderDetailActivity;
import com.syrevel.dhbyd.base.PageUtils;

import java.util.ArrayList;
import java.util.List;

public class InventoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    List<String> list= new ArrayList<>();
    Activity mAc;
    int selection=0;
    public InventoryAdapter(Activity mAc) {
        this.mAc = mAc;
    }

    public void setList(List<String> list) {
        // The caller's list is stored by reference; null is accepted and getItemCount then reports
        // zero rows.
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mAc).inflate(R.layout.item_inventory, parent, false);
        return new HomeMenuHolder(view,mAc);
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder returns a HomeMenuHolder for every view type.
        HomeMenuHolder itemHolder = (HomeMenuHolder) holder;
        itemHolder.setData(position);
    }
    @Override
    public int getItemCount() {
        return list!=null?list.size():0;
    }

    class HomeMenuHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_inventory_name_tv)
        TextView inventoryName_TV;
        @BindView(R.id.item_inventory_desc_tv)
        TextView inventoryDesc_TV;
        @BindView(R.id.item_inventory_time_tv)
        TextView inventoryTime_TV;

        public HomeMenuHolder(View itemView, Activity mAc) {
            super(itemView);
            // ButterKnife.bind fills the three @BindView fields from itemView; setData needs them
            // set before it runs.
            ButterKnife.bind(this,itemView);
            mAc.getWindowManager();
        }
        public void setData(int position){
            inventoryName_TV.setText("月盘");
            inventoryDesc_TV.setText("损益金额 ¥-124860.25");
            inventoryTime_TV.setText("2019-7-5 16:17:14");
            // The listener is set again on each bind, replacing the one from any earlier use of
            // this recycled row.
            itemView.setOnClickListener(v -> PageUtils.openActivity(mAc,StockOrderDetailActivity.class));
        }
    }

}
