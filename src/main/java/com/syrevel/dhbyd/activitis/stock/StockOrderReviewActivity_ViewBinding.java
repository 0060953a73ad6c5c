/*
 * Connects StockOrderReviewActivity to its layout. It assigns the RecyclerView field and wires two
 * buttons that both call onClick through a DebouncingOnClickListener. A TextWatcher on the search
 * field forwards afterTextChanged to the activity, and its other two callbacks do nothing. The
 * watcher is kept in a field so unbind can remove that exact instance. unbind clears every binding
 * once and throws if called again.
 */
package com.syrevel.dhbyd.activitis.stock;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrevel.dhbyd.R;

public class StockOrderReviewActivity_ViewBinding implements Unbinder {
  private StockOrderReviewActivity target;

  private View view7f080536;

  private View view7f080532;

  private View view7f080534;

  /**
   * The same instance must be passed to removeTextChangedListener, so it is stored rather than
   * created inline.
   */
  private TextWatcher view7f080534TextWatcher;

  @UiThread
  public StockOrderReviewActivity_ViewBinding(StockOrderReviewActivity target) {
    // With no root view given, the window's decor view is searched for the bound ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StockOrderReviewActivity_ViewBinding(final StockOrderReviewActivity target,
      View source) {
    this.target = target;

    View view;
    target.orderMaterials_RCV = Utils.findRequiredViewAsType(source, R.id.stock_order_review_materials_rcv, "field 'orderMaterials_RCV'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.stock_order_review_subject_btn, "method 'onClick'");
    view7f080536 = view;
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
    // The search field is found as a plain View and cast to TextView to attach the watcher; an
    // EditText satisfies the cast.
    view = Utils.findRequiredView(source, R.id.stock_order_review_search_et, "method 'afterTextChanged'");
    view7f080534 = view;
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
  @CallSuper
  public void unbind() {
    StockOrderReviewActivity target = this.target;
    // A second unbind throws because target was already nulled by the first.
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
