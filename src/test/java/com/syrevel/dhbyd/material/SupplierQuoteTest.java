/*
 * Drives the head-office supplier quote screens and checks the "supplierPrice" and
 * "quoteMaterials" records on a StandInServer. One test enters a quote for a searched material and
 * approves it. Another rejects a pending quote, then edits and resubmits a rejected one. The third
 * checks the messages shown for a quote with no price, for a failed reload and for reviewing a
 * quote that has already been reviewed. home(), quote() and rows() are shared lookups, and stop()
 * ends the server after each test.
 */
package com.syrevel.dhbyd.material;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.syrevel.dhbyd.R;
import com.syrevel.dhbyd.Screens;
import com.syrevel.dhbyd.activitis.main.MainActivity;
import com.syrevel.dhbyd.activitis.material.quote.QuateApplyAc;
import com.syrevel.dhbyd.activitis.material.quote.QuateOrderDetailAc;
import com.syrevel.dhbyd.activitis.material.quote.QuateOrderEditAc;
import com.syrevel.dhbyd.activitis.material.quote.QuateOrderListAc;
import com.syrevel.dhbyd.returns.Ui;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.Fail;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class SupplierQuoteTest {
    @After
    public void stop() {
        StandInServer.stop();
    }

    /**
     * Waits for the "询比价查询" tile because both entry points are found by their text on the home
     * screen.
     */
    static MainActivity home() {
        MainActivity main = Screens.login("hq", "123456");
        Screens.until(() -> Ui.find(main.getWindow().getDecorView(), "询比价查询") != null);
        return main;
    }

    /**
     * Maps a quote id to list position id - 1, so id 3 reads index 2; this relies on records being
     * stored in id order starting at 1.
     */
    static JsonObject quote(StandInServer server, int id) {
        return server.list("supplierPrice").get(id - 1).getAsJsonObject();
    }

    /**
     * Item count of the order_rcv list on any screen that has one; tests poll it to know when a
     * list reload has finished.
     */
    static int rows(android.app.Activity list) {
        return ((RecyclerView) list.findViewById(R.id.order_rcv)).getAdapter().getItemCount();
    }

    @Test
    public void hqQuotesASearchedMaterialAndApprovesTheQuote() throws Exception {
        StandInServer server = Screens.freshServer();
        MainActivity main = home();
        Ui.tapRow(main, "供应商询比价");
        QuateApplyAc apply = Screens.next(main, QuateApplyAc.class);
        // Waits for a second material row, so the keyword filter below starts from the full list.
        Ui.row(apply, R.id.quate_apply_rcv, 1);
        ((EditText) apply.findViewById(R.id.quate_keyword_et)).setText("dy");
        Screens.until(() -> ((RecyclerView) apply.findViewById(R.id.quate_apply_rcv)).getAdapter().getItemCount() == 1);
        EditText price = Ui.row(apply, R.id.quate_apply_rcv, 0).findViewById(R.id.item_material_this_price_et);
        price.requestFocus();
        price.setText("17.8");
        apply.findViewById(R.id.quate_confirm_btn).performClick();
        Screens.until(apply::isFinishing);
        // The new quote becomes the third "supplierPrice" record, pending at status "1" with the
        // typed 17.8 as its first detail price.
        JsonObject added = quote(server, 3);
        assertEquals("1", added.get("status").getAsString());
        assertEquals(17.8, added.getAsJsonArray("details").get(0).getAsJsonObject().get("price").getAsDouble(), 0.001);

        // A finished submit leads to the quote list, which then shows two pending quotes: the
        // seeded one and this new one.
        QuateOrderListAc list = Screens.next(apply, QuateOrderListAc.class);
        Screens.until(() -> rows(list) == 2);
        Ui.tapRow(list, "BJ0003");
        QuateOrderDetailAc detail = Screens.next(list, QuateOrderDetailAc.class);
        Screens.until(() -> Screens.text(detail).contains("待审核"));
        assertTrue(Screens.text(detail).contains("带鱼"));
        detail.findViewById(R.id.quate_confirm_btn).performClick();
        Screens.until(() -> Screens.text(detail).contains("审核通过"));
        // Approval moves the quote to status "2" and copies the quoted 17.8 into the material's
        // "oldPrice" in "quoteMaterials" (index 1).
        assertEquals("2", added.get("status").getAsString());
        assertEquals(17.8, server.list("quoteMaterials").get(1).getAsJsonObject().get("oldPrice").getAsDouble(), 0.001);
    }

    @Test
    public void hqRejectsAQuoteAndTheRejectedOneIsEditedAndResubmitted() throws Exception {
        StandInServer server = Screens.freshServer();
        MainActivity main = home();
        Ui.tapRow(main, "询比价查询");
        QuateOrderListAc list = Screens.next(main, QuateOrderListAc.class);
        Screens.until(() -> rows(list) == 1);
        Ui.tapRow(list, "BJ0001");
        QuateOrderDetailAc detail = Screens.next(list, QuateOrderDetailAc.class);
        Screens.until(() -> Screens.text(detail).contains("待审核"));
        detail.findViewById(R.id.quate_reject_btn).performClick();
        Screens.until(() -> Screens.text(detail).contains("审核驳回"));
        // Rejecting moves quote 1 to status "3".
        assertEquals("3", quote(server, 1).get("status").getAsString());

        Ui.tapRow(list, "审核驳回");
        // The rejected tab now holds two quotes: quote 1, just rejected, and quote 2, whose row 0
        // is edited next.
        Screens.until(() -> rows(list) == 2);
        Ui.row(list, R.id.order_rcv, 0).findViewById(R.id.item_order_review_tv).performClick();
        QuateOrderEditAc edit = Screens.next(list, QuateOrderEditAc.class);
        ((EditText) Ui.row(edit, R.id.quate_apply_rcv, 0).findViewById(R.id.item_material_this_price_et)).setText("19.9");
        edit.findViewById(R.id.quate_confirm_btn).performClick();
        Screens.until(edit::isFinishing);
        // Resubmitting puts quote 2 back to pending status "1" with the new 19.9 price, and the
        // rejected tab drops to one row.
        assertEquals("1", quote(server, 2).get("status").getAsString());
        assertEquals(19.9, quote(server, 2).getAsJsonArray("details").get(0).getAsJsonObject().get("price").getAsDouble(), 0.001);
        Screens.until(() -> rows(list) == 1);
    }

    @Test
    public void submittingNoPriceAndReviewingTwiceShowTheServersMessages() throws Exception {
        StandInServer server = Screens.freshServer();
        MainActivity main = home();
        Ui.tapRow(main, "供应商询比价");
        QuateApplyAc apply = Screens.next(main, QuateApplyAc.class);
        Ui.row(apply, R.id.quate_apply_rcv, 1);
        apply.findViewById(R.id.quate_confirm_btn).performClick();
        Ui.toast("请至少填写一个货品的报价");
        // The refused empty submit adds no record; the count stays at the two seeded quotes.
        assertEquals(2, server.list("supplierPrice").size());
        // From here the server answers "api/supplierPrice/add" with a Fail carrying code "500" and
        // a message. The refresh below goes through that route, so the screen shows the server's
        // message and empties its list.
        server.on("api/supplierPrice/add", call -> {
            throw new Fail("500", "报价货品加载失败");
        });
        apply.onRefresh();
        Ui.toast("报价货品加载失败");
        assertEquals(0, ((RecyclerView) apply.findViewById(R.id.quate_apply_rcv)).getAdapter().getItemCount());

        Ui.tapRow(main, "询比价查询");
        QuateOrderListAc list = Screens.next(main, QuateOrderListAc.class);
        Screens.until(() -> rows(list) == 1);
        Ui.tapRow(list, "BJ0001");
        QuateOrderDetailAc detail = Screens.next(list, QuateOrderDetailAc.class);
        Screens.until(() -> Screens.text(detail).contains("待审核"));
        // The quote is marked reviewed on the server behind the open screen, so the approve tap is
        // refused with the server's "报价单已审核".
        quote(server, 1).addProperty("status", "2");
        detail.findViewById(R.id.quate_confirm_btn).performClick();
        Ui.toast("报价单已审核");
    }
}
