/*
 * Contract for loading quote-apply data and submitting a quote, each from a parameter map.
 */
package com.syrevel.dhbyd.activitis.material.quote.presenter;

import java.util.Map;

public interface IQuateApplyPrecenter {

    void doLoadQuateApplyData(Map<String,Object> params);

    void doSubmitQuateData(Map<String,Object> params);

}
