/*
 * Shows one turnover box during customer receiving and runs its receive steps through presenters,
 * whose replies come back in the on...Result callbacks. The box starts from the box_data extra and
 * is reloaded by the id kept in the boxCustomerID preference. That preference is cleared when the
 * screen is left by back or by a batch save. Scanning a code either adopts a new box here or opens
 * another sort screen; per-row confirms and photos arrive as EventBus events or adapter taps. Each
 * server reply is turned back into JSON, decrypted with HttpUtil.decryptByPublicKey and parsed
 * with Gson.
 */
package com.syrevel.dhbyd.activitis.sortgoods;

import android.Manifest;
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
import com.syrevel.dhbyd.activitis.sortgoods.adapter.ReceiveBoxAdapter;
import com.syrevel.dhbyd.activitis.sortgoods.event.GoodsSortEvent;
import com.syrevel.dhbyd.activitis.sortgoods.model.ScanBean;
import com.syrevel.dhbyd.activitis.sortgoods.model.SortMaterialsBean;
import com.syrevel.dhbyd.activitis.sortgoods.precenter.CustomerReceiveListPrecenter;
import com.syrevel.dhbyd.activitis.sortgoods.precenter.ICustomerReceiverListPrecenter;
import com.syrevel.dhbyd.activitis.sortgoods.precenter.IScanPrecenter;
import com.syrevel.dhbyd.activitis.sortgoods.precenter.ScanPrecenter;
import com.syrevel.dhbyd.activitis.sortgoods.ui.ICustomerListView;
import com.syrevel.dhbyd.activitis.sortgoods.ui.IScanView;
import com.syrevel.dhbyd.base.PageUtils;
import com.syrevel.dhbyd.base.network.HttpUtil;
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

/**
 * 用户收货-> 装箱
 */
public class CustomerBoxActivity extends DZActivity implements IScanView, ICustomerListView, IUploadImgView {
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
     * Request code for both scanner variants. The 101 case in onActivityResult is the camera
     * started from a row's image tap.
     */
    private static final int START_SCAN = 1;
    ReceiveBoxAdapter boxAdapter;
    /**
     * Box currently shown. It is replaced by each refresh reply and by scans of scenario 11, 14 or
     * 17, and it supplies every value batchConfirm sends.
     */
    ScanBean scanBean;
    IScanPrecenter scanPrecenter;
    ICustomerReceiverListPrecenter customerReceiverListPrecenter;
    /**
     * Last code read by the non-SUNMI scanner; the SUNMI branch uses a local variable instead.
     */
    String code = "";
    /**
     * URL from the latest successful upload and the id of the row it belongs to. imgId is emptied
     * when that row's image is deleted, and from then on confirm sends no URL for it.
     */
    String imgPath = "", imgId = "";
    /**
     * Set to "photo" when the camera is launched, and checked and cleared in onRestart to skip the
     * box refresh once.
     */
    String result = "";
    /**
     * Scenario code sent with every refresh. It starts from the scenario extra and is overwritten
     * by scans that adopt a box.
     */
    String scenario = "";
    /**
     * Backing list for the adapter. It holds the same element objects as scanBean's details, so an
     * image set on a row here also changes what batchConfirm sends.
     */
    List<SortMaterialsBean> orderBeans = new ArrayList<>();
    /**
     * Row that the next uploaded photo is attached to.
     */
    SortMaterialsBean currentBean=new SortMaterialsBean();
    IUploadImgPrecenter uploadImgPrecenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // contentView and ButterKnife.bind must run before initView, which writes to the bound
        // views. initView must run before initClick, which puts a listener on the adapter that
        // initView creates.
        contentView(R.layout.activity_turnover_box);
        ButterKnife.bind(this);
        setTitle("入库收货周转箱");
        setRightImgBtn(R.drawable.sao);
        initView();
        initClick();

    }

    @Override
    public void onLeftBtnClick() {
        // Clears the stored box id before returning to the receive list, the same exit as a
        // successful batch save.
        super.onLeftBtnClick();
        SharedPrefsUtil.putValue(this, "boxCustomerID", "");
        PageUtils.openActivity(this, CustomerReceiveActivity.class);
        finish();
    }

    @Override
    public void onRightBtnClick() {
        super.onRightBtnClick();
        XXPermissions.with(this)
                .permission(Manifest.permission.CAMERA)
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // The scanner opens only when every requested permission was granted,
                        // which here is only the camera; a partial grant does nothing.
                        if(!all){
                            return;
                        }
                        initScan();
                    }
                });

    }


    private void initView() {
        // The list stays empty when no box_data extra is present, until a scan or a refresh reply
        // fills it.
        uploadImgPrecenter=new UploadImgPrecenter(this);
        customerReceiverListPrecenter = new CustomerReceiveListPrecenter(this);
        scanBean = (ScanBean) getIntent().getSerializableExtra("box_data");
        scenario = getIntent().getStringExtra("scenario");
        scanPrecenter = new ScanPrecenter(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        orderRCV.setLayoutManager(manager);
        boxAdapter = new ReceiveBoxAdapter(this);
        orderRCV.setAdapter(boxAdapter);
        if (scanBean != null) {
            boxCount.setText("本箱货物（" + scanBean.getBoxCount() + "）");
            boxNum.setText(scanBean.getCode());
            shopName.setText(scanBean.getDeliveryPointName());
            way.setText(scanBean.getDeliveryRouteName());
            if (scanBean.getDetails() != null) {
                orderBeans.addAll(scanBean.getDetails());
                boxAdapter.setList(orderBeans);
            }

        }
    }

    /**
     * 用户pda收货确认接口
     *
     * @param count
     * @param id
     * @param status
     * @param remark
     */
    private void confirm(String count, String id, String status,String remark) {
        // imgPath is the URL from the last successful upload, sent only for the row it was
        // uploaded for.
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("customerReceiveCount", count);
        params.put("customerReceiveImg1", TextUtils.equals(id, imgId) ? imgPath : "");
        params.put("customerReceiveStatus", status);
        params.put("customerReceiveRemark", remark);
        // The reply goes to onLoadConfirmResult, which reloads the box when the server answers 1.
        customerReceiverListPrecenter.doLoadConfirm(params);//用户收获状态confirm
    }

    /**
     * 用户pda收货保存接口
     *
     */
    private void batchConfirm() {
        Map<String, Object> params = new HashMap<>();
        // Every value comes from scanBean, so the save reflects the last loaded box, including
        // images that uploadImgResult set on its rows. The reply goes to onLoadBatchSaveResult.
        params.put("details", scanBean.getDetails());
        params.put("boxCount", scanBean.getBoxCount());
        params.put("code", scanBean.getCode());
        params.put("deliveryPointName", scanBean.getDeliveryPointName());
        params.put("deliveryRouteName", scanBean.getDeliveryRouteName());
        params.put("id", scanBean.getId());
        params.put("scenario", scanBean.getScenario());
        params.put("scenarioDesc", scanBean.getScenarioDesc());
        customerReceiverListPrecenter.doLoadReceiveBatchSave(params);
    }

    /**
     * 刷新周转箱
     */
    private void refreshTurnoverBox() {
        Map<String, Object> params = new HashMap<>();
       // Id 场景id (箱子id)

        params.put("id", SharedPrefsUtil.getValue(this, "boxCustomerID", ""));
       // Scenario	场景代码(11 分拣打板装箱 12 分拣直播单打板装箱 13流通日配打板装箱 17 配送打板装箱)
        params.put("scenario", scenario);
        // The id above comes from the boxCustomerID preference, not from scanBean, so each caller
        // either stores it first or checks that it is set. The reply lands in
        // onLoadRefreshTurnoverBoxResult.
        scanPrecenter.doLoadRefreshTurnoverBox(params);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GoodsSortEvent event) {

        if (event != null) {
            // Only the "ReceiveBoxConfirm" and "ReceiveBoxDelImg" actions are handled. Any other action is ignored.
            switch (event.getOrderAction()) {
                case "ReceiveBoxConfirm":
                    // Confirms one row with the quantity and remark carried by the event and the
                    // row's own status.
                    confirm(event.qty, event.bean.getId(), event.bean.getCustomerReceiveStatus(),event.remark);
                    break;
                case "ReceiveBoxDelImg":
                    // After this, a confirm of that row sends an empty image URL, although imgPath
                    // itself is kept.
                    if (TextUtils.equals(event.bean.getId(), imgId))
                        imgId = "";
                    break;
            }
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PhotoEvent event) {

        if (event != null) {
            File file=new File(event.getImgPath());
            // Uploads with no extra form fields; uploadImgResult attaches the returned URL to
            // currentBean.
            uploadImgPrecenter.doUploadImg(new HashMap<>(),file);
        }
    }
    private void initClick() {
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                batchConfirm();//收货保存
            }
        });
        boxAdapter.setOnClickMyImageView(new PickAdapter.onClickMyImageView() {
            @Override
            public void myImageViewClick(SortMaterialsBean item) {
                // Unlike the scan button, this opens the camera even when the storage grant is
                // partial.
                XXPermissions.with(CustomerBoxActivity.this)
                        .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .request(new OnPermissionCallback() {

                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                EasyPhotos.createCamera(CustomerBoxActivity.this, true)
                                        .setFileProviderAuthority("com.syrevel.dhbyd.fileprovider")
                                        .start(101);
                                // Assigned right after the camera is launched. The result comes
                                // back later, and by then currentBean names the tapped row. The
                                // flag makes the onRestart on the camera's return skip the refresh,
                                // even when the camera was cancelled.
                                currentBean=item;
                                result = "photo";
                            }
                        });

            }
        });
    }

    public void initScan() {
        // The brand preference picks the scanner. SUNMI uses the device scanner app by explicit
        // class name; any other value uses the library ScannerActivity. Both report to
        // onActivityResult under START_SCAN.
        if (SharedPrefsUtil.getValue(this, "brand", "").equals("SUNMI")) {
            Intent param = new Intent("com.summi.scan");
            param.setPackage("com.sunmi.sunmiqrcodescanner");
            param.setClassName("com.sunmi.sunmiqrcodescanner", "com.sunmi.sunmiqrcodescanner.activity.ScanActivity");
            startActivityForResult(param, START_SCAN);
        } else {
            Intent intent = new Intent(this, ScannerActivity.class);
            startActivityForResult(intent, START_SCAN);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case START_SCAN:
                if (data != null) {
                    if (SharedPrefsUtil.getValue(this, "brand", "").equals("SUNMI")) {
                        Bundle bundle = data.getExtras();
                        // The SUNMI app returns a list of maps under data, each with a VALUE
                        // entry. Each value is sent separately, so two scanned codes mean two
                        // requests and two callbacks.
                        ArrayList<HashMap> list = (ArrayList<HashMap>) bundle.getSerializable("data");
                        for (HashMap m : list) {
                            String code = (String) m.get("VALUE");
                            Map<String, Object> params = new HashMap<>();
                            params.put("code", code);
                            scanPrecenter.doLoadCodeIdentificationResult(params);

                        }
                    } else {
                        // The other scanner returns a single code under result_content, which is
                        // sent with an empty id.
                        code = data.getStringExtra("result_content");
                        Map<String, Object> params = new HashMap<>();
                        params.put("code", code);
                        params.put("id", "");
                        scanPrecenter.doLoadCodeIdentificationResult(params);
                    }
                }

                break;
            case 101:
                // no data when the camera was cancelled
                if (data != null) {
                    // Only the first returned photo is uploaded.
                    ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
                    File file=new File(resultPhotos.get(0).path);
                    uploadImgPrecenter.doUploadImg(new HashMap<>(),file);
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (result.equals("photo")) {
            result = "";
            return;
        }
        // Returning from any other screen, such as a scanner or a sort screen opened by a scan,
        // reloads the box when an id is stored.
        if (!TextUtils.isEmpty(SharedPrefsUtil.getValue(this, "boxCustomerID", ""))) {
            refreshTurnoverBox();
        }

    }

    @Override
    public void onLoadListResult(ResultBean resultBean) {

    }

    @Override
    public void onLoadCodeIdentificationResult(ResultBean resultBean) {
        // Replies that arrive once finishing has begun are dropped.
        if (isFinishing()) {
            return;
        }
        try {
            // An empty decrypted result means no box was identified and nothing changes.
            String result = HttpUtil.decryptByPublicKey(new Gson().toJson(resultBean));
            if (TextUtils.isEmpty(result)) {
                return;
            }
            // Scenarios 11, 14 and 17 adopt the box here. They store its id in boxCustomerID, with
            // 11 also writing boxID and 14 also writing boxCrossID, and then reload it. Scenarios
            // 12 and 13 open GoodsSortActivity, 15 and 16 open CrossGoodsSortActivity, and 18 and
            // 19 open CustomerGoodsSortActivity, each with the parsed box as goods_data and source
            // goodsPage. Any other code changes nothing.
            ScanBean goods = new Gson().fromJson(result, new TypeToken<ScanBean>() {
            }.getType());

//        Scenario	场景代码(11 分拣打板装箱 12 分拣直播单打板装箱 13流通日配打板装箱 17 配送打板装箱)
            if (goods.getScenario().equals("11")) {//分拣打板装箱
                // scanBean changes now, but the header and list change only when the refresh reply
                // arrives.
                scanBean =goods;
                scenario =goods.getScenario();
                SharedPrefsUtil.putValue(this, "boxID", goods.getId());
                SharedPrefsUtil.putValue(this, "boxCustomerID", goods.getId());
                refreshTurnoverBox();
            } else if (goods.getScenario().equals("12") || goods.getScenario().equals("13")) {
                Intent intent = new Intent();
                intent.putExtra("goods_data", goods);
                intent.putExtra("source", "goodsPage");
                PageUtils.openActivity(this, GoodsSortActivity.class, intent);
            } else if (goods.getScenario().equals("14")) {//流通打板装箱
                scanBean =goods;
                scenario =goods.getScenario();
                SharedPrefsUtil.putValue(this, "boxCrossID", goods.getId());
                SharedPrefsUtil.putValue(this, "boxCustomerID", goods.getId());
                refreshTurnoverBox();

            } else if (goods.getScenario().equals("15") || goods.getScenario().equals("16")) {
                Intent intent = new Intent();
                intent.putExtra("goods_data", goods);
                intent.putExtra("source", "goodsPage");
                PageUtils.openActivity(this, CrossGoodsSortActivity.class, intent);
            } else if (goods.getScenario().equals("17")) {//配送打板装箱
                scanBean =goods;
                scenario =goods.getScenario();
                SharedPrefsUtil.putValue(this, "boxCustomerID", goods.getId());
                refreshTurnoverBox();
            } else if (goods.getScenario().equals("18") || goods.getScenario().equals("19")) {
                Intent intent = new Intent();
                intent.putExtra("goods_data", goods);
                intent.putExtra("source", "goodsPage");
                PageUtils.openActivity(this, CustomerGoodsSortActivity.class, intent);
            }

        } catch (Exception e) {
            // Any exception from decrypting, parsing or routing is only logged.
            e.printStackTrace();

        }

    }

    @Override
    public void onLoadStatusTypes(ResultBean resultBean) {

    }

    @Override
    public void onLoadRefreshTurnoverBoxResult(ResultBean resultBean) {
        if (isFinishing()) {
            return;
        }
        try {
            String result = HttpUtil.decryptByPublicKey(new Gson().toJson(resultBean));
            if (TextUtils.isEmpty(result)) {
                return;
            }
            ScanBean goods = new Gson().fromJson(result, new TypeToken<ScanBean>() {
            }.getType());
            // The header is set from the reply first; then the list is emptied, refilled from the
            // reply's details and handed to the adapter again as the same list object.
            boxCount.setText("本箱货物（" + goods.getBoxCount() + "）");
            boxNum.setText(goods.getCode());
            shopName.setText(goods.getDeliveryPointName());
            way.setText(goods.getDeliveryRouteName());
            orderBeans.clear();
            // From here on, a batch save sends this reloaded box.
            scanBean = goods;
            orderBeans.addAll(scanBean.getDetails());
            boxAdapter.setList(orderBeans);

        } catch (Exception e) {
            e.printStackTrace();

        }

    }

    @Override
    public void onLoadSaveResult(ResultBean resultBean) {

    }

    @Override
    public void onLoadConfirmResult(ResultBean resultBean) {
        if (isFinishing()) {
            return;
        }
        try {
            String result = HttpUtil.decryptByPublicKey(new Gson().toJson(resultBean));
            if (TextUtils.isEmpty(result)) {
                return;
            }
            // Only the exact answer 1 counts as success and reloads the box; any other non-empty
            // answer leaves the list as it was.
            if (result.equals("1")) {
                if (!TextUtils.isEmpty(SharedPrefsUtil.getValue(this, "boxCustomerID", ""))) {
                    refreshTurnoverBox();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    @Override
    public void onLoadBatchSaveResult(ResultBean resultBean) {
        if (isFinishing()) {
            return;
        }
        try {
            String result = HttpUtil.decryptByPublicKey(new Gson().toJson(resultBean));
            if (TextUtils.isEmpty(result)) {
                return;
            }
            // Any non-empty decrypted answer counts as a successful save. The stored box id is
            // cleared and the screen returns to the receive list.
            SharedPrefsUtil.putValue(this, "boxCustomerID", "");
            PageUtils.openActivity(this, CustomerReceiveActivity.class);
            finish();

        } catch (Exception e) {
            e.printStackTrace();

        }
    }


    @Override
    public void uploadImgResult(ResultBean bean) {
        if (isFinishing()) {
            return;
        }
        try {
            String result = HttpUtil.decryptByPublicKey(new Gson().toJson(bean));
            // A null parse changes nothing.
            FileBean fileBean = new Gson().fromJson(result, FileBean.class);
            if (fileBean != null) {
                imgPath=fileBean.getUrl();
                // Example: a photo for row id 7 returns URL U. imgPath becomes U and imgId becomes
                // 7, and every row with id 7 shows U. A later confirm for id 7 sends U, while one
                // for id 8 sends an empty image.
                imgId = currentBean.getId();
                for(SortMaterialsBean sortMaterialsBean:orderBeans){
                    if(TextUtils.equals(sortMaterialsBean.getId(), currentBean.getId())){
                        sortMaterialsBean.setCustomerReceiveImg1(imgPath);
                    }
                }
                boxAdapter.setList(orderBeans);
                // The adapter gets the same list again and is told to redraw, because only element
                // fields changed.
                boxAdapter.notifyDataSetChanged();

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
