/*
 * Sends a single request, allocationMaterials on NetworkApi, built from the caller's map. The map
 * is turned into JSON and signed into the base parameter map from Config, and the encrypted JSON
 * becomes the reqData body. The call is then passed to toSubscribe with the caller's observer.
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

//新增提取
public class PickingAddManager extends BaseManager {

    public void allocationMaterials(Map<String, Object> data, Observer observer) {
        // This runs before the try, so a Gson failure reaches the caller rather than the observer.
        String reqData = new Gson().toJson(data);
        try {
            Map<String, Object> map = Config.getBaseMap();
            map.put("sign", HttpUtil.getMd5(reqData));
            Map<String, String> reqMap = new HashMap<>();
            reqMap.put("reqData", HttpUtil.encryptByPrivateKey(reqData));
            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(reqMap));
            // Only this endpoint is specific to the class; errors thrown while building the
            // request reach the observer through Observable.error below.
            toSubscribe(FxRequestUtil.getInstance().build(NetworkApi.class).allocationMaterials(map, body), observer);

        } catch (Exception e) {
            e.printStackTrace();
            Observable.error(e).subscribe(observer);
        }
    }
}
