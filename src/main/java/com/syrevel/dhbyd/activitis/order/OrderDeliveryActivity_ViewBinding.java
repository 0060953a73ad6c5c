/*
 * Binds the delivery screen's views into OrderDeliveryActivity fields with ButterKnife and sends
 * confirm-button clicks to the activity's onClick. The constructor looks up every view in source
 * by id and type, so binding fails at once if the layout lacks one of these ids or uses a
 * different view class. unbind clears the same fields and the button listener, and may run only
 * once per binding.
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

public class OrderDeliveryActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null here marks the binding as already cleared.
   */
  private OrderDeliveryActivity target;

  /**
   * Keeps the confirm button so unbind can detach its listener after the activity's field is
   * cleared.
   */
  private View view7f08043c;

  public OrderDeliveryActivity_ViewBinding(OrderDeliveryActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public OrderDeliveryActivity_ViewBinding(final OrderDeliveryActivity target, View source) {
    this.target = target;

    View view;
    target.orderMaterials_RCV = Utils.findRequiredViewAsType(source, R.id.order_delivery_materials_rcv, "field 'orderMaterials_RCV'", RecyclerView.class);
    target.orderStatus_TV = Utils.findRequiredViewAsType(source, R.id.order_delivery_status_tv, "field 'orderStatus_TV'", TextView.class);
    target.orderNo_TV = Utils.findRequiredViewAsType(source, R.id.order_delivery_no_tv, "field 'orderNo_TV'", TextView.class);
    target.orderStore_TV = Utils.findRequiredViewAsType(source, R.id.order_delivery_store_tv, "field 'orderStore_TV'", TextView.class);
    target.orderArrival_TV = Utils.findRequiredViewAsType(source, R.id.order_delivery_arrival_tv, "field 'orderArrival_TV'", TextView.class);
    target.orderCreateTime_TV = Utils.findRequiredViewAsType(source, R.id.order_delivery_create_time_tv, "field 'orderCreateTime_TV'", TextView.class);
    target.orderBoxes_TV = Utils.findRequiredViewAsType(source, R.id.order_delivery_boxes_tv, "field 'orderBoxes_TV'", TextView.class);
    target.orderRemark_LL = Utils.findRequiredViewAsType(source, R.id.order_delivery_order_remark_ll, "field 'orderRemark_LL'", LinearLayout.class);
    target.orderRemark_TV = Utils.findRequiredViewAsType(source, R.id.order_delivery_order_remark_tv, "field 'orderRemark_TV'", TextView.class);
    target.orderRemark_ET = Utils.findRequiredViewAsType(source, R.id.order_delivery_remark_et, "field 'orderRemark_ET'", EditText.class);
    target.totalBox_ET = Utils.findRequiredViewAsType(source, R.id.order_delivery_total_box_edit, "field 'totalBox_ET'", EditText.class);
    // The button is found once as a plain View, kept for the listener, and cast separately for the
    // field so a type mismatch names the field in the error.
    view = Utils.findRequiredView(source, R.id.order_delivery_confirm_btn, "field 'deliveryConfirm_BTN' and method 'onClick'");
    target.deliveryConfirm_BTN = Utils.castView(view, R.id.order_delivery_confirm_btn, "field 'deliveryConfirm_BTN'", Button.class);
    view7f08043c = view;
    // Debouncing drops a tap that arrives before the previous tap's posted re-enable has run, so a
    // quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.totalPriceTV = Utils.findRequiredViewAsType(source, R.id.order_delivery_total_price_tv, "field 'totalPriceTV'", TextView.class);
    target.photoRcv = Utils.findRequiredViewAsType(source, R.id.order_comment_photo_rcv, "field 'photoRcv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OrderDeliveryActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderMaterials_RCV = null;
    target.orderStatus_TV = null;
    target.orderNo_TV = null;
    target.orderStore_TV = null;
    target.orderArrival_TV = null;
    target.orderCreateTime_TV = null;
    target.orderBoxes_TV = null;
    target.orderRemark_LL = null;
    target.orderRemark_TV = null;
    target.orderRemark_ET = null;
    target.totalBox_ET = null;
    target.deliveryConfirm_BTN = null;
    target.totalPriceTV = null;
    target.photoRcv = null;

    // The anonymous listener holds the activity, so removing it stops the button from keeping a
    // finished activity reachable.
    view7f08043c.setOnClickListener(null);
    view7f08043c = null;
  }
}
