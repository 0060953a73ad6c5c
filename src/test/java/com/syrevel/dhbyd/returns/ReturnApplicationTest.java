package com.syrevel.dhbyd.returns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.syrevel.dhbyd.R;
import com.syrevel.dhbyd.Screens;
import com.syrevel.dhbyd.activitis.base.event.PhotoEvent;
import com.syrevel.dhbyd.activitis.main.MainActivity;
import com.syrevel.dhbyd.activitis.returns.ReturnsActivity;
import com.syrevel.dhbyd.activitis.returns.ReturnsConfirmActivity;
import com.syrevel.dhbyd.data.ReturnMaterialsList;
import com.syrevel.dhbyd.widget.FlowTagLayout;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ReturnApplicationTest {
    @Before
    public void clearReturnList() {
        ReturnMaterialsList.getInstance().clear();
    }

    @After
    public void stop() {
        StandInServer.stop();
    }

    static ReturnsActivity openSearch() {
        MainActivity main = Screens.login("store", "123456");
        Screens.until(() -> Ui.find(main.getWindow().getDecorView(), "退货申请") != null);
        Ui.tapRow(main, "退货申请");
        return Screens.next(main, ReturnsActivity.class);
    }

    @Test
    public void storeSearchesMaterialsAndAppliesForReturnWithReasonAndPhoto() throws Exception {
        StandInServer server = Screens.freshServer();
        ReturnsActivity search = openSearch();
        Ui.row(search, R.id.returns_rcv, 2);
        search.findViewById(R.id.ll_base_activity_title_bar_right_btn).performClick();
        ((EditText) search.findViewById(R.id.returns_keyword_et)).setText("西红柿");
        search.findViewById(R.id.returns_search_tv).performClick();
        // The keyword must narrow the list to exactly one row before that row's plus button is
        // used.
        Screens.until(() -> ((RecyclerView) search.findViewById(R.id.returns_rcv)).getAdapter().getItemCount() == 1);
        Ui.row(search, R.id.returns_rcv, 0).findViewById(R.id.item_returns_material_plus_tv).performClick();
        Ui.row(search, R.id.returns_rcv, 0).findViewById(R.id.item_returns_material_plus_tv).performClick();
        // Two plus taps give "2.0"; counts are shown as decimals.
        assertEquals("2.0", ((TextView) Ui.row(search, R.id.returns_rcv, 0).findViewById(R.id.item_returns_material_num_tv)).getText().toString());
        search.findViewById(R.id.returns_confirm_btn).performClick();

        ReturnsConfirmActivity confirm = Screens.next(search, ReturnsConfirmActivity.class);
        FlowTagLayout tags = confirm.findViewById(R.id.returns_confirm_reason_tag_layout);
        // The reason tags load asynchronously, and four are awaited before the one at index 1 is
        // chosen.
        Screens.until(() -> tags.getChildCount() == 4);
        tags.getChildAt(1).performClick();
        ((EditText) confirm.findViewById(R.id.returns_confirm_remark_et)).setText("烂了一半");
        // A real three-byte temp file is posted as a PhotoEvent on the default EventBus, standing
        // in for a photo picker's result. The photo list then holds two items.
        File photo = File.createTempFile("photo", ".png");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        EventBus.getDefault().post(new PhotoEvent(photo.getPath()));
        RecyclerView photos = confirm.findViewById(R.id.returns_confirm_photo_rcv);
        Screens.until(() -> photos.getAdapter().getItemCount() == 2);
        confirm.findViewById(R.id.returns_confirm_btn).performClick();
        Ui.toast("操作成功");

        // Index 4 assumes the seeded list holds four returns and that the new application is
        // appended as the fifth.
        JsonObject saved = server.list("orderReturn").get(4).getAsJsonObject();
        assertEquals("1", saved.get("status").getAsString());
        // The saved remark is the chosen reason tag, "数量不符", joined to the typed text by "，".
        assertEquals("数量不符，烂了一半", saved.get("orderRemark").getAsString());
        // For two units of "西红柿" a total of 7.0 means 3.50 each.
        assertEquals(7.0, saved.get("totalAmount").getAsDouble(), 0.001);
        assertEquals(2.0, saved.getAsJsonArray("details").get(0).getAsJsonObject().get("count").getAsDouble(), 0.001);
        // The photo was uploaded, so its stored path now starts with the server's base plus
        // "files/".
        assertTrue(saved.getAsJsonArray("imgs").get(0).getAsString().startsWith(server.base() + "files/"));
        assertTrue(confirm.isFinishing());
    }

    @Test
    public void searchByReceiveDateAndConfirmWithoutMaterialsIsRefused() throws Exception {
        Screens.freshServer();
        ReturnsActivity search = openSearch();
        Ui.row(search, R.id.returns_rcv, 2);
        search.findViewById(R.id.returns_confirm_btn).performClick();
        Ui.toast("请选择退货物料");
        search.findViewById(R.id.returns_start_tv).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Month 11 is zero-based, so the field should read "2026-12-12".
        picker.updateDate(2026, 11, 12);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.until(() -> "2026-12-12".contentEquals(((TextView) search.findViewById(R.id.returns_start_tv)).getText()));
        search.findViewById(R.id.returns_search_tv).performClick();
        Screens.until(() -> ((RecyclerView) search.findViewById(R.id.returns_rcv)).getAdapter().getItemCount() == 1);
        assertTrue(Screens.text(search).contains("五花肉"));
        Ui.row(search, R.id.returns_rcv, 0).findViewById(R.id.item_returns_material_num_tv).performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_num_tv)).setText("5");
        // The dialog's plus works on the typed value: 5 becomes 6, and the row shows "6.0" after
        // confirm.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_plus_tv).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_tv).performClick();
        assertEquals("6.0", ((TextView) Ui.row(search, R.id.returns_rcv, 0).findViewById(R.id.item_returns_material_num_tv)).getText().toString());
    }
}
