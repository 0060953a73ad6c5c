/*
 * Sends the version-info request. The parameter map is serialized to JSON, wrapped as a UTF-8 JSON
 * request body, passed to the NetworkApi getVersionInfo call built by FxRequestUtil, and handed
 * with the caller's observer to the inherited toSubscribe.
 */
package com.syrevel.dhbyd.activitis.login.manager;

import com.syrevel.dhbyd.base.network.BaseManager;
import com.syrevel.dhbyd.base.network.FxRequestUtil;
import com.syrevel.dhbyd.base.network.NetworkApi;
import com.google.gson.Gson;

import io.reactivex.Observer;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class VersionManager extends BaseManager {
    public void getVersionInfo(Map<String, Object> params, Observer subscriber) {
        // Gson turns the map into a JSON object string; for example, a map with key "type" and
        // value 1 gives {"type":1}.
        String parameter = new Gson().toJson(params);
        // The content type is declared explicitly so the server reads the body as UTF-8 JSON
        // rather than as form data.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), parameter);
        // The response reaches the caller only through the observer passed in; this method itself
        // returns nothing.
        toSubscribe(FxRequestUtil.getInstance().buildBase(NetworkApi.class).getVersionInfo(body), subscriber);
    }
}
