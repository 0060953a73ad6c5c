/*
 * Wires each view field of a DeliveryMaterialsAdapter.HomeMenuHolder to the child view with the
 * matching id inside the row layout passed as source, and clears those fields again on unbind. The
 * constructor fills all fifteen fields, and unbind nulls the same fifteen and drops the held
 * holder, so each binding can be unbound only once.
 */
package com.syrevel.dhbyd.activitis.order.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrevel.dhbyd.R;

public class DeliveryMaterialsAdapter$HomeMenuHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills; set to null by unbind, which marks the binding as
   * cleared.
   */
  private DeliveryMaterialsAdapter.HomeMenuHolder target;

  public DeliveryMaterialsAdapter$HomeMenuHolder_ViewBinding(
      DeliveryMaterialsAdapter.HomeMenuHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field in its message, when the id is absent
    // from source or the view found is not of the given class, so a layout that lacks any of these
    // ids fails here rather than later.
    target.materialsName_TV = Utils.findRequiredViewAsType(source, R.id.item_delivery_materials_name_tv, "field 'materialsName_TV'", TextView.class);
    target.materialsUnitPrice_TV = Utils.findRequiredViewAsType(source, R.id.item_delivery_materials_unit_price_tv, "field 'materialsUnitPrice_TV'", TextView.class);
    target.materials_TV = Utils.findRequiredViewAsType(source, R.id.item_delivery_materials_text_tv, "field 'materials_TV'", TextView.class);
    target.materialsRemark_TV = Utils.findRequiredViewAsType(source, R.id.item_delivery_materials_remark_tv, "field 'materialsRemark_TV'", TextView.class);
    // The remark row is bound as a LinearLayout container, so the adapter can hide or show the
    // whole row along with its text.
    target.materialsRemark_LL = Utils.findRequiredViewAsType(source, R.id.item_delivery_materials_remark_ll, "field 'materialsRemark_LL'", LinearLayout.class);
    target.minusTV = Utils.findRequiredViewAsType(source, R.id.item_delivery_materials_minus_tv, "field 'minusTV'", TextView.class);
    target.numTV = Utils.findRequiredViewAsType(source, R.id.item_delivery_materials_num_tv, "field 'numTV'", TextView.class);
    target.plusTV = Utils.findRequiredViewAsType(source, R.id.item_delivery_materials_plus_tv, "field 'plusTV'", TextView.class);
    // The two counting-unit rows are bound as LinearLayout containers so the adapter can hide both
    // when an item has no counting unit.
    target.countUnit_LL = Utils.findRequiredViewAsType(source, R.id.item_delivery_count_unit_price_ll, "field 'countUnit_LL'", LinearLayout.class);
    target.countUnit_TV = Utils.findRequiredViewAsType(source, R.id.item_delivery_count_unit_price_tv, "field 'countUnit_TV'", TextView.class);
    target.countMinus_LL = Utils.findRequiredViewAsType(source, R.id.item_delivery_count_minus_ll, "field 'countMinus_LL'", LinearLayout.class);
    target.countMinusTV = Utils.findRequiredViewAsType(source, R.id.item_delivery_count_minus_tv, "field 'countMinusTV'", TextView.class);
    target.countMumTV = Utils.findRequiredViewAsType(source, R.id.item_delivery_count_num_tv, "field 'countMumTV'", TextView.class);
    target.countPlusTV = Utils.findRequiredViewAsType(source, R.id.item_delivery_count_plus_tv, "field 'countPlusTV'", TextView.class);
    target.countText_TV = Utils.findRequiredViewAsType(source, R.id.item_delivery_count_text_tv, "field 'countText_TV'", TextView.class);
  }

  @Override
  public void unbind() {
    DeliveryMaterialsAdapter.HomeMenuHolder target = this.target;
    // A second call to unbind, or a call after the holder was cleared, throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the views, so a second unbind is detected even though the local
    // copy is still used below.
    this.target = null;

    target.materialsName_TV = null;
    target.materialsUnitPrice_TV = null;
    target.materials_TV = null;
    target.materialsRemark_TV = null;
    target.materialsRemark_LL = null;
    target.minusTV = null;
    target.numTV = null;
    target.plusTV = null;
    target.countUnit_LL = null;
    target.countUnit_TV = null;
    target.countMinus_LL = null;
    target.countMinusTV = null;
    target.countMumTV = null;
    target.countPlusTV = null;
    target.countText_TV = null;
  }
}
