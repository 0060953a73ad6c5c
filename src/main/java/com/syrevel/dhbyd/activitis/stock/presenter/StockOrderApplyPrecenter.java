package com.syrevel.dhbyd.activitis.stock.presenter;

import android.content.Context;

import com.syrevel.dhbyd.activitis.login.model.ResultBean;
import com.syrevel.dhbyd.activitis.stock.manager.StockManager;
import com.syrevel.dhbyd.activitis.stock.ui.IStockOrderApplyView;
import com.syrevel.dhbyd.base.network.ProgressSubscriber;
import com.syrevel.dhbyd.base.network.SubscriberOnNextListener;
import com.syrevel.dhbyd.utils.GlobalUtils;

import java.util.Map;

/**
 * Presenter that applies a stock order and passes the server result to the view.
 */
public class StockOrderApplyPrecenter implements IStockOrderApplyPrecenter {
    private Context mContext;
    private IStockOrderApplyView orderApplyView;
    private StockManager stockManager;

    public StockOrderApplyPrecenter(IStockOrderApplyView orderApplyView) {
        this.orderApplyView = orderApplyView;
        // A null view fails here, since its context is read at once. That context backs every
        // progress subscriber.
        this.mContext = this.orderApplyView.getViewRealContext();
        initParams();
    }

    private void initParams() {
        stockManager = new StockManager();
    }

    @Override
    public void doApplyStockOrderData(Map<String, Object> map) {
        SubscriberOnNextListener<ResultBean> listener = new SubscriberOnNextListener<ResultBean>() {
            @Override
            public void onNext(ResultBean resultBean) {
                if(orderApplyView != null){
                    orderApplyView.onApplyStockOrderResult(resultBean);
                }
            }

            // On error the view is not called back. Only the message is toasted, and the code is
            // ignored.
            @Override
            public void onError(int i, String msg) {
                GlobalUtils.shortToast(msg);
            }
        };
        ProgressSubscriber<ResultBean> subscriber = new ProgressSubscriber<>(listener, mContext, true);
        stockManager.applyStockOrder(map, subscriber);
    }

}
