/*
 * Starts the merchant lookup and the login request from prepared parameter maps.
 */
package com.syrevel.dhbyd.activitis.login.presenter;

import java.util.Map;

public interface ILoginPrecenter {
    public void doLoadMerchantData(Map<String, Object> params);
    public void doLogin(Map<String, Object> params);
}
