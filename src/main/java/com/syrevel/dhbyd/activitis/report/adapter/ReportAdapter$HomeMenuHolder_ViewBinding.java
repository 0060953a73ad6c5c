/*
 * Connects a report menu row holder to its two views. The constructor looks up the icon and name
 * views in the row by id, and fails with an IllegalStateException naming the field if either is
 * missing. unbind nulls both references once and throws if it is called again.
 */
package com.syrevel.dhbyd.activitis.report.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrevel.dhbyd.R;

public class ReportAdapter$HomeMenuHolder_ViewBinding implements Unbinder {
  private ReportAdapter.HomeMenuHolder target;

  public ReportAdapter$HomeMenuHolder_ViewBinding(ReportAdapter.HomeMenuHolder target,
      View source) {
    this.target = target;

    target.reportIV = Utils.findRequiredViewAsType(source, R.id.item_report_iv, "field 'reportIV'", ImageView.class);
    target.reportName_TV = Utils.findRequiredViewAsType(source, R.id.item_report_name_tv, "field 'reportName_TV'", TextView.class);
  }

  @Override
  public void unbind() {
    ReportAdapter.HomeMenuHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reportIV = null;
    target.reportName_TV = null;
  }
}
