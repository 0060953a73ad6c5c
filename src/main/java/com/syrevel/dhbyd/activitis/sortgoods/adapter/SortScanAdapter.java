/*
 * Shows scanned sorting materials as rows that can be deleted; each row's supply count is written
 * back into its bean as the text changes. setList swaps the data and redraws the list, and
 * onCreateViewHolder inflates item_sort_scan. onBindViewHolder calls HomeMenuHolder.setData, which
 * fills the texts, moves the supply watcher to the new bean and sets the delete listener. Edits
 * and deletions both change the beans and the list object passed to setList, so the caller sees
 * them without any callback.
 */
package com.syrevel.dhbyd.activitis.sortgoods.adapter;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syrevel.dhbyd.R;
import com.syrevel.dhbyd.activitis.sortgoods.model.SortMaterialsBean;
import com.syrevel.dhbyd.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class SortScanAdapter extends RecyclerView.Adapter {

    List<SortMaterialsBean> list = new ArrayList<>();

    Activity mAc;

    public SortScanAdapter(Activity ac) {
        mAc = ac;
    }



    public void setList(List<SortMaterialsBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(mAc).inflate(R.layout.item_sort_scan, viewGroup, false);
        return new HomeMenuHolder(v, mAc);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ((HomeMenuHolder) viewHolder).setData(position);
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    class HomeMenuHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_name)
        TextView itemName;
        @BindView(R.id.item_unit_order)
        TextView itemUnitOrder;
        @BindView(R.id.give_num)
        TextView giveNum;
        @BindView(R.id.item_num)
        TextView itemNum;
        @BindView(R.id.number)
        TextView number;
        @BindView(R.id.item_shop)
        TextView itemShop;
        @BindView(R.id.item_date)
        TextView itemDate;
        @BindView(R.id.delete)
        TextView delete;

        // Watcher of the currently bound item, removed again when the holder is rebound
        TextWatcher supplyWatcher;

        public HomeMenuHolder(View v, Activity ac) {
            super(v);
            ButterKnife.bind(this, v);
        }

        public void setData(int position) {
            SortMaterialsBean materialsBean = list.get(position);
            itemName.setText(materialsBean.getMaterialName());
            itemUnitOrder.setText(materialsBean.getOrderUnit());
            itemNum.setText(StringUtil.formatNumber(materialsBean.getOrderQuantity()));
            number.setText(StringUtil.isEmpty(materialsBean.getCountingUnitOrderCount()) ? "" : StringUtil.formatNumber(materialsBean.getCountingUnitOrderCount()) + (StringUtil.isEmpty(materialsBean.getCountingUnit()) ? "" : materialsBean.getCountingUnit()));
            itemShop.setText(materialsBean.getCustomerName());
            itemDate.setText(materialsBean.getPredictReceiveTimeStr());
            // The old watcher must come off before setText. Otherwise filling in this row's count
            // would fire it and write that value into the bean the holder showed before.
            if (supplyWatcher != null) {
                giveNum.removeTextChangedListener(supplyWatcher);
            }
            giveNum.setText(StringUtil.formatNumber(materialsBean.getSupplyCount()));
            // The new watcher captures this position's bean. It is added only after setText, so
            // the initial fill does not trigger it.
            supplyWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Stores the text exactly as typed, so clearing the field passes an empty
                    // string to the bean.
                    materialsBean.setSupplyCount(s.toString());
                }
            };
            giveNum.addTextChangedListener(supplyWatcher);
            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the holder's current position rather than the bound one, because
                    // earlier deletions shift rows after setData ran. NO_POSITION means the row is
                    // being removed or laid out, so the tap is ignored.
                    int pos = getAdapterPosition();
                    if (pos == RecyclerView.NO_POSITION) {
                        return;
                    }
                    list.remove(pos);
                    // Redraws all rows, so each remaining holder is rebound and gets fresh
                    // listeners for its new position.
                    notifyDataSetChanged();
                }
            });
        }


    }
}
