/*
 * Presenter contract for loading user info and for logging out; each call takes a request
 * parameter map.
 */
package com.syrevel.dhbyd.activitis.mine.presenter;

import java.util.Map;

public interface IUserPrecenter {
    void doLoadUserInfo(Map<String, Object> parms);
    void doLogout(Map<String, Object> parms);
}
