/*
 * Connects PurchaseInventoryActivity's annotated fields to its views and the confirm button to
 * onConfirmBtnClick, and undoes both in unbind. The one-argument constructor searches the window's
 * decor view. Each findRequired call throws when the id is missing, naming the field or method in
 * its message.
 */
package com.syrevel.dhbyd.activitis.material.purchase;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrevel.dhbyd.R;

public class PurchaseInventoryActivity_ViewBinding implements Unbinder {
  private PurchaseInventoryActivity target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View inventoryConfirmBtn;

  public PurchaseInventoryActivity_ViewBinding(PurchaseInventoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PurchaseInventoryActivity_ViewBinding(final PurchaseInventoryActivity target, View source) {
    this.target = target;

    View view;
    target.inventoryMaterials_RCV = Utils.findRequiredViewAsType(source, R.id.inventory_materials_rcv, "field 'inventoryMaterials_RCV'", RecyclerView.class);
    target.totalPriceTV = Utils.findRequiredViewAsType(source, R.id.inventory_total_price_tv, "field 'totalPriceTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.inventory_confirm_btn, "method 'onConfirmBtnClick'");
    inventoryConfirmBtn = view;
    // DebouncingOnClickListener ignores taps that follow too quickly, so a burst of taps calls
    // onConfirmBtnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onConfirmBtnClick();
      }
    });
  }

  @Override
  public void unbind() {
    PurchaseInventoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any second unbind throw rather than touch the views again.
    this.target = null;

    target.inventoryMaterials_RCV = null;
    target.totalPriceTV = null;

    inventoryConfirmBtn.setOnClickListener(null);
    inventoryConfirmBtn = null;
  }
}
