/*
 * Finds the menu-name TextView of a plan row by resource id and assigns it to the holder, then
 * clears it on unbind; a second unbind throws.
 */
package com.syrevel.dhbyd.activitis.stock.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrevel.dhbyd.R;

public class StockPlansAdapter$HomeMenuHolder_ViewBinding implements Unbinder {
  private StockPlansAdapter.HomeMenuHolder target;

  public StockPlansAdapter$HomeMenuHolder_ViewBinding(StockPlansAdapter.HomeMenuHolder target, View source) {
    this.target = target;

    target.menuName_TV = Utils.findRequiredViewAsType(source, R.id.item_inventory_menu_name_tv, "field 'menuName_TV'", TextView.class);
  }

  @Override
  public void unbind() {
    StockPlansAdapter.HomeMenuHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeat unbind fail at the check above.
    this.target = null;

    target.menuName_TV = null;
  }
}
