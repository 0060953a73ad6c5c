/*
 * Binds the nine text views of a returns row holder by looking up each id in the source view and
 * storing it in the holder's field. unbind later nulls them all. The constructor must run first,
 * and a second unbind throws.
 */
package com.syrevel.dhbyd.activitis.returns.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrevel.dhbyd.R;

public class ReturnsAdapter$HomeMenuHolder_ViewBinding implements Unbinder {
  private ReturnsAdapter.HomeMenuHolder target;

  @UiThread
  public ReturnsAdapter$HomeMenuHolder_ViewBinding(ReturnsAdapter.HomeMenuHolder target,
      View source) {
    this.target = target;

    // Each lookup throws when the id is absent or is not a TextView, and the quoted field name is
    // included in the error.
    target.materialName_TV = Utils.findRequiredViewAsType(source, R.id.item_returns_material_name_tv, "field 'materialName_TV'", TextView.class);
    target.materialUnitPrice_TV = Utils.findRequiredViewAsType(source, R.id.item_returns_material_unit_price_tv, "field 'materialUnitPrice_TV'", TextView.class);
    target.materialReceiptNum_TV = Utils.findRequiredViewAsType(source, R.id.item_returns_material_receipt_num_tv, "field 'materialReceiptNum_TV'", TextView.class);
    target.materialOrderNo_TV = Utils.findRequiredViewAsType(source, R.id.item_returns_material_order_no_tv, "field 'materialOrderNo_TV'", TextView.class);
    target.materialReceiptDate_TV = Utils.findRequiredViewAsType(source, R.id.item_returns_material_receipt_date_tv, "field 'materialReceiptDate_TV'", TextView.class);
    // The minus and plus controls are bound as TextViews, so the holder attaches click listeners
    // to text views rather than buttons.
    target.minusTV = Utils.findRequiredViewAsType(source, R.id.item_returns_material_minus_tv, "field 'minusTV'", TextView.class);
    target.plusTV = Utils.findRequiredViewAsType(source, R.id.item_returns_material_plus_tv, "field 'plusTV'", TextView.class);
    target.materialNum_tv = Utils.findRequiredViewAsType(source, R.id.item_returns_material_num_tv, "field 'materialNum_tv'", TextView.class);
    // itemCountUnit is the unit label. The holder reads its text to decide which received count
    // limits additions.
    target.itemCountUnit = Utils.findRequiredViewAsType(source, R.id.item_count_unit, "field 'itemCountUnit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReturnsAdapter.HomeMenuHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping target first means a repeated unbind fails at the null check instead of nulling the
    // fields twice.
    this.target = null;

    target.materialName_TV = null;
    target.materialUnitPrice_TV = null;
    target.materialReceiptNum_TV = null;
    target.materialOrderNo_TV = null;
    target.materialReceiptDate_TV = null;
    target.minusTV = null;
    target.plusTV = null;
    target.materialNum_tv = null;
    target.itemCountUnit = null;
  }
}
