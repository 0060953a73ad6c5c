/*
 * Checks the store's order detail screen under Robolectric. open() logs in as "store", follows a
 * home status tile to the order list, taps the order's row and builds the detail screen from the
 * intent the list started. One test reads the shown order and then creates and cancels its
 * payment. The other withdraws a pending order and then cancels it, checking that the screen
 * reloads its status and actions. Each test starts from OrderScreens.fresh(), and stop() ends the
 * server afterwards.
 */
package com.syrevel.dhbyd.order;

import static com.syrevel.dhbyd.order.OrderScreens.field;
import static com.syrevel.dhbyd.order.OrderScreens.fromHome;
import static com.syrevel.dhbyd.order.OrderScreens.row;
import static com.syrevel.dhbyd.order.OrderScreens.shows;
import static com.syrevel.dhbyd.order.OrderScreens.toast;
import static com.syrevel.dhbyd.order.OrderScreens.until;
import static com.syrevel.dhbyd.order.OrderScreens.yes;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.syrevel.dhbyd.R;
import com.syrevel.dhbyd.Screens;
import com.syrevel.dhbyd.activitis.order.OrderDetailActivity;
import com.syrevel.dhbyd.activitis.order.OrderListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class OrderDetailJobTest {
    @Before
    public void start() throws Exception {
        OrderScreens.fresh();
    }

    @After
    public void stop() {
        StandInServer.stop();
    }

    /** Logs the store in, opens the home tile's order list and taps the order's row. */
    private static ActivityController<OrderDetailActivity> open(String tile, String code) {
        OrderListActivity list = fromHome(Screens.login("store", "123456"), R.id.fm_home_order_status_rcv, tile, OrderListActivity.class);
        row(list, R.id.order_rcv, code).performClick();
        // Robolectric only records the intent the list started, so the detail screen is built and
        // set up from that intent.
        ActivityController<OrderDetailActivity> detail = Robolectric.buildActivity(OrderDetailActivity.class, shadowOf(list).getNextStartedActivity()).setup();
        // Reading the order number back confirms the screen loaded the tapped order before any
        // test step runs.
        shows(detail.get(), R.id.detail_order_no_tv, code);
        return detail;
    }

    @Test
    public void detailShowsTheOrderAndCreatesAndCancelsItsPayment() {
        ActivityController<OrderDetailActivity> controller = open("待收货", "CG0004");
        OrderDetailActivity detail = controller.get();
        assertEquals("待收货", OrderScreens.text(detail.findViewById(R.id.detail_order_status_tv)).trim());
        assertEquals("¥ 298.00", OrderScreens.text(detail.findViewById(R.id.detail_order_price_tv)).trim());
        assertTrue(OrderScreens.text(detail.findViewById(R.id.detail_order_supplier_tv)).contains("金穗粮油"));
        String oil = OrderScreens.text(row(detail, R.id.detail_order_materials_rcv, "花生油"));
        // Both ¥ 89.00 and ¥ 178.00 must appear within the 花生油 row of CG0004, whose order total
        // shows as ¥ 298.00.
        assertTrue(oil, oil.contains("¥ 89.00") && oil.contains("¥ 178.00"));
        row(detail, R.id.detail_order_materials_rcv, "大米");

        shows(detail, R.id.detail_order_review_tv, "去支付").performClick();
        OrderScreens.payWith(R.id.alipay);
        // Paying with alipay sets CG0004's payStatus to "2" on the server.
        until(() -> field("CG0004", "payStatus").equals("2"));
        until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        // The payment itself opens an activity whose data is the server base plus
        // "wsyh?payNo=ZF100004".
        assertEquals(OrderScreens.server.base() + "wsyh?payNo=ZF100004", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());

        // Pausing and resuming the screen is followed by the action button reading "取消支付", the
        // state after coming back from payment.
        controller.pause().resume();
        shows(detail, R.id.detail_order_review_tv, "取消支付").performClick();
        yes("确定取消支付？");
        toast("已取消支付");
        shows(detail, R.id.detail_order_review_tv, "去支付");
        // Cancelling the payment puts payStatus back to "1" and the button back to "去支付".
        assertEquals("1", field("CG0004", "payStatus"));
    }

    @Test
    public void cancellingOrWithdrawingReloadsTheOrderWithItsNewStatusAndActions() {
        OrderDetailActivity detail = open("待审核", "CG0002").get();
        shows(detail, R.id.detail_order_review_tv, "撤回申请").performClick();
        yes("确定取消审核？");
        toast("已取消审核");
        // Withdrawing reloads the order as "待提交", status "1", which offers "取消订单" on the third
        // button.
        shows(detail, R.id.detail_order_status_tv, "待提交");
        assertEquals("1", field("CG0002", "status"));

        shows(detail, R.id.detail_order_tv3, "取消订单").performClick();
        yes("确定取消订单？");
        toast("订单已取消");
        shows(detail, R.id.detail_order_status_tv, "已取消");
        // A cancelled order (status "5") hides the whole bottom action bar; the check polls
        // because the reload is asynchronous.
        until(() -> detail.findViewById(R.id.detail_order_bottom_layout).getVisibility() == View.GONE);
        assertEquals("5", field("CG0002", "status"));
    }
}
