/*
 * Binds the six row views of a return-order material holder by looking up each id in the source
 * view and assigning it to the matching holder field. unbind reverses this by nulling every field.
 * The constructor has to run before unbind, and a second unbind throws because target is already
 * null.
 */
package com.syrevel.dhbyd.activitis.returns.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrevel.dhbyd.R;

public class ReturnOrderMaterialsAdapter$HomeMenuHolder_ViewBinding implements Unbinder {
  private ReturnOrderMaterialsAdapter.HomeMenuHolder target;

  @UiThread
  public ReturnOrderMaterialsAdapter$HomeMenuHolder_ViewBinding(
      ReturnOrderMaterialsAdapter.HomeMenuHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from the row layout or the view is not
    // a TextView. The quoted field name goes into that error message.
    target.oldOrderNo_TV = Utils.findRequiredViewAsType(source, R.id.item_return_order_old_no_tv, "field 'oldOrderNo_TV'", TextView.class);
    target.materialName_TV = Utils.findRequiredViewAsType(source, R.id.item_return_order_material_name_tv, "field 'materialName_TV'", TextView.class);
    target.materialNorm_TV = Utils.findRequiredViewAsType(source, R.id.item_return_order_material_norm_tv, "field 'materialNorm_TV'", TextView.class);
    target.materialOrderTime_TV = Utils.findRequiredViewAsType(source, R.id.item_return_order_time_tv, "field 'materialOrderTime_TV'", TextView.class);
    target.materialDesc_TV = Utils.findRequiredViewAsType(source, R.id.item_return_order_material_desc_tv, "field 'materialDesc_TV'", TextView.class);
    // viewLine is looked up as a plain View, so no type check applies to it.
    target.viewLine = Utils.findRequiredView(source, R.id.item_return_order_material_view_line, "field 'viewLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ReturnOrderMaterialsAdapter.HomeMenuHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are, so any later unbind call fails at the null check
    // above.
    this.target = null;

    target.oldOrderNo_TV = null;
    target.materialName_TV = null;
    target.materialNorm_TV = null;
    target.materialOrderTime_TV = null;
    target.materialDesc_TV = null;
    target.viewLine = null;
  }
}
