/*
 * Links the goods sorting list screen to GoodsSortManager. Six methods each send the caller's map
 * unchanged to one manager call, wrapped in a ProgressSubscriber that uses the context taken from
 * the view at construction and the flag true. On success the ResultBean is passed to the view
 * method paired with that request; on failure the message is shown as a short toast and the view
 * hears nothing. There is no shared state beyond the view, the context and the single manager
 * instance, and calls may run in any order or overlap.
 */
package com.syrevel.dhbyd.activitis.sortgoods.precenter;

import android.content.Context;

import com.syrevel.dhbyd.activitis.login.model.ResultBean;
import com.syrevel.dhbyd.activitis.sortgoods.manager.GoodsSortManager;
import com.syrevel.dhbyd.activitis.sortgoods.ui.IGoodsListView;
import com.syrevel.dhbyd.base.network.ProgressSubscriber;
import com.syrevel.dhbyd.base.network.SubscriberOnNextListener;
import com.syrevel.dhbyd.utils.GlobalUtils;

import java.util.Map;

public class GoodsListPrecenter implements IGoodsListPrecenter {
    private IGoodsListView goodsListView;
    private Context mContext;
    private GoodsSortManager goodsManager;

    /**
     * A null view fails here on the context lookup, so the presenter can only be built for a live
     * view.
     */
    public GoodsListPrecenter(IGoodsListView goodsListView) {
        this.goodsListView = goodsListView;
        this.mContext = goodsListView.getViewRealContext();
        initParams();
    }

    private void initParams() {
        goodsManager = new GoodsSortManager();
    }

    @Override
    public void doLoadGoodsListData(Map<String, Object> map) {
        // Each call builds a fresh subscriber, so two overlapping list loads both deliver their
        // results, in whatever order the replies arrive.
        goodsManager.doGetGoodsList(map, new ProgressSubscriber<>(new SubscriberOnNextListener<ResultBean>() {
            @Override
            public void onNext(ResultBean bean) {
                // The result is forwarded as is; the view interprets its content.
                if (goodsListView != null) {
                    goodsListView.onLoadGoodsListResult(bean);
                }
            }

            @Override
            public void onError(int id, String message) {
                // Only the message is shown; the id is ignored and the view gets no error
                // callback.
                GlobalUtils.shortToast(message);
            }
        }, mContext, true));
    }

    @Override
    public void doLoadConfirm(Map<String, Object> map) {
        // Confirm uses doConfirm, which is separate from doConfirmPacking further down, and each
        // reports to its own view method.
        goodsManager.doConfirm(map, new ProgressSubscriber<>(new SubscriberOnNextListener<ResultBean>() {
            @Override
            public void onNext(ResultBean bean) {
                if (goodsListView != null) {
                    goodsListView.onLoadConfirmResult(bean);
                }
            }

            @Override
            public void onError(int id, String message) {
                GlobalUtils.shortToast(message);
            }
        }, mContext, true));
    }

    @Override
    public void doLoadSupplyStatusTypes(Map<String, Object> map) {
        // Supply status types and supply save are separate requests; nothing here loads the types
        // before a save, so the caller controls that order.
        goodsManager.doSupplyStatusTypes(map, new ProgressSubscriber<>(new SubscriberOnNextListener<ResultBean>() {
            @Override
            public void onNext(ResultBean bean) {
                if (goodsListView != null) {
                    goodsListView.onLoadSupplyStatusTypes(bean);
                }
            }

            @Override
            public void onError(int id, String message) {
                GlobalUtils.shortToast(message);
            }
        }, mContext, true));
    }

    @Override
    public void doLoadSupplySave(Map<String, Object> map) {
        goodsManager.doSupplySave(map, new ProgressSubscriber<>(new SubscriberOnNextListener<ResultBean>() {
            @Override
            public void onNext(ResultBean bean) {
                if (goodsListView != null) {
                    goodsListView.onLoadSupplySave(bean);
                }
            }

            @Override
            public void onError(int id, String message) {
                GlobalUtils.shortToast(message);
            }
        }, mContext, true));
    }

    @Override
    public void doConfirmPacking(Map<String, Object> map) {
        // The packing confirmation result is delivered to doConfirmPackingResult on the view.
        goodsManager.doConfirmPacking(map, new ProgressSubscriber<>(new SubscriberOnNextListener<ResultBean>() {
            @Override
            public void onNext(ResultBean bean) {
                if (goodsListView != null) {
                    goodsListView.doConfirmPackingResult(bean);
                }
            }

            @Override
            public void onError(int id, String message) {
                GlobalUtils.shortToast(message);
            }
        }, mContext, true));
    }

    @Override
    public void doGetGoodsByCode(Map<String, Object> map) {
        // The lookup by code calls doMaterialViewByCode with the caller's map, so the code value
        // and its key are whatever the caller put in it.
        goodsManager.doMaterialViewByCode(map, new ProgressSubscriber<>(new SubscriberOnNextListener<ResultBean>() {
            @Override
            public void onNext(ResultBean bean) {
                if (goodsListView != null) {
                    goodsListView.doGoodsByCodeResult(bean);
                }
            }

            @Override
            public void onError(int id, String message) {
                // A failed lookup only toasts, so the view receives no callback for an unknown or
                // rejected code.
                GlobalUtils.shortToast(message);
            }
        }, mContext, true));
    }
}
