/*
 * Binds and clears the three views of a MaterialsSortAdapter row holder: the row LinearLayout, a
 * plain tag View and the name TextView. The constructor resolves each by id in source; unbind
 * nulls them and can run only once.
 */
package com.syrevel.dhbyd.activitis.stock.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrevel.dhbyd.R;

public class MaterialsSortAdapter$HomeMenuHolder_ViewBinding implements Unbinder {
  private MaterialsSortAdapter.HomeMenuHolder target;

  public MaterialsSortAdapter$HomeMenuHolder_ViewBinding(MaterialsSortAdapter.HomeMenuHolder target,
      View source) {
    this.target = target;

    target.sortView_LL = Utils.findRequiredViewAsType(source, R.id.item_purchase_sort_view_ll, "field 'sortView_LL'", LinearLayout.class);
    // The tag is fetched with findRequiredView, not the typed lookup, because its field is a plain
    // View, so no type check is made.
    target.sortTag_VIEW = Utils.findRequiredView(source, R.id.item_purchase_sort_tag_view, "field 'sortTag_VIEW'");
    target.sortName_TV = Utils.findRequiredViewAsType(source, R.id.item_purchase_sort_name_tv, "field 'sortName_TV'", TextView.class);
  }

  @Override
  public void unbind() {
    MaterialsSortAdapter.HomeMenuHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind throw at the check above.
    this.target = null;

    target.sortView_LL = null;
    target.sortTag_VIEW = null;
    target.sortName_TV = null;
  }
}
