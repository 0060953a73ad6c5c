/*
 * Shows purchase-order status tiles, each with an icon, a name and a count badge, and opens the
 * order list when one is tapped, passing the tile's status. setList swaps in the list and redraws.
 * getItemCount, onBindViewHolder and setData read that list by position. Unlike the delivery
 * tiles, which pass their name, these tiles pass bean.getStatus() as the "status" extra.
 */
package com.syrevel.dhbyd.activitis.home.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syrevel.dhbyd.R;
import com.syrevel.dhbyd.activitis.home.model.HomeBean;
import com.syrevel.dhbyd.activitis.order.OrderListActivity;
import com.syrevel.dhbyd.base.PageUtils;
import com.syrevel.dhbyd.utils.FxImageLoader;

import java.util.ArrayList;
import java.util.List;

public class HomeOrderStatusAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Starts empty; a null list from setList makes getItemCount return zero.
     */
    List<HomeBean.OrderPurchasesBean> list = new ArrayList<>();
    Activity mAc;

    public HomeOrderStatusAdapter(Activity ac) {
        mAc = ac;
    }

    /**
     * Keeps the caller's list object, not a copy, and notifyDataSetChanged redraws every row.
     */
    public void setList(List<HomeBean.OrderPurchasesBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false leaves adding the row to the parent to the
        // RecyclerView.
        View view = LayoutInflater.from(mAc).inflate(R.layout.item_home_menu, parent, false);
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
        @BindView(R.id.item_menu_img_iv)
        ImageView menuImg_IV;
        @BindView(R.id.item_menu_name_tv)
        TextView menuName_TV;
        @BindView(R.id.item_menu_num_tv)
        TextView menuNum_TV;

        public HomeMenuHolder(@NonNull View itemView, Activity ac) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

        public void setData(int position) {
            HomeBean.OrderPurchasesBean bean = list.get(position);
            FxImageLoader.displayImage(mAc, bean.getIco(), menuImg_IV);
            menuName_TV.setText(bean.getName());
            menuNum_TV.setVisibility(View.VISIBLE);
            // A count of zero or below hides the badge; a count of 5 shows "5".
            if (bean.getCount() <= 0) {
                menuNum_TV.setVisibility(View.GONE);
            } else {
                menuNum_TV.setText(bean.getCount() + "");
                menuNum_TV.setVisibility(View.VISIBLE);
            }
            // The listener is replaced on each bind and captures this bean, so a tap uses the
            // status of the row as it was last bound.
            itemView.setOnClickListener(v -> {
                Intent intent = new Intent();
                intent.putExtra("status", bean.getStatus());

                PageUtils.openActivity(mAc, OrderListActivity.class, intent);
            });
        }
    }
}
