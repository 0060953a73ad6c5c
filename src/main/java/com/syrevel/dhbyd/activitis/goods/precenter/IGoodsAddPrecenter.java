package com.syrevel.dhbyd.activitis.goods.precenter;

import java.util.Map;

/**
 * Methods return void and each pairs by name with an IGoodAddView callback, for example
 * doCreateMaterialHelpCode with onLoadCreateMaterialHelpCodeResult.
 */
public interface IGoodsAddPrecenter {
    /**
     * 物料保存/修改请求
     * @param map
     */
    void doSaveOrUpdate(Map<String, Object> map);

    /**
     * 新增界面获取物料类型
     */
    void doGetMaterialTypes(Map<String, Object> map);

    /**
     * 新增界面获取物料单位
     */
    void doGetMaterialUnits(Map<String, Object> map);

    /**
     * 生成物料编码请求
     */
    void doCreateMaterialCode(Map<String, Object> map);

    /**
     * 检查物料编码是否重复
     * @param map
     */
    void doCheckCodeUnique(Map<String, Object> map);

    /**
     * 检查物料名称是否重复
     * @param map
     */
    void doCheckNameUnique(Map<String, Object> map);

    /**
     * 生成助记码
     * @param map
     */
    void doCreateMaterialHelpCode(Map<String, Object> map);
}
