package com.syrevel.dhbyd.order;

import static com.syrevel.dhbyd.order.OrderScreens.click;
import static com.syrevel.dhbyd.order.OrderScreens.field;
import static com.syrevel.dhbyd.order.OrderScreens.fromHome;
import static com.syrevel.dhbyd.order.OrderScreens.row;
import static com.syrevel.dhbyd.order.OrderScreens.shows;
import static com.syrevel.dhbyd.order.OrderScreens.tab;
import static com.syrevel.dhbyd.order.OrderScreens.toast;
import static com.syrevel.dhbyd.order.OrderScreens.until;
import static com.syrevel.dhbyd.order.OrderScreens.yes;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.syrevel.dhbyd.R;
import com.syrevel.dhbyd.Screens;
import com.syrevel.dhbyd.activitis.order.OrderDetailActivity;
import com.syrevel.dhbyd.activitis.order.PayListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class PayListJobTest {
    @Before
    public void start() throws Exception {
        OrderScreens.fresh();
    }

    @After
    public void stop() {
        StandInServer.stop();
    }

    /**
     * Logs in as store and taps the home menu tile whose row shows 付款查询.
     */
    private static PayListActivity payments() {
        return fromHome(Screens.login("store", "123456"), R.id.fm_home_menu_rcv, "付款查询", PayListActivity.class);
    }

    @Test
    public void storePaysAnOrderAndCancelsThePayment() {
        PayListActivity list = payments();
        View row = row(list, R.id.order_rcv, "CG0004");
        // trim drops the newline that text adds after each TextView.
        assertEquals("待支付", OrderScreens.text(row.findViewById(R.id.item_order_status_tv)).trim());
        click(row, R.id.item_order_review_tv, "去支付");
        // payWith takes the application's latest popup window, taps the chosen option and then the
        // confirm view.
        OrderScreens.payWith(R.id.alipay);
        // Waiting on the server's payStatus first makes sure the payment request has finished
        // before the started activity is read.
        until(() -> field("CG0004", "payStatus").equals("2"));
        // peekNextStartedActivity leaves the intent in place. getNextStartedActivity on the next
        // line consumes it and compares its data with the server base plus the wsyh path and the
        // payNo.
        until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals(OrderScreens.server.base() + "wsyh?payNo=ZF100004", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());

        // The row is looked up again after switching tabs, because the list reloads and the button
        // now reads 取消支付.
        tab(list, "支付中");
        click(row(list, R.id.order_rcv, "CG0004"), R.id.item_order_review_tv, "取消支付");
        yes("确定取消支付？");
        toast("订单已取消支付");
        // The empty view turning visible shows that the cancelled order left the tab. Its
        // payStatus goes back to 1.
        until(() -> list.findViewById(R.id.empty_data_tv).getVisibility() == View.VISIBLE);
        assertEquals("1", field("CG0004", "payStatus"));
    }

    @Test
    public void aPaymentOpensItsPaymentDetail() {
        PayListActivity list = payments();
        tab(list, "待支付");
        row(list, R.id.order_rcv, "CG0004").performClick();
        OrderDetailActivity detail = Screens.next(list, OrderDetailActivity.class);
        // The list passes orderType "1" to the detail screen as a string extra.
        assertEquals("1", detail.getIntent().getStringExtra("orderType"));
        shows(detail, R.id.detail_order_status_tv, "待支付");
        // The detail shows the price with two decimals, unlike the one-decimal total on the review
        // screen.
        shows(detail, R.id.detail_order_price_tv, "¥ 298.00");
        shows(detail, R.id.detail_order_review_tv, "去支付");
        row(detail, R.id.detail_order_materials_rcv, "花生油");
    }
}
