/*
 * Connects ReturnOrderListActivity's four view fields to views in its layout and clears them again
 * on unbind. Each lookup requires the view to exist with the given type, and otherwise fails with
 * the quoted field name in the message.
 */
package com.syrevel.dhbyd.activitis.returns;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrevel.dhbyd.R;
import com.google.android.material.tabs.TabLayout;

public class ReturnOrderListActivity_ViewBinding implements Unbinder {
    private ReturnOrderListActivity target;

    public ReturnOrderListActivity_ViewBinding(ReturnOrderListActivity target) {
        // Without an explicit source view, the activity's decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    public ReturnOrderListActivity_ViewBinding(ReturnOrderListActivity target, View source) {
        this.target = target;

        target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SwipeRefreshLayout.class);
        target.filterPanel = Utils.findRequiredViewAsType(source, R.id.filter_panel, "field 'filterPanel'", TabLayout.class);
        target.orderRcv = Utils.findRequiredViewAsType(source, R.id.order_rcv, "field 'orderRcv'", RecyclerView.class);
        target.emptyDataTV = Utils.findRequiredViewAsType(source, R.id.empty_data_tv, "field 'emptyDataTV'", TextView.class);
    }

    @Override
    public void unbind() {
        ReturnOrderListActivity target = this.target;
        // A second unbind fails, since the target has already been released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to its views.
        target.refresh_layout = null;
        target.filterPanel = null;
        target.orderRcv = null;
        target.emptyDataTV = null;
    }
}
