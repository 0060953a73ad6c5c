/*
 * Connects GeneralDialogFragment's public view fields to the views of an inflated layout and later
 * clears them. The constructor looks up each of the eleven ids in the source view, checks its type
 * and stores it in the matching field. unbind releases the target and sets the same eleven fields
 * back to null. Each binding can be unbound only once.
 */
package com.syrevel.dhbyd.widget.confirmdialog;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrevel.dhbyd.R;

public class GeneralDialogFragment_ViewBinding implements Unbinder {
  private GeneralDialogFragment target;

  @UiThread
  public GeneralDialogFragment_ViewBinding(GeneralDialogFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class; the quoted text names the field in that error.
    target.title_TV = Utils.findRequiredViewAsType(source, R.id.tv_dialog_security_title, "field 'title_TV'", TextView.class);
    target.content_TV = Utils.findRequiredViewAsType(source, R.id.tv_dialog_security_content, "field 'content_TV'", TextView.class);
    target.longButton1_TV = Utils.findRequiredViewAsType(source, R.id.tv_dialog_security_long_button_1, "field 'longButton1_TV'", TextView.class);
    target.longButton2_TV = Utils.findRequiredViewAsType(source, R.id.tv_dialog_security_long_button_2, "field 'longButton2_TV'", TextView.class);
    target.longButtonsContainer_RL = Utils.findRequiredViewAsType(source, R.id.rl_dialog_security_long_button_container, "field 'longButtonsContainer_RL'", RelativeLayout.class);
    target.leftButton_TV = Utils.findRequiredViewAsType(source, R.id.tv_dialog_security_button_1, "field 'leftButton_TV'", TextView.class);
    target.rightButton_TV = Utils.findRequiredViewAsType(source, R.id.tv_dialog_security_button_2, "field 'rightButton_TV'", TextView.class);
    target.input_ET = Utils.findRequiredViewAsType(source, R.id.et_dialog_security_input, "field 'input_ET'", EditText.class);
    target.errorTips_TV = Utils.findRequiredViewAsType(source, R.id.tv_dialog_security_error_tips, "field 'errorTips_TV'", TextView.class);
    target.inputContainer_TV = Utils.findRequiredViewAsType(source, R.id.rl_dialog_security_edit_text_container, "field 'inputContainer_TV'", RelativeLayout.class);
    target.normalBtnContainer_RL = Utils.findRequiredViewAsType(source, R.id.ll_dialog_security_normal_button_container, "field 'normalBtnContainer_RL'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GeneralDialogFragment target = this.target;
    // A second call finds target already null and throws, which enforces the single unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once this has run, code that reads these fields sees null, so the fragment must not touch
    // its views after unbind.
    target.title_TV = null;
    target.content_TV = null;
    target.longButton1_TV = null;
    target.longButton2_TV = null;
    target.longButtonsContainer_RL = null;
    target.leftButton_TV = null;
    target.rightButton_TV = null;
    target.input_ET = null;
    target.errorTips_TV = null;
    target.inputContainer_TV = null;
    target.normalBtnContainer_RL = null;
  }
}
