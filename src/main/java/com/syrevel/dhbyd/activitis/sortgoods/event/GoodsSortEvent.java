/*
 * Holds one sorting action string, the SortMaterialsBean it applies to, and an optional quantity
 * and remark, as a single serializable event object.
 */
package com.syrevel.dhbyd.activitis.sortgoods.event;

import com.syrevel.dhbyd.activitis.sortgoods.model.SortMaterialsBean;

import java.io.Serializable;

public class GoodsSortEvent implements Serializable {

    /**
     * Read and changed only through its getter and setter, while bean, remark and qty are public
     * fields that callers can also touch directly.
     */
    private String orderAction;

    public SortMaterialsBean bean;

    public String remark;

    public String qty;


   /**
    * Sets no remark, so getRemark returns null for events built with this constructor.
    */
   public GoodsSortEvent(String orderAction, SortMaterialsBean bean,String qty){
        this.orderAction=orderAction;
        this.bean=bean;
        this.qty=qty;
    }
    /**
     * Leaves both qty and remark null, so code reading this event has to allow for either being
     * absent.
     */
    public GoodsSortEvent(String orderAction, SortMaterialsBean bean) {
        this.orderAction = orderAction;
        this.bean=bean;
    }



    public GoodsSortEvent(String orderAction, SortMaterialsBean bean,String qty,String remark) {
        this.orderAction = orderAction;
        this.bean=bean;
        this.qty=qty;
        this.remark = remark;
    }

    public String getOrderAction() {
        return orderAction;
    }

    public void setOrderAction(String orderAction) {
        this.orderAction = orderAction;
    }

    public String getQty() {
        return qty;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
