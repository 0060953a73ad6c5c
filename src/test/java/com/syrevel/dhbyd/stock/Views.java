package com.syrevel.dhbyd.stock;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.syrevel.dhbyd.R;
import com.syrevel.dhbyd.Screens;

import org.robolectric.shadows.ShadowDialog;

/** Test helpers for the stock screens: list rows, dialogs. */
final class Views {
    private Views() {
    }

    /** Waits for the list to have at least n rows. */
    static RecyclerView rows(Activity activity, int id, int n) {
        RecyclerView list = activity.findViewById(id);
        Screens.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= n);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list;
    }

    static View row(Activity activity, int id, int i) {
        return rows(activity, id, i + 1).findViewHolderForAdapterPosition(i).itemView;
    }

    /** Like Screens.until, but also lets delayed posts (the tab lists' first load) run. */
    static void until(java.util.function.BooleanSupplier condition) {
        Screens.until(() -> {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
            return condition.getAsBoolean();
        });
    }

    /** Clicks once the main looper is idle (ButterKnife ignores a click until its last one's post ran). */
    static void click(View view) {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        view.performClick();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Waits for the activity to start another, then builds that one. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Screens.until(() -> org.robolectric.Shadows.shadowOf(from).peekNextStartedActivity() != null);
        return Screens.next(from, type);
    }

    /** Clicks the home menu button with the given name. */
    static void menu(Activity main, String name) {
        RecyclerView menu = rows(main, R.id.fm_home_menu_rcv, 1);
        for (int i = 0; i < menu.getAdapter().getItemCount(); i++) {
            View item = menu.findViewHolderForAdapterPosition(i).itemView;
            if (name.equals(((TextView) item.findViewById(R.id.item_menu_name_tv)).getText().toString())) {
                item.performClick();
                return;
            }
        }
        throw new AssertionError("no menu " + name);
    }

    /** Answers the latest MaterialDialog with its positive button. */
    static void yes() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((MaterialDialog) dialog).getActionButton(DialogAction.POSITIVE).performClick();
    }

    /** The latest dialog's view with the given id. */
    static <T extends View> T inDialog(int id) {
        return ShadowDialog.getLatestDialog().findViewById(id);
    }
}
