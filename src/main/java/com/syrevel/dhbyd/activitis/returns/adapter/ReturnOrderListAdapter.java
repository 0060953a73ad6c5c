/*
 * Lists return orders in a RecyclerView, one row per ReturnOrderBean, showing code, customer, time
 * and status, plus up to two action buttons taken from the bean's operation and operation1.
 * Tapping a row opens the order detail page. The first action opens the detail or modify page
 * depending on its url, and the second can post a cancel event on the default EventBus for another
 * component to handle. All navigation passes the order id under the key orderId.
 */
package com.syrevel.dhbyd.activitis.returns.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syrevel.dhbyd.R;
import com.syrevel.dhbyd.activitis.order.event.OrderEvent;
import com.syrevel.dhbyd.activitis.returns.ModifyReturnOrderActivity;
import com.syrevel.dhbyd.activitis.returns.ReturnOrderDetailActivity;
import com.syrevel.dhbyd.activitis.returns.model.ReturnOrderBean;
import com.syrevel.dhbyd.base.PageUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ReturnOrderListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	List<ReturnOrderBean> list = new ArrayList<>();
	Activity mAc;

	public ReturnOrderListAdapter(Activity mAc) {
		this.mAc = mAc;

	}

	/**
	 * Keeps the caller's list as is and rebinds all rows; null yields zero rows through
	 * getItemCount.
	 */
	public void setList(List<ReturnOrderBean> list) {
		this.list = list;
		notifyDataSetChanged();
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(mAc).inflate(R.layout.item_return_order_list, parent, false);
		return new HomeMenuHolder(view, mAc);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		HomeMenuHolder homeMenuHolder = (HomeMenuHolder) holder;
		homeMenuHolder.setData(position);
	}

	@Override
	public int getItemCount() {
		return list != null ? list.size() : 0;
	}

	class HomeMenuHolder extends RecyclerView.ViewHolder {

		@BindView(R.id.item_return_order_no_tv)
		TextView orderNo_TV;
		@BindView(R.id.item_return_order_store_tv)
		TextView orderStore_TV;
		@BindView(R.id.item_return_order_submit_date_tv)
		TextView orderDate_TV;
		@BindView(R.id.item_return_order_status_tv)
		TextView orderStatus_TV;
		@BindView(R.id.item_return_order_review_tv)
		TextView orderReview_TV;
		@BindView(R.id.item_return_order_cancel_tv)
		TextView orderCancel_TV;

		public HomeMenuHolder(View view, Activity activity) {
			super(view);
			ButterKnife.bind(this, view);
			activity.getWindowManager();
		}

		/**
		 * Sets every view and listener for the item at position, since a recycled holder still
		 * carries the previous item's visibility, colour and listeners.
		 */
		public void setData(int position) {
			ReturnOrderBean item = list.get(position);
			orderNo_TV.setText(item.getCode());
			orderStore_TV.setText(item.getCustomerName());
			orderDate_TV.setText(item.getOrderTime());
			orderStatus_TV.setText(item.getStatusDesc());
			// An action button is shown only when its operation exists, so the click handlers
			// below read getOperation and getOperation1 only from a visible button.
			if (item.getOperation() != null) {
				orderReview_TV.setVisibility(View.VISIBLE);
				orderReview_TV.setText(item.getOperation().getName());
			} else {
				orderReview_TV.setVisibility(View.GONE);
			}
			if (item.getOperation1() != null) {
				orderCancel_TV.setVisibility(View.VISIBLE);
				orderCancel_TV.setText(item.getOperation1().getName());
			} else {
				orderCancel_TV.setVisibility(View.GONE);
			}
			// Status codes 41 and 42 are shown in red; 44, 46 and every other code use the theme
			// colour. The status must not be null, as a switch on a null String throws
			// NullPointerException.
			switch (item.getStatus()) {
				case "41":
					orderStatus_TV.setTextColor(mAc.getResources().getColor(R.color.color_price_red));
					break;
				case "42":
					orderStatus_TV.setTextColor(mAc.getResources().getColor(R.color.color_price_red));
					break;
				case "44":
					orderStatus_TV.setTextColor(mAc.getResources().getColor(R.color.theme_color));
					break;
				case "46":
					orderStatus_TV.setTextColor(mAc.getResources().getColor(R.color.theme_color));
					break;
				default:
					orderStatus_TV.setTextColor(mAc.getResources().getColor(R.color.theme_color));
					break;
			}
			// The row tap passes the id in a Bundle, while the action buttons pass it as an Intent
			// extra, both under the same key.
			itemView.setOnClickListener(view -> {
				Bundle bundle = new Bundle();
				bundle.putInt("orderId", item.getId());
				PageUtils.openActivity(mAc, ReturnOrderDetailActivity.class, bundle);
			});
			orderReview_TV.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent();
					intent.putExtra("orderId", item.getId());
					// Url customerApply or orgApply opens the detail page, edit opens the modify
					// page, and any other url does nothing.
					switch (item.getOperation().getUrl()) {
						case "customerApply":
							PageUtils.openActivity(mAc, ReturnOrderDetailActivity.class, intent);
							break;
						case "edit":
							PageUtils.openActivity(mAc, ModifyReturnOrderActivity.class, intent);
							break;
						case "orgApply":
							PageUtils.openActivity(mAc, ReturnOrderDetailActivity.class, intent);
							break;
					}
				}
			});
			orderCancel_TV.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Only customerCancel acts: it posts an OrderEvent with the order id and
					// cancel, and this adapter's list is not changed here.
					switch (item.getOperation1().getUrl()) {
						case "customerCancel":
							EventBus.getDefault().post(new OrderEvent(item.getId(), "cancel"));
							break;
					}
				}
			});
		}
	}
}
