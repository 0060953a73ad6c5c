/*
 * Binds the seven view fields of a ReceiveMaterialsChildAdapter row holder to views found by id in
 * the row's view, and later clears them. Each lookup goes through Utils.findRequiredViewAsType, so
 * the constructor fails if an id is absent or the view has a different type. unbind nulls every
 * field and the stored target.
 */
package com.syrevel.dhbyd.activitis.order.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrevel.dhbyd.R;

public class ReceiveMaterialsChildAdapter$OrderListViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value is how unbind detects that it has
   * already run.
   */
  private ReceiveMaterialsChildAdapter.OrderListViewHolder target;

  @UiThread
  public ReceiveMaterialsChildAdapter$OrderListViewHolder_ViewBinding(
      ReceiveMaterialsChildAdapter.OrderListViewHolder target, View source) {
    this.target = target;

    // The quoted field name is passed so that a missing or wrongly typed view can be reported by
    // the field it was meant for.
    target.tvSplit = Utils.findRequiredViewAsType(source, R.id.tv_split, "field 'tvSplit'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvConsumeCount = Utils.findRequiredViewAsType(source, R.id.tv_consume_count, "field 'tvConsumeCount'", TextView.class);
    target.tvSplitCount = Utils.findRequiredViewAsType(source, R.id.tv_split_count, "field 'tvSplitCount'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvSplitPrice = Utils.findRequiredViewAsType(source, R.id.tv_split_price, "field 'tvSplitPrice'", TextView.class);
    target.itemOrderContentLl = Utils.findRequiredViewAsType(source, R.id.item_order_content_ll, "field 'itemOrderContentLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReceiveMaterialsChildAdapter.OrderListViewHolder target = this.target;
    // A second unbind call on the same instance always throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSplit = null;
    target.tvName = null;
    target.tvConsumeCount = null;
    target.tvSplitCount = null;
    target.tvMoney = null;
    target.tvSplitPrice = null;
    target.itemOrderContentLl = null;
  }
}
