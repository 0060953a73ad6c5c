/*
 * Has the hq user batch-ship the two orders waiting under the 待配送 home tile. It then checks that
 * the server moved both to status "23" and that the list emptied, and how the two orders look
 * under the fourth tab afterwards.
 */
package com.syrevel.dhbyd.delivery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syrevel.dhbyd.R;
import com.syrevel.dhbyd.Screens;
import com.syrevel.dhbyd.activitis.main.MainActivity;
import com.syrevel.dhbyd.activitis.order.DeliveryOrderActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class DeliveryOrderJobTest {
    @After
    public void stop() throws Exception {
        StandInServer.stop();
    }

    @Test
    public void hqBatchDeliversTheWaitingOrdersFromTheHomeTile() throws Exception {
        StandInServer server = Screens.freshServer();
        MainActivity main = Screens.login("hq", "123456");
        RecyclerView tiles = main.findViewById(R.id.fm_home_delivery_order_status_rcv);
        Rows.until(() -> Rows.row(tiles, "待配送") != null);
        Rows.row(tiles, "待配送").performClick();
        DeliveryOrderActivity list = Screens.next(main, DeliveryOrderActivity.class);
        RecyclerView orders = list.findViewById(R.id.order_rcv);
        Rows.until(() -> Rows.rows(orders) == 2);
        // The tile's text only has to contain the digit 2, so a count such as 12 would also pass.
        assertTrue(Rows.text(tiles), Rows.text(Rows.row(tiles, "待配送")).contains("2"));

        // Batch mode with select-all marks both rows, and the counter and the batch button's label
        // are checked before confirming.
        list.findViewById(R.id.batch_tv).performClick();
        list.findViewById(R.id.item_select_all).performClick();
        assertEquals("已选2条", ((TextView) list.findViewById(R.id.select_count)).getText().toString());
        TextView confirm = list.findViewById(R.id.item_order_confirm);
        assertEquals("批量发货", confirm.getText().toString());
        confirm.performClick();
        // Waits for both effects, order 3's status on the server and an empty list; order 2's
        // status is then checked directly.
        Rows.until(() -> "23".equals(Rows.status(server, 3)) && Rows.rows(orders) == 0);
        assertEquals("23", Rows.status(server, 2));
        Rows.until(() -> list.findViewById(R.id.empty_data_tv).getVisibility() == View.VISIBLE);

        TabLayout tabs = list.findViewById(R.id.filter_panel);
        tabs.getTabAt(3).select();
        Rows.until(() -> Rows.rows(orders) == 2);
        assertTrue(Rows.text(Rows.row(orders, "PS0003")).contains("确认到货"));
        assertTrue(Rows.text(Rows.row(orders, "PS0002")).contains("确认送达"));
        String shipped = Rows.text(Rows.row(orders, "PS0002"));
        // A shipped row shows its shipping amount, with a line break before the price, and no
        // received amount yet.
        assertTrue(shipped, shipped.contains("发货金额\n¥ 400.00") && !shipped.contains("收货金额"));
    }
}
