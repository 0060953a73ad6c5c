/*
 * Binds the single menu-name text view of a navigation row holder by id, and clears it on unbind.
 */
package com.syrevel.dhbyd.activitis.main.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrevel.dhbyd.R;

public class MainNavigationMenuAdapter$HomeMenuHolder_ViewBinding implements Unbinder {
  private MainNavigationMenuAdapter.HomeMenuHolder target;

  @UiThread
  public MainNavigationMenuAdapter$HomeMenuHolder_ViewBinding(
      MainNavigationMenuAdapter.HomeMenuHolder target, View source) {
    this.target = target;

    target.menuName_TV = Utils.findRequiredViewAsType(source, R.id.item_navigation_menu_name_tv, "field 'menuName_TV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainNavigationMenuAdapter.HomeMenuHolder target = this.target;
    // Calling unbind twice throws, since the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.menuName_TV = null;
  }
}
