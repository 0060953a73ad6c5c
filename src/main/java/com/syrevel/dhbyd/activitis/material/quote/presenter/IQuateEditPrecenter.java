/*
 * Contract for loading one quote order's details and submitting edited quote data from a map.
 */
package com.syrevel.dhbyd.activitis.material.quote.presenter;

import java.util.Map;

public interface IQuateEditPrecenter {

    void doLoadQuateOrderDetailData(Map<String,Object> params);

    void doSubmitQuateData(Map<String,Object> params);

}
