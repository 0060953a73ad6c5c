/*
 * Looks up fifteen views of a CustomerReceiveActivity by resource id and assigns each to the
 * matching field of the activity, then clears those fields again on request. The constructor must
 * run after the activity's layout is inflated, because every lookup is required and fails on a
 * missing view. unbind() is the counterpart and may be called once per binding object.
 */
package com.syrevel.dhbyd.activitis.sortgoods;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrevel.dhbyd.R;
import com.syrevel.dhbyd.utils.LinePathView;
import com.google.android.material.tabs.TabLayout;

public class CustomerReceiveActivity_ViewBinding implements Unbinder {
  private CustomerReceiveActivity target;

  @UiThread
  public CustomerReceiveActivity_ViewBinding(CustomerReceiveActivity target) {
    // Uses the window's decor view as the search root, so any view in the whole window can be
    // found; the content view must already be set at this point.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomerReceiveActivity_ViewBinding(CustomerReceiveActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, naming the field in the quoted text, when the id
    // is absent from the tree or the view is not of the given class, so a layout change that drops
    // a view fails here rather than later.
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SwipeRefreshLayout.class);
    target.orderRCV = Utils.findRequiredViewAsType(source, R.id.order_rcv, "field 'orderRCV'", RecyclerView.class);
    // Field names need not match ids: tabLayout comes from R.id.filter_panel and signName from
    // R.id.tv_name.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.filter_panel, "field 'tabLayout'", TabLayout.class);
    target.emptyDataTV = Utils.findRequiredViewAsType(source, R.id.empty_data_tv, "field 'emptyDataTV'", TextView.class);
    target.sure = Utils.findRequiredViewAsType(source, R.id.sure, "field 'sure'", TextView.class);
    target.goodsKeywordEt = Utils.findRequiredViewAsType(source, R.id.goods_keyword_et, "field 'goodsKeywordEt'", EditText.class);
    target.scan = Utils.findRequiredViewAsType(source, R.id.scan, "field 'scan'", ImageView.class);
    // The field signImageView is bound to R.id.name, not an id matching its own name.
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
  @CallSuper
  public void unbind() {
    CustomerReceiveActivity target = this.target;
    // A second call on the same binding throws, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding no longer holds the activity even if a later line
    // failed.
    this.target = null;

    target.refresh_layout = null;
    target.orderRCV = null;
    target.tabLayout = null;
    target.emptyDataTV = null;
    target.sure = null;
    target.goodsKeywordEt = null;
    target.scan = null;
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
