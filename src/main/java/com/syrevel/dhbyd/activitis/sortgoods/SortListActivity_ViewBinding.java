/*
 * Connects a SortListActivity's view fields to views found under a source view, and routes clicks
 * on seven ids to its onClick; unbind undoes both. The one-argument constructor uses the window's
 * decor view as the source, so it must run after the content view is set. Each lookup throws if
 * the id is missing or the view has the wrong type. A second unbind throws IllegalStateException.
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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrevel.dhbyd.R;
import com.syrevel.dhbyd.utils.LinePathView;
import com.google.android.material.tabs.TabLayout;

/**
 * Binds SortListActivity's fields to their views and its onClick to the buttons; unbind releases them.
 */
public class SortListActivity_ViewBinding implements Unbinder {
  /**
   * tv_name and name appear here and are also bound as the fields signName and qm, so those two
   * views are both fields and click targets.
   */
  private static final int[] CLICK_IDS = {R.id.mBtnBack, R.id.mBtnSave, R.id.mBtnClear, R.id.name, R.id.tv_name, R.id.search, R.id.sure};

  private SortListActivity target;

  /**
   * One slot per click id, in the same order. The constructor fills the slots and unbind empties
   * them.
   */
  private View[] clickViews = new View[CLICK_IDS.length];

  public SortListActivity_ViewBinding(SortListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SortListActivity_ViewBinding(final SortListActivity target, View source) {
    this.target = target;

    target.emptyDataTV = Utils.findRequiredViewAsType(source, R.id.empty_data_tv, "field 'emptyDataTV'", TextView.class);
    target.orderRCV = Utils.findRequiredViewAsType(source, R.id.order_rcv, "field 'orderRCV'", RecyclerView.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SwipeRefreshLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.filter_panel, "field 'tabLayout'", TabLayout.class);
    target.goodsKeywordEt = Utils.findRequiredViewAsType(source, R.id.goods_keyword_et, "field 'goodsKeywordEt'", EditText.class);
    target.include = Utils.findRequiredViewAsType(source, R.id.include, "field 'include'", LinearLayout.class);
    target.signName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'signName'", TextView.class);
    target.qm = Utils.findRequiredViewAsType(source, R.id.name, "field 'qm'", ImageView.class);
    target.mPathView = Utils.findRequiredViewAsType(source, R.id.mPathView, "field 'mPathView'", LinePathView.class);
    // Every click id goes to the same onClick, which must tell the buttons apart by the view it
    // receives. DebouncingOnClickListener ignores further clicks until its re-enable step runs on
    // the main thread, so rapid taps reach onClick once.
    for (int i = 0; i < CLICK_IDS.length; i++) {
      clickViews[i] = Utils.findRequiredView(source, CLICK_IDS[i], "method 'onClick'");
      clickViews[i].setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
  }

  @Override
  public void unbind() {
    SortListActivity target = this.target;
    // Because target is nulled right after this check, a repeated unbind fails here instead of
    // touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyDataTV = null;
    target.orderRCV = null;
    target.refresh_layout = null;
    target.tabLayout = null;
    target.goodsKeywordEt = null;
    target.include = null;
    target.signName = null;
    target.qm = null;
    target.mPathView = null;
    // Removing the listeners drops their references to the activity. Nulling clickViews afterwards
    // releases the views themselves.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;
  }
}
