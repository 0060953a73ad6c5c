/*
 * Shows materials that can be added to a warehouse cart, one row per MaterialsBean, and keeps each
 * row in step with the shared WareHouseCartList singleton. Each bind reads the cart entry for the
 * row's material to show its count, unit price and amount. The minus and plus controls change the
 * count by one, and tapping the count opens an edit dialog. The price and amount fields recompute
 * each other from the current count when editing ends. Each change ends with evaluateTotalPrice on
 * the cart, a WareHouseMaterialsEvent posted on the default EventBus, or both.
 */
package com.syrevel.dhbyd.activitis.inventory.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syrevel.dhbyd.R;
import com.syrevel.dhbyd.activitis.inventory.event.WareHouseMaterialsEvent;
import com.syrevel.dhbyd.activitis.material.purchase.model.MaterialsBean;
import com.syrevel.dhbyd.data.MaterialsCountItem;
import com.syrevel.dhbyd.data.WareHouseCartList;
import com.syrevel.dhbyd.utils.Arith;
import com.syrevel.dhbyd.utils.NumberUtils;
import com.syrevel.dhbyd.utils.StringUtil;
import com.syrevel.dhbyd.widget.CenterAlterDialog;
import com.syrevel.dhbyd.widget.TextEditTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

public class WareHouseAddMaterialsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Rows being shown; setList may replace this with null, which getItemCount treats as empty.
     */
    List<MaterialsBean> list = new ArrayList<>();
    Activity mAc;
    /**
     * Count being edited in the dialog from showAlterDialog; there is one field for the whole
     * adapter, so it holds only the latest dialog's value.
     */
    float num = 0;
    public WareHouseAddMaterialsAdapter(Activity activity) {
        this.mAc = activity;
    }

    public void setList(List<MaterialsBean> list) {
        // The caller's list is kept by reference and every row is redrawn.
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent but not attached (false), because RecyclerView attaches rows
        // itself.
        View view = LayoutInflater.from(mAc).inflate(R.layout.item_ware_house_add_material, parent, false);
        return new HomeMenuHolder(view, mAc);
    }

    /**
     * onCreateViewHolder makes no other holder type, so this cast holds for every row.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((HomeMenuHolder) holder).setData(position);
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    /**
     * Inner (non-static) so its listeners can reach the adapter's list, notifyItemChanged and
     * showAlterDialog.
     */
    class HomeMenuHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_purchase_amount_tv)
        TextEditTextView amount_TV;
        @BindView(R.id.item_purchase_material_minus_tv)
        TextView materialMinus_TV;
        @BindView(R.id.item_purchase_material_name_tv)
        TextView materialName_TV;
        @BindView(R.id.item_purchase_material_num_tv)
        TextView materialNum_TV;
        @BindView(R.id.item_purchase_material_plus_tv)
        TextView materialPlus_TV;
        @BindView(R.id.item_purchase_price_last_tv)
        TextView priceLast_TV;
        @BindView(R.id.item_purchase_price_sale_tv)
        TextEditTextView priceSale_TV;
        @BindView(R.id.item_purchase_specification_tv)
        TextView specification_TV;
        /**
         * Values for the bound row, reset in setData; count is also updated by the minus and plus
         * clicks and read by the price, amount and dialog listeners.
         */
        float count, priceSale, cost;

        /**
         * The activity argument is not stored; the views are found through ButterKnife.bind.
         */
        public HomeMenuHolder(View view, Activity activity) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void setData(final int position) {
            final MaterialsBean item = list.get(position);
            // Both editable fields are tagged with the material id; their listeners write to the
            // cart only while the tag equals the captured item's id.
            priceSale_TV.setTag(item.getMaterialId());
            amount_TV.setTag(item.getMaterialId());

            materialName_TV.setText(item.getMaterialName());
            // With a specification, the label is followed by the unit and the spec, e.g. unit kg
            // and spec 25 give kg(25); without one, only the unit is shown.
            if (!TextUtils.isEmpty(item.getSpecification())) {
                specification_TV.setText("规格：" + (item.getUnit() + "(" + item.getSpecification() + ")"));
            } else {
                specification_TV.setText("规格：" + (item.getUnit()));
            }
            priceLast_TV.setText("参考价：" + StringUtil.formatMoney(item.getPriceSaleLastEntry()) + "元/" + item.getUnit());

            count = 0;
            priceSale = 0;
            cost = 0;
            // The cart entry for this material, or null if it is not yet in the cart, in which
            // case zeros are shown. The listeners keep this reference, so they look up an entry
            // created later from the cart again.
            final MaterialsCountItem goodsAndCountItem = WareHouseCartList.getInstance().getShoppingCartListArray().get(item.getMaterialId());
            if (goodsAndCountItem != null) {
                count = goodsAndCountItem.getCount();
                priceSale = goodsAndCountItem.getGoodsItem().getPriceSale();
                cost = goodsAndCountItem.getGoodsItem().getCost();
            }

            materialNum_TV.setText(count + "");
            // Removes one from the cart, rebinds this row, then reprices: with price 2.5 and a new
            // count of 3, the amount becomes 7.5 and is stored in the entry as its cost.
            materialMinus_TV.setOnClickListener(view -> {
                WareHouseCartList.getInstance().subOne(item);
                notifyItemChanged(position);
                MaterialsCountItem model = WareHouseCartList.getInstance().getShoppingCartListArray().get(item.getMaterialId());
                if (model != null) {
                    count = model.getCount();
                }

                // Repricing runs only for a non-empty, positive price; an empty field leaves the
                // stored cost unchanged.
                if (!TextUtils.isEmpty(priceSale_TV.getText().toString()) && Float.parseFloat(priceSale_TV.getText().toString()) > 0) {
                    Float a = Float.parseFloat(priceSale_TV.getText().toString()) * count;
                    amount_TV.setText(StringUtil.formatMoney(a.floatValue()));
                    if (model != null) {
                        model.getGoodsItem().setPriceSale(Float.parseFloat(priceSale_TV.getText().toString()));
                        model.getGoodsItem().setCost(a);
                    }
                }
                WareHouseCartList.getInstance().evaluateTotalPrice();
                EventBus.getDefault().post(new WareHouseMaterialsEvent(item.getId()));

            });

            // Adds one to the cart; the entry is then read without a null check, so this relies on
            // addOne leaving an entry for the material.
            materialPlus_TV.setOnClickListener(view -> {
                WareHouseCartList.getInstance().addOne(item);
                notifyItemChanged(position);

                count = WareHouseCartList.getInstance().getShoppingCartListArray().get(item.getMaterialId()).getCount();
                if (!TextUtils.isEmpty(priceSale_TV.getText().toString()) && Float.parseFloat(priceSale_TV.getText().toString()) > 0) {
                    Float a = Float.parseFloat(priceSale_TV.getText().toString()) * count;
                    amount_TV.setText(StringUtil.formatMoney(a.floatValue()));
                    // Writes to the entry captured at bind time when there was one, otherwise to
                    // the entry now in the cart.
                    if (goodsAndCountItem != null) {
                        goodsAndCountItem.getGoodsItem().setCost(a);
                        goodsAndCountItem.getGoodsItem().setPriceSale(Float.parseFloat(priceSale_TV.getText().toString()));
                    } else {
                        MaterialsCountItem model = WareHouseCartList.getInstance().getShoppingCartListArray().get(item.getMaterialId());
                        model.getGoodsItem().setPriceSale(Float.parseFloat(priceSale_TV.getText().toString()));
                        model.getGoodsItem().setCost(a);
                    }
                }
                WareHouseCartList.getInstance().evaluateTotalPrice();
                EventBus.getDefault().post(new WareHouseMaterialsEvent(item.getId()));
            });
            // Opens the count dialog with count as last set by bind or by a minus or plus click.
            materialNum_TV.setOnClickListener(view -> {
                showAlterDialog(item, count, position);
            });

            // Shows the stored unit price as a float string, so 2.5 shows as "2.5" and zero as
            // "0.0".
            priceSale_TV.setText(priceSale + "");
            priceSale_TV.setSelectAllOnFocus(true);
            priceSale_TV.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    // On losing focus, amount = price × count, e.g. 2.5 × 4 shows 10.0, written
                    // unformatted, unlike in the click handlers. The price and amount then go into
                    // the cart entry, which update(item) creates first when none was captured.
                    if (!hasFocus) {
                        priceSale_TV.clearFocus();
                        if (!TextUtils.isEmpty(priceSale_TV.getText().toString()) && Float.parseFloat(priceSale_TV.getText().toString()) > 0 && priceSale_TV.getTag().equals(item.getMaterialId())) {
                            Float a = Float.parseFloat(priceSale_TV.getText().toString()) * count;
                            amount_TV.setText(a + "");
                            if (goodsAndCountItem != null) {
                                goodsAndCountItem.getGoodsItem().setPriceSale(Float.parseFloat(priceSale_TV.getText().toString()));
                                goodsAndCountItem.getGoodsItem().setCost(a);
                            } else {
                                WareHouseCartList.getInstance().update(item);
                                MaterialsCountItem model = WareHouseCartList.getInstance().getShoppingCartListArray().get(item.getMaterialId());
                                model.getGoodsItem().setPriceSale(Float.parseFloat(priceSale_TV.getText().toString()));
                                model.getGoodsItem().setCost(a);
                            }
                            EventBus.getDefault().post(new WareHouseMaterialsEvent(item.getId()));
                            WareHouseCartList.getInstance().evaluateTotalPrice();

                        }

                    }
                }
            });
            priceSale_TV.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    // Done commits the same way as losing focus and returns false, so the default
                    // Done handling still runs; other actions return true and are consumed.
                    switch (actionId) {
                        case EditorInfo.IME_ACTION_DONE:
                            if (!TextUtils.isEmpty(priceSale_TV.getText().toString()) && Float.parseFloat(priceSale_TV.getText().toString()) > 0 && priceSale_TV.getTag().equals(item.getMaterialId())) {
                                Float a = Float.parseFloat(priceSale_TV.getText().toString()) * count;
                                amount_TV.setText(a + "");
                                if (goodsAndCountItem != null) {
                                    goodsAndCountItem.getGoodsItem().setPriceSale(Float.parseFloat(priceSale_TV.getText().toString()));
                                    goodsAndCountItem.getGoodsItem().setCost(a);
                                } else {
                                    WareHouseCartList.getInstance().update(item);
                                    MaterialsCountItem model = WareHouseCartList.getInstance().getShoppingCartListArray().get(item.getMaterialId());
                                    model.getGoodsItem().setPriceSale(Float.parseFloat(priceSale_TV.getText().toString()));
                                    model.getGoodsItem().setCost(a);
                                }
                                EventBus.getDefault().post(new WareHouseMaterialsEvent(item.getId()));
                                WareHouseCartList.getInstance().evaluateTotalPrice();
                            }
                            break;
                        default:
                            return true;
                    }
                    return false;
                }
            });

            // Keeping the field visible and clearing its focus when the keyboard hides fires the
            // focus listener with hasFocus false, which commits the typed price.
            priceSale_TV.setOnKeyBoardHideListener(new TextEditTextView.OnKeyBoardHideListener() {
                @Override
                public void onKeyHide(int keyCode, KeyEvent event) {
                    priceSale_TV.setVisibility(View.VISIBLE);
                    priceSale_TV.clearFocus();

                }
            });
            // The amount shows the stored cost.
            amount_TV.setText(cost + "");
            amount_TV.setSelectAllOnFocus(true);
            amount_TV.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (!hasFocus) {
                        amount_TV.clearFocus();
                        float price = 0;
                        // The reverse of the price field: price = amount ÷ count through
                        // Arith.div, whose result is parsed as a float, e.g. 10 over 4 gives 2.5.
                        // With a count of zero the price stays 0 and only the amount is stored as
                        // cost.
                        if (!TextUtils.isEmpty(amount_TV.getText().toString()) && Float.parseFloat(amount_TV.getText().toString()) > 0 && (amount_TV.getTag().equals(item.getMaterialId()))) {
                            if (count > 0) {
                                price = Float.parseFloat(Arith.div(Float.parseFloat(amount_TV.getText().toString()), count));
                                priceSale_TV.setText(price + "");
                            }


                            if (goodsAndCountItem != null) {
                                goodsAndCountItem.getGoodsItem().setPriceSale(price);
                                goodsAndCountItem.getGoodsItem().setCost(Float.parseFloat(amount_TV.getText().toString()));
                            } else {
                                WareHouseCartList.getInstance().update(item);
                                MaterialsCountItem model = WareHouseCartList.getInstance().getShoppingCartListArray().get(item.getMaterialId());
                                model.getGoodsItem().setPriceSale(price);
                                model.getGoodsItem().setCost(Float.parseFloat(amount_TV.getText().toString()));
                                // In this listener the event is posted only when a new cart entry
                                // was made; the total is recomputed either way.
                                EventBus.getDefault().post(new WareHouseMaterialsEvent(item.getId()));
                            }

                            WareHouseCartList.getInstance().evaluateTotalPrice();
                        }
                    }
                }
            });

            // As for the price field, hiding the keyboard clears focus and so commits the amount.
            amount_TV.setOnKeyBoardHideListener(new TextEditTextView.OnKeyBoardHideListener() {
                @Override
                public void onKeyHide(int keyCode, KeyEvent event) {
                    amount_TV.setVisibility(View.VISIBLE);
                    amount_TV.clearFocus();
                }
            });


            amount_TV.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    // Done on the amount field commits the same way as losing focus; the return
                    // values match the price field's handler.
                    switch (actionId) {
                        case EditorInfo.IME_ACTION_DONE:

                            float price = 0;
                            if (!TextUtils.isEmpty(amount_TV.getText().toString()) && Float.parseFloat(amount_TV.getText().toString()) > 0 && (amount_TV.getTag().equals(item.getMaterialId()))) {
                                if (count > 0) {
                                    price = Float.parseFloat(Arith.div(Float.parseFloat(amount_TV.getText().toString()), count));
                                    priceSale_TV.setText(price + "");
                                }
                                if (goodsAndCountItem != null) {
                                    goodsAndCountItem.getGoodsItem().setPriceSale(price);
                                    goodsAndCountItem.getGoodsItem().setCost(Float.parseFloat(amount_TV.getText().toString()));
                                } else {
                                    WareHouseCartList.getInstance().update(item);
                                    MaterialsCountItem model = WareHouseCartList.getInstance().getShoppingCartListArray().get(item.getMaterialId());
                                    model.getGoodsItem().setPriceSale(price);
                                    model.getGoodsItem().setCost(Float.parseFloat(amount_TV.getText().toString()));
                                    EventBus.getDefault().post(new WareHouseMaterialsEvent(item.getId()));
                                }

                                WareHouseCartList.getInstance().evaluateTotalPrice();
                            }

                            break;
                        default:
                            return true;
                    }
                    return false;
                }
            });

        }
    }

    /**
     * Lets the user type or step a count for one material and, on confirm, writes it to the cart
     * and refreshes the row at pos.
     */
    private void showAlterDialog(MaterialsBean model, float count, int pos) {
        // Seeds the shared num from the row's count; minus, plus and confirm all work on num.
        num = count;
        View view = LayoutInflater.from(mAc).inflate(R.layout.dialog_edit_count, null);
        CenterAlterDialog dialog = new CenterAlterDialog(mAc, model.getMaterialName(), view);
        dialog.show();
        TextView title = view.findViewById(R.id.dialog_title_tv);
        TextView cancel = view.findViewById(R.id.dialog_cancel_tv);
        TextView confirm = view.findViewById(R.id.dialog_confirm_tv);
        TextView minus = view.findViewById(R.id.dialog_minus_tv);
        TextView plus = view.findViewById(R.id.dialog_plus_tv);
        EditText tv = view.findViewById(R.id.dialog_num_tv);
        title.setText(model.getMaterialName());
        tv.setText(num + "");
        tv.setSelectAllOnFocus(true);
        cancel.setOnClickListener(view1 -> {
            dialog.dismiss();
        });
        // Confirm parses the field; text that cannot be parsed returns with the dialog still open
        // and nothing changed, and empty text counts as zero.
        confirm.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(tv.getText().toString())) {
                try {
                    num = Float.parseFloat(tv.getText().toString());
                } catch (NumberFormatException e) {
                    return;
                }
            } else {
                num = 0;
            }
            // A positive count first sets cost = priceSale × num from formatted values, then
            // priceSale = cost ÷ num from that new cost, and then sets the cart count. For
            // example, priceSale 2.5 and num 4 give cost 10 and priceSale 2.5. A zero count skips
            // the cart update but still refreshes the row and posts the event.
            if (num > 0) {

                if (!TextUtils.isEmpty(StringUtil.formatMoney(model.getPriceSale())))
                    model.setCost(Float.parseFloat(StringUtil.formatMoney(model.getPriceSale())) * num);


                if (!TextUtils.isEmpty(StringUtil.formatMoney(model.getCost())))
                    model.setPriceSale(Float.parseFloat(Arith.div(Float.parseFloat(StringUtil.formatMoney(model.getCost())), num)));
                WareHouseCartList.getInstance().setCount(model, num);
            }
            notifyItemChanged(pos);
            EventBus.getDefault().post(new WareHouseMaterialsEvent(model.getId()));
            dialog.dismiss();
        });

        minus.setOnClickListener(v -> {
            // Re-reads the field first, so a typed value is the base for the step; does nothing
            // once the value is zero or less.
            num = NumberUtils.readNum(tv, num);
            if (num <= 0) {
                return;
            }
            num = num - 1;
            tv.setText(num + "");


        });

        // Plus re-reads the field the same way and has no upper bound.
        plus.setOnClickListener(view12 -> {
            num = NumberUtils.readNum(tv, num);
            num = num + 1;
            tv.setText(num + "");
        });

        // On dismiss the dialog window gets FLAG_ALT_FOCUSABLE_IM; requireNonNull throws if the
        // dialog has no window.
        dialog.setOnDismissListener(dialog1 -> Objects.requireNonNull(dialog.getWindow()).setFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM, WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM));

    }

}
