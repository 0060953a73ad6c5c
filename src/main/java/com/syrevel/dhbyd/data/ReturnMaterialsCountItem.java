/*
 * Holds one return line: a ReturnMaterialsBean with a float count, remark, title and receipt
 * flags. addOne caps the count at the bean's receivable amount, while subOne lowers it with no
 * floor when isClearAll is set.
 */
package com.syrevel.dhbyd.data;

import com.syrevel.dhbyd.activitis.returns.model.ReturnMaterialsBean;

public class ReturnMaterialsCountItem {
    public boolean isUsually() {
        return isUsually;
    }

    public void setUsually(boolean usually) {
        isUsually = usually;
    }

    /**
     * This flag is separate from the bean's own isUsually field, which is the one addOne consults.
     */
    private boolean isUsually;

    public String getTitile() {
        return titile;
    }

    public void setTitile(String titile) {
        this.titile = titile;
    }

    private String titile;

    private float oldcount;

    private String remark;

    public String getRemark() {
        return remark==null?"":remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public float getOldcount() {
        return oldcount;
    }

    public void setOldcount(float oldcount) {
        this.oldcount = oldcount;
    }

    public ReturnMaterialsCountItem(ReturnMaterialsBean materialsItem, float count) {
        this.materialsItem = materialsItem;
        this.count = count;
        this.received = false;
        this.isReceiving = false;
    }

    public ReturnMaterialsCountItem() {
    }

    private ReturnMaterialsBean materialsItem;
    private float count;
    private boolean received;
    private boolean isReceiving;

    public ReturnMaterialsBean getGoodsItem() {
        return materialsItem;
    }

    public void setGoodsItem(ReturnMaterialsBean materialsItem) {
        this.materialsItem = materialsItem;
    }

    public float getCount() {
        return count;
    }

    public void setCount(float count) {
        this.count = count;
    }

    public boolean isReceiving() {
        return isReceiving;
    }

    public void setReceiving(boolean receiving) {
        isReceiving = receiving;
    }

    public boolean isReceived() {
        return received;
    }

    public void setReceived(boolean received) {
        this.received = received;
    }

    /**
     * The cap comes from the bean: receiveCount2 when its isUsually is true, else receiveCount;
     * with a cap of 4, a count of 4 stays 4.
     */
    public void addOne() {
        if (materialsItem.isUsually) {
            if (count >= materialsItem.getReceiveCount2())
                return;
        }else {
            if (count >= materialsItem.getReceiveCount())
                return;
        }

        count += 1;


    }

    /**
     * Without isClearAll, counts of 1 or less are kept; with it, every call subtracts one, so 0
     * becomes -1, and ReturnMaterialsList.sub removes entries at 0 or below.
     */
    public void subOne(boolean isClearAll) {
        if (!isClearAll && count<=1) {
        } else {
            count = count - 1;
        }
    }
}
