/*
 * Binds PurchaseFragment's fields to views under a supplied root and routes eight clickable views
 * to the fragment's single onClick(View), which must tell them apart by the view it receives. A
 * view that is both a field and a click target is looked up once with findRequiredView and cast
 * with castView, so the field and the private holder refer to the same instance. unbind nulls
 * every field, detaches each stored listener and clears the holders; a second call throws
 * IllegalStateException. Unlike the activity binding there is no one-argument constructor, so the
 * caller must pass the inflated root.
 */
package com.syrevel.dhbyd.activitis.material.purchase;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrevel.dhbyd.R;

public class PurchaseFragment_ViewBinding implements Unbinder {
  private PurchaseFragment target;

  /**
   * Each private View holder keeps one clicked view so unbind can detach its listener. This still
   * works after the fragment fields are nulled, and it covers the two click targets that have no
   * field.
   */
  private View view7f080187;

  private View view7f08013a;

  private View view7f080139;

  private View view7f08004c;

  private View view7f08048e;

  private View view7f080069;

  private View view7f08018c;

  private View view7f08018b;

  /**
   * source must contain every id used below; any missing id or wrong view type throws during
   * construction, so the fragment's views are not left half bound.
   */
  public PurchaseFragment_ViewBinding(final PurchaseFragment target, View source) {
    this.target = target;

    View view;
    target.rl1 = Utils.findRequiredViewAsType(source, R.id.rl1, "field 'rl1'", RelativeLayout.class);
    target.rl2 = Utils.findRequiredViewAsType(source, R.id.rl2, "field 'rl2'", RelativeLayout.class);
    target.purchaseSort_RCV = Utils.findRequiredViewAsType(source, R.id.fm_purchase_sort_rcv, "field 'purchaseSort_RCV'", RecyclerView.class);
    target.purchaseMaterials_RCV = Utils.findRequiredViewAsType(source, R.id.fm_purchase_materials_rcv, "field 'purchaseMaterials_RCV'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.fm_purchase_refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.totalPriceTV = Utils.findRequiredViewAsType(source, R.id.fm_purchase_total_price_tv, "field 'totalPriceTV'", TextView.class);
    target.emptyDataTV = Utils.findRequiredViewAsType(source, R.id.empty_data_tv, "field 'emptyDataTV'", TextView.class);
    // One lookup serves both uses: castView checks the type for checkOutBtn, and the listener goes
    // on that same view.
    view = Utils.findRequiredView(source, R.id.fm_purchase_check_out_btn, "field 'checkOutBtn' and method 'onClick'");
    target.checkOutBtn = Utils.castView(view, R.id.fm_purchase_check_out_btn, "field 'checkOutBtn'", TextView.class);
    view7f080187 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view, so the shared onClick can branch on its id. Every binding below
        // routes the same way.
        target.onClick(p0);
      }
    });
    // These two fields need no listener, so they are only looked up and type-checked.
    target.purchaseTemplateLL = Utils.findRequiredViewAsType(source, R.id.fm_purchase_template_ll, "field 'purchaseTemplateLL'", LinearLayout.class);
    target.purchaseTemplateRCV = Utils.findRequiredViewAsType(source, R.id.fm_purchase_template_rcv, "field 'purchaseTemplateRCV'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.dlg_store_tv, "field 'storeTv' and method 'onClick'");
    target.storeTv = Utils.castView(view, R.id.dlg_store_tv, "field 'storeTv'", TextView.class);
    view7f08013a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dlg_department_tv, "field 'departmentTv' and method 'onClick'");
    target.departmentTv = Utils.castView(view, R.id.dlg_department_tv, "field 'departmentTv'", TextView.class);
    view7f080139 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_confirm_btn, "field 'btn' and method 'onClick'");
    target.btn = Utils.castView(view, R.id.add_confirm_btn, "field 'btn'", Button.class);
    view7f08004c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.place_time_tv, "field 'placeTimeTv' and method 'onClick'");
    target.placeTimeTv = Utils.castView(view, R.id.place_time_tv, "field 'placeTimeTv'", TextView.class);
    view7f08048e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.arrive_time_tv, "field 'arriveTimeTv' and method 'onClick'");
    target.arriveTimeTv = Utils.castView(view, R.id.arrive_time_tv, "field 'arriveTimeTv'", TextView.class);
    view7f080069 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.arriveTimeLl = Utils.findRequiredViewAsType(source, R.id.arrive_time_ll, "field 'arriveTimeLl'", LinearLayout.class);
    target.placeTimeLl = Utils.findRequiredViewAsType(source, R.id.place_time_ll, "field 'placeTimeLl'", LinearLayout.class);
    // A click-only target with no fragment field; view7f08018c is the only reference that lets
    // unbind reach it.
    view = Utils.findRequiredView(source, R.id.fm_purchase_template_left_view, "method 'onClick'");
    view7f08018c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Like the left view, the close icon is click-only; both route to the same onClick as the
    // fields above.
    view = Utils.findRequiredView(source, R.id.fm_purchase_template_close_iv, "method 'onClick'");
    view7f08018b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PurchaseFragment target = this.target;
    // A null target means unbind already ran; target is cleared first so a repeat call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the fragment's references to the views, letting them be released
    // while the fragment itself lives on.
    target.rl1 = null;
    target.rl2 = null;
    target.purchaseSort_RCV = null;
    target.purchaseMaterials_RCV = null;
    target.refreshLayout = null;
    target.totalPriceTV = null;
    target.emptyDataTV = null;
    target.checkOutBtn = null;
    target.purchaseTemplateLL = null;
    target.purchaseTemplateRCV = null;
    target.storeTv = null;
    target.departmentTv = null;
    target.btn = null;
    target.placeTimeTv = null;
    target.arriveTimeTv = null;
    target.arriveTimeLl = null;
    target.placeTimeLl = null;

    // Listeners are removed through the holders rather than the fields, because the fields were
    // just nulled and two targets never had one.
    view7f080187.setOnClickListener(null);
    view7f080187 = null;
    view7f08013a.setOnClickListener(null);
    view7f08013a = null;
    view7f080139.setOnClickListener(null);
    view7f080139 = null;
    view7f08004c.setOnClickListener(null);
    view7f08004c = null;
    view7f08048e.setOnClickListener(null);
    view7f08048e = null;
    view7f080069.setOnClickListener(null);
    view7f080069 = null;
    view7f08018c.setOnClickListener(null);
    view7f08018c = null;
    view7f08018b.setOnClickListener(null);
    view7f08018b = null;
  }
}
