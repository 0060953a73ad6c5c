/*
 * Shows one order's details and lets the user act on it: cancel, cancel an approval, cancel a
 * payment, open the review or modify screen, or pay. Each time the screen resumes it asks one of
 * two presenters for the order, depending on whether an orderType extra was passed. The presenter
 * calls back into onLoadOrderDetailData or onLoadOrderPayDetailData, which decrypt the payload
 * into the shared orderBean and redraw every view. The three bottom buttons read their actions
 * from that same orderBean, so a click only works after a load has finished. Cancel results tell
 * other screens to refresh through EventBus and then reload this one.
 */
package com.syrevel.dhbyd.activitis.order;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.syrevel.dhbyd.R;
import com.syrevel.dhbyd.activitis.DZActivity;
import com.syrevel.dhbyd.activitis.login.model.ResultBean;
import com.syrevel.dhbyd.activitis.order.adapter.OrderMaterialsAdapter;
import com.syrevel.dhbyd.activitis.order.model.OrderBean;
import com.syrevel.dhbyd.activitis.order.precenter.IOrderDetailPrecenter;
import com.syrevel.dhbyd.activitis.order.precenter.IOrderPayDetailPrecenter;
import com.syrevel.dhbyd.activitis.order.precenter.IOrderPrecenter;
import com.syrevel.dhbyd.activitis.order.precenter.OrderDetailPrecenter;
import com.syrevel.dhbyd.activitis.order.precenter.OrderPayDetailPrecenter;
import com.syrevel.dhbyd.activitis.order.precenter.OrderPrecenter;
import com.syrevel.dhbyd.activitis.order.ui.IOrderDetailView;
import com.syrevel.dhbyd.activitis.order.ui.IOrderPayDetailView;
import com.syrevel.dhbyd.activitis.order.ui.IOrderView;
import com.syrevel.dhbyd.activitis.order.util.OrderFilter;
import com.syrevel.dhbyd.base.PageUtils;
import com.syrevel.dhbyd.base.network.HttpUtil;
import com.syrevel.dhbyd.data.EventCode;
import com.syrevel.dhbyd.utils.GlobalUtils;
import com.syrevel.dhbyd.utils.SharedPrefsUtil;
import com.syrevel.dhbyd.utils.StringUtil;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import www.linwg.org.lib.LCardView;

/**
 * Acts as the view for three presenters: plain detail, pay detail, and order actions. Each
 * presenter is given this activity and reports results through the matching interface callbacks
 * below.
 */
public class OrderDetailActivity extends DZActivity implements IOrderDetailView,IOrderView,IOrderPayDetailView {

    @BindView(R.id.detail_order_title_bar)
    TextView orderTitle_Bar;//标题
    @BindView(R.id.detail_order_no_tv)
    TextView orderNo_TV;//编号
    @BindView(R.id.detail_order_cancel_tv)
    TextView orderCancel_TV;//取消按钮
    @BindView(R.id.detail_order_tv3)
    TextView orderReview_TV3;//第三个操作按钮
    @BindView(R.id.detail_order_review_tv)
    TextView orderReview_TV;//审核按钮
    @BindView(R.id.detail_order_status_tv)
    TextView orderStatus_TV;//订单状态
    @BindView(R.id.detail_order_tel_tv)
    TextView orderTel_TV;//底部订单编号
    @BindView(R.id.detailOrderDeliveryTotalPriceLayout)
    LinearLayout detailOrderDeliveryTotalPriceLayout;//配送方总价layout
    @BindView(R.id.detailOrderDeliveryTotalPriceTV)
    TextView detailOrderDeliveryTotalPriceTV;//配送方总价
    @BindView(R.id.detailOrderReceiveTotalPriceTV)
    TextView detailOrderReceiveTotalPriceTV;//接收方总价
    @BindView(R.id.detailOrderReceiveTotalPriceLayout)
    LinearLayout detailOrderReceiveTotalPriceLayout;//接收方总价layout

    @BindView(R.id.detail_order_supplier_ll)
    LinearLayout orderSupplier_LL;//供应商layout
    @BindView(R.id.detail_order_supplier_tv)
    TextView orderSupplier_TV;//供应商
    @BindView(R.id.detail_order_store_ll)
    LinearLayout orderStore_LL;//门店layout
    @BindView(R.id.detail_order_store_tv)
    TextView orderStore_TV;//门店
    @BindView(R.id.detail_order_address_tv)
    TextView orderAddress_TV;//门店地址
    @BindView(R.id.detail_order_boxes_ll)
    LinearLayout orderBoxes_LL;//周转箱layout
    @BindView(R.id.detail_order_boxes_tv)
    TextView orderBoxes_TV;//周转箱
    @BindView(R.id.detail_order_create_date_tv)
    TextView orderCreateDate_TV;//创建日期
    @BindView(R.id.detail_order_remark_ll)
    LinearLayout orderRemark_LL;//备注layout
    @BindView(R.id.detail_order_remark_tv)
    TextView orderRemark_TV;//备注


    @BindView(R.id.detail_order_materials_rcv)
    RecyclerView orderMaterials_RCV;//材料列表
    @BindView(R.id.detail_order_price_tv)
    TextView orderPrice_TV;//总价
    @BindView(R.id.detail_order_bottom_layout)
    LinearLayout bottomLayout;//底部布局
    @BindView(R.id.detail_order_pay_card)
    LCardView orderPay_VIEW;//pay
    /**
     * Fills the materials list from the order's details on each successful load. It is created
     * once in initView.
     */
    OrderMaterialsAdapter adapter;

    private OrderFilter orderFilter = new OrderFilter();
    /**
     * The plain detail presenter. loadOrderDetail uses it only when orderType is empty.
     */
    IOrderDetailPrecenter orderDetailPrecenter;
    /**
     * The pay detail presenter. loadOrderDetail uses it when an orderType extra is present.
     */
    IOrderPayDetailPrecenter iOrderPayDetailPrecenter;
    /**
     * Sends the cancel, cancel-approval, cancel-payment and create-payment requests, and reports
     * back through the IOrderView callbacks.
     */
    IOrderPrecenter orderPrecenter;
    /**
     * The order id from the "orderId" extra, or 0 when the extra is missing. It is sent as "id" by
     * the load and cancel requests and as "orderId" by the payment requests.
     */
    int id;
    int status = 0;
    /**
     * When this is null or empty the plain detail endpoint is used. Otherwise it picks the pay
     * detail endpoint, and it also goes into the payment requests and the mini program path.
     */
    String orderType = null;
    /**
     * Replaced on every successful load. The click handler reads it without a null check, so the
     * buttons depend on a load having finished first.
     */
    OrderBean orderBean;
    /**
     * Holds the status text's original colors from the layout, so each reload can undo the
     * highlight applied for statuses "28" and "29".
     */
    ColorStateList statusDefaultColors;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_order_detail);
        ButterKnife.bind(this);
        // This has to run after ButterKnife.bind, or orderStatus_TV is still null, and before any
        // load changes the color.
        statusDefaultColors = orderStatus_TV.getTextColors();
        orderTitle_Bar.setText("订单详情");
        initView();
        // The payment sheet is inflated once, here. Its child views are stored in fields that the
        // pay branch of onClick fills and wires later.
        LayoutInflater mLayoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = mLayoutInflater.inflate(R.layout.lay_popup_pay_buttom, null);
        orderNo = (TextView) contentView.findViewById(R.id.order_no);
        orderAmount = (TextView) contentView.findViewById(R.id.order_amount);
        alipay = (CheckedTextView) contentView.findViewById(R.id.alipay);
        wechat = (CheckedTextView) contentView.findViewById(R.id.wechat);
        tv_cancel = (TextView) contentView.findViewById(R.id.tv_cancel);
        tv_sure = (TextView) contentView.findViewById(R.id.tv_sure);
        emptyView = contentView.findViewById(R.id.emtpy);

//创建支付方式弹窗
        popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        // The popup is created focusable and fills the parent in both directions, so it covers the
        // screen. Its pay button listeners are attached only when the pay action is picked.
        popupWindow.setAnimationStyle(R.style.pop_anim_style);
        // Tapping outside the sheet content, on emptyView, closes the popup without
        // choosing a payment.
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });

    }


    private void initView(){
        // Both extras are read once. Every later request is built from these two fields.
        id = this.getIntent().getIntExtra("orderId",0);
        orderType = this.getIntent().getStringExtra("orderType");
        // Each presenter gets this activity as its view, so the callbacks come back to the methods
        // below.
        orderDetailPrecenter = new OrderDetailPrecenter(this);
        iOrderPayDetailPrecenter = new OrderPayDetailPrecenter(this);
        orderPrecenter = new OrderPrecenter(this);
        orderMaterials_RCV.setLayoutManager(new LinearLayoutManager(this));
        orderMaterials_RCV.setHasFixedSize(true);
        // With nested scrolling off and a fixed size, the list scrolls with its parent instead of
        // on its own.
        orderMaterials_RCV.setNestedScrollingEnabled(false);
        adapter = new OrderMaterialsAdapter(this);
        orderMaterials_RCV.setAdapter(adapter);
    }

    /**
     * Back closes the screen. The other three buttons each stand for one operation slot on the
     * order: review_tv for getOperation, cancel_tv for getOperation1, tv3 for getOperation2. Each
     * slot's url string is mapped to an internal code, and the code picks the action.
     */
    @OnClick({R.id.detail_order_back_ll,R.id.detail_order_cancel_tv,R.id.detail_order_tv3,R.id.detail_order_review_tv})
    void onClick(View view) {
        switch (view.getId()){
            case R.id.detail_order_back_ll:
                this.finish();
                break;

            case R.id.detail_order_cancel_tv:
                // A missing operation means the button was hidden during the load, so nothing
                // happens.
                if(orderBean.getOperation1() != null) {
                    // The review and modify screens receive the order id and the current remark
                    // through this intent.
                    Intent intent = new Intent();
                    intent.putExtra("orderId", this.id);
                    intent.putExtra("orderRemark", orderBean.getOrderRemark());

                    int status;
                    // The url maps to a code: "cancel" gives 0, "apply" 1, "edit" 2, "cancelApply"
                    // 3, "cancelPayment" 4. This slot has no "pay" mapping.
                    switch (orderBean.getOperation1().getUrl()) {

                        case "edit":
                            status = 2;
                            break;
                        case "apply":
                            status = 1;
                            break;
                        case "cancel":
                            status = 0;
                            break;
                        case "cancelApply":
                            status = 3;
                            break;
                        case "cancelPayment":
                            status = 4;
                            break;
                        // An unknown url maps to -1, which no case below handles, so the click
                        // does nothing.
                        default:
                            status = -1;
                            break;
                    }

                    // Codes 0, 3 and 4 first ask for confirmation and send the request only on
                    // "是". Codes 1 and 2 open another screen, and onResume reloads the order when
                    // the user comes back. For example, url "cancel" gives 0, the dialog confirms,
                    // cancelOrder runs, and cancelOrderResult then refreshes the lists and this
                    // screen.
                    switch (status) {
                        case 0:
                            new MaterialDialog.Builder(this)
                                    .content("确定取消订单？")
                                    .positiveText("是")
                                    .onPositive((dialog, which) -> {

                                        cancelOrder();
                                    })
                                    .negativeText("否")
                                    .show();
                            break;

                        case 1:// 审核订单
                            PageUtils.openActivity(this, OrderReviewActivity.class, intent);
                            break;
                        case 2://修改订单
                            PageUtils.openActivity(this, OrderModifyActivity.class, intent);
                            break;
                            case 3://取消审核
                                new MaterialDialog.Builder(this)
                                        .content("确定取消审核？")
                                        .positiveText("是")
                                        .onPositive((dialog, which) -> {
                                            cancelApply();
                                        })
                                        .negativeText("否")
                                        .show();
                                break;
                            case 4://取消支付
                                new MaterialDialog.Builder(this)
                                        .content("确定取消支付？")
                                        .positiveText("是")
                                        .onPositive((dialog, which) -> {
                                            cancelPayment();
                                        })
                                        .negativeText("否")
                                        .show();
                                break;
                    }
                }
                break;

            // Only this slot knows the "pay" url. It maps to code 5, which opens the payment
            // sheet.
            case R.id.detail_order_review_tv:
                if(orderBean.getOperation() != null) {
                    Intent intent = new Intent();
                    intent.putExtra("orderId", this.id);
                    intent.putExtra("orderRemark", orderBean.getOrderRemark());

                    int status;
                    // Same mapping as the other slots, plus "pay" mapped to 5.
                    switch (orderBean.getOperation().getUrl()) {

                        case "edit":
                            status = 2;
                            break;
                        case "apply":
                            status = 1;
                            break;
                        case "cancel":
                            status = 0;
                            break;
                        case "pay":
                            status = 5;
                            break;
                        case "cancelApply":
                            status = 3;
                            break;
                        case "cancelPayment":
                            status = 4;
                            break;
                        default:
                            status = -1;
                            break;
                    }

                    switch (status) {
                        case 0:
                            new MaterialDialog.Builder(this)
                                    .content("确定取消订单？")
                                    .positiveText("是")
                                    .onPositive((dialog, which) -> {

                                        cancelOrder();
                                    })
                                    .negativeText("否")
                                    .show();
                            break;

                        case 1:// 审核订单
                            PageUtils.openActivity(this, OrderReviewActivity.class, intent);
                            break;
                        case 2://修改订单
                            PageUtils.openActivity(this, OrderModifyActivity.class, intent);
                            break;
                        case 3://取消审核
                            new MaterialDialog.Builder(this)
                                    .content("确定取消审核？")
                                    .positiveText("是")
                                    .onPositive((dialog, which) -> {
                                        cancelApply();
                                    })
                                    .negativeText("否")
                                    .show();
                            break;
                        case 4://取消支付
                            new MaterialDialog.Builder(this)
                                    .content("确定取消支付？")
                                    .positiveText("是")
                                    .onPositive((dialog, which) -> {
                                        cancelPayment();
                                    })
                                    .negativeText("否")
                                    .show();
                            break;
                        // Code 5 writes the order code and total into the sheet, shows it, and
                        // then wires its buttons. The wiring happens on every pay click, so the
                        // listeners always hold the latest merchant code.
                        case 5://支付
                            orderNo.setText("订单编号："+orderBean.getCode());
                            orderAmount.setText( "下单总价："+ StringUtil.formatMoney(orderBean.getAmount()) );
                            // The sheet is anchored under the review button. Since the popup fills
                            // the parent, it covers the screen instead of dropping below the
                            // button.
                            popupWindow.showAsDropDown(orderReview_TV);


                            // The two payment options act like a radio pair: checking one unchecks
                            // the other.
                            alipay.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    alipay.setChecked(true);
                                    wechat.setChecked(false);
                                }
                            });

                            wechat.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    wechat.setChecked(true);
                                    alipay.setChecked(false);
                                }
                            });

                            tv_cancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    popupWindow.dismiss();
                                }
                            });
                            // The merchant code is read from shared preferences when the pay
                            // action is clicked. If no code is stored, it is the empty default.
                            String merchantCode= SharedPrefsUtil.getValue(this,"code","");
                            // The WeChat API object is created here and captured by the confirm
                            // listener below, which uses it to launch the mini program.
                            IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
                            // Confirm always closes the sheet first. The payment path then depends
                            // only on whether wechat is checked.
                            tv_sure.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    popupWindow.dismiss();
                                    // If wechat is checked, a released mini program opens at a
                                    // page built from the merchant code, order id and orderType.
                                    // For example, merchantCode "M1", id 42 and orderType "A" give
                                    // the path
                                    // pages/index/orderDetail?merchantCode=M1&id=42&orderType=A.
                                    if(wechat.isChecked()) {
                                        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                                        req.userName = "YOUR_MINI_PROGRAM_ORIGINAL_ID"; // 填小程序原始id
                                        req.path = "pages/index/orderDetail?merchantCode=" + merchantCode + "&id=" + id + "&orderType=" + orderType;                  ////拉起小程序页面的可带参路径，不填默认拉起小程序首页
                                        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                                        api.sendReq(req);

                                    }else{
                                     // Runs when wechat is not checked, including when neither
                                     // option is. The server's answer arrives later in
                                     // createOrderPay(ResultBean).
                                     createOrderPay();
                                    }
                                }
                            });

                            break;

                    }
                }
                break;

            // The third slot uses the same mapping as cancel_tv, so "pay" is not recognized here
            // either.
            case R.id.detail_order_tv3:
                if(orderBean.getOperation2() != null) {
                    Intent intent = new Intent();
                    intent.putExtra("orderId", this.id);
                    intent.putExtra("orderRemark", orderBean.getOrderRemark());

                    int status;
                    switch (orderBean.getOperation2().getUrl()) {

                        case "edit":
                            status = 2;
                            break;
                        case "apply":
                            status = 1;
                            break;
                        case "cancel":
                            status = 0;
                            break;
                        case "cancelApply":
                            status = 3;
                            break;
                        case "cancelPayment":
                            status = 4;
                            break;
                        default:
                            status = -1;
                            break;
                    }

                    switch (status) {
                        case 0:
                            new MaterialDialog.Builder(this)
                                    .content("确定取消订单？")
                                    .positiveText("是")
                                    .onPositive((dialog, which) -> {
                                        cancelOrder();
                                    })
                                    .negativeText("否")
                                    .show();
                            break;
                        case 1:// 审核订单
                            PageUtils.openActivity(this, OrderReviewActivity.class, intent);
                            break;
                        case 2://修改订单
                            PageUtils.openActivity(this, OrderModifyActivity.class, intent);
                            break;
                        case 3://取消审核
                            new MaterialDialog.Builder(this)
                                    .content("确定取消审核？")
                                    .positiveText("是")
                                    .onPositive((dialog, which) -> {
                                        cancelApply();
                                    })
                                    .negativeText("否")
                                    .show();
                            break;
                        case 4://取消支付
                            new MaterialDialog.Builder(this)
                                    .content("确定取消支付？")
                                    .positiveText("是")
                                    .onPositive((dialog, which) -> {
                                        cancelPayment();
                                    })
                                    .negativeText("否")
                                    .show();
                            break;
                    }
                }
                break;

            // Any other id bound to this handler is ignored.
            default:
                break;
        }
    }


    /**
     * Picks the endpoint from orderType. If it is empty, only "id" is sent to the plain detail
     * presenter. Otherwise "orderType" is added and the pay detail presenter is used. The answer
     * arrives in onLoadOrderDetailData or onLoadOrderPayDetailData.
     */
    private void loadOrderDetail() {
        Map<String,Object> map = new HashMap<>();
        map.put("id",id);
        if(TextUtils.isEmpty(orderType)){
        orderDetailPrecenter.doLoadOrderDetailData(map);
        }else{
            map.put("orderType",orderType);
            iOrderPayDetailPrecenter.doLoadOrderPayDetailData(map);
        }
    }

    /**
     * Sent only after the confirmation dialog. The result lands in cancelOrderResult.
     */
    private void cancelOrder() {
        Map<String,Object> map = new HashMap<>();
        map.put("id",id);
        orderPrecenter.doCancelOrder(map);
    }
    /**
     * Sends only the order id under "id". The result lands in cancelApplyResult.
     */
    private void cancelApply() {
        Map<String,Object> map = new HashMap<>();
        map.put("id",id);
        orderPrecenter.doCancelApply(map);
    }

    /**
     * Views inside the payment sheet. onCreate assigns them from the inflated popup layout, so
     * they stay null until then.
     */
    CheckedTextView alipay;
    CheckedTextView wechat;
    TextView tv_sure;
    TextView tv_cancel;
    TextView orderNo;
    TextView orderAmount;
    View emptyView;
    /**
     * Unlike the cancel requests, the payment calls send the id as "orderId" and add orderType.
     * The result lands in cancelPaymentResult.
     */
    private void cancelPayment() {
        Map<String,Object> map = new HashMap<>();
        map.put("orderId",id);
        map.put("orderType",orderType);
        orderPrecenter.doCancelPayment(map);
    }
    /**
     * Asks the server to start a payment for the current order. The answer is handled by the
     * overload createOrderPay(ResultBean), not by this method.
     */
    private void createOrderPay() {
        Map<String,Object> map = new HashMap<>();
        map.put("orderId",id);
        map.put("orderType",orderType);
        orderPrecenter.doCreateOrderPay(map);
    }

    /**
     * The detail is loaded here rather than in onCreate. That way it also refreshes when the user
     * comes back from the review or modify screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadOrderDetail( );
    }

    /**
     * Serializes the ResultBean to JSON and decrypts it with HttpUtil. An empty result leaves the
     * screen unchanged. Otherwise the parsed OrderBean replaces orderBean, and every view is reset
     * before the order's own values are applied. The reset matters because a reload can show a
     * different status or a different set of operations than the last one.
     */
    @Override
    public void onLoadOrderDetailData(ResultBean data) {

        try {
            // The decrypted text is expected to be OrderBean JSON. Any failure here or later is
            // caught below, which can leave the screen partly updated.
            String decryptPrivateData = HttpUtil.decryptByPublicKey(new Gson().toJson(data));
            if (TextUtils.isEmpty(decryptPrivateData)) {
                return;
            }
             orderBean = new Gson().fromJson(decryptPrivateData, OrderBean.class);
            if(orderBean != null ) {
                orderNo_TV.setText(orderBean.getCode());
                orderStatus_TV.setText(orderBean.getStatusDesc());
                orderTel_TV.setText(orderBean.getCode());
                // Every view is put back to its default look first: the two price rows hidden,
                // plain color text, the original status colors.
                detailOrderDeliveryTotalPriceLayout.setVisibility(View.GONE);
                orderStatus_TV.setTextColor(statusDefaultColors);
                detailOrderReceiveTotalPriceLayout.setVisibility(View.GONE);
                orderNo_TV.setTextColor(Color.parseColor("#333333"));
                detailOrderDeliveryTotalPriceTV.setTextColor(Color.parseColor("#333333"));
                detailOrderReceiveTotalPriceTV.setTextColor(Color.parseColor("#333333"));
                // Only statuses "28" and "29" show both totals and the highlight color. For these,
                // if the != check between the supply and receive amounts holds, the order number
                // and both totals turn red. For example, a supply total of 100 and a receive total
                // of 95 both show, in red.
                switch (orderBean.getStatus()){
                    case "28":
                    case "29":
                        orderStatus_TV.setTextColor(Color.parseColor("#39D8CD"));
                        detailOrderDeliveryTotalPriceLayout.setVisibility(View.VISIBLE);
                        detailOrderReceiveTotalPriceLayout.setVisibility(View.VISIBLE);

                        detailOrderDeliveryTotalPriceTV.setText("¥ "+StringUtil.formatMoney(orderBean.getAmountSupplySale()));
                        detailOrderReceiveTotalPriceTV.setText("¥ "+StringUtil.formatMoney(orderBean.getAmountReceiveSale()));
                        // The red marks a difference between the two totals.
                        if (orderBean.getAmountSupplySale() != orderBean.getAmountReceiveSale()){
                            orderNo_TV.setTextColor(Color.parseColor("#DD4D4E"));
                            detailOrderDeliveryTotalPriceTV.setTextColor(Color.parseColor("#DD4D4E"));
                            detailOrderReceiveTotalPriceTV.setTextColor(Color.parseColor("#DD4D4E"));
                        }
                        break;
                }
                // The optional rows (supplier, store, boxes, remark) are shown only when their
                // text is not empty, and hidden again otherwise, so an old value can't stay on
                // screen.
                if(!TextUtils.isEmpty(orderBean.getSupplierName())){
                    orderSupplier_LL.setVisibility(View.VISIBLE);
                    orderSupplier_TV.setText(orderBean.getSupplierName());
                }else{
                    orderSupplier_LL.setVisibility(View.GONE);
                }
                if(!TextUtils.isEmpty(orderBean.getStallName())){
                    orderStore_LL.setVisibility(View.VISIBLE);
                    orderStore_TV.setText(orderBean.getStallName());
                }else{
                    orderStore_LL.setVisibility(View.GONE);
                }
                if(!TextUtils.isEmpty(orderBean.getDeliveryBoxNum())){
                    orderBoxes_LL.setVisibility(View.VISIBLE);
                    orderBoxes_TV.setText(orderBean.getDeliveryBoxNum());
                }else{
                    orderBoxes_LL.setVisibility(View.GONE);
                }

                // The create date and the total are always set, whatever the status.
                orderCreateDate_TV.setText(orderBean.getOrderTime());
                if(!TextUtils.isEmpty(orderBean.getOrderRemark())){
                    orderRemark_LL.setVisibility(View.VISIBLE);
                    orderRemark_TV.setText(orderBean.getOrderRemark());
                }else{
                    orderRemark_LL.setVisibility(View.GONE);
                }
                orderPrice_TV.setText("¥ " +StringUtil.formatMoney(orderBean.getAmount()));

                // If the order has no details, the adapter keeps the list from the previous load.
                if(orderBean.getDetails() != null){
                    adapter.setList(orderBean.getDetails());
                }
                // The bottom bar is shown when any of the three operations exists.
                if(orderBean.getOperation() == null && orderBean.getOperation1() == null && orderBean.getOperation2() == null) {
                    bottomLayout.setVisibility(View.GONE);
                }else{
                    bottomLayout.setVisibility(View.VISIBLE);
                }
                // All three buttons are hidden first. Each one then reappears only if its slot has
                // an operation, labeled with that operation's name. The onClick handler checks the
                // same slots.
                orderReview_TV.setVisibility(View.GONE);
                orderCancel_TV.setVisibility(View.GONE);
                orderReview_TV3.setVisibility(View.GONE);
                if(orderBean.getOperation() != null){
                    orderReview_TV.setVisibility(View.VISIBLE);
                    orderReview_TV.setText(orderBean.getOperation().getName());
                }
                if(orderBean.getOperation1() != null){
                    orderCancel_TV.setVisibility(View.VISIBLE);
                    orderCancel_TV.setText(orderBean.getOperation1().getName());
                }
                if(orderBean.getOperation2() != null){
                    orderReview_TV3.setVisibility(View.VISIBLE);
                    orderReview_TV3.setText(orderBean.getOperation2().getName());
                }
            }
        } catch (Exception e) {
            // Errors are only logged, and no message is shown to the user.
            e.printStackTrace();
        }
    }
    /**
     * Each cancel result shows a toast, posts REFRESH_LIST so other subscribed screens reload, and
     * then reloads this order so the status and buttons match the server.
     */
    @Override
    public void cancelOrderResult(ResultBean data) {
        GlobalUtils.shortToast("订单已取消");
        // The event is posted on the default bus. Only screens registered for it react.
        EventBus.getDefault().post(EventCode.REFRESH_LIST);
        loadOrderDetail();
    }
    /**
     * Same steps as cancelOrderResult, with a different toast.
     */
    @Override
    public void cancelApplyResult(ResultBean data) {
        GlobalUtils.shortToast("已取消审核");
        EventBus.getDefault().post(EventCode.REFRESH_LIST);
        loadOrderDetail();
    }
    /**
     * Same steps as cancelOrderResult, with a different toast.
     */
    @Override
    public void cancelPaymentResult(ResultBean data) {
        GlobalUtils.shortToast("已取消支付");
        EventBus.getDefault().post(EventCode.REFRESH_LIST);
        loadOrderDetail();
    }

    /**
     * Handles the pay detail response the same way onLoadOrderDetailData handles the plain one:
     * decrypt, parse into orderBean, reset the views, then apply the values. Only the endpoint
     * that produced the data is different.
     */
    @Override
    public void onLoadOrderPayDetailData(ResultBean data) {
        try {
            String decryptPrivateData = HttpUtil.decryptByPublicKey(new Gson().toJson(data));
            if (TextUtils.isEmpty(decryptPrivateData)) {
                return;
            }
            orderBean = new Gson().fromJson(decryptPrivateData, OrderBean.class);
            if(orderBean != null ) {
                orderNo_TV.setText(orderBean.getCode());
                orderStatus_TV.setText(orderBean.getStatusDesc());
                orderTel_TV.setText(orderBean.getCode());
                // These resets must run before the status switch below, which may show the price
                // rows and change colors again.
                detailOrderDeliveryTotalPriceLayout.setVisibility(View.GONE);
                detailOrderReceiveTotalPriceLayout.setVisibility(View.GONE);
                orderNo_TV.setTextColor(Color.parseColor("#333333"));
                detailOrderDeliveryTotalPriceTV.setTextColor(Color.parseColor("#333333"));
                detailOrderReceiveTotalPriceTV.setTextColor(Color.parseColor("#333333"));
                orderStatus_TV.setTextColor(statusDefaultColors);
                // Same rule as the plain detail: statuses "28" and "29" show both totals, and turn
                // them red when the != check holds.
                switch (orderBean.getStatus()){
                    case "28":
                    case "29":
                        orderStatus_TV.setTextColor(Color.parseColor("#39D8CD"));
                        detailOrderDeliveryTotalPriceLayout.setVisibility(View.VISIBLE);
                        detailOrderReceiveTotalPriceLayout.setVisibility(View.VISIBLE);

                        detailOrderDeliveryTotalPriceTV.setText("¥ "+StringUtil.formatMoney(orderBean.getAmountSupplySale()));
                        detailOrderReceiveTotalPriceTV.setText("¥ "+StringUtil.formatMoney(orderBean.getAmountReceiveSale()));
                        if (orderBean.getAmountSupplySale() != orderBean.getAmountReceiveSale()){
                            orderNo_TV.setTextColor(Color.parseColor("#DD4D4E"));
                            detailOrderDeliveryTotalPriceTV.setTextColor(Color.parseColor("#DD4D4E"));
                            detailOrderReceiveTotalPriceTV.setTextColor(Color.parseColor("#DD4D4E"));
                        }
                        break;
                }
                if(!TextUtils.isEmpty(orderBean.getSupplierName())){
                    orderSupplier_LL.setVisibility(View.VISIBLE);
                    orderSupplier_TV.setText(orderBean.getSupplierName());
                }else{
                    orderSupplier_LL.setVisibility(View.GONE);
                }
                if(!TextUtils.isEmpty(orderBean.getStallName())){
                    orderStore_LL.setVisibility(View.VISIBLE);
                    orderStore_TV.setText(orderBean.getStallName());
                }else{
                    orderStore_LL.setVisibility(View.GONE);
                }
                if(!TextUtils.isEmpty(orderBean.getDeliveryBoxNum())){
                    orderBoxes_LL.setVisibility(View.VISIBLE);
                    orderBoxes_TV.setText(orderBean.getDeliveryBoxNum());
                }else{
                    orderBoxes_LL.setVisibility(View.GONE);
                }

                orderCreateDate_TV.setText(orderBean.getOrderTime());
                if(!TextUtils.isEmpty(orderBean.getOrderRemark())){
                    orderRemark_LL.setVisibility(View.VISIBLE);
                    orderRemark_TV.setText(orderBean.getOrderRemark());
                }else{
                    orderRemark_LL.setVisibility(View.GONE);
                }
                orderPrice_TV.setText("¥ " +StringUtil.formatMoney(orderBean.getAmount()));

                if(orderBean.getDetails() != null){
                    adapter.setList(orderBean.getDetails());
                }
                // As in the plain detail, the bottom bar is shown when any of the three operations
                // exists.
                if(orderBean.getOperation() == null && orderBean.getOperation1() == null && orderBean.getOperation2() == null) {
                    bottomLayout.setVisibility(View.GONE);
                }else{
                    bottomLayout.setVisibility(View.VISIBLE);
                }
                orderReview_TV.setVisibility(View.GONE);
                orderCancel_TV.setVisibility(View.GONE);
                orderReview_TV3.setVisibility(View.GONE);
                if(orderBean.getOperation() != null){
                    orderReview_TV.setVisibility(View.VISIBLE);
                    orderReview_TV.setText(orderBean.getOperation().getName());
                }
                if(orderBean.getOperation1() != null){
                    orderCancel_TV.setVisibility(View.VISIBLE);
                    orderCancel_TV.setText(orderBean.getOperation1().getName());
                }
                if(orderBean.getOperation2() != null){
                    orderReview_TV3.setVisibility(View.VISIBLE);
                    orderReview_TV3.setText(orderBean.getOperation2().getName());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Gets the server's payment answer, which was requested by the no-argument createOrderPay. The
     * decrypted text is parsed as an intent URI and launched as a new activity.
     */
    @Override
    public void createOrderPay(ResultBean data) {
        String decryptPrivateData = null;
        try {
            // If decryption throws, the outer catch logs it and nothing is launched.
            decryptPrivateData = HttpUtil.decryptByPublicKey(new Gson().toJson(data));
            try {
                // URI_INTENT_SCHEME lets the string hold an action, a target and extras. A string
                // that can't be parsed throws, and the error is only logged.
                Intent intent = Intent.parseUri(decryptPrivateData,
                        Intent.URI_INTENT_SCHEME);
                // The intent is started from the base context, which is not an Activity. Android
                // requires FLAG_ACTIVITY_NEW_TASK for such a launch.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                this.getBaseContext().startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * The payment sheet created in onCreate. The outside area, the cancel button and the confirm
     * button each dismiss it.
     */
    private PopupWindow popupWindow;

}
