/*
 * Lists the third and deepest level of the category tree under a second-level row, reusing the
 * shared sort item layout without a nested list. Each row shows its name, indented, in grey on
 * white, with the arrow and tag hidden. A click posts a PurchaseSortEvent carrying that row's id
 * on the default EventBus.
 */
package com.syrevel.dhbyd.activitis.material.purchase.adapter;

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
import com.syrevel.dhbyd.activitis.material.purchase.event.PurchaseSortEvent;
import com.syrevel.dhbyd.activitis.material.purchase.model.PurchaseData;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PurchaseSortThirdChildAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    List<PurchaseData.MaterialTypesBean.ChildrenBean> list = new ArrayList<>();
    Activity mAc;
    int selection = 0;

    public PurchaseSortThirdChildAdapter(Activity mAc){
        this.mAc = mAc;
    }

    /**
     * Stores the list as given and redraws; null makes getItemCount return 0.
     */
    public void setList(List<PurchaseData.MaterialTypesBean.ChildrenBean> list){
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mAc).inflate(R.layout.item_purchase_sort,parent,false);
        return new PurchaseSortThirdChildAdapter.HomeMenuHolder(view,mAc);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((HomeMenuHolder) holder).setData(position);
    }

    @Override
    public int getItemCount() {
        return list!=null? list.size():0;
    }

    class HomeMenuHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.item_purchase_sort_view_ll)
        LinearLayout sortView_LL;
        @BindView(R.id.item_purchase_sort_tag_view)
        View sortTag_VIEW;
        @BindView(R.id.item_purchase_sort_name_tv)
        TextView sortName_TV;
        @BindView(R.id.item_purchase_sort_select_arrow_iv)
        ImageView selectArrow_IV;

        public HomeMenuHolder(@NonNull View itemView, Activity ac) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            ac.getWindowManager();
        }

        public void setData(int position) {
            PurchaseData.MaterialTypesBean.ChildrenBean bean2 = list.get(position);
            selectArrow_IV.setVisibility(View.GONE);
            sortName_TV.setText("\u3000" + bean2.getName());
            sortName_TV.setTextColor(Color.parseColor("#666666"));
            sortView_LL.setBackgroundColor(mAc.getResources().getColor(R.color.white));

            // INVISIBLE keeps the tag's width, so the text lines up with the second-level rows
            // above it.
            sortTag_VIEW.setVisibility(View.INVISIBLE);

            // The click handler captures position and bean2 from this bind. Only the event post
            // depends on the clicked row.
            itemView.setOnClickListener(v -> {
                selection = position;
                notifyDataSetChanged();
                EventBus.getDefault().post(new PurchaseSortEvent(bean2.getId()));
            });
        }

    }
}
