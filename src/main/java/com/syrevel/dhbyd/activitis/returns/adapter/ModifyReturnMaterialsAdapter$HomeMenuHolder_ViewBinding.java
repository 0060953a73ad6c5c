/*
 * Binds the nine TextView fields of a ModifyReturnMaterialsAdapter row holder to the views of an
 * inflated row, and later releases them. The constructor fills every field from the given source
 * view at once. unbind then nulls the same fields and may run only once per binding instance, so
 * the holder keeps no view references afterwards.
 */
package com.syrevel.dhbyd.activitis.returns.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrevel.dhbyd.R;

/**
 * Implements ButterKnife's Unbinder, so whoever keeps this instance can release the holder's views
 * by calling unbind.
 */
public class ModifyReturnMaterialsAdapter$HomeMenuHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; unbind sets this to null, which is how a repeated unbind is detected.
   */
  private ModifyReturnMaterialsAdapter.HomeMenuHolder target;

  public ModifyReturnMaterialsAdapter$HomeMenuHolder_ViewBinding(
      ModifyReturnMaterialsAdapter.HomeMenuHolder target, View source) {
    this.target = target;

    // Each lookup finds a view by its layout id and casts it to TextView. A missing view or a
    // wrong type fails here, and the quoted field name appears in that error.
    target.materialOrderNo_TV = Utils.findRequiredViewAsType(source, R.id.item_modify_returns_material_order_no_tv, "field 'materialOrderNo_TV'", TextView.class);
    target.materialName_TV = Utils.findRequiredViewAsType(source, R.id.item_modify_returns_material_name_tv, "field 'materialName_TV'", TextView.class);
    target.materialUnitPrice_TV = Utils.findRequiredViewAsType(source, R.id.item_modify_returns_material_unit_price_tv, "field 'materialUnitPrice_TV'", TextView.class);
    target.materialReceiptNum_TV = Utils.findRequiredViewAsType(source, R.id.item_modify_returns_material_receipt_num_tv, "field 'materialReceiptNum_TV'", TextView.class);
    target.materialReceiptDate_TV = Utils.findRequiredViewAsType(source, R.id.item_modify_returns_material_receipt_date_tv, "field 'materialReceiptDate_TV'", TextView.class);
    target.minusTV = Utils.findRequiredViewAsType(source, R.id.item_modify_returns_material_minus_tv, "field 'minusTV'", TextView.class);
    target.plusTV = Utils.findRequiredViewAsType(source, R.id.item_modify_returns_material_plus_tv, "field 'plusTV'", TextView.class);
    target.materialNum_tv = Utils.findRequiredViewAsType(source, R.id.item_modify_returns_material_num_tv, "field 'materialNum_tv'", TextView.class);
    target.itemCountUnit = Utils.findRequiredViewAsType(source, R.id.item_count_unit, "field 'itemCountUnit'", TextView.class);
  }

  @Override
  public void unbind() {
    ModifyReturnMaterialsAdapter.HomeMenuHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind throws above instead of repeating the work.
    this.target = null;

    target.materialOrderNo_TV = null;
    target.materialName_TV = null;
    target.materialUnitPrice_TV = null;
    target.materialReceiptNum_TV = null;
    target.materialReceiptDate_TV = null;
    target.minusTV = null;
    target.plusTV = null;
    target.materialNum_tv = null;
    target.itemCountUnit = null;
  }
}
