/*
 * Loads the detail of a picking record with one signed, encrypted request to
 * doLoadPickingDetailData on NetworkApi. The caller's map is serialized once, and that JSON both
 * feeds the sign in the Config base map and, encrypted, the reqData field of the body. The
 * response and any build error go to the given observer.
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

public class PickingDetailManager extends BaseManager {

    /**
     * 进销存提取详情加载数据
     *
     * @param data
     * @param observer
     */
    public void doLoadPickingDetailData(Map<String, Object> data, Observer observer) {
        // Serialization sits outside the try, so only failures after this point are routed to the
        // observer.
        String reqData = new Gson().toJson(data);
        try {
            Map<String, Object> map = Config.getBaseMap();
            map.put("sign", HttpUtil.getMd5(reqData));
            Map<String, String> reqMap = new HashMap<>();
            reqMap.put("reqData", HttpUtil.encryptByPrivateKey(reqData));
            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(reqMap));
            // The base map travels as the first argument and the body as the second; toSubscribe
            // handles subscription.
            toSubscribe(FxRequestUtil.getInstance().build(NetworkApi.class).doLoadPickingDetailData(map, body), observer);

        } catch (Exception e) {
            // On an exception the trace is printed and the error passed to the observer.
            e.printStackTrace();
            Observable.error(e).subscribe(observer);
        }
    }
}
