/*
 * Shows a paged list of stock-count orders filtered by a status tab bar, with pull-to-refresh,
 * scroll-to-load-more, and delete or cancel-review actions. On creation it requests the status
 * list, and that result builds one tab per status, selects one and triggers the first page load.
 * List loads go through the list presenter with the current status and pageNum, and each result
 * adds rows to orderBeans, which the adapter shows. EventBus events either reload from page 1 or
 * open a confirm dialog whose yes button sends a delete or cancel request through the common
 * presenter. Those results toast and reload.
 */
package com.syrevel.dhbyd.activitis.stock;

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
import com.syrevel.dhbyd.activitis.login.model.ResultBean;
import com.syrevel.dhbyd.activitis.order.event.OrderEvent;
import com.syrevel.dhbyd.activitis.order.model.OrderStatusBean;
import com.syrevel.dhbyd.activitis.stock.adapter.StockOrderListAdapter;
import com.syrevel.dhbyd.activitis.stock.model.StockOrderBean;
import com.syrevel.dhbyd.activitis.stock.presenter.IStockOrderCommPrecenter;
import com.syrevel.dhbyd.activitis.stock.presenter.IStockOrderListPrecenter;
import com.syrevel.dhbyd.activitis.stock.presenter.StockOrderCommPrecenter;
import com.syrevel.dhbyd.activitis.stock.presenter.StockOrderListPrecenter;
import com.syrevel.dhbyd.activitis.stock.ui.IStockOrderCommView;
import com.syrevel.dhbyd.activitis.stock.ui.IStockOrderListView;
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

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StockOrderListActivity extends DZActivity implements IStockOrderListView, IStockOrderCommView, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.empty_data_tv)
    TextView emptyDataTV;

    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refresh_layout;

    @BindView(R.id.filter_panel)
    TabLayout filterPanel;

    @BindView(R.id.stock_order_rcv)
    RecyclerView orderRcv;

    IStockOrderListPrecenter orderPrecenter;
    IStockOrderCommPrecenter orderCommPrecenter;

    StockOrderListAdapter orderListAdapter;
    /**
     * Statuses in tab order; each tab's tag is its index into this list.
     */
    List<OrderStatusBean> orderStatusBeans = new ArrayList<>();
    List<StockOrderBean> orderBeans = new ArrayList<>();
    /**
     * 1-based page sent with each list request; onRefresh resets it to 1 and the scroll listener
     * raises it.
     */
    int pageNum = 1;
    /**
     * Adapter position of the last visible row, updated on every scroll.
     */
    int lastVisibleItem = 0;
    /**
     * Row count of the latest list response. The scroll listener requests another page only when
     * this exceeds 5, and it zeroes the count on request, so repeated idle events at the bottom
     * cannot send a second request before the response arrives.
     */
    int orderCount = 0;
    /**
     * Status code sent as the list filter; it is replaced by a code from the status list once the
     * tabs load.
     */
    String status = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentView(R.layout.ac_stock_order_list);
        ButterKnife.bind(this);
        setTitle("盘点单列表");
        initView();
    }

    private void initView() {
        refresh_layout.setOnRefreshListener(this);
        refresh_layout.setColorSchemeResources(R.color.theme_color);
        orderPrecenter = new StockOrderListPrecenter(this);
        orderCommPrecenter = new StockOrderCommPrecenter(this);
        refresh_layout.setOnRefreshListener(this);
        refresh_layout.setColorSchemeResources(R.color.theme_color);
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        orderRcv.setLayoutManager(linearLayoutManager);
        orderRcv.setHasFixedSize(true);
        orderListAdapter = new StockOrderListAdapter(this);
        orderRcv.setAdapter(orderListAdapter);
        // Status tabs are requested before any list load, and the first page is fetched only once
        // their result has selected a tab.
        loadOrderStatus();
        orderRcv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Example: the last response had 10 rows, so orderCount is 10. Scrolling stops
                // with lastVisibleItem 9 and 10 items, and 9 + 1 == 10, so page 2 is requested. A
                // response of 5 or fewer rows ends paging.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == orderListAdapter.getItemCount() && orderCount > 5) {
                    orderCount = 0;
                    pageNum++;
                    loadStockOrderList();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
            }
        });
    }

    /**
     * Selecting a tab reads its tag as an index into orderStatusBeans, switches the filter to that
     * status's code and reloads from page 1; reselecting does nothing.
     */
    private void setupFilterPanel() {
        filterPanel.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                status = orderStatusBeans.get((int) tab.getTag()).getCode();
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String actionType) {
        switch (actionType) {
            case "refresh_list":
            case "refresh_order":
                onRefresh();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OrderEvent orderEvent) {
        if (orderEvent != null) {
            switch (orderEvent.getOrderAction()) {
                case "remove":
                    new MaterialDialog.Builder(this).content("确定删除订单？").positiveText("是").onPositive((dialog, which) -> {
                        deleteOrder(orderEvent.getId());
                    }).negativeText("否").show();
                    break;
                case "applyCancel":
                    new MaterialDialog.Builder(this).content("确定取消审核？").positiveText("是").onPositive((dialog, which) -> {
                        cancelOrder(orderEvent.getId());
                    }).negativeText("否").show();
                    break;
            }
        }
    }

    @Override
    public void onRefresh() {
        // Posting runs the reset on the UI thread after the current message. It hides the spinner
        // straight away instead of waiting for the response, clears the rows and fetches page 1
        // with the current status.
        refresh_layout.post(new Runnable() {
            @Override
            public void run() {
                refresh_layout.setRefreshing(false);
                pageNum = 1;
                orderBeans.clear();
                loadStockOrderList();
            }
        });
    }

    private void loadOrderStatus() {
        // The status list request carries no parameters.
        orderPrecenter.doLoadStockOrderStatusData(new HashMap<String, Object>());
    }

    private void loadStockOrderList() {
        Map<String, Object> map = new HashMap<>();
        map.put("status", status);
        map.put("pageNum", pageNum);
        orderPrecenter.doLoadStockOrderListData(map);
    }

    private void cancelOrder(int orderId) {
        Map map = new HashMap<String, Object>();
        // Cancel-review sends the id as a string under the key ids, while delete uses the key id.
        map.put("ids", orderId + "");
        orderCommPrecenter.doCancelOrder(map);
    }

    private void deleteOrder(int orderId) {
        Map map = new HashMap<String, Object>();
        map.put("id", orderId + "");
        orderCommPrecenter.doRemoveOrder(map);
    }

    @Override
    public void onLoadStockOrderStatusResult(ResultBean resultBean) {
        // Skips the result if the activity is finishing, so no tabs are added to a closing screen.
        if (isFinishing()) {
            return;
        }
        try {
            // The result bean is turned back into JSON and passed to HttpUtil.decryptByPublicKey,
            // and its output is parsed as the status list. An empty output or any exception leaves
            // the tabs unchanged.
            String json = HttpUtil.decryptByPublicKey(new Gson().toJson(resultBean));
            if (TextUtils.isEmpty(json)) {
                return;
            }
            LogUtil.e("orderStatusResult", json);
            List<OrderStatusBean> list = new Gson().fromJson(json, new TypeToken<List<OrderStatusBean>>() {
            }.getType());
            int index = 0;
            // A null or empty list adds no tabs, so no list load starts from here.
            if (list != null && list.size() > 0) {
                orderStatusBeans = list;
                for (int i = 0; i < list.size(); i++) {
                    OrderStatusBean statuBean = list.get(i);
                    TabLayout.Tab tab = filterPanel.newTab();
                    tab.setText(statuBean.getName());
                    tab.setTag(i);
                    filterPanel.addTab(tab);
                    // index stays 0 unless a status name equals the current status string.
                    if (status.equals(statuBean.getName())) {
                        index = i;
                    }
                }
                // The listener is attached only after the tabs are added, so TabLayout's automatic
                // selection of the first added tab does not trigger a load.
                setupFilterPanel();
                status = list.get(index).getCode();
                int finalIndex = index;
                filterPanel.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Tab 0 is already selected because it was added first, so select() only
                        // counts as a reselect, which does nothing; this explicit refresh starts
                        // the first load instead. For any other index, select() fires
                        // onTabSelected, which refreshes.
                        if (finalIndex == 0) {
                            onRefresh();
                        }
                        filterPanel.getTabAt(finalIndex).select();
                        filterPanel.setScrollPosition(finalIndex, 0, true);
                    }
                }, 100);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLoadStockOrderListResult(ResultBean resultBean) {
        if (isFinishing()) {
            return;
        }
        try {
            // Uses the same decrypting path as the status result; an empty output returns without
            // touching the list or the empty hint.
            String json = HttpUtil.decryptByPublicKey(new Gson().toJson(resultBean));
            if (TextUtils.isEmpty(json)) {
                return;
            }
            List<StockOrderBean> list = new Gson().fromJson(json, new TypeToken<List<StockOrderBean>>() {
            }.getType());
            // Saved for the scroll listener's more-than-5 check.
            orderCount = list != null ? list.size() : 0;
            // A first-page response replaces the rows, so overlapping first-page requests do not stack.
            if (pageNum == 1)
                orderBeans.clear();
            if (list != null) {
                orderBeans.addAll(list);
            }
            if (orderBeans != null && orderBeans.size() > 0) {
                emptyDataTV.setVisibility(View.GONE);
            } else {
                emptyDataTV.setVisibility(View.VISIBLE);
            }
            orderListAdapter.setList(orderBeans);
        } catch (Exception e) {
            // On a parse or decryption failure the rows already held stay shown, and the empty
            // hint follows them.
            e.printStackTrace();
            emptyDataTV.setVisibility(orderBeans.size() > 0 ? View.GONE : View.VISIBLE);
            orderListAdapter.setList(orderBeans);
        }
    }

    @Override
    public void onRemoveOrderResult(ResultBean resultBean) {
        // Toasts and reloads on every callback without reading the result bean.
        GlobalUtils.shortToast("订单已删除");
        onRefresh();
    }

    @Override
    public void onApplyOrderResult(ResultBean resultBean) {

    }

    @Override
    public void onCancelOrderResult(ResultBean resultBean) {
        // Same as delete: a toast, then a reload from page 1 with the current status.
        GlobalUtils.shortToast("订单已取消审核");
        onRefresh();
    }
}
