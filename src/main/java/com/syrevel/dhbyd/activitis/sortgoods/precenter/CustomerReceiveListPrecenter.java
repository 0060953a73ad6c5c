/*
 * Connects the customer receive list screen to CustomerReceiveManager. Each of the five methods
 * forwards the caller's map unchanged to one manager call, with a ProgressSubscriber built from
 * the view's context and the flag true. A successful ResultBean is handed to the matching view
 * callback when the view field is non-null. On failure only a short toast with the message appears
 * and the view is not told, so success callbacks are the only signals it receives.
 */
package com.syrevel.dhbyd.activitis.sortgoods.precenter;

import android.content.Context;

import com.syrevel.dhbyd.activitis.login.model.ResultBean;
import com.syrevel.dhbyd.activitis.sortgoods.manager.CustomerReceiveManager;
import com.syrevel.dhbyd.activitis.sortgoods.ui.ICustomerListView;
import com.syrevel.dhbyd.base.network.ProgressSubscriber;
import com.syrevel.dhbyd.base.network.SubscriberOnNextListener;
import com.syrevel.dhbyd.utils.GlobalUtils;

import java.util.Map;

public class CustomerReceiveListPrecenter implements ICustomerReceiverListPrecenter {
    private Context mContext;
    private ICustomerListView listView;
    private CustomerReceiveManager manager;

    /**
     * Reads the context from the view immediately, so a null view fails here; the context captured
     * now serves every request made later.
     */
    public CustomerReceiveListPrecenter(ICustomerListView listView) {
        this.listView = listView;
        this.mContext = listView.getViewRealContext();
        initParams();
    }

    private void initParams() {
        manager = new CustomerReceiveManager();
    }

    @Override
    public void doLoadListData(Map<String, Object> map) {
        // The list request passes the map through untouched, so paging or filter keys, if any,
        // come from the caller.
        manager.doCustomerReceiveList(map, new ProgressSubscriber<>(new SubscriberOnNextListener<ResultBean>() {
            @Override
            public void onNext(ResultBean bean) {
                // The bean goes to the view unchanged; any success flag or payload inside it is
                // read by the view, not here.
                if (listView != null) {
                    listView.onLoadListResult(bean);
                }
            }

            @Override
            public void onError(int id, String message) {
                // The numeric error id is discarded; only the message text reaches the user.
                GlobalUtils.shortToast(message);
            }
        }, mContext, true));
    }

    @Override
    public void doLoadConfirm(Map<String, Object> map) {
        // The confirm action goes through doReceiveCustomerConfirm, which is a different manager
        // call from the single save and the batch save below.
        manager.doReceiveCustomerConfirm(map, new ProgressSubscriber<>(new SubscriberOnNextListener<ResultBean>() {
            @Override
            public void onNext(ResultBean bean) {
                if (listView != null) {
                    listView.onLoadConfirmResult(bean);
                }
            }

            @Override
            public void onError(int id, String message) {
                GlobalUtils.shortToast(message);
            }
        }, mContext, true));
    }

    @Override
    public void doLoadStatusTypes(Map<String, Object> map) {
        manager.doCustomerReceiveTypes(map, new ProgressSubscriber<>(new SubscriberOnNextListener<ResultBean>() {
            @Override
            public void onNext(ResultBean bean) {
                if (listView != null) {
                    listView.onLoadStatusTypes(bean);
                }
            }

            @Override
            public void onError(int id, String message) {
                GlobalUtils.shortToast(message);
            }
        }, mContext, true));
    }

    @Override
    public void doLoadReceiveSave(Map<String, Object> map) {
        // The single save reports to onLoadSaveResult, while the batch save below reports to
        // onLoadBatchSaveResult, so the view can tell the two apart.
        manager.doReceiveCustomerSave(map, new ProgressSubscriber<>(new SubscriberOnNextListener<ResultBean>() {
            @Override
            public void onNext(ResultBean bean) {
                if (listView != null) {
                    listView.onLoadSaveResult(bean);
                }
            }

            @Override
            public void onError(int id, String message) {
                GlobalUtils.shortToast(message);
            }
        }, mContext, true));
    }

    @Override
    public void doLoadReceiveBatchSave(Map<String, Object> map) {
        // The batch save sends whatever map the caller built; this class neither splits nor merges
        // entries.
        manager.doReceiveBatchSave(map, new ProgressSubscriber<>(new SubscriberOnNextListener<ResultBean>() {
            @Override
            public void onNext(ResultBean bean) {
                if (listView != null) {
                    listView.onLoadBatchSaveResult(bean);
                }
            }

            @Override
            public void onError(int id, String message) {
                GlobalUtils.shortToast(message);
            }
        }, mContext, true));
    }
}
