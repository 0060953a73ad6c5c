/*
 * Declares one call that requests billing data using a map of request parameters.
 */
package com.syrevel.dhbyd.activitis.mine.presenter;

import java.util.Map;

public interface IBillingPrecenter {
    void getBilling(Map<String, Object> parms);
}
