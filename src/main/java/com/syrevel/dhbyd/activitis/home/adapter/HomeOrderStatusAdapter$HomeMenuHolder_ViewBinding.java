/*
 * Fills the icon, name and count fields of an order-status tile holder from its row view. On
 * unbind it releases them by nulling each field and the target. The holder's ButterKnife.bind call
 * finds this class by its name, and any required view that is absent or of another type makes
 * construction throw.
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

public class HomeOrderStatusAdapter$HomeMenuHolder_ViewBinding implements Unbinder {
  private HomeOrderStatusAdapter.HomeMenuHolder target;

  @UiThread
  public HomeOrderStatusAdapter$HomeMenuHolder_ViewBinding(HomeOrderStatusAdapter.HomeMenuHolder target,
      View source) {
    this.target = target;

    target.menuImg_IV = Utils.findRequiredViewAsType(source, R.id.item_menu_img_iv, "field 'menuImg_IV'", ImageView.class);
    target.menuName_TV = Utils.findRequiredViewAsType(source, R.id.item_menu_name_tv, "field 'menuName_TV'", TextView.class);
    target.menuNum_TV = Utils.findRequiredViewAsType(source, R.id.item_menu_num_tv, "field 'menuNum_TV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeOrderStatusAdapter.HomeMenuHolder target = this.target;
    // Only the first unbind succeeds; later calls throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.menuImg_IV = null;
    target.menuName_TV = null;
    target.menuNum_TV = null;
  }
}
