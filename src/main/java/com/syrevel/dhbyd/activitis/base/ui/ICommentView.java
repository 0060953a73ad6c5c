/*
 * Receives the ResultBean of a comment submission and of a comment-list load from
 * CommentPrecenter.
 */
package com.syrevel.dhbyd.activitis.base.ui;

import com.syrevel.dhbyd.activitis.login.model.ResultBean;
import com.syrevel.dhbyd.base.view.IBaseView;

public interface ICommentView extends IBaseView {
    void subCommentResult(ResultBean data);
    void onLoadCommentResult(ResultBean data);
}
