/*
 * Connects the supplier holder to its row layout. The constructor finds the required name text
 * view in the item view and assigns it to the holder; unbind clears that field and drops the
 * stored target.
 */
package com.syrevel.dhbyd.activitis.material.split.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrevel.dhbyd.R;

public class SupplierListAdapter$SupplierHolder_ViewBinding implements Unbinder {
  private SupplierListAdapter.SupplierHolder target;

  @UiThread
  public SupplierListAdapter$SupplierHolder_ViewBinding(
      SupplierListAdapter.SupplierHolder target, View source) {
    this.target = target;

    target.planName_TV = Utils.findRequiredViewAsType(source, R.id.item_plan_name_tv, "field 'planName_TV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SupplierListAdapter.SupplierHolder target = this.target;
    // A null target means unbind already ran, so a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.planName_TV = null;
  }
}
