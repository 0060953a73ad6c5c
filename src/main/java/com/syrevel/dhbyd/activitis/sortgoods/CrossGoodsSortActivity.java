/*
 * Displays one material line from the launching Intent, lets the user edit its received count and
 * remark, attach a camera photo, and submit the result. initView picks the line and fills the
 * views. The photo goes through the camera permission request, EasyPhotos, onActivityResult and
 * the upload presenter, and uploadImgResult stores the returned URL in imgPath. Pressing sure
 * sends the line's id and status, the edited fields and imgPath to the check-list presenter.
 * onLoadConfirmResult then closes the screen, reopening CrossPickingActivity when a source extra
 * was supplied.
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
import com.syrevel.dhbyd.activitis.sortgoods.precenter.CheckListPrecenter;
import com.syrevel.dhbyd.activitis.sortgoods.precenter.ICheckListPrecenter;
import com.syrevel.dhbyd.activitis.sortgoods.ui.ICheckListView;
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
 * 越库检货详情
 */
public class CrossGoodsSortActivity extends DZActivity implements ICheckListView, IUploadImgView {
    /**
     * The BindView fields are filled by ButterKnife.bind in onCreate, so they are null until that
     * call.
     */
    @BindView(R.id.item_image)
    ImageView imageView;
    @BindView(R.id.sure)
    TextView sure;
    TextView cancel;
    ICheckListPrecenter checkListPrecenter;
    IUploadImgPrecenter uploadImgPrecenter;
    @BindView(R.id.item_grida_bt)
    Button delBtn;
    /**
     * Holds the URL from the latest successful upload; it starts empty and confirm sends it
     * exactly as it stands.
     */
    String imgPath = "";
    @BindView(R.id.get_num)
    EditText getNum;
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
    /**
     * Replaced in initView by the "source" Intent extra; a non-null value makes leaving this
     * screen reopen CrossPickingActivity.
     */
    String source = "";
    ScanBean scanBean;
    /**
     * The line that is both shown and confirmed; initView assigns it before any click handler can
     * run.
     */
    SortMaterialsBean sortMaterialsBean;
    /**
     * Overwritten in initView by the "goods_item" extra, so it is null whenever that extra is
     * absent.
     */
    SortMaterialsBean materialsBean = new SortMaterialsBean();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentView(R.layout.activity_pick_goods);
        // Binding must follow contentView, because the views are looked up in the layout that call
        // installs.
        ButterKnife.bind(this);
        setTitle("越库检货货品");
        initView();
        initClick();
    }

    @Override
    public void onLeftBtnClick() {
        super.onLeftBtnClick();
        // The back button reopens the picking list only when the Intent carried a "source" extra;
        // the activity finishes in both cases.
        if (source != null) {
            PageUtils.openActivity(CrossGoodsSortActivity.this, CrossPickingActivity.class);
        }
        finish();
    }

    private void initView() {
        uploadImgPrecenter = new UploadImgPrecenter(this);
        checkListPrecenter = new CheckListPrecenter(this);
        source = getIntent().getStringExtra("source");
        scanBean = (ScanBean) getIntent().getSerializableExtra("goods_data");
        materialsBean = (SortMaterialsBean) getIntent().getSerializableExtra("goods_item");
        // A "goods_item" extra takes priority; without it, the first detail of the "goods_data"
        // ScanBean is shown, so that extra must then be present with at least one detail.
        if (null == materialsBean) {
            sortMaterialsBean = scanBean.getDetails().get(0);
        } else {
            sortMaterialsBean = materialsBean;
        }
        if (sortMaterialsBean != null) {
            itemName.setText(sortMaterialsBean.getMaterialName());
            itemNum.setText(StringUtil.formatNumber(sortMaterialsBean.getOrderQuantity()) + sortMaterialsBean.getOrderUnit());
            // Left blank when the counting-unit order count is empty; otherwise the formatted
            // count is followed by the counting unit, or by nothing if that unit is empty.
            countingUnit.setText(StringUtil.isEmpty(sortMaterialsBean.getCountingUnitOrderCount()) ? "" : StringUtil.formatNumber(sortMaterialsBean.getCountingUnitOrderCount()) + (StringUtil.isEmpty(sortMaterialsBean.getCountingUnit()) ? "" : sortMaterialsBean.getCountingUnit()));
            // Prefilled with the previously recorded received count, so confirming without editing
            // resubmits that count.
            getNum.setText(StringUtil.formatNumber(sortMaterialsBean.getDistributionReceiveCount()));
            giveNum.setText(StringUtil.formatNumber(sortMaterialsBean.getSupplyCount()) + sortMaterialsBean.getOrderUnit());
            // A stored receive image is only displayed; imgPath is not set from it, so confirm
            // sends an empty image unless a new photo is uploaded.
            if (!TextUtils.isEmpty(sortMaterialsBean.getDistributionReceiveImg1())) {
                FxImageLoader.displayCircleSquareImage(CrossGoodsSortActivity.this, sortMaterialsBean.getDistributionReceiveImg1(), 5, imageView);
            }
            remark.setText(sortMaterialsBean.getDistributionReceiveRemark());
            itemShop.setText(sortMaterialsBean.getCustomerName());
            gys.setText(sortMaterialsBean.getSupplierName());
            itemDate.setText(sortMaterialsBean.getPredictReceiveTimeStr());
        }

    }

    private void confirm() {
        Map<String, Object> data = new HashMap<>();
        // Status and id are copied unchanged from the shown line, while count and remark are sent
        // as the raw EditText strings without parsing.
        data.put("distributionReceiveStatus", sortMaterialsBean.getDistributionReceiveStatus());
        data.put("id", sortMaterialsBean.getId());
        data.put("distributionReceiveCount", getNum.getText().toString());
        data.put("distributionReceiveRemark", remark.getText().toString());
        data.put("distributionReceiveImg1", imgPath);
        checkListPrecenter.doLoadConfirm(data);
    }

    private void initClick() {
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirm();
            }
        });
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the camera permission is denied, a settings dialog appears only if the
                // denial is permanent; a plain denial does nothing. On grant, the camera opens
                // with request code 101, which onActivityResult matches.
                AndPermission.with(CrossGoodsSortActivity.this)
                        .permission(Manifest.permission.CAMERA)
                        .onDenied(new Action() {
                            @Override
                            public void onAction(List<String> permissions) {
                                if (AndPermission.hasAlwaysDeniedPermission(CrossGoodsSortActivity.this, permissions)) {
                                    final SettingService settingService = AndPermission.permissionSetting(CrossGoodsSortActivity.this);

                                    new AlertDialog.Builder(CrossGoodsSortActivity.this)
                                            .setTitle("权限设置")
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
                                // The authority passed here must equal a FileProvider authority
                                // declared by the app for the camera to hand over its file.
                                EasyPhotos.createCamera(CrossGoodsSortActivity.this, true)
                                        .setFileProviderAuthority("com.syrevel.dhbyd.fileprovider")
                                        .start(101);
                            }
                        }).start();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the first returned photo is uploaded, and the presenter receives an empty parameter
        // map alongside the file.
        if (requestCode == 101 && data != null) {
            ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
            if (resultPhotos.size() > 0) {
                File file = new File(resultPhotos.get(0).path);
                Map<String, Object> data1 = new HashMap<>();
                uploadImgPrecenter.doUploadImg(data1, file);
            }
        }

    }

    /**
     * This empty method and the other empty callbacks exist only to satisfy ICheckListView; this
     * screen reacts only to confirm and upload results.
     */
    @Override
    public void onLoadCheckListResult(ResultBean bean) {

    }

    @Override
    public void onLoadbatchConfirmResult(ResultBean bean) {

    }

    @Override
    public void onLoadConfirmResult(ResultBean bean) {
        // Replies arrive after the request, so the guard skips work once the activity is closing.
        if (isFinishing()) {
            return;
        }
        try {
            // The bean is serialized with Gson and passed through decryptByPublicKey. An empty
            // result is ignored, and only the exact text "1" closes the screen, using the same
            // source rule as the back button. Any other value, or an exception, leaves the screen
            // open.
            String result = HttpUtil.decryptByPublicKey(new Gson().toJson(bean));
            if (TextUtils.isEmpty(result)) {
                return;
            }
            if (result.equals("1")) {
                if (source != null) {
                    PageUtils.openActivity(CrossGoodsSortActivity.this, CrossPickingActivity.class);
                }
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLoadStatusTypes(ResultBean bean) {

    }

    @Override
    public void onLoadSaveResult(ResultBean bean) {

    }

    @Override
    public void uploadImgResult(ResultBean bean) {
        if (isFinishing()) {
            return;
        }
        try {
            // The decrypted text is parsed as a FileBean. Its URL replaces imgPath and the
            // preview, so a later confirm sends the new image; a null parse changes nothing.
            String result = HttpUtil.decryptByPublicKey(new Gson().toJson(bean));
            FileBean fileBean = new Gson().fromJson(result, FileBean.class);
            if (fileBean != null) {
                imgPath = fileBean.getUrl();
                FxImageLoader.displayImage(this, imgPath, imageView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
