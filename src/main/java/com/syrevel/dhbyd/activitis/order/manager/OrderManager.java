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
    public void doLoadOrderListData(Map<String, Object> data, Observer observer) {
        String json = new Gson().toJson(data);
        try {
            Map<String, Object> load = Config.getBaseMap();
            String md5 = HttpUtil.getMd5(json);
            load.put("sign", md5);
            Map<String, Object> mm = new HashMap<>();
            mm.put("reqData", HttpUtil.encryptByPrivateKey(json));
            RequestBody loginre = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(mm));
            toSubscribe(FxRequestUtil.getInstance().build(NetworkApi.class).doLoadOrderListData(load, loginre), observer);
        } catch (Exception e) {
            e.printStackTrace();
            Observable.error(e).subscribe(observer);
        }
    }

    public void doLoadOrderPayListData(Map<String, Object> data, Observer observer) {
        String json = new Gson().toJson(data);
        try {
            Map<String, Object> load = Config.getBaseMap();
            String md5 = HttpUtil.getMd5(json);
            load.put("sign", md5);
            Map<String, Object> mm = new HashMap<>();
            mm.put("reqData", HttpUtil.encryptByPrivateKey(json));
            RequestBody loginre = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(mm));
            toSubscribe(FxRequestUtil.getInstance().build(NetworkApi.class).doLoadOrderPayListData(load, loginre), observer);
        } catch (Exception e) {
            e.printStackTrace();
            Observable.error(e).subscribe(observer);
        }
    }

    public void doLoadCancelPayment(Map<String, Object> data, Observer observer) {
        String json = new Gson().toJson(data);
        try {
            Map<String, Object> load = Config.getBaseMap();
            String md5 = HttpUtil.getMd5(json);
            load.put("sign", md5);
            Map<String, Object> mm = new HashMap<>();
            mm.put("reqData", HttpUtil.encryptByPrivateKey(json));
            RequestBody loginre = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(mm));
            toSubscribe(FxRequestUtil.getInstance().build(NetworkApi.class).doLoadCancelPayment(load, loginre), observer);
        } catch (Exception e) {
            e.printStackTrace();
            Observable.error(e).subscribe(observer);
        }
    }

    public void doLoadOrderStatusData(Map<String, Object> data, Observer observer) {
        String json = new Gson().toJson(data);
        try {
            Map<String, Object> load = Config.getBaseMap();
            String md5 = HttpUtil.getMd5(json);
            load.put("sign", md5);
            Map<String, Object> mm = new HashMap<>();
            mm.put("reqData", HttpUtil.encryptByPrivateKey(json));
            RequestBody loginre = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(mm));
            toSubscribe(FxRequestUtil.getInstance().build(NetworkApi.class).doLoadOrderStatusData(load, loginre), observer);
        } catch (Exception e) {
            e.printStackTrace();
            Observable.error(e).subscribe(observer);
        }
    }

    public void doLoadOrderPayStatusData(Map<String, Object> data, Observer observer) {
        String json = new Gson().toJson(data);
        try {
            Map<String, Object> load = Config.getBaseMap();
            String md5 = HttpUtil.getMd5(json);
            load.put("sign", md5);
            Map<String, Object> mm = new HashMap<>();
            mm.put("reqData", HttpUtil.encryptByPrivateKey(json));
            RequestBody loginre = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(mm));
            toSubscribe(FxRequestUtil.getInstance().build(NetworkApi.class).doLoadOrderPayStatusData(load, loginre), observer);
        } catch (Exception e) {
            e.printStackTrace();
            Observable.error(e).subscribe(observer);
        }
    }

    public void selectSuppliers(Map<String, Object> data, Observer observer) {
        String json = new Gson().toJson(data);
        try {
            Map<String, Object> load = Config.getBaseMap();
            String md5 = HttpUtil.getMd5(json);
            load.put("sign", md5);
            Map<String, Object> mm = new HashMap<>();
            mm.put("reqData", HttpUtil.encryptByPrivateKey(json));
            RequestBody loginre = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(mm));
            toSubscribe(FxRequestUtil.getInstance().build(NetworkApi.class).selectSuppliers(load, loginre), observer);
        } catch (Exception e) {
            e.printStackTrace();
            Observable.error(e).subscribe(observer);
        }
    }

    public void selectCustomers(Map<String, Object> data, Observer observer) {
        String json = new Gson().toJson(data);
        try {
            Map<String, Object> load = Config.getBaseMap();
            String md5 = HttpUtil.getMd5(json);
            load.put("sign", md5);
            Map<String, Object> mm = new HashMap<>();
            mm.put("reqData", HttpUtil.encryptByPrivateKey(json));
            RequestBody loginre = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(mm));
            toSubscribe(FxRequestUtil.getInstance().build(NetworkApi.class).selectCustomers(load, loginre), observer);
        } catch (Exception e) {
            e.printStackTrace();
            Observable.error(e).subscribe(observer);
        }
    }
    public void getCustomers(Map<String, Object> data, Observer observer) {
        String json = new Gson().toJson(data);
        try {
            Map<String, Object> load = Config.getBaseMap();
            String md5 = HttpUtil.getMd5(json);
            load.put("sign", md5);
            Map<String, Object> mm = new HashMap<>();
            mm.put("reqData", HttpUtil.encryptByPrivateKey(json));
            RequestBody loginre = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(mm));
            toSubscribe(FxRequestUtil.getInstance().build(NetworkApi.class).getCustomers(load, loginre), observer);
        } catch (Exception e) {
            e.printStackTrace();
            Observable.error(e).subscribe(observer);
        }
    }

    public void doLoadDeliveryOrderStatusData(Map<String, Object> data, Observer observer) {
        String json = new Gson().toJson(data);
        try {
            Map<String, Object> load = Config.getBaseMap();
            String md5 = HttpUtil.getMd5(json);
            load.put("sign", md5);
            Map<String, Object> mm = new HashMap<>();
            mm.put("reqData", HttpUtil.encryptByPrivateKey(json));
            RequestBody loginre = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(mm));
            toSubscribe(FxRequestUtil.getInstance().build(NetworkApi.class).doLoadDeliveryOrderStatusData(load, loginre), observer);
        } catch (Exception e) {
            e.printStackTrace();
            Observable.error(e).subscribe(observer);
        }
    }

    public void doLoadDeliveryOrderListData(Map<String, Object> data, Observer observer) {
        String json = new Gson().toJson(data);
        try {
            Map<String, Object> load = Config.getBaseMap();
            String md5 = HttpUtil.getMd5(json);
            load.put("sign", md5);
            Map<String, Object> mm = new HashMap<>();
            mm.put("reqData", HttpUtil.encryptByPrivateKey(json));
            RequestBody loginre = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(mm));
            toSubscribe(FxRequestUtil.getInstance().build(NetworkApi.class).doLoadDeliveryOrderListData(load, loginre), observer);
        } catch (Exception e) {
            e.printStackTrace();
            Observable.error(e).subscribe(observer);
        }
    }

    public void doLoadOrderDetailData(Map<String, Object> data, Observer observer) {
        String json = new Gson().toJson(data);
        try {
            Map<String, Object> load = Config.getBaseMap();
            String md5 = HttpUtil.getMd5(json);
            load.put("sign", md5);
            Map<String, Object> mm = new HashMap<>();
            mm.put("reqData", HttpUtil.encryptByPrivateKey(json));
            RequestBody loginre = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(mm));
            toSubscribe(FxRequestUtil.getInstance().build(NetworkApi.class).doLoadOrderDetailData(load, loginre), observer);
        } catch (Exception e) {
            e.printStackTrace();
            Observable.error(e).subscribe(observer);
        }
    }


    public void doLoadOrderPayDetailData(Map<String, Object> data, Observer observer) {
        String json = new Gson().toJson(data);
        try {
            Map<String, Object> load = Config.getBaseMap();
            String md5 = HttpUtil.getMd5(json);
            load.put("sign", md5);
            Map<String, Object> mm = new HashMap<>();
            mm.put("reqData", HttpUtil.encryptByPrivateKey(json));
            RequestBody loginre = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(mm));
            toSubscribe(FxRequestUtil.getInstance().build(NetworkApi.class).doLoadOrderPayDetailData(load, loginre), observer);
        } catch (Exception e) {
            e.printStackTrace();
            Observable.error(e).subscribe(observer);
        }
    }

    public void doLoadDeliveryOrderDetailData(Map<String, Object> data, Observer observer) {
        String json = new Gson().toJson(data);
        try {
            Map<String, Object> load = Config.getBaseMap();
            String md5 = HttpUtil.getMd5(json);
            load.put("sign", md5);
            Map<String, Object> mm = new HashMap<>();
            mm.put("reqData", HttpUtil.encryptByPrivateKey(json));
            RequestBody loginre = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(mm));
            toSubscribe(FxRequestUtil.getInstance().build(NetworkApi.class).doLoadDeliveryOrderDetailData(load, loginre), observer);
        } catch (Exception e) {
            e.printStackTrace();
            Observable.error(e).subscribe(observer);
        }
    }

    public void doCancelOrder(Map<String, Object> data, Observer observer) {
        String json = new Gson().toJson(data);
        try {
            Map<String, Object> load = Config.getBaseMap();
            String md5 = HttpUtil.getMd5(json);
            load.put("sign", md5);
            Map<String, Object> mm = new HashMap<>();
            mm.put("reqData", HttpUtil.encryptByPrivateKey(json));
            RequestBody loginre = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(mm));
            toSubscribe(FxRequestUtil.getInstance().build(NetworkApi.class).doCancelOrder(load, loginre), observer);
        } catch (Exception e) {
            e.printStackTrace();
            Observable.error(e).subscribe(observer);
        }
    }


    public void doCancelApply(Map<String, Object> data, Observer observer) {
        String json = new Gson().toJson(data);
        try {
            Map<String, Object> load = Config.getBaseMap();
            String md5 = HttpUtil.getMd5(json);
            load.put("sign", md5);
            Map<String, Object> mm = new HashMap<>();
            mm.put("reqData", HttpUtil.encryptByPrivateKey(json));
            RequestBody loginre = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(mm));
            toSubscribe(FxRequestUtil.getInstance().build(NetworkApi.class).doCancelApply(load, loginre), observer);
        } catch (Exception e) {
            e.printStackTrace();
            Observable.error(e).subscribe(observer);
        }
    }

    public void doReviewOrder(Map<String, Object> data, Observer observer) {
        String json = new Gson().toJson(data);
        try {
            Map<String, Object> load = Config.getBaseMap();
            String md5 = HttpUtil.getMd5(json);
            load.put("sign", md5);
            Map<String, Object> mm = new HashMap<>();
            mm.put("reqData", HttpUtil.encryptByPrivateKey(json));
            RequestBody loginre = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(mm));
            toSubscribe(FxRequestUtil.getInstance().build(NetworkApi.class).doReviewOrder(load, loginre), observer);
        } catch (Exception e) {
            e.printStackTrace();
            Observable.error(e).subscribe(observer);
        }
    }



    public void doLoadOrderMaterialsData(Map<String, Object> data, Observer observer) {
        String json = new Gson().toJson(data);
        try {
            Map<String, Object> load = Config.getBaseMap();
            String md5 = HttpUtil.getMd5(json);
            load.put("sign", md5);
            Map<String, Object> mm = new HashMap<>();
            mm.put("reqData", HttpUtil.encryptByPrivateKey(json));
            RequestBody loginre = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(mm));
            toSubscribe(FxRequestUtil.getInstance().build(NetworkApi.class).doLoadOrderMaterialsData(load, loginre), observer);
        } catch (Exception e) {
            e.printStackTrace();
            Observable.error(e).subscribe(observer);
        }
    }


    public void modifyOrderData(Map<String, Object> data, Observer observer) {
        String json = new Gson().toJson(data);
        try {
            Map<String, Object> load = Config.getBaseMap();
            String md5 = HttpUtil.getMd5(json);
            load.put("sign", md5);
            Map<String, Object> mm = new HashMap<>();
            mm.put("reqData", HttpUtil.encryptByPrivateKey(json));
            RequestBody loginre = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(mm));
            toSubscribe(FxRequestUtil.getInstance().build(NetworkApi.class).modifyOrderData(load, loginre), observer);
        } catch (Exception e) {
            e.printStackTrace();
            Observable.error(e).subscribe(observer);
        }
    }

    //供应商确认接单
    public void doSupplierConfirm(Map<String, Object> data, Observer observer) {
        String json = new Gson().toJson(data);
        try {
            Map<String, Object> load = Config.getBaseMap();
            String md5 = HttpUtil.getMd5(json);
            load.put("sign", md5);
            Map<String, Object> mm = new HashMap<>();
            mm.put("reqData", HttpUtil.encryptByPrivateKey(json));
            RequestBody loginre = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(mm));
            toSubscribe(FxRequestUtil.getInstance().build(NetworkApi.class).doSupplierConfirm(load, loginre), observer);
        } catch (Exception e) {
            e.printStackTrace();
            Observable.error(e).subscribe(observer);
        }
    }

    //供应商发货
    public void doDeliveryOrder(Map<String, Object> data, Observer observer) {
        String json = new Gson().toJson(data);
        try {
            Map<String, Object> load = Config.getBaseMap();
            String md5 = HttpUtil.getMd5(json);
            load.put("sign", md5);
            Map<String, Object> mm = new HashMap<>();
            mm.put("reqData", HttpUtil.encryptByPrivateKey(json));
            RequestBody loginre = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(mm));
            toSubscribe(FxRequestUtil.getInstance().build(NetworkApi.class).doSupplierDelivery(load, loginre), observer);
        } catch (Exception e) {
            e.printStackTrace();
            Observable.error(e).subscribe(observer);
        }
    }


    //仓管员确认接单
    public void doWarehouseConfirm(Map<String, Object> data, Observer observer) {
        String json = new Gson().toJson(data);
        try {
            Map<String, Object> load = Config.getBaseMap();
            String md5 = HttpUtil.getMd5(json);
            load.put("sign", md5);
            Map<String, Object> mm = new HashMap<>();
            mm.put("reqData", HttpUtil.encryptByPrivateKey(json));
            RequestBody loginre = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(mm));
            toSubscribe(FxRequestUtil.getInstance().build(NetworkApi.class).doWarehouseConfirm(load, loginre), observer);
        } catch (Exception e) {
            e.printStackTrace();
            Observable.error(e).subscribe(observer);
        }
    }

    //仓管员发货
    public void doWarehouseDelivery(Map<String, Object> data, Observer observer) {
        String json = new Gson().toJson(data);
        try {
            Map<String, Object> load = Config.getBaseMap();
            String md5 = HttpUtil.getMd5(json);
            load.put("sign", md5);
            Map<String, Object> mm = new HashMap<>();
            mm.put("reqData", HttpUtil.encryptByPrivateKey(json));
            RequestBody loginre = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(mm));
            toSubscribe(FxRequestUtil.getInstance().build(NetworkApi.class).doWarehouseDelivery(load, loginre), observer);
        } catch (Exception e) {
            e.printStackTrace();
            Observable.error(e).subscribe(observer);
        }
    }

    //待处理订单确认送货
    public void doConfirmdDelivery(Map<String, Object> data, Observer observer) {
        String json = new Gson().toJson(data);
        try {
            Map<String, Object> load = Config.getBaseMap();
            String md5 = HttpUtil.getMd5(json);
            load.put("sign", md5);
            Map<String, Object> mm = new HashMap<>();
            mm.put("reqData", HttpUtil.encryptByPrivateKey(json));
            RequestBody loginre = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(mm));
            toSubscribe(FxRequestUtil.getInstance().build(NetworkApi.class).doConfirmdDelivery(load, loginre), observer);
        } catch (Exception e) {
            e.printStackTrace();
            Observable.error(e).subscribe(observer);
        }
    }


    //订单延期
    public void doOrderDelay(Map<String, Object> data, Observer observer) {
        String json = new Gson().toJson(data);
        try {
            Map<String, Object> load = Config.getBaseMap();
            String md5 = HttpUtil.getMd5(json);
            load.put("sign", md5);
            Map<String, Object> mm = new HashMap<>();
            mm.put("reqData", HttpUtil.encryptByPrivateKey(json));
            RequestBody loginre = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(mm));
            toSubscribe(FxRequestUtil.getInstance().build(NetworkApi.class).doOrderDelay(load, loginre), observer);
        } catch (Exception e) {
            e.printStackTrace();
            Observable.error(e).subscribe(observer);
        }
    }

    //收货
    public void doOrderReceive(Map<String, Object> data, Observer observer) {
        String json = new Gson().toJson(data);
        try {
            Map<String, Object> load = Config.getBaseMap();
            String md5 = HttpUtil.getMd5(json);
            load.put("sign", md5);
            Map<String, Object> mm = new HashMap<>();
            mm.put("reqData", HttpUtil.encryptByPrivateKey(json));
            RequestBody loginre = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(mm));
            toSubscribe(FxRequestUtil.getInstance().build(NetworkApi.class).doOrderReveive(load, loginre), observer);
        } catch (Exception e) {
            e.printStackTrace();
            Observable.error(e).subscribe(observer);
        }
    }


    public void doSingleMaterialsReceive(Map<String, Object> data, Observer observer) {
        String json = new Gson().toJson(data);
        try {
            Map<String, Object> load = Config.getBaseMap();
            String md5 = HttpUtil.getMd5(json);
            load.put("sign", md5);
            Map<String, Object> mm = new HashMap<>();
            mm.put("reqData", HttpUtil.encryptByPrivateKey(json));
            RequestBody loginre = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(mm));
            toSubscribe(FxRequestUtil.getInstance().build(NetworkApi.class).doSingleMaterialsReceive(load, loginre), observer);
        } catch (Exception e) {
            e.printStackTrace();
            Observable.error(e).subscribe(observer);
        }
    }

    public void doCancelSingleMaterialsReceive(Map<String, Object> data, Observer observer) {
        String json = new Gson().toJson(data);
        try {
            Map<String, Object> load = Config.getBaseMap();
            String md5 = HttpUtil.getMd5(json);
            load.put("sign", md5);
            Map<String, Object> mm = new HashMap<>();
            mm.put("reqData", HttpUtil.encryptByPrivateKey(json));
            RequestBody loginre = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(mm));
            toSubscribe(FxRequestUtil.getInstance().build(NetworkApi.class).doCancelSingleMaterialsReceive(load, loginre), observer);
        } catch (Exception e) {
            e.printStackTrace();
            Observable.error(e).subscribe(observer);
        }
    }

    public void doLoadCreateOrderPay(Map<String, Object> data, Observer observer) {
        String json = new Gson().toJson(data);
        try {
            Map<String, Object> load = Config.getBaseMap();
            String md5 = HttpUtil.getMd5(json);
            load.put("sign", md5);
            Map<String, Object> mm = new HashMap<>();
            mm.put("reqData", HttpUtil.encryptByPrivateKey(json));
            RequestBody loginre = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(mm));
            toSubscribe(FxRequestUtil.getInstance().build(NetworkApi.class).createOrderPay
                    (load, loginre), observer);
        } catch (Exception e) {
            e.printStackTrace();
            Observable.error(e).subscribe(observer);
        }
    }


    //批量确认接单
    public void doLoadBatchConfirm(Map<String, Object> data, Observer observer) {
        String json = new Gson().toJson(data);
        try {
            Map<String, Object> load = Config.getBaseMap();
            String md5 = HttpUtil.getMd5(json);
            load.put("sign", md5);
            Map<String, Object> mm = new HashMap<>();
            mm.put("reqData", HttpUtil.encryptByPrivateKey(json));
            RequestBody loginre = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(mm));
            toSubscribe(FxRequestUtil.getInstance().build(NetworkApi.class).batchDeliveryConfirm
                    (load, loginre), observer);
        } catch (Exception e) {
            e.printStackTrace();
            Observable.error(e).subscribe(observer);
        }
    }


    //批量发货
    public void doLoadBatchDelivery(Map<String, Object> data, Observer observer) {
        String json = new Gson().toJson(data);
        try {
            Map<String, Object> load = Config.getBaseMap();
            String md5 = HttpUtil.getMd5(json);
            load.put("sign", md5);
            Map<String, Object> mm = new HashMap<>();
            mm.put("reqData", HttpUtil.encryptByPrivateKey(json));
            RequestBody loginre = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(mm));
            toSubscribe(FxRequestUtil.getInstance().build(NetworkApi.class).batchDelivery
                    (load, loginre), observer);
        } catch (Exception e) {
            e.printStackTrace();
            Observable.error(e).subscribe(observer);
        }
    }

    //客户批量收货
    public void doLoadCustomerBatchReceive(Map<String, Object> data, Observer observer) {
        String json = new Gson().toJson(data);
        try {
            Map<String, Object> load = Config.getBaseMap();
            String md5 = HttpUtil.getMd5(json);
            load.put("sign", md5);
            Map<String, Object> mm = new HashMap<>();
            mm.put("reqData", HttpUtil.encryptByPrivateKey(json));
            RequestBody loginre = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(mm));
            toSubscribe(FxRequestUtil.getInstance().build(NetworkApi.class).customerBatchReceive
                    (load, loginre), observer);
        } catch (Exception e) {
            e.printStackTrace();
            Observable.error(e).subscribe(observer);
        }
    }
}
