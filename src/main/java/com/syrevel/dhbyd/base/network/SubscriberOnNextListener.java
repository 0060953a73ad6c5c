package com.syrevel.dhbyd.base.network;

/**
 * call的订阅者，即call的观察者
 */

public interface SubscriberOnNextListener<T> {
    /**
     *  对网络接口返回的Bean进行操作的回调, 返回相应的泛型实体
     * @param t
     */
    void onNext(T t);

    /**
     * 对网络接口请求后异常的回调
     * @param code
     * @param message
     */
    void onError(int code, String message);

}
