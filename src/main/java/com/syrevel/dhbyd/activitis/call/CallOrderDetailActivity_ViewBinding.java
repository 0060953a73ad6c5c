/*
 * Looks up the call-order detail screen's materials list, status text, bottom bar and remark card
 * by resource id and stores them in CallOrderDetailActivity's fields. It then sends clicks on the
 * review subject and confirm buttons to the activity's single onClick. The one-argument
 * constructor searches the window's decor view, so it can only run after the activity's content
 * view is set. unbind reverses every assignment and detaches both listeners, and works only once.
 */
package com.syrevel.dhbyd.activitis.call;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrevel.dhbyd.R;

import www.linwg.org.lib.LCardView;

public class CallOrderDetailActivity_ViewBinding implements Unbinder {
  private CallOrderDetailActivity target;

  /**
   * The activity has no field for this button, so the view is held here only so unbind can remove
   * its listener.
   */
  private View subjectBtnView;

  private View confirmBtnView;

  public CallOrderDetailActivity_ViewBinding(CallOrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CallOrderDetailActivity_ViewBinding(final CallOrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at bind time if the id is missing or the view has another type,
    // so the activity never sees a null field after binding.
    target.orderMaterials_RCV = Utils.findRequiredViewAsType(source, R.id.detail_order_materials_rcv, "field 'orderMaterials_RCV'", RecyclerView.class);
    target.orderStatus_TV = Utils.findRequiredViewAsType(source, R.id.detail_order_status_tv, "field 'orderStatus_TV'", TextView.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.detail_order_bottom_layout, "field 'bottomLayout'", LinearLayout.class);
    target.subjectRemarkCard = Utils.findRequiredViewAsType(source, R.id.detail_order_subject_remark_card, "field 'subjectRemarkCard'", LCardView.class);
    view = Utils.findRequiredView(source, R.id.order_review_subject_btn, "method 'onClick'");
    subjectBtnView = view;
    // The debouncing listener ignores a click that closely follows an earlier one, so rapid taps
    // do not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both buttons call the same method, so onClick must tell them apart by the passed view's
        // id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_review_confirm_btn, "method 'onClick'");
    confirmBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CallOrderDetailActivity target = this.target;
    // The target is cleared on the first call, so a second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderMaterials_RCV = null;
    target.orderStatus_TV = null;
    target.bottomLayout = null;
    target.subjectRemarkCard = null;

    subjectBtnView.setOnClickListener(null);
    subjectBtnView = null;
    confirmBtnView.setOnClickListener(null);
    confirmBtnView = null;
  }
}
