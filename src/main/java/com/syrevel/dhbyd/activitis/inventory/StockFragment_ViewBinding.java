package com.syrevel.dhbyd.activitis.inventory;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrevel.dhbyd.R;

/**
 * Binds the single recycler view field of StockFragment in the constructor and clears it in
 * unbind. A second unbind throws because target is already null.
 */
public class StockFragment_ViewBinding implements Unbinder {
  private StockFragment target;

  public StockFragment_ViewBinding(StockFragment target, View source) {
    this.target = target;

    // Fails immediately if the layout lacks this id or it is not a RecyclerView.
    target.inventoryMenu_RCV = Utils.findRequiredViewAsType(source, R.id.fm_inventory_menu_rcv, "field 'inventoryMenu_RCV'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    StockFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inventoryMenu_RCV = null;
  }
}
