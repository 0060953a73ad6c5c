/*
 * Binds GoodsDetailActivity's annotated fields to views in its layout and connects the to_detail,
 * to_plan and btn views to the activity's onClick, which separates them by view id. Each of the
 * twenty-two lookups is required, so binding fails when any id is missing or holds a different
 * widget type. The three clickable views are also held in the view7f fields so that unbind can
 * remove their listeners after nulling the activity's fields. itemSwitch gets no listener here;
 * the activity attaches its own in initView.
 */
package com.syrevel.dhbyd.activitis.goods;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrevel.dhbyd.R;

public class GoodsDetailActivity_ViewBinding implements Unbinder {
  private GoodsDetailActivity target;

  private View view7f080589;

  private View view7f08058a;

  private View view7f080080;

  public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target) {
    // The decor view is searched as the source, so this needs the activity's content already set.
    this(target, target.getWindow().getDecorView());
  }

  public GoodsDetailActivity_ViewBinding(final GoodsDetailActivity target, View source) {
    this.target = target;

    View view;
    target.itemGoodsImgIv = Utils.findRequiredViewAsType(source, R.id.item_goods_img_iv, "field 'itemGoodsImgIv'", ImageView.class);
    target.itemGoodsNumberTv = Utils.findRequiredViewAsType(source, R.id.item_goods_number_tv, "field 'itemGoodsNumberTv'", TextView.class);
    target.itemGoodsNameTv = Utils.findRequiredViewAsType(source, R.id.item_goods_name_tv, "field 'itemGoodsNameTv'", TextView.class);
    target.itemGoodsUnitTv = Utils.findRequiredViewAsType(source, R.id.item_goods_unit_tv, "field 'itemGoodsUnitTv'", TextView.class);
    target.itemGoodsTypeTv = Utils.findRequiredViewAsType(source, R.id.item_goods_type_tv, "field 'itemGoodsTypeTv'", TextView.class);
    target.itemUnitOrder = Utils.findRequiredViewAsType(source, R.id.item_unit_order, "field 'itemUnitOrder'", TextView.class);
    target.itemUnitOrderNum = Utils.findRequiredViewAsType(source, R.id.item_unit_order_num, "field 'itemUnitOrderNum'", TextView.class);
    target.itemStockUnit = Utils.findRequiredViewAsType(source, R.id.item_stock_unit, "field 'itemStockUnit'", TextView.class);
    target.itemStockUnitNum = Utils.findRequiredViewAsType(source, R.id.item_stock_unit_num, "field 'itemStockUnitNum'", TextView.class);
    target.itemBaseUnit = Utils.findRequiredViewAsType(source, R.id.item_base_unit, "field 'itemBaseUnit'", TextView.class);
    target.itemBaseUnitTv = Utils.findRequiredViewAsType(source, R.id.item_base_unit_tv, "field 'itemBaseUnitTv'", TextView.class);
    target.itemCountingUnit = Utils.findRequiredViewAsType(source, R.id.item_counting_unit, "field 'itemCountingUnit'", TextView.class);
    target.itemCountingUnitNum = Utils.findRequiredViewAsType(source, R.id.item_counting_unit_num, "field 'itemCountingUnitNum'", TextView.class);
    target.itemCountingUnitControl = Utils.findRequiredViewAsType(source, R.id.item_counting_unit_control, "field 'itemCountingUnitControl'", TextView.class);
    target.itemBatchControl = Utils.findRequiredViewAsType(source, R.id.item_batch_control, "field 'itemBatchControl'", TextView.class);
    target.itemReceiptDisRemind = Utils.findRequiredViewAsType(source, R.id.item_receipt_dis_remind, "field 'itemReceiptDisRemind'", TextView.class);
    target.itemQualityGuaranteePeriod = Utils.findRequiredViewAsType(source, R.id.item_quality_guarantee_period, "field 'itemQualityGuaranteePeriod'", TextView.class);
    target.itemShelfLife = Utils.findRequiredViewAsType(source, R.id.item_shelf_life, "field 'itemShelfLife'", TextView.class);
    // itemSwitch is cast to Switch; a different widget at that id makes binding fail here.
    target.itemSwitch = Utils.findRequiredViewAsType(source, R.id.item_switch, "field 'itemSwitch'", Switch.class);
    // Each button is fetched once as a View, then cast for the field and kept for its listener.
    view = Utils.findRequiredView(source, R.id.to_detail, "field 'toDetail' and method 'onClick'");
    target.toDetail = Utils.castView(view, R.id.to_detail, "field 'toDetail'", Button.class);
    view7f080589 = view;
    // The debouncing listener drops a repeat click arriving before the first is handled, so a
    // double tap opens one screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_plan, "field 'toPlan' and method 'onClick'");
    target.toPlan = Utils.castView(view, R.id.to_plan, "field 'toPlan'", Button.class);
    view7f08058a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'onClick'");
    target.btn = Utils.castView(view, R.id.btn, "field 'btn'", Button.class);
    view7f080080 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GoodsDetailActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null until it is bound again.
    target.itemGoodsImgIv = null;
    target.itemGoodsNumberTv = null;
    target.itemGoodsNameTv = null;
    target.itemGoodsUnitTv = null;
    target.itemGoodsTypeTv = null;
    target.itemUnitOrder = null;
    target.itemUnitOrderNum = null;
    target.itemStockUnit = null;
    target.itemStockUnitNum = null;
    target.itemBaseUnit = null;
    target.itemBaseUnitTv = null;
    target.itemCountingUnit = null;
    target.itemCountingUnitNum = null;
    target.itemCountingUnitControl = null;
    target.itemBatchControl = null;
    target.itemReceiptDisRemind = null;
    target.itemQualityGuaranteePeriod = null;
    target.itemShelfLife = null;
    target.itemSwitch = null;
    target.toDetail = null;
    target.toPlan = null;
    target.btn = null;

    // Removing the listeners drops the anonymous classes that capture the activity, so the buttons
    // no longer keep it reachable.
    view7f080589.setOnClickListener(null);
    view7f080589 = null;
    view7f08058a.setOnClickListener(null);
    view7f08058a = null;
    view7f080080.setOnClickListener(null);
    view7f080080 = null;
  }
}
