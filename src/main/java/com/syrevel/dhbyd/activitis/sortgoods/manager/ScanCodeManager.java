/*
 * Sends the scan-related requests: identifying a scanned code, refreshing a turnover box, and
 * moving material to another box. Each method serializes params to JSON once. That one string is
 * used for the "sign" entry in the Config.getBaseMap entries, through HttpUtil.getMd5, and for the
 * encrypted "reqData" body, through HttpUtil.encryptByPrivateKey. The resulting NetworkApi call
 * goes to BaseManager's toSubscribe with the observer. Any exception thrown inside the try is
 * printed and delivered to the observer as onError.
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

public class ScanCodeManager extends BaseManager {
    /**
     * Identifies a scanned code through scanCodeIdentification. An exception from serializing
     * params is raised before the try, so it reaches the caller.
     */
    public void doGetCodeIdentification(Map<String, Object> params, Observer observer) {

        Gson gson = new Gson();
        String str = gson.toJson(params);
        try {
            Map<String, Object> baseMap = Config.getBaseMap();
            baseMap.put("sign", HttpUtil.getMd5(str));
            Map<String, Object> paramMap = new HashMap<>();
            paramMap.put("reqData", HttpUtil.encryptByPrivateKey(str));

            // The body has one key. For example, params {"code":"X"} are sent as
            // {"reqData":"<encrypted text of {"code":"X"}>"}.
            RequestBody requestBody = RequestBody.create(
                    MediaType.parse("application/json;charset=UTF-8"),
                    new Gson().toJson(paramMap));
            toSubscribe(FxRequestUtil.getInstance().
                    build(NetworkApi.class).scanCodeIdentification(baseMap, requestBody), observer);
        } catch (Exception e) {
            e.printStackTrace();
            // This keeps the observer as the single place failures arrive, whether they come from
            // signing, encryption or the network.
            Observable.error(e).subscribe(observer);
        }
    }

    /**
     * Refreshes a turnover box through refreshTurnoverBox, signing and encrypting the same JSON
     * text.
     */
    public void doRefreshTurnoverBox(Map<String, Object> params, Observer observer) {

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
                    build(NetworkApi.class).refreshTurnoverBox(baseMap, requestBody), observer);
        } catch (Exception e) {
            e.printStackTrace();
            Observable.error(e).subscribe(observer);
        }

    }

    /**
     * Moves material to another box through materialChangeBox. params is serialized, signed and
     * encrypted as one string, in that order.
     */
    public void doMaterialChangeBox(Map<String, Object> params, Observer observer) {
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
                    build(NetworkApi.class).materialChangeBox(baseMap, requestBody), observer);
        } catch (Exception e) {
            e.printStackTrace();
            Observable.error(e).subscribe(observer);
        }

    }
}
