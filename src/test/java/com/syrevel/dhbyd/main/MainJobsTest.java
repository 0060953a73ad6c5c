/*
 * Tests the home page and drawer of MainActivity for store and hq users. It covers status counts
 * and menu, profile, password change and logout, help topics, and the billing statement with its
 * paging and date search. rows and texts turn a RecyclerView into one string per row, so whole
 * screens compare as a single string. click lays the list out before clicking a row, while loaded
 * and started wait for server-fed lists and for started activities. Tests that need extra orders
 * add them to the StandInServer before login.
 */
package com.syrevel.dhbyd.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.syrevel.dhbyd.DndAplication;
import com.syrevel.dhbyd.R;
import com.syrevel.dhbyd.Screens;
import com.syrevel.dhbyd.activitis.WebActivity;
import com.syrevel.dhbyd.activitis.login.ui.LoginActivity;
import com.syrevel.dhbyd.activitis.main.MainActivity;
import com.syrevel.dhbyd.activitis.mine.ui.BillingActivity;
import com.syrevel.dhbyd.activitis.mine.ui.HelpCenterActivity;
import com.syrevel.dhbyd.activitis.mine.ui.ModifyPwdActivity;
import com.syrevel.dhbyd.activitis.order.PayListActivity;
import com.syrevel.dhbyd.report.ReportJobsTest;
import com.syrevel.dhbyd.utils.SharedPrefsUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import standin.StandInServer;

/** HomeFragment and the drawer of MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class MainJobsTest {
    /**
     * Stops the shared server after every test.
     */
    @After
    public void stop() {
        StandInServer.stop();
    }

    /** Each item of a list: its visible texts, space-separated. */
    public static List<String> rows(RecyclerView list) {
        // The list is measured up to 8000 pixels tall and laid out at its measured height, so that
        // each adapter position gets a bound view holder for findViewHolderForAdapterPosition.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        List<String> rows = new ArrayList<>();
        // Positions come from the adapter, so the result has one entry per data item.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            rows.add(texts(list.findViewHolderForAdapterPosition(i).itemView).trim());
        }
        return rows;
    }

    /**
     * A hidden view adds nothing, children included; each TextView adds its text and a space
     * before its children, which is why callers trim the result.
     */
    static String texts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        String out = view instanceof TextView ? ((TextView) view).getText() + " " : "";
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            out += texts(((ViewGroup) view).getChildAt(i));
        }
        return out;
    }

    /**
     * rows runs first so the row's view holder exists, and the empty wait lets posted work run
     * before the click.
     */
    public static void click(RecyclerView list, int row) {
        rows(list);
        Screens.until(() -> true);
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
    }

    /**
     * Waits until the adapter has items, so lists filled by a server reply can be read.
     */
    static RecyclerView loaded(Activity activity, int id) {
        RecyclerView list = activity.findViewById(id);
        Screens.until(() -> list.getAdapter().getItemCount() > 0);
        return list;
    }

    /**
     * Peeks rather than takes, so the started intent stays queued for later checks.
     */
    static String started(Activity from) {
        Screens.until(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).peekNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void homeShowsTheCountsAndMenuOfTheUserAndAButtonOpensItsScreen() throws Exception {
        StandInServer server = Screens.freshServer();
        // The copy keeps every field of the second order except id and code, so it adds one order
        // under that order's status.
        JsonObject order = server.list("orderPurchasing").get(1).getAsJsonObject().deepCopy();
        order.addProperty("id", 13);
        order.addProperty("code", "CG0013");
        server.list("orderPurchasing").add(order);
        MainActivity main = Screens.login("store", "123456");
        RecyclerView menu = loaded(main, R.id.fm_home_menu_rcv);
        // Store users get the purchase status tiles while the delivery area stays hidden; menu
        // item 5, 付款查询, opens PayListActivity.
        assertEquals("[1 待提交, 2 待审核, 1 待收货, 已完成, 已取消, 已驳回]", rows(main.findViewById(R.id.fm_home_order_status_rcv)).toString());
        assertEquals(View.GONE, main.findViewById(R.id.fm_home_delivery_order_ll).getVisibility());
        assertEquals("[门店订货, 临时订货, 自由采购, 退货申请, 退货查询, 付款查询, 盘点申请, 客户入库验收]", rows(menu).toString());
        click(menu, 5);
        assertEquals(PayListActivity.class.getName(), started(main));
    }

    @Test
    public void headquartersSeesDeliveriesAndAPurchaseButtonTurnsToThePurchasePage() throws Exception {
        Screens.freshServer();
        MainActivity hq = Screens.login("hq", "123456");
        loaded(hq, R.id.fm_home_menu_rcv);
        // hq gets the delivery status tiles instead.
        assertEquals("[1 待确认, 2 待配送, 配送中, 已送达]", rows(hq.findViewById(R.id.fm_home_delivery_order_status_rcv)).toString());

        // Clearing the saved password keeps the next login from going straight in as hq. Menu item
        // 1, 临时订货, starts no screen: it turns the pager to page 1 and sets
        // DndAplication.purchaseType to "2".
        SharedPrefsUtil.putValue(hq, "pwd", "");
        MainActivity store = Screens.login("store", "123456");
        click(loaded(store, R.id.fm_home_menu_rcv), 1);
        Screens.until(() -> ((androidx.viewpager.widget.ViewPager) store.findViewById(R.id.main_content_vp)).getCurrentItem() == 1);
        assertEquals("2", DndAplication.purchaseType);
    }

    @Test
    public void drawerShowsTheProfileAndANewPasswordIsNeededAfterLoggingOut() throws Exception {
        StandInServer server = Screens.freshServer();
        MainActivity main = Screens.login("store", "123456");
        // The user name and avatar arrive after login, so both are waited for before the drawer
        // items are read.
        Screens.until(() -> "门店 张三".contentEquals(((TextView) main.findViewById(R.id.main_user_name_tv)).getText()));
        Screens.until(() -> ((ImageView) main.findViewById(R.id.main_user_avatar_iv)).getDrawable() != null);
        RecyclerView drawer = main.findViewById(R.id.main_navigation_menu_rcv);
        assertEquals("[网商银行, 对账单, 修改密码, 帮助中心, 退出登录]", rows(drawer).toString());

        // Item 2 changes the password and the server stores the new one. Item 4 logs out, clearing
        // the saved password and the field, so the old password is refused and only the new one
        // opens the main screen.
        click(drawer, 2);
        ModifyPwdActivity pwd = Screens.next(main, ModifyPwdActivity.class);
        changePassword(pwd, "123456", "654321", "654321");
        Screens.until(() -> ShadowToast.showedToast("密码修改成功"));
        assertEquals("654321", server.user("store").get("password").getAsString());

        click(drawer, 4);
        LoginActivity login = Screens.next(main, LoginActivity.class);
        assertEquals("", SharedPrefsUtil.getValue(login, "pwd", ""));
        assertEquals("", ((EditText) login.findViewById(R.id.password_et)).getText().toString());
        type(login, "store", "123456");
        Screens.until(() -> ShadowToast.showedToast("用户名或密码错误"));
        assertNull(shadowOf(login).getNextStartedActivity());
        type(login, "store", "654321");
        assertEquals(MainActivity.class.getName(), started(login));
    }

    /**
     * The empty wait runs posted work after the three text changes, so the button click sees all
     * of them.
     */
    static void changePassword(ModifyPwdActivity pwd, String old, String fresh, String again) {
        ((EditText) pwd.findViewById(R.id.pwd_old_et)).setText(old);
        ((EditText) pwd.findViewById(R.id.pwd_new_et)).setText(fresh);
        ((EditText) pwd.findViewById(R.id.pwd_renew_et)).setText(again);
        Screens.until(() -> true);
        pwd.findViewById(R.id.modify_pwd_btn).performClick();
    }

    static void type(LoginActivity login, String account, String password) {
        ((EditText) login.findViewById(R.id.account_et)).setText(account);
        ((EditText) login.findViewById(R.id.password_et)).setText(password);
        Screens.until(() -> true);
        login.findViewById(R.id.login).performClick();
    }

    @Test
    public void passwordChangesAreCheckedOnTheScreenAndByTheServer() throws Exception {
        StandInServer server = Screens.freshServer();
        MainActivity main = Screens.login("store", "123456");
        click(main.findViewById(R.id.main_navigation_menu_rcv), 2);
        ModifyPwdActivity pwd = Screens.next(main, ModifyPwdActivity.class);
        // The empty old password and the mismatch are caught on the screen as field errors; only
        // the wrong old password goes to the server, and its refusal leaves the stored password at
        // 123456.
        changePassword(pwd, "", "654321", "654321");
        assertEquals("旧密码为空", ((EditText) pwd.findViewById(R.id.pwd_old_et)).getError().toString());
        changePassword(pwd, "123456", "654321", "654322");
        assertEquals("两次密码不一致", ((EditText) pwd.findViewById(R.id.pwd_renew_et)).getError().toString());
        changePassword(pwd, "111111", "654321", "654321");
        Screens.until(() -> ShadowToast.showedToast("旧密码错误"));
        assertEquals("123456", server.user("store").get("password").getAsString());
    }

    @Test
    public void drawerOpensBillingHelpAndTheMerchantsWsyhLink() throws Exception {
        StandInServer server = Screens.freshServer();
        MainActivity main = Screens.login("store", "123456");
        RecyclerView drawer = main.findViewById(R.id.main_navigation_menu_rcv);
        click(drawer, 1);
        // Items 1 and 3 start their screens at once, so the next started activity is taken right
        // away. Item 0 is waited for and opens the 网商银行 link as an ACTION_VIEW intent on the
        // server base with merchantId WS001.
        assertEquals(BillingActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        click(drawer, 3);
        assertEquals(HelpCenterActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        click(drawer, 0);
        Screens.until(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent wsyh = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, wsyh.getAction());
        assertEquals(server.base() + "wsyh?merchantId=WS001", wsyh.getDataString());
    }

    @Test
    public void helpCentreListsTheTopicsAndATopicOpensItsPage() throws Exception {
        Screens.freshServer();
        MainActivity main = Screens.login("store", "123456");
        click(main.findViewById(R.id.main_navigation_menu_rcv), 3);
        HelpCenterActivity help = Screens.next(main, HelpCenterActivity.class);
        ExpandableListView topics = help.findViewById(R.id.ex_listview);
        // The topics come from the server, so the adapter is waited for, then the list is laid out
        // at 1080 by 1920 to create its group views.
        Screens.until(() -> topics.getExpandableListAdapter() != null);
        topics.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        topics.layout(0, 0, 1080, 1920);
        assertEquals("如何订货 如何支付 如何退货", texts(topics).trim());

        // Clicking group position 1 opens its page in WebActivity, titled with the topic; the URL
        // the WebView loaded is fetched again to check the page the server serves.
        topics.performItemClick(topics.getChildAt(1), 1, topics.getItemIdAtPosition(1));
        WebActivity page = Screens.next(help, WebActivity.class);
        assertEquals("如何支付", ((TextView) page.findViewById(R.id.tv_base_activity_title_bar_name)).getText().toString());
        try (InputStream in = new URL(shadowOf((WebView) page.findViewById(R.id.my_webview)).getLastLoadedUrl()).openStream()) {
            assertEquals("<html><body><h3>如何支付</h3><p>订单审核通过后，在订单列表点击去支付。</p></body></html>", new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    @Test
    public void billingShowsTheCustomersOrdersAndPaymentsAndASearchByDates() throws Exception {
        StandInServer server = Screens.freshServer();
        // One paid order at id 13 and twenty paid copies at ids 101 to 120, one per day of the
        // month before, plus one unpaid order make 22 statement rows of 298.00 each.
        JsonObject paid = server.list("orderPurchasing").get(3).getAsJsonObject().deepCopy();
        paid.addProperty("id", 13);
        paid.addProperty("code", "CG0013");
        paid.addProperty("orderTime", "2026-12-01 10:00");
        paid.addProperty("payStatus", "3");
        server.list("orderPurchasing").add(paid);
        for (int day = 1; day <= 20; day++) {
            JsonObject older = paid.deepCopy();
            older.addProperty("id", 100 + day);
            older.addProperty("orderTime", String.format("2026-11-%02d 10:00", day));
            server.list("orderPurchasing").add(older);
        }
        MainActivity main = Screens.login("store", "123456");
        click(main.findViewById(R.id.main_navigation_menu_rcv), 1);
        BillingActivity billing = Screens.next(main, BillingActivity.class);
        RecyclerView list = loaded(billing, R.id.rv_listview);
        // The first page holds 20 rows, and flinging to the end loads the last two. The footer
        // then totals 22 × 298.00 = 6556.00 due, 21 × 298.00 = 6258.00 paid and 298.00 unpaid.
        assertEquals(20, list.getAdapter().getItemCount());
        list.fling(0, 8000);
        Screens.until(() -> "合计22笔".contentEquals(((TextView) billing.findViewById(R.id.tv_amount)).getText()));
        assertEquals("[日期 2026-12-01 应付 ￥298.00 已付 ￥298.00 未付 ￥0.00, 日期 2026-12-15 应付 ￥298.00 已付 ￥0.00 未付 ￥298.00]", rows(list).subList(20, 22).toString());
        assertEquals("合计22笔 应付￥6556.00 已付￥6258.00 未付￥298.00", texts(billing.findViewById(R.id.lv_buttom)).trim());

        // Day 10 to day 31 of month index 11 keeps only the unpaid row and drops the paid day-1
        // order, so month 11 here picks the month written as 12 in the order times.
        ReportJobsTest.pick(billing, R.id.tv_start, 2026, 11, 10);
        ReportJobsTest.pick(billing, R.id.tv_end, 2026, 11, 31);
        ReportJobsTest.search(billing);
        Screens.until(() -> "合计1笔".contentEquals(((TextView) billing.findViewById(R.id.tv_amount)).getText()));
        assertEquals("[日期 2026-12-15 应付 ￥298.00 已付 ￥0.00 未付 ￥298.00]", rows(list).toString());
        assertEquals("合计1笔 应付￥298.00 已付￥0.00 未付￥298.00", texts(billing.findViewById(R.id.lv_buttom)).trim());

        // A range holding no orders leaves an empty statement and a footer of zeros.
        ReportJobsTest.pick(billing, R.id.tv_start, 2026, 9, 1);
        ReportJobsTest.pick(billing, R.id.tv_end, 2026, 9, 31);
        ReportJobsTest.search(billing);
        Screens.until(() -> "合计0笔".contentEquals(((TextView) billing.findViewById(R.id.tv_amount)).getText()));
        assertEquals("合计0笔 应付￥0.00 已付￥0.00 未付￥0.00", texts(billing.findViewById(R.id.lv_buttom)).trim());
    }
}
