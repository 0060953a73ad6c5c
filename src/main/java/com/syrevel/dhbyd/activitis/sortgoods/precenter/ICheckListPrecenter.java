/*
 * Declares five map-driven requests for a receive-check list; each returns nothing, so results
 * must arrive another way.
 */
package com.syrevel.dhbyd.activitis.sortgoods.precenter;

import java.util.Map;

public interface ICheckListPrecenter {
    void doLoadCheckListData(Map<String, Object> map);

    void doLoadConfirm(Map<String, Object> map);

    void doLoadStatusTypes(Map<String, Object> map);

    void doLoadReceiveSave(Map<String, Object> map);

    void doLoadBatchSave(Map<String, Object> map);
}
