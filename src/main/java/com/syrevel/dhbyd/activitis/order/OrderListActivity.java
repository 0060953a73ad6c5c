/*
 * Shows a paged, tab-filtered list of orders and handles cancel, cancel-review, cancel-payment and
 * payment requests raised from the list. On start it takes the status from the intent and requests
 * the status tabs; page 1 of orders loads only after those arrive or fail, and later pages load
 * when scrolling reaches the end. Status, pageNum, orderCount and orderBeans are shared by the
 * scroll listener, the tab listener, onRefresh and the list callback. Actions arrive as EventBus
 * events and go through OrderPrecenter, and each action result reloads from page 1.
 */
package com.syrevel.dhbyd.activitis.order;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.syrevel.dhbyd.R;
import com.syrevel.dhbyd.activitis.DZActivity;
import com.syrevel.dhbyd.activitis.home.event.HomeMenuEvent;
import com.syrevel.dhbyd.activitis.login.model.ResultBean;
import com.syrevel.dhbyd.activitis.order.adapter.OrderListAdapter;
import com.syrevel.dhbyd.activitis.order.event.OrderEvent;
import com.syrevel.dhbyd.activitis.order.event.OrderPayEvent;
import com.syrevel.dhbyd.activitis.order.model.OrderBean;
import com.syrevel.dhbyd.activitis.order.model.OrderStatusBean;
import com.syrevel.dhbyd.activitis.order.precenter.IOrderListPrecenter;
import com.syrevel.dhbyd.activitis.order.precenter.IOrderPrecenter;
import com.syrevel.dhbyd.activitis.order.precenter.OrderListPrecenter;
import com.syrevel.dhbyd.activitis.order.precenter.OrderPrecenter;
import com.syrevel.dhbyd.activitis.order.ui.IOrderListView;
import com.syrevel.dhbyd.activitis.order.ui.IOrderView;
import com.syrevel.dhbyd.activitis.order.util.OrderFilter;
import com.syrevel.dhbyd.base.network.HttpUtil;
import com.syrevel.dhbyd.utils.GlobalUtils;
import com.syrevel.dhbyd.utils.LogUtil;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderListActivity extends DZActivity implements IOrderListView, IOrderView, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.order_rcv)
    RecyclerView orderRcv;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refresh_layout;
    @BindView(R.id.filter_panel)
    TabLayout filterPanel;
    @BindView(R.id.empty_data_tv)
    TextView emptyDataTV;

    /**
     * Built with this activity, which implements IOrderListView and receives onLoadOrderListResult
     * and onLoadOrderStatusResult.
     */
    IOrderListPrecenter orderListPrecenter;
    /**
     * Sends the order actions; this activity implements IOrderView and handles the action results
     * below.
     */
    IOrderPrecenter orderPrecenter;
    OrderListAdapter orderListAdapter;
    private OrderFilter orderFilter = new OrderFilter();
    /**
     * Replaced as a whole by the status response; tab tags index into it.
     */
    List<OrderStatusBean> orderStatusBeans = new ArrayList();

    /**
     * 1-based page requested by loadOrderList; onRefresh resets it and the scroll listener raises
     * it.
     */
    int pageNum = 1;
    String userType = "customerowner";
    /**
     * Status code sent with each list request; it comes from the intent and then from the selected
     * tab.
     */
    String status = "0";
    /**
     * Adapter position of the last visible row, updated on every scroll so the idle check can
     * compare it with the item count.
     */
    int lastVisibleItem = 0;
    /**
     * Size of the most recently loaded page, not of the whole list, or 0 while the next page is
     * loading. It decides whether reaching the end asks for another page.
     */
    int orderCount = 0;
    /**
     * Accumulates all loaded pages; the adapter is handed this list after every result.
     */
    List<OrderBean> orderBeans = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        contentView(R.layout.ac_order_list);
        ButterKnife.bind(this);
        setTitle("订单列表");
        initView();
    }

    private void initView(){
        // A missing or empty "status" extra falls back to "0".
        status = this.getIntent().getStringExtra("status");
        if (TextUtils.isEmpty(status)){
            status = "0";
        }
        // loadOrderStatus below calls orderListPrecenter, so the presenters are created first.
        orderListPrecenter = new OrderListPrecenter(this);
        orderPrecenter = new OrderPrecenter(this);
        refresh_layout.setOnRefreshListener(this);
        refresh_layout.setColorSchemeResources(R.color.theme_color);
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        orderRcv.setLayoutManager(linearLayoutManager);
        orderRcv.setHasFixedSize(true);
        orderListAdapter = new OrderListAdapter(this);
        orderRcv.setAdapter(orderListAdapter);
        // The order list is not requested here; it waits for the status tabs so the request uses
        // the status of the selected tab.
        loadOrderStatus();
        orderRcv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Requests the next page only when scrolling stops on the last row and the last
                // page had more than 5 orders. Example: a page of 10 orders, adapter count 10 and
                // last visible position 9 give 9 + 1 == 10, so page 2 is requested; a page of 5 or
                // fewer stops paging.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == orderListAdapter.getItemCount() && orderCount > 5) {
                    // Zeroing orderCount blocks further page requests until the response sets it
                    // again.
                    orderCount = 0;
                    ++pageNum;
                    loadOrderList();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
            }
        });
    }

    @Override
    public void onLeftBtnClick() {
        super.onLeftBtnClick();
        finish();
        // After finishing, posts a HomeMenuEvent for other subscribers.
        EventBus.getDefault().post(new HomeMenuEvent("-1"));
    }

    private void loadOrderStatus(){
        Map<String, Object> params = new HashMap<>();
        // The status request sends no parameters.
        orderListPrecenter.doLoadOrderStatusData(params);
    }

    private void loadOrderList() {
        Map<String, Object> params = new HashMap<>();
        params.put("status", status);
        params.put("pageNum", pageNum);
        orderListPrecenter.doLoadOrderListData(params);
    }

    private void cancelOrder(int orderId){
        Map<String, Object> params = new HashMap<>();
        params.put("id", orderId);
        orderPrecenter.doCancelOrder(params);
    }

    private void cancelApply(int orderId){
        Map<String, Object> params = new HashMap<>();
        params.put("id", orderId);
        orderPrecenter.doCancelApply(params);
    }

    /**
     * The orderType comes from the event unchanged; the result arrives in
     * createOrderPay(ResultBean).
     */
    private void createOrderPay(int orderId, String type){
        Map<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        params.put("orderType", type);
        orderPrecenter.doCreateOrderPay(params);
    }

    private void cancelPayment(int orderId, String type){
        Map<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        params.put("orderType", type);
        orderPrecenter.doCancelPayment(params);
    }

    private void setupFilterPanel() {
        // Installed only after all tabs are added, so the automatic selection of the first added
        // tab does not start a load.
        filterPanel.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tag is the tab's index in orderStatusBeans, set when the tab was built.
                int index = (int) tab.getTag();
                status = orderStatusBeans.get(index).getCode();
                onRefresh();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onRefresh() {
        // Posted to the refresh layout so the reset and load run on the main thread after current
        // work; the spinner is stopped and the rows are cleared before the page-1 request.
        refresh_layout.post(new Runnable() {
            @Override
            public void run() {
                refresh_layout.setRefreshing(false);
                pageNum = 1;
                orderBeans.clear();
                loadOrderList();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OrderEvent event) {
        if (event != null) {
            // Only "cancel", "payApply" and "cancelApply" are handled, and any other action is
            // ignored. The two cancellations ask for confirmation first, while payment goes
            // straight to the presenter.
            switch (event.getOrderAction()) {
                case "cancel":
                    new MaterialDialog.Builder(this)
                            .content("确定取消订单？")
                            .positiveText("是")
                            .onPositive((dialog, which) -> cancelOrder(event.getId()))
                            .negativeText("否")
                            .show();
                    return;
                case "payApply":
                    createOrderPay(event.getId(), event.getOrderType());
                    return;
                case "cancelApply":
                    new MaterialDialog.Builder(this)
                            .content("确定取消审核？")
                            .positiveText("是")
                            .onPositive((dialog, which) -> cancelApply(event.getId()))
                            .negativeText("否")
                            .show();
                    return;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OrderPayEvent event) {
        // payApply also arrives as an OrderEvent above, so only cancelPayment is taken here.
        if (event != null && "cancelPayment".equals(event.getOrderAction())) {
            new MaterialDialog.Builder(this)
                    .content("确定取消支付？")
                    .positiveText("是")
                    .onPositive((dialog, which) -> cancelPayment(event.getId(), event.getOrderType()))
                    .negativeText("否")
                    .show();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String message) {
        // Only the "refresh_list" message acts; it reloads from page 1.
        switch (message) {
            case "refresh_list":
                onRefresh();
                break;
        }
    }

    @Override
    public void onLoadOrderListResult(ResultBean resultBean) {
        // Results that arrive after finish are dropped.
        if (isFinishing()) return;
        try {
            // The result bean is serialized back to JSON and passed through
            // HttpUtil.decryptByPublicKey; the decrypted text is parsed as a JSON list of
            // OrderBean.
            String json = HttpUtil.decryptByPublicKey(new Gson().toJson(resultBean));
            // An empty decrypted result leaves the list and the empty view as they are.
            if (TextUtils.isEmpty(json)) return;
            LogUtil.e("orderListResult", json);
            List<OrderBean> orders = new Gson().fromJson(json, new TypeToken<List<OrderBean>>() {
            }.getType());
            // A first-page response replaces the rows, so overlapping first-page requests do not stack.
            if (pageNum == 1)
                orderBeans.clear();
            if (orders != null) {
                // orderCount keeps this page's size for the scroll listener.
                orderCount = orders.size();
                orderBeans.addAll(orders);
            }
            // The empty view shows only when no page has yielded any order.
            if (orderBeans != null && orderBeans.size() > 0){
                emptyDataTV.setVisibility(View.GONE);
            }else {
                emptyDataTV.setVisibility(View.VISIBLE);
            }
            orderListAdapter.setList(orderBeans);
        } catch (Exception e) {
            // Decrypt or parse errors are logged, and the list shows what orderBeans holds now.
            e.printStackTrace();
            emptyDataTV.setVisibility(orderBeans.size() > 0 ? View.GONE : View.VISIBLE);
            orderListAdapter.setList(orderBeans);
        }
    }

    @Override
    public void onLoadOrderStatusResult(ResultBean resultBean) {
        if (isFinishing()) return;
        try {
            // Same decrypt-and-parse path as the list result, here into status beans.
            String json = HttpUtil.decryptByPublicKey(new Gson().toJson(resultBean));
            if (TextUtils.isEmpty(json)) return;
            LogUtil.e("orderStatusResult", json);
            List<OrderStatusBean> orderStatuses = new Gson().fromJson(json, new TypeToken<List<OrderStatusBean>>() {
            }.getType());
            // A null or empty status list adds no tabs and loads nothing.
            if (orderStatuses != null && orderStatuses.size() > 0) {
                orderStatusBeans = orderStatuses;
                // Defaults to the first tab when no code matches the starting status.
                int selection = 0;
                for (int i = 0; i < orderStatuses.size(); i++) {
                    OrderStatusBean type = orderStatuses.get(i);
                    TabLayout.Tab tab = filterPanel.newTab();
                    tab.setText(type.getName());
                    tab.setTag(i);
                    filterPanel.addTab(tab);
                    // 与传入状态一致的标签设为选中项
                    if (status.equals(type.getCode())) {
                        selection = i;
                    }
                }
                setupFilterPanel();
                // status is taken from the chosen tab, so an unmatched starting status is replaced
                // by the first tab's code.
                status = orderStatuses.get(selection).getCode();
                final int finalSelection = selection;
                // The delayed run selects the tab after the tab layout has settled. At index 0
                // that tab is already selected by addTab, so select() counts only as a reselect
                // and starts no load, and the explicit onRefresh covers it. At any other index
                // select() fires onTabSelected, which calls onRefresh.
                filterPanel.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (finalSelection == 0) {
                            onRefresh();
                        }
                        filterPanel.getTabAt(finalSelection).select();
                        filterPanel.setScrollPosition(finalSelection, 0, true);
                    }
                }, 100);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // If the status response cannot be decrypted or parsed, the list still loads with the
            // current status and no tabs.
            onRefresh();
        }
    }

    @Override
    public void cancelOrderResult(ResultBean resultBean) {
        // The result content is not checked; each action callback shows a toast and reloads page
        // 1.
        GlobalUtils.shortToast("订单已取消");
        onRefresh();
    }

    @Override
    public void cancelApplyResult(ResultBean resultBean) {
        GlobalUtils.shortToast("已取消审核");
        onRefresh();
    }

    @Override
    public void cancelPaymentResult(ResultBean resultBean) {
        GlobalUtils.shortToast("订单已取消支付");
        onRefresh();
    }

    @Override
    public void createOrderPay(ResultBean resultBean) {
        try {
            // The decrypted result is treated as an intent URI in the intent: scheme.
            String json = HttpUtil.decryptByPublicKey(new Gson().toJson(resultBean));
            try {
                Intent intent = Intent.parseUri(json, Intent.URI_INTENT_SCHEME);
                // The BROWSABLE category and the cleared component and selector make the system
                // resolve the intent by its action and data among browsable activities, not by a
                // component named in the string.
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setComponent(null);
                intent.setSelector(null);
                // The start goes through the base context rather than the activity, so the intent
                // is given a new-task flag.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                this.getBaseContext().startActivity(intent);
            } catch (Exception e) {
                // 不存在或者解析错误
                e.printStackTrace();
            }
        } catch (Exception e) {
            // Decrypt errors are only logged, and the user sees no message.
            e.printStackTrace();
        }
    }
}
