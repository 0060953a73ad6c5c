/*
 * Connects StockConfirmActivity to its layout: the constructor puts the materials RecyclerView
 * into the activity's field and routes the submit button's clicks, debounced, to
 * onConfirmBtnClick, and unbind undoes both. A missing view makes the lookup throw. unbind may run
 * only once; a second call throws IllegalStateException.
 */
package com.syrevel.dhbyd.activitis.stock;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrevel.dhbyd.R;

public class StockConfirmActivity_ViewBinding implements Unbinder {
  private StockConfirmActivity target;

  public StockConfirmActivity_ViewBinding(StockConfirmActivity target) {
    // With no explicit source view, lookups search the activity's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  public StockConfirmActivity_ViewBinding(StockConfirmActivity target, View source) {
    this.target = target;

    target.stockMaterials_RCV = Utils.findRequiredViewAsType(source, R.id.confirm_stock_materials_rcv, "field 'stockMaterials_RCV'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.confirm_stock_submit_btn, "method 'onConfirmBtnClick'");
    confirmSubmitBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmBtnClick();
      }
    });
  }

  @Override
  public void unbind() {
    StockConfirmActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stockMaterials_RCV = null;

    confirmSubmitBtn.setOnClickListener(null);
    confirmSubmitBtn = null;
  }

  private View confirmSubmitBtn;
}
