/*
 * Binds the single name TextView of a PurchaseTemplateAdapter.HomeMenuHolder by resource id, and
 * nulls it on unbind, which may run only once.
 */
package com.syrevel.dhbyd.activitis.material.purchase.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrevel.dhbyd.R;

public class PurchaseTemplateAdapter$HomeMenuHolder_ViewBinding implements Unbinder {
  private PurchaseTemplateAdapter.HomeMenuHolder target;

  @UiThread
  public PurchaseTemplateAdapter$HomeMenuHolder_ViewBinding(
      PurchaseTemplateAdapter.HomeMenuHolder target, View source) {
    this.target = target;

    target.templateName_TV = Utils.findRequiredViewAsType(source, R.id.item_template_name_tv, "field 'templateName_TV'", TextView.class);
  }

  @Override
  public void unbind() {
    PurchaseTemplateAdapter.HomeMenuHolder target = this.target;
    // A second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.templateName_TV = null;
  }
}
