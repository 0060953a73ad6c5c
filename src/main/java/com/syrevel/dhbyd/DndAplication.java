/*
 * The application object: its constructor stores the instance for static access, and onCreate
 * re-saves the stored merchant's server URL, binds the Sunmi scanner service and initializes the
 * network and user-info helpers. The scanner interface and the cached merchant bean are static
 * fields shared across the app. getMerchantName parses the stored merchant JSON lazily and opens
 * the login screen when none is stored.
 */
package com.syrevel.dhbyd;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.multidex.MultiDex;

import com.syrevel.dhbyd.activitis.login.model.MerchantBean;
import com.syrevel.dhbyd.activitis.login.ui.LoginActivity;
import com.syrevel.dhbyd.base.network.FxRequestUtil;
import com.syrevel.dhbyd.data.UserInfoHelper;
import com.syrevel.dhbyd.utils.SharedPrefsUtil;
import com.google.gson.Gson;
import com.sunmi.scanner.IScanInterface;

public class DndAplication extends Application {
    private static DndAplication instance;
    public static String purchaseType = "1";
    public static int position;





    public static final String MESSAGE_RECEIVED_ACTION = "com.dingjian.molibe.MESSAGE_RECEIVED_ACTION";
    public static final String KEY_TITLE = "title";
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_EXTRAS = "extras";

    // sunmi bind service
    public static IScanInterface scanInterface;

    public DndAplication() {
        instance = this;
    }

    /**
     * The service is found by package and action. BIND_AUTO_CREATE starts it if it is not already
     * running. The binder arrives asynchronously through connection, so scanInterface stays null
     * until onServiceConnected runs.
     */
    public void bindScannerService() {
        Intent intent = new Intent();
        intent.setPackage("com.sunmi.scanner");
        intent.setAction("com.sunmi.scanner.IScanInterface");
        bindService(intent, connection, Context.BIND_AUTO_CREATE);
    }

    /**
     * Static so that scanInterface is shared app-wide; a disconnect resets it to null, so readers
     * must null-check it.
     */
    private static ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            scanInterface = IScanInterface.Stub.asInterface(service);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            scanInterface = null;
        }
    };

    /**
     * Throws if called before Android has constructed the application.
     */
    public static DndAplication instance() {
        if (instance == null) {
            throw new IllegalStateException("Application has not been created");
        }
        return instance;

    }

    @Override
    public void onCreate() {
        super.onCreate();

        // appBaseInfo holds merchant JSON. When it is present, the merchant's server URL is copied
        // under "server" on every start; an empty value skips this step.
        String baseInfo = SharedPrefsUtil.getValue(DndAplication.this, "appBaseInfo", "");
        if(!TextUtils.isEmpty(baseInfo)){
            MerchantBean merchantBean = new Gson().fromJson(baseInfo,MerchantBean.class);
            SharedPrefsUtil.putValue(DndAplication.this, "server", merchantBean.getServerUrl());
        }

        bindScannerService();

        // 网络请求---初始化
        FxRequestUtil.getInstance().init(this);

        // 用户信息管理工具
        UserInfoHelper.init(this);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        //multidex分包方法 必须最先初始化
        MultiDex.install(this);
    }

    public static MerchantBean merchantBean;
    /**
     * The first successful parse is cached in merchantBean. With nothing stored, this starts
     * LoginActivity and returns "", leaving the cache null so the next call checks prefs again.
     */
    public String getMerchantName() {
        if(merchantBean==null){
            String baseInfo = SharedPrefsUtil.getValue(DndAplication.this, "appBaseInfo", "");
            if(!TextUtils.isEmpty(baseInfo)){
                merchantBean = new Gson().fromJson(baseInfo,MerchantBean.class);
                return merchantBean.getName();
            }else {
                Intent intent = new Intent(DndAplication.instance, LoginActivity.class);
                // started from the application context, so a new task is required
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                return "";
            }
        }else {
            return merchantBean.getName();
        }
    }
}
