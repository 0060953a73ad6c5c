/*
 * Keeps a process-wide cart of purchase materials keyed by material ID, with one
 * MaterialsCountItem per material. setCount, subOne and deleteOne finish by calling
 * evaluateTotalPrice, which posts the summed cost as a sticky TotalPriceEvent. add, addOne, sub
 * and update change entries without posting. convertFromOrder replaces the static singleton, so
 * earlier getInstance() results keep the old cart.
 */
package com.syrevel.dhbyd.data;

import android.util.Log;
import android.util.SparseArray;

import com.syrevel.dhbyd.activitis.material.purchase.event.TotalPriceEvent;
import com.syrevel.dhbyd.activitis.material.purchase.model.MaterialsBean;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class WareHouseCartList {
    private static WareHouseCartList instance = new WareHouseCartList();

    private SparseArray<MaterialsCountItem> shoppingCartListArray;

    public static WareHouseCartList getInstance(){
        return instance;
    }

    public WareHouseCartList(){
        shoppingCartListArray = new SparseArray<>();
    }

    /**
     * Ensures an entry exists with both counts 0, leaving an existing entry untouched.
     */
    public void update(MaterialsBean goods){
        int id = goods.getMaterialId();
        MaterialsCountItem shoppingCartItem = shoppingCartListArray.get(id);
        if(shoppingCartItem==null){
            float count = 0;
            MaterialsCountItem countItem = new MaterialsCountItem(goods,count,count);
            shoppingCartListArray.put(goods.getMaterialId(),countItem);
        }
    }

    public void add(MaterialsBean goods){
        int id = goods.getMaterialId();
        MaterialsCountItem shoppingCartItem = shoppingCartListArray.get(id);
        if(shoppingCartItem == null){
            // A new entry starts at 1 for both counts; an existing one goes through the item's
            // addOne.
            int count = 1;
            MaterialsCountItem countItem = new MaterialsCountItem(goods,count,count);
            shoppingCartListArray.put(goods.getMaterialId(),countItem);
        } else {
            shoppingCartItem.addOne();
        }
    }

    /**
     * A positive count creates or updates the entry. Zero or below removes an existing entry and
     * is ignored when none exists, e.g. setCount(g, 0) deletes g's entry and reposts the total.
     */
    public void setCount(MaterialsBean goods, float count){
        int id = goods.getMaterialId();
        MaterialsCountItem shoppingCartItem = shoppingCartListArray.get(id);
        if(shoppingCartItem == null){
            if (count > 0){
                MaterialsCountItem countItem = new MaterialsCountItem(goods,count,count);
                shoppingCartListArray.put(goods.getMaterialId(),countItem);
            }
        } else {
            if(count >0) {
                shoppingCartItem.setCount(count);
            } else if(count<=0){
                shoppingCartListArray.remove(id);
            }
        }
        evaluateTotalPrice();
    }

    /**
     * Does nothing for absent materials. Otherwise it decrements through the item's subOne,
     * passing isSubGift, and deletes the entry once getCount is 0 or below.
     */
    public void sub(MaterialsBean goods,boolean isSubGift){
        int id = goods.getMaterialId();
        MaterialsCountItem shoppingCartItem = shoppingCartListArray.get(id);
        if(shoppingCartItem == null){
            return;
        } else {
            shoppingCartItem.subOne(isSubGift);
            if(shoppingCartItem.getCount() <= 0){
                shoppingCartListArray.delete(id);
            }
        }
    }

    public static WareHouseCartList convertFromOrder(List<MaterialsBean> goodsList){
        instance = new WareHouseCartList();
        for(MaterialsBean goods : goodsList){
            MaterialsCountItem countItem = new MaterialsCountItem();
            countItem.setGoodsItem(goods);
            countItem.setCount(goods.getCount());
            instance.getShoppingCartListArray().append(goods.getMaterialId(),countItem);
        }
        return instance;
    }

    public void addOne(MaterialsBean goods) {
        add(goods);
    }

    /**
     * Defaults isSubGift to true.
     */
    public void subOne(MaterialsBean goods) {
        subOne(goods, true);
    }

    public void subOne(MaterialsBean goods, boolean isSubGift) {
        sub(goods,isSubGift);
        evaluateTotalPrice();
    }

    public void deleteOne(MaterialsBean goods) {
        int id = goods.getMaterialId();
        shoppingCartListArray.delete(id);
        evaluateTotalPrice();
    }

    /**
     * Adds getCost once per entry, e.g. entries costing 3.5 and 2 give 5.5. Because the event is
     * sticky, a subscriber that registers later still gets the latest total.
     */
    public float evaluateTotalPrice() {
        float totalPrice = 0.0f;
        int num = shoppingCartListArray.size();
        for (int i = 0; i < num; i++) {
            MaterialsCountItem shoppingCartItem = shoppingCartListArray.valueAt(i);
            totalPrice += shoppingCartItem.getGoodsItem().getCost();
        }
        TotalPriceEvent totalPriceEvent = new TotalPriceEvent(totalPrice);
        EventBus.getDefault().postSticky(totalPriceEvent);
        return totalPrice;
    }

    /**
     * Posts a zero total so listeners reset along with the cart.
     */
    public void clear(){
        shoppingCartListArray.clear();
        TotalPriceEvent totalPriceEvent = new TotalPriceEvent(0);
        EventBus.getDefault().postSticky(totalPriceEvent);
        Log.e("log",shoppingCartListArray.size() + "  ");
    }

    public SparseArray<MaterialsCountItem> getShoppingCartListArray() {
        return shoppingCartListArray;
    }

    public void setShoppingCartListArray(SparseArray<MaterialsCountItem> shoppingCartListArray) {
        this.shoppingCartListArray = shoppingCartListArray;
    }

    public int size(){
        return shoppingCartListArray.size();
    }

    /**
     * pos is an index in ascending key order, not a material ID.
     */
    public MaterialsCountItem getItem(int pos){
        return shoppingCartListArray.valueAt(pos);
    }
}
