/*
 * Shows stock materials as rows with name, unit price, theoretical inventory and one or two
 * entered quantities, and lets the user edit those quantities in a dialog. Rows read their item
 * from the list given to setList, but they read their counts from the shared StockMaterialsList
 * instance, keyed by material id. The dialog writes counts back to that same instance through
 * setCount and then rebinds every row. When an item's order unit equals its stock unit only one
 * quantity is shown; otherwise a second quantity in the stock unit appears. A count of -1 means
 * nothing has been entered.
 */
package com.syrevel.dhbyd.activitis.stock.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syrevel.dhbyd.R;
import com.syrevel.dhbyd.activitis.returns.adapter.TagAdapter;
import com.syrevel.dhbyd.activitis.stock.model.StockMaterialsBean;
import com.syrevel.dhbyd.data.StockMaterialsCountItem;
import com.syrevel.dhbyd.data.StockMaterialsList;
import com.syrevel.dhbyd.utils.FxImageLoader;
import com.syrevel.dhbyd.utils.NumberUtils;
import com.syrevel.dhbyd.utils.StringUtil;
import com.syrevel.dhbyd.widget.CenterAlterDialog;
import com.syrevel.dhbyd.widget.FlowTagLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class StockOrderModifyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Row items come from this list, while counts come from StockMaterialsList.getInstance(),
     * which need not be the same object; a null list gives zero rows.
     */
    StockMaterialsList list;
    Activity mAc;

    public StockOrderModifyAdapter(Activity ac) {
        mAc = ac;
    }

    public void setList(StockMaterialsList list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false gives the row the parent's layout
        // params and leaves attaching it to RecyclerView.
        View v = LayoutInflater.from(mAc).inflate(R.layout.item_stock_modify, parent, false);
        return new HomeMenuHolder(v, mAc);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((HomeMenuHolder) holder).setData(position);
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    class HomeMenuHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.item_stock_materials_name_tv)
        TextView materialsName_TV;
        @BindView(R.id.item_stock_materials_unit_price_tv)
        TextView materialsUnitPrice_TV;
        @BindView(R.id.item_stock_materials_inventory_num_tv)
        TextView inventoryNum_TV;
        @BindView(R.id.item_stock_material_num_tv1)
        TextView materialNum1_TV;
        @BindView(R.id.item_stock_material_unit_tv1)
        TextView materialUnit1_TV;
        @BindView(R.id.item_stock_material_num_tv2)
        TextView materialNum2_TV;
        @BindView(R.id.item_stock_material_unit_tv2)
        TextView materialUnit2_TV;

        /**
         * Counts for the bound item are kept on the holder so the click listeners read the values
         * current at click time; -1 means no count is stored.
         */
        float count = 0;
        float count2 = 0;


        public HomeMenuHolder(View itemView, Activity ac) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }


        public void setData(int position) {
            StockMaterialsBean item = list.getItem(position).getGoodsItem();
            materialsName_TV.setText(item.getMaterialName());//原料名称
            materialsUnitPrice_TV.setText("¥" + StringUtil.formatMoney(item.getPrice()) + "/" + item.getUnit());//单位价格
            // Value and unit are joined with no space, e.g. 12.5 and kg give 12.5kg.
            inventoryNum_TV.setText(item.getTheoreticalQuantity() + item.getUnit());//理论库存

            // A null result means no count has been stored for this material yet.
            StockMaterialsCountItem stockCountItem = StockMaterialsList.getInstance().getShoppingCartListArray().get(item.getMaterialId());

            if (stockCountItem != null) {
                count = stockCountItem.getCount();
                count2 = stockCountItem.getCount2();

                if (item.getUnitOrder().equals(item.getUnitStock())) {
                    materialNum1_TV.setText(NumberUtils.formatFloat(count));

                    materialNum2_TV.setVisibility(View.GONE);
                    materialUnit2_TV.setVisibility(View.GONE);
                } else {
                    materialNum1_TV.setText(NumberUtils.formatFloat(count));
                    materialNum2_TV.setText(NumberUtils.formatFloat(count2));
                    materialNum2_TV.setVisibility(View.VISIBLE);
                    materialUnit2_TV.setVisibility(View.VISIBLE);
                }
            } else {
                // no stored count yet: -1 marks the fields as empty
                count = -1;
                count2 = -1;
                materialNum1_TV.setText("");
                materialNum2_TV.setText("");
            }

            // Visibility is set again here whichever branch ran above, so a recycled view is also
            // corrected when it took the else branch, which only blanks the text.
            if (item.getUnitOrder().equals(item.getUnitStock())) {
                materialNum2_TV.setVisibility(View.GONE);
                materialUnit2_TV.setVisibility(View.GONE);
                materialUnit1_TV.setText(item.getUnitStock());
            } else {
                materialNum2_TV.setVisibility(View.VISIBLE);
                materialUnit2_TV.setVisibility(View.VISIBLE);
                // With differing units, the first field holds the order unit and the second holds
                // the stock unit.
                materialUnit1_TV.setText(item.getUnitOrder());
                materialUnit2_TV.setText(item.getUnitStock());
            }


            // focusField 1 focuses the first quantity field in the dialog and focusField 2 the second.
            materialNum1_TV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showAlterDialog(item, count, count2, 1);
                }
            });
            materialNum2_TV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showAlterDialog(item, count, count2, 2);
                }
            });

            // Tapping anywhere else on the row also opens the dialog, focused on the first field.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showAlterDialog(item, count, count2, 1);
                }
            });

        }

    }

    /**
     * Dialog results are adapter fields shared by every dialog. Each open resets them from its
     * arguments, and confirm overwrites them before passing them to setCount.
     */
    float num = 0.0f;
    float num2 = 0.0f;

    /**
     * count and count2 are the quantities in the order and stock units, and negative values show as
     * empty fields. focusField picks which field gets focus.
     */
    private void showAlterDialog(StockMaterialsBean item, float count, float count2, int focusField) {
        num = count;
        num2 = count2;

        View layout = LayoutInflater.from(mAc).inflate(R.layout.dialog_stock_meteials, null);
        CenterAlterDialog dialog = new CenterAlterDialog(mAc, item.getMaterialName(), layout);
        dialog.show();

        ImageView materialImageIv = layout.findViewById(R.id.dialog_stock_material_img_iv);
        TextView materialNameTv = layout.findViewById(R.id.dialog_stock_material_name_tv);
        TextView materialNormTv = layout.findViewById(R.id.dialog_stock_material_norm_tv);
        FlowTagLayout unitTagLayout = layout.findViewById(R.id.dialog_stock_material_unit_tag_layout);
        EditText numEt1 = layout.findViewById(R.id.dialog_stock_material_num_et1);
        EditText numEt2 = layout.findViewById(R.id.dialog_stock_material_num_et2);
        TextView unitTv1 = layout.findViewById(R.id.dialog_stock_material_unit_tv1);
        TextView unitTv2 = layout.findViewById(R.id.dialog_stock_material_unit_tv2);
        ImageView closeIv = layout.findViewById(R.id.dialog_stock_close_iv);
        TextView confirmBtn = layout.findViewById(R.id.dialog_stock_confirm_btn);

        if (!TextUtils.isEmpty(item.getImageUrl())) {
            materialImageIv.setVisibility(View.VISIBLE);
            FxImageLoader.displayCircleSquareImage(mAc, item.getImageUrl(), 5, materialImageIv);
        } else {
            materialImageIv.setVisibility(View.GONE);
        }

        // The fields are filled here and then filled again by the sign checks below, so those
        // checks decide the final text: a count of -1 first shows its formatted value and is then
        // replaced by empty text.
        if (item.getUnitOrder().equals(item.getUnitStock())) {
            numEt1.setText(NumberUtils.formatFloat(count));
            unitTv1.setText(item.getUnitStock());
            numEt2.setVisibility(View.GONE);
            unitTv2.setVisibility(View.GONE);
        } else {
            numEt1.setText(NumberUtils.formatFloat(count));
            numEt2.setText(NumberUtils.formatFloat(count2));
            unitTv1.setText(item.getUnitOrder());
            unitTv2.setText(item.getUnitStock());
            numEt2.setVisibility(View.VISIBLE);
            unitTv2.setVisibility(View.VISIBLE);
        }

        if (item.getSpecifications() != null) {
            materialNormTv.setText("规格：" + item.getSpecifications());
        }
        if (count >= 0) {
            numEt1.setText(NumberUtils.formatFloat(count));
        } else {
            numEt1.setText("");
        }

        if (count2 >= 0) {
            numEt2.setText(NumberUtils.formatFloat(count2));
        } else {
            numEt2.setText("");
        }

        // The cursor goes to the end of the existing text. setSelectAllOnFocus is set after
        // requestFocus, so it affects later focus gains.
        if (focusField == 1) {
            numEt1.setFocusable(true);
            numEt1.setFocusableInTouchMode(true);
            numEt1.requestFocus();
            numEt1.setSelection(numEt1.getText().length());
            numEt1.setSelectAllOnFocus(true);
        } else {
            numEt2.setFocusable(true);
            numEt2.setFocusableInTouchMode(true);
            numEt2.requestFocus();
            numEt2.setSelection(numEt2.getText().length());
            numEt2.setSelectAllOnFocus(true);
        }

        // Collects up to three distinct unit tags in base, order, stock order, skipping empty and
        // repeated units; e.g. base kg, order box, stock kg gives [kg, box].
        List<String> tagList = new ArrayList<String>();
        if (!TextUtils.isEmpty(item.getUnitBase())) {
            tagList.add(item.getUnitBase());
        }
        if (!TextUtils.isEmpty(item.getUnitOrder()) && !tagList.contains(item.getUnitOrder())) {
            tagList.add(item.getUnitOrder());
        }
        if (!TextUtils.isEmpty(item.getUnitStock()) && !tagList.contains(item.getUnitStock())) {
            tagList.add(item.getUnitStock());
        }

        if (tagList.size() > 0) {
            TagAdapter tagAdapter = new TagAdapter(mAc);
            // single-choice mode
            unitTagLayout.setTagCheckedMode(1);
            unitTagLayout.setAdapter(tagAdapter);
            tagAdapter.onlyAddAll(tagList);
            // The tag matching the item's current unit is preselected; if none matches, nothing is
            // selected.
            for (int i = 0; i < tagList.size(); i++) {
                if (tagList.get(i).equals(item.getUnit())) {
                    unitTagLayout.setSelection(i);
                }
            }
        }
        // The tag layout is hidden after being filled, yet confirm still reads its selection.
        unitTagLayout.setVisibility(View.GONE);
        materialNameTv.setText(item.getMaterialName());
        closeIv.setOnClickListener(v -> dialog.dismiss());
        confirmBtn.setOnClickListener(v -> {
            // An empty field stores -1, the same "not entered" marker used when binding. Non-empty
            // text goes through Float.valueOf; text it cannot parse keeps the dialog open unsaved.
            try {
                if (!TextUtils.isEmpty(numEt1.getText().toString())) {
                    num = Float.valueOf(numEt1.getText().toString());
                } else {
                    num = -1;
                }
                if (!TextUtils.isEmpty(numEt2.getText().toString())) {
                    num2 = Float.valueOf(numEt2.getText().toString());
                } else {
                    num2 = -1;
                }
            } catch (NumberFormatException e) {
                return;
            }
            // The selected tag child becomes the item's unit, and its index matches tagList
            // because the adapter was filled from it. The adapter null check covers an empty
            // tagList, where no adapter was set.
            for (int i = 0; unitTagLayout.getAdapter() != null && i < unitTagLayout.getAdapter().getCount(); i++) {
                if (unitTagLayout.getChildAt(i).isSelected()) {
                    item.setUnit(tagList.get(i));
                }
            }

            // setData reads counts from this same shared instance, so the rebind below shows the
            // new values.
            StockMaterialsList.getInstance().setCount(item, num, num2);
            notifyDataSetChanged();
            dialog.dismiss();
        });

        // On dismiss the dialog window gets FLAG_ALT_FOCUSABLE_IM, which changes how it interacts
        // with the input method after the number fields are closed.
        dialog.setOnDismissListener(dialog1 -> Objects.requireNonNull(dialog.getWindow()).setFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM, WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM));
    }
}
