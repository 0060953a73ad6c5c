/*
 * Connects PurchaseConfirmActivity's annotated fields and confirm handler to views in its layout,
 * and undoes that in unbind. The one-argument constructor searches the activity's decor view. The
 * click goes through a DebouncingOnClickListener, so rapid repeated taps call onConfirmBtnClick
 * once. unbind may run only once; a second call throws IllegalStateException.
 */
package com.syrevel.dhbyd.activitis.material.purchase;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrevel.dhbyd.R;

public class PurchaseConfirmActivity_ViewBinding implements Unbinder {
  private PurchaseConfirmActivity target;

  /**
   * Holds the confirm button so unbind can remove its listener; the activity has no field for it.
   */
  private View view7f0800ac;

  public PurchaseConfirmActivity_ViewBinding(PurchaseConfirmActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PurchaseConfirmActivity_ViewBinding(final PurchaseConfirmActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view has another type,
    // so the layout must contain both views.
    target.inventoryMaterials_RCV = Utils.findRequiredViewAsType(source, R.id.confirm_inventory_materials_rcv, "field 'inventoryMaterials_RCV'", RecyclerView.class);
    target.totalPriceTV = Utils.findRequiredViewAsType(source, R.id.confirm_inventory_total_price_tv, "field 'totalPriceTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.confirm_inventory_confirm_btn, "method 'onConfirmBtnClick'");
    view7f0800ac = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmBtnClick();
      }
    });
  }

  @Override
  public void unbind() {
    PurchaseConfirmActivity target = this.target;
    // target is cleared before fields are nulled, so a repeated unbind fails at this check instead
    // of touching the activity twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inventoryMaterials_RCV = null;
    target.totalPriceTV = null;

    view7f0800ac.setOnClickListener(null);
    view7f0800ac = null;
  }
}
