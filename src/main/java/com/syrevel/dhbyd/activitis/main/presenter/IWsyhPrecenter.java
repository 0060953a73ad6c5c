/*
 * Single entry point a view uses to request merchant information.
 */
package com.syrevel.dhbyd.activitis.main.presenter;

import java.util.Map;

public interface IWsyhPrecenter {
    void doLoadWsyhInfo(Map<String, Object> param);
}
