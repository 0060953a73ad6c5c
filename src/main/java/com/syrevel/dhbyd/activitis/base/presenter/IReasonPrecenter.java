package com.syrevel.dhbyd.activitis.base.presenter;

import java.util.Map;

/**
 * Loads comment reasons. The implementation reports through IReasonView.onLoadReasonResult.
 */
public interface IReasonPrecenter {
    void doLoadReasonData(Map<String, Object> params);
}
