/*
 * Reports the outcome of submitting a receipt as a success flag plus the related OneReceiveBean.
 * Both are public fields and also have getters and setters. Unlike the other events, this one is
 * not Serializable.
 */
package com.syrevel.dhbyd.activitis.order.event;

import com.syrevel.dhbyd.activitis.order.model.OneReceiveBean;

public class SubmitReceivingEvent {
    public OneReceiveBean oneReceiveBean;

    /**
     * Read directly or through isSuccess(); setSuccess writes this same field.
     */
    public boolean isSuccess;

    public SubmitReceivingEvent(boolean isSuccess,OneReceiveBean oneReceiveBean) {
        this.isSuccess = isSuccess;
        this.oneReceiveBean = oneReceiveBean;
    }

    public OneReceiveBean getOneReceiveBean() {
        return oneReceiveBean;
    }

    public void setOneReceiveBean(OneReceiveBean oneReceiveBean) {
        this.oneReceiveBean = oneReceiveBean;
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    public void setSuccess(boolean success) {
        isSuccess = success;
    }
}
