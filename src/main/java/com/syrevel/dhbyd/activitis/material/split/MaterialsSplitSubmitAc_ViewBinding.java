/*
 * Connects MaterialsSplitSubmitAc's annotated view fields and click handlers to views found under
 * a root view, and undoes this in unbind. The constructor looks up each required view by id and
 * type, assigns it to the activity's field, and attaches click listeners that call onAddClick and
 * onSubmitClick. It keeps those two clickable views so unbind can remove their listeners. unbind
 * works once, and a second call throws.
 */
package com.syrevel.dhbyd.activitis.material.split;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrevel.dhbyd.R;

public class MaterialsSplitSubmitAc_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and uses it as the already-cleared check.
   */
  private MaterialsSplitSubmitAc target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View view7f0803a6;

  private View view7f08051a;

  public MaterialsSplitSubmitAc_ViewBinding(MaterialsSplitSubmitAc target) {
    // Uses the window's decor view as the root, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public MaterialsSplitSubmitAc_ViewBinding(final MaterialsSplitSubmitAc target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has another type; the text names the field for that
    // error message.
    target.materialsRcv = Utils.findRequiredViewAsType(source, R.id.materials_rcv, "field 'materialsRcv'", RecyclerView.class);
    target.supplierNameLL = Utils.findRequiredViewAsType(source, R.id.material_split_supplier_name_ll, "field 'supplierNameLL'", LinearLayout.class);
    target.supplierNameLL2 = Utils.findRequiredViewAsType(source, R.id.material_split_supplier_name_ll2, "field 'supplierNameLL2'", LinearLayout.class);
    target.supplierNameTV = Utils.findRequiredViewAsType(source, R.id.material_split_supplier_name_tv, "field 'supplierNameTV'", EditText.class);
    target.supplierNoTV = Utils.findRequiredViewAsType(source, R.id.material_split_supplier_no_tv, "field 'supplierNoTV'", TextView.class);
    target.supplierContactNameTV = Utils.findRequiredViewAsType(source, R.id.material_split_supplier_contact_name_tv, "field 'supplierContactNameTV'", TextView.class);
    target.supplierContactPhoneTV = Utils.findRequiredViewAsType(source, R.id.material_split_supplier_contact_phone_tv, "field 'supplierContactPhoneTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.material_split_submit_add_tv, "method 'onAddClick'");
    view7f0803a6 = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled, so a double tap does not open two add screens or submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.split_confirm_btn, "method 'onSubmitClick'");
    view7f08051a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClick();
      }
    });
  }

  @Override
  public void unbind() {
    MaterialsSplitSubmitAc target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.materialsRcv = null;
    target.supplierNameLL = null;
    target.supplierNameLL2 = null;
    target.supplierNameTV = null;
    target.supplierNoTV = null;
    target.supplierContactNameTV = null;
    target.supplierContactPhoneTV = null;

    // Removing the listeners drops the views' references to the activity through the click
    // callbacks.
    view7f0803a6.setOnClickListener(null);
    view7f0803a6 = null;
    view7f08051a.setOnClickListener(null);
    view7f08051a = null;
  }
}
