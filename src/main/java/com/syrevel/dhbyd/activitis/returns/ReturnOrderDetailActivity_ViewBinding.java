/*
 * Connects ReturnOrderDetailActivity's annotated fields to views found under a root view, and
 * routes clicks on four views to the activity's onClick. The single-argument constructor searches
 * the activity's decor view, so it works only after setContentView, which is the order onCreate
 * follows. Each lookup is required, so a missing id or a wrong view type fails at bind time.
 * unbind reverses everything: it nulls the activity's fields, removes the four click listeners and
 * marks this binding as cleared.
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

import www.linwg.org.lib.LCardView;

public class ReturnOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind. A null value means the bindings are already cleared, and a second unbind
   * throws.
   */
  private ReturnOrderDetailActivity target;

  /**
   * This and the three fields below keep the clickable views, so unbind can remove their
   * listeners.
   */
  private View view7f0800fb;

  private View view7f080103;

  private View view7f0800f9;

  private View view7f080106;

  public ReturnOrderDetailActivity_ViewBinding(ReturnOrderDetailActivity target) {
    // Uses the window's decor view as the search root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public ReturnOrderDetailActivity_ViewBinding(final ReturnOrderDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Finds the view by id and casts it to the field's type; the quoted text is used in the
    // failure message.
    target.orderMaterials_RCV = Utils.findRequiredViewAsType(source, R.id.detail_return_order_materials_rcv, "field 'orderMaterials_RCV'", RecyclerView.class);
    target.orderTitle_Bar = Utils.findRequiredViewAsType(source, R.id.detail_return_order_title_bar, "field 'orderTitle_Bar'", TextView.class);
    target.orderNo_TV = Utils.findRequiredViewAsType(source, R.id.detail_return_order_no_tv, "field 'orderNo_TV'", TextView.class);
    target.orderStatus_TV = Utils.findRequiredViewAsType(source, R.id.detail_return_order_status_tv, "field 'orderStatus_TV'", TextView.class);
    target.orderStore_TV = Utils.findRequiredViewAsType(source, R.id.detail_return_order_store_tv, "field 'orderStore_TV'", TextView.class);
    target.orderTime_TV = Utils.findRequiredViewAsType(source, R.id.detail_return_order_time_tv, "field 'orderTime_TV'", TextView.class);
    target.orderPrice_TV = Utils.findRequiredViewAsType(source, R.id.detail_return_order_price_tv, "field 'orderPrice_TV'", TextView.class);
    target.orderRemark_TV = Utils.findRequiredViewAsType(source, R.id.detail_return_order_remark_tv, "field 'orderRemark_TV'", TextView.class);
    target.orderRemark_LL = Utils.findRequiredViewAsType(source, R.id.detail_return_order_remark_ll, "field 'orderRemark_LL'", LinearLayout.class);
    // The cancel view is looked up once, then both cast into its field and given the click
    // listener; the message names both uses.
    view = Utils.findRequiredView(source, R.id.detail_return_order_cancel_tv, "field 'orderCancel_TV' and method 'onClick'");
    target.orderCancel_TV = Utils.castView(view, R.id.detail_return_order_cancel_tv, "field 'orderCancel_TV'", TextView.class);
    view7f0800fb = view;
    // ButterKnife's DebouncingOnClickListener ignores rapid repeated clicks before forwarding to
    // doClick, which calls onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.detail_return_order_review_tv, "field 'orderReview_TV' and method 'onClick'");
    target.orderReview_TV = Utils.castView(view, R.id.detail_return_order_review_tv, "field 'orderReview_TV'", TextView.class);
    view7f080103 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.detail_return_order_subject_tv, "field 'orderSubject_TV' and method 'onClick'");
    target.orderSubject_TV = Utils.castView(view, R.id.detail_return_order_subject_tv, "field 'orderSubject_TV'", TextView.class);
    view7f080106 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.detail_return_order_bottom_layout, "field 'bottomLayout'", LinearLayout.class);
    target.photoContainerLL = Utils.findRequiredViewAsType(source, R.id.order_comment_photo_container_ll, "field 'photoContainerLL'", LinearLayout.class);
    target.photoContainerCard = Utils.findRequiredViewAsType(source, R.id.order_comment_photo_card, "field 'photoContainerCard'", LCardView.class);
    // The back view has no field; it is bound only for its click.
    view = Utils.findRequiredView(source, R.id.detail_return_order_back_ll, "method 'onClick'");
    view7f0800f9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReturnOrderDetailActivity target = this.target;
    // Fails on a second call instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.orderMaterials_RCV = null;
    target.orderTitle_Bar = null;
    target.orderNo_TV = null;
    target.orderStatus_TV = null;
    target.orderStore_TV = null;
    target.orderTime_TV = null;
    target.orderPrice_TV = null;
    target.orderRemark_TV = null;
    target.orderRemark_LL = null;
    target.orderCancel_TV = null;
    target.orderReview_TV = null;
    target.orderSubject_TV = null;
    target.bottomLayout = null;
    target.photoContainerLL = null;
    target.photoContainerCard = null;

    // Listeners are removed so the views no longer forward clicks to the activity.
    view7f0800fb.setOnClickListener(null);
    view7f0800fb = null;
    view7f080103.setOnClickListener(null);
    view7f080103 = null;
    view7f080106.setOnClickListener(null);
    view7f080106 = null;
    view7f0800f9.setOnClickListener(null);
    view7f0800f9 = null;
  }
}
