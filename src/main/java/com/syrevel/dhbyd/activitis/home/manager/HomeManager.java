/*
 * Builds and sends the home-screen data request. The caller's parameter map becomes one JSON
 * string, which is both signed into the base header map and encrypted into the body. The finished
 * call goes to toSubscribe together with the caller's observer. A failure while building the
 * request reaches that same observer as an error.
 */
package com.syrevel.dhbyd.activitis.home.manager;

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
 * description 首页相关
 */

public class HomeManager extends BaseManager {

    public void loadHomeData(Map<String, Object> map, Observer observer) {
        String jsonString = new Gson().toJson(map);

        try {
            Map<String, Object> maps = Config.getBaseMap();
            // The sign is computed over the same plain JSON that is encrypted below, so both must
            // come from one jsonString.
            maps.put("sign", HttpUtil.getMd5(jsonString));

            Map<String, Object> parmMap = new HashMap<>();
            // The body carries only the encrypted JSON, wrapped as a single reqData entry.
            parmMap.put("reqData", HttpUtil.encryptByPrivateKey(jsonString));
            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),
                    new Gson().toJson(parmMap));
            toSubscribe(FxRequestUtil.getInstance().build(NetworkApi.class)
                    .doLoadHomeData(maps, body), observer);
        } catch (Exception e) {
            e.printStackTrace();
            // Observable.error emits onError as soon as it is subscribed, so the observer ends the
            // same way as for a failed network call.
            Observable.error(e).subscribe(observer);
        }
    }
}
