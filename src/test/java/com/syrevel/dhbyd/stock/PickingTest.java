/*
 * Robolectric tests drive the store user's picking screens against a fresh StandInServer and check
 * both what the screens show and the JSON the server keeps. Each test logs in through stockMenu,
 * walks one flow through picking, list, detail, review or edit screens, then reads the server's
 * allocation and stockMaterials lists. The tests hold the server's own JsonObjects and rely on
 * them changing as requests arrive, so an object fetched before a screen acts is asserted after
 * it. stop shuts the server after every test, while settle and choose wait for asynchronous
 * answers and dialogs.
 */
package com.syrevel.dhbyd.stock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.syrevel.dhbyd.R;
import com.syrevel.dhbyd.Screens;
import com.syrevel.dhbyd.activitis.inventory.PickingActivity;
import com.syrevel.dhbyd.activitis.inventory.PickingAddMaterialActivity;
import com.syrevel.dhbyd.activitis.inventory.PickingDetailActivity;
import com.syrevel.dhbyd.activitis.inventory.PickingListActivity;
import com.syrevel.dhbyd.activitis.inventory.PickingReviewActivity;
import com.syrevel.dhbyd.activitis.main.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class PickingTest {
    /**
     * Runs after every test, pass or fail, so no server outlives its test.
     */
    @After
    public void stop() {
        StandInServer.stop();
    }

    /** Opens the stock page of the store user's main screen and taps its menu row. */
    static MainActivity stockMenu(int row) {
        // Every test here uses the store user, whose scope decides whether the picking screen
        // chooses a store by itself.
        MainActivity main = Screens.login("store", "123456");
        ((RadioGroup) main.findViewById(R.id.main_tab_view)).check(3);
        // Rows used by these tests: 1 opens picking, 2 the return form of the same
        // PickingActivity, 4 the picking order list.
        Views.row(main, R.id.fm_inventory_menu_rcv, row).performClick();
        return main;
    }

    @Test
    public void picksMaterialsSubmitsAndApprovesTheOrder() throws Exception {
        // The seeded data, as the other tests' numbers show, holds the approved LL0001 at
        // allocation index 0 and 40 of the first stock material.
        StandInServer server = Screens.freshServer();
        PickingActivity picking = Screens.next(stockMenu(1), PickingActivity.class);
        // Store and warehouse arrive asynchronously; the test waits until both names are drawn
        // before choosing goods.
        Screens.until(() -> Screens.text(picking).contains("后厨") && Screens.text(picking).contains("一号仓库"));
        picking.findViewById(R.id.picking_goods_tv).performClick();
        PickingAddMaterialActivity add = Screens.next(picking, PickingAddMaterialActivity.class);
        // The screen selects its first type (蔬菜类: 土豆, 白菜) once the type list is drawn; search after that answer.
        Views.rows(add, R.id.fm_purchase_sort_rcv, 2);
        Screens.until(() -> Views.rows(add, R.id.fm_purchase_materials_rcv, 1).getAdapter().getItemCount() == 2);
        EditText search = add.findViewById(R.id.add_stock_search_et);
        search.setText("土豆");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Screens.until(() -> ((androidx.recyclerview.widget.RecyclerView) add.findViewById(R.id.fm_purchase_materials_rcv)).getAdapter().getItemCount() == 1);
        // Two taps on plus give the quantity 2 asserted on the saved order below.
        Views.row(add, R.id.fm_purchase_materials_rcv, 0).findViewById(R.id.item_purchase_material_plus_tv).performClick();
        Views.row(add, R.id.fm_purchase_materials_rcv, 0).findViewById(R.id.item_purchase_material_plus_tv).performClick();
        add.findViewById(R.id.fm_purchase_check_out_btn).performClick();
        assertTrue(add.isFinishing());
        // The add screen's result is delivered by hand with code 0 and no data, so the chosen
        // goods reach the picking screen by some path other than the returned intent.
        shadowOf(picking).receiveResult(add.getIntent(), 0, null);
        Views.click(picking.findViewById(R.id.add_confirm_btn));

        PickingListActivity list = Views.next(picking, PickingListActivity.class);
        // Index 1 because the seeded LL0001 sits at index 0; the new order is appended and listed
        // as LL0002.
        JsonObject order = server.list("allocation").get(1).getAsJsonObject();
        assertEquals("一号仓库", order.get("warehouseName").getAsString());
        assertEquals("后厨", order.get("stallName").getAsString());
        assertEquals(2, order.getAsJsonArray("details").get(0).getAsJsonObject().get("quantity").getAsInt());
        Views.until(() -> Screens.text(list).contains("LL0002"));
        // Row 0 must be the new LL0002: LL0001 is already approved, while this detail is expected
        // to show 待审核.
        Views.row(list, R.id.order_rcv, 0).performClick();
        PickingDetailActivity detail = Screens.next(list, PickingDetailActivity.class);
        Screens.until(() -> Screens.text(detail).contains("待审核"));
        detail.findViewById(R.id.verify).performClick();
        PickingReviewActivity review = Screens.next(detail, PickingReviewActivity.class);
        review.findViewById(R.id.stock_order_review_confirm_btn).performClick();
        // Answers yes on the confirm dialog the approve button raises.
        Views.yes();
        Screens.until(review::isFinishing);
        Screens.until(() -> Screens.text(detail).contains("已审核"));
        // order is the server's own object, so it shows status 1 written by the approval.
        assertEquals("1", order.get("status").getAsString());
        // Approval takes the picked 2 from the 40 in stock: 40 - 2 = 38.
        assertEquals(38, server.list("stockMaterials").get(0).getAsJsonObject().get("theoreticalQuantity").getAsInt());
    }

    @Test
    public void returnsPickedMaterialsAsAFalseReturn() throws Exception {
        StandInServer server = Screens.freshServer();
        // The return form saves type pick_back and numbers its order TL0002.
        PickingActivity back = Screens.next(stockMenu(2), PickingActivity.class);
        Screens.until(() -> Screens.text(back).contains("后厨") && Screens.text(back).contains("一号仓库"));
        // With no goods chosen, submitting only raises the 请选择添加货品 toast.
        Views.click(back.findViewById(R.id.add_confirm_btn));
        assertTrue(ShadowToast.showedToast("请选择添加货品"));
        Views.click(back.findViewById(R.id.false_return_status_tv));
        // Item 1 of the false-return picker is the choice saved as falseReturnStatusDesc 是.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Views.click(back.findViewById(R.id.picking_goods_tv));
        PickingAddMaterialActivity add = Screens.next(back, PickingAddMaterialActivity.class);
        // Without a search the first listed material is taken, once.
        Views.click(Views.row(add, R.id.fm_purchase_materials_rcv, 0).findViewById(R.id.item_purchase_material_plus_tv));
        Views.click(add.findViewById(R.id.fm_purchase_check_out_btn));
        shadowOf(back).receiveResult(add.getIntent(), 0, null);
        // In the count dialog plus steps from the number typed: 5, plus, gives 6.
        Views.click(Views.row(back, R.id.picking_material_rcv, 0).findViewById(R.id.item_purchase_material_num_tv));
        Views.<EditText>inDialog(R.id.dialog_num_tv).setText("5");
        Views.click(Views.inDialog(R.id.dialog_plus_tv));
        Views.click(Views.inDialog(R.id.dialog_confirm_tv));
        // The count row shows 6.0 while the server stores 6.
        assertEquals("6.0", ((TextView) Views.row(back, R.id.picking_material_rcv, 0).findViewById(R.id.item_purchase_material_num_tv)).getText().toString());
        Views.click(back.findViewById(R.id.add_confirm_btn));
        PickingListActivity list = Views.next(back, PickingListActivity.class);
        Views.until(() -> Screens.text(list).contains("TL0002"));
        // Index 1 again: the seeded order keeps index 0.
        JsonObject order = server.list("allocation").get(1).getAsJsonObject();
        assertEquals("pick_back", order.get("type").getAsString());
        assertEquals(6, order.getAsJsonArray("details").get(0).getAsJsonObject().get("quantity").getAsInt());
        assertEquals("是", order.get("falseReturnStatusDesc").getAsString());
        assertEquals("一号仓库", order.get("warehouseName").getAsString());
    }

    @Test
    public void anotherDateOrStoreDropsWhatWasChosenForTheOldOne() throws Exception {
        StandInServer server = Screens.freshServer();
        // Without its scope the store user sees both stores, so none is chosen for it.
        server.user("store").remove("scope");
        PickingActivity picking = Screens.next(stockMenu(1), PickingActivity.class);
        // With no scope the store is picked by hand; item 0 of each picker is taken in turn, store
        // first, since changing the store drops the warehouse.
        Views.click(picking.findViewById(R.id.picking_store_tv));
        choose(0);
        Views.click(picking.findViewById(R.id.picking_warehouse_tv));
        choose(0);
        Views.click(picking.findViewById(R.id.picking_department_tv));
        choose(0);
        Views.click(picking.findViewById(R.id.picking_goods_tv));
        PickingAddMaterialActivity add = Screens.next(picking, PickingAddMaterialActivity.class);
        Views.click(Views.row(add, R.id.fm_purchase_materials_rcv, 0).findViewById(R.id.item_purchase_material_plus_tv));
        Views.click(add.findViewById(R.id.fm_purchase_check_out_btn));
        shadowOf(picking).receiveResult(add.getIntent(), 0, null);
        // Another date empties the goods, so submit is refused here (the stand-in would answer 请添加货品).
        Views.click(picking.findViewById(R.id.picking_time_tv));
        // The latest dialog is the date picker the time field opened; another day is set and
        // confirmed.
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(2020, 0, 15);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Views.click(picking.findViewById(R.id.add_confirm_btn));
        // Lets any late answer arrive so the latest toast belongs to this submit.
        settle();
        assertEquals("请选择添加货品", ShadowToast.getTextOfLatestToast());
        // Only the seeded order remains, so nothing was saved.
        assertEquals(1, server.list("allocation").size());
        // Another store drops the first store's warehouse and department.
        Views.click(picking.findViewById(R.id.picking_store_tv));
        // Item 1 is the second store.
        choose(1);
        assertEquals("", ((TextView) picking.findViewById(R.id.picking_warehouse_tv)).getText().toString());
        Views.click(picking.findViewById(R.id.add_confirm_btn));
        // Goods are empty too, yet the warehouse toast shows, so the warehouse check comes before
        // the goods check.
        assertEquals("请选择领料仓库", ShadowToast.getTextOfLatestToast());
    }

    /** Picks the item of the picker (a list dialog) once it shows. */
    static void choose(int item) {
        // Waits until the latest alert dialog is showing, so the click lands on the picker just
        // opened.
        Screens.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
    }

    @Test
    public void cancellingAnApprovalPutsTheStockBack() throws Exception {
        StandInServer server = Screens.freshServer();
        // Row 4 opens the order list directly.
        PickingListActivity list = Screens.next(stockMenu(4), PickingListActivity.class);
        Views.until(() -> Screens.text(list).contains("LL0001"));
        // The row's delete view runs the operation the order carries: here it cancels the approved
        // LL0001, while other tests make it open review or edit.
        Views.click(Views.row(list, R.id.order_rcv, 0).findViewById(R.id.delete));
        Views.yes();
        Views.until(() -> "订单已取消审核".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("0", server.list("allocation").get(0).getAsJsonObject().get("status").getAsString());
        // Cancelling puts LL0001's quantity of 5 back: 40 + 5 = 45.
        assertEquals(45, server.list("stockMaterials").get(0).getAsJsonObject().get("theoreticalQuantity").getAsInt());
    }

    @Test
    public void approvalIsRefusedWhenStockIsShort() throws Exception {
        StandInServer server = Screens.freshServer();
        // LL0001 is turned into a pending order offering 审核 with url apply, asking for 50, more
        // than the 40 in stock.
        JsonObject order = server.list("allocation").get(0).getAsJsonObject();
        order.addProperty("status", "0");
        order.add("operation", com.google.gson.JsonParser.parseString("{name:'审核',url:'apply'}"));
        order.getAsJsonArray("details").get(0).getAsJsonObject().addProperty("quantity", 50);
        PickingListActivity list = Screens.next(stockMenu(4), PickingListActivity.class);
        Views.until(() -> Screens.text(list).contains("LL0001"));
        // With the apply operation the delete view opens the review screen.
        Views.click(Views.row(list, R.id.order_rcv, 0).findViewById(R.id.delete));
        PickingReviewActivity review = Screens.next(list, PickingReviewActivity.class);
        Views.click(review.findViewById(R.id.stock_order_review_confirm_btn));
        Views.yes();
        Views.until(() -> "土豆库存不足".equals(ShadowToast.getTextOfLatestToast()));
        // Refusal leaves both the status and the 40 in stock unchanged.
        assertEquals("0", order.get("status").getAsString());
        assertEquals(40, server.list("stockMaterials").get(0).getAsJsonObject().get("theoreticalQuantity").getAsInt());
    }

    @Test
    public void aRejectedOrderIsEditedAndResubmitted() throws Exception {
        StandInServer server = Screens.freshServer();
        JsonObject order = server.list("allocation").get(0).getAsJsonObject();
        // Status 2 with an edit operation makes the row's delete view open PickingActivity for
        // editing.
        order.addProperty("status", "2");
        order.add("operation", com.google.gson.JsonParser.parseString("{name:'修改',url:'edit'}"));
        // The store's second warehouse holds the order: the edit keeps it when the warehouse list arrives.
        server.list("stalls").add(com.google.gson.JsonParser.parseString("{id:5,name:'二号冷库',type:'3',customerId:'C001'}"));
        order.addProperty("warehouseId", 5);
        order.addProperty("warehouseName", "二号冷库");
        PickingListActivity list = Screens.next(stockMenu(4), PickingListActivity.class);
        Views.until(() -> Screens.text(list).contains("LL0001"));
        Views.click(Views.row(list, R.id.order_rcv, 0).findViewById(R.id.delete));
        PickingActivity edit = Screens.next(list, PickingActivity.class);
        Screens.until(() -> Screens.text(edit).contains("修改领料单") && Screens.text(edit).contains("土豆"));
        // Lets the warehouse list, arriving after the order, be applied before the field is read.
        settle();
        assertEquals("二号冷库", ((android.widget.TextView) edit.findViewById(R.id.picking_warehouse_tv)).getText().toString());
        Views.click(edit.findViewById(R.id.add_confirm_btn));
        Screens.until(edit::isFinishing);
        assertTrue(ShadowToast.showedToast("修改成功"));
        settle();
        // Exactly one row after every answer has arrived: the edited LL0001 is not shown twice.
        assertEquals(1, Views.rows(list, R.id.order_rcv, 1).getAdapter().getItemCount());
        assertEquals("0", order.get("status").getAsString());
        // Saving edits the order in place, with no new allocation added.
        assertEquals(1, server.list("allocation").size());
        assertEquals("二号冷库", order.get("warehouseName").getAsString());
        // The seeded quantity 5 is kept, as nothing on the form was changed.
        assertEquals(5, order.getAsJsonArray("details").get(0).getAsJsonObject().get("quantity").getAsInt());
    }

    /** Lets every answer already asked for arrive (a list asked twice shows its rows twice). */
    static void settle() {
        // A fixed wall-clock second, polled with Views.until rather than Thread.sleep.
        long settled = System.currentTimeMillis() + 1000;
        Views.until(() -> System.currentTimeMillis() > settled);
    }
}
