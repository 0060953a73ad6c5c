/*
 * Each public method sends one request through the same sequence of steps. It serializes the
 * caller's parameter map to JSON and puts an MD5 digest of that text under "sign" in the header
 * map from Config. It encrypts the same text into a body of the form {"reqData": ...} and calls
 * one NetworkApi endpoint on a proxy from the FxRequestUtil singleton. The resulting Observable
 * goes to BaseManager.toSubscribe with the caller's observer. If a step inside the try fails, the
 * exception is printed and sent to that same observer, so success and failure both arrive in one
 * place.
 */
package com.syrevel.dhbyd.activitis.material.purchase.manager;

import com.syrevel.dhbyd.base.network.BaseManager;
import com.syrevel.dhbyd.base.network.Config;
import com.syrevel.dhbyd.base.network.FxRequestUtil;
import com.syrevel.dhbyd.base.network.HttpUtil;
import com.syrevel.dhbyd.base.network.NetworkApi;
import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.Observer;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class PurchaseDlgManager extends BaseManager {

    /***
     *弹窗供应商请求方法
     */
    public void doLoadPurchaseHouseData(Map<String, Object> parameter, Observer observer) {
        // Serialization runs before the try block, so an exception thrown by Gson here reaches the
        // caller instead of the observer. The one textStr feeds both the digest and the encrypted
        // body, so sign and reqData always describe the same content.
        String textStr = new Gson().toJson(parameter);
        try {
            Map<String, Object> baseMap = Config.getBaseMap();
            // The digest covers the plaintext JSON, not the encrypted reqData string.
            baseMap.put("sign", HttpUtil.getMd5(textStr));
            Map<String, String> reqDataMap = new HashMap<>();
            reqDataMap.put("reqData", HttpUtil.encryptByPrivateKey(textStr));
            // The body is a JSON object with reqData as its only key, sent with a UTF-8 JSON media
            // type. The parameter map travels only inside reqData, and sign travels in the header
            // map.
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(reqDataMap));
            // A NetworkApi proxy is built on every call; selectStalls takes the header map and the
            // body and returns the Observable to subscribe.
            Observable call = FxRequestUtil.getInstance().build(NetworkApi.class).selectStalls(baseMap, requestBody);
            // The observer is attached through BaseManager.toSubscribe rather than subscribed
            // directly.
            super.toSubscribe(call, observer);
        } catch (Exception e) {
            // Any failure in signing, encryption or building the call is printed and passed to
            // the observer.
            e.printStackTrace();
            // Observable.error gives the observer onSubscribe followed by onError with this
            // exception, the same shape of signals as a failed call.
            Observable.error(e).subscribe(observer);
        }
    }

    /***
     *获取物料原材料供应商方法
     */
    public void doLoadPurchaseHouseDataNew(Map<String, Object> parameter, Observer observer) {
        // Same steps as doLoadPurchaseHouseData; only the endpoint differs. A change to signing or
        // body format has to be repeated in every method of this class.
        String textStr = new Gson().toJson(parameter);
        try {
            Map<String, Object> baseMap = Config.getBaseMap();
            baseMap.put("sign", HttpUtil.getMd5(textStr));
            Map<String, String> reqDataMap = new HashMap<>();
            reqDataMap.put("reqData", HttpUtil.encryptByPrivateKey(textStr));
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(reqDataMap));
            Observable call = FxRequestUtil.getInstance().build(NetworkApi.class).doLoadPurchaseHouseDataNew(baseMap, requestBody);
            super.toSubscribe(call, observer);
        } catch (Exception e) {
            e.printStackTrace();
            Observable.error(e).subscribe(observer);
        }
    }

    /***
     *获取门店（客户）列表方法
     */
    public void getStores(Map<String, Object> parameter, Observer observer) {
        // Same steps again, sent to selectCustomers; the keys of parameter become field names
        // inside the encrypted JSON as given.
        String textStr = new Gson().toJson(parameter);
        try {
            Map<String, Object> baseMap = Config.getBaseMap();
            baseMap.put("sign", HttpUtil.getMd5(textStr));
            Map<String, String> reqDataMap = new HashMap<>();
            reqDataMap.put("reqData", HttpUtil.encryptByPrivateKey(textStr));
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(reqDataMap));
            Observable call = FxRequestUtil.getInstance().build(NetworkApi.class).selectCustomers(baseMap, requestBody);
            super.toSubscribe(call, observer);
        } catch (Exception e) {
            e.printStackTrace();
            Observable.error(e).subscribe(observer);
        }
    }

    /***
     *获取是否允许修改时间方法
     */
    public void allowUpdateTime(Map<String, Object> parameter, Observer observer) {
        // Same steps as doLoadPurchaseHouseData, sent through NetworkApi.allowUpdateTime.
        String textStr = new Gson().toJson(parameter);
        try {
            Map<String, Object> baseMap = Config.getBaseMap();
            baseMap.put("sign", HttpUtil.getMd5(textStr));
            Map<String, String> reqDataMap = new HashMap<>();
            reqDataMap.put("reqData", HttpUtil.encryptByPrivateKey(textStr));
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(reqDataMap));
            Observable call = FxRequestUtil.getInstance().build(NetworkApi.class).allowUpdateTime(baseMap, requestBody);
            super.toSubscribe(call, observer);
        } catch (Exception e) {
            e.printStackTrace();
            // As in the other methods, the error reaches the observer only after the stack trace
            // is printed, and the caller gets no return value either way.
            Observable.error(e).subscribe(observer);
        }

    }
}
