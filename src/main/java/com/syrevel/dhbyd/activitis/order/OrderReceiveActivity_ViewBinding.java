/*
 * Connects OrderReceiveActivity's annotated fields to views found by ID under a root view, and
 * sends the confirm button's clicks to the activity's onClick. unbind undoes both, and it may run
 * only once.
 */
package com.syrevel.dhbyd.activitis.order;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrevel.dhbyd.R;

public class OrderReceiveActivity_ViewBinding implements Unbinder {
  private OrderReceiveActivity target;

  private View receiveConfirmView;

  /**
   * Uses the window's decor view as the root, so the activity's content must already be set.
   */
  public OrderReceiveActivity_ViewBinding(OrderReceiveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderReceiveActivity_ViewBinding(final OrderReceiveActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the ID is missing from the root or the view has the wrong type, so
    // binding fails at once rather than leaving a field null.
    target.orderMaterials_RCV = Utils.findRequiredViewAsType(source, R.id.order_receive_materials_rcv, "field 'orderMaterials_RCV'", RecyclerView.class);
    target.orderStatus_TV = Utils.findRequiredViewAsType(source, R.id.order_receive_status_tv, "field 'orderStatus_TV'", TextView.class);
    target.orderNo_TV = Utils.findRequiredViewAsType(source, R.id.order_receive_no_tv, "field 'orderNo_TV'", TextView.class);
    target.orderStore_TV = Utils.findRequiredViewAsType(source, R.id.order_receive_store_tv, "field 'orderStore_TV'", TextView.class);
    target.orderBoxes_TV = Utils.findRequiredViewAsType(source, R.id.order_receive_boxes_tv, "field 'orderBoxes_TV'", TextView.class);
    target.orderCreateTime_TV = Utils.findRequiredViewAsType(source, R.id.order_receive_create_time_tv, "field 'orderCreateTime_TV'", TextView.class);
    target.orderRemark_LL = Utils.findRequiredViewAsType(source, R.id.order_receive_order_remark_ll, "field 'orderRemark_LL'", LinearLayout.class);
    target.orderRemark_TV = Utils.findRequiredViewAsType(source, R.id.order_receive_order_remark_tv, "field 'orderRemark_TV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.order_receive_confirm_btn, "field 'receiveConfirm_BTN' and method 'onClick'");
    target.receiveConfirm_BTN = Utils.castView(view, R.id.order_receive_confirm_btn, "field 'receiveConfirm_BTN'", Button.class);
    // The button view is kept so that unbind can detach its listener after the target's fields are
    // cleared.
    receiveConfirmView = view;
    // Repeated clicks arriving in quick succession are dropped, so a double tap gives one onClick
    // call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.totalPriceTV = Utils.findRequiredViewAsType(source, R.id.order_receive_total_price_tv, "field 'totalPriceTV'", TextView.class);
    target.orderRemark_ET = Utils.findRequiredViewAsType(source, R.id.order_receive_remark_et, "field 'orderRemark_ET'", EditText.class);
  }

  @Override
  public void unbind() {
    OrderReceiveActivity target = this.target;
    // A second unbind throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderMaterials_RCV = null;
    target.orderStatus_TV = null;
    target.orderNo_TV = null;
    target.orderStore_TV = null;
    target.orderBoxes_TV = null;
    target.orderCreateTime_TV = null;
    target.orderRemark_LL = null;
    target.orderRemark_TV = null;
    target.receiveConfirm_BTN = null;
    target.totalPriceTV = null;
    target.orderRemark_ET = null;

    receiveConfirmView.setOnClickListener(null);
    receiveConfirmView = null;
  }
}
