/*
 * Looks up the single image view of a comment-photo row for its BindViewHolder and clears it again
 * on unbind, which throws if called a second time.
 */
package com.syrevel.dhbyd.activitis.order.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrevel.dhbyd.R;

public class OrderCommentPhotosAdapter$BindViewHolder_ViewBinding implements Unbinder {
  private OrderCommentPhotosAdapter.BindViewHolder target;

  @UiThread
  public OrderCommentPhotosAdapter$BindViewHolder_ViewBinding(
      OrderCommentPhotosAdapter.BindViewHolder target, View source) {
    this.target = target;

    // Throws if the row layout lacks this id, with the quoted field name in the message.
    target.photoImgIV = Utils.findRequiredViewAsType(source, R.id.item_order_comment_image, "field 'photoImgIV'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderCommentPhotosAdapter.BindViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photoImgIV = null;
  }
}
