/*
 * Contract for loading the material list; MaterialsPrecenter implements it.
 */
package com.syrevel.dhbyd.activitis.material.split.presenter;

import java.util.Map;

public interface IMaterialsPrecenter {
    //物料列表
    void doLoadMaterialsData(Map<String, Object> map);

}
