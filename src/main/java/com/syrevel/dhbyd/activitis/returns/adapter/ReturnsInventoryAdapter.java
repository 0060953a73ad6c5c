/*
 * Shows returnable materials as RecyclerView rows. setList stores a ReturnMaterialsList and
 * redraws. Each row inflates a layout whose text views are bound through ButterKnife, and setData
 * fills them from the item's goods bean. The return quantity is not taken from the list item; it
 * is read from the count map of the shared ReturnMaterialsList singleton, so that map must be
 * filled before rows are bound for quantities to show.
 */
package com.syrevel.dhbyd.activitis.returns.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syrevel.dhbyd.R;
import com.syrevel.dhbyd.activitis.returns.model.ReturnMaterialsBean;
import com.syrevel.dhbyd.data.ReturnMaterialsCountItem;
import com.syrevel.dhbyd.data.ReturnMaterialsList;

public class ReturnsInventoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Activity mAc;
    ReturnMaterialsList list;
    public ReturnsInventoryAdapter(Activity ac) {
        mAc = ac;
    }

    /**
     * Replaces the whole list and refreshes every row; passing null shows no rows, because
     * getItemCount then returns 0.
     */
    public void setList(ReturnMaterialsList list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing false uses the parent for layout params but leaves attaching the row to the
        // RecyclerView.
        View view = LayoutInflater.from(mAc).inflate(R.layout.item_returns_inventory, parent, false);
        return new HomeMenuHolder(view,mAc);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((HomeMenuHolder)holder).setData(position);
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }


    /**
     * Being an inner, non-static class lets setData read the adapter's list field directly.
     */
    class HomeMenuHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_returns_material_name_tv) TextView materialName_TV;
        @BindView(R.id.item_returns_material_unit_price_tv) TextView materialUnitPrice_TV;
        @BindView(R.id.item_returns_material_receipt_num_tv) TextView materialReceiptNum_TV;
        @BindView(R.id.item_returns_material_return_num_tv) TextView materialReturnNum_TV;
        @BindView(R.id.item_returns_material_order_no_tv) TextView materialOrderNo_TV;
        @BindView(R.id.item_returns_material_receipt_date_tv) TextView materialReceiptDate_TV;
        public HomeMenuHolder(View itemView, Activity ac) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            ac.getWindowManager();
        }

        /**
         * Holds the return quantity for the row being bound. It is reset on every bind, so a
         * recycled holder never keeps the previous row's value.
         */
        float count;
        public void setData(int position) {
            ReturnMaterialsBean returnMaterialsBean = list.getItem(position).getGoodsItem();
            count = 0;
            // The key is the delivery code followed directly by the material id, e.g. "D01" and
            // "12" give "D0112". When there is no entry, count stays 0.
            ReturnMaterialsCountItem countItem = ReturnMaterialsList.getInstance().getreturnMaterialsList().get(returnMaterialsBean.getOrderDeliveryCode() + returnMaterialsBean.getMaterialId());
            if (countItem != null){
                count = countItem.getCount();
            }
            // These three are blanked first because holders are reused. When the chosen unit is
            // empty, nothing below overwrites them.
            materialUnitPrice_TV.setText("");
            materialReceiptNum_TV.setText("");
            materialReturnNum_TV.setText("");
            // isUsually selects the second set of price, received-count and unit fields; otherwise
            // the first set is used. Count is a float, so a count of 3 prints as "3.0" followed by
            // the unit.
            if (returnMaterialsBean.isUsually){
                if (!TextUtils.isEmpty(returnMaterialsBean.getUnit2())){
                    materialUnitPrice_TV.setText(returnMaterialsBean.getPrice2() + "/" + returnMaterialsBean.getUnit2());
                    materialReceiptNum_TV.setText(returnMaterialsBean.getReceiveCount2() + returnMaterialsBean.getUnit2());
                    materialReturnNum_TV.setText(count + returnMaterialsBean.getUnit2());
                }
            }else {
                if (!TextUtils.isEmpty(returnMaterialsBean.getUnit())){
                    materialUnitPrice_TV.setText(returnMaterialsBean.getPrice() + "/" + returnMaterialsBean.getUnit());
                    materialReceiptNum_TV.setText(returnMaterialsBean.getReceiveCount() + returnMaterialsBean.getUnit());
                    materialReturnNum_TV.setText(count + returnMaterialsBean.getUnit());
                }
            }

            // Name, receipt time and order code are set whichever unit branch ran, including when
            // the unit was empty.
            materialName_TV.setText(returnMaterialsBean.getMaterialName());
            materialReceiptDate_TV.setText(returnMaterialsBean.getReceiveTime());
            materialOrderNo_TV.setText(returnMaterialsBean.getOrderDeliveryCode());
        }
    }
}
