/*
 * Checks the order list screen under Robolectric for the store and head-office users. One test
 * cancels, withdraws and pays orders from their status tabs. Another checks paging and refresh.
 * The third covers paying by WeChat and a server refusal. Actions go through OrderScreens helpers:
 * a row found by its text, a button clicked by id and label, a confirm dialog and a toast, with
 * results read back from the server by order code. Each test starts from OrderScreens.fresh(), and
 * stop() ends the server afterwards.
 */
package com.syrevel.dhbyd.order;

import static com.syrevel.dhbyd.order.OrderScreens.click;
import static com.syrevel.dhbyd.order.OrderScreens.field;
import static com.syrevel.dhbyd.order.OrderScreens.fromHome;
import static com.syrevel.dhbyd.order.OrderScreens.row;
import static com.syrevel.dhbyd.order.OrderScreens.tab;
import static com.syrevel.dhbyd.order.OrderScreens.toast;
import static com.syrevel.dhbyd.order.OrderScreens.until;
import static com.syrevel.dhbyd.order.OrderScreens.yes;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.syrevel.dhbyd.R;
import com.syrevel.dhbyd.Screens;
import com.syrevel.dhbyd.activitis.main.MainActivity;
import com.syrevel.dhbyd.activitis.order.OrderListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class OrderListJobTest {
    @Before
    public void start() throws Exception {
        OrderScreens.fresh();
    }

    @After
    public void stop() {
        StandInServer.stop();
    }

    @Test
    public void storeCancelsWithdrawsAndPaysOrdersByStatusTab() {
        MainActivity main = Screens.login("store", "123456");
        OrderListActivity list = fromHome(main, R.id.fm_home_order_status_rcv, "待提交", OrderListActivity.class);
        click(row(list, R.id.order_rcv, "CG0001"), R.id.item_btn3, "取消订单");
        yes("确定取消订单？");
        toast("订单已取消");
        // CG0001 was the only draft, so the "待提交" tab shows its empty view once the list reloads.
        until(() -> list.findViewById(R.id.empty_data_tv).getVisibility() == View.VISIBLE);
        assertEquals("5", field("CG0001", "status"));

        tab(list, "待审核");
        click(row(list, R.id.order_rcv, "CG0002"), R.id.item_order_review_tv, "撤回申请");
        yes("确定取消审核？");
        toast("已取消审核");
        // The withdrawn CG0002 goes back to status "1" and leaves the "待审核" tab empty.
        until(() -> list.findViewById(R.id.empty_data_tv).getVisibility() == View.VISIBLE);
        assertEquals("1", field("CG0002", "status"));

        tab(list, "待收货");
        click(row(list, R.id.order_rcv, "CG0004"), R.id.item_order_review_tv, "去支付");
        OrderScreens.payWith(R.id.alipay);
        until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals("2", field("CG0004", "payStatus"));
        Intent pay = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Alipay starts an activity for the server base plus "wsyh?payNo=ZF100004" and sets
        // payStatus to "2".
        assertEquals(OrderScreens.server.base() + "wsyh?payNo=ZF100004", pay.getDataString());

        list.onRefresh();
        // After the refresh, the CG0004 row is found by its new "取消支付" label. Here the success
        // toast reads "订单已取消支付", not the detail screen's "已取消支付".
        click(row(list, R.id.order_rcv, "取消支付"), R.id.item_order_review_tv, "取消支付");
        yes("确定取消支付？");
        toast("订单已取消支付");
        row(list, R.id.order_rcv, "去支付");
        assertEquals("1", field("CG0004", "payStatus"));
    }

    @Test
    public void reachingTheEndLoadsTheNextPageAndRefreshStartsOver() {
        // The head-office "more" link opens the list of all orders.
        MainActivity main = Screens.login("hq", "123456");
        main.findViewById(R.id.fm_home_order_more_tv).performClick();
        OrderListActivity list = Screens.next(main, OrderListActivity.class);
        RecyclerView orders = list.findViewById(R.id.order_rcv);
        row(list, R.id.order_rcv, "CG0012");
        // The first page holds 10 orders, ending with CG0012 among them; the fling reaches the end
        // and loads the remaining two, including CG0001.
        assertEquals(10, orders.getAdapter().getItemCount());
        orders.fling(0, 8000);
        until(() -> orders.getAdapter().getItemCount() == 12);
        row(list, R.id.order_rcv, "CG0001");
        // Two refreshes in a row, then a 500 ms wait for both to settle, must leave just the 10
        // first-page rows: a refresh replaces the list rather than adding to it.
        list.onRefresh();
        list.onRefresh();
        long both = System.currentTimeMillis() + 500;
        until(() -> System.currentTimeMillis() > both);
        until(() -> orders.getAdapter().getItemCount() == 10);
    }

    @Test
    public void weChatGoesToTheMiniProgramAndARefusedActionShowsTheServersMessage() {
        OrderListActivity list = fromHome(Screens.login("store", "123456"), R.id.fm_home_order_status_rcv, "待收货", OrderListActivity.class);
        click(row(list, R.id.order_rcv, "CG0004"), R.id.item_order_review_tv, "去支付");
        // Choosing WeChat changes nothing here: payStatus stays "1" and no activity is started, as
        // checked below.
        OrderScreens.payWith(R.id.wechat);
        tab(list, "待审核");
        // The row is taken while CG0002 still shows "撤回申请", before its status is changed on the
        // server.
        View withdraw = row(list, R.id.order_rcv, "CG0002");
        assertEquals("1", field("CG0004", "payStatus"));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // The server now holds CG0002 at status "3", so the withdraw is refused with the server's
        // "订单不在审核中" and the status stays "3".
        OrderScreens.order("CG0002").addProperty("status", "3");
        click(withdraw, R.id.item_order_review_tv, "撤回申请");
        yes("确定取消审核？");
        toast("订单不在审核中");
        assertEquals("3", field("CG0002", "status"));
    }
}
