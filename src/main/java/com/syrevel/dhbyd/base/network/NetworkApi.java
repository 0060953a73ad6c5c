package com.syrevel.dhbyd.base.network;

import com.syrevel.dhbyd.activitis.login.model.ResultBean;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * Retrofit service for the app's backend. Every call is a POST whose response body is converted to
 * ResultBean and delivered as an RxJava 2 Observable. The Retrofit instance that builds this
 * interface must therefore have an RxJava 2 call adapter and a converter that can produce
 * ResultBean.
 */
public interface NetworkApi{

    /**
     * 用户登录
     * @param headers 请求头
     * @param params  实体类
     */
    @POST("api/user/login")
    Observable<ResultBean> doLogin(@HeaderMap Map<String, Object> headers, @Body RequestBody params);


    /**
     * 获取版本信息
     * @param params  实体类
     */
    @POST("api/business/appinfo/getVersion")
    Observable<ResultBean> getVersionInfo(@Body RequestBody params);


    /**
     * 获取用户信息
     * @param headers 请求头
     * @param params  实体类
     */
    @POST("api/user/profile")
    Observable<ResultBean> getUserInfo(@HeaderMap Map<String, Object> headers, @Body RequestBody params);


    /**
     * 退出登录
     * @param headers 请求头
     * @param params  实体类
     */
    @POST("api/user/logout")
    Observable<ResultBean> userLogout(@HeaderMap Map<String, Object> headers, @Body RequestBody params);


    /**
     * 修改密码
     * @param headers 请求头
     * @param params  实体类
     */
    @POST("api/user/resetPwd")
    Observable<ResultBean> modifyPwd(@HeaderMap Map<String, Object> headers, @Body RequestBody params);


    /**
     * 帮助中心
     * @param headers 请求头
     * @param params  实体类
     */
    @POST("api/helpCenter/list")
    Observable<ResultBean> helpCenter(@HeaderMap Map<String, Object> headers, @Body RequestBody params);


    /**
     * 对账单
     * @param headers 请求头
     * @param params  实体类
     */
    @POST("api/billing/list")
    Observable<ResultBean> getBilling(@HeaderMap Map<String, Object> headers, @Body RequestBody params);


    /**
     * 上传文件
     * @param headers 请求头
     * @param file    文件
     */
    @Multipart
    @POST("api/common/upload")
    Observable<ResultBean> doUploadImg(@HeaderMap Map<String, Object> headers, @Part MultipartBody.Part file);


    /**
     * 获取终端信息（不需要登录）
     * @param params  实体类
     */
    @POST("api/business/merchant/list")
    Observable<ResultBean> getMerchantList(@Body RequestBody params);




    /**
     * 订货首页统计数据
     * @param headers 请求头
     * @param params  实体类
     */
    @POST("api/index/index")
    Observable<ResultBean> doLoadHomeData(@HeaderMap Map<String, Object> headers, @Body RequestBody params);



    /**
     * 保存分拣供货
     * @param headers 请求头
     * @param params  实体类
     */
    @POST("api/sortingSupply/sortingSupplySave")
    Observable<ResultBean> sortingSupplySave(@HeaderMap Map<String, Object> headers, @Body RequestBody params);


    /**
     * 查询待拣货品
     * @param headers 请求头
     * @param params  实体类
     */
    @POST("api/sortingSupply/selectGoodsToBePicked")
    Observable<ResultBean> selectGoodsToBePicked(@HeaderMap Map<String, Object> headers, @Body RequestBody params);

    /**
     * 选择客户
     * @param headers 请求头
     * @param params  实体类
     */
    @POST("api/orderDelivery/selectCustomers")
    Observable<ResultBean> getCustomers(@HeaderMap Map<String, Object> headers, @Body RequestBody params);

    /**
     * 确认装箱
     * @param headers 请求头
     * @param params  实体类
     */
    @POST("api/sortingSupply/confirmPacking")
    Observable<ResultBean> confirmPacking(@HeaderMap Map<String, Object> headers, @Body RequestBody params);

    /**
     * 分拣供货状态类型
     * @param headers 请求头
     * @param params  实体类
     */
    @POST("api/sortingSupply/sortingSupplyStatusTypes")
    Observable<ResultBean> sortingSupplyStatusTypes(@HeaderMap Map<String, Object> headers, @Body RequestBody params);


    /**
     * 分拣确认
     * @param headers 请求头
     * @param params  实体类
     */
    @POST("api/sortingSupply/sortingConfirm")
    Observable<ResultBean> sortingConfirm(@HeaderMap Map<String, Object> headers, @Body RequestBody params);











    /**
     * 货品列表
     * @param headers 请求头
     * @param params  实体类
     */
    @POST("api/material/list")
    Observable<ResultBean> getGoodsList(@HeaderMap Map<String, Object> headers, @Body RequestBody params);


    /**
     * 货品详情
     * @param headers 请求头
     * @param params  实体类
     */
    @POST("api/material/view")
    Observable<ResultBean> getGoodsDetailData(@HeaderMap Map<String, Object> headers, @Body RequestBody params);



    /**
     * 采购列表
     * @param headers 请求头
     * @param params  实体类
     */
    @POST("api/orderPurchasing/list")
    Observable<ResultBean> doLoadOrderListData(@HeaderMap Map<String, Object> headers, @Body RequestBody params);


    /**
     * 采购状态类型（页签）
     * @param headers 请求头
     * @param params  实体类
     */
    @POST("api/orderPurchasing/statuses")
    Observable<ResultBean> doLoadOrderStatusData(@HeaderMap Map<String, Object> headers, @Body RequestBody params);


    /**
     * 采购详情
     * @param headers 请求头
     * @param params  实体类
     */
    @POST("api/orderPurchasing/view")
    Observable<ResultBean> doLoadOrderDetailData(@HeaderMap Map<String, Object> headers, @Body RequestBody params);


    /**
     * 修改采购单（采购材料数据）
     * @param headers 请求头
     * @param params  实体类
     */
    @POST("api/orderPurchasing/toEdit")
    Observable<ResultBean> doLoadOrderMaterialsData(@HeaderMap Map<String, Object> headers, @Body RequestBody params);


    /**
     * 保存修改的采购单
     * @param headers 请求头
     * @param params  实体类
     */
    @POST("api/orderPurchasing/edit")
    Observable<ResultBean> modifyOrderData(@HeaderMap Map<String, Object> headers, @Body RequestBody params);


    /**
     * 采购货品数据
     * @param headers 请求头
     * @param params  实体类
     */
    @POST("api/orderPurchasing/purchasing")
    Observable<ResultBean> doLoadMaterialsData(@HeaderMap Map<String, Object> headers, @Body RequestBody params);


    /**
     * 新增采购单
     * @param headers 请求头
     * @param params  实体类
     */
    @POST("api/orderPurchasing/add")
    Observable<ResultBean> submitPurchaseData(@HeaderMap Map<String, Object> headers, @Body RequestBody params);


    /**
     * 提交采购单
     * @param headers 请求头
     * @param params  实体类
     */
    @POST("api/orderPurchasing/apply")
    Observable<ResultBean> doReviewOrder(@HeaderMap Map<String, Object> headers, @Body RequestBody params);


    /**
     * 取消采购单
     * @param headers 请求头
     * @param params  实体类
     */
    @POST("api/orderPurchasing/cancel")
    Observable<ResultBean> doCancelOrder(@HeaderMap Map<String, Object> headers, @Body RequestBody params);


    /**
     * 采购评论数据
     * @param headers 请求头
     * @param params  实体类
     */
    @POST("api/orderComment/toAdd")
    Observable<ResultBean> doLoadCommentData(@HeaderMap Map<String, Object> headers, @Body RequestBody params);

    /**
     * 评论
     * @param headers 请求头
     * @param params  实体类
     */
    @POST("api/orderComment/add")
    Observable<ResultBean> subCommentData(@HeaderMap Map<String, Object> headers, @Body RequestBody params);


    /**
     * 采购列表里的货品搜索
     * @param headers 请求头
     * @param params  实体类
     */
    @POST("api/orderPurchasing/purchasingSearch")
    Observable<ResultBean> doSearchMaterialsData(@HeaderMap Map<String, Object> headers, @Body RequestBody params);

    /**
     * This posts to the same path as doLoadCommentData. On the wire the two calls are the same
     * request for the same headers and body, and the server cannot tell them apart. The name does
     * not pick a different endpoint.
     */
    @POST("api/orderComment/toAdd")
    Observable<ResultBean> doLoadStockData(@HeaderMap Map<String, Object> headers, @Body RequestBody params);


    /**
     * 供应商报价列表
     * @param headers 请求头
     * @param params  实体类
     */
    @POST("api/supplierPrice/list")
    Observable<ResultBean> doLoadQuateOrderData(@HeaderMap Map<String, Object> headers, @Body RequestBody params);

    /**
     * 供应商报价详情
     * @param headers 请求头
     * @param params  实体类
     */
    @POST("api/supplierPrice/view")
    Observable<ResultBean> doLoadQuateOrderDetailData(@HeaderMap Map<String, Object> headers, @Body RequestBody params);


    /**
     * 保存供应商报价
     * @param headers 请求头
     * @param params  实体类
     */
    @POST("api/supplierPrice/editSave")
    Observable<ResultBean> doSaveQuateData(@HeaderMap Map<String, Object> headers, @Body RequestBody params);


    /**
     * 提交供应商报价
     * @param headers 请求头
     * @param params  实体类
     */
    @POST("api/supplierPrice/apply")
    Observable<ResultBean> doReviewQuateOrderData(@HeaderMap Map<String, Object> headers, @Body RequestBody params);


    /**
     * 选择供货商
     * @param headers 请求头
     * @param params  实体类
     */
    @POST("api/supplier/selectSuppliers")
    Observable<ResultBean> doLoadSupplierData(@HeaderMap Map<String, Object> headers, @Body RequestBody params);

    /**
     * 选择其它供货商的价格
     * @param headers 请求头
     * @param params  实体类
     */
    @POST("api/freedomPurchase/changeSupplier")
    Observable<ResultBean> doLoadSupplierPriceData(@HeaderMap Map<String, Object> headers, @Body RequestBody params);


    /**
     * 新增供应商报价
     * @param headers 请求头
     * @param params  实体类
     */
    @POST("api/supplierPrice/add")
    Observable<ResultBean> doLoadQuateApplyData(@HeaderMap Map<String, Object> headers, @Body RequestBody params);

    /**
     * 新增供应商报价提交
     * @param headers 请求头
     * @param params  实体类
     */
    @POST("api/supplierPrice/addSave")
    Observable<ResultBean> doSubmitQuateData(@HeaderMap Map<String, Object> headers, @Body RequestBody params);


    /**
     * 自由采购拆分
     * @param headers 请求头
     * @param params  实体类
     */
    @POST("api/freedomPurchase/splitDetails")
    Observable<ResultBean> doLoadSplitMaterialsData(@HeaderMap Map<String, Object> headers, @Body RequestBody params);


    /**
     * 自由采购列表
     * @param headers 请求头
     * @param params  实体类
     */
    @POST("api/freedomPurchase/list")
    Observable<ResultBean> doLoadSplitOrderData(@HeaderMap Map<String, Object> headers, @Body RequestBody params);


    /**
     * This posts to api/stocktaking/remove, the same path as deleteStockOrder and
     * doLoadSplitOrderStatusData. Each subscription sends that request, whatever the method name
     * suggests.
     */
    @POST("api/stocktaking/remove")
    Observable<ResultBean> doLoadSplitOrderDetailData(@HeaderMap Map<String, Object> headers, @Body RequestBody params);

    /**
     * This also posts to api/stocktaking/remove, like doLoadSplitOrderDetailData and
     * deleteStockOrder. All three are the same request for the same headers and body.
     */
    @POST("api/stocktaking/remove")
    Observable<ResultBean> doLoadSplitOrderStatusData(@HeaderMap Map<String, Object> headers, @Body RequestBody params);


    /**
     * 保存自由采购
     * @param headers 请求头
     * @param params  实体类
     */
    @POST("api/freedomPurchase/freedomPurchaseSave")
    Observable<ResultBean> doSubmitSplitMaterialsData(@HeaderMap Map<String, Object> headers, @Body RequestBody params);


    /**
     * 采购模板列表
     * @param headers 请求头
     * @param params  实体类
     */
    @POST("api/purchaseTemplate/list")
    Observable<ResultBean> doLoadPurchaseTemplateData(@HeaderMap Map<String, Object> headers, @Body RequestBody params);


    /**
     * 创建订单支付
     * @param headers 请求头
     * @param params  实体类
     */
    @POST("api/wsyh/orderPay/createOrderPay")
    Observable<ResultBean> createOrderPay(@HeaderMap Map<String, Object> headers, @Body RequestBody params);


    /**
     * 报表列表
     * @param headers 请求头
     * @param params  实体类
     */
    @POST("api/report/list")
    Observable<ResultBean> doLoadReportListData(@HeaderMap Map<String, Object> headers, @Body RequestBody params);


    /**
     * 销售单列表
     * @param headers 请求头
     * @param params  实体类
     */
    @POST("api/orderDelivery/list")
    Observable<ResultBean> doLoadDeliveryOrderListData(@HeaderMap Map<String, Object> headers, @Body RequestBody params);

    /**
     * 销售类型
     * @param headers 请求头
     * @param params  实体类
     */
    @POST("api/orderDelivery/statuses")
    Observable<ResultBean> doLoadDeliveryOrderStatusData(@HeaderMap Map<String, Object> headers, @Body RequestBody params);


    /**
     * 销售单详情
     * @param headers 请求头
     * @param params  实体类
     */
    @POST("api/orderDelivery/view")
    Observable<ResultBean> doLoadDeliveryOrderDetailData(@HeaderMap Map<String, Object> headers, @Body RequestBody params);


    /**
     * 接收确定
     * @param headers 请求头
     * @param params  实体类
     */
    @POST("api/orderDelivery/customerReceive")
    Observable<ResultBean> doOrderReceive(@HeaderMap Map<String, Object> headers, @Body RequestBody params);




    /**
     * 调拨列表
     * @param headers 请求头
     * @param params  实体类
     */
    @POST("api/allocation/selectAllocationList")
    Observable<ResultBean> doLoadPickingListData(@HeaderMap Map<String, Object> headers, @Body RequestBody params);


    /**
     * 状态类型
     * @param headers 请求头
     * @param params  实体类
     */
    @POST("api/allocation/statuses")
    Observable<ResultBean> doLoadPickingStatusData(@HeaderMap Map<String, Object> headers, @Body RequestBody params);


    /**
     * 新增调拨单
     * @param headers 请求头
     * @param params  实体类
     */
    @POST("api/allocation/addPick")
    Observable<ResultBean> submitPickingData(@HeaderMap Map<String, Object> headers, @Body RequestBody params);


    /**
     * 查看调拨详情
     * @param headers 请求头
     * @param params  实体类
     */
    @POST("api/allocation/view")
    Observable<ResultBean> doLoadPickingDetailData(@HeaderMap Map<String, Object> headers, @Body RequestBody params);


    /**
     * 调拨单货品
     * @param headers 请求头
     * @param params  实体类
     */
    @POST("api/allocation/allocationMaterials")
    Observable<ResultBean> allocationMaterials(@HeaderMap Map<String, Object> headers, @Body RequestBody params);


    /**
     * 调拨选择档口
     * @param headers 请求头
     * @param params  实体类
     */
    @POST("api/allocation/selectStalls")
    Observable<ResultBean> doLoadStockHouseDataNew(@HeaderMap Map<String, Object> headers, @Body RequestBody params);


    /**
     * 删除调拨单
     * @param headers 请求头
     * @param params  实体类
     */
    @POST("api/allocation/remove")
    Observable<ResultBean> pickingRemoveData(@HeaderMap Map<String, Object> headers, @Body RequestBody params);


    /**
     * 提交调拨单
     * @param headers 请求头
     * @param params  实体类
     */
    @POST("api/allocation/apply")
    Observable<ResultBean> pickingApplyData(@HeaderMap Map<String, Object> headers, @Body RequestBody params);



    /**
     * 撤回调拨单
     * @param headers 请求头
     * @param params  实体类
     */
    @POST("api/allocation/applyCancel")
    Observable<ResultBean> pickingCancelData(@HeaderMap Map<String, Object> headers, @Body RequestBody params);


    /**
     * 接收入库明细
     * @param headers 请求头
     * @param params  实体类
     */
    @POST("api/allocation/addPickBack")
    Observable<ResultBean> pickingBackData(@HeaderMap Map<String, Object> headers, @Body RequestBody params);


    /**
     * 仓库列表
     * @param headers 请求头
     * @param params  实体类
     */
    @POST("api/warehousingEntry/list")
    Observable<ResultBean> doLoadWareHouseListData(@HeaderMap Map<String, Object> headers, @Body RequestBody params);


    /**
     * 保存入库单
     * @param headers 请求头
     * @param params  实体类
     */
    @POST("api/warehousingEntry/addOrUpdate")
    Observable<ResultBean> submitWarehousingData(@HeaderMap Map<String, Object> headers, @Body RequestBody params);


    /**
     * 查询字典数据（原因）
     * @param headers 请求头
     * @param params  实体类
     */
    @POST("api/dictData/selectDictData")
    Observable<ResultBean> loadReasonData(@HeaderMap Map<String, Object> headers, @Body RequestBody params);


    /**
     * 入库单的状态类型（页签）
     * @param headers 请求头
     * @param params  实体类
     */
    @POST("api/warehousingEntry/statuses")
    Observable<ResultBean> doLoadWareHouseStatusData(@HeaderMap Map<String, Object> headers, @Body RequestBody params);


    /**
     * 入库单详情
     * @param headers 请求头
     * @param params  实体类
     */
    @POST("api/warehousingEntry/view")
    Observable<ResultBean> doLoadWarehousingDetailData(@HeaderMap Map<String, Object> headers, @Body RequestBody params);


    /**
     * 单据删除
     * @param headers 请求头
     * @param params  实体类
     */
    @POST("api/warehousingEntry/remove")
    Observable<ResultBean> warehousingRemoveData(@HeaderMap Map<String, Object> headers, @Body RequestBody params);


    /**
     * 提交入库单
     * @param headers 请求头
     * @param params  实体类
     */
    @POST("api/warehousingEntry/apply")
    Observable<ResultBean> warehousingApplyData(@HeaderMap Map<String, Object> headers, @Body RequestBody params);


    /**
     * 查询入库单上的货品
     * @param headers 请求头
     * @param params  实体类
     */
    @POST("api/warehousingEntry/warehousingEntryMaterials")
    Observable<ResultBean> warehousingEntryMaterials(@HeaderMap Map<String, Object> headers, @Body RequestBody params);


    /**
     * 撤回入库单
     * @param headers 请求头
     * @param params  实体类
     */
    @POST("api/warehousingEntry/applyCancel")
    Observable<ResultBean> warehousingCancelData(@HeaderMap Map<String, Object> headers, @Body RequestBody params);


    /**
     * 盘货列表
     * @param headers 请求头
     * @param params  实体类
     */
    @POST("api/stocktaking/list")
    Observable<ResultBean> loadStockListData(@HeaderMap Map<String, Object> headers, @Body RequestBody params);


    /**
     * 状态类型
     * @param headers 请求头
     * @param params  实体类
     */
    @POST("api/stocktaking/statuses")
    Observable<ResultBean> loadStockStatusData(@HeaderMap Map<String, Object> headers, @Body RequestBody params);


    /**
     * 盘货详情
     * @param headers 请求头
     * @param params  实体类
     */
    @POST("api/stocktaking/view")
    Observable<ResultBean> loadStockDetailData(@HeaderMap Map<String, Object> headers, @Body RequestBody params);


    /**
     * 删除盘货单
     * @param headers 请求头
     * @param params  实体类
     */
    @POST("api/stocktaking/remove")
    Observable<ResultBean> deleteStockOrder(@HeaderMap Map<String, Object> headers, @Body RequestBody params);


    /**
     * 申请盘货
     * @param headers 请求头
     * @param params  实体类
     */
    @POST("api/stocktaking/apply")
    Observable<ResultBean> applyStockOrder(@HeaderMap Map<String, Object> headers, @Body RequestBody params);

    /**
     * 保存盘货单
     * @param headers 请求头
     * @param params  实体类
     */
    @POST("api/stocktaking/save")
    Observable<ResultBean> saveStockOrder(@HeaderMap Map<String, Object> headers, @Body RequestBody params);


    /**
     * 撤回申请盘货
     * @param headers 请求头
     * @param params  实体类
     */
    @POST("api/stocktaking/applyCancel")
    Observable<ResultBean> cancelStockOrder(@HeaderMap Map<String, Object> headers, @Body RequestBody params);


    /**
     * 盘货单货品
     * @param headers 请求头
     * @param params  实体类
     */
    @POST("api/stocktaking/stocktakingMaterials")
    Observable<ResultBean> doLoadStockMaterialsData(@HeaderMap Map<String, Object> headers, @Body RequestBody params);


    /**
     * 搜索盘货货品
     * @param headers 请求头
     * @param params  实体类
     */
    @POST("api/stocktaking/searchMaterials")
    Observable<ResultBean> doSearchStockMaterialsData(@HeaderMap Map<String, Object> headers, @Body RequestBody params);


    /**
     * 校验货品名称唯一
     * @param headers 请求头
     * @param params  实体类
     */
    @POST("api/material/checkNameUnique")
    Observable<ResultBean> checkNameUnique(@HeaderMap Map<String, Object> headers, @Body RequestBody params);


    /**
     * 校验货品编码唯一
     * @param headers 请求头
     * @param params  实体类
     */
    @POST("api/material/checkCodeUnique")
    Observable<ResultBean> checkCodeUnique(@HeaderMap Map<String, Object> headers, @Body RequestBody params);


    /**
     * 生成货品编码
     * @param headers 请求头
     * @param params  实体类
     */
    @POST("api/material/createMaterialCode")
    Observable<ResultBean> createMaterialCode(@HeaderMap Map<String, Object> headers, @Body RequestBody params);


    /**
     * 生成货品助记码
     * @param headers 请求头
     * @param params  实体类
     */
    @POST("api/material/createMaterialHelpCode")
    Observable<ResultBean> createMaterialHelpCode(@HeaderMap Map<String, Object> headers, @Body RequestBody params);


    /**
     * 盘货方案列表
     * @param headers 请求头
     * @param params  实体类
     */
    @POST("api/stocktakingScheme/list")
    Observable<ResultBean> doLoadStockPlanData(@HeaderMap Map<String, Object> headers, @Body RequestBody params);


    /**
     * 添加供应商详情
     * @param headers 请求头
     * @param params  实体类
     */
    @POST("api/supplierDetail/saveOrUpdateDetail")
    Observable<ResultBean> saveOrUpdateDetail(@HeaderMap Map<String, Object> headers, @Body RequestBody params);


    /**
     * 供应商列表
     * @param headers 请求头
     * @param params  实体类
     */
    @POST("api/supplier/selectSuppliers")
    Observable<ResultBean> selectSuppliers(@HeaderMap Map<String, Object> headers, @Body RequestBody params);


    /**
     * 新增供应商
     * @param headers 请求头
     * @param params  实体类
     */
    @POST("api/supplier/simpleAdd")
    Observable<ResultBean> addSupplierData(@HeaderMap Map<String, Object> headers, @Body RequestBody params);


    /**
     * 保存销售方案详情
     * @param headers 请求头
     * @param params  实体类
     */
    @POST("api/saleSchemeDetail/saveOrUpdateDetail")
    Observable<ResultBean> saveSaleSchemeDetail(@HeaderMap Map<String, Object> headers, @Body RequestBody params);


    /**
     * 获取销售方案详情
     * @param headers 请求头
     * @param params  实体类
     */
    @POST("api/saleSchemeDetail/view")
    Observable<ResultBean> saleSchemeDetail(@HeaderMap Map<String, Object> headers, @Body RequestBody params);


    /**
     * 根据货品id批量查询销售方案详情
     * @param headers 请求头
     * @param params  实体类
     */
    @POST("api/saleSchemeDetail/saleSchemePriceList")
    Observable<ResultBean> saleSchemePriceList(@HeaderMap Map<String, Object> headers, @Body RequestBody params);




    /**
     * 供应商详情
     * @param headers 请求头
     * @param params  实体类
     */
    @POST("api/supplierDetail/view")
    Observable<ResultBean> searchDetailByMaterialDetail(@HeaderMap Map<String, Object> headers, @Body RequestBody params);


    /**
     * 销售方案未添加的货品的列表（ matId参数必填 ）
     * @param headers 请求头
     * @param params  实体类
     */
    @POST("api/saleSchemeDetail/selectNotAddSaleSchemeByMaterialId")
    Observable<ResultBean> selectNotAddSaleSchemeByMaterialId(@HeaderMap Map<String, Object> headers, @Body RequestBody params);


    /**
     * 保存货品-货品库
     * 保存货品-商品库
     * @param headers 请求头
     * @param params  实体类
     */
    @POST("api/material/saveOrUpdate")
    Observable<ResultBean> saveOrUpdate(@HeaderMap Map<String, Object> headers, @Body RequestBody params);


    /**
     * 货品类型树结构
     * @param headers 请求头
     * @param params  实体类
     */
    @POST("api/material/searchMaterialTypesTree")
    Observable<ResultBean> searchMaterialTypesTree(@HeaderMap Map<String, Object> headers, @Body RequestBody params);


    /**
     * 根据货品id的供应商列表
     * @param headers 请求头
     * @param params  实体类
     */
    @POST("api/supplierDetail/searchDetailByMaterialId")
    Observable<ResultBean> searchDetailByMaterialId(@HeaderMap Map<String, Object> headers, @Body RequestBody params);


    /**
     * 货品类型列表
     * @param headers 请求头
     * @param params  实体类
     */
    @POST("api/material/searchMaterialTypes")
    Observable<ResultBean> searchMaterialTypes(@HeaderMap Map<String, Object> headers, @Body RequestBody params);


    /**
     * 查询最小和最大数量
     * @param headers 请求头
     * @param params  实体类
     */
    @POST("api/saleSchemeDetail/selectMinAndMaxCount")
    Observable<ResultBean> selectMinAndMaxCount(@HeaderMap Map<String, Object> headers, @Body RequestBody params);


    /**
     * 选择加价类型和加价价格
     * @param headers 请求头
     * @param params  实体类
     */
    @POST("api/saleSchemeDetail/selectMarkupTypeAndValue")
    Observable<ResultBean> selectMarkupTypeAndValue(@HeaderMap Map<String, Object> headers, @Body RequestBody params);


    /**
     * 货品库未维护供应商列表
     * @param headers 请求头
     * @param params  实体类
     */
    @POST("api/supplierDetail/selectNotSupplierDetailByMaterialId")
    Observable<ResultBean> selectNotSupplierDetailByMaterialId(@HeaderMap Map<String, Object> headers, @Body RequestBody params);


    /**
     * 货品单位列表
     * @param headers 请求头
     * @param params  实体类
     */
    @POST("api/material/selectMaterialUnits")
    Observable<ResultBean> selectMaterialUnits(@HeaderMap Map<String, Object> headers, @Body RequestBody params);


    /**
     * 供应商详情新增按钮
     * @param headers 请求头
     * @param params  实体类
     */
    @POST("api/supplierDetail/returnInsertBtn")
    Observable<ResultBean> supplierDetailAddBtn(@HeaderMap Map<String, Object> headers, @Body RequestBody params);


    /**
     * 销售方案详情新增按钮
     * @param headers 请求头
     * @param params  实体类
     */
    @POST("api/saleSchemeDetail/returnInsertBtn")
    Observable<ResultBean> saleSchemeDetailAddBtn(@HeaderMap Map<String, Object> headers, @Body RequestBody params);


    /**
     * 货品新增按钮
     * @param headers 请求头
     * @param params  实体类
     */
    @POST("api/material/returnInsertBtn")
    Observable<ResultBean> materialAddBtn(@HeaderMap Map<String, Object> headers, @Body RequestBody params);


    /**
     * 编辑供应商详情
     * @param headers 请求头
     * @param params  实体类
     */
    @POST("api/saleSchemeDetail/editSupplierDetail")
    Observable<ResultBean> editSupplierDetail(@HeaderMap Map<String, Object> headers, @Body RequestBody params);


    /**
     * 选择档口
     * @param headers 请求头
     * @param params  实体类
     */
    @POST("api/allocation/selectStalls")
    Observable<ResultBean> selectStalls(@HeaderMap Map<String, Object> headers, @Body RequestBody params);

    /**
     * 批量配送
     * @param headers 请求头
     * @param params  实体类
     */
    @POST("api/orderDelivery/deliveryBatch")
    Observable<ResultBean> batchDelivery(@HeaderMap Map<String, Object> headers, @Body RequestBody params);


    /**
     * 客户批量接收
     * @param headers 请求头
     * @param params  实体类
     */
    @POST("api/orderDelivery/customerBatchReceive")
    Observable<ResultBean> customerBatchReceive(@HeaderMap Map<String, Object> headers, @Body RequestBody params);


    /**
     * 配送单单个接收
     * @param headers 请求头
     * @param params  实体类
     */
    @POST("api/orderDelivery/customerReceiveItem")
    Observable<ResultBean> doSingleMaterialsReceive(@HeaderMap Map<String, Object> headers, @Body RequestBody params);


    /**
     * 取消接收接收数量
     * @param headers 请求头
     * @param params  实体类
     */
    @POST("api/orderDelivery/customerCancelReceiveItem")
    Observable<ResultBean> doCancelSingleMaterialsReceive(@HeaderMap Map<String, Object> headers, @Body RequestBody params);


    /**
     * 接收保存
     * @param headers 请求头
     * @param params  实体类
     */
    @POST("api/customerReceive/receiveSave")
    Observable<ResultBean> customerSave(@HeaderMap Map<String, Object> headers, @Body RequestBody params);


    /**
     * 延时接收
     * @param headers 请求头
     * @param params  实体类
     */
    @POST("api/orderDelivery/orderDelay")
    Observable<ResultBean> doOrderDelay(@HeaderMap Map<String, Object> headers, @Body RequestBody params);


    /**
     * 批量确认
     * @param headers 请求头
     * @param params  实体类
     */
    @POST("api/orderDelivery/batchConfirm")
    Observable<ResultBean> batchDeliveryConfirm(@HeaderMap Map<String, Object> headers, @Body RequestBody params);


    /**
     * 调拨驳回接收
     * @param headers 请求头
     * @param params  实体类
     */
    @POST("api/allocation/addPickBack")
    Observable<ResultBean> addPickBack(@HeaderMap Map<String, Object> headers, @Body RequestBody params);


    /**
     * 小程序验证用
     * @param headers 请求头
     * @param params  实体类
     */
    @POST("api/wsyh/user/getWsyhMerchant")
    Observable<ResultBean> getWsyhMerchant(@HeaderMap Map<String, Object> headers, @Body RequestBody params);


    /**
     * 调拨跟换货品箱子
     * @param headers 请求头
     * @param params  实体类
     */
    @POST("api/sortingAndCode/materialChangeBox")
    Observable<ResultBean> materialChangeBox(@HeaderMap Map<String, Object> headers, @Body RequestBody params);


    /**
     * 调拨刷新周转箱
     * @param headers 请求头
     * @param params  实体类
     */
    @POST("api/sortingAndCode/refreshTurnoverBox")
    Observable<ResultBean> refreshTurnoverBox(@HeaderMap Map<String, Object> headers, @Body RequestBody params);


    /**
     * 调拨验证货品是否能添加
     * @param headers 请求头
     * @param params  实体类
     */
    @POST("api/sortingAndCode/scanCodeIdentification")
    Observable<ResultBean> scanCodeIdentification(@HeaderMap Map<String, Object> headers, @Body RequestBody params);


    /**
     * 调拨根据状态获取货品
     * @param headers 请求头
     * @param params  实体类
     */
    @POST("api/sortingAndCode/selectMaterialViewByCode")
    Observable<ResultBean> selectMaterialViewByCode(@HeaderMap Map<String, Object> headers, @Body RequestBody params);


    /**
     * 获取区域
     * @param headers 请求头
     * @param params  实体类
     */
    @POST("api/crmSelecter/selectRegions")
    Observable<ResultBean> selectRegions(@HeaderMap Map<String, Object> headers, @Body RequestBody params);


    /**
     * 选择档口
     * @param headers 请求头
     * @param params  实体类
     */
    @POST("api/crmSelecter/selectStalls")
    Observable<ResultBean> doLoadStockHouseData(@HeaderMap Map<String, Object> headers, @Body RequestBody params);


    /**
     * 选择档口
     * @param headers 请求头
     * @param params  实体类
     */
    @POST("api/crmSelecter/selectStalls")
    Observable<ResultBean> doLoadPurchaseHouseDataNew(@HeaderMap Map<String, Object> headers, @Body RequestBody params);



    /**
     * 获取客户
     * @param headers 请求头
     * @param params  实体类
     */
    @POST("api/crmSelecter/selectCustomers")
    Observable<ResultBean> selectCustomers(@HeaderMap Map<String, Object> headers, @Body RequestBody params);


    /**
     * 配送接收列表
     * @param headers 请求头
     * @param params  实体类
     */
    @POST("api/distributionReceive/selectDistributionReceiveList")
    Observable<ResultBean> selectDistributionReceiveList(@HeaderMap Map<String, Object> headers, @Body RequestBody params);



    /**
     * 配送接收状态
     * @param headers 请求头
     * @param params  实体类
     */
    @POST("api/distributionReceive/DistributionReceiveTypes")
    Observable<ResultBean> distributionReceiveTypes(@HeaderMap Map<String, Object> headers, @Body RequestBody params);


    /**
     * 配送接收确认
     * @param headers 请求头
     * @param params  实体类
     */
    @POST("api/distributionReceive/receiveConfirm")
    Observable<ResultBean> receiveConfirm(@HeaderMap Map<String, Object> headers, @Body RequestBody params);


    /**
     * 批量接收
     * @param headers 请求头
     * @param params  实体类
     */
    @POST("api/distributionReceive/batchConfirm")
    Observable<ResultBean> batchConfirm(@HeaderMap Map<String, Object> headers, @Body RequestBody params);


    /**
     * 客户接收列表
     * @param headers 请求头
     * @param params  实体类
     */
    @POST("api/customerReceive/selectCustomerReceivceList")
    Observable<ResultBean> selectCustomerReceiveList(@HeaderMap Map<String, Object> headers, @Body RequestBody params);


    /**
     * 客户接收状态
     * @param headers 请求头
     * @param params  实体类
     */
    @POST("api/customerReceive/customerReceiveTypes")
    Observable<ResultBean> customerReceiveTypes(@HeaderMap Map<String, Object> headers, @Body RequestBody params);

    /**
     * 客户接收确认
     * @param headers 请求头
     * @param params  实体类
     */
    @POST("api/customerReceive/receiveConfirm")
    Observable<ResultBean> receiveCustomerConfirm(@HeaderMap Map<String, Object> headers, @Body RequestBody params);


    /**
     * 批量接收
     * @param headers 请求头
     * @param params  实体类
     */
    @POST("api/customerReceive/batchConfirm")
    Observable<ResultBean> batchReceiveConfirm(@HeaderMap Map<String, Object> headers, @Body RequestBody params);



    /**
     * 客户接收货品提交
     * @param headers 请求头
     * @param params  实体类
     */
    @POST("api/orderDelivery/customerReceiveItemSub")
    Observable<ResultBean> customerReceiveItemSub(@HeaderMap Map<String, Object> headers, @Body RequestBody params);


    /**
     * 配送接收保存
     * @param headers 请求头
     * @param params  实体类
     */
    @POST("api/distributionReceive/receiveSave")
    Observable<ResultBean> receiveSave(@HeaderMap Map<String, Object> headers, @Body RequestBody params);


    /**
     * 仓库确认
     * @param headers 请求头
     * @param params  实体类
     */
    @POST("api/orderDelivery/warehouseConfirm")
    Observable<ResultBean> doWarehouseConfirm(@HeaderMap Map<String, Object> headers, @Body RequestBody params);




    /**
     * 仓库点击配送
     * @param headers 请求头
     * @param params  实体类
     */
    @POST("api/orderDelivery/warehouseDeliver")
    Observable<ResultBean> doWarehouseDelivery(@HeaderMap Map<String, Object> headers, @Body RequestBody params);

    /**
     * 供应商确认配送
     * @param headers 请求头
     * @param params  实体类
     */
    @POST("api/orderDelivery/confirmSupplierDelivery")
    Observable<ResultBean> doConfirmdDelivery(@HeaderMap Map<String, Object> headers, @Body RequestBody params);


    /**
     * 供应商确认
     * @param headers 请求头
     * @param params  实体类
     */
    @POST("api/orderDelivery/supplierConfirm")
    Observable<ResultBean> doSupplierConfirm(@HeaderMap Map<String, Object> headers, @Body RequestBody params);



    /**
     * 分拣供货点击配送
     * @param headers 请求头
     * @param params  实体类
     */
    @POST("api/orderDelivery/delivery")
    Observable<ResultBean> doSupplierDelivery(@HeaderMap Map<String, Object> headers, @Body RequestBody params);



    /**
     * 退货单列表
     * @param headers 请求头
     * @param params  实体类
     */
    @POST("api/orderReturn/list")
    Observable<ResultBean> loadReturnsOrderListData(@HeaderMap Map<String, Object> headers, @Body RequestBody params);


    /**
     * 得到退货类型参数
     * @param headers 请求头
     * @param params  实体类
     */
    @POST("api/orderReturn/statuses")
    Observable<ResultBean> loadReturnsOrderStatusData(@HeaderMap Map<String, Object> headers, @Body RequestBody params);

    /**
     * 退货单详情
     * @param headers 请求头
     * @param params  实体类
     */
    @POST("api/orderReturn/view")
    Observable<ResultBean> loadReturnsOrderDetailData(@HeaderMap Map<String, Object> headers, @Body RequestBody params);


    /**
     * 机构提交退货单
     * @param headers 请求头
     * @param params  实体类
     */
    @POST("api/orderReturn/orgApply")
    Observable<ResultBean> orgApplyReturnsOrder(@HeaderMap Map<String, Object> headers, @Body RequestBody params);


    /**
     * 店铺提交退货单
     * @param headers 请求头
     * @param params  实体类
     */
    @POST("api/orderReturn/customerApply")
    Observable<ResultBean> customerApplyReturnsOrder(@HeaderMap Map<String, Object> headers, @Body RequestBody params);


    /**
     * 取消退货单
     * @param headers 请求头
     * @param params  实体类
     */
    @POST("api/orderReturn/cancel")
    Observable<ResultBean> cancelReturnOrder(@HeaderMap Map<String, Object> headers, @Body RequestBody params);


    /**
     * 订货单获取退货数据
     * @param headers 请求头
     * @param params  实体类
     */
    @POST("api/orderReturn/returnMaterials")
    Observable<ResultBean> doSearchCanApplyReturnsMaterialsData(@HeaderMap Map<String, Object> headers, @Body RequestBody params);


    /**
     * 订货单确认退货数据
     * @param headers 请求头
     * @param params  实体类
     */
    @POST("api/orderReturn/save")
    Observable<ResultBean> doConfirmReturns(@HeaderMap Map<String, Object> headers, @Body RequestBody params);


    /**
     * 撤回订货申请
     * @param headers 请求头
     * @param params  实体类
     */
    @POST("api/orderPurchasing/cancelApply")
    Observable<ResultBean> doCancelApply(@HeaderMap Map<String, Object> headers, @Body RequestBody params);


    /**
     * 取消支付
     * @param headers 请求头
     * @param params  实体类
     */
    @POST("api/orderPay/cancelPayment")
    Observable<ResultBean> doLoadCancelPayment(@HeaderMap Map<String, Object> headers, @Body RequestBody params);

    /**
     * 更改货品状态
     * @param headers 请求头
     * @param params  实体类
     */
    @POST("api/orderPurchasing/changeMaterialStatus")
    Observable<ResultBean> changeMaterialStatus(@HeaderMap Map<String, Object> headers, @Body RequestBody params);

    /**
     * 订货单取消之前
     * @param headers 请求头
     * @param params  实体类
     */
    @POST("api/orderPurchasing/alloweUpdateTime")
    Observable<ResultBean> allowUpdateTime(@HeaderMap Map<String, Object> headers, @Body RequestBody params);


    /**
     * 订货支付明细
     * @param headers 请求头
     * @param params  实体类
     */
    @POST("api/orderPay/view")
    Observable<ResultBean> doLoadOrderPayDetailData(@HeaderMap Map<String, Object> headers, @Body RequestBody params);


    /**
     * 订货支付列表
     * @param headers 请求头
     * @param params  实体类
     */
    @POST("api/orderPay/list")
    Observable<ResultBean> doLoadOrderPayListData(@HeaderMap Map<String, Object> headers, @Body RequestBody params);

    /**
     * 订货支付状态（页签）
     * @param headers 请求头
     * @param params  实体类
     */
    @POST("api/orderPay/statuses")
    Observable<ResultBean> doLoadOrderPayStatusData(@HeaderMap Map<String, Object> headers, @Body RequestBody params);


}
