/*
 * Builds signed, encrypted JSON requests for order-splitting, material-receipt and supplier
 * endpoints, and subscribes the caller's observer to each call. Every public method follows one
 * sequence. It serializes the caller's parameter map to JSON once and puts a "sign" value derived
 * from that plain JSON into the base map from Config. It then wraps the
 * HttpUtil.encryptByPrivateKey result under "reqData" in a JSON body and passes the matching
 * NetworkApi call to the inherited toSubscribe. The methods share no fields, and only the first
 * three report a setup failure to the observer.
 */
package com.syrevel.dhbyd.activitis.order.manager;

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
 * Results and errors reach callers only through the raw-typed Observer they pass in, so the
 * response type is not checked here.
 */
public class RevOneCovManager extends BaseManager {

    public void doLoadSplitMaterialsData(Map<String, Object> parmMap, Observer observer) {
        // Both the sign and the encrypted payload are computed from this exact string, so changes
        // made to the parameter map after this line are not sent.
        String json = new Gson().toJson(parmMap);
        try {
            Map<String, Object> map = Config.getBaseMap();
            // The signature is taken over the plain JSON, not the encrypted text, and travels in
            // the base map, which is the first argument of the NetworkApi call and is kept apart
            // from the body.
            map.put("sign", HttpUtil.getMd5(json));
            Map<String, Object> objectMap = new HashMap<>();
            objectMap.put("reqData", HttpUtil.encryptByPrivateKey(json));
            // The body is the JSON object {"reqData": <encrypted text>}, and OkHttp encodes the
            // string with the UTF-8 charset named in the media type.
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(objectMap));

            // The NetworkApi client is requested from FxRequestUtil's instance on every call, and
            // subscribing the observer is left to BaseManager.toSubscribe.
            toSubscribe(FxRequestUtil.getInstance().build(NetworkApi.class).doLoadSplitMaterialsData(map, requestBody), observer);
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception thrown while signing, encrypting or building the call reaches the
            // observer through onError, so callers hear about setup failures too.
            Observable.error(e).subscribe(observer);
        }

    }

    /**
     * Submits split materials with the same signing, encryption and error delivery as
     * doLoadSplitMaterialsData.
     */
    public void doSubmitSplitMaterialsData(Map<String, Object> parmMap, Observer observer) {
        String json = new Gson().toJson(parmMap);
        try {
            Map<String, Object> map = Config.getBaseMap();
            map.put("sign", HttpUtil.getMd5(json));
            Map<String, Object> objectMap = new HashMap<>();
            objectMap.put("reqData", HttpUtil.encryptByPrivateKey(json));
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(objectMap));

            toSubscribe(FxRequestUtil.getInstance().build(NetworkApi.class).doSubmitSplitMaterialsData(map, requestBody), observer);
        } catch (Exception e) {
            e.printStackTrace();
            Observable.error(e).subscribe(observer);
        }

    }


    /**
     * Sends a single material receipt, and the request goes to NetworkApi.customerReceiveItemSub,
     * whose name differs from this method's.
     */
    public void doSingleMaterialsReceive(Map<String, Object> parmMap, Observer observer) {
        String json = new Gson().toJson(parmMap);
        try {
            Map<String, Object> map = Config.getBaseMap();
            map.put("sign", HttpUtil.getMd5(json));
            Map<String, Object> objectMap = new HashMap<>();
            objectMap.put("reqData", HttpUtil.encryptByPrivateKey(json));
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(objectMap));

            toSubscribe(FxRequestUtil.getInstance().build(NetworkApi.class).customerReceiveItemSub(map, requestBody), observer);
        } catch (Exception e) {
            e.printStackTrace();
            Observable.error(e).subscribe(observer);
        }

    }
    /**
     * From here on, the catch blocks only print the stack trace, so if anything before toSubscribe
     * throws, the observer receives no callback at all.
     */
    public void doLoadSupplierData(Map<String,Object> parmMap,Observer observer) {
        String json=new Gson().toJson(parmMap);
        try{
            Map<String, Object> map = Config.getBaseMap();
            map.put("sign", HttpUtil.getMd5(json) );
            Map<String,Object> objectMap = new HashMap<>();
            objectMap.put("reqData",HttpUtil.encryptByPrivateKey(json));
            RequestBody requestBody=RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),new Gson().toJson(objectMap));

            toSubscribe(FxRequestUtil.getInstance().build(NetworkApi.class).doLoadSupplierData(map,requestBody),observer);
        }catch (Exception e){
            e.printStackTrace();
        }

    }


    /**
     * Same request shape as doLoadSupplierData, differing only in the NetworkApi method called.
     */
    public void doLoadSupplierPriceData(Map<String,Object> parmMap,Observer observer) {
        String json=new Gson().toJson(parmMap);
        try{
            Map<String, Object> map = Config.getBaseMap();
            map.put("sign", HttpUtil.getMd5(json) );
            Map<String,Object> objectMap = new HashMap<>();
            objectMap.put("reqData",HttpUtil.encryptByPrivateKey(json));
            RequestBody requestBody=RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),new Gson().toJson(objectMap));

            toSubscribe(FxRequestUtil.getInstance().build(NetworkApi.class).doLoadSupplierPriceData(map,requestBody),observer);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    public void addSupplierData(Map<String,Object> parmMap,Observer observer) {
        String json=new Gson().toJson(parmMap);
        try{
            Map<String, Object> map = Config.getBaseMap();
            map.put("sign", HttpUtil.getMd5(json) );
            Map<String,Object> objectMap = new HashMap<>();
            objectMap.put("reqData",HttpUtil.encryptByPrivateKey(json));
            RequestBody requestBody=RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),new Gson().toJson(objectMap));

            toSubscribe(FxRequestUtil.getInstance().build(NetworkApi.class).addSupplierData(map,requestBody),observer);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    public void doLoadSplitOrderData(Map<String,Object> parmMap,Observer observer){
        String json=new Gson().toJson(parmMap);
        try{
            Map<String, Object> map = Config.getBaseMap();
            map.put("sign", HttpUtil.getMd5(json) );
            Map<String,Object> objectMap = new HashMap<>();
            objectMap.put("reqData",HttpUtil.encryptByPrivateKey(json));
            RequestBody requestBody=RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),new Gson().toJson(objectMap));

            toSubscribe(FxRequestUtil.getInstance().build(NetworkApi.class).doLoadSplitOrderData(map,requestBody),observer);
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * Nothing is added to the request beyond the base map and the sign, so the parameter map must
     * already hold every filter the endpoint needs.
     */
    public void doLoadSplitOrderStatusData(Map<String,Object> parmMap,Observer observer){
        String json=new Gson().toJson(parmMap);
        try{
            Map<String, Object> map = Config.getBaseMap();
            map.put("sign", HttpUtil.getMd5(json) );
            Map<String,Object> objectMap = new HashMap<>();
            objectMap.put("reqData",HttpUtil.encryptByPrivateKey(json));
            RequestBody requestBody=RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),new Gson().toJson(objectMap));

            toSubscribe(FxRequestUtil.getInstance().build(NetworkApi.class).doLoadSplitOrderStatusData(map,requestBody),observer);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * As in the other later methods, an error before the call leaves the observer without any
     * notification.
     */
    public void doLoadSplitOrderDetailData(Map<String,Object> parmMap,Observer observer){
        String json=new Gson().toJson(parmMap);
        try{
            Map<String, Object> map = Config.getBaseMap();
            map.put("sign", HttpUtil.getMd5(json) );
            Map<String,Object> objectMap = new HashMap<>();
            objectMap.put("reqData",HttpUtil.encryptByPrivateKey(json));
            RequestBody requestBody=RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),new Gson().toJson(objectMap));

            toSubscribe(FxRequestUtil.getInstance().build(NetworkApi.class).doLoadSplitOrderDetailData(map,requestBody),observer);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

}
