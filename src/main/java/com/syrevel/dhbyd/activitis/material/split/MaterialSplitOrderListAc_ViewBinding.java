/*
 * Binds MaterialSplitOrderListAc's annotated fields to views in its layout and routes the
 * split_confirm_btn click to onConfirmClick; unbind undoes both. The one-argument constructor
 * takes views from the activity window's decor view, so the content view must be set before
 * binding, as onCreate does.
 */
package com.syrevel.dhbyd.activitis.material.split;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrevel.dhbyd.R;

public class MaterialSplitOrderListAc_ViewBinding implements Unbinder {
  private MaterialSplitOrderListAc target;

  private View view7f08051a;

  @UiThread
  public MaterialSplitOrderListAc_ViewBinding(MaterialSplitOrderListAc target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MaterialSplitOrderListAc_ViewBinding(final MaterialSplitOrderListAc target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an error naming the field if the id is missing or the view has a
    // different type.
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SwipeRefreshLayout.class);
    target.statusTabRcv = Utils.findRequiredViewAsType(source, R.id.order_status_tab_rcv, "field 'statusTabRcv'", RecyclerView.class);
    target.orderRcv = Utils.findRequiredViewAsType(source, R.id.order_rcv, "field 'orderRcv'", RecyclerView.class);
    target.emptyDataTV = Utils.findRequiredViewAsType(source, R.id.empty_data_tv, "field 'emptyDataTV'", TextView.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.split_confirm_btn, "method 'onConfirmClick'");
    // Kept so that unbind can remove the listener set here.
    view7f08051a = view;
    // Quick repeated clicks are debounced before doClick calls onConfirmClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MaterialSplitOrderListAc target = this.target;
    // Because target is nulled on the first call, a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh_layout = null;
    target.statusTabRcv = null;
    target.orderRcv = null;
    target.emptyDataTV = null;
    target.bottomLayout = null;

    // Clearing the listener drops the anonymous listener's reference to the activity.
    view7f08051a.setOnClickListener(null);
    view7f08051a = null;
  }
}
