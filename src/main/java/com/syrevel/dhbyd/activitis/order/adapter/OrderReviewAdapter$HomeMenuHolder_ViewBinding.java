/*
 * Binds the twelve TextViews of an OrderReviewAdapter row holder to views found by id in the row's
 * layout, and later releases them. The constructor fills every holder field at once. unbind clears
 * those fields and may run only once per binding, because a second call throws.
 */
package com.syrevel.dhbyd.activitis.order.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrevel.dhbyd.R;

public class OrderReviewAdapter$HomeMenuHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills. It is set to null by unbind, which is how a repeated
   * unbind is detected.
   */
  private OrderReviewAdapter.HomeMenuHolder target;

  public OrderReviewAdapter$HomeMenuHolder_ViewBinding(OrderReviewAdapter.HomeMenuHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not a TextView.
    // The quoted field name only serves that error message.
    target.materialName_TV = Utils.findRequiredViewAsType(source, R.id.item_order_review_material_name_tv, "field 'materialName_TV'", TextView.class);
    target.materialUnit_TV = Utils.findRequiredViewAsType(source, R.id.item_order_review_material_unit_tv, "field 'materialUnit_TV'", TextView.class);
    target.materialStock_TV = Utils.findRequiredViewAsType(source, R.id.item_order_review_material_stock_tv, "field 'materialStock_TV'", TextView.class);
    target.recommStock_TV = Utils.findRequiredViewAsType(source, R.id.item_order_review_material_recomm_stock_tv, "field 'recommStock_TV'", TextView.class);
    target.orderCount_TV = Utils.findRequiredViewAsType(source, R.id.item_order_review_material_order_count_tv, "field 'orderCount_TV'", TextView.class);
    target.materialUnitPrice_TV = Utils.findRequiredViewAsType(source, R.id.item_order_review_material_unit_price_tv, "field 'materialUnitPrice_TV'", TextView.class);
    target.materialUnitName_TV = Utils.findRequiredViewAsType(source, R.id.item_order_review_material_unit_name_tv, "field 'materialUnitName_TV'", TextView.class);
    target.materialTotalPrice_TV = Utils.findRequiredViewAsType(source, R.id.item_order_review_material_total_price_tv, "field 'materialTotalPrice_TV'", TextView.class);
    target.materialRemark_TV = Utils.findRequiredViewAsType(source, R.id.item_order_review_material_remark_tv, "field 'materialRemark_TV'", TextView.class);
    // These last three ids use the item_purchase_material prefix, so the item_order_review layout
    // must also contain views with those ids, or binding fails for every row.
    target.materialMinus_TV = Utils.findRequiredViewAsType(source, R.id.item_purchase_material_minus_tv, "field 'materialMinus_TV'", TextView.class);
    target.materialNum_TV = Utils.findRequiredViewAsType(source, R.id.item_purchase_material_num_tv, "field 'materialNum_TV'", TextView.class);
    target.materialPlus_TV = Utils.findRequiredViewAsType(source, R.id.item_purchase_material_plus_tv, "field 'materialPlus_TV'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderReviewAdapter.HomeMenuHolder target = this.target;
    // Guards against unbinding twice: the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the holder is not kept reachable
    // through this binding.
    this.target = null;

    target.materialName_TV = null;
    target.materialUnit_TV = null;
    target.materialStock_TV = null;
    target.recommStock_TV = null;
    target.orderCount_TV = null;
    target.materialUnitPrice_TV = null;
    target.materialUnitName_TV = null;
    target.materialTotalPrice_TV = null;
    target.materialRemark_TV = null;
    target.materialMinus_TV = null;
    target.materialNum_TV = null;
    target.materialPlus_TV = null;
  }
}
