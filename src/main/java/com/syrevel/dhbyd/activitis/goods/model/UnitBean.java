/*
 * Serializable unit wrapper whose only behaviour is to render its name as JSON.
 */
package com.syrevel.dhbyd.activitis.goods.model;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;

public class UnitBean implements Serializable {
    private String name;

    /**
     * fastjson encodes the name as a JSON string, so a name kg becomes "kg" with the surrounding
     * quotes included, not the bare text.
     */
    @Override
    public String toString() {
        return JSON.toJSONString(name);
    }
}
