/*
 * Binds the image view and three text views of an OrderReviewMaterialsAdapter row holder from the
 * row layout, and clears them on unbind. The constructor fills all four fields. unbind empties
 * them once, and a second call throws.
 */
package com.syrevel.dhbyd.activitis.order.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrevel.dhbyd.R;

public class OrderReviewMaterialsAdapter$HomeMenuHolder_ViewBinding implements Unbinder {
  private OrderReviewMaterialsAdapter.HomeMenuHolder target;

  public OrderReviewMaterialsAdapter$HomeMenuHolder_ViewBinding(
      OrderReviewMaterialsAdapter.HomeMenuHolder target, View source) {
    this.target = target;

    // The lookup checks that the view is an ImageView and throws if the id is missing or the type
    // differs.
    target.materialsImg_IV = Utils.findRequiredViewAsType(source, R.id.item_order_materials_img_iv, "field 'materialsImg_IV'", ImageView.class);
    target.materialsUnitPrice_TV = Utils.findRequiredViewAsType(source, R.id.item_order_materials_unit_price_tv, "field 'materialsUnitPrice_TV'", TextView.class);
    target.materialsNum_TV = Utils.findRequiredViewAsType(source, R.id.item_order_materials_num_tv, "field 'materialsNum_TV'", TextView.class);
    target.materialsName_TV = Utils.findRequiredViewAsType(source, R.id.item_order_materials_name_tv, "field 'materialsName_TV'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderReviewMaterialsAdapter.HomeMenuHolder target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.materialsImg_IV = null;
    target.materialsUnitPrice_TV = null;
    target.materialsNum_TV = null;
    target.materialsName_TV = null;
  }
}
