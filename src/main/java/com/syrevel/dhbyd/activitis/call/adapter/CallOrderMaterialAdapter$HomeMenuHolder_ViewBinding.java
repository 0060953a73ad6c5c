/*
 * Fills the image, name and quantity views of CallOrderMaterialAdapter.HomeMenuHolder from one
 * inflated material cell and nulls them on unbind. The holder's constructor runs it through
 * ButterKnife.bind with its item view as source, so every lookup stays within that cell.
 */
package com.syrevel.dhbyd.activitis.call.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrevel.dhbyd.R;

public class CallOrderMaterialAdapter$HomeMenuHolder_ViewBinding implements Unbinder {
  private CallOrderMaterialAdapter.HomeMenuHolder target;

  public CallOrderMaterialAdapter$HomeMenuHolder_ViewBinding(
      CallOrderMaterialAdapter.HomeMenuHolder target, View source) {
    this.target = target;

    // A missing or mistyped view fails here, at bind time.
    target.materialImgIV = Utils.findRequiredViewAsType(source, R.id.item_call_order_material_img_iv, "field 'materialImgIV'", ImageView.class);
    target.materialNameTV = Utils.findRequiredViewAsType(source, R.id.item_call_order_material_name_tv, "field 'materialNameTV'", TextView.class);
    target.materialNumTV = Utils.findRequiredViewAsType(source, R.id.item_call_order_material_num_tv, "field 'materialNumTV'", TextView.class);
  }

  @Override
  public void unbind() {
    CallOrderMaterialAdapter.HomeMenuHolder target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.materialImgIV = null;
    target.materialNameTV = null;
    target.materialNumTV = null;
  }
}
