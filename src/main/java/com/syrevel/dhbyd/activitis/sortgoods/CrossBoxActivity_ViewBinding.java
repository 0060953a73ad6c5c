/*
 * Finds the six views of CrossBoxActivity by id, searching the activity window's decor view unless
 * another root is given, and assigns them to the activity's fields. unbind sets those fields back
 * to null and drops the activity reference.
 */
package com.syrevel.dhbyd.activitis.sortgoods;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrevel.dhbyd.R;

public class CrossBoxActivity_ViewBinding implements Unbinder {
  private CrossBoxActivity target;

  public CrossBoxActivity_ViewBinding(CrossBoxActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CrossBoxActivity_ViewBinding(CrossBoxActivity target, View source) {
    this.target = target;

    // Each lookup fails when the id is missing or the view has another type, naming the field in
    // the message.
    target.orderRCV = Utils.findRequiredViewAsType(source, R.id.order_rcv, "field 'orderRCV'", RecyclerView.class);
    target.boxCount = Utils.findRequiredViewAsType(source, R.id.boxCount, "field 'boxCount'", TextView.class);
    target.boxNum = Utils.findRequiredViewAsType(source, R.id.box_num, "field 'boxNum'", TextView.class);
    target.shopName = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shopName'", TextView.class);
    target.way = Utils.findRequiredViewAsType(source, R.id.way, "field 'way'", TextView.class);
    target.sure = Utils.findRequiredViewAsType(source, R.id.sure, "field 'sure'", TextView.class);
  }

  @Override
  public void unbind() {
    CrossBoxActivity target = this.target;
    // A second unbind throws because the target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderRCV = null;
    target.boxCount = null;
    target.boxNum = null;
    target.shopName = null;
    target.way = null;
    target.sure = null;
  }
}
