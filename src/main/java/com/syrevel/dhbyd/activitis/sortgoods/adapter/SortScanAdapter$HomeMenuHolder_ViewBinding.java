/*
 * Attaches the eight views of an item_sort_scan row to a SortScanAdapter.HomeMenuHolder and clears
 * them in unbind. The constructor runs every lookup once from the row's root view. A lookup throws
 * with the field name if an id is missing or a view has another class.
 */
package com.syrevel.dhbyd.activitis.sortgoods.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrevel.dhbyd.R;

public class SortScanAdapter$HomeMenuHolder_ViewBinding implements Unbinder {
  private SortScanAdapter.HomeMenuHolder target;

  public SortScanAdapter$HomeMenuHolder_ViewBinding(SortScanAdapter.HomeMenuHolder target,
      View source) {
    this.target = target;

    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", TextView.class);
    target.itemUnitOrder = Utils.findRequiredViewAsType(source, R.id.item_unit_order, "field 'itemUnitOrder'", TextView.class);
    // giveNum is typed as TextView to match the holder's field, so the view with this id must be a
    // TextView or a subclass of it.
    target.giveNum = Utils.findRequiredViewAsType(source, R.id.give_num, "field 'giveNum'", TextView.class);
    target.itemNum = Utils.findRequiredViewAsType(source, R.id.item_num, "field 'itemNum'", TextView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    target.itemShop = Utils.findRequiredViewAsType(source, R.id.item_shop, "field 'itemShop'", TextView.class);
    target.itemDate = Utils.findRequiredViewAsType(source, R.id.item_date, "field 'itemDate'", TextView.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", TextView.class);
  }

  @Override
  public void unbind() {
    SortScanAdapter.HomeMenuHolder target = this.target;
    // Calling unbind twice throws, since the first call nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemName = null;
    target.itemUnitOrder = null;
    target.giveNum = null;
    target.itemNum = null;
    target.number = null;
    target.itemShop = null;
    target.itemDate = null;
    target.delete = null;
  }
}
