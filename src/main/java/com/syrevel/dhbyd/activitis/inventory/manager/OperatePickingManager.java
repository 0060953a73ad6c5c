/*
 * Three methods send one operation each for a picking record to NetworkApi: pickingRemoveData,
 * pickingCancelData and pickingApplyData. Each serializes the caller's map to JSON and signs that
 * JSON into the map from Config.getBaseMap. It then encrypts the same JSON into the reqData field
 * of a UTF-8 JSON body and gives the resulting Observable, with the observer, to toSubscribe. No
 * state is kept between calls, and the three can be called in any order.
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

public class OperatePickingManager extends BaseManager {

    /**
     * 进销存删除接口
     *
     * @param data
     * @param observer
     */
    public void pickingRemoveData(Map<String, Object> data, Observer observer) {
        // Gson runs before the try, so a serialization failure is thrown to the caller instead of
        // reaching the observer.
        String reqData = new Gson().toJson(data);
        try {
            Map<String, Object> map = Config.getBaseMap();
            // The signature covers the unencrypted JSON, and the encrypted copy of that same
            // string goes into the body.
            map.put("sign", HttpUtil.getMd5(reqData));
            Map<String, String> reqMap = new HashMap<>();
            reqMap.put("reqData", HttpUtil.encryptByPrivateKey(reqData));
            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(reqMap));
            // The endpoint is pickingRemoveData; only this call differs between the three methods.
            toSubscribe(FxRequestUtil.getInstance().build(NetworkApi.class).pickingRemoveData(map, body), observer);

        } catch (Exception e) {
            // An exception here is printed and passed to the observer.
            e.printStackTrace();
            Observable.error(e).subscribe(observer);
        }
    }

    /**
     * 进销存作废接口
     *
     * @param data
     * @param observer
     */
    public void pickingCancelData(Map<String, Object> data, Observer observer) {
        String reqData = new Gson().toJson(data);
        try {
            Map<String, Object> map = Config.getBaseMap();
            map.put("sign", HttpUtil.getMd5(reqData));
            Map<String, String> reqMap = new HashMap<>();
            reqMap.put("reqData", HttpUtil.encryptByPrivateKey(reqData));
            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(reqMap));
            // The endpoint is pickingCancelData, with a body built the same way as for removal.
            toSubscribe(FxRequestUtil.getInstance().build(NetworkApi.class).pickingCancelData(map, body), observer);

        } catch (Exception e) {
            // As with delete, a failure while building the request is passed to the observer.
            e.printStackTrace();
            Observable.error(e).subscribe(observer);
        }
    }

    /**
     * 进销存提交申请接口
     *
     * @param data
     * @param observer
     */
    public void pickingApplyData(Map<String, Object> data, Observer observer) {
        // The JSON is built outside the try here as well, so the caller sees a Gson exception
        // directly.
        String reqData = new Gson().toJson(data);
        try {
            Map<String, Object> map = Config.getBaseMap();
            map.put("sign", HttpUtil.getMd5(reqData));
            Map<String, String> reqMap = new HashMap<>();
            reqMap.put("reqData", HttpUtil.encryptByPrivateKey(reqData));
            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(reqMap));
            // The endpoint is pickingApplyData; results and errors reach the observer through
            // toSubscribe.
            toSubscribe(FxRequestUtil.getInstance().build(NetworkApi.class).pickingApplyData(map, body), observer);

        } catch (Exception e) {
            e.printStackTrace();
            // Observable.error delivers onSubscribe and onError to the observer at once, on the
            // calling thread.
            Observable.error(e).subscribe(observer);
        }
    }
}
