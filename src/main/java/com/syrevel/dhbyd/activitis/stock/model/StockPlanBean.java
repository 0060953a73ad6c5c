package com.syrevel.dhbyd.activitis.stock.model;

public class StockPlanBean {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
