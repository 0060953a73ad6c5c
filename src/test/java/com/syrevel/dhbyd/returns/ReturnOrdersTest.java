/*
 * Covers the return-order screens for both roles: headquarters confirms and then rejects a
 * customer return, a store cancels one return and reapplies a rejected one, and a review is
 * attempted on an order whose server state has changed. Each test clears the ReturnMaterialsList
 * singleton first and stops the server last. home logs in and waits for a menu entry. openList
 * opens that entry and waits for an exact row count. order reads a record straight from the
 * server's "orderReturn" list, and confirmDialog presses the positive button of the latest
 * MaterialDialog.
 */
package com.syrevel.dhbyd.returns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;
import com.syrevel.dhbyd.R;
import com.syrevel.dhbyd.Screens;
import com.syrevel.dhbyd.activitis.main.MainActivity;
import com.syrevel.dhbyd.activitis.returns.ModifyReturnOrderActivity;
import com.syrevel.dhbyd.activitis.returns.ReturnOrderDetailActivity;
import com.syrevel.dhbyd.activitis.returns.ReturnOrderListActivity;
import com.syrevel.dhbyd.activitis.returns.ReturnsConfirmActivity;
import com.syrevel.dhbyd.data.ReturnMaterialsList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ReturnOrdersTest {
    @Before
    public void clearReturnList() {
        ReturnMaterialsList.getInstance().clear();
    }

    @After
    public void stop() {
        StandInServer.stop();
    }

    static MainActivity home(String user, String menu) {
        MainActivity main = Screens.login(user, "123456");
        Screens.until(() -> Ui.find(main.getWindow().getDecorView(), menu) != null);
        return main;
    }

    static ReturnOrderListActivity openList(String user, String menu, int rows) {
        // The string overload logs in first; the MainActivity overload lets a test inspect the
        // home screen before opening the list.
        return openList(home(user, menu), menu, rows);
    }

    static ReturnOrderListActivity openList(MainActivity main, String menu, int rows) {
        Ui.tapRow(main, menu);
        ReturnOrderListActivity list = Screens.next(main, ReturnOrderListActivity.class);
        RecyclerView orders = list.findViewById(R.id.order_rcv);
        // The main looper is advanced 100 ms on each check so that the list request can complete.
        // The count must match exactly, so an extra or missing seeded order fails the wait.
        Screens.until(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return orders.getAdapter().getItemCount() == rows;
        });
        return list;
    }

    /**
     * Assumes ids run from 1 in list order, so id n is at index n − 1.
     */
    static JsonObject order(StandInServer server, int id) {
        return server.list("orderReturn").get(id - 1).getAsJsonObject();
    }

    /**
     * The latest dialog must be a MaterialDialog; any other dialog would make the cast fail.
     */
    static void confirmDialog() {
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
    }

    @Test
    public void hqConfirmsCustomerReturnThenRejectsItAsOrganisation() throws Exception {
        StandInServer server = Screens.freshServer();
        MainActivity main = home("hq", "客户申请");
        // The count badge is a sibling of the menu label inside the same parent, and its "2"
        // matches the two rows the list is expected to load.
        View badge = ((View) Ui.find(main.getWindow().getDecorView(), "客户申请").getParent()).findViewById(R.id.item_menu_num_tv);
        assertEquals("2", ((TextView) badge).getText().toString());
        ReturnOrderListActivity list = openList(main, "客户申请", 2);
        assertTrue(Screens.text(list).contains("TH0004\n"));
        Ui.tapRow(list, "TH0001");
        ReturnOrderDetailActivity detail = Screens.next(list, ReturnOrderDetailActivity.class);
        TextView status = detail.findViewById(R.id.detail_return_order_status_tv);
        Screens.until(() -> "待客户确认".contentEquals(status.getText()));
        detail.findViewById(R.id.detail_return_order_review_tv).performClick();
        // Confirming the review moves the order from "待客户确认" to "待机构审核" on screen, and to status
        // "2" on the server.
        confirmDialog();
        Screens.until(() -> "待机构审核".contentEquals(status.getText()));
        assertEquals("2", order(server, 1).get("status").getAsString());

        detail.findViewById(R.id.detail_return_order_subject_tv).performClick();
        Dialog reject = ShadowDialog.getLatestDialog();
        ((EditText) reject.findViewById(R.id.dialog_goods_desc_et)).setText("照片不清楚");
        // The rejection text typed in the dialog is stored on the order as "verifyRemark1".
        reject.findViewById(R.id.tv_confirm).performClick();
        Screens.until(() -> "已驳回".contentEquals(status.getText()));
        assertEquals("照片不清楚", order(server, 1).get("verifyRemark1").getAsString());
    }

    @Test
    public void storeCancelsOneReturnAndReappliesTheRejectedOneWithChangedCount() throws Exception {
        StandInServer server = Screens.freshServer();
        ReturnOrderListActivity list = openList("store", "退货查询", 3);
        assertTrue(Screens.text(list).contains("TH0003\n"));
        // The row at index 2 is order id 1, as the status check below shows, so the list runs in
        // the reverse of server order.
        Ui.row(list, R.id.order_rcv, 2).findViewById(R.id.item_return_order_cancel_tv).performClick();
        confirmDialog();
        Screens.until(() -> Screens.text(list).contains("已取消"));
        assertEquals("4", order(server, 1).get("status").getAsString());

        // The "再次申请" button on the rejected order opens the modify screen for it.
        Ui.find(list.getWindow().getDecorView(), "再次申请").performClick();
        ModifyReturnOrderActivity modify = Screens.next(list, ModifyReturnOrderActivity.class);
        Ui.row(modify, R.id.modify_return_order_materials_rcv, 0).findViewById(R.id.item_modify_returns_material_num_tv).performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_num_tv)).setText("99");
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_tv).performClick();
        // A typed 99 is capped, and the row shows "10.0".
        assertEquals("10.0", ((TextView) Ui.row(modify, R.id.modify_return_order_materials_rcv, 0).findViewById(R.id.item_modify_returns_material_num_tv)).getText().toString());
        Ui.row(modify, R.id.modify_return_order_materials_rcv, 0).findViewById(R.id.item_modify_returns_material_num_tv).performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_num_tv)).setText("3");
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_tv).performClick();
        // Typing 3 and then pressing plus gives 4, which is the count asserted on order 3 after
        // submitting.
        Ui.row(modify, R.id.modify_return_order_materials_rcv, 0).findViewById(R.id.item_modify_returns_material_plus_tv).performClick();
        modify.findViewById(R.id.modify_returns_order_confirm_btn).performClick();
        ReturnsConfirmActivity confirm = Screens.next(modify, ReturnsConfirmActivity.class);
        // The reason tags must finish loading before the confirm button is pressed.
        Screens.until(() -> ((ViewGroup) confirm.findViewById(R.id.returns_confirm_reason_tag_layout)).getChildCount() == 4);
        confirm.findViewById(R.id.returns_confirm_btn).performClick();
        Ui.toast("操作成功");
        assertEquals("1", order(server, 3).get("status").getAsString());
        assertEquals(4.0, order(server, 3).getAsJsonArray("details").get(0).getAsJsonObject().get("count").getAsDouble(), 0.001);
        // The reapplication updates order 3 in place, so the list still holds the four seeded
        // returns.
        assertEquals(4, server.list("orderReturn").size());
    }

    @Test
    public void reviewingAnOrderThatChangedMeanwhileShowsTheServersMessage() throws Exception {
        StandInServer server = Screens.freshServer();
        ReturnOrderListActivity list = openList("hq", "机构申请", 1);
        Ui.tapRow(list, "TH0002");
        ReturnOrderDetailActivity detail = Screens.next(list, ReturnOrderDetailActivity.class);
        Screens.until(() -> Screens.text(detail).contains("待机构审核"));
        // The server record changes after the detail has loaded, so the screen still shows the old
        // status while the server now holds "4".
        order(server, 2).addProperty("status", "4");
        detail.findViewById(R.id.detail_return_order_review_tv).performClick();
        confirmDialog();
        // The toast shows the server's message, and the order's status stays "4", which shows the
        // review was not applied.
        Ui.toast("退货单状态已变更，请刷新");
        assertEquals("4", order(server, 2).get("status").getAsString());
    }
}
