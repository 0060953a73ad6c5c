/*
 * Binds the five text views of OrderReceiveDlgAdapter.OrderRevDlgHolder from an
 * item_order_receive_dlg row, and unbind nulls them again. A second unbind throws because the
 * target is cleared first.
 */
package com.syrevel.dhbyd.activitis.order.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrevel.dhbyd.R;

public class OrderReceiveDlgAdapter$OrderRevDlgHolder_ViewBinding implements Unbinder {
  private OrderReceiveDlgAdapter.OrderRevDlgHolder target;

  @UiThread
  public OrderReceiveDlgAdapter$OrderRevDlgHolder_ViewBinding(
      OrderReceiveDlgAdapter.OrderRevDlgHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view is not a TextView; the
    // quoted text names the field in that message.
    target.dialogTitleTv = Utils.findRequiredViewAsType(source, R.id.dialog_title_tv, "field 'dialogTitleTv'", TextView.class);
    target.dialogUnitTv = Utils.findRequiredViewAsType(source, R.id.dialog_unit_tv, "field 'dialogUnitTv'", TextView.class);
    target.dialogDiffTv = Utils.findRequiredViewAsType(source, R.id.dialog_diff_tv, "field 'dialogDiffTv'", TextView.class);
    target.dialogSendCountTv = Utils.findRequiredViewAsType(source, R.id.dialog_send_count_tv, "field 'dialogSendCountTv'", TextView.class);
    target.dialogReceiveCountTv = Utils.findRequiredViewAsType(source, R.id.dialog_receive_count_tv, "field 'dialogReceiveCountTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderReceiveDlgAdapter.OrderRevDlgHolder target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogTitleTv = null;
    target.dialogUnitTv = null;
    target.dialogDiffTv = null;
    target.dialogSendCountTv = null;
    target.dialogReceiveCountTv = null;
  }
}
