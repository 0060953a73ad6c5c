/*
 * Shows one row per entry in list, each inflated from item_inventory_detail. setList replaces the
 * list and refreshes the whole view, while onCreateViewHolder and onBindViewHolder hand each row
 * to HomeMenuHolder. Its setData writes fixed text into the six bound views: name, unit price,
 * num, price, bad num and bad price. Because that text does not depend on the entry, a list of
 * three strings shows three identical rows.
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

import java.util.ArrayList;
import java.util.List;

public class InventoryDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    List<String> list= new ArrayList<>();
    Activity mAc;
    public InventoryDetailAdapter(Activity mAc) {
        this.mAc = mAc;
    }

    public void setList(List<String> list) {
        // The list is kept by reference; passing null is allowed and getItemCount then returns 0.
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mAc).inflate(R.layout.item_inventory_detail, parent, false);
        return new HomeMenuHolder(view,mAc);
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder comes from onCreateViewHolder, so the cast cannot fail here.
        HomeMenuHolder itemHolder = (HomeMenuHolder) holder;
        itemHolder.setData(position);
    }
    @Override
    public int getItemCount() {
        return list!=null?list.size():0;
    }

    class HomeMenuHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_inventory_materials_name_tv)
        TextView materialsName_TV;
        @BindView(R.id.item_inventory_materials_unit_price_tv)
        TextView materialsUnitPrice_TV;
        @BindView(R.id.item_inventory_materials_num_tv)
        TextView materialsNum_TV;
        @BindView(R.id.item_inventory_materials_price_tv)
        TextView materialsPrice_TV;
        @BindView(R.id.item_inventory_materials_bad_num_tv)
        TextView materialsBadNum_TV;
        @BindView(R.id.item_inventory_materials_bad_price_tv)
        TextView materialsBadPrice_TV;

        public HomeMenuHolder(View itemView, Activity mAc) {
            super(itemView);
            // Fills the six @BindView fields from itemView; setData writes into them and needs
            // them set first.
            ButterKnife.bind(this,itemView);
            mAc.getWindowManager();
        }
        public void setData(int position){
            materialsName_TV.setText("花底纸8cm");
            materialsUnitPrice_TV.setText("15.00/包");
            materialsNum_TV.setText("2.00");
            materialsPrice_TV.setText("3.00");
            materialsBadNum_TV.setText("0.00");
            materialsBadPrice_TV.setText("0.00");
        }
    }

}
