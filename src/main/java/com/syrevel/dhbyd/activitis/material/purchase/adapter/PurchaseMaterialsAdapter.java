/*
 * Shows materials as rows with image, name, spec, unit price, one or two quantity steppers and a
 * remark, and keeps those rows in step with the ShoppingCartList singleton. setList replaces the
 * rows, and onBindViewHolder passes each position to HomeMenuHolder.setData. setData reads the
 * cart entry keyed by material id to get the counts and chosen unit, then wires the click
 * handlers. Count changes go to the cart, redraw every row with notifyDataSetChanged and post a
 * PurchaseMaterialsEvent carrying the item id. The quantity dialog keeps the number being edited
 * in adapter-level fields that every row shares.
 */
package com.syrevel.dhbyd.activitis.material.purchase.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syrevel.dhbyd.R;
import com.syrevel.dhbyd.activitis.material.purchase.event.PurchaseMaterialsEvent;
import com.syrevel.dhbyd.activitis.material.purchase.model.MaterialsBean;
import com.syrevel.dhbyd.data.MaterialsCountItem;
import com.syrevel.dhbyd.data.ShoppingCartList;
import com.syrevel.dhbyd.utils.FxImageLoader;
import com.syrevel.dhbyd.utils.GlobalUtils;
import com.syrevel.dhbyd.utils.NumberUtils;
import com.syrevel.dhbyd.utils.StringUtil;
import com.syrevel.dhbyd.widget.CenterAlterDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

public class PurchaseMaterialsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used as the inflation context, the image-loading context and the owner of both dialogs.
     */
    Activity mAc;

    public PurchaseMaterialsAdapter(Activity activity) {
        mAc = activity;
    }

    /**
     * Starts empty, so nothing is drawn before setList; setList stores the caller's list itself,
     * not a copy.
     */
    List<MaterialsBean> list = new ArrayList<>();
    public PurchaseSortAdapter sortChildAdapter = new PurchaseSortAdapter(mAc);

    public void setList(List<MaterialsBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView;
        // Passing parent with attachToRoot false gives the row the parent's layout params and
        // leaves attaching it to RecyclerView.
        itemView = LayoutInflater.from(mAc).inflate(R.layout.item_purchase_material, parent, false);
        return new HomeMenuHolder(itemView, mAc);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates HomeMenuHolder, with a
        // single view type.
        HomeMenuHolder homeMenuHolder = (HomeMenuHolder) holder;
        homeMenuHolder.setData(position);
    }

    @Override
    public int getItemCount() {
        // A null list, as from setList(null), counts as zero rows.
        return list != null ? list.size() : 0;
    }

    /**
     * Inner, not static, so a row reads the adapter's list and mAc, opens its dialogs and calls
     * notifyDataSetChanged for the whole list.
     */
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
        @BindView(R.id.item_purchase_material_remark_tv)
        TextView materialRemark_TV;
        @BindView(R.id.item_purchase_material_minus_tv2)
        TextView materialMinus_TV2;
        @BindView(R.id.item_purchase_material_num_tv2)
        TextView materialNum_TV2;
        @BindView(R.id.item_purchase_material_plus_tv2)
        TextView materialPlus_TV2;
        @BindView(R.id.rl_count2)
        RelativeLayout rlCount2;
        @BindView(R.id.item_count_unit)
        TextView itemCountUnit;
        @BindView(R.id.item_purchase_material_rl)
        RelativeLayout itemPurchaseRl;
        @BindView(R.id.item_purchase_material_shelf_state)
        TextView itemShelfState;
        @BindView(R.id.item_countingUnit_unit)
        TextView itemCountingUnit;
        /**
         * Reset on every bind and then filled from the cart entry; the quantity listeners hand
         * these bind-time values to showAlterDialog.
         */
        float count,count2;

        public HomeMenuHolder(View itemView, Activity activity) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Fills every view from scratch because holders are reused for other positions, then
         * attaches click listeners that capture this item and its cart entry as they were at bind
         * time.
         */
        public void setData(int position) {
            MaterialsBean item = list.get(position);
            // isUsually picks the unit: true shows materialUnit2 with amountSale2, and false shows
            // materialUnit with amountSale. If isUsually is true but materialUnit2 is empty, both
            // the unit label and the price are blanked.
            if(item.isUsually){
                if (!TextUtils.isEmpty(item.getMaterialUnit2())) {
                    itemCountUnit.setText(item.getMaterialUnit2());
                    materialPrice_TV.setText("单价：¥" + StringUtil.formatMoney(item.getAmountSale2()) + "/" + item.getMaterialUnit2());
                } else {
                    itemCountUnit.setText("");
                    materialPrice_TV.setText("");
                }
            }else {
                if (!TextUtils.isEmpty(item.getMaterialUnit())) {
                    itemCountUnit.setText(item.getMaterialUnit());
                } else {
                    itemCountUnit.setText("");
                }
                materialPrice_TV.setText("单价：¥" + StringUtil.formatMoney(item.getAmountSale()) + "/" + item.getMaterialUnit());
            }
            if (TextUtils.isEmpty(item.getImageUrl())) {
                materialsImg_IV.setVisibility(View.GONE);
            } else {
                FxImageLoader.displayCircleSquareImage(mAc, item.getImageUrl(), 5, materialsImg_IV);
                materialsImg_IV.setVisibility(View.VISIBLE);
            }

            // The same non-empty shelf mark later makes the unit, minus, plus and first-count taps
            // show a toast and do nothing else.
            if (!TextUtils.isEmpty(item.getShelfStateMark())) {
                itemShelfState.setVisibility(View.VISIBLE);
            } else {
                itemShelfState.setVisibility(View.GONE);
            }
            materialName_TV.setText(item.getMaterialName());
            if (!TextUtils.isEmpty(item.getMaterialSpecifications())) {
                materialNorm_TV.setVisibility(View.VISIBLE);
                materialNorm_TV.setText("规格：" + item.getMaterialSpecifications());
            } else {
                materialNorm_TV.setVisibility(View.GONE);
            }

            // The label color marks whether the row has a second unit, which is what lets a tap on
            // it switch units.
            if(TextUtils.isEmpty(item.getMaterialUnit2())){
                itemCountUnit.setTextColor(Color.parseColor("#999999"));
            }else {
                itemCountUnit.setTextColor(Color.parseColor("#0FC0FC"));
            }
            count=0;
            count2 = 0;
            // No cart entry for this material id leaves both counts at 0.
            MaterialsCountItem goodsAndCountItem = ShoppingCartList.getInstance().getShoppingCartListArray().get(item.getMaterialId());
            if (goodsAndCountItem != null){
                count = goodsAndCountItem.getCount();
                // A cart goods item flagged as modified can change the row's unit. If its unit
                // differs from the row's primary unit, the row's item is switched to the second
                // unit for good, because setUsually changes the list's own object. Otherwise the
                // primary unit price is shown.
                if(goodsAndCountItem.getGoodsItem().isModify()){
                    if(!goodsAndCountItem.getGoodsItem().getMaterialUnit().equals(item.getMaterialUnit())){
                        item.setUsually(true);//如果单品的unit和列表的unit不同 那么一定是usually
                        if(item.isUsually){
                            if (!TextUtils.isEmpty(item.getMaterialUnit2())) {
                                itemCountUnit.setText(item.getMaterialUnit2());
                                materialPrice_TV.setText("单价：¥" + StringUtil.formatMoney(item.getAmountSale2()) + "/" + item.getMaterialUnit2());
                            }
                        }
                    }else {
                        if(!item.isUsually){
                            if (!TextUtils.isEmpty(item.getMaterialUnit())) {
                                itemCountUnit.setText(item.getMaterialUnit());
                            }
                        }
                        materialPrice_TV.setText("单价：¥" + StringUtil.formatMoney(item.getAmountSale()) + "/" + item.getMaterialUnit());
                    }
                }
            }
            // Switches the row between its two units in place, without a redraw. When the row has
            // a cart entry, the entry's goods item is given the same unit, price and type, and
            // then the cart total is recomputed. When there is no second unit, nothing is
            // switched, but the total is still recomputed.
            itemCountUnit.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(item.getShelfStateMark())) {
                        itemCountUnit.setEnabled(true);
                        GlobalUtils.shortToast("补货中");
                        return;
                    } else {
                        if (!TextUtils.isEmpty(item.getMaterialUnit2())) {
                            item.isUsually = !item.isUsually;
                            if (item.isUsually) {
                                if (!TextUtils.isEmpty(item.getMaterialUnit2())) {
                                    itemCountUnit.setText(item.getMaterialUnit2());
                                    materialPrice_TV.setText("单价：¥" + StringUtil.formatMoney(item.getAmountSale2()) + "/" + item.getMaterialUnit2());
                                    // Type 2 goes with materialUnit2 and amountSale2, and type 1
                                    // goes with materialUnit and amountSale, matching the minus
                                    // and plus handlers.
                                    if(goodsAndCountItem != null) {
                                        goodsAndCountItem.getGoodsItem().setUsually(true);
                                        goodsAndCountItem.getGoodsItem().setType(2);
                                        goodsAndCountItem.getGoodsItem().setMaterialUnit2(item.getMaterialUnit2());
                                        goodsAndCountItem.getGoodsItem().setAmountSale2(item.getAmountSale2());
                                    }
                                }
                            } else {
                                if (!TextUtils.isEmpty(item.getMaterialUnit())) {
                                    itemCountUnit.setText(item.getMaterialUnit());
                                    if(goodsAndCountItem != null) {
                                        goodsAndCountItem.getGoodsItem().setUsually(false);
                                        goodsAndCountItem.getGoodsItem().setType(1);
                                        goodsAndCountItem.getGoodsItem().setMaterialUnit(item.getMaterialUnit());
                                        goodsAndCountItem.getGoodsItem().setAmountSale(item.getAmountSale());
                                    }
                                }
                                materialPrice_TV.setText("单价：¥" + StringUtil.formatMoney(item.getAmountSale()) + "/" + item.getMaterialUnit());
                            }
                        }
                    }
                    ShoppingCartList.getInstance().evaluateTotalPrice();
                }
            });
            if (TextUtils.isEmpty(item.getRemark())) {
                materialRemark_TV.setVisibility(View.GONE);
            } else {
                materialRemark_TV.setText("备注：" + item.getRemark());
                materialRemark_TV.setVisibility(View.VISIBLE);
            }

            // The count is a float, so 2 items show as "2.0".
            materialNum_TV.setText("" + count);

            // The type is set from the current unit mode before subOne so the cart change uses
            // that unit. Clearing the entry's modify flag stops the cart's unit from overriding
            // the row's own mode on later binds. The full redraw then rebuilds every row from the
            // cart.
            materialMinus_TV.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(item.getShelfStateMark())) {
                        materialMinus_TV.setEnabled(true);
                        GlobalUtils.shortToast("补货中");
                    } else {
                        if(item.isUsually){
                            item.setType(2);
                        }else {
                            item.setType(1);
                        }
                        if(goodsAndCountItem != null) {
                            goodsAndCountItem.getGoodsItem().setModify(false);
                        }
                        ShoppingCartList.getInstance().subOne(item);
                        notifyDataSetChanged();
                        EventBus.getDefault().post(new PurchaseMaterialsEvent(item.getId()));
                    }
                }
            });
            // Same steps as minus, with addOne.
            materialPlus_TV.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(item.getShelfStateMark())) {
                        materialPlus_TV.setEnabled(true);
                        GlobalUtils.shortToast("补货中");
                    } else {
                        if(item.isUsually){
                            item.setType(2);
                        }else {
                            item.setType(1);
                        }
                        if(goodsAndCountItem != null) {
                            goodsAndCountItem.getGoodsItem().setModify(false);
                        }
                        ShoppingCartList.getInstance().addOne(item);
                        notifyDataSetChanged();
                        EventBus.getDefault().post(new PurchaseMaterialsEvent(item.getId()));
                    }
                }
            });

            // Opens the dialog on the first count, type 1.
            materialNum_TV.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(item.getShelfStateMark())) {
                        materialNum_TV.setEnabled(true);
                        GlobalUtils.shortToast("补货中");
                    } else {
                        showAlterDialog(item,count,count2, 1);
                    }
                }
            });

            // The second stepper row is shown only when countingUnit is set. Its minus, plus and
            // count listeners call the cart's second-count methods directly.
            if (!TextUtils.isEmpty(item.countingUnit)) {
                rlCount2.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(item.countingUnit)) {
                    itemCountingUnit.setText(item.countingUnit);
                }
               // Without a cart entry the second count stays 0.
               if( goodsAndCountItem !=null){
                   count2 = goodsAndCountItem.getCount2();
               }
                materialNum_TV2.setText("" + count2);

                materialMinus_TV2.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ShoppingCartList.getInstance().subOne2(item);
                        notifyDataSetChanged();
                        EventBus.getDefault().post(new PurchaseMaterialsEvent(item.getId()));
                    }
                });
                materialPlus_TV2.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ShoppingCartList.getInstance().addOne2(item);
                        notifyDataSetChanged();
                        EventBus.getDefault().post(new PurchaseMaterialsEvent(item.getId()));
                    }
                });

                materialNum_TV2.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Type 2 makes the dialog edit count2 and keep count.
                        showAlterDialog(item,count,count2, 2);
                    }
                });
            } else {
                rlCount2.setVisibility(View.GONE);
            }

            // Tapping the row or its image opens the remark editor.
            itemPurchaseRl.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    showAddRemarkDialog(item);
                }
            });
            materialsImg_IV.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    showAddRemarkDialog(item);
                }
            });
        }
    }

    /**
     * Working value of the open quantity dialog. Inside showAlterDialog the parameters count and
     * count2 hide these fields, so this.count is the edited number, while count and count2 stay as
     * they were when the dialog opened.
     */
    float count;
    float count2;
    /**
     * type 1 seeds the working value from count, and any other type seeds it from count2. On
     * confirm only that slot changes.
     */
    private void showAlterDialog(MaterialsBean item,float count,float count2,int type) {
        if(type == 1){
            this.count=count;
        }else {
            this.count = count2;
        }
        View childView = LayoutInflater.from(mAc).inflate(R.layout.dialog_edit_count, null);
        CenterAlterDialog dialog = new CenterAlterDialog(mAc, item.getMaterialName(), childView);
        dialog.show();
        TextView titleTv = (TextView) childView.findViewById(R.id.dialog_title_tv);
        TextView cancelTv = (TextView) childView.findViewById(R.id.dialog_cancel_tv);
        TextView confirmTv = (TextView) childView.findViewById(R.id.dialog_confirm_tv);
        TextView minusTv = (TextView) childView.findViewById(R.id.dialog_minus_tv);
        TextView plusTv = (TextView) childView.findViewById(R.id.dialog_plus_tv);
        EditText countET = (EditText) childView.findViewById(R.id.dialog_num_tv);

        titleTv.setText(item.getMaterialName());
        // Float text such as "3.0". Select-all-on-focus lets typing replace it.
        countET.setText(""+this.count);
        countET.setSelectAllOnFocus(true);
        cancelTv.setOnClickListener(v -> {
            dialog.dismiss();
        });
        confirmTv.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(countET.getText().toString())) {
                // Empty input becomes 0. Non-numeric text (e.g. a lone ".") keeps the dialog
                // open and changes nothing.
                try {
                    this.count = Float.valueOf(countET.getText().toString());
                } catch (NumberFormatException e) {
                    return;
                }
            } else {
                this.count = 0;
            }
            // The edited value goes into its own slot and the other slot keeps its value from when
            // the dialog opened. Example: type 2 with count 3 and count2 1, entering 4, calls
            // setCount(item, 3, 4).
            if(type == 1){
                ShoppingCartList.getInstance().setCount(item, this.count,count2);
            }else {
                ShoppingCartList.getInstance().setCount(item, count,this.count);
            }
            // Redraw and event come before dismiss; a return on bad input skips all three.
            notifyDataSetChanged();
            EventBus.getDefault().post(new PurchaseMaterialsEvent(item.getId()));
            dialog.dismiss();

        });

        minusTv.setOnClickListener(v -> {
            // Reads the field through NumberUtils.readNum, with this.count as its second argument.
            // A value at or below the item's minimum drops to 0 and the method stops. Otherwise it
            // subtracts 1. Example: minimum 5, value 6 gives 5, and the next tap gives 0.
            this.count = NumberUtils.readNum(countET, this.count);
            if (this.count <= item.getMinCount()) {
                this.count = 0;
                countET.setText("" + this.count);
            }
            // Stops the count from going below 0.
            if (this.count <= 0){
                return;
            }
                this.count = this.count - 1;

            countET.setText("" + this.count);

        });
        plusTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Adds 1, then raises the value to the item's minimum if it is at or below it.
                // Example: minimum 5, value 0 gives 1 and then 5, and the next tap gives 6.
                PurchaseMaterialsAdapter.this.count = NumberUtils.readNum(countET, PurchaseMaterialsAdapter.this.count);
                PurchaseMaterialsAdapter.this.count += 1;
                if (PurchaseMaterialsAdapter.this.count <= item.getMinCount()) {
                    PurchaseMaterialsAdapter.this.count = item.getMinCount();
                }
                countET.setText("" + PurchaseMaterialsAdapter.this.count);
            }
        });
        dialog.setOnDismissListener(dialog1 -> {
            // Sets FLAG_ALT_FOCUSABLE_IM on the dialog's window as it closes; requireNonNull
            // throws if the dialog has no window.
            Objects.requireNonNull(dialog.getWindow()).setFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM,
                    WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        });
    }

    /**
     * Opens with any existing remark filled in, the caret at its end and focus in the field.
     */
    private void showAddRemarkDialog(MaterialsBean item) {
        View contentView = LayoutInflater.from(mAc).inflate(R.layout.dialog_add_remark, null);
        TextView goodsName = (TextView) contentView.findViewById(R.id.dialog_goods_name_tv);
        EditText goodsDesc = (EditText) contentView.findViewById(R.id.dialog_goods_desc_et);
        TextView confirm = (TextView) contentView.findViewById(R.id.tv_confirm);
        TextView cancle = (TextView) contentView.findViewById(R.id.tv_cancle);
        CenterAlterDialog dialog = new CenterAlterDialog(mAc, "", contentView);
        dialog.show();
        goodsName.setText(item.getMaterialName());
        if (!TextUtils.isEmpty(item.getRemark())) {
            goodsDesc.setText(item.getRemark());
            goodsDesc.setSelection(goodsDesc.getText().length());
        }
        goodsDesc.requestFocus();
        confirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The trimmed text is written to the list item and, when one exists, to the cart
                // entry's goods item, so later binds and the cart both see it. Blank input is
                // saved as an empty remark, which hides the remark line after the redraw.
                String desc = goodsDesc.getText().toString().trim();
                item.setRemark(desc);
                MaterialsCountItem materialsCountItem = ShoppingCartList.getInstance().getShoppingCartListArray().get(item.getMaterialId());
                if(materialsCountItem!=null){
                    materialsCountItem.getGoodsItem().setRemark(desc);
                }
                notifyDataSetChanged();
                dialog.dismiss();
            }
        });
        cancle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }
}
