/*
 * Binds the seven child views of a purchase-inventory row into the holder's fields when
 * constructed, and sets them back to null on unbind.
 */
package com.syrevel.dhbyd.activitis.order.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrevel.dhbyd.R;

public class OrderInventoryAdapter$HomeMenuHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind. Null afterwards, which is how a repeated unbind is
   * detected.
   */
  private OrderInventoryAdapter.HomeMenuHolder target;

  /**
   * Each lookup requires a view with that id and of that type to exist in the row. The quoted
   * field name goes into the error that is thrown if it does not.
   */
  public OrderInventoryAdapter$HomeMenuHolder_ViewBinding(OrderInventoryAdapter.HomeMenuHolder target, View source) {
    this.target = target;

    target.menuImg_IV = Utils.findRequiredViewAsType(source, R.id.item_purchase_inventory_img_iv, "field 'menuImg_IV'", ImageView.class);
    target.inventoryName_TV = Utils.findRequiredViewAsType(source, R.id.item_purchase_inventory_name_tv, "field 'inventoryName_TV'", TextView.class);
    target.inventoryPrice_TV = Utils.findRequiredViewAsType(source, R.id.item_purchase_inventory_price_tv, "field 'inventoryPrice_TV'", TextView.class);
    target.inventoryRemark_TV = Utils.findRequiredViewAsType(source, R.id.item_purchase_inventory_remark_tv, "field 'inventoryRemark_TV'", TextView.class);
    target.inventoryMinus_TV = Utils.findRequiredViewAsType(source, R.id.item_purchase_inventory_minus_tv, "field 'inventoryMinus_TV'", TextView.class);
    target.inventoryNum_TV = Utils.findRequiredViewAsType(source, R.id.item_purchase_inventory_num_tv, "field 'inventoryNum_TV'", TextView.class);
    target.inventoryPlus_TV = Utils.findRequiredViewAsType(source, R.id.item_purchase_inventory_plus_tv, "field 'inventoryPlus_TV'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderInventoryAdapter.HomeMenuHolder target = this.target;
    // A second unbind call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.menuImg_IV = null;
    target.inventoryName_TV = null;
    target.inventoryPrice_TV = null;
    target.inventoryRemark_TV = null;
    target.inventoryMinus_TV = null;
    target.inventoryNum_TV = null;
    target.inventoryPlus_TV = null;
  }
}
