/*
 * Binds the order detail screen's views into DeliveryOrderDetailActivity's fields. It routes the
 * clicks of the cancel, review, share and back views to the single onClick(View) handler. The
 * constructor resolves every view by id and throws if a required one is missing. It wires the four
 * listeners and keeps each clickable view in a private field. unbind must run at most once: it
 * nulls every activity field and then detaches those four listeners.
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

/**
 * target stays non-null between construction and unbind; unbind uses null as its already-cleared
 * marker.
 */
public class DeliveryOrderDetailActivity_ViewBinding implements Unbinder {
  private DeliveryOrderDetailActivity target;

  /**
   * These four references let unbind remove the listeners even though the activity's own fields
   * are cleared first; backView has no activity field at all.
   */
  private View cancelView;
  private View reviewView;
  private View shareView;
  private View backView;

  public DeliveryOrderDetailActivity_ViewBinding(DeliveryOrderDetailActivity target) {
    // Resolves views from the window decor view, so the activity must have set its layout before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public DeliveryOrderDetailActivity_ViewBinding(final DeliveryOrderDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Every findRequiredViewAsType call throws with the quoted field description if the id is
    // absent or the view is not the requested class, so layout and field types must stay in step.
    target.orderMaterials_RCV = Utils.findRequiredViewAsType(source, R.id.detail_order_materials_rcv, "field 'orderMaterials_RCV'", RecyclerView.class);
    target.orderTitle_Bar = Utils.findRequiredViewAsType(source, R.id.detail_order_title_bar, "field 'orderTitle_Bar'", TextView.class);
    target.orderNo_TV = Utils.findRequiredViewAsType(source, R.id.detail_order_no_tv, "field 'orderNo_TV'", TextView.class);
    target.orderStatus_TV = Utils.findRequiredViewAsType(source, R.id.detail_order_status_tv, "field 'orderStatus_TV'", TextView.class);
    target.orderStore_TV = Utils.findRequiredViewAsType(source, R.id.detail_order_store_tv, "field 'orderStore_TV'", TextView.class);
    target.orderCreateDate_TV = Utils.findRequiredViewAsType(source, R.id.detail_order_create_date_tv, "field 'orderCreateDate_TV'", TextView.class);
    target.orderPrice_TV = Utils.findRequiredViewAsType(source, R.id.detail_order_price_tv, "field 'orderPrice_TV'", TextView.class);
    target.orderBoxes_LL = Utils.findRequiredViewAsType(source, R.id.detail_order_boxes_ll, "field 'orderBoxes_LL'", LinearLayout.class);
    target.orderBoxes_TV = Utils.findRequiredViewAsType(source, R.id.detail_order_boxes_tv, "field 'orderBoxes_TV'", TextView.class);
    target.orderSupplier_LL = Utils.findRequiredViewAsType(source, R.id.detail_order_supplier_ll, "field 'orderSupplier_LL'", LinearLayout.class);
    target.orderSupplier_TV = Utils.findRequiredViewAsType(source, R.id.detail_order_supplier_tv, "field 'orderSupplier_TV'", TextView.class);
    target.orderStore_LL = Utils.findRequiredViewAsType(source, R.id.detail_order_store_ll, "field 'orderStore_LL'", LinearLayout.class);
    target.orderAddress_TV = Utils.findRequiredViewAsType(source, R.id.detail_order_address_tv, "field 'orderAddress_TV'", TextView.class);
    target.orderTel_TV = Utils.findRequiredViewAsType(source, R.id.detail_order_tel_tv, "field 'orderTel_TV'", TextView.class);
    target.orderRemark_LL = Utils.findRequiredViewAsType(source, R.id.detail_order_remark_ll, "field 'orderRemark_LL'", LinearLayout.class);
    target.orderRemark_TV = Utils.findRequiredViewAsType(source, R.id.detail_order_remark_tv, "field 'orderRemark_TV'", TextView.class);
    // The view is fetched untyped first and cast second, because it serves as both the
    // orderCancel_TV field and a click source.
    view = Utils.findRequiredView(source, R.id.detail_order_cancel_tv, "field 'orderCancel_TV' and method 'onClick'");
    target.orderCancel_TV = Utils.castView(view, R.id.detail_order_cancel_tv, "field 'orderCancel_TV'", TextView.class);
    cancelView = view;
    // All four listeners pass the clicked view through, so onClick must tell cancel, review, share
    // and back apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Review shares the single onClick handler with cancel; only the bound field and the saved
    // reference differ.
    view = Utils.findRequiredView(source, R.id.detail_order_review_tv, "field 'orderReview_TV' and method 'onClick'");
    target.orderReview_TV = Utils.castView(view, R.id.detail_order_review_tv, "field 'orderReview_TV'", TextView.class);
    reviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // orderPay_VIEW and orderPhotoCard use the third-party LCardView type, so the layout must
    // declare that class for these ids or the cast check throws.
    target.orderPay_VIEW = Utils.findRequiredViewAsType(source, R.id.detail_order_pay_card, "field 'orderPay_VIEW'", LCardView.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.detail_order_bottom_layout, "field 'bottomLayout'", LinearLayout.class);
    target.detailOrderDeliveryTotalPriceLayout = Utils.findRequiredViewAsType(source, R.id.detailOrderDeliveryTotalPriceLayout, "field 'detailOrderDeliveryTotalPriceLayout'", LinearLayout.class);
    target.detailOrderReceiveTotalPriceLayout = Utils.findRequiredViewAsType(source, R.id.detailOrderReceiveTotalPriceLayout, "field 'detailOrderReceiveTotalPriceLayout'", LinearLayout.class);
    target.detailOrderDeliveryTotalPriceTV = Utils.findRequiredViewAsType(source, R.id.detailOrderDeliveryTotalPriceTV, "field 'detailOrderDeliveryTotalPriceTV'", TextView.class);
    target.detailOrderReceiveTotalPriceTV = Utils.findRequiredViewAsType(source, R.id.detailOrderReceiveTotalPriceTV, "field 'detailOrderReceiveTotalPriceTV'", TextView.class);
    target.orderPhotoCard = Utils.findRequiredViewAsType(source, R.id.order_photo_card, "field 'orderPhotoCard'", LCardView.class);
    target.orderPhotoContainerLayout = Utils.findRequiredViewAsType(source, R.id.order_photo_container_ll, "field 'orderPhotoContainerLayout'", LinearLayout.class);
    // The share control is a LinearLayout, not a TextView, and is cast accordingly.
    view = Utils.findRequiredView(source, R.id.detail_order_share, "field 'detailOrderShare' and method 'onClick'");
    target.detailOrderShare = Utils.castView(view, R.id.detail_order_share, "field 'detailOrderShare'", LinearLayout.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back view is bound only for its click, so no activity field receives it; it is still
    // required, and its absence throws.
    view = Utils.findRequiredView(source, R.id.detail_order_back_ll, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DeliveryOrderDetailActivity target = this.target;
    // Calling unbind twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the view hierarchy be released even if the activity object lives
    // on.
    target.orderMaterials_RCV = null;
    target.orderTitle_Bar = null;
    target.orderNo_TV = null;
    target.orderStatus_TV = null;
    target.orderStore_TV = null;
    target.orderCreateDate_TV = null;
    target.orderPrice_TV = null;
    target.orderBoxes_LL = null;
    target.orderBoxes_TV = null;
    target.orderSupplier_LL = null;
    target.orderSupplier_TV = null;
    target.orderStore_LL = null;
    target.orderAddress_TV = null;
    target.orderTel_TV = null;
    target.orderRemark_LL = null;
    target.orderRemark_TV = null;
    target.orderCancel_TV = null;
    target.orderReview_TV = null;
    target.orderPay_VIEW = null;
    target.bottomLayout = null;
    target.detailOrderDeliveryTotalPriceLayout = null;
    target.detailOrderReceiveTotalPriceLayout = null;
    target.detailOrderDeliveryTotalPriceTV = null;
    target.detailOrderReceiveTotalPriceTV = null;
    target.orderPhotoCard = null;
    target.orderPhotoContainerLayout = null;
    target.detailOrderShare = null;

    // Each listener is detached before its reference is dropped; the anonymous listeners hold
    // target, so leaving them attached would keep the activity reachable.
    cancelView.setOnClickListener(null);
    cancelView = null;
    reviewView.setOnClickListener(null);
    reviewView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
