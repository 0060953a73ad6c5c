/*
 * Connects StockOrderModifyActivity to its layout. It assigns the materials RecyclerView to the
 * activity field and routes clicks on the save button through a DebouncingOnClickListener to the
 * activity's onClick. unbind reverses both and may run only once.
 */
package com.syrevel.dhbyd.activitis.stock;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrevel.dhbyd.R;

public class StockOrderModifyActivity_ViewBinding implements Unbinder {
  private StockOrderModifyActivity target;

  private View view7f080530;

  @UiThread
  public StockOrderModifyActivity_ViewBinding(StockOrderModifyActivity target) {
    // With no root view given, the window's decor view is searched for the bound ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StockOrderModifyActivity_ViewBinding(final StockOrderModifyActivity target, View source) {
    this.target = target;

    View view;
    target.orderMaterials_RCV = Utils.findRequiredViewAsType(source, R.id.stock_order_modify_materials_rcv, "field 'orderMaterials_RCV'", RecyclerView.class);

    view = Utils.findRequiredView(source, R.id.stock_order_modify_save_btn, "method 'onClick'");
    view7f080530 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

  }

  @Override
  @CallSuper
  public void unbind() {
    StockOrderModifyActivity target = this.target;
    // A second unbind throws because target was already nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderMaterials_RCV = null;

    view7f080530.setOnClickListener(null);
    view7f080530 = null;

  }
}
