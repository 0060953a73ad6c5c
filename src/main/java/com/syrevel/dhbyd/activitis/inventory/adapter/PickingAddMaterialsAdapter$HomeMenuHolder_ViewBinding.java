/*
 * Fills the ten view fields of one picking add-material row holder from its inflated item view,
 * and clears them again on unbind. The adapter's holder calls the ButterKnife bind method in its
 * constructor, which creates this binding. Each lookup fails immediately if the row layout lacks
 * the id or the view has another type. Because of this, the layout and the holder's field list
 * must stay in step.
 */
package com.syrevel.dhbyd.activitis.inventory.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrevel.dhbyd.R;

public class PickingAddMaterialsAdapter$HomeMenuHolder_ViewBinding implements Unbinder {
  private PickingAddMaterialsAdapter.HomeMenuHolder target;

  /**
   * source is the row's item view, not a window, so only ids inside that single row layout can be
   * resolved.
   */
  @UiThread
  public PickingAddMaterialsAdapter$HomeMenuHolder_ViewBinding(
      PickingAddMaterialsAdapter.HomeMenuHolder target, View source) {
    this.target = target;

    // The image view, name, spec, price, the minus/number/plus stepper, book and available stock,
    // and remark are all marked required, so every row layout must contain all of them.
    target.materialsImg_IV = Utils.findRequiredViewAsType(source, R.id.item_purchase_material_img_iv, "field 'materialsImg_IV'", ImageView.class);
    target.materialName_TV = Utils.findRequiredViewAsType(source, R.id.item_purchase_material_name_tv, "field 'materialName_TV'", TextView.class);
    target.materialNorm_TV = Utils.findRequiredViewAsType(source, R.id.item_purchase_material_norm_tv, "field 'materialNorm_TV'", TextView.class);
    target.materialPrice_TV = Utils.findRequiredViewAsType(source, R.id.item_purchase_material_price_tv, "field 'materialPrice_TV'", TextView.class);
    target.materialMinus_TV = Utils.findRequiredViewAsType(source, R.id.item_purchase_material_minus_tv, "field 'materialMinus_TV'", TextView.class);
    target.materialNum_TV = Utils.findRequiredViewAsType(source, R.id.item_purchase_material_num_tv, "field 'materialNum_TV'", TextView.class);
    target.materialPlus_TV = Utils.findRequiredViewAsType(source, R.id.item_purchase_material_plus_tv, "field 'materialPlus_TV'", TextView.class);
    // The two stock fields are looked up by the generic ids order_count and order_use_count rather
    // than the item_purchase_material prefix, so they must exist under those exact names.
    target.orderCount = Utils.findRequiredViewAsType(source, R.id.order_count, "field 'orderCount'", TextView.class);
    target.orderUseCount = Utils.findRequiredViewAsType(source, R.id.order_use_count, "field 'orderUseCount'", TextView.class);
    target.materialRemark_TV = Utils.findRequiredViewAsType(source, R.id.item_purchase_material_remark_tv, "field 'materialRemark_TV'", TextView.class);
  }

  /**
   * Nulls every bound field so the holder keeps no view references after unbinding.
   */
  @Override
  @CallSuper
  public void unbind() {
    PickingAddMaterialsAdapter.HomeMenuHolder target = this.target;
    // target is nulled first, so a repeated unbind is caught by this check instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.materialsImg_IV = null;
    target.materialName_TV = null;
    target.materialNorm_TV = null;
    target.materialPrice_TV = null;
    target.materialMinus_TV = null;
    target.materialNum_TV = null;
    target.materialPlus_TV = null;
    target.orderCount = null;
    target.orderUseCount = null;
    target.materialRemark_TV = null;
  }
}
