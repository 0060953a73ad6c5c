/*
 * Holds field-name to wanted-value pairs and tests objects against them by reflection; a value
 * beginning with 全部 switches its pair off. valid passes an object only if, for each active pair,
 * the matching public getter returns an equal String. isNotFilter reports that no pair is active,
 * so callers can skip testing.
 */
package com.syrevel.dhbyd.activitis.order.util;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

//订单过滤器
public class OrderFilter {
    //过滤字段:值
    Map<String,String> filterMap = new HashMap<>();


    public void addFilter(String filter,String value){
        this.filterMap.put(filter,value);
    }

    //判断是否过滤
    public boolean isNotFilter(){
        for (Map.Entry<String, String> entry : filterMap.entrySet()) {
            if(!entry.getValue().startsWith("全部"))
            return false;
        }
        return true;
    }

    public boolean valid(Object o){

        for (Map.Entry<String, String> entry : filterMap.entrySet()) {
            // A missing getter yields null and a non-String result never equals the wanted text,
            // so either rejects the object; for example, wanted "2" against an Integer 2 fails.
            if(!entry.getValue().startsWith("全部")&&!entry.getValue().equals(getValue(o,entry.getKey()))){
                return false;
            }
        }
        return true;
    }

    private Object getValue(Object o,String field){

        Object reobj=null;
        try {
            Class cls=Class.forName(o.getClass().getName());
            Method[] m=cls.getMethods();
            for(int i=0;i<m.length;i++){
                String methodName=m[i].getName();
                if(methodName.startsWith("get")&&methodName.substring(3).equalsIgnoreCase(field)){
                    reobj=m[i].invoke(o);
                    break;
                }
            }
        } catch (Exception e) {
        }
        return reobj ;
    }
}
