package com.syrevel.dhbyd.delivery;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.syrevel.dhbyd.Screens;
import com.syrevel.dhbyd.activitis.order.DeliveryOrderActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import standin.StandInServer;

/** Test helpers of the delivery screens: waiting with the clock running, list rows by their text, orders in the state. */
final class Rows {
    private Rows() {
    }

    /** Like Screens.until, but lets delayed posts (tab selection, dialogs) run too. */
    static void until(BooleanSupplier condition) {
        Screens.until(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
            return condition.getAsBoolean();
        });
    }

    /** Runs what the screen has posted (ButterKnife's click debounce, text watchers). */
    static void settle() {
        until(() -> true);
    }

    static String text(View view) {
        StringBuilder out = new StringBuilder();
        if (view != null && view.getVisibility() == View.VISIBLE) {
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

    /** The list's row showing the text, or null; the list is laid out first. */
    static View row(RecyclerView list, String shown) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (text(list.getChildAt(i)).contains(shown)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    static int rows(RecyclerView list) {
        row(list, "");
        return list.getChildCount();
    }

    /** A view inside the row showing the text, by id. */
    static View in(RecyclerView list, String shown, int id) {
        return row(list, shown).findViewById(id);
    }

    static JsonObject order(StandInServer server, int id) {
        for (JsonElement e : server.list("orderDelivery")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** Puts an order on the way (status 23) at the given step, its lines sent as ordered. */
    static JsonObject shipped(StandInServer server, int id, String step) {
        JsonObject o = order(server, id);
        o.addProperty("status", "23");
        o.addProperty("step", step);
        o.addProperty("deliveryBoxNum", "2");
        for (JsonElement e : o.getAsJsonArray("details")) {
            e.getAsJsonObject().add("supplyCount", e.getAsJsonObject().get("orderCount"));
        }
        return o;
    }

    /** Opens the delivery list as a home tile does (its name as the "status" extra). */
    static DeliveryOrderActivity list(String tile) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DeliveryOrderActivity.class).putExtra("status", tile);
        return Robolectric.buildActivity(DeliveryOrderActivity.class, intent).setup().get();
    }

    /** Clicks a view of the latest dialog. */
    static void dialogClick(int id) {
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
    }

    /** Clicks the latest material dialog's positive button. */
    static void confirm() {
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
    }

    static String status(StandInServer server, int id) {
        return order(server, id).get("status").getAsString();
    }
}
