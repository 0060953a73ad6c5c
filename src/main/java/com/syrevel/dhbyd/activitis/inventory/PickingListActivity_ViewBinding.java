/*
 * Binds each annotated view field of PickingListActivity to the view with the matching id under a
 * root view, and clears those fields again on unbind. The one-argument constructor uses the
 * activity's window decor view as that root. Each lookup goes through
 * Utils.findRequiredViewAsType, which fails with the quoted field description if the view is
 * missing or has another type. unbind nulls every bound field and works once; a second call throws
 * IllegalStateException.
 */
package com.syrevel.dhbyd.activitis.inventory;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrevel.dhbyd.R;
import com.google.android.material.tabs.TabLayout;

public class PickingListActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null afterwards shows that the bindings were
     * already cleared.
     */
    private PickingListActivity target;

    public PickingListActivity_ViewBinding(PickingListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PickingListActivity_ViewBinding(PickingListActivity target, View source) {
        this.target = target;

        // Ids match the @BindView annotations on the activity's fields, so a renamed id or field
        // must change in both places.
        target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SwipeRefreshLayout.class);
        target.filterPanel = Utils.findRequiredViewAsType(source, R.id.filter_panel, "field 'filterPanel'", TabLayout.class);
        target.orderRcv = Utils.findRequiredViewAsType(source, R.id.order_rcv, "field 'orderRcv'", RecyclerView.class);
        target.emptyDataTV = Utils.findRequiredViewAsType(source, R.id.empty_data_tv, "field 'emptyDataTV'", TextView.class);
        target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.filter_drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
        target.supplierNameTV = Utils.findRequiredViewAsType(source, R.id.supplier_name_tv, "field 'supplierNameTV'", EditText.class);
        target.supplierNameLL2 = Utils.findRequiredViewAsType(source, R.id.supplier_name_ll2, "field 'supplierNameLL2'", LinearLayout.class);
        target.customersNameTV = Utils.findRequiredViewAsType(source, R.id.customers_name_tv, "field 'customersNameTV'", EditText.class);
        target.customersNameLL2 = Utils.findRequiredViewAsType(source, R.id.customers_name_ll2, "field 'customersNameLL2'", LinearLayout.class);
        target.tv_start = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tv_start'", TextView.class);
        target.tv_end = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tv_end'", TextView.class);
        target.et_search = Utils.findRequiredViewAsType(source, R.id.quate_keyword_et, "field 'et_search'", EditText.class);
    }

    @Override
    public void unbind() {
        // Kept in a local so the views can still be nulled after this.target is cleared.
        PickingListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refresh_layout = null;
        target.filterPanel = null;
        target.orderRcv = null;
        target.emptyDataTV = null;
        target.drawerLayout = null;
        target.supplierNameTV = null;
        target.supplierNameLL2 = null;
        target.customersNameTV = null;
        target.customersNameLL2 = null;
        target.tv_start = null;
        target.tv_end = null;
        target.et_search = null;
    }
}
