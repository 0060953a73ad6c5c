package com.syrevel.dhbyd.purchase;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.syrevel.dhbyd.R;
import com.syrevel.dhbyd.Screens;
import com.syrevel.dhbyd.data.ShoppingCartList;

import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import standin.StandInServer;

/** Test helpers of the purchase and goods screens: rows by their text, pickers, toasts, records in the state. */
final class Shop {
    static StandInServer server;

    private Shop() {
    }

    static void fresh() throws Exception {
        server = Screens.freshServer();
        ShoppingCartList.getInstance().clear();
    }

    static void until(BooleanSupplier condition) {
        Screens.until(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean();
        });
    }

    static String text(View view) {
        StringBuilder out = new StringBuilder();
        if (view.getVisibility() == View.VISIBLE) {
            if (view instanceof TextView) {
                out.append(((TextView) view).getText()).append('\n');
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    out.append(text(((ViewGroup) view).getChildAt(i)));
                }
            }
        }
        return out.toString();
    }

    /** The row of the list (id in the activity) that shows the text, or null. */
    static View row(Activity activity, int list, String shown) {
        RecyclerView rcv = activity.findViewById(list);
        rcv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rcv.layout(0, 0, 1080, 20000);
        for (int i = 0; i < rcv.getChildCount(); i++) {
            if (text(rcv.getChildAt(i)).contains(shown)) {
                return rcv.getChildAt(i);
            }
        }
        return null;
    }

    /** Waits for the row and clicks the view with the id inside it (the row itself for 0). */
    static void tap(Activity activity, int list, String shown, int id) {
        until(() -> row(activity, list, shown) != null);
        View row = row(activity, list, shown);
        (id == 0 ? row : row.findViewById(id)).performClick();
        until(() -> true);
    }

    /** Clicks the nearest clickable holder of the text shown in the list (a row, or a row of a list inside it). */
    static void tapText(Activity activity, int list, String shown) {
        until(() -> row(activity, list, shown) != null);
        View view = find(row(activity, list, shown), shown);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        until(() -> true);
    }

    /** Opens the screen's drop-down list (its "pop" window) with the view, once its entries have loaded, and picks the entry with the text. */
    static void dropDown(Activity activity, int opener, String entry) throws Exception {
        java.lang.reflect.Field pop = activity.getClass().getDeclaredField("pop");
        pop.setAccessible(true);
        until(() -> {
            try {
                if (pop.get(activity) == null) {
                    activity.findViewById(opener).performClick();
                }
                return pop.get(activity) != null;
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        });
        RecyclerView rcv = ((android.widget.PopupWindow) pop.get(activity)).getContentView().findViewById(R.id.dialog_list_rcv);
        rcv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        rcv.layout(0, 0, 1080, 5000);
        View view = find(rcv, entry);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        until(() -> true);
    }

    private static View find(View view, String shown) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(shown)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), shown);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static String shown(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Whether a picker or choice dialog is showing. */
    static boolean picker() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return dialog != null && dialog.isShowing() && shadowOf(dialog).getItems() != null;
    }

    static String choices() {
        until(Shop::picker);
        return java.util.Arrays.toString(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems());
    }

    /** Picks the entry with the text in the picker or choice dialog shown last. */
    static void pick(String entry) {
        until(Shop::picker);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        CharSequence[] items = shadowOf(dialog).getItems();
        for (int i = 0; i < items.length; i++) {
            if (items[i].toString().equals(entry)) {
                shadowOf(dialog).clickOnItem(i);
                until(() -> true);
                return;
            }
        }
        throw new AssertionError(entry + " not in " + java.util.Arrays.toString(items));
    }

    /** Sets the date in the date dialog shown last and confirms it. */
    static void date(int year, int month, int day) {
        android.app.DatePickerDialog dialog = (android.app.DatePickerDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        dialog.updateDate(year, month - 1, day);
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        until(() -> true);
    }

    static void toast(String text) {
        until(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    static JsonObject record(String list, String key, Object value) {
        for (JsonElement e : server.list(list)) {
            if (e.getAsJsonObject().has(key) && e.getAsJsonObject().get(key).getAsString().equals(String.valueOf(value))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }
}
