/*
 * Loads three parts of a goods detail screen as separate requests through a private GoodsManager:
 * the goods attributes, the supplier information and the sale plans. Each method forwards the map
 * unchanged inside a ProgressSubscriber built from the view's context and a true flag, then hands
 * the ResultBean to its own view callback. Failures only show a toast. Nothing here orders or
 * combines the three requests; each result reaches the view through its own callback.
 */
package com.syrevel.dhbyd.activitis.goods.precenter;

import android.content.Context;

import com.syrevel.dhbyd.activitis.goods.manager.GoodsManager;
import com.syrevel.dhbyd.activitis.goods.ui.IGoodDetailView;
import com.syrevel.dhbyd.activitis.login.model.ResultBean;
import com.syrevel.dhbyd.base.network.ProgressSubscriber;
import com.syrevel.dhbyd.base.network.SubscriberOnNextListener;
import com.syrevel.dhbyd.utils.GlobalUtils;

import java.util.Map;

public class GoodsDetailPrecenter implements IGoodsDetailPrecenter {

    private Context mContext;
    IGoodDetailView goodDetailView;
    GoodsManager goodsManager;


    /**
     * Captures the view's context once; a null view fails here, when getViewRealContext is called.
     */
    public GoodsDetailPrecenter(IGoodDetailView goodDetailView) {
        this.goodDetailView = goodDetailView;
        mContext = goodDetailView.getViewRealContext();
        initParams();
    }

    private void initParams() {
        goodsManager = new GoodsManager();
    }

    //获取物料详细属性
    @Override
    public void doGetGoodsDetail(Map<String, Object> map) {
        goodsManager.doGetGoodsDetail(map, new ProgressSubscriber<ResultBean>(new SubscriberOnNextListener<ResultBean>() {
            @Override
            public void onNext(ResultBean subInfo) {

                // Skips delivery if the package-visible view field has been set to null.
                if (goodDetailView != null) {
                    goodDetailView.onLoadGoodsDetailResult(subInfo);
                }

            }

            @Override
            public void onError(int code, String msg) {

                GlobalUtils.shortToast(msg);
            }
        }, mContext, true));

    }


    //获取供货信息
    @Override
    public void doGetSupplierDetail(Map<String, Object> map) {
        goodsManager.doGetSupplierDetail(map, new ProgressSubscriber<ResultBean>(new SubscriberOnNextListener<ResultBean>() {
            @Override
            public void onNext(ResultBean subInfo) {

                if (goodDetailView != null) {
                    goodDetailView.onLoadSupplierDetailResult(subInfo);
                }

            }

            @Override
            public void onError(int code, String msg) {

                // The error code is discarded and only msg is toasted, so the view is not notified
                // of the failure.
                GlobalUtils.shortToast(msg);
            }
        }, mContext, true));
    }

    //获取销售方案
    @Override
    public void doGetPlanDetail(Map<String, Object> map) {
        goodsManager.doGetPlanDetail(map, new ProgressSubscriber<ResultBean>(new SubscriberOnNextListener<ResultBean>() {
            @Override
            public void onNext(ResultBean subInfo) {
                if (goodDetailView != null) {
                    goodDetailView.onLoadPlanDetailResult(subInfo);
                }

            }

            @Override
            public void onError(int code, String msg) {

                GlobalUtils.shortToast(msg);
            }
        }, mContext, true));

    }
}
