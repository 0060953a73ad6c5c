/*
 * Connects OrderModifyActivity's material list and total-price fields to views found under a root
 * view, and attaches the confirm handler. The confirm view is kept so unbind can detach its
 * listener.
 */
package com.syrevel.dhbyd.activitis.order;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrevel.dhbyd.R;

/**
 * Binds the list and total fields. It also wires the confirm button to onConfirmBtnClick through a
 * debouncing listener, so a burst of taps makes one call.
 */
public class OrderModifyActivity_ViewBinding implements Unbinder {
  private OrderModifyActivity target;

  /**
   * Held only so unbind can remove the click listener; the activity itself has no field for this
   * button.
   */
  private View inventoryConfirmBtn;

  public OrderModifyActivity_ViewBinding(OrderModifyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderModifyActivity_ViewBinding(final OrderModifyActivity target, View source) {
    this.target = target;

    target.inventoryMaterials_RCV = Utils.findRequiredViewAsType(source, R.id.inventory_materials_rcv, "field 'inventoryMaterials_RCV'", RecyclerView.class);
    target.totalPriceTV = Utils.findRequiredViewAsType(source, R.id.inventory_total_price_tv, "field 'totalPriceTV'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.inventory_confirm_btn, "method 'onConfirmBtnClick'");
    inventoryConfirmBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmBtnClick();
      }
    });
  }

  @Override
  public void unbind() {
    OrderModifyActivity target = this.target;
    // A second unbind throws, because the target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inventoryMaterials_RCV = null;
    target.totalPriceTV = null;

    // Removing the listener drops the anonymous listener's reference to the activity before the
    // view reference is released.
    inventoryConfirmBtn.setOnClickListener(null);
    inventoryConfirmBtn = null;
  }
}
