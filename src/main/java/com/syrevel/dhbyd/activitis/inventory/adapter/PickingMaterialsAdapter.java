/*
 * Lists the materials of a picking cart in a RecyclerView and lets each row change its quantity.
 * setList supplies a PickingCartList and redraws. Each bound row reads its goods item from that
 * list but reads its quantity from the PickingCartList singleton's map, keyed by material id. The
 * row's plus and minus buttons change the singleton's count, redraw and post a
 * PurchaseMaterialsEvent on the default EventBus. Tapping the count opens a dialog that steps the
 * shared num field and writes it to the singleton on confirm.
 */
package com.syrevel.dhbyd.activitis.inventory.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

public class PickingMaterialsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Activity mAc;
    PickingCartList list;
    /**
     * Working quantity of the open quantity dialog. showAlterDialog resets it, and that dialog's
     * minus, plus and confirm handlers read and overwrite it.
     */
    float num = 0;

    public PickingMaterialsAdapter(Activity ac) {
        mAc = ac;
    }

    /**
     * Replaces the whole list and rebinds every row. A null list shows no rows, because
     * getItemCount then returns 0.
     */
    public void setList(PickingCartList list) {
        this.list = list;
        notifyDataSetChanged();

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row the RecyclerView's layout params
        // but leaves attaching to the RecyclerView.
        View view = LayoutInflater.from(mAc).inflate(R.layout.item_picking_add_material, parent, false);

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
     * Edits one material's quantity in a dialog, starting from num. Nothing reaches the cart until
     * confirm, which writes the value with setCount and redraws the row at position. Cancel leaves
     * the cart unchanged.
     */
    private void showAlterDialog(MaterialsBean bean, float num, int position) {
        this.num = num;
        View view = LayoutInflater.from(mAc).inflate(R.layout.dialog_edit_count, null);
        CenterAlterDialog dialog = new CenterAlterDialog(mAc, bean.getMaterialName(), view);
        dialog.show();
        TextView titleTv = view.findViewById(R.id.dialog_title_tv);
        TextView cancelTv = view.findViewById(R.id.dialog_cancel_tv);
        TextView confirmTv = view.findViewById(R.id.dialog_confirm_tv);
        TextView minusTv = view.findViewById(R.id.dialog_minus_tv);
        TextView plusTv = view.findViewById(R.id.dialog_plus_tv);
        EditText text = view.findViewById(R.id.dialog_num_tv);
        titleTv.setText(bean.getMaterialName());
        // Float concatenation shows a decimal point, so 3 appears as "3.0".
        text.setText(num + "");
        text.setSelectAllOnFocus(true);
        cancelTv.setOnClickListener(v -> {
            dialog.dismiss();
        });
        confirmTv.setOnClickListener(v -> {
            // An empty field confirms 0. Text that is not a number keeps the dialog open.
            if (!TextUtils.isEmpty(text.getText().toString())) {
                try {
                    this.num = Float.parseFloat(text.getText().toString());
                } catch (NumberFormatException e) {
                    return;
                }
            } else {
                this.num = 0;
            }
            // The confirmed value goes into the singleton cart, not into list. The row redraw then
            // reads it back through the cart map.
            PickingCartList.getInstance().setCount(bean, this.num);
            notifyItemChanged(position);
            dialog.dismiss();
        });
        minusTv.setOnClickListener(v -> {
            // Starts from whatever is typed in the field. At or below the material's minimum the
            // value drops straight to 0: with a minimum of 5, a field of 5 gives 0, while 7 gives
            // 6.
            this.num = NumberUtils.readNum(text, this.num);
            if (this.num <= bean.getMinCount()) {
                this.num = 0;
                text.setText(this.num + "");
                return;
            }

            // This is reached only when the value is above the minimum, so the check matters only
            // when the minimum is below 0. It stops stepping once the value is 0 or less.
            if (this.num <= 0) {
                return;
            }
            this.num -= 1;
            text.setText(this.num + "");


        });
        // Adds one to the typed value, then lifts the result to the minimum if it is still at or
        // below it. With a minimum of 5, a field of 2 gives 3 and then 5, while a field of 5 gives
        // 6.
        plusTv.setOnClickListener(v -> {
            this.num = NumberUtils.readNum(text, this.num);
            this.num += 1;

            if (this.num <= bean.getMinCount()) {
                this.num = bean.getMinCount();
            }

            text.setText(this.num + "");
        });
        // On each dismissal the dialog window gets FLAG_ALT_FOCUSABLE_IM, which changes how the
        // window interacts with the input method.
        dialog.setOnDismissListener(dialogInterface -> {
            Objects.requireNonNull(dialog.getWindow()).setFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM, WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        });
    }

    /**
     * Edits one material's remark in a dialog. The field is focused and, when a remark exists,
     * prefilled with the cursor at its end.
     */
    private void showAddRemarkDialog(MaterialsBean bean, int position) {
        View view = LayoutInflater.from(mAc).inflate(R.layout.dialog_add_remark, null);
        TextView nameTv = view.findViewById(R.id.dialog_goods_name_tv);
        EditText text = view.findViewById(R.id.dialog_goods_desc_et);
        TextView confirmTv = view.findViewById(R.id.tv_confirm);
        TextView cancelTv = view.findViewById(R.id.tv_cancle);
        CenterAlterDialog dialog = new CenterAlterDialog(mAc, "", view);
        dialog.show();
        nameTv.setText(bean.getMaterialName());
        if (!TextUtils.isEmpty(bean.getRemark())) {
            text.setText(bean.getRemark());
            text.setSelection(text.getText().length());
        }

        text.requestFocus();
        confirmTv.setOnClickListener(v -> {
            // The trimmed text is stored even when it is empty. An empty remark hides the remark
            // line on the next bind.
            String s = text.getText().toString().trim();
            bean.setRemark(s);
            // The cart entry under the material id, if any, gets the same remark through its
            // getGoodsItem.
            MaterialsCountItem item = PickingCartList.getInstance().getShoppingCartListArray().get(bean.getMaterialId());
            if (item != null) {
                item.getGoodsItem().setRemark(s);
            }

            notifyItemChanged(position);
            dialog.dismiss();
        });
        cancelTv.setOnClickListener(v -> {
            dialog.dismiss();
        });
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
        @BindView(R.id.item_purchase_material_remark_tv)
        TextView materialRemark_TV;
        @BindView(R.id.item_purchase_material_minus_tv)
        TextView materialMinus_TV;
        @BindView(R.id.item_purchase_material_num_tv)
        TextView materialNum_TV;
        @BindView(R.id.item_purchase_material_plus_tv)
        TextView materialPlus_TV;
        @BindView(R.id.order_use_count)
        TextView orderUseCount;
        @BindView(R.id.order_count)
        TextView orderCount;
        /**
         * Cart quantity of the bound material, or 0 when it is absent. Because it is a field, the
         * click handlers use the value from the latest bind.
         */
        float count;

        public HomeMenuHolder(View itemView, Activity activity) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Fills the row at position from list, then wires its buttons. The handlers keep the
         * position given here and use it for their redraws.
         */
        public void setData(int position) {

            MaterialsBean goodsItem = list.getItem(position).getGoodsItem();

            // The image is hidden when there is no URL; otherwise FxImageLoader loads it.
            if (TextUtils.isEmpty(goodsItem.getImageUrl())) {
                materialsImg_IV.setVisibility(View.GONE);
            } else {
                FxImageLoader.displayCircleSquareImage(mAc, goodsItem.getImageUrl(), 5, materialsImg_IV);
                materialsImg_IV.setVisibility(View.VISIBLE);
            }
            materialName_TV.setText(goodsItem.getMaterialName());
            // The specifications line, with its label prefix, is shown only when specifications is
            // non-empty.
            if (!TextUtils.isEmpty(goodsItem.specifications)) {
                materialNorm_TV.setVisibility(View.VISIBLE);
                materialNorm_TV.setText("规格：" + goodsItem.specifications);
            } else {
                materialNorm_TV.setVisibility(View.GONE);
            }
            // The price line is the sale price formatted by StringUtil.formatMoney, then "/" and
            // the unit.
            materialPrice_TV.setText("库存均价：¥" + StringUtil.formatMoney(goodsItem.priceSale) + "/" + goodsItem.unit);
            orderCount.setText("账面库存：" + goodsItem.getSurplusQuantity());
            if(!TextUtils.isEmpty(goodsItem.getAvailableQuantity()+"")){
                orderUseCount.setText("可用数量："+goodsItem.getAvailableQuantity());
            }
            // Reset before the lookup so that a recycled holder does not keep the previous row's
            // count.
            count = 0;
            MaterialsCountItem item = PickingCartList.getInstance().getShoppingCartListArray().get(goodsItem.getMaterialId());
            if (item != null) {
                count = item.getCount();
            }
            if(TextUtils.isEmpty(goodsItem.getRemark())){
                materialRemark_TV.setVisibility(View.GONE);
            }else{
                materialRemark_TV.setText("备注："+goodsItem.getRemark());
                materialRemark_TV.setVisibility(View.VISIBLE);
            }
            materialNum_TV.setText(count + "");
            materialMinus_TV.setOnClickListener(view -> {
                // At a count of 1 or less, the material is removed from the cart with deleteOne
                // rather than lowered to 0. Rows from position onward are marked changed before
                // the delete is made.
                if (count <= 1) {
                    notifyItemRangeChanged(position, getItemCount());
                    PickingCartList.getInstance().deleteOne(goodsItem);
                } else {
                    PickingCartList.getInstance().subOne(goodsItem);
                    notifyItemChanged(position);
                }

                // Posted after either branch, carrying the goods item's id. Plus posts the same
                // event.
                EventBus.getDefault().post(new PurchaseMaterialsEvent(goodsItem.getId()));
            });
            materialPlus_TV.setOnClickListener(view -> {
                PickingCartList.getInstance().addOne(goodsItem);
                notifyItemChanged(position);
                EventBus.getDefault().post(new PurchaseMaterialsEvent(goodsItem.getId()));
            });
            materialNum_TV.setOnClickListener(view -> {
                // The quantity dialog opens only when the book stock from getSurplusQuantity is
                // above 0; otherwise tapping the count does nothing.
                if(goodsItem.getSurplusQuantity()>0) {
                    showAlterDialog(goodsItem, count, position);
                }
            });
        }


    }
}
