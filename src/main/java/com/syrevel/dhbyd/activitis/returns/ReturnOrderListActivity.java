/*
 * Shows a paged list of return orders, filtered by status tabs. On creation it reads an optional
 * status from the intent, asks the presenter for the status list, and builds one tab per status.
 * Selecting a tab stores that tab's code in status and restarts from page one through onRefresh.
 * Each list request sends status and pageNum, and its callback decodes the reply, adds the rows to
 * orderBeans and hands them to the adapter. Scrolling to the end fetches the next page, and
 * EventBus events can force a refresh or ask to cancel one return order, after which the list
 * reloads.
 */
package com.syrevel.dhbyd.activitis.returns;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.syrevel.dhbyd.activitis.order.util.OrderFilter;
import com.syrevel.dhbyd.activitis.returns.adapter.ReturnOrderListAdapter;
import com.syrevel.dhbyd.activitis.returns.model.ReturnOrderBean;
import com.syrevel.dhbyd.activitis.returns.presenter.BaseReturnsOrderPrecenter;
import com.syrevel.dhbyd.activitis.returns.presenter.IBaseReturnsOrderPrecenter;
import com.syrevel.dhbyd.activitis.returns.presenter.IReturnsOrderListPrecenter;
import com.syrevel.dhbyd.activitis.returns.presenter.ReturnsOrderListPrecenter;
import com.syrevel.dhbyd.activitis.returns.ui.IBaseReturnsOrderView;
import com.syrevel.dhbyd.activitis.returns.ui.IReturnsOrderListView;
import com.syrevel.dhbyd.base.network.HttpUtil;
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

public class ReturnOrderListActivity extends DZActivity implements IBaseReturnsOrderView, IReturnsOrderListView, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refresh_layout;

    @BindView(R.id.filter_panel)
    TabLayout filterPanel;

    @BindView(R.id.order_rcv)
    RecyclerView orderRcv;

    @BindView(R.id.empty_data_tv)
    TextView emptyDataTV;

    private OrderFilter orderFilter = new OrderFilter();
    List<OrderStatusBean> orderStatusBeans = new ArrayList<>();
    List<ReturnOrderBean> orderBeans = new ArrayList<>();
    /**
     * Status code sent with every list request. It starts as "0", is replaced by the intent extra,
     * and is then replaced by the code of the selected tab.
     */
    String status = "0";
    private IReturnsOrderListPrecenter orderListPrecenter;
    IBaseReturnsOrderPrecenter baseReturnsOrderPrecenter;
    String userType = "customerowner";

    ReturnOrderListAdapter orderListAdapter;

    /**
     * Page requested next by loadReturnOrderList. onRefresh resets it to 1 and the scroll listener
     * increments it.
     */
    int pageNum = 1;
    /**
     * Last visible adapter position, updated on every scroll so the idle check can tell when the
     * final row is on screen.
     */
    int lastVisibleItem = 0;
    /**
     * Row count of the most recent page. A value above 5 lets another page be requested, and zero
     * blocks paging until a response arrives.
     */
    int orderCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentView(R.layout.ac_order_list);
        ButterKnife.bind(this);
        setTitle("退货列表");
        initView();
    }

    private void initView() {
        // A missing or empty extra falls back to "0", so the later status.equals call in the
        // status callback never runs on null.
        status = getIntent().getStringExtra("status");
        if (TextUtils.isEmpty(status)){
            status = "0";
        }
        orderListPrecenter = new ReturnsOrderListPrecenter(this);
        baseReturnsOrderPrecenter = new BaseReturnsOrderPrecenter(this);

        refresh_layout.setOnRefreshListener(this);
        refresh_layout.setColorSchemeResources(R.color.theme_color);

        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        orderRcv.setLayoutManager(linearLayoutManager);
        orderListAdapter = new ReturnOrderListAdapter(this);
        orderRcv.setAdapter(orderListAdapter);

        // Tabs are built only when this status request answers, and the first list load is started
        // from that callback, not here.
        orderListPrecenter.doLoadReturnsOrderStatusResult(new HashMap<>());

        orderRcv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The next page loads only when scrolling stops with the last row visible and the
                // previous page held more than 5 rows. For example, a page of 10 rows lets the
                // user reach row 10 and fetch page 2, while a page of 4 ends paging. Setting
                // orderCount to 0 first stops later idle events from requesting again before the
                // response sets it anew.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == orderListAdapter.getItemCount() && orderCount > 5){
                    orderCount = 0;
                    pageNum++;
                    loadReturnOrderList();
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
            }
        });
    }

    private void setupFilterPanel(){
        filterPanel.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tag holds the tab's index into orderStatusBeans, set when the tabs were
                // built.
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

    /**
     * Requests the current page for the current status; the reply arrives in
     * onLoadReturnsOrderListResult.
     */
    private void loadReturnOrderList(){
        Map<String, Object> params = new HashMap<>();
        params.put("status",status);
        params.put("pageNum",pageNum);
        orderListPrecenter.doLoadReturnsOrderListResult(params);
    }

    private void cancelReturnOrder(int id){
        Map<String, Object> params = new HashMap<>();
        params.put("id",id);
        baseReturnsOrderPrecenter.doCancelReturnOrderData(params);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onRefresh() {
        // Posting to the layout runs the reset on the UI thread: it hides the spinner at once,
        // returns to page 1, empties the rows and requests again. Swipe, tab, event and cancel
        // refreshes all take this one path.
        refresh_layout.post(new Runnable() {
            @Override
            public void run() {
                refresh_layout.setRefreshing(false);
                pageNum = 1;
                orderBeans.clear();
                loadReturnOrderList();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String str) {
        switch (str){
            // Any other string is ignored.
            case "refresh_list":
                onRefresh();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OrderEvent event) {
        String action = event.getOrderAction();

        switch (action){
            // A cancel request is confirmed in a dialog first, and only the positive button sends
            // the order id to the cancel presenter.
            case "cancel":
                new MaterialDialog.Builder(this)
                        .content("确定取消退货申请？")
                        .positiveText("确定")
                        .onPositive((dialog, which) -> cancelReturnOrder(event.getId()))
                        .negativeText("取消")
                        .show();
                break;
        }
    }

    @Override
    public void onLoadReturnsOrderStatusResult(ResultBean result) {
        // Replies that arrive after the activity has begun finishing are dropped, so no views are
        // touched.
        if (isFinishing()){
            return;
        }
        try {
            // The whole result is serialised back to JSON and passed to HttpUtil, and the returned
            // string is parsed as a JSON list of statuses. An empty string leaves the tabs unbuilt
            // and loads nothing.
            String content = HttpUtil.decryptByPublicKey(new Gson().toJson(result));

            if (TextUtils.isEmpty(content)){
                return;
            }

            LogUtil.e("orderStatusResult",content);

            List<OrderStatusBean> beans = new Gson().fromJson(content, new TypeToken<List<OrderStatusBean>>(){}.getType());

            if (beans != null && beans.size()>0){

                orderStatusBeans = beans;

                int selectedIndex = 0;
                // Each tab stores its list index as its tag. The loop remembers the index whose
                // code matches the incoming status and keeps 0 when none match.
                for (int i=0; i< beans.size(); i++) {
                    OrderStatusBean bean = beans.get(i);

                    TabLayout.Tab tab = filterPanel.newTab();
                    tab.setText(bean.getName());

                    tab.setTag(i);
                    filterPanel.addTab(tab);

                    if (status.equals(bean.getCode())){
                        selectedIndex = i;
                    }
                }
                // The listener is attached only after all tabs are added, so the automatic
                // selection of the first added tab does not trigger a refresh.
                setupFilterPanel();
                // If the incoming status matched no tab, this replaces it with the first tab's
                // code.
                status = beans.get(selectedIndex).getCode();

                int finalSelection = selectedIndex;
                filterPanel.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Index 0 is already selected, and selecting it again fires only
                        // onTabReselected, so the refresh must be started by hand. Any other index
                        // fires onTabSelected, which refreshes. For example, a status matching the
                        // third tab selects index 2 and loads through the listener.
                        if ((finalSelection==0)){
                            onRefresh();
                        }
                        filterPanel.getTabAt(finalSelection).select();
                        filterPanel.setScrollPosition(finalSelection,0f,true);
                    }
                },100);
            }

        } catch (Exception e) {
            // If decoding or building fails, the list still loads once with the current status.
            e.printStackTrace();
            onRefresh();
        }
    }

    @Override
    public void onLoadReturnsOrderListResult(ResultBean result) {
        if (isFinishing()){
            return;
        }
        try {
            String content = HttpUtil.decryptByPublicKey(new Gson().toJson(result));

            if (TextUtils.isEmpty(content)){
                return;
            }

            List<ReturnOrderBean> beans = new Gson().fromJson(content, new TypeToken<List<ReturnOrderBean>>(){}.getType());
            // A first-page response replaces the rows, so overlapping first-page requests do not stack.
            if (pageNum == 1)
                orderBeans.clear();
            if (beans != null){
                // orderCount keeps the size of this page alone, which the scroll listener compares
                // with 5.
                orderCount = beans.size();
                orderBeans.addAll(beans);
            }

            // The empty text shows whenever no rows are held in total, not only when this page was
            // empty.
            if (orderBeans != null && orderBeans.size()>0) {
                emptyDataTV.setVisibility(View.GONE);
            } else {
                emptyDataTV.setVisibility(View.VISIBLE);
            }
            orderListAdapter.setList(orderBeans);

        } catch (Exception e) {
            e.printStackTrace();
            // On failure the rows already held are kept and shown again.
            emptyDataTV.setVisibility(orderBeans.size() > 0 ? View.GONE : View.VISIBLE);
            orderListAdapter.setList(orderBeans);
        }
    }

    @Override
    public void onCancelReturnOrderResult(ResultBean result) {
        // Reloads from page 1 whatever the cancel result contains.
        onRefresh();
    }
}
