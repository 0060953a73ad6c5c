/*
 * Declares five map-driven requests for the customer receive list; none returns a value, so
 * results arrive later.
 */
package com.syrevel.dhbyd.activitis.sortgoods.precenter;

import java.util.Map;

public interface ICustomerReceiverListPrecenter {
    void doLoadListData(Map<String, Object> map);

    void doLoadConfirm(Map<String, Object> map);
    void doLoadStatusTypes(Map<String, Object> map);

    void doLoadReceiveSave(Map<String, Object> map);

    void doLoadReceiveBatchSave(Map<String, Object> map);
}
