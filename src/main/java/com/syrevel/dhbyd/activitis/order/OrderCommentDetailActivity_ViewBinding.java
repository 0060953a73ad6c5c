/*
 * Binds eight required views of an OrderCommentDetailActivity by id under a root view and stores
 * them in the activity's fields. These are the remark text, the photo container, the photo card
 * and five star buttons. unbind clears the same fields again and can run only once. The
 * one-argument constructor uses the window's decor view as the root, so the activity's content
 * must be set first.
 */
package com.syrevel.dhbyd.activitis.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrevel.dhbyd.R;

import www.linwg.org.lib.LCardView;

public class OrderCommentDetailActivity_ViewBinding implements Unbinder {
  private OrderCommentDetailActivity target;

  public OrderCommentDetailActivity_ViewBinding(OrderCommentDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderCommentDetailActivity_ViewBinding(OrderCommentDetailActivity target, View source) {
    // target is held until unbind, which uses its null value as the marker that bindings are
    // already cleared.
    this.target = target;

    // Each lookup throws if the id is missing under source or the view is not the requested class,
    // so a layout without any of these eight views fails at bind time.
    target.remarkTV = Utils.findRequiredViewAsType(source, R.id.order_comment_remark_tv, "field 'remarkTV'", TextView.class);
    target.photoContainerLL = Utils.findRequiredViewAsType(source, R.id.order_comment_photo_container_ll, "field 'photoContainerLL'", LinearLayout.class);
    target.photoCardView = Utils.findRequiredViewAsType(source, R.id.order_comment_photo_card, "field 'photoCardView'", LCardView.class);
    target.star1 = Utils.findRequiredViewAsType(source, R.id.order_comment_star_1, "field 'star1'", RadioButton.class);
    target.star2 = Utils.findRequiredViewAsType(source, R.id.order_comment_star_2, "field 'star2'", RadioButton.class);
    target.star3 = Utils.findRequiredViewAsType(source, R.id.order_comment_star_3, "field 'star3'", RadioButton.class);
    target.star4 = Utils.findRequiredViewAsType(source, R.id.order_comment_star_4, "field 'star4'", RadioButton.class);
    target.star5 = Utils.findRequiredViewAsType(source, R.id.order_comment_star_5, "field 'star5'", RadioButton.class);
  }

  @Override
  public void unbind() {
    OrderCommentDetailActivity target = this.target;
    // A repeated unbind throws here, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the guard stops any later call.
    this.target = null;

    target.remarkTV = null;
    target.photoContainerLL = null;
    target.photoCardView = null;
    target.star1 = null;
    target.star2 = null;
    target.star3 = null;
    target.star4 = null;
    target.star5 = null;
  }
}
