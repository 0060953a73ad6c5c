/*
 * Connects QuateOrderEditAc's RecyclerView field and the confirm button's click handler to a view
 * tree by resource id. unbind clears both and throws if called a second time.
 */
package com.syrevel.dhbyd.activitis.material.quote;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrevel.dhbyd.R;

public class QuateOrderEditAc_ViewBinding implements Unbinder {
  private QuateOrderEditAc target;

  private View confirmBtnView;

  @UiThread
  public QuateOrderEditAc_ViewBinding(QuateOrderEditAc target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuateOrderEditAc_ViewBinding(final QuateOrderEditAc target, View source) {
    this.target = target;

    View view;
    target.quateApplyRcv = Utils.findRequiredViewAsType(source, R.id.quate_apply_rcv, "field 'quateApplyRcv'", RecyclerView.class);
    // The button is looked up only to attach onConfirmClick; no activity field holds it.
    view = Utils.findRequiredView(source, R.id.quate_confirm_btn, "method 'onConfirmClick'");
    confirmBtnView = view;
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
    QuateOrderEditAc target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only quateApplyRcv is an activity field, so it is the only one nulled.
    target.quateApplyRcv = null;

    confirmBtnView.setOnClickListener(null);
    confirmBtnView = null;
  }
}
