/*
 * Lists split orders a page at a time, filtered by a status picked from a three-tab grid, and lets
 * the user tick orders to hand on to MaterialsSplitAc. Each request goes through the presenter
 * built in initView. Its answer arrives in onLoadOrderListResult, which decodes it and appends it
 * to orderBeans, the single list the adapter is given. Tab clicks, pull-to-refresh and the
 * CLOSE_ACTIVITY event all empty orderBeans and restart at page 1. The scroll listener only raises
 * pageNum, so pages pile up in order.
 */
package com.syrevel.dhbyd.activitis.material.split;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syrevel.dhbyd.R;
import com.syrevel.dhbyd.activitis.DZActivity;
import com.syrevel.dhbyd.activitis.login.model.ResultBean;
import com.syrevel.dhbyd.activitis.material.split.adapter.MaterialSplitOrderAdapter;
import com.syrevel.dhbyd.activitis.material.split.adapter.OrderStatusTabAdapter;
import com.syrevel.dhbyd.activitis.material.split.model.SplitOrderBean;
import com.syrevel.dhbyd.activitis.material.split.presenter.IMaterialSplitOrderPrecenter;
import com.syrevel.dhbyd.activitis.material.split.presenter.MaterialSplitOrderPrecenter;
import com.syrevel.dhbyd.activitis.material.split.ui.IMaterialSplitOrderView;
import com.syrevel.dhbyd.base.PageUtils;
import com.syrevel.dhbyd.base.network.HttpUtil;
import com.syrevel.dhbyd.data.EventCode;
import com.syrevel.dhbyd.utils.GlobalUtils;
import com.syrevel.dhbyd.utils.LogUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 拆分订单
 */
public class MaterialSplitOrderListAc extends DZActivity
        implements IMaterialSplitOrderView, SwipeRefreshLayout.OnRefreshListener,
        OrderStatusTabAdapter.OnTypeTabSelectListener {

    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refresh_layout;

    @BindView(R.id.order_status_tab_rcv)
    RecyclerView statusTabRcv;

    @BindView(R.id.order_rcv)
    RecyclerView orderRcv;

    @BindView(R.id.empty_data_tv)
    TextView emptyDataTV;

    @BindView(R.id.bottom_layout)
    LinearLayout bottomLayout;

    MaterialSplitOrderAdapter orderAdapter;
    IMaterialSplitOrderPrecenter orderPrecenter;
    /**
     * Status sent with each request. It starts at 1, which matches the second tab, and
     * onTypeItemClick sets it to 0, 1 or 2 from the tab position.
     */
    int status = 1;
    int pageNum = 1;
    /**
     * Holds every page loaded since the last reload. The adapter is handed this same instance, so
     * clearing or appending here changes what it shows at the next setList.
     */
    List<SplitOrderBean> orderBeans=new ArrayList<>();
    /**
     * Adapter position of the last visible row, updated on every scroll so the idle check can tell
     * whether the bottom of the list is on screen.
     */
    int lastVisibleItem = 0;
    /**
     * Size of the most recent page, or 0 while a next page is being requested. The scroll listener
     * uses it to decide whether another page may exist.
     */
    int orderCount=0;
    String ids;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentView(R.layout.ac_material_split_order_list);
        ButterKnife.bind(this);
        setTitle("处理列表");
        initView();
    }
    private void initView() {
        orderPrecenter = new MaterialSplitOrderPrecenter(this);
        refresh_layout.setOnRefreshListener(this);
        refresh_layout.setColorSchemeResources(R.color.theme_color);
        GridLayoutManager gridLayoutManager= new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        statusTabRcv.setLayoutManager(gridLayoutManager);
        List<String> status = new ArrayList<>();
        status.add("全部");
        status.add("待处理");
        status.add("已处理");
        OrderStatusTabAdapter statusTabAdapter = new OrderStatusTabAdapter(this, status);
        statusTabAdapter.setListener(this);
        statusTabRcv.setAdapter(statusTabAdapter);
        LinearLayoutManager linearLayoutManager= new LinearLayoutManager(this);
        orderRcv.setLayoutManager(linearLayoutManager);
        orderRcv.setHasFixedSize(true);
        orderAdapter = new MaterialSplitOrderAdapter(this);
        orderRcv.setAdapter(orderAdapter);
        loadOrderList();
        orderRcv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // load the next page once scrolling stops at the last item
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && lastVisibleItem + 1 == orderAdapter.getItemCount()) {
                    // Only a page of more than five rows counts as a sign that another page may
                    // follow. After a 10-row page orderCount is 10, so it drops to 0, pageNum goes
                    // from 1 to 2 and page 2 is requested; the 0 blocks a second request until
                    // that page arrives. A page of 5 rows or fewer ends the paging.
                    if(orderCount>5){
                        orderCount=0;
                        pageNum++;
                        loadOrderList();
                    }
                }
            }
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
            }
        });
    }

    @OnClick(R.id.split_confirm_btn)
    void onConfirmClick(){
        // Example: with orders 12 and 15 checked, the loop builds "12,15," and the extra below
        // drops the trailing comma to send "12,15". With none checked the string stays empty and a
        // toast stops the click.
        ids="";
        for(int i=0;i<orderBeans.size();i++){
            SplitOrderBean bean=orderBeans.get(i);

            if(bean.isChecked()){
                ids+=bean.getId()+",";
            }
        }
        if(this.ids.length()<=0){
            GlobalUtils.shortToast("请选择需要拆分的订单");
            return;
        }

        Intent intent=new Intent();
        intent.putExtra("ids",ids.substring(0,ids.length()-1));
        PageUtils.openActivity(this, MaterialsSplitAc.class,intent);
    }
    private void loadOrderList() {
        Map<String, Object> params = new HashMap<>();
        params.put("pageNum", pageNum);
        params.put("status", status);
        orderPrecenter.doLoadOrderListData(params);
    }
    @Override
    public void onLoadOrderListResult(ResultBean bean) {
        if (isFinishing())
            return;

        try {
            String orderListResult = HttpUtil.decryptByPublicKey(new Gson().toJson(bean));
            if (TextUtils.isEmpty(orderListResult))
                return;

            LogUtil.e("orderListResult", orderListResult);
            List<SplitOrderBean> beans = new Gson().fromJson(orderListResult, new TypeToken<List<SplitOrderBean>>() {}.getType());
            if (beans != null){
                // Recorded before appending, so the scroll listener sees the size of this page
                // alone rather than the running total.
                orderCount=beans.size();
                orderBeans.addAll(beans);
            }

            if (orderBeans != null && orderBeans.size() > 0) {
                emptyDataTV.setVisibility(View.GONE);
            } else {
                emptyDataTV.setVisibility(View.VISIBLE);
            }

            orderAdapter.setList(orderBeans);

        } catch (Exception e) {
            // A decode or parse failure is only printed, so the list and the empty text keep their
            // previous state.
            e.printStackTrace();
        }
    }

    @Override
    public void onRefresh() {
        // The spinner stops at once and the reload runs from the layout's message queue; the later
        // result fills the list.
        refresh_layout.post(new Runnable() {
            @Override
            public void run() {
                refresh_layout.setRefreshing(false);
                reLoadOrderList();
            }
        });
    }

    private void reLoadOrderList() {
        pageNum=1;
        // Removing the list from itself empties it, so the following request starts a fresh list
        // at page 1.
        orderBeans.removeAll(orderBeans);
        loadOrderList();
    }

    @Override
    public void onTypeItemClick(int position) {
        // Positions 0, 1 and 2 map to statuses 0, 1 and 2, and any other position changes nothing.
        // The bottom layout is shown only for status 1, and the adapter learns the new status
        // before the reload fills it again.
        switch (position){
            case 0:
                status=0;
                orderAdapter.setStatus(status);
                bottomLayout.setVisibility(View.GONE);
                reLoadOrderList();
                break;
            case 1:
                status=1;
                bottomLayout.setVisibility(View.VISIBLE);
                orderAdapter.setStatus(status);
                reLoadOrderList();
                break;
            case 2:
                status=2;
                orderAdapter.setStatus(status);
                bottomLayout.setVisibility(View.GONE);
                reLoadOrderList();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String event) {
        if (EventCode.CLOSE_ACTIVITY.equals(event)) {
            reLoadOrderList();
        }
    }


}
