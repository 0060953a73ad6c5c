/*
 * ButterKnife binding for AddGoodsDetailActivity: the constructor looks up each annotated view in
 * the source view, assigns it to the activity's field, and for the clickable ones attaches a
 * debouncing listener that forwards to the activity's onClick. The views that get listeners are
 * also kept here only so unbind can remove those listeners; unbind then clears every bound field
 * and can succeed just once.
 */
package com.syrevel.dhbyd.activitis.goods;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrevel.dhbyd.R;

public class AddGoodsDetailActivity_ViewBinding implements Unbinder {
  private AddGoodsDetailActivity target;

  private View supplierTvView;
  private View regionTvView;
  private View unitOrderView;
  private View markupTypeTvView;
  private View startTvView;
  private View endTvView;
  private View addDetailBtnView;

  /**
   * Uses the window's decor view as the source, so it must run after the layout is set; onCreate
   * binds right after contentView.
   */
  public AddGoodsDetailActivity_ViewBinding(AddGoodsDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddGoodsDetailActivity_ViewBinding(final AddGoodsDetailActivity target, View source) {
    this.target = target;

    View view;
    // A missing view or one of another type makes the lookup throw, with the quoted field name in
    // the message.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.unit = Utils.findRequiredViewAsType(source, R.id.unit, "field 'unit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.supplier_tv, "field 'supplierTv' and method 'onClick'");
    target.supplierTv = Utils.castView(view, R.id.supplier_tv, "field 'supplierTv'", TextView.class);
    supplierTvView = view;
    // The debouncing listener drops clicks that follow too quickly, so a double tap on a field
    // does not open two pickers or dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.region_tv, "field 'regionTv' and method 'onClick'");
    target.regionTv = Utils.castView(view, R.id.region_tv, "field 'regionTv'", TextView.class);
    regionTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", EditText.class);
    // The listener forwards to onClick, which has no case for unit_order, so the tap has no effect
    // there.
    view = Utils.findRequiredView(source, R.id.unit_order, "field 'unitOrder' and method 'onClick'");
    target.unitOrder = Utils.castView(view, R.id.unit_order, "field 'unitOrder'", AutoCompleteTextView.class);
    unitOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rateTv = Utils.findRequiredViewAsType(source, R.id.rate_tv, "field 'rateTv'", EditText.class);
    view = Utils.findRequiredView(source, R.id.markup_type_tv, "field 'markupTypeTv' and method 'onClick'");
    target.markupTypeTv = Utils.castView(view, R.id.markup_type_tv, "field 'markupTypeTv'", TextView.class);
    markupTypeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.markupValueTv = Utils.findRequiredViewAsType(source, R.id.markup_value_tv, "field 'markupValueTv'", EditText.class);
    view = Utils.findRequiredView(source, R.id.start_tv, "field 'startTv' and method 'onClick'");
    target.startTv = Utils.castView(view, R.id.start_tv, "field 'startTv'", TextView.class);
    startTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.end_tv, "field 'endTv' and method 'onClick'");
    target.endTv = Utils.castView(view, R.id.end_tv, "field 'endTv'", TextView.class);
    endTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The save button has no field in the activity; only its click listener is bound.
    view = Utils.findRequiredView(source, R.id.add_detail_btn, "method 'onClick'");
    addDetailBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddGoodsDetailActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.unit = null;
    target.supplierTv = null;
    target.regionTv = null;
    target.priceTv = null;
    target.unitOrder = null;
    target.rateTv = null;
    target.markupTypeTv = null;
    target.markupValueTv = null;
    target.startTv = null;
    target.endTv = null;

    // Removing each listener drops the anonymous listener's reference to the activity, which would
    // otherwise stay reachable from these views.
    supplierTvView.setOnClickListener(null);
    supplierTvView = null;
    regionTvView.setOnClickListener(null);
    regionTvView = null;
    unitOrderView.setOnClickListener(null);
    unitOrderView = null;
    markupTypeTvView.setOnClickListener(null);
    markupTypeTvView = null;
    startTvView.setOnClickListener(null);
    startTvView = null;
    endTvView.setOnClickListener(null);
    endTvView = null;
    addDetailBtnView.setOnClickListener(null);
    addDetailBtnView = null;
  }
}
