/*
 * Builds a two-level purchase category menu. Each row shows one top-level material type, and only
 * the selected row expands a nested list of that type's children, filled by a
 * StockMaterialsSortChildAdapter. One selection index is shared by every row, and row 0 starts
 * selected. Tapping a row sets the index, rebinds all rows through notifyDataSetChanged and posts
 * a MaterialsSortEvent on the default EventBus, so listeners elsewhere can load that category.
 * Data comes in through setList, which also triggers the redraw.
 */
package com.syrevel.dhbyd.activitis.stock.adapter;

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
import com.syrevel.dhbyd.activitis.stock.event.MaterialsSortEvent;
import com.syrevel.dhbyd.activitis.stock.model.StockBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 备注：采购类目菜单选择
 */
public class StockMaterialsSortAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Activity mAc;
    /**
     * setList can replace this list with null; getItemCount then reports 0 rows, so setData is
     * never reached.
     */
    List<StockBean.MaterialTypesBean> list = new ArrayList<StockBean.MaterialTypesBean>();

    // 当前选中的position
    int selection = 0;

    public StockMaterialsSortAdapter(Activity ac) {
        this.mAc = ac;
    }

    /**
     * The caller's list is stored as is, so later changes the caller makes to it only appear after
     * the next notify.
     */
    public void setList(List<StockBean.MaterialTypesBean> list) {
        this.list = list;

        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mAc).inflate(R.layout.item_purchase_sort, parent, false);

        return new StockMaterialsSortAdapter.HomeMenuHolder(view, mAc);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((StockMaterialsSortAdapter.HomeMenuHolder) holder).setData(position);
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    /**
     * The holder is an inner class so that setData can read the adapter's list and selection and
     * call notifyDataSetChanged.
     */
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

        public HomeMenuHolder(View itemView, Activity ac) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            ac.getWindowManager();
        }

        public void setData(int position) {
            StockBean.MaterialTypesBean bean = list.get(position);
            // The tag stripe is always hidden on top-level rows; the child adapter uses the same
            // view as its selection marker.
            sortTag_VIEW.setVisibility(View.GONE);
            sortName_TV.setText(bean.getName());

            // With selection 2, only row 2 gets the selected arrow, a white background and a
            // visible child list. Every other row collapses onto the color_f3 background.
            if (selection == position) {
                selectArrow_IV.setSelected(true);
                sortChild_RCV.setVisibility(View.VISIBLE);
                sortView_LL.setBackgroundColor(mAc.getResources().getColor(R.color.white));
            } else {
                selectArrow_IV.setSelected(false);
                sortChild_RCV.setVisibility(View.GONE);
                sortView_LL.setBackgroundColor(mAc.getResources().getColor(R.color.color_f3));
            }

            // A new child adapter is made on every bind, so the child list's own selection starts
            // again at 0 each time this row is rebound, including after every parent tap.
            if (bean.getChildren() != null) {
                sortChild_RCV.setLayoutManager(new LinearLayoutManager(mAc));
                StockMaterialsSortChildAdapter adapter = new StockMaterialsSortChildAdapter(mAc);
                sortChild_RCV.setAdapter(adapter);
                adapter.setList(bean.getChildren());
            } else {
                // Clearing the adapter stops a recycled holder from still showing the children of
                // the row it showed before.
                sortChild_RCV.setAdapter(null);
            }

            itemView.setOnClickListener(v -> {
                selection = position;
                notifyDataSetChanged();
                // When the type has children, the event carries the first child's id. This matches
                // the child list, which marks row 0 after its rebuild. A type with a null or empty
                // child list sends its own id.
                if (bean.getChildren() != null && bean.getChildren().size() > 0) {
                    EventBus.getDefault().post(new MaterialsSortEvent(bean.getChildren().get(0).getId()));
                } else {
                    EventBus.getDefault().post(new MaterialsSortEvent(bean.getId()));
                }
            });
        }
    }
}
