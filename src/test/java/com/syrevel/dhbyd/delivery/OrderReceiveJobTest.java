package com.syrevel.dhbyd.delivery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.syrevel.dhbyd.R;
import com.syrevel.dhbyd.Screens;
import com.syrevel.dhbyd.activitis.main.MainActivity;
import com.syrevel.dhbyd.activitis.order.DeliveryOrderActivity;
import com.syrevel.dhbyd.activitis.order.OrderReceiveActivity;
import com.syrevel.dhbyd.activitis.order.ReceivingOneConvertAct;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class OrderReceiveJobTest {
    @After
    public void stop() throws Exception {
        StandInServer.stop();
    }

    /**
     * Logs in as hq and follows the same tiles a user would; it returns only once the receive
     * screen shows 冻虾, which means the order's lines are bound.
     */
    private static OrderReceiveActivity receiveScreen(StandInServer server) {
        MainActivity main = Screens.login("hq", "123456");
        RecyclerView tiles = main.findViewById(R.id.fm_home_delivery_order_status_rcv);
        Rows.until(() -> Rows.row(tiles, "配送中") != null);
        Rows.row(tiles, "配送中").performClick();
        DeliveryOrderActivity list = Screens.next(main, DeliveryOrderActivity.class);
        RecyclerView orders = list.findViewById(R.id.order_rcv);
        Rows.until(() -> Rows.row(orders, "PS0002") != null);
        Rows.in(orders, "PS0002", R.id.item_order_review_tv).performClick();
        OrderReceiveActivity receive = Screens.next(list, OrderReceiveActivity.class);
        Rows.until(() -> Screens.text(receive).contains("冻虾"));
        return receive;
    }

    /**
     * Reads a detail line of order 2 straight from the server state, so each call sees the latest
     * change that a click sent.
     */
    private static JsonObject line(StandInServer server, int index) {
        return Rows.order(server, 2).getAsJsonArray("details").get(index).getAsJsonObject();
    }

    @Test
    public void receivesOneLineCancelsItThenReceivesTheWholeOrderWithADifference() throws Exception {
        StandInServer server = Screens.freshServer();
        // Has to run before login, so the 配送中 tile and its list already see order 2 as shipped.
        Rows.shipped(server, 2, "customerReceive");
        OrderReceiveActivity receive = receiveScreen(server);
        RecyclerView lines = receive.findViewById(R.id.order_receive_materials_rcv);

        Rows.in(lines, "冻虾", R.id.item_receive_materials_receive_tv).performClick();
        Rows.confirm();
        // Receiving one line writes its receiveCount at once and turns the row's button to 取消; the
        // second click undoes it, removing the count and showing 确定 again.
        Rows.until(() -> line(server, 1).has("receiveCount") && Rows.text(Rows.row(lines, "冻虾")).contains("取消"));
        Rows.in(lines, "冻虾", R.id.item_receive_materials_receive_tv).performClick();
        Rows.confirm();
        Rows.until(() -> !line(server, 1).has("receiveCount") && Rows.text(Rows.row(lines, "冻虾")).contains("确定"));

        // One tap on minus drops 草鱼 from the shipped 8 to 7, so confirming the whole order opens a
        // difference dialog that lists just that line.
        Rows.in(lines, "草鱼", R.id.item_receive_materials_minus_tv).performClick();
        receive.findViewById(R.id.order_receive_confirm_btn).performClick();
        RecyclerView differences = ShadowDialog.getLatestDialog().findViewById(R.id.rv_dlg);
        assertEquals(1, Rows.rows(differences));
        String shown = Rows.text(differences);
        assertTrue(shown, shown.contains("草鱼") && shown.contains("发货数量：8") && shown.contains("收货数量：7"));
        Rows.dialogClick(R.id.dialog_confirm_tv);
        Rows.until(receive::isFinishing);
        Rows.until(() -> ShadowToast.showedToast("配送单已收货"));
        // 冻虾 was left untouched, so it is received in full at 2, while 草鱼 keeps the 7 chosen.
        assertEquals("28", Rows.status(server, 2));
        assertEquals(7, line(server, 0).get("receiveCount").getAsInt());
        assertEquals(2, line(server, 1).get("receiveCount").getAsInt());

        // Opens the delivered list directly, as its home tile would. One unit of 草鱼 at 12.50 (the
        // split form shows 87.50 for 7) takes the received total from 400.00 down to 387.50, and
        // that total is drawn in #DD4D4E.
        RecyclerView done = Rows.list("已送达").findViewById(R.id.order_rcv);
        Rows.until(() -> Rows.row(done, "PS0002") != null);
        String totals = Rows.text(Rows.row(done, "PS0002"));
        assertTrue(totals, totals.contains("发货金额\n¥ 400.00") && totals.contains("收货金额\n¥ 387.50"));
        assertEquals(Color.parseColor("#DD4D4E"), ((TextView) Rows.in(done, "PS0002", R.id.itemOrderReceiveTotalPriceTV)).getCurrentTextColor());
    }

    @Test
    public void aLineReceivedAsItsPartsGoesThroughTheSplitForm() throws Exception {
        StandInServer server = Screens.freshServer();
        Rows.shipped(server, 2, "customerReceive");
        OrderReceiveActivity receive = receiveScreen(server);
        RecyclerView lines = receive.findViewById(R.id.order_receive_materials_rcv);
        // Lowering 草鱼 to 7 first means the split form receives 7 斤, worth 87.50.
        Rows.in(lines, "草鱼", R.id.item_receive_materials_minus_tv).performClick();
        Rows.in(lines, "草鱼", R.id.item_receive_materials_receive_tv).performClick();
        // Confirming this dialog leads to the split form rather than receiving the line directly,
        // so the test waits for that start before picking up the activity.
        Rows.dialogClick(R.id.dialog_confirm_tv);
        Rows.until(() -> shadowOf(receive).peekNextStartedActivity() != null);
        ReceivingOneConvertAct split = Screens.next(receive, ReceivingOneConvertAct.class);
        assertTrue(Screens.text(split), Screens.text(split).contains("收货数量： 7斤") && Screens.text(split).contains("收货金额： 87.50元"));
        RecyclerView parts = split.findViewById(R.id.materials_rcv);
        ((EditText) Rows.in(parts, "鱼头", R.id.et_consume_count)).setText("3");
        ((EditText) Rows.in(parts, "鱼块", R.id.et_consume_count)).setText("3");
        // Both consume counts are 3 but no convert counts are set, so the form refuses and names
        // part 1.
        Rows.settle();
        split.findViewById(R.id.split_confirm_btn).performClick();
        assertEquals("拆分1的拆分数量不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) Rows.in(parts, "鱼头", R.id.et_consume_count)).setText("");
        // With 鱼头's consume count cleared, the refusal names part 2 instead.
        Rows.settle();
        split.findViewById(R.id.split_confirm_btn).performClick();
        assertEquals("拆分2的拆分数量不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) Rows.in(parts, "鱼头", R.id.et_consume_count)).setText("3");
        ((EditText) Rows.in(parts, "鱼头", R.id.et_convert_count)).setText("2");
        ((EditText) Rows.in(parts, "鱼块", R.id.et_convert_count)).setText("6");
        // Every field is filled now, but the consume counts 3 + 3 = 6 fall short of the 7
        // received, so the form refuses and nothing reaches the server.
        Rows.settle();
        split.findViewById(R.id.split_confirm_btn).performClick();
        assertEquals("消耗数量总和必须和收货数量相同", ShadowToast.getTextOfLatestToast());
        assertFalse(line(server, 0).has("receiveCount"));
        ((EditText) Rows.in(parts, "鱼块", R.id.et_consume_count)).setText("4");
        // 3 + 4 = 7 matches the received amount, so the split is sent. The line gets receiveCount
        // 7 and a detailSub whose second entry is 鱼块 converted to 6, and its row then shows 取消
        // with the part name.
        Rows.settle();
        split.findViewById(R.id.split_confirm_btn).performClick();
        Rows.until(split::isFinishing);
        Rows.until(() -> ShadowToast.showedToast("收货拆分转换成功"));
        assertEquals(7, line(server, 0).get("receiveCount").getAsInt());
        JsonArray subs = line(server, 0).getAsJsonArray("detailSub");
        assertEquals("鱼块", subs.get(1).getAsJsonObject().get("materialName").getAsString());
        assertEquals(6, subs.get(1).getAsJsonObject().get("convertQuantity").getAsInt());
        Rows.until(() -> Rows.text(Rows.row(lines, "草鱼")).contains("取消") && Rows.text(Rows.row(lines, "草鱼")).contains("鱼块"));
    }
}
