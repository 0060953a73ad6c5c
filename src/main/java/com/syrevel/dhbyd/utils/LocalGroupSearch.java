/*
 * Filters suppliers whose name contains the text, matching case-sensitively and skipping null
 * names. Matches go into a new list in their original order, and the input list is left unchanged.
 */
package com.syrevel.dhbyd.utils;

import com.syrevel.dhbyd.activitis.material.split.model.SupplierBean;

import java.util.ArrayList;

public class LocalGroupSearch {

    public static ArrayList<SupplierBean> searchGroup(CharSequence text, ArrayList<SupplierBean> list) {
        ArrayList<SupplierBean> result = new ArrayList<>();
        for (SupplierBean bean : list) {
            if (bean.getName() != null && bean.getName().contains(text)) {
                result.add(bean);
            }
        }
        return result;
    }
}
