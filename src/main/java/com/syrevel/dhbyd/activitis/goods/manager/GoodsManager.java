/*
 * Sends goods, material, supplier, sale-scheme and region requests through NetworkApi, with every
 * public method building its request the same way. A method serializes the caller's parameter map
 * to JSON with Gson. It adds a "sign" entry computed from that JSON to the map returned by
 * Config.getBaseMap, and wraps the value HttpUtil.encryptByPrivateKey returns for the same JSON as
 * the only "reqData" field of a UTF-8 JSON body. It then passes the map and body to one NetworkApi
 * method and hands that result, with the observer, to the toSubscribe inherited from BaseManager.
 * The class keeps no fields, so calls share no state here and need no order; an exception inside
 * the try reaches the observer as onError.
 */
package com.syrevel.dhbyd.activitis.goods.manager;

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
 * Holds no fields and builds a new Gson and a new NetworkApi instance on each call, so methods can
 * be called in any order; to add an endpoint, copy one method and change only the NetworkApi call,
 * keeping the sign and reqData steps in the same order.
 */
public class GoodsManager extends BaseManager {
    /**
     * Requests the goods list via NetworkApi.getGoodsList; parames is only read, never changed,
     * and the observer receives either whatever toSubscribe delivers or a single onError from the
     * catch block.
     */
    public void doGetGoodsList(Map<String, Object> parames, Observer observer) {
        // Serialized once and reused so sign and reqData come from identical text; for example
        // {"page":1} gives the string {"page":1}, an empty map gives {}, and a null map gives the
        // string null, which is still signed and sent. This line sits outside the try, so an
        // exception here goes to the caller, not the observer.
        String json = new Gson().toJson(parames);
        try {
            // Starts from the base map from Config, which becomes the first argument to the
            // NetworkApi method; sign is put on it here rather than inside the JSON body.
            Map<String, Object> map = Config.getBaseMap();
            // The sign is taken from the plain JSON string, not from the reqData value, so
            // changing the serialization step without also changing this line would make the two
            // describe different text.
            map.put("sign", HttpUtil.getMd5(json));
            Map<String, Object> para = new HashMap<>();
            // reqData is the only key, so the body sent is {"reqData": <value from
            // encryptByPrivateKey>} and none of the caller's parameters appear in it in plain
            // form.
            para.put("reqData", HttpUtil.encryptByPrivateKey(json));
            // The charset in the media type makes OkHttp encode the body string as UTF-8, so
            // non-ASCII values in the parameters are sent as UTF-8 bytes.
            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(para));
            // How and on which thread the observer is subscribed is left to toSubscribe; this
            // method only chooses the endpoint and builds its two arguments.
            toSubscribe(FxRequestUtil.getInstance().build(NetworkApi.class).getGoodsList(map, body), observer);
        } catch (Exception e) {
            // Prints the failure locally in addition to forwarding it, so the observer is not the
            // only place it shows up.
            e.printStackTrace();
            // Observable.error calls the observer's onSubscribe and then onError with e at once on
            // the calling thread, with no onNext, so a failure in signing, encrypting or building
            // the call still reaches the observer.
            Observable.error(e).subscribe(observer);
        }
    }

    //物品详情
    public void doGetGoodsDetail(Map<String, Object> parama, Observer observer) {
        // Goods detail request; although its comment line is unnumbered, it follows the same build
        // steps and calls NetworkApi.getGoodsDetailData.
        String json = new Gson().toJson(parama);
        try {
            Map<String, Object> map = Config.getBaseMap();
            map.put("sign", HttpUtil.getMd5(json));
            Map<String, Object> para = new HashMap<>();
            para.put("reqData", HttpUtil.encryptByPrivateKey(json));
            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(para));
            // Uses getGoodsDetailData, a name that differs from the method's own, so search for
            // this endpoint name when tracing the response type.
            toSubscribe(FxRequestUtil.getInstance().build(NetworkApi.class).getGoodsDetailData(map, body), observer);

        } catch (Exception e) {
            // Same error path as the list request: print, then a synchronous onError to the
            // observer.
            e.printStackTrace();
            Observable.error(e).subscribe(observer);
        }
    }

    /**
     * Sends params to NetworkApi.searchDetailByMaterialId; the parameters it needs are whatever
     * the caller puts in the map, since nothing here checks them.
     */
    public void doGetGoodsDetailList(Map<String, Object> params, Observer observer) {
        String json = new Gson().toJson(params);
        try {
            Map<String, Object> map = Config.getBaseMap();
            map.put("sign", HttpUtil.getMd5(json));
            Map<String, Object> para = new HashMap<>();
            para.put("reqData", HttpUtil.encryptByPrivateKey(json));
            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(para));
            toSubscribe(FxRequestUtil.getInstance().build(NetworkApi.class).searchDetailByMaterialId(map, body), observer);
        } catch (Exception e) {
            e.printStackTrace();
            // If the failure happens after toSubscribe has started, the observer may already be
            // subscribed before this onError path runs.
            Observable.error(e).subscribe(observer);
        }
    }

    //查询出未选供材料种类
    public void doSelectNotSupplierDetailByMaterialId(Map<String, Object> params, Observer observer) {
        // Requests material kinds not yet supplied (per the original comment) via
        // NetworkApi.selectNotSupplierDetailByMaterialId, with the same sign-then-reqData steps.
        String json = new Gson().toJson(params);
        try {
            Map<String, Object> map = Config.getBaseMap();
            map.put("sign", HttpUtil.getMd5(json));
            Map<String, Object> para = new HashMap<>();
            para.put("reqData", HttpUtil.encryptByPrivateKey(json));
            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(para));
            toSubscribe(FxRequestUtil.getInstance().build(NetworkApi.class).selectNotSupplierDetailByMaterialId(map, body), observer);
        } catch (Exception e) {
            e.printStackTrace();
            Observable.error(e).subscribe(observer);
        }
    }

    /**
     * Calls NetworkApi.searchDetailByMaterialDetail, not an endpoint named after suppliers, so the
     * supplier detail shown to users comes from that call.
     */
    public void doGetSupplierDetail(Map<String, Object> parama, Observer observer) {
        String json = new Gson().toJson(parama);
        try {
            Map<String, Object> map = Config.getBaseMap();
            map.put("sign", HttpUtil.getMd5(json));
            Map<String, Object> para = new HashMap<>();
            para.put("reqData", HttpUtil.encryptByPrivateKey(json));
            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(para));
            toSubscribe(FxRequestUtil.getInstance().build(NetworkApi.class).searchDetailByMaterialDetail(map, body), observer);
        } catch (Exception e) {
            e.printStackTrace();
            Observable.error(e).subscribe(observer);
        }
    }

    /**
     * Region lookup through NetworkApi.selectRegions; like the others it has no return value, and
     * results only arrive through the observer.
     */
    public void doSelectRegions(Map<String, Object> params, Observer observer) {
        String json = new Gson().toJson(params);
        try {
            Map<String, Object> map = Config.getBaseMap();
            map.put("sign", HttpUtil.getMd5(json));
            Map<String, Object> para = new HashMap<>();
            para.put("reqData", HttpUtil.encryptByPrivateKey(json));
            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(para));
            toSubscribe(FxRequestUtil.getInstance().build(NetworkApi.class).selectRegions(map, body), observer);
        } catch (Exception e) {
            e.printStackTrace();
            Observable.error(e).subscribe(observer);
        }
    }

    /**
     * The goods plan list comes from NetworkApi.saleSchemePriceList, so plan list screens depend
     * on that endpoint's response shape.
     */
    public void doGetGoodsPlanList(Map<String, Object> params, Observer observer) {
        String json = new Gson().toJson(params);
        try {
            Map<String, Object> map = Config.getBaseMap();
            map.put("sign", HttpUtil.getMd5(json));
            Map<String, Object> para = new HashMap<>();
            para.put("reqData", HttpUtil.encryptByPrivateKey(json));
            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(para));
            toSubscribe(FxRequestUtil.getInstance().build(NetworkApi.class).saleSchemePriceList(map, body), observer);
        } catch (Exception e) {
            e.printStackTrace();
            Observable.error(e).subscribe(observer);
        }
    }

    /**
     * Plan detail maps to NetworkApi.saleSchemeDetail; the parmas map is serialized as given, and
     * a null map would be sent as the JSON string null.
     */
    public void doGetPlanDetail(Map<String, Object> parmas, Observer observer) {
        String json = new Gson().toJson(parmas);
        try {
            Map<String, Object> map = Config.getBaseMap();
            map.put("sign", HttpUtil.getMd5(json));
            Map<String, Object> para = new HashMap<>();
            para.put("reqData", HttpUtil.encryptByPrivateKey(json));
            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(para));
            toSubscribe(FxRequestUtil.getInstance().build(NetworkApi.class).saleSchemeDetail(map, body), observer);
        } catch (Exception e) {
            e.printStackTrace();
            Observable.error(e).subscribe(observer);
        }
    }

    /**
     * Calls NetworkApi.searchMaterialTypes; the tree form of the same data is requested separately
     * by doSelectMaterialTypesTree at the end of the class.
     */
    public void doGetMaterialTypes(Map<String, Object> params, Observer observer) {
        String json = new Gson().toJson(params);
        try {
            Map<String, Object> map = Config.getBaseMap();
            map.put("sign", HttpUtil.getMd5(json));
            Map<String, Object> para = new HashMap<>();
            para.put("reqData", HttpUtil.encryptByPrivateKey(json));
            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(para));
            toSubscribe(FxRequestUtil.getInstance().build(NetworkApi.class).searchMaterialTypes(map, body), observer);
        } catch (Exception e) {
            e.printStackTrace();
            Observable.error(e).subscribe(observer);
        }
    }

    /**
     * Sends params to NetworkApi.createMaterialHelpCode; the generated value, if any, comes back
     * only through the observer.
     */
    public void doCreateMaterialHelpCode(Map<String, Object> params, Observer observer) {
        String json = new Gson().toJson(params);
        try {
            Map<String, Object> map = Config.getBaseMap();
            map.put("sign", HttpUtil.getMd5(json));
            Map<String, Object> para = new HashMap<>();
            para.put("reqData", HttpUtil.encryptByPrivateKey(json));
            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(para));
            toSubscribe(FxRequestUtil.getInstance().build(NetworkApi.class).createMaterialHelpCode(map, body), observer);
        } catch (Exception e) {
            e.printStackTrace();
            Observable.error(e).subscribe(observer);
        }
    }

    /**
     * Calls NetworkApi.createMaterialCode with the same two arguments as every other method: the
     * signed base map and the reqData body.
     */
    public void doCreateMaterialCode(Map<String, Object> params, Observer observer) {
        String json = new Gson().toJson(params);
        try {
            Map<String, Object> map = Config.getBaseMap();
            map.put("sign", HttpUtil.getMd5(json));
            Map<String, Object> para = new HashMap<>();
            para.put("reqData", HttpUtil.encryptByPrivateKey(json));
            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(para));
            toSubscribe(FxRequestUtil.getInstance().build(NetworkApi.class).createMaterialCode(map, body), observer);
        } catch (Exception e) {
            e.printStackTrace();
            Observable.error(e).subscribe(observer);
        }
    }

    /**
     * Calls NetworkApi.selectMaterialUnits; nothing is cached here, so each call sends a new
     * request.
     */
    public void doSelectMaterialUnits(Map<String, Object> params, Observer observer) {
        String json = new Gson().toJson(params);
        try {
            Map<String, Object> map = Config.getBaseMap();
            map.put("sign", HttpUtil.getMd5(json));
            Map<String, Object> para = new HashMap<>();
            para.put("reqData", HttpUtil.encryptByPrivateKey(json));
            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(para));
            toSubscribe(FxRequestUtil.getInstance().build(NetworkApi.class).selectMaterialUnits(map, body), observer);
        } catch (Exception e) {
            e.printStackTrace();
            Observable.error(e).subscribe(observer);
        }
    }

    /**
     * Calls NetworkApi.selectMarkupTypeAndValue; any markup calculation happens outside this
     * class, which only forwards the parameters.
     */
    public void doSelectMarkupTypeAndValue(Map<String, Object> params, Observer observer) {
        String json = new Gson().toJson(params);
        try {
            Map<String, Object> map = Config.getBaseMap();
            map.put("sign", HttpUtil.getMd5(json));
            Map<String, Object> para = new HashMap<>();
            para.put("reqData", HttpUtil.encryptByPrivateKey(json));
            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(para));
            toSubscribe(FxRequestUtil.getInstance().build(NetworkApi.class).selectMarkupTypeAndValue(map, body), observer);
        } catch (Exception e) {
            e.printStackTrace();
            Observable.error(e).subscribe(observer);
        }
    }

    /**
     * Maps to NetworkApi.selectNotAddSaleSchemeByMaterialId, whose name includes ByMaterialId
     * although the key names in params are left to the caller.
     */
    public void doSelectNotAddSaleScheme(Map<String, Object> params, Observer observer) {
        String json = new Gson().toJson(params);
        try {
            Map<String, Object> map = Config.getBaseMap();
            map.put("sign", HttpUtil.getMd5(json));
            Map<String, Object> para = new HashMap<>();
            para.put("reqData", HttpUtil.encryptByPrivateKey(json));
            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(para));
            toSubscribe(FxRequestUtil.getInstance().build(NetworkApi.class).selectNotAddSaleSchemeByMaterialId(map, body), observer);
        } catch (Exception e) {
            e.printStackTrace();
            Observable.error(e).subscribe(observer);
        }
    }

    /**
     * Calls NetworkApi.selectMinAndMaxCount; the counts come back through the observer, and no
     * range check is done here.
     */
    public void doSelectMinAndMaxCount(Map<String, Object> params, Observer observer) {
        String json = new Gson().toJson(params);
        try {
            Map<String, Object> map = Config.getBaseMap();
            map.put("sign", HttpUtil.getMd5(json));
            Map<String, Object> para = new HashMap<>();
            para.put("reqData", HttpUtil.encryptByPrivateKey(json));
            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(para));
            toSubscribe(FxRequestUtil.getInstance().build(NetworkApi.class).selectMinAndMaxCount(map, body), observer);
        } catch (Exception e) {
            e.printStackTrace();
            Observable.error(e).subscribe(observer);
        }
    }

    /**
     * Calls NetworkApi.checkCodeUnique; whether the code is unique is decided by the response,
     * which this class passes through without reading.
     */
    public void doCheckCodeUnique(Map<String, Object> params, Observer observer) {
        String json = new Gson().toJson(params);
        try {
            Map<String, Object> map = Config.getBaseMap();
            map.put("sign", HttpUtil.getMd5(json));
            Map<String, Object> para = new HashMap<>();
            para.put("reqData", HttpUtil.encryptByPrivateKey(json));
            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(para));
            toSubscribe(FxRequestUtil.getInstance().build(NetworkApi.class).checkCodeUnique(map, body), observer);
        } catch (Exception e) {
            e.printStackTrace();
            Observable.error(e).subscribe(observer);
        }
    }

    /**
     * Name counterpart of doCheckCodeUnique, calling NetworkApi.checkNameUnique with identically
     * built arguments.
     */
    public void doCheckNameUnique(Map<String, Object> params, Observer observer) {
        String json = new Gson().toJson(params);
        try {
            Map<String, Object> map = Config.getBaseMap();
            map.put("sign", HttpUtil.getMd5(json));
            Map<String, Object> para = new HashMap<>();
            para.put("reqData", HttpUtil.encryptByPrivateKey(json));
            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(para));
            toSubscribe(FxRequestUtil.getInstance().build(NetworkApi.class).checkNameUnique(map, body), observer);
        } catch (Exception e) {
            e.printStackTrace();
            Observable.error(e).subscribe(observer);
        }
    }


    /**
     * Calls NetworkApi.saveOrUpdate; whether a call saves or updates depends only on what the
     * caller puts in params.
     */
    public void doSaveOrUpdate(Map<String, Object> params, Observer observer) {
        String json = new Gson().toJson(params);
        try {
            Map<String, Object> map = Config.getBaseMap();
            map.put("sign", HttpUtil.getMd5(json));
            Map<String, Object> para = new HashMap<>();
            para.put("reqData", HttpUtil.encryptByPrivateKey(json));
            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(para));
            toSubscribe(FxRequestUtil.getInstance().build(NetworkApi.class).saveOrUpdate(map, body), observer);
        } catch (Exception e) {
            e.printStackTrace();
            Observable.error(e).subscribe(observer);
        }
    }

    /**
     * Calls NetworkApi.changeMaterialStatus; the status value travels only inside the reqData
     * value, not as a separate field.
     */
    public void doChangeMaterialStatus(Map<String, Object> params, Observer observer) {
        String json = new Gson().toJson(params);
        try {
            Map<String, Object> map = Config.getBaseMap();
            map.put("sign", HttpUtil.getMd5(json));
            Map<String, Object> para = new HashMap<>();
            para.put("reqData", HttpUtil.encryptByPrivateKey(json));
            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(para));
            toSubscribe(FxRequestUtil.getInstance().build(NetworkApi.class).changeMaterialStatus(map, body), observer);
        } catch (Exception e) {
            e.printStackTrace();
            Observable.error(e).subscribe(observer);
        }
    }

    /**
     * Calls NetworkApi.materialAddBtn; despite the do prefix it is built exactly like the query
     * methods.
     */
    public void doMaterialAddBtn(Map<String, Object> params, Observer observer) {
        String json = new Gson().toJson(params);
        try {
            Map<String, Object> map = Config.getBaseMap();
            map.put("sign", HttpUtil.getMd5(json));
            Map<String, Object> para = new HashMap<>();
            para.put("reqData", HttpUtil.encryptByPrivateKey(json));
            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(para));
            toSubscribe(FxRequestUtil.getInstance().build(NetworkApi.class).materialAddBtn(map, body), observer);
        } catch (Exception e) {
            e.printStackTrace();
            Observable.error(e).subscribe(observer);
        }
    }

    /**
     * Unlike most methods here its name lacks the do prefix, but it follows the same steps and
     * calls NetworkApi.supplierDetailAddBtn.
     */
    public void supplierDetailAddBtn(Map<String, Object> params, Observer observer) {
        String json = new Gson().toJson(params);
        try {
            Map<String, Object> map = Config.getBaseMap();
            map.put("sign", HttpUtil.getMd5(json));
            Map<String, Object> para = new HashMap<>();
            para.put("reqData", HttpUtil.encryptByPrivateKey(json));
            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(para));
            toSubscribe(FxRequestUtil.getInstance().build(NetworkApi.class).supplierDetailAddBtn(map, body), observer);
        } catch (Exception e) {
            e.printStackTrace();
            Observable.error(e).subscribe(observer);
        }
    }

    /**
     * Also without the do prefix; calls NetworkApi.saleSchemeDetailAddBtn with the signed map and
     * reqData body.
     */
    public void saleSchemeDetailAddBtn(Map<String, Object> params, Observer observer) {
        String json = new Gson().toJson(params);
        try {
            Map<String, Object> map = Config.getBaseMap();
            map.put("sign", HttpUtil.getMd5(json));
            Map<String, Object> para = new HashMap<>();
            para.put("reqData", HttpUtil.encryptByPrivateKey(json));
            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(para));
            toSubscribe(FxRequestUtil.getInstance().build(NetworkApi.class).saleSchemeDetailAddBtn(map, body), observer);
        } catch (Exception e) {
            e.printStackTrace();
            Observable.error(e).subscribe(observer);
        }
    }

    /**
     * Adding a supplier goes to NetworkApi.saveOrUpdateDetail, a different endpoint from the
     * saveOrUpdate used by doSaveOrUpdate.
     */
    public void doSupplierAdd(Map<String, Object> params, Observer observer) {
        String json = new Gson().toJson(params);
        try {
            Map<String, Object> map = Config.getBaseMap();
            map.put("sign", HttpUtil.getMd5(json));
            Map<String, Object> para = new HashMap<>();
            para.put("reqData", HttpUtil.encryptByPrivateKey(json));
            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(para));
            toSubscribe(FxRequestUtil.getInstance().build(NetworkApi.class).saveOrUpdateDetail(map, body), observer);
        } catch (Exception e) {
            e.printStackTrace();
            Observable.error(e).subscribe(observer);
        }
    }

    /**
     * Supplier edits go to NetworkApi.editSupplierDetail rather than to saveOrUpdateDetail, which
     * doSupplierAdd uses.
     */
    public void doSupplierModify(Map<String, Object> params, Observer observer) {
        String json = new Gson().toJson(params);
        try {
            Map<String, Object> map = Config.getBaseMap();
            map.put("sign", HttpUtil.getMd5(json));
            Map<String, Object> para = new HashMap<>();
            para.put("reqData", HttpUtil.encryptByPrivateKey(json));
            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(para));
            toSubscribe(FxRequestUtil.getInstance().build(NetworkApi.class).editSupplierDetail(map, body), observer);
        } catch (Exception e) {
            e.printStackTrace();
            Observable.error(e).subscribe(observer);
        }
    }

    /**
     * Adds a sale scheme through NetworkApi.saveSaleSchemeDetail.
     */
    public void doSaleSchemeAdd(Map<String, Object> params, Observer observer) {
        String json = new Gson().toJson(params);
        try {
            Map<String, Object> map = Config.getBaseMap();
            map.put("sign", HttpUtil.getMd5(json));
            Map<String, Object> para = new HashMap<>();
            para.put("reqData", HttpUtil.encryptByPrivateKey(json));
            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(para));
            toSubscribe(FxRequestUtil.getInstance().build(NetworkApi.class).saveSaleSchemeDetail(map, body), observer);
        } catch (Exception e) {
            // A failure here reaches the observer as onError.
            e.printStackTrace();
            Observable.error(e).subscribe(observer);
        }
    }

    /**
     * Requests material types as a tree via NetworkApi.searchMaterialTypesTree, as distinct from
     * the searchMaterialTypes call in doGetMaterialTypes.
     */
    public void doSelectMaterialTypesTree(Map<String, Object> params, Observer observer) {
        String json = new Gson().toJson(params);
        try {
            Map<String, Object> map = Config.getBaseMap();
            map.put("sign", HttpUtil.getMd5(json));
            Map<String, Object> para = new HashMap<>();
            para.put("reqData", HttpUtil.encryptByPrivateKey(json));
            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(para));
            toSubscribe(FxRequestUtil.getInstance().build(NetworkApi.class).searchMaterialTypesTree(map, body), observer);
        } catch (Exception e) {
            // Error handling matches every other method: the trace is printed and the observer
            // gets one onError with the caught exception.
            e.printStackTrace();
            Observable.error(e).subscribe(observer);
        }
    }
}
