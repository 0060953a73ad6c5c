/*
 * Holds one material with two quantities for a cart: count, and count2 kept in a second unit, plus
 * remark, title, category and receipt flags. When a counting rate string is passed, the count2
 * methods rewrite count as count2 times the parsed rate; without one, count is left alone.
 */
package com.syrevel.dhbyd.data;

import com.syrevel.dhbyd.activitis.material.purchase.model.MaterialsBean;

public class MaterialsCountItem {
    private float oldcount;

    public String getCategoryIndex() {
        return categoryIndex;
    }

    public void setCategoryIndex(String categoryIndex) {
        this.categoryIndex = categoryIndex;
    }

    private String categoryIndex;

    public String getTitile() {
        return titile;
    }

    public void setTitile(String titile) {
        this.titile = titile;
    }

    private String titile;

    private String remark;

    public String getRemark() {
        // A null remark reads as an empty string, so callers can display or append it without a
        // null check.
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

    public MaterialsCountItem(MaterialsBean materialsItem, float count, float count2) {
        this.materialsItem = materialsItem;
        this.count = count;
        this.count2 = count2;
        this.received = false;
        this.isReceiving = false;
    }
    public MaterialsCountItem() {
    }

    private MaterialsBean materialsItem;
    private float count;
    private boolean received;
    private boolean isReceiving;

    public MaterialsBean getGoodsItem() {
        return materialsItem;
    }

    public void setGoodsItem(MaterialsBean materialsItem) {
        this.materialsItem = materialsItem;
    }

    public float getCount() {
        return count;
    }

    public void setCount(float count) {
        this.count = count;
    }

    /**
     * Negative stored values read as 0; the field itself is left unchanged.
     */
    public float getCount2() {
        if (count2<0) return 0;
        return count2;
    }

    /**
     * With a rate, count is overwritten: count2 3 and rate "2" give count 6. A non-numeric rate
     * makes Float.parseFloat throw before count changes, though count2 is already set by then.
     */
    public void setCount2(float count2,String countingRate) {
        this.count2 = count2;
        if (countingRate != null) {
            this.count = count2 * Float.parseFloat(countingRate);
        }
    }

    public void setCount2Only(float count2) {
        this.count2 = count2;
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

    public void addOne() {

        count += 1;


    }

    /**
     * Without isClearAll, a count of 1 or less is left as is; with it, 1 drops to 0, while a count
     * of 0 or below is never decremented.
     */
    public void subOne(boolean isClearAll) {
        if (!isClearAll && count<=1) {
        } else if (count > 0) {
            count = count - 1;
        }
    }

    private float count2;
    public void addOne2(String countingRate) {
        count2 += 1;
        if (countingRate != null) {
            count = count2 * Float.parseFloat(countingRate);
        }
    }

    /**
     * Same floor rule as subOne, applied to count2; the early return also skips recomputing count,
     * so count stays as it was.
     */
    public void subOne2(boolean isClearAll,String countingRate) {
        if (!isClearAll && count2<=1) {
            return;
        } else if (count2 > 0) {
            count2 = count2 - 1;
        }
        if (countingRate != null) {
            count = count2 * Float.parseFloat(countingRate);
        }
    }
}
