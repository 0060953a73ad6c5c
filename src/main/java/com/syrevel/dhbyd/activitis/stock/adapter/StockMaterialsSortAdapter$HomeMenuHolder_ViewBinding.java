/*
 * Connects the views of one top-level category row to a StockMaterialsSortAdapter.HomeMenuHolder
 * and later releases them. The constructor finds each view by its id under the row's root and
 * stores it in the matching holder field. unbind then sets all five fields to null so the holder
 * no longer keeps the views. unbind may be called only once.
 */
package com.syrevel.dhbyd.activitis.stock.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrevel.dhbyd.R;

public class StockMaterialsSortAdapter$HomeMenuHolder_ViewBinding implements Unbinder {
  private StockMaterialsSortAdapter.HomeMenuHolder target;

  @UiThread
  public StockMaterialsSortAdapter$HomeMenuHolder_ViewBinding(
      StockMaterialsSortAdapter.HomeMenuHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing under source or the view is not of the
    // given class. The quoted field name only labels that error message.
    target.sortView_LL = Utils.findRequiredViewAsType(source, R.id.item_purchase_sort_view_ll, "field 'sortView_LL'", LinearLayout.class);
    target.sortTag_VIEW = Utils.findRequiredView(source, R.id.item_purchase_sort_tag_view, "field 'sortTag_VIEW'");
    target.sortName_TV = Utils.findRequiredViewAsType(source, R.id.item_purchase_sort_name_tv, "field 'sortName_TV'", TextView.class);
    target.selectArrow_IV = Utils.findRequiredViewAsType(source, R.id.item_purchase_sort_select_arrow_iv, "field 'selectArrow_IV'", ImageView.class);
    target.sortChild_RCV = Utils.findRequiredViewAsType(source, R.id.item_purchase_sort_child_rcv, "field 'sortChild_RCV'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StockMaterialsSortAdapter.HomeMenuHolder target = this.target;
    // The first unbind sets target to null, so any later call fails here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sortView_LL = null;
    target.sortTag_VIEW = null;
    target.sortName_TV = null;
    target.selectArrow_IV = null;
    target.sortChild_RCV = null;
  }
}
