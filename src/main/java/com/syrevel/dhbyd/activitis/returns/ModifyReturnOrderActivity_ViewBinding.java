/*
 * Binds ModifyReturnOrderActivity's fields and click handlers to its layout, and releases them
 * again. The one-argument constructor uses the window's decor view as the search root. The
 * two-argument one looks up nine views by id, failing with an IllegalStateException naming the
 * field when one is missing. It also routes taps on the back row and the confirm button to the
 * activity's onClick. unbind reverses all of this once and throws if called again.
 */
package com.syrevel.dhbyd.activitis.returns;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrevel.dhbyd.R;

public class ModifyReturnOrderActivity_ViewBinding implements Unbinder {
  private ModifyReturnOrderActivity target;

  /**
   * Kept so that unbind can detach the back row's click listener.
   */
  private View view7f0803e1;

  /**
   * Kept so that unbind can detach the confirm button's click listener.
   */
  private View view7f0803ee;

  public ModifyReturnOrderActivity_ViewBinding(ModifyReturnOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ModifyReturnOrderActivity_ViewBinding(final ModifyReturnOrderActivity target, View source) {
    this.target = target;

    View view;
    target.orderMaterials_RCV = Utils.findRequiredViewAsType(source, R.id.modify_return_order_materials_rcv, "field 'orderMaterials_RCV'", RecyclerView.class);
    target.orderTitle_Bar = Utils.findRequiredViewAsType(source, R.id.modify_return_order_title_bar, "field 'orderTitle_Bar'", TextView.class);
    target.orderNo_TV = Utils.findRequiredViewAsType(source, R.id.modify_return_order_no_tv, "field 'orderNo_TV'", TextView.class);
    target.orderStatus_TV = Utils.findRequiredViewAsType(source, R.id.modify_return_order_status_tv, "field 'orderStatus_TV'", TextView.class);
    target.orderStore_TV = Utils.findRequiredViewAsType(source, R.id.modify_return_order_store_tv, "field 'orderStore_TV'", TextView.class);
    target.orderTime_TV = Utils.findRequiredViewAsType(source, R.id.modify_return_order_time_tv, "field 'orderTime_TV'", TextView.class);
    target.orderPrice_TV = Utils.findRequiredViewAsType(source, R.id.modify_return_order_price_tv, "field 'orderPrice_TV'", TextView.class);
    target.orderRemark_TV = Utils.findRequiredViewAsType(source, R.id.modify_return_order_remark_tv, "field 'orderRemark_TV'", TextView.class);
    target.orderRemark_LL = Utils.findRequiredViewAsType(source, R.id.modify_return_order_remark_ll, "field 'orderRemark_LL'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.modify_return_order_back_ll, "method 'onClick'");
    view7f0803e1 = view;
    // The debouncing listener drops a tap that arrives before the previous one has been handled,
    // so a fast double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.modify_returns_order_confirm_btn, "method 'onClick'");
    view7f0803ee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ModifyReturnOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a second unbind fail at the check above instead of touching
    // released views.
    this.target = null;

    target.orderMaterials_RCV = null;
    target.orderTitle_Bar = null;
    target.orderNo_TV = null;
    target.orderStatus_TV = null;
    target.orderStore_TV = null;
    target.orderTime_TV = null;
    target.orderPrice_TV = null;
    target.orderRemark_TV = null;
    target.orderRemark_LL = null;

    // Listeners are removed before the references are dropped, so the views stop holding the
    // activity through them.
    view7f0803e1.setOnClickListener(null);
    view7f0803e1 = null;
    view7f0803ee.setOnClickListener(null);
    view7f0803ee = null;
  }
}
