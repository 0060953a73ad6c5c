/*
 * Loads one picking record's details by passing the caller's map to PickingDetailManager with a
 * ProgressSubscriber built from the view's context. A successful ResultBean goes to
 * onLoadPickingDetailResult; on failure only the message is shown through GlobalUtils.shortToast.
 * The context and manager are created once at construction.
 */
package com.syrevel.dhbyd.activitis.inventory.precenter;

import android.content.Context;

import com.syrevel.dhbyd.activitis.inventory.manager.PickingDetailManager;
import com.syrevel.dhbyd.activitis.inventory.ui.IPickingDetailView;
import com.syrevel.dhbyd.activitis.login.model.ResultBean;
import com.syrevel.dhbyd.base.network.ProgressSubscriber;
import com.syrevel.dhbyd.base.network.SubscriberOnNextListener;
import com.syrevel.dhbyd.utils.GlobalUtils;

import java.util.Map;

public class PickingDetailPrecenter implements IPickingDetailPrecenter{
    private IPickingDetailView pickingDetailView;
    private PickingDetailManager manager;
    private Context mContext;


    /**
     * The view must be non-null here because its context is read immediately.
     */
    public PickingDetailPrecenter(IPickingDetailView pickingDetailView) {
        this.pickingDetailView = pickingDetailView;
        this.mContext = pickingDetailView.getViewRealContext();
        initParams();
    }

    private void initParams() {
        manager = new PickingDetailManager();
    }

    @Override
    public void doLoadPickingDetailData(Map<String, Object> maps) {
        manager.doLoadPickingDetailData(maps, new ProgressSubscriber<>(new SubscriberOnNextListener<ResultBean>() {
            @Override
            public void onNext(ResultBean resultBean) {
                if (pickingDetailView != null) {
                    pickingDetailView.onLoadPickingDetailResult(resultBean);
                }
            }

            @Override
            public void onError(int statusCode, String strMsg) {
                // onLoadPickingDetailResult is not called on failure, so the detail screen keeps
                // whatever it showed before.
                GlobalUtils.shortToast(strMsg);
            }
        }, mContext, true));
    }
}
