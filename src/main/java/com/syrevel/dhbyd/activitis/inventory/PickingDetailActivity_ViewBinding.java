/*
 * Connects a PickingDetailActivity to its layout. The constructor fills nineteen view fields by id
 * and sends clicks on the back row to the activity's onClick, which finishes the activity; unbind
 * clears those fields and removes the listener. Every lookup is required, so construction throws
 * if the layout lacks one of the ids or holds another view type under it. The one-argument
 * constructor searches from the window's decor view, so the content view must already be set.
 */
package com.syrevel.dhbyd.activitis.inventory;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrevel.dhbyd.R;

public class PickingDetailActivity_ViewBinding implements Unbinder {
  private PickingDetailActivity target;

  /**
   * Holds the back row so unbind can remove its listener.
   */
  private View view7f0800db;

  @UiThread
  public PickingDetailActivity_ViewBinding(PickingDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PickingDetailActivity_ViewBinding(final PickingDetailActivity target, View source) {
    this.target = target;

    View view;
    target.orderMaterials_RCV = Utils.findRequiredViewAsType(source, R.id.detail_order_materials_rcv, "field 'orderMaterials_RCV'", RecyclerView.class);
    target.orderTitle_Bar = Utils.findRequiredViewAsType(source, R.id.detail_order_title_bar, "field 'orderTitle_Bar'", TextView.class);
    target.statusTv = Utils.findRequiredViewAsType(source, R.id.item_order_status_tv, "field 'statusTv'", TextView.class);
    target.orderNo_TV = Utils.findRequiredViewAsType(source, R.id.detail_order_no_tv, "field 'orderNo_TV'", TextView.class);
    target.mStore = Utils.findRequiredViewAsType(source, R.id.store, "field 'mStore'", TextView.class);
    target.outWarehouse = Utils.findRequiredViewAsType(source, R.id.out_warehouse, "field 'outWarehouse'", TextView.class);
    target.enterWarehouseTv = Utils.findRequiredViewAsType(source, R.id.enter_warehouse_tv, "field 'enterWarehouseTv'", TextView.class);
    target.enterWarehouse = Utils.findRequiredViewAsType(source, R.id.enter_warehouse, "field 'enterWarehouse'", TextView.class);
    target.pickingDate = Utils.findRequiredViewAsType(source, R.id.picking_date, "field 'pickingDate'", TextView.class);
    target.pickingType = Utils.findRequiredViewAsType(source, R.id.type, "field 'pickingType'", TextView.class);
    target.mTotaPrice = Utils.findRequiredViewAsType(source, R.id.total_price, "field 'mTotaPrice'", TextView.class);
    target.verifyDate = Utils.findRequiredViewAsType(source, R.id.verify_date, "field 'verifyDate'", TextView.class);
    target.tvFalseBack = Utils.findRequiredViewAsType(source, R.id.tv_false_back, "field 'tvFalseBack'", TextView.class);
    target.llFalseBack = Utils.findRequiredViewAsType(source, R.id.ll_false_back, "field 'llFalseBack'", LinearLayout.class);
    // The three action buttons are only looked up here. The activity attaches their click
    // listeners each time detail data loads.
    target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", TextView.class);
    target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", TextView.class);
    target.verify = Utils.findRequiredViewAsType(source, R.id.verify, "field 'verify'", TextView.class);
    target.orderRemark_LL = Utils.findRequiredViewAsType(source, R.id.detail_picking_remark_ll, "field 'orderRemark_LL'", LinearLayout.class);
    target.orderRemark_TV = Utils.findRequiredViewAsType(source, R.id.detail_picking_remark_tv, "field 'orderRemark_TV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.detail_order_back_ll, "method 'onClick'");
    view7f0800db = view;
    // The debouncing listener drops repeated clicks until it re-enables itself on the next
    // main-thread pass, so a double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PickingDetailActivity target = this.target;
    // Clearing target first makes a second unbind throw here rather than run again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderMaterials_RCV = null;
    target.orderTitle_Bar = null;
    target.statusTv = null;
    target.orderNo_TV = null;
    target.mStore = null;
    target.outWarehouse = null;
    target.enterWarehouseTv = null;
    target.enterWarehouse = null;
    target.pickingDate = null;
    target.pickingType = null;
    target.mTotaPrice = null;
    target.verifyDate = null;
    target.tvFalseBack = null;
    target.llFalseBack = null;
    target.delete = null;
    target.edit = null;
    target.verify = null;
    target.orderRemark_LL = null;
    target.orderRemark_TV = null;

    // Removing the listener releases the anonymous listener's reference to the activity it
    // captured.
    view7f0800db.setOnClickListener(null);
    view7f0800db = null;
  }
}
