/*
 * Binds the holder's one TextView, planName_TV, by id on construction and nulls it on unbind,
 * which throws if called twice.
 */
package com.syrevel.dhbyd.activitis.stock.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrevel.dhbyd.R;

public class PlanListAdapter$HomeMenuHolder_ViewBinding implements Unbinder {
  private PlanListAdapter.HomeMenuHolder target;

  public PlanListAdapter$HomeMenuHolder_ViewBinding(PlanListAdapter.HomeMenuHolder target,
      View source) {
    this.target = target;

    // Throws naming the field if item_plan_name_tv is missing from source or is not a TextView.
    target.planName_TV = Utils.findRequiredViewAsType(source, R.id.item_plan_name_tv, "field 'planName_TV'", TextView.class);
  }

  @Override
  public void unbind() {
    PlanListAdapter.HomeMenuHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.planName_TV = null;
  }
}
