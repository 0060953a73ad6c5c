/*
 * Lists stock materials in a RecyclerView, each row showing the name, the unit price, the
 * theoretical quantity and the surplus quantity. setList replaces the list and redraws it.
 * onBindViewHolder delegates to the holder's setData, which reads the bean at that position from
 * the adapter's list. The surplus text depends on whether the order unit and the stock unit are
 * the same.
 */
package com.syrevel.dhbyd.activitis.stock.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syrevel.dhbyd.R;
import com.syrevel.dhbyd.activitis.stock.model.StockMaterialsBean;
import com.syrevel.dhbyd.utils.StringUtil;

import java.util.List;

public class StockOrderMaterialsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Activity mAc;
    /**
     * Null until setList is called; getItemCount reports zero rows in that state.
     */
    List<StockMaterialsBean> list;

    public StockOrderMaterialsAdapter( Activity mAc) {
        this.mAc = mAc;
    }


    public void setList(List<StockMaterialsBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Rows use the item_stock_confirm layout, not attached to parent so RecyclerView can
        // attach them.
        View view = LayoutInflater.from(mAc).inflate(R.layout.item_stock_confirm, parent, false);
        return new HomeMenuHolder(view, mAc);

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((HomeMenuHolder) holder).setData(position);
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }


    /**
     * Inner class so setData can read the adapter's list; it is the only holder type, which makes
     * the cast in onBindViewHolder hold.
     */
    class HomeMenuHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_stock_materials_name_tv)
        TextView materialsName_TV;
        @BindView(R.id.item_stock_materials_unit_price_tv)
        TextView materialsUnitPrice_TV;
        @BindView(R.id.item_stock_materials_inventory_num_tv)
        TextView inventoryNum_TV;
        @BindView(R.id.item_stock_materials_stock_num_tv)
        TextView stockNum_TV;
        float count;// 数量


        public HomeMenuHolder(View itemView, Activity mAc) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mAc.getWindowManager();

        }

        public void setData(int position) {
            StockMaterialsBean bean = list.get(position);
            materialsName_TV.setText(bean.getMaterialName());
            // Builds the price as "¥", the formatted price, "/" and the unit, for example "¥" +
            // formatted value + "/kg".
            materialsUnitPrice_TV.setText("¥" + StringUtil.formatMoney(bean.getPrice()) + "/" + bean.getUnit());
            // Quantity and unit are joined with no space, so 12 and "kg" give "12kg".
            inventoryNum_TV.setText(bean.getTheoreticalQuantity() + bean.getUnit());
            stockNum_TV.setText(bean.getSurplusQuantity() + bean.getUnit());

            // getUnitOrder() must not be null, since equals is called on it. This branch replaces
            // the surplus text set just above. With matching units "box" and a quantity of 3 it
            // shows "3box". With "box" and "kg", quantities 3 and 2.5 show "3box 2.5kg".
            if (bean.getUnitOrder().equals(bean.getUnitStock())) {// 采购和库存单位一致
                stockNum_TV.setText(bean.getSurplusQuantityUnitOrder() + bean.getUnitStock());
            } else {
                stockNum_TV.setText(bean.getSurplusQuantityUnitOrder() + bean.getUnitOrder()
                        + " " + bean.getSurplusQuantityUnitStock() + bean.getUnitStock());
            }
        }
    }


}
