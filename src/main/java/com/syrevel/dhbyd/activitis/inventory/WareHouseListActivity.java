/*
 * Shows a paged list of warehousing orders, or of return orders when the "tab" extra is not 0,
 * filtered by status tabs that are fetched first. onCreate reads the tab and builds the screen,
 * then loadOrderStatus asks the list presenter for statuses. The status result builds the tabs,
 * picks the current status code and starts the first list load, either directly or through tab
 * selection. pageNum, status and orderBeans are shared by scroll paging, refresh and the list
 * callback, which decrypts each result and parses it with Gson. EventBus events drive delete, edit
 * and cancel-review, and the operate presenter's callbacks reload page 1.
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
import com.syrevel.dhbyd.activitis.inventory.adapter.WareHousingListAdapter;
import com.syrevel.dhbyd.activitis.inventory.precenter.IOperateWareHousePrecenter;
import com.syrevel.dhbyd.activitis.inventory.precenter.IWareHouseListPrecenter;
import com.syrevel.dhbyd.activitis.inventory.precenter.OperateWareHousePrecenter;
import com.syrevel.dhbyd.activitis.inventory.precenter.WareHouseListPrecenter;
import com.syrevel.dhbyd.activitis.inventory.ui.IOperateWareHouseView;
import com.syrevel.dhbyd.activitis.inventory.ui.IWareHouseListView;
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

public class WareHouseListActivity extends DZActivity implements IWareHouseListView, IOperateWareHouseView, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.filter_panel)
    TabLayout filterPanel;
    @BindView(R.id.customers_name_tv)
    EditText customersNameTV;
    @BindView(R.id.customers_name_ll2)
    LinearLayout customersNameLL2;
    @BindView(R.id.tv_end)
    TextView tv_end;
    @BindView(R.id.tv_start)
    TextView tv_start;
    @BindView(R.id.quate_keyword_et)
    EditText et_search;

    @BindView(R.id.order_rcv)
    RecyclerView orderRcv;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refresh_layout;
    @BindView(R.id.empty_data_tv)
    TextView emptyDataTV;
    @BindView(R.id.supplier_name_tv)
    EditText supplierNameTV;
    @BindView(R.id.supplier_name_ll2)
    LinearLayout supplierNameLL2;

    @BindView(R.id.filter_drawer_layout)
    DrawerLayout drawerLayout;
    /**
     * The tab tags are indexes into this list, so it must be replaced together with the tabs that
     * were built from it.
     */
    List<OrderStatusBean> orderStatusBeans = new ArrayList<>();
    /**
     * A 1-based page number sent as "pageNum". Scrolling to the end raises it, a refresh resets it
     * to 1, and a failed list load steps it back.
     */
    int pageNum = 1;
    /**
     * The status code sent as the "status" filter. It starts as "0", may be replaced from the
     * intent, and is then set from the selected tab's code.
     */
    String status = "0";
    IWareHouseListPrecenter wareHouseListPrecenter;
    IOperateWareHousePrecenter operatePrecenter;
    Context context;
    int lastVisibleItem = 0;
    WareHousingListAdapter orderListAdapter;
    /**
     * Rows gathered across loaded pages; the same list instance is handed to the adapter.
     */
    List<OrderBean> orderBeans = new ArrayList<>();
    /**
     * The review dialog's choice: 0 is nothing chosen, 1 is reject with a reason, 2 is approve.
     * Only the dialog's cancel button resets it to 0.
     */
    int mType = 0;
    /**
     * 0 means warehousing orders and any other value means returns. It selects the title, the
     * "allocationType" parameter, the adapter mode and the tab passed on edit.
     */
    private int tab = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentView(R.layout.ac_picking_list);
        context = this;
        ButterKnife.bind(this);
        // Read before initView, because initView passes it to the adapter.
        tab = getIntent().getIntExtra("tab", 0);

        if (tab == 0) {
            setTitle("入库单列表");
        } else {
            setTitle("入库退回单列表");
        }
        initView();
    }

    private void initView() {
        // A missing or empty "status" extra falls back to "0".
        status = getIntent().getStringExtra("status");
        if (TextUtils.isEmpty(status)) {
            status = "0";
        }

        wareHouseListPrecenter = new WareHouseListPrecenter(this);
        operatePrecenter = new OperateWareHousePrecenter(this);
        orderListAdapter = new WareHousingListAdapter(this, tab);

        refresh_layout.setOnRefreshListener(this);
        refresh_layout.setColorSchemeResources(R.color.theme_color);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        orderRcv.setLayoutManager(linearLayoutManager);
        orderRcv.setHasFixedSize(true);
        orderRcv.setAdapter(orderListAdapter);

        // No list request is made here. The first page waits until the status tabs have been
        // built.
        loadOrderStatus();

        orderRcv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Loads the next page when scrolling stops with the last adapter item visible. For
                // example, with 20 items and last visible position 19, 19 + 1 == 20, so page 2 is
                // requested.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && (lastVisibleItem + 1) == orderListAdapter.getItemCount()) {
                    pageNum++;
                    loadOrderList();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Refreshed on every scroll so the idle check above compares against the current
                // position.
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();

            }
        });

    }

    /**
     * 查询入库单状态
     */
    private void loadOrderStatus() {
        Map<String, Object> params = new HashMap<>();

        wareHouseListPrecenter.doLoadWareHouseStatusData(params);
    }

    /**
     * 查询入库单列表
     */
    private void loadOrderList() {
        Map<String, Object> params = new HashMap<>();
        // Tab 0 sends "pick" and any other tab sends "pick_back".
        if (tab == 0) {
            params.put("allocationType", "pick");
        } else {
            params.put("allocationType", "pick_back");

        }
        params.put("status", status);
        params.put("pageNum", pageNum);

        wareHouseListPrecenter.doLoadWareHouseListData(params);
    }

    /**
     * 删除入库单
     */
    private void wareHouseRemoveData(int orderId) {
        Map<String, Object> params = new HashMap<>();
        // The id is sent as a string, so 42 becomes "42".
        params.put("ids", orderId + "");
        operatePrecenter.wareHouseRemoveData(params);
    }

    /**
     * 取消审核
     */
    private void wareHouseCancelData(int orderId) {
        Map<String, Object> params = new HashMap<>();
        params.put("ids", orderId + "");
        operatePrecenter.wareHouseCancelData(params);
    }

    /**
     * 审核
     */
    private void pickingApplyData(String orderId, String reason, int status) {
        // The dialog sends status 2 with the typed reason to reject, or status 1 with an empty
        // reason to approve.
        Map<String, Object> params = new HashMap<>();
        params.put("id", orderId);
        params.put("status", status);
        params.put("verifyRemark", reason);

        operatePrecenter.wareHouseApplyData(params);
    }

    /**
     * 设置订单筛选面板
     */
    private void setupFilterPanel() {
        // Attached after the tabs are added, so TabLayout's automatic selection of the first added
        // tab does not reach this listener.
        filterPanel.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tab's tag is its index in orderStatusBeans, set when the tabs were built.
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
    public void onRefresh() {

        // Posted to the refresh layout so the work runs on the UI thread. It stops the spinner at
        // once and then starts again from page 1 with an empty row list.
        refresh_layout.post(() -> {
            refresh_layout.setRefreshing(false);
            pageNum = 1;

            // Removing the list's own elements from it empties the list.
            orderBeans.removeAll(orderBeans);
            loadOrderList();
        });


    }

    /**
     * 处理入库单的删除、编辑、取消审核操作
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OrderEvent event) {
        if (event != null) {
            // "apply" is accepted but does nothing here; any other action string is ignored.
            switch (event.getOrderAction()) {

                case "remove":
                    // The delete request is sent only if the user confirms.
                    new MaterialDialog.Builder(this).content("确定删除订单？").positiveText("是")
                            .onPositive((dialog, which) -> wareHouseRemoveData(event.getId())).negativeText("否").show();
                    break;
                case "edit":
                    Intent intent = new Intent();


                    // Editing reopens the form with tab 2 for orders or tab 3 for returns, plus
                    // the "modify" flag and the order id as a string.
                    if (tab == 0) {
                        intent.putExtra("tab", 2);
                    } else {
                        intent.putExtra("tab", 3);

                    }
                    intent.putExtra("orderId", event.getId() + "");
                    intent.putExtra("modify", "modify");
                    PageUtils.openActivity(this, WareHosingActivity.class, intent);
                    break;
                case "apply":
                    break;

                case "applyCancel":
                    new MaterialDialog.Builder(this).content("确定取消审核？").positiveText("是")
                            .onPositive((dialog, which) -> wareHouseCancelData(event.getId())).negativeText("否").show();

                    break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String msgID) {
        // "refresh_list" reloads from page 1; any other string is ignored (an edit posts both).
        switch (msgID) {
            case "refresh_list":

                onRefresh();
                break;
        }
    }


    @Override
    public void onLoadWareHouseListResult(ResultBean result) {
        try {
            // The result is serialized back to JSON before decryption. An empty decrypted string
            // leaves the list and pageNum as they were.
            String orderListResult = HttpUtil.decryptByPublicKey(new Gson().toJson(result));
            if (TextUtils.isEmpty(orderListResult)) {
                return;
            }

            LogUtil.e("orderListResult", orderListResult);
            List<OrderBean> beans = new Gson().fromJson(orderListResult, new TypeToken<List<OrderBean>>() {
            }.getType());
            // A first-page response replaces the rows, so overlapping first-page requests do not stack.
            if (pageNum == 1)
                orderBeans.clear();
            if (beans != null && beans.size() > 0) {
                // Appended, so later pages follow earlier ones; page 1 starts the list anew.
                orderBeans.addAll(beans);
            }


            // The empty-state text shows only when no rows have been gathered across pages.
            if (orderBeans != null && orderBeans.size() > 0) {
                emptyDataTV.setVisibility(View.GONE);
            } else {
                emptyDataTV.setVisibility(View.VISIBLE);

            }
            orderListAdapter.setList(orderBeans);

        } catch (Exception e) {
            // Rolls back a failed page so the next scroll to the end asks for it again. For
            // example, if page 3 fails, pageNum returns to 2, and the next trigger requests 3.
            if (pageNum > 1) {
                pageNum--;
            }
            GlobalUtils.shortToast("数据加载失败");

            e.printStackTrace();
        }

    }

    @Override
    public void onLoadWareHouseStatusResult(ResultBean result) {
        try {
            String orderStatusResult = HttpUtil.decryptByPublicKey(new Gson().toJson(result));
            if (TextUtils.isEmpty(orderStatusResult)) {
                return;
            }

            LogUtil.e("orderStatusResult", orderStatusResult);
            List<OrderStatusBean> beans = new Gson().fromJson(orderStatusResult, new TypeToken<List<OrderStatusBean>>() {
            }.getType());
            // A null or empty status list leaves any existing tabs and status unchanged.
            if (beans != null && beans.size() > 0) {
                orderStatusBeans = beans;
                int orderStatusIndex = 0;
                for (int i = 0; i < beans.size(); i++) {
                    OrderStatusBean bean = beans.get(i);
                    TabLayout.Tab tab = filterPanel.newTab();
                    tab.setText(bean.getName());
                    tab.setTag(i);
                    filterPanel.addTab(tab);


                    // status is compared with the bean's name here. If nothing matches, index 0 is
                    // used.
                    if (status.equals(bean.getName())) {
                        orderStatusIndex = i;
                    }
                }

                setupFilterPanel();

                // From here on, status holds the chosen tab's code, not the intent value.
                status = beans.get(orderStatusIndex).getCode();
                int tabIndex = orderStatusIndex;
                // Delayed by 100 ms. The first tab is already selected, so select() on it reaches
                // only onTabReselected, and onRefresh must be called directly. For other indexes,
                // select() fires the listener, which refreshes.
                filterPanel.postDelayed(() -> {
                    if (tabIndex == 0) {
                        onRefresh();
                    }
                    // The index is below the number of tabs just added, so getTabAt returns a tab.
                    filterPanel.getTabAt(tabIndex).select();
                    filterPanel.setScrollPosition(tabIndex, 0.0f, true);
                }, 100);

            }

        } catch (
                Exception e) {

            e.printStackTrace();
        }
    }

    @Override
    public void wareHouseRemoveResult(ResultBean result) {
        // The result body is not inspected; a toast is shown and page 1 is reloaded.
        GlobalUtils.shortToast("订单已删除");
        onRefresh();
    }

    @Override
    public void wareHouseCancelResult(ResultBean result) {
        GlobalUtils.shortToast("订单已取消审核");
        onRefresh();
    }

    /**
     * 审核成功回调
     */
    @Override
    public void wareHouseApplyResult(ResultBean result) {
        // Reloads page 1 so the reviewed order shows its new state.
        onRefresh();
    }


    /**
     * 展示提交审核意见弹框
     */
    private void showConfirmDialog(String orderId) {

        // Builds a review dialog in which the user chooses reject or approve and then confirms.
        // The choice is kept in mType.
        View dialog_view = LayoutInflater.from(this).inflate(R.layout.dialog_picking_list_cancel, null);
        CenterAlterDialog dialog = new CenterAlterDialog(this, "", dialog_view);
        dialog.show();


        TextView dialog_title_tv = dialog_view.findViewById(R.id.dialog_title_tv);
        TextView order_review_subject_btn = dialog_view.findViewById(R.id.order_review_subject_btn);
        TextView order_review_confirm_btn = dialog_view.findViewById(R.id.order_review_confirm_btn);
        EditText dialog_goods_desc_et = dialog_view.findViewById(R.id.dialog_goods_desc_et);//驳回理由
        TextView dialog_cancel_tv = dialog_view.findViewById(R.id.dialog_cancel_tv);//取消
        TextView dialog_confirm_tv = dialog_view.findViewById(R.id.dialog_confirm_tv);//确定

        // Cancelling clears the choice so the next dialog starts with nothing selected.
        dialog_cancel_tv.setOnClickListener(v -> {
            mType = 0;
            dialog.dismiss();
        });

        dialog_confirm_tv.setOnClickListener(v -> {

            // Nothing chosen only shows a prompt. Reject needs a non-empty reason and sends status
            // 2. Approve sends status 1 with an empty reason.
            switch (mType) {

                case 0:
                    GlobalUtils.shortToast("请选择");
                    break;

                case 1:
                    if (dialog_goods_desc_et.getText().toString().isEmpty()) {
                        GlobalUtils.shortToast("请输入理由");
                    } else {
                        pickingApplyData(orderId, dialog_goods_desc_et.getText().toString(), 2);
                        dialog.dismiss();
                    }
                    break;

                case 2:
                    pickingApplyData(orderId, "", 1);
                    dialog.dismiss();
                    break;

            }
        });

        // Choosing reject shows the reason box, hides both choice buttons so the choice cannot
        // change, and retitles the dialog.
        order_review_subject_btn.setOnClickListener(v -> {
            mType = 1;

            order_review_subject_btn.setBackgroundResource(R.drawable.btn_red_bg);
            dialog_goods_desc_et.setVisibility(View.VISIBLE);
            order_review_subject_btn.setVisibility(View.GONE);
            order_review_confirm_btn.setVisibility(View.GONE);
            dialog_goods_desc_et.requestFocus();
            dialog_title_tv.setText("驳回");
        });

        // Choosing approve only marks the button, so the user must still press confirm.
        order_review_confirm_btn.setOnClickListener(v -> {
            mType = 2;
            order_review_confirm_btn.setBackgroundResource(R.drawable.btn_blue_bg);
        });
    }
}
