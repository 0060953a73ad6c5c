/*
 * Lists orders awaiting payment, grouped by status tabs that the server supplies, with
 * pull-to-refresh, paging, and pay or cancel-payment actions. initView asks for the statuses
 * first; onLoadOrderPayStatusResult builds one tab per status, picks the one matching the intent's
 * "status" extra, and that choice leads to onRefresh, which resets to page 1 and requests the
 * list. onLoadOrderPayListResult appends each page to orderBeans, and the scroll listener asks for
 * the next page once the last row is reached. Row actions arrive as OrderPayEvent posts on the
 * EventBus, and replies come back through the IOrderView callbacks.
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

import com.syrevel.dhbyd.R;
import com.syrevel.dhbyd.activitis.DZActivity;
import com.syrevel.dhbyd.activitis.home.event.HomeMenuEvent;
import com.syrevel.dhbyd.activitis.login.model.ResultBean;
import com.syrevel.dhbyd.activitis.order.adapter.OrderListAdapter;
import com.syrevel.dhbyd.activitis.order.event.OrderPayEvent;
import com.syrevel.dhbyd.activitis.order.model.OrderBean;
import com.syrevel.dhbyd.activitis.order.model.OrderStatusBean;
import com.syrevel.dhbyd.activitis.order.precenter.IOrderPayListPrecenter;
import com.syrevel.dhbyd.activitis.order.precenter.IOrderPrecenter;
import com.syrevel.dhbyd.activitis.order.precenter.OrderPayListPrecenter;
import com.syrevel.dhbyd.activitis.order.precenter.OrderPrecenter;
import com.syrevel.dhbyd.activitis.order.ui.IOrderPayListView;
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

public class PayListActivity extends DZActivity implements IOrderPayListView, IOrderView, SwipeRefreshLayout.OnRefreshListener  {
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refresh_layout;
    @BindView(R.id.filter_panel)
    TabLayout filterPanel;
    @BindView(R.id.order_rcv)
    RecyclerView orderRcv;
    @BindView(R.id.empty_data_tv)
    TextView emptyDataTV;

    OrderListAdapter orderListAdapter;
    IOrderPayListPrecenter orderListPrecenter;
    IOrderPrecenter orderPrecenter;

    private OrderFilter orderFilter = new OrderFilter();

    /**
     * Statuses behind the tabs; each tab's tag is its index in this list.
     */
    List<OrderStatusBean> orderStatusBeans = new ArrayList<>();

    /**
     * Page to request next; onRefresh sets it back to 1 and the scroll listener raises it.
     */
    int pageNum = 1;
    String userType = "customerowner";
    /**
     * Status code sent with each list request; "0" when the intent extra is missing or empty,
     * later replaced by the chosen tab's code.
     */
    String status = "0";
    /**
     * Adapter position of the last visible row, updated on every scroll.
     */
    int lastVisibleItem = 0;
    /**
     * Size of the last page received, or 0 while the next page is loading. Paging continues only
     * while it is above 5.
     */
    int orderCount = 0;
    /**
     * Rows from all pages loaded so far; the whole list is handed to the adapter after each reply.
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

    private void initView() {
        status = getIntent().getStringExtra("status");
        if (TextUtils.isEmpty(status)) {
            status = "0";
        }
        orderListPrecenter = new OrderPayListPrecenter(this);
        orderPrecenter = new OrderPrecenter(this);
        refresh_layout.setOnRefreshListener(this);
        refresh_layout.setColorSchemeResources(R.color.theme_color);
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        orderRcv.setLayoutManager(linearLayoutManager);
        orderRcv.setHasFixedSize(true);
        orderListAdapter = new OrderListAdapter(this);
        orderRcv.setAdapter(orderListAdapter);
        // The order list is not requested here. It is requested once the status tabs have loaded
        // and one is selected, or when the status reply cannot be read.
        loadOrderStatus();
        orderRcv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //滑动到底部且上一页超过 5 条时，加载下一页
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == orderListAdapter.getItemCount() && orderCount > 5) {
                    // Zeroing the count blocks further page requests until this page's reply sets
                    // it again. Example: 10 rows shown from a 10-row page, scrolling settles with
                    // row index 9 visible, so page 2 is asked for; if it brings 4 rows, 4 is not
                    // above 5 and paging stops.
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
        EventBus.getDefault().post(new HomeMenuEvent("-1"));
    }


    /**
     * Sends an empty map; the reply arrives in onLoadOrderPayStatusResult.
     */
    private void loadOrderStatus() {
        Map<String, Object> params = new HashMap<>();
        orderListPrecenter.doLoadOrderPayStatusData(params);
    }

    private void loadOrderList() {
        Map<String, Object> params = new HashMap<>();
        params.put("status", status);
        params.put("pageNum", pageNum);
        orderListPrecenter.doLoadOrderPayListData(params);
    }

    /**
     * Both payment requests send the order id as "orderId" and the event's order type as
     * "orderType"; replies arrive in cancelPaymentResult and createOrderPay(ResultBean).
     */
    private void cancelPayment(int id, String billCode) {
        Map<String, Object> params = new HashMap<>();
        params.put("orderId", id);
        params.put("orderType", billCode);
        orderPrecenter.doCancelPayment(params);
    }

    private void createOrderPay(int id, String billCode) {
        Map<String, Object> params = new HashMap<>();
        params.put("orderId", id);
        params.put("orderType", billCode);
        orderPrecenter.doCreateOrderPay(params);
    }

    /**
     * Runs only after the tabs are added, so each tab already has its Integer tag used to index
     * orderStatusBeans. Selecting a tab swaps status and reloads from page 1; reselecting or
     * unselecting does nothing.
     */
    private void setupFilterPanel() {
        filterPanel.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                status = orderStatusBeans.get((Integer) tab.getTag()).getCode();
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
        // The reset runs later on the UI thread through the refresh layout's queue: the spinner is
        // hidden, rows are cleared, pageNum goes back to 1 and page 1 is requested.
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

    /**
     * A String event equal to "refresh_list" reloads from page 1; any other string is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String result) {
            switch (result) {
                case "refresh_list":
                    onRefresh();
                    break;
            }

    }

    /**
     * "cancelPayment" asks for confirmation before sending; "payApply" creates the payment at
     * once; other actions are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OrderPayEvent event) {
        if (event != null) {
            switch (event.getOrderAction()) {
                case "cancelPayment":
                    new com.afollestad.materialdialogs.MaterialDialog.Builder(this)
                            .content("确定取消支付？")
                            .positiveText("是")
                            .onPositive((dialog, which) -> cancelPayment(event.getId(), event.getOrderType()))
                            .negativeText("否")
                            .show();
                    break;
                case "payApply":
                    createOrderPay(event.getId(), event.getOrderType());
                    break;
            }
        }
    }
    @Override
    public void onLoadOrderPayListResult(ResultBean resultBean) {
        // Replies that land while the screen is finishing are dropped so its views are not
        // touched.
        if (isFinishing())
            return;

        try {
            String result = HttpUtil.decryptByPublicKey(new Gson().toJson(resultBean));
            if (TextUtils.isEmpty(result))
                return;
            LogUtil.e("orderListResult", result);
            List<OrderBean> list = new Gson().fromJson(result, new TypeToken<List<OrderBean>>() {
            }.getType());
            // A first-page response replaces the rows, so overlapping first-page requests do not stack.
            if (pageNum == 1)
                orderBeans.clear();
            if (list != null) {
                // orderCount feeds the paging check in the scroll listener; a null list leaves it
                // unchanged.
                orderCount = list.size();
                orderBeans.addAll(list);
            }

            // The empty-data view shows only when no rows are held across all loaded pages.
            if (orderBeans != null && orderBeans.size() > 0) {
                emptyDataTV.setVisibility(View.GONE);
            } else {
                emptyDataTV.setVisibility(View.VISIBLE);
            }
            orderListAdapter.setList(orderBeans);
        } catch (Exception e) {
            e.printStackTrace();
            // On a failed decode or parse the rows already held stay on screen, and the empty view
            // follows their count.
            emptyDataTV.setVisibility(orderBeans.size() > 0 ? View.GONE : View.VISIBLE);
            orderListAdapter.setList(orderBeans);
        }
    }

    @Override
    public void onLoadOrderPayStatusResult(ResultBean resultBean) {
        if (isFinishing())
            return;
        try {
            String result = HttpUtil.decryptByPublicKey(new Gson().toJson(resultBean));
            if (TextUtils.isEmpty(result))
                return;
            LogUtil.e("orderStatusResult", result);
            List<OrderStatusBean> list = new Gson().fromJson(result, new TypeToken<List<OrderStatusBean>>() {
            }.getType());
            // A null or empty status list adds no tabs and requests no orders.
            if (list != null && list.size() > 0) {
                orderStatusBeans = list;
                // Stays 0 when no code matches, so the first tab is used. Example: extra "3" with
                // codes "0", "1", "3" gives position 2.
                int currentPosition = 0;
                for (int i = 0; i < list.size(); i++) {
                    OrderStatusBean bean = list.get(i);
                    TabLayout.Tab tab = filterPanel.newTab();
                    tab.setText(bean.getName());
                    tab.setTag(i);
                    filterPanel.addTab(tab);
                    if (status.equals(bean.getCode())) {
                        currentPosition = i;
                    }
                }

                setupFilterPanel();
                // status takes the chosen tab's code, so an unmatched extra falls back to the
                // first status.
                status = list.get(currentPosition).getCode();
                int finalCurrentPosition = currentPosition;
                // Selection waits 100 ms. Position 0 is refreshed by hand because TabLayout
                // already selects the first tab added, so select() on it raises no onTabSelected;
                // any other position loads through the listener.
                filterPanel.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (finalCurrentPosition == 0)
                            onRefresh();
                        filterPanel.getTabAt(finalCurrentPosition).select();
                        filterPanel.setScrollPosition(finalCurrentPosition, 0, true);
                    }
                }, 100);
            }

        } catch (Exception e) {
            e.printStackTrace();
            // If the status reply cannot be read, the list still loads with the current status.
            onRefresh();
        }
    }

    @Override
    public void cancelOrderResult(ResultBean resultBean) {

    }

    @Override
    public void cancelPaymentResult(ResultBean resultBean) {
        // The reply is not checked; a toast shows and the list reloads from page 1.
        GlobalUtils.shortToast("订单已取消支付");
        onRefresh();
    }

    /**
     * The decrypted reply is parsed as an intent URI, limited to BROWSABLE targets with component
     * and selector cleared, and started with NEW_TASK because it is launched from the base context
     * rather than the activity. Parse and launch failures are only printed.
     */
    @Override
    public void createOrderPay(ResultBean resultBean) {
        try {
            String result = HttpUtil.decryptByPublicKey(new Gson().toJson(resultBean));
            try {
                Intent intent = Intent.parseUri(result, Intent.URI_INTENT_SCHEME);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setComponent(null);
                intent.setSelector(null);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getBaseContext().startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This callback and cancelOrderResult take no action on this screen.
     */
    @Override
    public void cancelApplyResult(ResultBean resultBean) {

    }

}
