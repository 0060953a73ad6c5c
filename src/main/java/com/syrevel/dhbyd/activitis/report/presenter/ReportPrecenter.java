/*
 * Connects the report screen to ReportManager. The constructor keeps the view and its context.
 * Each load call passes the map to the manager with a progress subscriber, which hands the
 * ResultBean to the view on success or toasts the error message on failure.
 */
package com.syrevel.dhbyd.activitis.report.presenter;

import android.content.Context;

import com.syrevel.dhbyd.activitis.login.model.ResultBean;
import com.syrevel.dhbyd.activitis.report.manage.ReportManager;
import com.syrevel.dhbyd.activitis.report.view.IReportView;
import com.syrevel.dhbyd.base.network.ProgressSubscriber;
import com.syrevel.dhbyd.base.network.SubscriberOnNextListener;
import com.syrevel.dhbyd.utils.GlobalUtils;

import java.util.Map;

public class ReportPrecenter implements IReportPrecenter {

	private IReportView reportView;
	private Context mContext;


	private ReportManager reportManager;

	public ReportPrecenter(IReportView view) {

		this.reportView = view;
		this.mContext = view.getViewRealContext();
		initParams();
	}

	private void initParams() {
		reportManager = new ReportManager();

	}

	@Override
	public void doLoadReportListData(Map<String, Object> map) {
		reportManager.doLoadReportListData(map,new ProgressSubscriber<ResultBean>(new SubscriberOnNextListener<ResultBean>() {
			@Override
			public void onNext(ResultBean t) {
				// If no view is held, the result is dropped rather than delivered.
				if (reportView != null) {

					reportView.onLoadReportListResult(t);
				}
			}

			@Override
			public void onError(int code, String msg) {

				GlobalUtils.shortToast(msg);
			}
		}, mContext,false));
	}
}
