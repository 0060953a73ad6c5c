/*
 * Shows a list of sorting materials as rows, and each row either confirms a supply count or opens
 * the item in GoodsSortActivity. setList replaces the data and redraws the list.
 * onCreateViewHolder inflates item_sort and binds its views through ButterKnife. onBindViewHolder
 * hands the position to HomeMenuHolder.setData, which fills the texts and sets both click
 * listeners. Confirming posts a GoodsSortEvent on the default EventBus; tapping the row starts
 * GoodsSortActivity with the bean and closes the hosting activity.
 */
package com.syrevel.dhbyd.activitis.sortgoods.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syrevel.dhbyd.R;
import com.syrevel.dhbyd.activitis.sortgoods.GoodsSortActivity;
import com.syrevel.dhbyd.activitis.sortgoods.event.GoodsSortEvent;
import com.syrevel.dhbyd.activitis.sortgoods.model.SortMaterialsBean;
import com.syrevel.dhbyd.base.PageUtils;
import com.syrevel.dhbyd.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SortAdapter extends RecyclerView.Adapter {

    List<SortMaterialsBean> list = new ArrayList<>();

    Activity mAc;

    public SortAdapter(Activity ac) {
        mAc = ac;
    }



    /**
     * Keeps the caller's list object itself, so later changes to that list show up in the rows
     * only after another notify call.
     */
    public void setList(List<SortMaterialsBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(mAc).inflate(R.layout.item_sort, viewGroup, false);
        return new HomeMenuHolder(v, mAc);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ((HomeMenuHolder) viewHolder).setData(position);
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows instead of failing.
        return list != null ? list.size() : 0;
    }

    class HomeMenuHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_name)
        TextView itemName;
        @BindView(R.id.item_unit_order)
        TextView itemUnitOrder;
        @BindView(R.id.give_num)
        EditText giveNum;
        @BindView(R.id.item_num)
        TextView itemNum;
        @BindView(R.id.number)
        TextView number;
        @BindView(R.id.item_shop)
        TextView itemShop;
        @BindView(R.id.item_date)
        TextView itemDate;
        @BindView(R.id.sure)
        TextView sure;
        @BindView(R.id.item_all)
        ConstraintLayout item_all;

        public HomeMenuHolder(View v, Activity ac) {
            super(v);
            ButterKnife.bind(this, v);
        }

        public void setData(int position) {
            SortMaterialsBean materialsBean = list.get(position);
            itemName.setText(materialsBean.getMaterialName());
            itemUnitOrder.setText(materialsBean.getOrderUnit());
            itemNum.setText(StringUtil.formatNumber(materialsBean.getOrderQuantity()));
            // Shows the counting-unit count with its unit appended, or nothing when the count is
            // empty. For example, a count of 12 with unit "box" shows the formatted 12 followed
            // directly by "box", and an empty unit leaves just the number.
            number.setText(StringUtil.isEmpty(materialsBean.getCountingUnitOrderCount()) ? "" : StringUtil.formatNumber(materialsBean.getCountingUnitOrderCount()) + (StringUtil.isEmpty(materialsBean.getCountingUnit()) ? "" : materialsBean.getCountingUnit()));
            itemShop.setText(materialsBean.getCustomerName());
            itemDate.setText(materialsBean.getPredictReceiveTimeStr());
            giveNum.setText(StringUtil.formatNumber(materialsBean.getSupplyCount()));
            // A status of "1" makes the supply field read-only and hides the confirm button. Any
            // other status turns both back on, which is needed because a recycled holder keeps the
            // state of the row it showed before.
            if (materialsBean.getSortStatus().equals("1")) {
                giveNum.setFocusable(false);
                giveNum.setFocusableInTouchMode(false);
                sure.setVisibility(View.GONE);
            } else {
                giveNum.setFocusable(true);
                giveNum.setFocusableInTouchMode(true);
                sure.setVisibility(View.VISIBLE);

            }
            sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sends the text typed in the supply field at click time, not the supply count
                    // stored in the bean.
                    EventBus.getDefault().post(new GoodsSortEvent("confirm", materialsBean, giveNum.getText().toString()));
                }
            });
            item_all.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.putExtra("goods_item", materialsBean);
                    intent.putExtra("source", "box");
                    PageUtils.openActivity(mAc, GoodsSortActivity.class, intent);
                    // Closes the hosting activity after starting GoodsSortActivity with the "box"
                    // source extra.
                    mAc.finish();
                }
            });
        }


    }
}
