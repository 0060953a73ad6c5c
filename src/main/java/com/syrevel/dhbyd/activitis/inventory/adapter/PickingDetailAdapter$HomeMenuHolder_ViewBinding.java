/*
 * Binds the name, price and unit text views of one picking detail row holder to its fields, and
 * clears them on unbind. Each id must be present in the row layout with a TextView type, or the
 * lookup fails.
 */
package com.syrevel.dhbyd.activitis.inventory.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrevel.dhbyd.R;

public class PickingDetailAdapter$HomeMenuHolder_ViewBinding implements Unbinder {
  private PickingDetailAdapter.HomeMenuHolder target;

  @UiThread
  public PickingDetailAdapter$HomeMenuHolder_ViewBinding(PickingDetailAdapter.HomeMenuHolder target,
      View source) {
    this.target = target;

    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.price, "field 'mPrice'", TextView.class);
    target.mUnit = Utils.findRequiredViewAsType(source, R.id.unit, "field 'mUnit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PickingDetailAdapter.HomeMenuHolder target = this.target;
    // A cleared target marks an earlier unbind, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mName = null;
    target.mPrice = null;
    target.mUnit = null;
  }
}
