/*
 * ButterKnife Unbinder for PickingActivity. The constructor finds each required view in the source
 * hierarchy, stores it in the activity's fields and sends clicks on eight of them to the
 * activity's single onClick method. The clickable views are also kept in this object's own fields
 * so that unbind can detach their listeners later. unbind clears the activity's view fields and
 * those listeners, and can run only once per binding.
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

public class PickingActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private PickingActivity target;

  /**
   * Clickable views are held here only so unbind can remove their listeners; the last one has no
   * matching activity field.
   */
  private View timeTvView;
  private View storeTvView;
  private View warehouseTvView;
  private View confirmBtnView;
  private View falseReturnTvView;
  private View inPickingDeptTvView;
  private View pickingDeptTvView;
  private View pickingGoodsTvView;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set when
   * this runs.
   */
  public PickingActivity_ViewBinding(PickingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for every id; the activity fields are assigned directly from here,
   * so they must be visible to this class and cannot be private.
   */
  public PickingActivity_ViewBinding(final PickingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in that error; castView also checks that the view has the expected type.
    view = Utils.findRequiredView(source, R.id.picking_time_tv, "field 'pickingTimeTV' and method 'onClick'");
    target.pickingTimeTV = Utils.castView(view, R.id.picking_time_tv, "field 'pickingTimeTV'", TextView.class);
    timeTvView = view;
    // Every clickable view shares target.onClick, which must tell views apart by their id; the
    // debouncing listener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.picking_store_tv, "field 'pickingStoreTv' and method 'onClick'");
    target.pickingStoreTv = Utils.castView(view, R.id.picking_store_tv, "field 'pickingStoreTv'", TextView.class);
    storeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.picking_warehouse_tv, "field 'pickingWarehouseTV' and method 'onClick'");
    target.pickingWarehouseTV = Utils.castView(view, R.id.picking_warehouse_tv, "field 'pickingWarehouseTV'", TextView.class);
    warehouseTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views that take no clicks are found and type-checked in one call.
    target.pickingMaterialRCV = Utils.findRequiredViewAsType(source, R.id.picking_material_rcv, "field 'pickingMaterialRCV'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.add_confirm_btn, "field 'addConfirmBtn' and method 'onClick'");
    target.addConfirmBtn = Utils.castView(view, R.id.add_confirm_btn, "field 'addConfirmBtn'", Button.class);
    confirmBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.storeTitle = Utils.findRequiredViewAsType(source, R.id.store_title, "field 'storeTitle'", TextView.class);
    target.warehouseTitle = Utils.findRequiredViewAsType(source, R.id.warehouse_title, "field 'warehouseTitle'", TextView.class);
    target.falseReturnStatusL = Utils.findRequiredViewAsType(source, R.id.false_return_status_l, "field 'falseReturnStatusL'", LCardView.class);
    view = Utils.findRequiredView(source, R.id.false_return_status_tv, "field 'falseReturnStatusTv' and method 'onClick'");
    target.falseReturnStatusTv = Utils.castView(view, R.id.false_return_status_tv, "field 'falseReturnStatusTv'", TextView.class);
    falseReturnTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.inStallDeparment = Utils.findRequiredViewAsType(source, R.id.in_stall_department, "field 'inStallDeparment'", LCardView.class);
    view = Utils.findRequiredView(source, R.id.in_picking_department_tv, "field 'inPickingDepartmentTv' and method 'onClick'");
    target.inPickingDepartmentTv = Utils.castView(view, R.id.in_picking_department_tv, "field 'inPickingDepartmentTv'", TextView.class);
    inPickingDeptTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.stallDeparment = Utils.findRequiredViewAsType(source, R.id.stall_department, "field 'stallDeparment'", LCardView.class);
    view = Utils.findRequiredView(source, R.id.picking_department_tv, "field 'pickingDepartmentTV' and method 'onClick'");
    target.pickingDepartmentTV = Utils.castView(view, R.id.picking_department_tv, "field 'pickingDepartmentTV'", TextView.class);
    pickingDeptTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view is bound only for its clicks; the activity keeps no field for it.
    view = Utils.findRequiredView(source, R.id.picking_goods_tv, "method 'onClick'");
    pickingGoodsTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PickingActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields stops the activity from holding its views after unbind; any code that
    // reads them afterwards sees null.
    target.pickingTimeTV = null;
    target.pickingStoreTv = null;
    target.pickingWarehouseTV = null;
    target.pickingMaterialRCV = null;
    target.addConfirmBtn = null;
    target.storeTitle = null;
    target.warehouseTitle = null;
    target.falseReturnStatusL = null;
    target.falseReturnStatusTv = null;
    target.inStallDeparment = null;
    target.inPickingDepartmentTv = null;
    target.stallDeparment = null;
    target.pickingDepartmentTV = null;

    // Removing the listeners drops their references back to the activity through target.
    timeTvView.setOnClickListener(null);
    timeTvView = null;
    storeTvView.setOnClickListener(null);
    storeTvView = null;
    warehouseTvView.setOnClickListener(null);
    warehouseTvView = null;
    confirmBtnView.setOnClickListener(null);
    confirmBtnView = null;
    falseReturnTvView.setOnClickListener(null);
    falseReturnTvView = null;
    inPickingDeptTvView.setOnClickListener(null);
    inPickingDeptTvView = null;
    pickingDeptTvView.setOnClickListener(null);
    pickingDeptTvView = null;
    pickingGoodsTvView.setOnClickListener(null);
    pickingGoodsTvView = null;
  }
}
