/*
 * Shows a read-only list of stock entries taken from a StockMaterialsList. setList stores the list
 * and redraws, and getItemCount reports the list's size, or zero while it is null. Each holder
 * reads the entry at its position, plus the count stored under that material's id in the list's
 * shopping-cart map. A row shows the name, the formatted unit price per stock unit, the
 * theoretical quantity, and the entered count in one or two units.
 */
package com.syrevel.dhbyd.activitis.stock.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syrevel.dhbyd.R;
import com.syrevel.dhbyd.activitis.stock.model.StockMaterialsBean;
import com.syrevel.dhbyd.data.StockMaterialsCountItem;
import com.syrevel.dhbyd.data.StockMaterialsList;
import com.syrevel.dhbyd.utils.StringUtil;

public class StockConfirmAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Activity mAc;
    StockMaterialsList list;

    public StockConfirmAdapter(Activity mAc) {
        this.mAc = mAc;
    }

    /**
     * Replaces the whole list and redraws every row; passing null leaves the view empty because
     * getItemCount then returns zero.
     */
    public void setList(StockMaterialsList  list) {
        this.list = list;
        notifyDataSetChanged();

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View viewContent = LayoutInflater.from(mAc).inflate(R.layout.item_stock_confirm, parent, false);
        return new HomeMenuHolder(viewContent,mAc);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ((HomeMenuHolder)holder).setData(position);
    }

    @Override
    public int getItemCount() {
        return list!=null?list.size():0;
    }


    /**
     * Its four text views are filled by ButterKnife.bind in the constructor, from the ids given in
     * the annotations.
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
        float count;


        public HomeMenuHolder(View itemView, Activity activity) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            activity.getWindowManager();
        }

        @SuppressLint("SetTextI18n")
        public void setData(int position) {
            // Reads the outer adapter's list, so setData only works while that list holds an entry
            // with a goods item at this position.
            StockMaterialsBean item=list.getItem(position).getGoodsItem();
            materialsName_TV.setText(item.getMaterialName());
            materialsUnitPrice_TV.setText("¥"+StringUtil.formatMoney(item.getPrice())+"/"+item.getUnitStock());
            inventoryNum_TV.setText(item.getTheoreticalQuantity() +item.getUnitStock());
            // countItem is used without a null check, so every material shown here needs an entry
            // in the cart map under its material id.
            StockMaterialsCountItem countItem=list.getShoppingCartListArray().get(item.getMaterialId());
            // With matching units one count is shown, e.g. count 3.0 and unit kg give "3.0kg".
            // Otherwise both are shown, e.g. 2.0 in box and 5.0 in kg give "2.0box 5.0kg".
            if((item.getUnitOrder()).equals(item.getUnitStock())){
                stockNum_TV.setText(countItem.getCount()+item.getUnitStock());
            }else {
                stockNum_TV.setText(countItem.getCount()+item.getUnitOrder()+" "+countItem.getCount2()+item.getUnitStock());
            }
        }
    }
}
