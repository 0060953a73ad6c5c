/*
 * Sends comment submissions and comment-list requests through a PublicManager and hands each
 * successful ResultBean to the matching ICommentView callback, subCommentResult or
 * onLoadCommentResult. The constructor takes the context from the view and builds the manager, so
 * both methods can be called right after construction. A failure in either request ends in a toast
 * of the message only, and the view gets no callback.
 */
package com.syrevel.dhbyd.activitis.base.presenter;

import android.content.Context;

import com.syrevel.dhbyd.activitis.base.manager.PublicManager;
import com.syrevel.dhbyd.activitis.base.ui.ICommentView;
import com.syrevel.dhbyd.activitis.login.model.ResultBean;
import com.syrevel.dhbyd.base.network.ProgressSubscriber;
import com.syrevel.dhbyd.base.network.SubscriberOnNextListener;
import com.syrevel.dhbyd.utils.GlobalUtils;

import java.util.Map;

public class CommentPrecenter implements ICommentPrecenter {

    private Context mContext;
    private ICommentView commentView;
    private PublicManager publicManager;

    /**
     * The view is dereferenced here for its context, so a null view fails at construction and not
     * later in the callbacks.
     */
    public CommentPrecenter(ICommentView view){
        this.commentView = view;
        this.mContext = view.getViewRealContext();
        initParams();
    }

    private void initParams() {
        this.publicManager = new PublicManager();
    }

    @Override
    public void subCommentData(Map<String, Object> params) {
        publicManager.subCommentData(params, new ProgressSubscriber(new SubscriberOnNextListener<ResultBean>() {
            @Override
            public void onNext(ResultBean data) {
                if(commentView!=null){
                    commentView.subCommentResult(data);
                }
            }

            @Override
            public void onError(int code, String msg) {
                // The error code is ignored. Only msg is shown, and the view is not told.
                GlobalUtils.shortToast(msg);
            }
        },mContext,true));
    }

    @Override
    public void doLoadCommentData(Map<String, Object> params) {
        publicManager.doLoadCommentData(params, new ProgressSubscriber(new SubscriberOnNextListener<ResultBean>() {
            @Override
            public void onNext(ResultBean data) {
                if(commentView!=null){
                    commentView.onLoadCommentResult(data);
                }
            }

            @Override
            public void onError(int code, String msg) {
                GlobalUtils.shortToast(msg);
            }
        },mContext,true));
    }
}
