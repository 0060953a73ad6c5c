/*
 * Connects an OrderCommentActivity to its layout. The constructor looks up four required views
 * under the source view and stores them in the activity's fields. It also makes a tap on the
 * submit button call the activity's onConfirmClick. unbind undoes this once, clearing those fields
 * and the button's listener. The one-argument form searches the window's decor view, so the
 * activity's content must already be set.
 */
package com.syrevel.dhbyd.activitis.order;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrevel.dhbyd.R;
import com.syrevel.dhbyd.widget.FlowTagLayout;

public class OrderCommentActivity_ViewBinding implements Unbinder {
  private OrderCommentActivity target;

  /**
   * Keeps the submit button so unbind can remove its click listener later.
   */
  private View view7f080438;

  public OrderCommentActivity_ViewBinding(OrderCommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderCommentActivity_ViewBinding(final OrderCommentActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the source view or the view is not of
    // the given class, so a layout mismatch fails here rather than later.
    target.tagLayout = Utils.findRequiredViewAsType(source, R.id.order_comment_reason_tag_layout, "field 'tagLayout'", FlowTagLayout.class);
    target.remarkET = Utils.findRequiredViewAsType(source, R.id.order_comment_remark_et, "field 'remarkET'", EditText.class);
    target.photoRcv = Utils.findRequiredViewAsType(source, R.id.order_comment_photo_rcv, "field 'photoRcv'", RecyclerView.class);
    target.starGroup = Utils.findRequiredViewAsType(source, R.id.order_comment_star_group, "field 'starGroup'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.order_comment_submit_btn, "method 'onConfirmClick'");
    view7f080438 = view;
    // The debouncing listener drops rapid repeat taps, so one double tap does not run
    // onConfirmClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onConfirmClick();
      }
    });
  }

  @Override
  public void unbind() {
    OrderCommentActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tagLayout = null;
    target.remarkET = null;
    target.photoRcv = null;
    target.starGroup = null;

    // Detaching the listener lets the button stop referring back to the activity.
    view7f080438.setOnClickListener(null);
    view7f080438 = null;
  }
}
