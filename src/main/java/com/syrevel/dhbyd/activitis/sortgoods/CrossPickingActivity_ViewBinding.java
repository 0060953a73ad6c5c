/*
 * Binds each view field of CrossPickingActivity to the view with its id and sets them all back to
 * null on unbind. The one-argument constructor searches the activity's window decor view, and the
 * two-argument one searches any root it is given. Each lookup throws if the id is absent or the
 * view has another type. Construction therefore either fills all fourteen fields or stops at the
 * first one that fails.
 */
package com.syrevel.dhbyd.activitis.sortgoods;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrevel.dhbyd.R;
import com.syrevel.dhbyd.utils.LinePathView;
import com.google.android.material.tabs.TabLayout;

public class CrossPickingActivity_ViewBinding implements Unbinder {
  private CrossPickingActivity target;

  public CrossPickingActivity_ViewBinding(CrossPickingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CrossPickingActivity_ViewBinding(CrossPickingActivity target, View source) {
    this.target = target;

    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SwipeRefreshLayout.class);
    target.orderRCV = Utils.findRequiredViewAsType(source, R.id.order_rcv, "field 'orderRCV'", RecyclerView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.filter_panel, "field 'tabLayout'", TabLayout.class);
    target.emptyDataTV = Utils.findRequiredViewAsType(source, R.id.empty_data_tv, "field 'emptyDataTV'", TextView.class);
    target.sure = Utils.findRequiredViewAsType(source, R.id.sure, "field 'sure'", TextView.class);
    target.goodsKeywordEt = Utils.findRequiredViewAsType(source, R.id.goods_keyword_et, "field 'goodsKeywordEt'", EditText.class);
    // The lookup goes by id, not by field name: the image field uses the id name and signName uses
    // tv_name. The layout must give those ids an ImageView and a TextView.
    target.signImageView = Utils.findRequiredViewAsType(source, R.id.name, "field 'signImageView'", ImageView.class);
    target.include = Utils.findRequiredViewAsType(source, R.id.include, "field 'include'", LinearLayout.class);
    target.signName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'signName'", TextView.class);
    target.mPathView = Utils.findRequiredViewAsType(source, R.id.mPathView, "field 'mPathView'", LinePathView.class);
    target.mBtnClear = Utils.findRequiredViewAsType(source, R.id.mBtnClear, "field 'mBtnClear'", TextView.class);
    target.mBtnSave = Utils.findRequiredViewAsType(source, R.id.mBtnSave, "field 'mBtnSave'", TextView.class);
    target.mBtnBack = Utils.findRequiredViewAsType(source, R.id.mBtnBack, "field 'mBtnBack'", TextView.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", TextView.class);
  }

  @Override
  public void unbind() {
    CrossPickingActivity target = this.target;
    // Clearing the stored target first makes a second unbind throw. Nulling each field stops the
    // activity from holding its views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh_layout = null;
    target.orderRCV = null;
    target.tabLayout = null;
    target.emptyDataTV = null;
    target.sure = null;
    target.goodsKeywordEt = null;
    target.signImageView = null;
    target.include = null;
    target.signName = null;
    target.mPathView = null;
    target.mBtnClear = null;
    target.mBtnSave = null;
    target.mBtnBack = null;
    target.search = null;
  }
}
