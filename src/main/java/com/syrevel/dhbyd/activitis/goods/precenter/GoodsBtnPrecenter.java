/*
 * Sends three requests named after add buttons, for materials, supplier details and sale-scheme
 * details, through a private GoodsManager. Every method passes its map through unchanged and wraps
 * the listener in a ProgressSubscriber with the view's context and a true flag. It then sends the
 * ResultBean to the matching view callback, or on error only shows a toast.
 */
package com.syrevel.dhbyd.activitis.goods.precenter;

import android.content.Context;

import com.syrevel.dhbyd.activitis.goods.manager.GoodsManager;
import com.syrevel.dhbyd.activitis.goods.ui.IGoodBtnView;
import com.syrevel.dhbyd.activitis.login.model.ResultBean;
import com.syrevel.dhbyd.base.network.ProgressSubscriber;
import com.syrevel.dhbyd.base.network.SubscriberOnNextListener;
import com.syrevel.dhbyd.utils.GlobalUtils;

import java.util.Map;

public class GoodsBtnPrecenter implements IGoodsBtnPrecenter {

    private Context mContext;
    IGoodBtnView goodBtnView;
    GoodsManager goodsManager;


    public GoodsBtnPrecenter(IGoodBtnView goodBtnView) {
        this.goodBtnView = goodBtnView;
        mContext = goodBtnView.getViewRealContext();
        initParams();
    }

    private void initParams() {
        goodsManager = new GoodsManager();
    }


    @Override
    public void doMaterialAddBtn(Map<String, Object> map) {
        goodsManager.doMaterialAddBtn(map, new ProgressSubscriber<ResultBean>(new SubscriberOnNextListener<ResultBean>() {
            @Override
            public void onNext(ResultBean subInfo) {

                // Results are dropped, not queued, if the package-visible view field has been
                // cleared.
                if (goodBtnView != null) {
                    goodBtnView.onLoadMaterialAddBtnResult(subInfo);
                }

            }

            @Override
            public void onError(int code, String msg) {

                // Only the message text is shown. The error code is ignored and the view receives
                // no failure callback.
                GlobalUtils.shortToast(msg);
            }
        }, mContext, true));
    }

    @Override
    public void doSupplierDetailAddBtn(Map<String, Object> map) {
        // Unlike the first method, the two detail methods call manager methods without the do
        // prefix (supplierDetailAddBtn and saleSchemeDetailAddBtn). Renaming either side must keep
        // this pairing.
        goodsManager.supplierDetailAddBtn(map, new ProgressSubscriber<ResultBean>(new SubscriberOnNextListener<ResultBean>() {
            @Override
            public void onNext(ResultBean subInfo) {

                if (goodBtnView != null) {
                    goodBtnView.onLoadSupplierDetailAddBtnResult(subInfo);
                }

            }

            @Override
            public void onError(int code, String msg) {

                GlobalUtils.shortToast(msg);
            }
        }, mContext, true));
    }

    @Override
    public void doSaleSchemeDetailAddBtn(Map<String, Object> map) {
        goodsManager.saleSchemeDetailAddBtn(map, new ProgressSubscriber<ResultBean>(new SubscriberOnNextListener<ResultBean>() {
            @Override
            public void onNext(ResultBean subInfo) {

                if (goodBtnView != null) {
                    goodBtnView.onLoadSaleSchemeDetailAddBtnResult(subInfo);
                }

            }

            @Override
            public void onError(int code, String msg) {

                GlobalUtils.shortToast(msg);
            }
        }, mContext, true));
    }
}
