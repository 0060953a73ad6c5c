/*
 * Connects an add-detail view to GoodsManager for three write requests: adding supplier details,
 * modifying them, and adding a sale scheme. Each public method forwards the caller's map unchanged
 * to the matching manager call, wrapped in a ProgressSubscriber built with the view's context and
 * a true flag. On success the result goes to the view's matching callback. On failure only a short
 * toast with the error message appears, and the view receives no callback.
 */
package com.syrevel.dhbyd.activitis.goods.precenter;

import android.content.Context;

import com.syrevel.dhbyd.activitis.goods.manager.GoodsManager;
import com.syrevel.dhbyd.activitis.goods.ui.IGoodAddDetailView;
import com.syrevel.dhbyd.activitis.login.model.ResultBean;
import com.syrevel.dhbyd.base.network.ProgressSubscriber;
import com.syrevel.dhbyd.base.network.SubscriberOnNextListener;
import com.syrevel.dhbyd.utils.GlobalUtils;

import java.util.Map;

public class DetailPrecenter implements IDetailPrecenter {


    private Context mContext;
    IGoodAddDetailView addDetailView;
    GoodsManager goodsManager;


    /**
     * The view must be non-null here because its context is read immediately. That context is
     * captured once and reused for every request.
     */
    public DetailPrecenter(IGoodAddDetailView addDetailView) {
        this.addDetailView = addDetailView;
        mContext= addDetailView.getViewRealContext();
        initParams();
    }

    private void initParams() {
        goodsManager=new GoodsManager();
    }


    @Override
    public void doSupplierAdd(Map<String, Object> map) {
        goodsManager.doSupplierAdd(map, new ProgressSubscriber<ResultBean>(new SubscriberOnNextListener<ResultBean>() {
            @Override
            public void onNext(ResultBean subInfo) {

                // The view field is package-visible, so other code in the package can reassign it.
                // This check drops the result instead of throwing if the field has been set to
                // null.
                if (addDetailView!=null){
                    addDetailView.onLoadSupplierAddResult(subInfo);
                }

            }

            @Override
            public void onError(int code, String msg) {

                GlobalUtils.shortToast(msg);
            }
        }, mContext, true));


    }

    @Override
    public void doSupplierModify(Map<String, Object> map) {
        goodsManager.doSupplierModify(map, new ProgressSubscriber<ResultBean>(new SubscriberOnNextListener<ResultBean>() {
            @Override
            public void onNext(ResultBean subInfo) {

                if (addDetailView!=null){
                    addDetailView.onLoadSupplierModifyResult(subInfo);
                }
            }

            @Override
            public void onError(int code, String msg) {

                GlobalUtils.shortToast(msg);
            }
        }, mContext, true));
    }

    @Override
    public void doSaleSchemeAdd(Map<String, Object> map) {
        goodsManager.doSaleSchemeAdd(map, new ProgressSubscriber<ResultBean>(new SubscriberOnNextListener<ResultBean>() {
            @Override
            public void onNext(ResultBean subInfo) {

                if (addDetailView!=null){
                    addDetailView.onLoadSaleSchemeAddResult(subInfo);
                }

            }

            @Override
            public void onError(int code, String msg) {
                GlobalUtils.shortToast(msg);
            }
        }, mContext, true));
    }


}
