/*
 * Binds AddNewSupplierAc's three EditText fields and its confirm button's click handler to views
 * looked up by id, and clears them again on unbind.
 */
package com.syrevel.dhbyd.activitis.material.split;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrevel.dhbyd.R;

public class AddNewSupplierAc_ViewBinding implements Unbinder {
  private AddNewSupplierAc target;

  private View view7f08004c;

  public AddNewSupplierAc_ViewBinding(AddNewSupplierAc target) {
    // With no source view given, the views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public AddNewSupplierAc_ViewBinding(final AddNewSupplierAc target, View source) {
    this.target = target;

    View view;
    target.supplierNameET = Utils.findRequiredViewAsType(source, R.id.supplier_name_et, "field 'supplierNameET'", EditText.class);
    target.supplierContactNameET = Utils.findRequiredViewAsType(source, R.id.supplier_contact_name_et, "field 'supplierContactNameET'", EditText.class);
    target.supplierContactPhoneET = Utils.findRequiredViewAsType(source, R.id.supplier_contact_phone_et, "field 'supplierContactPhoneET'", EditText.class);
    view = Utils.findRequiredView(source, R.id.add_confirm_btn, "method 'onConfirmClick'");
    // The button is kept here so that unbind can remove its listener.
    view7f08004c = view;
    // The debouncing listener ignores rapid repeat clicks, so a double tap triggers onConfirmClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onConfirmClick();
      }
    });
  }

  @Override
  public void unbind() {
    AddNewSupplierAc target = this.target;
    // Unbinding may happen only once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.supplierNameET = null;
    target.supplierContactNameET = null;
    target.supplierContactPhoneET = null;

    view7f08004c.setOnClickListener(null);
    view7f08004c = null;
  }
}
