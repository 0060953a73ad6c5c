/*
 * Connects a PickingAddMaterialActivity to its layout: the constructor looks up six views by id
 * and stores them in the activity's fields, then sends clicks on the check-out button to the
 * activity's onClick, and unbind undoes both steps. The content view must be set before
 * construction, because each lookup throws when its id is absent or the view there has another
 * type. The one-argument constructor searches from the window's decor view, and unbind may be
 * called only once.
 */
package com.syrevel.dhbyd.activitis.inventory;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrevel.dhbyd.R;

public class PickingAddMaterialActivity_ViewBinding implements Unbinder {
  private PickingAddMaterialActivity target;

  /**
   * Keeps the check-out button so unbind can detach the listener attached below; it is null after
   * unbind.
   */
  private View view7f080187;

  @UiThread
  public PickingAddMaterialActivity_ViewBinding(PickingAddMaterialActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PickingAddMaterialActivity_ViewBinding(final PickingAddMaterialActivity target, View source) {
    this.target = target;

    View view;
    target.purchaseSort_RCV = Utils.findRequiredViewAsType(source, R.id.fm_purchase_sort_rcv, "field 'purchaseSort_RCV'", RecyclerView.class);
    target.purchaseMaterials_RCV = Utils.findRequiredViewAsType(source, R.id.fm_purchase_materials_rcv, "field 'purchaseMaterials_RCV'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.fm_purchase_refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.totalPriceTV = Utils.findRequiredViewAsType(source, R.id.fm_purchase_total_price_tv, "field 'totalPriceTV'", TextView.class);
    target.emptyDataTV = Utils.findRequiredViewAsType(source, R.id.empty_data_tv, "field 'emptyDataTV'", TextView.class);
    target.searchET = Utils.findRequiredViewAsType(source, R.id.add_stock_search_et, "field 'searchET'", EditText.class);
    view = Utils.findRequiredView(source, R.id.fm_purchase_check_out_btn, "method 'onClick'");
    view7f080187 = view;
    // The debouncing listener drops further clicks until it re-enables itself on the next
    // main-thread pass, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PickingAddMaterialActivity target = this.target;
    // Clearing target first makes a second unbind throw here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.purchaseSort_RCV = null;
    target.purchaseMaterials_RCV = null;
    target.refreshLayout = null;
    target.totalPriceTV = null;
    target.emptyDataTV = null;
    target.searchET = null;

    view7f080187.setOnClickListener(null);
    view7f080187 = null;
  }
}
