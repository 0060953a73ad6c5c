/*
 * Lists quote orders page by page, filtered by four status tabs, with pull-to-refresh, loading on
 * scroll and a reload when a REFRESH_LIST event arrives. The shared state is status, pageNum and
 * orderBeans. loadOrderList sends the current status and page, and each reply appends to
 * orderBeans and passes the whole list to the adapter. reLoadOrderList sets the page back to 1 and
 * empties the list before loading, and tab clicks, refresh and events all go through it. The
 * scroll listener moves to the next page only when scrolling stops on the last row and the
 * previous reply held more than five items.
 */
package com.syrevel.dhbyd.activitis.material.quote;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syrevel.dhbyd.R;
import com.syrevel.dhbyd.activitis.DZActivity;
import com.syrevel.dhbyd.activitis.login.model.ResultBean;
import com.syrevel.dhbyd.activitis.material.quote.adapter.QuateOrderAdapter;
import com.syrevel.dhbyd.activitis.material.quote.model.QuateOrderBean;
import com.syrevel.dhbyd.activitis.material.quote.presenter.IQuateOrderPrecenter;
import com.syrevel.dhbyd.activitis.material.quote.presenter.QuateOrderPrecenter;
import com.syrevel.dhbyd.activitis.material.quote.ui.IQuateOrderView;
import com.syrevel.dhbyd.activitis.material.split.adapter.OrderStatusTabAdapter;
import com.syrevel.dhbyd.base.network.HttpUtil;
import com.syrevel.dhbyd.data.EventCode;
import com.syrevel.dhbyd.utils.LogUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class QuateOrderListAc extends DZActivity implements IQuateOrderView, SwipeRefreshLayout.OnRefreshListener, OrderStatusTabAdapter.OnTypeTabSelectListener {

    @BindView(R.id.order_rcv)
    RecyclerView orderRcv;

    @BindView(R.id.order_status_tab_rcv)
    RecyclerView statusTabRcv;

    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refresh_layout;

    @BindView(R.id.empty_data_tv)
    TextView emptyDataTV;

    IQuateOrderPrecenter orderPrecenter;

    QuateOrderAdapter orderAdapter;

    /**
     * Starts at 1, the value tab position 1 also sends.
     */
    int status = 1;
    /**
     * 1-based; incremented by the scroll listener and set back to 1 by reLoadOrderList.
     */
    int pageNum = 1;

    List<QuateOrderBean> orderBeans = new ArrayList<>();

    String ids;

    /**
     * Adapter position of the last visible row, updated on every scroll.
     */
    int lastVisibleItem = 0;
    /**
     * Holds the item count of the most recent page response, or 0 while the next page is loading.
     */
    int orderCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentView(R.layout.ac_quate_order_list);
        ButterKnife.bind(this);
        setTitle("报价单列表");
        initView();
    }

    private void initView() {
        orderPrecenter = new QuateOrderPrecenter(this);
        refresh_layout.setOnRefreshListener(this);
        refresh_layout.setColorSchemeResources(R.color.theme_color);
        // Four columns fit the four tabs below into one row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this,4,GridLayoutManager.VERTICAL,false);
        statusTabRcv.setLayoutManager(gridLayoutManager);
        List<String> tabs = new ArrayList<>();
        tabs.add("全部");
        tabs.add("待审核");
        tabs.add("审核驳回");
        tabs.add("审核通过");
        OrderStatusTabAdapter statusTabAdapter = new OrderStatusTabAdapter(this,tabs);
        statusTabAdapter.setListener(this);
        statusTabRcv.setAdapter(statusTabAdapter);

        LinearLayoutManager layoutManager =new LinearLayoutManager(this);
        orderRcv.setLayoutManager(layoutManager);
        orderRcv.setHasFixedSize(true);
        orderAdapter = new QuateOrderAdapter(this);
        orderRcv.setAdapter(orderAdapter);
        // The first page loads before the scroll listener is attached.
        loadOrderList();

        orderRcv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Example: a reply of 10 items sets orderCount to 10; stopping on position 9 of 10
                // gives 9 + 1 == 10, so page 2 loads. Setting orderCount to 0 blocks repeat
                // triggers until the next reply, and a reply of 5 or fewer items ends paging.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == orderAdapter.getItemCount() && orderCount > 5) {
                    orderCount = 0;
                    pageNum++;
                    loadOrderList();
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
            }
        });

    }

    private void loadOrderList() {
        Map<String, Object> mapData = new HashMap<>();
        mapData.put("pageNum", pageNum);
        mapData.put("status", status);
        orderPrecenter.doLoadQuateOrderData(mapData);
    }

    @Override
    public void onLoadQuateApplyOrderResult(ResultBean resultBean) {
        if(isFinishing()){
            return;
        }
        try {
            String json = new Gson().toJson(resultBean);
            json = HttpUtil.decryptByPublicKey(json);
            if(TextUtils.isEmpty(json)){
                return;
            }
            LogUtil.e("orderListResult",json);
            // The decoded reply is a JSON array of orders.
            List<QuateOrderBean> dataList = new Gson().fromJson(json,new TypeToken<List<QuateOrderBean>>(){}.getType());
            if(null!=dataList){
                orderCount = dataList.size();
                orderBeans.addAll(dataList);
            }
            // orderBeans is never null, so only its size decides whether the empty-data text
            // shows.
            if(null!=orderBeans&&orderBeans.size()>0){
                emptyDataTV.setVisibility(View.GONE);
            }else {
                emptyDataTV.setVisibility(View.VISIBLE);
            }
            // The same growing list goes to the adapter each time, holding every page loaded so
            // far.
            orderAdapter.setList(orderBeans);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRefresh() {
        //每次刷新都将加载时显示刷新动画关闭
        refresh_layout.post(new Runnable() {
            @Override
            public void run() {
                refresh_layout.setRefreshing(false);
                reLoadOrderList();
            }
        });
    }

    private void reLoadOrderList(){
        pageNum = 1;
        // Removing the list's own contents empties it, the same as clear().
        orderBeans.removeAll(orderBeans);
        loadOrderList();
    }

    @Override
    public void onTypeItemClick(int position) {
        // Tab positions 0, 1, 2, 3 send statuses 0, 1, 3, 2, so positions 2 and 3 are swapped
        // against the codes. Any other position changes nothing.
        switch (position){
            case 0:
                status = 0;
                orderAdapter.setStatus(status);
                reLoadOrderList();
                break;
            case 1:
                status = 1;
                orderAdapter.setStatus(status);
                reLoadOrderList();
                break;
            case 2:
                status = 3;
                orderAdapter.setStatus(status);
                reLoadOrderList();
                break;
            case 3:
                status = 2;
                orderAdapter.setStatus(status);
                reLoadOrderList();
                break;
        }
    }

    /**
     * QuateOrderDetailAc and QuateOrderEditAc post REFRESH_LIST after a review or submit. MAIN
     * delivery lets the reload touch views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String message) {
        if (EventCode.REFRESH_LIST.equals(message)) {
            reLoadOrderList();
        }
    }
}
