package com.syrevel.dhbyd.activitis.order.adapter;

/**
 * DeliveryOrderActivity declares a field of this type and never creates or calls it.
 */
public class FilterAdapter {
}
