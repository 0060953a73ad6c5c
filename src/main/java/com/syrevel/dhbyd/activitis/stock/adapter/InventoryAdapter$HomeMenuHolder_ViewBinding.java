/*
 * Binds and clears the three TextView fields of an InventoryAdapter row holder. The constructor
 * looks up each view by id inside the row's view and stores it straight into the holder's fields;
 * unbind sets those fields back to null and works only once.
 */
package com.syrevel.dhbyd.activitis.stock.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrevel.dhbyd.R;

public class InventoryAdapter$HomeMenuHolder_ViewBinding implements Unbinder {
  private InventoryAdapter.HomeMenuHolder target;

  public InventoryAdapter$HomeMenuHolder_ViewBinding(InventoryAdapter.HomeMenuHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not a TextView,
    // and names the field in the message.
    target.inventoryName_TV = Utils.findRequiredViewAsType(source, R.id.item_inventory_name_tv, "field 'inventoryName_TV'", TextView.class);
    target.inventoryDesc_TV = Utils.findRequiredViewAsType(source, R.id.item_inventory_desc_tv, "field 'inventoryDesc_TV'", TextView.class);
    target.inventoryTime_TV = Utils.findRequiredViewAsType(source, R.id.item_inventory_time_tv, "field 'inventoryTime_TV'", TextView.class);
  }

  @Override
  public void unbind() {
    InventoryAdapter.HomeMenuHolder target = this.target;
    // The first unbind sets target to null, so a second call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inventoryName_TV = null;
    target.inventoryDesc_TV = null;
    target.inventoryTime_TV = null;
  }
}
