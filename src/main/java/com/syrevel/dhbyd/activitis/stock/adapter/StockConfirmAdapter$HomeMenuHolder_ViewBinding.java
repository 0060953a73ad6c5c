/*
 * Looks up the four text views of a confirm-list row inside the row's view and stores them on the
 * holder, then clears them again on unbind. The constructor has to run before the holder's setData
 * touches these fields. Unbind can succeed only once, because a second call finds target already
 * null and throws.
 */
package com.syrevel.dhbyd.activitis.stock.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrevel.dhbyd.R;

public class StockConfirmAdapter$HomeMenuHolder_ViewBinding implements Unbinder {
  private StockConfirmAdapter.HomeMenuHolder target;

  public StockConfirmAdapter$HomeMenuHolder_ViewBinding(
      StockConfirmAdapter.HomeMenuHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if source has no view with this id or the view is not a
    // TextView, and the quoted field name appears in that error.
    target.materialsName_TV = Utils.findRequiredViewAsType(source, R.id.item_stock_materials_name_tv, "field 'materialsName_TV'", TextView.class);
    target.materialsUnitPrice_TV = Utils.findRequiredViewAsType(source, R.id.item_stock_materials_unit_price_tv, "field 'materialsUnitPrice_TV'", TextView.class);
    target.inventoryNum_TV = Utils.findRequiredViewAsType(source, R.id.item_stock_materials_inventory_num_tv, "field 'inventoryNum_TV'", TextView.class);
    target.stockNum_TV = Utils.findRequiredViewAsType(source, R.id.item_stock_materials_stock_num_tv, "field 'stockNum_TV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StockConfirmAdapter.HomeMenuHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields makes a repeated unbind throw at once.
    this.target = null;

    target.materialsName_TV = null;
    target.materialsUnitPrice_TV = null;
    target.inventoryNum_TV = null;
    target.stockNum_TV = null;
  }
}
