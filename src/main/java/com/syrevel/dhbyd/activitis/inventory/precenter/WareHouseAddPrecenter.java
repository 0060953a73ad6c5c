/*
 * Fetches material lists for the stock-in add screen through a WareHouseAddManager and passes each
 * ResultBean to the IWareHouseAddView that built the presenter. Both public methods send the same
 * manager request, so the params map alone shapes the query. The reply goes to a different view
 * callback depending on which method was called. Failures show a short toast of the message and
 * never reach the view.
 */
package com.syrevel.dhbyd.activitis.inventory.precenter;

import android.content.Context;

import com.syrevel.dhbyd.activitis.inventory.manager.WareHouseAddManager;
import com.syrevel.dhbyd.activitis.inventory.ui.IWareHouseAddView;
import com.syrevel.dhbyd.activitis.login.model.ResultBean;
import com.syrevel.dhbyd.base.network.ProgressSubscriber;
import com.syrevel.dhbyd.base.network.SubscriberOnNextListener;
import com.syrevel.dhbyd.utils.GlobalUtils;

import java.util.Map;

public class WareHouseAddPrecenter implements IWareHouseAddPrecenter {
    private WareHouseAddManager manager;
    private final IWareHouseAddView wareHouseAddView;
    private final Context mContext;

    public WareHouseAddPrecenter(IWareHouseAddView wareHouseAddView) {
        this.wareHouseAddView = wareHouseAddView;
        // The view's context is read once here; a null view fails at this point, before any
        // request can be made.
        this.mContext = this.wareHouseAddView.getViewRealContext();
        initParams();
    }

    private void initParams() {
        this.manager = new WareHouseAddManager();
    }

    @Override
    public void selectMaterials(Map<String, Object> params) {
        manager.selectMaterials(params, new ProgressSubscriber<>(new SubscriberOnNextListener<ResultBean>() {
            @Override
            public void onNext(ResultBean data) {
                if (null != wareHouseAddView) {
                    wareHouseAddView.selectMaterialsResult(data);
                }
            }

            @Override
            public void onError(int code, String msg) {
                GlobalUtils.shortToast(msg);
            }
        }, mContext, true));
    }

    @Override
    public void searchMaterials(Map<String, Object> params) {
        // This is the same request as selectMaterials, but the result is delivered to
        // searchMaterialsResult instead.
        manager.selectMaterials(params, new ProgressSubscriber<>(new SubscriberOnNextListener<ResultBean>() {
            @Override
            public void onNext(ResultBean data) {
                if (null != wareHouseAddView) {
                    wareHouseAddView.searchMaterialsResult(data);
                }
            }

            @Override
            public void onError(int code, String msg) {
                GlobalUtils.shortToast(msg);
            }
        }, mContext, true));
    }
}
