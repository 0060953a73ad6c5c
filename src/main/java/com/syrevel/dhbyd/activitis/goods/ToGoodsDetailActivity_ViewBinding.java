/*
 * Connects ToGoodsDetailActivity's fourteen view fields to the layout by id, and sends clicks on
 * btn through a debouncing listener to onClick. unbind nulls every field, removes the click
 * listener, and throws if it is called a second time.
 */
package com.syrevel.dhbyd.activitis.goods;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrevel.dhbyd.R;

public class ToGoodsDetailActivity_ViewBinding implements Unbinder {
  private ToGoodsDetailActivity target;

  private View btnView;

  public ToGoodsDetailActivity_ViewBinding(ToGoodsDetailActivity target) {
    // With no source view given, the window's decor view is searched, so setting the content view
    // must come before binding.
    this(target, target.getWindow().getDecorView());
  }

  public ToGoodsDetailActivity_ViewBinding(final ToGoodsDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field if its id is missing from the layout or the
    // view is not a TextView.
    target.itemGoodsNumberTv = Utils.findRequiredViewAsType(source, R.id.item_goods_number_tv, "field 'itemGoodsNumberTv'", TextView.class);
    target.itemGoodsNameTv = Utils.findRequiredViewAsType(source, R.id.item_goods_name_tv, "field 'itemGoodsNameTv'", TextView.class);
    target.itemGoodsUnitTv = Utils.findRequiredViewAsType(source, R.id.item_goods_unit_tv, "field 'itemGoodsUnitTv'", TextView.class);
    target.itemGoodsTypeTv = Utils.findRequiredViewAsType(source, R.id.item_goods_type_tv, "field 'itemGoodsTypeTv'", TextView.class);
    target.itemSupplierName = Utils.findRequiredViewAsType(source, R.id.item_supplier_name, "field 'itemSupplierName'", TextView.class);
    target.itemSupplierAddress = Utils.findRequiredViewAsType(source, R.id.item_supplier_address, "field 'itemSupplierAddress'", TextView.class);
    target.itemPrice = Utils.findRequiredViewAsType(source, R.id.item_price, "field 'itemPrice'", TextView.class);
    target.itemUnit = Utils.findRequiredViewAsType(source, R.id.item_unit, "field 'itemUnit'", TextView.class);
    target.itemRate = Utils.findRequiredViewAsType(source, R.id.item_rate, "field 'itemRate'", TextView.class);
    target.itemUpType = Utils.findRequiredViewAsType(source, R.id.item_up_type, "field 'itemUpType'", TextView.class);
    target.itemUpVal = Utils.findRequiredViewAsType(source, R.id.item_up_val, "field 'itemUpVal'", TextView.class);
    target.itemStart = Utils.findRequiredViewAsType(source, R.id.item_start, "field 'itemStart'", TextView.class);
    target.itemEnd = Utils.findRequiredViewAsType(source, R.id.item_end, "field 'itemEnd'", TextView.class);
    // btn is the only view here with a handler. Its description names both the field and the
    // onClick method.
    view = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'onClick'");
    target.btn = Utils.castView(view, R.id.btn, "field 'btn'", Button.class);
    // The raw view is kept so unbind can clear its click listener without going through the
    // activity's nulled field.
    btnView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap opens the edit screen
    // at most once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ToGoodsDetailActivity target = this.target;
    // target is nulled below, so a second unbind fails here instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemGoodsNumberTv = null;
    target.itemGoodsNameTv = null;
    target.itemGoodsUnitTv = null;
    target.itemGoodsTypeTv = null;
    target.itemSupplierName = null;
    target.itemSupplierAddress = null;
    target.itemPrice = null;
    target.itemUnit = null;
    target.itemRate = null;
    target.itemUpType = null;
    target.itemUpVal = null;
    target.itemStart = null;
    target.itemEnd = null;
    target.btn = null;

    // Clearing the listener stops later taps from reaching the detached activity.
    btnView.setOnClickListener(null);
    btnView = null;
  }
}
