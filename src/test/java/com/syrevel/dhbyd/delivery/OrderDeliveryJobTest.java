/*
 * Drives a headquarters user through shipping one delivery order under Robolectric against a
 * StandInServer, then checks both the screens and the order record the server holds. The test
 * walks home tile, order list and shipping form in turn, each Screens.next picking up the activity
 * the previous click started. Rows.until keeps the main looper advancing, so server replies and
 * posted work land before each check.
 */
package com.syrevel.dhbyd.delivery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.syrevel.dhbyd.R;
import com.syrevel.dhbyd.Screens;
import com.syrevel.dhbyd.activitis.main.MainActivity;
import com.syrevel.dhbyd.activitis.order.DeliveryOrderActivity;
import com.syrevel.dhbyd.activitis.order.OrderDeliveryActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class OrderDeliveryJobTest {
    /**
     * StandInServer.stop is static, so the server that Screens.freshServer started is shut down
     * after each test, whether it passed or failed.
     */
    @After
    public void stop() throws Exception {
        StandInServer.stop();
    }

    @Test
    public void hqShipsAnOrderWithAnUploadedPhoto() throws Exception {
        StandInServer server = Screens.freshServer();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA");
        MainActivity main = Screens.login("hq", "123456");
        RecyclerView tiles = main.findViewById(R.id.fm_home_delivery_order_status_rcv);
        Rows.until(() -> Rows.row(tiles, "待配送") != null);
        Rows.row(tiles, "待配送").performClick();
        DeliveryOrderActivity list = Screens.next(main, DeliveryOrderActivity.class);
        RecyclerView orders = list.findViewById(R.id.order_rcv);
        // Two orders wait to be shipped here; after PS0002 ships, only PS0003 is left, as the last
        // check shows.
        Rows.until(() -> Rows.rows(orders) == 2);
        Rows.in(orders, "PS0002", R.id.item_order_review_tv).performClick();

        OrderDeliveryActivity ship = Screens.next(list, OrderDeliveryActivity.class);
        Rows.until(() -> Screens.text(ship).contains("冻虾"));
        assertTrue(Screens.text(ship), Screens.text(ship).contains("¥400.00"));
        RecyclerView photos = ship.findViewById(R.id.order_comment_photo_rcv);
        // An empty text matches every row, so this clicks the first row of the photo list; the
        // list growing to two rows shows that the upload added a photo.
        Rows.row(photos, "").performClick();
        Rows.until(() -> Rows.rows(photos) == 2);
        ((EditText) ship.findViewById(R.id.order_delivery_total_box_edit)).setText("3");
        ((EditText) ship.findViewById(R.id.order_delivery_remark_et)).setText("冷链配送");
        ship.findViewById(R.id.order_delivery_confirm_btn).performClick();
        // The confirm button opens a material dialog, and only its positive button sends the
        // shipment.
        Rows.confirm();
        Rows.until(ship::isFinishing);
        Rows.until(() -> ShadowToast.showedToast("配送单已发货"));

        // The record is read back from the server, so these checks see what the form sent: status
        // 23, three boxes, the remark, and an image URL under the server's files path.
        JsonObject order = Rows.order(server, 2);
        assertEquals("23", order.get("status").getAsString());
        assertEquals("3", order.get("deliveryBoxNum").getAsString());
        assertEquals("冷链配送", order.get("remark").getAsString());
        assertTrue(order.get("imgUrl1").getAsString().startsWith(server.base() + "files/upload1_"));
        assertEquals(8, order.getAsJsonArray("details").get(0).getAsJsonObject().get("supplyCount").getAsInt());
        Rows.until(() -> Rows.rows(orders) == 1);
        assertTrue(Rows.text(orders).contains("PS0003"));
    }
}
