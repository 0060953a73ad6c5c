/*
 * Binds MainActivity's toolbar, pager, drawer, tab group and search views by id, then routes three
 * kinds of input to the activity. Editor actions on the search field go to onEditorAction, every
 * text change there calls onSearch, and clicks on the right toolbar text go to onClick. The field
 * and right-text views are also kept here so unbind can detach those listeners after it has nulled
 * the activity's fields.
 */
package com.syrevel.dhbyd.activitis.main;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrevel.dhbyd.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * Saved view and watcher references let unbind remove the exact listeners added here,
   * independent of the activity's fields.
   */
  private View toobarSearchETView;
  private TextWatcher toobarSearchETTextWatcher;
  private View toobarRightTVView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set before
    // this binding is made.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.main_toolbar, "field 'toolbar'", Toolbar.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.main_content_vp, "field 'viewPager'", ViewPager.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.tabBar = Utils.findRequiredViewAsType(source, R.id.main_tab_view, "field 'tabBar'", RadioGroup.class);
    target.toobarSearchLL = Utils.findRequiredViewAsType(source, R.id.main_toobar_search_ll, "field 'toobarSearchLL'", LinearLayout.class);
    target.toobarSearchIV = Utils.findRequiredViewAsType(source, R.id.main_toobar_search_iv, "field 'toobarSearchIV'", ImageView.class);
    // The view is fetched once as a plain View so the same reference can receive listeners, while
    // castView gives the typed EditText for the field.
    view = Utils.findRequiredView(source, R.id.main_toobar_search_et, "field 'toobarSearchET', method 'onEditorAction', and method 'onSearch'");
    target.toobarSearchET = Utils.castView(view, R.id.main_toobar_search_et, "field 'toobarSearchET'", EditText.class);
    toobarSearchETView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // The activity's boolean is returned as is, so returning true marks the editor action as
        // consumed.
        return target.onEditorAction(v, actionId, event);
      }
    });
    toobarSearchETTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // onTextChanged fires on each edit, including text set from code, so onSearch runs once
        // per change rather than once per finished entry.
        target.onSearch();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(toobarSearchETTextWatcher);
    target.toobarTitleTV = Utils.findRequiredViewAsType(source, R.id.main_toobar_title_tv, "field 'toobarTitleTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.main_toobar_right_tv, "field 'toobarRightTV' and method 'onClick'");
    target.toobarRightTV = Utils.castView(view, R.id.main_toobar_right_tv, "field 'toobarRightTV'", TextView.class);
    toobarRightTVView = view;
    // The debouncing listener drops a click that arrives before it has re-enabled itself on the
    // main thread, so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws here because the target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.viewPager = null;
    target.drawerLayout = null;
    target.tabBar = null;
    target.toobarSearchLL = null;
    target.toobarSearchIV = null;
    target.toobarSearchET = null;
    target.toobarTitleTV = null;
    target.toobarRightTV = null;

    ((TextView) toobarSearchETView).setOnEditorActionListener(null);
    ((TextView) toobarSearchETView).removeTextChangedListener(toobarSearchETTextWatcher);
    // The watcher is dropped only after it was removed above, since removeTextChangedListener
    // needs the same instance that was added.
    toobarSearchETTextWatcher = null;
    toobarSearchETView = null;
    // Clearing the click listener stops a late click from calling onClick on an activity whose
    // fields are already null.
    toobarRightTVView.setOnClickListener(null);
    toobarRightTVView = null;
  }
}
