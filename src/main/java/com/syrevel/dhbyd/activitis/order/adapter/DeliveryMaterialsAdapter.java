/*
 * Shows a list of ordered materials, one row each with name, price per unit, an optional remark
 * and a stepper for the order count, plus a second stepper for a counting-unit count shown only
 * when the item has a counting unit. The minus and plus buttons, and the dialogs opened by tapping
 * a number, change the OrderMaterialsBean in place and then redraw every row. Changes to the order
 * count also recompute the total as the sum of price times order count and post it as a sticky
 * TotalPriceEvent on EventBus. Each dialog keeps its working value in an adapter field, num or
 * unitNum, and writes it to the item only on confirm.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syrevel.dhbyd.R;
import com.syrevel.dhbyd.activitis.material.purchase.event.TotalPriceEvent;
import com.syrevel.dhbyd.activitis.order.model.OrderMaterialsBean;
import com.syrevel.dhbyd.utils.NumberUtils;
import com.syrevel.dhbyd.utils.StringUtil;
import com.syrevel.dhbyd.widget.CenterAlterDialog;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DeliveryMaterialsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Null until setList; getItemCount then returns 0. The row controls change the items of this
     * list in place.
     */
    List<OrderMaterialsBean> list;
    Activity mAc;
    /**
     * Working value of the order-count dialog, shared by its minus, plus and confirm handlers;
     * showEditCountDialog resets it each time a dialog opens.
     */
    float num = 0;
    /**
     * Working value of the counting-unit dialog, used the same way as num.
     */
    float unitNum = 0;

    public DeliveryMaterialsAdapter(Activity mAc) {
        this.mAc = mAc;
    }

    /**
     * Keeps the caller's list reference and redraws all rows.
     */
    public void setList(List<OrderMaterialsBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is given for layout parameters only; RecyclerView attaches the row itself,
        // hence false.
        View view = LayoutInflater.from(mAc).inflate(R.layout.item_delivery_materials, parent, false);
        return new HomeMenuHolder(view, mAc);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((HomeMenuHolder) holder).setData(position);
    }

    @Override
    public int getItemCount() {
        int size = 0;
        if (list != null) {
            size = list.size();
        }
        return size;
    }

    /**
     * Inner, not static, so its click handlers can reach list, the dialog methods and
     * notifyDataSetChanged of the adapter.
     */
    class HomeMenuHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_delivery_materials_name_tv)
        TextView materialsName_TV;
        @BindView(R.id.item_delivery_materials_unit_price_tv)
        TextView materialsUnitPrice_TV;
        @BindView(R.id.item_delivery_materials_text_tv)
        TextView materials_TV;
        @BindView(R.id.item_delivery_materials_remark_tv)
        TextView materialsRemark_TV;
        @BindView(R.id.item_delivery_materials_remark_ll)
        LinearLayout materialsRemark_LL;
        @BindView(R.id.item_delivery_materials_minus_tv)
        TextView minusTV;
        @BindView(R.id.item_delivery_materials_num_tv)
        TextView numTV;
        @BindView(R.id.item_delivery_materials_plus_tv)
        TextView plusTV;

        @BindView(R.id.item_delivery_count_unit_price_ll)
        LinearLayout countUnit_LL;
        @BindView(R.id.item_delivery_count_unit_price_tv)
        TextView countUnit_TV;
        @BindView(R.id.item_delivery_count_minus_ll)
        LinearLayout countMinus_LL;
        @BindView(R.id.item_delivery_count_minus_tv)
        TextView countMinusTV;
        @BindView(R.id.item_delivery_count_num_tv)
        TextView countMumTV;
        @BindView(R.id.item_delivery_count_plus_tv)
        TextView countPlusTV;
        @BindView(R.id.item_delivery_count_text_tv)
        TextView countText_TV;

        /**
         * Scratch values for the two steppers; they are reread from the item on each click, so
         * nothing carries over between rows.
         */
        float count;
        float UnitCount;

        public HomeMenuHolder(View itemView, Activity mAc) {
            super(itemView);
            // Fills the @BindView fields through the matching binding class; this must happen
            // before setData touches any view.
            ButterKnife.bind(this, itemView);
            mAc.getWindowManager();
        }

        /**
         * Runs on every bind, so the listeners are replaced each time and capture the item now
         * shown, which keeps a recycled row acting on the right bean.
         */
        public void setData(int position) {
            final OrderMaterialsBean item = list.get(position);
            materialsName_TV.setText(item.getMaterialName());
            // For a price of 12.5 and unit "kg" this shows "¥", the formatMoney text of 12.5, then
            // "/kg".
            materialsUnitPrice_TV.setText("¥" + StringUtil.formatMoney(item.getPrice()) + "/" + item.getMaterialUnit());
            // The count is a float, so a count of 3 shows as "3.0".
            numTV.setText("" + item.getOrderCount());
            materials_TV.setText(item.getMaterialUnit());
            if (!TextUtils.isEmpty(item.getRemark())) {
                materialsRemark_LL.setVisibility(View.VISIBLE);
                materialsRemark_TV.setText(item.getRemark());
            } else {
                materialsRemark_LL.setVisibility(View.GONE);
            }

            // Without a counting unit both counting-unit rows are hidden; otherwise the first
            // shows the material unit and the second the counting unit with its count.
            if (TextUtils.isEmpty(item.getCountingUnit())) {
                countUnit_LL.setVisibility(View.GONE);
                countMinus_LL.setVisibility(View.GONE);
            } else {
                countUnit_LL.setVisibility(View.VISIBLE);
                countMinus_LL.setVisibility(View.VISIBLE);
                countUnit_TV.setText(item.getMaterialUnit());
                countText_TV.setText(item.getCountingUnit());
                countMumTV.setText("" + item.getCountingUnitOrderCount());
            }

            minusTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Stops at 0: a count of 0.5 becomes 0, a count of 3 becomes 2.
                    count = item.getOrderCount();
                    if (count < 1) {
                        count = 0;
                    } else {
                        count -= 1;
                    }
                    item.setOrderCount(count);
                    // The total is posted before the redraw; notifyDataSetChanged rebinds all
                    // rows, so the new count appears in this row too.
                    evaluateTotalPrice();
                    notifyDataSetChanged();
                }
            });
            plusTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    count = item.getOrderCount();
                    count += 1;
                    item.setOrderCount(count);
                    evaluateTotalPrice();
                    notifyDataSetChanged();
                }
            });
            numTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showEditCountDialog(item, item.getOrderCount());
                }
            });

            // The counting-unit steppers clamp the same way but do not call evaluateTotalPrice,
            // since the total uses only the order count.
            countMinusTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UnitCount = item.getCountingUnitOrderCount();
                    if (UnitCount < 1) {
                        UnitCount = 0;
                    } else {
                        UnitCount -= 1;
                    }
                    item.setCountingUnitOrderCount(UnitCount);
                    notifyDataSetChanged();
                }
            });
            countPlusTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UnitCount = item.getCountingUnitOrderCount();
                    UnitCount += 1;
                    item.setCountingUnitOrderCount(UnitCount);
                    notifyDataSetChanged();
                }
            });
            countMumTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showEditUnitCountDialog(item, item.getCountingUnitOrderCount());
                }
            });
        }

    }

    /**
     * Opens a dialog to type or step the order count of item, starting from count; the item
     * changes only on confirm.
     */
    private void showEditCountDialog(OrderMaterialsBean item, float count) {
        this.num = count;

        View countView = LayoutInflater.from(mAc).inflate(R.layout.dialog_edit_count, null);
        CenterAlterDialog mAlterDialog = new CenterAlterDialog(mAc, "", countView);
        mAlterDialog.show();
        TextView dialogTitleTV = countView.findViewById(R.id.dialog_title_tv);
        TextView dialogCancalTV = countView.findViewById(R.id.dialog_cancel_tv);
        TextView dialogConfirmTV = countView.findViewById(R.id.dialog_confirm_tv);
        TextView dialogMinusTV = countView.findViewById(R.id.dialog_minus_tv);
        TextView dialogPlusTV = countView.findViewById(R.id.dialog_plus_tv);
        EditText num_tv = countView.findViewById(R.id.dialog_num_tv);

        dialogTitleTV.setText(item.getMaterialName());
        // The field starts with the float as text, such as "2.0"; selecting all on focus lets
        // typing replace it.
        num_tv.setText(this.num + "");
        num_tv.setSelectAllOnFocus(true);

        dialogCancalTV.setOnClickListener(v -> mAlterDialog.dismiss());
        dialogConfirmTV.setOnClickListener(v -> {
            // Empty text stores 0. Text that Float.valueOf cannot parse makes the handler return,
            // leaving the dialog open and the item unchanged.
            if (!TextUtils.isEmpty(num_tv.getText().toString())) {
                try {
                    num = Float.valueOf(num_tv.getText().toString());
                } catch (NumberFormatException e) {
                    return;
                }
            } else {
                num = 0;
            }
            // The parsed value is stored as typed, so "2.5" gives an order count of 2.5.
            item.setOrderCount(num);
            evaluateTotalPrice();
            notifyDataSetChanged();
            mAlterDialog.dismiss();
        });
        // +/- step from the text currently typed in the field (empty counts as 0).
        dialogMinusTV.setOnClickListener(v -> {
            num = NumberUtils.readNum(num_tv, num);
            // Same clamp as the row stepper: 0.4 becomes 0, 2.5 becomes 1.5.
            if (num < 1) {
                num = 0;
            } else {
                num -= 1;
            }
            num_tv.setText(num + "");
        });
        dialogPlusTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No upper limit; each tap adds 1 to the number read from the field.
                num = NumberUtils.readNum(num_tv, num);
                num += 1;
                num_tv.setText(num + "");
            }
        });

        // Runs however the dialog closes, through cancel, confirm or the dialog's own dismissal,
        // and hides the soft keyboard from the activity window.
        mAlterDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                InputMethodManager inputMethodManager = (InputMethodManager) mAc.getSystemService(mAc.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(mAc.getWindow().getDecorView().getWindowToken(), 0);
            }
        });

    }

    /**
     * Same flow as showEditCountDialog, but it edits the counting-unit count through unitNum and
     * does not recompute the total.
     */
    private void showEditUnitCountDialog(OrderMaterialsBean item, float unitCount) {
        this.unitNum = unitCount;
        View countView = LayoutInflater.from(mAc).inflate(R.layout.dialog_edit_count, null);
        CenterAlterDialog mAlterDialog = new CenterAlterDialog(mAc, "", countView);
        mAlterDialog.show();
        TextView dialogTitleTV = countView.findViewById(R.id.dialog_title_tv);
        TextView dialogCancalTV = countView.findViewById(R.id.dialog_cancel_tv);
        TextView dialogConfirmTV = countView.findViewById(R.id.dialog_confirm_tv);
        TextView dialogMinusTV = countView.findViewById(R.id.dialog_minus_tv);
        TextView dialogPlusTV = countView.findViewById(R.id.dialog_plus_tv);
        EditText num_tv = countView.findViewById(R.id.dialog_num_tv);

        dialogTitleTV.setText(item.getMaterialName());
        num_tv.setText(this.unitNum + "");
        num_tv.setSelectAllOnFocus(true);

        dialogCancalTV.setOnClickListener(v -> mAlterDialog.dismiss());
        dialogConfirmTV.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(num_tv.getText().toString())) {
                try {
                    unitNum = Float.valueOf(num_tv.getText().toString());
                } catch (NumberFormatException e) {
                    return;
                }
            } else {
                unitNum = 0;
            }
            // No call to evaluateTotalPrice here, since the counting-unit count is not part of the
            // total.
            item.setCountingUnitOrderCount(unitNum);
            notifyDataSetChanged();
            mAlterDialog.dismiss();
        });
        dialogMinusTV.setOnClickListener(v -> {
            unitNum = NumberUtils.readNum(num_tv, unitNum);
            if (unitNum < 1) {
                unitNum = 0;
            } else {
                unitNum -= 1;
            }
            num_tv.setText(unitNum + "");
        });
        dialogPlusTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                unitNum = NumberUtils.readNum(num_tv, unitNum);
                unitNum += 1;
                num_tv.setText(unitNum + "");
            }
        });

        mAlterDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                InputMethodManager inputMethodManager = (InputMethodManager) mAc.getSystemService(mAc.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(mAc.getWindow().getDecorView().getWindowToken(), 0);
            }
        });
    }

    /**
     * Sums price times order count over the whole list, so two items priced 10 and 3.5 with counts
     * 2 and 4 give 20 + 14 = 34. The sticky post lets a subscriber that registers later still
     * receive the latest total. It reads list without a null check, so setList must have been
     * called first.
     */
    public float evaluateTotalPrice() {
        int listLength = list.size();
        float total = 0;
        for (int i = 0; i < listLength; i++) {
            total += (list.get(i).getPrice() * list.get(i).getOrderCount());
        }

        TotalPriceEvent totalPriceEvent = new TotalPriceEvent(total);
        EventBus.getDefault().postSticky(totalPriceEvent);
        return total;
    }
}
