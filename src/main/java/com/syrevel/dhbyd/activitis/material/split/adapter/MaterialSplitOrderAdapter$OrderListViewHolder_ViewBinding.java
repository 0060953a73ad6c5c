/*
 * Connects each view field of MaterialSplitOrderAdapter.OrderListViewHolder to its widget in the
 * inflated item layout, and clears those fields again. The constructor looks up eight IDs under
 * the source view and assigns them straight into the holder's package-visible fields. unbind nulls
 * the same eight fields and drops its own reference, so it can be called only once.
 */
package com.syrevel.dhbyd.activitis.material.split.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrevel.dhbyd.R;

public class MaterialSplitOrderAdapter$OrderListViewHolder_ViewBinding implements Unbinder {
  private MaterialSplitOrderAdapter.OrderListViewHolder target;

  public MaterialSplitOrderAdapter$OrderListViewHolder_ViewBinding(
      MaterialSplitOrderAdapter.OrderListViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an ID is absent under source or the view found is not of
    // the given class; the quoted field name appears in that error message.
    target.orderNo_TV = Utils.findRequiredViewAsType(source, R.id.item_order_no_tv, "field 'orderNo_TV'", TextView.class);
    target.orderStatus_TV = Utils.findRequiredViewAsType(source, R.id.item_order_status_tv, "field 'orderStatus_TV'", TextView.class);
    target.orderStore_TV = Utils.findRequiredViewAsType(source, R.id.item_order_store_tv, "field 'orderStore_TV'", TextView.class);
    target.orderStore_LL = Utils.findRequiredViewAsType(source, R.id.item_order_store_ll, "field 'orderStore_LL'", LinearLayout.class);
    target.orderCreateDate_TV = Utils.findRequiredViewAsType(source, R.id.item_order_create_date_tv, "field 'orderCreateDate_TV'", TextView.class);
    target.orderRemark_LL = Utils.findRequiredViewAsType(source, R.id.item_order_remark_ll, "field 'orderRemark_LL'", LinearLayout.class);
    target.orderRemark_TV = Utils.findRequiredViewAsType(source, R.id.item_order_remark_tv, "field 'orderRemark_TV'", TextView.class);
    target.selectCb = Utils.findRequiredViewAsType(source, R.id.item_select_cb, "field 'selectCb'", CheckBox.class);
  }

  @Override
  public void unbind() {
    MaterialSplitOrderAdapter.OrderListViewHolder target = this.target;
    // A second unbind call lands here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderNo_TV = null;
    target.orderStatus_TV = null;
    target.orderStore_TV = null;
    target.orderStore_LL = null;
    target.orderCreateDate_TV = null;
    target.orderRemark_LL = null;
    target.orderRemark_TV = null;
    target.selectCb = null;
  }
}
