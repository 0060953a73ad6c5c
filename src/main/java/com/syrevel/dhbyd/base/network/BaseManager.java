/*
 * Applies the shared scheduler transformer from RxSchedulers.compose to an Observable and then
 * subscribes the given observer, so every caller gets the same thread switching.
 */
package com.syrevel.dhbyd.base.network;

import io.reactivex.Observable;
import io.reactivex.Observer;

/**
 * ================================================
 * 描    述：统一处理线程调度
 * ================================================
 */

public class BaseManager {

    public <T> void toSubscribe(Observable<T> o, Observer s) {
        o.compose(RxSchedulers.compose())
                .subscribe(s);
    }
    
}
