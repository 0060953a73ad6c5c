/*
 * Binds and clears the six TextView fields of an InventoryDetailAdapter row holder. The
 * constructor resolves each view by id inside source and writes it into the holder's fields.
 * unbind must come after construction, runs once and nulls the same six fields, so the holder's
 * setData cannot be used afterwards.
 */
package com.syrevel.dhbyd.activitis.stock.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrevel.dhbyd.R;

public class InventoryDetailAdapter$HomeMenuHolder_ViewBinding implements Unbinder {
  private InventoryDetailAdapter.HomeMenuHolder target;

  public InventoryDetailAdapter$HomeMenuHolder_ViewBinding(InventoryDetailAdapter.HomeMenuHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when its id is missing from source or the
    // view is not a TextView, so the item_inventory_detail layout must contain all six ids.
    target.materialsName_TV = Utils.findRequiredViewAsType(source, R.id.item_inventory_materials_name_tv, "field 'materialsName_TV'", TextView.class);
    target.materialsUnitPrice_TV = Utils.findRequiredViewAsType(source, R.id.item_inventory_materials_unit_price_tv, "field 'materialsUnitPrice_TV'", TextView.class);
    target.materialsNum_TV = Utils.findRequiredViewAsType(source, R.id.item_inventory_materials_num_tv, "field 'materialsNum_TV'", TextView.class);
    target.materialsPrice_TV = Utils.findRequiredViewAsType(source, R.id.item_inventory_materials_price_tv, "field 'materialsPrice_TV'", TextView.class);
    target.materialsBadNum_TV = Utils.findRequiredViewAsType(source, R.id.item_inventory_materials_bad_num_tv, "field 'materialsBadNum_TV'", TextView.class);
    target.materialsBadPrice_TV = Utils.findRequiredViewAsType(source, R.id.item_inventory_materials_bad_price_tv, "field 'materialsBadPrice_TV'", TextView.class);
  }

  @Override
  public void unbind() {
    InventoryDetailAdapter.HomeMenuHolder target = this.target;
    // Copying target to a local and nulling the field first makes a repeated unbind throw rather
    // than pass silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.materialsName_TV = null;
    target.materialsUnitPrice_TV = null;
    target.materialsNum_TV = null;
    target.materialsPrice_TV = null;
    target.materialsBadNum_TV = null;
    target.materialsBadPrice_TV = null;
  }
}
