/*
 * Connects the row holder's view fields to the views of one inflated purchase-inventory row, and
 * releases them again. The constructor looks up each id under the given source view and casts it
 * to the field's type. unbind nulls every field and may be called only once per binding.
 */
package com.syrevel.dhbyd.activitis.material.purchase.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrevel.dhbyd.R;

public class PurchaseInventoryAdapter$HomeMenuHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind. Null afterwards marks the bindings as cleared, which is
   * what the check in unbind relies on.
   */
  private PurchaseInventoryAdapter.HomeMenuHolder target;

  public PurchaseInventoryAdapter$HomeMenuHolder_ViewBinding(PurchaseInventoryAdapter.HomeMenuHolder target,
      View source) {
    this.target = target;

    // Every lookup is required: when the id is absent under source or the view has another type,
    // Utils throws an error naming the field through the quoted description.
    target.materialsImg_IV = Utils.findRequiredViewAsType(source, R.id.item_purchase_inventory_img_iv, "field 'materialsImg_IV'", ImageView.class);
    target.inventoryName_TV = Utils.findRequiredViewAsType(source, R.id.item_purchase_inventory_name_tv, "field 'inventoryName_TV'", TextView.class);
    target.inventoryPrice_TV = Utils.findRequiredViewAsType(source, R.id.item_purchase_inventory_price_tv, "field 'inventoryPrice_TV'", TextView.class);
    target.inventoryRemark_TV = Utils.findRequiredViewAsType(source, R.id.item_purchase_inventory_remark_tv, "field 'inventoryRemark_TV'", TextView.class);
    target.inventoryMinus_TV = Utils.findRequiredViewAsType(source, R.id.item_purchase_inventory_minus_tv, "field 'inventoryMinus_TV'", TextView.class);
    target.inventoryNum_TV = Utils.findRequiredViewAsType(source, R.id.item_purchase_inventory_num_tv, "field 'inventoryNum_TV'", TextView.class);
    target.inventoryPlus_TV = Utils.findRequiredViewAsType(source, R.id.item_purchase_inventory_plus_tv, "field 'inventoryPlus_TV'", TextView.class);
    target.inventoryMinus_TV2 = Utils.findRequiredViewAsType(source, R.id.item_purchase_inventory_minus_tv2, "field 'inventoryMinus_TV2'", TextView.class);
    target.inventoryNum_TV2 = Utils.findRequiredViewAsType(source, R.id.item_purchase_inventory_num_tv2, "field 'inventoryNum_TV2'", TextView.class);
    target.inventoryPlus_TV2 = Utils.findRequiredViewAsType(source, R.id.item_purchase_inventory_plus_tv2, "field 'inventoryPlus_TV2'", TextView.class);
    // Unlike the other fields, this one is cast to LinearLayout, so the view with id ll_count2
    // must be a LinearLayout or a subclass of it.
    target.llCount2 = Utils.findRequiredViewAsType(source, R.id.ll_count2, "field 'llCount2'", LinearLayout.class);
    target.itemCountUnit = Utils.findRequiredViewAsType(source, R.id.item_count_unit, "field 'itemCountUnit'", TextView.class);
    target.itemCountingUnit = Utils.findRequiredViewAsType(source, R.id.item_countingUnit_unit, "field 'itemCountingUnit'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copies the target into a local so the field can be cleared before the views are released
    // through the local.
    PurchaseInventoryAdapter.HomeMenuHolder target = this.target;
    // A second unbind fails here, because the first call set the target field to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference leaves the holder without views, so nothing may touch these
    // fields after unbind.
    target.materialsImg_IV = null;
    target.inventoryName_TV = null;
    target.inventoryPrice_TV = null;
    target.inventoryRemark_TV = null;
    target.inventoryMinus_TV = null;
    target.inventoryNum_TV = null;
    target.inventoryPlus_TV = null;
    target.inventoryMinus_TV2 = null;
    target.inventoryNum_TV2 = null;
    target.inventoryPlus_TV2 = null;
    target.llCount2 = null;
    target.itemCountUnit = null;
    target.itemCountingUnit = null;
  }
}
