/*
 * Six request methods turn a caller's parameter map into one NetworkApi call, all by the same
 * steps. Each serializes the map to JSON and adds a signature of that JSON to the map from
 * Config.getBaseMap. It then wraps the encrypted JSON as the reqData field of a JSON body and
 * passes the resulting Observable, with the caller's observer, to toSubscribe from BaseManager.
 * The methods share no state and need no call order; they differ only in which NetworkApi method
 * receives the map and body. A failure while building the request reaches the same observer as an
 * error.
 */
package com.syrevel.dhbyd.activitis.inventory.manager;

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

public class InventoryManager extends BaseManager {

    /**
     * 进销存客户列表查询接口
     *
     * @param data
     * @param observer
     */
    public void getStores(Map<String, Object> data, Observer observer) {
        // Serialization runs outside the try block, so an exception from Gson here reaches the
        // caller rather than the observer. A null map becomes the string null and is still signed
        // and sent.
        String reqData = new Gson().toJson(data);
        try {
            // The map from Config.getBaseMap becomes the first argument of the NetworkApi call,
            // and the signature is added to it rather than to the body.
            Map<String, Object> map = Config.getBaseMap();
            // The sign is taken from the plain JSON, the same string that is encrypted two lines
            // below. If either step is changed to use a different string, the signature and the
            // payload no longer describe the same data.
            map.put("sign", HttpUtil.getMd5(reqData));
            Map<String, String> reqMap = new HashMap<>();
            reqMap.put("reqData", HttpUtil.encryptByPrivateKey(reqData));
            // The body is a JSON object with the single key reqData, holding the encrypted text.
            // The charset in the media type makes OkHttp encode the string as UTF-8.
            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(reqMap));
            // The request goes to selectCustomers, not to a method named after getStores.
            // Subscribing and delivering results are left to toSubscribe.
            toSubscribe(FxRequestUtil.getInstance().build(NetworkApi.class).selectCustomers(map, body), observer);

        } catch (Exception e) {
            // If building or sending the request throws, the trace is printed and the error is
            // passed to the observer.
            e.printStackTrace();
            // The RxJava error source calls onSubscribe and then onError on the observer,
            // synchronously and on the calling thread.
            Observable.error(e).subscribe(observer);
        }
    }

    /**
     * 进销存档口列表查询接口
     *
     * @param data
     * @param observer
     */
    public void selectStalls(Map<String, Object> data, Observer observer) {
        String reqData = new Gson().toJson(data);
        try {
            Map<String, Object> map = Config.getBaseMap();
            map.put("sign", HttpUtil.getMd5(reqData));
            Map<String, String> reqMap = new HashMap<>();
            reqMap.put("reqData", HttpUtil.encryptByPrivateKey(reqData));
            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(reqMap));
            // Only the endpoint differs from getStores: the signed, encrypted request goes to
            // selectStalls.
            toSubscribe(FxRequestUtil.getInstance().build(NetworkApi.class).selectStalls(map, body), observer);

        } catch (Exception e) {
            e.printStackTrace();
            Observable.error(e).subscribe(observer);
        }
    }

    /**
     * 进销存供应商列表查询接口
     *
     * @param data
     * @param observer
     */
    public void doSelectSupplier(Map<String, Object> data, Observer observer) {
        String reqData = new Gson().toJson(data);
        try {
            Map<String, Object> map = Config.getBaseMap();
            map.put("sign", HttpUtil.getMd5(reqData));
            Map<String, String> reqMap = new HashMap<>();
            reqMap.put("reqData", HttpUtil.encryptByPrivateKey(reqData));
            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(reqMap));
            // The target here is selectSuppliers; the parameter map and body are built exactly as
            // in getStores.
            toSubscribe(FxRequestUtil.getInstance().build(NetworkApi.class).selectSuppliers(map, body), observer);

        } catch (Exception e) {
            e.printStackTrace();
            Observable.error(e).subscribe(observer);
        }
    }

    /**
     * 进销存提取提交
     *
     * @param data
     * @param observer
     */
    public void submitPickingData(Map<String, Object> data, Observer observer) {
        String reqData = new Gson().toJson(data);
        try {
            Map<String, Object> map = Config.getBaseMap();
            map.put("sign", HttpUtil.getMd5(reqData));
            Map<String, String> reqMap = new HashMap<>();
            reqMap.put("reqData", HttpUtil.encryptByPrivateKey(reqData));
            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(reqMap));
            // The submission goes through the same signing and encryption as the query methods,
            // here to submitPickingData.
            toSubscribe(FxRequestUtil.getInstance().build(NetworkApi.class).submitPickingData(map, body), observer);

        } catch (Exception e) {
            e.printStackTrace();
            Observable.error(e).subscribe(observer);
        }
    }

    /**
     * 进销存入仓提交
     *
     * @param data
     * @param observer
     */
    public void submitWarehousingData(Map<String, Object> data, Observer observer) {
        String reqData = new Gson().toJson(data);
        try {
            Map<String, Object> map = Config.getBaseMap();
            map.put("sign", HttpUtil.getMd5(reqData));
            Map<String, String> reqMap = new HashMap<>();
            reqMap.put("reqData", HttpUtil.encryptByPrivateKey(reqData));
            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(reqMap));
            // The target is submitWarehousingData, with the same reqData body layout.
            toSubscribe(FxRequestUtil.getInstance().build(NetworkApi.class).submitWarehousingData(map, body), observer);

        } catch (Exception e) {
            e.printStackTrace();
            Observable.error(e).subscribe(observer);
        }
    }

    /**
     * 进销存拣货退货接口
     *
     * @param data
     * @param observer
     */
    public void addPickBack(Map<String, Object> data, Observer observer) {
        String reqData = new Gson().toJson(data);
        try {
            Map<String, Object> map = Config.getBaseMap();
            map.put("sign", HttpUtil.getMd5(reqData));
            Map<String, String> reqMap = new HashMap<>();
            reqMap.put("reqData", HttpUtil.encryptByPrivateKey(reqData));
            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(reqMap));
            // The target is addPickBack; a build failure is delivered as in the other methods.
            toSubscribe(FxRequestUtil.getInstance().build(NetworkApi.class).addPickBack(map, body), observer);

        } catch (Exception e) {
            e.printStackTrace();
            Observable.error(e).subscribe(observer);
        }
    }
}
