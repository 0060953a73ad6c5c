/*
 * Looks up the holder's planName_TV by item_plan_name_tv when constructed and clears it on unbind.
 */
package com.syrevel.dhbyd.activitis.order.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrevel.dhbyd.R;

public class CustomersListAdapter$SupplierHolder_ViewBinding implements Unbinder {
  private CustomersListAdapter.SupplierHolder target;

  public CustomersListAdapter$SupplierHolder_ViewBinding(CustomersListAdapter.SupplierHolder target,
      View source) {
    this.target = target;

    // Throws if the inflated row lacks this id or the view is not a TextView.
    target.planName_TV = Utils.findRequiredViewAsType(source, R.id.item_plan_name_tv, "field 'planName_TV'", TextView.class);
  }

  @Override
  public void unbind() {
    CustomersListAdapter.SupplierHolder target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.planName_TV = null;
  }
}
