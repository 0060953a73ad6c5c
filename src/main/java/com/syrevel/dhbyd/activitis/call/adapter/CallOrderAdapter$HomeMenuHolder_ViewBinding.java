/*
 * Fills the seven view fields of CallOrderAdapter.HomeMenuHolder from one inflated order row and
 * nulls them again on unbind. The holder's constructor triggers this through ButterKnife.bind with
 * its own item view as source, so every lookup is scoped to that single row, not the whole screen.
 */
package com.syrevel.dhbyd.activitis.call.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrevel.dhbyd.R;

public class CallOrderAdapter$HomeMenuHolder_ViewBinding implements Unbinder {
  private CallOrderAdapter.HomeMenuHolder target;

  public CallOrderAdapter$HomeMenuHolder_ViewBinding(CallOrderAdapter.HomeMenuHolder target,
      View source) {
    this.target = target;

    // A lookup fails at bind time if the row layout lacks the id or the view has another type, so
    // the holder never holds a null field after construction.
    target.orderNo_TV = Utils.findRequiredViewAsType(source, R.id.item_call_order_no_tv, "field 'orderNo_TV'", TextView.class);
    target.orderStatus_TV = Utils.findRequiredViewAsType(source, R.id.item_call_order_status_tv, "field 'orderStatus_TV'", TextView.class);
    target.orderPrice_TV = Utils.findRequiredViewAsType(source, R.id.item_call_order_price_tv, "field 'orderPrice_TV'", TextView.class);
    target.orderStore_TV = Utils.findRequiredViewAsType(source, R.id.item_call_order_store_tv, "field 'orderStore_TV'", TextView.class);
    target.orderSubmitTime_TV = Utils.findRequiredViewAsType(source, R.id.item_call_order_submit_time_tv, "field 'orderSubmitTime_TV'", TextView.class);
    target.orderTurnover_TV = Utils.findRequiredViewAsType(source, R.id.item_call_order_turnover_tv, "field 'orderTurnover_TV'", TextView.class);
    // This is the nested material grid, which the holder gives a new layout manager and adapter on
    // every bind.
    target.orderMaterialRCV = Utils.findRequiredViewAsType(source, R.id.item_call_order_material_rcv, "field 'orderMaterialRCV'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CallOrderAdapter.HomeMenuHolder target = this.target;
    // Calling unbind twice throws, since target is nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row's views.
    target.orderNo_TV = null;
    target.orderStatus_TV = null;
    target.orderPrice_TV = null;
    target.orderStore_TV = null;
    target.orderSubmitTime_TV = null;
    target.orderTurnover_TV = null;
    target.orderMaterialRCV = null;
  }
}
