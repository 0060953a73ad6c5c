/*
 * Connects the seven view fields of a material row holder to their views by resource id inside the
 * row's view, and sets all of them back to null on unbind.
 */
package com.syrevel.dhbyd.activitis.loss.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrevel.dhbyd.R;

public class ReportLossMaterialsAdapter$HomeMenuHolder_ViewBinding implements Unbinder {
  private ReportLossMaterialsAdapter.HomeMenuHolder target;

  @UiThread
  public ReportLossMaterialsAdapter$HomeMenuHolder_ViewBinding(
      ReportLossMaterialsAdapter.HomeMenuHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the row or the view is not of the
    // given class, and the quoted text names the field in that error, so a layout change fails
    // here at bind time.
    target.materialImg_IV = Utils.findRequiredViewAsType(source, R.id.item_report_loss_material_img_iv, "field 'materialImg_IV'", ImageView.class);
    target.materialName_TV = Utils.findRequiredViewAsType(source, R.id.item_report_loss_material_name_tv, "field 'materialName_TV'", TextView.class);
    target.materialNorm_TV = Utils.findRequiredViewAsType(source, R.id.item_report_loss_material_norm_tv, "field 'materialNorm_TV'", TextView.class);
    target.materialDesc_TV = Utils.findRequiredViewAsType(source, R.id.item_report_loss_material_desc_tv, "field 'materialDesc_TV'", TextView.class);
    target.materialMinus_TV = Utils.findRequiredViewAsType(source, R.id.item_report_loss_material_minus_tv, "field 'materialMinus_TV'", TextView.class);
    target.materialNum_TV = Utils.findRequiredViewAsType(source, R.id.item_report_loss_material_num_tv, "field 'materialNum_TV'", TextView.class);
    target.materialPlus_TV = Utils.findRequiredViewAsType(source, R.id.item_report_loss_material_plus_tv, "field 'materialPlus_TV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportLossMaterialsAdapter.HomeMenuHolder target = this.target;
    // The target is cleared before the fields, so a second unbind call hits this check and throws
    // rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the row's views once the binding is
    // released.
    target.materialImg_IV = null;
    target.materialName_TV = null;
    target.materialNorm_TV = null;
    target.materialDesc_TV = null;
    target.materialMinus_TV = null;
    target.materialNum_TV = null;
    target.materialPlus_TV = null;
  }
}
