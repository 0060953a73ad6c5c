/*
 * Looks up the five views of one confirm-list row by id inside the row view and stores them in
 * HomeMenuHolder's fields. Every lookup is required and type-checked, so a missing id or wrong
 * view class throws when the holder is built. unbind nulls the target and each field.
 */
package com.syrevel.dhbyd.activitis.material.purchase.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrevel.dhbyd.R;

public class PurchaseConfirmAdapter$HomeMenuHolder_ViewBinding implements Unbinder {
  private PurchaseConfirmAdapter.HomeMenuHolder target;

  /**
   * The source is the row's item view, so ids resolve only within that row and not across the
   * whole list.
   */
  public PurchaseConfirmAdapter$HomeMenuHolder_ViewBinding(PurchaseConfirmAdapter.HomeMenuHolder target,
      View source) {
    this.target = target;

    target.materialsImg_IV = Utils.findRequiredViewAsType(source, R.id.item_purchase_confirm_img_iv, "field 'materialsImg_IV'", ImageView.class);
    target.materialsName_TV = Utils.findRequiredViewAsType(source, R.id.item_purchase_confirm_name_tv, "field 'materialsName_TV'", TextView.class);
    target.materialsPrice_TV = Utils.findRequiredViewAsType(source, R.id.item_purchase_confirm_price_tv, "field 'materialsPrice_TV'", TextView.class);
    target.materialsRemark_TV = Utils.findRequiredViewAsType(source, R.id.item_purchase_confirm_remark_tv, "field 'materialsRemark_TV'", TextView.class);
    target.materialsCountPrice_TV = Utils.findRequiredViewAsType(source, R.id.item_purchase_confirm_countprice_tv, "field 'materialsCountPrice_TV'", TextView.class);
  }

  @Override
  public void unbind() {
    PurchaseConfirmAdapter.HomeMenuHolder target = this.target;
    // A second unbind finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.materialsImg_IV = null;
    target.materialsName_TV = null;
    target.materialsPrice_TV = null;
    target.materialsRemark_TV = null;
    target.materialsCountPrice_TV = null;
  }
}
