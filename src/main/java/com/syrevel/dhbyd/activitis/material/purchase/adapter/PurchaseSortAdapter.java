/*
 * Shows the top level of a material category tree as a RecyclerView list in which one row at a
 * time is expanded. The expanded row, tracked by selection, gets a white background, a selected
 * arrow and a visible nested list fed by a PurchaseSortChildAdapter built from that row's
 * children. Other rows collapse onto a grey background. Picking a category posts a
 * PurchaseSortEvent on the default EventBus with the id of the row's first child, or of the row
 * itself when it has none. Until a row is clicked, each bind of row 0 posts that event on its own.
 */
package com.syrevel.dhbyd.activitis.material.purchase.adapter;

import android.app.Activity;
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

public class PurchaseSortAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    Activity mAc;

    public PurchaseSortAdapter(Activity mAc){
        this.mAc = mAc;
    }

    public List<PurchaseData.MaterialTypesBean> list = new ArrayList<>();

    /**
     * Replaces the whole list and redraws every row. A null list resets selection to 0 and makes
     * getItemCount return 0. Passing isClick false lets the next bind of row 0 post its default
     * event again; passing true suppresses it.
     */
    public void setList(List<PurchaseData.MaterialTypesBean> list,boolean isClick){
        if(list==null){
            selection=0;
        }
        this.isClick = isClick;
        this.list = list;
        notifyDataSetChanged();
    }
    /**
     * Position of the expanded row. setData puts it back to 0 when it points past the end, for
     * example 5 with a three-item list.
     */
    public int selection = 0;
    /**
     * Set on each bind of row 0 and on each click, to whatever adapter that row's nested list
     * holds at that moment. It is null when the row has no children.
     */
    public PurchaseSortChildAdapter mChildAdapter;
    public TextView mNum;
    /**
     * Stays false until a row is clicked or setList passes true. While it is false, every bind of
     * row 0 posts the default event.
     */
    boolean isClick = false;
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mAc).inflate(R.layout.item_purchase_sort,parent,false);
        return new HomeMenuHolder(view,mAc);
    }

   /**
    * Holds the adapter built by the most recent bind of any row with children, so its value
    * follows binding order, not selection.
    */
   public  PurchaseSortChildAdapter sortChildAdapter;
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
        @BindView(R.id.num)
        TextView num;

        public HomeMenuHolder(@NonNull View itemView, Activity ac) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            ac.getWindowManager();
        }

        /**
         * Binds one row and installs its click handler. It reads and writes the adapter's shared
         * fields selection, mNum, mChildAdapter and isClick.
         */
        public void setData(int position) {
            PurchaseData.MaterialTypesBean bean2 = list.get(position);
            sortTag_VIEW.setVisibility(View.GONE);
            sortName_TV.setText(bean2.getName());
            // Clamps a stale selection after the list has shrunk. With selection 4 and three
            // items, size-1 is 2, so selection falls back to 0 before the comparison below.
            if(selection>list.size()-1){
                selection = 0;
            }
            if(bean2.isCount()){
                num.setVisibility(View.VISIBLE);
            }else{
                num.setVisibility(View.GONE);
            }
            if (selection == position) {
                selectArrow_IV.setSelected(true);
                sortChild_RCV.setVisibility(View.VISIBLE);
                mNum = num;
                sortView_LL.setBackgroundColor(mAc.getResources().getColor(R.color.white));
            } else {
                selectArrow_IV.setSelected(false);
                sortChild_RCV.setVisibility(View.GONE);
                sortView_LL.setBackgroundColor(mAc.getResources().getColor(R.color.color_f3));
            }
            // Builds a fresh child adapter on every bind, so nested lists are rebuilt whenever
            // notifyDataSetChanged runs. Setting null clears a child list left on a recycled
            // holder.
            if(bean2.getChildren()!=null){
                sortChild_RCV.setLayoutManager(new LinearLayoutManager(mAc));
                sortChildAdapter = new PurchaseSortChildAdapter(mAc);
                sortChildAdapter.setList(bean2.getChildren());
                sortChild_RCV.setAdapter(sortChildAdapter);
            }else{
                sortChild_RCV.setAdapter(null);
            }
            if(position==0){
                mChildAdapter = (PurchaseSortChildAdapter) sortChild_RCV.getAdapter();
            }
            // Select the first category automatically until the user clicks one
            if(position==0&&!isClick){
                // An empty children list is treated like null here and posts the row's own id,
                // although the nested list above still receives an empty adapter.
                if(bean2.getChildren()!=null&&bean2.getChildren().size()>0){
                    EventBus.getDefault().post(new PurchaseSortEvent(bean2.getChildren().get(0).getId()));
                }else{
                    EventBus.getDefault().post(new PurchaseSortEvent(bean2.getId()));
                }
            }
            // The lambda captures position and bean2 from this bind. selection and isClick change
            // before notifyDataSetChanged, so the rebind expands the clicked row and skips the
            // automatic post for row 0.
            itemView.setOnClickListener(v -> {
                isClick =true;
                selection = position;

                mNum = num;
                mChildAdapter = (PurchaseSortChildAdapter) sortChild_RCV.getAdapter();
                notifyDataSetChanged();
                if(bean2.getChildren()!=null&&bean2.getChildren().size()>0){
                    EventBus.getDefault().post(new PurchaseSortEvent(bean2.getChildren().get(0).getId()));
                }else{
                    EventBus.getDefault().post(new PurchaseSortEvent(bean2.getId()));
                }

            });
        }

    }
}
