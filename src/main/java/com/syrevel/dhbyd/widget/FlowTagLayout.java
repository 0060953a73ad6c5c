/*
 * Lays out tags from a ListAdapter in wrapping rows, with one gap between tags and between rows,
 * and handles tag selection by click or by code. Every adapter change rebuilds all child views
 * through the observer, which drops any earlier selection. onMeasure and onLayout apply the same
 * wrap rule, so tags are placed where measurement counted them.
 */
package com.syrevel.dhbyd.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

public class FlowTagLayout extends ViewGroup {
    /**
     * Eight density-independent pixels converted to px, used both between tags in a row and
     * between rows.
     */
    private final int gap = (int) (8 * getResources().getDisplayMetrics().density);
    private ListAdapter adapter;
    private int tagCheckedMode;
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            reload();
        }
    };

    public FlowTagLayout(Context context) {
        super(context);
    }

    public FlowTagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** 1: one tag at a time, 2: any number of tags. */
    public void setTagCheckedMode(int tagCheckedMode) {
        this.tagCheckedMode = tagCheckedMode;
    }

    public ListAdapter getAdapter() {
        return adapter;
    }

    /**
     * The old adapter is unregistered so it no longer triggers rebuilds. The new adapter must not
     * be null.
     */
    public void setAdapter(ListAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        adapter.registerDataSetObserver(observer);
        reload();
    }

    public void clearAllOption() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(false);
        }
    }

    /**
     * position must be below the child count. In single mode every other tag is cleared first.
     */
    public void setSelection(int position) {
        if (tagCheckedMode == 1) {
            clearAllOption();
        }
        getChildAt(position).setSelected(true);
    }

    private void reload() {
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            // No convert view is passed, so each tag is a fresh view. When the mode is unset (0),
            // clicks leave selection unchanged.
            View child = adapter.getView(i, null, this);
            child.setOnClickListener(v -> {
                if (tagCheckedMode == 1) {
                    clearAllOption();
                    v.setSelected(true);
                } else if (tagCheckedMode == 2) {
                    v.setSelected(!v.isSelected());
                }
            });
            addView(child);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int x = 0, y = 0, lineHeight = 0, width = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            // The x > 0 check puts a tag wider than the row at the start of a row, instead of
            // leaving an empty row before it.
            if (x > 0 && x + child.getMeasuredWidth() > maxWidth) {
                x = 0;
                y += lineHeight + gap;
                lineHeight = 0;
            }
            // x keeps a trailing gap after each tag, so width subtracts it. With gap 16 and
            // maxWidth 200, a 100-wide tag makes x 116; then a 90-wide tag gives 206 > 200 and
            // wraps to y = first row height + 16.
            x += child.getMeasuredWidth() + gap;
            width = Math.max(width, x - gap);
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
        // resolveSize lets an exact or at-most size from the parent override the computed one.
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(y + lineHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxWidth = r - l - getPaddingLeft() - getPaddingRight();
        int x = 0, y = 0, lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (x > 0 && x + child.getMeasuredWidth() > maxWidth) {
                x = 0;
                y += lineHeight + gap;
                lineHeight = 0;
            }
            child.layout(getPaddingLeft() + x, getPaddingTop() + y,
                    getPaddingLeft() + x + child.getMeasuredWidth(), getPaddingTop() + y + child.getMeasuredHeight());
            x += child.getMeasuredWidth() + gap;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
    }
}
