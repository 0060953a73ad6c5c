/*
 * Wires PurchaseDlgActivity's store and department labels. Each view is found by id and cast into
 * the activity's field. Each also gets a debounced click listener that forwards to the activity's
 * onClick. The views are kept so unbind can detach those listeners and clear the fields, after
 * which the binding cannot be reused.
 */
package com.syrevel.dhbyd.activitis.material;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrevel.dhbyd.R;

public class PurchaseDlgActivity_ViewBinding implements Unbinder {
  private PurchaseDlgActivity target;

  private View storeTvView;
  private View departmentTvView;

  public PurchaseDlgActivity_ViewBinding(PurchaseDlgActivity target) {
    // Without an explicit root, views are looked up under the window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PurchaseDlgActivity_ViewBinding(final PurchaseDlgActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.dlg_store_tv, "field 'storeTv' and method 'onClick'");
    target.storeTv = Utils.castView(view, R.id.dlg_store_tv, "field 'storeTv'", TextView.class);
    storeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dlg_department_tv, "field 'departmentTv' and method 'onClick'");
    target.departmentTv = Utils.castView(view, R.id.dlg_department_tv, "field 'departmentTv'", TextView.class);
    departmentTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PurchaseDlgActivity target = this.target;
    // A second unbind throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.storeTv = null;
    target.departmentTv = null;

    storeTvView.setOnClickListener(null);
    storeTvView = null;
    departmentTvView.setOnClickListener(null);
    departmentTvView = null;
  }
}
