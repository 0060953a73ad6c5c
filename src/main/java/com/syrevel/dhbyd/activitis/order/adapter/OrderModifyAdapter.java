/*
 * Shows materials as rows with quantity counters, and edits quantities held by the
 * ShoppingCartList singleton rather than by the rows. Each bind reads the row's counts from the
 * cart by material id. The plus, minus and count-edit controls change the cart, then redraw every
 * row with notifyDataSetChanged so all counts are read back from the cart, then post a sticky
 * PurchaseMaterialsEvent carrying the item id. Tapping a count opens a dialog that edits a working
 * value in the shared num field and writes it to the cart on confirm. Rows whose
 * countingUnitControl is "1" get a second counter for count2.
 */
package com.syrevel.dhbyd.activitis.order.adapter;

import android.app.Activity;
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
import com.syrevel.dhbyd.utils.NumberUtils;
import com.syrevel.dhbyd.utils.StringUtil;
import com.syrevel.dhbyd.widget.CenterAlterDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class OrderModifyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Replaced wholesale by setList; a null list shows zero rows.
     */
    List<MaterialsBean> list = new ArrayList<>();
    Activity mAc;
    /**
     * Working value of the count dialog that is open. showEditCountDialog resets it on every open,
     * and the dialog's buttons read and change it.
     */
    float num = 0;

    public OrderModifyAdapter(Activity mAc) {
        this.mAc = mAc;
    }

    public void setList(List<MaterialsBean> list) {
        this.list = list;
        // Redraws all rows, since the new list can differ in size and order.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflated with the parent for layout params but not attached, because RecyclerView
        // attaches rows itself.
        View view = LayoutInflater.from(mAc).inflate(R.layout.item_purchase_inventory, viewGroup, false);
        return new HomeMenuHolder(view, mAc);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        ((HomeMenuHolder) viewHolder).setData(i);
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    class HomeMenuHolder extends RecyclerView.ViewHolder {

        /**
         * Cart counts for the bound item, refreshed on every setData. The count listeners read
         * them when tapped, so they reflect the latest bind of this holder.
         */
        float count;
        float count2;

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

        public void setData(final int position) {
            MaterialsBean item = list.get(position);
//物品图片
            if (TextUtils.isEmpty(item.getImageUrl())) {
                // Hidden rather than left alone, so a recycled row does not show the previous
                // item's picture.
                materialsImg_IV.setVisibility(View.GONE);
            } else {
                FxImageLoader.displayCircleSquareImage(mAc, item.getImageUrl(), 5, materialsImg_IV);
                materialsImg_IV.setVisibility(View.VISIBLE);
            }
// 物品名称
            inventoryName_TV.setText(item.getMaterialName());

            // Reset before the lookup, so an item missing from the cart shows 0 instead of the
            // count left by the item this holder showed before.
            count = 0;
            count2 = 0;
            // The cart is keyed by material id; null means the item is not in the cart.
            MaterialsCountItem posItem = ShoppingCartList.getInstance().getShoppingCartListArray().get(item.getMaterialId());
            if (posItem != null) {
                count = posItem.getCount();
            }
            // Float concatenation prints a decimal point, so 3 shows as "3.0".
            inventoryNum_TV.setText("" + count);
            // 物品备注
            if (!TextUtils.isEmpty(item.getRemark())) {
                inventoryRemark_TV.setVisibility(View.VISIBLE);
                inventoryRemark_TV.setText("备注：" + item.getRemark());
            } else {
                inventoryRemark_TV.setVisibility(View.GONE);
            }
            // Type 2 items show the second unit and second sale price, and every other type uses
            // the primary ones. For example, amountSale2 of 12.5 with unit2 "box" shows "¥" +
            // formatMoney(12.5) + "/box".
            if (item.getType() == 2) {
                if (!TextUtils.isEmpty(item.getMaterialUnit2())) {
                    itemCountUnit.setText(item.getMaterialUnit2());
                } else {
                    itemCountUnit.setText("");
                }
                //单价
                inventoryPrice_TV.setText("¥" + StringUtil.formatMoney(item.getAmountSale2()) + "/" + item.getMaterialUnit2());
            } else {
                if (!TextUtils.isEmpty(item.getMaterialUnit())) {
                    itemCountUnit.setText(item.getMaterialUnit());
                } else {
                    itemCountUnit.setText("");
                }
                //单价
                inventoryPrice_TV.setText("¥" + StringUtil.formatMoney(item.getAmountSale()) + "/" + item.getMaterialUnit());
            }
            //减一
            inventoryMinus_TV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The cart applies the decrement; the row only redraws from the cart
                    // afterwards.
                    ShoppingCartList.getInstance().subOne(item);

                    // Redraws every row, not just this one, so all visible counts are reread from
                    // the cart.
                    notifyDataSetChanged();
                    // Sticky, so a subscriber registered later still receives the last event. The
                    // event carries getId(), while the cart lookup above uses getMaterialId().
                    EventBus.getDefault().postSticky(new PurchaseMaterialsEvent(item.getId()));

                }
            });
            //加一
            inventoryPlus_TV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    ShoppingCartList.getInstance().addOne(item);

                    notifyDataSetChanged();
                    EventBus.getDefault().postSticky(new PurchaseMaterialsEvent(item.getId()));
                }
            });

            inventoryNum_TV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Passes 1, so the dialog edits count and keeps count2; both are read when
                    // tapped, from the latest bind.
                    showEditCountDialog(item, count, count2, 1);
                }
            });

            // Only the exact string "1" shows the second counter and sets its listeners.
            if (item.countingUnitControl.equals("1")) {
                llCount2.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(item.countingUnit)) {
                    itemCountingUnit.setText(item.countingUnit);
                } else {
                    itemCountingUnit.setText("");
                }
                if (posItem != null) {
                    // count2 stays 0 when the item is not in the cart.
                    count2 = posItem.getCount2();
                }
                inventoryNum_TV2.setText("" + count2);
                //减一
                inventoryMinus_TV2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ShoppingCartList.getInstance().subOne2(item);
                        notifyDataSetChanged();
                        EventBus.getDefault().postSticky(new PurchaseMaterialsEvent(item.getId()));
                    }
                });
                //加一
                inventoryPlus_TV2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        ShoppingCartList.getInstance().addOne2(item);
                        notifyDataSetChanged();
                        EventBus.getDefault().postSticky(new PurchaseMaterialsEvent(item.getId()));
                    }
                });
                inventoryNum_TV2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Passes 2, so the dialog edits count2 and keeps count.
                        showEditCountDialog(item, count, count2, 2);
                    }
                });
            } else {
                llCount2.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Opens a dialog that edits one of an item's two counts: type 1 edits count, and any other
     * value edits count2. On confirm the other count is written back unchanged, using the value
     * passed in when the dialog opened.
     */
    private void showEditCountDialog(MaterialsBean materialsBean, float count, float count2, int type) {
        if (type == 1) {
            num = count;
        } else {
            num = count2;
        }
        // Inflated with no parent, since the dialog hosts the view.
        View view = LayoutInflater.from(mAc).inflate(R.layout.dialog_edit_count, null);
        CenterAlterDialog dialog = new CenterAlterDialog(mAc, "", view);
        dialog.show();

        TextView titleTv = view.findViewById(R.id.dialog_title_tv);
        TextView cancelTv = view.findViewById(R.id.dialog_cancel_tv);
        TextView confirmTv = view.findViewById(R.id.dialog_confirm_tv);
        TextView minusTv = view.findViewById(R.id.dialog_minus_tv);
        TextView plusTv = view.findViewById(R.id.dialog_plus_tv);
        EditText countET = view.findViewById(R.id.dialog_num_tv);

        titleTv.setText(materialsBean.getMaterialName());
        // Shows num in float form, so 2 appears as "2.0".
        countET.setText("" + num);

        // Focusing the field selects the whole number, so typing replaces it.
        countET.setSelectAllOnFocus(true);

        cancelTv.setOnClickListener(v -> dialog.dismiss());

        confirmTv.setOnClickListener(v -> {
            // A blank field counts as 0. Text that Float.valueOf cannot parse, such as "-" or ".",
            // keeps the dialog open.
            if (!TextUtils.isEmpty(countET.getText().toString())) {
                try {
                    num = Float.valueOf(countET.getText().toString());
                } catch (NumberFormatException e) {
                    return;
                }
            } else {
                num = 0;
            }
            if (type == 1) {
                // Keeps count2 as it was when the dialog opened.
                ShoppingCartList.getInstance().setCount(materialsBean, num, count2);
            } else {
                ShoppingCartList.getInstance().setCount(materialsBean, count, num);
            }

            // Redraws and posts the event in the same way as the row buttons, then closes the
            // dialog.
            notifyDataSetChanged();
            EventBus.getDefault().postSticky(new PurchaseMaterialsEvent(materialsBean.getId()));
            dialog.dismiss();
        });

        minusTv.setOnClickListener(v -> {
            // NumberUtils.readNum takes the field and the current num, and its result becomes the
            // new working value, so a typed number counts before stepping.
            num = NumberUtils.readNum(countET, num);
            // At or below the minimum count the value drops to 0 rather than going under the
            // minimum. With a minimum of 3, 5 becomes 4, while 3 becomes 0 and the method returns
            // on the next check.
            if (num <= materialsBean.getMinCount()) {
                num = 0;
                countET.setText("" + num);
            }
            // Stops at zero, so a value of 0 stays 0.
            if (num <= 0) return;
            num--;
            countET.setText("" + num);
        });

        plusTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                num = NumberUtils.readNum(countET, num);
                // Steps up, then lifts anything at or below the minimum to the minimum. With a
                // minimum of 3, 0 becomes 3 and 3 becomes 4.
                num++;
                if (num <= materialsBean.getMinCount()) {
                    num = materialsBean.getMinCount();
                }
                countET.setText("" + num);
            }
        });
        // Runs on every dismissal, whether from cancel or confirm, and hides the soft keyboard.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Uses the activity's decor-view token to hide the keyboard opened for the count
                // field.
                InputMethodManager imm = (InputMethodManager) mAc.getSystemService(mAc.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(mAc.getWindow().getDecorView().getWindowToken(), 0);
            }
        });
    }

    /**
     * Edits an item's remark in a dialog. Confirm stores the trimmed text on the item itself, not
     * in the cart, and redraws all rows.
     */
    private void showAddRemarkDialog(MaterialsBean item) {
        View view = LayoutInflater.from(mAc).inflate(R.layout.dialog_add_remark, null);
        TextView nameTv = (TextView) view.findViewById(R.id.dialog_goods_name_tv);
        final EditText descET = (EditText) view.findViewById(R.id.dialog_goods_desc_et);
        TextView confirmTv = (TextView) view.findViewById(R.id.tv_confirm);
        TextView cancelTv = (TextView) view.findViewById(R.id.tv_cancle);

        final CenterAlterDialog dialog = new CenterAlterDialog(mAc, "", view);
        dialog.show();
        // Prefills an existing remark and puts the cursor at its end.
        if (!TextUtils.isEmpty(item.getRemark())) {
            descET.setText(item.getRemark());
            descET.setSelection(descET.getText().length());
        }

        descET.requestFocus();
        nameTv.setText(item.getMaterialName());

        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                String remark = descET.getText().toString().trim();


                // A blank field stores an empty remark, which setData then hides.
                item.setRemark(remark);
                notifyDataSetChanged();
                dialog.dismiss();
            }
        });

        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel leaves the remark unchanged.
                dialog.dismiss();
            }
        });
    }
}
