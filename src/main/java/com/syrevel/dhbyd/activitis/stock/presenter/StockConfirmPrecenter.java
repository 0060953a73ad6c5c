package com.syrevel.dhbyd.activitis.stock.presenter;

import android.content.Context;

import com.syrevel.dhbyd.activitis.login.model.ResultBean;
import com.syrevel.dhbyd.activitis.stock.manager.StockManager;
import com.syrevel.dhbyd.activitis.stock.ui.IStockConfirmView;
import com.syrevel.dhbyd.base.network.ProgressSubscriber;
import com.syrevel.dhbyd.base.network.SubscriberOnNextListener;
import com.syrevel.dhbyd.utils.GlobalUtils;

import java.util.Map;

/**
 * Presenter that submits a confirmed stock order and passes the server result back to the view.
 */
public class StockConfirmPrecenter implements IStockConfirmPrecenter {

    private Context mContext;
    private IStockConfirmView stockConfirmView;
    private StockManager stockManager;

    public StockConfirmPrecenter(IStockConfirmView stockConfirmView) {
        this.stockConfirmView = stockConfirmView;
        // The view must be non-null, since its context is read once here. Every progress
        // subscriber reuses that context.
        this.mContext = this.stockConfirmView.getViewRealContext();
        initParams();
    }

    private void initParams() {
        stockManager = new StockManager();
    }

    @Override
    public void doSubmitStockOrderData(Map<String, Object> map) {
        SubscriberOnNextListener<ResultBean> listener = new SubscriberOnNextListener<ResultBean>() {
            @Override
            public void onNext(ResultBean resultBean) {
                if(stockConfirmView != null){
                    stockConfirmView.onSubmitStockOrderResult(resultBean);
                }
            }

            // Failures do not reach the view. Only the message is toasted, and the error code is
            // dropped.
            @Override
            public void onError(int i, String msg) {
                GlobalUtils.shortToast(msg);
            }
        };
        ProgressSubscriber<ResultBean> subscriber = new ProgressSubscriber<>(listener, mContext, true);
        stockManager.doSubmitStockOrder(map, subscriber);
    }

}
