/*
 * Connects the views of one inflated material row to the fields of its HomeMenuHolder and later
 * releases them. The constructor looks up each view by id inside the row and stores it on the
 * holder. unbind clears the same fields and the link to the holder, and it may run only once. The
 * holder's fields stay null until the constructor has run, so no code may read them before that.
 */
package com.syrevel.dhbyd.activitis.order.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrevel.dhbyd.R;

public class DeliveryOrderMaterialsAdapter$HomeMenuHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. The constructor sets it and unbind sets it to null, which is how a second
   * unbind call is detected.
   */
  private DeliveryOrderMaterialsAdapter.HomeMenuHolder target;

  /**
   * Runs when ButterKnife.bind is called from the holder's constructor, with source being the
   * row's root view.
   */
  @UiThread
  public DeliveryOrderMaterialsAdapter$HomeMenuHolder_ViewBinding(
      DeliveryOrderMaterialsAdapter.HomeMenuHolder target, View source) {
    this.target = target;

    // Each lookup searches inside source for the id and casts the view to the given type. A
    // required view that is absent makes the lookup throw, with the quoted field name in the
    // message, so a layout missing any of these ids fails when the row is created rather than on
    // first use.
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
    // The nested list is a RecyclerView, and setData gives it its own layout manager and adapter
    // on every bind.
    target.splitListRCV = Utils.findRequiredViewAsType(source, R.id.item_material_split_list_child, "field 'splitListRCV'", RecyclerView.class);
    target.countingUnit_TV = Utils.findRequiredViewAsType(source, R.id.item_order_countingUnit_tv, "field 'countingUnit_TV'", TextView.class);
    target.countingUnit_LL = Utils.findRequiredViewAsType(source, R.id.item_order_countingUnit_ll, "field 'countingUnit_LL'", LinearLayout.class);
    target.countingSupplyUnit_LL = Utils.findRequiredViewAsType(source, R.id.item_order_countingSupplyUnit_ll, "field 'countingSupplyUnit_LL'", LinearLayout.class);
    target.countingSupplyUnit_TV = Utils.findRequiredViewAsType(source, R.id.item_order_countingSupplyUnit_tv, "field 'countingSupplyUnit_TV'", TextView.class);
    target.countingReceiveUnit_LL = Utils.findRequiredViewAsType(source, R.id.item_order_countingReceiveUnit_ll, "field 'countingReceiveUnit_LL'", LinearLayout.class);
    target.countingReceiveUnit_TV = Utils.findRequiredViewAsType(source, R.id.item_order_countingReceiveUnit_tv, "field 'countingReceiveUnit_TV'", TextView.class);
  }

  /**
   * Clears every field the constructor set, so the holder no longer references the row's views.
   */
  @Override
  @CallSuper
  public void unbind() {
    DeliveryOrderMaterialsAdapter.HomeMenuHolder target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are, so the check above trips on any later call.
    this.target = null;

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
    target.splitListRCV = null;
    target.countingUnit_TV = null;
    target.countingUnit_LL = null;
    target.countingSupplyUnit_LL = null;
    target.countingSupplyUnit_TV = null;
    target.countingReceiveUnit_LL = null;
    target.countingReceiveUnit_TV = null;
  }
}
