/*
 * Binds the stock order detail screen's views into the activity's fields and later clears them.
 * The one-argument constructor looks views up in the activity window's decor view, while the
 * two-argument one takes any root view. Each lookup throws an IllegalStateException naming the
 * field when the id is missing or the view has another type. unbind may run once: it drops the
 * target, then nulls every bound field, and a second call throws.
 */
package com.syrevel.dhbyd.activitis.stock;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrevel.dhbyd.R;

import www.linwg.org.lib.LCardView;

public class StockOrderDetailActivity_ViewBinding implements Unbinder {
  private StockOrderDetailActivity target;

  /**
   * Uses the window's decor view as the root, so it must run after the activity's content view is
   * set, or the required lookups fail.
   */
  public StockOrderDetailActivity_ViewBinding(StockOrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in field order, and the first failing one throws, leaving only the fields assigned
   * before it set.
   */
  public StockOrderDetailActivity_ViewBinding(StockOrderDetailActivity target, View source) {
    this.target = target;

    target.orderMaterials_RCV = Utils.findRequiredViewAsType(source, R.id.detail_order_materials_rcv, "field 'orderMaterials_RCV'", RecyclerView.class);
    target.orderNo_TV = Utils.findRequiredViewAsType(source, R.id.detail_stock_order_no_tv, "field 'orderNo_TV'", TextView.class);
    target.orderStatus_TV = Utils.findRequiredViewAsType(source, R.id.detail_stock_order_status_tv, "field 'orderStatus_TV'", TextView.class);
    target.orderDate_TV = Utils.findRequiredViewAsType(source, R.id.detail_stock_order_date_tv, "field 'orderDate_TV'", TextView.class);
    target.orderPrice_TV = Utils.findRequiredViewAsType(source, R.id.detail_stock_order_price_tv, "field 'orderPrice_TV'", TextView.class);
    target.orderStore_LL = Utils.findRequiredViewAsType(source, R.id.detail_stock_order_store_ll, "field 'orderStore_LL'", LinearLayout.class);
    target.orderStore_TV = Utils.findRequiredViewAsType(source, R.id.detail_stock_order_store_tv, "field 'orderStore_TV'", TextView.class);
    target.orderApplyDate_LL = Utils.findRequiredViewAsType(source, R.id.detail_stock_order_apply_date_ll, "field 'orderApplyDate_LL'", LinearLayout.class);
    target.orderApplyDate_TV = Utils.findRequiredViewAsType(source, R.id.detail_stock_order_apply_date_tv, "field 'orderApplyDate_TV'", TextView.class);
    target.orderRemark_LL = Utils.findRequiredViewAsType(source, R.id.detail_stock_order_remark_ll, "field 'orderRemark_LL'", LinearLayout.class);
    target.orderRemark_TV = Utils.findRequiredViewAsType(source, R.id.detail_stock_order_remark_tv, "field 'orderRemark_TV'", TextView.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", TextView.class);
    target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", TextView.class);
    target.verify = Utils.findRequiredViewAsType(source, R.id.verify, "field 'verify'", TextView.class);
    target.orderPay_VIEW = Utils.findRequiredViewAsType(source, R.id.detail_order_pay_card, "field 'orderPay_VIEW'", LCardView.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.detail_order_bottom_layout, "field 'bottomLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    StockOrderDetailActivity target = this.target;
    // The target reference doubles as the bound flag: null means unbind already ran, so a repeated
    // call is rejected rather than silently ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its view references after unbinding, and any code
    // that reads them afterwards sees null.
    target.orderMaterials_RCV = null;
    target.orderNo_TV = null;
    target.orderStatus_TV = null;
    target.orderDate_TV = null;
    target.orderPrice_TV = null;
    target.orderStore_LL = null;
    target.orderStore_TV = null;
    target.orderApplyDate_LL = null;
    target.orderApplyDate_TV = null;
    target.orderRemark_LL = null;
    target.orderRemark_TV = null;
    target.delete = null;
    target.edit = null;
    target.verify = null;
    target.orderPay_VIEW = null;
    target.bottomLayout = null;
  }
}
