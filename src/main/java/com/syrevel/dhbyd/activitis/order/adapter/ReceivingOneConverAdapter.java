/*
 * Lists editable conversion rows for OneReceiveBean.MaterialSubsBean items. Each row shows a
 * material name and two units, plus two EditText fields for the consumed and converted counts.
 * Edits are written back into the bound item as myCount1, myCount2 and a computed price myPrice2,
 * so getData hands back the same list with the user's input. setData detaches the holder's
 * previous watchers, restores the saved text, then attaches new watchers tied to the current item.
 * This keeps a recycled row from writing into the item it showed before.
 */
package com.syrevel.dhbyd.activitis.order.adapter;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syrevel.dhbyd.R;
import com.syrevel.dhbyd.activitis.order.model.OneReceiveBean;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import www.linwg.org.lib.LCardView;

public class ReceivingOneConverAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * setList replaces this list and the text watchers write into its items; getData returns it as
     * is.
     */
    List<OneReceiveBean.MaterialSubsBean> list = new ArrayList<OneReceiveBean.MaterialSubsBean>();
    Activity mAc;
    boolean isFirst;
    int type;
    double totalMoney;
    /**
     * Formats computed prices with two decimals, for example 10 as "10.00".
     */
    DecimalFormat df = new DecimalFormat("######0.00");

    public ReceivingOneConverAdapter(Activity mAc) {
        this.mAc = mAc;
    }

    /**
     * The list is kept by reference, so the edits made through the watchers land in the caller's
     * items.
     */
    public void setList(List<OneReceiveBean.MaterialSubsBean> list) {
        this.list = list;
        this.notifyDataSetChanged();
    }



    public void setType(int type) {
        this.type = type;
    }

    /**
     * The Double is unboxed on assignment, so a null argument throws NullPointerException.
     */
    public void setTotalMoney( Double totalMoney) {
        this.totalMoney = totalMoney;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mAc).inflate(R.layout.item_receiving_one_convert, parent, false);
        return new OrderListViewHolder(v, mAc);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((OrderListViewHolder) holder).setData(position);
    }

    /**
     * Returns the live list, including every count and price the watchers have stored.
     */
    public List<OneReceiveBean.MaterialSubsBean> getData() {
        return list;
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    /**
     * An inner class, so the watchers can reach the adapter's list and df.
     */
    class OrderListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_split_title)
        TextView tvSplitTitle;
        @BindView(R.id.tv_consume_count)
        TextView tvConsumeCount;
        @BindView(R.id.et_consume_count)
        EditText etConsumeCount;
        @BindView(R.id.tv_consume_unit)
        TextView tvConsumeUnit;
        @BindView(R.id.tv_consume_price)
        TextView tvConsumePrice;
        @BindView(R.id.tv_convert_goods)
        TextView tvConvertGoods;
        @BindView(R.id.tv_convert_count)
        TextView tvConvertCount;
        @BindView(R.id.et_convert_count)
        EditText etConvertCount;
        @BindView(R.id.tv_convert_unit)
        TextView tvConvertUnit;
        @BindView(R.id.l_cardview)
        LCardView lCardview;
        @BindView(R.id.item_order_content_ll)
        LinearLayout itemOrderContentLl;
        @BindView(R.id.item_inventory_menu_view_rl)
        RelativeLayout itemInventoryMenuViewRl;
        /**
         * Hold the currently attached watchers so the next setData on this holder can detach them
         * before loading another item.
         */
        TextWatcher consumeWatcher;
        TextWatcher convertWatcher;

        public OrderListViewHolder(@NonNull View itemView, Activity mAc) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mAc.getWindowManager();
        }

        public void setData(int position) {
            // The watchers created below capture this item, so each one writes only to the item
            // that was bound when it was created.
            OneReceiveBean.MaterialSubsBean item = list.get(position);
            tvConvertGoods.setText(item.getMaterialName());
            tvConsumeUnit.setText((item.getMyUnit()));
           tvConvertUnit.setText((item.getUnitOrder()));
            // Detaching first matters because setText would otherwise fire the old watchers, and
            // their posted runnables would copy the new item's text into the previous item.
            etConsumeCount.removeTextChangedListener(consumeWatcher);
            etConvertCount.removeTextChangedListener(convertWatcher);
            etConsumeCount.setText(item.getMyCount1());
            etConvertCount.setText(item.getMyCount2());
            // An empty or null stored price shows nothing; otherwise the stored two-decimal price
            // gets a yuan suffix.
            tvConsumePrice.setText(item.getMyPrice2() == null || item.getMyPrice2().isEmpty() ? "" : item.getMyPrice2() + "元");

            consumeWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(final Editable s) {
                    // The work is posted to run after the current edit completes, and s is read
                    // when the runnable runs, so it reflects the text at that moment.
                    etConsumeCount.post(new Runnable() {
                        @Override
                        public void run() {
                            if (s != null && !s.toString().isEmpty()) {
                                // A lone "." cannot be parsed as a number, so the field and the
                                // price are cleared. That setText fires this watcher again, and
                                // its next run takes the empty branch, which clears myPrice2 and
                                // myCount1.
                                if (etConsumeCount.getText().toString().length() == 1 && etConsumeCount.getText().toString().equals(".")) {
                                    tvConsumePrice.setText("");
                                    etConsumeCount.setText("");
                                    return;
                                }

                                // The price is the count times the item's unit price: with a count
                                // of "2.5" and myPrice "4", the row shows "10.00元" and stores
                                // "10.00" as myPrice2.
                                double d = Double.parseDouble(s.toString().trim());
                                tvConsumePrice.setText(df.format(d * Double.parseDouble(item.getMyPrice())) + "元");
                                item.setMyPrice2(df.format(d * Double.parseDouble(item.getMyPrice())));
                                item.setMyCount1(etConsumeCount.getText().toString().trim());
                            } else {
                              // The shown price, myPrice2 and myCount1 are all cleared.
                              tvConsumePrice.setText("");
                              item.setMyPrice2("");
                              item.setMyCount1("");
                            }
                        }
                    });
                }


            };
            etConsumeCount.addTextChangedListener(consumeWatcher);

            convertWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(final Editable s) {
                    etConvertCount.post(new Runnable() {
                        @Override
                        public void run() {
                           if (s != null && !s.toString().isEmpty()) {
                                // The same lone "." handling as for the consumed count, but
                                // myCount2 is cleared directly.
                                if (etConvertCount.getText().toString().length() == 1 && etConvertCount.getText().toString().equals(".")) {
                                    etConvertCount.setText("");
                                    item.setMyCount2("");
                                    return;
                                }
                                    // The converted count is only stored; no price is derived from
                                    // it.
                                    item.setMyCount2(etConvertCount.getText().toString().trim());
                            } else {
                                item.setMyCount2("");
                            }
                        }
                    });
                }


            };
            // Attached after setText, so restoring myCount2 above does not trigger a write-back.
            etConvertCount.addTextChangedListener(convertWatcher);
        }
    }


}
