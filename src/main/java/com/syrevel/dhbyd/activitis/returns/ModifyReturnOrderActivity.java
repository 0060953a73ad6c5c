/*
 * Shows an existing return order so that its items can be carried into a new return confirmation.
 * On creation it reads the order id from the "orderId" extra and asks the detail presenter for the
 * order. The presenter's callback decrypts and parses the reply, fills the header views and hands
 * the item list to the adapter. Confirm copies those items into the shared ReturnMaterialsList and
 * opens ReturnsConfirmActivity with the parsed order. Destroying the screen clears that shared
 * list, and a CLOSE_ACTIVITY event closes the screen.
 */
package com.syrevel.dhbyd.activitis.returns;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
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
import com.syrevel.dhbyd.activitis.returns.adapter.ModifyReturnMaterialsAdapter;
import com.syrevel.dhbyd.activitis.returns.model.ReturnMaterialsBean;
import com.syrevel.dhbyd.activitis.returns.model.ReturnOrderBean;
import com.syrevel.dhbyd.activitis.returns.presenter.IReturnsOrderDetailPrecenter;
import com.syrevel.dhbyd.activitis.returns.presenter.ReturnsOrderDetailPrecenter;
import com.syrevel.dhbyd.activitis.returns.ui.IReturnsOrderDetailView;
import com.syrevel.dhbyd.base.PageUtils;
import com.syrevel.dhbyd.base.network.HttpUtil;
import com.syrevel.dhbyd.data.EventCode;
import com.syrevel.dhbyd.data.ReturnMaterialsList;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 修改退货单
 */
public class ModifyReturnOrderActivity extends DZActivity implements IReturnsOrderDetailView {

	@BindView(R.id.modify_return_order_materials_rcv)
	RecyclerView orderMaterials_RCV;//商品列表
	ModifyReturnMaterialsAdapter materialsAdapter;

	@BindView(R.id.modify_return_order_title_bar)
	TextView orderTitle_Bar;//标题栏
	@BindView(R.id.modify_return_order_no_tv)
	TextView orderNo_TV;//订单编号
	@BindView(R.id.modify_return_order_status_tv)
	TextView orderStatus_TV;//订单状态
	@BindView(R.id.modify_return_order_store_tv)
	TextView orderStore_TV;//店铺名称
	@BindView(R.id.modify_return_order_time_tv)
	TextView orderTime_TV;//下单时间
	@BindView(R.id.modify_return_order_price_tv)
	TextView orderPrice_TV;//订单金额
	@BindView(R.id.modify_return_order_remark_tv)
	TextView orderRemark_TV;//备注
	@BindView(R.id.modify_return_order_remark_ll)
	LinearLayout orderRemark_LL;//备注



	IReturnsOrderDetailPrecenter orderDetailPrecenter;



	String userType = "customerowner";//用户类型
	String applyRemark = "";//申请备注



	/**
	 * Replaced by the order's details once they load. Until then it is this empty list, so
	 * confirming early passes no items and a null orderBean.
	 */
	List<ReturnMaterialsBean> materialsBeans = new ArrayList<>();
	ReturnOrderBean orderBean;
	int id;//订单id
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ac_return_modify);
		ButterKnife.bind(this);


		orderTitle_Bar.setText("修改退货单");
		initView();
	}

	private void initView() {
		orderDetailPrecenter = new ReturnsOrderDetailPrecenter(this);
		// A missing extra gives id 0, which is still sent as the request id.
		id = getIntent().getIntExtra("orderId",0);

		orderMaterials_RCV.setLayoutManager(new LinearLayoutManager(this));
		materialsAdapter = new ModifyReturnMaterialsAdapter(this);
		orderMaterials_RCV.setAdapter(materialsAdapter);

		// The adapter must exist before this call, because the result callback pushes the item
		// list into it.
		loadOrderDetail();

	}

	private void loadOrderDetail() {

		Map<String , Object> map = new HashMap<>();
		map.put("id",id);
		orderDetailPrecenter.doLoadReturnsOrderDetailData(map);
	}

	@OnClick({R.id.modify_return_order_back_ll,R.id.modify_returns_order_confirm_btn})
	void onClick(View view){

		switch (view.getId()){
			case R.id.modify_return_order_back_ll:
				finish();
				break;

			case R.id.modify_returns_order_confirm_btn:
				// The items travel through the shared list rather than the intent; only the order
				// itself goes as an extra.
				ReturnMaterialsList.convertFromOrder(materialsBeans);
				Intent intent = new Intent();
				intent.putExtra("orderBean",orderBean);
				PageUtils.openActivity(this, ReturnsConfirmActivity.class,intent);

				break;
		}
	}



	@Override
	public void onLoadReturnsOrderDetailResult(ResultBean resultBean) {

		try {

			// The whole ResultBean is turned back into JSON and decrypted with the public key. An
			// empty result stops here and leaves the views unchanged.
			String content = HttpUtil.decryptByPublicKey(new Gson().toJson(resultBean));
			if (TextUtils.isEmpty(content)) {
				return;
			}

			orderBean = new Gson().fromJson(content, ReturnOrderBean.class);

			if (orderBean != null) {
				// Taken from the parsed order so that the id matches what was loaded.
				id = orderBean.getId();
				orderNo_TV.setText(orderBean.getCode());
				orderStatus_TV.setText(orderBean.getStatusDesc());
				orderStore_TV.setText(orderBean.getCustomerName());
				orderStore_TV.setText(orderBean.getStallName());

				orderTime_TV.setText(orderBean.getOrderTime());
				// The total gets a yuan-sign prefix, so a total of 12.5 reads "¥ 12.5".
				orderPrice_TV.setText("¥ " + orderBean.getTotalAmount());
				// The remark row is only ever made visible here; without a remark it keeps the
				// visibility set in the layout.
				if (!TextUtils.isEmpty(orderBean.getOrderRemark())){
					orderRemark_LL.setVisibility(View.VISIBLE);
					orderRemark_TV.setText(orderBean.getOrderRemark());

				}

				if (orderBean.getDetails() != null) {
					materialsBeans = orderBean.getDetails();

					materialsAdapter.setList(materialsBeans);
				}
			}
		} catch (Exception e) {

			// A failed decrypt or parse only prints the trace and leaves the screen as it was.
			e.printStackTrace();
		}
	}

	@Override
	public void customerApplyReturnsOrderResult(ResultBean resultBean) {

	}

	@Override
	public void orgApplyReturnsOrderResult(ResultBean resultBean) {

	}




	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(String event) {
		if (EventCode.CLOSE_ACTIVITY.equals( event)){
			this.finish();
		}
	}


	@Override
	public void onResume() {
		super.onResume();

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Empties the shared item list that confirm filled, so it does not outlive this screen.
		ReturnMaterialsList.getInstance().clear();
	}
}
