/*
 * Lists suppliers by name in a RecyclerView and reports taps over EventBus. setList swaps in a new
 * backing list and redraws every row. Each row inflates the plan item layout into a
 * SupplierHolder. Binding reads the bean at that position, shows its name and sets a click
 * listener that posts a SupplierEvent with the position and name. The holder is an inner class
 * that reads the adapter's list field on each bind, so both use the same list.
 */
package com.syrevel.dhbyd.activitis.material.split.adapter;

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
import com.syrevel.dhbyd.activitis.material.split.event.SupplierEvent;
import com.syrevel.dhbyd.activitis.material.split.model.SupplierBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SupplierListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    /**
     * Starts empty so the count is 0 before setList runs; if setList is given null, getItemCount
     * also treats the list as empty.
     */
    List<SupplierBean> list = new ArrayList<>();

    Activity mAc ;
    int selection = 0;
    boolean isSearch = false;


    public SupplierListAdapter(Activity mAc) { this.mAc = mAc; }

    /**
     * Keeps the caller's list object rather than a copy, so later edits to it only show after
     * another notify call.
     */
    public void setList(List<SupplierBean> list) { this.list = list; notifyDataSetChanged(); }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mAc).inflate(R.layout.item_plan_list, viewGroup,false);
        return new SupplierListAdapter.SupplierHolder(view, mAc);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        ((SupplierListAdapter.SupplierHolder)viewHolder).setData(i);
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    /**
     * Non-static so that setData can read the enclosing adapter's list directly.
     */
    class SupplierHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.item_plan_name_tv)
        TextView planName_TV;

        public SupplierHolder(@NonNull View itemView, Activity mAc) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mAc.getWindowManager();
        }

        /**
         * The lambda captures this index and bean. When the holder is rebound, setOnClickListener
         * replaces the old listener, so a tap reports the row the holder currently shows.
         */
        public void setData(int index) {
            SupplierBean bean = list.get(index);
            planName_TV.setText(bean.getName());
            itemView.setOnClickListener(v -> {
                EventBus.getDefault().post(new SupplierEvent(index, bean.getName()));
            });

        }

    }
}
