/*
 * Shows a read-only list of returned materials. setList swaps in a new list and redraws every row.
 * onCreateViewHolder inflates item_return_order_material and wraps it in a HomeMenuHolder, and the
 * holder's views are bound by ButterKnife. onBindViewHolder passes the position to setData, which
 * reads that bean from the adapter's list and fills in the order code, name, unit price, received
 * and returned counts, and receive date.
 */
package com.syrevel.dhbyd.activitis.returns.adapter;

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
import com.syrevel.dhbyd.activitis.returns.model.ReturnMaterialsBean;

import java.util.ArrayList;
import java.util.List;

public class ReturnOrderMaterialsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Activity mAc;
    List<ReturnMaterialsBean> list = new ArrayList<>();

    String type = "1";

    public ReturnOrderMaterialsAdapter(Activity mAc) {
        this.mAc = mAc;
    }

    /**
     * The given list reference is kept as is, so later changes made through it show up on the next
     * bind. A null list gives a count of zero.
     */
    public void setList(List<ReturnMaterialsBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        View view = LayoutInflater.from(mAc).inflate(R.layout.item_return_order_material, viewGroup, false);
        return new HomeMenuHolder(view, mAc);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because onCreateViewHolder only ever returns HomeMenuHolder instances.
        HomeMenuHolder holder = (HomeMenuHolder) viewHolder;
        holder.setData(i);
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }


    /**
     * The holder is an inner class so that setData can read the adapter's current list directly.
     */
    class HomeMenuHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_return_order_old_no_tv)
        TextView oldOrderNo_TV;

        @BindView(R.id.item_return_order_material_name_tv)
        TextView materialName_TV;

        @BindView(R.id.item_return_order_material_norm_tv)
        TextView materialNorm_TV;

        @BindView(R.id.item_return_order_time_tv)
        TextView materialOrderTime_TV;


        @BindView(R.id.item_return_order_material_desc_tv)
        TextView materialDesc_TV;

        @BindView(R.id.item_return_order_material_view_line)
        View viewLine;

        public HomeMenuHolder(@NonNull View itemView, Activity mAc) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mAc.getWindowManager();
        }


        public void setData(int i) {
            ReturnMaterialsBean item = list.get(i);
            oldOrderNo_TV.setText("原订单号：" + item.getOrderDeliveryCode());
            materialName_TV.setText(item.getMaterialName());
            // The unit price is followed by a slash and the unit, so a price of 12.5 with unit kg
            // shows as 12.5/kg after the label.
            materialNorm_TV.setText("单价：" + item.getPrice()+"/"+item.getUnit());
            materialDesc_TV.setText("收货：" + item.getReceiveCount()+"  退货："+item.getCount());
            materialOrderTime_TV.setText( "收货日期：" + item.getReceiveTime());

            // The divider is hidden only on the last row: with three items, row 2 hides it and
            // rows 0 and 1 show it. Both branches set visibility because recycled holders keep the
            // state from their previous row.
            if (i == list.size()-1) {
                viewLine.setVisibility(View.GONE);
            } else {
                viewLine.setVisibility(View.VISIBLE);
            }

        }
    }
}
