/*
 * Drives one shipped order, PS0003, through its detail screen. It checks the photo from imgUrl1,
 * the lines and amount, and then each step offered by the detail's buttons, reading the server's
 * JSON for the order after every step. The object returned by Rows.shipped is polled directly, so
 * its step field shows each change the server made.
 */
package com.syrevel.dhbyd.delivery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.syrevel.dhbyd.R;
import com.syrevel.dhbyd.Screens;
import com.syrevel.dhbyd.activitis.order.DeliveryOrderActivity;
import com.syrevel.dhbyd.activitis.order.DeliveryOrderDetailActivity;
import com.syrevel.dhbyd.activitis.order.OrderReceiveActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/** The delivery order's detail: its photos, lines and share text, and each step from its buttons. */
@RunWith(RobolectricTestRunner.class)
public class DeliveryOrderDetailTest {
    @After
    public void stop() throws Exception {
        StandInServer.stop();
    }

    /**
     * Every step here goes through the same review button, whose label changes as the order moves
     * on. Waiting for the expected label keeps a click from landing on the previous step.
     */
    private static void step(DeliveryOrderDetailActivity detail, String button) {
        TextView review = detail.findViewById(R.id.detail_order_review_tv);
        Rows.until(() -> button.contentEquals(review.getText()));
        review.performClick();
    }

    @Test
    public void theDetailShowsThePhotosAndTakesTheOrderThroughTheWarehouse() throws Exception {
        StandInServer server = Screens.freshServer();
        JsonObject order = Rows.shipped(server, 3, "warehouseConfirm");
        // The image URL points at the server's own files path, and the photo container is then
        // expected to hold exactly one child.
        order.addProperty("imgUrl1", server.base() + "files/banner.png");
        Screens.login("hq", "123456");
        DeliveryOrderActivity list = Rows.list("配送中");
        RecyclerView orders = list.findViewById(R.id.order_rcv);
        Rows.until(() -> Rows.row(orders, "PS0003") != null);
        Rows.row(orders, "PS0003").performClick();
        DeliveryOrderDetailActivity detail = Screens.next(list, DeliveryOrderDetailActivity.class);
        LinearLayout photos = detail.findViewById(R.id.order_photo_container_ll);
        Rows.until(() -> photos.getChildCount() == 1);
        String shown = Screens.text(detail);
        assertTrue(shown, shown.contains("大白菜") && shown.contains("面点间") && shown.contains("¥ 147.00"));

        step(detail, "确认到货");
        Rows.until(() -> "warehouseDeliver".equals(order.get("step").getAsString()));
        step(detail, "集散中心发货");
        Rows.until(() -> "confirmSupplierDelivery".equals(order.get("step").getAsString()));
        Rows.until(() -> ShadowToast.showedToast("集散中心已发货"));
        step(detail, "确认送达");
        // In the box-count dialog, minus is pressed once before confirming, and the server then
        // stores 1 as the received box count.
        Rows.dialogClick(R.id.dialog_minus_tv);
        Rows.dialogClick(R.id.dialog_confirm_tv);
        Rows.until(() -> order.has("recivedBoxNum"));
        assertEquals(1, order.get("recivedBoxNum").getAsInt());
        // After delivery is confirmed, the cancel button turns into 收货 while the review button
        // offers 延期收货. After the delay the cancel button is gone.
        Rows.until(() -> "收货".contentEquals(((TextView) detail.findViewById(R.id.detail_order_cancel_tv)).getText()));
        step(detail, "延期收货");
        Rows.until(() -> "customerReceive".equals(order.get("step").getAsString()));
        Rows.until(() -> detail.findViewById(R.id.detail_order_cancel_tv).getVisibility() == View.GONE);

        detail.findViewById(R.id.detail_order_share).performClick();
        // Share puts text on the clipboard: first the order code, supplier and ordering store,
        // then the lines, such as 土豆.
        String copied = ((ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString();
        assertTrue(copied, copied.startsWith("订单号：PS0003\n供应商：鲜丰蔬菜\n下单门店：面点间") && copied.contains("土豆"));
        // Finally the review button reads 收货 and opens OrderReceiveActivity.
        step(detail, "收货");
        Screens.next(detail, OrderReceiveActivity.class);
    }
}
