package com.syrevel.dhbyd.order;

import static com.syrevel.dhbyd.order.OrderScreens.click;
import static com.syrevel.dhbyd.order.OrderScreens.field;
import static com.syrevel.dhbyd.order.OrderScreens.fromHome;
import static com.syrevel.dhbyd.order.OrderScreens.row;
import static com.syrevel.dhbyd.order.OrderScreens.shows;
import static com.syrevel.dhbyd.order.OrderScreens.toast;
import static com.syrevel.dhbyd.order.OrderScreens.until;
import static com.syrevel.dhbyd.order.OrderScreens.yes;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.syrevel.dhbyd.R;
import com.syrevel.dhbyd.Screens;
import com.syrevel.dhbyd.activitis.order.OrderListActivity;
import com.syrevel.dhbyd.activitis.order.OrderReviewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class OrderReviewJobTest {
    @Before
    public void start() throws Exception {
        // This must run before any field call, because field reads the orders from the server
        // created here.
        OrderScreens.fresh();
    }

    @After
    public void stop() {
        StandInServer.stop();
    }

    /** Logs the user in, opens the home tile's order list and taps the order's button that opens the review. */
    private static OrderReviewActivity review(String user, String tile, String code, String button) {
        // Both accounts use the same password. The list id is the home screen's order status list,
        // and the tile is matched by the text its row shows.
        OrderListActivity list = fromHome(Screens.login(user, "123456"), R.id.fm_home_order_status_rcv, tile, OrderListActivity.class);
        // click throws an AssertionError carrying the row's text if the button is hidden or
        // carries another label, so a wrong order state fails here instead of tapping some other
        // action.
        click(row(list, R.id.order_rcv, code), R.id.item_order_review_tv, button);
        return Screens.next(list, OrderReviewActivity.class);
    }

    @Test
    public void headquartersApprovesAStoresOrder() {
        OrderReviewActivity review = review("hq", "待审核", "CG0003", "审核");
        shows(review, R.id.order_review_total_price_tv, "¥ 240.0");
        // text joins every visible TextView in the row with newlines, so contains checks both
        // labels anywhere in the row.
        String rice = OrderScreens.text(row(review, R.id.order_review_materials_rcv, "大米"));
        assertTrue(rice, rice.contains("订货数量：2.0") && rice.contains("订货金额：240.00元"));
        review.findViewById(R.id.order_review_confirm_btn).performClick();
        yes("确定订单通过审核？");
        toast("订单已审核");
        // This is asserted right after the toast wait with no wait of its own, so the finish must
        // already be requested when the toast shows.
        assertTrue(review.isFinishing());
        assertEquals("3", field("CG0003", "status"));
        assertEquals("1", field("CG0003", "payStatus"));
    }

    @Test
    public void rejectingOrCancellingFromTheReviewEndsTheOrder() {
        OrderReviewActivity review = review("hq", "待审核", "CG0003", "审核");
        shows(review, R.id.order_review_total_price_tv, "¥ 240.0");
        review.findViewById(R.id.order_review_subject_btn).performClick();
        yes("确定驳回订单？");
        toast("订单已驳回");
        assertEquals("6", field("CG0003", "status"));

        // The second half logs in again as the store account and works on a different order.
        OrderReviewActivity store = review("store", "待提交", "CG0001", "提交");
        shows(store, R.id.order_review_total_price_tv, "¥ 90.0");
        store.findViewById(R.id.order_review_cancel_btn).performClick();
        yes("确定取消订单？");
        // No toast is checked here, so until polls isFinishing while moving the main looper clock
        // 50 ms per poll, which also lets delayed posts run.
        until(store::isFinishing);
        assertEquals("5", field("CG0001", "status"));
    }
}
