/*
 * Builds and sends the material split and supplier requests, each under its own NetworkApi
 * endpoint. Every public method takes the same steps. It serializes the param map to JSON with
 * Gson and adds an MD5 sign of that JSON to the base query map from Config. It then encrypts the
 * same JSON into a one-field JSON body and passes the endpoint's Observable and the observer to
 * the inherited toSubscribe. If a step inside the try throws, the exception is printed and sent to
 * the observer as an error. The presenters in this package each create their own manager and call
 * one or more of these methods.
 */
package com.syrevel.dhbyd.activitis.material.split.manager;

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

public class SplitOrderManager extends BaseManager {


    //物料拆单，获取物料列表
    public void doLoadSplitMaterialsData(Map<String, Object> param, Observer observer) {
        // Serialization sits outside the try, so an exception from Gson here reaches the caller
        // instead of the observer.
        String request = new Gson().toJson(param);
        try {
            Map<String, Object> queryMap = Config.getBaseMap();
            // The sign is an MD5 of the plain JSON, not of the encrypted text. It goes in the
            // query map while the ciphertext goes in the body, and both come from this one request
            // string, so changing the payload means changing it before both steps.
            String sign = HttpUtil.getMd5(request);
            queryMap.put("sign", sign);
            Map<String, Object> encryData = new HashMap<>();
            // The same JSON is encrypted and sent as the only key, reqData, of the body object.
            String encryContent = HttpUtil.encryptByPrivateKey(request);
            encryData.put("reqData", encryContent);
            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(encryData));
            // Builds the API service and hands this endpoint's Observable and the observer to
            // toSubscribe from BaseManager.
            toSubscribe(FxRequestUtil.getInstance().build(NetworkApi.class).doLoadSplitMaterialsData(queryMap, body), observer);
        } catch (Exception e) {
            e.printStackTrace();
            // Observable.error calls onSubscribe and then onError on the observer right away on
            // the calling thread, so a failed build reaches the same callbacks as a failed
            // request.
            Observable.error(e).subscribe(observer);
        }
    }

    //提交物料拆单数据
    public void doSubmitSplitMaterialsData(Map<String, Object> param, Observer observer) {
        String request = new Gson().toJson(param);
        try {
            Map<String, Object> queryMap = Config.getBaseMap();
            String sign = HttpUtil.getMd5(request);
            queryMap.put("sign", sign);
            Map<String, Object> encryData = new HashMap<>();
            String encryContent = HttpUtil.encryptByPrivateKey(request);
            encryData.put("reqData", encryContent);
            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(encryData));
            // Only the endpoint differs from the material list load;
            // SplitSubmitPrecenter.submitSplitData sends its map through here.
            toSubscribe(FxRequestUtil.getInstance().build(NetworkApi.class).doSubmitSplitMaterialsData(queryMap, body), observer);
        } catch (Exception e) {
            e.printStackTrace();
            Observable.error(e).subscribe(observer);
        }
    }


    /**
     * Loads suppliers with the same signing and encryption pattern. Failures before subscribing
     * are printed and passed to the observer.
     */
    public void doLoadSupplierData(Map<String, Object> param, Observer observer) {
        String request = new Gson().toJson(param);
        try {
            Map<String, Object> queryMap = Config.getBaseMap();
            String sign = HttpUtil.getMd5(request);
            queryMap.put("sign", sign);
            Map<String, Object> encryData = new HashMap<>();
            String encryContent = HttpUtil.encryptByPrivateKey(request);
            encryData.put("reqData", encryContent);
            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(encryData));
            // SplitSubmitPrecenter.doLoadSupplierData sends its map through here.
            toSubscribe(FxRequestUtil.getInstance().build(NetworkApi.class).doLoadSupplierData(queryMap, body), observer);
        } catch (Exception e) {
            e.printStackTrace();
            Observable.error(e).subscribe(observer);
        }
    }

    /**
     * Loads supplier prices the same way. If building the request throws, the error is passed to
     * the observer.
     */
    public void doLoadSupplierPriceData(Map<String, Object> param, Observer observer) {
        String request = new Gson().toJson(param);
        try {
            Map<String, Object> queryMap = Config.getBaseMap();
            String sign = HttpUtil.getMd5(request);
            queryMap.put("sign", sign);
            Map<String, Object> encryData = new HashMap<>();
            String encryContent = HttpUtil.encryptByPrivateKey(request);
            encryData.put("reqData", encryContent);
            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(encryData));
            // SplitSubmitPrecenter.doLoadSupplierPriceData sends its map through here.
            toSubscribe(FxRequestUtil.getInstance().build(NetworkApi.class).doLoadSupplierPriceData(queryMap, body), observer);
        } catch (Exception e) {
            e.printStackTrace();
            Observable.error(e).subscribe(observer);
        }
    }


    /**
     * Sends a new supplier's data with the same sign and encrypt steps;
     * AddSupplierPrecenter.doAddSupplierData routes its map here.
     */
    public void addSupplierData(Map<String, Object> param, Observer observer) {
        String request = new Gson().toJson(param);
        try {
            Map<String, Object> queryMap = Config.getBaseMap();
            String sign = HttpUtil.getMd5(request);
            queryMap.put("sign", sign);
            Map<String, Object> encryData = new HashMap<>();
            String encryContent = HttpUtil.encryptByPrivateKey(request);
            encryData.put("reqData", encryContent);
            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(encryData));
            toSubscribe(FxRequestUtil.getInstance().build(NetworkApi.class).addSupplierData(queryMap, body), observer);
        } catch (Exception e) {
            e.printStackTrace();
            Observable.error(e).subscribe(observer);
        }
    }


    //获取物料拆单订单列表
    public void doLoadSplitOrderData(Map<String, Object> param, Observer observer) {
        String request = new Gson().toJson(param);
        try {
            Map<String, Object> queryMap = Config.getBaseMap();
            String sign = HttpUtil.getMd5(request);
            queryMap.put("sign", sign);
            Map<String, Object> encryData = new HashMap<>();
            String encryContent = HttpUtil.encryptByPrivateKey(request);
            encryData.put("reqData", encryContent);
            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(encryData));
            // MaterialSplitOrderPrecenter.doLoadOrderListData sends its map through here.
            toSubscribe(FxRequestUtil.getInstance().build(NetworkApi.class).doLoadSplitOrderData(queryMap, body), observer);
        } catch (Exception e) {
            e.printStackTrace();
            Observable.error(e).subscribe(observer);
        }
    }

    //获取物料拆单订单状态列表
    public void doLoadSplitOrderStatusData(Map<String, Object> param, Observer observer) {
        String request = new Gson().toJson(param);
        try {
            Map<String, Object> queryMap = Config.getBaseMap();
            String sign = HttpUtil.getMd5(request);
            queryMap.put("sign", sign);
            Map<String, Object> encryData = new HashMap<>();
            String encryContent = HttpUtil.encryptByPrivateKey(request);
            encryData.put("reqData", encryContent);
            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(encryData));
            // Only the endpoint differs; the param map is signed and encrypted exactly as for the
            // order list.
            toSubscribe(FxRequestUtil.getInstance().build(NetworkApi.class).doLoadSplitOrderStatusData(queryMap, body), observer);
        } catch (Exception e) {
            e.printStackTrace();
            Observable.error(e).subscribe(observer);
        }
    }

    //获取物料拆单订单 订单明细 数据
    public void doLoadSplitOrderDetailData(Map<String, Object> param, Observer observer) {
        String request = new Gson().toJson(param);
        try {
            Map<String, Object> queryMap = Config.getBaseMap();
            String sign = HttpUtil.getMd5(request);
            queryMap.put("sign", sign);
            Map<String, Object> encryData = new HashMap<>();
            String encryContent = HttpUtil.encryptByPrivateKey(request);
            encryData.put("reqData", encryContent);
            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(encryData));
            // As with the other loaders, a failure after serialization reaches the observer as an
            // error and is not thrown to the caller.
            toSubscribe(FxRequestUtil.getInstance().build(NetworkApi.class).doLoadSplitOrderDetailData(queryMap, body), observer);
        } catch (Exception e) {
            e.printStackTrace();
            Observable.error(e).subscribe(observer);
        }
    }

}
