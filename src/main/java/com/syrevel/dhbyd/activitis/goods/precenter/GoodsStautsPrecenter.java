/*
 * Sends a single request that changes a material's status through a private GoodsManager. The
 * caller's map goes unchanged inside a ProgressSubscriber built with the view's context and a true
 * flag. A successful ResultBean goes to the view's callback. A failure only shows a toast, so the
 * view is not told that the change failed.
 */
package com.syrevel.dhbyd.activitis.goods.precenter;

import android.content.Context;

import com.syrevel.dhbyd.activitis.goods.manager.GoodsManager;
import com.syrevel.dhbyd.activitis.goods.ui.IGoodStautsView;
import com.syrevel.dhbyd.activitis.login.model.ResultBean;
import com.syrevel.dhbyd.base.network.ProgressSubscriber;
import com.syrevel.dhbyd.base.network.SubscriberOnNextListener;
import com.syrevel.dhbyd.utils.GlobalUtils;

import java.util.Map;

public class GoodsStautsPrecenter implements IGoodsStautsPrecenter {

    private Context mContext;
    IGoodStautsView goodStautsView;
    GoodsManager goodsManager;


    /**
     * A null view fails here because its context is read immediately.
     */
    public GoodsStautsPrecenter(IGoodStautsView goodStautsView) {
        this.goodStautsView = goodStautsView;
        mContext= goodStautsView.getViewRealContext();
        initParams();
    }

    private void initParams() {
        goodsManager=new GoodsManager();
    }


    //设置状态（启用／禁用）
    @Override
    public void doChangeMaterialStatus(Map<String, Object> map) {
        goodsManager.doChangeMaterialStatus(map, new ProgressSubscriber<ResultBean>(new SubscriberOnNextListener<ResultBean>() {
            @Override
            public void onNext(ResultBean subInfo) {

                if (goodStautsView!=null){
                    goodStautsView.onLoadChangeMaterialStatusResult(subInfo);
                }
            }

            @Override
            public void onError(int code, String msg) {

                GlobalUtils.shortToast(msg);
            }
        }, mContext, true));
    }
}
