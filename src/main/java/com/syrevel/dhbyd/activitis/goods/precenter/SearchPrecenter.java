/*
 * Fetches the material type tree for the list screen's filter bar by passing the caller's map to a
 * GoodsManager and handing the ResultBean to an ISearchTypeView. The constructor stores the view,
 * reads its context and creates the manager, so it must finish before any request is made. Each
 * request wraps a listener in a ProgressSubscriber built with that stored context. Success goes to
 * the view, and failure only passes its message to GlobalUtils.shortToast.
 */
package com.syrevel.dhbyd.activitis.goods.precenter;

import android.content.Context;

import com.syrevel.dhbyd.activitis.goods.manager.GoodsManager;
import com.syrevel.dhbyd.activitis.goods.ui.ISearchTypeView;
import com.syrevel.dhbyd.activitis.login.model.ResultBean;
import com.syrevel.dhbyd.base.network.ProgressSubscriber;
import com.syrevel.dhbyd.base.network.SubscriberOnNextListener;
import com.syrevel.dhbyd.utils.GlobalUtils;

import java.util.Map;

public class SearchPrecenter implements ISearchPrecenter {
    ISearchTypeView searchTypeView;
    private Context mContext;
    GoodsManager goodsManager;

    public SearchPrecenter(ISearchTypeView searchTypeView) {
        this.searchTypeView = searchTypeView;
        this.mContext = searchTypeView.getViewRealContext();
        initParams();
    }

    private void initParams() {
        goodsManager = new GoodsManager();
    }

    /**
     * 物料列表顶部筛选栏,获取物料类型
     *
     * @param map
     */
    @Override
    public void doSelectMaterialTypesTree(Map<String, Object> map) {
        goodsManager.doSelectMaterialTypesTree(map, new ProgressSubscriber<ResultBean>(new SubscriberOnNextListener<ResultBean>() {
            @Override
            public void onNext(ResultBean o) {
                // The field is package-visible and not final, so it can be cleared after
                // construction; the check then drops the result instead of throwing.
                if (searchTypeView != null) {
                    searchTypeView.onLoadMaterialTypesTreeResult(o);
                }
            }

            @Override
            public void onError(int code, String msg) {
                GlobalUtils.shortToast(msg);
            }
        }, mContext, true));
    }

}
