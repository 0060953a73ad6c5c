/*
 * Finds the plan name TextView in a list row and stores it on ListAdapter.HomeMenuHolder, then
 * clears it once in unbind.
 */
package com.syrevel.dhbyd.activitis.goods.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrevel.dhbyd.R;

public class ListAdapter$HomeMenuHolder_ViewBinding implements Unbinder {
  private ListAdapter.HomeMenuHolder target;

  @UiThread
  public ListAdapter$HomeMenuHolder_ViewBinding(ListAdapter.HomeMenuHolder target, View source) {
    this.target = target;

    // Throws if item_plan_name_tv is missing or is not a TextView, naming planName_TV in the
    // message.
    target.planName_TV = Utils.findRequiredViewAsType(source, R.id.item_plan_name_tv, "field 'planName_TV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListAdapter.HomeMenuHolder target = this.target;
    // A repeated unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.planName_TV = null;
  }
}
