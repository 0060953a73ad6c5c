/*
 * Binds the four text fields of a stock-materials row holder to child views of an inflated row,
 * and clears them again. The constructor looks each one up by id with a type check; unbind() nulls
 * them and drops the holder reference, so it works once.
 */
package com.syrevel.dhbyd.activitis.stock.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrevel.dhbyd.R;

public class StockOrderMaterialsAdapter$HomeMenuHolder_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind(); a null value marks the bindings as already released.
   */
  private StockOrderMaterialsAdapter.HomeMenuHolder target;

  @UiThread
  public StockOrderMaterialsAdapter$HomeMenuHolder_ViewBinding(
      StockOrderMaterialsAdapter.HomeMenuHolder target, View source) {
    this.target = target;

    // The quoted name appears in the error raised if the id is missing from the layout or has
    // another type.
    target.materialsName_TV = Utils.findRequiredViewAsType(source, R.id.item_stock_materials_name_tv, "field 'materialsName_TV'", TextView.class);
    target.materialsUnitPrice_TV = Utils.findRequiredViewAsType(source, R.id.item_stock_materials_unit_price_tv, "field 'materialsUnitPrice_TV'", TextView.class);
    target.inventoryNum_TV = Utils.findRequiredViewAsType(source, R.id.item_stock_materials_inventory_num_tv, "field 'inventoryNum_TV'", TextView.class);
    target.stockNum_TV = Utils.findRequiredViewAsType(source, R.id.item_stock_materials_stock_num_tv, "field 'stockNum_TV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StockOrderMaterialsAdapter.HomeMenuHolder target = this.target;
    // A second call throws instead of silently nulling fields on a holder it no longer tracks.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.materialsName_TV = null;
    target.materialsUnitPrice_TV = null;
    target.inventoryNum_TV = null;
    target.stockNum_TV = null;
  }
}
