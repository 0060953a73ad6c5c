/*
 * Shows one order's total and material lines and lets the user cancel, reject or approve it.
 * onCreate reads the order id from the intent, builds three presenters with this activity as their
 * view, and requests the detail. The presenters answer through onLoadOrderDetailData,
 * reviewOrderResult and cancelOrderResult. Each button first opens a yes/no dialog, and only the
 * positive answer sends a request. The review and cancel callbacks post EventCode.REFRESH_LIST on
 * the EventBus and then close the screen, so subscribed list screens can reload.
 */
package com.syrevel.dhbyd.activitis.order;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syrevel.dhbyd.R;
import com.syrevel.dhbyd.activitis.DZActivity;
import com.syrevel.dhbyd.activitis.login.model.ResultBean;
import com.syrevel.dhbyd.activitis.order.adapter.OrderReviewAdapter;
import com.syrevel.dhbyd.activitis.order.model.OrderBean;
import com.syrevel.dhbyd.activitis.order.precenter.IOrderDetailPrecenter;
import com.syrevel.dhbyd.activitis.order.precenter.IOrderPrecenter;
import com.syrevel.dhbyd.activitis.order.precenter.IOrderReviewPrecenter;
import com.syrevel.dhbyd.activitis.order.precenter.OrderDetailPrecenter;
import com.syrevel.dhbyd.activitis.order.precenter.OrderPrecenter;
import com.syrevel.dhbyd.activitis.order.precenter.OrderReviewPrecenter;
import com.syrevel.dhbyd.activitis.order.ui.IOrderDetailView;
import com.syrevel.dhbyd.activitis.order.ui.IOrderView;
import com.syrevel.dhbyd.activitis.order.ui.IReviewOrderView;
import com.syrevel.dhbyd.activitis.order.util.OrderFilter;
import com.syrevel.dhbyd.base.network.HttpUtil;
import com.syrevel.dhbyd.data.EventCode;
import com.syrevel.dhbyd.utils.GlobalUtils;
import com.syrevel.dhbyd.utils.LogUtil;
import com.syrevel.dhbyd.widget.CenterAlterDialog;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class OrderReviewActivity extends DZActivity implements IOrderDetailView, IReviewOrderView, IOrderView {
    @BindView(R.id.order_review_materials_rcv)
    RecyclerView orderMaterials_RCV;

    @BindView(R.id.order_review_total_price_tv)
    TextView totalPrice_TV;

    IOrderDetailPrecenter orderDetailPrecenter;
    IOrderReviewPrecenter orderReviewPrecenter;
    IOrderPrecenter orderPrecenter;
    OrderReviewAdapter adapter;

    private OrderFilter orderFilter = new OrderFilter();

    /**
     * Order id from the "orderId" extra, or 0 when the extra is absent; that 0 is still put in
     * every request map.
     */
    int id;
    /**
     * Last review status sent. reviewOrder sets it before the request so reviewOrderResult, which
     * gets only the reply, can tell an approval (2) from a rejection (6).
     */
    int status = 0;
    String userType = "customerowner";
    /**
     * Decoded detail reply; stays null until a reply decodes.
     */
    OrderBean orderBean;
    /**
     * Trimmed text from the reason dialog, set just before that dialog calls reviewOrder(6);
     * reviewOrder builds its map from id and status only.
     */
    String orderRemark;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentView(R.layout.ac_order_review);
        ButterKnife.bind(this);

        setTitle("订单审核");

        // initView must run after ButterKnife.bind because it writes to totalPrice_TV and
        // orderMaterials_RCV, which are null until bound.
        initView();
        setupFilterPanel();
    }

    private void initView() {
        id = getIntent().getIntExtra("orderId", 0);
        orderDetailPrecenter = new OrderDetailPrecenter(this);
        orderReviewPrecenter = new OrderReviewPrecenter(this);
        orderPrecenter = new OrderPrecenter(this);

        // The total stays blank until onLoadOrderDetailData fills it.
        totalPrice_TV.setText("");
        orderMaterials_RCV.setLayoutManager(new LinearLayoutManager(this));
        adapter = new OrderReviewAdapter(this);
        orderMaterials_RCV.setAdapter(adapter);
        // The adapter is attached before the detail request so the reply callback has a list to
        // fill.
        loadOrderDetail();
    }

    private void loadOrderDetail() {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        orderDetailPrecenter.doLoadOrderDetailData(params);
    }

    // status：2 审核通过，6 驳回
    private void reviewOrder(int status) {
        this.status = status;
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("status", status);
        orderReviewPrecenter.doReviewOrder(params);
    }

    private void cancelOrder() {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        orderPrecenter.doCancelOrder(params);
    }

    /**
     * Reject and approve both go through reviewOrder, with 6 and 2; cancel uses the separate
     * cancel request. Choosing "否" or dismissing the dialog sends nothing.
     */
    @OnClick({R.id.order_review_cancel_btn, R.id.order_review_subject_btn,R.id.order_review_confirm_btn})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.order_review_cancel_btn:
                new com.afollestad.materialdialogs.MaterialDialog.Builder(this)
                        .content("确定取消订单？")
                        .positiveText("是")
                        .onPositive((dialog, which) -> cancelOrder())
                        .negativeText("否")
                        .show();
                break;
            case R.id.order_review_subject_btn:
                new com.afollestad.materialdialogs.MaterialDialog.Builder(this)
                        .content("确定驳回订单？")
                        .positiveText("是")
                        .onPositive((dialog, which) -> reviewOrder(6))
                        .negativeText("否")
                        .show();
                break;
            case R.id.order_review_confirm_btn:
                new com.afollestad.materialdialogs.MaterialDialog.Builder(this)
                        .content("确定订单通过审核？")
                        .positiveText("是")
                        .onPositive((dialog, which) -> reviewOrder(2))
                        .negativeText("否")
                        .show();
                break;
        }
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onLoadOrderDetailData(ResultBean resultBean) {
        try {
            // The reply bean is turned back into JSON and passed to HttpUtil.decryptByPublicKey,
            // which yields the payload JSON; an empty result returns and leaves the screen as it
            // was.
            String result = HttpUtil.decryptByPublicKey(new Gson().toJson(resultBean));
            if (TextUtils.isEmpty(result))
                return;
            orderBean = new Gson().fromJson(result, OrderBean.class);
            if (orderBean != null){
                totalPrice_TV.setText("¥ " + orderBean.getAmount());
                // A null detail list leaves the adapter's rows unchanged, while the total is still
                // shown.
                if (orderBean.getDetails() != null)
                    adapter.setList(orderBean.getDetails());
            }
        } catch (Exception e) {
            // Decrypt or parse failures are printed and shown in a toast, and the screen stays open.
            e.printStackTrace();
            GlobalUtils.shortToast("订单详情加载失败");
        }
    }

    @Override
    public void reviewOrderResult(ResultBean resultBean) {
        // Only approvals read the reply code: "501" shows the server's message, any other code a
        // fixed success toast. Rejections always show the rejected toast. In every case the
        // refresh event is posted and the screen closes.
        if (status == 2) {
            LogUtil.e("resultBean", resultBean.getMessage());
            if (resultBean.getCode().equals("501")) {
                GlobalUtils.shortToast(resultBean.getMessage());
            } else
                GlobalUtils.shortToast("订单已审核");
        } else
            GlobalUtils.shortToast("订单已驳回");
        EventBus.getDefault().post(EventCode.REFRESH_LIST);
        finish();
    }

    @Override
    public void cancelOrderResult(ResultBean resultBean) {
        // The cancel reply is not inspected; the refresh event is posted and the screen closes
        // whatever it holds.
        EventBus.getDefault().post(EventCode.REFRESH_LIST);
        finish();
    }

    /**
     * Builds a centered dialog from dialog_add_remark for a rejection reason. Confirm stores the
     * trimmed text in orderRemark, sends a rejection and dismisses; cancel only dismisses.
     */
    private void showAddRemarkDialog() {
        final View popView = LayoutInflater.from(this).inflate(R.layout.dialog_add_remark, null);
        TextView nameTV = (TextView) popView.findViewById(R.id.dialog_goods_name_tv);
        final EditText descET = (EditText) popView.findViewById(R.id.dialog_goods_desc_et);
        TextView confirmTV = (TextView) popView.findViewById(R.id.tv_confirm);
        TextView cancelTV = (TextView) popView.findViewById(R.id.tv_cancle);
        final CenterAlterDialog dialog = new CenterAlterDialog(this, "",
                popView);
        dialog.show();
        nameTV.setText("驳回原因");
        descET.setHint("请填写驳回原因（非必填）");
        descET.requestFocus();
        confirmTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orderRemark = descET.getText().toString().trim();
                reviewOrder(6);
                dialog.dismiss();
            }
        });
        cancelTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }


    private void setupFilterPanel() {
    }

    /**
     * The remaining IOrderView callbacks are required by the interface and take no action on this
     * screen.
     */
    @Override
    public void cancelApplyResult(ResultBean resultBean) {
    }

    @Override
    public void cancelPaymentResult(ResultBean resultBean) {
    }

    @Override
    public void createOrderPay(ResultBean resultBean) {
    }

}
