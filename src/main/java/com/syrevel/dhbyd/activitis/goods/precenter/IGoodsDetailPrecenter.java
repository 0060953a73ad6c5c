package com.syrevel.dhbyd.activitis.goods.precenter;

import java.util.Map;

/**
 * Each method pairs by name with an onLoad...Result callback of IGoodDetailView.
 */
public interface IGoodsDetailPrecenter {
        /**
         * 物料详情
         * @param map
         */
        void doGetGoodsDetail(Map<String, Object> map);

        /**
         * 销售方案
         * @param map
         */
        void doGetPlanDetail(Map<String, Object> map);

        /**
         * 供应商详情
         * @param map
         */
        void doGetSupplierDetail(Map<String, Object> map);
}
