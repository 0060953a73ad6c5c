/*
 * ButterKnife binding for ReportFragment. The constructor looks up the three bound fields by id in
 * the inflated view and casts them, failing if one is absent; unbind clears those fields and the
 * target.
 */
package com.syrevel.dhbyd.activitis.report;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrevel.dhbyd.R;

public class ReportFragment_ViewBinding implements Unbinder {
  private ReportFragment target;

  public ReportFragment_ViewBinding(ReportFragment target, View source) {
    this.target = target;

    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SwipeRefreshLayout.class);
    target.reportRCV = Utils.findRequiredViewAsType(source, R.id.fm_report_rcv, "field 'reportRCV'", RecyclerView.class);
    target.emptyDataTV = Utils.findRequiredViewAsType(source, R.id.empty_data_tv, "field 'emptyDataTV'", TextView.class);
  }

  @Override
  public void unbind() {
    ReportFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind call hits the check above and
    // throws.
    this.target = null;

    target.refresh_layout = null;
    target.reportRCV = null;
    target.emptyDataTV = null;
  }
}
