/*
 * Binds the order detail screen's views into OrderDetailActivity fields with ButterKnife and wires
 * four clickable views to the activity's single onClick. The constructor finds each view in source
 * by id and checks its type, and binding fails if any is absent. The cancel view, the two review
 * views and the back layout are also held in the view7f fields, so unbind can remove their
 * listeners after clearing the activity's fields. unbind may run once; a second call throws.
 */
package com.syrevel.dhbyd.activitis.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrevel.dhbyd.R;

import www.linwg.org.lib.LCardView;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null to detect a repeat call.
   */
  private OrderDetailActivity target;

  /**
   * Holds the back layout, which has no activity field, so this is the binding's only reference to
   * it.
   */
  private View view7f0800db;

  /**
   * Holds the cancel text view so unbind can remove its listener.
   */
  private View view7f0800df;

  /**
   * Holds the orderReview_TV view so unbind can remove its listener.
   */
  private View view7f0800ea;

  /**
   * Holds the orderReview_TV3 view so unbind can remove its listener.
   */
  private View view7f0800f5;

  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup below throws if the id is missing or the view is not the named class, so the
    // layout must contain all of these.
    target.orderMaterials_RCV = Utils.findRequiredViewAsType(source, R.id.detail_order_materials_rcv, "field 'orderMaterials_RCV'", RecyclerView.class);
    target.orderTitle_Bar = Utils.findRequiredViewAsType(source, R.id.detail_order_title_bar, "field 'orderTitle_Bar'", TextView.class);
    target.orderNo_TV = Utils.findRequiredViewAsType(source, R.id.detail_order_no_tv, "field 'orderNo_TV'", TextView.class);
    target.orderStatus_TV = Utils.findRequiredViewAsType(source, R.id.detail_order_status_tv, "field 'orderStatus_TV'", TextView.class);
    target.orderStore_TV = Utils.findRequiredViewAsType(source, R.id.detail_order_store_tv, "field 'orderStore_TV'", TextView.class);
    target.orderSupplier_LL = Utils.findRequiredViewAsType(source, R.id.detail_order_supplier_ll, "field 'orderSupplier_LL'", LinearLayout.class);
    target.orderSupplier_TV = Utils.findRequiredViewAsType(source, R.id.detail_order_supplier_tv, "field 'orderSupplier_TV'", TextView.class);
    target.orderCreateDate_TV = Utils.findRequiredViewAsType(source, R.id.detail_order_create_date_tv, "field 'orderCreateDate_TV'", TextView.class);
    target.orderPrice_TV = Utils.findRequiredViewAsType(source, R.id.detail_order_price_tv, "field 'orderPrice_TV'", TextView.class);
    target.orderBoxes_LL = Utils.findRequiredViewAsType(source, R.id.detail_order_boxes_ll, "field 'orderBoxes_LL'", LinearLayout.class);
    target.orderBoxes_TV = Utils.findRequiredViewAsType(source, R.id.detail_order_boxes_tv, "field 'orderBoxes_TV'", TextView.class);
    target.orderAddress_TV = Utils.findRequiredViewAsType(source, R.id.detail_order_address_tv, "field 'orderAddress_TV'", TextView.class);
    target.orderTel_TV = Utils.findRequiredViewAsType(source, R.id.detail_order_tel_tv, "field 'orderTel_TV'", TextView.class);
    target.detailOrderDeliveryTotalPriceTV = Utils.findRequiredViewAsType(source, R.id.detailOrderDeliveryTotalPriceTV, "field 'detailOrderDeliveryTotalPriceTV'", TextView.class);
    target.detailOrderReceiveTotalPriceTV = Utils.findRequiredViewAsType(source, R.id.detailOrderReceiveTotalPriceTV, "field 'detailOrderReceiveTotalPriceTV'", TextView.class);
    target.orderRemark_TV = Utils.findRequiredViewAsType(source, R.id.detail_order_remark_tv, "field 'orderRemark_TV'", TextView.class);
    target.orderStore_LL = Utils.findRequiredViewAsType(source, R.id.detail_order_store_ll, "field 'orderStore_LL'", LinearLayout.class);
    target.orderRemark_LL = Utils.findRequiredViewAsType(source, R.id.detail_order_remark_ll, "field 'orderRemark_LL'", LinearLayout.class);
    // Found once as a plain View, kept for the listener, and cast separately for the field.
    view = Utils.findRequiredView(source, R.id.detail_order_cancel_tv, "field 'orderCancel_TV' and method 'onClick'");
    target.orderCancel_TV = Utils.castView(view, R.id.detail_order_cancel_tv, "field 'orderCancel_TV'", TextView.class);
    view7f0800df = view;
    // All four listeners forward to the same target.onClick with the clicked view, which is the
    // only thing telling the sources apart; debouncing turns a quick double tap into one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Two review views, detail_order_tv3 and detail_order_review_tv, each get their own field and
    // listener.
    view = Utils.findRequiredView(source, R.id.detail_order_tv3, "field 'orderReview_TV3' and method 'onClick'");
    target.orderReview_TV3 = Utils.castView(view, R.id.detail_order_tv3, "field 'orderReview_TV3'", TextView.class);
    view7f0800f5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.detail_order_review_tv, "field 'orderReview_TV' and method 'onClick'");
    target.orderReview_TV = Utils.castView(view, R.id.detail_order_review_tv, "field 'orderReview_TV'", TextView.class);
    view7f0800ea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // orderPay_VIEW is bound as LCardView, so the view with this id must be that class or a
    // subclass.
    target.orderPay_VIEW = Utils.findRequiredViewAsType(source, R.id.detail_order_pay_card, "field 'orderPay_VIEW'", LCardView.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.detail_order_bottom_layout, "field 'bottomLayout'", LinearLayout.class);
    target.detailOrderDeliveryTotalPriceLayout = Utils.findRequiredViewAsType(source, R.id.detailOrderDeliveryTotalPriceLayout, "field 'detailOrderDeliveryTotalPriceLayout'", LinearLayout.class);
    target.detailOrderReceiveTotalPriceLayout = Utils.findRequiredViewAsType(source, R.id.detailOrderReceiveTotalPriceLayout, "field 'detailOrderReceiveTotalPriceLayout'", LinearLayout.class);
    // The back layout is bound only for its click; the description names the method alone because
    // there is no field to fill.
    view = Utils.findRequiredView(source, R.id.detail_order_back_ll, "method 'onClick'");
    view7f0800db = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    OrderDetailActivity target = this.target;
    // Throws on a second unbind rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, activity code that touches these fields gets null.
    target.orderMaterials_RCV = null;
    target.orderTitle_Bar = null;
    target.orderNo_TV = null;
    target.orderStatus_TV = null;
    target.orderStore_TV = null;
    target.orderSupplier_LL = null;
    target.orderSupplier_TV = null;
    target.orderCreateDate_TV = null;
    target.orderPrice_TV = null;
    target.orderBoxes_LL = null;
    target.orderBoxes_TV = null;
    target.orderAddress_TV = null;
    target.orderTel_TV = null;
    target.detailOrderDeliveryTotalPriceTV = null;
    target.detailOrderReceiveTotalPriceTV = null;
    target.orderRemark_TV = null;
    target.orderStore_LL = null;
    target.orderRemark_LL = null;
    target.orderCancel_TV = null;
    target.orderReview_TV3 = null;
    target.orderReview_TV = null;
    target.orderPay_VIEW = null;
    target.bottomLayout = null;
    target.detailOrderDeliveryTotalPriceLayout = null;
    target.detailOrderReceiveTotalPriceLayout = null;

    // The listeners go in the same order as they were set; each captures target, so leaving them
    // would keep the activity reachable through the views.
    view7f0800df.setOnClickListener(null);
    view7f0800df = null;
    view7f0800f5.setOnClickListener(null);
    view7f0800f5 = null;
    view7f0800ea.setOnClickListener(null);
    view7f0800ea = null;
    view7f0800db.setOnClickListener(null);
    view7f0800db = null;
  }
}
