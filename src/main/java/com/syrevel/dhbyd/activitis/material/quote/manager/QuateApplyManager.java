/*
 * Builds signed, encrypted POST requests for quote, split-order and supplier endpoints, and hands
 * each resulting observable to the inherited toSubscribe together with the caller's observer.
 * Every method takes the same steps: it serializes the business map to JSON with Gson and takes
 * the MD5 of that plain JSON as the sign. It then adds the sign to the base parameter map from
 * Config, encrypts the plain JSON with the private key, wraps the ciphertext as reqData in a JSON
 * body and calls the matching NetworkApi method. The class has no fields, and each call builds its
 * own Gson, maps and body.
 */
package com.syrevel.dhbyd.activitis.material.quote.manager;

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

/**
 * Extends BaseManager for toSubscribe, which every method uses to run its request.
 */
public class QuateApplyManager extends BaseManager {

    /**
     * If building the request throws, the catch prints the trace and passes the error to the
     * observer.
     */
    public void doLoadQuateApplyData(Map<String, Object> baseMap, Observer observer) {
        // A new Gson is made on each call, so no request data is kept between calls.
        Gson gson = new Gson();
        // This runs before the try, so a serialization failure reaches the caller as an exception
        // and not the observer.
        String data = gson.toJson(baseMap);
        // From here on, any exception, such as a signing or encryption failure, is routed to the
        // observer's onError.
        try {
            // 生成服务接口基础参数
            Map<String, Object> networkMap = Config.getBaseMap();

            // 将业务数据转成json字符串并MD5加密
            String reqData = data;
            // The sign covers the plain JSON, so it must be taken before reqData is replaced by
            // ciphertext; for baseMap {"id": 5} the digest is taken over the string {"id":5}.
            String sign = HttpUtil.getMd5(reqData);

            // The sign travels in the base parameter map, which is passed as the endpoint's first
            // argument, and not in the body.
            networkMap.put("sign", sign);

            // 对业务数据再进行私钥加密，生成最终的reqData参数
            reqData = HttpUtil.encryptByPrivateKey(reqData);
            // A fresh map, so the body holds only the ciphertext under the key reqData.
            Map<String, Object> map = new HashMap<>();
            map.put("reqData", reqData);

            // The body is the JSON object {"reqData": "<ciphertext>"}, and the charset in the
            // media type sets how the string is encoded.
            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), gson.toJson(map));
            // Builds the NetworkApi proxy from the shared FxRequestUtil instance on every call.
            NetworkApi api = FxRequestUtil.getInstance().build(NetworkApi.class);
            Observable observable = api.doLoadQuateApplyData(networkMap, body);
            // How the request is scheduled and delivered is up to toSubscribe in BaseManager.
            toSubscribe(observable, observer);
        } catch (Exception e) {
            e.printStackTrace();
            // Observable.error emits onSubscribe and then onError to the observer synchronously,
            // on the calling thread, so the observer sees build failures through the same callback
            // as request errors.
            Observable.error(e).subscribe(observer);
        }
    }

    /**
     * Same sign-then-encrypt flow as doLoadQuateApplyData, posting to doSubmitQuateData. A failure
     * while building the request is passed to the observer.
     */
    public void doSubmitQuateData(Map<String, Object> baseMap, Observer observer) {
        Gson gson = new Gson();
        String data = gson.toJson(baseMap);
        try {
            // 生成服务接口基础参数
            Map<String, Object> networkMap = Config.getBaseMap();

            // 将业务数据转成json字符串并MD5加密
            String reqData = data;
            String sign = HttpUtil.getMd5(reqData);

            networkMap.put("sign", sign);

            // 对业务数据再进行私钥加密，生成最终的reqData参数
            reqData = HttpUtil.encryptByPrivateKey(reqData);
            Map<String, Object> map = new HashMap<>();
            map.put("reqData", reqData);

            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), gson.toJson(map));
            NetworkApi api = FxRequestUtil.getInstance().build(NetworkApi.class);
            // Only this call differs from doLoadQuateApplyData; everything before it builds an
            // identical body for the same map.
            Observable observable = api.doSubmitQuateData(networkMap, body);
            toSubscribe(observable, observer);
        } catch (Exception e) {
            e.printStackTrace();
            Observable.error(e).subscribe(observer);
        }
    }


    /**
     * Same request flow against doLoadQuateOrderData; results and build failures both arrive at
     * the observer, but a Gson failure is thrown to the caller.
     */
    public void doLoadQuateOrderData(Map<String, Object> baseMap, Observer observer) {
        Gson gson = new Gson();
        String data = gson.toJson(baseMap);
        try {
            // 生成服务接口基础参数
            Map<String, Object> networkMap = Config.getBaseMap();

            // 将业务数据转成json字符串并MD5加密
            String reqData = data;
            String sign = HttpUtil.getMd5(reqData);

            networkMap.put("sign", sign);

            // 对业务数据再进行私钥加密，生成最终的reqData参数
            reqData = HttpUtil.encryptByPrivateKey(reqData);
            Map<String, Object> map = new HashMap<>();
            map.put("reqData", reqData);

            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), gson.toJson(map));
            NetworkApi api = FxRequestUtil.getInstance().build(NetworkApi.class);
            Observable observable = api.doLoadQuateOrderData(networkMap, body);
            toSubscribe(observable, observer);
        } catch (Exception e) {
            e.printStackTrace();
            Observable.error(e).subscribe(observer);
        }
    }

    /**
     * Same request flow against doLoadQuateOrderDetailData; the caller's map is sent as given, so
     * any keys the endpoint needs must already be in it.
     */
    public void doLoadQuateOrderDetailData(Map<String, Object> baseMap, Observer observer) {
        Gson gson = new Gson();
        String data = gson.toJson(baseMap);
        try {
            // 生成服务接口基础参数
            Map<String, Object> networkMap = Config.getBaseMap();

            // 将业务数据转成json字符串并MD5加密
            String reqData = data;
            String sign = HttpUtil.getMd5(reqData);

            networkMap.put("sign", sign);

            // 对业务数据再进行私钥加密，生成最终的reqData参数
            reqData = HttpUtil.encryptByPrivateKey(reqData);
            Map<String, Object> map = new HashMap<>();
            map.put("reqData", reqData);

            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), gson.toJson(map));
            NetworkApi api = FxRequestUtil.getInstance().build(NetworkApi.class);
            Observable observable = api.doLoadQuateOrderDetailData(networkMap, body);
            toSubscribe(observable, observer);
        } catch (Exception e) {
            e.printStackTrace();
            Observable.error(e).subscribe(observer);
        }
    }

    /**
     * Same request flow against doReviewQuateOrderData; the sign is computed over exactly the JSON
     * that is then encrypted, so both come from one serialization of the map.
     */
    public void doReviewQuateOrderData(Map<String, Object> baseMap, Observer observer) {
        Gson gson = new Gson();
        String data = gson.toJson(baseMap);
        try {
            // 生成服务接口基础参数
            Map<String, Object> networkMap = Config.getBaseMap();

            // 将业务数据转成json字符串并MD5加密
            String reqData = data;
            String sign = HttpUtil.getMd5(reqData);

            networkMap.put("sign", sign);

            // 对业务数据再进行私钥加密，生成最终的reqData参数
            reqData = HttpUtil.encryptByPrivateKey(reqData);
            Map<String, Object> map = new HashMap<>();
            map.put("reqData", reqData);

            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), gson.toJson(map));
            NetworkApi api = FxRequestUtil.getInstance().build(NetworkApi.class);
            Observable observable = api.doReviewQuateOrderData(networkMap, body);
            toSubscribe(observable, observer);
        } catch (Exception e) {
            e.printStackTrace();
            Observable.error(e).subscribe(observer);
        }
    }


    /**
     * Same request flow against doSaveQuateData; Observable and Observer are raw types, so nothing
     * at compile time ties the observer to the endpoint's response type.
     */
    public void doSaveQuateData(Map<String, Object> baseMap, Observer observer) {
        Gson gson = new Gson();
        String data = gson.toJson(baseMap);
        try {
            // 生成服务接口基础参数
            Map<String, Object> networkMap = Config.getBaseMap();

            // 将业务数据转成json字符串并MD5加密
            String reqData = data;
            String sign = HttpUtil.getMd5(reqData);

            networkMap.put("sign", sign);

            // 对业务数据再进行私钥加密，生成最终的reqData参数
            reqData = HttpUtil.encryptByPrivateKey(reqData);
            Map<String, Object> map = new HashMap<>();
            map.put("reqData", reqData);

            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), gson.toJson(map));
            NetworkApi api = FxRequestUtil.getInstance().build(NetworkApi.class);
            Observable observable = api.doSaveQuateData(networkMap, body);
            toSubscribe(observable, observer);
        } catch (Exception e) {
            e.printStackTrace();
            Observable.error(e).subscribe(observer);
        }
    }


    /**
     * Same request flow against doSubmitSplitMaterialsData.
     */
    public void doSubmitSplitMaterialsData(Map<String, Object> baseMap, Observer observer) {
        Gson gson = new Gson();
        String data = gson.toJson(baseMap);
        try {
            // 生成服务接口基础参数
            Map<String, Object> networkMap = Config.getBaseMap();

            // 将业务数据转成json字符串并MD5加密
            String reqData = data;
            String sign = HttpUtil.getMd5(reqData);

            networkMap.put("sign", sign);

            // 对业务数据再进行私钥加密，生成最终的reqData参数
            reqData = HttpUtil.encryptByPrivateKey(reqData);
            Map<String, Object> map = new HashMap<>();
            map.put("reqData", reqData);

            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), gson.toJson(map));
            NetworkApi api = FxRequestUtil.getInstance().build(NetworkApi.class);
            Observable observable = api.doSubmitSplitMaterialsData(networkMap, body);
            toSubscribe(observable, observer);
        } catch (Exception e) {
            e.printStackTrace();
            Observable.error(e).subscribe(observer);
        }
    }


    /**
     * Same request flow against doLoadSupplierData.
     */
    public void doLoadSupplierData(Map<String, Object> baseMap, Observer observer) {
        Gson gson = new Gson();
        String data = gson.toJson(baseMap);
        try {
            // 生成服务接口基础参数
            Map<String, Object> networkMap = Config.getBaseMap();

            // 将业务数据转成json字符串并MD5加密
            String reqData = data;
            String sign = HttpUtil.getMd5(reqData);

            networkMap.put("sign", sign);

            // 对业务数据再进行私钥加密，生成最终的reqData参数
            reqData = HttpUtil.encryptByPrivateKey(reqData);
            Map<String, Object> map = new HashMap<>();
            map.put("reqData", reqData);

            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), gson.toJson(map));
            NetworkApi api = FxRequestUtil.getInstance().build(NetworkApi.class);
            Observable observable = api.doLoadSupplierData(networkMap, body);
            toSubscribe(observable, observer);
        } catch (Exception e) {
            e.printStackTrace();
            Observable.error(e).subscribe(observer);
        }
    }


    /**
     * Same request flow against addSupplierData; the method returns nothing, so its outcome is
     * delivered only through the observer.
     */
    public void addSupplierData(Map<String, Object> baseMap, Observer observer) {
        Gson gson = new Gson();
        String data = gson.toJson(baseMap);
        try {
            // 生成服务接口基础参数
            Map<String, Object> networkMap = Config.getBaseMap();

            // 将业务数据转成json字符串并MD5加密
            String reqData = data;
            String sign = HttpUtil.getMd5(reqData);

            networkMap.put("sign", sign);

            // 对业务数据再进行私钥加密，生成最终的reqData参数
            reqData = HttpUtil.encryptByPrivateKey(reqData);
            Map<String, Object> map = new HashMap<>();
            map.put("reqData", reqData);

            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), gson.toJson(map));
            NetworkApi api = FxRequestUtil.getInstance().build(NetworkApi.class);
            Observable observable = api.addSupplierData(networkMap, body);
            toSubscribe(observable, observer);
        } catch (Exception e) {
            e.printStackTrace();
            Observable.error(e).subscribe(observer);
        }
    }


    /**
     * Same request flow against doLoadSplitOrderData.
     */
    public void doLoadSplitOrderData(Map<String, Object> baseMap, Observer observer) {
        Gson gson = new Gson();
        String data = gson.toJson(baseMap);
        try {
            // 生成服务接口基础参数
            Map<String, Object> networkMap = Config.getBaseMap();

            // 将业务数据转成json字符串并MD5加密
            String reqData = data;
            String sign = HttpUtil.getMd5(reqData);

            networkMap.put("sign", sign);

            // 对业务数据再进行私钥加密，生成最终的reqData参数
            reqData = HttpUtil.encryptByPrivateKey(reqData);
            Map<String, Object> map = new HashMap<>();
            map.put("reqData", reqData);

            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), gson.toJson(map));
            NetworkApi api = FxRequestUtil.getInstance().build(NetworkApi.class);
            Observable observable = api.doLoadSplitOrderData(networkMap, body);
            toSubscribe(observable, observer);
        } catch (Exception e) {
            e.printStackTrace();
            Observable.error(e).subscribe(observer);
        }
    }

    /**
     * Same request flow against doLoadSplitOrderStatusData.
     */
    public void doLoadSplitOrderStatusData(Map<String, Object> baseMap, Observer observer) {
        Gson gson = new Gson();
        String data = gson.toJson(baseMap);
        try {
            // 生成服务接口基础参数
            Map<String, Object> networkMap = Config.getBaseMap();

            // 将业务数据转成json字符串并MD5加密
            String reqData = data;
            String sign = HttpUtil.getMd5(reqData);

            networkMap.put("sign", sign);

            // 对业务数据再进行私钥加密，生成最终的reqData参数
            reqData = HttpUtil.encryptByPrivateKey(reqData);
            Map<String, Object> map = new HashMap<>();
            map.put("reqData", reqData);

            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), gson.toJson(map));
            NetworkApi api = FxRequestUtil.getInstance().build(NetworkApi.class);
            Observable observable = api.doLoadSplitOrderStatusData(networkMap, body);
            toSubscribe(observable, observer);
        } catch (Exception e) {
            e.printStackTrace();
            Observable.error(e).subscribe(observer);
        }
    }


    /**
     * Same request flow against doLoadSplitOrderDetailData.
     */
    public void doLoadSplitOrderDetailData(Map<String, Object> baseMap, Observer observer) {
        Gson gson = new Gson();
        String data = gson.toJson(baseMap);
        try {
            // 生成服务接口基础参数
            Map<String, Object> networkMap = Config.getBaseMap();

            // 将业务数据转成json字符串并MD5加密
            String reqData = data;
            String sign = HttpUtil.getMd5(reqData);

            networkMap.put("sign", sign);

            // 对业务数据再进行私钥加密，生成最终的reqData参数
            reqData = HttpUtil.encryptByPrivateKey(reqData);
            Map<String, Object> map = new HashMap<>();
            map.put("reqData", reqData);

            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), gson.toJson(map));
            NetworkApi api = FxRequestUtil.getInstance().build(NetworkApi.class);
            Observable observable = api.doLoadSplitOrderDetailData(networkMap, body);
            toSubscribe(observable, observer);
        } catch (Exception e) {
            e.printStackTrace();
            Observable.error(e).subscribe(observer);
        }
    }


}
