/*
 * Lists order materials in a RecyclerView, one row each, showing the name, ordering unit, sent
 * count, received count and their difference. setList swaps in a new list and redraws every row.
 * onBindViewHolder hands the position to the holder, which reads the bean from the adapter's list.
 * The difference is colored by its sign, and the view gets its original background back when there
 * is no received count, so recycled rows do not keep an old color.
 */
package com.syrevel.dhbyd.activitis.order.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syrevel.dhbyd.R;
import com.syrevel.dhbyd.activitis.order.model.OrderMaterialsBean;
import com.syrevel.dhbyd.utils.StringUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class OrderReceiveDlgAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Replaced wholesale by setList; a null list shows zero rows.
     */
    List<OrderMaterialsBean> list = new ArrayList<>();
    Activity mAc;

    public OrderReceiveDlgAdapter(Activity mAc) {
        this.mAc = mAc;
    }

    public void setList(List<OrderMaterialsBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mAc).inflate(R.layout.item_order_receive_dlg, viewGroup, false);
        return new OrderRevDlgHolder(view, mAc);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        ((OrderRevDlgHolder) viewHolder).setData(i);
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    /**
     * Fields that are empty clear their view.
     */
    class OrderRevDlgHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.dialog_title_tv)
        TextView dialogTitleTv;
        @BindView(R.id.dialog_unit_tv)
        TextView dialogUnitTv;
        @BindView(R.id.dialog_diff_tv)
        TextView dialogDiffTv;
        @BindView(R.id.dialog_send_count_tv)
        TextView dialogSendCountTv;
        @BindView(R.id.dialog_receive_count_tv)
        TextView dialogReceiveCountTv;
        /**
         * Background of the difference view as inflated, saved once per holder so later binds can
         * restore it.
         */
        Drawable defaultDiffBg;


        public OrderRevDlgHolder(View itemView, Activity ac) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Captured before any bind changes the background, so it holds the layout's own
            // background.
            defaultDiffBg = dialogDiffTv.getBackground();

        }

        public void setData(final int position) {

            OrderMaterialsBean bean = list.get(position);
            if (!bean.getMaterialName().isEmpty()) {
                dialogTitleTv.setText(bean.getMaterialName());
            } else {
                dialogTitleTv.setText("");
            }
            if (!bean.getMaterialUnit().isEmpty()) {
                dialogUnitTv.setText("订货单位：" + bean.getMaterialUnit());
            } else {
                dialogUnitTv.setText("");
            }
            if (!bean.getOldEditCount().isEmpty()) {
                dialogSendCountTv.setText("发货数量：" + StringUtil.formatNumber(bean.getOldEditCount()));
            } else {
                dialogSendCountTv.setText("");
            }

            if (!bean.getEditCount().isEmpty()) {
                // The difference is received minus sent, both taken through formatNumber and
                // parsed as decimals. Sent 10 and received 8 show -2.0.
                double diff = new BigDecimal(StringUtil.formatNumber(bean.getEditCount())).subtract(new BigDecimal(StringUtil.formatNumber(bean.getOldEditCount()))).doubleValue();
                dialogDiffTv.setText("差异数量：" + diff);
                // Zero takes the diff_add color; only a negative difference, where less was
                // received than sent, uses diff_sub. With sent 10 and received 8, the difference
                // is -2.0, so diff_sub applies.
                if (diff < 0) {
                    dialogDiffTv.setBackgroundResource(R.color.diff_sub);
                } else {
                    dialogDiffTv.setBackgroundResource(R.color.diff_add);
                }

            } else {
                dialogDiffTv.setText("");
                // Needed because holders are recycled: without it, a row with no received count
                // would keep the color set for an earlier item.
                dialogDiffTv.setBackground(defaultDiffBg);
            }
            // Uses the same emptiness check as the difference block, so the received count and the
            // difference appear together or not at all.
            if (!bean.getEditCount().isEmpty()) {
                dialogReceiveCountTv.setText("收货数量：" + StringUtil.formatNumber(bean.getEditCount()));
            } else {
                dialogReceiveCountTv.setText("");
            }


        }
    }
}
