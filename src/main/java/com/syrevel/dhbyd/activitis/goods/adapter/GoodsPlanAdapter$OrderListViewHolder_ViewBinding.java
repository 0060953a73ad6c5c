/*
 * Looks up seven TextViews in a plan row's view and stores them on a
 * GoodsPlanAdapter.OrderListViewHolder, then clears them in unbind. Four of the views show the
 * sale side of the row and three show the supplier side, matching the fields that the holder fills
 * in setData.
 */
package com.syrevel.dhbyd.activitis.goods.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrevel.dhbyd.R;

public class GoodsPlanAdapter$OrderListViewHolder_ViewBinding implements Unbinder {
  private GoodsPlanAdapter.OrderListViewHolder target;

  @UiThread
  public GoodsPlanAdapter$OrderListViewHolder_ViewBinding(
      GoodsPlanAdapter.OrderListViewHolder target, View source) {
    this.target = target;

    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", TextView.class);
    target.itemGoodsPrice = Utils.findRequiredViewAsType(source, R.id.item_goods_price, "field 'itemGoodsPrice'", TextView.class);
    target.itemGoodsUnit = Utils.findRequiredViewAsType(source, R.id.item_goods_unit, "field 'itemGoodsUnit'", TextView.class);
    target.itemGoodsRate = Utils.findRequiredViewAsType(source, R.id.item_goods_rate, "field 'itemGoodsRate'", TextView.class);
    // The lookup uses the layout id item_supplier_ame exactly as written, so any rename has to
    // change both this binding and the layout.
    target.itemSupplierName = Utils.findRequiredViewAsType(source, R.id.item_supplier_ame, "field 'itemSupplierName'", TextView.class);
    target.itemSupplierPrice = Utils.findRequiredViewAsType(source, R.id.item_supplier_price, "field 'itemSupplierPrice'", TextView.class);
    // A missing id or a non-TextView throws here, naming the field in the message.
    target.itemSupplierRate = Utils.findRequiredViewAsType(source, R.id.item_supplier_rate, "field 'itemSupplierRate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsPlanAdapter.OrderListViewHolder target = this.target;
    // Guards against a second unbind. The target is nulled before its fields are cleared, so any
    // later call fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemName = null;
    target.itemGoodsPrice = null;
    target.itemGoodsUnit = null;
    target.itemGoodsRate = null;
    target.itemSupplierName = null;
    target.itemSupplierPrice = null;
    target.itemSupplierRate = null;
  }
}
