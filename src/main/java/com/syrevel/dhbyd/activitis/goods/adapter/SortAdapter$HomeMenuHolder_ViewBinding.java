/*
 * Finds the views of a category row, including a nested RecyclerView and a count label, and stores
 * them on SortAdapter.HomeMenuHolder. unbind clears all six fields and can succeed only once.
 */
package com.syrevel.dhbyd.activitis.goods.adapter;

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

public class SortAdapter$HomeMenuHolder_ViewBinding implements Unbinder {
  private SortAdapter.HomeMenuHolder target;

  @UiThread
  public SortAdapter$HomeMenuHolder_ViewBinding(SortAdapter.HomeMenuHolder target, View source) {
    this.target = target;

    target.sortView_LL = Utils.findRequiredViewAsType(source, R.id.item_purchase_sort_view_ll, "field 'sortView_LL'", LinearLayout.class);
    // findRequiredView is used because the field is a plain View, so only the presence of the id
    // is checked, not the view's class.
    target.sortTag_VIEW = Utils.findRequiredView(source, R.id.item_purchase_sort_tag_view, "field 'sortTag_VIEW'");
    target.sortName_TV = Utils.findRequiredViewAsType(source, R.id.item_purchase_sort_name_tv, "field 'sortName_TV'", TextView.class);
    target.selectArrow_IV = Utils.findRequiredViewAsType(source, R.id.item_purchase_sort_select_arrow_iv, "field 'selectArrow_IV'", ImageView.class);
    // The nested list is bound like the others. SortAdapter later gives it a layout manager and a
    // child adapter on each bind.
    target.sortChild_RCV = Utils.findRequiredViewAsType(source, R.id.item_purchase_sort_child_rcv, "field 'sortChild_RCV'", RecyclerView.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SortAdapter.HomeMenuHolder target = this.target;
    // Throws on a second unbind, since target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sortView_LL = null;
    target.sortTag_VIEW = null;
    target.sortName_TV = null;
    target.selectArrow_IV = null;
    target.sortChild_RCV = null;
    target.num = null;
  }
}
