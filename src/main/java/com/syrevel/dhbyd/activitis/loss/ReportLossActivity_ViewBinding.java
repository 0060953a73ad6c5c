/*
 * Fills ReportLossActivity's two RecyclerView fields and its confirm button from the view
 * hierarchy. It sends each debounced button click to the activity's onClick with the clicked view.
 * unbind clears these fields and the listener, and a second call throws.
 */
package com.syrevel.dhbyd.activitis.loss;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrevel.dhbyd.R;

public class ReportLossActivity_ViewBinding implements Unbinder {
  private ReportLossActivity target;

  /**
   * Held so unbind can detach the click listener, which captures the activity.
   */
  private View confirmBtnView;

  public ReportLossActivity_ViewBinding(ReportLossActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReportLossActivity_ViewBinding(final ReportLossActivity target, View source) {
    this.target = target;

    View view;
    target.materialsSortRcv = Utils.findRequiredViewAsType(source, R.id.ac_report_loss_materials_sort_rcv, "field 'materialsSortRcv'", RecyclerView.class);
    target.materialsRcv = Utils.findRequiredViewAsType(source, R.id.ac_report_loss_materials_rcv, "field 'materialsRcv'", RecyclerView.class);
    // Found once as a View, then cast, so the same instance is stored in confirmBtn and given the
    // listener.
    view = Utils.findRequiredView(source, R.id.report_loss_confirm_btn, "field 'confirmBtn' and method 'onClick'");
    target.confirmBtn = Utils.castView(view, R.id.report_loss_confirm_btn, "field 'confirmBtn'", Button.class);
    confirmBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed on so onClick can switch on its id.
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ReportLossActivity target = this.target;
    // A null target marks a finished unbind; repeating it throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.materialsSortRcv = null;
    target.materialsRcv = null;
    target.confirmBtn = null;

    confirmBtnView.setOnClickListener(null);
    confirmBtnView = null;
  }
}
