/*
 * Binds and clears the seven views of an InventoryMaterialsAdapter row holder: one ImageView and
 * six TextViews named name, norm, desc, minus, num and plus. The constructor finds each by id in
 * source and assigns it into the holder. unbind nulls all seven and may run only once, because it
 * first clears target.
 */
package com.syrevel.dhbyd.activitis.stock.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrevel.dhbyd.R;

public class InventoryMaterialsAdapter$HomeMenuHolder_ViewBinding implements Unbinder {
  private InventoryMaterialsAdapter.HomeMenuHolder target;

  public InventoryMaterialsAdapter$HomeMenuHolder_ViewBinding(
      InventoryMaterialsAdapter.HomeMenuHolder target, View source) {
    this.target = target;

    // The image is looked up as an ImageView and the rest as TextViews; an absent id or a view of
    // another type makes the lookup throw with the field name in the message.
    target.materialImg_IV = Utils.findRequiredViewAsType(source, R.id.item_inventory_material_img_iv, "field 'materialImg_IV'", ImageView.class);
    target.materialName_TV = Utils.findRequiredViewAsType(source, R.id.item_inventory_material_name_tv, "field 'materialName_TV'", TextView.class);
    target.materialNorm_TV = Utils.findRequiredViewAsType(source, R.id.item_inventory_material_norm_tv, "field 'materialNorm_TV'", TextView.class);
    target.materialDesc_TV = Utils.findRequiredViewAsType(source, R.id.item_inventory_material_desc_tv, "field 'materialDesc_TV'", TextView.class);
    target.materialMinus_TV = Utils.findRequiredViewAsType(source, R.id.item_inventory_material_minus_tv, "field 'materialMinus_TV'", TextView.class);
    target.materialNum_TV = Utils.findRequiredViewAsType(source, R.id.item_inventory_material_num_tv, "field 'materialNum_TV'", TextView.class);
    target.materialPlus_TV = Utils.findRequiredViewAsType(source, R.id.item_inventory_material_plus_tv, "field 'materialPlus_TV'", TextView.class);
  }

  @Override
  public void unbind() {
    InventoryMaterialsAdapter.HomeMenuHolder target = this.target;
    // Throws on a second call, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.materialImg_IV = null;
    target.materialName_TV = null;
    target.materialNorm_TV = null;
    target.materialDesc_TV = null;
    target.materialMinus_TV = null;
    target.materialNum_TV = null;
    target.materialPlus_TV = null;
  }
}
