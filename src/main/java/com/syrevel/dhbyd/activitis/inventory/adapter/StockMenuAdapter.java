/*
 * Shows a list of inventory menu titles and turns a tap on a row into opening an inventory screen.
 * The title comes from the string at the row's position. The screen and the "tab" extra depend
 * only on the position, so the titles must be supplied in the order the switch expects. setList
 * swaps the titles and redraws all rows.
 */
package com.syrevel.dhbyd.activitis.inventory.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syrevel.dhbyd.R;
import com.syrevel.dhbyd.activitis.inventory.PickingActivity;
import com.syrevel.dhbyd.activitis.inventory.PickingListActivity;
import com.syrevel.dhbyd.activitis.inventory.WareHosingActivity;
import com.syrevel.dhbyd.activitis.inventory.WareHouseListActivity;
import com.syrevel.dhbyd.base.PageUtils;

import java.util.ArrayList;
import java.util.List;

public class StockMenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Activity mAc;
    /**
     * Starts empty so the adapter can be attached before setList. setList may also pass null,
     * which getItemCount treats as no rows.
     */
    List<String> list = new ArrayList<>();
    int selection = 0;

    public StockMenuAdapter(Activity ac) {
        mAc = ac;
    }

    public void setList(List<String> list) {
        this.list = list;
        notifyDataSetChanged();

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mAc).inflate(R.layout.item_inventory_menu, parent, false);

        return new HomeMenuHolder(view, mAc);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((HomeMenuHolder) holder).setData(position);
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }


    class HomeMenuHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_inventory_menu_name_tv)
        TextView menuName_TV;

        public HomeMenuHolder(View itemView, Activity activity) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            activity.getWindowManager();

        }

        /**
         * The click handler keeps the position from this bind.
         */
        public void setData(int position) {
            menuName_TV.setText(list.get(position));

            itemView.setOnClickListener(view -> {
                Bundle bundle = new Bundle();
                // Six positions are handled. 0 opens WareHosingActivity. 1 and 2 open
                // PickingActivity with tab 0 and 1. 3 opens WareHouseListActivity. 4 and 5 open
                // PickingListActivity with tab 0 and 1. Any other position builds the bundle but
                // opens nothing.
                switch (position) {
                    case 0:
                        bundle.putInt("tab", 0);
                        PageUtils.openActivity(mAc, WareHosingActivity.class, bundle);
                        break;
                    case 1:
                        bundle.putInt("tab", 0);
                        PageUtils.openActivity(mAc, PickingActivity.class, bundle);
                        break;
                    case 2:
                        bundle.putInt("tab", 1);
                        PageUtils.openActivity(mAc, PickingActivity.class, bundle);
                        break;
                    case 3:
                        bundle.putInt("tab", 0);
                        PageUtils.openActivity(mAc, WareHouseListActivity.class, bundle);
                        break;
                    case 4:
                        bundle.putInt("tab", 0);
                        PageUtils.openActivity(mAc, PickingListActivity.class, bundle);
                        break;
                    case 5:
                        bundle.putInt("tab", 1);
                        PageUtils.openActivity(mAc, PickingListActivity.class, bundle);
                        break;
                }

            });
        }


    }
}
