/*
 * Two list-screen requests, the picking status filter and the picking list, are sent to
 * NetworkApi. Both build the request the same way: the caller's map becomes JSON, a signature of
 * that JSON goes into the map from Config.getBaseMap, and the encrypted JSON becomes the reqData
 * field of a UTF-8 JSON body. Each passes its Observable and the observer to toSubscribe. The two
 * methods share no state, so they can be called in either order or independently.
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

public class PickingListManager extends BaseManager {


    /**
     * 进销存提取筛选
     *
     * @param data
     * @param observer
     */
    public void doLoadPickingStatusData(Map<String, Object> data, Observer observer) {
        // A Gson exception here is outside the try and propagates to the caller.
        String reqData = new Gson().toJson(data);
        try {
            Map<String, Object> map = Config.getBaseMap();
            // The signature uses the plain JSON, and the next steps encrypt that same string for
            // the body.
            map.put("sign", HttpUtil.getMd5(reqData));
            Map<String, String> reqMap = new HashMap<>();
            reqMap.put("reqData", HttpUtil.encryptByPrivateKey(reqData));
            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(reqMap));
            // The endpoint is doLoadPickingStatusData, which differs from the list load only in
            // this call.
            toSubscribe(FxRequestUtil.getInstance().build(NetworkApi.class).doLoadPickingStatusData(map, body), observer);

        } catch (Exception e) {
            // An exception is printed and passed to the observer.
            e.printStackTrace();
            Observable.error(e).subscribe(observer);
        }
    }

    /**
     * 进销存提取列表数据加载
     *
     * @param data
     * @param observer
     */
    public void doLoadPickingListData(Map<String, Object> data, Observer observer) {
        String reqData = new Gson().toJson(data);
        try {
            Map<String, Object> map = Config.getBaseMap();
            map.put("sign", HttpUtil.getMd5(reqData));
            Map<String, String> reqMap = new HashMap<>();
            reqMap.put("reqData", HttpUtil.encryptByPrivateKey(reqData));
            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(reqMap));
            // The endpoint is doLoadPickingListData, whose signature and body are built as for the
            // status request.
            toSubscribe(FxRequestUtil.getInstance().build(NetworkApi.class).doLoadPickingListData(map, body), observer);

        } catch (Exception e) {
            e.printStackTrace();
            // Observable.error delivers onSubscribe and onError to the observer synchronously on
            // this thread.
            Observable.error(e).subscribe(observer);
        }
    }
}
