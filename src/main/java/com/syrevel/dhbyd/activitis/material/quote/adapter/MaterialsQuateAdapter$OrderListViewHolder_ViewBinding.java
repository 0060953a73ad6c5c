/*
 * Fills the ten row views of a MaterialsQuateAdapter.OrderListViewHolder from its item view and
 * nulls them on unbind. ButterKnife.bind in the holder's constructor creates this object, and
 * setData relies on these fields being set.
 */
package com.syrevel.dhbyd.activitis.material.quote.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrevel.dhbyd.R;

public class MaterialsQuateAdapter$OrderListViewHolder_ViewBinding implements Unbinder {
    private MaterialsQuateAdapter.OrderListViewHolder target;

    /**
     * Each lookup is required: a missing id, or a view of another class, makes construction throw
     * an exception naming the field in the quoted string, so the row layout must hold all ten ids.
     */
    public MaterialsQuateAdapter$OrderListViewHolder_ViewBinding(MaterialsQuateAdapter.OrderListViewHolder target, View source) {
        this.target = target;

        target.materialName_TV = Utils.findRequiredViewAsType(source, R.id.item_material_name_tv, "field 'materialName_TV'", TextView.class);
        target.materialNorm_TV = Utils.findRequiredViewAsType(source, R.id.item_material_norm_tv, "field 'materialNorm_TV'", TextView.class);
        target.materialUnit_TV = Utils.findRequiredViewAsType(source, R.id.item_material_unit_tv, "field 'materialUnit_TV'", TextView.class);
        target.materialCurrentTaxRate_TV = Utils.findRequiredViewAsType(source, R.id.item_material_current_taxrate_tv, "field 'materialCurrentTaxRate_TV'", TextView.class);
        target.materialCurrentPrice_TV= Utils.findRequiredViewAsType(source, R.id.item_material_current_price_tv, "field 'materialCurrentPrice_TV'", TextView.class);
        // Only the tax rate and price are bound as EditText, because setData attaches focus and
        // text listeners to them; the other eight are plain TextViews.
        target.materialThisTaxRate_ET = Utils.findRequiredViewAsType(source, R.id.item_material_this_taxrate_et, "field 'materialThisTaxRate_ET'", EditText.class);
        target.materialThisPrice_ET = Utils.findRequiredViewAsType(source, R.id.item_material_this_price_et, "field 'materialThisPrice_ET'", EditText.class);
        target.materialSupplyArea_TV= Utils.findRequiredViewAsType(source, R.id.item_material_supply_area_tv, "field 'materialSupplyArea_TV'", TextView.class);
        target.materialValidityStart_TV= Utils.findRequiredViewAsType(source, R.id.item_material_validity_start_tv, "field 'materialValidityStart_TV'", TextView.class);
        target.materialValidityEnd_TV = Utils.findRequiredViewAsType(source, R.id.item_material_validity_end_tv, "field 'materialValidityEnd_TV'", TextView.class);


    }

    @Override
    public void unbind() {
        MaterialsQuateAdapter.OrderListViewHolder target = this.target;
        // Unbinding twice throws, because the first call clears the stored target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

       // Clearing every field drops the references to the row's views, so setData must not run on
       // the holder after this.
       target.materialName_TV=null;
        target.materialNorm_TV=null;
        target.materialUnit_TV=null;
        target.materialCurrentTaxRate_TV=null;
        target.materialCurrentPrice_TV=null;
        target.materialThisTaxRate_ET=null;
        target.materialThisPrice_ET=null;
        target.materialSupplyArea_TV=null;
        target.materialValidityStart_TV=null;
        target.materialValidityEnd_TV=null;
    }
}
