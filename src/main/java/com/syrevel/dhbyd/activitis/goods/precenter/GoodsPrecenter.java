/*
 * Serves the goods list screen with five read requests through a private GoodsManager: the goods
 * list, the supplier drop-down, the region picker for sale schemes, and the detail and plan lists.
 * Each method passes its map unchanged to the manager inside a ProgressSubscriber built from the
 * view's context and a true flag. A successful ResultBean goes to that method's own view callback,
 * and a failure only shows the message as a toast.
 */
package com.syrevel.dhbyd.activitis.goods.precenter;

import android.content.Context;

import com.syrevel.dhbyd.activitis.goods.manager.GoodsManager;
import com.syrevel.dhbyd.activitis.goods.ui.IGoodListView;
import com.syrevel.dhbyd.activitis.login.model.ResultBean;
import com.syrevel.dhbyd.base.network.ProgressSubscriber;
import com.syrevel.dhbyd.base.network.SubscriberOnNextListener;
import com.syrevel.dhbyd.utils.GlobalUtils;

import java.util.Map;

public class GoodsPrecenter implements IGoodsPrecenter {


    private Context mContext;
    IGoodListView goodListView;
    GoodsManager goodsManager;


    /**
     * The view must be non-null because its context is read right away. That context is reused for
     * every request this presenter sends.
     */
    public GoodsPrecenter(IGoodListView goodListView) {
        this.goodListView = goodListView;
        mContext= goodListView.getViewRealContext();
        initParams();
    }

    private void initParams() {
        goodsManager=new GoodsManager();
    }

    @Override
    public void doGetGoodsList(Map<String, Object> map) {
        goodsManager.doGetGoodsList(map, new ProgressSubscriber<ResultBean>(new SubscriberOnNextListener<ResultBean>() {
            @Override
            public void onNext(ResultBean subInfo) {

                // Guards against the view field being set to null after construction; the field is
                // package-visible.
                if (goodListView!=null){
                    goodListView.onLoadGoodsListResult(subInfo);
                }

            }

            @Override
            public void onError(int code, String msg) {

                // Only msg is shown. The code argument is ignored and the view receives no failure
                // callback.
                GlobalUtils.shortToast(msg);
            }
        }, mContext, true));


    }


    //供货商下拉单
    @Override
    public void doSelectNotSupplierDetailByMaterialId(Map<String, Object> map) {
        // The callback name onLoadSelectNotSupplierDetailResult leaves out the ByMaterialId part
        // of the method name. Keep both in step when renaming.
        goodsManager.doSelectNotSupplierDetailByMaterialId(map, new ProgressSubscriber<ResultBean>(new SubscriberOnNextListener<ResultBean>() {
            @Override
            public void onNext(ResultBean subInfo) {

                if (goodListView!=null){
                    goodListView.onLoadSelectNotSupplierDetailResult(subInfo);
                }

            }

            @Override
            public void onError(int code, String msg) {

                GlobalUtils.shortToast(msg);
            }
        }, mContext, true));

    }


    //销售方案地区控件
    @Override
    public void doSelectRegions(Map<String, Object> map) {
        goodsManager.doSelectRegions(map, new ProgressSubscriber<ResultBean>(new SubscriberOnNextListener<ResultBean>() {
            @Override
            public void onNext(ResultBean subInfo) {

                if (goodListView!=null){
                    goodListView.onLoadRegionsResult(subInfo);
                }

            }

            @Override
            public void onError(int code, String msg) {

                GlobalUtils.shortToast(msg);
            }
        }, mContext, true));

    }


    /**
     * The detail list and the plan list use separate requests and callbacks. Each result arrives
     * through its own callback, and nothing here combines them.
     */
    @Override
    public void doGetGoodsDetailList(Map<String, Object> map) {
        goodsManager.doGetGoodsDetailList(map, new ProgressSubscriber<ResultBean>(new SubscriberOnNextListener<ResultBean>() {
            @Override
            public void onNext(ResultBean subInfo) {

                if (goodListView!=null){
                    goodListView.onLoadGoodsDetailListResult(subInfo);
                }

            }

            @Override
            public void onError(int code, String msg) {

                GlobalUtils.shortToast(msg);
            }
        }, mContext, true));
    }

    @Override
    public void doGetGoodsPlanList(Map<String, Object> map) {
        goodsManager.doGetGoodsPlanList(map, new ProgressSubscriber<ResultBean>(new SubscriberOnNextListener<ResultBean>() {
            @Override
            public void onNext(ResultBean subInfo) {

                if (goodListView!=null){
                    goodListView.onLoadGoodsPlanListResult(subInfo);
                }

            }

            @Override
            public void onError(int code, String msg) {

                GlobalUtils.shortToast(msg);
            }
        }, mContext, true));

    }
}
