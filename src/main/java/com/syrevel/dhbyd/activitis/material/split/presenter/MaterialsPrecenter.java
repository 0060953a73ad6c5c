/*
 * Loads the material list for the split screen. The constructor keeps the view, reads its context
 * once and creates a SplitOrderManager. doLoadMaterialsData then calls doLoadSplitMaterialsData
 * with a ProgressSubscriber on that context. Results go to the view's onLoadMaterialListResult,
 * and errors are shown as a short toast.
 */
package com.syrevel.dhbyd.activitis.material.split.presenter;

import android.content.Context;

import com.syrevel.dhbyd.activitis.login.model.ResultBean;
import com.syrevel.dhbyd.activitis.material.split.manager.SplitOrderManager;
import com.syrevel.dhbyd.activitis.material.split.ui.IMaterialsView;
import com.syrevel.dhbyd.base.network.ProgressSubscriber;
import com.syrevel.dhbyd.base.network.SubscriberOnNextListener;
import com.syrevel.dhbyd.utils.GlobalUtils;

import java.util.Map;

public class MaterialsPrecenter implements IMaterialsPrecenter {

    private SplitOrderManager orderManager;

    private IMaterialsView materialsView;

    private Context mContext;

    public MaterialsPrecenter(IMaterialsView materialsView) {
        this.materialsView = materialsView;
        // The context is taken from the view here and reused for every progress subscriber this
        // presenter creates.
        this.mContext = materialsView.getViewRealContext();
        initParams();
    }

    private void initParams() {
        orderManager = new SplitOrderManager();
    }

    @Override
    public void doLoadMaterialsData(Map<String, Object> map) {
        orderManager.doLoadSplitMaterialsData(map, new ProgressSubscriber<>(new SubscriberOnNextListener<ResultBean>() {
            @Override
            public void onNext(ResultBean resultBean) {
                if (materialsView != null)
                    materialsView.onLoadMaterialListResult(resultBean);
            }

            @Override
            public void onError(int code, String errorMsg) {
                // The error code is ignored and only the message is shown; the view gets no
                // failure callback.
                GlobalUtils.shortToast(errorMsg);
            }
        }, mContext, true));
    }
}
