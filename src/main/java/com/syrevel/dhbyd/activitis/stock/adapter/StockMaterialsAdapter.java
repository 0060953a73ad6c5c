/*
 * Lists stock materials for counting. Each row shows the image, name, specification, average
 * price, stock quantity and last inbound date, plus the count already entered, which is looked up
 * by material id in the StockMaterialsList singleton's shopping-cart map. Tapping a row or either
 * count field calls showAlterDialog, which prefills a dialog with that row's counts. Confirming
 * parses both fields, writes them through StockMaterialsList.getInstance().setCount and redraws
 * every row. A count of -1 means nothing was entered: rows show it as blank text, and the dialog
 * shows an empty field.
 */
package com.syrevel.dhbyd.activitis.stock.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.syrevel.dhbyd.widget.CenterAlterDialog;
import com.syrevel.dhbyd.widget.FlowTagLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class StockMaterialsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Activity mAc;
    List<StockMaterialsBean> list = new ArrayList<>();
    /**
     * num and num2 hold the counts of the most recently opened dialog. They are overwritten on
     * confirm with the parsed input, or with -1 for an empty field, and every dialog this adapter
     * opens shares them.
     */
    float num=0;
    float num2=0;

    public StockMaterialsAdapter(Activity mAc) {
        this.mAc = mAc;
    }

    /**
     * Replaces the list and redraws; with null, getItemCount returns zero and nothing is shown.
     */
    public void setList(List<StockMaterialsBean> list) {
        this.list = list;
        notifyDataSetChanged();

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View viewContent = LayoutInflater.from(mAc).inflate(R.layout.item_stock_material, parent, false);
        return new HomeMenuHolder(viewContent,mAc);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ((HomeMenuHolder)holder).setData(position);
    }

    @Override
    public int getItemCount() {
        return list!=null?list.size():0;
    }


    class HomeMenuHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_stock_material_img_iv)
        ImageView materialsImg_IV;
        @BindView(R.id.item_stock_material_name_tv)
        TextView materialName_TV;
        @BindView(R.id.item_stock_material_norm_tv)
        TextView materialNorm_TV;
        @BindView(R.id.item_stock_material_price_tv)
        TextView materialPrice_TV;
        @BindView(R.id.item_stock_material_num_tv1)
        TextView materialNum1_TV;
        @BindView(R.id.item_stock_material_unit_tv1)
        TextView materialUnit1_TV;
        @BindView(R.id.item_stock_material_num_tv2)
        TextView materialNum2_TV;
        @BindView(R.id.item_stock_material_unit_tv2)
        TextView materialUnit2_TV;
        @BindView(R.id.item_stock_material_inventory_tv)
        TextView materialInventory_TV;
        @BindView(R.id.item_stock_material_last_date_tv)
        TextView materialStockLastData_TV;
        /**
         * count and count2 are the counts of the row last bound to this holder, or -1 without a
         * cart entry. The click listeners read them at tap time, so a recycled holder prefills the
         * dialog with its current row's values.
         */
        float count;
        float count2;


        public HomeMenuHolder(View itemView, Activity activity) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            activity.getWindowManager();

        }

        @SuppressLint("SetTextI18n")
        public void setData(int position) {
            // item stays fixed for this binding and is captured by the three click listeners set
            // further down.
            StockMaterialsBean item = list.get(position);

            if (!TextUtils.isEmpty(item.getImageUrl())) {
                materialsImg_IV.setVisibility(View.VISIBLE);
                FxImageLoader.displayCircleSquareImage(mAc, item.getImageUrl(), 5, materialsImg_IV);
            } else {
                materialsImg_IV.setVisibility(View.GONE);
            }
            materialName_TV.setText(item.getMaterialName());
             // Reset on every bind because holders are reused across positions.
             count=0;
             count2=0;
            // The lookup goes to the singleton's map rather than to this adapter's list; a missing
            // entry means no count has been entered for this material yet.
            StockMaterialsCountItem countItem=StockMaterialsList.getInstance().getShoppingCartListArray().get(item.getMaterialId());
            if(countItem!=null) {
                count = countItem.getCount();
                count2 = countItem.getCount2();

                if ((item.getUnitOrder()).equals(item.getUnitStock())){
                    materialNum1_TV.setText("" + count);
                    materialNum2_TV.setVisibility(View.GONE);
                    materialUnit2_TV.setVisibility(View.GONE);

                }else {
                    materialNum1_TV.setText("" + count);
                    materialNum2_TV.setText("" + count2);
                    materialNum2_TV.setVisibility(View.VISIBLE);
                    materialUnit2_TV.setVisibility(View.VISIBLE);
                }
            }else {
                // -1 marks "no count"; showAlterDialog turns any negative value into an empty
                // field.
                count = -1;
                count2 = -1;
                materialNum1_TV.setText("");
                materialNum2_TV.setText("");
            }




                // This runs whether or not a cart entry exists, so visibility and unit labels are
                // always settled. With equal units only the first count shows, labelled with the
                // stock unit. Otherwise the first count uses the order unit and the second the
                // stock unit.
                if ((item.getUnitOrder()).equals(item.getUnitStock())) {
                    materialNum2_TV.setVisibility(View.GONE);
                    materialUnit2_TV.setVisibility(View.GONE);
                    materialUnit1_TV.setText(item.getUnitStock());
                }else {
                    materialNum2_TV.setVisibility(View.VISIBLE);
                    materialUnit2_TV.setVisibility(View.VISIBLE);
                    materialUnit1_TV.setText(item.getUnitOrder());
                    materialUnit2_TV.setText(item.getUnitStock());
                }



            if (!TextUtils.isEmpty(item.getSpecifications())) {
                materialNorm_TV.setVisibility(View.VISIBLE);
                materialNorm_TV.setText("规格："+item.getSpecifications());
            } else {
                materialNorm_TV.setVisibility(View.GONE);
            }
            // The price is printed exactly as getPrice returns it, without the
            // StringUtil.formatMoney step the confirm list uses.
            materialPrice_TV.setText("均价："+item.getPrice()+"/"+item.getUnitStock());
            materialInventory_TV.setText("库存数量："+item.getTheoreticalQuantity() +item.getUnitStock());
            materialStockLastData_TV.setText("最近入库日期："+item.getLastInentoryTime());
            // Tapping the first count or the row passes flag 1, which focuses the first dialog
            // field; tapping the second count passes flag 2.
            materialNum1_TV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showAlterDialog(item,count,count2,1);
                }
            });
            materialNum2_TV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showAlterDialog(item,count,count2,2);
                }
            });
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showAlterDialog(item,count,count2,1);
                }
            });
        }
    }


    /**
     * The dialog is shown before its views are filled. num and num2 are the prefilled counts, with
     * negative meaning blank, and flag picks which field gets focus.
     */
    private void showAlterDialog(StockMaterialsBean item,float num,float num2,int flag){
        this.num=num;
        this.num2=num2;
        View myView = LayoutInflater.from(mAc).inflate(R.layout.dialog_stock_meteials, null);
        CenterAlterDialog alterDialog = new CenterAlterDialog(mAc, item.getMaterialName(), myView);
        alterDialog.show();
        ImageView dialogImageIv = myView.findViewById(R.id.dialog_stock_material_img_iv);
        TextView dialogNameTv = myView.findViewById(R.id.dialog_stock_material_name_tv);
        TextView dialogNormTv = myView.findViewById(R.id.dialog_stock_material_norm_tv);
        FlowTagLayout tagView = myView.findViewById(R.id.dialog_stock_material_unit_tag_layout);
        EditText dialogNumEt = myView.findViewById(R.id.dialog_stock_material_num_et1);
        EditText dialogNumEt2 = myView.findViewById(R.id.dialog_stock_material_num_et2);
        TextView dialogUnitTv = myView.findViewById(R.id.dialog_stock_material_unit_tv1);
        TextView dialogUnitTv2 = myView.findViewById(R.id.dialog_stock_material_unit_tv2);
        ImageView closeIv = myView.findViewById(R.id.dialog_stock_close_iv);
        TextView confirmBtn = myView.findViewById(R.id.dialog_stock_confirm_btn);
        // Clears the field when its entire text is a single ".", so a lone dot never reaches
        // Float.valueOf on confirm.
        dialogNumEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length()==1 && editable.toString().equals("."))
                {
                    dialogNumEt.setText("");
                }
            }
        });
        dialogNumEt2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length()==1 && editable.toString().equals("."))
                {
                    dialogNumEt2.setText("");
                }
            }
        });

        if (!TextUtils.isEmpty(item.getImageUrl())) {
            dialogImageIv.setVisibility(View.VISIBLE);
            FxImageLoader.displayCircleSquareImage(mAc, item.getImageUrl(), 5, dialogImageIv);
        } else {
            dialogImageIv.setVisibility(View.GONE);
        }
        // Picks one or two fields by unit mode. The num checks below overwrite this prefill, so -1
        // ends up shown as an empty field rather than "-1.0".
        if ((item.getUnitOrder()).equals(item.getUnitStock())){
            dialogNumEt.setText(""+num);
            if (item.getUnitStock()!= null) {
                dialogUnitTv.setText(item.getUnitStock());
            }
            dialogNumEt2.setVisibility(View.GONE);
            dialogUnitTv2.setVisibility(View.GONE);
        }else {
            dialogNumEt.setText(""+num);
            dialogNumEt2.setText(""+num2);
            dialogUnitTv.setText(item.getUnitOrder());
            dialogUnitTv2.setText(item.getUnitStock());
            dialogNumEt2.setVisibility(View.VISIBLE);
            dialogUnitTv2.setVisibility(View.VISIBLE);
        }
        if (item.getSpecifications()!= null) {
            dialogNormTv.setText("规格：" + item.getSpecifications());
        }
        // A negative count gives an empty field, e.g. -1 shows "", while 2.5 shows "2.5".
        if(num>=0) {
            dialogNumEt.setText("" + num);
        }else {
            dialogNumEt.setText("");
        }
        if(num2>=0) {
            dialogNumEt2.setText("" + num2);
        }else {
            dialogNumEt2.setText("");
        }


        // The selection call moves the cursor to the end of the focused field's text; any flag
        // other than 1 focuses the second field.
        if(flag==1) {
            dialogNumEt.setFocusable(true);
            dialogNumEt.setFocusableInTouchMode(true);
            dialogNumEt.requestFocus();
            dialogNumEt.setSelection(dialogNumEt.getText().length());
            dialogNumEt.setSelectAllOnFocus(true);
        }else {
            dialogNumEt2.setFocusable(true);
            dialogNumEt2.setFocusableInTouchMode(true);
            dialogNumEt2.requestFocus();
            dialogNumEt2.setSelection(dialogNumEt2.getText().length());
            dialogNumEt2.setSelectAllOnFocus(true);
        }
        // This local list shadows the adapter's list field. It collects the distinct non-empty
        // units in the order base, order, stock: base "g", order "kg" and stock "kg" give ["g",
        // "kg"].
        List<String> list = new ArrayList<>();

        if (!TextUtils.isEmpty(item.getUnitBase())) {
            list.add(item.getUnitBase());
        }
        if (!TextUtils.isEmpty(item.getUnitOrder()) && !list.contains(item.getUnitOrder())) {
            list.add(item.getUnitOrder());
        }
        if (!TextUtils.isEmpty(item.getUnitStock()) && !list.contains(item.getUnitStock())) {
            list.add(item.getUnitStock());
        }
        if (list.size() > 0) {
            TagAdapter tagAdapter = new TagAdapter(mAc);
            tagView.setTagCheckedMode(1);
            tagView.setAdapter(tagAdapter);
            tagAdapter.onlyAddAll(list);
            // Because the units are distinct, at most one tag matches the item's current unit and
            // is selected.
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).equals(item.getUnit())) {
                    tagView.setSelection(i);
                }
            }
        }
        // The tag layout is filled and its selection set, but the layout itself is hidden.
        tagView.setVisibility(View.GONE);
        dialogNameTv.setText(item.getMaterialName());
        closeIv.setOnClickListener(view1 -> alterDialog.dismiss());
        // An empty field stores -1 and any other text stores the parsed float, e.g. "2.5" gives
        // 2.5.
        confirmBtn.setOnClickListener(view1 -> {
            if(!TextUtils.isEmpty(dialogNumEt.getText().toString())){
                this.num = Float.valueOf(dialogNumEt.getText().toString());
            }else {
                this.num = -1;
            }
            if(!TextUtils.isEmpty(dialogNumEt2.getText().toString())){
                this.num2 = Float.valueOf(dialogNumEt2.getText().toString());
            }else {
                this.num2 = -1;
            }
            // Tag index i lines up with list because tagAdapter received list in that order; the
            // selected tag's unit is copied onto item.
            for (int i = 0; tagView.getAdapter() != null && i < tagView.getAdapter().getCount(); i++) {
                if (tagView.getChildAt(i).isSelected()) {
                    item.setUnit(list.get(i));
                }
            }
            // The counts are saved to the singleton first, then notifyDataSetChanged makes every
            // row re-read the cart map and show them.
            StockMaterialsList.getInstance().setCount(item, this.num,this.num2);
            notifyDataSetChanged();
            alterDialog.dismiss();
        });
        // On dismiss, FLAG_ALT_FOCUSABLE_IM is set on the dialog's window; requireNonNull throws
        // if the window is null.
        alterDialog.setOnDismissListener(dialogInterface -> Objects.requireNonNull(alterDialog.getWindow()).setFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM,
                WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM));
    }
}
