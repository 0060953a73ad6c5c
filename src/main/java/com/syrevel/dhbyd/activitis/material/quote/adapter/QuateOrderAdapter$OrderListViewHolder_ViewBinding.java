/*
 * Fills the seven view fields of an order list holder from the row view when constructed, and
 * clears them again on unbind, so the holder's fields are usable only between those two calls.
 */
package com.syrevel.dhbyd.activitis.material.quote.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrevel.dhbyd.R;

public class QuateOrderAdapter$OrderListViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets this to null, which is how a second unbind is detected.
   */
  private QuateOrderAdapter.OrderListViewHolder target;

  public QuateOrderAdapter$OrderListViewHolder_ViewBinding(QuateOrderAdapter.OrderListViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the row layout lacks the id or the view has a
    // different type.
    target.orderNo_TV = Utils.findRequiredViewAsType(source, R.id.item_order_no_tv, "field 'orderNo_TV'", TextView.class);
    target.orderStatus_TV = Utils.findRequiredViewAsType(source, R.id.item_order_status_tv, "field 'orderStatus_TV'", TextView.class);
    target.orderStore_TV = Utils.findRequiredViewAsType(source, R.id.item_order_store_tv, "field 'orderStore_TV'", TextView.class);
    target.orderCreateDate_TV = Utils.findRequiredViewAsType(source, R.id.item_order_create_date_tv, "field 'orderCreateDate_TV'", TextView.class);
    target.orderRemark_LL = Utils.findRequiredViewAsType(source, R.id.item_order_remark_ll, "field 'orderRemark_LL'", LinearLayout.class);
    target.orderRemark_TV = Utils.findRequiredViewAsType(source, R.id.item_order_remark_tv, "field 'orderRemark_TV'", TextView.class);
    target.orderReview_TV = Utils.findRequiredViewAsType(source, R.id.item_order_review_tv, "field 'orderReview_TV'", TextView.class);
  }

  @Override
  public void unbind() {
    QuateOrderAdapter.OrderListViewHolder target = this.target;
    // A second call throws here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row views.
    target.orderNo_TV = null;
    target.orderStatus_TV = null;
    target.orderStore_TV = null;
    target.orderCreateDate_TV = null;
    target.orderRemark_LL = null;
    target.orderRemark_TV = null;
    target.orderReview_TV = null;
  }
}
