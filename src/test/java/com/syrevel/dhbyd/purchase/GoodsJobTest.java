package com.syrevel.dhbyd.purchase;

import static com.syrevel.dhbyd.purchase.Shop.record;
import static com.syrevel.dhbyd.purchase.Shop.row;
import static com.syrevel.dhbyd.purchase.Shop.shown;
import static com.syrevel.dhbyd.purchase.Shop.tap;
import static com.syrevel.dhbyd.purchase.Shop.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import com.syrevel.dhbyd.R;
import com.syrevel.dhbyd.Screens;
import com.syrevel.dhbyd.activitis.goods.AddGoodsActivity;
import com.syrevel.dhbyd.activitis.goods.AddGoodsDetailActivity;
import com.syrevel.dhbyd.activitis.goods.AddGoodsPlanActivity;
import com.syrevel.dhbyd.activitis.goods.GoodsDetailActivity;
import com.syrevel.dhbyd.activitis.goods.GoodsListActivity;
import com.syrevel.dhbyd.activitis.goods.ToGoodsDetailActivity;
import com.syrevel.dhbyd.activitis.goods.ToGoodsDetailListActivity;
import com.syrevel.dhbyd.activitis.goods.ToGoodsPlanDetailActivity;
import com.syrevel.dhbyd.activitis.goods.ToGoodsPlanListActivity;
import com.syrevel.dhbyd.activitis.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class GoodsJobTest {
    @Before
    public void start() throws Exception {
        Shop.fresh();
    }

    @After
    public void stop() {
        StandInServer.stop();
    }

    /**
     * Waiting for the 土豆 row makes sure the first page has loaded before any test uses the list.
     */
    static GoodsListActivity goods() {
        MainActivity main = Screens.login("hq", "123456");
        tap(main, R.id.fm_home_menu_rcv, "货品库", 0);
        GoodsListActivity list = Screens.next(main, GoodsListActivity.class);
        until(() -> row(list, R.id.goods_list_rcv, "土豆") != null);
        return list;
    }

    @Test
    public void headOfficeFindsGoodByTypeAndSearchAndDisablesIt() {
        GoodsListActivity list = goods();
        until(() -> "新增".equals(shown(list, R.id.base_activity_title_bar_right_text_tv)));
        ((RecyclerView) list.findViewById(R.id.goods_list_rcv)).fling(0, 8000);
        long listed = System.currentTimeMillis() + 500;
        until(() -> System.currentTimeMillis() > listed);
        // The adapter must hold exactly as many items as the server has materials records, so
        // paging has brought in every record with no duplicates.
        assertEquals(Shop.server.list("materials").size(), ((RecyclerView) list.findViewById(R.id.goods_list_rcv)).getAdapter().getItemCount());
        assertEquals(View.GONE, list.findViewById(R.id.empty_data_tv).getVisibility());
        list.findViewById(R.id.type_sort).performClick();
        // Tapping 粮油 in the sort list must keep 菜籽油 and drop 土豆. The type button then reads 米面油,
        // not the label that was tapped.
        Shop.tapText(list, R.id.sort_rcv, "粮油");
        until(() -> row(list, R.id.goods_list_rcv, "菜籽油") != null && row(list, R.id.goods_list_rcv, "土豆") == null);
        assertEquals("米面油", shown(list, R.id.type_sort));
        ((EditText) list.findViewById(R.id.goods_keyword_et)).setText("dm");
        until(() -> row(list, R.id.goods_list_rcv, "大米") != null && row(list, R.id.goods_list_rcv, "菜籽油") == null);

        tap(list, R.id.goods_list_rcv, "大米", 0);
        GoodsDetailActivity detail = Screens.next(list, GoodsDetailActivity.class);
        until(() -> shown(detail, R.id.item_goods_number_tv).equals("编号：3001001"));
        assertTrue(Screens.text(detail).contains("库存单位：斤"));
        Switch enabled = detail.findViewById(R.id.item_switch);
        assertTrue(enabled.isChecked());
        // A wall-clock pause after the detail loads, before the switch is toggled.
        long loaded = System.currentTimeMillis() + 500;
        until(() -> System.currentTimeMillis() > loaded);
        // The pressed state is held only while the click runs, the way a touch would set it.
        enabled.setPressed(true);
        enabled.performClick();
        enabled.setPressed(false);
        // Turning the switch off sets the record's status to "1" on the server, and only then is
        // the success toast checked.
        until(() -> record("materials", "name", "大米").get("status").getAsString().equals("1"));
        Shop.toast("操作成功");
    }

    @Test
    public void headOfficeAddsGoodWithGeneratedCodesAndPhoto() throws Exception {
        GoodsListActivity list = goods();
        list.findViewById(R.id.ll_base_activity_title_bar_right_text_btn).performClick();
        AddGoodsActivity add = Screens.next(list, AddGoodsActivity.class);
        // Picking the 叶菜类 type fills in the generated number 1001002, and type 1001 is later saved
        // as typeId.
        Shop.dropDown(add, R.id.type_tv, "叶菜类");
        until(() -> shown(add, R.id.number_tv).equals("1001002"));
        EditText name = add.findViewById(R.id.name_tv);
        // Focusing the name and then moving focus to the pinyin field makes the screen fill in
        // pinyin BC for 菠菜.
        name.requestFocus();
        name.setText("菠菜");
        add.findViewById(R.id.pinyin_tv).requestFocus();
        until(() -> shown(add, R.id.pinyin_tv).equals("BC"));
        ((EditText) add.findViewById(R.id.unit_order)).setText("斤");
        // The stock unit follows the order unit that was typed.
        assertEquals("斤", shown(add, R.id.stock_unit));
        // A conversion rate of 2 is refused with a toast and nothing is saved. Resetting the
        // toasts first means the toast checked next must come from this save.
        type(add, R.id.unit_order_num, "2");
        ShadowToast.reset();
        add.findViewById(R.id.add_new_btn).performClick();
        Shop.toast("库存单位和订货单位转换率错误");
        assertEquals(null, record("materials", "name", "菠菜"));
        type(add, R.id.unit_order_num, "1");
        ((EditText) add.findViewById(R.id.specifications)).setText("500g/把");
        // Granting the camera permission lets the tap on the empty first cell of the pic list add
        // a photo, which grows that list to two items.
        org.robolectric.Shadows.shadowOf(add.getApplication()).grantPermissions("android.permission.CAMERA");
        tap(add, R.id.pic, "", 0);
        until(() -> ((RecyclerView) add.findViewById(R.id.pic)).getAdapter().getItemCount() == 2);
        add.findViewById(R.id.add_new_btn).performClick();
        until(() -> record("materials", "name", "菠菜") != null);
        JsonObject saved = record("materials", "name", "菠菜");
        // Gson JsonElement.toString would quote a string, so these fields are read with
        // getAsString and joined into a single line for comparison.
        assertEquals("1001002 BC 1001 斤 500g/把 0", saved.get("code").getAsString() + " " + saved.get("pinyin").getAsString() + " "
                + saved.get("typeId").getAsString() + " " + saved.get("unitStock").getAsString() + " " + saved.get("specifications").getAsString()
                + " " + saved.get("status").getAsString());
        assertTrue(saved.get("imageUrl").getAsString().startsWith(Shop.server.base() + "files/upload"));
        until(add::isFinishing);
        ((EditText) list.findViewById(R.id.goods_keyword_et)).setText("菠菜");
        until(() -> row(list, R.id.goods_list_rcv, "编号：1001002") != null);
    }

    /**
     * Opens the goods list, taps the named good and waits until the detail shows that name.
     */
    static GoodsDetailActivity detail(String good) {
        GoodsListActivity list = goods();
        tap(list, R.id.goods_list_rcv, good, 0);
        GoodsDetailActivity detail = Screens.next(list, GoodsDetailActivity.class);
        until(() -> shown(detail, R.id.item_goods_name_tv).equals(good));
        return detail;
    }

    /**
     * Sets the text directly, without moving focus, so no focus-driven check runs.
     */
    static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    @Test
    public void headOfficeAddsSupplyDetailForSupplierNotYetSetInRegion() {
        GoodsDetailActivity detail = detail("土豆");
        detail.findViewById(R.id.to_detail).performClick();
        ToGoodsDetailListActivity supply = Screens.next(detail, ToGoodsDetailListActivity.class);
        // The add button appears only after loading, so the test waits for it as well as for the
        // first row.
        until(() -> row(supply, R.id.goods_list_rcv, "鲜丰蔬菜") != null && supply.findViewById(R.id.btn_add).getVisibility() == View.VISIBLE);
        ((RecyclerView) supply.findViewById(R.id.goods_list_rcv)).fling(0, 8000);
        long paged = System.currentTimeMillis() + 500;
        until(() -> System.currentTimeMillis() > paged);
        assertEquals(View.GONE, supply.findViewById(R.id.empty_data_tv).getVisibility());
        // The supply detail of 粮油批发 shows region 华南区 and markup by amount.
        tap(supply, R.id.goods_list_rcv, "粮油批发", 0);
        ToGoodsDetailActivity one = Screens.next(supply, ToGoodsDetailActivity.class);
        until(() -> shown(one, R.id.item_supplier_address).equals("区域：华南区"));
        assertEquals("加价类型：按金额加价", shown(one, R.id.item_up_type));
        until(() -> one.findViewById(R.id.btn).getVisibility() == View.VISIBLE);
        one.findViewById(R.id.btn).performClick();
        AddGoodsDetailActivity edit = Screens.next(one, AddGoodsDetailActivity.class);
        // The edit screen opens filled with the saved price 2.2. The pause that follows lets
        // loading settle before an unchanged save.
        until(() -> shown(edit, R.id.price_tv).equals("2.2"));
        long loaded = System.currentTimeMillis() + 500;
        until(() -> System.currentTimeMillis() > loaded);
        edit.findViewById(R.id.add_detail_btn).performClick();
        until(edit::isFinishing);
        // regionId is concatenated as a raw JsonElement and prints 2 without quotes, so it is
        // stored as a number. The finished edit screen's region view can still be read.
        assertEquals("2 华南区", record("supplierDetails", "id", 2).get("regionId") + " " + shown(edit, R.id.region_tv));

        supply.findViewById(R.id.btn_add).performClick();
        AddGoodsDetailActivity add = Screens.next(supply, AddGoodsDetailActivity.class);
        // A new supply detail starts on region 华东区. After 华南区 is picked, the supplier choices are
        // only 鲜丰蔬菜 and 海港水产, so 粮油批发 is not offered.
        until(() -> shown(add, R.id.region_tv).equals("华东区"));
        add.findViewById(R.id.region_tv).performClick();
        assertEquals("[华东区, 华南区]", Shop.choices());
        Shop.pick("华南区");
        assertEquals("华南区", shown(add, R.id.region_tv));
        add.findViewById(R.id.supplier_tv).performClick();
        assertEquals("[鲜丰蔬菜, 海港水产]", Shop.choices());
        Shop.pick("海港水产");
        type(add, R.id.price_tv, "1.8");
        type(add, R.id.rate_tv, "9");
        add.findViewById(R.id.markup_type_tv).performClick();
        // The proportional markup choice is saved as markupType 1, with value 15, as the assertion
        // below shows.
        Shop.pick("按比例加价(%)");
        type(add, R.id.markup_value_tv, "15");
        add.findViewById(R.id.start_tv).performClick();
        Shop.date(2027, 1, 1);
        add.findViewById(R.id.end_tv).performClick();
        Shop.date(2027, 6, 30);
        add.findViewById(R.id.add_detail_btn).performClick();
        until(add::isFinishing);
        JsonObject saved = record("supplierDetails", "supplierId", 2);
        // materialId and regionId print without quotes, so they are stored as numbers. The good's
        // id is 101 and region 华南区 is id 2.
        assertEquals("101 2 1.8 斤 1 15 2027-01-01 2027-06-30", saved.get("materialId") + " " + saved.get("regionId") + " " + saved.get("price").getAsString()
                + " " + saved.get("unit").getAsString() + " " + saved.get("markupType").getAsString() + " " + saved.get("markupValue").getAsString()
                + " " + saved.get("startDate").getAsString() + " " + saved.get("endDate").getAsString());
        // Searching the supply list for 海港 must show the new detail's validity period in its row.
        type(supply, R.id.goods_keyword_et, "海港");
        until(() -> row(supply, R.id.goods_list_rcv, "有效期：2027-01-01至2027-06-30") != null);
    }

    @Test
    public void headOfficeAddsDeliveryPlanDetailForStoreWithoutOne() {
        GoodsDetailActivity detail = detail("土豆");
        detail.findViewById(R.id.to_plan).performClick();
        ToGoodsPlanListActivity plans = Screens.next(detail, ToGoodsPlanListActivity.class);
        tap(plans, R.id.goods_list_rcv, "一号门店", 0);
        ToGoodsPlanDetailActivity one = Screens.next(plans, ToGoodsPlanDetailActivity.class);
        until(() -> shown(one, R.id.item_supplier_plan).equals("配送方案：一店配送方案"));
        // The existing plan for 一号门店 shows its minimum start quantity.
        assertEquals("最小起配量：5.0", shown(one, R.id.item_small));

        until(() -> plans.findViewById(R.id.btn).getVisibility() == View.VISIBLE);
        plans.findViewById(R.id.btn).performClick();
        AddGoodsPlanActivity add = Screens.next(plans, AddGoodsPlanActivity.class);
        // A new plan starts with a maximum of 999.
        until(() -> shown(add, R.id.max_tv).equals("999"));
        // Saving before picking a store is refused with the 请选择门店 toast.
        add.findViewById(R.id.add_new_btn).performClick();
        Shop.toast("请选择门店");
        add.findViewById(R.id.store_tv).performClick();
        // Only 二号门店 is offered, because 一号门店 already has a plan for this good.
        assertEquals("[二号门店]", Shop.choices());
        Shop.pick("二号门店");
        type(add, R.id.plan_tv, "二店配送方案");
        add.findViewById(R.id.supplier_tv).performClick();
        Shop.pick("粮油批发");
        // Picking 粮油批发 fills in its supply price 2.2, the same price seen on its supply detail in
        // the test above.
        assertEquals("2.2", shown(add, R.id.supplier_price_tv));
        type(add, R.id.customer_price_tv, "3");
        type(add, R.id.rate_tv, "9");
        type(add, R.id.min_tv, "10");
        type(add, R.id.time_tv, "2");
        add.findViewById(R.id.add_new_btn).performClick();
        until(add::isFinishing);
        // The new plan detail points through saleSchemeId at a new saleSchemes record named after
        // the typed plan.
        JsonObject saved = record("saleSchemeDetails", "customerId", 2);
        assertEquals("二店配送方案", Shop.record("saleSchemes", "id", saved.get("saleSchemeId").getAsString()).get("name").getAsString());
        // These fields are concatenated as raw JsonElements with no quotes, so they are numbers.
        // Price 3 becomes 3.0, min 10.0 and max keeps the default 999.0.
        assertEquals("3.0 2.2 3 10.0 999.0 2", saved.get("price") + " " + saved.get("supplierPrice") + " " + saved.get("supplierId")
                + " " + saved.get("minCount") + " " + saved.get("maxCount") + " " + saved.get("deliveryDelay"));
        type(plans, R.id.goods_keyword_et, "二号");
        until(() -> row(plans, R.id.goods_list_rcv, "供应商：粮油批发") != null);
    }

    /**
     * Focuses the name and then the pinyin field, which is the point at which the screen checks
     * the name. The final until has a condition that holds at once.
     */
    static void leaveName(AddGoodsActivity screen) {
        screen.findViewById(R.id.name_tv).requestFocus();
        screen.findViewById(R.id.pinyin_tv).requestFocus();
        until(() -> true);
    }

    @Test
    public void goodNameMustBeUniqueExceptForItself() {
        // These two flags are set straight on the server record before editing. The assertion
        // after the second save shows they survive edits that never touch them.
        record("materials", "code", "3001001").addProperty("receiptDisRemind", "1");
        record("materials", "code", "3001001").addProperty("countingUnitControl", "1");
        GoodsDetailActivity detail = detail("大米");
        detail.findViewById(R.id.btn).performClick();
        AddGoodsActivity edit = Screens.next(detail, AddGoodsActivity.class);
        until(() -> shown(edit, R.id.name_tv).equals("大米"));
        // Leaving the unchanged own name raises no error. Changing it to 土豆, another good's name,
        // gives the 名称已存在 toast.
        leaveName(edit);
        type(edit, R.id.name_tv, "土豆");
        leaveName(edit);
        Shop.toast("名称已存在");
        ShadowToast.reset();
        // Saving with the duplicate name is refused as well, and the stored specification stays
        // 50斤/袋.
        edit.findViewById(R.id.add_new_btn).performClick();
        Shop.toast("名称已存在");
        assertEquals("50斤/袋", record("materials", "code", "3001001").get("specifications").getAsString());

        // Going back to the good's own name makes the save succeed, and a fresh detail screen is
        // started from the edit screen.
        type(edit, R.id.name_tv, "大米");
        leaveName(edit);
        type(edit, R.id.specifications, "25kg/袋");
        edit.findViewById(R.id.add_new_btn).performClick();
        until(edit::isFinishing);
        assertEquals("25kg/袋", record("materials", "code", "3001001").get("specifications").getAsString());
        assertEquals("大米", record("materials", "code", "3001001").get("name").getAsString());
        GoodsDetailActivity again = Screens.next(edit, GoodsDetailActivity.class);
        until(() -> shown(again, R.id.item_goods_name_tv).equals("大米"));

        again.findViewById(R.id.btn).performClick();
        AddGoodsActivity untouched = Screens.next(again, AddGoodsActivity.class);
        until(() -> shown(untouched, R.id.name_tv).equals("大米"));
        type(untouched, R.id.specifications, "10kg/袋");
        // This save leaves the name field untouched. The record keeps its name and the flags while
        // the new specification is stored.
        untouched.findViewById(R.id.add_new_btn).performClick();
        until(untouched::isFinishing);
        JsonObject rice = record("materials", "code", "3001001");
        assertEquals("大米 10kg/袋 1 1 1", rice.get("name").getAsString() + " " + rice.get("specifications").getAsString() + " "
                + rice.get("batchControl").getAsString() + " " + rice.get("receiptDisRemind").getAsString() + " " + rice.get("countingUnitControl").getAsString());

        again.findViewById(R.id.btn).performClick();
        AddGoodsActivity renamed = Screens.next(again, AddGoodsActivity.class);
        until(() -> shown(renamed, R.id.name_tv).equals("大米"));
        renamed.findViewById(R.id.name_tv).requestFocus();
        type(renamed, R.id.name_tv, "东北大米");
        // The number field is editable. After the rename and the new code, the record is found
        // under 3001009.
        type(renamed, R.id.number_tv, "3001009");
        renamed.findViewById(R.id.add_new_btn).performClick();
        until(renamed::isFinishing);
        assertEquals("东北大米", record("materials", "code", "3001009").get("name").getAsString());
    }

    @Test
    public void planSalePriceFollowsMarkupOnSupplierPrice() {
        GoodsDetailActivity detail = detail("土豆");
        detail.findViewById(R.id.to_plan).performClick();
        ToGoodsPlanListActivity plans = Screens.next(detail, ToGoodsPlanListActivity.class);
        tap(plans, R.id.goods_list_rcv, "一号门店", 0);
        ToGoodsPlanDetailActivity one = Screens.next(plans, ToGoodsPlanDetailActivity.class);
        until(() -> one.findViewById(R.id.btn_modify).getVisibility() == View.VISIBLE);
        one.findViewById(R.id.btn_modify).performClick();
        AddGoodsPlanActivity edit = Screens.next(one, AddGoodsPlanActivity.class);
        // The existing plan detail opens showing a customer price of 2.4.
        until(() -> shown(edit, R.id.customer_price_tv).equals("2.4"));
        edit.findViewById(R.id.markup_type_tv).performClick();
        Shop.pick("按金额加价");
        type(edit, R.id.markup_value_tv, "0.5");
        edit.findViewById(R.id.add_new_btn).performClick();
        until(edit::isFinishing);
        // With markup by amount 0.5, the saved price is 2.5, not the 2.9 that adding 0.5 to the
        // shown 2.4 would give. The shown price is not the base for the markup.
        assertEquals(2.5, record("saleSchemeDetails", "customerId", 1).get("price").getAsDouble(), 0.001);

        plans.findViewById(R.id.btn).performClick();
        AddGoodsPlanActivity add = Screens.next(plans, AddGoodsPlanActivity.class);
        add.findViewById(R.id.store_tv).performClick();
        Shop.pick("二号门店");
        type(add, R.id.plan_tv, "二店配送方案");
        add.findViewById(R.id.supplier_tv).performClick();
        Shop.pick("粮油批发");
        type(add, R.id.customer_price_tv, "9");
        type(add, R.id.rate_tv, "9");
        add.findViewById(R.id.markup_type_tv).performClick();
        Shop.pick("按比例加价(%)");
        type(add, R.id.markup_value_tv, "10");
        add.findViewById(R.id.add_new_btn).performClick();
        until(add::isFinishing);
        // The typed customer price 9 is ignored. The 10% markup applies to the 2.2 supplier price
        // of 粮油批发: 2.2 × 1.10 = 2.42.
        assertEquals(2.42, record("saleSchemeDetails", "customerId", 2).get("price").getAsDouble(), 0.001);
    }
}
