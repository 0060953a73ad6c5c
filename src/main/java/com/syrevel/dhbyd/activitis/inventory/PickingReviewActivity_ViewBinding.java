/*
 * Connects the review activity to its layout. It stores the recycler view into the activity field,
 * attaches listeners to both buttons that forward to onClick, and adds a TextWatcher that forwards
 * only the after-change event to afterTextChanged. The listened-to views are kept in fields so
 * unbind can detach exactly what was attached. unbind can succeed only once, because it clears
 * target and a second call throws.
 */
package com.syrevel.dhbyd.activitis.inventory;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrevel.dhbyd.R;

public class PickingReviewActivity_ViewBinding implements Unbinder {
    private PickingReviewActivity target;

    private View subjectBtnView;
    private View confirmBtnView;
    private View searchEtView;
    private TextWatcher searchEtTextWatcher;

    public PickingReviewActivity_ViewBinding(PickingReviewActivity target) {
        // Uses the window's decor view as the lookup root, so the content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    public PickingReviewActivity_ViewBinding(final PickingReviewActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the id is missing or has the wrong type, and the description string names the
        // member in the error message.
        target.orderMaterials_RCV = Utils.findRequiredViewAsType(source, R.id.stock_order_review_materials_rcv, "field 'orderMaterials_RCV'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.stock_order_review_subject_btn, "method 'onClick'");
        subjectBtnView = view;
        // The debouncing listener ignores rapid repeat clicks, so both buttons reach onClick,
        // which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.stock_order_review_confirm_btn, "method 'onClick'");
        confirmBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.stock_order_review_search_et, "method 'afterTextChanged'");
        searchEtView = view;
        // Only afterTextChanged forwards anything, and the other two callbacks are required by the
        // interface.
        searchEtTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                target.afterTextChanged(editable);
            }
        };
        ((TextView) view).addTextChangedListener(searchEtTextWatcher);
    }

    @Override
    public void unbind() {
        PickingReviewActivity target = this.target;
        // A null target means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.orderMaterials_RCV = null;

        subjectBtnView.setOnClickListener(null);
        subjectBtnView = null;
        confirmBtnView.setOnClickListener(null);
        confirmBtnView = null;
        ((TextView) searchEtView).removeTextChangedListener(searchEtTextWatcher);
        // Cleared after removal, because removeTextChangedListener needs the same watcher instance
        // that was added.
        searchEtTextWatcher = null;
        searchEtView = null;
    }
}
