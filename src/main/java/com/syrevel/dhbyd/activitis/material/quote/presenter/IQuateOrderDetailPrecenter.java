/*
 * Contract for loading a quote order's details and sending a review of that order.
 */
package com.syrevel.dhbyd.activitis.material.quote.presenter;

import java.util.Map;

public interface IQuateOrderDetailPrecenter {

    void doLoadQuateOrderDetailData(Map<String,Object> params);

    void doReviewQuateOrderData(Map<String,Object> params);

}
