/*
 * Handler that shows or dismisses one LoadingDialog in response to SHOW_PROGRESS_DIALOG and
 * DISMISS_PROGRESS_DIALOG messages, so the dialog work runs on the handler's looper thread. A show
 * message creates the dialog only if none exists and shows it only when the show flag is set. A
 * dismiss message closes the dialog and drops the reference, so a later show builds a new one.
 * When cancelable is true, cancelling the dialog calls the ProgressCancelListener.
 */
package com.syrevel.dhbyd.base.network;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.syrevel.dhbyd.widget.LoadingDialog;

public class ProgressDialogHandler extends Handler {

    public static final int SHOW_PROGRESS_DIALOG = 1;
    public static final int DISMISS_PROGRESS_DIALOG = 2;

    private ProgressCancelListener mProgressCancelListener;

    private Context context;
    private boolean cancelable = false;
    private boolean show;
    private LoadingDialog loadingDialog;

    /**
     * The implicit Handler() super constructor binds to the current thread's Looper and throws if
     * that thread has none, so this object must be built on a looper thread.
     */
    public ProgressDialogHandler(Context context, ProgressCancelListener progressCancelListener, boolean cancelable,boolean show) {
        this.context = context;
        this.mProgressCancelListener = progressCancelListener;
        this.cancelable = cancelable;
        this.show = show;
    }

    private void initProgressDialog() {

        try{
            if (loadingDialog == null && context != null) {
                    this.loadingDialog = new LoadingDialog(context);
                loadingDialog.setCancelable(cancelable);

                if (cancelable) {//点击外部取消
                    loadingDialog.setOnCancelListener(d ->mProgressCancelListener.onCancelProgress());
                }

                if (context!=null&&!loadingDialog.isShowing()&&show){
                    loadingDialog.show();
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /*
     * 关闭 Loading Dialog
     */
    private void dismissProgressDialog() {
        try {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
                loadingDialog =  null;
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }


    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case SHOW_PROGRESS_DIALOG:
                initProgressDialog();
                break;
            case DISMISS_PROGRESS_DIALOG:
                dismissProgressDialog();
                break;
        }
    }
}
