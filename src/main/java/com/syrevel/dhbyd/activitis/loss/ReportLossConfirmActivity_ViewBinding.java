/*
 * Binds ReportLossConfirmActivity's confirm button and forwards its debounced clicks to onClick
 * with the clicked view. unbind clears the field and the listener, and it may run only once.
 */
package com.syrevel.dhbyd.activitis.loss;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrevel.dhbyd.R;

public class ReportLossConfirmActivity_ViewBinding implements Unbinder {
  private ReportLossConfirmActivity target;

  /**
   * Kept so unbind can remove the listener, which holds the activity.
   */
  private View confirmBtnView;

  public ReportLossConfirmActivity_ViewBinding(ReportLossConfirmActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The required lookup throws if report_loss_confirm_btn is missing under source, and castView
   * throws if that view is not a Button.
   */
  public ReportLossConfirmActivity_ViewBinding(final ReportLossConfirmActivity target, View source
  ) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.report_loss_confirm_btn, "field 'confirmBtn' and method 'onClick'");
    target.confirmBtn = Utils.castView(view, R.id.report_loss_confirm_btn, "field 'confirmBtn'", Button.class);
    confirmBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ReportLossConfirmActivity target = this.target;
    // A null target means bindings were already cleared, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.confirmBtn = null;

    // The listener is removed and the field nulled, so neither the view nor this binding keeps the
    // activity reachable.
    confirmBtnView.setOnClickListener(null);
    confirmBtnView = null;
  }
}
