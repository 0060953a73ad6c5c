package com.syrevel.dhbyd.activitis.stock.presenter;

import android.content.Context;

import com.syrevel.dhbyd.activitis.login.model.ResultBean;
import com.syrevel.dhbyd.activitis.stock.manager.StockManager;
import com.syrevel.dhbyd.activitis.stock.ui.IStockOrderListView;
import com.syrevel.dhbyd.base.network.ProgressSubscriber;
import com.syrevel.dhbyd.base.network.SubscriberOnNextListener;
import com.syrevel.dhbyd.utils.GlobalUtils;

import java.util.Map;

/**
 * Presenter for the stock order list screen. The list and the status data each have their own
 * request and view callback.
 */
public class StockOrderListPrecenter implements IStockOrderListPrecenter{

    private Context mContext;
    private IStockOrderListView stockOrderView;
    private StockManager stockManager;
    public StockOrderListPrecenter(IStockOrderListView stockOrderView) {
        this.stockOrderView = stockOrderView;
        // Reading the context here requires a non-null view. That context is shared by both loads'
        // progress subscribers.
        this.mContext = this.stockOrderView.getViewRealContext();
        initParams();
    }

    private void initParams() {
        stockManager = new StockManager();
    }


    @Override
    public void doLoadStockOrderListData(Map<String, Object> map) {
        SubscriberOnNextListener<ResultBean> listener = new SubscriberOnNextListener<ResultBean>() {
            @Override
            public void onNext(ResultBean resultBean) {
                if(stockOrderView != null){
                    stockOrderView.onLoadStockOrderListResult(resultBean);
                }
            }

            // On error only a short toast of the message appears. The view gets no failure
            // callback.
            @Override
            public void onError(int i, String msg) {
                GlobalUtils.shortToast(msg);
            }
        };
        ProgressSubscriber<ResultBean> subscriber = new ProgressSubscriber<>(listener, mContext, true);
        stockManager.loadStockListData(map, subscriber);
    }

    /**
     * The status load is independent of the list load. Its result goes to
     * onLoadStockOrderStatusResult, never to the list callback.
     */
    @Override
    public void doLoadStockOrderStatusData(Map<String, Object> map) {
        SubscriberOnNextListener<ResultBean> listener = new SubscriberOnNextListener<ResultBean>() {
            @Override
            public void onNext(ResultBean resultBean) {
                if(stockOrderView != null){
                    stockOrderView.onLoadStockOrderStatusResult(resultBean);
                }
            }

            @Override
            public void onError(int i, String msg) {
                GlobalUtils.shortToast(msg);
            }
        };
        ProgressSubscriber<ResultBean> subscriber = new ProgressSubscriber<>(listener, mContext, true);
        stockManager.loadStockStatusData(map, subscriber);
    }
}
