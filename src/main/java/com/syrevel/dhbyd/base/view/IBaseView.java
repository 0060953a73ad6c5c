/*
 * View contract: show or hide a progress dialog and expose the real Context.
 */
package com.syrevel.dhbyd.base.view;

import android.content.Context;

public interface IBaseView {
    void showProgressDialog();

    void dismissProgressDialog();


    Context getViewRealContext();

}
