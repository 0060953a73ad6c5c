/*
 * Binds the views of one PickAdapter row holder to its fields, and clears them again later. The
 * constructor looks up nine views by id in the row view and stores each on the holder. unbind
 * drops the holder reference and nulls the same fields, and it can succeed only once.
 */
package com.syrevel.dhbyd.activitis.sortgoods.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrevel.dhbyd.R;

public class PickAdapter$HomeMenuHolder_ViewBinding implements Unbinder {
  /**
   * Held only until unbind runs. A null value afterwards is what marks the binding as cleared.
   */
  private PickAdapter.HomeMenuHolder target;

  public PickAdapter$HomeMenuHolder_ViewBinding(PickAdapter.HomeMenuHolder target, View source) {
    this.target = target;

    // Each lookup is required: it throws when the id is missing from the row or the view has a
    // different type, and the quoted field name labels that error.
    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", TextView.class);
    target.giveNum = Utils.findRequiredViewAsType(source, R.id.give_num, "field 'giveNum'", TextView.class);
    target.getNum = Utils.findRequiredViewAsType(source, R.id.get_num, "field 'getNum'", EditText.class);
    target.itemNum = Utils.findRequiredViewAsType(source, R.id.item_num, "field 'itemNum'", TextView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.item_image, "field 'imageView'", ImageView.class);
    target.remark = Utils.findRequiredViewAsType(source, R.id.remark_et, "field 'remark'", EditText.class);
    target.sure = Utils.findRequiredViewAsType(source, R.id.sure, "field 'sure'", TextView.class);
    target.itemView = Utils.findRequiredViewAsType(source, R.id.item_view, "field 'itemView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PickAdapter.HomeMenuHolder target = this.target;
    // A second unbind fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemName = null;
    target.giveNum = null;
    target.getNum = null;
    target.itemNum = null;
    target.number = null;
    target.imageView = null;
    target.remark = null;
    target.sure = null;
    target.itemView = null;
  }
}
