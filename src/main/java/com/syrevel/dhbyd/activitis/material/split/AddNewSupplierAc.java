/*
 * Screen for creating a supplier. The confirm button reads three text fields and stops at the
 * first empty one with a toast. Otherwise it sends the values as a map to an AddSupplierPrecenter.
 * The presenter later calls addSupplierResult, which turns the ResultBean into JSON, passes it
 * through HttpUtil.decryptByPublicKey, and parses the output as a SupplierBean. The bean is
 * returned to the calling screen under the "supplier" extra before the screen closes.
 * ButterKnife.bind must run after contentView so that the bound fields exist before any click.
 */
package com.syrevel.dhbyd.activitis.material.split;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syrevel.dhbyd.R;
import com.syrevel.dhbyd.activitis.DZActivity;
import com.syrevel.dhbyd.activitis.login.model.ResultBean;
import com.syrevel.dhbyd.activitis.material.split.model.SupplierBean;
import com.syrevel.dhbyd.activitis.material.split.presenter.AddSupplierPrecenter;
import com.syrevel.dhbyd.activitis.material.split.presenter.IAddSupplierPrecenter;
import com.syrevel.dhbyd.activitis.material.split.ui.IAddSupplierView;
import com.syrevel.dhbyd.base.network.HttpUtil;
import com.syrevel.dhbyd.utils.GlobalUtils;
import com.syrevel.dhbyd.utils.LogUtil;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class AddNewSupplierAc extends DZActivity implements IAddSupplierView {

    @BindView(R.id.supplier_name_et)    EditText supplierNameET;    //供应商名称
    @BindView(R.id.supplier_contact_name_et)    EditText supplierContactNameET; //联系人名称
    @BindView(R.id.supplier_contact_phone_et)    EditText supplierContactPhoneET;    //联系人电话

    /**
     * Trimmed copies of the inputs, refreshed on each confirm click and read later by
     * addNewSupplier.
     */
    String supplierName,supplierContactName,supplierContactPhone;

    IAddSupplierPrecenter supplierPrecenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentView(R.layout.ac_add_new_supplier);
        ButterKnife.bind(this);
        setTitle("新建供应商");
        initView();
    }

    private void initView() {
        supplierPrecenter = new AddSupplierPrecenter(this);
    }

    @OnClick(R.id.add_confirm_btn)
    void onConfirmClick(){
        // Trimming makes input of only spaces count as empty in the checks below.
        supplierName = supplierNameET.getText().toString().trim();
        supplierContactName = supplierContactNameET.getText().toString().trim();
        supplierContactPhone = supplierContactPhoneET.getText().toString().trim();
        // Checks run in the order name, contact, phone, and only the first missing field is
        // reported.
        if (TextUtils.isEmpty(supplierName)){
            GlobalUtils.shortToast("请输入供应商名称");
            return;
        }
        if (TextUtils.isEmpty(supplierContactName)){
            GlobalUtils.shortToast("请输入联系人名称");
            return;
        }
        if (TextUtils.isEmpty(supplierContactPhone)){
            GlobalUtils.shortToast("请输入联系人电话");
            return;
        }
        addNewSupplier();
    }

    private void addNewSupplier() {
        // The presenter receives the map keys name, contact and telephone; renaming one changes
        // the request.
        Map<String,Object> params = new HashMap<>();
        params.put("name",supplierName);
        params.put("contact",supplierContactName);
        params.put("telephone",supplierContactPhone);
        supplierPrecenter.doAddSupplierData(params);
    }

    @Override
    public void addSupplierResult(ResultBean resultBean) {
        // The response can arrive while the screen is already closing; returning here avoids
        // setting a result on a finishing activity.
        if (isFinishing()){
            return;
        }
        try {
            String addSupplierResult = HttpUtil.decryptByPublicKey(new Gson().toJson(resultBean));
            // An empty decrypted string ends here silently: no result is set and the screen stays
            // open.
            if (TextUtils.isEmpty(addSupplierResult)){
                return;
            }
            LogUtil.e("supplierResult",addSupplierResult);
            SupplierBean supplierBean = new Gson().fromJson(addSupplierResult,SupplierBean.class);
            Intent intent = new Intent();
            intent.putExtra("supplier",supplierBean);
            // The code 0 is the value of Activity.RESULT_CANCELED, so a caller that needs to
            // detect success must check for the "supplier" extra.
            setResult(0,intent);
            finish();
        }catch (Exception e){
            e.printStackTrace();
            GlobalUtils.shortToast("添加供应商失败");
        }
    }
}
