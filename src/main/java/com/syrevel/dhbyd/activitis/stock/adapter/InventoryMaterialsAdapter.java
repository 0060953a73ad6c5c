/*
 * Shows one row per list entry using item_inventory_material, with a type string that changes what
 * each row's setData shows. Callers use setList to swap the data and redraw, and setType to pick
 * the mode, which starts as "1". In mode "3" the row image is made visible and the description is
 * a short single-figure line; any other mode gets the longer three-figure line. A tap builds an
 * Intent holding the whole list, a title and the row position.
 */
package com.syrevel.dhbyd.activitis.stock.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syrevel.dhbyd.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class InventoryMaterialsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    List<String> list= new ArrayList<>();
    /**
     * Compared with "3" in setData; every other value, null included, takes the else branch.
     */
    String type="1";
    Activity mAc;
    public InventoryMaterialsAdapter(Activity mAc) {
        this.mAc = mAc;
    }

    public void setList(List<String> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void setType(String type) {
        // setType does not notify the adapter, so rows already on screen keep their old mode until
        // rebound; calling it before setList makes the redraw pick up the new mode.
        this.type = type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mAc).inflate(R.layout.item_inventory_material, parent, false);
        return new HomeMenuHolder(view,mAc);
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HomeMenuHolder itemHolder = (HomeMenuHolder) holder;
        itemHolder.setData(position);
    }
    @Override
    public int getItemCount() {
        return list!=null?list.size():0;
    }

    class HomeMenuHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_inventory_material_img_iv)
        ImageView materialImg_IV;
        @BindView(R.id.item_inventory_material_name_tv)
        TextView materialName_TV;
        @BindView(R.id.item_inventory_material_norm_tv)
        TextView materialNorm_TV;
        @BindView(R.id.item_inventory_material_desc_tv)
        TextView materialDesc_TV;
        @BindView(R.id.item_inventory_material_minus_tv)
        TextView materialMinus_TV;
        @BindView(R.id.item_inventory_material_num_tv)
        TextView materialNum_TV;
        @BindView(R.id.item_inventory_material_plus_tv)
        TextView materialPlus_TV;

        public HomeMenuHolder(View itemView, Activity mAc) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            mAc.getWindowManager();
        }
        public void setData(int position){
            materialName_TV.setText("进口西红柿");
            materialNorm_TV.setText("单位：箱");
            // Writing "3".equals(type) rather than type.equals keeps a null type from throwing.
            if ("3".equals(type)) {
                materialImg_IV.setVisibility(View.VISIBLE);
                materialDesc_TV.setText("库存：0");
            }else {
                materialDesc_TV.setText("库存：0  调整：0  现存：0");
            }
            itemView.setOnClickListener(v->{
                Intent intent = new Intent();
                // The cast needs the list given to setList to be Serializable, as the default
                // ArrayList is.
                intent.putExtra("photos", (Serializable) list);
                intent.putExtra("title","欢乐时刻");
                // position is the value captured when this row was bound.
                intent.putExtra("index", position);
            });
        }
    }

}
