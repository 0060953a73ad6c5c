/*
 * Shows delivery-order status tiles on the home screen, each with an icon, a name and a count
 * badge, and opens the delivery-order list when one is tapped. setList swaps in the caller's list
 * and redraws every row. getItemCount, onBindViewHolder and the holder's setData all read that
 * same list by position. The tapped tile's name is passed on as the "status" extra.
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
import com.syrevel.dhbyd.activitis.order.DeliveryOrderActivity;
import com.syrevel.dhbyd.base.PageUtils;
import com.syrevel.dhbyd.utils.FxImageLoader;

import java.util.ArrayList;
import java.util.List;

public class HomeDeliveryOrderStatusAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Starts empty rather than null; setList may still put null here, and getItemCount then
     * reports zero rows.
     */
    List<HomeBean.OrderDeliverysBean> list = new ArrayList<HomeBean.OrderDeliverysBean>();
    Activity mAc;

    public HomeDeliveryOrderStatusAdapter(Activity ac) {
        mAc = ac;
    }

    /**
     * Keeps the caller's list object itself, not a copy, so later changes to it show only after
     * another setList or notify call.
     */
    public void setList(List<HomeBean.OrderDeliverysBean> list) {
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
            HomeBean.OrderDeliverysBean bean = list.get(position);
            FxImageLoader.displayImage(mAc, bean.getIco(), menuImg_IV);
            menuName_TV.setText(bean.getName());
            menuNum_TV.setVisibility(View.VISIBLE);
            // A count of zero or less hides the badge; a count of 7 shows "7".
            if (bean.getCount() <= 0) {
                menuNum_TV.setVisibility(View.GONE);
            } else {
                menuNum_TV.setText(bean.getCount() + "");
                menuNum_TV.setVisibility(View.VISIBLE);
            }
            // The listener is replaced on each bind and closes over the bean read for this
            // binding, so a tap opens the list for the row as it was last bound.
            itemView.setOnClickListener(v -> {
                Intent intent = new Intent();
                intent.putExtra("status", bean.getName());

                PageUtils.openActivity(mAc, DeliveryOrderActivity.class, intent);
            });
        }
    }
}
