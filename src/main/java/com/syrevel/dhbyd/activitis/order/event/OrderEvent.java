/*
 * Serializable message about an order, identified by an int id and an action string. Depending on
 * the constructor, it may also carry an order type or an OrderBean.
 */
package com.syrevel.dhbyd.activitis.order.event;

import com.syrevel.dhbyd.activitis.order.model.OrderBean;

import java.io.Serializable;

public class OrderEvent implements Serializable {

    /**
     * Set only by the constructor that takes an OrderBean and null after the other two; public, so
     * readers access it directly.
     */
    public OrderBean bean;
    private int id;

    private String orderAction;
    private String orderType;

    public OrderEvent(int id, String orderAction) {
        this.id = id;
        this.orderAction = orderAction;
    }

    /**
     * Type comes before action in this signature, while the other two constructors take action
     * second.
     */
    public OrderEvent(int id, String orderType, String orderAction) {
        this.id = id;
        this.orderType = orderType;
        this.orderAction = orderAction;
    }

    public OrderEvent(int id, String orderAction, OrderBean bean) {
        this.id = id;
        this.orderAction = orderAction;
        this.bean = bean;
    }

    public int getId() {
        return id;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getOrderAction() {
        return orderAction;
    }
}
