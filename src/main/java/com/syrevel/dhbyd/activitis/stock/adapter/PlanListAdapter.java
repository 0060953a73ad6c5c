/*
 * Shows one row per StockPlanBean, labelled with the bean's name, and reports taps through
 * EventBus rather than a callback. setList replaces the data and refreshes the view. A tap posts a
 * PlanEvent carrying the row position on the default bus, so a subscriber must map that index back
 * onto the same list.
 */
package com.syrevel.dhbyd.activitis.stock.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syrevel.dhbyd.R;
import com.syrevel.dhbyd.activitis.stock.event.PlanEvent;
import com.syrevel.dhbyd.activitis.stock.model.StockPlanBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PlanListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    List<StockPlanBean> list= new ArrayList<>();
    Activity mAc;
    int selection=0;
    public PlanListAdapter(Activity mAc) {
        this.mAc = mAc;
    }

    public void setList(List<StockPlanBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mAc).inflate(R.layout.item_plan_list, parent, false);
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

        @BindView(R.id.item_plan_name_tv)
        TextView planName_TV;

        public HomeMenuHolder(View itemView, Activity mAc) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            mAc.getWindowManager();
        }
        public void setData(int position){
            // Safe to index because RecyclerView binds only positions below getItemCount, which is
            // the list size.
            StockPlanBean bean = list.get(position);
            planName_TV.setText(bean.getName());
            itemView.setOnClickListener(v->{
                // Only the index travels in the event, not the bean, so the receiver needs the
                // same list to look the plan up.
                EventBus.getDefault().post(new PlanEvent(position));
            });
        }
    }

}
