/*
 * Binds the twelve view fields of a ReceivingOneConverAdapter row holder to views found by id in
 * the row's view. These include two EditText inputs, an LCardView and a RelativeLayout. Each
 * lookup fails if the id is absent or the view is of another type. unbind reverses this by nulling
 * every field, and it refuses a second call.
 */
package com.syrevel.dhbyd.activitis.order.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrevel.dhbyd.R;

import www.linwg.org.lib.LCardView;

public class ReceivingOneConverAdapter$OrderListViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder being filled until unbind clears it; null afterwards.
   */
  private ReceivingOneConverAdapter.OrderListViewHolder target;

  @UiThread
  public ReceivingOneConverAdapter$OrderListViewHolder_ViewBinding(
      ReceivingOneConverAdapter.OrderListViewHolder target, View source) {
    this.target = target;

    // Each view is looked up in source by id and cast to the declared type; the quoted name
    // identifies the field in any failure message.
    target.tvSplitTitle = Utils.findRequiredViewAsType(source, R.id.tv_split_title, "field 'tvSplitTitle'", TextView.class);
    target.tvConsumeCount = Utils.findRequiredViewAsType(source, R.id.tv_consume_count, "field 'tvConsumeCount'", TextView.class);
    target.etConsumeCount = Utils.findRequiredViewAsType(source, R.id.et_consume_count, "field 'etConsumeCount'", EditText.class);
    target.tvConsumeUnit = Utils.findRequiredViewAsType(source, R.id.tv_consume_unit, "field 'tvConsumeUnit'", TextView.class);
    target.tvConsumePrice = Utils.findRequiredViewAsType(source, R.id.tv_consume_price, "field 'tvConsumePrice'", TextView.class);
    target.tvConvertGoods = Utils.findRequiredViewAsType(source, R.id.tv_convert_goods, "field 'tvConvertGoods'", TextView.class);
    target.tvConvertCount = Utils.findRequiredViewAsType(source, R.id.tv_convert_count, "field 'tvConvertCount'", TextView.class);
    target.etConvertCount = Utils.findRequiredViewAsType(source, R.id.et_convert_count, "field 'etConvertCount'", EditText.class);
    target.tvConvertUnit = Utils.findRequiredViewAsType(source, R.id.tv_convert_unit, "field 'tvConvertUnit'", TextView.class);
    target.itemOrderContentLl = Utils.findRequiredViewAsType(source, R.id.item_order_content_ll, "field 'itemOrderContentLl'", LinearLayout.class);
    target.lCardview = Utils.findRequiredViewAsType(source, R.id.l_cardview, "field 'lCardview'", LCardView.class);
    target.itemInventoryMenuViewRl = Utils.findRequiredViewAsType(source, R.id.item_inventory_menu_view_rl, "field 'itemInventoryMenuViewRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReceivingOneConverAdapter.OrderListViewHolder target = this.target;
    // Guards against a repeated unbind, which would otherwise silently null an already released
    // holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored target is cleared before the fields are nulled, so this binding can no longer
    // reach the holder.
    this.target = null;

    // Nulling every field drops the holder's references to the row's views.
    target.tvSplitTitle = null;
    target.tvConsumeCount = null;
    target.etConsumeCount = null;
    target.tvConsumeUnit = null;
    target.tvConsumePrice = null;
    target.tvConvertGoods = null;
    target.tvConvertCount = null;
    target.etConvertCount = null;
    target.tvConvertUnit = null;
    target.itemOrderContentLl = null;
    target.lCardview = null;
    target.itemInventoryMenuViewRl = null;
  }
}
