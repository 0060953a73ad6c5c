/*
 * Presenter contract for submitting a password change as a key-value request map.
 */
package com.syrevel.dhbyd.activitis.mine.presenter;

import java.util.Map;

public interface IPwdPrecenter {
    void modifyPwd(Map<String, Object> info);
}
