/*
 * Fills the view fields of SplitMaterialsAdapter.OrderListViewHolder from its item layout: four
 * labels, a select-all checkbox and a nested RecyclerView that holds the per-order rows. unbind
 * nulls the same six fields and the stored holder. A repeated unbind throws IllegalStateException
 * because the holder reference is already gone.
 */
package com.syrevel.dhbyd.activitis.material.split.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrevel.dhbyd.R;

public class SplitMaterialsAdapter$OrderListViewHolder_ViewBinding implements Unbinder {
  private SplitMaterialsAdapter.OrderListViewHolder target;

  public SplitMaterialsAdapter$OrderListViewHolder_ViewBinding(
      SplitMaterialsAdapter.OrderListViewHolder target, View source) {
    this.target = target;

    target.materialName_TV = Utils.findRequiredViewAsType(source, R.id.item_material_name_tv, "field 'materialName_TV'", TextView.class);
    target.materialNorm_TV = Utils.findRequiredViewAsType(source, R.id.item_material_norm_tv, "field 'materialNorm_TV'", TextView.class);
    target.materialUnit_TV = Utils.findRequiredViewAsType(source, R.id.item_material_unit_tv, "field 'materialUnit_TV'", TextView.class);
    target.materialBookCount_TV = Utils.findRequiredViewAsType(source, R.id.item_material_book_count_tv, "field 'materialBookCount_TV'", TextView.class);
    target.selectAllCB = Utils.findRequiredViewAsType(source, R.id.item_select_all_cb, "field 'selectAllCB'", CheckBox.class);
    // The nested list is looked up by type like the others, so a layout whose
    // item_material_split_list is not a RecyclerView fails here with an error naming splitListRCV.
    target.splitListRCV = Utils.findRequiredViewAsType(source, R.id.item_material_split_list, "field 'splitListRCV'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SplitMaterialsAdapter.OrderListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.materialName_TV = null;
    target.materialNorm_TV = null;
    target.materialUnit_TV = null;
    target.materialBookCount_TV = null;
    target.selectAllCB = null;
    target.splitListRCV = null;
  }
}
