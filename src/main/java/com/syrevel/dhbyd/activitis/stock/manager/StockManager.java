/*
 * Builds signed, encrypted JSON requests for stock and warehouse endpoints and hands each
 * resulting call, with the caller's RxJava observer, to the inherited toSubscribe. All public
 * methods run the same steps: serialize params with Gson, put a sign computed from that plaintext
 * JSON into the map from Config.getBaseMap, encrypt the same JSON into a body of the form
 * {"reqData": ...}, then build NetworkApi through FxRequestUtil and call one of its methods with
 * the map and body. They differ only in that NetworkApi method. Exceptions raised after
 * serialization go to the observer's onError rather than to the caller.
 */
package com.syrevel.dhbyd.activitis.stock.manager;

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

/**
 * Declares no fields, so each call builds its request only from its arguments and from what the
 * Config, HttpUtil and FxRequestUtil helpers return.
 */
public class StockManager extends BaseManager{




    /**
     * 获取仓库库存信息
     * @param params
     * @param observer
     */
    public void doLoadStockData(Map<String, Object> params, Observer observer) {
        // Serialization runs before the try, so a Gson failure is thrown to the caller and never
        // reaches the observer; a null params map becomes the JSON text null and is signed and
        // sent as such.
        String reqData = new Gson().toJson(params);
        try {
            // The base map becomes the first argument of the NetworkApi call, kept apart from the
            // body, and is the only place the sign is added.
            Map<String, Object> map = Config.getBaseMap();
            // The sign is taken over the plaintext JSON rather than the encrypted text, so sign
            // and payload describe the same string, e.g. params {a=1} gives reqData {"a":1}, which
            // is both signed here and encrypted below.
            map.put("sign", HttpUtil.getMd5(reqData));
            Map<String, String> request = new HashMap<>();
            // The body object has the single key reqData holding the encrypted JSON; the plaintext
            // itself is never put into the body.
            request.put("reqData", HttpUtil.encryptByPrivateKey(reqData));
            // With a MediaType that names a charset, OkHttp encodes the string in UTF-8 and sends
            // that content type.
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(request));
            // The observer is passed on untyped, so its onNext receives whatever the
            // doLoadStockData call emits, with no cast checked here.
            toSubscribe(FxRequestUtil
                    .getInstance().build(NetworkApi.class).doLoadStockData(map, requestBody), observer);
        } catch (Exception e) {
            // Failures in signing, encryption or building the call are printed and passed to the
            // observer.
            e.printStackTrace();
            // Observable.error signals onSubscribe and then onError with this exception, with no
            // items and no onComplete, so the observer sees exactly one terminal event.
            Observable.error(e).subscribe(observer);
        }
    }
    /**
     * 获取仓库业务数据
     * @param params
     * @param observer
     */
    public void doLoadStockPlanData(Map<String, Object> params, Observer observer) {
        String reqData = new Gson().toJson(params);
        try {
            Map<String, Object> map = Config.getBaseMap();
            // Each call asks Config.getBaseMap for the map before adding its own sign to it.
            map.put("sign", HttpUtil.getMd5(reqData));
            Map<String, String> request = new HashMap<>();
            request.put("reqData", HttpUtil.encryptByPrivateKey(reqData));
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(request));
            // Sent to NetworkApi.doLoadStockPlanData; request building and error handling match
            // doLoadStockData step for step.
            toSubscribe(FxRequestUtil
                    .getInstance().build(NetworkApi.class).doLoadStockPlanData(map, requestBody), observer);
        } catch (Exception e) {
            // Only Exception is caught, so an Error thrown by the helpers still propagates to the
            // caller.
            e.printStackTrace();
            Observable.error(e).subscribe(observer);
        }
    }

    /**
     * 获取库存物料库位
     * @param params
     * @param observer
     */
    public void doLoadStockHouseData(Map<String, Object> params, Observer observer) {
        String reqData = new Gson().toJson(params);
        try {
            Map<String, Object> map = Config.getBaseMap();
            map.put("sign", HttpUtil.getMd5(reqData));
            Map<String, String> request = new HashMap<>();
            request.put("reqData", HttpUtil.encryptByPrivateKey(reqData));
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(request));
            // Uses NetworkApi.doLoadStockHouseData; doLoadStockHouseDataNew below differs only by
            // calling doLoadStockHouseDataNew.
            toSubscribe(FxRequestUtil
                    .getInstance().build(NetworkApi.class).doLoadStockHouseData(map, requestBody), observer);
        } catch (Exception e) {
            e.printStackTrace();
            Observable.error(e).subscribe(observer);
        }
    }

    /**
     * 获取仓库货位
     * @param params
     * @param observer
     */
    public void doLoadStockHouseDataNew(Map<String, Object> params, Observer observer) {
        String reqData = new Gson().toJson(params);
        try {
            Map<String, Object> map = Config.getBaseMap();
            map.put("sign", HttpUtil.getMd5(reqData));
            Map<String, String> request = new HashMap<>();
            request.put("reqData", HttpUtil.encryptByPrivateKey(reqData));
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(request));
            // Equal params give the same plaintext and sign here as in doLoadStockHouseData; only
            // the endpoint differs.
            toSubscribe(FxRequestUtil
                    .getInstance().build(NetworkApi.class).doLoadStockHouseDataNew(map, requestBody), observer);
        } catch (Exception e) {
            e.printStackTrace();
            Observable.error(e).subscribe(observer);
        }
    }

    /**
     * 获取库存物料
     * @param params
     * @param observer
     */
    public void doLoadStockMaterialsData(Map<String, Object> params, Observer observer) {
        String reqData = new Gson().toJson(params);
        try {
            Map<String, Object> map = Config.getBaseMap();
            map.put("sign", HttpUtil.getMd5(reqData));
            Map<String, String> request = new HashMap<>();
            request.put("reqData", HttpUtil.encryptByPrivateKey(reqData));
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(request));
            // Calls NetworkApi.doLoadStockMaterialsData; the search method below sends the same
            // request shape to doSearchStockMaterialsData.
            toSubscribe(FxRequestUtil
                    .getInstance().build(NetworkApi.class).doLoadStockMaterialsData(map, requestBody), observer);
        } catch (Exception e) {
            e.printStackTrace();
            Observable.error(e).subscribe(observer);
        }
    }

    /**
     * 出/入库接口
     * @param params
     * @param observer
     */
    public void doSubmitStockOrder(Map<String, Object> params, Observer observer) {
        String reqData = new Gson().toJson(params);
        try {
            Map<String, Object> map = Config.getBaseMap();
            map.put("sign", HttpUtil.getMd5(reqData));
            Map<String, String> request = new HashMap<>();
            // An encryption failure here jumps to the catch, so no NetworkApi call is built for
            // this order and the observer only gets onError.
            request.put("reqData", HttpUtil.encryptByPrivateKey(reqData));
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(request));
            toSubscribe(FxRequestUtil
                    .getInstance().build(NetworkApi.class).saveStockOrder(map, requestBody), observer);
        } catch (Exception e) {
            e.printStackTrace();
            Observable.error(e).subscribe(observer);
        }
    }

    /**
     * 查询物料接口
     * @param params
     * @param observer
     */
    public void doSearchStockMaterialsData(Map<String, Object> params, Observer observer) {
        String reqData = new Gson().toJson(params);
        try {
            Map<String, Object> map = Config.getBaseMap();
            map.put("sign", HttpUtil.getMd5(reqData));
            Map<String, String> request = new HashMap<>();
            request.put("reqData", HttpUtil.encryptByPrivateKey(reqData));
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(request));
            // Calls NetworkApi.doSearchStockMaterialsData; every search value comes from keys the
            // caller put in params, as none are added here.
            toSubscribe(FxRequestUtil
                    .getInstance().build(NetworkApi.class).doSearchStockMaterialsData(map, requestBody), observer);
        } catch (Exception e) {
            e.printStackTrace();
            Observable.error(e).subscribe(observer);
        }
    }

    //保存入库接口
    public void saveStockOrder(Map<String, Object> params, Observer observer) {
        // This uses the saveStockOrder endpoint, as doSubmitStockOrder does.
        String reqData = new Gson().toJson(params);
        try {
            Map<String, Object> map = Config.getBaseMap();
            map.put("sign", HttpUtil.getMd5(reqData));
            Map<String, String> request = new HashMap<>();
            request.put("reqData", HttpUtil.encryptByPrivateKey(reqData));
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(request));
            // Equal params produce the same plaintext and sign as a doSubmitStockOrder call, since
            // both methods build the request the same way.
            toSubscribe(FxRequestUtil
                    .getInstance().build(NetworkApi.class).saveStockOrder(map, requestBody), observer);
        } catch (Exception e) {
            e.printStackTrace();
            Observable.error(e).subscribe(observer);
        }
    }
    //获取库单状态
    public void loadStockStatusData(Map<String, Object> params, Observer observer) {
        // The JSON string is fixed here, so changing params after this line has no effect on this
        // request.
        String reqData = new Gson().toJson(params);
        try {
            Map<String, Object> map = Config.getBaseMap();
            map.put("sign", HttpUtil.getMd5(reqData));
            Map<String, String> request = new HashMap<>();
            request.put("reqData", HttpUtil.encryptByPrivateKey(reqData));
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(request));
            // Calls NetworkApi.loadStockStatusData with the signed map and encrypted body.
            toSubscribe(FxRequestUtil
                    .getInstance().build(NetworkApi.class).loadStockStatusData(map, requestBody), observer);
        } catch (Exception e) {
            e.printStackTrace();
            Observable.error(e).subscribe(observer);
        }
    }
    //库存列表
    public void loadStockListData(Map<String, Object> params, Observer observer) {
        // Gson writes a map in its iteration order, so the sign covers exactly the key order the
        // params map yields.
        String reqData = new Gson().toJson(params);
        try {
            Map<String, Object> map = Config.getBaseMap();
            map.put("sign", HttpUtil.getMd5(reqData));
            Map<String, String> request = new HashMap<>();
            request.put("reqData", HttpUtil.encryptByPrivateKey(reqData));
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(request));
            // Calls NetworkApi.loadStockListData; apart from the base map and sign, every request
            // value comes from params.
            toSubscribe(FxRequestUtil
                    .getInstance().build(NetworkApi.class).loadStockListData(map, requestBody), observer);
        } catch (Exception e) {
            e.printStackTrace();
            Observable.error(e).subscribe(observer);
        }
    }
    //查询出入库明细
    public void loadStockOrderDetailData(Map<String, Object> params, Observer observer) {
        String reqData = new Gson().toJson(params);
        try {
            Map<String, Object> map = Config.getBaseMap();
            map.put("sign", HttpUtil.getMd5(reqData));
            Map<String, String> request = new HashMap<>();
            request.put("reqData", HttpUtil.encryptByPrivateKey(reqData));
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(request));
            // The NetworkApi method used here is loadStockDetailData.
            toSubscribe(FxRequestUtil
                    .getInstance().build(NetworkApi.class).loadStockDetailData(map, requestBody), observer);
        } catch (Exception e) {
            e.printStackTrace();
            Observable.error(e).subscribe(observer);
        }
    }
    //申请出入库
    public void applyStockOrder(Map<String, Object> params, Observer observer) {
        String reqData = new Gson().toJson(params);
        try {
            Map<String, Object> map = Config.getBaseMap();
            map.put("sign", HttpUtil.getMd5(reqData));
            Map<String, String> request = new HashMap<>();
            request.put("reqData", HttpUtil.encryptByPrivateKey(reqData));
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(request));
            // Calls NetworkApi.applyStockOrder; a failure before this line leaves no call made and
            // only onError on the observer.
            toSubscribe(FxRequestUtil
                    .getInstance().build(NetworkApi.class).applyStockOrder(map, requestBody), observer);
        } catch (Exception e) {
            e.printStackTrace();
            Observable.error(e).subscribe(observer);
        }
    }
    //撤销出入库
    public void cancelOrder(Map<String, Object> params, Observer observer) {
        String reqData = new Gson().toJson(params);
        try {
            Map<String, Object> map = Config.getBaseMap();
            map.put("sign", HttpUtil.getMd5(reqData));
            Map<String, String> request = new HashMap<>();
            request.put("reqData", HttpUtil.encryptByPrivateKey(reqData));
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(request));
            // Calls NetworkApi.cancelStockOrder.
            toSubscribe(FxRequestUtil
                    .getInstance().build(NetworkApi.class).cancelStockOrder(map, requestBody), observer);
        } catch (Exception e) {
            e.printStackTrace();
            Observable.error(e).subscribe(observer);
        }
    }
    //删除出入库
    public void deleteOrder(Map<String, Object> params, Observer observer) {
        // No key of params is checked here, and Gson by default leaves out map entries whose value
        // is null, so such entries are neither signed nor sent.
        String reqData = new Gson().toJson(params);
        try {
            Map<String, Object> map = Config.getBaseMap();
            map.put("sign", HttpUtil.getMd5(reqData));
            Map<String, String> request = new HashMap<>();
            request.put("reqData", HttpUtil.encryptByPrivateKey(reqData));
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(request));
            // Calls NetworkApi.deleteStockOrder.
            toSubscribe(FxRequestUtil
                    .getInstance().build(NetworkApi.class).deleteStockOrder(map, requestBody), observer);
        } catch (Exception e) {
            e.printStackTrace();
            Observable.error(e).subscribe(observer);
        }
    }
    //获取仓库列表
    public void getStores(Map<String, Object> params, Observer observer) {
        String reqData = new Gson().toJson(params);
        try {
            Map<String, Object> map = Config.getBaseMap();
            map.put("sign", HttpUtil.getMd5(reqData));
            Map<String, String> request = new HashMap<>();
            request.put("reqData", HttpUtil.encryptByPrivateKey(reqData));
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(request));
            // Calls NetworkApi.selectCustomers, so the observer receives what that endpoint emits.
            toSubscribe(FxRequestUtil
                    .getInstance().build(NetworkApi.class).selectCustomers(map, requestBody), observer);
        } catch (Exception e) {
            e.printStackTrace();
            // As in the other methods, the observer gets onError and this method returns normally.
            Observable.error(e).subscribe(observer);
        }
    }
}
