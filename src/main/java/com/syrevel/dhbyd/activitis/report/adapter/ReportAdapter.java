/*
 * Shows report menu entries in a RecyclerView and opens the page that each one points to. setList
 * takes the loaded beans and appends one blank bean, so the list always ends in an entry whose
 * null name makes setData show the fixed turnover label and launch TurnoverActivity. Named beans
 * launch WebActivity with their URL and name instead. Each row's holder is bound through
 * ButterKnife and fills itself from the adapter's shared list by position.
 */
package com.syrevel.dhbyd.activitis.report.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syrevel.dhbyd.R;
import com.syrevel.dhbyd.activitis.WebActivity;
import com.syrevel.dhbyd.activitis.report.TurnoverActivity;
import com.syrevel.dhbyd.activitis.report.model.ReportBean;
import com.syrevel.dhbyd.utils.FxImageLoader;

import java.util.ArrayList;
import java.util.List;

public class ReportAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{



	List<ReportBean> list = new ArrayList<>();
	int selection = 0;

	Activity mAc;





	public ReportAdapter( Activity activity){
		this.mAc = activity;

	}

	/**
	 * The blank bean is added to the passed list itself, so the caller's list also grows. For
	 * example, three beans give a count of four, and position 3 is the turnover entry.
	 */
	public void setList(List<ReportBean> list){
		this.list = list;
		// trailing empty item opens the turnover analysis page
		this.list.add(new ReportBean());
		notifyDataSetChanged();
	}


	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(mAc).inflate(R.layout.item_report_menu, parent, false);
		return new HomeMenuHolder(view,mAc);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		((HomeMenuHolder)holder).setData(position);
	}

	@Override
	public int getItemCount() {
		return list != null ? list.size() : 0;
	}


	class HomeMenuHolder extends RecyclerView.ViewHolder{

		@BindView(R.id.item_report_iv)
		ImageView reportIV;

		@BindView(R.id.item_report_name_tv)
		TextView reportName_TV;



		public HomeMenuHolder(View itemView, Activity mAc){
			super(itemView);

			ButterKnife.bind(this,itemView);

			mAc.getWindowManager();



		}

		/**
		 * The click listener is set again on every bind, so a recycled row never keeps the
		 * previous entry's target.
		 */
		public void setData(int position){
			ReportBean bean = list.get(position);
			if (bean.getName() != null){
				reportName_TV.setText(bean.getName()+"");
				if (bean.getIco() != null){
					String url = bean.getIco();
					FxImageLoader.displayCircleSquareImage(mAc,url,5,reportIV);
				}
				itemView.setOnClickListener(view -> {
					Intent intent = new Intent(mAc,WebActivity.class);
					intent.putExtra("WebData",bean.getUrl());
					intent.putExtra("title",bean.getName());
					mAc.startActivity(intent);
				});
			}else {
				reportName_TV.setText("营业额分析");
				itemView.setOnClickListener(view -> {
					Intent intent = new Intent(mAc, TurnoverActivity.class);
					mAc.startActivity(intent);
				});
			}


		}
	}

}
