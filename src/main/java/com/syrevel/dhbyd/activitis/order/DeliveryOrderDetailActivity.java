/*
 * Shows one delivery order, picked by the "orderId" intent extra. It loads the order through a
 * detail presenter on every resume, decrypts the returned bean into an OrderBean, and fills the
 * header, totals, photos, material list and up to two action buttons from it. The action buttons
 * read the operation URLs held on that bean. They either open another order screen with the same
 * id or send an id-keyed map to one of two other presenters. Each action callback that does work
 * posts a list-refresh event and reloads the detail. The click handlers, the count dialog and the
 * callbacks therefore share orderBean, id and receiveCount.
 */
package com.syrevel.dhbyd.activitis.order;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.syrevel.dhbyd.R;
import com.syrevel.dhbyd.activitis.DZActivity;
import com.syrevel.dhbyd.activitis.login.model.ResultBean;
import com.syrevel.dhbyd.activitis.material.purchase.PurchaseInventoryActivity;
import com.syrevel.dhbyd.activitis.order.adapter.DeliveryOrderMaterialsAdapter;
import com.syrevel.dhbyd.activitis.order.event.OrderDetailEvent;
import com.syrevel.dhbyd.activitis.order.model.OrderBean;
import com.syrevel.dhbyd.activitis.order.precenter.ConfirmDeliveryPrecenter;
import com.syrevel.dhbyd.activitis.order.precenter.DeliveryOrderDetailPrecenter;
import com.syrevel.dhbyd.activitis.order.precenter.DeliveryOrderPrecenter;
import com.syrevel.dhbyd.activitis.order.precenter.IConfirmDeliveryPrecenter;
import com.syrevel.dhbyd.activitis.order.precenter.IDeliveryOrderDetailPrecenter;
import com.syrevel.dhbyd.activitis.order.precenter.IDeliveryOrderPrecenter;
import com.syrevel.dhbyd.activitis.order.ui.IConfirmDeliveryView;
import com.syrevel.dhbyd.activitis.order.ui.IDeliveryOrderDetailView;
import com.syrevel.dhbyd.activitis.order.ui.IDeliveryOrderView;
import com.syrevel.dhbyd.activitis.order.util.OrderFilter;
import com.syrevel.dhbyd.base.PageUtils;
import com.syrevel.dhbyd.base.network.HttpUtil;
import com.syrevel.dhbyd.data.EventCode;
import com.syrevel.dhbyd.utils.GlobalUtils;
import com.syrevel.dhbyd.utils.NumberUtils;
import com.syrevel.dhbyd.utils.StringUtil;
import com.syrevel.dhbyd.widget.CenterAlterDialog;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import www.linwg.org.lib.LCardView;

/**
 * 订单详情
 */
public class DeliveryOrderDetailActivity extends DZActivity implements IDeliveryOrderDetailView, IDeliveryOrderView, IConfirmDeliveryView {

    /**
     * Handles the back row, both action buttons and the share row. Every branch except back reads
     * orderBean, which stays null until the first detail response is parsed, so the guard below
     * ignores those taps until then.
     */
    @OnClick({R.id.detail_order_back_ll, R.id.detail_order_cancel_tv, R.id.detail_order_review_tv, R.id.detail_order_share})
    void onClick(View v) {
        if (orderBean == null && v.getId() != R.id.detail_order_back_ll)
            return;
        switch (v.getId()) {
            case R.id.detail_order_back_ll:
                finish();
                break;
            // The primary button's action comes from the URL of getOperation(). Cases that open a
            // screen pass the current order id as "orderId"; the rest call a presenter directly. A
            // URL not listed here does nothing.
            case R.id.detail_order_review_tv: {
                if (orderBean.getOperation() != null) {
                    Intent intent = new Intent();
                    intent.putExtra("orderId", id);
                    switch (orderBean.getOperation().getUrl()) {
                        case "customerReceive":
                            PageUtils.openActivity(this, OrderReceiveActivity.class, intent);
                            break;
                        case "edit":
                            PageUtils.openActivity(this, PurchaseInventoryActivity.class, intent);
                            break;
                        case "delivery":
                            PageUtils.openActivity(this, OrderDeliveryActivity.class, intent);
                            break;
                        case "orderComment_toAdd":
                            PageUtils.openActivity(this, OrderCommentActivity.class, intent);
                            break;
                        case "warehouseDeliver":
                            warehouseDelivery();
                            break;
                        case "warehouseConfirm":
                            warehouseConfirm();
                            break;
                        case "supplierConfirm":
                            supplierConfirm();
                            break;
                        case "orderDelay":
                            orderDelay();
                            break;
                        case "confirmSupplierDelivery":
                            // This action opens the box-count dialog, seeded from the delivery box
                            // number, instead of sending a request at once; the request goes out
                            // only when the dialog is confirmed.
                            showEditCountDialog(orderBean.getDeliveryBoxNum());
                            break;
                        case "orderComment_view":
                            PageUtils.openActivity(this, OrderCommentDetailActivity.class, intent);
                            break;
                    }
                }
            }
            break;
            // The secondary button recognises only two URLs from getOperation1(); any other value
            // leaves the tap without effect.
            case R.id.detail_order_cancel_tv:
                if (orderBean.getOperation1() != null) {
                    Intent intent = new Intent();
                    intent.putExtra("orderId", id);
                    switch (orderBean.getOperation1().getUrl()) {
                        case "customerReceive":
                            PageUtils.openActivity(this, OrderReceiveActivity.class, intent);
                            break;
                        case "confirmSupplierDelivery":
                            showEditCountDialog(orderBean.getDeliveryBoxNum());
                            break;
                    }
                }
                break;
            // Copies a plain-text summary to the clipboard, built from label texts set by the last
            // detail load. Supplier, store and remark lines are left out when the bean has no
            // value for them. The box row is refreshed from the same bean before the text is
            // built.
            case R.id.detail_order_share:
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                if (!TextUtils.isEmpty(orderBean.getDeliveryBoxNum())) {
                    orderBoxes_LL.setVisibility(View.VISIBLE);
                    orderBoxes_TV.setText(orderBean.getDeliveryBoxNum());
                } else {
                    orderBoxes_LL.setVisibility(View.GONE);
                }
                String contentItem2 = contentItem;
                cm.setText("订单号：" + orderNo_TV.getText().toString() + '\n' +
                        (TextUtils.isEmpty(orderBean.getSupplierName()) ? "" : "供应商：" + orderSupplier_TV.getText().toString() + "\n") +
                        (TextUtils.isEmpty(orderBean.getStallName()) ? "" : "下单门店：" + orderStore_TV.getText().toString() + "\n") +
                        "下单日期：" + orderCreateDate_TV.getText().toString() + '\n' +
                        (TextUtils.isEmpty(orderBean.getOrderRemark()) ? "" : "备注：" + orderRemark_TV.getText().toString()) + '\n' +
                        '\n' +
                        "货物清单" + '\n' +
                        contentItem2);
                GlobalUtils.shortToast("复制成功，可以发送给朋友了");
                break;
            default:
                break;
        }
    }

    //产品列表
    String contentItem;

    /**
     * Replaces the product-list text used by the share action with the text from the latest event.
     * It runs on the main thread, the same thread as the click handler that reads it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OrderDetailEvent data) {
        contentItem = data.getContentItem();
    }


    /**
     * 供应商确认订单
     */
    private void supplierConfirm() {
        // Supplier confirmation goes through the order-list presenter, not the confirm-delivery
        // one.
        Map<String, Object> maps = new HashMap<>();
        maps.put("id", id);
        deliveryOrderPrecenter.doSupplierConfirm(maps);
    }

    /**
     * Created in initView with this activity as its view. It sends the warehouse arrival,
     * warehouse delivery, box-count confirmation and delay requests built below.
     */
    IConfirmDeliveryPrecenter confirmDeliveryPrecenter;

    /**
     * 集散中心到货
     */
    private void warehouseConfirm() {
        Map<String, Object> maps = new HashMap<>();
        maps.put("id", id);
        confirmDeliveryPrecenter.doWarehouseConfirm(maps);
    }

    /**
     * 集散中心发货
     */
    private void warehouseDelivery() {
        Map<String, Object> maps = new HashMap<>();
        maps.put("id", id);
        confirmDeliveryPrecenter.doWarehouseDelivery(maps);
    }

    /**
     * 确认送达
     */
    private void confirmdDelivery() {
        Map<String, Object> maps = new HashMap<>();
        maps.put("id", id);
        // The key "recivedBoxNum" is used exactly as written. Its value is receiveCount, which the
        // count dialog sets just before calling this method.
        maps.put("recivedBoxNum", receiveCount);
        confirmDeliveryPrecenter.doConfirmDelivery(maps);
    }

    /**
     * 订单延期
     */
    private void orderDelay() {
        Map<String, Object> maps = new HashMap<>();
        maps.put("id", id);
        confirmDeliveryPrecenter.doOrderDelay(maps);
    }


    /**
     * A String event reloads the order only when it equals "reload_order_detail"; other strings
     * are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String data) {
        switch (data) {
            case "reload_order_detail":
                loadOrderDetail();
                break;
        }
    }


    /**
     * Because onResume follows onCreate, this fetches the order on first display. It fetches again
     * each time the user returns from a screen opened by an action button, so the buttons match
     * the order's current state.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadOrderDetail();

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    //订单详情
    OrderBean orderBean;

    /**
     * Fetches the encrypted detail; its response arrives in onLoadDeliveryOrderDetailData.
     */
    IDeliveryOrderDetailPrecenter orderDetailPrecenter;
    /**
     * Used only for supplier confirmation in this screen.
     */
    IDeliveryOrderPrecenter deliveryOrderPrecenter;
    DeliveryOrderMaterialsAdapter materialsAdapter;
    /**
     * Order id taken from the launching intent, 0 when the extra is absent. It is sent as "id" in
     * every request map here and passed on as "orderId" to the screens opened.
     */
    int id;
    /**
     * Read when sizing order photos, to get the display width.
     */
    WindowManager wm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_order_detail);
        // Binding must come before setting the title: orderTitle_Bar and every other @BindView
        // field is null until bound.
        ButterKnife.bind(this);
        orderTitle_Bar.setText("订单详情");
        // Gives the Glide callback, an anonymous class, a Context to build ImageViews with.
        mAc = this;
        // Starting empty means a share before any OrderDetailEvent ends with an empty product
        // list, not the text "null" that Java string concatenation would produce.
        contentItem = "";
        initView();
    }

    @BindView(R.id.detail_order_title_bar)
    TextView orderTitle_Bar;
    @BindView(R.id.detail_order_create_date_tv)
    TextView orderCreateDate_TV;
    @BindView(R.id.detail_order_pay_card)
    LCardView orderPay_VIEW;
    @BindView(R.id.detail_order_review_tv)
    TextView orderReview_TV;
    @BindView(R.id.detail_order_cancel_tv)
    TextView orderCancel_TV;
    @BindView(R.id.detail_order_bottom_layout)
    LinearLayout bottomLayout;
    @BindView(R.id.detail_order_no_tv)
    TextView orderNo_TV;
    @BindView(R.id.detail_order_status_tv)
    TextView orderStatus_TV;
    @BindView(R.id.detail_order_price_tv)
    TextView orderPrice_TV;
    @BindView(R.id.detail_order_supplier_tv)
    TextView orderSupplier_TV;
    @BindView(R.id.detail_order_store_tv)
    TextView orderStore_TV;
    @BindView(R.id.detail_order_supplier_ll)
    LinearLayout orderSupplier_LL;
    @BindView(R.id.detail_order_store_ll)
    LinearLayout orderStore_LL;
    @BindView(R.id.detail_order_share)
    LinearLayout detailOrderShare;
    @BindView(R.id.detail_order_boxes_ll)
    LinearLayout orderBoxes_LL;
    @BindView(R.id.detail_order_boxes_tv)
    TextView orderBoxes_TV;
    @BindView(R.id.detail_order_address_tv)
    TextView orderAddress_TV;
    @BindView(R.id.detail_order_remark_tv)
    TextView orderRemark_TV;
    @BindView(R.id.detail_order_remark_ll)
    LinearLayout orderRemark_LL;
    @BindView(R.id.detail_order_tel_tv)
    TextView orderTel_TV;
    @BindView(R.id.detail_order_materials_rcv)
    RecyclerView orderMaterials_RCV;
    @BindView(R.id.detailOrderDeliveryTotalPriceTV)
    TextView detailOrderDeliveryTotalPriceTV;
    @BindView(R.id.detailOrderReceiveTotalPriceTV)
    TextView detailOrderReceiveTotalPriceTV;
    @BindView(R.id.detailOrderDeliveryTotalPriceLayout)
    LinearLayout detailOrderDeliveryTotalPriceLayout;
    @BindView(R.id.detailOrderReceiveTotalPriceLayout)
    LinearLayout detailOrderReceiveTotalPriceLayout;
    @BindView(R.id.order_photo_card)
    LCardView orderPhotoCard;
    @BindView(R.id.order_photo_container_ll)
    LinearLayout orderPhotoContainerLayout;

    private Activity mAc;
    private OrderFilter orderFilter = new OrderFilter();

    private void initView() {
        id = getIntent().getIntExtra("orderId", 0);
        detailOrderShare.setVisibility(View.VISIBLE);
        wm = this.getWindowManager();

        orderDetailPrecenter = new DeliveryOrderDetailPrecenter(this);
        deliveryOrderPrecenter = new DeliveryOrderPrecenter(this);
        // All three presenters take this activity as their view, so their responses come back to
        // the callbacks on this class.
        confirmDeliveryPrecenter = new ConfirmDeliveryPrecenter(this);
        orderMaterials_RCV.setLayoutManager(new LinearLayoutManager(this));
        orderMaterials_RCV.setHasFixedSize(true);
        // With nested scrolling off, the list does not take nested scroll gestures itself; the
        // list's own size and scrolling are left to its parent layout.
        orderMaterials_RCV.setNestedScrollingEnabled(false);
        materialsAdapter = new DeliveryOrderMaterialsAdapter(this);
        orderMaterials_RCV.setAdapter(materialsAdapter);

    }

    /**
     * Builds a request holding only the order id; the result arrives in
     * onLoadDeliveryOrderDetailData.
     */
    private void loadOrderDetail() {
        Map<String, Object> maps = new HashMap<>();
        maps.put("id", id);
        orderDetailPrecenter.doLoadDeliveryOrderDetailData(maps);
    }

    int status = 0;

    @Override
    public void onLoadDeliveryOrderDetailData(ResultBean bean) {
        try {
            // Turns the response bean back into JSON and passes it to HttpUtil.decryptByPublicKey,
            // then parses the returned text as an OrderBean. An empty result returns with the
            // screen unchanged. Any exception is printed, and views updated before it keep their
            // new values.
            String json = HttpUtil.decryptByPublicKey(new Gson().toJson(bean));
            if (TextUtils.isEmpty(json))
                return;
            orderBean = new Gson().fromJson(json, OrderBean.class);
            if (orderBean != null) {
                orderNo_TV.setText(orderBean.getCode());
                orderStatus_TV.setText(orderBean.getStatusDesc());
                orderPrice_TV.setText("¥ " + StringUtil.formatMoney(orderBean.getAmount()));
                // Total rows and text colors are reset on every load. Otherwise a highlight or
                // visible row from an earlier status would survive a reload into a status that
                // sets nothing.
                detailOrderDeliveryTotalPriceLayout.setVisibility(View.GONE);
                detailOrderReceiveTotalPriceLayout.setVisibility(View.GONE);
                orderNo_TV.setTextColor(Color.parseColor("#333333"));
                orderPrice_TV.setTextColor(Color.parseColor("#333333"));
                detailOrderDeliveryTotalPriceTV.setTextColor(Color.parseColor("#333333"));
                detailOrderReceiveTotalPriceTV.setTextColor(Color.parseColor("#333333"));

                // The photo card is hidden when all four image URLs are empty. Otherwise its
                // container is cleared first, so a reload does not stack duplicate photos beside
                // the old ones.
                if (TextUtils.isEmpty(orderBean.getImgUrl1()) &&
                        TextUtils.isEmpty(orderBean.getImgUrl2()) &&
                        TextUtils.isEmpty(orderBean.getImgUrl3()) &&
                        TextUtils.isEmpty(orderBean.getImgUrl4())) {
                    orderPhotoCard.setVisibility(View.GONE);
                } else {
                    orderPhotoContainerLayout.removeAllViews();
                    orderPhotoCard.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(orderBean.getImgUrl1())) {
                        loadOrderImg(orderBean.getImgUrl1());
                    }
                    if (!TextUtils.isEmpty(orderBean.getImgUrl2())) {
                        loadOrderImg(orderBean.getImgUrl2());
                    }
                    if (!TextUtils.isEmpty(orderBean.getImgUrl3())) {
                        loadOrderImg(orderBean.getImgUrl3());
                    }
                    if (!TextUtils.isEmpty(orderBean.getImgUrl4())) {
                        loadOrderImg(orderBean.getImgUrl4());
                    }
                }

                // Status "23" falls through to "26", and "28" falls through to "29", so each pair
                // shares one branch. Any other status keeps both total rows hidden, as reset
                // above.
                switch (orderBean.getStatus()) {
                    case "23": {
                    }
                    case "26": {
                        detailOrderDeliveryTotalPriceLayout.setVisibility(View.VISIBLE);
                        detailOrderReceiveTotalPriceLayout.setVisibility(View.GONE);
                        detailOrderDeliveryTotalPriceTV.setText("¥ " + StringUtil.formatMoney(orderBean.getAmountSupplySale()));
                        // In this group the supplied total is compared with the order amount. The
                        // order number and supplied total take the highlight color only when the
                        // != check finds them unequal and the red flag is "1". Example: amount 100
                        // and supplied 90 with flag "1" highlights both; flag "0" leaves them at
                        // #333333.
                        if (orderBean.getAmount() != orderBean.getAmountSupplySale()) {
                            //显示红色
                            if ("1".equals(orderBean.getAmountSupplySaleRed())) {
                                orderNo_TV.setTextColor(Color.parseColor("#DD4D4E"));
                                detailOrderDeliveryTotalPriceTV.setTextColor(Color.parseColor("#DD4D4E"));
                            }
                        }
                    }
                    break;

                    case "28": {
                    }
                    case "29": {
                        detailOrderDeliveryTotalPriceLayout.setVisibility(View.VISIBLE);
                        detailOrderReceiveTotalPriceLayout.setVisibility(View.VISIBLE);
                        detailOrderDeliveryTotalPriceTV.setText("¥ " + StringUtil.formatMoney(orderBean.getAmountSupplySale()));
                        detailOrderReceiveTotalPriceTV.setText("¥ " + StringUtil.formatMoney(orderBean.getAmountReceiveSale()));
                        // Both totals are shown here. When the supplied and received totals are
                        // unequal, each red flag highlights its own total on its own, and either
                        // flag highlights the order number.
                        if (orderBean.getAmountSupplySale() != orderBean.getAmountReceiveSale()) {
                            //显示红色
                            if ("1".equals(orderBean.getAmountSupplySaleRed())) {
                                orderNo_TV.setTextColor(Color.parseColor("#DD4D4E"));
                                detailOrderDeliveryTotalPriceTV.setTextColor(Color.parseColor("#DD4D4E"));
                            }
                            if ("1".equals(orderBean.getAmountReceiveSaleRed())) {
                                orderNo_TV.setTextColor(Color.parseColor("#DD4D4E"));
                                detailOrderReceiveTotalPriceTV.setTextColor(Color.parseColor("#DD4D4E"));
                            }
                        }
                    }
                    break;
                }
                //供应商
                if (!TextUtils.isEmpty(orderBean.getSupplierName())) {
                    orderSupplier_LL.setVisibility(View.VISIBLE);
                    orderSupplier_TV.setText(orderBean.getSupplierName());
                } else
                    orderSupplier_LL.setVisibility(View.GONE);

                //门店
                if (!TextUtils.isEmpty(orderBean.getStallName())) {
                    orderStore_LL.setVisibility(View.VISIBLE);
                    orderStore_TV.setText(orderBean.getStallName());
                } else
                    orderStore_LL.setVisibility(View.GONE);

                orderCreateDate_TV.setText(orderBean.getOrderTime());

                if (!TextUtils.isEmpty(orderBean.getDeliveryBoxNum())) {
                    orderBoxes_LL.setVisibility(View.VISIBLE);
                    orderBoxes_TV.setText(orderBean.getDeliveryBoxNum());

                } else
                    orderBoxes_LL.setVisibility(View.GONE);

                orderAddress_TV.setText(orderBean.getCustomerName());
                orderTel_TV.setText(orderBean.getCode());

                // The remark row is shown only when the order has a remark.
                if (!TextUtils.isEmpty(orderBean.getOrderRemark())) {
                    orderRemark_LL.setVisibility(View.VISIBLE);
                    orderRemark_TV.setText(orderBean.getOrderRemark());
                } else
                    orderRemark_LL.setVisibility(View.GONE);

                // A null detail list leaves the adapter showing whatever list it had before.
                if (orderBean.getDetails() != null)
                    materialsAdapter.setList(orderBean.getDetails());

                // Both buttons are hidden first and shown only for a non-null operation, with the
                // operation's name as their text. An order with no operations therefore shows no
                // buttons.
                orderReview_TV.setVisibility(View.GONE);
                orderCancel_TV.setVisibility(View.GONE);

                if (orderBean.getOperation() != null) {
                    orderReview_TV.setVisibility(View.VISIBLE);
                    orderReview_TV.setText(orderBean.getOperation().getName());
                }
                if (orderBean.getOperation1() != null) {
                    orderCancel_TV.setVisibility(View.VISIBLE);
                    orderCancel_TV.setText(orderBean.getOperation1().getName());
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the URL as a bitmap and appends a new ImageView once it is ready. Photos appear in the
     * order their loads finish, which is not necessarily the order of the URLs.
     */
    private void loadOrderImg(String url) {
        Glide.with(this)
                .asBitmap()
                .load(url)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        int mPhotoWidth = resource.getWidth();
                        int mPhotoHeight = resource.getHeight();
                        ImageView imageView = new ImageView(mAc);
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT);
                        // Width is the display width minus the dim82 dimension, and height keeps
                        // the bitmap's aspect ratio. Example: a width of 1000 px and an 800 x 600
                        // bitmap give 1000 * 600 / 800 = 750 px tall. Doing the multiply in double
                        // keeps the fraction until the final cast.
                        params.width = (int) (wm.getDefaultDisplay().getWidth() -
                                getResources().getDimension(R.dimen.dim82));
                        params.height = (int) ((Double.valueOf(params.width) * mPhotoHeight) / mPhotoWidth);
                        params.bottomMargin = (int) getResources().getDimension(R.dimen.dim18);
                        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        imageView.setLayoutParams(params);
                        imageView.setImageBitmap(resource);
                        orderPhotoContainerLayout.addView(imageView);
                    }
                });
    }

    /**
     * This and the next three callbacks share one pattern: show a toast, post
     * EventCode.REFRESH_LIST on the default bus, then refetch this order so its status and buttons
     * update.
     */
    @Override
    public void onSupplierConfirmResult(ResultBean bean) {
        GlobalUtils.shortToast("已确认送货订单");
        EventBus.getDefault().post(EventCode.REFRESH_LIST);
        loadOrderDetail();
    }

    @Override
    public void warehouseConfirmResult(ResultBean bean) {
        GlobalUtils.shortToast("已确认供应商发货");
        EventBus.getDefault().post(EventCode.REFRESH_LIST);
        loadOrderDetail();
    }

    @Override
    public void warehouseDeliveryResult(ResultBean bean) {
        GlobalUtils.shortToast("集散中心已发货");
        EventBus.getDefault().post(EventCode.REFRESH_LIST);
        loadOrderDetail();
    }

    /**
     * These interface callbacks have empty bodies, so a result delivered to any of them changes
     * nothing on this screen.
     */
    @Override
    public void onReloadDeliveryOrderDetailData(ResultBean bean) {

    }

    @Override
    public void customerBatchReceiveResult(ResultBean bean) {

    }

    @Override
    public void orderBatchConfirmResult(ResultBean bean) {

    }

    @Override
    public void orderBatchDeliveryResult(ResultBean bean) {

    }

    @Override
    public void confirmdDeliveryResult(ResultBean bean) {
        GlobalUtils.shortToast("确认供应商送达");
        EventBus.getDefault().post(EventCode.REFRESH_LIST);
        loadOrderDetail();
    }

    /**
     * Refreshes like the others but shows no toast.
     */
    @Override
    public void orderDelayResult(ResultBean bean) {
        EventBus.getDefault().post(EventCode.REFRESH_LIST);
        loadOrderDetail();
    }

    /**
     * Box count shared by the dialog's buttons and confirmdDelivery, which sends it.
     */
    int receiveCount;

    private void showEditCountDialog(String count) {
        // Seeds the count from the order's delivery box number, or 0 when that is empty; "12"
        // starts the dialog at 12.
        receiveCount = TextUtils.isEmpty(count) ? 0 : Integer.parseInt(count);
        View view = LayoutInflater.from(DeliveryOrderDetailActivity.this).inflate(R.layout.dialog_edit_count, null);
        CenterAlterDialog centerAlterDialog = new CenterAlterDialog(DeliveryOrderDetailActivity.this, "", view);
        centerAlterDialog.show();
        TextView dialog_title_tv = view.findViewById(R.id.dialog_title_tv);
        TextView dialog_cancel_tv = view.findViewById(R.id.dialog_cancel_tv);
        TextView dialog_confirm_tv = view.findViewById(R.id.dialog_confirm_tv);
        TextView dialog_minus_tv = view.findViewById(R.id.dialog_minus_tv);
        TextView dialog_plus_tv = view.findViewById(R.id.dialog_plus_tv);
        EditText dialog_num_tv = view.findViewById(R.id.dialog_num_tv);
        dialog_title_tv.setText("确认送达箱数");

        // Selecting all on focus lets the user type a new number over the seeded one.
        dialog_num_tv.setText("" + receiveCount);
        dialog_num_tv.setSelectAllOnFocus(true);
        dialog_cancel_tv.setOnClickListener(v -> centerAlterDialog.dismiss());
        // An empty field confirms 0 boxes and non-numeric text keeps the dialog open. The count is
        // sent with the order id, and the dialog closes straight after the request is started.
        dialog_confirm_tv.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(dialog_num_tv.getText().toString())) {
                try {
                    receiveCount = Integer.parseInt(dialog_num_tv.getText().toString());
                } catch (NumberFormatException e) {
                    return;
                }
            } else {
                receiveCount = 0;
            }
            confirmdDelivery();
            centerAlterDialog.dismiss();
        });

        // Plus and minus step from the typed text (empty counts as 0).
        dialog_minus_tv.setOnClickListener(v -> {
            // Minus never goes below 0: 3 becomes 2, 1 becomes 0, and 0 stays 0.
            receiveCount = NumberUtils.readCount(dialog_num_tv, receiveCount);
            if (receiveCount < 1) {
                receiveCount = 0;
            } else {
                receiveCount--;
            }
            dialog_num_tv.setText("" + receiveCount);
        });
        dialog_plus_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Plus adds one to the value read from the field; a typed 7 shows 8.
                receiveCount = NumberUtils.readCount(dialog_num_tv, receiveCount);
                receiveCount++;
                dialog_num_tv.setText("" + receiveCount);
            }
        });

        // Hides the soft keyboard however the dialog closes, since the number field may have held
        // focus.
        centerAlterDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
            }
        });
    }

}
