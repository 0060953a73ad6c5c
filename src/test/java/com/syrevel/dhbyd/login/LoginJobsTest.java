/*
 * Covers LoginActivity from a cold start: entering a business code, the version check and download
 * it triggers, login and its refusals, the pages each kind of user gets, and the saved-password
 * auto-login. start builds the activity through a full Robolectric lifecycle, and small helpers
 * fill its fields. Screens.until waits for toasts or views that change only after a server reply.
 * State that outlives one activity, such as the accepted merchant or a saved password, is checked
 * by calling start again within the same test.
 */
package com.syrevel.dhbyd.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.syrevel.dhbyd.R;
import com.syrevel.dhbyd.Screens;
import com.syrevel.dhbyd.activitis.login.ui.LoginActivity;
import com.syrevel.dhbyd.activitis.main.MainActivity;
import com.syrevel.dhbyd.utils.SharedPrefsUtil;
import com.syrevel.dhbyd.widget.CircleProgressBar;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;

import standin.StandInServer;

/** Business code, version check and login, from LoginActivity. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {
    @After
    public void stop() {
        StandInServer.stop();
    }

    static LoginActivity start() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /**
     * Returns right after the click, so callers wait for the server-driven result themselves.
     */
    static LoginActivity enterCode(String code) {
        LoginActivity login = start();
        ((EditText) login.findViewById(R.id.login_business_code_et)).setText(code);
        login.findViewById(R.id.login_business_code_confirm_tv).performClick();
        return login;
    }

    static void toast(String text) {
        Screens.until(() -> ShadowToast.showedToast(text));
    }

    /**
     * Screens.until with an already true condition runs what the screen posted after setText,
     * before the login button is clicked.
     */
    static void typeLogin(LoginActivity login, String account, String password) {
        ((EditText) login.findViewById(R.id.account_et)).setText(account);
        ((EditText) login.findViewById(R.id.password_et)).setText(password);
        Screens.until(() -> true);
        login.findViewById(R.id.login).performClick();
    }

    /**
     * Downloads are looked up by file name in the application's files directory.
     */
    static File download(String name) {
        return new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
    }

    @Test
    public void businessCodeLoadsTheMerchantAndKeepsItForTheNextStart() throws Exception {
        Screens.freshServer();
        LoginActivity login = enterCode("DH001");
        // Once DH001 is accepted, the code box is hidden and the login inputs are shown with the
        // merchant and shop names; the logo arrives later, so it is waited for separately.
        Screens.until(() -> login.findViewById(R.id.login_input_rl).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, login.findViewById(R.id.login_business_code_ll).getVisibility());
        assertEquals("东华餐饮管理有限公司", ((TextView) login.findViewById(R.id.login_merchant_name_tv)).getText().toString());
        assertEquals("东华餐饮", ((TextView) login.findViewById(R.id.login_shop_name_tv)).getText().toString());
        Screens.until(() -> ((ImageView) login.findViewById(R.id.login_logo_iv)).getDrawable() != null);

        // A second start goes straight to the login inputs with the merchant shown, so the
        // accepted code is kept across starts.
        LoginActivity next = start();
        assertEquals(View.VISIBLE, next.findViewById(R.id.login_input_rl).getVisibility());
        assertTrue(Screens.text(next).contains("东华餐饮管理有限公司"));
    }

    @Test
    public void emptyAndUnknownBusinessCodesAreRefused() throws Exception {
        Screens.freshServer();
        LoginActivity login = enterCode("");
        // The empty code is refused without a server reply, so its toast is read at once; the
        // unknown XX999 needs the server's answer, so that toast is waited for, and the inputs
        // stay hidden.
        assertEquals("请输入企业识别码", ShadowToast.getTextOfLatestToast());
        ((EditText) login.findViewById(R.id.login_business_code_et)).setText("XX999");
        Screens.until(() -> true);
        login.findViewById(R.id.login_business_code_confirm_tv).performClick();
        toast("企业识别码输入错误");
        assertEquals(View.GONE, login.findViewById(R.id.login_input_rl).getVisibility());
    }

    @Test
    public void newerVersionIsDownloadedWithItsProgressOnTheLoginScreen() throws Exception {
        Screens.freshServer();
        LoginActivity login = enterCode("DH001");
        toast("下载完成！");
        // progress is a private field of CircleProgressBar, so it is read by reflection; it ends
        // at 100, the progress view is hidden again, and the saved file holds 65536 bytes.
        Field progress = CircleProgressBar.class.getDeclaredField("progress");
        progress.setAccessible(true);
        assertEquals(100, progress.getInt(login.findViewById(R.id.progressBar)));
        assertEquals(View.GONE, login.findViewById(R.id.progress).getVisibility());
        assertEquals(65536, download("dhbyd-3.4.2.apk").length());
    }

    @Test
    public void mainScreenStartsTheUpdateAndTheCurrentVersionDownloadsNothing() throws Exception {
        StandInServer server = Screens.freshServer();
        // With the listed version set to 341, logging in and waiting half a second downloads no
        // 3.4.2 file.
        server.list("versions").get(0).getAsJsonObject().addProperty("versionNum", "341");
        MainActivity main = Screens.login("store", "123456");
        Thread.sleep(500);
        assertFalse(download("dhbyd-3.4.2.apk").exists());

        // A second, forced entry at 343 points at a 1000-byte file on the server, and the drawer's
        // check-version item downloads it from the main screen.
        JsonObject version = new JsonObject();
        version.addProperty("platform", "android");
        version.addProperty("versionNum", "343");
        version.addProperty("fileName", "dhbyd-3.4.3.apk");
        version.addProperty("url", server.putFile("dhbyd-3.4.3.apk", new byte[1000]));
        version.addProperty("forceUpdate", "1");
        server.list("versions").add(version);
        main.findViewById(R.id.main_navigation_check_version_tv).performClick();
        Screens.until(() -> download("dhbyd-3.4.3.apk").length() == 1000);
    }

    @Test
    public void storeUserLogsInToTheMainScreenWithItsPages() throws Exception {
        Screens.freshServer();
        MainActivity main = Screens.login("store", "123456");
        assertEquals("首页\n采购\n库存\n报表\n", tabs(main));
    }

    @Test
    public void eachKindOfUserGetsItsPages() throws Exception {
        Screens.freshServer();
        assertEquals("首页\n报表\n", tabs(Screens.login("hq", "123456")));
        // Clearing the saved password keeps the next LoginActivity from logging straight back in
        // as hq, as the last test shows it would.
        SharedPrefsUtil.putValue(RuntimeEnvironment.getApplication(), "pwd", "");
        assertEquals("首页\n", tabs(Screens.login("driver", "123456")));
    }

    /**
     * Reads each child of the main tab bar as a TextView label, one per line in bar order.
     */
    static String tabs(MainActivity main) {
        StringBuilder out = new StringBuilder();
        android.widget.RadioGroup bar = main.findViewById(R.id.main_tab_view);
        for (int i = 0; i < bar.getChildCount(); i++) {
            out.append(((TextView) bar.getChildAt(i)).getText()).append('\n');
        }
        return out.toString();
    }

    @Test
    public void emptyFieldsAndAWrongPasswordAreRefused() throws Exception {
        Screens.freshServer();
        LoginActivity login = enterCode("DH001");
        Screens.until(() -> login.findViewById(R.id.login_input_rl).getVisibility() == View.VISIBLE);
        // Empty account and empty password are refused on the screen, so their toasts are read at
        // once; the wrong password needs the server, and no activity is started after it.
        typeLogin(login, "", "123456");
        assertEquals("请输入账号", ShadowToast.getTextOfLatestToast());
        typeLogin(login, "store", "");
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        typeLogin(login, "store", "654321");
        toast("用户名或密码错误");
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void aSavedPasswordLogsInByItselfAtTheNextStart() throws Exception {
        Screens.freshServer();
        Screens.login("store", "123456");
        LoginActivity next = start();
        // The earlier login saved the password, so a fresh LoginActivity starts MainActivity by
        // itself with the account field filled.
        Screens.until(() -> shadowOf(next).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(next).getNextStartedActivity().getComponent().getClassName());
        assertEquals("store", ((EditText) next.findViewById(R.id.account_et)).getText().toString());
    }
}
