/*
 * Binds the six view fields of CustomerBoxActivity by id, searching the window's decor view or a
 * given root, and unbind sets them back to null. A missing id or a view of another type throws
 * during construction.
 */
package com.syrevel.dhbyd.activitis.sortgoods;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrevel.dhbyd.R;

public class CustomerBoxActivity_ViewBinding implements Unbinder {
  private CustomerBoxActivity target;

  public CustomerBoxActivity_ViewBinding(CustomerBoxActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CustomerBoxActivity_ViewBinding(CustomerBoxActivity target, View source) {
    this.target = target;

    target.orderRCV = Utils.findRequiredViewAsType(source, R.id.order_rcv, "field 'orderRCV'", RecyclerView.class);
    target.boxCount = Utils.findRequiredViewAsType(source, R.id.boxCount, "field 'boxCount'", TextView.class);
    target.boxNum = Utils.findRequiredViewAsType(source, R.id.box_num, "field 'boxNum'", TextView.class);
    target.shopName = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shopName'", TextView.class);
    target.way = Utils.findRequiredViewAsType(source, R.id.way, "field 'way'", TextView.class);
    target.sure = Utils.findRequiredViewAsType(source, R.id.sure, "field 'sure'", TextView.class);
  }

  @Override
  public void unbind() {
    CustomerBoxActivity target = this.target;
    // The stored target is cleared on the first call, so calling unbind again throws instead of
    // nulling fields twice.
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
