/*
 * Walks delivery orders through each step the list offers, checking the server's JSON for each
 * order, and then tests the filter drawer. The first test batch-confirms PS0001, moves PS0003 and
 * PS0002 row by row through the warehouse and delivery steps, delays PS0002's receipt, and finally
 * receives both in a batch. The second test applies one filter at a time and checks which orders
 * remain.
 */
package com.syrevel.dhbyd.delivery;

import static org.junit.Assert.assertEquals;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.syrevel.dhbyd.R;
import com.syrevel.dhbyd.Screens;
import com.syrevel.dhbyd.activitis.order.DeliveryOrderActivity;

import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/** The delivery list's single-order steps and its batch confirm and batch receive, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DeliveryOrderStepsTest {
    @After
    public void stop() throws Exception {
        StandInServer.stop();
    }

    /**
     * An operation can sit on either button of a row. The helper waits for the row to show that
     * label, then clicks the review button if its text matches and the cancel button otherwise.
     */
    private static void click(RecyclerView orders, String order, String operation) {
        Rows.until(() -> Rows.row(orders, order) != null && Rows.text(Rows.row(orders, order)).contains(operation));
        TextView review = (TextView) Rows.in(orders, order, R.id.item_order_review_tv);
        TextView cancel = (TextView) Rows.in(orders, order, R.id.item_order_cancel_tv);
        (operation.contentEquals(review.getText()) ? review : cancel).performClick();
    }

    @Test
    public void eachStepMovesTheOrderOnTheServerAndTheList() throws Exception {
        StandInServer server = Screens.freshServer();
        Screens.login("hq", "123456");
        DeliveryOrderActivity list = Rows.list("待确认");
        RecyclerView orders = list.findViewById(R.id.order_rcv);
        list.findViewById(R.id.batch_tv).performClick();
        Rows.until(() -> Rows.rows(orders) == 1);
        assertEquals("批量确认", ((TextView) list.findViewById(R.id.item_order_confirm)).getText().toString());
        // Under 待确认 only PS0001 is listed. It is ticked by its own checkbox and batch-confirmed,
        // after which the server holds "22" and the list shows its empty view.
        Rows.in(orders, "PS0001", R.id.item_select_cb).performClick();
        list.findViewById(R.id.item_order_confirm).performClick();
        Rows.until(() -> "22".equals(Rows.status(server, 1)) && list.findViewById(R.id.empty_data_tv).getVisibility() == View.VISIBLE);

        // Both orders are marked as shipped at different steps on the server. ps2 is order 2's
        // JSON and is read again below, so the server's later changes show through it.
        Rows.shipped(server, 3, "warehouseConfirm");
        JsonObject ps2 = Rows.shipped(server, 2, "confirmSupplierDelivery");
        ((TabLayout) list.findViewById(R.id.filter_panel)).getTabAt(3).select();
        click(orders, "PS0003", "确认到货");
        Rows.until(() -> "warehouseDeliver".equals(Rows.order(server, 3).get("step").getAsString()));
        Rows.until(() -> ShadowToast.showedToast("已确认供应商发货"));
        click(orders, "PS0003", "集散中心发货");
        Rows.until(() -> "confirmSupplierDelivery".equals(Rows.order(server, 3).get("step").getAsString()));
        Rows.until(() -> ShadowToast.showedToast("集散中心已发货"));
        // Once the warehouse has shipped PS0003 it reaches the same step as PS0002, so both rows
        // now offer 确认送达.
        Rows.until(() -> Rows.rows(orders) == 2 && Rows.text(Rows.row(orders, "PS0003")).contains("确认送达"));

        click(orders, "PS0002", "确认送达");
        // Plus raises the dialog's box count once before confirming, and the server then stores 3.
        Rows.dialogClick(R.id.dialog_plus_tv);
        Rows.dialogClick(R.id.dialog_confirm_tv);
        Rows.until(() -> ps2.has("recivedBoxNum"));
        assertEquals(3, ps2.get("recivedBoxNum").getAsInt());
        click(orders, "PS0002", "延期收货");
        Rows.until(() -> "customerReceive".equals(ps2.get("step").getAsString()));
        Rows.until(() -> Rows.rows(orders) == 2 && !Rows.text(Rows.row(orders, "PS0002")).contains("延期收货"));
        // The delay stores a new predicted receive time, which is compared here with a fixed
        // value.
        assertEquals("2026-12-14 07:30:00", ps2.get("predictReceiveTime").getAsString());

        // With both orders waiting for receipt, the batch button reads 批量收货. Receiving both sets
        // their statuses to "28" and gives PS0002's first line a received count of 8.
        list.findViewById(R.id.batch_tv).performClick();
        assertEquals("批量收货", ((TextView) list.findViewById(R.id.item_order_confirm)).getText().toString());
        list.findViewById(R.id.item_select_all).performClick();
        list.findViewById(R.id.item_order_confirm).performClick();
        Rows.until(() -> "28".equals(Rows.status(server, 2)) && "28".equals(Rows.status(server, 3)));
        assertEquals(8.0, ps2.getAsJsonArray("details").get(0).getAsJsonObject().get("receiveCount").getAsDouble(), 0);
    }

    /**
     * Opens a drawer field's name popup and taps the given name, then waits until the field
     * displays it.
     */
    private static void pick(DeliveryOrderActivity list, int field, String name) {
        list.findViewById(field).performClick();
        RecyclerView names = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.dialog_list_rcv);
        Rows.row(names, name).performClick();
        Rows.until(() -> name.contentEquals(((TextView) list.findViewById(field)).getText()));
    }

    /**
     * Sets the field through its date picker. The picker's month is zero-based, so 11 appears as
     * 12 in the field's text, followed by the given day.
     */
    private static void date(DeliveryOrderActivity list, int field, int day) {
        list.findViewById(field).performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(2026, 11, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Rows.until(() -> ("2026-12-" + day).contentEquals(((TextView) list.findViewById(field)).getText()));
    }

    /** Applies the drawer's filters and waits for exactly these orders; then resets the drawer. */
    private static void shows(DeliveryOrderActivity list, String... codes) {
        list.findViewById(R.id.tv_sure).performClick();
        RecyclerView orders = list.findViewById(R.id.order_rcv);
        Rows.until(() -> Rows.rows(orders) == codes.length && Arrays.stream(codes).allMatch(Rows.text(orders)::contains));
        // Because of this reset, each call below starts from an empty drawer, so every filter is
        // tested alone. The last call, with nothing set, expects all three orders.
        list.findViewById(R.id.tv_reset).performClick();
    }

    @Test
    public void theFilterDrawerNarrowsTheListByCustomerSupplierKeywordAndDates() throws Exception {
        Screens.freshServer();
        Screens.login("hq", "123456");
        DeliveryOrderActivity list = Rows.list("全部");
        Rows.until(() -> Rows.rows(list.findViewById(R.id.order_rcv)) == 3);
        pick(list, R.id.customers_name_tv, "二号门店");
        shows(list, "PS0003");
        pick(list, R.id.supplier_name_tv, "海港水产");
        shows(list, "PS0002");
        ((EditText) list.findViewById(R.id.quate_keyword_et)).setText("西红柿");
        shows(list, "PS0001");
        // The range from day 12 to day 14 keeps PS0002 and PS0003 and leaves PS0001 out.
        date(list, R.id.tv_start, 12);
        date(list, R.id.tv_end, 14);
        shows(list, "PS0002", "PS0003");
        shows(list, "PS0001", "PS0002", "PS0003");
    }
}
