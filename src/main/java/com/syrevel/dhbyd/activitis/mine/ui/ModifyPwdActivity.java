/*
 * Collects the old, new and repeated passwords, checks them locally, and passes a map holding
 * oldPassword and newPassword to ModifyPwdPrecenter. On success the presenter calls
 * onModifyPwdResult, which shows a toast and closes the screen. The presenter is created after
 * ButterKnife.bind, so the view is already bound when the presenter reads its Context.
 */
package com.syrevel.dhbyd.activitis.mine.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syrevel.dhbyd.R;
import com.syrevel.dhbyd.activitis.DZActivity;
import com.syrevel.dhbyd.activitis.login.model.ResultBean;
import com.syrevel.dhbyd.activitis.mine.presenter.IPwdPrecenter;
import com.syrevel.dhbyd.activitis.mine.presenter.ModifyPwdPrecenter;
import com.syrevel.dhbyd.utils.GlobalUtils;

import java.util.HashMap;
import java.util.Map;

public class ModifyPwdActivity extends DZActivity implements IPwdView {
    @BindView(R.id.pwd_old_et)
    EditText oldPassword;
    @BindView(R.id.pwd_new_et)
    EditText newPassword;
    @BindView(R.id.pwd_renew_et)
    EditText renewPassword;

    IPwdPrecenter pwdProcenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentView(R.layout.ac_modify_pwd);
        ButterKnife.bind(this);
        setTitle("修改密码");
        pwdProcenter = new ModifyPwdPrecenter(this);
    }

    @OnClick(R.id.modify_pwd_btn)
    void changePwdClick() {
        String newStr = newPassword.getText().toString();
        String oldStr = oldPassword.getText().toString();
        String renewStr = renewPassword.getText().toString();

        // The checks stop at the first failure and mark only that field. For example, an empty new
        // password together with a mismatched repeat shows only the new-password error.
        if (TextUtils.isEmpty(oldStr)) {
            oldPassword.setError("旧密码为空");
            return;
        }
        if (TextUtils.isEmpty(newStr)) {
            newPassword.setError("新密码为空");
            return;
        }
        // The comparison is exact with no trimming, so a trailing space counts as a mismatch. An
        // empty repeat could match only an empty new password, which the previous check already
        // rejects.
        if (!renewStr.equals(newStr)) {
            renewPassword.setError("两次密码不一致");
            return;
        }
        Map<String, Object> parms = new HashMap<>();
        // The repeated password is only checked locally and is not sent.
        parms.put("oldPassword", oldStr);
        parms.put("newPassword", newStr);
        pwdProcenter.modifyPwd(parms);
    }

    @Override
    public void onModifyPwdResult(ResultBean resultBean) {
        GlobalUtils.shortToast("密码修改成功");
        finish();
    }
}
