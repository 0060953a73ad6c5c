/*
 * Shows one quote order's details and lets the user approve it, reject it or open it for editing.
 * The order id and an isHide flag come from the launching Intent. onResume calls loadOrderDetail,
 * and the presenter hands the reply to onLoadQuateOrderDetailResult. That method decodes the
 * reply, keeps it in detailBean and picks which bottom buttons to show from its status. The
 * confirm and reject buttons send a review request. Its reply reloads the details and posts
 * EventCode.REFRESH_LIST so that the list screen reloads too.
 */
package com.syrevel.dhbyd.activitis.material.quote;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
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
import com.syrevel.dhbyd.activitis.material.quote.adapter.OrderMaterialsAdapter;
import com.syrevel.dhbyd.activitis.material.quote.model.MaterialQuateBean;
import com.syrevel.dhbyd.activitis.material.quote.model.QuateOrderDetailBean;
import com.syrevel.dhbyd.activitis.material.quote.presenter.IQuateOrderDetailPrecenter;
import com.syrevel.dhbyd.activitis.material.quote.presenter.QuateOrderDetailPrecenter;
import com.syrevel.dhbyd.activitis.material.quote.ui.IQuateOrderDetailView;
import com.syrevel.dhbyd.base.PageUtils;
import com.syrevel.dhbyd.base.network.HttpUtil;
import com.syrevel.dhbyd.data.EventCode;
import com.syrevel.dhbyd.utils.LogUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class QuateOrderDetailAc extends DZActivity implements IQuateOrderDetailView {
    @BindView(R.id.quate_apply_rcv)
    RecyclerView quateApplyRcv;
    @BindView(R.id.quate_confirm_btn)
    Button confirmBtn;
    @BindView(R.id.quate_reject_btn)
    Button rejectBtn;
    @BindView(R.id.bottom_layout)
    LinearLayout bottomLayout;
    @BindView(R.id.order_detail_no_tv)
    TextView orderNoTV;
    @BindView(R.id.order_detail_status_tv)
    TextView orderStatusTV;
    @BindView(R.id.order_detail_create_date_tv)
    TextView orderCreateDateTV;
    @BindView(R.id.order_detail_store_tv)
    TextView orderStoreTV;

    IQuateOrderDetailPrecenter orderDetailPrecenter;

    OrderMaterialsAdapter materialsAdapter;

    /**
     * Cleared on each reload but never filled in this class; the rows shown come straight from
     * detailBean.getDetails().
     */
    List<MaterialQuateBean> materialsBeans= new ArrayList<>();
    List<MaterialQuateBean> searchMaterialsBeans= new ArrayList<>();

    /**
     * Order id from the Intent, 0 when the extra is missing. It is sent as "id" in both the load
     * and review requests and passed on to the edit screen.
     */
    int id;
    /**
     * When true, the bottom bar stays hidden whatever status the loaded order has.
     */
    boolean isHide;
    /**
     * Null until the first load succeeds, so onConfirmClick falls back to approving if it is
     * tapped before any data arrives.
     */
    QuateOrderDetailBean detailBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentView(R.layout.ac_quate_order_detail);
        ButterKnife.bind(this);
        setTitle("报价单详情");
        initView();
    }

    private void initView() {
        id = getIntent().getIntExtra("id",0);
        isHide = getIntent().getBooleanExtra("isHide",false);
        orderDetailPrecenter = new QuateOrderDetailPrecenter(this);
        // Sets the bar's starting visibility before any data arrives; onLoadQuateOrderDetailResult
        // then adjusts the buttons once the status is known.
        if(isHide){
            bottomLayout.setVisibility(View.GONE);
        }else {
            bottomLayout.setVisibility(View.VISIBLE);
        }
        LinearLayoutManager layoutManager =new LinearLayoutManager(this);
        quateApplyRcv.setLayoutManager(layoutManager);
        quateApplyRcv.setHasFixedSize(true);
        materialsAdapter = new OrderMaterialsAdapter(this);
        quateApplyRcv.setAdapter(materialsAdapter);
    }

    /**
     * Runs on every onResume, so coming back from QuateOrderEditAc shows the saved values.
     */
    private void loadOrderDetail(){
        materialsBeans.clear();
        Map<String,Object> mapData = new HashMap<>();
        mapData.put("id",id);
        orderDetailPrecenter.doLoadQuateOrderDetailData(mapData);
    }

    /**
     * The confirm path passes 2 and the reject path passes 3; the remark is always sent empty.
     */
    private void doReviewOrderData(int status){
        Map<String,Object> mapData = new HashMap<>();
        mapData.put("id",id);
        mapData.put("status",status);
        mapData.put("remark","");
        orderDetailPrecenter.doReviewQuateOrderData(mapData);
    }

    @OnClick(R.id.quate_confirm_btn)
    void onConfirmClick(){
        // For status "3" the confirm button reads 修改 and opens the edit screen with the same id;
        // in every other case, including a null detailBean, it sends a review with status 2.
        if(null!=detailBean&&"3".equals(detailBean.getStatus())){
            Intent intent = new Intent();
            intent.putExtra("id",id);
            PageUtils.openActivity(this, QuateOrderEditAc.class,intent);
        }else {
            doReviewOrderData(2);
        }
    }

    @OnClick(R.id.quate_reject_btn)
    void onRejectClick(){
        doReviewOrderData(3);
    }

    @Override
    public void onLoadQuateOrderDetailResult(ResultBean resultBean) {
        // Replies can arrive after the screen has started closing, so views are not touched then.
        if(isFinishing()){
            return;
        }
        try {
            // The whole ResultBean is serialized back to JSON and handed to
            // HttpUtil.decryptByPublicKey; an empty result leaves the screen as it was.
            String json = new Gson().toJson(resultBean);
            json = HttpUtil.decryptByPublicKey(json);
            if(TextUtils.isEmpty(json)){
                return;
            }
            LogUtil.e("onLoadQuateOrderDetailResult",json);
            detailBean = new Gson().fromJson(json, QuateOrderDetailBean.class);
            orderNoTV.setText(detailBean.getCode());
            orderStatusTV.setText(detailBean.getStatusDesc());
            orderCreateDateTV.setText(detailBean.getApplyTime());
            orderStoreTV.setText(detailBean.getSupplierName());
            materialsAdapter.setList(detailBean.getDetails());
            // Trace: isHide false with status "1" shows 通过 and reject; status "3" shows only 修改;
            // any other status hides both buttons.
            if(isHide){
                bottomLayout.setVisibility(View.GONE);
            }else {
                if("1".equals(detailBean.getStatus())){
                    bottomLayout.setVisibility(View.VISIBLE);
                    confirmBtn.setText("通过");
                    confirmBtn.setVisibility(View.VISIBLE);
                    rejectBtn.setVisibility(View.VISIBLE);
                }else if("3".equals(detailBean.getStatus())){
                    bottomLayout.setVisibility(View.VISIBLE);
                    confirmBtn.setVisibility(View.VISIBLE);
                    rejectBtn.setVisibility(View.GONE);
                    confirmBtn.setText("修改");
                }else {
                    confirmBtn.setVisibility(View.GONE);
                    rejectBtn.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onReviewQuateOrderResult(ResultBean resultBean) {
        if(isFinishing()){
            return;
        }
        try {
            String json = new Gson().toJson(resultBean);
            json = HttpUtil.decryptByPublicKey(json);
            if(TextUtils.isEmpty(json)){
                return;
            }
            LogUtil.e("onLoadQuateOrderDetailResult",json);
            // Reloading shows the new status. The event lets QuateOrderListAc.onEvent restart its
            // list from page 1.
            loadOrderDetail();
            EventBus.getDefault().post(EventCode.REFRESH_LIST);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadOrderDetail();
    }
}
