/*
 * Serializable message about paying for an order. Both constructors set id, action and type, and
 * the second one also attaches an OrderBean.
 */
package com.syrevel.dhbyd.activitis.order.event;

import com.syrevel.dhbyd.activitis.order.model.OrderBean;

import java.io.Serializable;

public class OrderPayEvent implements Serializable {

    /**
     * Public field, left null by the three-argument constructor.
     */
    public OrderBean bean;
    private int id;
    private String orderAction;

    private String orderType;

    /**
     * Action comes before type here, the reverse of OrderEvent's type-first constructor.
     */
    public OrderPayEvent(int id, String orderAction,String orderType) {
        this.id = id;
        this.orderAction = orderAction;
        this.orderType = orderType;
    }

    public OrderPayEvent(int id, String orderAction, OrderBean bean,String orderType) {
        this.id = id;
        this.orderAction = orderAction;
        this.bean = bean;
        this.orderType = orderType;
    }

    public int getId() {
        return id;
    }

    public String getOrderAction() {
        return orderAction;
    }


    public String getOrderType() {
        return orderType;
    }
}
