/*
 * Three methods send one operation each for a warehousing record: warehousingRemoveData,
 * warehousingCancelData and warehousingApplyData. Each converts the caller's map to JSON and puts
 * a signature of it, from HttpUtil.getMd5, into the map from Config.getBaseMap. The same JSON is
 * encrypted into the reqData field of a UTF-8 JSON body. The Observable from NetworkApi and the
 * observer are then handed to toSubscribe. The methods share nothing and have no required order.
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

public class OperateWareHouseManager extends BaseManager {

    /**
     * 进销存入仓删除接口
     *
     * @param data
     * @param observer
     */
    public void warehousingRemoveData(Map<String, Object> data, Observer observer) {
        // Serialization happens before the try, so a Gson exception is not caught here and
        // propagates to the caller.
        String reqData = new Gson().toJson(data);
        try {
            Map<String, Object> map = Config.getBaseMap();
            // The signature is computed over the plain JSON before encryption, and both come from
            // this one reqData string.
            map.put("sign", HttpUtil.getMd5(reqData));
            Map<String, String> reqMap = new HashMap<>();
            reqMap.put("reqData", HttpUtil.encryptByPrivateKey(reqData));
            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(reqMap));
            // The endpoint is warehousingRemoveData; the other two methods differ only in this
            // call.
            toSubscribe(FxRequestUtil.getInstance().build(NetworkApi.class).warehousingRemoveData(map, body), observer);

        } catch (Exception e) {
            // The exception is printed and passed to the observer as an error.
            e.printStackTrace();
            Observable.error(e).subscribe(observer);
        }
    }

    /**
     * 进销存入仓作废接口
     *
     * @param data
     * @param observer
     */
    public void warehousingCancelData(Map<String, Object> data, Observer observer) {
        String reqData = new Gson().toJson(data);
        try {
            Map<String, Object> map = Config.getBaseMap();
            map.put("sign", HttpUtil.getMd5(reqData));
            Map<String, String> reqMap = new HashMap<>();
            reqMap.put("reqData", HttpUtil.encryptByPrivateKey(reqData));
            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(reqMap));
            // The endpoint is warehousingCancelData, and the request is built exactly as for
            // removal.
            toSubscribe(FxRequestUtil.getInstance().build(NetworkApi.class).warehousingCancelData(map, body), observer);

        } catch (Exception e) {
            e.printStackTrace();
            // Observable.error calls onSubscribe and then onError on the observer, synchronously.
            Observable.error(e).subscribe(observer);
        }
    }

    /**
     * 进销存入仓提交接口
     *
     * @param data
     * @param observer
     */
    public void warehousingApplyData(Map<String, Object> data, Observer observer) {
        String reqData = new Gson().toJson(data);
        try {
            Map<String, Object> map = Config.getBaseMap();
            map.put("sign", HttpUtil.getMd5(reqData));
            Map<String, String> reqMap = new HashMap<>();
            reqMap.put("reqData", HttpUtil.encryptByPrivateKey(reqData));
            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(reqMap));
            // The endpoint is warehousingApplyData; the body still carries only the encrypted
            // reqData.
            toSubscribe(FxRequestUtil.getInstance().build(NetworkApi.class).warehousingApplyData(map, body), observer);

        } catch (Exception e) {
            // Same behaviour on failure: the error reaches the observer.
            e.printStackTrace();
            Observable.error(e).subscribe(observer);
        }
    }
}
