/*
 * Shows the orders that contain one material. Each row has the order code, stall and region,
 * ordered count, an optional remark, a selection radio button, and two edit fields for a split
 * count and a split price. Edits flow one way into the row's OrderDetailsBean through text
 * watchers, and the radio button writes the bean's checked flag on click. setData detaches the
 * previous watchers before touching the fields and attaches new ones for the current bean, so text
 * from one recycled row never lands in another row's bean.
 */
package com.syrevel.dhbyd.activitis.material.split.adapter;

import android.app.Activity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syrevel.dhbyd.R;
import com.syrevel.dhbyd.activitis.material.split.model.SplitMaterialsBean;

import java.util.ArrayList;
import java.util.List;

public class SplitMaterialsChildAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    List<SplitMaterialsBean.OrderDetailsBean> list = new ArrayList<>();
    int type;
    Activity mAc;

    public SplitMaterialsChildAdapter(Activity activity) {
        this.mAc = activity;
    }

    public void setList(List<SplitMaterialsBean.OrderDetailsBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void setType(int type) {
        this.type = type;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mAc).inflate(R.layout.item_split_materials_child, parent, false);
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

        @BindView(R.id.item_split_order_no_tv)
        TextView orderNo_TV;
        @BindView(R.id.item_order_store_tv)
        TextView orderStore_TV;
        @BindView(R.id.item_order_norm_tv)
        TextView orderNorm_TV;
        @BindView(R.id.item_order_remark_tv)
        TextView orderRemark_TV;
        @BindView(R.id.item_select_rb)
        RadioButton selectRb;
        @BindView(R.id.item_split_num_ll)
        LinearLayout splitNumLL;
        @BindView(R.id.item_split_material_num_et)
        EditText materialNumET;
        @BindView(R.id.item_split_material_price_et)
        EditText materialPriceET;
        /**
         * The watchers attached most recently, kept so the next setData can remove exactly these
         * from the fields before adding new ones.
         */
        TextWatcher numWatcher;
        TextWatcher priceWatcher;
        /**
         * The bean this holder showed last; comparing it with the new item decides whether the
         * typed text must be cleared.
         */
        SplitMaterialsBean.OrderDetailsBean boundItem;

        public OrderListViewHolder(View itemView, Activity mAc) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mAc.getWindowManager();
        }

        public void setData(int position) {
            final SplitMaterialsBean.OrderDetailsBean item = list.get(position);

            if (type == 1) {
                selectRb.setVisibility(View.GONE);
                splitNumLL.setVisibility(View.VISIBLE);
            }
            orderNo_TV.setText("单号：" + item.getOrderCode());
            orderStore_TV.setText(item.getStallName() + "—" + item.getRegionName());
            orderNorm_TV.setText("订货：" + item.getOrderCount());
            if (!TextUtils.isEmpty(item.getRemark())) {
                orderRemark_TV.setVisibility(View.VISIBLE);
                orderRemark_TV.setText("单品备注：" + item.getRemark());
            } else {
                orderRemark_TV.setVisibility(View.GONE);
            }

            // Removing first matters: otherwise setText below would fire the old watchers and
            // write an empty string into the previous bean.
            materialNumET.removeTextChangedListener(numWatcher);
            materialPriceET.removeTextChangedListener(priceWatcher);
            // Example: a holder rebound to the same bean keeps the user's typed count and price,
            // while a holder rebound to a different bean has both fields emptied.
            if (boundItem != item) {
                materialNumET.setText("");
                materialPriceET.setText("");
            }
            boundItem = item;
            // The hints show the ordered count and the reference price only as placeholders;
            // neither value is written into the bean unless the user types it.
            materialNumET.setHint(item.getOrderCount() + "");
            materialNumET.addTextChangedListener(numWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence s, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Stores the trimmed text as the split count on every change, including an
                    // empty string when the field is cleared.
                    item.setSplitCount(editable.toString().trim());
                }
            });
            materialPriceET.setHint(item.getReferencePrice() + "");
            materialPriceET.addTextChangedListener(priceWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence s, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    item.setSplitPrice(editable.toString().trim());
                }
            });

            // setChecked runs before the click listener is replaced and does not fire
            // OnClickListener, so restoring the state never writes back into the bean.
            selectRb.setChecked(item.isChecked());
            selectRb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    item.setChecked(selectRb.isChecked());
                }
            });
        }
    }
}
