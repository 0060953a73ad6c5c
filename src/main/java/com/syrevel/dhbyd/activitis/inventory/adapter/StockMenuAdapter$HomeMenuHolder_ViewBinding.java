/*
 * Attaches the single name TextView of a StockMenuAdapter.HomeMenuHolder row by id and throws if
 * the layout lacks it. unbind clears the field again and fails if called twice.
 */
package com.syrevel.dhbyd.activitis.inventory.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrevel.dhbyd.R;

public class StockMenuAdapter$HomeMenuHolder_ViewBinding implements Unbinder {
  private StockMenuAdapter.HomeMenuHolder target;

  public StockMenuAdapter$HomeMenuHolder_ViewBinding(StockMenuAdapter.HomeMenuHolder target,
      View source) {
    this.target = target;

    // The quoted field name is used only in the error message.
    target.menuName_TV = Utils.findRequiredViewAsType(source, R.id.item_inventory_menu_name_tv, "field 'menuName_TV'", TextView.class);
  }

  @Override
  public void unbind() {
    StockMenuAdapter.HomeMenuHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.menuName_TV = null;
  }
}
