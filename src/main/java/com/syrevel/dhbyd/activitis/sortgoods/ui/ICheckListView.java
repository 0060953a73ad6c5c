package com.syrevel.dhbyd.activitis.sortgoods.ui;

import com.syrevel.dhbyd.activitis.login.model.ResultBean;
import com.syrevel.dhbyd.base.view.IBaseView;

/**
 * Callbacks for the stock-check list screen, one per request. Each method receives that request's
 * ResultBean, and the implementer decodes and shows it.
 */
public interface ICheckListView extends IBaseView {

    /**
     * @Title:
     * @Desrcb: 返回盘点单结果
     * @Param:
     * @Return:
     */
    void onLoadCheckListResult(ResultBean result);


    /**
     * @Title:
     * @Desrcb: 返回盘点确认结果
     * @Param:
     * @Return:
     */
    void onLoadConfirmResult(ResultBean result);

    /**
     * @Title: onLoadbatchConfirmResult
     * @Desrcb: 返回批量盘点确认结果
     * @Param:
     * @Return:
     */
    void onLoadbatchConfirmResult(ResultBean result);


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
