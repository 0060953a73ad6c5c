/*
 * Robolectric tests drive the stocktaking screens against a fresh StandInServer: the hq user
 * counts a plan and approves the order, the store user cancels an approval and removes an order,
 * and a rejected order is changed and resubmitted. Screens are reached through the main menu or,
 * for review, detail and modify, built directly from an intent carrying orderId 1. Tests edit the
 * server's stocktaking JsonObjects beforehand to set statuses and operations, then assert on the
 * same objects and on stockMaterials. stop shuts the server after every test.
 */
package com.syrevel.dhbyd.stock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.google.gson.JsonObject;
import com.syrevel.dhbyd.R;
import com.syrevel.dhbyd.Screens;
import com.syrevel.dhbyd.activitis.main.MainActivity;
import com.syrevel.dhbyd.activitis.stock.AddNewStockActivity;
import com.syrevel.dhbyd.activitis.stock.StockConfirmActivity;
import com.syrevel.dhbyd.activitis.stock.StockOrderDetailActivity;
import com.syrevel.dhbyd.activitis.stock.StockOrderListActivity;
import com.syrevel.dhbyd.activitis.stock.StockOrderModifyActivity;
import com.syrevel.dhbyd.activitis.stock.StockOrderReviewActivity;
import com.syrevel.dhbyd.activitis.stock.StockPlanActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class StocktakingTest {
    @After
    public void stop() {
        StandInServer.stop();
    }

    /**
     * Returns the server's own object, so edits to it change what screens later receive and
     * assertions see later writes.
     */
    private static JsonObject order(StandInServer server, int index) {
        return server.list("stocktaking").get(index).getAsJsonObject();
    }

    @Test
    public void countsAPlanSubmitsAndApprovesTheOrder() throws Exception {
        StandInServer server = Screens.freshServer();
        MainActivity main = Screens.login("hq", "123456");
        Views.menu(main, "盘点任务");
        StockPlanActivity plans = Screens.next(main, StockPlanActivity.class);
        // Row 1 is the plan 调料抽盘 for 二号门店 and 二号仓库, as the next asserts show.
        Views.row(plans, R.id.stock_plan_rcv, 1).performClick();
        AddNewStockActivity add = Screens.next(plans, AddNewStockActivity.class);
        assertTrue(Screens.text(add).contains("调料抽盘"));
        assertTrue(Screens.text(add), Screens.text(add).contains("二号门店") && Screens.text(add).contains("二号仓库"));
        // Waits for the 3 material rows so the search filters a loaded list.
        Views.rows(add, R.id.add_stock_materials_rcv, 3);
        ((EditText) add.findViewById(R.id.add_stock_search_et)).setText("酱油");
        // Typing alone filters here; no search action is sent.
        Screens.until(() -> ((androidx.recyclerview.widget.RecyclerView) add.findViewById(R.id.add_stock_materials_rcv)).getAdapter().getItemCount() == 1);
        // Tapping a row opens a count dialog with two fields; 2 and 5 are shown later as 2.0箱
        // 5.0瓶.
        Views.row(add, R.id.add_stock_materials_rcv, 0).performClick();
        ((EditText) Views.inDialog(R.id.dialog_stock_material_num_et1)).setText("2");
        ((EditText) Views.inDialog(R.id.dialog_stock_material_num_et2)).setText("5");
        Views.inDialog(R.id.dialog_stock_confirm_btn).performClick();
        ((EditText) add.findViewById(R.id.add_stock_search_et)).setText("白菜");
        // Waits for 白菜 to be the first row, not merely for one row, so the tap lands on it.
        Screens.until(() -> "白菜".contentEquals(((TextView) Views.row(add, R.id.add_stock_materials_rcv, 0).findViewById(R.id.item_stock_material_name_tv)).getText()));
        Views.row(add, R.id.add_stock_materials_rcv, 0).performClick();
        ((EditText) Views.inDialog(R.id.dialog_stock_material_num_et1)).setText("23");
        Views.inDialog(R.id.dialog_stock_confirm_btn).performClick();
        add.findViewById(R.id.add_stock_confirm_btn).performClick();
        // Peeking leaves the started intent queued, so a StockConfirmActivity is built and
        // destroyed once before the one Screens.next opens.
        Robolectric.buildActivity(StockConfirmActivity.class, shadowOf(add).peekNextStartedActivity()).setup().destroy();

        StockConfirmActivity confirm = Screens.next(add, StockConfirmActivity.class);
        assertTrue(Screens.text(confirm).contains("2.0箱 5.0瓶"));
        confirm.findViewById(R.id.confirm_stock_submit_btn).performClick();
        ((EditText) Views.inDialog(R.id.dialog_goods_desc_et)).setText("周盘");
        Views.inDialog(R.id.tv_confirm).performClick();
        StockOrderListActivity list = Views.next(confirm, StockOrderListActivity.class);
        // Index 1: the seeded order sits at 0 and the new one is listed as PD0002.
        JsonObject saved = order(server, 1);
        assertEquals("二号仓库", saved.get("stallName").getAsString());
        // The 2 boxes and 5 bottles are saved as one number, 29, which approval then writes as
        // theoretical stock.
        assertEquals(29, saved.getAsJsonArray("details").get(1).getAsJsonObject().get("surplusQuantity").getAsInt());
        assertEquals("周盘", saved.get("remark").getAsString());

        Views.until(() -> ((androidx.recyclerview.widget.RecyclerView) list.findViewById(R.id.stock_order_rcv)).getAdapter().getItemCount() == 2);
        assertTrue(Screens.text(list).contains("PD0002"));
        // Row 0 is the new PD0002, the order awaiting 待审核.
        Views.row(list, R.id.stock_order_rcv, 0).performClick();
        StockOrderDetailActivity detail = Screens.next(list, StockOrderDetailActivity.class);
        Screens.until(() -> Screens.text(detail).contains("待审核"));
        detail.findViewById(R.id.verify).performClick();
        StockOrderReviewActivity review = Screens.next(detail, StockOrderReviewActivity.class);
        Views.rows(review, R.id.stock_order_review_materials_rcv, 2);
        assertTrue(Screens.text(review), Screens.text(review).contains("23.0斤") && Screens.text(review).contains("2.0箱 5.0瓶"));
        review.findViewById(R.id.stock_order_review_confirm_btn).performClick();
        Views.yes();
        Screens.until(review::isFinishing);
        assertEquals("1", saved.get("status").getAsString());
        // stockMaterials index 2 takes the counted 29.
        assertEquals(29, server.list("stockMaterials").get(2).getAsJsonObject().get("theoreticalQuantity").getAsInt());

        // Cancelling the approval puts back the stock it changed (白菜 25, 酱油 30).
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(detail);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(detail);
        Views.until(() -> "取消审核".contentEquals(((TextView) detail.findViewById(R.id.delete)).getText()));
        Views.click(detail.findViewById(R.id.delete));
        Views.yes();
        Views.until(() -> "订单已取消审核".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(25, server.list("stockMaterials").get(1).getAsJsonObject().get("theoreticalQuantity").getAsInt());
        assertEquals(30, server.list("stockMaterials").get(2).getAsJsonObject().get("theoreticalQuantity").getAsInt());
    }

    @Test
    public void storeCancelsTheApprovalThenRemovesTheOrder() throws Exception {
        StandInServer server = Screens.freshServer();
        MainActivity main = Screens.login("store", "123456");
        Views.menu(main, "盘点申请");
        StockOrderListActivity list = Screens.next(main, StockOrderListActivity.class);
        // The seeded order starts approved, so its row's delete view offers 取消审核.
        Views.until(() -> Screens.text(list).contains("取消审核"));
        Views.click(Views.row(list, R.id.stock_order_rcv, 0).findViewById(R.id.delete));
        Views.yes();
        // After cancelling, the row is redrawn with 删除, which sits on its edit view.
        Views.until(() -> Screens.text(list).contains("删除"));
        assertEquals("0", order(server, 0).get("status").getAsString());
        Views.click(Views.row(list, R.id.stock_order_rcv, 0).findViewById(R.id.edit));
        Views.yes();
        Views.until(() -> "订单已删除".equals(ShadowToast.getTextOfLatestToast()));
        // The only order is gone, so the list on the server is empty.
        assertEquals(0, server.list("stocktaking").size());
    }

    @Test
    public void anOrderApprovedMeanwhileCannotBeRemoved() throws Exception {
        StandInServer server = Screens.freshServer();
        // PD0001 is made pending with a 删除 operation, so its row offers removal.
        order(server, 0).addProperty("status", "0");
        order(server, 0).add("operation1", com.google.gson.JsonParser.parseString("{name:'删除',url:'remove'}"));
        MainActivity main = Screens.login("store", "123456");
        Views.menu(main, "盘点申请");
        StockOrderListActivity list = Screens.next(main, StockOrderListActivity.class);
        Views.until(() -> Screens.text(list).contains("PD0001"));
        // Approved on the server after the list is drawn: the row still offers removal, and the
        // server refuses it.
        order(server, 0).addProperty("status", "1");
        Views.click(Views.row(list, R.id.stock_order_rcv, 0).findViewById(R.id.edit));
        Views.yes();
        Views.until(() -> "已审核的盘点单不能删除".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, server.list("stocktaking").size());
    }

    @Test
    public void aRejectedOrderIsChangedAndResubmitted() throws Exception {
        StandInServer server = Screens.freshServer();
        // Status 0 makes the order reviewable.
        order(server, 0).addProperty("status", "0");
        // Logging in sets up the user; the screens are then built directly from the intent.
        Screens.login("hq", "123456");
        // The same intent is reused with setClass for review, detail and modify.
        android.content.Intent intent = new android.content.Intent().putExtra("orderId", 1);
        StockOrderReviewActivity review = org.robolectric.Robolectric.buildActivity(StockOrderReviewActivity.class,
                intent.setClass(org.robolectric.RuntimeEnvironment.getApplication(), StockOrderReviewActivity.class)).setup().get();
        // Rejecting asks for a remark, saved as verifyRemark with status 2.
        Views.click(review.findViewById(R.id.stock_order_review_subject_btn));
        ((EditText) Views.inDialog(R.id.dialog_goods_desc_et)).setText("数量不对");
        Views.inDialog(R.id.tv_confirm).performClick();
        Screens.until(review::isFinishing);
        assertEquals("2", order(server, 0).get("status").getAsString());
        assertEquals("数量不对", order(server, 0).get("verifyRemark").getAsString());
        StockOrderDetailActivity detail = org.robolectric.Robolectric.buildActivity(StockOrderDetailActivity.class,
                intent.setClass(org.robolectric.RuntimeEnvironment.getApplication(), StockOrderDetailActivity.class)).setup().get();
        Screens.until(() -> Screens.text(detail).contains("已驳回"));
        // Detail shows the order's own remark 上月盘点, not the rejection remark.
        assertTrue(Screens.text(detail), Screens.text(detail).contains("上月盘点") && !Screens.text(detail).contains("数量不对"));

        StockOrderModifyActivity modify = org.robolectric.Robolectric.buildActivity(StockOrderModifyActivity.class,
                intent.setClass(org.robolectric.RuntimeEnvironment.getApplication(), StockOrderModifyActivity.class)).setup().get();
        // The first row's count becomes 36, asserted on details index 0 below.
        Views.row(modify, R.id.stock_order_modify_materials_rcv, 0).performClick();
        ((EditText) Views.inDialog(R.id.dialog_stock_material_num_et1)).setText("36");
        Views.inDialog(R.id.dialog_stock_confirm_btn).performClick();
        Views.click(modify.findViewById(R.id.stock_order_modify_save_btn));
        ((EditText) Views.inDialog(R.id.dialog_goods_desc_et)).setText("已复盘");
        Views.inDialog(R.id.tv_confirm).performClick();
        Screens.until(modify::isFinishing);
        JsonObject changed = order(server, 0);
        // Saving a rejected order sends it back to status 0 with the new count and remark.
        assertEquals("0", changed.get("status").getAsString());
        assertEquals(36, changed.getAsJsonArray("details").get(0).getAsJsonObject().get("surplusQuantity").getAsInt());
        assertEquals("已复盘", changed.get("remark").getAsString());
    }
}
