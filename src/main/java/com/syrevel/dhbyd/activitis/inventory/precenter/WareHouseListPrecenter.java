/*
 * Loads the stock-in list and its status data through a WareHouseListManager, each request in its
 * own ProgressSubscriber tied to the view's context. Replies go to the matching IWareHouseListView
 * callback as raw ResultBeans, and errors only show a short toast of the message. The two loads
 * are independent and share nothing beyond the manager and view, so the presenter allows them in
 * any order.
 */
package com.syrevel.dhbyd.activitis.inventory.precenter;

import android.content.Context;

import com.syrevel.dhbyd.activitis.inventory.manager.WareHouseListManager;
import com.syrevel.dhbyd.activitis.inventory.ui.IWareHouseListView;
import com.syrevel.dhbyd.activitis.login.model.ResultBean;
import com.syrevel.dhbyd.base.network.ProgressSubscriber;
import com.syrevel.dhbyd.base.network.SubscriberOnNextListener;
import com.syrevel.dhbyd.utils.GlobalUtils;

import java.util.Map;

public class WareHouseListPrecenter implements IWareHouseListPrecenter {
    private WareHouseListManager manager;
    private IWareHouseListView wareHouseListView;
    private Context mContext;

    public WareHouseListPrecenter(IWareHouseListView wareHouseListView) {
        this.wareHouseListView = wareHouseListView;
        // The context comes from the view at construction, so the view must be non-null and able
        // to supply it at that point.
        this.mContext = this.wareHouseListView.getViewRealContext();
        initParams();
    }

    private void initParams() {
        this.manager = new WareHouseListManager();
    }

    @Override
    public void doLoadWareHouseListData(Map<String, Object> params) {
        manager.doLoadWareHouseListData(params, new ProgressSubscriber<>(new SubscriberOnNextListener<ResultBean>() {
            @Override
            public void onNext(ResultBean data) {
                if (null != wareHouseListView) {
                    wareHouseListView.onLoadWareHouseListResult(data);
                }
            }

            @Override
            public void onError(int code, String msg) {
                GlobalUtils.shortToast(msg);
            }
        }, mContext, true));
    }

    @Override
    public void doLoadWareHouseStatusData(Map<String, Object> params) {
        // This load is separate from the list load; its reply goes only to
        // onLoadWareHouseStatusResult, never to the list callback.
        manager.doLoadWareHouseStatusData(params, new ProgressSubscriber<>(new SubscriberOnNextListener<ResultBean>() {
            @Override
            public void onNext(ResultBean data) {
                if (null != wareHouseListView) {
                    wareHouseListView.onLoadWareHouseStatusResult(data);
                }
            }

            @Override
            public void onError(int code, String msg) {
                GlobalUtils.shortToast(msg);
            }
        }, mContext, true));
    }
}
