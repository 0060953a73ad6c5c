/*
 * Binds the view fields of a stock-order list row holder to child views of an inflated row, and
 * clears them again. The constructor looks up each required child by id, checks its type and
 * stores it on the holder. unbind() nulls the same thirteen fields and drops the holder reference,
 * so it can run once per binding.
 */
package com.syrevel.dhbyd.activitis.stock.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrevel.dhbyd.R;

public class StockOrderListAdapter$OrderListViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; set to null by unbind(), which is how a second unbind() is detected.
   */
  private StockOrderListAdapter.OrderListViewHolder target;

  /**
   * Must run on the UI thread; source is the row root view the ids are searched under.
   */
  @UiThread
  public StockOrderListAdapter$OrderListViewHolder_ViewBinding(
      StockOrderListAdapter.OrderListViewHolder target, View source) {
    this.target = target;

    // The quoted field name is used in the error raised when an id is missing from the row layout
    // or the view has another type.
    target.orderNo_TV = Utils.findRequiredViewAsType(source, R.id.item_stock_order_no_tv, "field 'orderNo_TV'", TextView.class);
    target.orderStatus_TV = Utils.findRequiredViewAsType(source, R.id.item_stock_order_status_tv, "field 'orderStatus_TV'", TextView.class);
    target.orderDate_TV = Utils.findRequiredViewAsType(source, R.id.item_stock_order_date_tv, "field 'orderDate_TV'", TextView.class);
    target.orderPrice_TV = Utils.findRequiredViewAsType(source, R.id.item_stock_order_price_tv, "field 'orderPrice_TV'", TextView.class);
    target.orderStore_LL = Utils.findRequiredViewAsType(source, R.id.item_stock_order_store_ll, "field 'orderStore_LL'", LinearLayout.class);
    target.orderStore_TV = Utils.findRequiredViewAsType(source, R.id.item_stock_order_store_tv, "field 'orderStore_TV'", TextView.class);
    target.orderApplyDate_LL = Utils.findRequiredViewAsType(source, R.id.item_stock_order_apply_date_ll, "field 'orderApplyDate_LL'", LinearLayout.class);
    target.orderApplyDate_TV = Utils.findRequiredViewAsType(source, R.id.item_stock_order_apply_date_tv, "field 'orderApplyDate_TV'", TextView.class);
    target.orderRemark_LL = Utils.findRequiredViewAsType(source, R.id.item_stock_order_remark_ll, "field 'orderRemark_LL'", LinearLayout.class);
    target.orderRemark_TV = Utils.findRequiredViewAsType(source, R.id.item_stock_order_remark_tv, "field 'orderRemark_TV'", TextView.class);
    // The three action buttons are bound like the text fields; which action each one runs is
    // decided later, when the holder binds its data.
    target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", TextView.class);
    target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", TextView.class);
    target.verify = Utils.findRequiredViewAsType(source, R.id.verify, "field 'verify'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StockOrderListAdapter.OrderListViewHolder target = this.target;
    // Guards against a second unbind(): target is already null once bindings have been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the row views be released while the holder object itself lives on.
    target.orderNo_TV = null;
    target.orderStatus_TV = null;
    target.orderDate_TV = null;
    target.orderPrice_TV = null;
    target.orderStore_LL = null;
    target.orderStore_TV = null;
    target.orderApplyDate_LL = null;
    target.orderApplyDate_TV = null;
    target.orderRemark_LL = null;
    target.orderRemark_TV = null;
    target.delete = null;
    target.edit = null;
    target.verify = null;
  }
}
