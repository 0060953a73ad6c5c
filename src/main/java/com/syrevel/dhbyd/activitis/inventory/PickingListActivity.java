/*
 * Shows a paged, filterable list of picking orders, or of returned-picking orders when the
 * launching intent has a nonzero "tab" extra. Start-up first asks the list presenter for status
 * entries. Its callback builds one filter tab per entry and selects one, and that leads to
 * onRefresh, which resets pageNum to 1 and requests the list. Scrolling to the last row increments
 * pageNum and requests the next page, and the list callback appends rows to the shared orderBeans
 * list that the adapter shows. Row actions arrive as order events and go through the operate
 * presenter, whose results reload the list from page 1.
 */
package com.syrevel.dhbyd.activitis.inventory;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.syrevel.dhbyd.R;
import com.syrevel.dhbyd.activitis.DZActivity;
import com.syrevel.dhbyd.activitis.inventory.adapter.PickingListAdapter;
import com.syrevel.dhbyd.activitis.inventory.precenter.IOperatePickingPrecenter;
import com.syrevel.dhbyd.activitis.inventory.precenter.IPickingListPrecenter;
import com.syrevel.dhbyd.activitis.inventory.precenter.OperatePickingPrecenter;
import com.syrevel.dhbyd.activitis.inventory.precenter.PickingListPrecenter;
import com.syrevel.dhbyd.activitis.inventory.ui.IOperatePickingView;
import com.syrevel.dhbyd.activitis.inventory.ui.IPickingListView;
import com.syrevel.dhbyd.activitis.login.model.ResultBean;
import com.syrevel.dhbyd.activitis.order.event.OrderEvent;
import com.syrevel.dhbyd.activitis.order.model.OrderBean;
import com.syrevel.dhbyd.activitis.order.model.OrderStatusBean;
import com.syrevel.dhbyd.base.PageUtils;
import com.syrevel.dhbyd.base.network.HttpUtil;
import com.syrevel.dhbyd.utils.GlobalUtils;
import com.syrevel.dhbyd.utils.LogUtil;
import com.syrevel.dhbyd.widget.CenterAlterDialog;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PickingListActivity extends DZActivity implements IPickingListView, IOperatePickingView, SwipeRefreshLayout.OnRefreshListener {
    Context context;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refresh_layout;
    @BindView(R.id.filter_panel)
    TabLayout filterPanel;
    @BindView(R.id.order_rcv)
    RecyclerView orderRcv;
    @BindView(R.id.empty_data_tv)
    TextView emptyDataTV;
    @BindView(R.id.filter_drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.supplier_name_tv)
    EditText supplierNameTV;
    @BindView(R.id.supplier_name_ll2)
    LinearLayout supplierNameLL2;
    @BindView(R.id.customers_name_tv)
    EditText customersNameTV;
    @BindView(R.id.customers_name_ll2)
    LinearLayout customersNameLL2;
    @BindView(R.id.tv_start)
    TextView tv_start;
    @BindView(R.id.tv_end)
    TextView tv_end;
    @BindView(R.id.quate_keyword_et)
    EditText et_search;

    IPickingListPrecenter pickingListPrecenter;
    IOperatePickingPrecenter operatePrecenter;

    /**
     * Status entries from the status response; each filter tab's tag is its index in this list, so
     * onTabSelected reads the status code from here.
     */
    List<OrderStatusBean> orderStatusBeans = new ArrayList<>();
    /**
     * 1-based page requested next: reset to 1 by onRefresh, incremented by the scroll listener and
     * stepped back after a failed parse.
     */
    int pageNum = 1;
    /**
     * Status code sent with every list request; it starts from the "status" extra or "0" and is
     * then replaced by a tab's code.
     */
    String status = "0";
    /**
     * Last visible adapter position, refreshed on every scroll; the idle check compares it with
     * itemCount - 1.
     */
    int lastVisibleItem = 0;
    PickingListAdapter orderListAdapter;
    /**
     * Rows gathered across pages; emptied on refresh and on any first-page response, and handed
     * whole to the adapter.
     */
    List<OrderBean> orderBeans = new ArrayList<>();

    /**
     * Choice in the review dialog: 0 none, 1 after the subject button (reason required, sends
     * status 2), 2 after the confirm button (sends status 1); only cancel resets it.
     */
    int mType = 0;
    private int tab = 0;//0领料列表 1退回列表


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentView(R.layout.ac_picking_list);
        context = this;
        ButterKnife.bind(this);
        // tab also decides the allocationType of list requests and the tab value passed to the
        // edit screen.
        tab = getIntent().getIntExtra("tab", 0);
        if (tab == 0) {
            setTitle("领料单列表");
        } else {
            setTitle("领料退回单列表");
        }
        initView();
    }


    private void initView() {
        // Must be set before the status response arrives, because onLoadPickingStatusResult
        // matches tab names against it.
        status = getIntent().getStringExtra("status");
        if (TextUtils.isEmpty(status)) {
            status = "0";
        }
        pickingListPrecenter = new PickingListPrecenter(this);
        operatePrecenter = new OperatePickingPrecenter(this);
        refresh_layout.setOnRefreshListener(this);
        refresh_layout.setColorSchemeResources(R.color.theme_color);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        orderRcv.setLayoutManager(linearLayoutManager);
        orderRcv.setHasFixedSize(true);
        orderListAdapter = new PickingListAdapter(this, tab);
        orderRcv.setAdapter(orderListAdapter);
        // Only the status request is made here; the first list request follows from the tab
        // selection in the status callback.
        loadOrderStatus();
        orderRcv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Loads the next page when scrolling stops on the last row; with 10 rows loaded
                // and position 9 visible at rest, pageNum goes from 1 to 2.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == orderListAdapter.getItemCount()) {
                    pageNum++;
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


    /**
     * 加载订单状态
     */
    private void loadOrderStatus() {
        Map<String, Object> map = new HashMap<>();
        pickingListPrecenter.doLoadPickingStatusData(map);
    }

    /**
     * 加载订单列表
     */
    private void loadOrderList() {
        Map<String, Object> map = new HashMap<>();
        // allocationType separates picking orders (tab 0) from returns (any other tab value).
        if (tab == 0) {
            map.put("allocationType", "pick");
        } else {
            map.put("allocationType", "pick_back");
        }
        map.put("status", status);
        map.put("pageNum", pageNum);
        pickingListPrecenter.doLoadPickingListData(map);
    }

    /**
     * 删除订单
     */
    private void pickingRemoveData(int id) {
        Map<String, Object> map = new HashMap<>();
        // The single id is sent as a string under "ids".
        map.put("ids", id + "");
        operatePrecenter.pickingRemoveData(map);
    }
    /**
     * 取消审核订单
     */
    private void pickingCancelData(int id) {
        Map<String, Object> map = new HashMap<>();
        map.put("ids", id + "");
        operatePrecenter.pickingCancelData(map);
    }

    /**
     * 申请订单
     */
    private void pickingApplyData(String id, String remark, int status) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("status", status);
        map.put("remark", remark);
        operatePrecenter.pickingApplyData(map);
    }


    /**
     * 初始化过滤器面板
     */
    private void setupFilterPanel() {
        // Attached only after the status callback has added the tabs, so adding them does not call
        // onTabSelected.
        filterPanel.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tag is the int index given to the tab when it was created.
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
    public void onRefresh() {
        // Runs posted on the refresh layout's queue; the spinner is hidden at once rather than
        // when data arrives, then page 1 is requested.
        refresh_layout.post(() -> {
            refresh_layout.setRefreshing(false);
            pageNum = 1;
            // removeAll with the list itself as argument empties it, the same as clear().
            orderBeans.removeAll(orderBeans);
            loadOrderList();
        });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OrderEvent event) {
        if (event != null) {
            // A switch on a String throws NullPointerException if getOrderAction() returns null;
            // unknown actions fall through with no effect.
            switch (event.getOrderAction()) {
                case "remove":
                    // The delete request is sent only if the user confirms.
                    new MaterialDialog.Builder(this).content("确定删除订单？").positiveText("是").onPositive((dialog, which) -> {
                        pickingRemoveData(event.getId());
                    }).negativeText("否").show();
                    break;
                case "edit":
                    // The edit screen gets tab 2 for picking orders or 3 for returns, plus the
                    // order id as a string and the modify flag.
                    Intent intent = new Intent();
                    if (tab == 0) {
                        intent.putExtra("tab", 2);
                    } else {
                        intent.putExtra("tab", 3);
                    }
                    intent.putExtra("orderId", event.getId() + "");
                    intent.putExtra("modify", "modify");
                    PageUtils.openActivity(this, PickingActivity.class, intent);
                    break;
                case "apply":
                    break;
                case "applyCancel":
                    new MaterialDialog.Builder(this).content("确定取消审核？").positiveText("是").onPositive((dialog, which) -> {
                        pickingCancelData(event.getId());
                    }).negativeText("否").show();
                    break;
            }
        }
    }

    /**
     * "refresh_list" reloads the list from page 1 (an edit posts both messages).
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String message) {
        // A switch on a null message would throw; any string other than "refresh_list" is ignored.
        switch (message) {
            case "refresh_list":
                onRefresh();
                break;
        }
    }

    @Override
    public void onLoadPickingListResult(ResultBean bean) {
        try {
            // The response bean is serialized back to JSON and decrypted. An empty result returns
            // without touching the list or views. A parse error steps pageNum back so the page can
            // be requested again, and shows a toast.
            String decryptData = HttpUtil.decryptByPublicKey(new Gson().toJson(bean));
            if (TextUtils.isEmpty(decryptData)) {
                return;
            }
            LogUtil.e("orderListResult", decryptData);
            List<OrderBean> data = new Gson().fromJson(decryptData, new TypeToken<List<OrderBean>>() {
            }.getType());
            // A first-page response replaces the rows, so overlapping first-page requests do not stack.
            if (pageNum == 1)
                orderBeans.clear();
            // A null or empty page adds nothing, so the empty view then depends only on rows
            // already held.
            if (data != null && data.size() > 0) {
                orderBeans.addAll(data);
            }
            if (orderBeans != null && orderBeans.size() > 0) {
                emptyDataTV.setVisibility(View.GONE);
            } else {
                emptyDataTV.setVisibility(View.VISIBLE);
            }
            // The adapter gets the same list instance on every call.
            orderListAdapter.setList(orderBeans);
        } catch (Exception e) {
            e.printStackTrace();
            // Example: a failure while loading page 3 leaves pageNum at 2, so the next end-of-list
            // scroll asks for page 3 again; pageNum never drops below 1.
            if (pageNum > 1) {
                pageNum--;
            }
            GlobalUtils.shortToast("数据加载失败");
        }
    }

    @Override
    public void onLoadPickingStatusResult(ResultBean bean) {
        try {
            // Decoded the same way as the list result; an empty result adds no tabs and starts no
            // list request, and a parse error is only logged.
            String decryptData = HttpUtil.decryptByPublicKey(new Gson().toJson(bean));
            if (TextUtils.isEmpty(decryptData)) {
                return;
            }
            LogUtil.e("orderStatusResult", decryptData);
            List<OrderStatusBean> data = new Gson().fromJson(decryptData, new TypeToken<List<OrderStatusBean>>() {
            }.getType());
            if (data != null && data.size() > 0) {
                orderStatusBeans = data;
                // index stays 0 when no entry's name equals the starting status.
                int index = 0;
                for (int i = 0; i < data.size(); i++) {
                    OrderStatusBean item = data.get(i);
                    TabLayout.Tab tab = filterPanel.newTab();
                    tab.setText(item.getName());
                    tab.setTag(i);
                    filterPanel.addTab(tab);

                    // The entry whose name equals status picks the tab selected first; with
                    // duplicates the last match wins.
                    if (status.equals(item.getName())) {
                        index = i;
                    }
                }

                setupFilterPanel();
                // status switches to the chosen entry's code before any list request is made.
                status = data.get(index).getCode();
                final int finaIndex = index;
                // Runs 100 ms later. TabLayout selects the first tab added to an empty layout, so
                // select() on tab 0 is only a reselect and the listener does nothing; onRefresh is
                // therefore called directly. Any other index fires onTabSelected, which refreshes.
                filterPanel.postDelayed(() -> {
                    if (finaIndex == 0) {
                        onRefresh();
                    }
                    filterPanel.getTabAt(finaIndex).select();
                    filterPanel.setScrollPosition(finaIndex, 0, true);
                }, 100);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void pickingRemoveResult(ResultBean bean) {
        // The bean is not inspected; the toast and the reload run whatever it holds.
        GlobalUtils.shortToast("订单已删除");
        onRefresh();
    }
    @Override
    public void pickingCancelResult(ResultBean bean) {
        GlobalUtils.shortToast("订单已取消审核");
        onRefresh();
    }

    @Override
    public void pickingApplyResult(ResultBean bean) {
        // Reloads from page 1 with no toast.
        onRefresh();
    }

    /**
     * Inflates a review dialog where the user first presses one of two choice buttons, which sets
     * mType, and then confirms to send an apply request for orderId.
     */
    private void showConfirmDialog(String orderId) {
        View customView = LayoutInflater.from(this).inflate(R.layout.dialog_picking_list_cancel, null);
        CenterAlterDialog dialog = new CenterAlterDialog(this, "", customView);
        dialog.show();
        TextView titleTV = customView.findViewById(R.id.dialog_title_tv);
        TextView subjectBtn = customView.findViewById(R.id.order_review_subject_btn);
        TextView confirmBtn = customView.findViewById(R.id.order_review_confirm_btn);
        EditText descET = customView.findViewById(R.id.dialog_goods_desc_et);

        TextView cancelTV = customView.findViewById(R.id.dialog_cancel_tv);
        TextView confirmTV = customView.findViewById(R.id.dialog_confirm_tv);
        // Clearing mType makes the next dialog start with no choice.
        cancelTV.setOnClickListener(v -> {
            mType = 0;
            dialog.dismiss();
        });
        confirmTV.setOnClickListener(v -> {
            // Example: after the subject button, an empty reason shows a toast and keeps the
            // dialog open, while a filled one sends status 2 with that text. After the confirm
            // button, status 1 is sent with an empty remark.
            if (mType != 0) {
                if (mType == 1) {
                    if (descET.getText().toString().isEmpty()) {
                        GlobalUtils.shortToast("请输入理由");
                    } else {
                        pickingApplyData(orderId, descET.getText().toString(), 2);
                        dialog.dismiss();
                    }
                } else {
                    pickingApplyData(orderId, "", 1);
                    dialog.dismiss();
                }
            } else {
                GlobalUtils.shortToast("请选择");
            }
        });
        // Switches the dialog to reason entry and hides both choice buttons, so the choice can no
        // longer change.
        subjectBtn.setOnClickListener(v -> {
            mType = 1;
            subjectBtn.setBackgroundResource(R.drawable.btn_red_bg);
            descET.setVisibility(View.VISIBLE);
            subjectBtn.setVisibility(View.GONE);
            confirmBtn.setVisibility(View.GONE);
            descET.requestFocus();
            titleTV.setText("驳回");
        });
        // Only records the choice and restyles the button; the dialog layout stays as it is.
        confirmBtn.setOnClickListener(v -> {
            mType = 2;
            confirmBtn.setBackgroundResource(R.drawable.btn_blue_bg);
        });
    }
}
