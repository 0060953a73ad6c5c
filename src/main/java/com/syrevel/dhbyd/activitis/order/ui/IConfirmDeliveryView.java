/*
 * Interface of seven callbacks, each handing the ResultBean of one delivery-confirmation action to
 * the implementing screen, which must also meet IBaseView's contract.
 */
package com.syrevel.dhbyd.activitis.order.ui;

import com.syrevel.dhbyd.activitis.login.model.ResultBean;
import com.syrevel.dhbyd.base.view.IBaseView;

public interface IConfirmDeliveryView extends IBaseView {

    /**
     * Spelled confirmdDeliveryResult; implementers must override it under exactly this name.
     */
    void confirmdDeliveryResult(ResultBean resultBean);

    void orderDelayResult(ResultBean resultBean);

    void warehouseDeliveryResult(ResultBean resultBean);

    void orderBatchConfirmResult(ResultBean resultBean);

    void orderBatchDeliveryResult(ResultBean resultBean);

    void customerBatchReceiveResult(ResultBean resultBean);

    void warehouseConfirmResult(ResultBean resultBean);
}
