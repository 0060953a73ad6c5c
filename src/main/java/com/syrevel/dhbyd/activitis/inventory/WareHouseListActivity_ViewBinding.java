/*
 * Looks up twelve views of the warehouse list screen in a root view and stores them in the
 * activity's fields; unbind sets those same fields back to null. No click listeners are attached.
 * The constructor must run before unbind, and unbind works once because the held target records
 * whether the bindings are still live.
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

public class WareHouseListActivity_ViewBinding implements Unbinder {
    private WareHouseListActivity target;

    public WareHouseListActivity_ViewBinding(WareHouseListActivity target) {
        // Uses the window's decor view as the root, so the activity's content view must already be
        // set before this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    public WareHouseListActivity_ViewBinding(WareHouseListActivity target, View source) {
        this.target = target;

        // Each ButterKnife required lookup throws IllegalStateException if the id is absent or the
        // view has another type, and the error message names the field. The activity is therefore
        // never left holding a null view after binding succeeds.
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
        WareHouseListActivity target = this.target;
        // A repeated unbind throws instead of clearing fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target before the fields means a second call fails at the check above.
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
