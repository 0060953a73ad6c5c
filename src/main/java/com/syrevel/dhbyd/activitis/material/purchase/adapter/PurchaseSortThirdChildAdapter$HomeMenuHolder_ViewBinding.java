/*
 * Binds the four view fields of a PurchaseSortThirdChildAdapter.HomeMenuHolder to views in the
 * shared sort item layout, and clears them on unbind. Each field is found by resource id in the
 * source view. unbind nulls the fields and the holder reference, so it runs only once.
 */
package com.syrevel.dhbyd.activitis.material.purchase.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrevel.dhbyd.R;

public class PurchaseSortThirdChildAdapter$HomeMenuHolder_ViewBinding implements Unbinder {
  private PurchaseSortThirdChildAdapter.HomeMenuHolder target;

  @UiThread
  public PurchaseSortThirdChildAdapter$HomeMenuHolder_ViewBinding(
      PurchaseSortThirdChildAdapter.HomeMenuHolder target, View source) {
    this.target = target;

    // Throws if an id is absent from source or the view has the wrong class; the quoted name
    // identifies the field.
    target.sortView_LL = Utils.findRequiredViewAsType(source, R.id.item_purchase_sort_view_ll, "field 'sortView_LL'", LinearLayout.class);
    target.sortTag_VIEW = Utils.findRequiredView(source, R.id.item_purchase_sort_tag_view, "field 'sortTag_VIEW'");
    target.selectArrow_IV = Utils.findRequiredViewAsType(source, R.id.item_purchase_sort_select_arrow_iv, "field 'selectArrow_IV'", ImageView.class);
    target.sortName_TV = Utils.findRequiredViewAsType(source, R.id.item_purchase_sort_name_tv, "field 'sortName_TV'", TextView.class);
  }

  @Override
  public void unbind() {
    PurchaseSortThirdChildAdapter.HomeMenuHolder target = this.target;
    // A repeated unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sortView_LL = null;
    target.sortTag_VIEW = null;
    target.selectArrow_IV = null;
    target.sortName_TV = null;
  }
}
