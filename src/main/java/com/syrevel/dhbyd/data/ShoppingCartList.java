/*
 * Keeps a process-wide purchase cart keyed by material id, where each MaterialsCountItem carries
 * count and a second-unit count2, both bounded by the material's minimum and maximum. add and sub
 * work on count; add2 and sub2 work on count2 and rederive count from the countingRate string.
 * evaluateTotalPrice prices every entry by count and posts a sticky TotalPriceEvent; addOne,
 * addOne2, the subOne methods, deleteOne and setCount call it, while add, add2, sub and sub2 alone
 * do not.
 */
package com.syrevel.dhbyd.data;

import android.util.SparseArray;

import com.syrevel.dhbyd.activitis.material.purchase.event.TotalPriceEvent;
import com.syrevel.dhbyd.activitis.material.purchase.model.MaterialsBean;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ShoppingCartList {
    /**
     * convertFromOrder swaps this reference, so references taken earlier from getInstance keep the
     * old cart.
     */
    private static ShoppingCartList instance = new ShoppingCartList();
    private SparseArray<MaterialsCountItem> shoppingCartListArray = new SparseArray<>();
    public static ShoppingCartList getInstance() {
        return instance;
    }
    /**
     * A new entry gets count at the minimum when above 1, else 1, with count2 0; later adds raise
     * count only while it stays within getMaxCount, and do nothing past it.
     */
    public void add(MaterialsBean materialsBean){
        int id = materialsBean.getMaterialId();
        MaterialsCountItem item = shoppingCartListArray.get(id);
        if (item==null){
            float count=1;
            if (materialsBean.getMinCount()>1){
                count=materialsBean.getMinCount();
            }
            MaterialsCountItem materialsCountItem = new MaterialsCountItem(materialsBean,count,0);
            shoppingCartListArray.put(materialsBean.getMaterialId(),materialsCountItem);
        }else{
            if (item.getCount()+1<=materialsBean.getMaxCount()){
                item.addOne();
            }
        }
    }
    /**
     * Adds in the count2 quantity. A new entry gets count2 at the start value and count set to the
     * parsed rate times count2; for example, rate "2" and minimum 3 give count 6 and count2 3. A
     * non-numeric rate throws. Later adds cap count2 at getMaxCount and recompute count.
     */
    public void add2(MaterialsBean materialsBean){
        int id = materialsBean.getMaterialId();
        MaterialsCountItem item = shoppingCartListArray.get(id);
        if (item==null){
            float count2=1;
            if (materialsBean.getMinCount()>1){
                count2=materialsBean.getMinCount();
            }
            MaterialsCountItem materialsCountItem;
            if (materialsBean.countingRate != null) {
                materialsCountItem = new MaterialsCountItem(materialsBean,Float.parseFloat(materialsBean.countingRate)*count2,count2);
            }else{
                materialsCountItem = new MaterialsCountItem(materialsBean,0,count2);
            }
            shoppingCartListArray.put(materialsBean.getMaterialId(),materialsCountItem);
        }else{
            if (item.getCount2()+1<=materialsBean.getMaxCount()){
                item.addOne2(materialsBean.countingRate);
            }
        }
    }
    /**
     * Clamps each value on its own: at or above the maximum it becomes the maximum, below the
     * minimum it becomes 0. A new entry keeps both as given, but on an existing one setCount2 then
     * overwrites count with count2 times the rate, so count 4, count2 3 and rate "2" leave count
     * 6; the passed count survives only when the rate is null.
     */
    public void setCount(MaterialsBean materialsBean,float count,float count2){
        int id = materialsBean.getMaterialId();
        MaterialsCountItem item = shoppingCartListArray.get(id);
        if (count>=materialsBean.getMaxCount()){
            count=materialsBean.getMaxCount();
        }else if (count<materialsBean.getMinCount()){
            count=0;
        }

        if (count2>=materialsBean.getMaxCount()){
            count2=materialsBean.getMaxCount();
        }else if (count2<materialsBean.getMinCount()){
            count2=0;
        }
        if (item==null){
            if (count>0||count2>0){
                MaterialsCountItem materialsCountItem1 = new MaterialsCountItem(materialsBean,count,count2);
                shoppingCartListArray.put(materialsBean.getMaterialId(),materialsCountItem1);
            }

        }else{
            if (count>0||count2>0){
                item.setCount(count);
                item.setCount2(count2,materialsBean.countingRate);
            }else if (count<=0&&count2<=0){
                shoppingCartListArray.remove(id);
            }

        }
        evaluateTotalPrice();
    }
    /**
     * Lowers only count, but deletes the entry only when both count and count2 are at 0 or under
     * the minimum; with minimum 2, count dropping to 1 while count2 is 3 keeps the entry.
     */
    public void sub(MaterialsBean materialsBean,boolean isClearAll){

        int id = materialsBean.getMaterialId();
        MaterialsCountItem item = shoppingCartListArray.get(id);
        if (item!=null){
            item.subOne(isClearAll);
            if ((item.getCount()<=0||item.getCount()<item.getGoodsItem().getMinCount())&&(item.getCount2()<=0||item.getCount2()<item.getGoodsItem().getMinCount())){
                shoppingCartListArray.delete(id);
            }
        }

    }
    /**
     * Lowers count2 and rederives count from the rate, then applies the same both-values removal
     * rule as sub.
     */
    public void sub2(MaterialsBean materialsBean,boolean isClearAll){
        int id = materialsBean.getMaterialId();
        MaterialsCountItem item = shoppingCartListArray.get(id);
        if (item!=null){
            item.subOne2(isClearAll,materialsBean.countingRate);
            if ((item.getCount2()<=0||item.getCount2()<item.getGoodsItem().getMinCount())&&(item.getCount()<=0||item.getCount()<item.getGoodsItem().getMinCount())){
                shoppingCartListArray.delete(id);
            }
        }
    }
    /**
     * Replaces the shared instance. setCount2Only sets count2 without deriving count, so both order
     * values are kept exactly as given.
     */
    public static ShoppingCartList convertFromOrder(List<MaterialsBean> list){
        instance = new ShoppingCartList();
        for(MaterialsBean obj : list){
            MaterialsCountItem item = new MaterialsCountItem();
            item.setGoodsItem(obj);
            item.setCount2Only(obj.getCountingUnitOrderCount());
            item.setCount(obj.getCount());
            instance.getShoppingCartListArray().append(obj.getMaterialId(),item);
        }
        return instance;
    }
    public void addOne(MaterialsBean obj){
        add(obj);
        evaluateTotalPrice();
    }
    public void addOne2(MaterialsBean obj){
        add2(obj);
        evaluateTotalPrice();
    }
    /**
     * Defaults isClearAll to true, so repeated calls can take count to 0 and remove the entry.
     */
    public void subOne(MaterialsBean obj){
        subOne(obj,true);
    }
    public void subOne(MaterialsBean obj,boolean isClearAll){
        sub(obj,isClearAll);
        evaluateTotalPrice();
    }
    public void subOne2(MaterialsBean obj){
        subOne2(obj,true);
    }
    public void subOne2(MaterialsBean obj,boolean isClearAll){
        sub2(obj,isClearAll);
        evaluateTotalPrice();
    }
    public void deleteOne(MaterialsBean obj){
        int id = obj.getMaterialId();
        shoppingCartListArray.delete(id);
        evaluateTotalPrice();

    }
    /**
     * Type 1 and unknown types price by getAmountSale; type 2 parses the getAmountSale2 string,
     * throwing on a non-numeric value. Each price multiplies count, never count2: type 2 with
     * "3.5" and count 6 adds 21.
     */
    public float evaluateTotalPrice(){
        int size = shoppingCartListArray.size();
        float total = 0;
        for (int i = 0; i < size; i++) {
            MaterialsCountItem obj = shoppingCartListArray.valueAt(i);
            if (obj.getGoodsItem().getType()==1){
                total += obj.getGoodsItem().getAmountSale() * obj.getCount();
            }else if (obj.getGoodsItem().getType()==2){
                // The double product is narrowed back to float by the compound assignment.
                total += Double.parseDouble(obj.getGoodsItem().getAmountSale2()) * obj.getCount();
            }else{
                total += obj.getGoodsItem().getAmountSale() * obj.getCount();
            }

        }
        //发送总价
        TotalPriceEvent event = new TotalPriceEvent(total);
        EventBus.getDefault().postSticky(event);
        return total;
    }
    /**
     * Empties the cart and posts a 0 total, so sticky subscribers do not keep the last sum.
     */
    public void clear() {
        shoppingCartListArray.clear();
        //发送总价归零
        TotalPriceEvent event = new TotalPriceEvent(0);
        EventBus.getDefault().postSticky(event);
    }

    /**
     * Returns the live array, so edits made through it bypass the clamping and total updates.
     */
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
     * position follows ascending material id, since SparseArray keeps keys sorted.
     */
    public MaterialsCountItem getItem(int position) {
        return shoppingCartListArray.valueAt(position);
    }
}
