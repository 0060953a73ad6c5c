/*
 * Looks up the warehouse detail screen's views in a root view, stores them in the activity's
 * fields, and sends clicks on the back area to the activity's onClick. unbind reverses this: it
 * nulls those fields and detaches the click listener. The constructor must run once before unbind,
 * and unbind can run only once, because the held target is the only sign that the bindings are
 * still live.
 */
package com.syrevel.dhbyd.activitis.inventory;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrevel.dhbyd.R;

public class WareHouseDetailActivity_ViewBinding implements Unbinder {
    private WareHouseDetailActivity target;
    /**
     * Kept only so unbind can remove the click listener from the back area; the activity has no
     * field for this view.
     */
    private View detailOrderBackView;

    public WareHouseDetailActivity_ViewBinding(WareHouseDetailActivity target) {
        // Uses the window's decor view as the root, so the activity's content view must already be
        // set, or every required lookup below fails.
        this(target, target.getWindow().getDecorView());
    }

    public WareHouseDetailActivity_ViewBinding(final WareHouseDetailActivity target, View source) {
        this.target = target;

        // Each ButterKnife required lookup throws IllegalStateException if the id is absent from
        // the layout or has the wrong type. The quoted text names the field in that error message.
        target.orderMaterials_RCV = Utils.findRequiredViewAsType(source, R.id.detail_order_materials_rcv, "field 'orderMaterials_RCV'", RecyclerView.class);
        target.orderTitle_Bar = Utils.findRequiredViewAsType(source, R.id.detail_order_title_bar, "field 'orderTitle_Bar'", TextView.class);
        target.statusTv = Utils.findRequiredViewAsType(source, R.id.item_order_status_tv, "field 'statusTv'", TextView.class);
        target.orderNo_TV = Utils.findRequiredViewAsType(source, R.id.detail_order_no_tv, "field 'orderNo_TV'", TextView.class);
        target.mStore = Utils.findRequiredViewAsType(source, R.id.store, "field 'mStore'", TextView.class);
        target.outWarehouse = Utils.findRequiredViewAsType(source, R.id.out_warehouse, "field 'outWarehouse'", TextView.class);
        target.enterWarehouseTv = Utils.findRequiredViewAsType(source, R.id.enter_warehouse_tv, "field 'enterWarehouseTv'", TextView.class);
        target.enterWarehouse = Utils.findRequiredViewAsType(source, R.id.enter_warehouse, "field 'enterWarehouse'", TextView.class);
        target.pickingDate = Utils.findRequiredViewAsType(source, R.id.picking_date, "field 'pickingDate'", TextView.class);
        target.mTotaPrice = Utils.findRequiredViewAsType(source, R.id.total_price, "field 'mTotaPrice'", TextView.class);
        target.verifyDate = Utils.findRequiredViewAsType(source, R.id.verify_date, "field 'verifyDate'", TextView.class);
        target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", TextView.class);
        target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", TextView.class);
        target.verify = Utils.findRequiredViewAsType(source, R.id.verify, "field 'verify'", TextView.class);
        target.orderRemark_LL = Utils.findRequiredViewAsType(source, R.id.detail_picking_remark_ll, "field 'orderRemark_LL'", LinearLayout.class);
        target.orderRemark_TV = Utils.findRequiredViewAsType(source, R.id.detail_picking_remark_tv, "field 'orderRemark_TV'", TextView.class);
        target.supplier = Utils.findRequiredViewAsType(source, R.id.supplier, "field 'supplier'", TextView.class);

        // The back area is looked up only to attach a listener, and the quoted text names the
        // method it serves.
        View view = Utils.findRequiredView(source, R.id.detail_order_back_ll, "method 'onClick'");
        detailOrderBackView = view;
        // ButterKnife's debouncing listener drops further clicks that arrive before it re-enables
        // itself, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        WareHouseDetailActivity target = this.target;
        // A second unbind fails fast instead of silently nulling fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the held target first means any later unbind call hits the check above.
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
        target.mTotaPrice = null;
        target.verifyDate = null;
        target.delete = null;
        target.edit = null;
        target.verify = null;
        target.orderRemark_LL = null;
        target.orderRemark_TV = null;
        target.supplier = null;

        // Detaching the listener drops the anonymous class's reference to the activity.
        detailOrderBackView.setOnClickListener(null);
        detailOrderBackView = null;
    }
}
