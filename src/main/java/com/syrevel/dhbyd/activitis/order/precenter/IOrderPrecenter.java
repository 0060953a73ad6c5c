/*
 * Four order actions: cancelling the order, cancelling payment, creating payment and cancel apply.
 * Each takes a map.
 */
package com.syrevel.dhbyd.activitis.order.precenter;

import java.util.Map;

public interface IOrderPrecenter {

    void doCancelOrder(Map<String, Object> map);

    void doCancelPayment(Map<String, Object> map);

    void doCreateOrderPay(Map<String, Object> map);

    void doCancelApply(Map<String, Object> maps);
}
