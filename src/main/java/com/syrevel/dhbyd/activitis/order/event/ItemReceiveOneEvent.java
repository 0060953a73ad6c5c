/*
 * Serializable, mutable holder for a list position and two count strings; the constructor sets all
 * three and setters can change them later.
 */
package com.syrevel.dhbyd.activitis.order.event;

import java.io.Serializable;

public class ItemReceiveOneEvent implements Serializable {

    /**
     * Index of the item this event refers to; nothing here checks it against any list.
     */
    private int position;

    private String count;

    /**
     * Kept as text next to count, with no conversion or check between the two.
     */
    private String unitCount;

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getUnitCount() {
        return unitCount;
    }

    public void setUnitCount(String unitCount) {
        this.unitCount = unitCount;
    }

    public ItemReceiveOneEvent(int position, String count,String unitCount) {
        this.position = position;
        this.count = count;
        this.unitCount = unitCount;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
