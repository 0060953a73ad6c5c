/*
 * Drives the goods-sorting requests: fetching goods to pick, confirming a sort, loading and saving
 * supply status, confirming packing, and looking up a material by code. Every method serializes
 * params to JSON once. It then puts HttpUtil.getMd5 of that text under "sign" in the
 * Config.getBaseMap entries and sends HttpUtil.encryptByPrivateKey of the same text as {"reqData":
 * ...} in a UTF-8 JSON body. The NetworkApi call is handed to BaseManager's toSubscribe with the
 * caller's observer. The class keeps no state between calls, and any exception inside the try
 * reaches the observer through onError.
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

public class GoodsSortManager extends BaseManager {
    /**
     * Fetches the goods to be picked through selectGoodsToBePicked. A serialization failure from
     * gson.toJson happens before the try and goes to the caller.
     */
    public void doGetGoodsList(Map<String, Object> params, Observer observer) {
        Gson gson = new Gson();
        String str = gson.toJson(params);
        try {
            Map<String, Object> baseMap = Config.getBaseMap();
            // The sign is computed from the plain JSON text before it is encrypted, and from the
            // same string, so sign and reqData always match.
            baseMap.put("sign", HttpUtil.getMd5(str));
            Map<String, Object> paramMap = new HashMap<>();
            paramMap.put("reqData", HttpUtil.encryptByPrivateKey(str));

            // Example: params {"orderNo":"A1"} become the body {"reqData":"<encrypted text of
            // {"orderNo":"A1"}>"}. The server receives only this one key.
            RequestBody requestBody = RequestBody.create(
                    MediaType.parse("application/json;charset=UTF-8"),
                    new Gson().toJson(paramMap));
            toSubscribe(FxRequestUtil.getInstance().
                    build(NetworkApi.class).selectGoodsToBePicked(baseMap, requestBody), observer);
        } catch (Exception e) {
            e.printStackTrace();
            // The observer gets onSubscribe and then onError with the same exception that was
            // printed, so its error handling runs as it would for a failed request.
            Observable.error(e).subscribe(observer);
        }

    }

    /**
     * Confirms a sorting result through sortingConfirm, with the same signing and encryption as
     * the other methods.
     */
    public void doConfirm(Map<String, Object> params, Observer observer) {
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
                    build(NetworkApi.class).sortingConfirm(baseMap, requestBody), observer);
        } catch (Exception e) {
            e.printStackTrace();
            Observable.error(e).subscribe(observer);
        }

    }

    /**
     * Loads the supply status options through sortingSupplyStatusTypes. An empty params map is
     * still serialized, signed and encrypted as its JSON text.
     */
    public void doSupplyStatusTypes(Map<String, Object> params, Observer observer) {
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
                    build(NetworkApi.class).sortingSupplyStatusTypes(baseMap, requestBody), observer);
        } catch (Exception e) {
            e.printStackTrace();
            Observable.error(e).subscribe(observer);
        }

    }

    /**
     * Saves a supply status through sortingSupplySave. Any keys the server expects must already be
     * in params, because this method adds none.
     */
    public void doSupplySave(Map<String, Object> params, Observer observer) {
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
                    build(NetworkApi.class).sortingSupplySave(baseMap, requestBody), observer);
        } catch (Exception e) {
            e.printStackTrace();
            Observable.error(e).subscribe(observer);
        }

    }

    /**
     * Confirms packing through confirmPacking. Exceptions while signing, encrypting or building
     * the call reach the observer as onError instead of being thrown.
     */
    public void doConfirmPacking(Map<String, Object> params, Observer observer) {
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
                    build(NetworkApi.class).confirmPacking(baseMap, requestBody), observer);
        } catch (Exception e) {
            e.printStackTrace();
            Observable.error(e).subscribe(observer);
        }

    }

    /**
     * Looks up a material view by code through selectMaterialViewByCode. The code travels only
     * inside the encrypted reqData text, not as a separate field.
     */
    public void doMaterialViewByCode(Map<String, Object> params, Observer observer) {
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
                    build(NetworkApi.class).selectMaterialViewByCode(baseMap, requestBody), observer);
        } catch (Exception e) {
            e.printStackTrace();
            Observable.error(e).subscribe(observer);
        }

    }

}
