/*
 * Pairs one stock material with two quantities, an earlier quantity, a remark, a title and two
 * receiving flags; StockMaterialsList stores one per material ID. The quantity getters clamp
 * negatives to zero, so a stored negative never shows to readers.
 */
package com.syrevel.dhbyd.data;

import com.syrevel.dhbyd.activitis.stock.model.StockMaterialsBean;

public class StockMaterialsCountItem {

    /**
     * The counted material, read and written through getGoodsItem and setGoodsItem.
     */
    private  StockMaterialsBean materialsItem;
    private float count; //数量
    private float count2; //数量
    private float oldcount; //原来的数量
    private String remark;//备注
    private String titile;//标题

    private boolean isReceiving; //是否领用中的商品
    private boolean received; // 是否已领用


    public String getTitile() {
        return titile;
    }

    public void setTitile(String titile) {
        this.titile = titile;
    }

    /**
     * A null remark reads as an empty string, so callers need no null check.
     */
    public String getRemark() {
        return remark == null ? "" : remark;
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

    /**
     * Quantities are stored as given, even negative; both receiving flags start false.
     */
    public StockMaterialsCountItem(StockMaterialsBean materialsItem, float count, float count2) {
        this.materialsItem = materialsItem;
        this.count = count;
        this.count2 = count2;
        this.received = false;
        this.isReceiving = false;
    }

    public StockMaterialsCountItem() {
    }

    public StockMaterialsBean getGoodsItem() {
        return materialsItem;
    }

    public void setGoodsItem(StockMaterialsBean materialsItem) {
        this.materialsItem = materialsItem;
    }

    /**
     * Clamps on read only, e.g. a stored -2.5 reads as 0 while the field keeps -2.5; getCount2
     * does the same.
     */
    public float getCount() {
        return count < 0 ? 0 : count;
    }

    public void setCount(float count) {
        this.count = count;
    }

    public float getCount2() {
        return count2 < 0 ? 0 : count2;
    }

    public void setCount2(float count) {
        this.count2 = count;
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
}
