/*
 * Connects a picking screen to OperatePickingManager for three record actions: remove, cancel and
 * apply. Each method passes the caller's map to the matching manager method, wrapped in a
 * ProgressSubscriber built from the screen's context. On success the ResultBean goes to the
 * matching view callback; on error only the message is passed to GlobalUtils.shortToast. The view
 * and context are fixed at construction, and one manager instance serves every request.
 */
package com.syrevel.dhbyd.activitis.inventory.precenter;

import android.content.Context;

import com.syrevel.dhbyd.activitis.inventory.manager.OperatePickingManager;
import com.syrevel.dhbyd.activitis.inventory.ui.IOperatePickingView;
import com.syrevel.dhbyd.activitis.login.model.ResultBean;
import com.syrevel.dhbyd.base.network.ProgressSubscriber;
import com.syrevel.dhbyd.base.network.SubscriberOnNextListener;
import com.syrevel.dhbyd.utils.GlobalUtils;

import java.util.Map;

public class OperatePickingPrecenter implements IOperatePickingPrecenter{
    private IOperatePickingView operatePickingView;
    private OperatePickingManager manager;
    /**
     * Read once from the view in the constructor and reused for every subscriber, so a different
     * context needs a new presenter.
     */
    private Context mContext;


    /**
     * getViewRealContext is called directly on the argument, so the view passed in must not be
     * null.
     */
    public OperatePickingPrecenter(IOperatePickingView operatePickingView) {
        this.operatePickingView = operatePickingView;
        this.mContext = operatePickingView.getViewRealContext();
        initParams();
    }

    private void initParams() {
        manager = new OperatePickingManager();
    }

    @Override
    public void pickingRemoveData(Map<String, Object> map) {
        manager.pickingRemoveData(map, new ProgressSubscriber<>(new SubscriberOnNextListener<ResultBean>() {
            @Override
            public void onNext(ResultBean resultBean) {
                if (operatePickingView != null) {
                    operatePickingView.pickingRemoveResult(resultBean);
                }
            }

            @Override
            public void onError(int statusCode, String strMsg) {
                // A failure reaches the user only as this message; pickingRemoveResult is not
                // called, so the view gets no result for a failed removal.
                GlobalUtils.shortToast(strMsg);
            }
        }, mContext, true));
    }

    @Override
    public void pickingCancelData(Map<String, Object> map) {
        manager.pickingCancelData(map, new ProgressSubscriber<>(new SubscriberOnNextListener<ResultBean>() {
            @Override
            public void onNext(ResultBean resultBean) {
                if (operatePickingView != null) {
                    operatePickingView.pickingCancelResult(resultBean);
                }
            }

            @Override
            public void onError(int statusCode, String strMsg) {
                GlobalUtils.shortToast(strMsg);
            }
        }, mContext, true));
    }

    @Override
    public void pickingApplyData(Map<String, Object> map) {
        manager.pickingApplyData(map, new ProgressSubscriber<>(new SubscriberOnNextListener<ResultBean>() {
            @Override
            public void onNext(ResultBean resultBean) {
                if (operatePickingView != null) {
                    operatePickingView.pickingApplyResult(resultBean);
                }
            }

            @Override
            public void onError(int statusCode, String strMsg) {
                GlobalUtils.shortToast(strMsg);
            }
        }, mContext, true));
    }
}
