/*
 * Checks the store's change screen for its draft order CG0001 under Robolectric. modifyAndSubmit
 * opens the screen from the "修改" action of the order's row and runs a test-specific step. It then
 * adds one 土豆, confirms and changes the remark in the dialog. One test changes the 西红柿 quantity
 * and checks the saved details. The other marks the order submitted on the server meanwhile and
 * checks that nothing changed. Each test starts from OrderScreens.fresh(), and stop() ends the
 * server afterwards.
 */
package com.syrevel.dhbyd.order;

import static com.syrevel.dhbyd.order.OrderScreens.click;
import static com.syrevel.dhbyd.order.OrderScreens.field;
import static com.syrevel.dhbyd.order.OrderScreens.fromHome;
import static com.syrevel.dhbyd.order.OrderScreens.inDialog;
import static com.syrevel.dhbyd.order.OrderScreens.row;
import static com.syrevel.dhbyd.order.OrderScreens.shows;
import static com.syrevel.dhbyd.order.OrderScreens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.syrevel.dhbyd.R;
import com.syrevel.dhbyd.Screens;
import com.syrevel.dhbyd.activitis.order.OrderListActivity;
import com.syrevel.dhbyd.activitis.order.OrderModifyActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.function.Consumer;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class OrderModifyJobTest {
    @Before
    public void start() throws Exception {
        OrderScreens.fresh();
    }

    @After
    public void stop() {
        StandInServer.stop();
    }

    /** The store's draft CG0001 opened for changes from its row in the order list, with one more 土豆 and the remark dialog confirmed. */
    private static OrderModifyActivity modifyAndSubmit(Consumer<OrderModifyActivity> beforeSubmit) {
        OrderListActivity list = fromHome(Screens.login("store", "123456"), R.id.fm_home_order_status_rcv, "待提交", OrderListActivity.class);
        click(row(list, R.id.order_rcv, "CG0001"), R.id.item_order_cancel_tv, "修改");
        OrderModifyActivity modify = Screens.next(list, OrderModifyActivity.class);
        View potato = row(modify, R.id.inventory_materials_rcv, "土豆");
        // 土豆 starts at 20.0, so the plus tap below saves 21.
        assertTrue(OrderScreens.text(potato).contains("20.0"));
        row(modify, R.id.inventory_materials_rcv, "西红柿");
        // The test's own step runs after both rows have loaded and before the plus tap and submit.
        beforeSubmit.accept(modify);
        row(modify, R.id.inventory_materials_rcv, "土豆").findViewById(R.id.item_purchase_inventory_plus_tv).performClick();
        // 92.50 is the total shown after the plus tap and any change made by the step.
        shows(modify, R.id.inventory_total_price_tv, "92.50");
        modify.findViewById(R.id.inventory_confirm_btn).performClick();
        EditText remark = (EditText) inDialog(R.id.dialog_goods_desc_et);
        // The remark dialog opens holding the order's stored remark "上午送达".
        assertEquals("上午送达", remark.getText().toString());
        remark.setText("下午送达");
        inDialog(R.id.tv_confirm).performClick();
        return modify;
    }

    @Test
    public void storeChangesAQuantityOfItsDraftOrder() {
        OrderModifyActivity modify = modifyAndSubmit(screen -> {
            row(screen, R.id.inventory_materials_rcv, "西红柿").findViewById(R.id.item_purchase_inventory_num_tv2).performClick();
            ((EditText) inDialog(R.id.dialog_num_tv)).setText(".");
            inDialog(R.id.dialog_confirm_tv).performClick();
            assertEquals("1.0", ((TextView) row(screen, R.id.inventory_materials_rcv, "西红柿").findViewById(R.id.item_purchase_inventory_num_tv2)).getText().toString());
            ((EditText) inDialog(R.id.dialog_num_tv)).setText("3");
            inDialog(R.id.dialog_confirm_tv).performClick();
            View tomato = row(screen, R.id.inventory_materials_rcv, "西红柿");
            // 西红柿 then shows 10.0 in the first count field, 3.0 in the second and the unit 箱, and
            // 10 and 3 are what get saved as count and countingUnitOrderCount.
            assertEquals("10.0 3.0 箱", ((TextView) tomato.findViewById(R.id.item_purchase_inventory_num_tv)).getText() + " "
                    + ((TextView) tomato.findViewById(R.id.item_purchase_inventory_num_tv2)).getText() + " "
                    + ((TextView) tomato.findViewById(R.id.item_countingUnit_unit)).getText());
        });
        toast("订单已修改");
        assertTrue(modify.isFinishing());
        JsonArray details = OrderScreens.order("CG0001").getAsJsonArray("details");
        // The first detail is 土豆: 20 + 1 = 21.
        assertEquals(21, details.get(0).getAsJsonObject().get("count").getAsDouble(), 0);
        assertEquals(10, details.get(1).getAsJsonObject().get("count").getAsDouble(), 0);
        assertEquals(3, details.get(1).getAsJsonObject().get("countingUnitOrderCount").getAsDouble(), 0);
        assertEquals("下午送达", field("CG0001", "orderRemark"));
    }

    @Test
    public void anOrderSubmittedMeanwhileIsNotChanged() {
        // Marking the order submitted (status "2") on the server before the submit makes the
        // server refuse it, so the count stays 20 and the remark stays "上午送达".
        modifyAndSubmit(screen -> OrderScreens.order("CG0001").addProperty("status", "2"));
        toast("订单已提交，不能修改");
        assertEquals(20, OrderScreens.order("CG0001").getAsJsonArray("details").get(0).getAsJsonObject().get("count").getAsDouble(), 0);
        assertEquals("上午送达", field("CG0001", "orderRemark"));
    }
}
