/*
 * Serializable grouping of purchase materials under a type string. getMaterials returns the stored
 * list itself, not a copy.
 */
package com.syrevel.dhbyd.activitis.order.model;

import com.syrevel.dhbyd.activitis.material.purchase.model.MaterialsBean;

import java.io.Serializable;
import java.util.List;

public class OrderInventoryBean implements Serializable {
    private String type;
    private List<MaterialsBean> materials;

    public String getType() {
        return type;
    }

    public List<MaterialsBean> getMaterials() {
        return materials;
    }
}
