/*
 * Keeps a process-wide map from material ID to StockMaterialsCountItem. It is filled entry by
 * entry through setCount, or rebuilt from a material list by either convert method. The convert
 * methods replace the static singleton, so code holding an earlier getInstance() result keeps the
 * old map. clear empties the map and posts a sticky zero-total event on the default EventBus.
 */
package com.syrevel.dhbyd.data;

import android.util.Log;
import android.util.SparseArray;

import com.syrevel.dhbyd.activitis.material.purchase.event.TotalPriceEvent;
import com.syrevel.dhbyd.activitis.stock.model.StockMaterialsBean;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class StockMaterialsList {
    /**
     * Created at class load and reassigned by convertFromOrder and convertFromOrder2.
     */
    private static StockMaterialsList instance = new StockMaterialsList();

    /**
     * Keyed by material ID, so each material has at most one entry.
     */
    private SparseArray<StockMaterialsCountItem> shoppingCartListArray;

    public static StockMaterialsList getInstance(){
        return instance;
    }

    public StockMaterialsList(){
        shoppingCartListArray = new SparseArray<>();
    }

    /**
     * Creates or updates an entry when at least one count is non-negative, and removes it only
     * when both are negative. Example: (-1, 3) on an existing entry stores -1 and 3, and getCount
     * then reads 0.
     */
    public void setCount(StockMaterialsBean goods, float count,float count2){
        int id = goods.getMaterialId();
        StockMaterialsCountItem shoppingCartItem = shoppingCartListArray.get(id);
        if(shoppingCartItem == null){
            // With no entry and both counts negative, nothing is stored.
            if (count >= 0 || count2 >= 0){
                StockMaterialsCountItem countItem = new StockMaterialsCountItem(goods, count,count2);
                shoppingCartListArray.put(goods.getMaterialId(), countItem);
            }
        } else {
            if(count >=0 || count2 >= 0){
                shoppingCartItem.setCount(count);
                shoppingCartItem.setCount2(count2);
            } else if(count < 0 && count2 < 0){
                shoppingCartListArray.remove(id);
            }
        }
    }

    /**
     * The first count is the surplus quantity; the second stays at its default of 0.
     */
    public static StockMaterialsList convertFromOrder(List<StockMaterialsBean> goodsList){
        instance = new StockMaterialsList();
        for(StockMaterialsBean goods : goodsList){
            StockMaterialsCountItem countItem = new StockMaterialsCountItem();
            countItem.setGoodsItem(goods);
            countItem.setCount(goods.getSurplusQuantity());
            // A repeated material ID keeps the later material, since SparseArray.append falls back
            // to put for keys not above the current last key.
            instance.getShoppingCartListArray().append(goods.getMaterialId(),countItem);
        }
        return instance;
    }
    public static StockMaterialsList convertFromOrder2(List<StockMaterialsBean> goodsList){
        instance = new StockMaterialsList();
        for(StockMaterialsBean goods : goodsList){
            StockMaterialsCountItem countItem = new StockMaterialsCountItem();
            countItem.setGoodsItem(goods);
            // Both counts are parsed with Float.parseFloat, and null becomes 0. A non-numeric
            // string throws NumberFormatException after instance has already been replaced.
            if (goods.getSurplusQuantityUnitOrder() != null){
                countItem.setCount(Float.parseFloat(goods.getSurplusQuantityUnitOrder()));
            }else {
                countItem.setCount(0);
            }
            if (goods.getSurplusQuantityUnitStock() != null){
                countItem.setCount2(Float.parseFloat(goods.getSurplusQuantityUnitStock()));
            }else {
                countItem.setCount2(0);
            }
            instance.getShoppingCartListArray().append(goods.getMaterialId(),countItem);
        }
        return instance;
    }

    public void clear(){
        shoppingCartListArray.clear();
        TotalPriceEvent totalPriceEvent = new TotalPriceEvent(0);
        EventBus.getDefault().postSticky(totalPriceEvent);
        Log.e("log",shoppingCartListArray.size() + "  ");
    }

    public SparseArray<StockMaterialsCountItem> getShoppingCartListArray() {
        return shoppingCartListArray;
    }

    public void setShoppingCartListArray(SparseArray<StockMaterialsCountItem> shoppingCartListArray) {
        this.shoppingCartListArray = shoppingCartListArray;
    }

    public int size(){
        return shoppingCartListArray.size();
    }

    /**
     * pos is an index from 0 to size()-1 in ascending ID order, not a material ID.
     */
    public StockMaterialsCountItem getItem(int pos){
        return shoppingCartListArray.valueAt(pos);
    }
}
