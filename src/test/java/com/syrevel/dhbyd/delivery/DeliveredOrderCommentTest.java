/*
 * Follows one order from the home tile through its comment form and back. Order 1's status is
 * changed on the server so that the 已送达 tile lists it, and the row's review button opens the form.
 * The submit is checked against the server's stored comment. Then the same button, now labelled
 * 查看评价, opens the comment's detail.
 */
package com.syrevel.dhbyd.delivery;

import static org.junit.Assert.assertEquals;

import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.syrevel.dhbyd.R;
import com.syrevel.dhbyd.Screens;
import com.syrevel.dhbyd.activitis.main.MainActivity;
import com.syrevel.dhbyd.activitis.order.DeliveryOrderActivity;
import com.syrevel.dhbyd.activitis.order.OrderCommentActivity;
import com.syrevel.dhbyd.activitis.order.OrderCommentDetailActivity;
import com.syrevel.dhbyd.widget.FlowTagLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/** A delivered order's row offers its comment form, and once commented, the comment. */
@RunWith(RobolectricTestRunner.class)
public class DeliveredOrderCommentTest {
    @After
    public void stop() {
        StandInServer.stop();
    }

    @Test
    public void deliveredOrderIsCommentedFromItsRowAndThenShowsItsComment() throws Exception {
        StandInServer server = Screens.freshServer();
        Rows.order(server, 1).addProperty("status", "28");
        MainActivity main = Screens.login("hq", "123456");
        RecyclerView tiles = main.findViewById(R.id.fm_home_delivery_order_status_rcv);
        Rows.until(() -> Rows.row(tiles, "已送达") != null);
        Rows.row(tiles, "已送达").performClick();
        DeliveryOrderActivity list = Screens.next(main, DeliveryOrderActivity.class);
        RecyclerView orders = list.findViewById(R.id.order_rcv);
        Rows.until(() -> Rows.row(orders, "PS0001") != null);
        Rows.in(orders, "PS0001", R.id.item_order_review_tv).performClick();
        OrderCommentActivity form = Screens.next(list, OrderCommentActivity.class);
        FlowTagLayout labels = form.findViewById(R.id.order_comment_reason_tag_layout);
        // The comment labels come from the server, so the test waits until at least one is in the
        // layout before tapping the first.
        Rows.until(() -> labels.getChildCount() > 0);
        form.findViewById(R.id.order_comment_star_5).performClick();
        labels.getChildAt(0).performClick();
        form.findViewById(R.id.order_comment_submit_btn).performClick();
        Rows.until(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));
        // Proves the submit reached the server: the first stored orderComment entry carries the
        // five stars chosen above.
        assertEquals(5, server.list("orderComment").get(0).getAsJsonObject().get("star").getAsInt());

        // The list is fetched again, and the test waits for the 查看评价 label before tapping the same
        // review button, which now opens OrderCommentDetailActivity.
        DeliveryOrderActivity again = Rows.list("已送达");
        RecyclerView rows = again.findViewById(R.id.order_rcv);
        Rows.until(() -> Rows.row(rows, "查看评价") != null);
        Rows.in(rows, "PS0001", R.id.item_order_review_tv).performClick();
        OrderCommentDetailActivity detail = Screens.next(again, OrderCommentDetailActivity.class);
        // The detail shows the stored star count by checking the fifth star.
        Rows.until(() -> ((RadioButton) detail.findViewById(R.id.order_comment_star_5)).isChecked());
    }
}
