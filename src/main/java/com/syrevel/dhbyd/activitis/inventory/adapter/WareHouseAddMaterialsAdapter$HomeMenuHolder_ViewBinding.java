/*
 * Connects a row holder of WareHouseAddMaterialsAdapter to the views of its inflated row. The
 * constructor looks up eight views by id and stores each one in the matching holder field.
 * unbind() later sets those fields to null. The holder's ButterKnife.bind call is what leads here,
 * so every id must exist in the row layout or construction fails.
 */
package com.syrevel.dhbyd.activitis.inventory.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrevel.dhbyd.R;
import com.syrevel.dhbyd.widget.TextEditTextView;

public class WareHouseAddMaterialsAdapter$HomeMenuHolder_ViewBinding implements Unbinder {
    /**
     * The holder being filled; it is set to null in unbind, which is how a second unbind is
     * detected.
     */
    private WareHouseAddMaterialsAdapter.HomeMenuHolder target;

    public WareHouseAddMaterialsAdapter$HomeMenuHolder_ViewBinding(WareHouseAddMaterialsAdapter.HomeMenuHolder target,
                                                                   View source) {
        this.target = target;

        // findRequiredViewAsType fails with an error naming the quoted field when the id is
        // missing or the view is not of the requested class.
        target.materialName_TV = Utils.findRequiredViewAsType(source, R.id.item_purchase_material_name_tv, "field 'materialName_TV'",
                TextView.class);
        target.specification_TV = Utils.findRequiredViewAsType(source, R.id.item_purchase_specification_tv, "field 'specification_TV'",
                TextView.class);
        target.priceLast_TV = Utils.findRequiredViewAsType(source, R.id.item_purchase_price_last_tv, "field 'priceLast_TV'",
                TextView.class);
        target.materialMinus_TV = Utils.findRequiredViewAsType(source, R.id.item_purchase_material_minus_tv, "field 'materialMinus_TV'",
                TextView.class);
        target.materialNum_TV = Utils.findRequiredViewAsType(source, R.id.item_purchase_material_num_tv, "field 'materialNum_TV'",
                TextView.class);
        target.materialPlus_TV = Utils.findRequiredViewAsType(source, R.id.item_purchase_material_plus_tv, "field 'materialPlus_TV'",
                TextView.class);


        // The sale price and amount views are the editable TextEditTextView type, so the holder
        // can attach keyboard-hide listeners to them.
        target.priceSale_TV = Utils.findRequiredViewAsType(source,
                R.id.item_purchase_price_sale_tv, "field 'priceSale_TV'",
                TextEditTextView.class);

        target.amount_TV = Utils.findRequiredViewAsType(source, R.id.item_purchase_amount_tv, "field 'amount_TV'",
                TextEditTextView.class);

    }

    @Override
    public void unbind() {
        WareHouseAddMaterialsAdapter.HomeMenuHolder target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the view fields, so a repeated call reaches the exception above instead
        // of clearing the fields again.
        this.target = null;

        target.materialName_TV = null;
        target.specification_TV = null;
        target.priceLast_TV = null;
        target.materialMinus_TV = null;
        target.materialNum_TV = null;
        target.materialPlus_TV = null;
        target.priceSale_TV = null;
        target.amount_TV = null;
    }
}
