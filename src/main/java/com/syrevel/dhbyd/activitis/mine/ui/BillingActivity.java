/*
 * Shows a paged list of statement records for a chosen date range, with running totals at the
 * bottom. Dates picked in two DatePickerDialogs are stored as year-month-day strings, and
 * getBilling sends them with the current page number to BillingPrecenter, which calls back
 * onBillingResult. That callback decrypts the result, appends the records to billingDatas,
 * refreshes the adapter and recomputes the count and sums over the whole accumulated list. An idle
 * scroll that ends at the bottom increments page and fetches again; a search clears the list and
 * restarts from page 1.
 */
package com.syrevel.dhbyd.activitis.mine.ui;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syrevel.dhbyd.R;
import com.syrevel.dhbyd.activitis.DZActivity;
import com.syrevel.dhbyd.activitis.login.model.ResultBean;
import com.syrevel.dhbyd.activitis.mine.adapter.BillingAdapter;
import com.syrevel.dhbyd.activitis.mine.model.BillingData;
import com.syrevel.dhbyd.activitis.mine.presenter.BillingPrecenter;
import com.syrevel.dhbyd.activitis.mine.presenter.IBillingPrecenter;
import com.syrevel.dhbyd.base.network.HttpUtil;
import com.syrevel.dhbyd.utils.GlobalUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class BillingActivity extends DZActivity implements IBillingView {
	@BindView(R.id.tv_start)
	TextView tv_start;
	@BindView(R.id.tv_end)
	TextView tv_end;
	@BindView(R.id.tv_amount)
	TextView tv_amount;

	@BindView(R.id.copeamount)
	TextView copeamount;
	@BindView(R.id.paidamount)
	TextView paidamount;
	@BindView(R.id.unpaidamount)
	TextView unpaidamount;

	@BindView(R.id.lv_buttom)
	LinearLayout lv_buttom;
	@BindView(R.id.rv_listview)
	RecyclerView rv_listview;
	BillingAdapter billingAdapter;
	/**
	 * Only seeds each picker's initial year, month and day. No pick ever updates it, so both
	 * dialogs always open on the date this activity was created.
	 */
	Calendar date = Calendar.getInstance(Locale.CHINA);
	Context context;
    /**
     * Stays empty until a date is picked. onSearchClick refuses to search while either date is
     * empty, but the first load in onCreate sends both as empty strings.
     */
    String startTime ="";
	String endTime ="";
	/**
	 * Collects every page received since the last search, and the totals are computed over all of
	 * it.
	 */
	List<BillingData> billingDatas = new ArrayList<BillingData>();
	protected LinearLayoutManager listLayoutManager;
	/**
	 * Page index sent with each request; it starts at 1.
	 */
	private int page = 1;
	IBillingPrecenter billingPrecenter;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		contentView(R.layout.ac_billing);
        context = this;
		ButterKnife.bind(this);
		setTitle("对账单");

		listLayoutManager = new LinearLayoutManager(this);
		rv_listview.setLayoutManager(listLayoutManager);


		billingAdapter=new BillingAdapter(this);
		rv_listview.setAdapter(billingAdapter);
		rv_listview.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
				super.onScrollStateChanged(recyclerView, newState);
				// Each time scrolling stops at the bottom, page advances by one and the next page
				// is fetched.
				if (newState == RecyclerView.SCROLL_STATE_IDLE && isSlideToBottom(recyclerView)) {
					page++;
					getBilling();
				}
			}
		});
		billingPrecenter = new BillingPrecenter(this);
		getBilling();
	}

	protected boolean isSlideToBottom(RecyclerView recyclerView) {
		if (recyclerView == null) {
			return false;
		}
		// The bottom is reached when the visible extent plus the scroll offset covers the full
		// range; for example, extent 800 plus offset 1200 meets range 2000. A list of 10 or fewer
		// records never counts as being at the bottom, so short results do not trigger paging.
		if (billingDatas.size()>10&&recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset() >= recyclerView.computeVerticalScrollRange()) {
			return true;

		} else {
			return false;
		}

	}

	@OnClick(R.id.tv_start)
	void onStartClick(){
		new DatePickerDialog(context, start, date.get(Calendar.YEAR),date.get(Calendar.MONTH),date.get(Calendar.DAY_OF_MONTH)).show();
	}

	@OnClick(R.id.tv_end)
	void onEndClick(){
		new DatePickerDialog(context, end, date.get(Calendar.YEAR),date.get(Calendar.MONTH),date.get(Calendar.DAY_OF_MONTH)).show();
	}

	@OnClick(R.id.tv_search)
	void onSearchClick(){
		// The list and the page are reset even when the dates are then rejected.
		billingDatas.clear();
		page = 1;
		if ("".equals(startTime)){
			GlobalUtils.shortToast("请输入开始日期");
		}else if ("".equals(endTime)){
			GlobalUtils.shortToast("请输入结束日期");
		}else{
			getBilling();
		}
	}

	DatePickerDialog.OnDateSetListener start =new DatePickerDialog.OnDateSetListener() {
		@Override
		public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
		    // The picker's month is 0-based, hence the +1. Parts are not zero-padded, so year Y,
		    // month index 2 and day 5 become Y-3-5.
		    startTime = year +"-"+(month+1) +"-"+dayOfMonth;
            tv_start.setText(year +"-"+(month+1) +"-"+dayOfMonth);
		}
	};

	DatePickerDialog.OnDateSetListener end =new DatePickerDialog.OnDateSetListener() {
		@Override
		public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
			endTime = year +"-"+(month+1) +"-"+dayOfMonth;
            tv_end.setText(year +"-"+(month+1) +"-"+dayOfMonth);
		}
	};

	/**
	 * Builds the request from the current startTime, endTime and page, so callers must set page
	 * before calling.
	 */
	private void getBilling(){
		Map<String, Object> params = new HashMap<>();
		params.put("startTime", startTime);
		params.put("endTime", endTime);
		params.put("page", page);
		billingPrecenter.getBilling(params);
	}

	@Override
	public void onBillingResult(ResultBean resultBean) {
		try {
			// Serializes the ResultBean back to JSON and passes it to HttpUtil.decryptByPublicKey.
			// The output is then parsed as a JSON array of BillingData.
			String result = HttpUtil.decryptByPublicKey(new Gson().toJson(resultBean));
			List<BillingData> list = new Gson().fromJson(result, new TypeToken<List<BillingData>>() {
			}.getType());
			// New records are appended rather than replacing the old ones, which is how pages
			// accumulate.
			billingDatas.addAll(list);
			billingAdapter.setDataList(billingDatas);
			BigDecimal cope = BigDecimal.ZERO, paid = BigDecimal.ZERO, unpaid = BigDecimal.ZERO;
			// Totals run over every accumulated record, not just the new page. A null or
			// non-numeric amount string makes new BigDecimal throw, and the catch below handles
			// it, leaving the previous totals on screen.
			for (BillingData data : billingDatas) {
				cope = cope.add(new BigDecimal(data.getAMOUNT()));
				paid = paid.add(new BigDecimal(data.getAMTN_RCV()));
				unpaid = unpaid.add(new BigDecimal(data.getAMTN_CUT()));
			}
			tv_amount.setText("合计" + billingDatas.size() + "笔");
			// Each sum is rounded half-up to two places; for example, 12.345 shows as 12.35.
			copeamount.setText("应付￥" + cope.setScale(2, BigDecimal.ROUND_HALF_UP));
			paidamount.setText("已付￥" + paid.setScale(2, BigDecimal.ROUND_HALF_UP));
			unpaidamount.setText("未付￥" + unpaid.setScale(2, BigDecimal.ROUND_HALF_UP));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
