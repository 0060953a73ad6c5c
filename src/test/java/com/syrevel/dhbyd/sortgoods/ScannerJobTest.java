/*
 * Checks that each scanned code opens the screen of its scenario. Every row of the table pairs a
 * goods or box code with the screen class that the main screen must start. The box codes must also
 * store their box ids in preferences.
 */
package com.syrevel.dhbyd.sortgoods;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.syrevel.dhbyd.Screens;
import com.syrevel.dhbyd.activitis.main.MainActivity;
import com.syrevel.dhbyd.activitis.sortgoods.CrossBoxActivity;
import com.syrevel.dhbyd.activitis.sortgoods.CrossGoodsSortActivity;
import com.syrevel.dhbyd.activitis.sortgoods.CustomerBoxActivity;
import com.syrevel.dhbyd.activitis.sortgoods.CustomerGoodsSortActivity;
import com.syrevel.dhbyd.activitis.sortgoods.GoodsSortActivity;
import com.syrevel.dhbyd.activitis.sortgoods.TurnoverBoxActivity;
import com.syrevel.dhbyd.utils.SharedPrefsUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ScannerJobTest {
    @After
    public void stop() {
        StandInServer.stop();
    }

    @Test
    public void eachScannedCodeOpensTheScreenOfItsScenario() throws Exception {
        SortSteps.server();
        MainActivity main = SortSteps.login("hq");
        Object[][] scans = {{"HP005", GoodsSortActivity.class}, {"ZZX001", TurnoverBoxActivity.class}, {"HP002", GoodsSortActivity.class},
                {"ZZX002", CrossBoxActivity.class}, {"HP004", CrossGoodsSortActivity.class},
                {"ZZX003", CustomerBoxActivity.class}, {"HP006", CustomerGoodsSortActivity.class}};
        for (Object[] scan : scans) {
            SortSteps.broadcast((String) scan[0]);
            SortSteps.until(() -> SortSteps.started(main) != null);
            // getNextStartedActivity takes the intent off the queue, so the next row waits for its
            // own start; the code is the failure message.
            assertEquals((String) scan[0], ((Class<?>) scan[1]).getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        // The three box codes stored B1, B2 and B3 under three separate keys.
        assertEquals("B1", SharedPrefsUtil.getValue(main, "boxID", ""));
        assertEquals("B2", SharedPrefsUtil.getValue(main, "boxCrossID", ""));
        assertEquals("B3", SharedPrefsUtil.getValue(main, "boxCustomerID", ""));
    }
}
