package com.syrevel.dhbyd.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.syrevel.dhbyd.R;
import com.syrevel.dhbyd.Screens;
import com.syrevel.dhbyd.activitis.WebActivity;
import com.syrevel.dhbyd.activitis.main.MainActivity;
import com.syrevel.dhbyd.activitis.mine.ui.BillingActivity;
import com.syrevel.dhbyd.activitis.report.ReportFragment;
import com.syrevel.dhbyd.activitis.report.TurnoverActivity;
import com.syrevel.dhbyd.main.MainJobsTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;

import standin.StandInServer;

/** The report page, turnover analysis and the statement screen. */
@RunWith(RobolectricTestRunner.class)
public class ReportJobsTest {
    @After
    public void stop() {
        StandInServer.stop();
    }

    static RecyclerView reportPage(MainActivity main) {
        RadioGroup tabs = main.findViewById(R.id.main_tab_view);
        // The report tab is taken as the last radio button in the tab group, so adding a tab after
        // it would break this lookup.
        tabs.getChildAt(tabs.getChildCount() - 1).performClick();
        RecyclerView list = main.findViewById(R.id.fm_report_rcv);
        // A count above one is awaited because the rows come from the server asynchronously;
        // reading them sooner would give a partial list.
        Screens.until(() -> list.getAdapter().getItemCount() > 1);
        return list;
    }

    @Test
    public void reportPageListsWhatTheServerComputesAndARowOpensItsReport() throws Exception {
        Screens.freshServer();
        MainActivity main = Screens.login("store", "123456");
        RecyclerView list = reportPage(main);
        assertEquals("报表", ((TextView) main.findViewById(R.id.main_toobar_title_tv)).getText().toString());
        // For the store user the second row is "付款统计", while for "hq" in the next test it is
        // "配送统计". The last row is always the turnover entry.
        assertEquals("[订货统计（3单，￥568.00）, 付款统计（1单，￥298.00）, 营业额分析]", MainJobsTest.rows(list).toString());

        MainJobsTest.click(list, 0);
        WebActivity report = Screens.next(main, WebActivity.class);
        assertEquals("订货统计（3单，￥568.00）", ((TextView) report.findViewById(R.id.tv_base_activity_title_bar_name)).getText().toString());
        // The HTML is fetched again from the URL the WebView last loaded, because Robolectric does
        // not render web content. The assertions then check the raw table rows for each status.
        String url = shadowOf((WebView) report.findViewById(R.id.my_webview)).getLastLoadedUrl();
        String page;
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        assertTrue(page, page.contains("<tr><td>待提交</td><td>1</td><td>90.00</td></tr>"));
        assertTrue(page, page.contains("<tr><td>待收货</td><td>1</td><td>298.00</td></tr>"));
    }

    @Test
    public void headquartersSeesAllCustomersAndARefreshRecomputes() throws Exception {
        StandInServer server = Screens.freshServer();
        MainActivity main = Screens.login("hq", "123456");
        RecyclerView list = reportPage(main);
        // Headquarters sees every customer's orders: 12 instead of the store's 3.
        assertEquals("[订货统计（12单，￥1982.00）, 配送统计（3单，￥637.00）, 营业额分析]", MainJobsTest.rows(list).toString());
        // The third delivery record is copied with a new id, code and status and appended to the
        // server list. The expected line below goes from 3 orders to 4 and from 637.00 to 784.00,
        // so the copy adds 147.00.
        JsonObject delivered = server.list("orderDelivery").get(2).getAsJsonObject().deepCopy();
        delivered.addProperty("id", 4);
        delivered.addProperty("code", "PS0004");
        delivered.addProperty("status", "28");
        server.list("orderDelivery").add(delivered);
        // onRefresh is called directly on every ReportFragment instance, standing in for the
        // pull-to-refresh gesture.
        for (androidx.fragment.app.Fragment page : main.getSupportFragmentManager().getFragments()) {
            if (page instanceof ReportFragment) {
                ((ReportFragment) page).onRefresh();
            }
        }
        // contains is used inside the wait because the recomputed rows arrive asynchronously.
        Screens.until(() -> MainJobsTest.rows(list).contains("配送统计（4单，￥784.00）"));
    }

    @Test
    public void turnoverRowOpensTurnoverAnalysis() throws Exception {
        Screens.freshServer();
        MainActivity main = Screens.login("store", "123456");
        RecyclerView list = reportPage(main);
        // The turnover analysis is the last row, so its index is count − 1.
        MainJobsTest.click(list, list.getAdapter().getItemCount() - 1);
        TurnoverActivity turnover = Screens.next(main, TurnoverActivity.class);
        assertEquals("营业额分析", ((TextView) turnover.findViewById(R.id.tv_base_activity_title_bar_name)).getText().toString());
        // One child in the base content container is taken as a sign that the turnover layout was
        // added.
        assertEquals(1, ((ViewGroup) turnover.findViewById(R.id.ll_base_activity_content_view_container)).getChildCount());
    }

    @Test
    public void billingTakesItsDatesFromThePickersAndChecksThemBeforeSearching() throws Exception {
        Screens.freshServer();
        MainActivity main = Screens.login("store", "123456");
        MainJobsTest.click(main.findViewById(R.id.main_navigation_menu_rcv), 1);
        BillingActivity billing = Screens.next(main, BillingActivity.class);
        billing.findViewById(R.id.tv_search).performClick();
        // A search with no start date only toasts; the end date is checked after that.
        assertEquals("请输入开始日期", ShadowToast.getTextOfLatestToast());
        pick(billing, R.id.tv_start, 2026, 0, 5);
        // updateDate takes a zero-based month, so month 0 with day 5 is shown as "2026-1-5", with
        // no zero padding.
        assertEquals("2026-1-5", ((TextView) billing.findViewById(R.id.tv_start)).getText().toString());
        search(billing);
        assertEquals("请输入结束日期", ShadowToast.getTextOfLatestToast());
        pick(billing, R.id.tv_end, 2026, 1, 28);
        assertEquals("2026-2-28", ((TextView) billing.findViewById(R.id.tv_end)).getText().toString());
        // Toasts are reset so that a count of 0 proves the search with both dates raised no
        // warning. The empty result list shows that no statement rows fall in that range.
        ShadowToast.reset();
        search(billing);
        assertEquals(0, ShadowToast.shownToastCount());
        assertEquals(0, ((RecyclerView) billing.findViewById(R.id.rv_listview)).getAdapter().getItemCount());
    }

    /**
     * month is zero-based, as DatePickerDialog.updateDate expects, unlike Shop.date, which takes a
     * calendar month. Calling onClick with BUTTON_POSITIVE delivers the chosen date the same way a
     * press of the dialog's OK button would. The first wait lets the main looper settle before the
     * field is clicked.
     */
    public static void pick(BillingActivity billing, int field, int year, int month, int day) {
        Screens.until(() -> true);
        billing.findViewById(field).performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(year, month, day);
        dialog.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
    }

    public static void search(BillingActivity billing) {
        // The empty wait runs pending main-thread work, such as the date just set, before the
        // search is clicked.
        Screens.until(() -> true);
        billing.findViewById(R.id.tv_search).performClick();
    }
}
