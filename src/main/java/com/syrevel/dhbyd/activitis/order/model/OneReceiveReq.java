/*
 * Holds one receipt entry's sale amount, quantities, unit and ids as private fields without
 * accessors.
 */
package com.syrevel.dhbyd.activitis.order.model;

public class OneReceiveReq {
    private double amountSale;
    private double consumpQuantity;//交货数量
    private double convertQuantity;
    private String convertUnit;
    private double materialId;
    private double orderNum;
}
