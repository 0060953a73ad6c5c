/*
 * Sends five receive-related requests to the server through NetworkApi, and each method builds its
 * request the same way. The params map is turned into JSON text once. That text is used twice:
 * HttpUtil.getMd5 turns it into a "sign" entry in the map from Config.getBaseMap, and
 * HttpUtil.encryptByPrivateKey turns it into the "reqData" value of a UTF-8 JSON body. The call
 * and the observer then go to toSubscribe from BaseManager. If any step inside the try throws, the
 * observer gets onSubscribe and then onError with that exception.
 */
package com.syrevel.dhbyd.activitis.sortgoods.manager;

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

public class CheckManager extends BaseManager {
    /**
     * Fetches the receive types through distributionReceiveTypes. gson.toJson runs before the try,
     * so an exception from serializing params reaches the caller and not the observer.
     */
    public void doReceiveTypes(Map<String, Object> params, Observer observer) {
        Gson gson = new Gson();
        String str = gson.toJson(params);
        try {
            Map<String, Object> baseMap = Config.getBaseMap();
            // The sign is taken from the same string that is encrypted below, so both always
            // describe the same request text even if params is changed after this call.
            baseMap.put("sign", HttpUtil.getMd5(str));
            Map<String, Object> paramMap = new HashMap<>();
            paramMap.put("reqData", HttpUtil.encryptByPrivateKey(str));

            // Example: params {"id":1} become the text {"id":1}, and the body sent is
            // {"reqData":"<encrypted form of that text>"}, so the plain params text is never
            // placed in the body itself.
            RequestBody requestBody = RequestBody.create(
                    MediaType.parse("application/json;charset=UTF-8"),
                    new Gson().toJson(paramMap));
            toSubscribe(FxRequestUtil.getInstance().
                    build(NetworkApi.class).distributionReceiveTypes(baseMap, requestBody), observer);
        } catch (Exception e) {
            e.printStackTrace();
            // Routing the failure through Observable.error sends it to the same onError callback
            // as a network failure. Without this, the observer would never hear about an exception
            // thrown while signing or encrypting.
            Observable.error(e).subscribe(observer);
        }

    }

    /**
     * Fetches the receive list through selectDistributionReceiveList. Nothing is added to params
     * here, so any filter or paging keys the server needs must already be in the map.
     */
    public void doGetReceiveList(Map<String, Object> params, Observer observer) {
        Gson gson = new Gson();
        String str = gson.toJson(params);
        try {
            Map<String, Object> baseMap = Config.getBaseMap();
            baseMap.put("sign", HttpUtil.getMd5(str));
            Map<String, Object> paramMap = new HashMap<>();
            paramMap.put("reqData", HttpUtil.encryptByPrivateKey(str));

            RequestBody requestBody = RequestBody.create(
                    MediaType.parse("application/json;charset=UTF-8"),
                    new Gson().toJson(paramMap));
            toSubscribe(FxRequestUtil.getInstance().
                    build(NetworkApi.class).selectDistributionReceiveList(baseMap, requestBody), observer);
        } catch (Exception e) {
            e.printStackTrace();
            Observable.error(e).subscribe(observer);
        }

    }

    /**
     * Confirms a receive through receiveConfirm, with the same sign, encrypt and error steps as
     * the other methods.
     */
    public void doReceiveConfirm(Map<String, Object> params, Observer observer) {
        Gson gson = new Gson();
        String str = gson.toJson(params);
        try {
            Map<String, Object> baseMap = Config.getBaseMap();
            baseMap.put("sign", HttpUtil.getMd5(str));
            Map<String, Object> paramMap = new HashMap<>();
            paramMap.put("reqData", HttpUtil.encryptByPrivateKey(str));

            RequestBody requestBody = RequestBody.create(
                    MediaType.parse("application/json;charset=UTF-8"),
                    new Gson().toJson(paramMap));
            toSubscribe(FxRequestUtil.getInstance().
                    build(NetworkApi.class).receiveConfirm(baseMap, requestBody), observer);
        } catch (Exception e) {
            e.printStackTrace();
            Observable.error(e).subscribe(observer);
        }

    }

    /**
     * Saves a receive through receiveSave. Failures before the request is built reach the observer
     * as onError.
     */
    public void doReceiveSave(Map<String, Object> params, Observer observer) {

        Gson gson = new Gson();
        String str = gson.toJson(params);
        try {
            Map<String, Object> baseMap = Config.getBaseMap();
            baseMap.put("sign", HttpUtil.getMd5(str));
            Map<String, Object> paramMap = new HashMap<>();
            paramMap.put("reqData", HttpUtil.encryptByPrivateKey(str));

            RequestBody requestBody = RequestBody.create(
                    MediaType.parse("application/json;charset=UTF-8"),
                    new Gson().toJson(paramMap));
            toSubscribe(FxRequestUtil.getInstance().
                    build(NetworkApi.class).receiveSave(baseMap, requestBody), observer);
        } catch (Exception e) {
            e.printStackTrace();
            Observable.error(e).subscribe(observer);
        }

    }

    /**
     * Despite its name, this method calls batchConfirm, so follow that NetworkApi method when
     * tracing what the server does with it.
     */
    public void doBatchSave(Map<String, Object> params, Observer observer) {
        Gson gson = new Gson();
        String str = gson.toJson(params);
        try {
            Map<String, Object> baseMap = Config.getBaseMap();
            baseMap.put("sign", HttpUtil.getMd5(str));
            Map<String, Object> paramMap = new HashMap<>();
            paramMap.put("reqData", HttpUtil.encryptByPrivateKey(str));

            RequestBody requestBody = RequestBody.create(
                    MediaType.parse("application/json;charset=UTF-8"),
                    new Gson().toJson(paramMap));
            toSubscribe(FxRequestUtil.getInstance().
                    build(NetworkApi.class).batchConfirm(baseMap, requestBody), observer);
        } catch (Exception e) {
            e.printStackTrace();
            Observable.error(e).subscribe(observer);
        }

    }
}
