/*
 * Lists the second level of the category tree inside an expanded top-level row, reusing the top
 * level's item layout. Each row shows its name in grey on white with the arrow hidden. The tag
 * view marks the row at selection. Each row nests a PurchaseSortThirdChildAdapter for its own
 * children. A click moves the mark to that row, redraws, and posts a PurchaseSortEvent with that
 * row's id.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syrevel.dhbyd.R;
import com.syrevel.dhbyd.activitis.material.purchase.event.PurchaseSortEvent;
import com.syrevel.dhbyd.activitis.material.purchase.model.PurchaseData;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PurchaseSortChildAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    public List<PurchaseData.MaterialTypesBean.ChildrenBean> list = new ArrayList<>();
    Activity mAc;
    /**
     * Starts at 0, so the first row is marked. The parent adapter creates a new instance on every
     * bind of its row, so redrawing the parent list moves the mark back to row 0. The value is not
     * clamped: if it exceeds the list, no row is marked.
     */
    public int selection = 0;

    public PurchaseSortChildAdapter(Activity mAc){
        this.mAc = mAc;
    }

    /**
     * Stores the list as given and redraws; a null list yields zero rows. selection is left
     * unchanged.
     */
    public void setList(List<PurchaseData.MaterialTypesBean.ChildrenBean> list){
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mAc).inflate(R.layout.item_purchase_sort,parent,false);
        return new HomeMenuHolder(view,mAc);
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
        @BindView(R.id.item_purchase_sort_child_rcv)
        RecyclerView sortChild_RCV;

        public HomeMenuHolder(@NonNull View itemView, Activity ac) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            ac.getWindowManager();
        }

        public void setData(int position) {
            PurchaseData.MaterialTypesBean.ChildrenBean bean2 = list.get(position);
            // The arrow belongs to the shared layout and is meaningful only at the top level.
            selectArrow_IV.setVisibility(View.GONE);
            sortName_TV.setText(bean2.getName());
            sortName_TV.setTextColor(Color.parseColor("#666666"));
            sortView_LL.setBackgroundColor(mAc.getResources().getColor(R.color.white));
            if (selection == position) {
                sortTag_VIEW.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the tag's space, so names stay aligned whether
                // or not a row is marked.
                sortTag_VIEW.setVisibility(View.INVISIBLE);
            }
            // A null children list clears any adapter left on a recycled holder. A non-null list,
            // even an empty one, gets a new third-level adapter on each bind.
            if(bean2.getChildren()!=null){
                sortChild_RCV.setLayoutManager(new LinearLayoutManager(mAc));
                PurchaseSortThirdChildAdapter adapter = new PurchaseSortThirdChildAdapter(mAc);
                adapter.setList(bean2.getChildren());
                sortChild_RCV.setAdapter(adapter);
            }else{
                sortChild_RCV.setAdapter(null);
            }
            // The click handler captures position and bean2 from this bind. Because every rebind
            // reinstalls the handler, the captured values match the current list.
            itemView.setOnClickListener(v -> {
                selection = position;
                notifyDataSetChanged();
                EventBus.getDefault().post(new PurchaseSortEvent(bean2.getId()));
            });
        }

    }
}
