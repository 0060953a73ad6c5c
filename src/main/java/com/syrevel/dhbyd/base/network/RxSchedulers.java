/*
 * Supplies a transformer for compose() that subscribes upstream on the IO scheduler and delivers
 * results on the Android main thread.
 */
package com.syrevel.dhbyd.base.network;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RxSchedulers {

    public static <T> ObservableTransformer<T, T> compose() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
