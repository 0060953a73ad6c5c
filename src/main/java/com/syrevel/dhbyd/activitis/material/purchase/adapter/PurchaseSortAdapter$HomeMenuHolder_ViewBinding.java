/*
 * Binds the six view fields of a PurchaseSortAdapter.HomeMenuHolder to views inside an inflated
 * item layout, and clears them again on unbind. The constructor looks each field up by resource id
 * in the source view. unbind nulls every field and drops the holder reference, so each binding can
 * be undone only once.
 */
package com.syrevel.dhbyd.activitis.material.purchase.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrevel.dhbyd.R;

public class PurchaseSortAdapter$HomeMenuHolder_ViewBinding implements Unbinder {
  private PurchaseSortAdapter.HomeMenuHolder target;

  @UiThread
  public PurchaseSortAdapter$HomeMenuHolder_ViewBinding(PurchaseSortAdapter.HomeMenuHolder target,
      View source) {
    this.target = target;

    // Utils.findRequiredView and findRequiredViewAsType throw when the id is not found in source,
    // or when the view has the wrong class; the quoted text names the field in that error message.
    target.sortView_LL = Utils.findRequiredViewAsType(source, R.id.item_purchase_sort_view_ll, "field 'sortView_LL'", LinearLayout.class);
    target.sortTag_VIEW = Utils.findRequiredView(source, R.id.item_purchase_sort_tag_view, "field 'sortTag_VIEW'");
    target.sortName_TV = Utils.findRequiredViewAsType(source, R.id.item_purchase_sort_name_tv, "field 'sortName_TV'", TextView.class);
    target.selectArrow_IV = Utils.findRequiredViewAsType(source, R.id.item_purchase_sort_select_arrow_iv, "field 'selectArrow_IV'", ImageView.class);
    target.sortChild_RCV = Utils.findRequiredViewAsType(source, R.id.item_purchase_sort_child_rcv, "field 'sortChild_RCV'", RecyclerView.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
  }

  @Override
  public void unbind() {
    PurchaseSortAdapter.HomeMenuHolder target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once
    // per binding.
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
