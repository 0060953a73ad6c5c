/*
 * Connects the eleven view fields of a ReceiveBoxAdapter row holder to the views of that row, and
 * later disconnects them. These include the confirmed label and the clickable row container. The
 * constructor looks up each field by id under source with Utils.findRequiredViewAsType, which
 * fails at bind time if an id is absent or the view has another type. unbind drops the holder
 * reference and then nulls every field.
 */
package com.syrevel.dhbyd.activitis.sortgoods.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrevel.dhbyd.R;

public class ReceiveBoxAdapter$HomeMenuHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private ReceiveBoxAdapter.HomeMenuHolder target;

  public ReceiveBoxAdapter$HomeMenuHolder_ViewBinding(ReceiveBoxAdapter.HomeMenuHolder target,
      View source) {
    this.target = target;

    // Each description string names the holder field and is used in the error message when that
    // lookup fails.
    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", TextView.class);
    target.giveNum = Utils.findRequiredViewAsType(source, R.id.give_num, "field 'giveNum'", TextView.class);
    target.getNum = Utils.findRequiredViewAsType(source, R.id.get_num, "field 'getNum'", EditText.class);
    target.itemNum = Utils.findRequiredViewAsType(source, R.id.item_num, "field 'itemNum'", TextView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.item_image, "field 'imageView'", ImageView.class);
    target.delBtn = Utils.findRequiredViewAsType(source, R.id.item_grida_bt, "field 'delBtn'", Button.class);
    target.remark = Utils.findRequiredViewAsType(source, R.id.remark_et, "field 'remark'", EditText.class);
    target.sure = Utils.findRequiredViewAsType(source, R.id.sure, "field 'sure'", TextView.class);
    target.tv_sure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tv_sure'", TextView.class);
    // The field item_view is bound to the layout id itemView, which is a separate view from the
    // holder's own itemView root.
    target.item_view = Utils.findRequiredViewAsType(source, R.id.itemView, "field 'item_view'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ReceiveBoxAdapter.HomeMenuHolder target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemName = null;
    target.giveNum = null;
    target.getNum = null;
    target.itemNum = null;
    target.number = null;
    target.imageView = null;
    target.delBtn = null;
    target.remark = null;
    target.sure = null;
    target.tv_sure = null;
    target.item_view = null;
  }
}
