/*
 * Attaches the nine child views of an item_sort row to the fields of a SortAdapter.HomeMenuHolder
 * when the holder is created, and detaches them in unbind. The constructor does every lookup at
 * once from the row's root view. After unbind the holder's fields are null, and the binding cannot
 * be used again.
 */
package com.syrevel.dhbyd.activitis.sortgoods.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrevel.dhbyd.R;

public class SortAdapter$HomeMenuHolder_ViewBinding implements Unbinder {
  private SortAdapter.HomeMenuHolder target;

  public SortAdapter$HomeMenuHolder_ViewBinding(SortAdapter.HomeMenuHolder target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name if the id is missing from the row or the view
    // is not of the given class, so the layout and these field types must agree.
    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", TextView.class);
    target.itemUnitOrder = Utils.findRequiredViewAsType(source, R.id.item_unit_order, "field 'itemUnitOrder'", TextView.class);
    target.giveNum = Utils.findRequiredViewAsType(source, R.id.give_num, "field 'giveNum'", EditText.class);
    target.itemNum = Utils.findRequiredViewAsType(source, R.id.item_num, "field 'itemNum'", TextView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    target.itemShop = Utils.findRequiredViewAsType(source, R.id.item_shop, "field 'itemShop'", TextView.class);
    target.itemDate = Utils.findRequiredViewAsType(source, R.id.item_date, "field 'itemDate'", TextView.class);
    target.sure = Utils.findRequiredViewAsType(source, R.id.sure, "field 'sure'", TextView.class);
    target.item_all = Utils.findRequiredViewAsType(source, R.id.item_all, "field 'item_all'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    SortAdapter.HomeMenuHolder target = this.target;
    // A second unbind throws instead of doing nothing, because the first call clears this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemName = null;
    target.itemUnitOrder = null;
    target.giveNum = null;
    target.itemNum = null;
    target.number = null;
    target.itemShop = null;
    target.itemDate = null;
    target.sure = null;
    target.item_all = null;
  }
}
