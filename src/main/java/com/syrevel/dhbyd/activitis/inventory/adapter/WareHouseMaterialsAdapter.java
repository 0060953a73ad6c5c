/*
 * Lists warehouse cart materials as rows where the user sets each one's quantity, unit price and
 * total amount. setList stores the list and redraws it. Each HomeMenuHolder takes its material
 * from that list but reads and writes counts through the WareHouseCartList singleton, keyed by
 * material id. Minus, plus and the count dialog change the singleton's count. A price edit
 * recomputes amount = price × count, and an amount edit recomputes price = amount ÷ count; both
 * are written back onto the cart entry's MaterialsBean. The field num holds the state of the open
 * count dialog.
 */
package com.syrevel.dhbyd.activitis.inventory.adapter;

import android.app.Activity;
import android.content.DialogInterface;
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
import com.syrevel.dhbyd.activitis.material.purchase.model.MaterialsBean;
import com.syrevel.dhbyd.data.MaterialsCountItem;
import com.syrevel.dhbyd.data.WareHouseCartList;
import com.syrevel.dhbyd.utils.Arith;
import com.syrevel.dhbyd.utils.LogUtil;
import com.syrevel.dhbyd.utils.NumberUtils;
import com.syrevel.dhbyd.utils.StringUtil;
import com.syrevel.dhbyd.widget.CenterAlterDialog;
import com.syrevel.dhbyd.widget.TextEditTextView;

import java.util.Objects;

/**
 * 仓库  新增物料
 *
 */
public class WareHouseMaterialsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Activity used to inflate rows and the count dialog and to create the dialog.
     */
    Activity mAc;
    /**
     * Quantity being edited in the count dialog, shared by that dialog's minus, plus and confirm
     * handlers.
     */
    float num = 0f;
    /**
     * Null until setList is called; rows read their material from here by position.
     */
    WareHouseCartList list;

    public WareHouseMaterialsAdapter(Activity context) {
        this.mAc = context;
    }

    /**
     * Replaces the data and redraws every row, since any number of items may have changed.
     */
    public void setList(WareHouseCartList list) {
        this.list = list;
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mAc).inflate(R.layout.item_ware_house_add_material, parent, false);
        return new HomeMenuHolder(view, mAc);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        ((HomeMenuHolder) holder).setData(position);
    }


    @Override
    public int getItemCount() {
        // With no list set yet, the adapter shows no rows.
        return list != null ? list.size() : 0;
    }

    /**
     * Row holder. count, priceSale and cost are reset and reloaded from the cart on every setData
     * because recycled holders keep values from earlier rows.
     */
    class HomeMenuHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_purchase_material_name_tv)
        TextView materialName_TV;
        @BindView(R.id.item_purchase_specification_tv)
        TextView specification_TV;
        @BindView(R.id.item_purchase_price_last_tv)
        TextView priceLast_TV;
        @BindView(R.id.item_purchase_material_minus_tv)
        TextView materialMinus_TV;
        @BindView(R.id.item_purchase_material_num_tv)
        TextView materialNum_TV;
        @BindView(R.id.item_purchase_material_plus_tv)
        TextView materialPlus_TV;
        @BindView(R.id.item_purchase_price_sale_tv)
        TextEditTextView priceSale_TV;
        @BindView(R.id.item_purchase_amount_tv)
        TextEditTextView amount_TV;

        /**
         * Snapshot of the cart entry's quantity, unit price and total for the bound material;
         * click and edit handlers refresh count from the cart before using it.
         */
        float count;
        float priceSale;
        float cost;
        private boolean flag = false;

        public HomeMenuHolder(View view, Activity context) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Fills the row for the given position and installs all its listeners; the lambdas capture
         * position and the material as they were at bind time.
         */
        public void setData(final int position) {
            final MaterialsBean materialsBean = list.getItem(position).getGoodsItem();
            // Both editable fields are tagged with the material id. Their handlers compare the tag
            // with the captured material, so a recycled view now showing another material is not
            // written to the wrong entry.
            priceSale_TV.setTag(materialsBean.getMaterialId());
            amount_TV.setTag(materialsBean.getMaterialId());
            materialName_TV.setText(materialsBean.getMaterialName());

            if (!TextUtils.isEmpty(materialsBean.getSpecification())) {
                // With a specification, the text reads "规格：unit(spec)"; for example unit "kg" and
                // specification "25" give "规格：kg(25)".
                specification_TV.setText("规格：" + materialsBean.getUnit() + "(" + materialsBean.getSpecification() + ")");
            } else {
                specification_TV.setText("规格：" + materialsBean.getUnit());
            }
            priceLast_TV.setText("参考价：" + StringUtil.formatMoney(materialsBean.getPriceSaleLastEntry()) + "元/" + materialsBean.getUnit());

            // Reset so a material not yet in the cart shows zeros instead of the previous row's
            // values.
            count = 0;
            priceSale = 0;
            cost = 0;
            WareHouseCartList.getInstance().getShoppingCartListArray();
            // Cart entry for this material id; null when the material is not in the cart.
            MaterialsCountItem goodsAndCountItem = WareHouseCartList.getInstance().getShoppingCartListArray().get(materialsBean.getMaterialId());
            if (goodsAndCountItem != null) {
                count = goodsAndCountItem.getCount();
                priceSale = goodsAndCountItem.getGoodsItem().getPriceSale();
                cost = goodsAndCountItem.getGoodsItem().getCost();
            }


            // Float concatenation always prints a decimal point, so a count of 3 shows as "3.0".
            materialNum_TV.setText(count + "");
            // At a count of 1 or less the item is removed from the cart, and rows from this
            // position onward are redrawn because later rows shift. Otherwise the count drops by
            // one and is re-read. If the price field holds a positive number, amount = price × new
            // count; price 2.5 with count 3 gives 7.5.
            materialMinus_TV.setOnClickListener((v) -> {
                if (count <= 1) {
                    notifyItemRangeChanged(position, getItemCount());
                    WareHouseCartList.getInstance().deleteOne(materialsBean);
                } else {
                    WareHouseCartList.getInstance().subOne(materialsBean);
                    notifyItemChanged(position);
                    MaterialsCountItem materialsCountItem = WareHouseCartList.getInstance().getShoppingCartListArray().get(materialsBean.getMaterialId());
                    count = materialsCountItem.getCount();
                    if (!TextUtils.isEmpty(priceSale_TV.getText().toString()) && Float.parseFloat(priceSale_TV.getText().toString()) > 0) {
                        Float amount = Float.parseFloat(priceSale_TV.getText().toString()) * count;
                        amount_TV.setText(StringUtil.formatMoney(amount));
                        if (materialsCountItem != null) {
                            materialsCountItem.getGoodsItem().setPriceSale(Float.parseFloat(priceSale_TV.getText().toString()));
                            materialsCountItem.getGoodsItem().setCost(amount);
                        }
                    }
                }
            });

            // Adds one to the cart and re-reads the count. With a positive price the amount is
            // refreshed and stored; price 4 at new count 2 stores cost 8.
            materialPlus_TV.setOnClickListener((v) -> {
                LogUtil.e("wozoule", "1");
                WareHouseCartList.getInstance().addOne(materialsBean);
                notifyItemChanged(position);
                MaterialsCountItem materialsCountItem = WareHouseCartList.getInstance().getShoppingCartListArray().get(materialsBean.getMaterialId());
                count = materialsCountItem.getCount();
                if (!TextUtils.isEmpty(priceSale_TV.getText().toString()) && Float.parseFloat(priceSale_TV.getText().toString()) > 0) {
                    Float amount = Float.parseFloat(priceSale_TV.getText().toString()) * count;
                    amount_TV.setText(StringUtil.formatMoney(amount));
                    materialsCountItem.getGoodsItem().setPriceSale(Float.parseFloat(priceSale_TV.getText().toString()));
                    materialsCountItem.getGoodsItem().setCost(amount);
                }

            });
            // Tapping the quantity opens the manual entry dialog, seeded with the current count.
            materialNum_TV.setOnClickListener((v) -> {
                showAlterDialog(materialsBean, count, position);

            });
            // Effectively final copy for the anonymous listeners. It is the entry found at bind
            // time, so when the material was not yet in the cart it stays null, and price or
            // amount edits are then not stored.
            MaterialsCountItem finalGoodsAndCountItem = goodsAndCountItem;

            // The price shown comes from the cart entry, or 0.0 if there is none.
            priceSale_TV.setText(priceSale + "");
            priceSale_TV.setSelectAllOnFocus(true);


            // On focus loss, a positive price whose tag matches this material recomputes amount
            // with the cart's current count (0 if the entry is gone) and stores both on the bound
            // entry.
            priceSale_TV.setOnFocusChangeListener(new View.OnFocusChangeListener() {

                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (!hasFocus) {
                        //失去焦点处理类写在这里
                        //失去焦点的的处理
                        if (!TextUtils.isEmpty(priceSale_TV.getText().toString())) {
                            if (Float.parseFloat(priceSale_TV.getText().toString()) > 0 && priceSale_TV.getTag().equals(materialsBean.getMaterialId()) && Double.parseDouble(priceSale_TV.getText().toString()) > 0) {
                                MaterialsCountItem cartItem = WareHouseCartList.getInstance().getShoppingCartListArray().get(materialsBean.getMaterialId());
                                count = cartItem != null ? cartItem.getCount() : 0;
                                Float amount = Float.parseFloat(priceSale_TV.getText().toString()) * count;
                                amount_TV.setText(StringUtil.formatMoney(amount));
                                if (finalGoodsAndCountItem != null) {
                                    finalGoodsAndCountItem.getGoodsItem().setPriceSale(Float.parseFloat(priceSale_TV.getText().toString()));
                                    finalGoodsAndCountItem.getGoodsItem().setCost(amount);
                                }
                            }

                        }

                    }
                }
            });
            // The Done action runs the same commit as focus loss and returns false, so default
            // Done handling still runs. Every other action returns true and is consumed.
            priceSale_TV.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                    switch (i) {
                        case EditorInfo.IME_ACTION_DONE:
                            if (!TextUtils.isEmpty(priceSale_TV.getText().toString())) {

                                if (Float.parseFloat(priceSale_TV.getText().toString()) > 0 && priceSale_TV.getTag().equals(materialsBean.getMaterialId()) && Double.parseDouble(priceSale_TV.getText().toString()) > 0) {

                                    MaterialsCountItem cartItem = WareHouseCartList.getInstance().getShoppingCartListArray().get(materialsBean.getMaterialId());
                                    count = cartItem != null ? cartItem.getCount() : 0;

                                    Float amount = Float.parseFloat(priceSale_TV.getText().toString()) * count;
                                    amount_TV.setText(StringUtil.formatMoney(amount));
                                    if (finalGoodsAndCountItem != null) {
                                        finalGoodsAndCountItem.getGoodsItem().setPriceSale(Float.parseFloat(priceSale_TV.getText().toString()));
                                        finalGoodsAndCountItem.getGoodsItem().setCost(amount);
                                    }
                                }


                            }
                            break;
                        default:
                            return true;
                    }

                    return false;
                }
            });
            // When the keyboard hides, clearing focus fires the focus listener above, which
            // commits the typed price.
            priceSale_TV.setOnKeyBoardHideListener(new TextEditTextView.OnKeyBoardHideListener() {
                @Override
                public void onKeyHide(int keyCode, KeyEvent event) {
                    priceSale_TV.setVisibility(View.VISIBLE);
                    priceSale_TV.clearFocus();

                }
            });


            // Initial total from the cart entry's cost, 0.0 when absent.
            amount_TV.setText(cost + "");
            amount_TV.setSelectAllOnFocus(true);
            // The reverse of the price handler. On focus loss a positive amount gives price =
            // amount ÷ count via Arith.div; amount 10 with count 4 gives 2.5. With a count of 0
            // the price field is left alone and 0 is stored as the price. Unlike the price
            // handlers, this one also makes the cart recalculate its total.
            amount_TV.setOnFocusChangeListener(new View.OnFocusChangeListener() {

                @Override
                public void onFocusChange(View v, boolean hasFocus) {


                    if (!hasFocus) {
                        //失去焦点处理类写在这里
                        amount_TV.clearFocus();

                        //失去焦点的的处理 以下
                        if (!TextUtils.isEmpty(amount_TV.getText().toString())) {
                            if (Float.parseFloat(amount_TV.getText().toString()) > 0 && amount_TV.getTag().equals(materialsBean.getMaterialId())) {
                                MaterialsCountItem cartItem = WareHouseCartList.getInstance().getShoppingCartListArray().get(materialsBean.getMaterialId());
                                count = cartItem != null ? cartItem.getCount() : 0;
                                Float priceSale = 0f;
                                if (count > 0) {
                                    priceSale = Float.parseFloat(Arith.div(Float.parseFloat(amount_TV.getText().toString()), count));
                                    priceSale_TV.setText(priceSale + "");
                                }
                                if (finalGoodsAndCountItem != null) {
                                    finalGoodsAndCountItem.getGoodsItem().setPriceSale(priceSale);
                                    finalGoodsAndCountItem.getGoodsItem().setCost(Float.parseFloat(amount_TV.getText().toString()));
                                }
                                WareHouseCartList.getInstance().evaluateTotalPrice();
                            }
                        }
                    }

                }
            });

            // Done on the amount field repeats the focus-loss commit; the return values follow the
            // same rule as the price field.
            amount_TV.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                    switch (i) {
                        case EditorInfo.IME_ACTION_DONE:
                            if (!TextUtils.isEmpty(amount_TV.getText().toString())) {
                                if (Float.parseFloat(amount_TV.getText().toString()) > 0 && amount_TV.getTag().equals(materialsBean.getMaterialId())) {
                                    MaterialsCountItem cartItem = WareHouseCartList.getInstance().getShoppingCartListArray().get(materialsBean.getMaterialId());
                                    count = cartItem != null ? cartItem.getCount() : 0;
                                    Float priceSale = 0f;
                                    if (count > 0) {
                                        priceSale = Float.parseFloat(Arith.div(Float.parseFloat(amount_TV.getText().toString()), count));
                                        priceSale_TV.setText(priceSale + "");
                                    }
                                    if (finalGoodsAndCountItem != null) {
                                        finalGoodsAndCountItem.getGoodsItem().setPriceSale(priceSale);
                                        finalGoodsAndCountItem.getGoodsItem().setCost(Float.parseFloat(amount_TV.getText().toString()));
                                    }
                                    WareHouseCartList.getInstance().evaluateTotalPrice();
                                }
                            }
                            break;
                        default:
                            return true;
                    }

                    return false;
                }
            });
            // Clearing focus on keyboard hide triggers the amount focus listener, so the typed
            // amount is committed.
            amount_TV.setOnKeyBoardHideListener(new TextEditTextView.OnKeyBoardHideListener() {
                @Override
                public void onKeyHide(int keyCode, KeyEvent event) {
                    amount_TV.setVisibility(View.VISIBLE);
                    amount_TV.clearFocus();

                }
            });

        }

    }

    /**
     * Shows a dialog for typing a quantity. num starts from the row's count; the minus and plus
     * buttons change only num and the text, and nothing reaches the cart until confirm.
     */
    private void showAlterDialog(MaterialsBean bean, float count, int position) {
        num = count;
        View alterDialogView = LayoutInflater.from(mAc).inflate(R.layout.dialog_edit_count, null);
        CenterAlterDialog dialog = new CenterAlterDialog(mAc, bean.getMaterialName(), alterDialogView);
        dialog.show();
        TextView dialog_title_tv = (TextView) alterDialogView.findViewById(R.id.dialog_title_tv);
        TextView dialog_cancel_tv = (TextView) alterDialogView.findViewById(R.id.dialog_cancel_tv);
        TextView dialog_confirm_tv = (TextView) alterDialogView.findViewById(R.id.dialog_confirm_tv);
        TextView dialog_minus_tv = (TextView) alterDialogView.findViewById(R.id.dialog_minus_tv);
        TextView dialog_plus_tv = (TextView) alterDialogView.findViewById(R.id.dialog_plus_tv);
        EditText dialog_num_tv = (EditText) alterDialogView.findViewById(R.id.dialog_num_tv);

        dialog_title_tv.setText(bean.getMaterialName());
        dialog_num_tv.setText(num + "");
        dialog_num_tv.setSelectAllOnFocus(true);

        // Cancel closes the dialog without touching the cart.
        dialog_cancel_tv.setOnClickListener((view) -> dialog.dismiss());
        // Empty input counts as 0. Unparseable input returns early and keeps the dialog open. For
        // a positive num, cost becomes price × num and price is then re-derived as cost ÷ num
        // (price 3, num 2 gives cost 6 and price 3) before the cart count is set. A num of 0 or
        // below leaves the cart unchanged but still redraws the row and closes the dialog.
        dialog_confirm_tv.setOnClickListener((view) -> {
            if (TextUtils.isEmpty(dialog_num_tv.getText().toString())) {
                num = 0;
            } else {
                try {
                    num = Float.parseFloat(dialog_num_tv.getText().toString());
                } catch (NumberFormatException e) {
                    return;
                }
            }
            if (num > 0) {
                if (!TextUtils.isEmpty(StringUtil.formatMoney(bean.getPriceSale()))) {
                    bean.setCost(Float.parseFloat(StringUtil.formatMoney(bean.getPriceSale())) * num);
                }
                if (!TextUtils.isEmpty(StringUtil.formatMoney(bean.getCost()))) {
                    bean.setPriceSale(Float.parseFloat(Arith.div(Float.parseFloat(StringUtil.formatMoney(bean.getCost())), num)));
                }
                WareHouseCartList.getInstance().setCount(bean, num);
            }
            notifyItemChanged(position);
            dialog.dismiss();
        });
        // Takes the typed value first (NumberUtils.readNum with num as fallback) and subtracts one
        // only when it is above 0; 0.5 therefore becomes -0.5, while 0 stays 0.
        dialog_minus_tv.setOnClickListener((view) -> {
            num = NumberUtils.readNum(dialog_num_tv, num);
            if (num <= 0) {
                return;
            }
            num -= 1;
            dialog_num_tv.setText(num + "");

        });
        // Also starts from the typed value, then adds one.
        dialog_plus_tv.setOnClickListener((view) -> {
            num = NumberUtils.readNum(dialog_num_tv, num);
            num += 1;
            dialog_num_tv.setText(num + "");
        });

        // On dismissal, FLAG_ALT_FOCUSABLE_IM is set on the dialog's window.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                Objects.requireNonNull(dialog.getWindow()).setFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM, WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            }
        });
    }

}
