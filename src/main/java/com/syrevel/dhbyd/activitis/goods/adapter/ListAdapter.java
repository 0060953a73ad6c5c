/*
 * Lists plain strings, one per row. Tapping a row posts a UnitEvent carrying that row's text on
 * the default EventBus, so whichever subscriber is registered receives the chosen value. setList
 * replaces the strings and redraws all rows, and a null list shows nothing.
 */
package com.syrevel.dhbyd.activitis.goods.adapter;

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
import com.syrevel.dhbyd.activitis.goods.event.UnitEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    List<String> list = new ArrayList<>();
    int selection = 0;
    Activity mAc;

    public ListAdapter(Activity ac) {
        mAc = ac;
    }

    public void setList(List<String> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses item_plan_list, and the holder binds its single TextView from it.
        View view = LayoutInflater.from(mAc).inflate(R.layout.item_plan_list, parent, false);
        return new HomeMenuHolder(view, mAc);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        HomeMenuHolder homeMenuHolder = (HomeMenuHolder) holder;
        homeMenuHolder.setData(position);
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    class HomeMenuHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_plan_name_tv)
        TextView planName_TV;

        public HomeMenuHolder(View itemView, Activity ac) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            ac.getWindowManager();
        }

        public void setData(int position) {
            // The string is read at bind time from the current list, so the position must be
            // within the list given to setList.
            String s = list.get(position);
            planName_TV.setText(s);
            // The lambda captures s, so the posted event carries the text of the row that was
            // tapped, even after the view is rebound.
            itemView.setOnClickListener(v -> {
                EventBus.getDefault().post(new UnitEvent(s));
            });
        }
    }

}
