package com.syrevel.dhbyd.activitis.returns.ui;

import com.syrevel.dhbyd.activitis.login.model.ResultBean;
import com.syrevel.dhbyd.base.view.IBaseView;

/**
 * 组织用户审核要货单展示界面
 */
public interface IReturnsOrgReviewOrderView extends IBaseView {

    /**
     * 组织用户审核要货单 回调
     * @param reviewResult
     */
    void onOrgReviewOrderResult(ResultBean reviewResult);
}
