/*
 * Sends returns-related requests to the server through the NetworkApi service built by
 * FxRequestUtil, with one method per endpoint. Every method follows the same steps. The request
 * map is serialized to JSON, and a sign entry computed from that JSON by HttpUtil.getMd5 is added
 * to Config's base parameter map. The JSON is then passed through HttpUtil.encryptByPrivateKey and
 * wrapped as the reqData field of a JSON body. The resulting Observable is handed, with the
 * observer, to toSubscribe. Any exception while preparing the request is printed and delivered to
 * the same observer as an error.
 */
package com.syrevel.dhbyd.activitis.returns.manager;

import io.reactivex.Observable;
import androidx.annotation.NonNull;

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

/**
 * The methods differ only in which NetworkApi call they make, so a new endpoint can copy any of
 * them and change that call.
 */
public class ReturnsManager extends BaseManager{

    public void doSearchCanApplyReturnsMaterialsData(Map<String, Object> request, @NonNull Observer observer) {
        // Serialization sits outside the try, so an exception thrown by Gson here goes to the
        // caller instead of the observer.
        String reqData = new Gson().toJson(request);
        try {
            Map<String, Object> map = Config.getBaseMap();
            // The sign is computed from the JSON before encryption, so the same reqData string
            // must feed both this step and the next.
            map.put("sign", HttpUtil.getMd5(reqData));

            Map<String, String> reqDataMap = new HashMap<>();
            // The body has a single key, reqData, whose value is the string returned by
            // encryptByPrivateKey; the request's own field names appear only inside that value.
            reqDataMap.put("reqData", HttpUtil.encryptByPrivateKey(reqData));
            // The declared JSON content type in UTF-8 matches the Gson-produced body string.
            MediaType mediaType = MediaType.parse("application/json;charset=UTF-8");
            RequestBody formBody = RequestBody.create(mediaType, new Gson().toJson(reqDataMap));

            toSubscribe(FxRequestUtil.getInstance().build(NetworkApi.class).doSearchCanApplyReturnsMaterialsData(map, formBody), observer);
        } catch (Exception e) {
            e.printStackTrace();
            // Observable.error subscribes the observer at once, so onSubscribe and then onError
            // reach it on the calling thread before this method returns.
            Observable.error(e).subscribe(observer);
        }
    }

    public void doConfirmReturns(Map<String, Object> request, @NonNull Observer observer) {
        // Same preparation as the search above; only the endpoint called at the end differs.
        String reqData = new Gson().toJson(request);
        try {
            Map<String, Object> map = Config.getBaseMap();
            map.put("sign", HttpUtil.getMd5(reqData));

            Map<String, String> reqDataMap = new HashMap<>();
            reqDataMap.put("reqData", HttpUtil.encryptByPrivateKey(reqData));
            MediaType mediaType = MediaType.parse("application/json;charset=UTF-8");
            RequestBody formBody = RequestBody.create(mediaType, new Gson().toJson(reqDataMap));

            toSubscribe(FxRequestUtil.getInstance().build(NetworkApi.class).doConfirmReturns(map, formBody), observer);
        } catch (Exception e) {
            e.printStackTrace();
            Observable.error(e).subscribe(observer);
        }
    }

    /**
     * 请求退货订单状态列表
     * @param request
     * @param observer
     */
    public void loadReturnsOrderStatusData(Map<String, Object> request, @NonNull Observer observer) {
        // Builds its body exactly as the other methods do; the server tells the status-list
        // request apart only by the endpoint.
        String reqData = new Gson().toJson(request);
        try {
            Map<String, Object> map = Config.getBaseMap();
            map.put("sign", HttpUtil.getMd5(reqData));

            Map<String, String> reqDataMap = new HashMap<>();
            reqDataMap.put("reqData", HttpUtil.encryptByPrivateKey(reqData));
            MediaType mediaType = MediaType.parse("application/json;charset=UTF-8");
            RequestBody formBody = RequestBody.create(mediaType, new Gson().toJson(reqDataMap));

            toSubscribe(FxRequestUtil.getInstance().build(NetworkApi.class).loadReturnsOrderStatusData(map, formBody), observer);
        } catch (Exception e) {
            e.printStackTrace();
            // A failure here reaches the observer as onError, just as a network error from
            // toSubscribe would, so callers need a single error path.
            Observable.error(e).subscribe(observer);
        }
    }

    /**
     * 请求退货订单列表
     * @param request
     * @param observer
     */
    public void loadReturnsOrderListData(Map<String, Object> request, @NonNull Observer observer) {
        // The request map for the order list is sent only inside the reqData value; any paging or
        // filter fields must be placed in it by the caller.
        String reqData = new Gson().toJson(request);
        try {
            Map<String, Object> map = Config.getBaseMap();
            map.put("sign", HttpUtil.getMd5(reqData));

            Map<String, String> reqDataMap = new HashMap<>();
            reqDataMap.put("reqData", HttpUtil.encryptByPrivateKey(reqData));
            MediaType mediaType = MediaType.parse("application/json;charset=UTF-8");
            RequestBody formBody = RequestBody.create(mediaType, new Gson().toJson(reqDataMap));

            toSubscribe(FxRequestUtil.getInstance().build(NetworkApi.class).loadReturnsOrderListData(map, formBody), observer);
        } catch (Exception e) {
            e.printStackTrace();
            Observable.error(e).subscribe(observer);
        }
    }

    /**
     * 请求退货订单详情
     * @param request
     * @param observer
     */
    public void loadReturnsOrderDetailData(Map<String, Object> request, @NonNull Observer observer) {
        // The detail request follows the same sign-then-encode order; changing that order in one
        // method only would make it differ from the rest.
        String reqData = new Gson().toJson(request);
        try {
            Map<String, Object> map = Config.getBaseMap();
            map.put("sign", HttpUtil.getMd5(reqData));

            Map<String, String> reqDataMap = new HashMap<>();
            reqDataMap.put("reqData", HttpUtil.encryptByPrivateKey(reqData));
            MediaType mediaType = MediaType.parse("application/json;charset=UTF-8");
            RequestBody formBody = RequestBody.create(mediaType, new Gson().toJson(reqDataMap));

            toSubscribe(FxRequestUtil.getInstance().build(NetworkApi.class).loadReturnsOrderDetailData(map, formBody), observer);
        } catch (Exception e) {
            e.printStackTrace();
            Observable.error(e).subscribe(observer);
        }
    }

    /**
     * 客户申请退货
     * @param request
     * @param observer
     */
    public void customerApplyReturnsOrder(Map<String, Object> request, @NonNull Observer observer) {
        String reqData = new Gson().toJson(request);
        try {
            Map<String, Object> map = Config.getBaseMap();
            map.put("sign", HttpUtil.getMd5(reqData));

            Map<String, String> reqDataMap = new HashMap<>();
            reqDataMap.put("reqData", HttpUtil.encryptByPrivateKey(reqData));
            MediaType mediaType = MediaType.parse("application/json;charset=UTF-8");
            RequestBody formBody = RequestBody.create(mediaType, new Gson().toJson(reqDataMap));

            // Customer and organization applications use separate endpoints,
            // customerApplyReturnsOrder here and orgApplyReturnsOrder below, with an identical
            // body format.
            toSubscribe(FxRequestUtil.getInstance().build(NetworkApi.class).customerApplyReturnsOrder(map, formBody), observer);
        } catch (Exception e) {
            e.printStackTrace();
            Observable.error(e).subscribe(observer);
        }
    }

    /**
     * 企业申请退货
     * @param request
     * @param observer
     */
    public void orgApplyReturnsOrder(Map<String, Object> request, @NonNull Observer observer) {
        String reqData = new Gson().toJson(request);
        try {
            Map<String, Object> map = Config.getBaseMap();
            map.put("sign", HttpUtil.getMd5(reqData));

            Map<String, String> reqDataMap = new HashMap<>();
            reqDataMap.put("reqData", HttpUtil.encryptByPrivateKey(reqData));
            MediaType mediaType = MediaType.parse("application/json;charset=UTF-8");
            RequestBody formBody = RequestBody.create(mediaType, new Gson().toJson(reqDataMap));

            // The only difference from the customer variant is the NetworkApi call made.
            toSubscribe(FxRequestUtil.getInstance().build(NetworkApi.class).orgApplyReturnsOrder(map, formBody), observer);
        } catch (Exception e) {
            e.printStackTrace();
            Observable.error(e).subscribe(observer);
        }
    }

    /**
     * 取消退货订单
     * @param request
     * @param observer
     */
    public void cancelReturnOrder(Map<String, Object> request, @NonNull Observer observer) {
        // Whatever fields the caller puts in request are the only order data sent with the
        // cancellation.
        String reqData = new Gson().toJson(request);
        try {
            Map<String, Object> map = Config.getBaseMap();
            map.put("sign", HttpUtil.getMd5(reqData));

            Map<String, String> reqDataMap = new HashMap<>();
            reqDataMap.put("reqData", HttpUtil.encryptByPrivateKey(reqData));
            MediaType mediaType = MediaType.parse("application/json;charset=UTF-8");
            RequestBody formBody = RequestBody.create(mediaType, new Gson().toJson(reqDataMap));

            // The cancellation result comes back to the observer through toSubscribe, like every
            // other call here.
            toSubscribe(FxRequestUtil.getInstance().build(NetworkApi.class).cancelReturnOrder(map, formBody), observer);
        } catch (Exception e) {
            e.printStackTrace();
            Observable.error(e).subscribe(observer);
        }
    }
}
