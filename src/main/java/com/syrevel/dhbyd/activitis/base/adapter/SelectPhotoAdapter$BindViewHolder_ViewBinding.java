/*
 * Connects a SelectPhotoAdapter.BindViewHolder to its item view. The constructor finds the image
 * view and the delete button by id and stores them in the holder's fields. unbind sets those
 * fields back to null. unbind works only once, because a second call finds target already null and
 * throws.
 */
package com.syrevel.dhbyd.activitis.base.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrevel.dhbyd.R;

/**
 * Provides unconditional view binding
 */
public class SelectPhotoAdapter$BindViewHolder_ViewBinding implements Unbinder {
  private SelectPhotoAdapter.BindViewHolder target;

  public SelectPhotoAdapter$BindViewHolder_ViewBinding(SelectPhotoAdapter.BindViewHolder target,
                                                       View source) {
    this.target = target;

    // Fails if source has no view with this id or the view is not of the requested class.
    target.photoImgIV = Utils.findRequiredViewAsType(source, R.id.item_grida_image, "field 'photoImgIV'", ImageView.class);
    target.delBtn = Utils.findRequiredViewAsType(source, R.id.item_grida_bt, "field 'delBtn'", Button.class);
  }

  @Override
  public void unbind() {
    SelectPhotoAdapter.BindViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photoImgIV = null;
    target.delBtn = null;
  }
}
