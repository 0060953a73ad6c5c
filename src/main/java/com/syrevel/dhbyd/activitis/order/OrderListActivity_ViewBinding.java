/*
 * Fills OrderListActivity's refresh layout, tab panel, order list and empty-data text fields by
 * finding each required view under a root view and casting it to the expected type, then clears
 * them again in unbind.
 */
package com.syrevel.dhbyd.activitis.order;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrevel.dhbyd.R;
import com.google.android.material.tabs.TabLayout;

public class OrderListActivity_ViewBinding implements Unbinder {
  private OrderListActivity target;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set
   * or the required-view lookups fail.
   */
  public OrderListActivity_ViewBinding(OrderListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderListActivity_ViewBinding(OrderListActivity target, View source) {
    this.target = target;

    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SwipeRefreshLayout.class);
    target.filterPanel = Utils.findRequiredViewAsType(source, R.id.filter_panel, "field 'filterPanel'", TabLayout.class);
    target.orderRcv = Utils.findRequiredViewAsType(source, R.id.order_rcv, "field 'orderRcv'", RecyclerView.class);
    target.emptyDataTV = Utils.findRequiredViewAsType(source, R.id.empty_data_tv, "field 'emptyDataTV'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderListActivity target = this.target;
    // Unbind runs once. The target reference is nulled first, so a second call throws instead of
    // touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh_layout = null;
    target.filterPanel = null;
    target.orderRcv = null;
    target.emptyDataTV = null;
  }
}
