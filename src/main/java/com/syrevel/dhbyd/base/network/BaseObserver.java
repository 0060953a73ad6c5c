/*
 * Observer for HttpResponse streams that sends each response either to onHandleSuccess with its
 * data or to onHandleError with the server message, which by default shows a toast. Failures that
 * reach onError are toasted with the exception text, and completion is only logged. Subclasses
 * implement onHandleSuccess and may override onHandleError.
 */
package com.syrevel.dhbyd.base.network;

import android.content.Context;
import android.util.Log;

import com.syrevel.dhbyd.utils.GlobalUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * ================================================
 * 描    述：通用 Observer<HttpResponse> 代理
 * 1、统一管理 onHandleError 统一错误信息处理流程 （Toast 提示）
 * 2、统一处理 HttpResponse ，然后将 data 传给 onHandleSuccess 处理逻辑
 * ================================================
 */

public abstract class BaseObserver<T> implements Observer<HttpResponse<T>> {

    private static final String TAG = "BaseObserver";
    private Context mContext;

    protected BaseObserver(Context context) {
        // Keeps only the application context, so the observer does not hold on to an activity; a
        // null context throws here.
        mContext = context.getApplicationContext();
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(HttpResponse<T> httpResponse) {
        // HttpResponse.isSuccess decides the branch, so a successful response with null data still
        // reaches onHandleSuccess, as null.
        if (httpResponse.isSuccess()) {
            // 处理成功逻辑
            onHandleSuccess(httpResponse.getData());
        } else {
            // 处理失败逻辑
            onHandleError(httpResponse.getMsg());

        }
    }

    @Override
    public void onError(Throwable e) {
        // 特别处理，用Toast提示所有HTTP及接口请求异常
        GlobalUtils.shortToast("error:" + e.toString());
    }

    @Override
    public void onComplete() {
        Log.d(TAG, "onComplete");
    }

    /**
     * 处理接口异常
     */
    protected void onHandleError(String message) {
        GlobalUtils.shortToast(message);
    }

    /**
     * 处理成功返回的数据data
     */
    protected abstract void onHandleSuccess(T data);
}
