/*
 * Callbacks the detail presenter uses to deliver an order's details and the outcome of a review
 * request.
 */
package com.syrevel.dhbyd.activitis.material.quote.ui;

import com.syrevel.dhbyd.activitis.login.model.ResultBean;
import com.syrevel.dhbyd.base.view.IBaseView;

public interface IQuateOrderDetailView extends IBaseView {

    void onLoadQuateOrderDetailResult(ResultBean resultBean);

    void onReviewQuateOrderResult(ResultBean resultBean);

}
