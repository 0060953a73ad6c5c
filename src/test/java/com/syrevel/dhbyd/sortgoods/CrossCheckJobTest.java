/*
 * Runs the cross-warehouse check flow end to end against a StandInServer. Two extra goods copied
 * from G5 are added, and the hq user opens the check screen from the menu. A broadcast box code
 * opens the box screen, where one item is checked with a photo, a count and a remark. Goods are
 * then checked one by one from the list, one of them through its own screen, and the last one is
 * signed for. After each step the test reads the server's sortGoods and turnoverBoxes records to
 * see what the screens sent.
 */
package com.syrevel.dhbyd.sortgoods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.syrevel.dhbyd.R;
import com.syrevel.dhbyd.Screens;
import com.syrevel.dhbyd.activitis.sortgoods.CrossBoxActivity;
import com.syrevel.dhbyd.activitis.sortgoods.CrossGoodsSortActivity;
import com.syrevel.dhbyd.activitis.sortgoods.CrossPickingActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class CrossCheckJobTest {
    @After
    public void stop() {
        StandInServer.stop();
    }

    /** The row of the list that shows the name, once a load has filled the list (a list emptied for a reload is not laid out). */
    private static View rowOf(RecyclerView list, String name) {
        // A one-slot array, because the lambda can only capture effectively final locals; it
        // carries the match out of the polling loop.
        View[] found = new View[1];
        SortSteps.until(() -> {
            // Rows are laid out one by one, and the search stops at the first row whose text
            // contains the name; names are used because positions change after each reload.
            for (int i = 0; i < list.getAdapter().getItemCount() && found[0] == null; i++) {
                View row = SortSteps.row(list, i);
                found[0] = SortSteps.texts(row).contains(name) ? row : null;
            }
            return found[0] != null;
        });
        return found[0];
    }

    @Test
    public void checksABoxOneGoodsAndSignsForTheRest() throws Exception {
        StandInServer server = SortSteps.server();
        for (String name : new String[]{"菠菜", "芹菜"}) {
            // deepCopy keeps G5 itself untouched; each copy differs only in id (G11 for 菠菜, G12
            // for 芹菜) and in materialName.
            JsonObject copy = SortSteps.goods(server, "G5").deepCopy();
            copy.addProperty("id", name.equals("菠菜") ? "G11" : "G12");
            copy.addProperty("materialName", name);
            server.list("sortGoods").add(copy);
        }
        CrossPickingActivity cross = SortSteps.menu(SortSteps.login("hq"), "跨库验货", CrossPickingActivity.class);
        // Both counts must show before scanning, so the list has loaded, including the two added
        // goods.
        SortSteps.until(() -> Screens.text(cross).contains("待验货(5)") && Screens.text(cross).contains("已验货(4)"));

        SortSteps.broadcast("ZZX002");
        SortSteps.until(() -> SortSteps.started(cross) != null);
        CrossBoxActivity box = SortSteps.next(cross, CrossBoxActivity.class);
        View cabbage = SortSteps.row(box.findViewById(R.id.order_rcv), 0);
        assertTrue(Screens.text(box).contains("本箱货物（1）") && SortSteps.texts(cabbage).contains("白菜"));
        // The image click starts the camera for a result; photo answers it, and uploaded waits
        // until the screen's imgPath holds an http address.
        cabbage.findViewById(R.id.item_image).performClick();
        SortSteps.photo(box);
        SortSteps.until(() -> SortSteps.uploaded(box));
        ((EditText) cabbage.findViewById(R.id.get_num)).setText("7");
        ((EditText) cabbage.findViewById(R.id.remark_et)).setText("破损1斤");
        cabbage.findViewById(R.id.sure).performClick();
        // Waiting for G4's distributionReceiveStatus to become "1" makes sure the row's request
        // finished before its record is read.
        SortSteps.until(() -> "1".equals(SortSteps.goods(server, "G4").get("distributionReceiveStatus").getAsString()));
        JsonObject g4 = SortSteps.goods(server, "G4");
        assertEquals("7", g4.get("distributionReceiveCount").getAsString());
        assertTrue(g4.get("distributionReceiveImg1").getAsString().startsWith(server.base() + "files/upload"));
        // own picks the screen's confirm button, not the button with the same id inside a row.
        SortSteps.own(box, R.id.sure).performClick();
        SortSteps.until(box::isFinishing);
        // Confirming the box sets the stage of the second turnoverBoxes record to "17".
        assertEquals("17", server.list("turnoverBoxes").get(1).getAsJsonObject().get("stage").getAsString());

        // SortSteps.next paused the list screen; it is resumed by hand because the box screen
        // finishing does not bring it back here.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnResume(cross);
        SortSteps.own(cross, R.id.search).performClick();
        RecyclerView list = cross.findViewById(R.id.order_rcv);
        rowOf(list, "菠菜").findViewById(R.id.item_image).performClick();
        SortSteps.photo(cross);
        SortSteps.until(() -> SortSteps.uploaded(cross));
        // Looked up again, since the list may rebind its rows after the photo result.
        rowOf(list, "菠菜").findViewById(R.id.sure).performClick();
        SortSteps.until(() -> Screens.text(cross).contains("待验货(3)"));
        assertTrue(SortSteps.goods(server, "G11").get("distributionReceiveImg1").getAsString().startsWith(server.base() + "files/upload"));
        rowOf(list, "芹菜").findViewById(R.id.sure).performClick();
        SortSteps.until(() -> Screens.text(cross).contains("待验货(2)"));
        // Confirmed without a photo, the goods keeps an empty image field.
        assertEquals("", SortSteps.goods(server, "G12").get("distributionReceiveImg1").getAsString());
        // item_view opens the goods screen instead of confirming the goods in the list.
        rowOf(list, "西红柿").findViewById(R.id.item_view).performClick();
        CrossGoodsSortActivity goods = SortSteps.next(cross, CrossGoodsSortActivity.class);
        assertTrue(Screens.text(goods).contains("西红柿"));
        goods.findViewById(R.id.item_image).performClick();
        SortSteps.photo(goods);
        SortSteps.until(() -> SortSteps.uploaded(goods));
        SortSteps.own(goods, R.id.sure).performClick();
        SortSteps.until(goods::isFinishing);
        assertEquals("6", SortSteps.goods(server, "G9").get("distributionReceiveCount").getAsString());

        // Finishing the goods screen started a fresh list screen, and that screen is used from
        // here on.
        CrossPickingActivity again = SortSteps.next(goods, CrossPickingActivity.class);
        RecyclerView open = again.findViewById(R.id.order_rcv);
        SortSteps.until(() -> Screens.text(again).contains("待验货(1)") && open.getAdapter().getItemCount() == 1);
        SortSteps.sign(again);
        SortSteps.until(() -> again.findViewById(R.id.name).getVisibility() == View.VISIBLE);
        SortSteps.own(again, R.id.sure).performClick();
        // Lets the looper run until the confirmation dialog is up; the single row stays listed
        // until the dialog is confirmed.
        SortSteps.until(() -> open.getAdapter().getItemCount() == 1);
        SortSteps.confirmDialog();
        SortSteps.until(() -> Screens.text(again).contains("待验货(0)"));
        JsonObject g5 = SortSteps.goods(server, "G5");
        // The signed goods keeps count 6 and receives the uploaded signature address.
        assertEquals("6", g5.get("distributionReceiveCount").getAsString());
        assertTrue(g5.get("distributionReceiveSign").getAsString().startsWith(server.base() + "files/upload"));
    }
}
