/*
 * Drives the warehousing screens under Robolectric against a server from Screens.freshServer, and
 * checks both the screens' text and the JSON records that server keeps. The first test walks one
 * entry end to end: it picks a warehouse and supplier, adds a searched material, submits, opens
 * the entry from the list, re-saves it unchanged and approves it. The second test removes an
 * unapproved entry from its list row. The third approves a return twice, to show that the second
 * approval is refused and stock moves only once. Most steps wait with Screens.until or Views.until
 * before they read a screen.
 */
package com.syrevel.dhbyd.stock;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.syrevel.dhbyd.R;
import com.syrevel.dhbyd.Screens;
import com.syrevel.dhbyd.activitis.inventory.WareHosingActivity;
import com.syrevel.dhbyd.activitis.inventory.WareHouseDetailActivity;
import com.syrevel.dhbyd.activitis.inventory.WareHouseListActivity;
import com.syrevel.dhbyd.activitis.inventory.WareHouseReviewActivity;
import com.syrevel.dhbyd.activitis.inventory.WarehouseAddMaterialActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class WarehousingTest {
    /**
     * JUnit runs this after each test, failed ones included, so the server started by
     * Screens.freshServer never outlives its test.
     */
    @After
    public void stop() {
        StandInServer.stop();
    }

    @Test
    public void entersMaterialsFromASupplierAndApprovesTheEntry() throws Exception {
        StandInServer server = Screens.freshServer();
        // Stock menu entry 0 opens the entry screen. The test waits for the store name to show
        // before it touches the warehouse field.
        WareHosingActivity entry = Screens.next(PickingTest.stockMenu(0), WareHosingActivity.class);
        Screens.until(() -> Screens.text(entry).contains("一号门店"));
        Views.click(entry.findViewById(R.id.picking_warehouse_tv));
        Screens.until(() -> Screens.text(entry).contains("一号仓库"));
        Views.click(entry.findViewById(R.id.supplier));
        // Waits until the supplier dialog lists all three items. Clicking index 1 then picks the
        // supplier that is checked below as 海港水产.
        Screens.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing()
                && shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems().length == 3);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Views.click(entry.findViewById(R.id.picking_goods_tv));
        WarehouseAddMaterialActivity add = Screens.next(entry, WarehouseAddMaterialActivity.class);
        // The screen selects its first type (蔬菜类: 土豆, 白菜) once the type list is drawn; search after that answer.
        Views.rows(add, R.id.fm_purchase_sort_rcv, 2);
        Screens.until(() -> Views.rows(add, R.id.fm_purchase_materials_rcv, 1).getAdapter().getItemCount() == 2);
        EditText search = add.findViewById(R.id.add_stock_search_et);
        search.setText("酱油");
        // Sending the keyboard's search action runs the search, and the wait below expects the
        // list to shrink to the single match.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Screens.until(() -> ((androidx.recyclerview.widget.RecyclerView) add.findViewById(R.id.fm_purchase_materials_rcv)).getAdapter().getItemCount() == 1);
        // Three taps on plus give the quantity 3, the value asserted on the server's stored detail
        // further down.
        for (int i = 0; i < 3; i++) {
            Views.click(Views.row(add, R.id.fm_purchase_materials_rcv, 0).findViewById(R.id.item_purchase_material_plus_tv));
        }
        Views.click(add.findViewById(R.id.fm_purchase_check_out_btn));
        // Robolectric does not carry a finished activity's result back to its caller, so the test
        // hands it over itself, with result code 0 (RESULT_CANCELED) and no data.
        shadowOf(entry).receiveResult(add.getIntent(), 0, null);
        // With the row's price cleared, plus and minus still step the quantity (3 → 4 → 3).
        ((EditText) Views.row(entry, R.id.picking_material_rcv, 0).findViewById(R.id.item_purchase_price_sale_tv)).setText("");
        Views.click(Views.row(entry, R.id.picking_material_rcv, 0).findViewById(R.id.item_purchase_material_plus_tv));
        assertEquals("4.0", ((TextView) Views.row(entry, R.id.picking_material_rcv, 0).findViewById(R.id.item_purchase_material_num_tv)).getText().toString());
        Views.click(Views.row(entry, R.id.picking_material_rcv, 0).findViewById(R.id.item_purchase_material_minus_tv));
        Views.click(entry.findViewById(R.id.add_confirm_btn));

        WareHouseListActivity list = Views.next(entry, WareHouseListActivity.class);
        // Index 1 is the entry just saved; the seed entry RK0001 sits at index 0. The same object
        // is read again after approval and must then show status "1", so it has to be the server's
        // live record, not a copy.
        JsonObject order = server.list("warehousingEntry").get(1).getAsJsonObject();
        assertEquals("海港水产", order.get("supplierName").getAsString());
        assertEquals("一号仓库", order.get("stallName").getAsString());
        assertEquals(3, order.getAsJsonArray("details").get(0).getAsJsonObject().get("quantity").getAsInt());
        Views.until(() -> Screens.text(list).contains("RK0002"));
        // Opening row 0 assumes that the new entry RK0002 is listed first.
        Views.row(list, R.id.order_rcv, 0).performClick();
        WareHouseDetailActivity detail = Screens.next(list, WareHouseDetailActivity.class);
        Screens.until(() -> Screens.text(detail).contains("待审核"));
        // On this screen the button with id delete opens the edit screen, not a deletion.
        Views.click(detail.findViewById(R.id.delete));
        WareHosingActivity edit = Screens.next(detail, WareHosingActivity.class);
        // Saving before the row's amount has loaded as 24.0 could send the entry without its
        // loaded values, so the test waits for it.
        Screens.until(() -> "24.0".contentEquals(((EditText) Views.row(edit, R.id.picking_material_rcv, 0).findViewById(R.id.item_purchase_amount_tv)).getText()));
        // The row count is taken before re-saving. The equal count asserted afterwards shows that
        // saving an opened entry updates it instead of adding a second one.
        int entries = Views.rows(list, R.id.order_rcv, 1).getAdapter().getItemCount();
        Views.click(edit.findViewById(R.id.add_confirm_btn));
        Screens.until(edit::isFinishing);
        PickingTest.settle();
        assertEquals(entries, Views.rows(list, R.id.order_rcv, 1).getAdapter().getItemCount());
        // The verify button opens the review screen. Its confirm button plus the dialog's positive
        // button approve the entry.
        Views.click(detail.findViewById(R.id.verify));
        WareHouseReviewActivity review = Screens.next(detail, WareHouseReviewActivity.class);
        Views.click(review.findViewById(R.id.stock_order_review_confirm_btn));
        Views.yes();
        Screens.until(review::isFinishing);
        Screens.until(() -> Screens.text(detail).contains("已审核"));
        // Status "1" is the server's form of the 已审核 label awaited just above.
        assertEquals("1", order.get("status").getAsString());
        assertEquals(33, server.list("stockMaterials").get(2).getAsJsonObject().get("theoreticalQuantity").getAsInt());
    }

    @Test
    public void anUnapprovedEntryIsRemovedFromTheList() throws Exception {
        StandInServer server = Screens.freshServer();
        server.list("warehousingEntry").get(0).getAsJsonObject().addProperty("type", "pick");
        // Stock menu entry 3 opens the entry list directly.
        WareHouseListActivity list = Screens.next(PickingTest.stockMenu(3), WareHouseListActivity.class);
        Views.until(() -> Screens.text(list).contains("RK0001"));
        // The row's button with id edit asks for confirmation. Answering yes must leave the server
        // with no entries at all.
        Views.click(Views.row(list, R.id.order_rcv, 0).findViewById(R.id.edit));
        Views.yes();
        Views.until(() -> server.list("warehousingEntry").size() == 0);
    }

    @Test
    public void anApprovedReturnTakesStockOutAndCannotBeApprovedTwice() throws Exception {
        StandInServer server = Screens.freshServer();
        // The review screen is built straight from an intent after logging in as hq, which skips
        // the menus. The same intent is reused below to open the same order a second time.
        Screens.login("hq", "123456");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WareHouseReviewActivity.class).putExtra("tab", 1).putExtra("orderId", "1");
        WareHouseReviewActivity review = Robolectric.buildActivity(WareHouseReviewActivity.class, intent).setup().get();
        Views.click(review.findViewById(R.id.stock_order_review_confirm_btn));
        Views.yes();
        Screens.until(review::isFinishing);
        // The approved return takes stock out, which leaves material 0 at 35.
        assertEquals(35, server.list("stockMaterials").get(0).getAsJsonObject().get("theoreticalQuantity").getAsInt());
        WareHouseReviewActivity again = Robolectric.buildActivity(WareHouseReviewActivity.class, intent).setup().get();
        Views.click(again.findViewById(R.id.stock_order_review_confirm_btn));
        Views.yes();
        // The second approval must be refused with this toast, and the repeated 35 below shows
        // that stock was not taken out twice.
        Views.until(() -> "单据不是待审核状态".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        assertEquals(35, server.list("stockMaterials").get(0).getAsJsonObject().get("theoreticalQuantity").getAsInt());
    }
}
