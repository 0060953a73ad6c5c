/*
 * Sends four requests through NetworkApi, each built the same way. The caller's map becomes JSON.
 * The MD5 of that JSON is added as sign to the map from Config.getBaseMap. The same JSON,
 * encrypted with the private key, is wrapped as reqData. BaseManager.toSubscribe then links the
 * Retrofit-style call to the caller's observer. If a step inside the try throws, the error goes to
 * the same observer through Observable.error, so callers see failures in onError.
 */
package com.syrevel.dhbyd.activitis.base.manager;

import io.reactivex.Observable;
import com.syrevel.dhbyd.base.network.BaseManager;
import com.syrevel.dhbyd.base.network.Config;
import com.syrevel.dhbyd.base.network.FxRequestUtil;
import com.syrevel.dhbyd.base.network.HttpUtil;
import com.syrevel.dhbyd.base.network.NetworkApi;
import com.google.gson.Gson;

import io.reactivex.Observer;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PublicManager extends BaseManager {


    /**
     * @Description:加载原因数据
     */
    public void loadReasonData(Map<String, Object> map, Observer observer) {
        // This runs before the try, so a Gson failure is thrown to the caller instead of reaching
        // observer.
        String json = new Gson().toJson(map);
        try {
            Map<String, Object> maps = Config.getBaseMap();
            // The signature is computed over the plain JSON, not the encrypted text.
            maps.put("sign", HttpUtil.getMd5(json));
            Map<String, Object> strams = new HashMap<>();
            strams.put("reqData", HttpUtil.encryptByPrivateKey(json));
            // The body is a JSON object whose only key is reqData, holding the encrypted payload.
            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(strams));
            toSubscribe(FxRequestUtil.getInstance().build(NetworkApi.class).loadReasonData(maps, body), observer);
        } catch (Exception e) {
            e.printStackTrace();
            // Subscribing to Observable.error calls the observer's onSubscribe and then onError
            // right away on the current thread.
            Observable.error(e).subscribe(observer);
        }
    }

    /**
     * @Description:上传图片
     */
    public void doUploadImg(Map<String, Object> map, File file, Observer observer) {
        String json = new Gson().toJson(map);
        try {
            // The file is sent as raw bytes in a multipart part named file, using the file's own
            // name.
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/otcet-stream"), file);
            MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
            Map<String, Object> maps = Config.getBaseMap();
            maps.put("sign", HttpUtil.getMd5(json));
            Map<String, Object> strams = new HashMap<>();
            strams.put("reqData", HttpUtil.encryptByPrivateKey(json));
            RequestBody reqBody = RequestBody.create(MediaType.parse("multipart/form-data"), new Gson().toJson(strams));
            MultipartBody.Part reqParts = MultipartBody.Part.create(reqBody);
            Map<String, Object> reqMap = new HashMap<String, Object>();
            reqMap.put("inputRequest", reqBody);
            // The request carries the signed parameter map and the file part.
            toSubscribe(FxRequestUtil.getInstance().build(NetworkApi.class).doUploadImg(maps, part), observer);

        } catch (Exception e) {
            e.printStackTrace();
            Observable.error(e).subscribe(observer);
        }

    }

    /**
     * @Description:提交评论数据
     */
    public void subCommentData(Map<String, Object> map, Observer observer) {
        String json = new Gson().toJson(map);
        try {
            Map<String, Object> maps = Config.getBaseMap();
            maps.put("sign", HttpUtil.getMd5(json));
            Map<String, Object> strams = new HashMap<>();
            strams.put("reqData", HttpUtil.encryptByPrivateKey(json));
            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(strams));
            // Uses the same signing and encryption as loadReasonData. Only the NetworkApi endpoint
            // is different.
            toSubscribe(FxRequestUtil.getInstance().build(NetworkApi.class).subCommentData(maps, body), observer);
        } catch (Exception e) {
            e.printStackTrace();
            Observable.error(e).subscribe(observer);
        }

    }

    /**
     * @Description:加载评论数据
     */
    public void doLoadCommentData(Map<String, Object> map, Observer observer) {
        String json = new Gson().toJson(map);
        try {
            Map<String, Object> maps = Config.getBaseMap();
            maps.put("sign", HttpUtil.getMd5(json));
            Map<String, Object> strams = new HashMap<>();
            strams.put("reqData", HttpUtil.encryptByPrivateKey(json));
            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(strams));
            // Uses the same request pattern as subCommentData, aimed at the comment-loading
            // endpoint.
            toSubscribe(FxRequestUtil.getInstance().build(NetworkApi.class).doLoadCommentData(maps, body), observer);
        } catch (Exception e) {
            e.printStackTrace();
            Observable.error(e).subscribe(observer);
        }

    }


}
