/*
 * Shows rows in a RecyclerView whose count follows a list of strings. setList replaces the list
 * and redraws everything. onCreateViewHolder inflates item_order_review_materials into a
 * HomeMenuHolder bound by ButterKnife. onBindViewHolder calls the holder's setData with the row
 * position.
 */
package com.syrevel.dhbyd.activitis.order.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syrevel.dhbyd.R;

import java.util.ArrayList;
import java.util.List;

public class OrderReviewMaterialsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Activity mAc;


    /**
     * Starts empty, so no rows appear until setList supplies items.
     */
    List<String> list =new ArrayList<>();


    public OrderReviewMaterialsAdapter(Activity mAc) {
        this.mAc = mAc;
    }

    /**
     * Stores the caller's list by reference. A null list yields zero rows.
     */
    public void setList(List<String> list) {
        this.list = list;
        notifyDataSetChanged();
    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mAc).inflate(R.layout.item_order_review_materials, parent, false);
        return new HomeMenuHolder(view, mAc);
    }

    /**
     * The cast holds because HomeMenuHolder is the only holder type created.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((HomeMenuHolder) holder).setData(position);

    }

    @Override
    public int getItemCount() {
        // Row count equals the list size, or 0 when the list is null.
        return list != null ? list.size() : 0;
    }

    /***
     * 布局
     */
    class HomeMenuHolder extends RecyclerView.ViewHolder {

        /**
         * ButterKnife.bind fills the four view fields through the matching _ViewBinding class
         * before setData can use them.
         */
        public HomeMenuHolder(View itemView, Activity mAc) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mAc.getWindowManager();
        }

        @BindView(R.id.item_order_materials_img_iv)
        ImageView materialsImg_IV;

        @BindView(R.id.item_order_materials_unit_price_tv)
        TextView materialsUnitPrice_TV;

        @BindView(R.id.item_order_materials_num_tv)
        TextView materialsNum_TV;

        @BindView(R.id.item_order_materials_name_tv)
        TextView materialsName_TV;



        /**
         * 设置数据
         *
         * @param position 位置
         */
        public void setData(final int position) {

            materialsName_TV.setText("进口西红柿");
            materialsNum_TV.setText("2");
            materialsUnitPrice_TV.setText("¥ 10/箱");


        }

    }

}
