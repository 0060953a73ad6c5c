/*
 * Two comment requests, each taking its request fields as a name-to-value map.
 */
package com.syrevel.dhbyd.activitis.base.presenter;

import java.util.Map;

public interface ICommentPrecenter {
    void subCommentData(Map<String, Object> params);
    void doLoadCommentData(Map<String, Object> params);
}
