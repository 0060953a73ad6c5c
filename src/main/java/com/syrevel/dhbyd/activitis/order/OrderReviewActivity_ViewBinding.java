/*
 * Connects OrderReviewActivity's annotated fields and buttons to views in its layout. The
 * one-argument constructor searches the window's decor view. The two-argument constructor looks up
 * each view by id, throwing if one is missing or of the wrong type, fills the list and total
 * fields, and wires the cancel, subject and confirm buttons to target.onClick. unbind clears the
 * fields and listeners and may run once; a second call throws IllegalStateException.
 */
package com.syrevel.dhbyd.activitis.order;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrevel.dhbyd.R;

public class OrderReviewActivity_ViewBinding implements Unbinder {
  private OrderReviewActivity target;

  /**
   * Cancel button, kept so unbind can remove its listener.
   */
  private View view7f080460;

  /**
   * Subject (reject) button, kept so unbind can remove its listener.
   */
  private View view7f080463;

  /**
   * Confirm button, kept so unbind can remove its listener.
   */
  private View view7f080461;

  public OrderReviewActivity_ViewBinding(OrderReviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderReviewActivity_ViewBinding(final OrderReviewActivity target, View source) {
    this.target = target;

    View view;
    target.orderMaterials_RCV = Utils.findRequiredViewAsType(source, R.id.order_review_materials_rcv, "field 'orderMaterials_RCV'", RecyclerView.class);
    target.totalPrice_TV = Utils.findRequiredViewAsType(source, R.id.order_review_total_price_tv, "field 'totalPrice_TV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.order_review_cancel_btn, "method 'onClick'");
    view7f080460 = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so a double tap
    // opens one dialog instead of two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_review_subject_btn, "method 'onClick'");
    view7f080463 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_review_confirm_btn, "method 'onClick'");
    view7f080461 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderReviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first so a repeated unbind fails the null check above instead of touching
    // views again.
    this.target = null;

    target.orderMaterials_RCV = null;
    target.totalPrice_TV = null;

    view7f080460.setOnClickListener(null);
    view7f080460 = null;
    view7f080463.setOnClickListener(null);
    view7f080463 = null;
    view7f080461.setOnClickListener(null);
    view7f080461 = null;
  }
}
