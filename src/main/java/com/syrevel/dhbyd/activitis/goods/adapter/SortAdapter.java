/*
 * Shows a two-level category list in which each top row holds a nested RecyclerView of its
 * children, expanded only for the row at selection. setList replaces the rows. setData paints each
 * row and, for rows with children, builds a fresh SortChildAdapter. A tap stores the row index,
 * redraws every row, and posts a SortEvent with the id and name of the row's first child, or of
 * the row itself when it has none. selection, sortChildAdapter and mChildAdapter are adapter
 * fields shared by all holders and changed during binding and tapping.
 */
package com.syrevel.dhbyd.activitis.goods.adapter;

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
import com.syrevel.dhbyd.activitis.goods.event.SortEvent;
import com.syrevel.dhbyd.activitis.goods.model.SortBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SortAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<SortBean> list = new ArrayList<>();
    /**
     * Index of the expanded row. It resets to 0 when setList receives null, and setData resets it
     * when it points past the end of the list.
     */
    public int selection = 0;
    Activity mAc;
    /**
     * Overwritten on every bind of a row with children, so it refers to whichever row was bound
     * last.
     */
    public SortChildAdapter sortChildAdapter;
    boolean isClick = false;
    public TextView mNum;
    /**
     * Set to row 0's child adapter whenever position 0 is bound, and to the tapped row's adapter
     * on a tap. It is null when that row has no children.
     */
    public SortChildAdapter mChildAdapter;

    public SortAdapter(Activity ac) {
        mAc = ac;
    }

    /**
     * A null list gives zero rows and resets selection. A non-null list keeps the old selection,
     * which setData then clamps.
     */
    public void setList(List<SortBean> list, boolean isClick) {
        if (list == null) {
            selection = 0;
        }
        this.isClick = isClick;
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mAc).inflate(R.layout.item_purchase_sort, parent, false);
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


        public HomeMenuHolder(View itemView, Activity ac) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            ac.getWindowManager();
        }

        public void setData(int position) {
            SortBean bean = list.get(position);
            sortTag_VIEW.setVisibility(View.GONE);
            sortName_TV.setText(bean.getName());

            // Example: selection 5 with a three-item list falls back to 0, so the first row
            // expands.
            if (selection > list.size() - 1) {
                selection = 0;
            }


            // Only the selected row shows its children, a selected arrow and a white background.
            // The other rows collapse onto the color_f3 background.
            if (selection == position) {
                selectArrow_IV.setSelected(true);
                sortChild_RCV.setVisibility(View.VISIBLE);
                sortView_LL.setBackgroundColor(mAc.getResources().getColor(R.color.white));
            } else {
                selectArrow_IV.setSelected(false);
                sortChild_RCV.setVisibility(View.GONE);
                sortView_LL.setBackgroundColor(mAc.getResources().getColor(R.color.color_f3));
            }


            // A new layout manager and child adapter are made on each bind. A row without children
            // gets a null adapter, so a later getAdapter on it returns null.
            if (bean.getChildren() != null) {
                sortChild_RCV.setLayoutManager(new LinearLayoutManager(mAc));
                sortChildAdapter = new SortChildAdapter(mAc);
                sortChildAdapter.setList(bean.getChildren());
                sortChild_RCV.setAdapter(sortChildAdapter);
            } else {
                sortChild_RCV.setAdapter(null);
            }
            if (position == 0) {
                mChildAdapter = (SortChildAdapter) sortChild_RCV.getAdapter();
            }

            // The tap sets selection and takes this row's child adapter before
            // notifyDataSetChanged redraws the rows. Example: children A (id 7) and B post
            // SortEvent(7, "A"), while null or empty children post the row's own id and name.
            itemView.setOnClickListener(v -> {
                isClick = true;
                selection = position;
                mChildAdapter = (SortChildAdapter) sortChild_RCV.getAdapter();
                notifyDataSetChanged();
                if (bean.getChildren() != null && bean.getChildren().size() > 0)
                    EventBus.getDefault().post(new SortEvent(bean.getChildren().get(0).getId(),bean.getChildren().get(0).getName()));
                else
                    EventBus.getDefault().post(new SortEvent(bean.getId(),bean.getName()));

            });
        }
    }
}
