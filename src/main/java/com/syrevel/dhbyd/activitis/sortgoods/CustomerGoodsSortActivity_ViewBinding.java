/*
 * Binds the activity's annotated view fields: the constructor looks up each id under a root view
 * and assigns it as its declared type, and unbind clears them again. The fields are
 * package-private, so this class must sit in the same package to write them.
 */
package com.syrevel.dhbyd.activitis.sortgoods;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrevel.dhbyd.R;

public class CustomerGoodsSortActivity_ViewBinding implements Unbinder {
  private CustomerGoodsSortActivity target;

  /**
   * Uses the window's decor view as the root, so lookups cover the whole content view set before
   * binding.
   */
  public CustomerGoodsSortActivity_ViewBinding(CustomerGoodsSortActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CustomerGoodsSortActivity_ViewBinding(CustomerGoodsSortActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or has another view type, and the quoted
    // field name goes into that error message.
    target.getNum = Utils.findRequiredViewAsType(source, R.id.get_num, "field 'getNum'", EditText.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.item_image, "field 'imageView'", ImageView.class);
    target.delBtn = Utils.findRequiredViewAsType(source, R.id.item_grida_bt, "field 'delBtn'", Button.class);
    target.remark = Utils.findRequiredViewAsType(source, R.id.remark_et, "field 'remark'", EditText.class);
    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", TextView.class);
    target.giveNum = Utils.findRequiredViewAsType(source, R.id.give_num, "field 'giveNum'", TextView.class);
    target.itemNum = Utils.findRequiredViewAsType(source, R.id.item_num, "field 'itemNum'", TextView.class);
    target.countingUnit = Utils.findRequiredViewAsType(source, R.id.number, "field 'countingUnit'", TextView.class);
    target.itemShop = Utils.findRequiredViewAsType(source, R.id.item_shop, "field 'itemShop'", TextView.class);
    target.gys = Utils.findRequiredViewAsType(source, R.id.item_gys, "field 'gys'", TextView.class);
    target.itemDate = Utils.findRequiredViewAsType(source, R.id.item_date, "field 'itemDate'", TextView.class);
    target.sure = Utils.findRequiredViewAsType(source, R.id.sure, "field 'sure'", TextView.class);
  }

  /**
   * A second call throws because target is already null. Clearing the fields drops the activity's
   * references to its views.
   */
  @Override
  public void unbind() {
    CustomerGoodsSortActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.getNum = null;
    target.imageView = null;
    target.delBtn = null;
    target.remark = null;
    target.itemName = null;
    target.giveNum = null;
    target.itemNum = null;
    target.countingUnit = null;
    target.itemShop = null;
    target.gys = null;
    target.itemDate = null;
    target.sure = null;
  }
}
