/*
 * Drives the add-or-edit goods screen by sending seven kinds of request through a private
 * GoodsManager: loading the type tree and the measurement units, generating a help code and a
 * goods code, checking code and name uniqueness, and saving. Every method follows one pattern. It
 * passes the map straight through, wraps the listener in a ProgressSubscriber with the view's
 * context and a true flag, delivers the ResultBean to the view's matching onLoad callback, and on
 * error shows only a toast. Nothing here enforces an order between the requests, so a save can be
 * sent without a prior uniqueness check.
 */
package com.syrevel.dhbyd.activitis.goods.precenter;

import android.content.Context;

import com.syrevel.dhbyd.activitis.goods.manager.GoodsManager;
import com.syrevel.dhbyd.activitis.goods.ui.IGoodAddView;
import com.syrevel.dhbyd.activitis.login.model.ResultBean;
import com.syrevel.dhbyd.base.network.ProgressSubscriber;
import com.syrevel.dhbyd.base.network.SubscriberOnNextListener;
import com.syrevel.dhbyd.utils.GlobalUtils;

import java.util.Map;

public class GoodsAddPrecenter implements IGoodsAddPrecenter {
    private Context mContext;
    IGoodAddView goodAddView;
    GoodsManager goodsManager;


    /**
     * The context is read from the view at once, so a null view throws here. Each presenter
     * instance owns its own GoodsManager, created in initParams.
     */
    public GoodsAddPrecenter(IGoodAddView goodAddView) {
        this.goodAddView = goodAddView;
        mContext = goodAddView.getViewRealContext();
        initParams();
    }

    private void initParams() {
        goodsManager = new GoodsManager();
    }

    //物料类型树
    @Override
    public void doGetMaterialTypes(Map<String, Object> map) {
        goodsManager.doGetMaterialTypes(map, new ProgressSubscriber<ResultBean>(new SubscriberOnNextListener<ResultBean>() {
            @Override
            public void onNext(ResultBean subInfo) {

                // Skips delivery if the package-visible view field has been set to null; the same
                // guard comes before every callback in this class.
                if (goodAddView != null) {
                    goodAddView.onLoadGetMaterialTypesResult(subInfo);
                }

            }

            @Override
            public void onError(int code, String msg) {

                // Errors appear as a toast built from msg alone. The numeric code is ignored and
                // there is no failure callback, so the view is not told that the request failed.
                GlobalUtils.shortToast(msg);
            }
        }, mContext, true));
    }

    //生成助记码
    @Override
    public void doCreateMaterialHelpCode(Map<String, Object> map) {
        goodsManager.doCreateMaterialHelpCode(map, new ProgressSubscriber<ResultBean>(new SubscriberOnNextListener<ResultBean>() {
            @Override
            public void onNext(ResultBean subInfo) {

                if (goodAddView != null) {
                    goodAddView.onLoadCreateMaterialHelpCodeResult(subInfo);
                }

            }

            @Override
            public void onError(int code, String msg) {

                GlobalUtils.shortToast(msg);
            }
        }, mContext, true));

    }

    //生成物料编码
    @Override
    public void doCreateMaterialCode(Map<String, Object> map) {
        goodsManager.doCreateMaterialCode(map, new ProgressSubscriber<ResultBean>(new SubscriberOnNextListener<ResultBean>() {
            @Override
            public void onNext(ResultBean subInfo) {

                if (goodAddView != null) {
                    goodAddView.onLoadCreateMaterialCodeResult(subInfo);
                }

            }

            @Override
            public void onError(int code, String msg) {

                GlobalUtils.shortToast(msg);
            }
        }, mContext, true));

    }

    //计量单位
    @Override
    public void doGetMaterialUnits(Map<String, Object> map) {
        // The interface method is doGetMaterialUnits, but the manager call is
        // doSelectMaterialUnits. A rename on either side must keep this pairing.
        goodsManager.doSelectMaterialUnits(map, new ProgressSubscriber<ResultBean>(new SubscriberOnNextListener<ResultBean>() {
            @Override
            public void onNext(ResultBean subInfo) {

                if (goodAddView != null) {
                    goodAddView.onLoadGetMaterialUnitsResult(subInfo);
                }

            }

            @Override
            public void onError(int code, String msg) {

                GlobalUtils.shortToast(msg);
            }
        }, mContext, true));
    }

    //物料编码控件
    @Override
    public void doCheckCodeUnique(Map<String, Object> map) {
        goodsManager.doCheckCodeUnique(map, new ProgressSubscriber<ResultBean>(new SubscriberOnNextListener<ResultBean>() {
            @Override
            public void onNext(ResultBean subInfo) {

                if (goodAddView != null) {
                    goodAddView.onLoadCheckCodeUniqueResult(subInfo);
                }

            }

            @Override
            public void onError(int code, String msg) {

                GlobalUtils.shortToast(msg);
            }
        }, mContext, true));
    }

    //物料名称控件
    @Override
    public void doCheckNameUnique(Map<String, Object> map) {
        goodsManager.doCheckNameUnique(map, new ProgressSubscriber<ResultBean>(new SubscriberOnNextListener<ResultBean>() {
            @Override
            public void onNext(ResultBean subInfo) {

                if (goodAddView != null) {
                    goodAddView.onLoadCheckNameUniqueResult(subInfo);
                }

            }

            @Override
            public void onError(int code, String msg) {

                GlobalUtils.shortToast(msg);
            }
        }, mContext, true));
    }

    //物料信息添加修改
    @Override
    public void doSaveOrUpdate(Map<String, Object> map) {
        //提交保存
        goodsManager.doSaveOrUpdate(map, new ProgressSubscriber<ResultBean>(new SubscriberOnNextListener<ResultBean>() {
            @Override
            public void onNext(ResultBean subInfo) {

                // Add and update share this single path. The presenter adds no fields to the map
                // and does not distinguish between the two.
                if (goodAddView != null) {
                    goodAddView.onLoadSaveOrUpdateResult(subInfo);
                }
            }

            @Override
            public void onError(int code, String msg) {

                GlobalUtils.shortToast(msg);
            }
        }, mContext, true));
    }


}
