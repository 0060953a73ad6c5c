/*
 * Looks up six TextViews in an order row's view and stores them on a
 * GoodsDetailAdapter.OrderListViewHolder, then clears them again in unbind. The constructor must
 * run before the holder's fields are read, and unbind can succeed only once per binding.
 */
package com.syrevel.dhbyd.activitis.goods.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrevel.dhbyd.R;

public class GoodsDetailAdapter$OrderListViewHolder_ViewBinding implements Unbinder {
  private GoodsDetailAdapter.OrderListViewHolder target;

  @UiThread
  public GoodsDetailAdapter$OrderListViewHolder_ViewBinding(
      GoodsDetailAdapter.OrderListViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the row or the view is not a
    // TextView. The quoted field name goes into that error message, so a broken layout is reported
    // by the field it breaks.
    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", TextView.class);
    target.itemAddress = Utils.findRequiredViewAsType(source, R.id.item_address, "field 'itemAddress'", TextView.class);
    target.itemGoodsPrice = Utils.findRequiredViewAsType(source, R.id.item_goods_price, "field 'itemGoodsPrice'", TextView.class);
    target.itemGoodsUnit = Utils.findRequiredViewAsType(source, R.id.item_goods_unit, "field 'itemGoodsUnit'", TextView.class);
    target.itemGoodsRate = Utils.findRequiredViewAsType(source, R.id.item_goods_rate, "field 'itemGoodsRate'", TextView.class);
    target.itemGoodsDate = Utils.findRequiredViewAsType(source, R.id.item_goods_date, "field 'itemGoodsDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsDetailAdapter.OrderListViewHolder target = this.target;
    // The first unbind sets target to null, so a second call throws here instead of quietly
    // clearing fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemName = null;
    target.itemAddress = null;
    target.itemGoodsPrice = null;
    target.itemGoodsUnit = null;
    target.itemGoodsRate = null;
    target.itemGoodsDate = null;
  }
}
