/*
 * Binds the views of one PickBoxAdapter row holder to its fields, and clears them again later. The
 * constructor looks up eleven views by id in the row view, including the delete button and the
 * tv_sure label. unbind drops the holder and nulls the same fields, and it can succeed only once.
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

public class PickBoxAdapter$HomeMenuHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private PickBoxAdapter.HomeMenuHolder target;

  public PickBoxAdapter$HomeMenuHolder_ViewBinding(PickBoxAdapter.HomeMenuHolder target,
      View source) {
    this.target = target;

    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", TextView.class);
    target.giveNum = Utils.findRequiredViewAsType(source, R.id.give_num, "field 'giveNum'", TextView.class);
    target.getNum = Utils.findRequiredViewAsType(source, R.id.get_num, "field 'getNum'", EditText.class);
    target.itemNum = Utils.findRequiredViewAsType(source, R.id.item_num, "field 'itemNum'", TextView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.item_image, "field 'imageView'", ImageView.class);
    // Each lookup is required: it throws when the id is missing from the row or the view has
    // another type, and the quoted name labels that error.
    target.delBtn = Utils.findRequiredViewAsType(source, R.id.item_grida_bt, "field 'delBtn'", Button.class);
    target.remark = Utils.findRequiredViewAsType(source, R.id.remark_et, "field 'remark'", EditText.class);
    target.sure = Utils.findRequiredViewAsType(source, R.id.sure, "field 'sure'", TextView.class);
    target.tv_sure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tv_sure'", TextView.class);
    // The field item_view is bound from the id itemView, the reverse of PickAdapter's itemView
    // field, which is bound from item_view.
    target.item_view = Utils.findRequiredViewAsType(source, R.id.itemView, "field 'item_view'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PickBoxAdapter.HomeMenuHolder target = this.target;
    // unbind may succeed once; a second call fails here.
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
