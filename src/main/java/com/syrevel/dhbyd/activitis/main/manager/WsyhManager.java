/*
 * Sends a merchant lookup request. The parameter map is serialised to JSON, and its MD5 digest
 * goes into the base parameter map as "sign". The same JSON is encrypted into a reqData JSON body
 * and posted through the NetworkApi client. The response, or any failure while building the
 * request, reaches the caller's Observer.
 */
package com.syrevel.dhbyd.activitis.main.manager;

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

public class WsyhManager extends BaseManager {
    public WsyhManager() {

    }

    /**
     * 获取商户信息，请求体加密后提交
     */
    public void getWsyhMerchant(Map<String, Object> param, Observer subscriberOnNextListener) {
        // One JSON string feeds both the digest and the encryption, so the sign always matches the
        // plaintext that was encrypted.
        String json = new Gson().toJson(param);
        try {
            Map<String, Object> map = Config.getBaseMap();
            map.put("sign", HttpUtil.getMd5(json));
            Map<String, String> stringMap = new HashMap<String, String>();
            stringMap.put("reqData", HttpUtil.encryptByPrivateKey(json));
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),
                    new Gson().toJson(stringMap));
            toSubscribe(FxRequestUtil.getInstance().build(NetworkApi.class).getWsyhMerchant(map, requestBody), subscriberOnNextListener);
        } catch (Exception e) {
            e.printStackTrace();
            // Sends the failure to the observer's onError, so the caller's error path runs instead
            // of the request never starting.
            Observable.error(e).subscribe(subscriberOnNextListener);
        }
    }

}
