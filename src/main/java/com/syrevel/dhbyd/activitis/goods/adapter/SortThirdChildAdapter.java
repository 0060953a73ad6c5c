/*
 * Shows the third level of the category tree as a plain list nested inside a second-level row. It
 * inflates the same row layout as SortChildAdapter but never makes the tag visible, and it marks
 * depth only by indenting the name. Clicking a row stores its position, redraws the list and posts
 * a PurchaseSortEvent that carries just the item's id on the default EventBus.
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
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syrevel.dhbyd.R;
import com.syrevel.dhbyd.activitis.goods.model.SortBean;
import com.syrevel.dhbyd.activitis.material.purchase.event.PurchaseSortEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SortThirdChildAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    Activity mAc;

    List<SortBean.ChildrenBean> list = new ArrayList<>();

    int selection = 0;
    public SortThirdChildAdapter(Activity ac) {
        this.mAc = ac;
    }

    /**
     * SortChildAdapter calls this each time a parent row is bound, passing that parent's children
     * list.
     */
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
        // A null list gives zero rows.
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

        public HomeMenuHolder(@NonNull View itemView, Activity mContext) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mContext.getWindowManager();

        }


        public void setData(int position) {

            SortBean.ChildrenBean item = list.get(position);
            selectArrow_IV.setVisibility(View.GONE);

            // Full-width space indents third-level names
            sortName_TV.setText("　"+item.getName());
            sortName_TV.setTextColor(Color.parseColor("#666666"));
            sortView_LL.setBackgroundColor(mAc.getResources().getColor(R.color.white));
            // The tag is made invisible rather than gone, so the row keeps the same layout as a
            // second-level row while no tag shows; selection is not consulted here.
            sortTag_VIEW.setVisibility(View.INVISIBLE);
            itemView.setOnClickListener((v -> {
                selection = position;
                notifyDataSetChanged();
                // Unlike the second level, only the id is sent, as a PurchaseSortEvent.
                EventBus.getDefault().post(new PurchaseSortEvent(item.getId()));
            }));
        }
    }
}
