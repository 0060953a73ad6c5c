/*
 * Shows one received goods line so a customer's receipt can be confirmed, lets the user take and
 * upload a photo, and submits the received count, photo URL, status and remark. initView fills the
 * views from the item passed in the launching Intent. Tapping the image asks for camera permission
 * and opens the EasyPhotos camera; onActivityResult hands the captured file to the upload
 * presenter, and uploadImgResult stores the returned URL in imgPath for confirm to send. The
 * confirm presenter reports back through onLoadConfirmResult, which may reopen
 * CustomerReceiveActivity and then finishes.
 */
package com.syrevel.dhbyd.activitis.sortgoods;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syrevel.dhbyd.R;
import com.syrevel.dhbyd.activitis.DZActivity;
import com.syrevel.dhbyd.activitis.base.model.FileBean;
import com.syrevel.dhbyd.activitis.base.presenter.IUploadImgPrecenter;
import com.syrevel.dhbyd.activitis.base.presenter.UploadImgPrecenter;
import com.syrevel.dhbyd.activitis.base.ui.IUploadImgView;
import com.syrevel.dhbyd.activitis.login.model.ResultBean;
import com.syrevel.dhbyd.activitis.sortgoods.model.ScanBean;
import com.syrevel.dhbyd.activitis.sortgoods.model.SortMaterialsBean;
import com.syrevel.dhbyd.activitis.sortgoods.precenter.CustomerReceiveListPrecenter;
import com.syrevel.dhbyd.activitis.sortgoods.precenter.ICustomerReceiverListPrecenter;
import com.syrevel.dhbyd.activitis.sortgoods.ui.ICustomerListView;
import com.syrevel.dhbyd.base.PageUtils;
import com.syrevel.dhbyd.base.network.HttpUtil;
import com.syrevel.dhbyd.utils.FxImageLoader;
import com.syrevel.dhbyd.utils.StringUtil;
import com.google.gson.Gson;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.SettingService;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements both view interfaces so the two presenters created in initView can call back into
 * this screen; only the confirm and upload callbacks have bodies.
 */
public class CustomerGoodsSortActivity extends DZActivity implements ICustomerListView, IUploadImgView {

    @BindView(R.id.get_num)
    EditText getNum;
    @BindView(R.id.item_image)
    ImageView imageView;
    @BindView(R.id.item_grida_bt)
    Button delBtn;
    @BindView(R.id.remark_et)
    EditText remark;
    @BindView(R.id.item_name)
    TextView itemName;
    @BindView(R.id.give_num)
    TextView giveNum;
    @BindView(R.id.item_num)
    TextView itemNum;

    @BindView(R.id.number)
    TextView countingUnit;

    @BindView(R.id.item_shop)
    TextView itemShop;
    @BindView(R.id.item_gys)
    TextView gys;
    @BindView(R.id.item_date)
    TextView itemDate;
    @BindView(R.id.sure)
    TextView sure;

    /**
     * URL of the most recently uploaded photo. It keeps its initial value until uploadImgResult
     * succeeds, and confirm sends whatever it holds at that moment.
     */
    String imgPath = "";

    /**
     * Read from the "source" extra. Only null versus non-null is tested, which decides whether
     * leaving returns to CustomerReceiveActivity.
     */
    String source = "";

    /**
     * The item actually displayed and submitted; it is assigned once in initView.
     */
    SortMaterialsBean sortMaterialsBean;

    /**
     * initView overwrites this with the "goods_item" extra, so the instance created here is
     * replaced, possibly by null.
     */
    SortMaterialsBean materialsBean = new SortMaterialsBean();

    IUploadImgPrecenter uploadImgPrecenter;

    ICustomerReceiverListPrecenter customerReceiverListPrecenter;

    ScanBean scanBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentView(R.layout.activity_pick_goods);
        ButterKnife.bind(this);
        setTitle("入库收货货品");
        initView();
        initClick();
    }

    /**
     * Runs the base back handling first, then opens CustomerReceiveActivity when a source was
     * given; only when no source was given does it finish this screen.
     */
    @Override
    public void onLeftBtnClick() {
        super.onLeftBtnClick();
        if (source != null) {
            PageUtils.openActivity(this, CustomerReceiveActivity.class);
        } else
            finish();
    }

    /**
     * Creates the presenters before any click can reach confirm or the upload path, and runs after
     * ButterKnife.bind so the view fields are already set.
     */
    private void initView() {
        uploadImgPrecenter = new UploadImgPrecenter(this);
        customerReceiverListPrecenter = new CustomerReceiveListPrecenter(this);
        source = getIntent().getStringExtra("source");
        scanBean = (ScanBean) getIntent().getSerializableExtra("goods_data");
        materialsBean = (SortMaterialsBean) getIntent().getSerializableExtra("goods_item");
        // With no single item passed, it falls back to the first detail of the scanned order, cast
        // to SortMaterialsBean.
        if (materialsBean == null)
            sortMaterialsBean = (SortMaterialsBean) scanBean.getDetails().get(0);
        else
            sortMaterialsBean = materialsBean;

        if (sortMaterialsBean != null) {
            itemName.setText(sortMaterialsBean.getMaterialName());
            itemNum.setText(StringUtil.formatNumber(sortMaterialsBean.getOrderQuantity()) + sortMaterialsBean.getOrderUnit());
            // An empty order count leaves this blank even when a unit exists. Otherwise the
            // formatted count is followed directly by the unit with no separator, or by nothing
            // when the unit is empty.
            countingUnit.setText(StringUtil.isEmpty(sortMaterialsBean.getCountingUnitOrderCount()) ? "" : StringUtil.formatNumber(sortMaterialsBean.getCountingUnitOrderCount()) + ""
                    + (StringUtil.isEmpty(sortMaterialsBean.getCountingUnit()) ? "" : sortMaterialsBean.getCountingUnit()));
            giveNum.setText(StringUtil.formatNumber(sortMaterialsBean.getSupplyCount()) + sortMaterialsBean.getOrderUnit());
            getNum.setText(StringUtil.formatNumber(sortMaterialsBean.getCustomerReceiveCount()));
            // The distribution receive image takes priority over the customer receive image.
            // Neither is copied into imgPath, so confirm sends only a photo uploaded on this
            // screen.
            if (!TextUtils.isEmpty(sortMaterialsBean.getDistributionReceiveImg1())) {
                FxImageLoader.displayCircleSquareImage(this, sortMaterialsBean.getDistributionReceiveImg1(), 5, imageView);
            } else if (!TextUtils.isEmpty(sortMaterialsBean.getCustomerReceiveImg1())) {
                FxImageLoader.displayCircleSquareImage(this, sortMaterialsBean.getCustomerReceiveImg1(), 5, imageView);
            }
            remark.setText(sortMaterialsBean.getCustomerReceiveRemark());
            itemShop.setText(sortMaterialsBean.getCustomerName());
            gys.setText(sortMaterialsBean.getSupplierName());
            itemDate.setText(sortMaterialsBean.getPredictReceiveTimeStr());
        }
    }

    /**
     * Builds the request from the current edit fields. The received count is sent as raw text
     * without parsing or checking, and the status is copied unchanged from the item.
     */
    private void confirm() {

        Map<String, Object> map = new HashMap<>();
        map.put("id", sortMaterialsBean.getId());
        map.put("customerReceiveCount", getNum.getText().toString());
        map.put("customerReceiveImg1", imgPath);
        map.put("customerReceiveStatus", sortMaterialsBean.getCustomerReceiveStatus());
        map.put("customerReceiveRemark", remark.getText().toString());
        customerReceiverListPrecenter.doLoadConfirm(map);

    }

    private void initClick() {
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirm();
            }
        });
        // Tapping the image requests CAMERA. When it is granted, the camera starts with request
        // code 101, which onActivityResult matches.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AndPermission.with(CustomerGoodsSortActivity.this)
                        .permission(Manifest.permission.CAMERA)
                        .onDenied(new Action() {
                            @Override
                            public void onAction(List<String> permissions) {
                                // The settings dialog appears only after a permanent denial; an
                                // ordinary denial does nothing, so the user can tap again.
                                if (AndPermission.hasAlwaysDeniedPermission(CustomerGoodsSortActivity.this, permissions)) {
                                    // 这里使用一个Dialog展示没有这些权限应用程序无法继续运行，询问用户是否开启权限；
                                    final SettingService settingService = AndPermission.permissionSetting(CustomerGoodsSortActivity.this);
                                    new AlertDialog.Builder(CustomerGoodsSortActivity.this).setTitle("权限设置")
                                            .setMessage("请开启相机权限，拒绝后无法使用手机相机！")
                                            .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    settingService.execute();
                                                }
                                            })
                                            .setNegativeButton("任性拒绝", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    settingService.cancel();
                                                }
                                            })
                                            .create()
                                            .show();
                                }
                            }
                        })
                        .onGranted(new Action() {
                            @Override
                            public void onAction(List<String> permissions) {
                                // The authority string lets the camera write its capture through a
                                // FileProvider; 101 ties this launch to onActivityResult.
                                EasyPhotos.createCamera(CustomerGoodsSortActivity.this, true)
                                        .setFileProviderAuthority("com.syrevel.dhbyd.fileprovider")
                                        .start(101);
                            }
                        })
                        .start();

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked, so any non-null data on request 101 counts as a capture. Only
        // the first returned photo is uploaded.
        if (requestCode == 101 && data != null) {
            ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
            if (resultPhotos.size() > 0) {
                File file = new File(resultPhotos.get(0).path);
                // Passes an empty parameter map, so only the file goes into the upload.
                uploadImgPrecenter.doUploadImg(new HashMap<>(), file);
            }

        }
    }

    @Override
    public void onLoadConfirmResult(ResultBean result) {
        // Results can arrive after the screen has started closing; this return keeps views and
        // navigation untouched in that case.
        if (isFinishing()) return;
        try {
            // The ResultBean is turned back into JSON and passed through
            // HttpUtil.decryptByPublicKey. Only decoded text exactly equal to "1" leads on; empty
            // text or any exception leaves the screen open.
            String jsonStr = new Gson().toJson(result);
            String json = HttpUtil.decryptByPublicKey(jsonStr);
            if (TextUtils.isEmpty(json)) {
                return;
            }
            if (json.equals("1")) {
                // Unlike the back button, this path finishes the screen whether or not
                // CustomerReceiveActivity was opened.
                if (source!=null)
                    PageUtils.openActivity(this, CustomerReceiveActivity.class);
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The remaining ICustomerListView callbacks are not used by this screen and do nothing.
     */
    @Override
    public void onLoadListResult(ResultBean result) {

    }

    @Override
    public void onLoadBatchSaveResult(ResultBean result) {

    }

    @Override
    public void onLoadSaveResult(ResultBean result) {

    }

    @Override
    public void uploadImgResult(ResultBean result) {
        if (isFinishing()) return;
        try {
            // The decoded text is parsed as a FileBean. Its URL becomes imgPath and replaces the
            // shown image; a failed parse is only printed and leaves imgPath unchanged.
            String jsonStr = new Gson().toJson(result);
            String json = HttpUtil.decryptByPublicKey(jsonStr);
            FileBean fileBean = new Gson().fromJson(json, FileBean.class);
            if (fileBean != null) {
                imgPath = fileBean.getUrl();
                FxImageLoader.displayImage(this, imgPath, imageView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLoadStatusTypes(ResultBean result) {

    }
}
