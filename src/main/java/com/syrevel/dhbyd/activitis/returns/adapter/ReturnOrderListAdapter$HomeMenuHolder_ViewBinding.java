/*
 * Binds the six TextView fields of a ReturnOrderListAdapter row holder to the views of an inflated
 * row. unbind nulls them again, so the holder keeps no view references.
 */
package com.syrevel.dhbyd.activitis.returns.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrevel.dhbyd.R;

public class ReturnOrderListAdapter$HomeMenuHolder_ViewBinding implements Unbinder {
  private ReturnOrderListAdapter.HomeMenuHolder target;

  public ReturnOrderListAdapter$HomeMenuHolder_ViewBinding(
      ReturnOrderListAdapter.HomeMenuHolder target, View source) {
    this.target = target;

    // Each required lookup finds the view by id and casts it to TextView. It fails with the quoted
    // field name when the row layout lacks that view or it is not a TextView.
    target.orderNo_TV = Utils.findRequiredViewAsType(source, R.id.item_return_order_no_tv, "field 'orderNo_TV'", TextView.class);
    target.orderStore_TV = Utils.findRequiredViewAsType(source, R.id.item_return_order_store_tv, "field 'orderStore_TV'", TextView.class);
    target.orderDate_TV = Utils.findRequiredViewAsType(source, R.id.item_return_order_submit_date_tv, "field 'orderDate_TV'", TextView.class);
    target.orderStatus_TV = Utils.findRequiredViewAsType(source, R.id.item_return_order_status_tv, "field 'orderStatus_TV'", TextView.class);
    target.orderReview_TV = Utils.findRequiredViewAsType(source, R.id.item_return_order_review_tv, "field 'orderReview_TV'", TextView.class);
    target.orderCancel_TV = Utils.findRequiredViewAsType(source, R.id.item_return_order_cancel_tv, "field 'orderCancel_TV'", TextView.class);
  }

  @Override
  public void unbind() {
    ReturnOrderListAdapter.HomeMenuHolder target = this.target;
    // target is nulled right after this check, so calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderNo_TV = null;
    target.orderStore_TV = null;
    target.orderDate_TV = null;
    target.orderStatus_TV = null;
    target.orderReview_TV = null;
    target.orderCancel_TV = null;
  }
}
