/*
 * Links CallOrderActivity's annotated fields to views under a source view and routes clicks on the
 * three tab layouts to its onClick. The constructor looks up each required view and fails if one
 * is missing or has the wrong type. It keeps the three clickable views so that unbind can detach
 * their listeners. unbind nulls the activity's fields, removes the listeners, and may run only
 * once.
 */
package com.syrevel.dhbyd.activitis.call;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrevel.dhbyd.R;

public class CallOrderActivity_ViewBinding implements Unbinder {
  private CallOrderActivity target;

  private View waitReviewRlView;
  private View subjectRlView;
  private View completeRlView;

  public CallOrderActivity_ViewBinding(CallOrderActivity target) {
    // The window's decor view is the search root, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public CallOrderActivity_ViewBinding(final CallOrderActivity target, View source) {
    this.target = target;

    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SwipeRefreshLayout.class);
    target.orderRcv = Utils.findRequiredViewAsType(source, R.id.order_rcv, "field 'orderRcv'", RecyclerView.class);
    View view;
    // The description string goes into the exception message if the view is missing.
    view = Utils.findRequiredView(source, R.id.call_order_wait_review_rl, "field 'waitReviewRL' and method 'onClick'");
    target.waitReviewRL = Utils.castView(view, R.id.call_order_wait_review_rl, "field 'waitReviewRL'", RelativeLayout.class);
    // The view is kept so that unbind can remove this listener, which holds a reference to the
    // activity.
    waitReviewRlView = view;
    // DebouncingOnClickListener ignores clicks that arrive before it is re-enabled after an
    // earlier click, so a quick double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The text and indicator views are looked up without click handling, because only the
    // RelativeLayouts are clickable.
    target.waitReviewTV = Utils.findRequiredViewAsType(source, R.id.call_order_wait_review_tv, "field 'waitReviewTV'", TextView.class);
    target.waitReviewIV = Utils.findRequiredViewAsType(source, R.id.call_order_wait_review_iv, "field 'waitReviewIV'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.call_order_subject_rl, "field 'subjectRL' and method 'onClick'");
    target.subjectRL = Utils.castView(view, R.id.call_order_subject_rl, "field 'subjectRL'", RelativeLayout.class);
    subjectRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.subjectTV = Utils.findRequiredViewAsType(source, R.id.call_order_subject_tv, "field 'subjectTV'", TextView.class);
    target.subjectIV = Utils.findRequiredViewAsType(source, R.id.call_order_subject_iv, "field 'subjectIV'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.call_order_complete_rl, "field 'completeRL' and method 'onClick'");
    target.completeRL = Utils.castView(view, R.id.call_order_complete_rl, "field 'completeRL'", RelativeLayout.class);
    completeRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.completeTV = Utils.findRequiredViewAsType(source, R.id.call_order_complete_tv, "field 'completeTV'", TextView.class);
    target.completeIV = Utils.findRequiredViewAsType(source, R.id.call_order_complete_iv, "field 'completeIV'", ImageView.class);
  }

  @Override
  public void unbind() {
    CallOrderActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so any later unbind call hits the check above.
    this.target = null;

    target.refresh_layout = null;
    target.orderRcv = null;
    target.waitReviewRL = null;
    target.waitReviewTV = null;
    target.waitReviewIV = null;
    target.subjectRL = null;
    target.subjectTV = null;
    target.subjectIV = null;
    target.completeRL = null;
    target.completeTV = null;
    target.completeIV = null;

    // Removing the listeners drops the views' references to the activity that the anonymous
    // listeners hold.
    waitReviewRlView.setOnClickListener(null);
    waitReviewRlView = null;
    subjectRlView.setOnClickListener(null);
    subjectRlView = null;
    completeRlView.setOnClickListener(null);
    completeRlView = null;
  }
}
