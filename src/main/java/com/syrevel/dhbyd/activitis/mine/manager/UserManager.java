/*
 * Sends user-account requests for profile info, logout, password change, help center and billing,
 * each wrapping its parameters the same way. The parameter map becomes JSON, and its MD5 goes into
 * the map from Config.getBaseMap as sign. The encrypted JSON becomes reqData in a new JSON body.
 * The base map and body then go to the matching NetworkApi call, subscribed through toSubscribe.
 * An exception inside the try is passed to the observer as an error instead of being thrown.
 */
package com.syrevel.dhbyd.activitis.mine.manager;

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

public class UserManager extends BaseManager {

    public void getUserInfo(Map<String, Object> map, Observer observer) {
        // Serialization sits outside the try, so a Gson failure here reaches the caller rather
        // than the observer.
        String json = new Gson().toJson(map);
        try {
            Map<String, Object> baseMap = Config.getBaseMap();
            // The sign is taken over the plain JSON, not over the encrypted reqData.
            baseMap.put("sign", HttpUtil.getMd5(json));
            Map<String, Object> reqMap = new HashMap<>();
            reqMap.put("reqData", HttpUtil.encryptByPrivateKey(json));
            // The body carries only {"reqData": <encrypted string>}, so the original parameters
            // travel only in encrypted form.
            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(reqMap));
            toSubscribe(FxRequestUtil.getInstance().build(NetworkApi.class).getUserInfo(baseMap, body), observer);
        } catch (Exception e) {
            e.printStackTrace();
            // Observable.error delivers e straight to the observer's onError, so callers handle
            // preparation failures on the same path as request errors.
            Observable.error(e).subscribe(observer);
        }

    }

    public void userLogout(Map<String, Object> map, Observer observer) {
        String json = new Gson().toJson(map);
        try {
            Map<String, Object> baseMap = Config.getBaseMap();
            baseMap.put("sign", HttpUtil.getMd5(json));
            Map<String, Object> reqMap = new HashMap<>();
            reqMap.put("reqData", HttpUtil.encryptByPrivateKey(json));
            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(reqMap));
            // Same wrapping as getUserInfo, sent to the userLogout endpoint.
            toSubscribe(FxRequestUtil.getInstance().build(NetworkApi.class).userLogout(baseMap, body), observer);
        } catch (Exception e) {
            e.printStackTrace();
            Observable.error(e).subscribe(observer);
        }

    }

    public void modifyPwd(Map<String, Object> map, Observer observer) {
        String json = new Gson().toJson(map);
        try {
            Map<String, Object> baseMap = Config.getBaseMap();
            baseMap.put("sign", HttpUtil.getMd5(json));
            Map<String, Object> reqMap = new HashMap<>();
            reqMap.put("reqData", HttpUtil.encryptByPrivateKey(json));
            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(reqMap));
            // Same wrapping as getUserInfo, sent to the modifyPwd endpoint.
            toSubscribe(FxRequestUtil.getInstance().build(NetworkApi.class).modifyPwd(baseMap, body), observer);
        } catch (Exception e) {
            e.printStackTrace();
            Observable.error(e).subscribe(observer);
        }

    }

    public void helpCenter(Map<String, Object> map, Observer observer) {
        String json = new Gson().toJson(map);
        try {
            Map<String, Object> baseMap = Config.getBaseMap();
            baseMap.put("sign", HttpUtil.getMd5(json));
            Map<String, Object> reqMap = new HashMap<>();
            reqMap.put("reqData", HttpUtil.encryptByPrivateKey(json));
            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(reqMap));
            // Same wrapping as getUserInfo, sent to the helpCenter endpoint.
            toSubscribe(FxRequestUtil.getInstance().build(NetworkApi.class).helpCenter(baseMap, body), observer);
        } catch (Exception e) {
            e.printStackTrace();
            Observable.error(e).subscribe(observer);
        }

    }

    public void getBilling(Map<String, Object> map, Observer observer) {
        String json = new Gson().toJson(map);
        try {
            Map<String, Object> baseMap = Config.getBaseMap();
            baseMap.put("sign", HttpUtil.getMd5(json));
            Map<String, Object> reqMap = new HashMap<>();
            reqMap.put("reqData", HttpUtil.encryptByPrivateKey(json));
            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(reqMap));
            // Same wrapping as getUserInfo, sent to the getBilling endpoint.
            toSubscribe(FxRequestUtil.getInstance().build(NetworkApi.class).getBilling(baseMap, body), observer);
        } catch (Exception e) {
            e.printStackTrace();
            Observable.error(e).subscribe(observer);
        }

    }
}
