/*
 * Adapter that draws each string in its list as a padded, rounded TextView whose colours follow
 * the selected state. onlyAddAll swaps in a whole new list and notifies observers. getView ignores
 * convertView and builds a new TextView on every call. A selected tag has white text on a blue
 * fill; any other tag has dark grey text on a light grey fill.
 */
package com.syrevel.dhbyd.activitis.returns.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Tags for FlowTagLayout: one text per tag, drawn filled when selected.
 */
public class TagAdapter extends BaseAdapter {
    private final Context context;
    private final List<String> list = new ArrayList<>();

    public TagAdapter(Context context) {
        this.context = context;
    }

    /** Replaces the tags with the given texts. */
    public void onlyAddAll(List<String> datas) {
        // Clearing first makes this a replace rather than an append. A null datas throws from
        // addAll after the list has already been cleared, and no notification is sent.
        list.clear();
        list.addAll(datas);
        // Tells the attached layout to rebuild every tag from the new list.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, so after onlyAddAll the same id may name a different tag.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Converts eight density-independent pixels to device pixels. For example, 8 × 2.0 gives
        // 16 px; the int cast truncates, so 8 × 1.33 = 10.64 becomes 10.
        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
        TextView textView = new TextView(context);
        // Horizontal padding is twice the vertical padding. At density 2.0 that is 32 px left and
        // right and 16 px top and bottom.
        textView.setPadding(pad * 2, pad, pad * 2, pad);
        textView.setText(list.get(position));
        // State sets are matched in order, so the selected entry must come first. The empty set
        // matches every state and serves as the fallback.
        textView.setTextColor(new ColorStateList(new int[][]{{android.R.attr.state_selected}, {}},
                new int[]{Color.WHITE, Color.DKGRAY}));
        StateListDrawable background = new StateListDrawable();
        // The same order rule applies here. If the empty state came first, the grey fill would win
        // even when the tag is selected. The corner radius reuses pad.
        background.addState(new int[]{android.R.attr.state_selected}, shape(Color.parseColor("#2196F3"), pad));
        background.addState(new int[]{}, shape(Color.parseColor("#EEEEEE"), pad));
        textView.setBackground(background);
        return textView;
    }

    /**
     * Solid rounded rectangle in the given colour, with its radius in pixels.
     */
    private GradientDrawable shape(int color, int radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(radius);
        return drawable;
    }
}
