/*
 * Connects a warehousing screen to OperateWareHouseManager for remove, cancel and apply actions on
 * a record. Each wareHouse method calls the manager's warehousing counterpart with the caller's
 * map and a ProgressSubscriber built from the screen's context. On success the ResultBean goes to
 * the matching view callback; on error the message is passed to GlobalUtils.shortToast. The view
 * and context are fixed at construction, and one manager is shared by every request.
 */
package com.syrevel.dhbyd.activitis.inventory.precenter;

import android.content.Context;

import com.syrevel.dhbyd.activitis.inventory.manager.OperateWareHouseManager;
import com.syrevel.dhbyd.activitis.inventory.ui.IOperateWareHouseView;
import com.syrevel.dhbyd.activitis.login.model.ResultBean;
import com.syrevel.dhbyd.base.network.ProgressSubscriber;
import com.syrevel.dhbyd.base.network.SubscriberOnNextListener;
import com.syrevel.dhbyd.utils.GlobalUtils;

import java.util.Map;

public class OperateWareHousePrecenter implements IOperateWareHousePrecenter{
    private IOperateWareHouseView operateWareHouseView;
    private OperateWareHouseManager manager;
    /**
     * Taken once from the view at construction and reused by all three requests.
     */
    private Context mContext;


    /**
     * The view is dereferenced here, so it must be non-null even though the callbacks check for
     * null later.
     */
    public OperateWareHousePrecenter(IOperateWareHouseView operateWareHouseView) {
        this.operateWareHouseView = operateWareHouseView;
        this.mContext = operateWareHouseView.getViewRealContext();
        initParams();
    }

    private void initParams() {
        manager = new OperateWareHouseManager();
    }

    @Override
    public void wareHouseRemoveData(Map<String, Object> map) {
        manager.warehousingRemoveData(map, new ProgressSubscriber<>(new SubscriberOnNextListener<ResultBean>() {
            @Override
            public void onNext(ResultBean resultBean) {
                if (operateWareHouseView != null) {
                    operateWareHouseView.wareHouseRemoveResult(resultBean);
                }
            }

            @Override
            public void onError(int statusCode, String strMsg) {
                // On failure wareHouseRemoveResult is not called; the only feedback is this
                // message.
                GlobalUtils.shortToast(strMsg);
            }
        }, mContext, true));
    }

    @Override
    public void wareHouseCancelData(Map<String, Object> map) {
        manager.warehousingCancelData(map, new ProgressSubscriber<>(new SubscriberOnNextListener<ResultBean>() {
            @Override
            public void onNext(ResultBean resultBean) {
                if (operateWareHouseView != null) {
                    operateWareHouseView.wareHouseCancelResult(resultBean);
                }
            }

            @Override
            public void onError(int statusCode, String strMsg) {
                GlobalUtils.shortToast(strMsg);
            }
        }, mContext, true));
    }

    @Override
    public void wareHouseApplyData(Map<String, Object> map) {
        manager.warehousingApplyData(map, new ProgressSubscriber<>(new SubscriberOnNextListener<ResultBean>() {
            @Override
            public void onNext(ResultBean resultBean) {
                if (operateWareHouseView != null) {
                    operateWareHouseView.wareHouseApplyResult(resultBean);
                }
            }

            @Override
            public void onError(int statusCode, String strMsg) {
                GlobalUtils.shortToast(strMsg);
            }
        }, mContext, true));
    }
}
