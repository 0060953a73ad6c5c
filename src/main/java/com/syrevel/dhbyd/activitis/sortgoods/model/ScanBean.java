/*
 * Serializable result of identifying a scanned code: its id, code and scenario, plus a box count,
 * delivery point and route names, and the SortMaterialsBean rows. TurnoverBoxActivity reads the
 * scenario to decide whether a scan is its own case, and it stores the id as the boxID preference.
 */
package com.syrevel.dhbyd.activitis.sortgoods.model;

import java.io.Serializable;
import java.util.List;

public class ScanBean implements Serializable {
    /**
     * The id is a String, so TurnoverBoxActivity can store it directly as a preference value.
     */
    private String id;
    private String code;
    private String scenario;
    private String scenarioDesc;
    private int boxCount;
    private String deliveryPointName;
    private String deliveryRouteName;
    private List<SortMaterialsBean> details;

    public String getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public String getScenario() {
        return scenario;
    }

    public String getScenarioDesc() {
        return scenarioDesc;
    }

    public int getBoxCount() {
        return boxCount;
    }

    public String getDeliveryPointName() {
        return deliveryPointName;
    }

    public String getDeliveryRouteName() {
        return deliveryRouteName;
    }

    public List<SortMaterialsBean> getDetails() {
        return details;
    }
}
