/*
 * Looks up each of the seven name, price, inventory, quantity and unit TextViews of a stock-modify
 * row by resource id in the given root view and assigns them to the holder's fields. unbind clears
 * them again. The constructor does the binding, and unbind may run only once: a second call
 * throws.
 */
package com.syrevel.dhbyd.activitis.stock.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrevel.dhbyd.R;

public class StockOrderModifyAdapter$HomeMenuHolder_ViewBinding implements Unbinder {
  private StockOrderModifyAdapter.HomeMenuHolder target;

  public StockOrderModifyAdapter$HomeMenuHolder_ViewBinding(StockOrderModifyAdapter.HomeMenuHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the view or is not a TextView, and
    // the field description string names the field in that error.
    target.materialsName_TV = Utils.findRequiredViewAsType(source, R.id.item_stock_materials_name_tv, "field 'materialsName_TV'", TextView.class);
    target.materialsUnitPrice_TV = Utils.findRequiredViewAsType(source, R.id.item_stock_materials_unit_price_tv, "field 'materialsUnitPrice_TV'", TextView.class);
    target.inventoryNum_TV = Utils.findRequiredViewAsType(source, R.id.item_stock_materials_inventory_num_tv, "field 'inventoryNum_TV'", TextView.class);
    target.materialNum1_TV = Utils.findRequiredViewAsType(source, R.id.item_stock_material_num_tv1, "field 'materialNum1_TV'", TextView.class);
    target.materialUnit1_TV = Utils.findRequiredViewAsType(source, R.id.item_stock_material_unit_tv1, "field 'materialUnit1_TV'", TextView.class);
    target.materialNum2_TV = Utils.findRequiredViewAsType(source, R.id.item_stock_material_num_tv2, "field 'materialNum2_TV'", TextView.class);
    target.materialUnit2_TV = Utils.findRequiredViewAsType(source, R.id.item_stock_material_unit_tv2, "field 'materialUnit2_TV'", TextView.class);
  }

  @Override
  public void unbind() {
    StockOrderModifyAdapter.HomeMenuHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a repeat unbind hit the null check above.
    this.target = null;

    target.materialsName_TV = null;
    target.materialsUnitPrice_TV = null;
    target.inventoryNum_TV = null;
    target.materialNum1_TV = null;
    target.materialUnit1_TV = null;
    target.materialNum2_TV = null;
    target.materialUnit2_TV = null;
  }
}
