/*
 * Sends one request for materials on the new warehousing entry screen. The caller's map is
 * serialized to JSON, signed into the map from Config.getBaseMap, and encrypted into the reqData
 * field of a UTF-8 JSON body. The request then goes to NetworkApi, with the observer passed to
 * toSubscribe.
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

//新增入仓
public class WareHouseAddManager extends BaseManager {

    public void selectMaterials(Map<String, Object> data, Observer observer) {
        // Serialization happens before the try, so a Gson exception reaches the caller.
        String reqData = new Gson().toJson(data);
        try {
            Map<String, Object> map = Config.getBaseMap();
            map.put("sign", HttpUtil.getMd5(reqData));
            Map<String, String> reqMap = new HashMap<>();
            reqMap.put("reqData", HttpUtil.encryptByPrivateKey(reqData));
            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(reqMap));
            // Although the method is named selectMaterials, it calls warehousingEntryMaterials;
            // build errors reach the observer as onError.
            toSubscribe(FxRequestUtil.getInstance().build(NetworkApi.class).warehousingEntryMaterials(map, body), observer);

        } catch (Exception e) {
            e.printStackTrace();
            Observable.error(e).subscribe(observer);
        }
    }
}
