/*
 * Shows MaterialTypeBean names as rows and, on a tap, posts a PlanEvent carrying the tapped
 * position to the default EventBus rather than calling the activity back. setList swaps the
 * backing list and redraws every row. Each holder reads that list by position when it is bound, so
 * a subscriber must resolve the posted index against the same list it passed in.
 */
package com.syrevel.dhbyd.activitis.goods.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syrevel.dhbyd.R;
import com.syrevel.dhbyd.activitis.goods.model.MaterialTypeBean;
import com.syrevel.dhbyd.activitis.stock.event.PlanEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CommonListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Activity mAc;
    List<MaterialTypeBean> list = new ArrayList<>();
    int selection = 0;

    public CommonListAdapter(Activity mAc) {
        this.mAc = mAc;
    }

    /**
     * Stores the given list as-is; null is allowed, since getItemCount then reports 0 rows.
     */
    public void setList(List<MaterialTypeBean> list) {
        this.list = list;
        this.notifyDataSetChanged();
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder( ViewGroup parent, int viewType) {
        View itemview = LayoutInflater.from(mAc).inflate(R.layout.item_plan_list, parent, false);
        return new HomeMenuHolder( itemview,mAc);
    }

    @Override
    public void onBindViewHolder( RecyclerView.ViewHolder holder, int position) {
        ((HomeMenuHolder) holder).setData(position);
    }



    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    class HomeMenuHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_plan_name_tv)
        TextView planName_TV;

        public HomeMenuHolder( View itemView, Activity mAc) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            mAc.getWindowManager();
        }
        public void setData(int position) {
            MaterialTypeBean bean = list.get(position);
            planName_TV.setText(bean.getName());

            // The listener captures the position at bind time; because setList redraws every row,
            // each change rebinds the holders and refreshes that index.
            itemView.setOnClickListener(view ->{
                EventBus.getDefault().post(new PlanEvent(position));
            });
        }
    }
}
