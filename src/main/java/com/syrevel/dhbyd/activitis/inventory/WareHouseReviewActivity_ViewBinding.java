/*
 * Binds WareHouseReviewActivity's views. The constructor looks up the material list, the two
 * buttons and the search field in the given root. It routes clicks through debouncing listeners to
 * target.onClick and text changes to target.afterTextChanged. It keeps each view it touched so
 * that unbind can detach the listeners and drop every reference.
 */
package com.syrevel.dhbyd.activitis.inventory;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrevel.dhbyd.R;

public class WareHouseReviewActivity_ViewBinding implements Unbinder {
  private WareHouseReviewActivity target;

  private View view7f080536;

  private View view7f080532;

  private View view7f080534;

  private TextWatcher view7f080534TextWatcher;

  public WareHouseReviewActivity_ViewBinding(WareHouseReviewActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public WareHouseReviewActivity_ViewBinding(final WareHouseReviewActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception naming the field or method if the id is not in the
    // layout.
    target.orderMaterials_RCV = Utils.findRequiredViewAsType(source, R.id.stock_order_review_materials_rcv, "field 'orderMaterials_RCV'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.stock_order_review_subject_btn, "method 'onClick'");
    view7f080536 = view;
    // The debouncing listener drops rapid repeat clicks before onClick runs, so one tap sends at
    // most one approve or reject dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stock_order_review_confirm_btn, "method 'onClick'");
    view7f080532 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stock_order_review_search_et, "method 'afterTextChanged'");
    view7f080534 = view;
    // Only afterTextChanged forwards anything; the other two callbacks do nothing.
    view7f080534TextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.afterTextChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(view7f080534TextWatcher);
  }

  @Override
  public void unbind() {
    WareHouseReviewActivity target = this.target;
    // target is nulled right after this check, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderMaterials_RCV = null;

    view7f080536.setOnClickListener(null);
    view7f080536 = null;
    view7f080532.setOnClickListener(null);
    view7f080532 = null;
    ((TextView) view7f080534).removeTextChangedListener(view7f080534TextWatcher);
    view7f080534TextWatcher = null;
    view7f080534 = null;
  }
}
