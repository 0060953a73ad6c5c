package com.syrevel.dhbyd.activitis.sortgoods.ui;

import com.syrevel.dhbyd.activitis.login.model.ResultBean;
import com.syrevel.dhbyd.base.view.IBaseView;

/**
 * Callbacks for the customer list screen, one per request.
 */
public interface ICustomerListView extends IBaseView{

    /**
     * @Title:
     * @Desrcb: 返回盘点单结果
     * @Param:
     * @Return:
     */
    void onLoadListResult(ResultBean result);


    /**
     * @Title:
     * @Desrcb: 返回盘点确认结果
     * @Param:
     * @Return:
     */
    void onLoadConfirmResult(ResultBean result);


    /**
     * @Title:
     * @Desrcb: 返回批量结果
     * @Param:
     * @Return:
     */
    void onLoadBatchSaveResult(ResultBean result);


    /**
     * @Title:
     * @Desrcb: 返回保存结果
     * @Param:
     * @Return:
     */
    void onLoadSaveResult(ResultBean result);

    /**
     * @Title:
     * @Desrcb: 返回盘点类型数据
     * @Param:
     * @Return:
     */
    void onLoadStatusTypes(ResultBean result);

}
