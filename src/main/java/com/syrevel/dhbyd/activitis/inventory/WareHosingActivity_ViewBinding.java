/*
 * Connects views in the stock-entry screen's layout to fields of WareHosingActivity, sends clicks
 * on seven views to its single onClick method, and undoes both in unbind. The constructor looks up
 * each view by id under the given root, casts it to the field's type, and keeps every clickable
 * view in a private field. unbind later uses those fields to detach the listeners. Construct it
 * once the layout is set, and call unbind at most once.
 */
package com.syrevel.dhbyd.activitis.inventory;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrevel.dhbyd.R;

import www.linwg.org.lib.LCardView;

public class WareHosingActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity from construction until unbind; a null target marks the binding as already
   * cleared.
   */
  private WareHosingActivity target;

  /**
   * Each of the seven view fields keeps one clickable view only so unbind can remove its listener;
   * views without a click handler, such as the recycler and the two titles, are not kept.
   */
  private View view7f080488;

  private View view7f080487;

  private View view7f08048a;

  private View view7f08004c;

  private View view7f0801bf;

  private View view7f080545;

  private View view7f080483;

  /**
   * Binds against the activity's window decor view, so setContentView must already have run or the
   * required lookups below fail.
   */
  public WareHosingActivity_ViewBinding(WareHosingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WareHosingActivity_ViewBinding(final WareHosingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException naming the quoted field and method if the
    // id is missing, so a layout without one of these ids fails at bind time rather than later
    // with a null field.
    view = Utils.findRequiredView(source, R.id.picking_time_tv, "field 'pickingTimeTV' and method 'onClick'");
    target.pickingTimeTV = Utils.castView(view, R.id.picking_time_tv, "field 'pickingTimeTV'", TextView.class);
    view7f080488 = view;
    // DebouncingOnClickListener drops a second click that arrives before the first is handled, so
    // a fast double tap triggers onClick once; every listener here forwards to the same
    // target.onClick, which must tell views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.picking_store_tv, "field 'pickingStoreTv' and method 'onClick'");
    target.pickingStoreTv = Utils.castView(view, R.id.picking_store_tv, "field 'pickingStoreTv'", TextView.class);
    view7f080487 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.picking_warehouse_tv, "field 'pickingWarehouseTV' and method 'onClick'");
    target.pickingWarehouseTV = Utils.castView(view, R.id.picking_warehouse_tv, "field 'pickingWarehouseTV'", TextView.class);
    view7f08048a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Looked up and cast in one step because it needs no click listener and so no kept view.
    target.pickingMaterialRCV = Utils.findRequiredViewAsType(source, R.id.picking_material_rcv, "field 'pickingMaterialRCV'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.add_confirm_btn, "field 'addConfirmBtn' and method 'onClick'");
    target.addConfirmBtn = Utils.castView(view, R.id.add_confirm_btn, "field 'addConfirmBtn'", Button.class);
    view7f08004c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.storeTitle = Utils.findRequiredViewAsType(source, R.id.store_title, "field 'storeTitle'", TextView.class);
    target.warehouseTitle = Utils.findRequiredViewAsType(source, R.id.warehouse_title, "field 'warehouseTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.in_picking_department_tv, "field 'inPickingDepartmentTv' and method 'onClick'");
    target.inPickingDepartmentTv = Utils.castView(view, R.id.in_picking_department_tv, "field 'inPickingDepartmentTv'", TextView.class);
    view7f0801bf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.supplier, "field 'supplier' and method 'onClick'");
    target.supplier = Utils.castView(view, R.id.supplier, "field 'supplier'", LCardView.class);
    view7f080545 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.supplier_TV = Utils.findRequiredViewAsType(source, R.id.supplier_tv, "field 'supplier_TV'", TextView.class);
    // Only a click target: the activity has no field for this view, so it is neither cast nor
    // cleared among the target fields in unbind.
    view = Utils.findRequiredView(source, R.id.picking_goods_tv, "method 'onClick'");
    view7f080483 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    WareHosingActivity target = this.target;
    // A second call fails here because the first call nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before touching any view is what lets the check above catch repeated calls.
    this.target = null;

    // Nulling the activity's fields drops its references to views from this layout.
    target.pickingTimeTV = null;
    target.pickingStoreTv = null;
    target.pickingWarehouseTV = null;
    target.pickingMaterialRCV = null;
    target.addConfirmBtn = null;
    target.storeTitle = null;
    target.warehouseTitle = null;
    target.inPickingDepartmentTv = null;
    target.supplier = null;
    target.supplier_TV = null;

    // Removing each listener breaks the path from the view back to the activity through the
    // anonymous listener.
    view7f080488.setOnClickListener(null);
    view7f080488 = null;
    view7f080487.setOnClickListener(null);
    view7f080487 = null;
    view7f08048a.setOnClickListener(null);
    view7f08048a = null;
    view7f08004c.setOnClickListener(null);
    view7f08004c = null;
    view7f0801bf.setOnClickListener(null);
    view7f0801bf = null;
    view7f080545.setOnClickListener(null);
    view7f080545 = null;
    view7f080483.setOnClickListener(null);
    view7f080483 = null;
  }
}
