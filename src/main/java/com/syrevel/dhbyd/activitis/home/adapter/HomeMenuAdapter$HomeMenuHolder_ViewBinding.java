/*
 * Sets the icon, name and count view fields of a home menu tile holder from its row view, and
 * nulls them on unbind. ButterKnife.bind in the holder's constructor finds this class by its name
 * and calls the constructor. A missing id or a wrong view type makes the lookup throw.
 */
package com.syrevel.dhbyd.activitis.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrevel.dhbyd.R;

public class HomeMenuAdapter$HomeMenuHolder_ViewBinding implements Unbinder {
  private HomeMenuAdapter.HomeMenuHolder target;

  @UiThread
  public HomeMenuAdapter$HomeMenuHolder_ViewBinding(HomeMenuAdapter.HomeMenuHolder target,
      View source) {
    this.target = target;

    target.menuImg_IV = Utils.findRequiredViewAsType(source, R.id.item_menu_img_iv, "field 'menuImg_IV'", ImageView.class);
    target.menuName_TV = Utils.findRequiredViewAsType(source, R.id.item_menu_name_tv, "field 'menuName_TV'", TextView.class);
    target.menuNum_TV = Utils.findRequiredViewAsType(source, R.id.item_menu_num_tv, "field 'menuNum_TV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeMenuAdapter.HomeMenuHolder target = this.target;
    // Clearing twice throws, because target is null after the first unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.menuImg_IV = null;
    target.menuName_TV = null;
    target.menuNum_TV = null;
  }
}
