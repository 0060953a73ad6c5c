/*
 * Bridges a receive-check list screen to CheckManager. Each of the five methods passes the
 * caller's map unchanged to one manager request and wraps the reply in a ProgressSubscriber built
 * from the screen's context. A successful ResultBean goes to the matching callback on the view,
 * while a failure only shows its message as a short toast and never reaches the view. Requests are
 * independent: nothing here orders them or cancels one when another starts.
 */
package com.syrevel.dhbyd.activitis.sortgoods.precenter;

import android.content.Context;

import com.syrevel.dhbyd.activitis.login.model.ResultBean;
import com.syrevel.dhbyd.activitis.sortgoods.manager.CheckManager;
import com.syrevel.dhbyd.activitis.sortgoods.ui.ICheckListView;
import com.syrevel.dhbyd.base.network.ProgressSubscriber;
import com.syrevel.dhbyd.base.network.SubscriberOnNextListener;
import com.syrevel.dhbyd.utils.GlobalUtils;

import java.util.Map;

public class CheckListPrecenter implements ICheckListPrecenter {
    private Context mContext;
    private ICheckListView checkListView;
    private CheckManager checkManager;

    /**
     * The view must be non-null, because its context is read at once. That context is reused for
     * every later subscriber, and the manager exists before any request can run.
     */
    public CheckListPrecenter(ICheckListView checkListView) {
        this.checkListView = checkListView;
        this.mContext = checkListView.getViewRealContext();
        initParams();
    }

    private void initParams() {
        checkManager = new CheckManager();
    }

    @Override
    public void doLoadCheckListData(Map<String, Object> map) {
        // The map is handed over as is, so the request parameters are entirely the caller's choice
        // and no defaults are added.
        checkManager.doGetReceiveList(map, new ProgressSubscriber<>(new SubscriberOnNextListener<ResultBean>() {
            @Override
            public void onNext(ResultBean bean) {
                // The bean is forwarded without inspecting its content, so the view decides how to
                // treat any status carried inside the ResultBean.
                if (checkListView != null) {
                    checkListView.onLoadCheckListResult(bean);
                }
            }

            @Override
            public void onError(int id, String message) {
                // The error id is dropped and the view gets no callback, so any loading or busy
                // state the view keeps cannot be reset from an error reply.
                GlobalUtils.shortToast(message);
            }
        }, mContext, true));
    }

    @Override
    public void doLoadConfirm(Map<String, Object> map) {
        checkManager.doReceiveConfirm(map, new ProgressSubscriber<>(new SubscriberOnNextListener<ResultBean>() {
            @Override
            public void onNext(ResultBean bean) {
                if (checkListView != null) {
                    checkListView.onLoadConfirmResult(bean);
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
        checkManager.doReceiveTypes(map, new ProgressSubscriber<>(new SubscriberOnNextListener<ResultBean>() {
            @Override
            public void onNext(ResultBean bean) {
                if (checkListView != null) {
                    checkListView.onLoadStatusTypes(bean);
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
        checkManager.doReceiveSave(map, new ProgressSubscriber<>(new SubscriberOnNextListener<ResultBean>() {
            @Override
            public void onNext(ResultBean bean) {
                if (checkListView != null) {
                    checkListView.onLoadSaveResult(bean);
                }
            }

            @Override
            public void onError(int id, String message) {
                GlobalUtils.shortToast(message);
            }
        }, mContext, true));
    }

    @Override
    public void doLoadBatchSave(Map<String, Object> map) {
        // The batch save reply is delivered to onLoadbatchConfirmResult rather than to the
        // single-save callback onLoadSaveResult, so the two saves report to different view
        // methods.
        checkManager.doBatchSave(map, new ProgressSubscriber<>(new SubscriberOnNextListener<ResultBean>() {
            @Override
            public void onNext(ResultBean bean) {
                if (checkListView != null) {
                    checkListView.onLoadbatchConfirmResult(bean);
                }
            }

            @Override
            public void onError(int id, String message) {
                GlobalUtils.shortToast(message);
            }
        }, mContext, true));
    }


}
