/*
 * Attaches the five views of an item_sort_box row to a SortBoxAdapter.HomeMenuHolder and clears
 * them in unbind. Each lookup throws if its id is missing or its view has another class. unbind
 * throws when called a second time, because the first call clears the target reference.
 */
package com.syrevel.dhbyd.activitis.sortgoods.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrevel.dhbyd.R;

public class SortBoxAdapter$HomeMenuHolder_ViewBinding implements Unbinder {
  private SortBoxAdapter.HomeMenuHolder target;

  public SortBoxAdapter$HomeMenuHolder_ViewBinding(SortBoxAdapter.HomeMenuHolder target,
      View source) {
    this.target = target;

    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", TextView.class);
    target.giveNum = Utils.findRequiredViewAsType(source, R.id.give_num, "field 'giveNum'", TextView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
    // The holder's own itemView field hides the RecyclerView.ViewHolder field of the same name, so
    // this sets the LinearLayout found by id, not the row root.
    target.itemView = Utils.findRequiredViewAsType(source, R.id.itemView, "field 'itemView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SortBoxAdapter.HomeMenuHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemName = null;
    target.giveNum = null;
    target.number = null;
    target.num = null;
    target.itemView = null;
  }
}
