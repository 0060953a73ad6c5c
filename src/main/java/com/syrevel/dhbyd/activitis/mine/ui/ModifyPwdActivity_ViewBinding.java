/*
 * Finds the three password inputs by id, casting each to EditText, and gives the submit button a
 * debounced click listener that calls changePwdClick. The button is kept so unbind can remove its
 * listener after clearing the three fields. Calling unbind twice throws, because the first call
 * nulls target.
 */
package com.syrevel.dhbyd.activitis.mine.ui;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrevel.dhbyd.R;

public class ModifyPwdActivity_ViewBinding implements Unbinder {
  private ModifyPwdActivity target;

  private View changePwdView;

  public ModifyPwdActivity_ViewBinding(ModifyPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ModifyPwdActivity_ViewBinding(final ModifyPwdActivity target, View source) {
    this.target = target;

    View view;
    target.oldPassword = Utils.findRequiredViewAsType(source, R.id.pwd_old_et, "field 'oldPassword'", EditText.class);
    target.newPassword = Utils.findRequiredViewAsType(source, R.id.pwd_new_et, "field 'newPassword'", EditText.class);
    target.renewPassword = Utils.findRequiredViewAsType(source, R.id.pwd_renew_et, "field 'renewPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.modify_pwd_btn, "method 'changePwdClick'");
    changePwdView = view;
    // Debouncing keeps a quick double tap from submitting the change twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changePwdClick();
      }
    });
  }

  @Override
  public void unbind() {
    ModifyPwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.oldPassword = null;
    target.newPassword = null;
    target.renewPassword = null;

    changePwdView.setOnClickListener(null);
    changePwdView = null;
  }
}
