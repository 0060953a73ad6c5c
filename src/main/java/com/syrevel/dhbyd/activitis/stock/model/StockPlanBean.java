/*
 * Holds one stock plan: its own id and name, plus the id and name of the customer and of the stall
 * it belongs to, all read through getters.
 */
package com.syrevel.dhbyd.activitis.stock.model;

public class StockPlanBean {
    private int id;
    private String name;
    private int customerId;
    private String customerName;
    private int stallId;
    private String stallName;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getCustomerId() {
        return customerId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public int getStallId() {
        return stallId;
    }

    public String getStallName() {
        return stallName;
    }
}
