/*
 * Connects QuateOrderDetailAc's view fields and its two click handlers to a view tree by resource
 * id, and undoes that in unbind. Each lookup goes through ButterKnife's required-view helpers, so
 * a missing id fails during binding rather than later. The confirm and reject views are kept so
 * unbind can detach their listeners. unbind may run only once: a second call throws.
 */
package com.syrevel.dhbyd.activitis.material.quote;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrevel.dhbyd.R;

public class QuateOrderDetailAc_ViewBinding implements Unbinder {
  private QuateOrderDetailAc target;

  /**
   * Kept only so unbind can remove the click listeners it set.
   */
  private View confirmBtnView;
  private View rejectBtnView;

  @UiThread
  public QuateOrderDetailAc_ViewBinding(QuateOrderDetailAc target) {
    // Searches the window's decor view, so the layout must be set before binding;
    // QuateOrderDetailAc calls contentView before ButterKnife.bind for this reason.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuateOrderDetailAc_ViewBinding(final QuateOrderDetailAc target, View source) {
    this.target = target;

    View view;
    target.quateApplyRcv = Utils.findRequiredViewAsType(source, R.id.quate_apply_rcv, "field 'quateApplyRcv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.quate_confirm_btn, "field 'confirmBtn' and method 'onConfirmClick'");
    target.confirmBtn = Utils.castView(view, R.id.quate_confirm_btn, "field 'confirmBtn'", Button.class);
    confirmBtnView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not send two
    // review requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.quate_reject_btn, "field 'rejectBtn' and method 'onRejectClick'");
    target.rejectBtn = Utils.castView(view, R.id.quate_reject_btn, "field 'rejectBtn'", Button.class);
    rejectBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRejectClick();
      }
    });
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", LinearLayout.class);
    target.orderNoTV = Utils.findRequiredViewAsType(source, R.id.order_detail_no_tv, "field 'orderNoTV'", TextView.class);
    target.orderStatusTV = Utils.findRequiredViewAsType(source, R.id.order_detail_status_tv, "field 'orderStatusTV'", TextView.class);
    target.orderCreateDateTV = Utils.findRequiredViewAsType(source, R.id.order_detail_create_date_tv, "field 'orderCreateDateTV'", TextView.class);
    target.orderStoreTV = Utils.findRequiredViewAsType(source, R.id.order_detail_store_tv, "field 'orderStoreTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuateOrderDetailAc target = this.target;
    // Nulling target first makes any second unbind call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.quateApplyRcv = null;
    target.confirmBtn = null;
    target.rejectBtn = null;
    target.bottomLayout = null;
    target.orderNoTV = null;
    target.orderStatusTV = null;
    target.orderCreateDateTV = null;
    target.orderStoreTV = null;

    // Detaching the listeners drops the anonymous classes' hold on the activity.
    confirmBtnView.setOnClickListener(null);
    confirmBtnView = null;
    rejectBtnView.setOnClickListener(null);
    rejectBtnView = null;
  }
}
