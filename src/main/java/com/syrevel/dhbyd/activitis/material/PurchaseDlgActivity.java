/*
 * Screen for choosing a purchase store and department. On creation it asks the presenter for both
 * lists. Each result callback decrypts the ResultBean, parses it into a list and builds an options
 * picker over that list. Tapping a label opens its picker, or toasts that none exist when the list
 * is empty. Choosing an entry records the item id and shows its name. The store flow and the
 * department flow run independently of each other.
 */
package com.syrevel.dhbyd.activitis.material;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.syrevel.dhbyd.R;
import com.syrevel.dhbyd.activitis.DZActivity;
import com.syrevel.dhbyd.activitis.inventory.model.StallsEntity;
import com.syrevel.dhbyd.activitis.login.model.ResultBean;
import com.syrevel.dhbyd.activitis.material.purchase.presenter.IPurchaseDlgPrecenter;
import com.syrevel.dhbyd.activitis.material.purchase.presenter.PurchaseDlgPrecenter;
import com.syrevel.dhbyd.activitis.material.purchase.ui.IPurchaseDlgView;
import com.syrevel.dhbyd.activitis.material.split.model.SupplierBean;
import com.syrevel.dhbyd.base.network.HttpUtil;
import com.syrevel.dhbyd.utils.GlobalUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PurchaseDlgActivity extends DZActivity implements IPurchaseDlgView {
    @BindView(R.id.dlg_store_tv)
    TextView storeTv;
    @BindView(R.id.dlg_department_tv)
    TextView departmentTv;
    /**
     * Ids of the chosen entries, as strings; empty until the user picks from the matching picker.
     */
    private String storeId = "";
    private String departmentId = "";
    /**
     * Built only after a non-empty list arrives, so they stay null until then.
     */
    private OptionsPickerView storeOptions;
    private OptionsPickerView departmentOptions;
    /**
     * Start empty, so a tap before any data loads hits the empty check instead of a null picker.
     */
    private ArrayList<SupplierBean> storeBeans = new ArrayList<>();
    private ArrayList<StallsEntity> departmentBeans = new ArrayList<>();
    IPurchaseDlgPrecenter purchaseDlgPrecenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentView(R.layout.purchase_dlg);
        // Views are bound before the requests start, so the labels exist when results arrive.
        ButterKnife.bind(this);
        setTitle("采购类型");

        initView();
    }

    private void initView() {
        purchaseDlgPrecenter = new PurchaseDlgPrecenter(this);
        getStores();
        getDepartments();
    }

    @OnClick({R.id.dlg_store_tv, R.id.dlg_department_tv})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.dlg_store_tv:
                // The empty check also guards show(). storeOptions is created only when a
                // non-empty store list arrives, and an empty result resets storeBeans to empty.
                if (storeBeans.isEmpty()) {
                    GlobalUtils.shortToast("暂无门店");
                } else {
                    storeOptions.show();
                }
                break;
            case R.id.dlg_department_tv:
                if (departmentBeans.isEmpty()) {
                    GlobalUtils.shortToast("暂无部门");
                } else {
                    departmentOptions.show();
                }
                break;
        }
    }

    private void initStoreOptions() {
        storeOptions = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            // 返回的分别是三个级别的选中位置
            storeId = storeBeans.get(options1).getId() + "";
            storeTv.setText(storeBeans.get(options1).getName());
        }).setCancelText("取消").setSubmitText("确定").setTitleText("采购门店").build();
        // Each rebuild binds the picker to the current list, so indices stay aligned after a
        // reload.
        storeOptions.setPicker(storeBeans);
    }

    private void initDepartmentOptions() {
        departmentOptions = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            // 返回的分别是三个级别的选中位置
            departmentId = departmentBeans.get(options1).id + "";
            departmentTv.setText(departmentBeans.get(options1).name);
        }).setCancelText("取消").setSubmitText("确定").setTitleText("采购部门").build();
        departmentOptions.setPicker(departmentBeans);
    }

    private void getStores() {
        purchaseDlgPrecenter.doLoadPurchaseStoreData(new HashMap<>());
    }

    private void getDepartments() {
        // Departments come from doLoadPurchaseHouseDataNew here; the fragment uses
        // doLoadPurchaseHouseData.
        purchaseDlgPrecenter.doLoadPurchaseHouseDataNew(new HashMap<>());
    }

    @Override
    public void onLoadPurchaseStoreResult(ResultBean m) {
        // Results can arrive after the user leaves the screen; stopping here avoids building
        // pickers for a finishing activity.
        if (isFinishing()) {
            return;
        }
        try {
            // The whole ResultBean is serialised back to JSON and passed to decryptByPublicKey.
            // The returned text is parsed as a JSON array of stores.
            String resStr = HttpUtil.decryptByPublicKey(new Gson().toJson(m));
            // An empty result leaves the current list and picker as they were.
            if (TextUtils.isEmpty(resStr)) {
                return;
            }
            List<SupplierBean> data = new Gson().fromJson(resStr, new TypeToken<List<SupplierBean>>() {
            }.getType());
            if (data != null) {
                // A fresh list replaces the old one, so repeated loads never append duplicates.
                storeBeans = new ArrayList<>();
                storeBeans.addAll(data);
                if (data.isEmpty()) {
                    GlobalUtils.shortToast("暂无门店");
                } else {
                    initStoreOptions();
                }
            } else {
                GlobalUtils.shortToast("暂无门店");
            }
        } catch (Exception e) {
            // Decryption or parsing failures are only logged; no toast is shown and earlier data
            // stays.
            e.printStackTrace();
        }
    }

    @Override
    public void onLoadPurchaseDateResult(ResultBean m) {

    }

    @Override
    public void onLoadPurchaseHouseResult(ResultBean m) {
        if (isFinishing()) {
            return;
        }
        try {
            // Same decrypt-and-parse steps as for stores, but into StallsEntity items whose id and
            // name fields feed the department picker.
            String resStr = HttpUtil.decryptByPublicKey(new Gson().toJson(m));
            if (TextUtils.isEmpty(resStr)) {
                return;
            }
            List<StallsEntity> data = new Gson().fromJson(resStr, new TypeToken<List<StallsEntity>>() {
            }.getType());
            if (data != null) {
                departmentBeans = new ArrayList<>();
                departmentBeans.addAll(data);
                if (data.isEmpty()) {
                    GlobalUtils.shortToast("暂无部门");
                } else {
                    initDepartmentOptions();
                }
            } else {
                GlobalUtils.shortToast("暂无部门");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
