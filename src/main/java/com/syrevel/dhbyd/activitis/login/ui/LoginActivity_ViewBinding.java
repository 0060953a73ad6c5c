/*
 * Connects LoginActivity's view fields and three click handlers to the views of an inflated
 * hierarchy, and undoes that wiring in unbind. The constructor looks up each view by resource id
 * under the source view, casts it to the field's type and stores it on the target. The three
 * clickable views also get debouncing listeners that call loginClick, businessCodeConfirmClick and
 * resetCodeClick, and they are kept in private fields so unbind can detach those listeners later.
 * unbind works once; a second call throws.
 */
package com.syrevel.dhbyd.activitis.login.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrevel.dhbyd.R;
import com.syrevel.dhbyd.widget.CircleProgressBar;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets this to null, which is how a repeated unbind is
   * detected.
   */
  private LoginActivity target;

  /**
   * Views that carry click listeners, held here so unbind can remove the listeners after the
   * target's fields are cleared.
   */
  private View loginBtnView;
  private View businessCodeConfirmView;
  private View resetCodeOrLoginView;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * window; the content view must already be set, or the required lookups throw.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is absent under source, and the AsType variant also
    // throws if the view is not of the given class; the quoted text only names the field in that
    // error.
    target.loginLogo_IV = Utils.findRequiredViewAsType(source, R.id.login_logo_iv, "field 'loginLogo_IV'", ImageView.class);
    target.merchantName_TV = Utils.findRequiredViewAsType(source, R.id.login_merchant_name_tv, "field 'merchantName_TV'", TextView.class);
    target.shopName_TV = Utils.findRequiredViewAsType(source, R.id.login_shop_name_tv, "field 'shopName_TV'", TextView.class);
    target.account_ET = Utils.findRequiredViewAsType(source, R.id.account_et, "field 'account_ET'", EditText.class);
    target.password_ET = Utils.findRequiredViewAsType(source, R.id.password_et, "field 'password_ET'", EditText.class);
    // Looked up once as a plain View so the same instance is both cast into loginBtn and given the
    // click listener.
    view = Utils.findRequiredView(source, R.id.login, "field 'loginBtn' and method 'loginClick'");
    target.loginBtn = Utils.castView(view, R.id.login, "field 'loginBtn'", TextView.class);
    loginBtnView = view;
    // DebouncingOnClickListener ignores a click that arrives right after another, so a fast double
    // tap calls loginClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.loginClick();
      }
    });
    target.switchBtn = Utils.findRequiredViewAsType(source, R.id.switcher, "field 'switchBtn'", Button.class);
    target.loginInput_RL = Utils.findRequiredViewAsType(source, R.id.login_input_rl, "field 'loginInput_RL'", RelativeLayout.class);
    target.businessCode_LL = Utils.findRequiredViewAsType(source, R.id.login_business_code_ll, "field 'businessCode_LL'", LinearLayout.class);
    target.businessCode_ET = Utils.findRequiredViewAsType(source, R.id.login_business_code_et, "field 'businessCode_ET'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login_business_code_confirm_tv, "field 'businessCodeConfirm_TV' and method 'businessCodeConfirmClick'");
    target.businessCodeConfirm_TV = Utils.castView(view, R.id.login_business_code_confirm_tv, "field 'businessCodeConfirm_TV'", TextView.class);
    businessCodeConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.businessCodeConfirmClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.login_reset_code_or_login_tv, "field 'resetCodeOrLogin_TV' and method 'resetCodeClick'");
    target.resetCodeOrLogin_TV = Utils.castView(view, R.id.login_reset_code_or_login_tv, "field 'resetCodeOrLogin_TV'", TextView.class);
    resetCodeOrLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.resetCodeClick();
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", CircleProgressBar.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A null target means unbind already ran, so it fails loudly instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so this binding no longer refers to the activity.
    this.target = null;

    target.loginLogo_IV = null;
    target.merchantName_TV = null;
    target.shopName_TV = null;
    target.account_ET = null;
    target.password_ET = null;
    target.loginBtn = null;
    target.switchBtn = null;
    target.loginInput_RL = null;
    target.businessCode_LL = null;
    target.businessCode_ET = null;
    target.businessCodeConfirm_TV = null;
    target.resetCodeOrLogin_TV = null;
    target.progressBar = null;
    target.progress = null;

    // The anonymous listeners capture target, so leaving them on the views would keep the activity
    // reachable after unbind.
    loginBtnView.setOnClickListener(null);
    loginBtnView = null;
    businessCodeConfirmView.setOnClickListener(null);
    businessCodeConfirmView = null;
    resetCodeOrLoginView.setOnClickListener(null);
    resetCodeOrLoginView = null;
  }
}
