/*
 * Loads one stock-in record's detail through a WareHouseDetailManager and hands the ResultBean to
 * the IWareHouseDetailView it was built with. The request runs under a ProgressSubscriber given
 * the view's context. On failure, only a short toast of the message is shown.
 */
package com.syrevel.dhbyd.activitis.inventory.precenter;

import android.content.Context;

import com.syrevel.dhbyd.activitis.inventory.manager.WareHouseDetailManager;
import com.syrevel.dhbyd.activitis.inventory.ui.IWareHouseDetailView;
import com.syrevel.dhbyd.activitis.login.model.ResultBean;
import com.syrevel.dhbyd.base.network.ProgressSubscriber;
import com.syrevel.dhbyd.base.network.SubscriberOnNextListener;
import com.syrevel.dhbyd.utils.GlobalUtils;

import java.util.Map;

public class WareHouseDetailPrecenter implements IWareHouseDetailPrecenter {
    private WareHouseDetailManager manager;
    private IWareHouseDetailView wareHouseDetailView;
    private Context mContext;

    public WareHouseDetailPrecenter(IWareHouseDetailView wareHouseDetailView) {
        this.wareHouseDetailView = wareHouseDetailView;
        this.mContext = this.wareHouseDetailView.getViewRealContext();
        initParams();
    }

    private void initParams() {
        this.manager = new WareHouseDetailManager();
    }

    @Override
    public void doLoadWarehouseDetailData(Map<String, Object> params) {
        // The params map goes to the manager unchanged; the presenter adds no keys and checks
        // none.
        manager.doLoadWarehousingDetailData(params, new ProgressSubscriber<>(new SubscriberOnNextListener<ResultBean>() {
            @Override
            public void onNext(ResultBean data) {
                if (null != wareHouseDetailView) {
                    wareHouseDetailView.onLoadWareHouseDetailResult(data);
                }
            }

            @Override
            public void onError(int code, String msg) {
                // The code is ignored, and on failure the view gets no result call.
                GlobalUtils.shortToast(msg);
            }
        }, mContext, true));
    }
}
