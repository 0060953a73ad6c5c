/*
 * Opens the loss report screen directly, waits for its sort and material lists, then applies
 * through the confirm screen and checks for the 已申请 toast.
 */
package com.syrevel.dhbyd.stock;

import static org.junit.Assert.assertTrue;

import com.syrevel.dhbyd.R;
import com.syrevel.dhbyd.Screens;
import com.syrevel.dhbyd.activitis.loss.ReportLossActivity;
import com.syrevel.dhbyd.activitis.loss.ReportLossConfirmActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Nothing in the app starts the loss report yet, so the screen is opened directly. */
@RunWith(RobolectricTestRunner.class)
public class ReportLossTest {
    @Test
    public void listsSortsAndMaterialsThenApplies() {
        // setup takes the activity through create, start and resume, so it loads its lists as on a
        // real launch.
        ReportLossActivity loss = Robolectric.buildActivity(ReportLossActivity.class).setup().get();
        // Waits for 10 sort rows and 5 material rows before reading the screen text.
        Views.rows(loss, R.id.ac_report_loss_materials_sort_rcv, 10);
        Views.rows(loss, R.id.ac_report_loss_materials_rcv, 5);
        assertTrue(Screens.text(loss).contains("酒水饮料类") && Screens.text(loss).contains("进口西红柿"));
        Views.click(loss.findViewById(R.id.report_loss_confirm_btn));
        ReportLossConfirmActivity confirm = Screens.next(loss, ReportLossConfirmActivity.class);
        Views.click(confirm.findViewById(R.id.report_loss_confirm_btn));
        assertTrue(confirm.isFinishing());
        assertTrue(ShadowToast.showedToast("已申请"));
    }
}
