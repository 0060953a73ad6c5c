/*
 * Binds MaterialsSplitAc's refresh layout, list and empty-text fields to views and routes the
 * split_confirm_btn click to onConfirmClick; unbind clears them again. The one-argument
 * constructor reads views from the activity window's decor view, so the content view must be set
 * first.
 */
package com.syrevel.dhbyd.activitis.material.split;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrevel.dhbyd.R;

public class MaterialsSplitAc_ViewBinding implements Unbinder {
  private MaterialsSplitAc target;

  private View view7f08051a;

  @UiThread
  public MaterialsSplitAc_ViewBinding(MaterialsSplitAc target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MaterialsSplitAc_ViewBinding(final MaterialsSplitAc target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view of a different type, fails here with a message naming the field.
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SwipeRefreshLayout.class);
    target.materialsRcv = Utils.findRequiredViewAsType(source, R.id.materials_rcv, "field 'materialsRcv'", RecyclerView.class);
    target.emptyDataTV = Utils.findRequiredViewAsType(source, R.id.empty_data_tv, "field 'emptyDataTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.split_confirm_btn, "method 'onConfirmClick'");
    // Held only so that unbind can detach the debounced listener.
    view7f08051a = view;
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
    MaterialsSplitAc target = this.target;
    // Unbinding twice throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh_layout = null;
    target.materialsRcv = null;
    target.emptyDataTV = null;

    view7f08051a.setOnClickListener(null);
    view7f08051a = null;
  }
}
