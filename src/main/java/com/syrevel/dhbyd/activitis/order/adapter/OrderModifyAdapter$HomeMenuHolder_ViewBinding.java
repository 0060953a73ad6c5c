/*
 * Connects each view field of OrderModifyAdapter.HomeMenuHolder to its view in an inflated
 * item_purchase_inventory row, and later releases them. The constructor must run before the holder
 * touches any of these fields. unbind releases all thirteen views once, and a second call throws.
 */
package com.syrevel.dhbyd.activitis.order.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrevel.dhbyd.R;

public class OrderModifyAdapter$HomeMenuHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are gone, which unbind
   * checks before doing anything else.
   */
  private OrderModifyAdapter.HomeMenuHolder target;

  @UiThread
  public OrderModifyAdapter$HomeMenuHolder_ViewBinding(OrderModifyAdapter.HomeMenuHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType looks up the id under source and casts the view to the given class.
    // The quoted field text only names the field in the exception raised when the view is missing
    // or of another type, so a layout without one of these ids fails here at bind time.
    target.materialsImg_IV = Utils.findRequiredViewAsType(source, R.id.item_purchase_inventory_img_iv, "field 'materialsImg_IV'", ImageView.class);
    target.inventoryName_TV = Utils.findRequiredViewAsType(source, R.id.item_purchase_inventory_name_tv, "field 'inventoryName_TV'", TextView.class);
    target.inventoryPrice_TV = Utils.findRequiredViewAsType(source, R.id.item_purchase_inventory_price_tv, "field 'inventoryPrice_TV'", TextView.class);
    target.inventoryRemark_TV = Utils.findRequiredViewAsType(source, R.id.item_purchase_inventory_remark_tv, "field 'inventoryRemark_TV'", TextView.class);
    target.inventoryMinus_TV = Utils.findRequiredViewAsType(source, R.id.item_purchase_inventory_minus_tv, "field 'inventoryMinus_TV'", TextView.class);
    target.inventoryNum_TV = Utils.findRequiredViewAsType(source, R.id.item_purchase_inventory_num_tv, "field 'inventoryNum_TV'", TextView.class);
    target.inventoryPlus_TV = Utils.findRequiredViewAsType(source, R.id.item_purchase_inventory_plus_tv, "field 'inventoryPlus_TV'", TextView.class);
    // The second counter row is bound even when the holder hides it, so the layout must always
    // contain these ids.
    target.inventoryMinus_TV2 = Utils.findRequiredViewAsType(source, R.id.item_purchase_inventory_minus_tv2, "field 'inventoryMinus_TV2'", TextView.class);
    target.inventoryNum_TV2 = Utils.findRequiredViewAsType(source, R.id.item_purchase_inventory_num_tv2, "field 'inventoryNum_TV2'", TextView.class);
    target.inventoryPlus_TV2 = Utils.findRequiredViewAsType(source, R.id.item_purchase_inventory_plus_tv2, "field 'inventoryPlus_TV2'", TextView.class);
    target.llCount2 = Utils.findRequiredViewAsType(source, R.id.ll_count2, "field 'llCount2'", LinearLayout.class);
    target.itemCountUnit = Utils.findRequiredViewAsType(source, R.id.item_count_unit, "field 'itemCountUnit'", TextView.class);
    target.itemCountingUnit = Utils.findRequiredViewAsType(source, R.id.item_countingUnit_unit, "field 'itemCountingUnit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderModifyAdapter.HomeMenuHolder target = this.target;
    // Checked and cleared before the fields are touched, so a second call throws instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the references means the holder no longer points at the row's views once the
    // bindings are released.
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
