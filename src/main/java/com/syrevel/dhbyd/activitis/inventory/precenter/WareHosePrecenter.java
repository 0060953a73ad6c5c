/*
 * Sends the stock-in form's requests (stores, warehouse and department choices, suppliers,
 * submission) through an InventoryManager and hands each reply to the IWareHoseView it was built
 * with. Each request is wrapped in a ProgressSubscriber that is given the view's context, and its
 * result comes back through a listener made for that call. On success, the matching view callback
 * receives the raw ResultBean. On failure, only a short toast of the message is shown and the view
 * gets no call. The view must exist before the presenter, because its context is read in the
 * constructor.
 */
package com.syrevel.dhbyd.activitis.inventory.precenter;

import android.content.Context;

import com.syrevel.dhbyd.activitis.inventory.manager.InventoryManager;
import com.syrevel.dhbyd.activitis.inventory.ui.IWareHoseView;
import com.syrevel.dhbyd.activitis.login.model.ResultBean;
import com.syrevel.dhbyd.base.network.ProgressSubscriber;
import com.syrevel.dhbyd.base.network.SubscriberOnNextListener;
import com.syrevel.dhbyd.utils.GlobalUtils;

import java.util.Map;

/**
 * 入库
 */

public class WareHosePrecenter implements IWareHosePrecenter {
    private InventoryManager manager;
    private final IWareHoseView wareHoseView;
    private final Context mContext;

    public WareHosePrecenter(IWareHoseView wareHoseView) {
        this.wareHoseView = wareHoseView;
        // The view is used here, so passing null throws at once; the context kept here goes to
        // every ProgressSubscriber below.
        this.mContext = this.wareHoseView.getViewRealContext();
        initParams();
    }

    private void initParams() {
        // One manager is made per presenter and reused for every request.
        this.manager = new InventoryManager();
    }

    @Override
    public void getStores(Map<String, Object> params) {
        manager.getStores(params, new ProgressSubscriber<>(new SubscriberOnNextListener<ResultBean>() {
            @Override
            public void onNext(ResultBean data) {
                if (null != wareHoseView) {
                    wareHoseView.getStoresResult(data);
                }
            }

            @Override
            public void onError(int code, String msg) {
                GlobalUtils.shortToast(msg);
            }
        }, mContext, true));
    }

    @Override
    public void selectWarehouse(Map<String, Object> params) {
        // This sends the same manager request as selectDepartment; only the view callback that
        // receives the reply differs.
        manager.selectStalls(params, new ProgressSubscriber<>(new SubscriberOnNextListener<ResultBean>() {
            @Override
            public void onNext(ResultBean data) {
                if (null != wareHoseView) {
                    wareHoseView.selectWarehouseResult(data);
                }
            }

            @Override
            public void onError(int code, String msg) {
                // The error code is dropped; only the message reaches the user, and the view gets
                // no result callback.
                GlobalUtils.shortToast(msg);
            }
        }, mContext, true));
    }

    @Override
    public void selectDepartment(Map<String, Object> params) {
        manager.selectStalls(params, new ProgressSubscriber<>(new SubscriberOnNextListener<ResultBean>() {
            @Override
            public void onNext(ResultBean data) {
                if (null != wareHoseView) {
                    wareHoseView.selectDepartmentResult(data);
                }
            }

            @Override
            public void onError(int code, String msg) {
                GlobalUtils.shortToast(msg);
            }
        }, mContext, true));
    }

    @Override
    public void selectSupplier(Map<String, Object> params) {
        manager.doSelectSupplier(params, new ProgressSubscriber<>(new SubscriberOnNextListener<ResultBean>() {
            @Override
            public void onNext(ResultBean data) {
                if (null != wareHoseView) {
                    wareHoseView.onSelectSupplierResult(data);
                }
            }

            @Override
            public void onError(int code, String msg) {
                GlobalUtils.shortToast(msg);
            }
        }, mContext, true));
    }

    @Override
    public void submitWarehousingData(Map<String, Object> params) {
        manager.submitWarehousingData(params, new ProgressSubscriber<>(new SubscriberOnNextListener<ResultBean>() {
            @Override
            public void onNext(ResultBean data) {
                if (null != wareHoseView) {
                    wareHoseView.onSubmitWarehousingResult(data);
                }
            }

            @Override
            public void onError(int code, String msg) {
                GlobalUtils.shortToast(msg);
            }
        }, mContext, true));
    }
}
