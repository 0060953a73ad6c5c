package com.syrevel.dhbyd.activitis.returns.presenter;

import java.util.Map;

/**
 * 退货逻辑处理类
 */
public interface IReturnsPrecenter {


    /**
     * 搜索可申请退货数据
     */
    void doSearchCanApplyReturnMaterialsData(Map<String, Object> params);
}
