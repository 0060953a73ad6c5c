/*
 * Covers the refusals of the sorting screens, each against a fresh StandInServer. The cases are an
 * unknown scan, a scan from the wrong delivery point, a negative count, a dispatch without a
 * signature, and a changed received count without a remark. A last test covers the mode where
 * goods packed in another box move into the open one.
 */
package com.syrevel.dhbyd.sortgoods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.syrevel.dhbyd.R;
import com.syrevel.dhbyd.Screens;
import com.syrevel.dhbyd.activitis.main.MainActivity;
import com.syrevel.dhbyd.activitis.sortgoods.CrossPickingActivity;
import com.syrevel.dhbyd.activitis.sortgoods.GoodsSortActivity;
import com.syrevel.dhbyd.activitis.sortgoods.SortListActivity;
import com.syrevel.dhbyd.activitis.sortgoods.TurnoverBoxActivity;
import com.syrevel.dhbyd.utils.SharedPrefsUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class SortRulesTest {
    @After
    public void stop() {
        StandInServer.stop();
    }

    @Test
    public void unknownCodesAndGoodsOfAnotherDeliveryPointAreRefused() throws Exception {
        SortSteps.server();
        MainActivity main = SortSteps.login("hq");
        SortSteps.broadcast("XYZ");
        // An unknown code only gives a toast that names it.
        SortSteps.until(() -> "无法识别的条码：XYZ".equals(ShadowToast.getTextOfLatestToast()));
        SortSteps.broadcast("ZZX001");
        SortSteps.until(() -> SortSteps.started(main) != null);
        // next takes the box screen's intent off main's queue, so the later null check sees only
        // new starts.
        SortSteps.next(main, TurnoverBoxActivity.class);
        SortSteps.broadcast("HP003");
        // HP003 is refused because it does not belong to box ZZX001's delivery point.
        SortSteps.until(() -> "该货品不属于周转箱ZZX001的配送点".equals(ShadowToast.getTextOfLatestToast()));
        // The refused code started no screen.
        assertNull(SortSteps.started(main));
    }

    @Test
    public void sortingNeedsANumberAndDispatchNeedsASignature() throws Exception {
        StandInServer server = SortSteps.server();
        SortListActivity sort = SortSteps.menu(SortSteps.login("hq"), "分拣", SortListActivity.class);
        RecyclerView list = sort.findViewById(R.id.order_rcv);
        SortSteps.until(() -> list.getAdapter().getItemCount() == 3);
        View egg = SortSteps.row(list, 0);
        ((EditText) egg.findViewById(R.id.give_num)).setText("-2");
        // A count of -2 is refused with a toast.
        egg.findViewById(R.id.sure).performClick();
        SortSteps.until(() -> "请输入正确的发货数量".equals(ShadowToast.getTextOfLatestToast()));
        // Dispatching with no signature asks for a signature once the dialog is confirmed.
        SortSteps.own(sort, R.id.sure).performClick();
        SortSteps.until(() -> list.getAdapter().getItemCount() == 3);
        SortSteps.confirmDialog();
        SortSteps.until(() -> "请先签名".equals(ShadowToast.getTextOfLatestToast()));
        // G1 is still unsorted, so neither refusal reached the server.
        assertEquals("0", SortSteps.goods(server, "G1").get("sortStatus").getAsString());
    }

    @Test
    public void aReceivedCountOtherThanTheSentOneNeedsARemark() throws Exception {
        StandInServer server = SortSteps.server();
        CrossPickingActivity cross = SortSteps.menu(SortSteps.login("hq"), "跨库验货", CrossPickingActivity.class);
        RecyclerView list = cross.findViewById(R.id.order_rcv);
        SortSteps.until(() -> list.getAdapter().getItemCount() == 3);
        View cabbage = SortSteps.row(list, 0);
        ((EditText) cabbage.findViewById(R.id.get_num)).setText("7");
        // A count of 7 differs from the sent count, so a remark is demanded.
        cabbage.findViewById(R.id.sure).performClick();
        SortSteps.until(() -> "白菜收货数量与发货数量不符，请填写备注".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) cabbage.findViewById(R.id.remark_et)).setText("破损1斤");
        // With the remark set, the same click goes through.
        cabbage.findViewById(R.id.sure).performClick();
        SortSteps.until(() -> Screens.text(cross).contains("待验货(2)"));
        assertEquals("破损1斤", SortSteps.goods(server, "G4").get("distributionReceiveRemark").getAsString());
    }

    /** The screen's box-change mode (goods already packed elsewhere), started with the extras it reads. */
    @Test
    public void goodsPackedElsewhereMoveToTheOpenBox() throws Exception {
        StandInServer server = SortSteps.server();
        SortSteps.login("hq");
        // boxID marks B1 as the open box that the goods move into.
        SharedPrefsUtil.putValue(RuntimeEnvironment.getApplication(), "boxID", "B1");
        // boxOverId names the box the goods are packed in now; the screen is built directly with
        // these extras instead of through a scan.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsSortActivity.class).putExtra("goodsCode", "HP004").putExtra("boxOverId", "B2");
        GoodsSortActivity goods = Robolectric.buildActivity(GoodsSortActivity.class, intent).setup().get();
        // The screen shows the goods and the change-box text before the dialog is confirmed.
        SortSteps.until(() -> Screens.text(goods).contains("白菜") && Screens.text(goods).contains("换到此箱"));
        SortSteps.confirmDialog();
        SortSteps.until(goods::isFinishing);
        // G4 now belongs to B1.
        assertEquals("B1", SortSteps.goods(server, "G4").get("turnoverBoxId").getAsString());
    }
}
