/*
 * Binds the eight row views of a WareHouseMaterialsAdapter.HomeMenuHolder by resource id, and
 * clears them again. The constructor looks up each view inside source with
 * Utils.findRequiredViewAsType, which throws when a required view is absent or has another type,
 * and assigns it to the matching holder field. unbind nulls the same fields. The constructor must
 * run before unbind, and unbind succeeds only once per binding.
 */
package com.syrevel.dhbyd.activitis.inventory.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrevel.dhbyd.R;
import com.syrevel.dhbyd.widget.TextEditTextView;

public class WareHouseMaterialsAdapter$HomeMenuHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled in; null here marks that unbind has already run.
   */
  private WareHouseMaterialsAdapter.HomeMenuHolder target;

  @UiThread
  public WareHouseMaterialsAdapter$HomeMenuHolder_ViewBinding(
      WareHouseMaterialsAdapter.HomeMenuHolder target, View source) {
    this.target = target;

    target.materialName_TV = Utils.findRequiredViewAsType(source, R.id.item_purchase_material_name_tv, "field 'materialName_TV'", TextView.class);
    target.specification_TV = Utils.findRequiredViewAsType(source, R.id.item_purchase_specification_tv, "field 'specification_TV'", TextView.class);
    target.priceLast_TV = Utils.findRequiredViewAsType(source, R.id.item_purchase_price_last_tv, "field 'priceLast_TV'", TextView.class);
    target.materialMinus_TV = Utils.findRequiredViewAsType(source, R.id.item_purchase_material_minus_tv, "field 'materialMinus_TV'", TextView.class);
    target.materialNum_TV = Utils.findRequiredViewAsType(source, R.id.item_purchase_material_num_tv, "field 'materialNum_TV'", TextView.class);
    target.materialPlus_TV = Utils.findRequiredViewAsType(source, R.id.item_purchase_material_plus_tv, "field 'materialPlus_TV'", TextView.class);
    // The price and amount fields are looked up as TextEditTextView so the adapter can attach its
    // keyboard-hide listener to them.
    target.priceSale_TV = Utils.findRequiredViewAsType(source, R.id.item_purchase_price_sale_tv, "field 'priceSale_TV'", TextEditTextView.class);
    target.amount_TV = Utils.findRequiredViewAsType(source, R.id.item_purchase_amount_tv, "field 'amount_TV'", TextEditTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WareHouseMaterialsAdapter.HomeMenuHolder target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.materialName_TV = null;
    target.specification_TV = null;
    target.priceLast_TV = null;
    target.materialMinus_TV = null;
    target.materialNum_TV = null;
    target.materialPlus_TV = null;
    target.priceSale_TV = null;
    target.amount_TV = null;
  }
}
