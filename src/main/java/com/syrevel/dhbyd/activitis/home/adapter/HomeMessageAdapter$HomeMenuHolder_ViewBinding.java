/*
 * Looks up the status and description text views of a home message row, stores them in the
 * holder's two fields, and nulls them again on unbind. Both fields are TextViews, including the
 * one bound to item_message_status_tv.
 */
package com.syrevel.dhbyd.activitis.home.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrevel.dhbyd.R;

public class HomeMessageAdapter$HomeMenuHolder_ViewBinding implements Unbinder {
  private HomeMessageAdapter.HomeMenuHolder target;

  @UiThread
  public HomeMessageAdapter$HomeMenuHolder_ViewBinding(HomeMessageAdapter.HomeMenuHolder target,
      View source) {
    this.target = target;

    target.messageStatus_IV = Utils.findRequiredViewAsType(source, R.id.item_message_status_tv, "field 'messageStatus_IV'", TextView.class);
    target.messageDesc_TV = Utils.findRequiredViewAsType(source, R.id.item_message_desc_tv, "field 'messageDesc_TV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeMessageAdapter.HomeMenuHolder target = this.target;
    // Once the bindings are cleared, another unbind call throws instead of nulling them again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageStatus_IV = null;
    target.messageDesc_TV = null;
  }
}
