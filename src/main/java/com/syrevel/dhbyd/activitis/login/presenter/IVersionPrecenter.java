/*
 * Starts a version-info request from a prepared parameter map.
 */
package com.syrevel.dhbyd.activitis.login.presenter;

import java.util.Map;

public interface IVersionPrecenter {
    public void doLoadVersionInfo(Map<String, Object> params);
}
