/*
 * Drives the head-office split-purchase screens end to end under Robolectric and checks the
 * records they leave on a StandInServer. The static helpers build on each other: openMaterials
 * logs in as "hq" and checks two orders, confirmFirstRow selects a whole material row and moves
 * on, and openAdd and addSupplier work the add-supplier screen. detailField reads fields inside
 * one material's nested detail list. Each test begins with Screens.freshServer and reads results
 * back through server.list on "suppliers" and "freedomPurchase", and stop() ends the server after
 * every test.
 */
package com.syrevel.dhbyd.material;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.syrevel.dhbyd.R;
import com.syrevel.dhbyd.Screens;
import com.syrevel.dhbyd.activitis.main.MainActivity;
import com.syrevel.dhbyd.activitis.material.split.AddNewSupplierAc;
import com.syrevel.dhbyd.activitis.material.split.MaterialSplitOrderListAc;
import com.syrevel.dhbyd.activitis.material.split.MaterialsSplitAc;
import com.syrevel.dhbyd.activitis.material.split.MaterialsSplitSubmitAc;
import com.syrevel.dhbyd.returns.Ui;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class SplitPurchaseTest {
    @After
    public void stop() {
        // Runs after every test, pass or fail, so no test leaves the server started by its
        // Screens.freshServer call running.
        StandInServer.stop();
    }

    /**
     * Shortcut used by tests that only need the submit screen: the two checked orders, with every
     * detail of the first material selected.
     */
    static MaterialsSplitSubmitAc openSubmit() {
        return confirmFirstRow(openMaterials());
    }

    static MaterialsSplitAc openMaterials() {
        MainActivity main = Screens.login("hq", "123456");
        // The home tile is found by its visible text, so the tap below must wait until the home
        // screen has rendered "拆单采购".
        Screens.until(() -> Ui.find(main.getWindow().getDecorView(), "拆单采购") != null);
        Ui.tapRow(main, "拆单采购");
        MaterialSplitOrderListAc orders = Screens.next(main, MaterialSplitOrderListAc.class);
        // Order rows 1 and 0 are both checked before confirming; the materials screen then sums
        // them to the 80.0 total asserted below.
        Ui.row(orders, R.id.order_rcv, 1).findViewById(R.id.item_select_cb).performClick();
        Ui.row(orders, R.id.order_rcv, 0).findViewById(R.id.item_select_cb).performClick();
        orders.findViewById(R.id.split_confirm_btn).performClick();
        MaterialsSplitAc materials = Screens.next(orders, MaterialsSplitAc.class);
        // The returned view is not used; asking for row 1 makes sure the second material row
        // exists before the screen text is read.
        Ui.row(materials, R.id.materials_rcv, 1);
        assertTrue(Screens.text(materials).contains("订货总数量：80.0"));
        return materials;
    }

    static MaterialsSplitSubmitAc confirmFirstRow(MaterialsSplitAc materials) {
        // The select-all box on material row 0 takes every detail of that material, which is why
        // the submit screen later shows two details.
        Ui.row(materials, R.id.materials_rcv, 0).findViewById(R.id.item_select_all_cb).performClick();
        materials.findViewById(R.id.split_confirm_btn).performClick();
        return Screens.next(materials, MaterialsSplitSubmitAc.class);
    }

    /**
     * Opens the add-supplier screen the way the submit screen asks for it. The screen is started
     * for a result, and Robolectric only records that intent, so the test builds and sets up
     * AddNewSupplierAc from the recorded intent itself.
     */
    static AddNewSupplierAc openAdd(MaterialsSplitSubmitAc submit) {
        submit.findViewById(R.id.material_split_submit_add_tv).performClick();
        ShadowActivity.IntentForResult started = shadowOf(submit).getNextStartedActivityForResult();
        return Robolectric.buildActivity(AddNewSupplierAc.class, started.intent).setup().get();
    }

    /**
     * Only the supplier name varies between calls; contact "孙十" and phone "13900000009" stay
     * fixed, and the test later finds that phone in the supplier picker. Calling it twice on the
     * same screen is allowed, as the rules test does after a duplicate-name refusal.
     */
    static void addSupplier(AddNewSupplierAc add, String name) {
        ((EditText) add.findViewById(R.id.supplier_name_et)).setText(name);
        ((EditText) add.findViewById(R.id.supplier_contact_name_et)).setText("孙十");
        ((EditText) add.findViewById(R.id.supplier_contact_phone_et)).setText("13900000009");
        add.findViewById(R.id.add_confirm_btn).performClick();
    }

    /**
     * Finds the detail row inside the nested list of material row 0; detail is the row index and
     * field is the view id within that row.
     */
    static EditText detailField(MaterialsSplitSubmitAc submit, int detail, int field) {
        RecyclerView details = Ui.row(submit, R.id.materials_rcv, 0).findViewById(R.id.item_material_split_list);
        return Ui.row(details, detail).findViewById(field);
    }

    @Test
    public void hqSplitsCheckedOrdersToASupplierChosenAfterAddingANewOne() throws Exception {
        StandInServer server = Screens.freshServer();
        MaterialsSplitAc materials = openMaterials();
        RecyclerView cabbage = Ui.row(materials, R.id.materials_rcv, 0).findViewById(R.id.item_material_split_list);
        // The first detail of the first material is selected on its own and confirmed; the result
        // of that single-detail confirm is thrown away below.
        Ui.row(cabbage, 0).findViewById(R.id.item_select_rb).performClick();
        materials.findViewById(R.id.split_confirm_btn).performClick();
        // Removes the activity started by the single-detail confirm from the recorded queue, so
        // the submit screen returned by confirmFirstRow is the one started after select-all.
        shadowOf(materials).getNextStartedActivity();
        MaterialsSplitSubmitAc submit = confirmFirstRow(materials);
        RecyclerView details = Ui.row(submit, R.id.materials_rcv, 0).findViewById(R.id.item_material_split_list);
        // Two details confirm that select-all took both details of the first material.
        assertEquals(2, details.getAdapter().getItemCount());
        AddNewSupplierAc add = openAdd(submit);
        addSupplier(add, "绿源农场");
        // The result is read only after the add screen is finishing, when its result code and
        // intent have been set.
        Screens.until(add::isFinishing);
        Intent started = new Intent(submit, AddNewSupplierAc.class);
        // Delivers the add screen's result to the submit screen. Robolectric matches this intent
        // to the earlier startActivityForResult by its component, so a new Intent naming
        // AddNewSupplierAc is enough.
        shadowOf(submit).receiveResult(started, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        EditText name = submit.findViewById(R.id.material_split_supplier_name_tv);
        assertEquals("绿源农场", name.getText().toString());
        // The new supplier is stored as the fourth entry of "suppliers" and given code "G004".
        assertEquals("G004", server.list("suppliers").get(3).getAsJsonObject().get("code").getAsString());

        // Tapping the name opens the supplier choice; the newly added supplier's phone appearing
        // shows the list has loaded with it.
        name.performClick();
        Screens.until(() -> Screens.text(submit).contains("13900000009"));
        // Typing a name only filters the choice and selects nothing, so confirming now must still
        // be refused with "请选择供应商".
        name.setText("鲜丰");
        submit.findViewById(R.id.split_confirm_btn).performClick();
        Ui.toast("请选择供应商");
        // The choice list is read from the application's latest popup window. One row is left for
        // the typed "鲜丰", and tapping it picks "鲜丰蔬菜", as the saved record confirms.
        RecyclerView offered = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.dialog_list_rcv);
        assertEquals(1, offered.getAdapter().getItemCount());
        Ui.row(offered, 0).performClick();
        // Once the supplier is picked, its price appears as the hint of the empty price field. No
        // price is typed, yet 1.2 is saved, so the hint value is what gets submitted.
        Screens.until(() -> "1.2".contentEquals(detailField(submit, 0, R.id.item_split_material_price_et).getHint()));
        // 40 of the 80.0 ordered are assigned to this supplier.
        detailField(submit, 0, R.id.item_split_material_num_et).setText("40");
        submit.findViewById(R.id.split_confirm_btn).performClick();
        Screens.until(submit::isFinishing);

        JsonObject first = server.list("freedomPurchase").get(0).getAsJsonObject().getAsJsonArray("details").get(0).getAsJsonObject();
        assertEquals("鲜丰蔬菜", first.get("supplierName").getAsString());
        assertEquals(40.0, first.get("purchaseCount").getAsDouble(), 0.001);
        assertEquals(1.2, first.get("pricePurchase").getAsDouble(), 0.001);
        // After the split is submitted, the first "freedomPurchase" record reads status "1" and
        // the second reads "2".
        assertEquals("1", server.list("freedomPurchase").get(0).getAsJsonObject().get("status").getAsString());
        assertEquals("2", server.list("freedomPurchase").get(1).getAsJsonObject().get("status").getAsString());
    }

    /**
     * Walks the submit rules in order: a supplier must be chosen, the name must be filled, an
     * existing name ("鲜丰蔬菜") is refused, and a supplier with no price needs a typed price.
     */
    @Test
    public void splitRulesSupplierRequiredPriceRequiredAndNoDuplicateSupplier() throws Exception {
        StandInServer server = Screens.freshServer();
        MaterialsSplitSubmitAc submit = openSubmit();
        submit.findViewById(R.id.split_confirm_btn).performClick();
        Ui.toast("请选择供应商");
        AddNewSupplierAc add = openAdd(submit);
        add.findViewById(R.id.add_confirm_btn).performClick();
        Ui.toast("请输入供应商名称");
        addSupplier(add, "鲜丰蔬菜");
        Ui.toast("供应商已存在");
        addSupplier(add, "绿源农场");
        Screens.until(add::isFinishing);
        shadowOf(submit).receiveResult(new Intent(submit, AddNewSupplierAc.class), shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        // A freshly added supplier has no price, and the hint then shows the literal text "null".
        Screens.until(() -> "null".contentEquals(detailField(submit, 0, R.id.item_split_material_price_et).getHint()));
        submit.findViewById(R.id.split_confirm_btn).performClick();
        Ui.toast("请填写大白菜的采购价");
        // The refused submit leaves the second "freedomPurchase" record at status "1", unlike the
        // "2" it reaches after a successful split.
        assertEquals("1", server.list("freedomPurchase").get(1).getAsJsonObject().get("status").getAsString());
    }

    @Test
    public void orderListFiltersByStatusTabAndNeedsACheckedOrder() throws Exception {
        Screens.freshServer();
        MainActivity main = Screens.login("hq", "123456");
        Screens.until(() -> Ui.find(main.getWindow().getDecorView(), "拆单采购") != null);
        Ui.tapRow(main, "拆单采购");
        MaterialSplitOrderListAc orders = Screens.next(main, MaterialSplitOrderListAc.class);
        // Reaching row 1 ensures the list has loaded before confirming with nothing checked.
        Ui.row(orders, R.id.order_rcv, 1);
        orders.findViewById(R.id.split_confirm_btn).performClick();
        Ui.toast("请选择需要拆分的订单");
        // The "已处理" tab lists one order, ZY0003, and hides the bottom bar holding the split
        // button.
        Ui.tapRow(orders, "已处理");
        Screens.until(() -> Screens.text(orders).contains("ZY0003"));
        assertEquals(1, ((RecyclerView) orders.findViewById(R.id.order_rcv)).getAdapter().getItemCount());
        assertEquals(View.GONE, orders.findViewById(R.id.bottom_layout).getVisibility());
    }
}
