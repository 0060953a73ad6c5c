/*
 * Binds the views of a ReceiveMaterialsAdapter.HomeMenuHolder row to their layout ids, and later
 * releases them. The constructor looks up sixteen views under the row's root view with
 * Utils.findRequiredViewAsType and assigns each one directly to a field of the holder, so it must
 * run before setData reads any of those fields. unbind first drops its own reference to the holder
 * and then sets the same sixteen fields back to null, so the holder can no longer reach the row's
 * views.
 */
package com.syrevel.dhbyd.activitis.order.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrevel.dhbyd.R;

public class ReceiveMaterialsAdapter$HomeMenuHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled in. It is non-null from construction until the first
   * unbind, and unbind uses it to detect a repeated call.
   */
  private ReceiveMaterialsAdapter.HomeMenuHolder target;

  public ReceiveMaterialsAdapter$HomeMenuHolder_ViewBinding(
      ReceiveMaterialsAdapter.HomeMenuHolder target, View source) {
    this.target = target;

    // Each lookup needs a view with that id and of that class under source, or it fails at once.
    // The quoted field name only serves to identify the field in that failure's message.
    target.materialsName_TV = Utils.findRequiredViewAsType(source, R.id.item_receive_materials_name_tv, "field 'materialsName_TV'", TextView.class);
    target.materialsUnitPrice_TV = Utils.findRequiredViewAsType(source, R.id.item_receive_materials_unit_price_tv, "field 'materialsUnitPrice_TV'", TextView.class);
    target.materialsRemark_TV = Utils.findRequiredViewAsType(source, R.id.item_receive_materials_remark_tv, "field 'materialsRemark_TV'", TextView.class);
    target.materialsReceive_TV = Utils.findRequiredViewAsType(source, R.id.item_receive_materials_receive_tv, "field 'materialsReceive_TV'", TextView.class);
    target.materialsRemark_LL = Utils.findRequiredViewAsType(source, R.id.item_receive_materials_remark_ll, "field 'materialsRemark_LL'", LinearLayout.class);
    target.minusTV = Utils.findRequiredViewAsType(source, R.id.item_receive_materials_minus_tv, "field 'minusTV'", TextView.class);
    target.numTV = Utils.findRequiredViewAsType(source, R.id.item_receive_materials_num_tv, "field 'numTV'", TextView.class);
    target.plusTV = Utils.findRequiredViewAsType(source, R.id.item_receive_materials_plus_tv, "field 'plusTV'", TextView.class);
    target.materialsTvName = Utils.findRequiredViewAsType(source, R.id.item_receive_materials_tv_name, "field 'materialsTvName'", TextView.class);
    target.splitListRCV = Utils.findRequiredViewAsType(source, R.id.item_material_split_list_one, "field 'splitListRCV'", RecyclerView.class);
    target.materialsCountingUnitLL = Utils.findRequiredViewAsType(source, R.id.item_receive_materials_counting_unit_ll, "field 'materialsCountingUnitLL'", LinearLayout.class);
    target.materialsUnitTv = Utils.findRequiredViewAsType(source, R.id.item_receive_materials_counting_unit_tv, "field 'materialsUnitTv'", TextView.class);
    target.unitMinusTV = Utils.findRequiredViewAsType(source, R.id.item_receive_materials_unit_minus_tv, "field 'unitMinusTV'", TextView.class);
    target.unitNumTV = Utils.findRequiredViewAsType(source, R.id.item_receive_materials_unit_num_tv, "field 'unitNumTV'", TextView.class);
    target.unitPlusTV = Utils.findRequiredViewAsType(source, R.id.item_receive_materials_unit_plus_tv, "field 'unitPlusTV'", TextView.class);
    target.materialsTvName2 = Utils.findRequiredViewAsType(source, R.id.item_receive_materials_tv_name2, "field 'materialsTvName2'", TextView.class);
  }

  @Override
  public void unbind() {
    ReceiveMaterialsAdapter.HomeMenuHolder target = this.target;
    // A second unbind on the same binding throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are nulled, so the binding is marked as released
    // even though the nulling comes afterwards.
    this.target = null;

    target.materialsName_TV = null;
    target.materialsUnitPrice_TV = null;
    target.materialsRemark_TV = null;
    target.materialsReceive_TV = null;
    target.materialsRemark_LL = null;
    target.minusTV = null;
    target.numTV = null;
    target.plusTV = null;
    target.materialsTvName = null;
    target.splitListRCV = null;
    target.materialsCountingUnitLL = null;
    target.materialsUnitTv = null;
    target.unitMinusTV = null;
    target.unitNumTV = null;
    target.unitPlusTV = null;
    target.materialsTvName2 = null;
  }
}
