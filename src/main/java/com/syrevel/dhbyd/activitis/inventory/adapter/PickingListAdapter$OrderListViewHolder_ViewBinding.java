/*
 * Connects each view field of the order-row holder to the matching view inside one row layout, and
 * clears those fields again when the row is released. The constructor looks up every view by id in
 * the row's root view, checks its type, and stores it on the holder. ButterKnife.bind in the
 * holder reaches this class by its name, which is the holder's binary class name plus
 * "_ViewBinding". unbind works only once: it drops the holder reference before nulling the fields,
 * so a second call fails.
 */
package com.syrevel.dhbyd.activitis.inventory.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrevel.dhbyd.R;

public class PickingListAdapter$OrderListViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder until unbind runs. A null value here means the bindings have already been
   * cleared.
   */
  private PickingListAdapter.OrderListViewHolder target;

  /**
   * source is the row's root view; every id below must exist inside it with the stated type.
   */
  public PickingListAdapter$OrderListViewHolder_ViewBinding(
      PickingListAdapter.OrderListViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an error that names the field in quotes when the id is missing from
    // source or the view has another type, so a layout change shows up here.
    target.orderNo_TV = Utils.findRequiredViewAsType(source, R.id.item_order_no_tv, "field 'orderNo_TV'", TextView.class);
    target.orderStatus_TV = Utils.findRequiredViewAsType(source, R.id.item_order_status_tv, "field 'orderStatus_TV'", TextView.class);
    target.pickingStore = Utils.findRequiredViewAsType(source, R.id.picking_store, "field 'pickingStore'", TextView.class);
    target.pickingWarehouse = Utils.findRequiredViewAsType(source, R.id.picking_warehouse, "field 'pickingWarehouse'", TextView.class);
    target.pickingStall = Utils.findRequiredViewAsType(source, R.id.picking_stall, "field 'pickingStall'", TextView.class);
    target.pickingDate = Utils.findRequiredViewAsType(source, R.id.picking_date, "field 'pickingDate'", TextView.class);
    target.totalPrice = Utils.findRequiredViewAsType(source, R.id.total_price, "field 'totalPrice'", TextView.class);
    target.verifyDate = Utils.findRequiredViewAsType(source, R.id.verify_date, "field 'verifyDate'", TextView.class);
    target.tvFalseBack = Utils.findRequiredViewAsType(source, R.id.tv_false_back, "field 'tvFalseBack'", TextView.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", TextView.class);
    target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", TextView.class);
    target.verify = Utils.findRequiredViewAsType(source, R.id.verify, "field 'verify'", TextView.class);
    target.itemFalseBack = Utils.findRequiredViewAsType(source, R.id.item_false_back, "field 'itemFalseBack'", LinearLayout.class);
    target.orderRemark_LL = Utils.findRequiredViewAsType(source, R.id.item_picking_remark_ll, "field 'orderRemark_LL'", LinearLayout.class);
    target.orderRemark_TV = Utils.findRequiredViewAsType(source, R.id.item_picking_remark_tv, "field 'orderRemark_TV'", TextView.class);
    target.pickingWarehouseTv = Utils.findRequiredViewAsType(source, R.id.picking_warehouse_tv, "field 'pickingWarehouseTv'", TextView.class);
  }

  @Override
  public void unbind() {
    PickingListAdapter.OrderListViewHolder target = this.target;
    // Guards against a second unbind, because target is nulled just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the holder from holding on to views of a layout that is no longer
    // in use.
    target.orderNo_TV = null;
    target.orderStatus_TV = null;
    target.pickingStore = null;
    target.pickingWarehouse = null;
    target.pickingStall = null;
    target.pickingDate = null;
    target.totalPrice = null;
    target.verifyDate = null;
    target.tvFalseBack = null;
    target.delete = null;
    target.edit = null;
    target.verify = null;
    target.itemFalseBack = null;
    target.orderRemark_LL = null;
    target.orderRemark_TV = null;
    target.pickingWarehouseTv = null;
  }
}
