/*
 * Shows the second level of a category tree as a vertical list in which each row holds its own
 * nested list of third-level entries. setList swaps in the data and onBindViewHolder hands the row
 * position to the holder's setData. setData fills the row from list and builds a
 * SortThirdChildAdapter for that row's children. All rows share the selection index: a click
 * stores the row's position there, redraws every row so only that row shows its tag, and posts a
 * SortEvent with the item's id and name on the default EventBus.
 */
package com.syrevel.dhbyd.activitis.goods.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syrevel.dhbyd.R;
import com.syrevel.dhbyd.activitis.goods.event.SortEvent;
import com.syrevel.dhbyd.activitis.goods.model.SortBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SortChildAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    Activity mAc;

    /**
     * Public, and replaced as a whole by setList; a null list is counted as zero rows by
     * getItemCount, so nothing is bound then.
     */
    public List<SortBean.ChildrenBean> list = new ArrayList<>();

    /**
     * Position of the row whose tag view is visible; it starts at 0, so the first row looks
     * selected before any click.
     */
    public int selection = 0;

    public SortChildAdapter(Activity ac) {
        this.mAc = ac;
    }

    public void setList(List<SortBean.ChildrenBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mAc).inflate(R.layout.item_purchase_sort, viewGroup, false);
        return new HomeMenuHolder(view, mAc);
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        HomeMenuHolder holder = (HomeMenuHolder) viewHolder;
        holder.setData(i);
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    class HomeMenuHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.item_purchase_sort_view_ll)
        LinearLayout sortView_LL;
        @BindView(R.id.item_purchase_sort_tag_view)
        View sortTag_VIEW;
        @BindView(R.id.item_purchase_sort_select_arrow_iv)
        ImageView selectArrow_IV;
        @BindView(R.id.item_purchase_sort_name_tv)
        TextView sortName_TV;
        @BindView(R.id.item_purchase_sort_child_rcv)
        RecyclerView sortChild_RCV;

        public HomeMenuHolder(@NonNull View itemView, Activity mContext) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mContext.getWindowManager();

        }


        public void setData(int position) {

            SortBean.ChildrenBean item = list.get(position);
            selectArrow_IV.setVisibility(View.GONE);

            sortName_TV.setText(item.getName());
            // Colour and background are reset on each bind, so a recycled row does not carry over
            // styling from an earlier item.
            sortName_TV.setTextColor(Color.parseColor("#666666"));
            sortView_LL.setBackgroundColor(mAc.getResources().getColor(R.color.white));

            if (selection == position) {
                sortTag_VIEW.setVisibility(View.VISIBLE);
            } else {
                sortTag_VIEW.setVisibility(View.INVISIBLE);
            }

            // A new nested adapter is built on every bind, and rows without children get a null
            // adapter, so a recycled row drops the entries of the item it showed before.
            if (item.getChildren() != null) {
                sortChild_RCV.setLayoutManager(new LinearLayoutManager(mAc));
                SortThirdChildAdapter adapter = new SortThirdChildAdapter(mAc);
                adapter.setList(item.getChildren());
                sortChild_RCV.setAdapter(adapter);
            } else {
                sortChild_RCV.setAdapter(null);
            }
            // The lambda captures the position and item of this bind; notifyDataSetChanged rebinds
            // the rows, so each listener is replaced with one that matches the row's current data.
            itemView.setOnClickListener((v -> {
                selection = position;
                notifyDataSetChanged();
                EventBus.getDefault().post(new SortEvent(item.getId(), item.getName()));
            }));
        }
    }
}
