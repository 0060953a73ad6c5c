/*
 * Opens the order comment form and the comment detail screen directly with a delivery's "orderId"
 * extra, under Robolectric, as the store user. start() seeds a fresh server, finds the id of
 * customer C001's delivery and logs in. commentForm() builds the form and waits for its labels,
 * and saved() reads the stored comment back from "orderComment". The tests check what is stored,
 * that a star is required and that a second comment on the same order is refused.
 */
package com.syrevel.dhbyd.order;

import static com.syrevel.dhbyd.order.OrderScreens.toast;
import static com.syrevel.dhbyd.order.OrderScreens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.syrevel.dhbyd.R;
import com.syrevel.dhbyd.Screens;
import com.syrevel.dhbyd.activitis.order.OrderCommentActivity;
import com.syrevel.dhbyd.activitis.order.OrderCommentDetailActivity;
import com.syrevel.dhbyd.widget.FlowTagLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;

/** The comment screens as the delivery order list and detail open them (their "评价"/"查看评价" actions): with the delivery order's id. */
@RunWith(RobolectricTestRunner.class)
public class OrderCommentJobTest {
    /**
     * Id of the "orderDelivery" record whose customerId is C001; if several match, the last one in
     * the list wins.
     */
    private int orderId;

    @Before
    public void start() throws Exception {
        OrderScreens.fresh();
        for (JsonElement e : OrderScreens.server.list("orderDelivery")) {
            // The id is read from the data the server was seeded with, rather than fixed, so the
            // intent carries whatever id that delivery was given.
            if (e.getAsJsonObject().get("customerId").getAsString().equals("C001")) {
                orderId = e.getAsJsonObject().get("id").getAsInt();
            }
        }
        Screens.login("store", "123456");
    }

    @After
    public void stop() {
        StandInServer.stop();
    }

    private OrderCommentActivity commentForm() {
        // The form is built straight from an intent carrying "orderId", the same extra the
        // delivery screens pass.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderCommentActivity.class).putExtra("orderId", orderId);
        OrderCommentActivity form = Robolectric.buildActivity(OrderCommentActivity.class, intent).setup().get();
        FlowTagLayout labels = form.findViewById(R.id.order_comment_reason_tag_layout);
        // Waits until all six reason labels have loaded into the FlowTagLayout, since tests tap
        // labels by their position.
        until(() -> labels.getChildCount() == 6);
        return form;
    }

    /**
     * Returns the first stored comment for orderId, or null when none has been saved; callers run
     * it only after a successful submit.
     */
    private JsonObject saved() {
        for (JsonElement e : OrderScreens.server.list("orderComment")) {
            if (e.getAsJsonObject().get("orderId").getAsInt() == orderId) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    @Test
    public void storeRatesADeliveryWithLabelsAndAPhotoAndSeesItsComment() {
        OrderCommentActivity form = commentForm();
        FlowTagLayout labels = form.findViewById(R.id.order_comment_reason_tag_layout);
        assertEquals("送货及时", ((TextView) labels.getChildAt(0)).getText().toString());
        form.findViewById(R.id.order_comment_star_4).performClick();
        labels.getChildAt(0).performClick();
        labels.getChildAt(1).performClick();
        ((EditText) form.findViewById(R.id.order_comment_remark_et)).setText("准时送到");
        // Robolectric's permission grant makes any camera permission check pass when the photo
        // slot is tapped.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA");
        RecyclerView photos = form.findViewById(R.id.order_comment_photo_rcv);
        // The photo list row matched by empty text is tapped, and the list then grows to two
        // items.
        OrderScreens.find(photos, "").performClick();
        until(() -> photos.getAdapter().getItemCount() == 2);
        form.findViewById(R.id.order_comment_submit_btn).performClick();
        toast("操作成功");
        assertTrue(form.isFinishing());
        JsonObject comment = saved();
        assertEquals(4, comment.get("star").getAsInt());
        // The stored "labels" value joins the two chosen labels and the remark with "，": "送货及时" +
        // "货品新鲜" + "准时送到".
        assertEquals("送货及时，货品新鲜，准时送到", comment.get("labels").getAsString());
        // Uploaded photos are stored as URLs under the server's base followed by "files/upload".
        assertTrue(comment.getAsJsonArray("imgs").get(0).getAsString().startsWith(OrderScreens.server.base() + "files/upload"));

        // The detail screen, opened with the same orderId, shows the stored text, re-checks star 4
        // and shows the photo card because an image exists.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderCommentDetailActivity.class).putExtra("orderId", orderId);
        OrderCommentDetailActivity detail = Robolectric.buildActivity(OrderCommentDetailActivity.class, intent).setup().get();
        OrderScreens.shows(detail, R.id.order_comment_remark_tv, "送货及时，货品新鲜，准时送到");
        assertTrue(((RadioButton) detail.findViewById(R.id.order_comment_star_4)).isChecked());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.order_comment_photo_card).getVisibility());
    }

    @Test
    public void aCommentNeedsAStarAndIsGivenOnce() {
        OrderCommentActivity form = commentForm();
        form.findViewById(R.id.order_comment_submit_btn).performClick();
        toast("请选择满意度");
        form.findViewById(R.id.order_comment_star_5).performClick();
        form.findViewById(R.id.order_comment_submit_btn).performClick();
        toast("操作成功");
        // With a star but no label and no remark, "labels" is stored as an empty string.
        assertEquals("", saved().get("labels").getAsString());

        // A second form for the same order is refused by the server with "该订单已评价", and the first
        // comment's five stars stay stored.
        OrderCommentActivity again = commentForm();
        again.findViewById(R.id.order_comment_star_1).performClick();
        again.findViewById(R.id.order_comment_submit_btn).performClick();
        toast("该订单已评价");
        assertEquals(5, saved().get("star").getAsInt());
    }
}
