/*
 * Connects each view field of an order-materials row holder to its view in the row layout, and
 * later disconnects them. The constructor looks up seventeen views by id under the source view and
 * stores each one into the holder. Each view is cast to TextView or LinearLayout and must exist.
 * unbind nulls the same seventeen fields. ButterKnife.bind in the holder's constructor reaches
 * this class, so binding happens once per holder. unbind can succeed only once, because it clears
 * the stored target first.
 */
package com.syrevel.dhbyd.activitis.order.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrevel.dhbyd.R;

public class OrderMaterialsAdapter$HomeMenuHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this class fills. unbind sets this to null to record that the bindings are
   * gone.
   */
  private OrderMaterialsAdapter.HomeMenuHolder target;

  /**
   * source is the row's root view. Each lookup fails if the id is missing or the view is not of
   * the requested class. The quoted field description names the field that failed, which makes a
   * layout mismatch easy to trace.
   */
  public OrderMaterialsAdapter$HomeMenuHolder_ViewBinding(OrderMaterialsAdapter.HomeMenuHolder target,
      View source) {
    this.target = target;

    // The id, description and class in each line must match the holder's matching @BindView field.
    // Renaming a field or changing a view type in the layout means changing both places.
    target.materialsUnit_TV = Utils.findRequiredViewAsType(source, R.id.item_order_materials_book_unit_tv, "field 'materialsUnit_TV'", TextView.class);
    target.materialsUnitPrice_TV = Utils.findRequiredViewAsType(source, R.id.item_order_materials_unit_price_tv, "field 'materialsUnitPrice_TV'", TextView.class);
    target.materialsBookNum_TV = Utils.findRequiredViewAsType(source, R.id.item_order_materials_book_num_tv, "field 'materialsBookNum_TV'", TextView.class);
    target.materialsBookPrice_TV = Utils.findRequiredViewAsType(source, R.id.item_order_materials_book_price_tv, "field 'materialsBookPrice_TV'", TextView.class);
    target.materialsDelivery_LL = Utils.findRequiredViewAsType(source, R.id.item_order_materials_delivery_ll, "field 'materialsDelivery_LL'", LinearLayout.class);
    target.deliveryNum_TV = Utils.findRequiredViewAsType(source, R.id.item_order_materials_delivery_num_tv, "field 'deliveryNum_TV'", TextView.class);
    target.deliveryPrice_TV = Utils.findRequiredViewAsType(source, R.id.item_order_materials_delivery_price_tv, "field 'deliveryPrice_TV'", TextView.class);
    target.materialsReceive_LL = Utils.findRequiredViewAsType(source, R.id.item_order_materials_receive_ll, "field 'materialsReceive_LL'", LinearLayout.class);
    target.receiveNum_TV = Utils.findRequiredViewAsType(source, R.id.item_order_materials_receive_num_tv, "field 'receiveNum_TV'", TextView.class);
    target.receivePrice_TV = Utils.findRequiredViewAsType(source, R.id.item_order_materials_receive_price_tv, "field 'receivePrice_TV'", TextView.class);
    target.materialsName_TV = Utils.findRequiredViewAsType(source, R.id.item_order_materials_name_tv, "field 'materialsName_TV'", TextView.class);
    target.materialsRemark_LL = Utils.findRequiredViewAsType(source, R.id.item_order_materials_remark_ll, "field 'materialsRemark_LL'", LinearLayout.class);
    target.materialsRemark_TV = Utils.findRequiredViewAsType(source, R.id.item_order_materials_remark_tv, "field 'materialsRemark_TV'", TextView.class);
    target.deliveryCount_LL = Utils.findRequiredViewAsType(source, R.id.item_order_materials_delivery_count_ll, "field 'deliveryCount_LL'", LinearLayout.class);
    target.receiveCount_LL = Utils.findRequiredViewAsType(source, R.id.item_order_materials_receive_count_ll, "field 'receiveCount_LL'", LinearLayout.class);
    target.countingUnit_TV = Utils.findRequiredViewAsType(source, R.id.item_order_countingUnit_tv, "field 'countingUnit_TV'", TextView.class);
    target.countingUnit_LL = Utils.findRequiredViewAsType(source, R.id.item_order_countingUnit_ll, "field 'countingUnit_LL'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the member is cleared before any view is released. A
    // second call therefore finds null and throws, instead of silently running again.
    OrderMaterialsAdapter.HomeMenuHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every view reference is dropped so the holder no longer keeps the row's views alive. Code
    // that touches these fields after unbinding will see null.
    target.materialsUnit_TV = null;
    target.materialsUnitPrice_TV = null;
    target.materialsBookNum_TV = null;
    target.materialsBookPrice_TV = null;
    target.materialsDelivery_LL = null;
    target.deliveryNum_TV = null;
    target.deliveryPrice_TV = null;
    target.materialsReceive_LL = null;
    target.receiveNum_TV = null;
    target.receivePrice_TV = null;
    target.materialsName_TV = null;
    target.materialsRemark_LL = null;
    target.materialsRemark_TV = null;
    target.deliveryCount_LL = null;
    target.receiveCount_LL = null;
    target.countingUnit_TV = null;
    target.countingUnit_LL = null;
  }
}
