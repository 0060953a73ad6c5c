/*
 * Wires the eight view fields of SplitMaterialsChildAdapter.OrderListViewHolder to the child item
 * layout: order code, stall, ordered amount and remark labels, a selection radio button, the
 * split-input row and its two edit fields. unbind nulls each field and the stored holder, so
 * calling it twice throws IllegalStateException.
 */
package com.syrevel.dhbyd.activitis.material.split.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrevel.dhbyd.R;

public class SplitMaterialsChildAdapter$OrderListViewHolder_ViewBinding implements Unbinder {
  private SplitMaterialsChildAdapter.OrderListViewHolder target;

  public SplitMaterialsChildAdapter$OrderListViewHolder_ViewBinding(
      SplitMaterialsChildAdapter.OrderListViewHolder target, View source) {
    this.target = target;

    target.orderNo_TV = Utils.findRequiredViewAsType(source, R.id.item_split_order_no_tv, "field 'orderNo_TV'", TextView.class);
    // item_order_store_tv and item_order_remark_tv are the same IDs the order list holder uses.
    // Each holder searches only under its own inflated source view, so the shared names do not
    // collide.
    target.orderStore_TV = Utils.findRequiredViewAsType(source, R.id.item_order_store_tv, "field 'orderStore_TV'", TextView.class);
    target.orderNorm_TV = Utils.findRequiredViewAsType(source, R.id.item_order_norm_tv, "field 'orderNorm_TV'", TextView.class);
    target.orderRemark_TV = Utils.findRequiredViewAsType(source, R.id.item_order_remark_tv, "field 'orderRemark_TV'", TextView.class);
    target.selectRb = Utils.findRequiredViewAsType(source, R.id.item_select_rb, "field 'selectRb'", RadioButton.class);
    target.splitNumLL = Utils.findRequiredViewAsType(source, R.id.item_split_num_ll, "field 'splitNumLL'", LinearLayout.class);
    // The two EditText fields get no listeners here; the holder attaches its text watchers in
    // setData.
    target.materialNumET = Utils.findRequiredViewAsType(source, R.id.item_split_material_num_et, "field 'materialNumET'", EditText.class);
    target.materialPriceET = Utils.findRequiredViewAsType(source, R.id.item_split_material_price_et, "field 'materialPriceET'", EditText.class);
  }

  @Override
  public void unbind() {
    SplitMaterialsChildAdapter.OrderListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderNo_TV = null;
    target.orderStore_TV = null;
    target.orderNorm_TV = null;
    target.orderRemark_TV = null;
    target.selectRb = null;
    target.splitNumLL = null;
    target.materialNumET = null;
    target.materialPriceET = null;
  }
}
