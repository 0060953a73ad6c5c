package com.syrevel.dhbyd.order;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.syrevel.dhbyd.R;
import com.syrevel.dhbyd.Screens;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.StandInServer;

/** Helpers for the order tests: a quiet event bus, waiting with the clock running, list rows, tabs, dialogs and the state's orders. */
final class OrderScreens {
    static StandInServer server;

    private OrderScreens() {
    }

    /** A fresh stand-in, with no toast of an earlier test. */
    static StandInServer fresh() throws Exception {
        ShadowToast.reset();
        return server = Screens.freshServer();
    }

    /** Like Screens.until, with the main looper's clock moving on, so delayed posts run too. */
    static void until(BooleanSupplier condition) {
        Screens.until(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return condition.getAsBoolean();
        });
    }

    /** Waits for the row of the list (by its id) that shows the text, and returns it laid out. */
    static View row(Activity activity, int list, String text) {
        View[] found = new View[1];
        until(() -> (found[0] = find(activity.findViewById(list), text)) != null);
        return found[0];
    }

    static View find(RecyclerView list, String text) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            list.layout(0, 0, 1080, 1920);
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder != null && text(holder.itemView).contains(text)) {
                return holder.itemView;
            }
        }
        return null;
    }

    static String text(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        StringBuilder out = new StringBuilder(view instanceof TextView ? ((TextView) view).getText() + "\n" : "");
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            out.append(text(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }

    /** Taps the home page tile (in the list by its id) that shows the name, and builds the screen it opens. */
    static <T extends Activity> T fromHome(Activity main, int list, String name, Class<T> type) {
        row(main, list, name).performClick();
        return Screens.next(main, type);
    }

    /** Clicks the view with the id inside the row, after checking that it shows the label. */
    static void click(View row, int id, String label) {
        TextView button = row.findViewById(id);
        if (button.getVisibility() != View.VISIBLE || !label.contentEquals(button.getText())) {
            throw new AssertionError("no " + label + " in " + text(row));
        }
        button.performClick();
    }

    /** Waits until the view (by its id) shows exactly the text, and returns it. */
    static TextView shows(Activity activity, int id, String text) {
        TextView view = activity.findViewById(id);
        until(() -> view.getVisibility() == View.VISIBLE && text.contentEquals(view.getText()));
        return view;
    }

    static void tab(Activity activity, String name) {
        TabLayout tabs = activity.findViewById(R.id.filter_panel);
        until(() -> tabs.getTabCount() > 0);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (name.contentEquals(tabs.getTabAt(i).getText())) {
                tabs.getTabAt(i).select();
                return;
            }
        }
        throw new AssertionError("no tab " + name);
    }

    /** Answers the confirmation dialog that shows the question with its positive button. */
    static void yes(String question) {
        until(() -> dialog(question) != null);
        dialog(question).getActionButton(DialogAction.POSITIVE).performClick();
    }

    private static MaterialDialog dialog(String question) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i) instanceof MaterialDialog && shown.get(i).isShowing()
                    && question.contentEquals(((MaterialDialog) shown.get(i)).getContentView().getText())) {
                return (MaterialDialog) shown.get(i);
            }
        }
        return null;
    }

    /** The view (by its id) in the latest shown dialog that has one. */
    static View inDialog(int id) {
        View[] found = new View[1];
        until(() -> {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing() && dialog.findViewById(id) != null) {
                    found[0] = dialog.findViewById(id);
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Chooses a way in the pay popup the screen opened and confirms it. */
    static void payWith(int way) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(way).performClick();
        popup.getContentView().findViewById(R.id.tv_sure).performClick();
    }

    static void toast(String text) {
        until(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    static JsonObject order(String code) {
        for (JsonElement e : server.list("orderPurchasing")) {
            if (e.getAsJsonObject().get("code").getAsString().equals(code)) {
                return e.getAsJsonObject();
            }
        }
        throw new AssertionError("no order " + code);
    }

    static String field(String code, String key) {
        JsonObject order = order(code);
        return order.has(key) ? order.get(key).getAsString() : "";
    }
}
