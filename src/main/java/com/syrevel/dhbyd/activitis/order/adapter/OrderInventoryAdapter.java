/*
 * Shows one row per entry of a supplied cart list, each with name, unit price, an optional remark
 * and a quantity between minus and plus buttons. A row reads its quantity from the shared cart
 * singleton by material id. Each change writes to that singleton or to the item bean and then
 * redraws the whole list with notifyDataSetChanged; this covers plus, minus, the quantity dialog
 * and the remark dialog. Tapping the quantity opens an edit dialog seeded with the row's last
 * bound count, and tapping elsewhere on the row opens a remark editor. No rows appear until
 * setList supplies a list.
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
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syrevel.dhbyd.R;
import com.syrevel.dhbyd.activitis.material.purchase.model.MaterialsBean;
import com.syrevel.dhbyd.data.MaterialsCountItem;
import com.syrevel.dhbyd.data.ShoppingCartList;
import com.syrevel.dhbyd.utils.NumberUtils;
import com.syrevel.dhbyd.utils.StringUtil;
import com.syrevel.dhbyd.widget.CenterAlterDialog;

public class OrderInventoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Rows and their beans come from this list, while quantities are looked up in
     * ShoppingCartList.getInstance(), which need not be the same object.
     */
    ShoppingCartList list;

    public void setList(ShoppingCartList list) {
        this.list = list;
        notifyDataSetChanged();
    }

    Activity mAc;
    /**
     * Working value of the open quantity dialog. It is shared by every dialog this adapter opens
     * and reset each time showEditCountDialog starts.
     */
    float num = 0;


    public OrderInventoryAdapter(Activity ac) {
        mAc = ac;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(mAc).inflate(R.layout.item_purchase_inventory, viewGroup, false);
        return new HomeMenuHolder(itemView, mAc);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ((HomeMenuHolder) viewHolder).setData(i);
    }


    @Override
    public int getItemCount() {
        // A null list yields zero rows, so the adapter can be attached before setList is called.
        int Size = 0;
        if (list != null) {
            Size = list.size();
        }
        return Size;
    }

    class HomeMenuHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_purchase_inventory_img_iv)
        ImageView menuImg_IV;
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

        /**
         * Quantity as of the last bind, later handed to the quantity dialog as its starting value.
         */
        float count;

        public HomeMenuHolder(View view, Activity ac) {
            super(view);
            ButterKnife.bind(this, view);
            ac.getWindowManager();

        }


        public void setData(final int position) {
            // The position indexes the adapter's list, and each entry wraps the material bean
            // shown in the row.
            final MaterialsBean mMaterialsBean = list.getItem(position).getGoodsItem();
            inventoryName_TV.setText(mMaterialsBean.getMaterialName());

            // The price line joins the currency sign, the formatted sale amount and the unit with
            // a slash.
            inventoryPrice_TV.setText("¥" + StringUtil.formatMoney(mMaterialsBean.getAmountSale()) + "/" + mMaterialsBean.getMaterialUnit());
            // Reset is needed because holders are recycled. Without it, a row whose material is
            // not in the cart would show the previous row's count.
            count = 0;
            MaterialsCountItem cart = ShoppingCartList.getInstance().getShoppingCartListArray().get(mMaterialsBean.getMaterialId());
            if (cart != null) {
                count = cart.getCount();
            }

            // Float concatenation renders whole numbers with a decimal, so a count of 3 shows as
            // "3.0".
            inventoryNum_TV.setText(count + "");
            // TextUtils.isEmpty treats null as empty, so a missing or blank remark hides the
            // remark line entirely.
            if (!TextUtils.isEmpty(mMaterialsBean.getRemark())) {

                inventoryRemark_TV.setVisibility(View.VISIBLE);
                String remark = "备注：" + mMaterialsBean.getRemark();
                inventoryRemark_TV.setText(remark);
            } else {
                inventoryRemark_TV.setVisibility(View.GONE);
            }

            // Listeners are reattached on every bind so they capture this row's bean rather than
            // the one the recycled holder showed before.
            inventoryMinus_TV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ShoppingCartList.getInstance().subOne(mMaterialsBean);

                    notifyDataSetChanged();
                }
            });
            inventoryPlus_TV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ShoppingCartList.getInstance().addOne(mMaterialsBean);

                    notifyDataSetChanged();
                }
            });

            inventoryNum_TV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Because every change redraws all rows, the count captured at bind time
                    // matches the cart when the dialog opens.
                    showEditCountDialog(mMaterialsBean,count);
                }
            });


            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showAddRemarkDialog(mMaterialsBean);
                }
            });
        }
    }

    //修改数量对话框
    private void showEditCountDialog(final MaterialsBean item, float count) {
        // The shared working value starts from the row's count. The buttons and confirm below all
        // read and overwrite it.
        num = count;
        View dialogView = LayoutInflater.from(mAc).inflate(R.layout.dialog_edit_count, null);
        final CenterAlterDialog dialogCount = new CenterAlterDialog(mAc,"",dialogView);
        dialogCount.show();
        TextView title = dialogView.findViewById(R.id.dialog_title_tv);
        TextView cancel = dialogView.findViewById(R.id.dialog_cancel_tv);
        TextView conFirm = dialogView.findViewById(R.id.dialog_confirm_tv);
        TextView minus = dialogView.findViewById(R.id.dialog_minus_tv);
        TextView plus = dialogView.findViewById(R.id.dialog_plus_tv);
        final EditText countTV = dialogView.findViewById(R.id.dialog_num_tv);

        title.setText(item.getMaterialName());
        countTV.setText(num + "");
        countTV.setSelectAllOnFocus(true);//全选

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogCount.dismiss();
            }
        });
        conFirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Blank text stores 0. Text that does not parse returns early, leaving the dialog
                // open and the cart unchanged.
                if (!TextUtils.isEmpty(countTV.getText().toString())) {
                    try {
                        num = Float.valueOf(countTV.getText().toString());
                    } catch (NumberFormatException e) {
                        return;
                    }
                } else {
                    num = 0;
                }

                ShoppingCartList.getInstance().setCount(item,num,0);
                notifyDataSetChanged();
                dialogCount.dismiss();
            }
        });

        minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                num = NumberUtils.readNum(countTV, num);
                // At or below the material's minimum count, minus drops straight to 0 and stops.
                // For example, with a minimum of 5, the value 5 becomes 0 while 6 becomes 5.
                if (num <= item.getMinCount()) {
                    num = 0;
                    countTV.setText("" + num);
                }
                // Keeps the value from stepping below zero.
                if (num <= 0)
                    return;
                num -= 1;
                countTV.setText("" + num);
            }
        });

        // Plus and minus start from the text typed into the field (empty counts as 0).
        plus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                num = NumberUtils.readNum(countTV, num);
                // If one step does not reach the minimum count, the value jumps to it. For
                // example, with a minimum of 5, 0 becomes 5 and 5 becomes 6.
                num += 1;
                if (num <= item.getMinCount()) {
                    num = item.getMinCount();
                }
                countTV.setText("" + num);
            }
        });


        // Runs on every dismissal, whether by confirm, cancel or otherwise, and hides the soft
        // keyboard the edit field may have opened.
        dialogCount.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                InputMethodManager imm = (InputMethodManager) mAc.getSystemService(mAc.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(mAc.getWindow().getDecorView().getWindowToken(), 0);
            }
        });

    }


    /**
     * Edits the free-text remark of one material. The remark is stored on the bean itself, and the
     * row shows it on the next redraw.
     */
    private void showAddRemarkDialog(final MaterialsBean item) {
        final View dialog = LayoutInflater.from(mAc).inflate(R.layout.dialog_add_remark, null);
        TextView tvGoodsName = dialog.findViewById(R.id.dialog_goods_name_tv);
        final EditText etDes = dialog.findViewById(R.id.dialog_goods_desc_et);
        TextView tvConfirm = dialog.findViewById(R.id.tv_confirm);
        TextView tvCancle = dialog.findViewById(R.id.tv_cancle);
        final CenterAlterDialog mAlterDialog = new CenterAlterDialog(mAc, "", dialog);

        mAlterDialog.show();
        // An existing remark is prefilled with the cursor at the end, so typing appends to it.
        if (!TextUtils.isEmpty(item.getRemark())) {
            etDes.setText(item.getRemark());
            etDes.setSelection(etDes.getText().length());
        }

        etDes.requestFocus();

        tvGoodsName.setText(item.getMaterialName());
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is trimmed before storing. An all-space entry therefore becomes empty
                // and hides the remark line after the redraw.
                String remark = etDes.getText().toString().trim();
                item.setRemark(remark);

                notifyDataSetChanged();
                mAlterDialog.dismiss();
            }
        });
        // Cancel dismisses without touching the bean, so the previous remark stays.
        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAlterDialog.dismiss();
            }
        });
    }
}
