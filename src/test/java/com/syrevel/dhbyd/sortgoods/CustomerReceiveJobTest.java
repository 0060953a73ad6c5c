/*
 * Runs the store's receiving flow the same way as the cross-warehouse check. The store user logs
 * in, opens the receiving screen from the menu and scans box ZZX003 by broadcast. One box row is
 * received with a count and a remark, and the other with a photo. G8 is then received on its own
 * screen, and the store signs for the last open goods. The screens' imgId and imgPath fields are
 * read by reflection to tie each photo to the row that sent it.
 */
package com.syrevel.dhbyd.sortgoods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.google.gson.JsonObject;
import com.syrevel.dhbyd.R;
import com.syrevel.dhbyd.Screens;
import com.syrevel.dhbyd.activitis.sortgoods.CustomerBoxActivity;
import com.syrevel.dhbyd.activitis.sortgoods.CustomerGoodsSortActivity;
import com.syrevel.dhbyd.activitis.sortgoods.CustomerReceiveActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class CustomerReceiveJobTest {
    @After
    public void stop() {
        StandInServer.stop();
    }

    @Test
    public void storeReceivesABoxOneGoodsAndSignsForTheRest() throws Exception {
        StandInServer server = SortSteps.server();
        CustomerReceiveActivity receive = SortSteps.menu(SortSteps.login("store"), "客户入库验收", CustomerReceiveActivity.class);
        // Waits for four pending and none received before scanning.
        SortSteps.until(() -> Screens.text(receive).contains("待收货(4)") && Screens.text(receive).contains("已收货(0)"));

        SortSteps.broadcast("ZZX003");
        SortSteps.until(() -> SortSteps.started(receive) != null);
        CustomerBoxActivity box = SortSteps.next(receive, CustomerBoxActivity.class);
        RecyclerView rows = box.findViewById(R.id.order_rcv);
        assertTrue(Screens.text(box).contains("本箱货物（2）"));
        // Row 1 gets a photo first, before row 0 is handled.
        SortSteps.row(rows, 1).findViewById(R.id.item_image).performClick();
        SortSteps.photo(box);
        SortSteps.until(() -> SortSteps.uploaded(box));
        SortSteps.row(rows, 1).findViewById(R.id.item_grida_bt).performClick();
        // After row 1's item_grida_bt press, the screen's imgId field is empty.
        assertEquals("", SortSteps.field(box, "imgId"));
        View pork = SortSteps.row(rows, 0);
        ((EditText) pork.findViewById(R.id.get_num)).setText("2");
        ((EditText) pork.findViewById(R.id.remark_et)).setText("少1斤");
        pork.findViewById(R.id.sure).performClick();
        // A confirmed row hides its sure button, which shows that the row's request is done.
        SortSteps.until(() -> SortSteps.row(rows, 0).findViewById(R.id.sure).getVisibility() == View.GONE);
        assertEquals("2", SortSteps.goods(server, "G6").get("customerReceiveCount").getAsString());
        // Row 0 was confirmed without a photo of its own, so the photo taken for row 1 is not
        // attached to G6.
        assertEquals("", SortSteps.goods(server, "G6").get("customerReceiveImg1").getAsString());
        // imgPath already holds an http address, so uploaded would pass at once; the new photo is
        // detected instead by imgPath moving away from this value.
        Object first = SortSteps.field(box, "imgPath");
        SortSteps.row(rows, 1).findViewById(R.id.item_image).performClick();
        SortSteps.photo(box);
        SortSteps.until(() -> !first.equals(SortSteps.field(box, "imgPath")));
        SortSteps.own(box, R.id.sure).performClick();
        SortSteps.until(box::isFinishing);
        assertEquals("12", SortSteps.goods(server, "G7").get("customerReceiveCount").getAsString());
        // The box confirm sends the latest photo address for G7.
        assertEquals(SortSteps.field(box, "imgPath"), SortSteps.goods(server, "G7").get("customerReceiveImg1").getAsString());

        InstrumentationRegistry.getInstrumentation().callActivityOnResume(receive);
        SortSteps.own(receive, R.id.search).performClick();
        RecyclerView list = receive.findViewById(R.id.order_rcv);
        // Two goods remain after the box is received.
        SortSteps.until(() -> list.getAdapter().getItemCount() == 2);
        SortSteps.row(list, 0).performClick();
        CustomerGoodsSortActivity goods = SortSteps.next(receive, CustomerGoodsSortActivity.class);
        assertTrue(Screens.text(goods).contains("豆腐"));
        goods.findViewById(R.id.item_image).performClick();
        SortSteps.photo(goods);
        SortSteps.until(() -> SortSteps.uploaded(goods));
        ((EditText) goods.findViewById(R.id.get_num)).setText("20");
        SortSteps.own(goods, R.id.sure).performClick();
        SortSteps.until(goods::isFinishing);
        assertEquals(SortSteps.field(goods, "imgPath"), SortSteps.goods(server, "G8").get("customerReceiveImg1").getAsString());

        CustomerReceiveActivity again = SortSteps.next(goods, CustomerReceiveActivity.class);
        RecyclerView open = again.findViewById(R.id.order_rcv);
        // The list screen was started when the goods screen finished; one goods is left.
        SortSteps.until(() -> Screens.text(again).contains("待收货(1)") && open.getAdapter().getItemCount() == 1);
        SortSteps.sign(again);
        SortSteps.until(() -> again.findViewById(R.id.name).getVisibility() == View.VISIBLE);
        SortSteps.own(again, R.id.sure).performClick();
        // Lets the confirmation dialog show while the row is still listed.
        SortSteps.until(() -> open.getAdapter().getItemCount() == 1);
        SortSteps.confirmDialog();
        SortSteps.until(() -> Screens.text(again).contains("已收货(4)"));
        JsonObject flour = SortSteps.goods(server, "G10");
        // G10 ends with count 2 and an uploaded signature.
        assertEquals("2", flour.get("customerReceiveCount").getAsString());
        assertTrue(flour.get("customerReceiveSign").getAsString().startsWith(server.base() + "files/upload"));
    }
}
