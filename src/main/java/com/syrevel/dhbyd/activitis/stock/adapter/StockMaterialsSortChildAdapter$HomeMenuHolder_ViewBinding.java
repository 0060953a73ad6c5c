/*
 * Connects the four views of one subcategory row to a
 * StockMaterialsSortChildAdapter.HomeMenuHolder and later releases them. unbind sets those fields
 * back to null and throws if it is called a second time.
 */
package com.syrevel.dhbyd.activitis.stock.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrevel.dhbyd.R;

public class StockMaterialsSortChildAdapter$HomeMenuHolder_ViewBinding implements Unbinder {
  private StockMaterialsSortChildAdapter.HomeMenuHolder target;

  @UiThread
  public StockMaterialsSortChildAdapter$HomeMenuHolder_ViewBinding(
      StockMaterialsSortChildAdapter.HomeMenuHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or has the wrong view class. These are the same ids
    // the parent rows use, because both adapters inflate item_purchase_sort, but the nested list
    // view is not bound here.
    target.sortView_LL = Utils.findRequiredViewAsType(source, R.id.item_purchase_sort_view_ll, "field 'sortView_LL'", LinearLayout.class);
    target.sortTag_VIEW = Utils.findRequiredView(source, R.id.item_purchase_sort_tag_view, "field 'sortTag_VIEW'");
    target.selectArrow_IV = Utils.findRequiredViewAsType(source, R.id.item_purchase_sort_select_arrow_iv, "field 'selectArrow_IV'", ImageView.class);
    target.sortName_TV = Utils.findRequiredViewAsType(source, R.id.item_purchase_sort_name_tv, "field 'sortName_TV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StockMaterialsSortChildAdapter.HomeMenuHolder target = this.target;
    // A second unbind fails here because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sortView_LL = null;
    target.sortTag_VIEW = null;
    target.selectArrow_IV = null;
    target.sortName_TV = null;
  }
}
