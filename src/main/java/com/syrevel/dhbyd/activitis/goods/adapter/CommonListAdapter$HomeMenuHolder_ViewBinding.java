/*
 * Binds the row's plan-name TextView into CommonListAdapter.HomeMenuHolder by id, throwing if it
 * is missing or not a TextView; unbind clears that field, and a second unbind throws because
 * target is already null.
 */
package com.syrevel.dhbyd.activitis.goods.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrevel.dhbyd.R;

public class CommonListAdapter$HomeMenuHolder_ViewBinding implements Unbinder {
  private CommonListAdapter.HomeMenuHolder target;

  public CommonListAdapter$HomeMenuHolder_ViewBinding(CommonListAdapter.HomeMenuHolder target,
      View source) {
    this.target = target;

    target.planName_TV = Utils.findRequiredViewAsType(source, R.id.item_plan_name_tv, "field 'planName_TV'", TextView.class);
  }

  @Override
  public void unbind() {
    CommonListAdapter.HomeMenuHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.planName_TV = null;
  }
}
