/*
 * Each row of the box shown here comes from a ScanBean, passed as the box_data extra or fetched
 * again through ScanPrecenter. The right button asks for the camera permission, then launches the
 * vendor scanner app or the bundled ScannerActivity, chosen by the brand preference. Every scanned
 * code goes to ScanPrecenter for identification. A scenario-11 result replaces boxID and reloads
 * the box. Confirming sends the current rows to GoodsListPrecenter, and a reply of "1" clears
 * boxID and returns to SortListActivity.
 */
package com.syrevel.dhbyd.activitis.sortgoods;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syrevel.dhbyd.R;
import com.syrevel.dhbyd.activitis.DZActivity;
import com.syrevel.dhbyd.activitis.login.model.ResultBean;
import com.syrevel.dhbyd.activitis.sortgoods.adapter.SortBoxAdapter;
import com.syrevel.dhbyd.activitis.sortgoods.model.ScanBean;
import com.syrevel.dhbyd.activitis.sortgoods.model.SortMaterialsBean;
import com.syrevel.dhbyd.activitis.sortgoods.precenter.GoodsListPrecenter;
import com.syrevel.dhbyd.activitis.sortgoods.precenter.IGoodsListPrecenter;
import com.syrevel.dhbyd.activitis.sortgoods.precenter.IScanPrecenter;
import com.syrevel.dhbyd.activitis.sortgoods.precenter.ScanPrecenter;
import com.syrevel.dhbyd.activitis.sortgoods.ui.IGoodsListView;
import com.syrevel.dhbyd.base.PageUtils;
import com.syrevel.dhbyd.base.network.HttpUtil;
import com.syrevel.dhbyd.utils.SharedPrefsUtil;
import com.example.qrcode.ScannerActivity;
import com.google.gson.Gson;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 分拣发货 -> 装箱 (scenario 11). Shows the box whose id is kept in the "boxID" preference; its rows
 * open GoodsSortActivity, and the box is reloaded when that screen returns.
 */
public class TurnoverBoxActivity extends DZActivity implements IGoodsListView {

    /**
     * Request code shared by both scanner launches. onActivityResult ignores results that carry
     * any other code.
     */
    private static final int START_SCAN = 1;
    RecyclerView orderRCV;
    TextView boxCount;
    TextView boxNum;
    TextView shopName;
    TextView way;
    TextView sure;
    SortBoxAdapter boxAdapter;
    ScanBean scanBean;
    /**
     * Sent with every box refresh. It starts empty, is then set from the intent extra (null if
     * that extra is absent), and is overridden by the box's own scenario once a box is known.
     */
    String scenario = "";
    IScanPrecenter scanPrecenter;
    IGoodsListPrecenter goodsListPrecenter;
    /**
     * showBox clears and refills this one list, so confirmPacking sends exactly the rows most
     * recently shown.
     */
    List<SortMaterialsBean> orderBeans = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentView(R.layout.activity_turnover_box);
        setTitle("分拣发货周转箱");
        // The right button starts scanning; see onRightBtnClick.
        setRightImgBtn(R.drawable.sao);
        initView();
    }

    private void initView() {
        orderRCV = findViewById(R.id.order_rcv);
        boxCount = findViewById(R.id.boxCount);
        boxNum = findViewById(R.id.box_num);
        shopName = findViewById(R.id.shop_name);
        way = findViewById(R.id.way);
        sure = findViewById(R.id.sure);
        scanPrecenter = new ScanPrecenter(this);
        goodsListPrecenter = new GoodsListPrecenter(this);
        orderRCV.setLayoutManager(new LinearLayoutManager(this));
        boxAdapter = new SortBoxAdapter(this);
        orderRCV.setAdapter(boxAdapter);
        scenario = getIntent().getStringExtra("scenario");
        // box_data is optional. Without it the screen stays empty until a scan, or an onRestart
        // with a saved boxID, loads a box.
        scanBean = (ScanBean) getIntent().getSerializableExtra("box_data");
        if (scanBean != null) {
            // SortListActivity sends no "scenario" extra; the box itself carries it.
            scenario = scanBean.getScenario();
            showBox(scanBean);
        }
        // Confirm sends whatever rows are currently listed, even an empty list.
        sure.setOnClickListener(v -> confirmPacking());
    }

    private void showBox(ScanBean bean) {
        // For example, a boxCount of 3 is shown as 本箱货物（3）.
        boxCount.setText("本箱货物（" + bean.getBoxCount() + "）");
        boxNum.setText(bean.getCode());
        shopName.setText(bean.getDeliveryPointName());
        way.setText(bean.getDeliveryRouteName());
        // Clearing first makes a reload replace the rows instead of appending to them. A box whose
        // details are null shows an empty list.
        orderBeans.clear();
        if (bean.getDetails() != null) {
            orderBeans.addAll(bean.getDetails());
        }
        boxAdapter.setList(orderBeans);
    }

    private void refreshTurnoverBox() {
        Map<String, Object> params = new HashMap<>();
        // The id is read from the preference, not from scanBean. That is why a scan result must
        // store its id there before calling this method.
        params.put("id", SharedPrefsUtil.getValue(this, "boxID", ""));
        params.put("scenario", scenario);
        scanPrecenter.doLoadRefreshTurnoverBox(params);
    }

    //确认装箱
    private void confirmPacking() {
        Map<String, Object> params = new HashMap<>();
        // The rows go into the map as the list object, alongside the box id taken from the
        // preference.
        params.put("details", orderBeans);
        params.put("turnoverBoxId", SharedPrefsUtil.getValue(this, "boxID", ""));
        goodsListPrecenter.doConfirmPacking(params);
    }

    /**
     * Emptying boxID marks that no box is open, so onRestart skips the reload. The list screen is
     * then opened fresh and this one finishes.
     */
    private void backToList() {
        SharedPrefsUtil.putValue(this, "boxID", "");
        PageUtils.openActivity(this, SortListActivity.class);
        finish();
    }

    @Override
    public void onLeftBtnClick() {
        // Back also clears the open box and reopens the list instead of simply closing this
        // screen.
        super.onLeftBtnClick();
        backToList();
    }

    @Override
    public void onRightBtnClick() {
        super.onRightBtnClick();
        // Scanning starts only when all requested permissions are granted.
        XXPermissions.with(this).permission("android.permission.CAMERA").request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {
                if (all) {
                    initScan();
                }
            }
        });
    }

    public void initScan() {
        // The brand preference chooses the scanner. onActivityResult must read the result using
        // the same test, because the two scanners return the code in different shapes.
        if (SharedPrefsUtil.getValue(this, "brand", "").equals("SUNMI")) {
            Intent intent = new Intent("com.summi.scan");
            intent.setClassName("com.sunmi.sunmiqrcodescanner", "com.sunmi.sunmiqrcodescanner.activity.ScanActivity");
            startActivityForResult(intent, START_SCAN);
        } else {
            startActivityForResult(new Intent(this, ScannerActivity.class), START_SCAN);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without an Intent there is no code to read, so the result is dropped instead of
        // dereferenced.
        if (requestCode != START_SCAN || data == null) {
            return;
        }
        if (SharedPrefsUtil.getValue(this, "brand", "").equals("SUNMI")) {
            // The vendor app returns a list of maps, each holding one code under VALUE. Each code
            // becomes its own identification request, so one scan session can trigger several
            // requests.
            ArrayList<HashMap<String, String>> list = (ArrayList<HashMap<String, String>>) data.getExtras().getSerializable("data");
            for (HashMap<String, String> map : list) {
                Map<String, Object> params = new HashMap<>();
                params.put("code", map.get("VALUE"));
                scanPrecenter.doLoadCodeIdentificationResult(params);
            }
        } else {
            Map<String, Object> params = new HashMap<>();
            params.put("code", data.getStringExtra("result_content"));
            // Only this path sends an empty id; the other path sends the code alone.
            params.put("id", "");
            scanPrecenter.doLoadCodeIdentificationResult(params);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // The reload happens only while a box is open. An empty boxID, as after backToList, skips
        // the request.
        if (!TextUtils.isEmpty(SharedPrefsUtil.getValue(this, "boxID", ""))) {
            refreshTurnoverBox();
        }
    }

    /**
     * Another sorting box is shown here in place of this one; every other code is handled as on any
     * DZActivity screen.
     */
    @Override
    public void onLoadCodeIdentificationResult(ResultBean result) {
        // A reply that arrives after finish() would update views that are going away, so it is
        // dropped.
        if (isFinishing()) {
            return;
        }
        try {
            // The whole ResultBean is turned back into JSON and decrypted to get the payload
            // string. An empty payload leaves the screen unchanged.
            String datastr = HttpUtil.decryptByPublicKey(new Gson().toJson(result));
            if (TextUtils.isEmpty(datastr)) {
                return;
            }
            ScanBean bean = new Gson().fromJson(datastr, ScanBean.class);
            // The payload is parsed here only to read its scenario. The base class receives the
            // original result, not the decrypted payload.
            if (!"11".equals(bean.getScenario())) {
                super.onLoadCodeIdentificationResult(result);
                return;
            }
            scanBean = bean;
            scenario = bean.getScenario();
            // The id must be saved before refreshTurnoverBox runs, because that method reads it
            // from the preference rather than from bean.
            SharedPrefsUtil.putValue(this, "boxID", bean.getId());
            refreshTurnoverBox();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLoadRefreshTurnoverBoxResult(ResultBean result) {
        if (isFinishing()) {
            return;
        }
        try {
            String datastr = HttpUtil.decryptByPublicKey(new Gson().toJson(result));
            if (TextUtils.isEmpty(datastr)) {
                return;
            }
            // The fetched box replaces scanBean and every row shown.
            scanBean = new Gson().fromJson(datastr, ScanBean.class);
            showBox(scanBean);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void doConfirmPackingResult(ResultBean result) {
        if (isFinishing()) {
            return;
        }
        try {
            // Only a decrypted payload of exactly "1" counts as success. Any other reply leaves
            // the screen and boxID unchanged.
            if ("1".equals(HttpUtil.decryptByPublicKey(new Gson().toJson(result)))) {
                backToList();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Callbacks for IGoodsListView requests that this screen never makes, left empty.
     */
    @Override
    public void onLoadGoodsListResult(ResultBean result) {
    }

    @Override
    public void doGoodsByCodeResult(ResultBean result) {
    }

    @Override
    public void onLoadConfirmResult(ResultBean result) {
    }

    @Override
    public void onLoadSupplySave(ResultBean result) {
    }

    @Override
    public void onLoadSupplyStatusTypes(ResultBean result) {
    }
}
