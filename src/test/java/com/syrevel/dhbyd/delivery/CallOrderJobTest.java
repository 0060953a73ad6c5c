/*
 * Exercises the call-order list and its detail screen for the store user: five orders from the
 * server, three filter tabs, and the detail states that different statuses lead to. No screen
 * opens the list, so the test builds CallOrderActivity itself after logging in, and open() goes
 * from a row to its detail through the started intent.
 */
package com.syrevel.dhbyd.delivery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syrevel.dhbyd.R;
import com.syrevel.dhbyd.Screens;
import com.syrevel.dhbyd.activitis.call.CallOrderActivity;
import com.syrevel.dhbyd.activitis.call.CallOrderDetailActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/** The call-order screens: nothing in the app opens the list (its manifest entry joins it), so it is built directly. */
@RunWith(RobolectricTestRunner.class)
public class CallOrderJobTest {
    @After
    public void stop() throws Exception {
        StandInServer.stop();
    }

    /**
     * Clicks the child at this index of the RecyclerView, which is a position among the views now
     * laid out and so depends on what the list shows at that moment. Screens.next fails unless the
     * click started CallOrderDetailActivity.
     */
    private static CallOrderDetailActivity open(CallOrderActivity list, int row) {
        RecyclerView orders = list.findViewById(R.id.order_rcv);
        Rows.row(orders, "");
        orders.getChildAt(row).performClick();
        return Screens.next(list, CallOrderDetailActivity.class);
    }

    @Test
    public void theListFiltersByItsThreeTabsAndOpensEachKindOfDetail() throws Exception {
        Screens.freshServer();
        Screens.login("store", "123456");
        CallOrderActivity list = Robolectric.buildActivity(CallOrderActivity.class).setup().get();
        RecyclerView orders = list.findViewById(R.id.order_rcv);
        assertEquals(5, Rows.rows(orders));
        String rows = Rows.text(orders);
        assertTrue(rows, rows.contains("待确认") && rows.contains("审核驳回") && rows.contains("审核通过"));
        // Each pair is a tab's clickable layout and its indicator icon, and after a tab is clicked
        // only its own icon may be visible. other == tab compares array references, which works
        // because both loops walk the same array.
        int[][] tabs = {{R.id.call_order_subject_rl, R.id.call_order_subject_iv}, {R.id.call_order_complete_rl, R.id.call_order_complete_iv},
                {R.id.call_order_wait_review_rl, R.id.call_order_wait_review_iv}};
        for (int[] tab : tabs) {
            list.findViewById(tab[0]).performClick();
            Rows.settle();
            for (int[] other : tabs) {
                assertEquals(other == tab ? View.VISIBLE : View.GONE, list.findViewById(other[1]).getVisibility());
            }
        }

        CallOrderDetailActivity waiting = open(list, 0);
        assertEquals("待确认", ((TextView) waiting.findViewById(R.id.detail_order_status_tv)).getText().toString());
        // Confirm and reject are both pressed on the same waiting order, and each is checked only
        // by its toast. The screen is settled between the two presses.
        waiting.findViewById(R.id.order_review_confirm_btn).performClick();
        assertEquals("已确认", ShadowToast.getTextOfLatestToast());
        Rows.settle();
        waiting.findViewById(R.id.order_review_subject_btn).performClick();
        assertEquals("已驳回", ShadowToast.getTextOfLatestToast());
        // The list and the detail use different wording: rows show 审核通过 and 审核驳回, while the detail
        // shows 已通过 and 被驳回. An approved order hides the bottom action bar, and a rejected one
        // shows the remark card.
        CallOrderDetailActivity passed = open(list, 2);
        assertEquals("已通过", ((TextView) passed.findViewById(R.id.detail_order_status_tv)).getText().toString());
        assertEquals(View.GONE, passed.findViewById(R.id.detail_order_bottom_layout).getVisibility());
        CallOrderDetailActivity rejected = open(list, 3);
        assertEquals("被驳回", ((TextView) rejected.findViewById(R.id.detail_order_status_tv)).getText().toString());
        assertEquals(View.VISIBLE, rejected.findViewById(R.id.detail_order_subject_remark_card).getVisibility());
    }
}
