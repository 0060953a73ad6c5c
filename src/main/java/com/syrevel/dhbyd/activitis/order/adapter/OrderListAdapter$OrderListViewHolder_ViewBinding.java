/*
 * Looks up each view of one order-list row by its resource id and stores it in the matching field
 * of an OrderListViewHolder, then clears those fields again on unbind. The constructor must run
 * with the row's root view before the holder's setData touches any field. unbind works only once:
 * it nulls target, so a second call throws IllegalStateException.
 */
package com.syrevel.dhbyd.activitis.order.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrevel.dhbyd.R;

public class OrderListAdapter$OrderListViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields get filled. It is null once unbind has run, which is how a repeated
   * unbind is detected.
   */
  private OrderListAdapter.OrderListViewHolder target;

  public OrderListAdapter$OrderListViewHolder_ViewBinding(OrderListAdapter.OrderListViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the quoted field if the id is absent from
    // source or the view is not of the given class. A layout change therefore fails here, at
    // binding time, instead of as a later null dereference in setData.
    target.orderNo_TV = Utils.findRequiredViewAsType(source, R.id.item_order_no_tv, "field 'orderNo_TV'", TextView.class);
    target.orderStatus_TV = Utils.findRequiredViewAsType(source, R.id.item_order_status_tv, "field 'orderStatus_TV'", TextView.class);
    target.orderSupplier_TV = Utils.findRequiredViewAsType(source, R.id.item_order_supplier_tv, "field 'orderSupplier_TV'", TextView.class);
    target.orderStore_TV = Utils.findRequiredViewAsType(source, R.id.item_order_store_tv, "field 'orderStore_TV'", TextView.class);
    target.orderSupplier_LL = Utils.findRequiredViewAsType(source, R.id.item_order_supplier_ll, "field 'orderSupplier_LL'", LinearLayout.class);
    target.orderStore_LL = Utils.findRequiredViewAsType(source, R.id.item_order_store_ll, "field 'orderStore_LL'", LinearLayout.class);
    target.orderBoxes_LL = Utils.findRequiredViewAsType(source, R.id.item_order_boxes_ll, "field 'orderBoxes_LL'", LinearLayout.class);
    target.orderBoxex_TV = Utils.findRequiredViewAsType(source, R.id.item_order_boxes_tv, "field 'orderBoxex_TV'", TextView.class);
    target.orderArrival_LL = Utils.findRequiredViewAsType(source, R.id.item_order_arrival_ll, "field 'orderArrival_LL'", LinearLayout.class);
    target.orderCreateDate_TV = Utils.findRequiredViewAsType(source, R.id.item_order_create_date_tv, "field 'orderCreateDate_TV'", TextView.class);
    target.orderArrival_TV = Utils.findRequiredViewAsType(source, R.id.item_order_arrival_tv, "field 'orderArrival_TV'", TextView.class);
    // The id is item_order_pricel_tv as written in R, and it feeds orderPrice_TV. It must stay in
    // step with the holder's @BindView annotation and the row layout.
    target.orderPrice_TV = Utils.findRequiredViewAsType(source, R.id.item_order_pricel_tv, "field 'orderPrice_TV'", TextView.class);
    target.orderRemark_LL = Utils.findRequiredViewAsType(source, R.id.item_order_remark_ll, "field 'orderRemark_LL'", LinearLayout.class);
    target.orderRemark_TV = Utils.findRequiredViewAsType(source, R.id.item_order_remark_tv, "field 'orderRemark_TV'", TextView.class);
    target.orderCancel_TV = Utils.findRequiredViewAsType(source, R.id.item_order_cancel_tv, "field 'orderCancel_TV'", TextView.class);
    target.orderReview_TV = Utils.findRequiredViewAsType(source, R.id.item_order_review_tv, "field 'orderReview_TV'", TextView.class);
    target.itemBtn3 = Utils.findRequiredViewAsType(source, R.id.item_btn3, "field 'itemBtn3'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target into a local before nulling the field, so the views can still be cleared after
    // the binding is marked spent. Clearing them drops the holder's references to the row's views.
    OrderListAdapter.OrderListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderNo_TV = null;
    target.orderStatus_TV = null;
    target.orderSupplier_TV = null;
    target.orderStore_TV = null;
    target.orderSupplier_LL = null;
    target.orderStore_LL = null;
    target.orderBoxes_LL = null;
    target.orderBoxex_TV = null;
    target.orderArrival_LL = null;
    target.orderCreateDate_TV = null;
    target.orderArrival_TV = null;
    target.orderPrice_TV = null;
    target.orderRemark_LL = null;
    target.orderRemark_TV = null;
    target.orderCancel_TV = null;
    target.orderReview_TV = null;
    target.itemBtn3 = null;
  }
}
