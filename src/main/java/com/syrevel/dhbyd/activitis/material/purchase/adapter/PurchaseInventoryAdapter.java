/*
 * Shows shopping-cart entries as rows for buying materials. Each row has a quantity stepper, an
 * optional second stepper in a counting unit, and dialogs for typing a quantity or a remark. The
 * list given to setList drives the row count and the items shown, while counts are read from and
 * written to ShoppingCartList.getInstance(). Every count change redraws all rows and posts a
 * sticky PurchaseMaterialsEvent with the material's id. The edit dialog keeps its working value in
 * the adapter field num, which all of its listeners share.
 */
package com.syrevel.dhbyd.activitis.material.purchase.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syrevel.dhbyd.R;
import com.syrevel.dhbyd.activitis.material.purchase.event.PurchaseMaterialsEvent;
import com.syrevel.dhbyd.activitis.material.purchase.model.MaterialsBean;
import com.syrevel.dhbyd.data.MaterialsCountItem;
import com.syrevel.dhbyd.data.ShoppingCartList;
import com.syrevel.dhbyd.utils.FxImageLoader;
import com.syrevel.dhbyd.utils.NumberUtils;
import com.syrevel.dhbyd.utils.StringUtil;
import com.syrevel.dhbyd.widget.CenterAlterDialog;

import org.greenrobot.eventbus.EventBus;

public class PurchaseInventoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    Activity mAc;
    /**
     * Null until setList is called. Until then getItemCount returns 0, so no row is bound and
     * setData never reads a null list.
     */
    ShoppingCartList list;

    public PurchaseInventoryAdapter(Activity ac) {
        mAc = ac;
    }


    /**
     * Replaces the whole data set and redraws every row, with no per-item change detection.
     */
    public void setList(ShoppingCartList list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row the parent's layout params, while
        // leaving it to the RecyclerView to attach the row.
        View view = LayoutInflater.from(mAc).inflate(R.layout.item_purchase_inventory, parent, false);
        return new HomeMenuHolder(view, mAc);
    }

    /**
     * The cast holds because onCreateViewHolder makes a HomeMenuHolder for every view type.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((HomeMenuHolder) holder).setData(position);
    }

    @Override
    public int getItemCount() {
        return list !=null?list.size():0;
    }

    /**
     * Working quantity of the open edit dialog. It is seeded each time a dialog opens and read and
     * written by that dialog's minus, plus and confirm listeners.
     */
    float num = 0;

    /**
     * A type of 1 edits the first count, and any other type edits the second. On confirm, the
     * count not being edited is passed back unchanged; for example count 3, count2 2 and type 2
     * with 5 entered calls setCount(bean, 3, 5).
     */
    private void showEditCountDialog(final MaterialsBean materialsBean, float count, float count2, int type) {
        if (type == 1) {
            num = count;
        } else {
            num = count2;
        }
        // Inflated without a root, since CenterAlterDialog supplies the container for the view.
        View dialogViewSpec = LayoutInflater.from(mAc).inflate(R.layout.dialog_edit_count, null);
        final CenterAlterDialog dialog = new CenterAlterDialog(mAc, "", dialogViewSpec);
        dialog.show();

        TextView dialog_title_tv = dialogViewSpec.findViewById(R.id.dialog_title_tv);
        TextView dialog_cancel_tv = dialogViewSpec.findViewById(R.id.dialog_cancel_tv);
        TextView dialog_confirm_tv = dialogViewSpec.findViewById(R.id.dialog_confirm_tv);
        TextView dialog_minus_tv = dialogViewSpec.findViewById(R.id.dialog_minus_tv);
        TextView dialog_plus_tv = dialogViewSpec.findViewById(R.id.dialog_plus_tv);
        EditText dialog_num_tv = dialogViewSpec.findViewById(R.id.dialog_num_tv);
        dialog_title_tv.setText(materialsBean.getMaterialName());
        // String concatenation shows the float form, so a count of 3 appears as "3.0".
        dialog_num_tv.setText("" + num);
        dialog_num_tv.setSelectAllOnFocus(true);

        dialog_cancel_tv.setOnClickListener((v) -> {
            dialog.dismiss();
        });
        dialog_confirm_tv.setOnClickListener((v) -> {
            // An empty field confirms as 0. Text that does not parse as a float returns before
            // setCount, which leaves the cart unchanged and the dialog open.
            if (!TextUtils.isEmpty(dialog_num_tv.getText().toString())) {
                try {
                    num = Float.valueOf(dialog_num_tv.getText().toString());
                } catch (NumberFormatException e) {
                    return;
                }
            } else {
                num = 0;
            }

            if (type == 1) {
                ShoppingCartList.getInstance().setCount(materialsBean, num, count2);
            } else {
                ShoppingCartList.getInstance().setCount(materialsBean, count, num);
            }
            notifyDataSetChanged();
            EventBus.getDefault().postSticky(new PurchaseMaterialsEvent(materialsBean.getId()));
            dialog.dismiss();
        });
        dialog_minus_tv.setOnClickListener((v) -> {
            num = NumberUtils.readNum(dialog_num_tv, num);
            // At or below the material's minimum count, minus goes straight to 0 instead of
            // stepping. For example, with minCount 2 and a value of 2, the field shows 0 and the
            // check below then stops.
            if (num <= materialsBean.getMinCount()) {
                num = 0;
                dialog_num_tv.setText("" + num);
            }
            // At zero or below, minus does nothing more.
            if (num <= 0f) {
                return;
            }
            num--;
            dialog_num_tv.setText("" + num);
        });
        dialog_plus_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                num = NumberUtils.readNum(dialog_num_tv, num);
                // One step up is raised to the minimum when it would land at or below it. For
                // example, with minCount 5, a value of 0 becomes 1 and then 5.
                num++;
                if (num <= materialsBean.getMinCount()) {
                    num = materialsBean.getMinCount();
                }
                dialog_num_tv.setText("" + num);
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Hides the soft keyboard whenever the dialog closes,
                // whether by cancel, confirm or any other path.
                InputMethodManager m = (InputMethodManager) mAc.getSystemService(Context.INPUT_METHOD_SERVICE);
                m.hideSoftInputFromWindow(mAc.getWindow().getDecorView().getWindowToken(), 0);
            }
        });
    }

    /**
     * Inner rather than static, so a row can reach list, mAc, notifyDataSetChanged and the
     * adapter's dialogs.
     */
    class HomeMenuHolder extends RecyclerView.ViewHolder {

        /**
         * Bind-time snapshots of the cart counts for this row. They are handed to the edit dialog
         * so it can keep the other count unchanged.
         */
        float count;   //数量
        float count2;   //数量2

        @BindView(R.id.item_purchase_inventory_img_iv)
        ImageView materialsImg_IV;
        @BindView(R.id.item_purchase_inventory_name_tv)
        TextView inventoryName_TV;
        @BindView(R.id.item_purchase_inventory_price_tv)
        TextView inventoryPrice_TV;
        @BindView(R.id.item_purchase_inventory_remark_tv)
        TextView inventoryRemark_TV;
        @BindView(R.id.item_purchase_inventory_minus_tv)
        TextView inventoryMinus_TV;
        @BindView(R.id.item_purchase_inventory_num_tv)
        TextView inventoryNum_TV;
        @BindView(R.id.item_purchase_inventory_plus_tv)
        TextView inventoryPlus_TV;
        @BindView(R.id.item_purchase_inventory_minus_tv2)
        TextView inventoryMinus_TV2;
        @BindView(R.id.item_purchase_inventory_num_tv2)
        TextView inventoryNum_TV2;
        @BindView(R.id.item_purchase_inventory_plus_tv2)
        TextView inventoryPlus_TV2;
        @BindView(R.id.ll_count2)
        LinearLayout llCount2;
        @BindView(R.id.item_count_unit)
        TextView itemCountUnit;
        @BindView(R.id.item_countingUnit_unit)
        TextView itemCountingUnit;

        public HomeMenuHolder(View itemView, Activity ac) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            ac.getWindowManager();
        }

        public void setData(int position) {

            // The position indexes the list given to setList, and the row shows that entry's goods
            // item.
            final MaterialsBean item = list.getItem(position).getGoodsItem();

            // An empty image URL hides the image instead of loading it. Since holders are reused,
            // each branch sets the visibility explicitly.
            if(TextUtils.isEmpty(item.getImageUrl())){
                materialsImg_IV.setVisibility(View.GONE);
            }else{
                FxImageLoader.displayCircleSquareImage(mAc, item.getImageUrl(), 5, materialsImg_IV);
                materialsImg_IV.setVisibility(View.VISIBLE);
            }


            inventoryName_TV.setText(item.getMaterialName());
            // Type 1 shows the first sale amount and unit, and type 2 the second pair. For other
            // type values neither the price nor the unit text is set here.
            if (item.getType() == 1) {
                inventoryPrice_TV.setText("¥" + StringUtil.formatMoney(item.getAmountSale()) + "/" + item.getMaterialUnit());
                if (!TextUtils.isEmpty(item.getMaterialUnit())) {
                    itemCountUnit.setText(item.getMaterialUnit());
                } else {
                    itemCountUnit.setText("");
                }
            } else if (item.getType() == 2) {
                inventoryPrice_TV.setText("¥" + StringUtil.formatMoney(item.getAmountSale2()) + "/" + item.getMaterialUnit2());
                if (!TextUtils.isEmpty(item.getMaterialUnit2())) {
                    itemCountUnit.setText(item.getMaterialUnit2());
                } else {
                    itemCountUnit.setText("");
                }
            }

            // Reset before the cart lookup, so a reused holder never shows the previous row's
            // counts.
            count = 0;
            count2 = 0;

            // Cart entries are keyed by material id. With no entry, both counts stay at 0.
            MaterialsCountItem cartItem = ShoppingCartList.getInstance().getShoppingCartListArray().get(item.getMaterialId());
            if (cartItem != null) {
                count = cartItem.getCount();
            }
            inventoryNum_TV.setText("" + count);


            if (!TextUtils.isEmpty(item.getRemark())) {
                inventoryRemark_TV.setVisibility(View.VISIBLE);
                inventoryRemark_TV.setText("备注：" + item.getRemark());
            } else {
                inventoryRemark_TV.setVisibility(View.GONE);
            }

            // The steppers change the cart singleton, and the full redraw then makes every row
            // re-read its counts from the cart.
            inventoryMinus_TV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ShoppingCartList.getInstance().subOne(item);
                    notifyDataSetChanged();
                    EventBus.getDefault().postSticky(new PurchaseMaterialsEvent(item.getId()));
                }
            });
            inventoryPlus_TV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ShoppingCartList.getInstance().addOne(item);
                    notifyDataSetChanged();
                    EventBus.getDefault().postSticky(new PurchaseMaterialsEvent(item.getId()));
                }
            });
            inventoryNum_TV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the editor for the first count, using the values captured when this
                    // row was bound.
                    showEditCountDialog(item, count, count2, 1);
                }
            });

            // The second stepper appears only for items with a counting unit. Otherwise it is
            // hidden, and its listeners are not set during this bind.
            if (!TextUtils.isEmpty(item.countingUnit)) {
                llCount2.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(item.countingUnit)) {
                    itemCountingUnit.setText(item.countingUnit);
                }
                if (cartItem != null) {
                    // Filled only here, so count2 stays 0 for items without a counting unit.
                    count2 = cartItem.getCount2();
                }
                inventoryNum_TV2.setText("" + count2);
                inventoryMinus_TV2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ShoppingCartList.getInstance().subOne2(item);
                        notifyDataSetChanged();
                        EventBus.getDefault().postSticky(new PurchaseMaterialsEvent(item.getId()));
                    }
                });
                inventoryPlus_TV2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ShoppingCartList.getInstance().addOne2(item);
                        notifyDataSetChanged();
                        EventBus.getDefault().postSticky(new PurchaseMaterialsEvent(item.getId()));
                    }
                });
                inventoryNum_TV2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the editor for the second count, again with the bind-time
                        // snapshots.
                        showEditCountDialog(item, count, count2, 2);
                    }
                });
            } else {
                llCount2.setVisibility(View.GONE);
            }

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    //备注弹框
                    showAddRemarkDialog(item);

                }
            });

        }


    }

    /**
     * Edits the remark on the MaterialsBean itself rather than through the cart, and does not post
     * any event.
     */
    private void showAddRemarkDialog(final MaterialsBean materialsBean) {


        View view = LayoutInflater.from(mAc).inflate(R.layout.dialog_add_remark, null);
        TextView tv_goods_name = view.findViewById(R.id.dialog_goods_name_tv);
        EditText et_desc = view.findViewById(R.id.dialog_goods_desc_et);
        TextView tv_confirm = view.findViewById(R.id.tv_confirm);
        TextView tv_cancle = view.findViewById(R.id.tv_cancle);


        CenterAlterDialog dialog = new CenterAlterDialog(mAc, "", view);
        dialog.show();

        tv_goods_name.setText(materialsBean.getMaterialName());

        if (!TextUtils.isEmpty(materialsBean.getRemark())) {
            et_desc.setText(materialsBean.getRemark());
            // Places the cursor after the existing remark, so typing appends to it.
            et_desc.setSelection(et_desc.getText().length());
        }
        et_desc.requestFocus();
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String desc = et_desc.getText().toString().trim();
                // The trimmed text is stored even when empty. An empty remark makes setData hide
                // the remark line on the redraw.
                materialsBean.setRemark(desc);
                notifyDataSetChanged();

                dialog.dismiss();

            }
        });

        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });


    }
}
