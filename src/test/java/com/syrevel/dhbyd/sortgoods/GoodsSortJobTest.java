/*
 * Packs goods into a turnover box. The sort list screen scans box ZZX001 through the title-bar
 * scanner, and the box screen then takes goods codes. Each goods screen sets counts, splits rows
 * with unpacking and confirms them into the box. After each goods screen finishes, the box screen
 * is restarted by hand so it reloads its contents. Started intents are drained so that later waits
 * see only new screens.
 */
package com.syrevel.dhbyd.sortgoods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.syrevel.dhbyd.R;
import com.syrevel.dhbyd.Screens;
import com.syrevel.dhbyd.activitis.sortgoods.GoodsSortActivity;
import com.syrevel.dhbyd.activitis.sortgoods.SortListActivity;
import com.syrevel.dhbyd.activitis.sortgoods.TurnoverBoxActivity;
import com.syrevel.dhbyd.utils.SharedPrefsUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class GoodsSortJobTest {
    @After
    public void stop() {
        StandInServer.stop();
    }

    @Test
    public void scansABoxThenPacksScannedGoodsIntoIt() throws Exception {
        StandInServer server = SortSteps.server();
        SortListActivity sort = SortSteps.menu(SortSteps.login("hq"), "分拣", SortListActivity.class);
        // Waits for the list view and for three pending goods.
        SortSteps.until(() -> sort.findViewById(R.id.order_rcv) != null && Screens.text(sort).contains("待分拣(3)"));
        SortSteps.scan(sort, "ZZX001");
        SortSteps.until(() -> SortSteps.started(sort) != null);
        TurnoverBoxActivity box = SortSteps.next(sort, TurnoverBoxActivity.class);
        // The screen text serves as the failure message; the box starts empty and shows its
        // delivery point.
        assertTrue(Screens.text(box), Screens.text(box).contains("本箱货物（0）") && Screens.text(box).contains("东华一店"));

        SortSteps.broadcast("HP001");
        SortSteps.until(() -> SortSteps.started(box) != null);
        GoodsSortActivity goods = SortSteps.next(box, GoodsSortActivity.class);
        assertTrue(Screens.text(goods).contains("鸡蛋"));
        RecyclerView sorted = goods.findViewById(R.id.order_rcv);
        ((TextView) SortSteps.row(sorted, 0).findViewById(R.id.give_num)).setText("6");
        // unpacking adds a second row, which delete then removes, leaving the single row with its
        // count of 6.
        SortSteps.own(goods, R.id.unpacking).performClick();
        SortSteps.row(sorted, 1).findViewById(R.id.delete).performClick();
        assertEquals(1, sorted.getAdapter().getItemCount());
        assertEquals("6", ((TextView) SortSteps.row(sorted, 0).findViewById(R.id.give_num)).getText().toString());
        SortSteps.own(goods, R.id.sure).performClick();
        SortSteps.until(goods::isFinishing);
        // Confirming packs G1 into box B1 with sortStatus "1" and supplyCount "6".
        assertEquals("B1", SortSteps.goods(server, "G1").get("turnoverBoxId").getAsString());
        assertEquals("1", SortSteps.goods(server, "G1").get("sortStatus").getAsString());
        assertEquals("6", SortSteps.goods(server, "G1").get("supplyCount").getAsString());

        // Restarting makes the box screen reload, so it shows the goods just packed.
        InstrumentationRegistry.getInstrumentation().callActivityOnRestart(box);
        RecyclerView rows = box.findViewById(R.id.order_rcv);
        SortSteps.until(() -> Screens.text(box).contains("本箱货物（1）") && rows.getAdapter().getItemCount() == 1);
        assertTrue(SortSteps.texts(SortSteps.row(rows, 0)).contains("鸡蛋"));

        // 拆分: the scanned goods packed as two rows with their own counts. Screens the broadcast and the confirm
        // started before are passed over first (every resumed screen here took the broadcast).
        while (SortSteps.started(box) != null) {
            // Each call takes one started intent off the queue, until none is left.
            org.robolectric.Shadows.shadowOf(box).getNextStartedActivity();
        }
        // Scanned with the title-bar button, so this code arrives only through this screen's
        // result.
        SortSteps.scan(box, "HP002");
        SortSteps.until(() -> SortSteps.started(box) != null);
        GoodsSortActivity split = SortSteps.next(box, GoodsSortActivity.class);
        RecyclerView parts = split.findViewById(R.id.order_rcv);
        ((TextView) SortSteps.row(parts, 0).findViewById(R.id.give_num)).setText("3");
        SortSteps.own(split, R.id.unpacking).performClick();
        SortSteps.until(() -> parts.getAdapter().getItemCount() == 2);
        // With 3 in the first row, the new row made by splitting shows 2.
        assertEquals("2", ((TextView) SortSteps.row(parts, 1).findViewById(R.id.give_num)).getText().toString());
        SortSteps.own(split, R.id.sure).performClick();
        SortSteps.until(split::isFinishing);
        InstrumentationRegistry.getInstrumentation().callActivityOnRestart(box);
        SortSteps.until(() -> Screens.text(box).contains("本箱货物（3）") && rows.getAdapter().getItemCount() == 3);
        // The box now holds the first goods plus the two split rows of 3 and 2 boxes.
        assertTrue(SortSteps.texts(SortSteps.row(rows, 1)).contains("3箱") && SortSteps.texts(SortSteps.row(rows, 2)).contains("2箱"));
        SortSteps.own(box, R.id.sure).performClick();
        SortSteps.until(box::isFinishing);
        // The default "x" tells a missing key apart from the cleared empty value.
        assertEquals("", SharedPrefsUtil.getValue(box, "boxID", "x"));
        // Finishing the box returns to the sort list screen.
        assertEquals(SortListActivity.class.getName(), org.robolectric.Shadows.shadowOf(box).getNextStartedActivity().getComponent().getClassName());
    }
}
