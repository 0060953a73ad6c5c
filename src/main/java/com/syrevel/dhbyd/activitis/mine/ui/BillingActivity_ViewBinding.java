/*
 * Wires BillingActivity's layout to its fields and click handlers. Each required view is looked up
 * by id in the source view and cast to the field's type, and the three clickable views get
 * debounced listeners that call the activity's handler methods. Those views are kept so unbind can
 * detach their listeners. unbind nulls every bound field and may be called only once.
 */
package com.syrevel.dhbyd.activitis.mine.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrevel.dhbyd.R;

public class BillingActivity_ViewBinding implements Unbinder {
  private BillingActivity target;

  private View startClickView;
  private View endClickView;
  private View searchClickView;

  /**
   * Uses the window's decor view as the search root, so the layout must already be set when this
   * runs; BillingActivity calls ButterKnife.bind after contentView.
   */
  public BillingActivity_ViewBinding(BillingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BillingActivity_ViewBinding(final BillingActivity target, View source) {
    this.target = target;

    View view;
    // tv_start is both a field and a click target, so one lookup serves both. The description
    // string goes into the error raised when the id is missing or has the wrong type.
    view = Utils.findRequiredView(source, R.id.tv_start, "field 'tv_start' and method 'onStartClick'");
    target.tv_start = Utils.castView(view, R.id.tv_start, "field 'tv_start'", TextView.class);
    startClickView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap opens only one
    // date dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStartClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end, "field 'tv_end' and method 'onEndClick'");
    target.tv_end = Utils.castView(view, R.id.tv_end, "field 'tv_end'", TextView.class);
    endClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEndClick();
      }
    });
    target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
    target.copeamount = Utils.findRequiredViewAsType(source, R.id.copeamount, "field 'copeamount'", TextView.class);
    target.paidamount = Utils.findRequiredViewAsType(source, R.id.paidamount, "field 'paidamount'", TextView.class);
    target.unpaidamount = Utils.findRequiredViewAsType(source, R.id.unpaidamount, "field 'unpaidamount'", TextView.class);
    target.lv_buttom = Utils.findRequiredViewAsType(source, R.id.lv_buttom, "field 'lv_buttom'", LinearLayout.class);
    target.rv_listview = Utils.findRequiredViewAsType(source, R.id.rv_listview, "field 'rv_listview'", RecyclerView.class);
    // tv_search has a click handler but no field, so it is looked up without a cast.
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onSearchClick'");
    searchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchClick();
      }
    });
  }

  @Override
  public void unbind() {
    BillingActivity target = this.target;
    // A second call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_start = null;
    target.tv_end = null;
    target.tv_amount = null;
    target.copeamount = null;
    target.paidamount = null;
    target.unpaidamount = null;
    target.lv_buttom = null;
    target.rv_listview = null;

    // Removing the listeners means the views stop referencing the activity through them.
    startClickView.setOnClickListener(null);
    startClickView = null;
    endClickView.setOnClickListener(null);
    endClickView = null;
    searchClickView.setOnClickListener(null);
    searchClickView = null;
  }
}
