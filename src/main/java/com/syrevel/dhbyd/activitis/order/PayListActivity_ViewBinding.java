/*
 * Looks up PayListActivity's four annotated views by id, searching the window's decor view when
 * only the activity is given, and assigns them to its fields; a missing or mistyped view throws
 * during lookup. No click listeners are wired here, so unbind only nulls the fields and throws
 * IllegalStateException if called a second time.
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

public class PayListActivity_ViewBinding implements Unbinder {
  private PayListActivity target;

  public PayListActivity_ViewBinding(PayListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PayListActivity_ViewBinding(PayListActivity target, View source) {
    this.target = target;

    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SwipeRefreshLayout.class);
    target.filterPanel = Utils.findRequiredViewAsType(source, R.id.filter_panel, "field 'filterPanel'", TabLayout.class);
    target.orderRcv = Utils.findRequiredViewAsType(source, R.id.order_rcv, "field 'orderRcv'", RecyclerView.class);
    target.emptyDataTV = Utils.findRequiredViewAsType(source, R.id.empty_data_tv, "field 'emptyDataTV'", TextView.class);
  }

  @Override
  public void unbind() {
    PayListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so a repeated unbind fails the null check above.
    this.target = null;

    target.refresh_layout = null;
    target.filterPanel = null;
    target.orderRcv = null;
    target.emptyDataTV = null;
  }
}
