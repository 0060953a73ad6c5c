package com.syrevel.dhbyd.activitis.stock.presenter;

import android.content.Context;

import com.syrevel.dhbyd.activitis.login.model.ResultBean;
import com.syrevel.dhbyd.activitis.stock.manager.StockManager;
import com.syrevel.dhbyd.activitis.stock.ui.IAddStockView;
import com.syrevel.dhbyd.base.network.ProgressSubscriber;
import com.syrevel.dhbyd.base.network.SubscriberOnNextListener;
import com.syrevel.dhbyd.utils.GlobalUtils;

import java.util.Map;

/**
 * Presenter for the add-stock screen. It sends each request through its own StockManager and hands
 * the ResultBean to the view.
 */
public class AddStockPrecenter implements IAddStockPrecenter {
    private Context mContext;
    private IAddStockView addStockView;
    private StockManager stockManager;

    public AddStockPrecenter(IAddStockView addStockView) {
        this.addStockView = addStockView;
        // The view must be non-null because its context is read here. That one context is reused
        // for every progress subscriber this presenter creates.
        this.mContext = this.addStockView.getViewRealContext();
        initParams();
    }

    private void initParams() {
        this.stockManager = new StockManager();
    }

    @Override
    public void doLoadStockMaterialsData(Map<String, Object> map) {
        SubscriberOnNextListener<ResultBean> listener = new SubscriberOnNextListener<ResultBean>() {
            @Override
            public void onNext(ResultBean resultBean) {
                if(addStockView != null){
                    addStockView.onLoadStockMaterialsResult(resultBean);
                }
            }

            // On failure the view gets no callback. Only the message is shown as a short toast,
            // and the error code is ignored.
            @Override
            public void onError(int i, String msg) {
                GlobalUtils.shortToast(msg);
            }
        };
        ProgressSubscriber<ResultBean> subscriber = new ProgressSubscriber<>(listener, mContext, true);
        stockManager.doLoadStockMaterialsData(map, subscriber);
    }

    @Override
    public void doSearchStockMaterialsData(Map<String, Object> map) {
        SubscriberOnNextListener<ResultBean> listener = new SubscriberOnNextListener<ResultBean>() {
            @Override
            public void onNext(ResultBean resultBean) {
                if(addStockView != null){
                    addStockView.onSearchStockMaterialsResult(resultBean);
                }
            }

            @Override
            public void onError(int i, String msg) {
                GlobalUtils.shortToast(msg);
            }
        };
        // Unlike the load above, the search builds its subscriber with false as the last argument.
        ProgressSubscriber<ResultBean> subscriber = new ProgressSubscriber<>(listener, mContext, false);
        stockManager.doSearchStockMaterialsData(map, subscriber);
    }


}
