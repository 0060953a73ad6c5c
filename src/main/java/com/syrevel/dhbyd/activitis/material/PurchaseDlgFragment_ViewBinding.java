/*
 * Binds PurchaseDlgFragment's two labels and its confirm button inside the inflated fragment view.
 * Each view is found by id and cast into the fragment's field. Each also gets a debounced click
 * listener that calls the fragment's onClick. The found views are kept so unbind can remove their
 * listeners and null the fields; unbinding twice throws.
 */
package com.syrevel.dhbyd.activitis.material;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrevel.dhbyd.R;

public class PurchaseDlgFragment_ViewBinding implements Unbinder {
  private PurchaseDlgFragment target;

  private View storeTvView;
  private View departmentTvView;
  private View btnView;

  /**
   * Only a root-view constructor exists, so lookups run within the view the fragment inflates and
   * passes to ButterKnife.bind.
   */
  public PurchaseDlgFragment_ViewBinding(final PurchaseDlgFragment target, View source) {
    this.target = target;

    View view;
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
    view = Utils.findRequiredView(source, R.id.add_confirm_btn, "field 'btn' and method 'onClick'");
    target.btn = Utils.castView(view, R.id.add_confirm_btn, "field 'btn'", Button.class);
    btnView = view;
    // All three listeners feed the same onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PurchaseDlgFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing fields and listeners drops the references in both directions between the views and
    // the fragment.
    target.storeTv = null;
    target.departmentTv = null;
    target.btn = null;

    storeTvView.setOnClickListener(null);
    storeTvView = null;
    departmentTvView.setOnClickListener(null);
    departmentTvView = null;
    btnView.setOnClickListener(null);
    btnView = null;
  }
}
