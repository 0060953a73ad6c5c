/*
 * Callback contract through which the report screen receives the loaded report list.
 */
package com.syrevel.dhbyd.activitis.report.view;

import com.syrevel.dhbyd.activitis.login.model.ResultBean;
import com.syrevel.dhbyd.base.view.IBaseView;

public interface IReportView extends IBaseView{
	void onLoadReportListResult(ResultBean t);
}
