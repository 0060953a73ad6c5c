/*
 * Two warehousing list requests are sent to NetworkApi: the status filter and the list itself.
 * Each serializes the caller's map to JSON and puts a signature of it into the map from
 * Config.getBaseMap. The same JSON is encrypted into the reqData field of a UTF-8 JSON body, and
 * the resulting Observable goes to toSubscribe with the observer. Neither method depends on the
 * other having run first, and no fields are shared.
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

public class WareHouseListManager extends BaseManager {


    /**
     * 进销存入仓筛选
     *
     * @param data
     * @param observer
     */
    public void doLoadWareHouseStatusData(Map<String, Object> data, Observer observer) {
        // Gson runs before the try here, so its exceptions propagate to the caller.
        String reqData = new Gson().toJson(data);
        try {
            Map<String, Object> map = Config.getBaseMap();
            // The signature is made from the unencrypted JSON, and that same string is encrypted
            // for the body.
            map.put("sign", HttpUtil.getMd5(reqData));
            Map<String, String> reqMap = new HashMap<>();
            reqMap.put("reqData", HttpUtil.encryptByPrivateKey(reqData));
            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(reqMap));
            // The endpoint is doLoadWareHouseStatusData; the list method differs only in this
            // call.
            toSubscribe(FxRequestUtil.getInstance().build(NetworkApi.class).doLoadWareHouseStatusData(map, body), observer);

        } catch (Exception e) {
            // An exception is printed and passed to the observer's onError.
            e.printStackTrace();
            Observable.error(e).subscribe(observer);
        }
    }

    /**
     * 进销存入仓列表数据加载
     *
     * @param data
     * @param observer
     */
    public void doLoadWareHouseListData(Map<String, Object> data, Observer observer) {
        String reqData = new Gson().toJson(data);
        try {
            Map<String, Object> map = Config.getBaseMap();
            map.put("sign", HttpUtil.getMd5(reqData));
            Map<String, String> reqMap = new HashMap<>();
            reqMap.put("reqData", HttpUtil.encryptByPrivateKey(reqData));
            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(reqMap));
            // The endpoint is doLoadWareHouseListData, built with the same sign and reqData body
            // as the status request.
            toSubscribe(FxRequestUtil.getInstance().build(NetworkApi.class).doLoadWareHouseListData(map, body), observer);

        } catch (Exception e) {
            e.printStackTrace();
            // Observable.error makes the observer receive onSubscribe and then onError,
            // synchronously on the calling thread.
            Observable.error(e).subscribe(observer);
        }
    }
}
