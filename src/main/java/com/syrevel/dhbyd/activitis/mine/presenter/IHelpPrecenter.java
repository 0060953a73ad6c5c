/*
 * Declares one call that requests help-center data using a map of request parameters.
 */
package com.syrevel.dhbyd.activitis.mine.presenter;

import java.util.Map;

public interface IHelpPrecenter {
    void helpCenter(Map<String, Object> parms);
}
