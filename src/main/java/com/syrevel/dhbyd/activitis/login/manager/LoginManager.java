/*
 * Builds JSON request bodies from a parameter map and passes the resulting network observables to
 * the inherited toSubscribe, together with the caller's observer. The merchant lookup posts the
 * map as plain JSON. Login puts the MD5 of the JSON into the base parameter map as "sign" and
 * posts an encrypted copy wrapped under "reqData".
 */
package com.syrevel.dhbyd.activitis.login.manager;

import io.reactivex.Observable;
import com.syrevel.dhbyd.base.network.BaseManager;
import com.syrevel.dhbyd.base.network.Config;
import com.syrevel.dhbyd.base.network.FxRequestUtil;
import com.syrevel.dhbyd.base.network.HttpUtil;
import com.syrevel.dhbyd.base.network.NetworkApi;
import com.google.gson.Gson;

import io.reactivex.Observer;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class LoginManager extends BaseManager {
    /**
     * Serializes params with Gson and posts them unchanged as a UTF-8 JSON body, using the builder
     * that buildBase returns.
     */
    public void getMerchantData(Map<String, Object> params, Observer subscriber ) {
        Gson gson = new Gson();
        String parameter = gson.toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), parameter);
        toSubscribe(FxRequestUtil.getInstance().buildBase(NetworkApi.class).getMerchantList(body), subscriber);
    }

    public void doLogin(Map<String, Object> params, Observer subscriber ) {
        Gson gson = new Gson();
        String json = gson.toJson(params);
        try {
            // Signing and encryption can throw, and any exception from here on ends in the catch
            // below.
            Map<String, Object> baseParams = Config.getBaseMap();
            baseParams.put("sign", HttpUtil.getMd5(json));
            // the request data is sent encrypted, signed by its MD5
            Map<String, Object> param=new HashMap<>();
            param.put("reqData",HttpUtil.encryptByPrivateKey(json));
            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(param));
            toSubscribe(FxRequestUtil.getInstance().build(NetworkApi.class).doLogin(baseParams, body), subscriber);
        } catch (Exception e) {
            e.printStackTrace();
            // Delivers the failure to the same observer as an error, so the caller's error path
            // still runs instead of it never hearing back.
            Observable.error(e).subscribe(subscriber);
        }
    }

}
