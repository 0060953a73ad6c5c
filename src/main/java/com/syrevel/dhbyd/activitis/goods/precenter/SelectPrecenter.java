/*
 * Loads four kinds of selection data for an ISelectListView: material units, markup type and
 * value, the records behind doSelectNotAddSaleScheme, and minimum and maximum order quantities.
 * Each public method forwards the caller's map unchanged to the GoodsManager method of the same
 * name, wrapping a listener in a ProgressSubscriber built with the context captured at
 * construction. On success the ResultBean goes to the view's matching onLoad callback. On failure
 * the code is ignored and only the message reaches GlobalUtils.shortToast. The requests are
 * independent and share only the manager, the view and the context.
 */
package com.syrevel.dhbyd.activitis.goods.precenter;

import android.content.Context;

import com.syrevel.dhbyd.activitis.goods.manager.GoodsManager;
import com.syrevel.dhbyd.activitis.goods.ui.ISelectListView;
import com.syrevel.dhbyd.activitis.login.model.ResultBean;
import com.syrevel.dhbyd.base.network.ProgressSubscriber;
import com.syrevel.dhbyd.base.network.SubscriberOnNextListener;
import com.syrevel.dhbyd.utils.GlobalUtils;

import java.util.Map;

public class SelectPrecenter implements ISelectPrecenter {
    ISelectListView selectListView;
    private Context mContext;
    GoodsManager goodsManager;

    /**
     * The view must be non-null here because its context is read at once, and the manager is
     * created before the constructor returns, so every request can use it.
     */
    public SelectPrecenter(ISelectListView selectListView) {
        this.selectListView = selectListView;
        this.mContext = selectListView.getViewRealContext();
        initParams();
    }

    private void initParams() {
        goodsManager = new GoodsManager();
    }

    /**
     * 查询单位
     *
     * @param map
     */
    @Override
    public void doSelectMaterialUnits(Map<String, Object> map) {
        goodsManager.doSelectMaterialUnits(map, new ProgressSubscriber<ResultBean>(new SubscriberOnNextListener<ResultBean>() {
            @Override
            public void onNext(ResultBean o) {
                // Because the view field can be cleared after construction, this check drops a
                // late result instead of throwing.
                if (selectListView != null) {
                    selectListView.onLoadSelectUnitsResult(o);
                }
            }

            @Override
            public void onError(int code, String msg) {
                // The numeric error code is discarded, and only the message string is used.
                GlobalUtils.shortToast(msg);
            }
        }, mContext, true));
    }

    /**
     * 加价方式、加价值
     *
     * @param map
     */
    @Override
    public void doSelectMarkupTypeAndValue(Map<String, Object> map) {
        goodsManager.doSelectMarkupTypeAndValue(map, new ProgressSubscriber<ResultBean>(new SubscriberOnNextListener<ResultBean>() {
            @Override
            public void onNext(ResultBean o) {
                if (selectListView != null) {
                    selectListView.onLoadMarkupTypeAndValueResult(o);
                }
            }

            @Override
            public void onError(int code, String msg) {
                GlobalUtils.shortToast(msg);
            }
        }, mContext, true));
    }

    /**
     * 查询已与物料关联的单位信息
     *
     * @param map
     */
    @Override
    public void doSelectNotAddSaleScheme(Map<String, Object> map) {
        // The result goes to onLoadSelectNotAddSaleSchemeResult, not to the units callback.
        goodsManager.doSelectNotAddSaleScheme(map, new ProgressSubscriber<ResultBean>(new SubscriberOnNextListener<ResultBean>() {
            @Override
            public void onNext(ResultBean o) {
                if (selectListView != null) {
                    selectListView.onLoadSelectNotAddSaleSchemeResult(o);
                }
            }

            @Override
            public void onError(int code, String msg) {
                GlobalUtils.shortToast(msg);
            }
        }, mContext, true));
    }

    /**
     * 查询最小和最大定货批量
     *
     * @param map
     */
    @Override
    public void doSelectMinAndMaxCount(Map<String, Object> map) {
        goodsManager.doSelectMinAndMaxCount(map, new ProgressSubscriber<ResultBean>(new SubscriberOnNextListener<ResultBean>() {
            @Override
            public void onNext(ResultBean o) {
                if (selectListView != null) {
                    selectListView.onLoadSelectMinAndMaxCountResult(o);
                }
            }

            @Override
            public void onError(int code, String msg) {
                GlobalUtils.shortToast(msg);
            }
        }, mContext, true));
    }
}
