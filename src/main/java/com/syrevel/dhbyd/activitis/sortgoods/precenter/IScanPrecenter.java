/*
 * Declares three map-driven scan requests: code identification, turnover box refresh and material
 * box change.
 */
package com.syrevel.dhbyd.activitis.sortgoods.precenter;

import java.util.Map;

public interface IScanPrecenter {
    void doLoadCodeIdentificationResult(Map<String, Object> map);

    void doLoadRefreshTurnoverBox(Map<String, Object> map);

    void doLoadMaterialChangeBox(Map<String, Object> map);
}
