/*
 * Connects each view field of a PurchaseMaterialsAdapter.HomeMenuHolder to its child view in one
 * list row, and disconnects them again. The constructor looks up all sixteen fields by resource id
 * inside the row view. unbind() nulls the same sixteen fields and drops the holder reference. A
 * second unbind() call throws.
 */
package com.syrevel.dhbyd.activitis.material.purchase.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrevel.dhbyd.R;

public class PurchaseMaterialsAdapter$HomeMenuHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind(), and its null state is what makes a second
   * unbind() fail.
   */
  private PurchaseMaterialsAdapter.HomeMenuHolder target;

  /**
   * The holder's fields are usable only after this constructor runs, so the holder must call it
   * before it touches any view.
   */
  public PurchaseMaterialsAdapter$HomeMenuHolder_ViewBinding(
      PurchaseMaterialsAdapter.HomeMenuHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType requires the id to exist under source with the given view type;
    // otherwise it fails with a message built from the quoted field name.
    target.materialsImg_IV = Utils.findRequiredViewAsType(source, R.id.item_purchase_material_img_iv, "field 'materialsImg_IV'", ImageView.class);
    target.materialName_TV = Utils.findRequiredViewAsType(source, R.id.item_purchase_material_name_tv, "field 'materialName_TV'", TextView.class);
    target.materialNorm_TV = Utils.findRequiredViewAsType(source, R.id.item_purchase_material_norm_tv, "field 'materialNorm_TV'", TextView.class);
    target.materialPrice_TV = Utils.findRequiredViewAsType(source, R.id.item_purchase_material_price_tv, "field 'materialPrice_TV'", TextView.class);
    target.materialMinus_TV = Utils.findRequiredViewAsType(source, R.id.item_purchase_material_minus_tv, "field 'materialMinus_TV'", TextView.class);
    target.materialNum_TV = Utils.findRequiredViewAsType(source, R.id.item_purchase_material_num_tv, "field 'materialNum_TV'", TextView.class);
    target.materialPlus_TV = Utils.findRequiredViewAsType(source, R.id.item_purchase_material_plus_tv, "field 'materialPlus_TV'", TextView.class);
    target.materialRemark_TV = Utils.findRequiredViewAsType(source, R.id.item_purchase_material_remark_tv, "field 'materialRemark_TV'", TextView.class);
    target.materialMinus_TV2 = Utils.findRequiredViewAsType(source, R.id.item_purchase_material_minus_tv2, "field 'materialMinus_TV2'", TextView.class);
    target.materialNum_TV2 = Utils.findRequiredViewAsType(source, R.id.item_purchase_material_num_tv2, "field 'materialNum_TV2'", TextView.class);
    target.materialPlus_TV2 = Utils.findRequiredViewAsType(source, R.id.item_purchase_material_plus_tv2, "field 'materialPlus_TV2'", TextView.class);
    target.rlCount2 = Utils.findRequiredViewAsType(source, R.id.rl_count2, "field 'rlCount2'", RelativeLayout.class);
    target.itemCountUnit = Utils.findRequiredViewAsType(source, R.id.item_count_unit, "field 'itemCountUnit'", TextView.class);
    target.itemCountingUnit = Utils.findRequiredViewAsType(source, R.id.item_countingUnit_unit, "field 'itemCountingUnit'", TextView.class);
    target.itemPurchaseRl = Utils.findRequiredViewAsType(source, R.id.item_purchase_material_rl, "field 'itemPurchaseRl'", RelativeLayout.class);
    target.itemShelfState = Utils.findRequiredViewAsType(source, R.id.item_purchase_material_shelf_state, "field 'itemShelfState'", TextView.class);
  }

  @Override
  public void unbind() {
    // The reference is copied to a local and the field is cleared before the views, so any later
    // call sees null and throws.
    PurchaseMaterialsAdapter.HomeMenuHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the holder no longer references any view of its row, so reading a field before
    // binding again gives null.
    target.materialsImg_IV = null;
    target.materialName_TV = null;
    target.materialNorm_TV = null;
    target.materialPrice_TV = null;
    target.materialMinus_TV = null;
    target.materialNum_TV = null;
    target.materialPlus_TV = null;
    target.materialRemark_TV = null;
    target.materialMinus_TV2 = null;
    target.materialNum_TV2 = null;
    target.materialPlus_TV2 = null;
    target.rlCount2 = null;
    target.itemCountUnit = null;
    target.itemCountingUnit = null;
    target.itemPurchaseRl = null;
    target.itemShelfState = null;
  }
}
