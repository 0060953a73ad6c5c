/*
 * Connects ToGoodsPlanDetailActivity's annotated fields and its click handler to the views in a
 * layout. The constructor looks up seventeen required text views and the modify button, assigns
 * each to the activity's field, and adds a click listener on the button that forwards to onClick.
 * unbind nulls all eighteen fields and removes the listener. The constructor must run before the
 * activity uses any of these fields, and unbind may run only once.
 */
package com.syrevel.dhbyd.activitis.goods;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrevel.dhbyd.R;

public class ToGoodsPlanDetailActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, so null marks bindings that are already cleared.
   */
  private ToGoodsPlanDetailActivity target;

  /**
   * Kept separately from target.btn so unbind can still reach the button after clearing the
   * activity's field.
   */
  private View btnModifyView;

  @UiThread
  public ToGoodsPlanDetailActivity_ViewBinding(ToGoodsPlanDetailActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ToGoodsPlanDetailActivity_ViewBinding(final ToGoodsPlanDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup fails at bind time if the id is missing or the view has the wrong type, and the
    // description string names the field in the error.
    target.itemGoodsNumberTv = Utils.findRequiredViewAsType(source, R.id.item_goods_number_tv, "field 'itemGoodsNumberTv'", TextView.class);
    target.itemGoodsNameTv = Utils.findRequiredViewAsType(source, R.id.item_goods_name_tv, "field 'itemGoodsNameTv'", TextView.class);
    target.itemGoodsUnitTv = Utils.findRequiredViewAsType(source, R.id.item_goods_unit_tv, "field 'itemGoodsUnitTv'", TextView.class);
    target.itemGoodsTypeTv = Utils.findRequiredViewAsType(source, R.id.item_goods_type_tv, "field 'itemGoodsTypeTv'", TextView.class);
    target.itemShopName = Utils.findRequiredViewAsType(source, R.id.item_shop_name, "field 'itemShopName'", TextView.class);
    target.itemSupplierPlan = Utils.findRequiredViewAsType(source, R.id.item_supplier_plan, "field 'itemSupplierPlan'", TextView.class);
    target.itemPrice = Utils.findRequiredViewAsType(source, R.id.item_price, "field 'itemPrice'", TextView.class);
    target.itemUnit = Utils.findRequiredViewAsType(source, R.id.item_unit, "field 'itemUnit'", TextView.class);
    target.itemRate = Utils.findRequiredViewAsType(source, R.id.item_rate, "field 'itemRate'", TextView.class);
    target.itemUpType = Utils.findRequiredViewAsType(source, R.id.item_up_type, "field 'itemUpType'", TextView.class);
    target.itemUpVal = Utils.findRequiredViewAsType(source, R.id.item_up_val, "field 'itemUpVal'", TextView.class);
    target.itemSmall = Utils.findRequiredViewAsType(source, R.id.item_small, "field 'itemSmall'", TextView.class);
    target.itemBig = Utils.findRequiredViewAsType(source, R.id.item_big, "field 'itemBig'", TextView.class);
    target.itemSupplierName = Utils.findRequiredViewAsType(source, R.id.item_supplier_Name, "field 'itemSupplierName'", TextView.class);
    target.itemSupplierPrice = Utils.findRequiredViewAsType(source, R.id.item_supplier_price, "field 'itemSupplierPrice'", TextView.class);
    target.itemSupplierRate = Utils.findRequiredViewAsType(source, R.id.item_supplier_rate, "field 'itemSupplierRate'", TextView.class);
    target.itemTime = Utils.findRequiredViewAsType(source, R.id.item_time, "field 'itemTime'", TextView.class);
    // The description names both the field and the onClick handler, since both depend on this
    // button.
    view = Utils.findRequiredView(source, R.id.btn_modify, "field 'btn' and method 'onClick'");
    target.btn = Utils.castView(view, R.id.btn_modify, "field 'btn'", Button.class);
    btnModifyView = view;
    // ButterKnife's DebouncingOnClickListener ignores taps that follow another too quickly, which
    // keeps rapid taps from opening the modify screen twice. The anonymous listener captures
    // target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ToGoodsPlanDetailActivity target = this.target;
    // A second call to unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding onto the views after unbind.
    target.itemGoodsNumberTv = null;
    target.itemGoodsNameTv = null;
    target.itemGoodsUnitTv = null;
    target.itemGoodsTypeTv = null;
    target.itemShopName = null;
    target.itemSupplierPlan = null;
    target.itemPrice = null;
    target.itemUnit = null;
    target.itemRate = null;
    target.itemUpType = null;
    target.itemUpVal = null;
    target.itemSmall = null;
    target.itemBig = null;
    target.itemSupplierName = null;
    target.itemSupplierPrice = null;
    target.itemSupplierRate = null;
    target.itemTime = null;
    target.btn = null;

    // Clearing the listener removes the captured activity reference from the button.
    btnModifyView.setOnClickListener(null);
    btnModifyView = null;
  }
}
