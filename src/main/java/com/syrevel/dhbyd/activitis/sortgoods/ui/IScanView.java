package com.syrevel.dhbyd.activitis.sortgoods.ui;

import com.syrevel.dhbyd.activitis.login.model.ResultBean;
import com.syrevel.dhbyd.base.view.IBaseView;

/**
 * Callbacks for the scan screen: the results of changing a turnover box, changing a material box,
 * and identifying a scanned code.
 */
public interface IScanView extends IBaseView{

    /**
     * @Title:
     * @Desrcb: 返回更换周转箱结果
     * @Param:
     * @Return:
     */
    void onLoadRefreshTurnoverBoxResult(ResultBean result);


    /**
     * @Title:
     * @Desrcb: 返回更换物料箱结果
     * @Param:
     * @Return:
     */
    void onLoadMaterialChangeBoxResult(ResultBean result);


    /**
     * @Title:
     * @Desrcb: 返回码识别接口
     * @Param:
     * @Return:
     */
    void onLoadCodeIdentificationResult(ResultBean result);


}
