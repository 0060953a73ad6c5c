package com.syrevel.dhbyd.purchase;

import static com.syrevel.dhbyd.purchase.Shop.record;
import static com.syrevel.dhbyd.purchase.Shop.row;
import static com.syrevel.dhbyd.purchase.Shop.shown;
import static com.syrevel.dhbyd.purchase.Shop.tap;
import static com.syrevel.dhbyd.purchase.Shop.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.Switch;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import com.syrevel.dhbyd.R;
import com.syrevel.dhbyd.Screens;
import com.syrevel.dhbyd.activitis.goods.AddGoodsActivity;
import com.syrevel.dhbyd.activitis.goods.GoodsDetailActivity;
import com.syrevel.dhbyd.activitis.goods.GoodsListActivity;
import com.syrevel.dhbyd.activitis.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
        assertEquals("新增", shown(list, R.id.base_activity_title_bar_right_text_tv));
        list.findViewById(R.id.type_sort).performClick();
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
        enabled.setPressed(true);
        enabled.performClick();
        Shop.toast("操作成功");
        assertEquals("1", record("materials", "name", "大米").get("status").getAsString());
    }

    @Test
    public void headOfficeAddsGoodWithGeneratedCodesAndPhoto() throws Exception {
        GoodsListActivity list = goods();
        list.findViewById(R.id.ll_base_activity_title_bar_right_text_btn).performClick();
        AddGoodsActivity add = Screens.next(list, AddGoodsActivity.class);
        add.findViewById(R.id.type_tv).performClick();
        Shop.dropDown(add, "叶菜类");
        until(() -> shown(add, R.id.number_tv).equals("1001002"));
        EditText name = add.findViewById(R.id.name_tv);
        name.requestFocus();
        name.setText("菠菜");
        add.findViewById(R.id.pinyin_tv).requestFocus();
        until(() -> shown(add, R.id.pinyin_tv).equals("BC"));
        ((EditText) add.findViewById(R.id.unit_order)).setText("斤");
        assertEquals("斤", shown(add, R.id.stock_unit));
        ((EditText) add.findViewById(R.id.specifications)).setText("500g/把");
        org.robolectric.Shadows.shadowOf(add.getApplication()).grantPermissions("android.permission.CAMERA");
        tap(add, R.id.pic, "", 0);
        until(() -> ((RecyclerView) add.findViewById(R.id.pic)).getAdapter().getItemCount() == 2);
        add.findViewById(R.id.add_new_btn).performClick();
        until(() -> record("materials", "name", "菠菜") != null);
        JsonObject saved = record("materials", "name", "菠菜");
        assertEquals("1001002 BC 1001 斤 500g/把 0", saved.get("code").getAsString() + " " + saved.get("pinyin").getAsString() + " "
                + saved.get("typeId").getAsString() + " " + saved.get("unitStock").getAsString() + " " + saved.get("specifications").getAsString()
                + " " + saved.get("status").getAsString());
        assertTrue(saved.get("imageUrl").getAsString().startsWith(Shop.server.base() + "files/upload"));
        until(add::isFinishing);
        ((EditText) list.findViewById(R.id.goods_keyword_et)).setText("菠菜");
        until(() -> row(list, R.id.goods_list_rcv, "编号：1001002") != null);
    }
}
