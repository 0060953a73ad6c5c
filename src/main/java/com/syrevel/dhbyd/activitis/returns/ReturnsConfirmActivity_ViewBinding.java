/*
 * Connects ReturnsConfirmActivity's four bound view fields to the views in its layout by id, and
 * sets a debouncing click listener on the confirm button that calls onConfirmClick. unbind
 * reverses this by clearing the fields and the listener, and it may be called only once.
 */
package com.syrevel.dhbyd.activitis.returns;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrevel.dhbyd.R;
import com.syrevel.dhbyd.widget.FlowTagLayout;

public class ReturnsConfirmActivity_ViewBinding implements Unbinder {
    private ReturnsConfirmActivity target;

    /**
     * Held so that unbind can remove the confirm button's listener.
     */
    private View view7f0804b9;

    public ReturnsConfirmActivity_ViewBinding(ReturnsConfirmActivity target) {
        // With no view given, the window's decor view is used as the root to search.
        this(target, target.getWindow().getDecorView());
    }

    public ReturnsConfirmActivity_ViewBinding(final ReturnsConfirmActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails if the id is missing or of another type, naming the field
        // in its message.
        target.tagLayout = Utils.findRequiredViewAsType(source, R.id.returns_confirm_reason_tag_layout, "field 'tagLayout'", FlowTagLayout.class);
        target.remarkET = Utils.findRequiredViewAsType(source, R.id.returns_confirm_remark_et, "field 'remarkET'", EditText.class);
        target.photoRcv = Utils.findRequiredViewAsType(source, R.id.returns_confirm_photo_rcv, "field 'photoRcv'", RecyclerView.class);
        target.materialsRCV = Utils.findRequiredViewAsType(source, R.id.returns_confirm_materials_rcv, "field 'materialsRCV'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.returns_confirm_btn, "method 'onConfirmClick'");
        view7f0804b9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onConfirmClick();
            }
        });
    }

    @Override
    public void unbind() {
        ReturnsConfirmActivity target = this.target;
        // target is cleared first, so a second unbind call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tagLayout = null;
        target.remarkET = null;
        target.photoRcv = null;
        target.materialsRCV = null;

        view7f0804b9.setOnClickListener(null);
        view7f0804b9 = null;
    }
}
