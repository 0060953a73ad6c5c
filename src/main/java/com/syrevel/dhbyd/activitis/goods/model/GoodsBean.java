/*
 * Serializable, read-only goods record with id, code, name, image URL, specifications, type name
 * and unit fields. It has no setters, so instances are only filled through reflection-based
 * deserialization or default to null and zero.
 */
package com.syrevel.dhbyd.activitis.goods.model;

import java.io.Serializable;

public class GoodsBean implements Serializable {
    private int id;
    private String code;
    private String name;
    private String imageUrl;
    private String specifications;
    private String typeName;
    /**
     * unitOrder and unitStock are strings, while unitOrderStock sits between them as an int.
     */
    private String unitOrder;
    private int unitOrderStock;
    private String unitStock;

    public int getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getSpecifications() {
        return specifications;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getUnitOrder() {
        return unitOrder;
    }

    public int getUnitOrderStock() {
        return unitOrderStock;
    }

    public String getUnitStock() {
        return unitStock;
    }
}
