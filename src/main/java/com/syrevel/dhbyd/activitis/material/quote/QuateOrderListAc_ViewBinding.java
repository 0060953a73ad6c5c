/*
 * Fills four view fields of a QuateOrderListAc from a root view by resource id and nulls them
 * again on unbind, so the screen's refresh layout, two lists and empty-data label can be used
 * between the two calls.
 */
package com.syrevel.dhbyd.activitis.material.quote;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrevel.dhbyd.R;

public class QuateOrderListAc_ViewBinding implements Unbinder {
    private QuateOrderListAc target;

    public QuateOrderListAc_ViewBinding(QuateOrderListAc target) {
        // The activity is bound against its window's decor view, which holds the whole content
        // hierarchy.
        this(target, target.getWindow().getDecorView());
    }

    public QuateOrderListAc_ViewBinding(QuateOrderListAc target, View source) {
        this.target = target;

        target.refresh_layout= Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SwipeRefreshLayout.class);
        target.statusTabRcv = Utils.findRequiredViewAsType(source, R.id.order_status_tab_rcv, "field 'statusTabRcv'", RecyclerView.class);
        target.orderRcv = Utils.findRequiredViewAsType(source, R.id.order_rcv, "field 'orderRcv'", RecyclerView.class);
        target.emptyDataTV = Utils.findRequiredViewAsType(source, R.id.empty_data_tv, "field 'emptyDataTV'", TextView.class);

    }

    @Override
    public void unbind() {
        QuateOrderListAc target = this.target;
        // A second unbind throws, because the first call already cleared the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refresh_layout=null;
        target.statusTabRcv = null;
        target.orderRcv = null;
        target.emptyDataTV=null;
    }
}
