/*
 * Lists materials, each with name, specification, unit and total ordered count, and nests under
 * every material a SplitMaterialsChildAdapter listing the orders that contain it. The type set
 * here is passed down to each child adapter at bind time. Type 1 hides the select-all checkbox
 * here and the per-order radio buttons in the child. The select-all checkbox copies its state into
 * the material bean and into every one of its order detail beans, then redraws the nested list.
 */
package com.syrevel.dhbyd.activitis.material.split.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syrevel.dhbyd.R;
import com.syrevel.dhbyd.activitis.material.split.model.SplitMaterialsBean;

import java.util.ArrayList;
import java.util.List;

public class SplitMaterialsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Public, and replaced rather than copied by setList; these are the bean objects whose checked
     * flags the rows change.
     */
    public List<SplitMaterialsBean> list = new ArrayList<>();
    int type;
    Activity mAc;

    public SplitMaterialsAdapter(Activity activity) {
        this.mAc = activity;
    }

    public void setList(List<SplitMaterialsBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Does not redraw; the value is read at the next bind of each row and handed to that row's
     * child adapter.
     */
    public void setType(int type) {
        this.type = type;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mAc).inflate(R.layout.item_split_materials, parent, false);
        return new OrderListViewHolder(view, mAc);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final OrderListViewHolder order = (OrderListViewHolder) holder;
        order.setData(position);
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    class OrderListViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_material_name_tv)
        TextView materialName_TV;
        @BindView(R.id.item_material_norm_tv)
        TextView materialNorm_TV;
        @BindView(R.id.item_material_unit_tv)
        TextView materialUnit_TV;
        @BindView(R.id.item_material_book_count_tv)
        TextView materialBookCount_TV;
        @BindView(R.id.item_select_all_cb)
        CheckBox selectAllCB;
        @BindView(R.id.item_material_split_list)
        RecyclerView splitListRCV;

        public OrderListViewHolder(View itemView, Activity mAc) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mAc.getWindowManager();
        }

        public void setData(int position) {
            final SplitMaterialsBean item = list.get(position);

            if (type == 1) {
                selectAllCB.setVisibility(View.GONE);
            }
            materialName_TV.setText(item.getMaterialName());
            materialNorm_TV.setText("规格：" + item.getMaterialType());
            materialUnit_TV.setText("单位：" + item.getUnit());
            materialBookCount_TV.setText("订货总数量：" + item.getOrderCountTotal());
            // A fresh layout manager and child adapter are made on every bind, so a recycled row
            // never shows the previous material's orders. The child adapter is local and is
            // reached afterwards only through the click listener below.
            splitListRCV.setLayoutManager(new LinearLayoutManager(mAc));
            SplitMaterialsChildAdapter splitMaterialsChildAdapter = new SplitMaterialsChildAdapter(mAc);
            splitMaterialsChildAdapter.setType(type);
            splitMaterialsChildAdapter.setList(item.getOrderDetails());
            splitListRCV.setAdapter(splitMaterialsChildAdapter);
            selectAllCB.setChecked(item.isChecked());
            selectAllCB.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    item.setChecked(selectAllCB.isChecked());
                    // Example: for a material with three order details, ticking the box sets all
                    // four beans to checked. The child list is then redrawn so its radio buttons
                    // show the new flags.
                    for (int i = 0; i < item.getOrderDetails().size(); i++) {
                        item.getOrderDetails().get(i).setChecked(selectAllCB.isChecked());
                    }
                    splitMaterialsChildAdapter.notifyDataSetChanged();
                }
            });
        }
    }
}
