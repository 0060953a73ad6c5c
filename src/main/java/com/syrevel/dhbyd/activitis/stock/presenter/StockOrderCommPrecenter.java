package com.syrevel.dhbyd.activitis.stock.presenter;

import android.content.Context;

import com.syrevel.dhbyd.activitis.login.model.ResultBean;
import com.syrevel.dhbyd.activitis.stock.manager.StockManager;
import com.syrevel.dhbyd.activitis.stock.ui.IStockOrderCommView;
import com.syrevel.dhbyd.base.network.ProgressSubscriber;
import com.syrevel.dhbyd.base.network.SubscriberOnNextListener;
import com.syrevel.dhbyd.utils.GlobalUtils;

import java.util.Map;

/**
 * Presenter for actions on an existing stock order. Remove, cancel and apply each run a separate
 * StockManager call but report through the same view callback.
 */
public class StockOrderCommPrecenter implements IStockOrderCommPrecenter{
    private Context mContext;
    private IStockOrderCommView orderCommView;
    private StockManager stockManager;

    public StockOrderCommPrecenter(IStockOrderCommView orderCancelView) {
        this.orderCommView = orderCancelView;
        // The view is required at construction, because its context is read immediately and kept
        // for every request.
        this.mContext = this.orderCommView.getViewRealContext();
        initParams();
    }

    private void initParams() {
        this.stockManager = new StockManager();
    }

    /**
     * Removal goes through deleteOrder. Like cancel and apply, it hands its result to
     * onCancelOrderResult.
     */
    @Override
    public void doRemoveOrder(Map<String, Object> map) {
        SubscriberOnNextListener<ResultBean> listener = new SubscriberOnNextListener<ResultBean>() {
            @Override
            public void onNext(ResultBean resultBean) {
                if(orderCommView != null){
                    orderCommView.onRemoveOrderResult(resultBean);
                }
            }

            // Errors only raise a short toast with the message. The view is not told the action
            // failed.
            @Override
            public void onError(int i, String msg) {
                GlobalUtils.shortToast(msg);
            }
        };
        ProgressSubscriber<ResultBean> subscriber = new ProgressSubscriber<>(listener, mContext, true);
        stockManager.deleteOrder(map, subscriber);
    }

    @Override
    public void doCancelOrder(Map<String, Object> map) {
        SubscriberOnNextListener<ResultBean> listener = new SubscriberOnNextListener<ResultBean>() {
            @Override
            public void onNext(ResultBean resultBean) {
                if(orderCommView != null){
                    orderCommView.onCancelOrderResult(resultBean);
                }
            }

            @Override
            public void onError(int i, String msg) {
                GlobalUtils.shortToast(msg);
            }
        };
        ProgressSubscriber<ResultBean> subscriber = new ProgressSubscriber<>(listener, mContext, true);
        stockManager.cancelOrder(map, subscriber);
    }

    /**
     * Uses the same applyStockOrder manager call as StockOrderApplyPrecenter. The result still
     * arrives via onCancelOrderResult, so the callback alone cannot show which action finished.
     */
    @Override
    public void doApplyOrder(Map<String, Object> map) {
        SubscriberOnNextListener<ResultBean> listener = new SubscriberOnNextListener<ResultBean>() {
            @Override
            public void onNext(ResultBean resultBean) {
                if(orderCommView != null){
                    orderCommView.onCancelOrderResult(resultBean);
                }
            }

            @Override
            public void onError(int i, String msg) {
                GlobalUtils.shortToast(msg);
            }
        };
        ProgressSubscriber<ResultBean> subscriber = new ProgressSubscriber<>(listener, mContext, true);
        stockManager.applyStockOrder(map, subscriber);
    }
}
