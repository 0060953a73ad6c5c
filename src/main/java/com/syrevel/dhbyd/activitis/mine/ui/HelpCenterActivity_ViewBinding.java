/*
 * Binds HelpCenterActivity's single expandable list field by id, searching the window decor view
 * when no source is given, and clears the field on unbind. A missing or wrongly typed view fails
 * at bind time, and a second unbind throws.
 */
package com.syrevel.dhbyd.activitis.mine.ui;

import android.view.View;
import android.widget.ExpandableListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrevel.dhbyd.R;

public class HelpCenterActivity_ViewBinding implements Unbinder {
  private HelpCenterActivity target;

  public HelpCenterActivity_ViewBinding(HelpCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HelpCenterActivity_ViewBinding(HelpCenterActivity target, View source) {
    this.target = target;

    target.ex_listview = Utils.findRequiredViewAsType(source, R.id.ex_listview, "field 'ex_listview'", ExpandableListView.class);
  }

  @Override
  public void unbind() {
    HelpCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ex_listview = null;
  }
}
