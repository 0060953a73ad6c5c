/*
 * Runs a login screen with two panels: a company-code form, shown until merchant data is saved
 * under "appBaseInfo", and an account and password form. Confirming a code asks LoginPrecenter for
 * the merchant list and VersionPrecenter for version info; the decrypted merchant is stored with
 * its server URL, and the login form appears. A login whose reply decrypts stores the credentials
 * and session values and opens MainActivity. A stored password logs in automatically at launch. A
 * newer server version starts an AppUpdater download behind a progress overlay.
 */
package com.syrevel.dhbyd.activitis.login.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syrevel.dhbyd.DndAplication;
import com.syrevel.dhbyd.R;
import com.syrevel.dhbyd.activitis.DZActivity;
import com.syrevel.dhbyd.activitis.login.model.MerchantBean;
import com.syrevel.dhbyd.activitis.login.model.ResultBean;
import com.syrevel.dhbyd.activitis.login.model.VersionInfoBean;
import com.syrevel.dhbyd.activitis.login.presenter.ILoginPrecenter;
import com.syrevel.dhbyd.activitis.login.presenter.IVersionPrecenter;
import com.syrevel.dhbyd.activitis.login.presenter.LoginPrecenter;
import com.syrevel.dhbyd.activitis.login.presenter.VersionPrecenter;
import com.syrevel.dhbyd.activitis.main.MainActivity;
import com.syrevel.dhbyd.base.PageUtils;
import com.syrevel.dhbyd.base.network.Config;
import com.syrevel.dhbyd.base.network.HttpUtil;
import com.syrevel.dhbyd.utils.FxImageLoader;
import com.syrevel.dhbyd.utils.GlobalUtils;
import com.syrevel.dhbyd.utils.LogUtil;
import com.syrevel.dhbyd.utils.SharedPrefsUtil;
import com.syrevel.dhbyd.widget.CircleProgressBar;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.king.app.updater.AppUpdater;
import com.king.app.updater.callback.AppUpdateCallback;
import com.king.app.updater.http.OkHttpManager;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class LoginActivity extends DZActivity implements ILoginView, IVersionView {
    /**
     * Same object as this, set in onCreate; used where callbacks need a Context.
     */
    private Context context;
    @BindView(R.id.login_logo_iv)
    ImageView loginLogo_IV;
    @BindView(R.id.account_et)
    EditText account_ET;
    @BindView(R.id.password_et)
    EditText password_ET;
    @BindView(R.id.login)
    TextView loginBtn;
    @BindView(R.id.switcher)
    Button switchBtn;
    @BindView(R.id.login_reset_code_or_login_tv)
    TextView resetCodeOrLogin_TV;
    @BindView(R.id.login_merchant_name_tv)
    TextView merchantName_TV;
    @BindView(R.id.login_shop_name_tv)
    TextView shopName_TV;
    @BindView(R.id.login_business_code_et)
    EditText businessCode_ET;
    @BindView(R.id.login_business_code_confirm_tv)
    TextView businessCodeConfirm_TV;
    @BindView(R.id.login_business_code_ll)
    LinearLayout businessCode_LL;
    @BindView(R.id.login_input_rl)
    RelativeLayout loginInput_RL;
    @BindView(R.id.progressBar)
    CircleProgressBar progressBar;
    @BindView(R.id.progress)
    ConstraintLayout progress;
    /**
     * Trimmed code from the last confirm click; getVersionInfo reads it.
     */
    String businessCode;
    String nextPage;
    /**
     * Credentials of the current attempt, taken from saved values or the form, and stored again
     * after a successful login.
     */
    String username, pwd;
    /**
     * The "logout" intent extra; the value "logoutApp" clears saved login data before the
     * automatic login is checked.
     */
    String logOut;

    ILoginPrecenter loginProcenter;
    IVersionPrecenter versionProcenter;
    private MessageReceiver mMessageReceiver;
    private final String[] userTypeList = {"门店", "总部", "配送员"};
    /**
     * Saved merchant JSON; empty means no company code has been accepted yet.
     */
    String baseInfo = "";
    /**
     * Merchant currently shown, from prefs or from the lookup; resetCodeClick does nothing while
     * it is null.
     */
    MerchantBean merchantBean;
    /**
     * True while the login form is the visible panel, false while the company-code panel is.
     */
    boolean isLogin = true;
    private AppUpdater mAppUpdater;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentView(R.layout.ac_login);
        hideAppBar();
        // Binding must come before any of the view accesses below.
        ButterKnife.bind(this);
        context = this;
        logOut = getIntent().getStringExtra("logout");
        // Clearing "pwd" here, before loadParams runs, stops the automatic login after an explicit
        // logout; "username" is kept and still fills the account field.
        if (logOut != null)
            if (logOut.equals("logoutApp")) {
                SharedPrefsUtil.putValue(this, "userInfo", "");
                SharedPrefsUtil.putValue(this, "pwd", "");
            }
        registerMessageReceiver();
        account_ET.setHint("请输入账号");
        password_ET.setHint("请输入密码");
        // Both presenters must exist before loadParams, which may call login() straight away.
        loginProcenter = new LoginPrecenter(this);
        versionProcenter = new VersionPrecenter(this);

        baseInfo = SharedPrefsUtil.getValue(this, "appBaseInfo", "");
        // No saved merchant: show only the company-code panel.
        if (TextUtils.isEmpty(baseInfo)) {
            isLogin = false;
            businessCode_LL.setVisibility(View.VISIBLE);
            loginInput_RL.setVisibility(View.GONE);
        } else {
            isLogin = true;
            businessCode_LL.setVisibility(View.GONE);
            loginInput_RL.setVisibility(View.VISIBLE);
            Gson gson = new Gson();
            // Restores the merchant from its saved JSON and rewrites its server URL and code to
            // prefs on every launch.
            merchantBean = gson.fromJson(baseInfo, MerchantBean.class);
            SharedPrefsUtil.putValue(this, "server", merchantBean.getServerUrl());
            SharedPrefsUtil.putValue(this, "code", merchantBean.getCode());
            FxImageLoader.displayImage(this, merchantBean.getLogo(), loginLogo_IV);
            merchantName_TV.setText(merchantBean.getName());
            shopName_TV.setText(merchantBean.getShortName());
        }
        // Runs last, so any automatic login happens with the panels and presenters already set up.
        loadParams();
    }

    /**
     * Restores the saved username and password into the form fields; with a saved password the
     * login is sent without a click, otherwise the form waits for manual entry.
     */
    private void loadParams() {
        getIntent().getData();
        username = SharedPrefsUtil.getValue(context, "username", "");
        pwd = SharedPrefsUtil.getValue(context, "pwd", "");
        if (!TextUtils.isEmpty(username)) {
            account_ET.setText(username);
        }

        // a saved password logs in automatically
        if (!TextUtils.isEmpty(pwd)) {
            password_ET.setText(pwd);
            login();
        }

    }

    /**
     * Builds the version request for the Android platform and the entered company code, wraps it
     * with HttpUtil.createParams and sends it. An empty code sends nothing, and an exception from
     * createParams is only logged.
     */
    private void getVersionInfo() {
        Map<String, Object> innerMap = new HashMap<>();
        innerMap.put("platform", "android");
        innerMap.put("companyCode", businessCode);
        if (TextUtils.isEmpty(businessCode)) {
            return;
        }
        try {
            Map<String, Object> params = HttpUtil.createParams(innerMap);
            versionProcenter.doLoadVersionInfo(params);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @OnClick(R.id.login)
    void loginClick() {
        username = account_ET.getText().toString();
        pwd = password_ET.getText().toString();
        if (TextUtils.isEmpty(username)) {
            GlobalUtils.shortToast("请输入账号");
            return;
        }
        if (TextUtils.isEmpty(pwd)) {
            GlobalUtils.shortToast("请输入密码");
            return;
        }
        login();
    }

    /**
     * Sends the current username and pwd with rememberMe set; the reply arrives in onLoginResult.
     */
    private void login() {
        Map<String, Object> params = new HashMap<>();
        params.put("username", username);
        params.put("password", pwd);
        params.put("rememberMe", true);
        loginProcenter.doLogin(params);
    }


    @OnClick(R.id.login_business_code_confirm_tv)
    void businessCodeConfirmClick() {
        businessCode = businessCode_ET.getText().toString().trim();
        if (TextUtils.isEmpty(businessCode)) {
            GlobalUtils.shortToast("请输入企业识别码");
            return;
        }
        Map<String, Object> innerMap = new HashMap<>();
        innerMap.put("code", businessCode);
        innerMap.put("id", "");
        try {
            Map<String, Object> params = HttpUtil.createParams(innerMap);
            loginProcenter.doLoadMerchantData(params);
        } catch (Exception e) {
            e.printStackTrace();
        }
        getVersionInfo();
    }

    @OnClick(R.id.login_reset_code_or_login_tv)
    void resetCodeClick() {
        if (isLogin && merchantBean != null) {
            isLogin = false;
            resetCodeOrLogin_TV.setText("返回登录 >");
            businessCode_LL.setVisibility(View.VISIBLE);
            loginInput_RL.setVisibility(View.GONE);
            SharedPrefsUtil.putValue(this, "server", Config.BASE_SERVER_URL);
        } else if (merchantBean != null) {
            isLogin = true;
            resetCodeOrLogin_TV.setText("重置企业识别码 >");
            businessCode_LL.setVisibility(View.GONE);
            loginInput_RL.setVisibility(View.VISIBLE);
            SharedPrefsUtil.putValue(this, "server", merchantBean.getServerUrl());
        }
    }

    /**
     * Converts bytes done into a whole percent: 512 of 2048 gives 0.25 * 100 = 25. Zero progress
     * leaves the bar unchanged, and a missing bar is ignored.
     */
    private void updateProgress(long progress, long total) {
        if (progressBar == null)
            return;
        if (progress > 0) {
            int percent = (int) ((progress * 1.0f / total) * 100);
            progressBar.setProgress(percent);
        }
    }

    /**
     * Starts an AppUpdater download of the given URL to fileName, with sound and vibration,
     * through the OkHttp manager. The callbacks show the progress overlay on start, pass changed
     * progress to updateProgress, and hide the overlay with a toast on finish or error. A types
     * value of "0" takes the first branch and any other value the second; types must not be null,
     * since equals is called on it.
     */
    protected void onHasNewVersion(String versionInfoUrl, String fileName, String types) {
        LogUtil.e("url", versionInfoUrl);
        LogUtil.e("name", fileName);
        if (types.equals("0")) {
            new AppUpdater.Builder()
                    .setUrl(versionInfoUrl)
                    .setSound(true)
                    .setFilename(fileName)
                    .setVibrate(true)
                    .build(getBaseContext())
                    .setHttpManager(OkHttpManager.getInstance())
                    .setUpdateCallback(new AppUpdateCallback() {

                        @Override
                        public void onStart(String url) {
                            super.onStart(url);
                            progress.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onProgress(long progress, long total, boolean isChange) //进度改变回调：progress-当前进度，total-总进度，isChanged-进度是否有改变
                        {
                            if (isChange) {
                                updateProgress(progress, total);
                            }
                        }

                        @Override
                        public void onFinish(File file) //下载完成回调，并返回下载的file文件
                        {
                            GlobalUtils.shortToast("下载完成！");
                            progress.setVisibility(View.GONE);
                        }


                        @Override
                        public void onError(Exception e) //下载失败回调
                        {
                            super.onError(e);
                            GlobalUtils.shortToast("下载失败！");
                            progress.setVisibility(View.GONE);
                        }
                    })
                    .start();

        } else {
            new AppUpdater.Builder()
                    .setUrl(versionInfoUrl)
                    .setSound(true)
                    .setFilename(fileName)
                    .setVibrate(true)
                    .build(getBaseContext())
                    .setHttpManager(OkHttpManager.getInstance())
                    .setUpdateCallback(new AppUpdateCallback() {

                        @Override
                        public void onStart(String url) {
                            super.onStart(url);
                            progress.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onProgress(long progress, long total, boolean isChange) //进度改变回调：progress-当前进度，total-总进度，isChanged-进度是否有改变
                        {
                            if (isChange) {
                                updateProgress(progress, total);

                            }
                        }

                        @Override
                        public void onFinish(File file) //下载完成回调，并返回下载的file文件
                        {
                            GlobalUtils.shortToast("下载完成！");
                            progress.setVisibility(View.GONE);
                        }


                        @Override
                        public void onError(Exception e) //下载失败回调
                        {
                            super.onError(e);
                            GlobalUtils.shortToast("下载失败！");
                            progress.setVisibility(View.GONE);
                        }
                    })
                    .start();


        }
    }


    /**
     * Registers the inner receiver for the message action with priority 1000; onDestroy
     * unregisters it, so the two calls must stay paired.
     */
    public void registerMessageReceiver() {
        mMessageReceiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter();
        filter.setPriority(1000);
        filter.addAction("com.dingjian.molibe.MESSAGE_RECEIVED_ACTION");
        registerReceiver(mMessageReceiver, filter);
    }

    @Override
    public void onLoadMerchantResult(ResultBean bean) {
        if (bean == null) {
            return;
        }
        try {
            String json = HttpUtil.decryptByPublicKey(new Gson().toJson(bean));
            Log.e("result", json);
            Gson gson = new Gson();
            List<MerchantBean> list = gson.fromJson(json, new TypeToken<List<MerchantBean>>() {
            }.getType());
            if (list != null && list.size() > 0) {
                merchantBean = list.get(0);
                isLogin = true;
                resetCodeOrLogin_TV.setText("重置企业识别码 >");
                // Saving the merchant JSON makes the next onCreate open the login form directly.
                SharedPrefsUtil.putValue(context, "appBaseInfo", gson.toJson(merchantBean));
                FxImageLoader.displayImage(context, merchantBean.getLogo(), loginLogo_IV);
                merchantName_TV.setText(merchantBean.getName());
                shopName_TV.setText(merchantBean.getShortName());
                businessCode_LL.setVisibility(View.GONE);
                loginInput_RL.setVisibility(View.VISIBLE);
                SharedPrefsUtil.putValue(context, "server", merchantBean.getServerUrl());
            } else {
                // A null or empty list means the code matched no merchant.
                GlobalUtils.shortToast("企业识别码输入错误");
            }
        } catch (Exception e) {
            // Decryption and parsing failures end here with a toast.
            e.printStackTrace();
            GlobalUtils.shortToast("获取商户信息失败");
        }

    }

    @Override
    public void onLoadVersionInfo(ResultBean bean) {
        try {
            String json = HttpUtil.decryptByPublicKey(new Gson().toJson(bean));
            Gson gson = new Gson();
            VersionInfoBean versionInfoBean = gson.fromJson(json, VersionInfoBean.class);
            int versionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
            if (versionInfoBean != null && !TextUtils.isEmpty(versionInfoBean.getVersionNum())) {
                if (Integer.parseInt(versionInfoBean.getVersionNum()) > versionCode) {
                    onHasNewVersion(versionInfoBean.getUrl(), versionInfoBean.getFileName(), versionInfoBean.getForceUpdate());
                } else {
                    TextUtils.isEmpty(pwd);
                }
            } else {
                TextUtils.isEmpty(pwd);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLoginResult(ResultBean bean) {
        if (isFinishing() || bean == null) {
            return;
        }
        try {
            String json = HttpUtil.decryptByPublicKey(new Gson().toJson(bean));
            // An empty decrypted reply ends the attempt without any message.
            if (TextUtils.isEmpty(json)) {
                return;
            }
            // Credentials are saved before the reply is parsed, so they stay saved even if a key
            // below is missing and the catch runs.
            SharedPrefsUtil.putValue(this, "username", username);
            SharedPrefsUtil.putValue(this, "pwd", pwd);
            // getString throws JSONException when JSESSIONID, rememberMe or role is absent, and
            // the catch turns that into a failure toast.
            JSONObject jsonObject = new JSONObject(json);
            SharedPrefsUtil.putValue(DndAplication.instance(), "JSESSIONID", jsonObject.getString("JSESSIONID"));
            SharedPrefsUtil.putValue(DndAplication.instance(), "rememberMe", jsonObject.getString("rememberMe"));
            SharedPrefsUtil.putValue(DndAplication.instance(), "role", jsonObject.getString("role"));
            PageUtils.openActivity(this, MainActivity.class);
        } catch (Exception e) {
            e.printStackTrace();
            GlobalUtils.shortToast("登录失败");
        }

    }

    /**
     * Acts only on the registered message action, reading the "message" extra into a display
     * string.
     */
    public class MessageReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("com.dingjian.molibe.MESSAGE_RECEIVED_ACTION".equals(intent.getAction())) {
                String messge = intent.getStringExtra("message");
                intent.getStringExtra("extras");
                StringBuilder showMsg = new StringBuilder();
                showMsg.append("message : " + messge + "\n");
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super, so the receiver registered in onCreate does not outlive the
        // activity.
        unregisterReceiver(mMessageReceiver);
        super.onDestroy();
    }
}
