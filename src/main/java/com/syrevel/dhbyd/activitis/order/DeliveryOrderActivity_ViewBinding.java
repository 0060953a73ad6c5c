/*
 * Looks up each view DeliveryOrderActivity needs in a view tree and stores it in the activity's
 * fields. It also attaches debounced click listeners to the tv_start and tv_end views, which
 * forward to onStartClick and onEndClick. The constructor fills every field and listener in one
 * pass. unbind reverses that exactly once: it nulls the fields and detaches both listeners, so the
 * activity is no longer reachable from its views.
 */
package com.syrevel.dhbyd.activitis.order;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrevel.dhbyd.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Holds the bound activity in target until unbind; a null target marks the bindings as already
 * cleared.
 */
public class DeliveryOrderActivity_ViewBinding implements Unbinder {
  private DeliveryOrderActivity target;

  /**
   * The clickable views are kept here as well as in the activity's fields, because unbind nulls
   * those fields before it detaches the listeners.
   */
  private View tvStartView;
  private View tvEndView;

  public DeliveryOrderActivity_ViewBinding(DeliveryOrderActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content must already be
    // set. A required id missing from that tree makes the lookups below throw instead of leaving a
    // field null.
    this(target, target.getWindow().getDecorView());
  }

  public DeliveryOrderActivity_ViewBinding(final DeliveryOrderActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup finds the view by id and casts it to the given class; the quoted description
    // only feeds the error message when the view is missing or of the wrong type.
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SwipeRefreshLayout.class);
    target.filterPanel = Utils.findRequiredViewAsType(source, R.id.filter_panel, "field 'filterPanel'", TabLayout.class);
    target.orderRcv = Utils.findRequiredViewAsType(source, R.id.order_rcv, "field 'orderRcv'", RecyclerView.class);
    target.emptyDataTV = Utils.findRequiredViewAsType(source, R.id.empty_data_tv, "field 'emptyDataTV'", TextView.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.filter_drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.supplierNameTV = Utils.findRequiredViewAsType(source, R.id.supplier_name_tv, "field 'supplierNameTV'", EditText.class);
    target.supplierNameLL2 = Utils.findRequiredViewAsType(source, R.id.supplier_name_ll2, "field 'supplierNameLL2'", LinearLayout.class);
    target.customersNameTV = Utils.findRequiredViewAsType(source, R.id.customers_name_tv, "field 'customersNameTV'", EditText.class);
    target.customersNameLL2 = Utils.findRequiredViewAsType(source, R.id.customers_name_ll2, "field 'customersNameLL2'", LinearLayout.class);
    // The view is found once, untyped, and then cast, because the same instance both fills
    // tv_start and receives the click listener.
    view = Utils.findRequiredView(source, R.id.tv_start, "field 'tv_start' and method 'onStartClick'");
    target.tv_start = Utils.castView(view, R.id.tv_start, "field 'tv_start'", TextView.class);
    tvStartView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap does not run onStartClick
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is ignored; the handler takes no arguments.
        target.onStartClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end, "field 'tv_end' and method 'onEndClick'");
    target.tv_end = Utils.castView(view, R.id.tv_end, "field 'tv_end'", TextView.class);
    tvEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEndClick();
      }
    });
    // The et_search field is bound to the quate_keyword_et id, so renaming either side means
    // updating this lookup.
    target.et_search = Utils.findRequiredViewAsType(source, R.id.quate_keyword_et, "field 'et_search'", EditText.class);
    target.tvReset = Utils.findRequiredViewAsType(source, R.id.tv_reset, "field 'tvReset'", Button.class);
    target.tvSure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tvSure'", Button.class);
    target.batchTv = Utils.findRequiredViewAsType(source, R.id.batch_tv, "field 'batchTv'", TextView.class);
    target.llSelectAll = Utils.findRequiredViewAsType(source, R.id.ll_select_all, "field 'llSelectAll'", LinearLayout.class);
    target.llSelect = Utils.findRequiredViewAsType(source, R.id.ll_select, "field 'llSelect'", LinearLayout.class);
    target.itemOrderConfirm = Utils.findRequiredViewAsType(source, R.id.item_order_confirm, "field 'itemOrderConfirm'", TextView.class);
    target.itemCancel = Utils.findRequiredViewAsType(source, R.id.item_cancel, "field 'itemCancel'", TextView.class);
    target.checkBoxAll = Utils.findRequiredViewAsType(source, R.id.item_select_all, "field 'checkBoxAll'", CheckBox.class);
    target.selectCount = Utils.findRequiredViewAsType(source, R.id.select_count, "field 'selectCount'", TextView.class);
  }

  @Override
  public void unbind() {
    DeliveryOrderActivity target = this.target;
    // A second call fails fast here, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh_layout = null;
    target.filterPanel = null;
    target.orderRcv = null;
    target.emptyDataTV = null;
    target.drawerLayout = null;
    target.supplierNameTV = null;
    target.supplierNameLL2 = null;
    target.customersNameTV = null;
    target.customersNameLL2 = null;
    target.tv_start = null;
    target.tv_end = null;
    target.et_search = null;
    target.tvReset = null;
    target.tvSure = null;
    target.batchTv = null;
    target.llSelectAll = null;
    target.llSelect = null;
    target.itemOrderConfirm = null;
    target.itemCancel = null;
    target.checkBoxAll = null;
    target.selectCount = null;

    // Detaching the listeners matters because the anonymous listeners capture target and would
    // otherwise keep the activity reachable from its views.
    tvStartView.setOnClickListener(null);
    tvStartView = null;
    tvEndView.setOnClickListener(null);
    tvEndView = null;
  }
}
