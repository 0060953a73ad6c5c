/*
 * Binds the tab label and indicator view of OrderStatusTabAdapter.TabViewHolder from the item
 * layout and clears them on unbind. The indicator is looked up as a plain View, so no type check
 * applies to it, and a second unbind throws IllegalStateException.
 */
package com.syrevel.dhbyd.activitis.material.split.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrevel.dhbyd.R;

public class OrderStatusTabAdapter$TabViewHolder_ViewBinding implements Unbinder {
  private OrderStatusTabAdapter.TabViewHolder target;

  public OrderStatusTabAdapter$TabViewHolder_ViewBinding(OrderStatusTabAdapter.TabViewHolder target,
      View source) {
    this.target = target;

    target.tabName_TV = Utils.findRequiredViewAsType(source, R.id.tab_name_tv, "field 'tabName_TV'", TextView.class);
    target.tabIndicator_View = Utils.findRequiredView(source, R.id.tab_indicator_view, "field 'tabIndicator_View'");
  }

  @Override
  public void unbind() {
    OrderStatusTabAdapter.TabViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabName_TV = null;
    target.tabIndicator_View = null;
  }
}
