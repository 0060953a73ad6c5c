package com.syrevel.dhbyd.activitis.stock.presenter;

import android.content.Context;

import com.syrevel.dhbyd.activitis.login.model.ResultBean;
import com.syrevel.dhbyd.activitis.stock.manager.StockManager;
import com.syrevel.dhbyd.activitis.stock.ui.IStockPlanView;
import com.syrevel.dhbyd.base.network.ProgressSubscriber;
import com.syrevel.dhbyd.base.network.SubscriberOnNextListener;
import com.syrevel.dhbyd.utils.GlobalUtils;

import java.util.Map;

/**
 * Presenter for the stock plan screen. It runs four independent loads, each with its own
 * StockManager call and matching view callback.
 */
public class StockPlanPrecenter implements IStockPlanPrecenter {
    private Context mContext;
    private IStockPlanView stockPlanView;
    private StockManager stockManager;

    public StockPlanPrecenter(IStockPlanView stockPlanView) {
        this.stockPlanView = stockPlanView;
        // The view must be non-null, since its context is read at construction. Every load's
        // progress subscriber reuses that context.
        this.mContext = this.stockPlanView.getViewRealContext();
        initParams();
    }

    private void initParams() {
        stockManager = new StockManager();
    }

    @Override
    public void doLoadStockPlanData(Map<String, Object> map) {
        SubscriberOnNextListener<ResultBean> listener = new SubscriberOnNextListener<ResultBean>() {
            @Override
            public void onNext(ResultBean resultBean) {
                if(stockPlanView != null){
                    stockPlanView.onLoadStockPlanResult(resultBean);
                }
            }

            // Failures only toast the message. The view is not called back and the error code is
            // ignored.
            @Override
            public void onError(int i, String msg) {
                GlobalUtils.shortToast(msg);
            }
        };
        ProgressSubscriber<ResultBean> subscriber = new ProgressSubscriber<>(listener, mContext, true);
        stockManager.doLoadStockPlanData(map, subscriber);
    }

    /**
     * The house load reports to onLoadStockHouseResult. Its results are kept apart from the newer
     * house load below.
     */
    @Override
    public void doLoadStockHouseData(Map<String, Object> map) {
        SubscriberOnNextListener<ResultBean> listener = new SubscriberOnNextListener<ResultBean>() {
            @Override
            public void onNext(ResultBean resultBean) {
                if(stockPlanView != null){
                    stockPlanView.onLoadStockHouseResult(resultBean);
                }
            }

            @Override
            public void onError(int i, String msg) {
                GlobalUtils.shortToast(msg);
            }
        };
        ProgressSubscriber<ResultBean> subscriber = new ProgressSubscriber<>(listener, mContext, true);
        stockManager.doLoadStockHouseData(map, subscriber);
    }

    /**
     * The newer house load uses its own manager call, doLoadStockHouseDataNew, and its own
     * callback, onLoadStockHouseResultNew. Results from the two house loads never cross.
     */
    @Override
    public void doLoadStockHouseDataNew(Map<String, Object> map) {
        SubscriberOnNextListener<ResultBean> listener = new SubscriberOnNextListener<ResultBean>() {
            @Override
            public void onNext(ResultBean resultBean) {
                if (stockPlanView != null) {
                    stockPlanView.onLoadStockHouseResultNew(resultBean);
                }
            }

            @Override
            public void onError(int i, String msg) {
                GlobalUtils.shortToast(msg);
            }
        };
        ProgressSubscriber<ResultBean> subscriber = new ProgressSubscriber<>(listener, mContext, true);
        stockManager.doLoadStockHouseDataNew(map, subscriber);
    }


    /**
     * Store data is fetched through StockManager.getStores and delivered to
     * onLoadStockStoreResult.
     */
    @Override
    public void doLoadStockStoreData(Map<String, Object> map) {
        SubscriberOnNextListener<ResultBean> listener = new SubscriberOnNextListener<ResultBean>() {
            @Override
            public void onNext(ResultBean resultBean) {
                if(stockPlanView != null){
                    stockPlanView.onLoadStockStoreResult(resultBean);
                }
            }

            @Override
            public void onError(int i, String msg) {
                GlobalUtils.shortToast(msg);
            }
        };
        ProgressSubscriber<ResultBean> subscriber = new ProgressSubscriber<>(listener, mContext, true);
        stockManager.getStores(map, subscriber);
    }
}
