/*
 * Wires the view fields of a SortChildAdapter.HomeMenuHolder to the views of its inflated row, and
 * later releases them. The constructor looks up each view by id in the source view and stores it
 * in the holder. unbind clears those same fields and can run only once.
 */
package com.syrevel.dhbyd.activitis.goods.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrevel.dhbyd.R;

public class SortChildAdapter$HomeMenuHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled in here; unbind sets this to null so that a second unbind call
   * is detected.
   */
  private SortChildAdapter.HomeMenuHolder target;

  public SortChildAdapter$HomeMenuHolder_ViewBinding(SortChildAdapter.HomeMenuHolder target,
      View source) {
    this.target = target;

    target.sortView_LL = Utils.findRequiredViewAsType(source, R.id.item_purchase_sort_view_ll, "field 'sortView_LL'", LinearLayout.class);
    // The tag view is kept as a plain View, so unlike the other four fields no type is checked
    // when it is found.
    target.sortTag_VIEW = Utils.findRequiredView(source, R.id.item_purchase_sort_tag_view, "field 'sortTag_VIEW'");
    target.selectArrow_IV = Utils.findRequiredViewAsType(source, R.id.item_purchase_sort_select_arrow_iv, "field 'selectArrow_IV'", ImageView.class);
    target.sortName_TV = Utils.findRequiredViewAsType(source, R.id.item_purchase_sort_name_tv, "field 'sortName_TV'", TextView.class);
    target.sortChild_RCV = Utils.findRequiredViewAsType(source, R.id.item_purchase_sort_child_rcv, "field 'sortChild_RCV'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SortChildAdapter.HomeMenuHolder target = this.target;
    // Throws on a repeated call instead of silently clearing an already released holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sortView_LL = null;
    target.sortTag_VIEW = null;
    target.selectArrow_IV = null;
    target.sortName_TV = null;
    target.sortChild_RCV = null;
  }
}
