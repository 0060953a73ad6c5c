/*
 * Changes orders on the server behind the app's back, or logs in with a narrower user. It then
 * checks that the app shows the server's refusal as a toast and that the order keeps its status.
 * The first test covers a batch step and a single step on orders whose status moved on. The second
 * covers the driver, who sees two orders and one customer and is refused order 3's detail.
 */
package com.syrevel.dhbyd.delivery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.syrevel.dhbyd.R;
import com.syrevel.dhbyd.Screens;
import com.syrevel.dhbyd.activitis.main.MainActivity;
import com.syrevel.dhbyd.activitis.order.DeliveryOrderActivity;
import com.syrevel.dhbyd.activitis.order.DeliveryOrderDetailActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/** What the server refuses, and what the app then shows: a step on an order whose status moved on, orders outside the user's scope. */
@RunWith(RobolectricTestRunner.class)
public class DeliveryOrderRulesTest {
    @After
    public void stop() throws Exception {
        StandInServer.stop();
    }

    @Test
    public void aStepOnAnOrderThatMovedOnShowsTheServersMessageAndChangesNothing() throws Exception {
        StandInServer server = Screens.freshServer();
        Screens.login("hq", "123456");
        DeliveryOrderActivity list = Rows.list("待配送");
        RecyclerView orders = list.findViewById(R.id.order_rcv);
        Rows.until(() -> Rows.rows(orders) == 2);
        // Order 3 is changed after the list has loaded, so its row still offers shipping while the
        // server no longer accepts it.
        Rows.order(server, 3).addProperty("status", "28");
        list.findViewById(R.id.batch_tv).performClick();
        list.findViewById(R.id.item_select_all).performClick();
        list.findViewById(R.id.item_order_confirm).performClick();
        Rows.until(() -> ShadowToast.showedToast("配送单PS0003状态已变更，请刷新后重试"));
        // Order 2 was selected too, yet it keeps its status, so the refusal of one order stops the
        // whole batch.
        assertEquals("22", Rows.status(server, 2));

        ((TabLayout) list.findViewById(R.id.filter_panel)).getTabAt(1).select();
        Rows.until(() -> Rows.row(orders, "PS0001") != null);
        // The same check for a single row: PS0001 is set to "22" on the server after it appears
        // under the second tab, and then its review button is pressed.
        Rows.order(server, 1).addProperty("status", "22");
        Rows.in(orders, "PS0001", R.id.item_order_review_tv).performClick();
        Rows.until(() -> ShadowToast.showedToast("配送单PS0001状态已变更，请刷新后重试"));
        assertEquals("22", Rows.status(server, 1));
    }

    @Test
    public void theDriverSeesOnlyTheOrdersHeDelivers() throws Exception {
        Screens.freshServer();
        MainActivity main = Screens.login("driver", "123456");
        RecyclerView tiles = main.findViewById(R.id.fm_home_delivery_order_status_rcv);
        Rows.until(() -> Rows.row(tiles, "待配送") != null);
        // Only the digit 1 is checked on the tile, while the list opened next shows two orders,
        // PS0001 and PS0002.
        assertTrue(Rows.text(Rows.row(tiles, "待配送")).contains("1"));
        main.findViewById(R.id.fm_home_delivery_order_more_tv).performClick();
        DeliveryOrderActivity list = Screens.next(main, DeliveryOrderActivity.class);
        RecyclerView orders = list.findViewById(R.id.order_rcv);
        Rows.until(() -> Rows.rows(orders) == 2);
        assertTrue(Rows.text(orders).contains("PS0001") && Rows.text(orders).contains("PS0002"));
        list.findViewById(R.id.customers_name_tv).performClick();
        // The customer filter's popup holds a single customer for the driver.
        RecyclerView customers = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.dialog_list_rcv);
        assertEquals(1, Rows.rows(customers));
        assertTrue(Rows.text(customers).contains("一号门店"));

        // Opening order 3 by id skips the list, and the server answers that the order does not
        // exist for this user.
        Intent other = new Intent(RuntimeEnvironment.getApplication(), DeliveryOrderDetailActivity.class).putExtra("orderId", 3);
        Robolectric.buildActivity(DeliveryOrderDetailActivity.class, other).setup();
        Rows.until(() -> ShadowToast.showedToast("配送单不存在"));
    }
}
