/*
 * Lists stock plans by name, and tapping a row opens AddNewStockActivity. What the tap does
 * depends only on the row's position: rows 0 and 2 open it with no extras, rows 1 and 3 pass a
 * "type" extra of "1" or "3", and any other position does nothing. The list starts empty, and
 * setList replaces it and redraws.
 */
package com.syrevel.dhbyd.activitis.stock.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syrevel.dhbyd.R;
import com.syrevel.dhbyd.activitis.stock.AddNewStockActivity;
import com.syrevel.dhbyd.activitis.stock.model.StockPlanBean;
import com.syrevel.dhbyd.base.PageUtils;

import java.util.ArrayList;
import java.util.List;

public class StockPlansAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Activity mAc;
    /**
     * Starts empty rather than null, though setList may still pass null, which getItemCount treats
     * as zero rows.
     */
    List<StockPlanBean> list = new ArrayList<>();

    public StockPlansAdapter(Activity ac) {
        mAc = ac;
    }

    public void setList(List<StockPlanBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mAc).inflate(R.layout.item_inventory_menu, parent, false);
        return new HomeMenuHolder(v, mAc);
    }

    int selection = 0;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((HomeMenuHolder) holder).setData(position);
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    class HomeMenuHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_inventory_menu_name_tv)
        TextView menuName_TV;

        public HomeMenuHolder(View itemView, Activity ac) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            ac.getWindowManager();

        }

        public void setData(int position) {
            StockPlanBean item = list.get(position);
            menuName_TV.setText(item.getName());
            itemView.setOnClickListener(v -> {
                // The position is the one bound when setData ran, so the action follows the row's
                // index at bind time rather than the plan's name.
                switch (position) {
                    case 0:
                        PageUtils.openActivity(mAc, AddNewStockActivity.class);
                        break;
                    case 1:
                        Bundle bundle1 = new Bundle();
                        bundle1.putString("type", "1");
                        PageUtils.openActivity(mAc, AddNewStockActivity.class, bundle1);
                        break;
                    case 2:
                        PageUtils.openActivity(mAc, AddNewStockActivity.class);
                        break;
                    case 3:
                        Bundle bundle3 = new Bundle();
                        bundle3.putString("type", "3");
                        PageUtils.openActivity(mAc, AddNewStockActivity.class, bundle3);
                        break;
                }
            });
        }
    }


}
