/*
 * Keeps a process-wide picking cart of materials keyed by material id, each entry a
 * MaterialsCountItem whose count is bounded by the material's available quantity. Entries change
 * through add, setCount and sub; addOne, subOne, deleteOne and both setCount methods then call
 * evaluateTotalPrice, which posts the total as a sticky TotalPriceEvent on the default EventBus.
 * add and sub alone post nothing, so callers that need a fresh total use the wrapper methods.
 */
package com.syrevel.dhbyd.data;

import android.util.Log;
import android.util.SparseArray;

import com.syrevel.dhbyd.activitis.material.purchase.event.TotalPriceEvent;
import com.syrevel.dhbyd.activitis.material.purchase.model.MaterialsBean;
import com.syrevel.dhbyd.utils.GlobalUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PickingCartList {
    /**
     * convertFromOrder swaps this reference, so a caller that stored an earlier getInstance result
     * keeps working on the old cart.
     */
    private static PickingCartList instance = new PickingCartList();
    private SparseArray<MaterialsCountItem> shoppingCartListArray = new SparseArray<>();
    public static PickingCartList getInstance() {
        return instance;
    }
    /**
     * A new entry starts at the minimum count when it exceeds 1, else at 1, with count2 equal to
     * count; for example minimum 5 gives 5 and 5. An existing entry grows by one only while the
     * result stays within the available quantity, otherwise a toast is shown.
     */
    public void add(MaterialsBean materialsBean){
        if (materialsBean.getAvailableQuantity()<=0){
            GlobalUtils.shortToast("暂无可用数量");
            return;
        }
        int id = materialsBean.getMaterialId();
        MaterialsCountItem item = shoppingCartListArray.get(id);
        if (item==null){
            float count=1;
            if (materialsBean.getMinCount()>1){
                count=materialsBean.getMinCount();
            }
            MaterialsCountItem materialsCountItem = new MaterialsCountItem(materialsBean,count,count);
            shoppingCartListArray.put(materialsBean.getMaterialId(),materialsCountItem);
        }else{
            if (item.getCount()+1<=materialsBean.getAvailableQuantity()){
                item.addOne();
            }else if (item.getCount()+1>materialsBean.getAvailableQuantity()){
                GlobalUtils.shortToast("可用数量不足啦～");
            }
        }
    }
    /**
     * Clamps, then stores: with available 10 and minimum 2, 12 becomes 10 and 1 becomes 0, and a 0
     * result removes the entry or skips creating it.
     */
    public void setCount(MaterialsBean materialsBean,float count){
        int id = materialsBean.getMaterialId();
        MaterialsCountItem item = shoppingCartListArray.get(id);
        if (count>=materialsBean.getAvailableQuantity()){
            count=materialsBean.getAvailableQuantity();
        }else if (count<materialsBean.getMinCount()){
            count=0;
        }
        if (item==null){
            if (count>0){
                MaterialsCountItem materialsCountItem1 = new MaterialsCountItem(materialsBean,count,count);
                shoppingCartListArray.put(materialsBean.getMaterialId(),materialsCountItem1);
            }

        }else{
            if (count>0){
                item.setCount(count);
            }else if (count<=0){
                shoppingCartListArray.remove(id);
            }

        }
        evaluateTotalPrice();
    }
    /**
     * Same clamping as setCount, but the upper bound is the bean's quantity field rather than its
     * available quantity; only count is written on existing entries.
     */
    public void setCount2(MaterialsBean materialsBean,float count){
        int id = materialsBean.getMaterialId();
        MaterialsCountItem item = shoppingCartListArray.get(id);
        if (count>=materialsBean.quantity){
            count=materialsBean.quantity;
        }else if (count<materialsBean.getMinCount()){
            count=0;
        }
        if (item==null){
            if (count>0){
                MaterialsCountItem materialsCountItem1 = new MaterialsCountItem(materialsBean,count,count);
                shoppingCartListArray.put(materialsBean.getMaterialId(),materialsCountItem1);
            }

        }else{
            if (count>0){
                item.setCount(count);
            }else if (count<=0){
                shoppingCartListArray.remove(id);
            }
        }
        evaluateTotalPrice();
    }
    /**
     * Deletes the entry once its count falls to 0 or under the material's minimum, so with a
     * minimum of 3 an item dropping from 3 to 2 is removed.
     */
    public void sub(MaterialsBean materialsBean,boolean isClearAll){

        int id = materialsBean.getMaterialId();
        MaterialsCountItem item = shoppingCartListArray.get(id);

        if (item!=null){
            item.subOne(isClearAll);
            if (item.getCount()<=0||item.getCount()<item.getGoodsItem().getMinCount()){
                shoppingCartListArray.delete(id);
            }
        }

    }
    /**
     * Rebuilds the shared instance from order lines; count comes from each line and count2 keeps
     * its default 0. append also accepts keys that do not arrive in increasing order.
     */
    public static PickingCartList convertFromOrder(List<MaterialsBean> list){
        instance = new PickingCartList();
        for(MaterialsBean obj : list){
            MaterialsCountItem item = new MaterialsCountItem();
            item.setGoodsItem(obj);
            item.setCount(obj.getCount());
            instance.getShoppingCartListArray().append(obj.getMaterialId(),item);
        }
        return instance;
    }
    public void addOne(MaterialsBean obj){
        add(obj);
        evaluateTotalPrice();
    }
    public void subOne(MaterialsBean obj){
        subOne(obj,true);
    }
    public void subOne(MaterialsBean obj,boolean isClearAll){
        sub(obj,isClearAll);
        evaluateTotalPrice();
    }
    public void deleteOne(MaterialsBean obj){
        int id = obj.getMaterialId();
        shoppingCartListArray.delete(id);
        evaluateTotalPrice();

    }
    /**
     * Sums priceSale times count over every entry, e.g. 2.5 times 4 adds 10; posting it sticky
     * lets subscribers that register later still receive the latest total.
     */
    public float evaluateTotalPrice(){
        int size = shoppingCartListArray.size();
        float total = 0;
        for (int i = 0; i < size; i++) {
            MaterialsCountItem obj = shoppingCartListArray.valueAt(i);
            total += obj.getGoodsItem().priceSale * obj.getCount();
        }
        //发送总价
        TotalPriceEvent event = new TotalPriceEvent(total);
        EventBus.getDefault().postSticky(event);
        return total;
    }
    public void clear() {
        shoppingCartListArray.clear();
        //发送总价归零
        TotalPriceEvent event = new TotalPriceEvent(0);
        EventBus.getDefault().postSticky(event);
        Log.e("log", shoppingCartListArray.size()+"  ");
    }

    public SparseArray<MaterialsCountItem> getShoppingCartListArray() {
        return shoppingCartListArray;
    }

    public void setShoppingCartListArray(SparseArray<MaterialsCountItem> shoppingCartListArray) {
        this.shoppingCartListArray = shoppingCartListArray;
    }

    public int size() {
        return shoppingCartListArray.size();
    }

    /**
     * position indexes entries in ascending material id order, as SparseArray keeps its keys
     * sorted.
     */
    public MaterialsCountItem getItem(int position) {
        return shoppingCartListArray.valueAt(position);
    }
}
