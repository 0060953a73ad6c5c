package com.syrevel.dhbyd;

import static org.junit.Assert.assertNotNull;

import com.syrevel.dhbyd.activitis.main.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class LoginJobTest {
    @After
    public void stopServer() {
        StandInServer.stop();
    }

    @Test
    public void storeUserLogsInToTheMainScreen() throws Exception {
        Screens.freshServer();
        MainActivity main = Screens.login("store", "123456");
        Screens.until(() -> Screens.text(main).length() > 0);
        System.out.println(Screens.text(main));
        assertNotNull(main);
    }
}
