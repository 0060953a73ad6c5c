/*
 * Loads one warehousing record's details for an IWareHouseDetailView by passing the caller's map
 * to WareHouseDetailManager.doLoadWarehousingDetailData, wrapped in a ProgressSubscriber built
 * from the view's context. A successful ResultBean goes to onLoadWareHouseDetailResult; on failure
 * only the message reaches GlobalUtils.shortToast. The manager and context are created once at
 * construction.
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

public class WareHoseDetailPrecenter implements IWareHoseDetailPrecenter {
    private IWareHouseDetailView wareHouseDetailView;
    private WareHouseDetailManager manager;
    private Context mContext;


    /**
     * The view's context is read immediately, so the view must be non-null.
     */
    public WareHoseDetailPrecenter(IWareHouseDetailView wareHouseDetailView) {
        this.wareHouseDetailView = wareHouseDetailView;
        this.mContext = wareHouseDetailView.getViewRealContext();
        initParams();
    }

    private void initParams() {
        manager = new WareHouseDetailManager();
    }

    @Override
    public void doLoadWareHoseDetailData(Map<String, Object> maps) {
        manager.doLoadWarehousingDetailData(maps, new ProgressSubscriber<>(new SubscriberOnNextListener<ResultBean>() {
            @Override
            public void onNext(ResultBean resultBean) {
                if (wareHouseDetailView != null) {
                    wareHouseDetailView.onLoadWareHouseDetailResult(resultBean);
                }
            }

            @Override
            public void onError(int statusCode, String strMsg) {
                // onLoadWareHouseDetailResult is not called on error, so the view keeps its
                // previous state.
                GlobalUtils.shortToast(strMsg);
            }
        }, mContext, true));
    }
}
