/*
 * Fragment version of the purchase store and department selector, with an added confirm button
 * whose click goes to an optional OnButtonClick listener. Loads start from three places: view
 * creation when already visible, setUserVisibleHint once the view exists, and onVisible when the
 * host activity's intent carries action "modify". Each result is decrypted, parsed and turned into
 * an options picker. A tap opens the picker or toasts that the list is empty, and a pick records
 * the id and shows the name.
 */
package com.syrevel.dhbyd.activitis.material;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.syrevel.dhbyd.R;
import com.syrevel.dhbyd.activitis.inventory.model.StallsEntity;
import com.syrevel.dhbyd.activitis.login.model.ResultBean;
import com.syrevel.dhbyd.activitis.material.purchase.presenter.IPurchaseDlgPrecenter;
import com.syrevel.dhbyd.activitis.material.purchase.presenter.PurchaseDlgPrecenter;
import com.syrevel.dhbyd.activitis.material.purchase.ui.IPurchaseDlgView;
import com.syrevel.dhbyd.activitis.material.split.model.SupplierBean;
import com.syrevel.dhbyd.base.LazyFragment;
import com.syrevel.dhbyd.base.network.HttpUtil;
import com.syrevel.dhbyd.utils.GlobalUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PurchaseDlgFragment extends LazyFragment implements IPurchaseDlgView {
    @BindView(R.id.dlg_store_tv)
    TextView storeTv;
    @BindView(R.id.dlg_department_tv)
    TextView departmentTv;
    @BindView(R.id.add_confirm_btn)
    Button btn;
    private String storeId = "";
    private String departmentId = "";
    private OptionsPickerView storeOptions;
    private OptionsPickerView departmentOptions;
    private ArrayList<SupplierBean> storeBeans = new ArrayList<>();
    private ArrayList<StallsEntity> departmentBeans = new ArrayList<>();
    IPurchaseDlgPrecenter purchaseDlgPrecenter;
    View view;
    Activity mAc;
    /**
     * Last hint from setUserVisibleHint. It is checked in onCreateView because the hint can arrive
     * before the view exists.
     */
    private boolean isVisibleToUser;
    /**
     * Set once the view is inflated and bound. setUserVisibleHint loads data only after this is
     * true, since the presenter and views are created in onCreateView.
     */
    public boolean isInit = false;
    /**
     * Intent extra read from the host activity; only "modify" triggers loading in onVisible.
     */
    String action;

    private OnButtonClick onButtonClick;

    public OnButtonClick getOnButtonClick() {
        return onButtonClick;
    }

    public void setOnButtonClick(OnButtonClick onButtonClick) {
        this.onButtonClick = onButtonClick;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.purchase_dlg, container, false);
        ButterKnife.bind(this, view);
        isInit = true;
        mAc = getActivity();
        initView();
        // Covers the case where the fragment became visible before its view existed. Loads can
        // therefore run more than once, and each result simply replaces the previous list and
        // picker.
        if (isVisibleToUser) {
            getStores();
            getDepartments();
        }
        return view;
    }

    private void initView() {
        // mAc must be set before this, since the action extra is read from the host activity's
        // intent.
        action = mAc.getIntent().getStringExtra("action");
        purchaseDlgPrecenter = new PurchaseDlgPrecenter(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        // Both flags are required; otherwise a visible hint before onCreateView would call a
        // presenter that does not exist yet.
        if (isInit && isVisibleToUser) {
            getStores();
            getDepartments();
        }
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Only the modify flow reloads here; otherwise loading depends on the visibility paths.
        if ("modify".equals(action)) {
            getStores();
            getDepartments();
        }
    }

    @OnClick({R.id.dlg_store_tv, R.id.dlg_department_tv, R.id.add_confirm_btn})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.dlg_store_tv:
                // The empty check also protects show(), because the picker is built only after a
                // non-empty list arrives.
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
            case R.id.add_confirm_btn:
                // The listener is optional; without one the confirm tap does nothing. It receives
                // the bound button.
                if (onButtonClick != null) {
                    onButtonClick.onClick(btn);
                }
                break;
        }
    }

    private void initStoreOptions() {
        // Pickers use the host activity as context. options1 indexes the same storeBeans list
        // given to setPicker; for example, the first row gives options1 = 0 and reads
        // storeBeans.get(0).
        storeOptions = new OptionsPickerBuilder(mAc, (options1, option2, options3, v) -> {
            // 返回的分别是三个级别的选中位置
            storeId = storeBeans.get(options1).getId() + "";
            storeTv.setText(storeBeans.get(options1).getName());
        }).setCancelText("取消").setSubmitText("确定").setTitleText("采购门店").build();
        storeOptions.setPicker(storeBeans);
    }

    private void initDepartmentOptions() {
        departmentOptions = new OptionsPickerBuilder(mAc, (options1, option2, options3, v) -> {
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
        // Uses doLoadPurchaseHouseData, unlike the activity's doLoadPurchaseHouseDataNew.
        purchaseDlgPrecenter.doLoadPurchaseHouseData(new HashMap<>());
    }

    @Override
    public void onLoadPurchaseStoreResult(ResultBean m) {
        // Unlike the activity, there is no lifecycle check. The whole ResultBean is serialised to
        // JSON and passed to decryptByPublicKey, and the text is parsed as a list of stores.
        try {
            String resStr = HttpUtil.decryptByPublicKey(new Gson().toJson(m));
            if (TextUtils.isEmpty(resStr)) {
                return;
            }
            List<SupplierBean> data = new Gson().fromJson(resStr, new TypeToken<List<SupplierBean>>() {
            }.getType());
            if (data != null) {
                // Replacing the list rather than appending keeps repeated loads from duplicating
                // entries.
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
            // Failures are only logged, and the previous list stays in place.
            e.printStackTrace();
        }
    }

    @Override
    public void onLoadPurchaseDateResult(ResultBean m) {

    }

    @Override
    public void onLoadPurchaseHouseResult(ResultBean m) {
        try {
            // Department results follow the same decrypt, parse and replace steps, yielding
            // StallsEntity items.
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

    /**
     * Callback for the confirm button, set by whoever hosts the fragment.
     */
    public interface OnButtonClick {
        void onClick(View view);
    }
}
