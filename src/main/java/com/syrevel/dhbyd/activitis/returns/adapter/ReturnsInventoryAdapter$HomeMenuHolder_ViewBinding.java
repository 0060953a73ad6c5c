/*
 * Connects each of a HomeMenuHolder's six TextView fields to the view with the matching id inside
 * the row view, and clears those references again on unbind. The constructor is meant to run on
 * the UI thread, once per holder. unbind may be called only once: a second call finds target null
 * and throws.
 */
package com.syrevel.dhbyd.activitis.returns.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrevel.dhbyd.R;

public class ReturnsInventoryAdapter$HomeMenuHolder_ViewBinding implements Unbinder {
  private ReturnsInventoryAdapter.HomeMenuHolder target;

  @UiThread
  public ReturnsInventoryAdapter$HomeMenuHolder_ViewBinding(
      ReturnsInventoryAdapter.HomeMenuHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the row layout lacks the id or the view
    // is not a TextView, so any layout change must keep all six ids as TextViews.
    target.materialName_TV = Utils.findRequiredViewAsType(source, R.id.item_returns_material_name_tv, "field 'materialName_TV'", TextView.class);
    target.materialUnitPrice_TV = Utils.findRequiredViewAsType(source, R.id.item_returns_material_unit_price_tv, "field 'materialUnitPrice_TV'", TextView.class);
    target.materialReceiptNum_TV = Utils.findRequiredViewAsType(source, R.id.item_returns_material_receipt_num_tv, "field 'materialReceiptNum_TV'", TextView.class);
    target.materialReturnNum_TV = Utils.findRequiredViewAsType(source, R.id.item_returns_material_return_num_tv, "field 'materialReturnNum_TV'", TextView.class);
    target.materialOrderNo_TV = Utils.findRequiredViewAsType(source, R.id.item_returns_material_order_no_tv, "field 'materialOrderNo_TV'", TextView.class);
    target.materialReceiptDate_TV = Utils.findRequiredViewAsType(source, R.id.item_returns_material_receipt_date_tv, "field 'materialReceiptDate_TV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReturnsInventoryAdapter.HomeMenuHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes a repeated unbind throw instead of running
    // again.
    this.target = null;

    target.materialName_TV = null;
    target.materialUnitPrice_TV = null;
    target.materialReceiptNum_TV = null;
    target.materialReturnNum_TV = null;
    target.materialOrderNo_TV = null;
    target.materialReceiptDate_TV = null;
  }
}
