/*
 * Contract for confirming receipt of returned goods or materials.
 */
package com.syrevel.dhbyd.activitis.returns.presenter;

import java.util.Map;

public interface IReturnsConfirmPrecenter {

    /**
     * 退料、退货：确认收货
     */
    void doConfirmReturns(Map<String, Object> params);
}
