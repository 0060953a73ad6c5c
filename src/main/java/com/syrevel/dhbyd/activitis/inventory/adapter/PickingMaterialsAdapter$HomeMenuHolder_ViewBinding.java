/*
 * Attaches the ten views of one picking-material row to the fields of a
 * PickingMaterialsAdapter.HomeMenuHolder, and detaches them again. ButterKnife.bind in the
 * holder's constructor reaches this constructor. The constructor looks up each view by id under
 * the row's root view and stores it in the holder. unbind clears those fields. setData in the
 * adapter reads these fields directly, so the holder must stay bound while rows are drawn.
 */
package com.syrevel.dhbyd.activitis.inventory.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrevel.dhbyd.R;

public class PickingMaterialsAdapter$HomeMenuHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. It becomes null after unbind, which is how a second unbind is
   * detected.
   */
  private PickingMaterialsAdapter.HomeMenuHolder target;

  public PickingMaterialsAdapter$HomeMenuHolder_ViewBinding(
      PickingMaterialsAdapter.HomeMenuHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from the row layout or the view has
    // another type. The quoted field name only goes into that error message.
    target.materialsImg_IV = Utils.findRequiredViewAsType(source, R.id.item_purchase_material_img_iv, "field 'materialsImg_IV'", ImageView.class);
    target.materialName_TV = Utils.findRequiredViewAsType(source, R.id.item_purchase_material_name_tv, "field 'materialName_TV'", TextView.class);
    target.materialNorm_TV = Utils.findRequiredViewAsType(source, R.id.item_purchase_material_norm_tv, "field 'materialNorm_TV'", TextView.class);
    target.materialPrice_TV = Utils.findRequiredViewAsType(source, R.id.item_purchase_material_price_tv, "field 'materialPrice_TV'", TextView.class);
    target.materialMinus_TV = Utils.findRequiredViewAsType(source, R.id.item_purchase_material_minus_tv, "field 'materialMinus_TV'", TextView.class);
    target.materialNum_TV = Utils.findRequiredViewAsType(source, R.id.item_purchase_material_num_tv, "field 'materialNum_TV'", TextView.class);
    target.materialPlus_TV = Utils.findRequiredViewAsType(source, R.id.item_purchase_material_plus_tv, "field 'materialPlus_TV'", TextView.class);
    target.orderCount = Utils.findRequiredViewAsType(source, R.id.order_count, "field 'orderCount'", TextView.class);
    target.orderUseCount = Utils.findRequiredViewAsType(source, R.id.order_use_count, "field 'orderUseCount'", TextView.class);
    target.materialRemark_TV = Utils.findRequiredViewAsType(source, R.id.item_purchase_material_remark_tv, "field 'materialRemark_TV'", TextView.class);
  }

  @Override
  public void unbind() {
    PickingMaterialsAdapter.HomeMenuHolder target = this.target;
    // A second unbind fails here instead of doing nothing.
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
