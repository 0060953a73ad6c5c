/*
 * Finds the eleven views of a GoodsSortActivity by resource id and stores each in the field that
 * has the matching @BindView annotation in that activity. Each lookup is required, so a layout
 * without one of these ids or with a view of another class fails while binding. unbind() nulls the
 * same eleven fields and may run only once.
 */
package com.syrevel.dhbyd.activitis.sortgoods;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrevel.dhbyd.R;

public class GoodsSortActivity_ViewBinding implements Unbinder {
  private GoodsSortActivity target;

  @UiThread
  public GoodsSortActivity_ViewBinding(GoodsSortActivity target) {
    // The decor view is the search root, so the activity's layout must already be set, as in
    // GoodsSortActivity.onCreate before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsSortActivity_ViewBinding(GoodsSortActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException naming the field when the id is missing or the view is not a
    // TextView.
    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", TextView.class);
    target.unitOrder = Utils.findRequiredViewAsType(source, R.id.item_unit_order, "field 'unitOrder'", TextView.class);
    target.giveNum = Utils.findRequiredViewAsType(source, R.id.give_num, "field 'giveNum'", TextView.class);
    target.itemNum = Utils.findRequiredViewAsType(source, R.id.item_num, "field 'itemNum'", TextView.class);
    target.countingUnit = Utils.findRequiredViewAsType(source, R.id.countingUnit, "field 'countingUnit'", TextView.class);
    target.itemShop = Utils.findRequiredViewAsType(source, R.id.item_shop, "field 'itemShop'", TextView.class);
    target.itemDate = Utils.findRequiredViewAsType(source, R.id.item_date, "field 'itemDate'", TextView.class);
    target.sure = Utils.findRequiredViewAsType(source, R.id.sure, "field 'sure'", TextView.class);
    target.change = Utils.findRequiredViewAsType(source, R.id.change, "field 'change'", TextView.class);
    target.unpacking = Utils.findRequiredViewAsType(source, R.id.unpacking, "field 'unpacking'", TextView.class);
    target.orderRCV = Utils.findRequiredViewAsType(source, R.id.order_rcv, "field 'orderRCV'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsSortActivity target = this.target;
    // Throws on a repeated call, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is nulled so the activity no longer refers to its views after unbinding.
    target.itemName = null;
    target.unitOrder = null;
    target.giveNum = null;
    target.itemNum = null;
    target.countingUnit = null;
    target.itemShop = null;
    target.itemDate = null;
    target.sure = null;
    target.change = null;
    target.unpacking = null;
    target.orderRCV = null;
  }
}
