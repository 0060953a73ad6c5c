/*
 * Binds the views of one order-list row to the fields of
 * WareHousingListAdapter.OrderListViewHolder, and later clears them. The constructor looks up each
 * required view by id inside the row's root view and stores it in the matching holder field.
 * unbind nulls those same fields and drops the holder reference. The binding holds the holder
 * until unbind runs, and unbind can succeed only once per binding.
 */
package com.syrevel.dhbyd.activitis.inventory.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrevel.dhbyd.R;

public class WareHousingListAdapter$OrderListViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields get filled; unbind sets this to null, and that is how a second unbind
     * call is detected.
     */
    private WareHousingListAdapter.OrderListViewHolder target;

    public WareHousingListAdapter$OrderListViewHolder_ViewBinding(WareHousingListAdapter.OrderListViewHolder target, View source) {
        this.target = target;

        // Each lookup requires the id to exist under source with the given view type; the quoted
        // field name labels the failure when it does not.
        target.orderNo_TV = Utils.findRequiredViewAsType(source, R.id.item_order_no_tv, "field 'orderNo_TV'", TextView.class);
        target.orderStatus_TV = Utils.findRequiredViewAsType(source, R.id.item_order_status_tv, "field 'orderStatus_TV'", TextView.class);
        target.pickingStore = Utils.findRequiredViewAsType(source, R.id.picking_store, "field 'pickingStore'", TextView.class);
        target.pickingWarehouse = Utils.findRequiredViewAsType(source, R.id.picking_warehouse, "field 'pickingWarehouse'", TextView.class);
        target.pickingStall = Utils.findRequiredViewAsType(source, R.id.picking_stall, "field 'pickingStall'", TextView.class);
        target.pickingDate = Utils.findRequiredViewAsType(source, R.id.picking_date, "field 'pickingDate'", TextView.class);
        target.totalPrice = Utils.findRequiredViewAsType(source, R.id.total_price, "field 'totalPrice'", TextView.class);
        target.verifyDate = Utils.findRequiredViewAsType(source, R.id.verify_date, "field 'verifyDate'", TextView.class);
        target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", TextView.class);
        target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", TextView.class);
        target.verify = Utils.findRequiredViewAsType(source, R.id.verify, "field 'verify'", TextView.class);
        target.orderRemark_LL = Utils.findRequiredViewAsType(source, R.id.item_picking_remark_ll, "field 'orderRemark_LL'", LinearLayout.class);
        target.orderRemark_TV = Utils.findRequiredViewAsType(source, R.id.item_picking_remark_tv, "field 'orderRemark_TV'", TextView.class);
        target.pickingWarehouseTv = Utils.findRequiredViewAsType(source, R.id.picking_warehouse_tv, "field 'pickingWarehouseTv'", TextView.class);
        target.supplier = Utils.findRequiredViewAsType(source, R.id.supplier, "field 'supplier'", TextView.class);
    }

    @Override
    public void unbind() {
        // Copies the holder into a local before clearing this.target, so its fields can still be
        // nulled after the binding lets go of it.
        WareHousingListAdapter.OrderListViewHolder target = this.target;
        // A repeated unbind throws instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every bound field releases the row's views from the holder.
        target.orderNo_TV = null;
        target.orderStatus_TV = null;
        target.pickingStore = null;
        target.pickingWarehouse = null;
        target.pickingStall = null;
        target.pickingDate = null;
        target.totalPrice = null;
        target.verifyDate = null;
        target.delete = null;
        target.edit = null;
        target.verify = null;
        target.orderRemark_LL = null;
        target.orderRemark_TV = null;
        target.pickingWarehouseTv = null;
        target.supplier = null;
    }
}
