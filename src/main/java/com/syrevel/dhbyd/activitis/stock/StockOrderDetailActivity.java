/*
 * Shows one stocktaking order, fetched by the id from the orderId extra, and offers the actions
 * the server lists for it. onResume and the refresh_order event both call loadOrderDetail, and its
 * result arrives in onLoadStockOrderDetailResult. That callback decodes the payload into
 * orderBean, fills the header views and material rows, and sets up three buttons. Each button maps
 * one operation slot, labelled with the operation's name, and its url chooses between a delete or
 * cancel-review request and the edit or review screen. A successful delete or cancel posts
 * REFRESH_LIST and closes the screen.
 */
package com.syrevel.dhbyd.activitis.stock;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.syrevel.dhbyd.R;
import com.syrevel.dhbyd.activitis.DZActivity;
import com.syrevel.dhbyd.activitis.login.model.ResultBean;
import com.syrevel.dhbyd.activitis.stock.adapter.StockOrderMaterialsAdapter;
import com.syrevel.dhbyd.activitis.stock.model.StockOrderDeatailBean;
import com.syrevel.dhbyd.activitis.stock.presenter.IStockOrderCommPrecenter;
import com.syrevel.dhbyd.activitis.stock.presenter.IStockOrderDetailPrecenter;
import com.syrevel.dhbyd.activitis.stock.presenter.StockOrderCommPrecenter;
import com.syrevel.dhbyd.activitis.stock.presenter.StockOrderDetailPrecenter;
import com.syrevel.dhbyd.activitis.stock.ui.IStockOrderCommView;
import com.syrevel.dhbyd.activitis.stock.ui.IStockOrderDetailView;
import com.syrevel.dhbyd.base.PageUtils;
import com.syrevel.dhbyd.base.network.HttpUtil;
import com.syrevel.dhbyd.data.EventCode;
import com.syrevel.dhbyd.utils.GlobalUtils;
import com.syrevel.dhbyd.utils.StringUtil;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import www.linwg.org.lib.LCardView;

public class StockOrderDetailActivity extends DZActivity implements IStockOrderDetailView, IStockOrderCommView {
    @BindView(R.id.detail_stock_order_no_tv)
    TextView orderNo_TV;
    @BindView(R.id.detail_stock_order_store_ll)
    LinearLayout orderStore_LL;
    @BindView(R.id.detail_stock_order_store_tv)
    TextView orderStore_TV;
    @BindView(R.id.detail_stock_order_date_tv)
    TextView orderDate_TV;
    @BindView(R.id.detail_stock_order_remark_ll)
    LinearLayout orderRemark_LL;
    @BindView(R.id.detail_stock_order_remark_tv)
    TextView orderRemark_TV;
    @BindView(R.id.detail_stock_order_apply_date_ll)
    LinearLayout orderApplyDate_LL;
    @BindView(R.id.detail_stock_order_apply_date_tv)
    TextView orderApplyDate_TV;
    @BindView(R.id.detail_stock_order_price_tv)
    TextView orderPrice_TV;
    @BindView(R.id.detail_stock_order_status_tv)
    TextView orderStatus_TV;
    @BindView(R.id.detail_order_materials_rcv)
    RecyclerView orderMaterials_RCV;
    @BindView(R.id.detail_order_pay_card)
    LCardView orderPay_VIEW;
    @BindView(R.id.detail_order_bottom_layout)
    LinearLayout bottomLayout;
    @BindView(R.id.delete)
    TextView delete;
    @BindView(R.id.edit)
    TextView edit;
    @BindView(R.id.verify)
    TextView verify;
    int status = 0;
    /**
     * Order id from the orderId extra, 0 if absent. Every request reuses it, and it is passed on
     * to the edit and review screens.
     */
    int id;
    IStockOrderDetailPrecenter orderDetailPrecenter;
    StockOrderMaterialsAdapter materialsAdapter;
    IStockOrderCommPrecenter orderCommPrecenter;
    /**
     * The latest decoded detail. The button listeners read it when tapped, so a reload changes
     * what an already-set listener does.
     */
    StockOrderDeatailBean orderBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentView(R.layout.ac_stock_order_detail);
        ButterKnife.bind(this);
        setTitle("盘点单详情");
        initView();
    }

    private void initView() {
        id = getIntent().getIntExtra("orderId", 0);
        // Two presenters share this view: one loads the detail, and the other sends the delete and
        // cancel requests whose results come back through onRemoveOrderResult and
        // onCancelOrderResult.
        orderDetailPrecenter = new StockOrderDetailPrecenter(this);
        orderCommPrecenter = new StockOrderCommPrecenter(this);
        orderMaterials_RCV.setLayoutManager(new LinearLayoutManager(this));
        orderMaterials_RCV.setHasFixedSize(true);
        orderMaterials_RCV.setNestedScrollingEnabled(false); // 设置滚动流畅
        materialsAdapter = new StockOrderMaterialsAdapter(this);
        orderMaterials_RCV.setAdapter(materialsAdapter);
    }

    // 加载详情数据
    private void loadOrderDetail() {
        Map<String, Object> datamap = new HashMap<>();
        datamap.put("id", id);
        // Sends id as an int, whereas the cancel and delete requests send it as a string.
        orderDetailPrecenter.doLoadStockOrderDetailData(datamap);
    }

    // 取消审核
    private void cancelOrder() {
        Map<String, Object> datamap = new HashMap<>();
        // The cancel request uses the key ids rather than id and sends a single id in string form;
        // for example, order 42 becomes "42".
        datamap.put("ids", id + "");
        orderCommPrecenter.doCancelOrder(datamap);
    }

    // 删除订单
    private void deleteOrder() {
        Map<String, Object> datamap = new HashMap<>();
        datamap.put("id", id + "");
        orderCommPrecenter.doRemoveOrder(datamap);
    }

    /**
     * Called on the main thread for a delivered String event. Only refresh_order triggers a
     * reload; any other string falls through the switch and is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String event) {
        switch (event) {
            case "refresh_order":
                // 刷新订单详情
                loadOrderDetail();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume means that returning from the edit or review screen shows the
        // order's current state.
        loadOrderDetail();
    }

    @Override
    public void onLoadStockOrderDetailResult(ResultBean bean) {
        try {
            // The response bean is serialized back to JSON and passed to
            // HttpUtil.decryptByPublicKey. An empty result returns early and leaves every view as
            // it was.
            String decryptResult = HttpUtil.decryptByPublicKey(new Gson().toJson(bean));
            if (TextUtils.isEmpty(decryptResult)) {
                return;
            }
            // A null parse result skips all binding.
            orderBean = new Gson().fromJson(decryptResult, StockOrderDeatailBean.class);
            if (orderBean != null) {
                orderNo_TV.setText(orderBean.getCode());
                orderStatus_TV.setText(orderBean.getStatusDesc());
                // The stall row is shown only when a stall name is present; otherwise it is
                // removed from the layout.
                if (!TextUtils.isEmpty(orderBean.getStallName())) {
                    orderStore_LL.setVisibility(View.VISIBLE);
                    orderStore_TV.setText(orderBean.getStallName());
                } else
                    orderStore_LL.setVisibility(View.GONE);
                orderDate_TV.setText(orderBean.getStockTime());
                if (!TextUtils.isEmpty(orderBean.getRemark())) {
                    orderRemark_LL.setVisibility(View.VISIBLE);
                    orderRemark_TV.setText(orderBean.getRemark());
                }
                if (!TextUtils.isEmpty(orderBean.getApplyTime())) {
                    orderApplyDate_TV.setText(orderBean.getApplyTime());
                    orderApplyDate_LL.setVisibility(View.VISIBLE);
                } else
                    orderApplyDate_LL.setVisibility(View.GONE);
                orderPrice_TV.setText("¥ " + StringUtil.formatMoney(orderBean.getId()));
                // When details is null, the adapter keeps whatever list it already had.
                if (orderBean.getDetails() != null)
                    materialsAdapter.setList(orderBean.getDetails());
                // The bottom bar is hidden only when operation, operation1 and operation2 are all absent.
                if (orderBean.getOperation() == null && orderBean.getOperation1() == null && orderBean.getOperation2() == null) {
                    bottomLayout.setVisibility(View.GONE);
                } else {
                    bottomLayout.setVisibility(View.VISIBLE);
                }
                // Status codes map to an index, with "1" going to 2 and "2" to 1. Only index 2,
                // from status "1", gets #39D8CD; "0", "2" and any other code get #DD4D4E. A null
                // status makes the String switch throw NullPointerException, which the outer catch
                // swallows, so the buttons below are then not updated.
                int statusIndex = -1;
                switch (orderBean.getStatus()) {
                    case "0":
                        statusIndex = 0;
                        break;
                    case "1":
                        statusIndex = 2;
                        break;
                    case "2":
                        statusIndex = 1;
                        break;
                }
                switch (statusIndex) {
                    case 0:
                    case 1:
                        orderStatus_TV.setTextColor(Color.parseColor("#DD4D4E"));
                        break;
                    case 2:
                        orderStatus_TV.setTextColor(Color.parseColor("#39D8CD"));
                        break;
                    default:
                        orderStatus_TV.setTextColor(Color.parseColor("#DD4D4E"));
                }

                // The buttons are bound by slot, not by what their ids suggest: delete shows
                // operation, edit shows operation1 and verify shows operation2. Each is labelled
                // with its operation's name and hidden when its slot is null.
                if (orderBean.getOperation() != null) {
                    delete.setVisibility(View.VISIBLE);
                    delete.setText(orderBean.getOperation().getName());
                } else
                    delete.setVisibility(View.GONE);
                if (orderBean.getOperation1() != null) {
                    edit.setVisibility(View.VISIBLE);
                    edit.setText(orderBean.getOperation1().getName());
                } else
                    edit.setVisibility(View.GONE);
                if (orderBean.getOperation2() != null) {
                    verify.setVisibility(View.VISIBLE);
                    verify.setText(orderBean.getOperation2().getName());
                } else
                    verify.setVisibility(View.GONE);

                // Listeners are set again on every load. Each one returns early if its slot is
                // null at tap time.
                delete.setOnClickListener(view -> {
                    if (orderBean.getOperation() == null)
                        return;
                    // Both extras go to whichever screen the url opens. For remove and applyCancel
                    // they go unused, because those actions only confirm and then send a request.
                    Intent intent = new Intent();
                    intent.putExtra("orderId", id);
                    intent.putExtra("orderRemark", orderBean.getRemark());
                    // The action is chosen by the server-supplied url. A url that matches no case
                    // does nothing. This button offers remove, edit, apply and applyCancel.
                    switch (orderBean.getOperation().getUrl()) {
                        case "remove":
                            // Removal and cancelling review both ask for confirmation first, and
                            // the request is sent only on the positive choice.
                            new MaterialDialog.Builder(StockOrderDetailActivity.this)
                                    .content("确定刪除订单？")
                                    .positiveText("是")
                                    .onPositive((dialog, which) -> deleteOrder())
                                    .negativeText("否")
                                    .show();
                            break;
                        case "edit":
                            // 修改
                            PageUtils.openActivity(StockOrderDetailActivity.this, StockOrderModifyActivity.class, intent);
                            break;
                        case "apply":
                            PageUtils.openActivity(StockOrderDetailActivity.this, StockOrderReviewActivity.class, intent);
                            // 审核
                            break;
                        case "applyCancel":
                            // 取消审核
                            new MaterialDialog.Builder(StockOrderDetailActivity.this)
                                    .content("确定取消审核？")
                                    .positiveText("是")
                                    .onPositive((dialog, which) -> cancelOrder())
                                    .negativeText("否")
                                    .show();
                            break;
                    }
                });
                // Same dispatch as the delete button, driven by operation1. The slot's url decides
                // the action, not the button's id, so this button can also delete.
                edit.setOnClickListener(view -> {
                    if (orderBean.getOperation1() == null)
                        return;
                    Intent intent = new Intent();
                    intent.putExtra("orderId", id);
                    intent.putExtra("orderRemark", orderBean.getRemark());
                    switch (orderBean.getOperation1().getUrl()) {
                        case "remove":
                            new MaterialDialog.Builder(StockOrderDetailActivity.this)
                                    .content("确定刪除订单？")
                                    .positiveText("是")
                                    .onPositive((dialog, which) -> deleteOrder())
                                    .negativeText("否")
                                    .show();
                            break;
                        case "edit":
                            // 修改
                            PageUtils.openActivity(StockOrderDetailActivity.this, StockOrderModifyActivity.class, intent);
                            break;
                        case "apply":
                            PageUtils.openActivity(StockOrderDetailActivity.this, StockOrderReviewActivity.class, intent);
                            // 审核
                            break;
                        case "applyCancel":
                            // 取消审核
                            new MaterialDialog.Builder(StockOrderDetailActivity.this)
                                    .content("确定取消审核？")
                                    .positiveText("是")
                                    .onPositive((dialog, which) -> cancelOrder())
                                    .negativeText("否")
                                    .show();
                            break;
                    }
                });
                // Same dispatch again, driven by operation2. A url that matches no case does
                // nothing.
                verify.setOnClickListener(view -> {
                    if (orderBean.getOperation2() == null)
                        return;
                    Intent intent = new Intent();
                    intent.putExtra("orderId", id);
                    intent.putExtra("orderRemark", orderBean.getRemark());
                    switch (orderBean.getOperation2().getUrl()) {
                        case "remove":
                            new MaterialDialog.Builder(StockOrderDetailActivity.this)
                                    .content("确定刪除订单？")
                                    .positiveText("是")
                                    .onPositive((dialog, which) -> deleteOrder())
                                    .negativeText("否")
                                    .show();
                            break;
                        case "edit":
                            // 修改
                            PageUtils.openActivity(StockOrderDetailActivity.this, StockOrderModifyActivity.class, intent);
                            break;
                        case "apply":
                            PageUtils.openActivity(StockOrderDetailActivity.this, StockOrderReviewActivity.class, intent);
                            // 审核
                            break;
                        case "applyCancel":
                            // 取消审核
                            new MaterialDialog.Builder(StockOrderDetailActivity.this)
                                    .content("确定取消审核？")
                                    .positiveText("是")
                                    .onPositive((dialog, which) -> cancelOrder())
                                    .negativeText("否")
                                    .show();
                            break;
                    }
                });
            }
        } catch (Exception e) {
            // Any exception while decoding or binding is only printed, so the screen keeps the
            // values from the previous successful load.
            e.printStackTrace();
        }
    }

    @Override
    public void onRemoveOrderResult(ResultBean bean) {
        // After deletion the list is told to refresh through REFRESH_LIST, and this screen closes
        // because the order it showed no longer exists.
        GlobalUtils.shortToast("订单已删除");
        EventBus.getDefault().post(EventCode.REFRESH_LIST);
        finish();
    }

    @Override
    public void onApplyOrderResult(ResultBean bean) {

    }

    @Override
    public void onCancelOrderResult(ResultBean bean) {
        // Cancelling review also closes the screen instead of reloading it, and posts REFRESH_LIST
        // so the list shows the new status.
        GlobalUtils.shortToast("订单已取消审核");
        EventBus.getDefault().post(EventCode.REFRESH_LIST);
        finish();
    }
}
