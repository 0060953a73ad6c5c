/*
 * Lists SupplierBean names in a RecyclerView, one item_plan_list row each. Tapping a row posts a
 * CustomersEvent carrying its position and name on the default EventBus, leaving the reaction to
 * whatever subscriber is registered. setList swaps in a new list and redraws every row.
 */
package com.syrevel.dhbyd.activitis.order.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syrevel.dhbyd.R;
import com.syrevel.dhbyd.activitis.material.split.model.SupplierBean;
import com.syrevel.dhbyd.activitis.order.event.CustomersEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CustomersListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    List<SupplierBean> list = new ArrayList<>();//客户列表
    int selection = 0;
    Activity mAc;
    boolean isSearch = false;

    public CustomersListAdapter(Activity mAc) {
        this.mAc = mAc;
    }

    public void setList(List<SupplierBean> list) {
        // Keeps the caller's list reference; later changes to that list only appear after another
        // notify call.
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(mAc);
        View view = layoutInflater.inflate(R.layout.item_plan_list, parent, false);
        // Each holder gets the activity used for inflation.
        return new SupplierHolder(view, mAc);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((SupplierHolder) holder).setData(position);
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty instead of throwing.
        return list != null ? list.size() : 0;
    }

    class SupplierHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_plan_name_tv)
        TextView planName_TV;

        public SupplierHolder(View itemView, Activity ac) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            ac.getWindowManager();
        }

        public void setData(int position) {
            SupplierBean bean = list.get(position);
            planName_TV.setText(bean.getName());

            // The listener is reattached on every bind and captures the position and bean of that
            // bind.
            itemView.setOnClickListener(view -> {
                // Not sticky: only subscribers registered at tap time receive it.
                EventBus.getDefault().post(new CustomersEvent(position,bean.getName()));

            });
        }
    }
}
