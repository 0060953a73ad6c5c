/*
 * Looks up the ten views of a material row, one ImageView and nine TextViews, and stores them on
 * the holder; unbind clears them again. The holder's setData relies on every one of these fields
 * being set first. Unbind can succeed only once, because a second call finds target null and
 * throws IllegalStateException.
 */
package com.syrevel.dhbyd.activitis.stock.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrevel.dhbyd.R;

public class StockMaterialsAdapter$HomeMenuHolder_ViewBinding implements Unbinder {
  private StockMaterialsAdapter.HomeMenuHolder target;

  public StockMaterialsAdapter$HomeMenuHolder_ViewBinding(
      StockMaterialsAdapter.HomeMenuHolder target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing from source or the view has the wrong type; the
    // quoted field name is used in that error message.
    target.materialsImg_IV = Utils.findRequiredViewAsType(source, R.id.item_stock_material_img_iv, "field 'materialsImg_IV'", ImageView.class);
    target.materialName_TV = Utils.findRequiredViewAsType(source, R.id.item_stock_material_name_tv, "field 'materialName_TV'", TextView.class);
    target.materialNorm_TV = Utils.findRequiredViewAsType(source, R.id.item_stock_material_norm_tv, "field 'materialNorm_TV'", TextView.class);
    target.materialPrice_TV = Utils.findRequiredViewAsType(source, R.id.item_stock_material_price_tv, "field 'materialPrice_TV'", TextView.class);
    target.materialNum1_TV = Utils.findRequiredViewAsType(source, R.id.item_stock_material_num_tv1, "field 'materialNum1_TV'", TextView.class);
    target.materialUnit1_TV = Utils.findRequiredViewAsType(source, R.id.item_stock_material_unit_tv1, "field 'materialUnit1_TV'", TextView.class);
    target.materialNum2_TV = Utils.findRequiredViewAsType(source, R.id.item_stock_material_num_tv2, "field 'materialNum2_TV'", TextView.class);
    target.materialUnit2_TV = Utils.findRequiredViewAsType(source, R.id.item_stock_material_unit_tv2, "field 'materialUnit2_TV'", TextView.class);
    target.materialInventory_TV = Utils.findRequiredViewAsType(source, R.id.item_stock_material_inventory_tv, "field 'materialInventory_TV'", TextView.class);
    target.materialStockLastData_TV = Utils.findRequiredViewAsType(source, R.id.item_stock_material_last_date_tv, "field 'materialStockLastData_TV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StockMaterialsAdapter.HomeMenuHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind throw instead of silently clearing the fields a
    // second time.
    this.target = null;

    // After these assignments the holder no longer refers to any view of the row it was bound to.
    target.materialsImg_IV = null;
    target.materialName_TV = null;
    target.materialNorm_TV = null;
    target.materialPrice_TV = null;
    target.materialNum1_TV = null;
    target.materialUnit1_TV = null;
    target.materialNum2_TV = null;
    target.materialUnit2_TV = null;
    target.materialInventory_TV = null;
    target.materialStockLastData_TV = null;
  }
}
