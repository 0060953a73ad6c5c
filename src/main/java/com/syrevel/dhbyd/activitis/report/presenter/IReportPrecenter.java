/*
 * Contract for loading the report list with caller-built request parameters.
 */
package com.syrevel.dhbyd.activitis.report.presenter;

import java.util.Map;

public interface IReportPrecenter {
	void doLoadReportListData(Map<String,Object> map);
}
