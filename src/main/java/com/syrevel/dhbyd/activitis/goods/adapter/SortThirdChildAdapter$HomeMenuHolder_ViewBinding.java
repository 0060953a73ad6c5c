/*
 * Wires four view fields of a SortThirdChildAdapter.HomeMenuHolder to views found by id in its
 * row, and clears them again in unbind. It matches the second-level binding except that the nested
 * list view is not looked up, because this holder has no such field.
 */
package com.syrevel.dhbyd.activitis.goods.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrevel.dhbyd.R;

public class SortThirdChildAdapter$HomeMenuHolder_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; once it is null, any later unbind throws.
   */
  private SortThirdChildAdapter.HomeMenuHolder target;

  public SortThirdChildAdapter$HomeMenuHolder_ViewBinding(SortThirdChildAdapter.HomeMenuHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row, and its message names the field given
    // in the string.
    target.sortView_LL = Utils.findRequiredViewAsType(source, R.id.item_purchase_sort_view_ll, "field 'sortView_LL'", LinearLayout.class);
    target.sortTag_VIEW = Utils.findRequiredView(source, R.id.item_purchase_sort_tag_view, "field 'sortTag_VIEW'");
    target.selectArrow_IV = Utils.findRequiredViewAsType(source, R.id.item_purchase_sort_select_arrow_iv, "field 'selectArrow_IV'", ImageView.class);
    target.sortName_TV = Utils.findRequiredViewAsType(source, R.id.item_purchase_sort_name_tv, "field 'sortName_TV'", TextView.class);
  }

  @Override
  public void unbind() {
    SortThirdChildAdapter.HomeMenuHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sortView_LL = null;
    target.sortTag_VIEW = null;
    target.selectArrow_IV = null;
    target.sortName_TV = null;
  }
}
