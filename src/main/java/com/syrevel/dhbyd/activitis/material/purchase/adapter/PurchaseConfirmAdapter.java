/*
 * Shows cart items as confirmation rows with image, name, unit price times count, subtotal and an
 * optional remark. setList stores the cart and refreshes; until then the list is null and
 * getItemCount reports zero. Each row takes its goods item by position from the stored list, but
 * its count from the singleton cart's map keyed by material id, using 0 when no entry exists.
 */
package com.syrevel.dhbyd.activitis.material.purchase.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syrevel.dhbyd.R;
import com.syrevel.dhbyd.activitis.material.purchase.model.MaterialsBean;
import com.syrevel.dhbyd.data.MaterialsCountItem;
import com.syrevel.dhbyd.data.ShoppingCartList;
import com.syrevel.dhbyd.utils.FxImageLoader;
import com.syrevel.dhbyd.utils.StringUtil;

public class PurchaseConfirmAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Activity mAc;

    ShoppingCartList list;

    public PurchaseConfirmAdapter(Activity mAc) {
        this.mAc = mAc;
    }

    public void setList(ShoppingCartList orderListData) {
        this.list = orderListData;
        notifyDataSetChanged();
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;

        view = LayoutInflater.from(mAc).inflate(R.layout.item_purchase_confirm, parent, false);
        return new HomeMenuHolder(view, mAc);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((HomeMenuHolder) holder).setData(position);
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size():0;
    }

    class HomeMenuHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.item_purchase_confirm_img_iv)
        ImageView materialsImg_IV;
        @BindView(R.id.item_purchase_confirm_name_tv)
        TextView materialsName_TV;
        @BindView(R.id.item_purchase_confirm_price_tv)
        TextView materialsPrice_TV;
        @BindView(R.id.item_purchase_confirm_remark_tv)
        TextView materialsRemark_TV;
        @BindView(R.id.item_purchase_confirm_countprice_tv)
        TextView materialsCountPrice_TV;

        /**
         * Reset on every bind, so a recycled holder never shows the previous row's count.
         */
        float count;

        public HomeMenuHolder(View itemView, Activity ac) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            ac.getWindowManager();
        }

        public void setData(int position) {
            MaterialsBean materialsBean = list.getItem(position).getGoodsItem();

            // Both branches set visibility, because a recycled row may have had its image hidden.
            if(TextUtils.isEmpty(materialsBean.getImageUrl())){
                materialsImg_IV.setVisibility(View.GONE);
            }else{
                FxImageLoader.displayCircleSquareImage(mAc, materialsBean.getImageUrl(), 5,  materialsImg_IV);
                materialsImg_IV.setVisibility(View.VISIBLE);
            }
            materialsName_TV.setText(materialsBean.getMaterialName());
            count = 0f;
            MaterialsCountItem item = ShoppingCartList.getInstance().getShoppingCartListArray().get(materialsBean.getMaterialId());
            if(item != null) {
                count = item.getCount();
            }
            // With amountSale 3.5 and count 2, the price line is "¥" plus formatMoney(3.5), " x
            // 2.0" and the unit, and the subtotal is formatMoney(7.0); the float count always
            // prints with a decimal part.
            materialsPrice_TV.setText("¥" + StringUtil.formatMoney(materialsBean.getAmountSale()) + " x " + count + materialsBean.getMaterialUnit());
            materialsCountPrice_TV.setText("小计：¥"+StringUtil.formatMoney(materialsBean.getAmountSale() * count));
            // The remark view is shown or hidden on every bind, so a recycled row does not keep an
            // old remark.
            if (!TextUtils.isEmpty(materialsBean.getRemark())){
                materialsRemark_TV.setVisibility(View.VISIBLE);
                materialsRemark_TV.setText("备注："+materialsBean.getRemark());
            }else {
                materialsRemark_TV.setVisibility(View.GONE);
            }
        }
    }
}
