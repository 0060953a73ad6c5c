/*
 * Binds the warehouse add-material activity's views to its fields and hooks the checkout button to
 * the activity's onClick, then undoes both on unbind. The constructors look up each id under a
 * root view and fail at once if any required view is missing or has the wrong type. The bindings
 * last from construction until a single unbind call; calling unbind again throws.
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

public class WarehouseAddMaterialActivity_ViewBinding implements Unbinder {
  private WarehouseAddMaterialActivity target;

  /**
   * Holds the checkout button so unbind can later detach the listener attached here.
   */
  private View view7f080187;

  @UiThread
  public WarehouseAddMaterialActivity_ViewBinding(WarehouseAddMaterialActivity target) {
    // Uses the window's decor view as the root, so ids anywhere in the activity's content
    // hierarchy are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WarehouseAddMaterialActivity_ViewBinding(final WarehouseAddMaterialActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup checks both that the id exists in source and that the view casts to the given
    // class; the quoted string names the field in the error message.
    target.purchaseSort_RCV = Utils.findRequiredViewAsType(source, R.id.fm_purchase_sort_rcv, "field 'purchaseSort_RCV'", RecyclerView.class);
    target.purchaseMaterials_RCV = Utils.findRequiredViewAsType(source, R.id.fm_purchase_materials_rcv, "field 'purchaseMaterials_RCV'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.fm_purchase_refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.totalPriceTV = Utils.findRequiredViewAsType(source, R.id.fm_purchase_total_price_tv, "field 'totalPriceTV'", TextView.class);
    target.emptyDataTV = Utils.findRequiredViewAsType(source, R.id.empty_data_tv, "field 'emptyDataTV'", TextView.class);
    target.searchET = Utils.findRequiredViewAsType(source, R.id.add_stock_search_et, "field 'searchET'", EditText.class);
    view = Utils.findRequiredView(source, R.id.fm_purchase_check_out_btn, "method 'onClick'");
    view7f080187 = view;
    // DebouncingOnClickListener drops repeat taps that arrive before the first one is handled, so
    // onClick runs once per burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WarehouseAddMaterialActivity target = this.target;
    // A null target marks an earlier unbind, so a second unbind fails here instead of touching
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.purchaseSort_RCV = null;
    target.purchaseMaterials_RCV = null;
    target.refreshLayout = null;
    target.totalPriceTV = null;
    target.emptyDataTV = null;
    target.searchET = null;

    // Detaching the listener drops the anonymous class's hidden reference to the activity, so the
    // button can no longer call back into it.
    view7f080187.setOnClickListener(null);
    view7f080187 = null;
  }
}
