/*
 * Sorts one goods row with a typed count, then signs and dispatches the rest with one confirm,
 * checking both the counts on screen and the server records.
 */
package com.syrevel.dhbyd.sortgoods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.syrevel.dhbyd.R;
import com.syrevel.dhbyd.Screens;
import com.syrevel.dhbyd.activitis.sortgoods.SortListActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class SortListJobTest {
    @After
    public void stop() {
        StandInServer.stop();
    }

    @Test
    public void sortsOneRowThenSignsAndDispatchesTheRest() throws Exception {
        StandInServer server = SortSteps.server();
        SortListActivity sort = SortSteps.menu(SortSteps.login("hq"), "分拣", SortListActivity.class);
        RecyclerView list = sort.findViewById(R.id.order_rcv);
        SortSteps.until(() -> Screens.text(sort).contains("待分拣(3)") && list.getAdapter().getItemCount() == 3);
        // Row 0 must be the egg goods, whose record is G1.
        View egg = SortSteps.row(list, 0);
        assertTrue(SortSteps.texts(egg).contains("鸡蛋"));
        ((EditText) egg.findViewById(R.id.give_num)).setText("9");
        egg.findViewById(R.id.sure).performClick();
        // The confirmed row leaves the list.
        SortSteps.until(() -> Screens.text(sort).contains("待分拣(2)") && list.getAdapter().getItemCount() == 2);
        assertEquals("9", SortSteps.goods(server, "G1").get("supplyCount").getAsString());

        SortSteps.sign(sort);
        SortSteps.until(() -> sort.findViewById(R.id.name).getVisibility() == View.VISIBLE);
        // own takes the screen's dispatch button; after the dialog is confirmed, every remaining
        // row is sorted.
        SortSteps.own(sort, R.id.sure).performClick();
        SortSteps.until(() -> list.getAdapter().getItemCount() == 2);
        SortSteps.confirmDialog();
        // Once the dispatch lands, the screen shows 0 pending and 10 sorted.
        SortSteps.until(() -> Screens.text(sort).contains("待分拣(0)") && Screens.text(sort).contains("已分拣(10)"));
        // G2 got supplyCount 5 without a typed count.
        assertEquals("5", SortSteps.goods(server, "G2").get("supplyCount").getAsString());
        assertTrue(SortSteps.goods(server, "G3").get("sortSign").getAsString().startsWith(server.base() + "files/upload"));
        // tv_name stays visible after the dispatch.
        assertEquals(View.VISIBLE, sort.findViewById(R.id.tv_name).getVisibility());
    }
}
