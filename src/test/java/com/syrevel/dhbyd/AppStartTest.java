/*
 * Checks the app's first screen. With the server started, the launcher activity runs under the
 * real application class and asks for the business code first.
 */
package com.syrevel.dhbyd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.syrevel.dhbyd.activitis.login.ui.LoginActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;

/** The README's start command: the stand-in server, then the launcher screen through the real application. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @After
    public void stopServer() {
        StandInServer.stop();
    }

    @Test
    public void startShowsTheBusinessCodeScreen() throws Exception {
        // The server has to start before the activity, since freshServer points the app's base
        // URLs at it before any screen can call out.
        System.out.println("stand-in server at " + Screens.freshServer().base());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        String screen = Screens.text(login);
        System.out.println("== " + login.getClass().getSimpleName() + " (application " + RuntimeEnvironment.getApplication().getClass().getSimpleName() + ")\n" + screen);
        assertEquals(DndAplication.class, RuntimeEnvironment.getApplication().getClass());
        // The business code step must be showing and the account and password step hidden. The
        // assertion message is the whole screen text, so a failure prints what was visible.
        assertEquals(View.VISIBLE, login.findViewById(R.id.login_business_code_ll).getVisibility());
        assertEquals(View.GONE, login.findViewById(R.id.login_input_rl).getVisibility());
        assertTrue(screen, login.findViewById(R.id.login_business_code_et).isShown());
    }
}
