/*
 * Shows a vertical list of call orders in which each row holds its own four-column grid of
 * material cells. setList swaps the backing list and redraws, and getItemCount treats a null list
 * as empty. Each bind writes the same fixed order text and rebuilds the inner grid with four
 * entries. The status label, its colour and the click target come from the row position alone, so
 * the list's strings are never read. Tapping rows 0 to 3 opens CallOrderDetailActivity with an
 * orderStatus extra.
 */
package com.syrevel.dhbyd.activitis.call.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syrevel.dhbyd.R;
import com.syrevel.dhbyd.activitis.call.CallOrderDetailActivity;
import com.syrevel.dhbyd.base.PageUtils;

import java.util.ArrayList;
import java.util.List;

public class CallOrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The list starts empty so getItemCount returns 0 before setList is called.
     */
    List<String> list = new ArrayList<>();

    Activity mAc;

    public CallOrderAdapter(Activity mAc){
        this.mAc = mAc;
    }

    /**
     * Stores the caller's list by reference, so changing it later without calling setList again
     * leaves the view stale.
     */
    public void setList(List<String> list) {
        this.list = list;
        this.notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mAc).inflate(R.layout.item_call_order, parent, false);
        // The holder is an inner class, so it reads mAc through the enclosing adapter rather than
        // the activity passed here.
        return new CallOrderAdapter.HomeMenuHolder(view, mAc);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((CallOrderAdapter.HomeMenuHolder) holder).setData(position);
    }


    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    class HomeMenuHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.item_call_order_no_tv)
        TextView orderNo_TV;

        @BindView(R.id.item_call_order_status_tv)
        TextView orderStatus_TV;

        @BindView(R.id.item_call_order_price_tv)
        TextView orderPrice_TV;

        @BindView(R.id.item_call_order_store_tv)
        TextView orderStore_TV;

        @BindView(R.id.item_call_order_submit_time_tv)
        TextView orderSubmitTime_TV;

        @BindView(R.id.item_call_order_turnover_tv)
        TextView orderTurnover_TV;

        @BindView(R.id.item_call_order_material_rcv)
        RecyclerView orderMaterialRCV;


        public HomeMenuHolder(View inflate, Activity ac) {
            super(inflate);
            // Binding must happen here, before setData writes to these fields.
            ButterKnife.bind(this, inflate);
            ac.getWindowManager();

        }

        public void setData(int position) {

            orderNo_TV.setText("215235321321");
            orderStore_TV.setText("测试客厂商");
            orderPrice_TV.setText("¥100.34");
            orderSubmitTime_TV.setText("2019-08-10");
            orderTurnover_TV.setText("¥100.34");

            // A new layout manager and adapter are built on every bind, so a recycled row keeps no
            // material state from the row it showed before.
            GridLayoutManager layoutManager = new GridLayoutManager(mAc, 4, GridLayoutManager.VERTICAL, false);
            orderMaterialRCV.setLayoutManager(layoutManager);
            CallOrderMaterialAdapter homeMenuMaterialAdapter = new CallOrderMaterialAdapter(mAc);
            orderMaterialRCV.setAdapter(homeMenuMaterialAdapter);
            // Four entries meet the material adapter's cap: getItemCount is 4, and position 3
            // equals 4 - 1, so the last cell shows the more marker.
            List<String> listMaterial = new ArrayList<>();
            listMaterial.add("");
            listMaterial.add("");
            listMaterial.add("");
            listMaterial.add("");
            homeMenuMaterialAdapter.setList(listMaterial);

            // Positions 0, 1 and every position from 3 up share one colour; only position 2 gets
            // the other.
            switch (position) {
                case 0:
                    orderStatus_TV.setText("待确认");
                    orderStatus_TV.setTextColor(Color.parseColor("#DD4D4E"));
                    break;
                case 1:
                    orderStatus_TV.setText("审核驳回");
                    orderStatus_TV.setTextColor(Color.parseColor("#DD4D4E"));
                    break;
                case 2:
                    orderStatus_TV.setText("审核通过");
                    orderStatus_TV.setTextColor(Color.parseColor("#39D8CD"));
                    break;
                default:
                    orderStatus_TV.setText("待确认");
                    orderStatus_TV.setTextColor(Color.parseColor("#DD4D4E"));
            }

            // The lambda keeps the position it was bound with. Rows 0 and 1 send orderStatus 1,
            // row 2 sends 2 and row 3 sends 3. Rows from 4 on get a listener that does nothing.
            itemView.setOnClickListener(view -> {
                if (position == 0) {
                    Bundle orderReviewB = new Bundle();
                    orderReviewB.putString("orderStatus", "1");
                    PageUtils.openActivity(mAc, CallOrderDetailActivity.class, orderReviewB);
                } else if (position == 1) {
                    Bundle orderReviewB = new Bundle();
                    orderReviewB.putString("orderStatus", "1");
                    PageUtils.openActivity(mAc, CallOrderDetailActivity.class, orderReviewB);
                } else if (position == 2) {
                    Bundle orderReviewB = new Bundle();
                    orderReviewB.putString("orderStatus", "2");
                    PageUtils.openActivity(mAc, CallOrderDetailActivity.class, orderReviewB);
                } else if (position == 3) {
                    Bundle orderReviewB = new Bundle();
                    orderReviewB.putString("orderStatus", "3");
                    PageUtils.openActivity(mAc, CallOrderDetailActivity.class, orderReviewB);
                }
            });
        }
    }
}
