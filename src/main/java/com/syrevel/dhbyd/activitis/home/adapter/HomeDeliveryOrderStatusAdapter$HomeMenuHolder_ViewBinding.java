/*
 * Wires the icon, name and count views of a delivery-status row holder from its row view, then
 * clears them on unbind. ButterKnife.bind in the holder's constructor locates this class by its
 * name and runs the constructor. Each lookup throws if the id is missing or the view is of another
 * type, and the error message names the field.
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

public class HomeDeliveryOrderStatusAdapter$HomeMenuHolder_ViewBinding implements Unbinder {
  private HomeDeliveryOrderStatusAdapter.HomeMenuHolder target;

  @UiThread
  public HomeDeliveryOrderStatusAdapter$HomeMenuHolder_ViewBinding(
      HomeDeliveryOrderStatusAdapter.HomeMenuHolder target, View source) {
    this.target = target;

    target.menuImg_IV = Utils.findRequiredViewAsType(source, R.id.item_menu_img_iv, "field 'menuImg_IV'", ImageView.class);
    target.menuName_TV = Utils.findRequiredViewAsType(source, R.id.item_menu_name_tv, "field 'menuName_TV'", TextView.class);
    target.menuNum_TV = Utils.findRequiredViewAsType(source, R.id.item_menu_num_tv, "field 'menuNum_TV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeDeliveryOrderStatusAdapter.HomeMenuHolder target = this.target;
    // A second unbind throws, since target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.menuImg_IV = null;
    target.menuName_TV = null;
    target.menuNum_TV = null;
  }
}
