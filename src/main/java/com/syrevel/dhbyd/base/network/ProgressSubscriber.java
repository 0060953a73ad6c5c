/*
 * Observer that drives a loading dialog through ProgressDialogHandler messages and forwards
 * results to a SubscriberOnNextListener. Each item is cast to ResultBean: codes "0000", "1000" and
 * "501" go to the listener's onNext, and any other code goes to its onError with the bean's
 * message. Stream errors are mapped to a localized message and reported the same way. The dismiss
 * message is sent at most once, because dismissProgressDialog clears the handler reference after
 * sending it.
 */
package com.syrevel.dhbyd.base.network;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.syrevel.dhbyd.DndAplication;
import com.syrevel.dhbyd.R;
import com.syrevel.dhbyd.activitis.login.model.ResultBean;
import com.syrevel.dhbyd.utils.LogUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import retrofit2.HttpException;

public class ProgressSubscriber<T> implements ProgressCancelListener, Observer<T> {

    private static final String TAG = "ProgressSubscriber";
    private SubscriberOnNextListener mSubscriberOnNextListener;

    private ProgressDialogHandler mProgressDialogHandler;
    private Context context;

    /**
     * Even with show false the handler is still created; its later dismiss message then finds no
     * dialog and does nothing.
     */
    public ProgressSubscriber(SubscriberOnNextListener mSubscriberOnNextListener,Context context,boolean show) {// 是否显示加载框
        this.mSubscriberOnNextListener = mSubscriberOnNextListener;
        this.context = context;
        // cancelable is passed as true, so the user can cancel the dialog, and cancelling calls
        // back onCancelProgress here.
        mProgressDialogHandler = new ProgressDialogHandler(context, this, true,show);
        if (show) {
            showProgressDialog();
        }
    }

    private void showProgressDialog() {
        if (mProgressDialogHandler != null) {
            mProgressDialogHandler.obtainMessage(ProgressDialogHandler.SHOW_PROGRESS_DIALOG).sendToTarget();
        }
    }

    /*
     * 关闭 Loading Dialog*/
    private void dismissProgressDialog() {
        if (mProgressDialogHandler != null) {
            mProgressDialogHandler.obtainMessage(ProgressDialogHandler.DISMISS_PROGRESS_DIALOG).sendToTarget();
            mProgressDialogHandler = null;
        }
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(T t) {
        dismissProgressDialog();
        // The cast assumes every item is a ResultBean; any other type throws ClassCastException
        // inside onNext.
        ResultBean bean = (ResultBean) t;
        if ("0000".equals(bean.getCode()) || "1000".equals(bean.getCode()) || "501".equals(bean.getCode())) {

            //0000、1000、501 表示成功, 其他的均为失败
            onHandleSuccess(t);

        } else {
            // 处理失败逻辑
            String errorMessage = bean.getMessage()==null? bean.getMsg(): bean.getMessage();
            onHandleError(errorMessage);// 输出错误日志


        }
    }

    @Override
    public void onError(Throwable e) {
        // 特别处理，用Toast提示所有HTTP及接口请求异常
        //所有异常

        Log.e("","-------------------"+e.toString());
        LogUtil.e(TAG, "error:" + e.toString());

        dismissProgressDialog();
        String safeToastMessage = DndAplication.instance().getResources().getString(R.string.fx_network_exception);
        if(e instanceof Exception) {
            safeToastMessage = DndAplication.instance().getResources().getString(R.string.fx_service_exception);
        } else if(e instanceof HttpException) {//服务异常
            safeToastMessage = DndAplication.instance().getResources().getString(R.string.fx_service_exception);
        }
        onHandleError(safeToastMessage);

    }

    @Override
    public void onComplete() {
        dismissProgressDialog();
        Log.d(TAG, "onComplete");
    }

    /**
     * The listener must be non-null here; only onHandleError checks for a null listener.
     */
    public void onHandleSuccess(T data) {
        dismissProgressDialog();
        mSubscriberOnNextListener.onNext(data);
    }

    protected void onHandleError(String message) {
        dismissProgressDialog();
        if (null != mSubscriberOnNextListener) {
            // Errors always carry code -1, and a null or empty message is replaced by the
            // localized service-exception text.
            mSubscriberOnNextListener.onError(-1,  TextUtils.isEmpty(message)?
                    DndAplication.instance().getResources().getString(R.string.fx_service_exception):message);
        }
    }

    @Override
    public void onCancelProgress() {
        // Cancelling only closes the dialog and clears the handler; results that arrive later are
        // still delivered to the listener.
        dismissProgressDialog();

    }
}
