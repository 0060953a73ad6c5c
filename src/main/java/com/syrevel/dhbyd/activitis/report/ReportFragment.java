/*
 * Report list screen. On view creation it binds views, sets up a RecyclerView with ReportAdapter
 * and a swipe-to-refresh layout, creates ReportPrecenter with itself as the view, and requests the
 * report list with an empty parameter map. The presenter answers through onLoadReportListResult,
 * which turns the ResultBean back into JSON and passes it to HttpUtil.decryptByPublicKey. It then
 * parses the text as a list of ReportBean, hands it to the adapter and toggles the empty-data
 * label. Pulling to refresh repeats the same request.
 */
package com.syrevel.dhbyd.activitis.report;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syrevel.dhbyd.R;
import com.syrevel.dhbyd.activitis.login.model.ResultBean;
import com.syrevel.dhbyd.activitis.report.adapter.ReportAdapter;
import com.syrevel.dhbyd.activitis.report.model.ReportBean;
import com.syrevel.dhbyd.activitis.report.presenter.IReportPrecenter;
import com.syrevel.dhbyd.activitis.report.presenter.ReportPrecenter;
import com.syrevel.dhbyd.activitis.report.view.IReportView;
import com.syrevel.dhbyd.base.LazyFragment;
import com.syrevel.dhbyd.base.network.HttpUtil;
import com.syrevel.dhbyd.utils.LogUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReportFragment extends LazyFragment implements IReportView, SwipeRefreshLayout.OnRefreshListener {

    Activity mAc;


    IReportPrecenter reportPrecenter;


    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refresh_layout;
    @BindView(R.id.fm_report_rcv)
    RecyclerView reportRCV;
    @BindView(R.id.empty_data_tv)
    TextView emptyDataTV;


    ReportAdapter reportAdapter;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fm_report, container, false);
        ButterKnife.bind(this, view);
        // mAc is set before initView because the layout manager and adapter are built from it.
        mAc = getActivity();
        initView(view);
        return view;
    }

    private void initView(View view) {
        refresh_layout.setOnRefreshListener(this);
        refresh_layout.setColorSchemeResources(R.color.theme_color);

        reportRCV.setLayoutManager(new LinearLayoutManager(mAc));
        reportAdapter = new ReportAdapter(mAc);
        reportRCV.setAdapter(reportAdapter);



        // The presenter is created after the adapter, so a result delivered even during this first
        // request has an adapter to fill.
        reportPrecenter = new ReportPrecenter(this);
        //加载报表数据
        loadReportData();
    }

    @Override
    public void onLoadReportListResult(ResultBean bean) {
        // The spinner is stopped before anything else, so it ends even when decryption or parsing
        // throws into the catch below.
        refresh_layout.setRefreshing(false);
        try {
            String result = HttpUtil.decryptByPublicKey(new Gson().toJson(bean));
            // An empty decrypted result shows the empty label and returns without calling setList,
            // so rows from an earlier load stay on screen beneath it.
            if (TextUtils.isEmpty(result)) {
                emptyDataTV.setVisibility(View.VISIBLE);
                return;
            }
            LogUtil.e("orderStatusResult", result);
            List<ReportBean> mList = new Gson().fromJson(result, new TypeToken<List<ReportBean>>() {
            }.getType());
            if (mList != null && mList.size() > 0) {
                emptyDataTV.setVisibility(View.GONE);
            } else {
                emptyDataTV.setVisibility(View.VISIBLE);
            }
            // setList is reached for an empty parsed list as well, after the empty label has
            // already been shown.
            reportAdapter.setList(mList);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadReportData() {
        Map<String, Object> requestBean = new HashMap<>();
        reportPrecenter.doLoadReportListData( requestBean);
    }


    @Override
    public void onRefresh() {
        // The work runs later on the refresh layout's message queue. The spinner is cleared there
        // before the request is made, so it stays hidden while the reload is in flight.
        refresh_layout.post(new Runnable() {
            @Override
            public void run() {
                refresh_layout.setRefreshing(false);
                //加载报表数据
                loadReportData();
            }
        });
    }
}
