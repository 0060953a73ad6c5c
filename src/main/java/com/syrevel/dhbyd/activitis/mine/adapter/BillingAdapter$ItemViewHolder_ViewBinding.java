/*
 * Binds the four TextViews of a billing row holder by view id from the row view, and clears them
 * again on unbind so the holder no longer references those views.
 */
package com.syrevel.dhbyd.activitis.mine.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrevel.dhbyd.R;

public class BillingAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private BillingAdapter.ItemViewHolder target;

  public BillingAdapter$ItemViewHolder_ViewBinding(BillingAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent from source or the view is not a TextView;
    // the quoted string names the field for its error message.
    target.tv_copeamoun = Utils.findRequiredViewAsType(source, R.id.tv_copeamoun, "field 'tv_copeamoun'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_paidamount = Utils.findRequiredViewAsType(source, R.id.tv_paidamount, "field 'tv_paidamount'", TextView.class);
    target.tv_unpaidamount = Utils.findRequiredViewAsType(source, R.id.tv_unpaidamount, "field 'tv_unpaidamount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BillingAdapter.ItemViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared once
    // only.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_copeamoun = null;
    target.tv_time = null;
    target.tv_paidamount = null;
    target.tv_unpaidamount = null;
  }
}
