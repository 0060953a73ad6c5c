/*
 * Finds and acts on views of a running Robolectric screen by their shown text or list position,
 * and waits for toasts. tapRow uses find to locate the text, then climbs to the enclosing list row
 * and clicks it; row forces a RecyclerView to lay out enough rows that the asked position has a
 * view holder.
 */
package com.syrevel.dhbyd.returns;

import static org.junit.Assert.fail;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syrevel.dhbyd.Screens;

import org.robolectric.shadows.ShadowToast;

/** Test helpers for the returns, splitting and quote screens: tapping by text, list rows, toasts. */
public final class Ui {
    private Ui() {
    }

    /** Taps the list row (e.g. a home menu button) that shows the given text. */
    public static void tapRow(Activity activity, String text) {
        View found = find(activity.getWindow().getDecorView(), text);
        if (found == null) {
            // Fails with the whole screen text from Screens.text, so a missing label shows what
            // was on screen instead.
            fail("no \"" + text + "\" on " + activity.getClass().getSimpleName() + ":\n" + Screens.text(activity));
        }
        // The text must sit inside a RecyclerView row: climbing stops at the row's item view, the
        // direct child of the list, which is what takes the click.
        while (!(found.getParent() instanceof RecyclerView)) {
            found = (View) found.getParent();
        }
        found.performClick();
    }

    public static View find(View view, String text) {
        // INVISIBLE and GONE views are skipped together with all their children.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // Depth-first, so the first matching TextView wins; contentEquals compares against any
        // CharSequence, so styled text also matches.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View hit = find(((ViewGroup) view).getChildAt(i), text);
                if (hit != null) {
                    return hit;
                }
            }
        }
        return null;
    }

    /** Row i of a list, laid out on a tall screen. */
    public static View row(Activity activity, int listId, int i) {
        return row((RecyclerView) activity.findViewById(listId), i);
    }

    public static View row(RecyclerView list, int i) {
        Screens.until(() -> list.getAdapter().getItemCount() > i);
        // An exact 1080 by 20000 size fits many rows, so position i gets a bound view holder;
        // without a layout, findViewHolderForAdapterPosition finds none.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    public static void toast(String text) {
        // Passes as soon as the latest toast has this text, even if that toast was shown before
        // the action under test.
        Screens.until(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }
}
