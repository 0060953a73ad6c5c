package com.syrevel.dhbyd.activitis.sortgoods.ui;

import com.syrevel.dhbyd.activitis.login.model.ResultBean;
import com.syrevel.dhbyd.base.view.IBaseView;

/**
 * Callbacks for the goods list screen, one per request, each given that request's ResultBean.
 * doGoodsByCodeResult and doConfirmPackingResult are result callbacks like the others despite
 * their do prefix.
 */
public interface IGoodsListView extends IBaseView{


    /**
     * @Title:
     * @Desrcb: 盘点界面 返回盘点单结果
     * @Param:
     * @Return:
     */
    void onLoadGoodsListResult(ResultBean result);

    /**
     * @Title:
     * @Desrcb: 根据编号返回商品信息
     * @Param:
     * @Return:
     */
    void doGoodsByCodeResult(ResultBean result);


    /**
     * @Title:
     * @Desrcb: 确认成功 收货箱码和物料箱码的匹配结果
     * @Param:
     * @Return:
     */
    void onLoadConfirmResult(ResultBean result);


    /**
     * @Title:
     * @Desrcb: 确认实际采购结果
     * @Param:
     * @Return:
     */
    void doConfirmPackingResult(ResultBean result);



    /**
     * @Title:
     * @Desrcb: 返回保存结果
     * @Param:
     * @Return:
     */
    void onLoadSupplySave(ResultBean result);

    /**
     * @Title:
     * @Desrcb: 返回供应商盘点类型数据
     * @Param:
     * @Return:
     */
    void onLoadSupplyStatusTypes(ResultBean result);



}
