/*
 * Binds the stock order list screen's swipe-refresh layout, status tab bar, order list and
 * empty-data hint into the activity's fields, and clears them on unbind. Lookup works from the
 * window's decor view unless a root view is given, and a missing or wrongly typed view throws
 * during construction.
 */
package com.syrevel.dhbyd.activitis.stock;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrevel.dhbyd.R;
import com.google.android.material.tabs.TabLayout;

public class StockOrderListActivity_ViewBinding implements Unbinder {
  private StockOrderListActivity target;

  public StockOrderListActivity_ViewBinding(StockOrderListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StockOrderListActivity_ViewBinding(StockOrderListActivity target, View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException naming the field if the layout lacks the id or
    // the view has another type.
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SwipeRefreshLayout.class);
    target.filterPanel = Utils.findRequiredViewAsType(source, R.id.filter_panel, "field 'filterPanel'", TabLayout.class);
    target.orderRcv = Utils.findRequiredViewAsType(source, R.id.stock_order_rcv, "field 'orderRcv'", RecyclerView.class);
    target.emptyDataTV = Utils.findRequiredViewAsType(source, R.id.empty_data_tv, "field 'emptyDataTV'", TextView.class);
  }

  @Override
  public void unbind() {
    StockOrderListActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh_layout = null;
    target.filterPanel = null;
    target.orderRcv = null;
    target.emptyDataTV = null;
  }
}
