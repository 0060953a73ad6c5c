/*
 * Keeps a process-wide list of return lines in an ArrayMap keyed by the delivery code joined with
 * the material id, so the same material from two deliveries stays as two entries. add, setCount
 * and sub edit entries; evaluateTotalPrice computes nothing and returns 0, so only clear posts a
 * TotalPriceEvent, and it posts 0.
 */
package com.syrevel.dhbyd.data;

import android.util.ArrayMap;
import android.util.Log;

import com.syrevel.dhbyd.activitis.material.purchase.event.TotalPriceEvent;
import com.syrevel.dhbyd.activitis.returns.model.ReturnMaterialsBean;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ReturnMaterialsList {
    private static ReturnMaterialsList instance = new ReturnMaterialsList();
    private ArrayMap<String, ReturnMaterialsCountItem> returnMaterialsList = new ArrayMap<>();

    public static ReturnMaterialsList getInstance() {
        return instance;
    }

    /**
     * New entries start at 1 with no minimum check; existing ones defer to
     * ReturnMaterialsCountItem.addOne, which enforces the receivable cap.
     */
    public void add(ReturnMaterialsBean materialsBean) {
        // The key is plain string concatenation: code "D1" and id 23 give "D123".
        String id = materialsBean.getOrderDeliveryCode() + materialsBean.getMaterialId();
        ReturnMaterialsCountItem item = returnMaterialsList.get(id);
        if (item == null) {
            float count=1;
            ReturnMaterialsCountItem materialsCountItem = new ReturnMaterialsCountItem(materialsBean,count);
            returnMaterialsList.put(materialsBean.getOrderDeliveryCode() + materialsBean.getMaterialId(), materialsCountItem);
        } else {
            item.addOne();
        }
    }

    /**
     * No clamping here: any positive count is stored as given, and 0 or below removes the entry.
     */
    public void setCount(ReturnMaterialsBean materialsBean, float count) {
        String id = materialsBean.getOrderDeliveryCode() + materialsBean.getMaterialId();
        ReturnMaterialsCountItem item = returnMaterialsList.get(id);
        if (item == null) {
            if (count > 0) {
                ReturnMaterialsCountItem materialsCountItem1 = new ReturnMaterialsCountItem(materialsBean, count);
                returnMaterialsList.put(id, materialsCountItem1);
            }

        } else {
            if (count > 0) {
                item.setCount(count);
            } else if (count <= 0) {
                returnMaterialsList.remove(id);
            }

        }
        evaluateTotalPrice();
    }

    /**
     * Removes the entry once subOne leaves it at 0 or below; there is no minimum check.
     */
    public void sub(ReturnMaterialsBean materialsBean, boolean isClearAll) {

        String id = materialsBean.getOrderDeliveryCode() + materialsBean.getMaterialId();
        ReturnMaterialsCountItem item = returnMaterialsList.get(id);

        if (item != null) {
            item.subOne(isClearAll);
            if (item.getCount() <= 0 ) {
                returnMaterialsList.remove(id);
            }
        }

    }

    /**
     * Replaces the shared instance, so references taken earlier from getInstance keep the old
     * list; each line's own count is copied in.
     */
    public static ReturnMaterialsList convertFromOrder(List<ReturnMaterialsBean> list) {
        instance = new ReturnMaterialsList();
        for (ReturnMaterialsBean obj : list) {
            ReturnMaterialsCountItem item = new ReturnMaterialsCountItem();
            item.setGoodsItem(obj);
            item.setCount(obj.getCount());
            instance.getreturnMaterialsList().put(obj.getOrderDeliveryCode() + obj.getMaterialId(), item);
        }
        return instance;
    }

    public void addOne(ReturnMaterialsBean obj) {
        add(obj);
        evaluateTotalPrice();
    }

    public void subOne(ReturnMaterialsBean obj) {
        subOne(obj, true);
    }

    public void subOne(ReturnMaterialsBean obj, boolean isClearAll) {
        sub(obj, isClearAll);
        evaluateTotalPrice();
    }

    public void deleteOne(ReturnMaterialsBean obj) {
        String id = obj.getOrderDeliveryCode() + obj.getMaterialId();
        returnMaterialsList.remove(id);
        evaluateTotalPrice();
    }

    /**
     * Returns 0 without posting an event, so the wrapper methods that call it send no total.
     */
    public float evaluateTotalPrice() {
        return 0;
    }

    public void clear() {
        returnMaterialsList.clear();
        //发送总价归零
        TotalPriceEvent event = new TotalPriceEvent(0);
        EventBus.getDefault().postSticky(event);
        Log.e("log", returnMaterialsList.size() + "  ");
    }

    public ArrayMap<String, ReturnMaterialsCountItem> getreturnMaterialsList() {
        return returnMaterialsList;
    }

    public void setreturnMaterialsList(ArrayMap<String, ReturnMaterialsCountItem> shoppingCartListArray) {
        this.returnMaterialsList = shoppingCartListArray;
    }

    public int size() {
        return returnMaterialsList.size();
    }

    /**
     * ArrayMap orders entries by key hash code, so position does not follow insertion order.
     */
    public ReturnMaterialsCountItem getItem(int position) {
        return returnMaterialsList.valueAt(position);
    }
}
