/*
 * Shows order material lines in a RecyclerView, one row per OrderMaterialsBean. Each row shows the
 * name, unit, unit price, ordered quantity and ordered amount. Optional remark, delivered,
 * received and counting-unit sections appear only when the bean has data for them. setList
 * replaces the shared list and refreshes all rows. onCreateViewHolder inflates a row whose holder
 * binds its views. onBindViewHolder passes the position to the holder's setData, which reads the
 * bean from that same list. Amounts are the price times a quantity, passed through
 * StringUtil.formatMoney and prefixed with a yuan sign.
 */
package com.syrevel.dhbyd.activitis.order.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syrevel.dhbyd.R;
import com.syrevel.dhbyd.activitis.order.model.OrderMaterialsBean;
import com.syrevel.dhbyd.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class OrderMaterialsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Backing rows, read directly by the inner holder. setList may replace this with null, and
     * getItemCount then reports no rows.
     */
    List<OrderMaterialsBean> list = new ArrayList<>();
    /**
     * Activity used as the context for inflating rows. It is also passed to each holder.
     */
    Activity mAc;

    public OrderMaterialsAdapter(Activity mAc) {
        this.mAc = mAc;
    }

    /**
     * The caller's list is stored as given, not copied. Later changes to it reach the screen only
     * after another refresh. Notifying a full data-set change rebinds every visible row.
     */
    public void setList(List<OrderMaterialsBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false applies its layout params, but lets
        // RecyclerView attach the row itself.
        View rootView = LayoutInflater.from(mAc).inflate(R.layout.item_order_materials, parent, false);
        return new HomeMenuHolder(rootView, mAc);
    }

    /**
     * Only one view type is ever created, so this cast always holds.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((HomeMenuHolder) holder).setData(position);
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    /**
     * Inner, not static, so setData can read the adapter's current list.
     */
    class HomeMenuHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_order_materials_book_unit_tv)
        TextView materialsUnit_TV;
        @BindView(R.id.item_order_materials_unit_price_tv)
        TextView materialsUnitPrice_TV;
        @BindView(R.id.item_order_materials_book_num_tv)
        TextView materialsBookNum_TV;
        @BindView(R.id.item_order_materials_book_price_tv)
        TextView materialsBookPrice_TV;
        @BindView(R.id.item_order_materials_delivery_ll)
        LinearLayout materialsDelivery_LL;
        @BindView(R.id.item_order_materials_delivery_num_tv)
        TextView deliveryNum_TV;
        @BindView(R.id.item_order_materials_delivery_price_tv)
        TextView deliveryPrice_TV;
        @BindView(R.id.item_order_materials_receive_ll)
        LinearLayout materialsReceive_LL;
        @BindView(R.id.item_order_materials_receive_num_tv)
        TextView receiveNum_TV;
        @BindView(R.id.item_order_materials_receive_price_tv)
        TextView receivePrice_TV;
        @BindView(R.id.item_order_materials_name_tv)
        TextView materialsName_TV;

        @BindView(R.id.item_order_materials_remark_ll)
        LinearLayout materialsRemark_LL;
        @BindView(R.id.item_order_materials_remark_tv)
        TextView materialsRemark_TV;

        @BindView(R.id.item_order_materials_delivery_count_ll)
        LinearLayout deliveryCount_LL;

        @BindView(R.id.item_order_materials_receive_count_ll)
        LinearLayout receiveCount_LL;
        @BindView(R.id.item_order_countingUnit_tv)
        TextView countingUnit_TV;
        @BindView(R.id.item_order_countingUnit_ll)
        LinearLayout countingUnit_LL;

        public HomeMenuHolder(View rootView, Activity mainActivity) {
            super(rootView);
            // Fills the @BindView fields below. It must finish before setData runs.
            ButterKnife.bind(this, rootView);
            mainActivity.getWindowManager();
        }

        /**
         * For price 2.5 and count 4, the book amount shown is the yuan sign plus
         * formatMoney(10.0).
         */
        public void setData(final int ps) {
            final OrderMaterialsBean bean = list.get(ps);
            materialsName_TV.setText(bean.getMaterialName());
            materialsUnit_TV.setText(bean.getMaterialUnit());
            materialsUnitPrice_TV.setText("¥ " + StringUtil.formatMoney(bean.getPrice()));
            materialsBookNum_TV.setText(StringUtil.formatMoney(bean.getCount() + ""));
            materialsBookPrice_TV.setText("¥ " + StringUtil.formatMoney(bean.getPrice() * bean.getCount()));
            // Each optional section sets its visibility in both branches. Holders are reused, so a
            // missing branch would leave a previous row's section showing.
            if (!TextUtils.isEmpty(bean.getRemark())) {
                materialsRemark_LL.setVisibility(View.VISIBLE);
                materialsRemark_TV.setText(bean.getRemark());
            } else {
                materialsRemark_LL.setVisibility(View.GONE);
            }
            // The supply count is a string parsed as a double. A non-empty value that is not a
            // number throws NumberFormatException here. For price 2.5 and supply "3", the amount
            // shown is formatMoney(7.5).
            if (!TextUtils.isEmpty(bean.getSupplyCount())) {
                materialsDelivery_LL.setVisibility(View.VISIBLE);
                deliveryNum_TV.setText(StringUtil.formatMoney(bean.getSupplyCount()));
                deliveryPrice_TV.setText("¥ " + StringUtil.formatMoney(bean.getPrice() * Double.parseDouble(bean.getSupplyCount())));
            } else {
                materialsDelivery_LL.setVisibility(View.GONE);
            }
            // The same rule as the delivered section, applied to the received quantity.
            if (!TextUtils.isEmpty(bean.getReceiveCount())) {
                materialsReceive_LL.setVisibility(View.VISIBLE);
                receiveNum_TV.setText(StringUtil.formatMoney(bean.getReceiveCount()));
                receivePrice_TV.setText("¥ " + StringUtil.formatMoney(bean.getPrice() * Double.parseDouble(bean.getReceiveCount())));
            } else {
                materialsReceive_LL.setVisibility(View.GONE);
            }

            // The text is the order count followed directly by the unit. For example, count 2 and
            // unit "box" show "2box".
            if (!TextUtils.isEmpty(bean.getCountingUnit())) {
                countingUnit_LL.setVisibility(View.VISIBLE);
                countingUnit_TV.setText((bean.getCountingUnitOrderCount()) + (bean.getCountingUnit() != null ? bean.getCountingUnit() : ""));
            } else {
                countingUnit_LL.setVisibility(View.GONE);
            }
        }
    }
}
