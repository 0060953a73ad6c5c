/*
 * Shows one cross-dock turnover box (item count, box code, delivery point, route and its material
 * rows) and lets the user confirm rows, photograph them, scan further codes and submit the whole
 * box. The box first comes from the intent, then is reloaded by refreshTurnoverBox, which reads
 * its id from the "boxCrossID" preference; scans set that preference, and leaving or a successful
 * batch save empties it. Row actions arrive as GoodsSortEvent and PhotoEvent subscriptions,
 * presenters make the network calls, and the results come back through the view callbacks, where
 * each non-empty one decrypts the ResultBean before parsing it. A photo upload remembers the row
 * it was taken for, so the next confirm of that row carries the image URL.
 */
package com.syrevel.dhbyd.activitis.sortgoods;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syrevel.dhbyd.R;
import com.syrevel.dhbyd.activitis.DZActivity;
import com.syrevel.dhbyd.activitis.base.event.PhotoEvent;
import com.syrevel.dhbyd.activitis.base.model.FileBean;
import com.syrevel.dhbyd.activitis.base.presenter.IUploadImgPrecenter;
import com.syrevel.dhbyd.activitis.base.presenter.UploadImgPrecenter;
import com.syrevel.dhbyd.activitis.base.ui.IUploadImgView;
import com.syrevel.dhbyd.activitis.login.model.ResultBean;
import com.syrevel.dhbyd.activitis.sortgoods.adapter.PickAdapter;
import com.syrevel.dhbyd.activitis.sortgoods.adapter.PickBoxAdapter;
import com.syrevel.dhbyd.activitis.sortgoods.event.GoodsSortEvent;
import com.syrevel.dhbyd.activitis.sortgoods.model.ScanBean;
import com.syrevel.dhbyd.activitis.sortgoods.model.SortMaterialsBean;
import com.syrevel.dhbyd.activitis.sortgoods.precenter.CheckListPrecenter;
import com.syrevel.dhbyd.activitis.sortgoods.precenter.ICheckListPrecenter;
import com.syrevel.dhbyd.activitis.sortgoods.precenter.IScanPrecenter;
import com.syrevel.dhbyd.activitis.sortgoods.precenter.ScanPrecenter;
import com.syrevel.dhbyd.activitis.sortgoods.ui.ICheckListView;
import com.syrevel.dhbyd.activitis.sortgoods.ui.IScanView;
import com.syrevel.dhbyd.base.PageUtils;
import com.syrevel.dhbyd.base.network.HttpUtil;
import com.syrevel.dhbyd.utils.LogUtil;
import com.syrevel.dhbyd.utils.SharedPrefsUtil;
import com.example.qrcode.ScannerActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CrossBoxActivity extends DZActivity implements IScanView, ICheckListView, IUploadImgView {

    /**
     * Request code for both scanners; the camera uses 101, and onActivityResult tells the two
     * apart by these values.
     */
    private static final int START_SCAN = 1;
    @BindView(R.id.order_rcv)
    RecyclerView orderRCV;
    @BindView(R.id.boxCount)
    TextView boxCount;
    @BindView(R.id.box_num)
    TextView boxNum;
    @BindView(R.id.shop_name)
    TextView shopName;
    @BindView(R.id.way)
    TextView way;
    @BindView(R.id.sure)
    TextView sure;
    /**
     * Adapter for orderBeans; the list is cleared and refilled in place, then passed to setList
     * again, so the adapter's rows follow orderBeans.
     */
    PickBoxAdapter pickAdapter;
    /**
     * Current box; saveBatch reads its fields directly, so a box must have come from the intent, a
     * scan or a reload before the sure button is pressed.
     */
    ScanBean scanBean;
    /**
     * Raw content of the last code read by the bundled scanner.
     */
    String code="";
    ICheckListPrecenter checkListPrecenter;
    IScanPrecenter scanPrecenter;
    IUploadImgPrecenter uploadImgPrecenter;
    /**
     * Sent with every reload; it starts from the intent and is replaced when a scan reports
     * scenario 11, 14 or 17.
     */
    String scenario = "";
    /**
     * imgPath is the URL of the last upload and imgId the id of the row it was taken for; a
     * crossBoxDelImg event clears only imgId.
     */
    String imgPath = "", imgId = "";
    /**
     * Set to "photo" when the camera is launched so onRestart skips reloading the box once;
     * onRestart then clears it.
     */
    String result="";
    /**
     * Holds the same bean objects as scanBean's details, since addAll copies references, so image
     * URLs set on these rows are also in the details that saveBatch sends.
     */
    List<SortMaterialsBean> orderBeans = new ArrayList<>() ;
    /**
     * Row whose camera button was pressed last; it starts as an empty bean and uploadImgResult
     * matches rows against its id.
     */
    SortMaterialsBean currentBean = new SortMaterialsBean();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentView(R.layout.activity_turnover_box);
        // Binding must come after contentView and before initView, because initView writes to the
        // bound views.
        ButterKnife.bind(this);
        setTitle("越库检货周转箱");
        setRightImgBtn(R.drawable.sao);
        initView();
        initClick();
    }

    @Override
    public void onLeftBtnClick() {
        super.onLeftBtnClick();
        // Empties the stored box id before returning to CrossPickingActivity, the same step taken
        // after a successful batch save.
        SharedPrefsUtil.putValue(this,"boxCrossID","");
        PageUtils.openActivity(this, CrossPickingActivity.class);
        finish();
    }

    @Override
    public void onRightBtnClick() {
        super.onRightBtnClick();
        XXPermissions.with(this).permission(
                "android.permission.CAMERA").request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {
                // With all false, some permission was refused, so no scanner is opened.
                if (!all) {
                    return;
                }
                initScan();
            }

        });
    }

    private void initView() {
        uploadImgPrecenter = new UploadImgPrecenter(this);
        checkListPrecenter = new CheckListPrecenter(this);
        // Box data passed by the previous screen; when it or its details are null, the list starts
        // empty.
        scanBean = (ScanBean) getIntent().getSerializableExtra("box_data");
        scenario = getIntent().getStringExtra("scenario");
        scanPrecenter = new ScanPrecenter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(CrossBoxActivity.this);
        orderRCV.setLayoutManager(layoutManager);
        pickAdapter = new PickBoxAdapter(CrossBoxActivity.this);
        orderRCV.setAdapter(pickAdapter);
        // Header fields are filled only when box data was passed; otherwise they keep the layout's
        // values until a reload.
        if(scanBean!=null){
            boxCount.setText("本箱货物（"+scanBean.getBoxCount()+"）");
            boxNum.setText(scanBean.getCode());
            shopName.setText(scanBean.getDeliveryPointName());
            way.setText(scanBean.getDeliveryRouteName());
            if(scanBean.getDetails()!=null){
                orderBeans.addAll(scanBean.getDetails());
                pickAdapter.setList(orderBeans);
            }
        }

        // pickAdapter is created above whether or not box data was passed.
        pickAdapter.setOnClickMyImageView(new PickAdapter.onClickMyImageView() {
            @Override
            public void myImageViewClick(SortMaterialsBean sortMaterialsBean) {
                XXPermissions.with(CrossBoxActivity.this).permission(
                        "android.permission.WRITE_EXTERNAL_STORAGE").request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        EasyPhotos.createCamera(CrossBoxActivity.this, true)
                                .setFileProviderAuthority("com.syrevel.dhbyd.fileprovider")
                                .start(101);
                        // These run in the same main-thread callback that starts the camera, so
                        // they are set before onActivityResult can receive code 101.
                        currentBean = sortMaterialsBean;
                        result = "photo";
                    }

                });
            }
        });
    }

    /**
     * imgPath is the last uploaded image URL; it is sent only when the confirmed row is the one
     * it was uploaded for.
     */
    private void confirm(String status, String id, String qty, String remark) {
        // Example: after a photo is uploaded for row "A", confirming "A" sends imgPath, while
        // confirming row "B" sends an empty image.
        Map<String, Object> map = new HashMap<>();
        map.put("distributionReceiveStatus", status);
        map.put("id", id);
        map.put("distributionReceiveCount", qty);
        map.put("distributionReceiveRemark", remark);
        map.put("distributionReceiveImg1", TextUtils.equals(id, imgId) ? imgPath : "");
        checkListPrecenter.doLoadConfirm(map);
    }
    /**
     * Submits the whole box as held in scanBean; the answer arrives in onLoadbatchConfirmResult.
     */
    private void saveBatch() {
        Map<String, Object> map = new HashMap<>();
        map.put("details", scanBean.getDetails());
        map.put("boxCount", scanBean.getBoxCount());
        map.put("code", scanBean.getCode());
        map.put("deliveryPointName", scanBean.getDeliveryPointName());
        map.put("deliveryRouteName", scanBean.getDeliveryRouteName());
        map.put("id", scanBean.getId());
        map.put("scenario", scanBean.getScenario());
        map.put("scenarioDesc", scanBean.getScenarioDesc());
        checkListPrecenter.doLoadBatchSave(map);
    }
    /**
     * Takes the id from the preference rather than from scanBean, so it reloads whichever box a
     * scan or the previous screen stored; the answer arrives in onLoadRefreshTurnoverBoxResult.
     */
    private void refreshTurnoverBox() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", SharedPrefsUtil.getValue(this,"boxCrossID",""));
        map.put("scenario", scenario);
        scanPrecenter.doLoadRefreshTurnoverBox(map);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GoodsSortEvent event) {
        if (event != null) {
            // Only "crossBoxConfirm" and "crossBoxDelImg" are handled; other actions on this event
            // type are ignored here.
            switch (event.getOrderAction()) {
                case "crossBoxConfirm":
                    // Quantity and remark come from the event, while the status and id come from
                    // the row bean it carries.
                    confirm(event.bean.getDistributionReceiveStatus(), event.bean.getId(), event.qty, event.remark);
                    break;
                case "crossBoxDelImg":
                    // The row whose photo was removed no longer matches imgId, so its next confirm
                    // sends an empty image; imgPath is kept but unused until a new upload.
                    if (TextUtils.equals(event.bean.getId(), imgId))
                        imgId = "";
                    break;
            }
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PhotoEvent photoEvent) {
        if (photoEvent != null) {
            File file = new File(photoEvent.getImgPath());

            // Uploads the file with no extra parameters; the URL is attached in uploadImgResult to
            // currentBean's row.
            uploadImgPrecenter.doUploadImg(new HashMap<>(), file);
        }
    }

    private void initClick(){
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveBatch();
            }
        });
    }
    /**
     * A "brand" preference of "SUNMI" opens the vendor scanner by explicit class; any other value
     * opens the bundled ScannerActivity, and both reply with START_SCAN.
     */
    public void initScan(){
        if(SharedPrefsUtil.getValue(this, "brand", "").equals("SUNMI")){
            Intent intent2 = new Intent("com.summi.scan");
            intent2.setPackage("com.sunmi.sunmiqrcodescanner");
            intent2.setClassName("com.sunmi.sunmiqrcodescanner",
                    "com.sunmi.sunmiqrcodescanner.activity.ScanActivity");
            startActivityForResult(intent2, START_SCAN);
        }else {
            startActivityForResult(new Intent(CrossBoxActivity.this, ScannerActivity.class), START_SCAN);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null data, as when the scanner closes without a result, is ignored.
        if (requestCode == START_SCAN && data != null) {
            if (SharedPrefsUtil.getValue(this, "brand", "").equals("SUNMI")) {
                // The vendor scanner returns a list of maps; each entry's "VALUE" gets its own
                // identification request, so two codes give two requests and two callbacks.
                ArrayList<HashMap<String, String>> list = (ArrayList<HashMap<String, String>>) data.getExtras().getSerializable("data");
                for (HashMap<String, String> map : list){
                    LogUtil.i("sunmi",map.get("VALUE"));
                    String value = map.get("VALUE");
                    Map<String, Object> params = new HashMap<>();
                    params.put("code", value);
                    scanPrecenter.doLoadCodeIdentificationResult(params);
                }
            }else {
                // The bundled scanner returns one code under "result_content" and the request
                // carries an empty id.
                code = data.getStringExtra("result_content");
                Map<String,Object> params = new HashMap<>();
                params.put("code",code);
                params.put("id","");
                scanPrecenter.doLoadCodeIdentificationResult(params);
            }
    }else if(requestCode == 101 && data != null){
            // Only the first returned photo is uploaded.
            ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
            File file = new File(resultPhotos.get(0).path);
            uploadImgPrecenter.doUploadImg(new HashMap<>(),file);
        }
}

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // The camera return is skipped once; any other return to this screen reloads the box when
        // an id is stored, picking up changes made on screens opened after a scan.
        if(result.equals("photo")){
            result = "";
            return;
        }
        if(!TextUtils.isEmpty(SharedPrefsUtil.getValue(this,"boxCrossID",""))){
            refreshTurnoverBox();
        }
    }

    @Override
    public void onLoadCodeIdentificationResult(ResultBean result) {
        // Results that arrive after the screen started finishing are dropped so no views are
        // touched.
        if (isFinishing()) {
            return;
        }
        try {
            // The whole ResultBean is serialized back to JSON and decrypted; an empty result stops
            // here, and any parsing error, such as a null scenario, is caught and only printed.
            String datastr = HttpUtil.decryptByPublicKey(new Gson().toJson(result));
            if(TextUtils.isEmpty(datastr)){
                return;
            }
            ScanBean scanned = new Gson().fromJson(datastr, new TypeToken<ScanBean>() {}.getType());
            // Scenario codes 11, 14 and 17 reload this screen, each saving the id under its own
            // preference key and under "boxCrossID"; 12/13, 15/16 and 18/19 open other sorting screens. Any other code
            // does nothing.
            if(scanned.getScenario().equals("11")){
                scenario = scanned.getScenario();
                scanBean = scanned;
                SharedPrefsUtil.putValue(this,"boxID",scanned.getId());
                // refreshTurnoverBox always reads "boxCrossID", so the scanned id is stored there
                // too.
                SharedPrefsUtil.putValue(this,"boxCrossID",scanned.getId());
                refreshTurnoverBox();
            }else if(scanned.getScenario().equals("12")||scanned.getScenario().equals("13")){
                // For these scenarios the scanned bean is passed as "goods_data" to another screen
                // and this one stays open.
                Intent intent = new Intent();
                intent.putExtra("goods_data", scanned);
                PageUtils.openActivity(this, GoodsSortActivity.class, intent);
            }else if(scanned.getScenario().equals("14")){
                scanBean = scanned;
                scenario = scanned.getScenario();
                SharedPrefsUtil.putValue(this,"boxCrossID",scanned.getId());
                refreshTurnoverBox();
            }else if(scanned.getScenario().equals("15")||scanned.getScenario().equals("16")){
                Intent intent = new Intent();
                intent.putExtra("goods_data", scanned);
                PageUtils.openActivity(this, CrossGoodsSortActivity.class, intent);
            }else if(scanned.getScenario().equals("17")){
                scanBean = scanned;
                scenario = scanned.getScenario();
                SharedPrefsUtil.putValue(this,"boxCustomerID",scanned.getId());
                SharedPrefsUtil.putValue(this,"boxCrossID",scanned.getId());
                refreshTurnoverBox();
            }else if(scanned.getScenario().equals("18")||scanned.getScenario().equals("19")){
                Intent intent = new Intent();
                intent.putExtra("goods_data", scanned);
                PageUtils.openActivity(this, CustomerGoodsSortActivity.class, intent);
            }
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
            if(TextUtils.isEmpty(datastr)){
                return;
            }
            // Header and rows are replaced from the reloaded box; orderBeans is cleared first so
            // rows from the previous box do not remain.
            ScanBean reloaded = new Gson().fromJson(datastr, new TypeToken<ScanBean>() {}.getType());
            boxCount.setText("本箱货物（"+reloaded.getBoxCount()+"）");
            boxNum.setText(reloaded.getCode());
            shopName.setText(reloaded.getDeliveryPointName());
            way.setText(reloaded.getDeliveryRouteName());
            orderBeans.clear();
            scanBean = reloaded;
            orderBeans.addAll(scanBean.getDetails());
            pickAdapter.setList(orderBeans);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLoadConfirmResult(ResultBean result) {
        if (isFinishing()) {
            return;
        }
        try {
            String datastr = HttpUtil.decryptByPublicKey(new Gson().toJson(result));
            if(TextUtils.isEmpty(datastr)){
                return;
            }
            // Only a decrypted body of exactly "1" triggers a reload to show the confirmed row's
            // new state; any other body leaves the list as is.
            if(datastr.equals("1")){
                if(!TextUtils.isEmpty(SharedPrefsUtil.getValue(this,"boxCrossID",""))){
                    refreshTurnoverBox();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLoadbatchConfirmResult(ResultBean result) {
        if (isFinishing()) {
            return;
        }
        try {
            String datastr = HttpUtil.decryptByPublicKey(new Gson().toJson(result));
            if(TextUtils.isEmpty(datastr)){
                return;
            }
            // Any non-empty decrypted body counts as success: the box id is emptied, the picking
            // screen opens and this one finishes.
            SharedPrefsUtil.putValue(this,"boxCrossID","");
            PageUtils.openActivity(this, CrossPickingActivity.class);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Required by ICheckListView; this screen has no use for the check list, save or status-type
     * results.
     */
    @Override
    public void onLoadCheckListResult(ResultBean result) {

    }

    @Override
    public void onLoadSaveResult(ResultBean result) {

    }

    @Override
    public void onLoadStatusTypes(ResultBean result) {

    }

    @Override
    public void uploadImgResult(ResultBean result) {
        if (isFinishing()) {
            return;
        }
        try {
            String datastr = HttpUtil.decryptByPublicKey(new Gson().toJson(result));
            // Example: a photo taken from row "A" stores its URL in imgPath, sets imgId to "A" and
            // writes the URL into every row whose id is "A".
            FileBean fileBean = new Gson().fromJson(datastr,FileBean.class);
            if(fileBean!=null){
                imgPath = fileBean.getUrl();
                imgId = currentBean.getId();
                if(imgPath!=null){
                    if(orderBeans!=null){
                        for (SortMaterialsBean bean:orderBeans){
                            if(TextUtils.equals(bean.getId(), currentBean.getId())){
                                bean.setDistributionReceiveImg1(imgPath);
                            }
                        }
                        pickAdapter.setList(orderBeans);
                        // The list is redrawn so the new image shows in the photographed row.
                        pickAdapter.notifyDataSetChanged();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
