/*
 * Turns order, payment, supplier, customer and delivery actions into signed, encrypted JSON
 * requests and hands each resulting network stream to the inherited toSubscribe together with the
 * caller's observer. Every public method runs the same four steps in the same order: serialize the
 * caller's map with Gson, put an MD5 "sign" of that plaintext JSON into the map from
 * Config.getBaseMap(), wrap the private-key-encrypted JSON under "reqData" in a UTF-8 JSON body,
 * then call one matching NetworkApi method built by FxRequestUtil. Methods differ only in which
 * NetworkApi method they call. No instance state is kept, so calls need no particular order.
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

public class OrderManager extends BaseManager {
    /**
     * Builds and sends the order-list request. For data {"page":1}, json is the string {"page":1},
     * baseMap gains sign = MD5 of exactly that string, and the body sent is
     * {"reqData":"<ciphertext of that string>"}. The observer is a raw type, so nothing checks at
     * compile time that it matches the response type of the NetworkApi method.
     */
    public void doLoadOrderListData(Map<String, Object> data, Observer observer) {
        // The map is serialized once at entry, so later changes to the caller's map do not alter
        // this request. A null map serializes to the text null. By Gson's default settings,
        // entries whose value is null are left out. This line is outside the try, so a Gson
        // failure is thrown to the caller and never reaches the observer.
        String json = new Gson().toJson(data);
        try {
            // The base map provides the common parameters that travel with every request. It is
            // passed as the first argument of the NetworkApi call, separate from the encrypted
            // body.
            Map<String, Object> baseMap = Config.getBaseMap();
            // The signature is taken over the plaintext json, not over the ciphertext. The server
            // can therefore check it only after decrypting reqData. Both values must come from
            // this same string, or the sign and the payload would disagree.
            baseMap.put("sign", HttpUtil.getMd5(json));
            // The body object holds a single key. Its name "reqData" is the only wire contract
            // visible here, so renaming it changes what the server receives.
            Map<String, Object> reqMap = new HashMap<>();
            reqMap.put("reqData", HttpUtil.encryptByPrivateKey(json));
            // The charset in the media type makes OkHttp encode the wrapper JSON as UTF-8 bytes.
            // The encrypted string is nested as a JSON string value, so Gson escapes any
            // characters that need it.
            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(reqMap));
            // Building the service and invoking its method both sit inside the try. A failure
            // while creating the call is therefore caught below, just like a failure in hashing or
            // encrypting.
            toSubscribe(FxRequestUtil.getInstance().build(NetworkApi.class).doLoadOrderListData(baseMap, body), observer);
        } catch (Exception e) {
            // The stack trace is printed for logging only. The error itself is passed on through
            // the next line.
            e.printStackTrace();
            // Observable.error emits onSubscribe and then onError to the observer synchronously on
            // the calling thread. The caller therefore always gets a callback even when no request
            // was built, and onNext is never called on this path.
            Observable.error(e).subscribe(observer);
        }
    }

    public void doLoadOrderPayListData(Map<String, Object> data, Observer observer) {
        // Identical pipeline to the order-list call. Only the NetworkApi target differs, so the
        // signing and encryption rules described above hold unchanged.
        String json = new Gson().toJson(data);
        try {
            Map<String, Object> baseMap = Config.getBaseMap();
            baseMap.put("sign", HttpUtil.getMd5(json));
            Map<String, Object> reqMap = new HashMap<>();
            reqMap.put("reqData", HttpUtil.encryptByPrivateKey(json));
            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(reqMap));
            // Routes the signed body to NetworkApi.doLoadOrderPayListData. The public method name
            // and the API method name are the same here.
            toSubscribe(FxRequestUtil.getInstance().build(NetworkApi.class).doLoadOrderPayListData(baseMap, body), observer);
        } catch (Exception e) {
            e.printStackTrace();
            Observable.error(e).subscribe(observer);
        }
    }

    public void doLoadCancelPayment(Map<String, Object> data, Observer observer) {
        // The data map is serialized whole. Any field the endpoint needs must already be in the
        // caller's map, because nothing is added here apart from the sign.
        String json = new Gson().toJson(data);
        try {
            Map<String, Object> baseMap = Config.getBaseMap();
            baseMap.put("sign", HttpUtil.getMd5(json));
            Map<String, Object> reqMap = new HashMap<>();
            reqMap.put("reqData", HttpUtil.encryptByPrivateKey(json));
            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(reqMap));
            // Sends to NetworkApi.doLoadCancelPayment. As everywhere in this class, the result
            // arrives only through the observer, because the method returns void.
            toSubscribe(FxRequestUtil.getInstance().build(NetworkApi.class).doLoadCancelPayment(baseMap, body), observer);
        } catch (Exception e) {
            e.printStackTrace();
            Observable.error(e).subscribe(observer);
        }
    }

    public void doLoadOrderStatusData(Map<String, Object> data, Observer observer) {
        // Same four steps. If the encryption on the next lines throws, the observer receives that
        // exception through onError instead of a response.
        String json = new Gson().toJson(data);
        try {
            Map<String, Object> baseMap = Config.getBaseMap();
            baseMap.put("sign", HttpUtil.getMd5(json));
            Map<String, Object> reqMap = new HashMap<>();
            reqMap.put("reqData", HttpUtil.encryptByPrivateKey(json));
            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(reqMap));
            // Dispatches to NetworkApi.doLoadOrderStatusData, with baseMap carrying the sign
            // computed two lines above.
            toSubscribe(FxRequestUtil.getInstance().build(NetworkApi.class).doLoadOrderStatusData(baseMap, body), observer);
        } catch (Exception e) {
            e.printStackTrace();
            Observable.error(e).subscribe(observer);
        }
    }

    public void doLoadOrderPayStatusData(Map<String, Object> data, Observer observer) {
        // Each call creates a fresh Gson instance and a fresh reqMap. No request object is shared
        // between calls or threads within this class.
        String json = new Gson().toJson(data);
        try {
            Map<String, Object> baseMap = Config.getBaseMap();
            baseMap.put("sign", HttpUtil.getMd5(json));
            Map<String, Object> reqMap = new HashMap<>();
            reqMap.put("reqData", HttpUtil.encryptByPrivateKey(json));
            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(reqMap));
            // Targets NetworkApi.doLoadOrderPayStatusData. Calling it twice with an equal map
            // whose entries iterate in the same order produces the same sign.
            toSubscribe(FxRequestUtil.getInstance().build(NetworkApi.class).doLoadOrderPayStatusData(baseMap, body), observer);
        } catch (Exception e) {
            e.printStackTrace();
            Observable.error(e).subscribe(observer);
        }
    }

    public void selectSuppliers(Map<String, Object> data, Observer observer) {
        // Same request pipeline, applied to the supplier selection endpoint.
        String json = new Gson().toJson(data);
        try {
            Map<String, Object> baseMap = Config.getBaseMap();
            baseMap.put("sign", HttpUtil.getMd5(json));
            Map<String, Object> reqMap = new HashMap<>();
            reqMap.put("reqData", HttpUtil.encryptByPrivateKey(json));
            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(reqMap));
            // Calls NetworkApi.selectSuppliers. The catch covers this call too, so a failure while
            // building the call is reported to the observer.
            toSubscribe(FxRequestUtil.getInstance().build(NetworkApi.class).selectSuppliers(baseMap, body), observer);
        } catch (Exception e) {
            e.printStackTrace();
            Observable.error(e).subscribe(observer);
        }
    }

    public void selectCustomers(Map<String, Object> data, Observer observer) {
        // Same pipeline, applied to the customer selection endpoint.
        String json = new Gson().toJson(data);
        try {
            Map<String, Object> baseMap = Config.getBaseMap();
            baseMap.put("sign", HttpUtil.getMd5(json));
            Map<String, Object> reqMap = new HashMap<>();
            reqMap.put("reqData", HttpUtil.encryptByPrivateKey(json));
            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(reqMap));
            // Calls NetworkApi.selectCustomers. The result type depends on that interface method,
            // which the raw observer does not check.
            toSubscribe(FxRequestUtil.getInstance().build(NetworkApi.class).selectCustomers(baseMap, body), observer);
        } catch (Exception e) {
            e.printStackTrace();
            Observable.error(e).subscribe(observer);
        }
    }
    public void getCustomers(Map<String, Object> data, Observer observer) {
        // This endpoint gets the same signing and encryption as every other call here. No method
        // in this class sends a plain-text body.
        String json = new Gson().toJson(data);
        try {
            Map<String, Object> baseMap = Config.getBaseMap();
            baseMap.put("sign", HttpUtil.getMd5(json));
            Map<String, Object> reqMap = new HashMap<>();
            reqMap.put("reqData", HttpUtil.encryptByPrivateKey(json));
            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(reqMap));
            // Calls NetworkApi.getCustomers, a separate interface method from selectCustomers even
            // though the request is built the same way.
            toSubscribe(FxRequestUtil.getInstance().build(NetworkApi.class).getCustomers(baseMap, body), observer);
        } catch (Exception e) {
            e.printStackTrace();
            Observable.error(e).subscribe(observer);
        }
    }

    public void doLoadDeliveryOrderStatusData(Map<String, Object> data, Observer observer) {
        // Same pipeline. Gson writes map entries in the map's iteration order, and that order
        // fixes both the sign and the ciphertext.
        String json = new Gson().toJson(data);
        try {
            Map<String, Object> baseMap = Config.getBaseMap();
            baseMap.put("sign", HttpUtil.getMd5(json));
            Map<String, Object> reqMap = new HashMap<>();
            reqMap.put("reqData", HttpUtil.encryptByPrivateKey(json));
            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(reqMap));
            // Dispatches to NetworkApi.doLoadDeliveryOrderStatusData.
            toSubscribe(FxRequestUtil.getInstance().build(NetworkApi.class).doLoadDeliveryOrderStatusData(baseMap, body), observer);
        } catch (Exception e) {
            e.printStackTrace();
            Observable.error(e).subscribe(observer);
        }
    }

    public void doLoadDeliveryOrderListData(Map<String, Object> data, Observer observer) {
        // Same pipeline, this time for delivery-order listing.
        String json = new Gson().toJson(data);
        try {
            Map<String, Object> baseMap = Config.getBaseMap();
            baseMap.put("sign", HttpUtil.getMd5(json));
            Map<String, Object> reqMap = new HashMap<>();
            reqMap.put("reqData", HttpUtil.encryptByPrivateKey(json));
            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(reqMap));
            // Dispatches to NetworkApi.doLoadDeliveryOrderListData. Paging or filter keys must
            // already be in the data map.
            toSubscribe(FxRequestUtil.getInstance().build(NetworkApi.class).doLoadDeliveryOrderListData(baseMap, body), observer);
        } catch (Exception e) {
            e.printStackTrace();
            Observable.error(e).subscribe(observer);
        }
    }

    public void doLoadOrderDetailData(Map<String, Object> data, Observer observer) {
        // Same pipeline. For an empty map, json is {} and the sign is the MD5 of those two
        // characters.
        String json = new Gson().toJson(data);
        try {
            Map<String, Object> baseMap = Config.getBaseMap();
            baseMap.put("sign", HttpUtil.getMd5(json));
            Map<String, Object> reqMap = new HashMap<>();
            reqMap.put("reqData", HttpUtil.encryptByPrivateKey(json));
            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(reqMap));
            // Dispatches to NetworkApi.doLoadOrderDetailData.
            toSubscribe(FxRequestUtil.getInstance().build(NetworkApi.class).doLoadOrderDetailData(baseMap, body), observer);
        } catch (Exception e) {
            e.printStackTrace();
            Observable.error(e).subscribe(observer);
        }
    }


    public void doLoadOrderPayDetailData(Map<String, Object> data, Observer observer) {
        // Same pipeline, applied to the payment-detail endpoint.
        String json = new Gson().toJson(data);
        try {
            Map<String, Object> baseMap = Config.getBaseMap();
            baseMap.put("sign", HttpUtil.getMd5(json));
            Map<String, Object> reqMap = new HashMap<>();
            reqMap.put("reqData", HttpUtil.encryptByPrivateKey(json));
            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(reqMap));
            // Dispatches to NetworkApi.doLoadOrderPayDetailData.
            toSubscribe(FxRequestUtil.getInstance().build(NetworkApi.class).doLoadOrderPayDetailData(baseMap, body), observer);
        } catch (Exception e) {
            e.printStackTrace();
            Observable.error(e).subscribe(observer);
        }
    }

    public void doLoadDeliveryOrderDetailData(Map<String, Object> data, Observer observer) {
        // Same pipeline, applied to the delivery-detail endpoint.
        String json = new Gson().toJson(data);
        try {
            Map<String, Object> baseMap = Config.getBaseMap();
            baseMap.put("sign", HttpUtil.getMd5(json));
            Map<String, Object> reqMap = new HashMap<>();
            reqMap.put("reqData", HttpUtil.encryptByPrivateKey(json));
            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(reqMap));
            // Dispatches to NetworkApi.doLoadDeliveryOrderDetailData.
            toSubscribe(FxRequestUtil.getInstance().build(NetworkApi.class).doLoadDeliveryOrderDetailData(baseMap, body), observer);
        } catch (Exception e) {
            e.printStackTrace();
            Observable.error(e).subscribe(observer);
        }
    }

    public void doCancelOrder(Map<String, Object> data, Observer observer) {
        // Same pipeline. An action call like this one is signed and encrypted exactly like a
        // read-only lookup.
        String json = new Gson().toJson(data);
        try {
            Map<String, Object> baseMap = Config.getBaseMap();
            baseMap.put("sign", HttpUtil.getMd5(json));
            Map<String, Object> reqMap = new HashMap<>();
            reqMap.put("reqData", HttpUtil.encryptByPrivateKey(json));
            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(reqMap));
            // Dispatches to NetworkApi.doCancelOrder. Nothing here retries, so a failed call has
            // to be repeated by the caller if needed.
            toSubscribe(FxRequestUtil.getInstance().build(NetworkApi.class).doCancelOrder(baseMap, body), observer);
        } catch (Exception e) {
            e.printStackTrace();
            Observable.error(e).subscribe(observer);
        }
    }


    public void doCancelApply(Map<String, Object> data, Observer observer) {
        // Same pipeline as doCancelOrder, but aimed at a different interface method.
        String json = new Gson().toJson(data);
        try {
            Map<String, Object> baseMap = Config.getBaseMap();
            baseMap.put("sign", HttpUtil.getMd5(json));
            Map<String, Object> reqMap = new HashMap<>();
            reqMap.put("reqData", HttpUtil.encryptByPrivateKey(json));
            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(reqMap));
            // Dispatches to NetworkApi.doCancelApply.
            toSubscribe(FxRequestUtil.getInstance().build(NetworkApi.class).doCancelApply(baseMap, body), observer);
        } catch (Exception e) {
            e.printStackTrace();
            Observable.error(e).subscribe(observer);
        }
    }

    public void doReviewOrder(Map<String, Object> data, Observer observer) {
        // Same pipeline for the review action.
        String json = new Gson().toJson(data);
        try {
            Map<String, Object> baseMap = Config.getBaseMap();
            baseMap.put("sign", HttpUtil.getMd5(json));
            Map<String, Object> reqMap = new HashMap<>();
            reqMap.put("reqData", HttpUtil.encryptByPrivateKey(json));
            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(reqMap));
            // Dispatches to NetworkApi.doReviewOrder.
            toSubscribe(FxRequestUtil.getInstance().build(NetworkApi.class).doReviewOrder(baseMap, body), observer);
        } catch (Exception e) {
            e.printStackTrace();
            Observable.error(e).subscribe(observer);
        }
    }



    public void doLoadOrderMaterialsData(Map<String, Object> data, Observer observer) {
        // Same pipeline for loading an order's materials.
        String json = new Gson().toJson(data);
        try {
            Map<String, Object> baseMap = Config.getBaseMap();
            baseMap.put("sign", HttpUtil.getMd5(json));
            Map<String, Object> reqMap = new HashMap<>();
            reqMap.put("reqData", HttpUtil.encryptByPrivateKey(json));
            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(reqMap));
            // Dispatches to NetworkApi.doLoadOrderMaterialsData.
            toSubscribe(FxRequestUtil.getInstance().build(NetworkApi.class).doLoadOrderMaterialsData(baseMap, body), observer);
        } catch (Exception e) {
            e.printStackTrace();
            Observable.error(e).subscribe(observer);
        }
    }


    public void modifyOrderData(Map<String, Object> data, Observer observer) {
        // Same pipeline. The whole map is sent as given, so any field-level checks have to happen
        // before this call or on the server.
        String json = new Gson().toJson(data);
        try {
            Map<String, Object> baseMap = Config.getBaseMap();
            baseMap.put("sign", HttpUtil.getMd5(json));
            Map<String, Object> reqMap = new HashMap<>();
            reqMap.put("reqData", HttpUtil.encryptByPrivateKey(json));
            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(reqMap));
            // Dispatches to NetworkApi.modifyOrderData.
            toSubscribe(FxRequestUtil.getInstance().build(NetworkApi.class).modifyOrderData(baseMap, body), observer);
        } catch (Exception e) {
            e.printStackTrace();
            Observable.error(e).subscribe(observer);
        }
    }

    //供应商确认接单
    public void doSupplierConfirm(Map<String, Object> data, Observer observer) {
        // Same pipeline for the supplier confirmation marked above.
        String json = new Gson().toJson(data);
        try {
            Map<String, Object> baseMap = Config.getBaseMap();
            baseMap.put("sign", HttpUtil.getMd5(json));
            Map<String, Object> reqMap = new HashMap<>();
            reqMap.put("reqData", HttpUtil.encryptByPrivateKey(json));
            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(reqMap));
            // Dispatches to NetworkApi.doSupplierConfirm.
            toSubscribe(FxRequestUtil.getInstance().build(NetworkApi.class).doSupplierConfirm(baseMap, body), observer);
        } catch (Exception e) {
            e.printStackTrace();
            Observable.error(e).subscribe(observer);
        }
    }

    //供应商发货
    public void doDeliveryOrder(Map<String, Object> data, Observer observer) {
        // Same pipeline. The public name here differs from the interface method called below.
        String json = new Gson().toJson(data);
        try {
            Map<String, Object> baseMap = Config.getBaseMap();
            baseMap.put("sign", HttpUtil.getMd5(json));
            Map<String, Object> reqMap = new HashMap<>();
            reqMap.put("reqData", HttpUtil.encryptByPrivateKey(json));
            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(reqMap));
            // This public method calls NetworkApi.doSupplierDelivery, not a method named
            // doDeliveryOrder. A rename on either side has to follow this mapping.
            toSubscribe(FxRequestUtil.getInstance().build(NetworkApi.class).doSupplierDelivery(baseMap, body), observer);
        } catch (Exception e) {
            e.printStackTrace();
            Observable.error(e).subscribe(observer);
        }
    }


    //仓管员确认接单
    public void doWarehouseConfirm(Map<String, Object> data, Observer observer) {
        // Same pipeline for the warehouse confirmation.
        String json = new Gson().toJson(data);
        try {
            Map<String, Object> baseMap = Config.getBaseMap();
            baseMap.put("sign", HttpUtil.getMd5(json));
            Map<String, Object> reqMap = new HashMap<>();
            reqMap.put("reqData", HttpUtil.encryptByPrivateKey(json));
            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(reqMap));
            // Dispatches to NetworkApi.doWarehouseConfirm.
            toSubscribe(FxRequestUtil.getInstance().build(NetworkApi.class).doWarehouseConfirm(baseMap, body), observer);
        } catch (Exception e) {
            e.printStackTrace();
            Observable.error(e).subscribe(observer);
        }
    }

    //仓管员发货
    public void doWarehouseDelivery(Map<String, Object> data, Observer observer) {
        // Same pipeline for the warehouse shipment.
        String json = new Gson().toJson(data);
        try {
            Map<String, Object> baseMap = Config.getBaseMap();
            baseMap.put("sign", HttpUtil.getMd5(json));
            Map<String, Object> reqMap = new HashMap<>();
            reqMap.put("reqData", HttpUtil.encryptByPrivateKey(json));
            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(reqMap));
            // Dispatches to NetworkApi.doWarehouseDelivery.
            toSubscribe(FxRequestUtil.getInstance().build(NetworkApi.class).doWarehouseDelivery(baseMap, body), observer);
        } catch (Exception e) {
            e.printStackTrace();
            Observable.error(e).subscribe(observer);
        }
    }

    //待处理订单确认送货
    public void doConfirmdDelivery(Map<String, Object> data, Observer observer) {
        // Same pipeline. The method name is kept as spelled, and it matches the interface method
        // it calls.
        String json = new Gson().toJson(data);
        try {
            Map<String, Object> baseMap = Config.getBaseMap();
            baseMap.put("sign", HttpUtil.getMd5(json));
            Map<String, Object> reqMap = new HashMap<>();
            reqMap.put("reqData", HttpUtil.encryptByPrivateKey(json));
            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(reqMap));
            // Dispatches to NetworkApi.doConfirmdDelivery.
            toSubscribe(FxRequestUtil.getInstance().build(NetworkApi.class).doConfirmdDelivery(baseMap, body), observer);
        } catch (Exception e) {
            e.printStackTrace();
            Observable.error(e).subscribe(observer);
        }
    }


    //订单延期
    public void doOrderDelay(Map<String, Object> data, Observer observer) {
        // Same pipeline for the delay action.
        String json = new Gson().toJson(data);
        try {
            Map<String, Object> baseMap = Config.getBaseMap();
            baseMap.put("sign", HttpUtil.getMd5(json));
            Map<String, Object> reqMap = new HashMap<>();
            reqMap.put("reqData", HttpUtil.encryptByPrivateKey(json));
            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(reqMap));
            // Dispatches to NetworkApi.doOrderDelay. Any new date or reason must already be in the
            // data map.
            toSubscribe(FxRequestUtil.getInstance().build(NetworkApi.class).doOrderDelay(baseMap, body), observer);
        } catch (Exception e) {
            e.printStackTrace();
            Observable.error(e).subscribe(observer);
        }
    }

    //收货
    public void doOrderReceive(Map<String, Object> data, Observer observer) {
        // Same pipeline for whole-order receipt.
        String json = new Gson().toJson(data);
        try {
            Map<String, Object> baseMap = Config.getBaseMap();
            baseMap.put("sign", HttpUtil.getMd5(json));
            Map<String, Object> reqMap = new HashMap<>();
            reqMap.put("reqData", HttpUtil.encryptByPrivateKey(json));
            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(reqMap));
            // Dispatches to NetworkApi.doOrderReceive.
            toSubscribe(FxRequestUtil.getInstance().build(NetworkApi.class).doOrderReceive(baseMap, body), observer);
        } catch (Exception e) {
            e.printStackTrace();
            Observable.error(e).subscribe(observer);
        }
    }


    public void doSingleMaterialsReceive(Map<String, Object> data, Observer observer) {
        // Same pipeline, applied to receiving a single material.
        String json = new Gson().toJson(data);
        try {
            Map<String, Object> baseMap = Config.getBaseMap();
            baseMap.put("sign", HttpUtil.getMd5(json));
            Map<String, Object> reqMap = new HashMap<>();
            reqMap.put("reqData", HttpUtil.encryptByPrivateKey(json));
            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(reqMap));
            // Dispatches to NetworkApi.doSingleMaterialsReceive.
            toSubscribe(FxRequestUtil.getInstance().build(NetworkApi.class).doSingleMaterialsReceive(baseMap, body), observer);
        } catch (Exception e) {
            e.printStackTrace();
            Observable.error(e).subscribe(observer);
        }
    }

    public void doCancelSingleMaterialsReceive(Map<String, Object> data, Observer observer) {
        // Same pipeline. It is the counterpart of the single-material receive above and is signed
        // and encrypted the same way.
        String json = new Gson().toJson(data);
        try {
            Map<String, Object> baseMap = Config.getBaseMap();
            baseMap.put("sign", HttpUtil.getMd5(json));
            Map<String, Object> reqMap = new HashMap<>();
            reqMap.put("reqData", HttpUtil.encryptByPrivateKey(json));
            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(reqMap));
            // Dispatches to NetworkApi.doCancelSingleMaterialsReceive.
            toSubscribe(FxRequestUtil.getInstance().build(NetworkApi.class).doCancelSingleMaterialsReceive(baseMap, body), observer);
        } catch (Exception e) {
            e.printStackTrace();
            Observable.error(e).subscribe(observer);
        }
    }

    public void doLoadCreateOrderPay(Map<String, Object> data, Observer observer) {
        // Same pipeline. The public name differs from the interface method it calls.
        String json = new Gson().toJson(data);
        try {
            Map<String, Object> baseMap = Config.getBaseMap();
            baseMap.put("sign", HttpUtil.getMd5(json));
            Map<String, Object> reqMap = new HashMap<>();
            reqMap.put("reqData", HttpUtil.encryptByPrivateKey(json));
            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(reqMap));
            // Calls NetworkApi.createOrderPay. The argument list continues on the next line, and
            // the catch still covers the whole expression.
            toSubscribe(FxRequestUtil.getInstance().build(NetworkApi.class).createOrderPay
                    (baseMap, body), observer);
        } catch (Exception e) {
            e.printStackTrace();
            Observable.error(e).subscribe(observer);
        }
    }


    //批量确认接单
    public void doLoadBatchConfirm(Map<String, Object> data, Observer observer) {
        // Same pipeline. For a batch, the whole list sits inside the one data map and is covered
        // by a single sign and a single ciphertext.
        String json = new Gson().toJson(data);
        try {
            Map<String, Object> baseMap = Config.getBaseMap();
            baseMap.put("sign", HttpUtil.getMd5(json));
            Map<String, Object> reqMap = new HashMap<>();
            reqMap.put("reqData", HttpUtil.encryptByPrivateKey(json));
            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(reqMap));
            // Calls NetworkApi.batchDeliveryConfirm, whose name differs from this public method's.
            toSubscribe(FxRequestUtil.getInstance().build(NetworkApi.class).batchDeliveryConfirm
                    (baseMap, body), observer);
        } catch (Exception e) {
            e.printStackTrace();
            Observable.error(e).subscribe(observer);
        }
    }


    //批量发货
    public void doLoadBatchDelivery(Map<String, Object> data, Observer observer) {
        // Same pipeline for batch shipment. A larger list makes the encrypted reqData string
        // larger but does not change the request's structure.
        String json = new Gson().toJson(data);
        try {
            Map<String, Object> baseMap = Config.getBaseMap();
            baseMap.put("sign", HttpUtil.getMd5(json));
            Map<String, Object> reqMap = new HashMap<>();
            reqMap.put("reqData", HttpUtil.encryptByPrivateKey(json));
            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(reqMap));
            // Calls NetworkApi.batchDelivery.
            toSubscribe(FxRequestUtil.getInstance().build(NetworkApi.class).batchDelivery
                    (baseMap, body), observer);
        } catch (Exception e) {
            e.printStackTrace();
            Observable.error(e).subscribe(observer);
        }
    }

    //客户批量收货
    public void doLoadCustomerBatchReceive(Map<String, Object> data, Observer observer) {
        // Same pipeline for customer batch receipt, and the last entry point of the class.
        String json = new Gson().toJson(data);
        try {
            Map<String, Object> baseMap = Config.getBaseMap();
            baseMap.put("sign", HttpUtil.getMd5(json));
            Map<String, Object> reqMap = new HashMap<>();
            reqMap.put("reqData", HttpUtil.encryptByPrivateKey(json));
            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(reqMap));
            // Calls NetworkApi.customerBatchReceive. As in every method here, errors before
            // dispatch reach the observer through Observable.error.
            toSubscribe(FxRequestUtil.getInstance().build(NetworkApi.class).customerBatchReceive
                    (baseMap, body), observer);
        } catch (Exception e) {
            e.printStackTrace();
            Observable.error(e).subscribe(observer);
        }
    }
}
