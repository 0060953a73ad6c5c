/*
 * Each public method sends one request to its own NetworkApi endpoint: doLoadMaterialsData,
 * doLoadPurchaseTemplateData, doSearchMaterialsData or submitPurchaseData. Every method runs the
 * same steps. The parameter map becomes JSON, whose MD5 goes under "sign" in the header map from
 * Config. The same JSON is encrypted into a single-key reqData body, and the call is made through
 * a proxy from the FxRequestUtil singleton. The resulting Observable is handed to
 * BaseManager.toSubscribe, and any exception inside the try is printed and emitted to the same
 * observer as an error.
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

public class PurchaseManager extends BaseManager {

    /***
     *拉取物料数据方法
     */
    public void doLoadMaterialsData(Map<String, Object> parameter, Observer observer) {
        // Built outside the try, so a serialization failure here is thrown to the caller instead
        // of reaching the observer.
        String textStr = new Gson().toJson(parameter);
        try {
            // Config supplies the header entries; sign is added to whatever map it returns before
            // the call is built.
            Map<String, Object> baseMap = Config.getBaseMap();
            // The MD5 is taken over the plaintext JSON, the same text that is encrypted just
            // below, so both values must come from textStr.
            baseMap.put("sign", HttpUtil.getMd5(textStr));
            Map<String, String> reqDataMap = new HashMap<>();
            // Only the encrypted text is placed in the body, under the key reqData; no other key
            // is added.
            reqDataMap.put("reqData", HttpUtil.encryptByPrivateKey(textStr));
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(reqDataMap));
            // The proxy is built anew from the FxRequestUtil singleton on each call, and the
            // returned Observable carries the response.
            Observable call = FxRequestUtil.getInstance().build(NetworkApi.class).doLoadMaterialsData(baseMap, requestBody);
            super.toSubscribe(call, observer);
        } catch (Exception e) {
            // Failures are printed and passed to the observer as an error.
            e.printStackTrace();
            // The observer sees onSubscribe and then onError, as it would for a failed request.
            Observable.error(e).subscribe(observer);
        }
    }

    /***
     *拉取模板数据方法
     */
    public void doLoadPurchaseTemplateData(Map<String, Object> parameter, Observer observer) {
        // Same steps as doLoadMaterialsData, aimed at the doLoadPurchaseTemplateData endpoint.
        String textStr = new Gson().toJson(parameter);
        try {
            Map<String, Object> baseMap = Config.getBaseMap();
            baseMap.put("sign", HttpUtil.getMd5(textStr));
            Map<String, String> reqDataMap = new HashMap<>();
            reqDataMap.put("reqData", HttpUtil.encryptByPrivateKey(textStr));
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(reqDataMap));
            // Only the endpoint name changes between methods; header map and body are built
            // identically.
            Observable call = FxRequestUtil.getInstance().build(NetworkApi.class).doLoadPurchaseTemplateData(baseMap, requestBody);
            super.toSubscribe(call, observer);
        } catch (Exception e) {
            e.printStackTrace();
            Observable.error(e).subscribe(observer);
        }
    }

    /***
     *搜索物料数据方法
     */
    public void doSearchMaterialsData(Map<String, Object> parameter, Observer observer) {
        // Same steps, sent to doSearchMaterialsData; the search terms travel inside the encrypted
        // JSON like any other parameter.
        String textStr = new Gson().toJson(parameter);
        try {
            Map<String, Object> baseMap = Config.getBaseMap();
            baseMap.put("sign", HttpUtil.getMd5(textStr));
            Map<String, String> reqDataMap = new HashMap<>();
            reqDataMap.put("reqData", HttpUtil.encryptByPrivateKey(textStr));
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(reqDataMap));
            // The chained call is split across two lines but is a single expression returning the
            // Observable.
            Observable call = FxRequestUtil.getInstance().build(NetworkApi.class).
                    doSearchMaterialsData(baseMap, requestBody);
            super.toSubscribe(call, observer);
        } catch (Exception e) {
            e.printStackTrace();
            Observable.error(e).subscribe(observer);
        }
    }

    /***
     *提交采购单方法
     */
    public void submitPurchaseData(Map<String, Object> parameter, Observer observer) {
        // Same steps, sent to submitPurchaseData; the whole parameter map, however large, is
        // serialized, digested and encrypted as one string.
        String textStr = new Gson().toJson(parameter);
        try {
            Map<String, Object> baseMap = Config.getBaseMap();
            baseMap.put("sign", HttpUtil.getMd5(textStr));
            Map<String, String> reqDataMap = new HashMap<>();
            reqDataMap.put("reqData", HttpUtil.encryptByPrivateKey(textStr));
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(reqDataMap));
            // The submit request goes through the same toSubscribe path as the reads, so the
            // observer sees a result or an error the same way.
            Observable call = FxRequestUtil.getInstance().build(NetworkApi.class).submitPurchaseData(baseMap, requestBody);
            super.toSubscribe(call, observer);
        } catch (Exception e) {
            e.printStackTrace();
            // Failures are printed first and then emitted to the observer; the method itself
            // returns nothing in either case.
            Observable.error(e).subscribe(observer);
        }
    }
}
