/*
 * Binds the views of an add-goods screen to fields of its activity, and sends clicks on three of
 * those views to the activity's single onClick handler. The constructor looks up each view by id
 * under a root view, checks its type and stores it in the target. It also keeps the three
 * clickable views in private fields. unbind later nulls every field the constructor set and
 * detaches those listeners. It may run only once per binding.
 */
package com.syrevel.dhbyd.activitis.goods;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrevel.dhbyd.R;

/**
 * Keeps the target and the clickable views so that unbind can undo exactly what the constructor
 * set up.
 */
public class AddGoodsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and null afterwards; unbind uses null to mean the
   * bindings are already cleared.
   */
  private AddGoodsActivity target;

  /**
   * Kept only so unbind can remove the listener; the activity has no field for the add-new button,
   * so addNewBtnView is its only reference here.
   */
  private View typeTvView;

  private View picView;

  private View addNewBtnView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's layout must already be set,
   * or the required lookups throw.
   */
  public AddGoodsActivity_ViewBinding(AddGoodsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddGoodsActivity_ViewBinding(final AddGoodsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing under source; the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.type_tv, "field 'typeTV' and method 'onClick'");
    target.typeTV = Utils.castView(view, R.id.type_tv, "field 'typeTV'", TextView.class);
    typeTvView = view;
    // The debouncing listener drops rapid repeat clicks before forwarding. All three views share
    // target.onClick, so that method must tell them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Each findRequiredViewAsType both requires the view and casts it, so a widget of another type
    // at that id raises an exception naming the field.
    target.numberTV = Utils.findRequiredViewAsType(source, R.id.number_tv, "field 'numberTV'", EditText.class);
    target.nameTV = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTV'", EditText.class);
    target.pinyinTV = Utils.findRequiredViewAsType(source, R.id.pinyin_tv, "field 'pinyinTV'", EditText.class);
    target.unitOrder = Utils.findRequiredViewAsType(source, R.id.unit_order, "field 'unitOrder'", AutoCompleteTextView.class);
    target.unitOrderNum = Utils.findRequiredViewAsType(source, R.id.unit_order_num, "field 'unitOrderNum'", EditText.class);
    target.stockUnit = Utils.findRequiredViewAsType(source, R.id.stock_unit, "field 'stockUnit'", AutoCompleteTextView.class);
    target.stockUnitNum = Utils.findRequiredViewAsType(source, R.id.stock_unit_num, "field 'stockUnitNum'", EditText.class);
    target.baseUnit = Utils.findRequiredViewAsType(source, R.id.base_unit, "field 'baseUnit'", AutoCompleteTextView.class);
    target.specificationsTv = Utils.findRequiredViewAsType(source, R.id.specifications, "field 'specificationsTv'", EditText.class);
    target.switchChange = Utils.findRequiredViewAsType(source, R.id.switch_change, "field 'switchChange'", Switch.class);
    target.countingRate = Utils.findRequiredViewAsType(source, R.id.counting_rate, "field 'countingRate'", AutoCompleteTextView.class);
    target.countingRateNum = Utils.findRequiredViewAsType(source, R.id.counting_rate_num, "field 'countingRateNum'", EditText.class);
    target.qualityGuaranteePeriod = Utils.findRequiredViewAsType(source, R.id.quality_guarantee_period, "field 'qualityGuaranteePeriod'", EditText.class);
    target.shelfLife = Utils.findRequiredViewAsType(source, R.id.shelf_life, "field 'shelfLife'", EditText.class);
    target.unitControl = Utils.findRequiredViewAsType(source, R.id.unit_control, "field 'unitControl'", RadioGroup.class);
    target.unitControlBtn1 = Utils.findRequiredViewAsType(source, R.id.unit_control_btn1, "field 'unitControlBtn1'", RadioButton.class);
    target.unitControlBtn2 = Utils.findRequiredViewAsType(source, R.id.unit_control_btn2, "field 'unitControlBtn2'", RadioButton.class);
    target.batchControlTv = Utils.findRequiredViewAsType(source, R.id.batch_control, "field 'batchControlTv'", RadioGroup.class);
    target.batchControlBtn1 = Utils.findRequiredViewAsType(source, R.id.batch_control_btn1, "field 'batchControlBtn1'", RadioButton.class);
    target.batchControlBtn2 = Utils.findRequiredViewAsType(source, R.id.batch_control_btn2, "field 'batchControlBtn2'", RadioButton.class);
    target.goodsControl = Utils.findRequiredViewAsType(source, R.id.goods_control, "field 'goodsControl'", RadioGroup.class);
    target.goodsControlBtn1 = Utils.findRequiredViewAsType(source, R.id.goods_control_btn1, "field 'goodsControlBtn1'", RadioButton.class);
    target.goodsControlBtn2 = Utils.findRequiredViewAsType(source, R.id.goods_control_btn2, "field 'goodsControlBtn2'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.pic, "field 'pic' and method 'onClick'");
    target.pic = Utils.castView(view, R.id.pic, "field 'pic'", RecyclerView.class);
    picView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only a click handler is bound for add_new_btn; no activity field receives this view.
    view = Utils.findRequiredView(source, R.id.add_new_btn, "method 'onClick'");
    addNewBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy lets this.target be cleared first while the fields are still being nulled.
    AddGoodsActivity target = this.target;
    // A second unbind, or an unbind after the bindings were cleared, fails here instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields stops the activity from holding views after unbind.
    target.typeTV = null;
    target.numberTV = null;
    target.nameTV = null;
    target.pinyinTV = null;
    target.unitOrder = null;
    target.unitOrderNum = null;
    target.stockUnit = null;
    target.stockUnitNum = null;
    target.baseUnit = null;
    target.specificationsTv = null;
    target.switchChange = null;
    target.countingRate = null;
    target.countingRateNum = null;
    target.qualityGuaranteePeriod = null;
    target.shelfLife = null;
    target.unitControl = null;
    target.unitControlBtn1 = null;
    target.unitControlBtn2 = null;
    target.batchControlTv = null;
    target.batchControlBtn1 = null;
    target.batchControlBtn2 = null;
    target.goodsControl = null;
    target.goodsControlBtn1 = null;
    target.goodsControlBtn2 = null;
    target.pic = null;

    // Removing the listeners drops the anonymous classes' references to target, so these views no
    // longer reach the activity.
    typeTvView.setOnClickListener(null);
    typeTvView = null;
    picView.setOnClickListener(null);
    picView = null;
    addNewBtnView.setOnClickListener(null);
    addNewBtnView = null;
  }
}
