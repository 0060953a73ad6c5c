/*
 * Base fragment that tracks whether it is visible to the user and whether its view is ready, so
 * subclasses can defer data loading until both hold. setUserVisibleHint updates isVisible and
 * calls onVisible or onInvisible, and onVisible calls lazyLoad(false) only once isPrepared is
 * true, which subclasses must set themselves. The fragment registers with EventBus in onCreateView
 * and unregisters in onStop. It offers two dialog styles: a LoadingDialog that a subclass
 * supplies, and a MaterialDialog created on demand.
 */
package com.syrevel.dhbyd.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.syrevel.dhbyd.base.view.IBaseView;
import com.syrevel.dhbyd.widget.LoadingDialog;

import org.greenrobot.eventbus.EventBus;

/**
 * ================================================
 * 描    述：懒加载基类
 * ================================================
 */

public  abstract class LazyFragment  extends Fragment implements IBaseView {

    /**
     * Used by the no-argument showProgressDialog and dismissProgressDialog; it stays null unless a
     * subclass assigns it, and while it is null those methods do nothing.
     */
    public LoadingDialog loadingDialog;
    MaterialDialog progressDialog;

    protected boolean isVisible;// 是否可见
    /**
     * Never set in this class; until a subclass sets it to true, becoming visible does not trigger
     * lazyLoad.
     */
    protected boolean isPrepared; // 标志位，标志已经初始化完成。
    /**
     * Not read in this class; a subclass can check it in lazyLoad to skip repeated requests.
     */
    protected boolean isLoaded; // 是否已被加载过一次，第二次就不再去请求数据了
    /**
     * Captured in onCreateView and returned by getViewRealContext, so it is null before the view
     * is first created.
     */
    Activity mAc;

    protected void onVisible(){
        if(isPrepared){
            lazyLoad(false);
        }
    }
    /**
     * Empty hook. onVisible always passes false, so an override can tell a visibility-triggered
     * load from one it requests itself with true.
     */
    protected void lazyLoad(boolean force){}
    protected void onInvisible(){}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mAc = getActivity();
        // EventBus.register throws unless the concrete subclass declares at least one @Subscribe
        // method; the matching unregister is in onStop.
        EventBus.getDefault().register(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }



    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Every call with a true hint, even a repeated one, calls onVisible again, so lazyLoad can
        // run several times unless a subclass guards against it with isLoaded.
        if(getUserVisibleHint()){
            isVisible = true;
            onVisible();
        }else {
            isVisible = false;
            onInvisible();
        }
        Log.d(getClass().getSimpleName()+"" , "isVisible=" + isVisible);
    }

    public void onStart(){
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public Context getViewRealContext() {
        return mAc;
    }

    @Override
    public void showProgressDialog() {
        if(loadingDialog != null) {
            loadingDialog.show();
        }
    }

    @Override
    public void dismissProgressDialog() {
        if(loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Builds and shows an indeterminate MaterialDialog with the given text. Each call replaces the
     * stored reference, so dismissProsDialog closes only the most recent dialog.
     */
    public void showProgressDialog(String content) {
        progressDialog = new MaterialDialog.Builder(getActivity())
                .content(content)
                .progress(true, 0)
                .show();
    }

    public void dismissProsDialog() {
        if(progressDialog != null) {
            progressDialog.dismiss();
        }
    }
}
