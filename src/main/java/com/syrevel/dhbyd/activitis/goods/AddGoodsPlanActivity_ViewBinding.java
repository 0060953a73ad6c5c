/*
 * Binds the views of AddGoodsPlanActivity's layout into the activity's fields and routes clicks on
 * five of them to the activity's single onClick, which must tell them apart by view id. The
 * constructor has to run after the layout is set, because every lookup is required and fails when
 * its id is absent. unbind reverses all of it once and refuses to run a second time. The view7f
 * fields keep the clickable views so their listeners can be detached later, including add_new_btn,
 * which has no field on the activity.
 */
package com.syrevel.dhbyd.activitis.goods;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrevel.dhbyd.R;

public class AddGoodsPlanActivity_ViewBinding implements Unbinder {
  private AddGoodsPlanActivity target;

  private View view7f080541;

  private View view7f08054d;

  private View view7f0805fa;

  private View view7f080398;

  private View view7f08004e;

  /**
   * With no explicit source the whole window decor view is searched, so the activity's content
   * must already be inflated when this runs.
   */
  public AddGoodsPlanActivity_ViewBinding(AddGoodsPlanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddGoodsPlanActivity_ViewBinding(final AddGoodsPlanActivity target, View source) {
    this.target = target;

    View view;
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.unit = Utils.findRequiredViewAsType(source, R.id.unit, "field 'unit'", TextView.class);
    // Views that are both a field and a click source are fetched as a plain View first and then
    // cast, so one lookup serves the field, the stored reference and the listener.
    view = Utils.findRequiredView(source, R.id.store_tv, "field 'storeTv' and method 'onClick'");
    target.storeTv = Utils.castView(view, R.id.store_tv, "field 'storeTv'", TextView.class);
    view7f080541 = view;
    // The debouncing listener drops a repeat click that arrives before the first one is handled,
    // so a quick double tap gives one onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.supplier_tv, "field 'supplierTv' and method 'onClick'");
    target.supplierTv = Utils.castView(view, R.id.supplier_tv, "field 'supplierTv'", TextView.class);
    view7f08054d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.planTv = Utils.findRequiredViewAsType(source, R.id.plan_tv, "field 'planTv'", TextView.class);
    target.supplierPriceTv = Utils.findRequiredViewAsType(source, R.id.supplier_price_tv, "field 'supplierPriceTv'", TextView.class);
    target.customerPriceTv = Utils.findRequiredViewAsType(source, R.id.customer_price_tv, "field 'customerPriceTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.unit_order, "field 'unitOrder' and method 'onClick'");
    target.unitOrder = Utils.castView(view, R.id.unit_order, "field 'unitOrder'", TextView.class);
    view7f0805fa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rateTv and markupValueTv are cast to EditText, unlike the other fields; if the layout's view
    // at either id is not an EditText, binding fails here.
    target.rateTv = Utils.findRequiredViewAsType(source, R.id.rate_tv, "field 'rateTv'", EditText.class);
    view = Utils.findRequiredView(source, R.id.markup_type_tv, "field 'markupTypeTv' and method 'onClick'");
    target.markupTypeTv = Utils.castView(view, R.id.markup_type_tv, "field 'markupTypeTv'", TextView.class);
    view7f080398 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.markupValueTv = Utils.findRequiredViewAsType(source, R.id.markup_value_tv, "field 'markupValueTv'", EditText.class);
    target.minTv = Utils.findRequiredViewAsType(source, R.id.min_tv, "field 'minTv'", TextView.class);
    target.maxTv = Utils.findRequiredViewAsType(source, R.id.max_tv, "field 'maxTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    // This view is only a click source, so the single reference to it is view7f08004e.
    view = Utils.findRequiredView(source, R.id.add_new_btn, "method 'onClick'");
    view7f08004e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddGoodsPlanActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws instead of nulling fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.unit = null;
    target.storeTv = null;
    target.supplierTv = null;
    target.planTv = null;
    target.supplierPriceTv = null;
    target.customerPriceTv = null;
    target.unitOrder = null;
    target.rateTv = null;
    target.markupTypeTv = null;
    target.markupValueTv = null;
    target.minTv = null;
    target.maxTv = null;
    target.timeTv = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer keep it reachable.
    view7f080541.setOnClickListener(null);
    view7f080541 = null;
    view7f08054d.setOnClickListener(null);
    view7f08054d = null;
    view7f0805fa.setOnClickListener(null);
    view7f0805fa = null;
    view7f080398.setOnClickListener(null);
    view7f080398 = null;
    view7f08004e.setOnClickListener(null);
    view7f08004e = null;
  }
}
