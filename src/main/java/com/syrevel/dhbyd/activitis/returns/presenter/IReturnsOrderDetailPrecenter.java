/*
 * Contract for loading a return order's detail and for submitting either a customer's or the
 * store's return application.
 */
package com.syrevel.dhbyd.activitis.returns.presenter;

import java.util.Map;

public interface IReturnsOrderDetailPrecenter {

    /**
     * 加载退货退料 申请单明细数据
     */
    void doLoadReturnsOrderDetailData(Map<String, Object> params);

    /**
     * 顾客 退货
     */
     void doCustomerApplyReturnsOrderData(Map<String, Object> params);

    /**
     * 门店 退货
     */
    void doOrgApplyReturnsOrderData(Map<String, Object> params);
}
