/*
 * Four ResultBean callbacks for actions on an order: cancelling an application, cancelling the
 * order, cancelling a payment, and creating a payment.
 */
package com.syrevel.dhbyd.activitis.order.ui;

import com.syrevel.dhbyd.activitis.login.model.ResultBean;
import com.syrevel.dhbyd.base.view.IBaseView;

public interface IOrderView extends IBaseView {

    void cancelApplyResult( ResultBean bean);

    void cancelOrderResult(ResultBean bean);

    void cancelPaymentResult(ResultBean bean);

    void createOrderPay( ResultBean bean);

}
