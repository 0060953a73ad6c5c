package com.syrevel.dhbyd.activitis.stock.presenter;

import android.content.Context;

import com.syrevel.dhbyd.activitis.login.model.ResultBean;
import com.syrevel.dhbyd.activitis.stock.manager.StockManager;
import com.syrevel.dhbyd.activitis.stock.ui.IStockOrderDetailView;
import com.syrevel.dhbyd.base.network.ProgressSubscriber;
import com.syrevel.dhbyd.base.network.SubscriberOnNextListener;
import com.syrevel.dhbyd.utils.GlobalUtils;

import java.util.Map;

/**
 * Presenter that loads the detail of one stock order and hands the ResultBean to the view.
 */
public class StockOrderDetailPrecenter implements IStockOrderDetailPrecenter {
    private Context mContext;
    private IStockOrderDetailView orderDetailView;
    private StockManager stockManager;

    public StockOrderDetailPrecenter(IStockOrderDetailView orderDetailView) {
        this.orderDetailView = orderDetailView;
        // The view must be non-null, since its context is read here. That context is reused for
        // the progress subscriber of each load.
        this.mContext = this.orderDetailView.getViewRealContext();
        initParams();
    }

    private void initParams() {
        this.stockManager = new StockManager();
    }

    @Override
    public void doLoadStockOrderDetailData(Map<String, Object> map) {
        SubscriberOnNextListener<ResultBean> listener = new SubscriberOnNextListener<ResultBean>() {
            @Override
            public void onNext(ResultBean resultBean) {
                if(orderDetailView != null){
                    orderDetailView.onLoadStockOrderDetailResult(resultBean);
                }
            }

            // A failed load gives the view no callback. Only the message is toasted, and the code
            // is not used.
            @Override
            public void onError(int i, String msg) {
                GlobalUtils.shortToast(msg);
            }
        };
        ProgressSubscriber<ResultBean> subscriber = new ProgressSubscriber<>(listener, mContext, true);
        stockManager.loadStockOrderDetailData(map, subscriber);
    }
}
