/*
 * Lists materials that can be added to a picking cart and lets the user change each one's
 * quantity. A row's count is read on each bind from the shared PickingCartList singleton, keyed by
 * material id. The minus and plus buttons and the edit dialog write to that cart, then rebind the
 * row and post a PurchaseMaterialsEvent so listeners elsewhere can refresh. The cart, not the row,
 * holds each quantity, so rebinding a row always shows the stored value.
 */
package com.syrevel.dhbyd.activitis.inventory.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syrevel.dhbyd.R;
import com.syrevel.dhbyd.activitis.material.purchase.event.PurchaseMaterialsEvent;
import com.syrevel.dhbyd.activitis.material.purchase.model.MaterialsBean;
import com.syrevel.dhbyd.data.MaterialsCountItem;
import com.syrevel.dhbyd.data.PickingCartList;
import com.syrevel.dhbyd.utils.FxImageLoader;
import com.syrevel.dhbyd.utils.NumberUtils;
import com.syrevel.dhbyd.utils.StringUtil;
import com.syrevel.dhbyd.widget.CenterAlterDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

public class PickingAddMaterialsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Replaced wholesale by setList; getItemCount treats a null list as empty.
     */
    List<MaterialsBean> list = new ArrayList<>();
    Activity mAc;
    /**
     * Working quantity for the edit dialog that is open. Each showAlterDialog call overwrites it,
     * and that dialog's buttons read and change it.
     */
    float num = 0;
    public void setList(List<MaterialsBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }
    public PickingAddMaterialsAdapter(Activity ac) {
        this.mAc = ac;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mAc).inflate(R.layout.item_picking_add_material, parent, false);
        return new HomeMenuHolder(v, mAc);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ((HomeMenuHolder) holder).setData(position);
    }
    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    class HomeMenuHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_purchase_material_img_iv)
        ImageView materialsImg_IV;
        @BindView(R.id.item_purchase_material_name_tv)
        TextView materialName_TV;
        @BindView(R.id.item_purchase_material_norm_tv)
        TextView materialNorm_TV;
        @BindView(R.id.item_purchase_material_price_tv)
        TextView materialPrice_TV;
        @BindView(R.id.item_purchase_material_minus_tv)
        TextView materialMinus_TV;
        @BindView(R.id.item_purchase_material_num_tv)
        TextView materialNum_TV;
        @BindView(R.id.item_purchase_material_plus_tv)
        TextView materialPlus_TV;
        @BindView(R.id.order_count)
        TextView orderCount;
        @BindView(R.id.order_use_count)
        TextView orderUseCount;
        @BindView(R.id.item_purchase_material_remark_tv)
        TextView materialRemark_TV;

        /**
         * Cart quantity this row showed at its last bind; the number tap hands it to the dialog as
         * the starting value.
         */
        float count;

        public HomeMenuHolder(View itemView, Activity ac) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


        public void setData(final int i) {
            final MaterialsBean bean = list.get(i);
            // Rows with no image URL hide the image view instead of leaving a blank slot.
            if (TextUtils.isEmpty(bean.getImageUrl()))
                materialsImg_IV.setVisibility(View.GONE);
            else {
                FxImageLoader.displayCircleSquareImage(mAc, bean.getImageUrl(), 5, materialsImg_IV);
                materialsImg_IV.setVisibility(View.VISIBLE);
            }

            materialName_TV.setText(bean.getMaterialName());
            if (!TextUtils.isEmpty(bean.specifications)) {
                materialNorm_TV.setVisibility(View.VISIBLE);
                materialNorm_TV.setText("规格：" + bean.specifications);
            } else {
                materialNorm_TV.setVisibility(View.GONE);
            }

            materialPrice_TV.setText("库存均价：¥"+ StringUtil.formatMoney(bean.priceSale)+"/"+bean.unit);
            orderCount.setText("账面库存：" + bean.getSurplusQuantity());
            if (!TextUtils.isEmpty("" + bean.getAvailableQuantity())) {
                orderUseCount.setText("可用数量："+bean.getAvailableQuantity());
            }

            // Reset before the lookup so a recycled holder does not show the previous row's
            // quantity when this material is not in the cart.
            count = 0;
            MaterialsCountItem countItem = PickingCartList.getInstance().getShoppingCartListArray().get(bean.getMaterialId());
            if (countItem != null) {
                count = countItem.getCount();
            }

            if (TextUtils.isEmpty(bean.getRemark())) {
                materialRemark_TV.setVisibility(View.GONE);
            }else {
                materialRemark_TV.setText("备注：" +bean.getRemark() );
                materialRemark_TV.setVisibility(View.VISIBLE);
            }
            // count is a float, so the text shows a decimal, for example 3 becomes "3.0".
            materialNum_TV.setText(count + "");

            materialMinus_TV.setOnClickListener(view -> {
                //减少
                PickingCartList.getInstance().subOne(bean);
                // Rebinding the row makes it read the updated count back from the cart. The
                // position i is fixed when the row binds and is not read again when the tap
                // happens.
                notifyItemChanged(i);
                // The event carries bean.getId(), while the cart is keyed by getMaterialId().
                EventBus.getDefault().post(new PurchaseMaterialsEvent(bean.getId()));
            });

            materialPlus_TV.setOnClickListener(view -> {
                //添加
                PickingCartList.getInstance().addOne(bean);
                notifyItemChanged(i);
                EventBus.getDefault().post(new PurchaseMaterialsEvent(bean.getId()));

            });
            materialNum_TV.setOnClickListener(view -> {
                // The quantity dialog only opens for materials with book stock above zero.
                if (bean.getSurplusQuantity() >0)
                    showAlterDialog(bean, count, i);
            });
        }
    }

    private void showAlterDialog(MaterialsBean bean, float num, int position){
        this.num = num;
        View contentView = LayoutInflater.from(mAc).inflate(R.layout.dialog_edit_count, null) ;
        final CenterAlterDialog dialog = new CenterAlterDialog(mAc, bean.getMaterialName(), contentView);
        dialog.show();

        TextView title_TV = contentView.findViewById(R.id.dialog_title_tv);
        TextView cancel_TV = contentView.findViewById(R.id.dialog_cancel_tv);
        TextView confirm_TV = contentView.findViewById(R.id.dialog_confirm_tv);
        TextView minus_TV = contentView.findViewById(R.id.dialog_minus_tv);
        TextView plus_TV = contentView.findViewById(R.id.dialog_plus_tv);
        EditText num_TV = contentView.findViewById(R.id.dialog_num_tv);

        title_TV.setText(bean.getMaterialName());
        num_TV.setText(this.num + "");
        num_TV.setSelectAllOnFocus(true);
        cancel_TV.setOnClickListener(v -> {
            //取消
            dialog.dismiss();

        });
        // Empty input sets the quantity to 0. Text that fails to parse returns early, leaving the
        // dialog open and the cart unchanged.
        confirm_TV.setOnClickListener(v -> {
            //确定
            if (!TextUtils.isEmpty(num_TV.getText().toString())){
                try {
                    this.num = Float.parseFloat(num_TV.getText().toString());
                } catch (NumberFormatException e) {
                    return;
                }
            }else {
                this.num = 0;
            }
            // Writes the final quantity to the cart, then refreshes the row and notifies
            // listeners, the same order the stepper buttons use.
            PickingCartList.getInstance().setCount(bean, this.num);
            notifyItemChanged(position);
            EventBus.getDefault().post(new PurchaseMaterialsEvent(bean.getId()));
            dialog.dismiss();
        });
        minus_TV.setOnClickListener(v -> {
            //减少
            this.num = NumberUtils.readNum(num_TV, this.num);
            // At or below the minimum, the quantity drops straight to zero. For example, with
            // minimum 5, a value of 6 steps to 5, and a second tap jumps from 5 to 0.
            if (this.num <= bean.getMinCount()) {
                this.num = 0;
                num_TV.setText(this.num + "");
            }
            if (this.num <= 0) {
                return;
            }
            // Reached only for values above the minimum, so after the step the result is never
            // below the minimum.
            this.num -= 1;
            num_TV.setText(this.num + "");
        });
        plus_TV.setOnClickListener(v -> {
            //添加
            this.num = NumberUtils.readNum(num_TV, this.num);
            // The value rises by one, then is lifted to the minimum. For example, with minimum 5,
            // a value of 0 becomes 1 and then 5, while a value of 5 becomes 6.
            this.num += 1;
            if (this.num <= bean.getMinCount()) {
                this.num = bean.getMinCount();
            }
            num_TV.setText(this.num + "");
        });
        // On dismiss, sets FLAG_ALT_FOCUSABLE_IM on the dialog's window.
        dialog.setOnDismissListener(dialog1 -> {
            // 先得到dialog的窗口对象
            Window window = Objects.requireNonNull(dialog.getWindow());

            // 设置 window flag: FLAG_ALT_FOCUSABLE_IM
            window.setFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM,
                    WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        });
    }

    /**
     * Opens a dialog to edit a material's remark, prefilled with any existing remark.
     */
    private void showAddRemarkDialog(MaterialsBean bean, int pos) {
        final View contentView = LayoutInflater.from(mAc).inflate(R.layout.dialog_add_remark, null);


        TextView goodsNameTv = contentView.findViewById(R.id.dialog_goods_name_tv);
        final EditText remarkEt = contentView.findViewById(R.id.dialog_goods_desc_et);
        TextView tvConfirm = contentView.findViewById(R.id.tv_confirm);
        TextView tvCancel = contentView.findViewById(R.id.tv_cancle);

        final CenterAlterDialog dialog = new CenterAlterDialog(mAc, "", contentView);
        dialog.show();

        goodsNameTv.setText(bean.getMaterialName());
        if (!TextUtils.isEmpty(bean.getRemark())) {
            remarkEt.setText(bean.getRemark());
            // Places the cursor after the prefilled remark so typing continues from the end.
            remarkEt.setSelection(remarkEt.getText().length());
        }
        remarkEt.requestFocus();
        tvConfirm.setOnClickListener(v -> {
            // The remark is trimmed before saving. It is stored on the bean and also on the cart
            // entry's goods item when the material is already in the cart.
            String remark = remarkEt.getText().toString().trim();
            bean.setRemark(remark);
            MaterialsCountItem countItem = PickingCartList.getInstance().getShoppingCartListArray().get(bean.getMaterialId());
            if (countItem != null) {
                countItem.getGoodsItem().setRemark(remark);
            }
            notifyItemChanged(pos);
            dialog.dismiss();
        });
        tvCancel.setOnClickListener(v -> dialog.dismiss());
    }
}
