package com.syrevel.dhbyd.activitis.order.util;

/**
 * Actions on an order, where each constant's trailing comment gives its meaning.
 */
public enum OrderAction {

    VERIFY,//核销
    RECEIVE,//点货
    SEND,//确认配送
    CONFIRM,//确认订单
    NOTDELIVERED,//确认不配送
    CANCEL,//取消申请
    TURNDOWN,//驳回
    MODIFY,//修改货品信息
    SHOPPINGCARD,//加入购物车
    APPROVED,//审核通过

}
