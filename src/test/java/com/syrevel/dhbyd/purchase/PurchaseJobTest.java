package com.syrevel.dhbyd.purchase;

import static com.syrevel.dhbyd.purchase.Shop.row;
import static com.syrevel.dhbyd.purchase.Shop.shown;
import static com.syrevel.dhbyd.purchase.Shop.tap;
import static com.syrevel.dhbyd.purchase.Shop.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.EditText;

import com.google.gson.JsonObject;
import com.syrevel.dhbyd.R;
import com.syrevel.dhbyd.Screens;
import com.syrevel.dhbyd.activitis.main.MainActivity;
import com.syrevel.dhbyd.activitis.material.purchase.PurchaseInventoryActivity;
import com.syrevel.dhbyd.activitis.order.OrderListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class PurchaseJobTest {
    @Before
    public void start() throws Exception {
        // A new server and an empty ShoppingCartList are both needed; otherwise the totals
        // asserted below would include items left in the cart by an earlier test.
        Shop.fresh();
    }

    @After
    public void stop() {
        StandInServer.stop();
    }

    static MainActivity purchasePage() {
        MainActivity main = Screens.login("store", "123456");
        tap(main, R.id.fm_home_menu_rcv, "门店订货", 0);
        until(() -> shown(main, R.id.dlg_store_tv).equals("一号门店"));
        // performClick returns true when a click listener ran, so the negated call keeps the
        // condition false and the loop clicks the department view again. Because of
        // short-circuiting, the clicks stop as soon as a choice dialog with items is showing.
        until(() -> Shop.picker() || !main.findViewById(R.id.dlg_department_tv).performClick());
        Shop.pick("后厨");
        main.findViewById(R.id.add_confirm_btn).performClick();
        // "土豆" only appears after the "根茎茄果" subcategory is chosen later, so its absence here
        // confirms that the initial category's goods, not a later state, are on screen.
        until(() -> row(main, R.id.fm_purchase_sort_rcv, "蔬菜") != null && row(main, R.id.fm_purchase_materials_rcv, "生菜") != null
                && row(main, R.id.fm_purchase_materials_rcv, "土豆") == null);
        return main;
    }

    @Test
    public void storeOrdersFromTemplateAndSearchThroughCartToNewOrder() {
        MainActivity main = purchasePage();

        tap(main, R.id.fm_purchase_sort_rcv, "肉禽", 0);
        until(() -> row(main, R.id.fm_purchase_materials_rcv, "五花肉") != null && row(main, R.id.fm_purchase_materials_rcv, "生菜") == null);
        ((EditText) main.findViewById(R.id.main_toobar_search_et)).setText("xhs");
        until(() -> row(main, R.id.fm_purchase_materials_rcv, "西红柿") != null && row(main, R.id.fm_purchase_materials_rcv, "五花肉") == null);

        main.findViewById(R.id.main_toobar_right_tv).performClick();
        tap(main, R.id.fm_purchase_template_rcv, "日常蔬菜", 0);
        // tapText is used because the subcategory name sits in a nested list inside a category
        // row. It climbs to the nearest view with a click listener and clicks that.
        Shop.tapText(main, R.id.fm_purchase_sort_rcv, "蔬菜");
        Shop.tapText(main, R.id.fm_purchase_sort_rcv, "根茎茄果");
        until(() -> row(main, R.id.fm_purchase_materials_rcv, "土豆") != null);
        // The first plus tap adds a whole minimum quantity rather than one unit; the second test
        // shows this as 12.00 at ¥2.40, which is 5.
        tap(main, R.id.fm_purchase_materials_rcv, "土豆", R.id.item_purchase_material_plus_tv);
        tap(main, R.id.fm_purchase_materials_rcv, "西红柿", R.id.item_purchase_material_plus_tv);
        tap(main, R.id.fm_purchase_materials_rcv, "西红柿", R.id.item_purchase_material_plus_tv);
        // 5 × 2.40 for "土豆" plus 2 × 4.00 for "西红柿" is 12.00 + 8.00 = 20.00.
        assertEquals("20.00", shown(main, R.id.fm_purchase_total_price_tv));

        main.findViewById(R.id.fm_purchase_check_out_btn).performClick();
        PurchaseInventoryActivity list = Screens.next(main, PurchaseInventoryActivity.class);
        until(() -> row(list, R.id.inventory_materials_rcv, "西红柿") != null);
        tap(list, R.id.inventory_materials_rcv, "西红柿", R.id.item_purchase_inventory_num_tv);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_num_tv)).setText(".");
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_tv).performClick();
        assertEquals(true, ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_cancel_tv).performClick();
        list.findViewById(R.id.inventory_confirm_btn).performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_goods_desc_et)).setText("中午前送达");
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        // Submission is asynchronous, so the test polls the server list. Shop.record returns the
        // first record whose "orderRemark" string equals the remark typed above.
        until(() -> Shop.record("orderPurchasing", "orderRemark", "中午前送达") != null);
        JsonObject order = Shop.record("orderPurchasing", "orderRemark", "中午前送达");
        assertEquals("C001", order.get("customerId").getAsString());
        assertEquals("后厨", order.get("stallName").getAsString());
        assertEquals(20.0, order.get("amountSale").getAsDouble(), 0.001);
        // The details keep cart order and their counts match the taps: the single 土豆 tap gave 5,
        // the two 西红柿 taps gave 2.
        assertEquals("[土豆 5.0, 西红柿 2.0]", lines(order));
        // The inventory screen must finish before the order list is looked up as the activity that
        // follows it.
        until(list::isFinishing);
        OrderListActivity orders = Screens.next(list, OrderListActivity.class);
        until(() -> row(orders, R.id.order_rcv, order.get("code").getAsString()) != null);
    }

    /**
     * Joins each detail as "materialName count" with ", " in array order. Counts print as doubles,
     * so 5 becomes "5.0"; an empty array gives "[]".
     */
    static String lines(JsonObject order) {
        StringBuilder out = new StringBuilder();
        order.getAsJsonArray("details").forEach(e -> out.append(out.length() == 0 ? "" : ", ")
                .append(e.getAsJsonObject().get("materialName").getAsString()).append(' ').append(e.getAsJsonObject().get("count").getAsDouble()));
        return "[" + out + "]";
    }

    @Test
    public void storePlanSetsPriceAndCountLimitsAndDisabledGoodsAreNotOffered() {
        MainActivity main = purchasePage();
        Shop.tapText(main, R.id.fm_purchase_sort_rcv, "粮油");
        until(() -> row(main, R.id.fm_purchase_materials_rcv, "大米") != null);
        // "菜籽油" has no row even though its category's goods have loaded, so the test expects it to
        // be left out of the list.
        assertNull(row(main, R.id.fm_purchase_materials_rcv, "菜籽油"));
        Shop.tapText(main, R.id.fm_purchase_sort_rcv, "蔬菜");
        Shop.tapText(main, R.id.fm_purchase_sort_rcv, "根茎茄果");
        // The price text of the plan, not a material name, is awaited here, so the check also
        // covers the unit formatting.
        until(() -> row(main, R.id.fm_purchase_materials_rcv, "单价：¥2.40/斤") != null);
        assertEquals(true, Shop.text(row(main, R.id.fm_purchase_materials_rcv, "西红柿")).contains("单价：¥4.00/斤"));

        tap(main, R.id.fm_purchase_materials_rcv, "土豆", R.id.item_purchase_material_plus_tv);
        // The first tap gives 12.00 = 5 × 2.40, so the first plus jumps straight to a count of 5.
        assertEquals("12.00", shown(main, R.id.fm_purchase_total_price_tv));
        tap(main, R.id.fm_purchase_materials_rcv, "土豆", R.id.item_purchase_material_plus_tv);
        // The second tap adds one unit: 6 × 2.40 = 14.40.
        assertEquals("14.40", shown(main, R.id.fm_purchase_total_price_tv));
        tap(main, R.id.fm_purchase_materials_rcv, "土豆", R.id.item_purchase_material_minus_tv);
        tap(main, R.id.fm_purchase_materials_rcv, "土豆", R.id.item_purchase_material_minus_tv);
        // Two minus taps go from 6 to 5 and then to nothing, not to 4, so going below the count of
        // 5 removes the item and the total returns to 0.00.
        assertEquals("0.00", shown(main, R.id.fm_purchase_total_price_tv));

        main.findViewById(R.id.fm_purchase_check_out_btn).performClick();
        PurchaseInventoryActivity list = Screens.next(main, PurchaseInventoryActivity.class);
        list.findViewById(R.id.inventory_confirm_btn).performClick();
        // With nothing in the cart, confirming on the inventory screen should only toast "请选择货品".
        Shop.toast("请选择货品");
    }
}
