/*
 * Wires ReturnsActivity's annotated fields and click handlers to its layout, and undoes that
 * wiring on unbind. Six views are assigned to fields, and four views get click listeners that call
 * onStartClick, onEndClick, onConfirmClick and onSearchClick. The four clicked views are kept in
 * fields so unbind can remove their listeners after clearing the activity's references.
 */
package com.syrevel.dhbyd.activitis.returns;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrevel.dhbyd.R;

public class ReturnsActivity_ViewBinding implements Unbinder {
    private ReturnsActivity target;

    /**
     * Clicked views are retained only so their listeners can be removed in unbind.
     */
    private View view2131231939;
    private View view2131231934;
    private View view2131231929;
    private View view2131231937;

    public ReturnsActivity_ViewBinding(ReturnsActivity target) {
        // With no source given, views are searched under the activity's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public ReturnsActivity_ViewBinding(final ReturnsActivity target, View source) {
        this.target = target;

        View view;
        target.searchLayout = Utils.findRequiredViewAsType(source, R.id.returns_seatch_layout, "field 'searchLayout'", LinearLayout.class);
        // The start and end date views are each looked up once as plain views, then cast to
        // TextView for the field and given a click handler, so both roles share one lookup. A
        // missing view or a wrong type fails with the quoted description.
        view = Utils.findRequiredView(source, R.id.returns_start_tv, "field 'startDateTV' and method 'onStartClick'");
        target.startDateTV = Utils.castView(view, R.id.returns_start_tv, "field 'startDateTV'", TextView.class);
        view2131231939 = view;
        // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double
        // tap opens only one date picker.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onStartClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.returns_end_tv, "field 'endDateTV' and method 'onEndClick'");
        target.endDateTV = Utils.castView(view, R.id.returns_end_tv, "field 'endDateTV'", TextView.class);
        view2131231934 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onEndClick();
            }
        });
        target.keyWordET = Utils.findRequiredViewAsType(source, R.id.returns_keyword_et, "field 'keyWordET'", TextView.class);
        target.returnsRCV = Utils.findRequiredViewAsType(source, R.id.returns_rcv, "field 'returnsRCV'", RecyclerView.class);
        target.emptyDataTV = Utils.findRequiredViewAsType(source, R.id.empty_data_tv, "field 'emptyDataTV'", TextView.class);
        // The confirm and search views have no fields on the activity, so they are found only to
        // attach handlers.
        view = Utils.findRequiredView(source, R.id.returns_confirm_btn, "method 'onConfirmClick'");
        view2131231929 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onConfirmClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.returns_search_tv, "method 'onSearchClick'");
        view2131231937 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSearchClick();
            }
        });
    }

    @Override
    public void unbind() {
        ReturnsActivity target = this.target;
        // Calling unbind twice fails, because the first call clears the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.searchLayout = null;
        target.startDateTV = null;
        target.endDateTV = null;
        target.keyWordET = null;
        target.returnsRCV = null;
        target.emptyDataTV = null;

        // Listeners are detached so the views no longer hold handlers that reference the activity.
        view2131231939.setOnClickListener(null);
        view2131231939 = null;
        view2131231934.setOnClickListener(null);
        view2131231934 = null;
        view2131231929.setOnClickListener(null);
        view2131231929 = null;
        view2131231937.setOnClickListener(null);
        view2131231937 = null;
    }
}
