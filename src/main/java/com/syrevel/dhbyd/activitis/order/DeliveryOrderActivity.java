/*
 * Shows a paged, swipe-to-refresh list of delivery orders, filtered by status tabs and by drawer
 * fields (dates, keyword, supplier, customer), with single-order actions and batch actions.
 * initView creates the three presenters and requests the status list, customers and suppliers. The
 * status result builds the tabs and selects one, which leads to onRefresh and loadOrderList, and
 * onLoadDeliveryOrderListResult then fills orderBeans and the adapter. Row actions arrive as
 * EventBus events, go to a presenter, and each result callback reloads from page 1. The handlers
 * share orderBeans, pageNum, status, batchUrl, isBatch and selectIds.
 */
package com.syrevel.dhbyd.activitis.order;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.PopupWindowCompat;
import androidx.drawerlayout.widget.DrawerLayout;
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
import com.syrevel.dhbyd.activitis.material.split.adapter.SupplierListAdapter;
import com.syrevel.dhbyd.activitis.material.split.event.SupplierEvent;
import com.syrevel.dhbyd.activitis.material.split.model.SupplierBean;
import com.syrevel.dhbyd.activitis.order.adapter.CustomersListAdapter;
import com.syrevel.dhbyd.activitis.order.adapter.DeliveryOrderListAdapter;
import com.syrevel.dhbyd.activitis.order.adapter.FilterAdapter;
import com.syrevel.dhbyd.activitis.order.event.CustomersEvent;
import com.syrevel.dhbyd.activitis.order.event.DeliveriedOrderEvent;
import com.syrevel.dhbyd.activitis.order.event.OrderEvent;
import com.syrevel.dhbyd.activitis.order.model.OrderBean;
import com.syrevel.dhbyd.activitis.order.model.OrderStatusBean;
import com.syrevel.dhbyd.activitis.order.precenter.ConfirmDeliveryPrecenter;
import com.syrevel.dhbyd.activitis.order.precenter.DeliveryOrderListPrecenter;
import com.syrevel.dhbyd.activitis.order.precenter.DeliveryOrderPrecenter;
import com.syrevel.dhbyd.activitis.order.precenter.IConfirmDeliveryPrecenter;
import com.syrevel.dhbyd.activitis.order.precenter.IDeliveryOrderListPrecenter;
import com.syrevel.dhbyd.activitis.order.precenter.IDeliveryOrderPrecenter;
import com.syrevel.dhbyd.activitis.order.ui.IConfirmDeliveryView;
import com.syrevel.dhbyd.activitis.order.ui.IDeliveryOrderListView;
import com.syrevel.dhbyd.activitis.order.ui.IDeliveryOrderView;
import com.syrevel.dhbyd.activitis.order.util.OrderFilter;
import com.syrevel.dhbyd.base.network.HttpUtil;
import com.syrevel.dhbyd.data.FilterDao;
import com.syrevel.dhbyd.data.OptionDao;
import com.syrevel.dhbyd.data.TreeListDao;
import com.syrevel.dhbyd.utils.GlobalUtils;
import com.syrevel.dhbyd.utils.LocalGroupSearch;
import com.syrevel.dhbyd.utils.LogUtil;
import com.syrevel.dhbyd.utils.NumberUtils;
import com.syrevel.dhbyd.utils.StringUtil;
import com.syrevel.dhbyd.widget.CenterAlterDialog;
import com.syrevel.dhbyd.widget.dialog.PopupWindowUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Collectors;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the three view interfaces so that the presenters built in initView report their
 * results back to this activity. Implements OnRefreshListener so the swipe gesture calls
 * onRefresh.
 */
public class DeliveryOrderActivity extends DZActivity implements IDeliveryOrderListView, IDeliveryOrderView, IConfirmDeliveryView, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Each presenter is constructed with this activity as its view in initView, and every remote
     * request in the class goes through one of them.
     */
    IDeliveryOrderListPrecenter orderListPrecenter;
    IDeliveryOrderPrecenter deliveryOrderPrecenter;
    IConfirmDeliveryPrecenter confirmDeliveryPrecenter;

    @BindView(R.id.order_rcv)
    RecyclerView orderRcv;

    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refresh_layout;

    @BindView(R.id.filter_panel)
    TabLayout filterPanel;

    @BindView(R.id.filter_drawer_layout)
    DrawerLayout drawerLayout;

    @BindView(R.id.empty_data_tv)
    TextView emptyDataTV;

    @BindView(R.id.tv_start)
    TextView tv_start;

    @BindView(R.id.tv_end)
    TextView tv_end;

    @BindView(R.id.quate_keyword_et)
    EditText et_search;

    @BindView(R.id.tv_reset)
    Button tvReset;

    @BindView(R.id.tv_sure)
    Button tvSure;

    @BindView(R.id.batch_tv)
    TextView batchTv;

    @BindView(R.id.ll_select_all)
    LinearLayout llSelectAll;

    @BindView(R.id.ll_select)
    LinearLayout llSelect;

    @BindView(R.id.select_count)
    TextView selectCount;

    @BindView(R.id.item_select_all)
    CheckBox checkBoxAll;

    @BindView(R.id.item_cancel)
    TextView itemCancel;

    @BindView(R.id.item_order_confirm)
    TextView itemOrderConfirm;

    @BindView(R.id.supplier_name_tv)
    EditText supplierNameTV;

    @BindView(R.id.supplier_name_ll2)
    LinearLayout supplierNameLL2;

    @BindView(R.id.customers_name_tv)
    EditText customersNameTV;

    @BindView(R.id.customers_name_ll2)
    LinearLayout customersNameLL2;

    /**
     * Box count sent as recivedBoxNum by confirmdDelivery. Only showEditCountDialog and its
     * buttons write it.
     */
    int receiveCount;

    Context context;

    RecyclerView menuRcv;
    private FilterAdapter mAdapter;
    private GridLayoutManager manager;

    DeliveryOrderListAdapter orderListAdapter;
    SupplierListAdapter supplierListAdapter;
    CustomersListAdapter customersListAdapter;

    /**
     * Built lazily on first show, so each stays null until its name field is focused or clicked.
     */
    PopupWindowUtils supplierPopup, customerPopup;

    /**
     * The chosen filter entries. Null means no filter, because loadOrderList adds supplierId or
     * customerId only when the matching bean is non-null.
     */
    SupplierBean supplierBean;
    SupplierBean customerBean;

    private OrderFilter orderFilter = new OrderFilter();
    /**
     * The tab list from the status request. Each tab's tag is an index into this list.
     */
    List<OrderStatusBean> orderStatusBeans = new ArrayList<>();

    /**
     * Page number, starting at 1. onRefresh and the Sure button reset it to 1, and the scroll
     * listener increments it.
     */
    int pageNum = 1;
    String idSuppliers;
    String idCustomers;
    String userType = "customerowner";
    /**
     * Status code sent as the "status" parameter. onLoadDeliveryOrderStatusResult and tab
     * selection replace it with a code from orderStatusBeans.
     */
    String status = "0";
    /**
     * Written by onScrolled and read when scrolling stops, to detect that the last row is on
     * screen.
     */
    int lastVisibleItem = 0;
    /**
     * All rows loaded so far, across pages. The adapter is given this same list, and each row's
     * isChecked flag holds its batch selection.
     */
    List<OrderBean> orderBeans = new ArrayList<>();
    /**
     * Read only to set the pickers' starting date. It is created once, so every picker opens on
     * the date the activity was created.
     */
    Calendar date = Calendar.getInstance(Locale.CHINA);
    /**
     * Written by the date listeners. loadOrderList sends the text of tv_start and tv_end, not
     * these fields.
     */
    String startTime = "";
    String endTime = "";
    private List<TreeListDao<FilterDao, OptionDao>> mData = new ArrayList<>();
    private List treeList = new ArrayList<>();

    /**
     * Replaced by the supplier and customer result callbacks, and read by the popups and the text
     * search.
     */
    ArrayList<SupplierBean> supplierBeans = new ArrayList<>();
    ArrayList<SupplierBean> customersBeans = new ArrayList<>();
    private boolean isBatch = false;
    /**
     * Each batch method rebuilds this from the rows' isChecked flags before it sends a request.
     */
    List<String> selectIds = new ArrayList<>();
    /**
     * Taken from the selected status. It picks both the batch button label and which batch request
     * the confirm button sends. It stays null until a status supplies one.
     */
    String batchUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentView(R.layout.ac_order_list);
        context = this;
        // Binding must follow contentView so the @BindView fields find their views, and it must
        // precede initView, which uses them.
        ButterKnife.bind(this);
        setTitle("送货列表");
        setRightTextBtn("筛选");
        initView();
    }

    @Override
    public void onRightTextBtnClick() {
        super.onRightTextBtnClick();
        // Swiping the drawer open is locked in initDrawerLayout, so this button is how the filter
        // drawer is opened.
        drawerLayout.openDrawer(Gravity.RIGHT);
    }

    @OnClick(R.id.tv_start)
    void onStartClick() {
        new DatePickerDialog(context, start, date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH)).show();
    }

    @OnClick(R.id.tv_end)
    void onEndClick() {
        new DatePickerDialog(context, end, date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH)).show();
    }

    DatePickerDialog.OnDateSetListener start = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {
            // The picker's month is 0-based, so 1 is added. There is no zero padding: month index
            // 2 and day 5 give year-3-5.
            startTime = i + "-" + (i1 + 1) + "-" + i2;
            tv_start.setText(i + "-" + (i1 + 1) + "-" + i2);
        }
    };

    DatePickerDialog.OnDateSetListener end = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {
            endTime = i + "-" + (i1 + 1) + "-" + i2;
            tv_end.setText(i + "-" + (i1 + 1) + "-" + i2);
        }
    };

    private void initDrawerLayout() {
        // Locked closed so that a swipe gesture cannot open the drawer.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        tvReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reset clears the fields but does not reload. The list keeps its rows until Sure
                // or a refresh.
                tv_start.setText("");
                tv_end.setText("");
                et_search.setText("");
                // Clearing the beans drops supplierId and customerId from the next loadOrderList
                // request.
                if (supplierBean != null) {
                    supplierBean = null;
                }
                if (customerBean != null) {
                    customerBean = null;
                }
                idSuppliers = "";
                idCustomers = "";
                supplierNameTV.setText("");
                customersNameTV.setText("");
            }
        });

        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Restarts at page 1 with empty rows and keeps the current status and batch state.
                pageNum = 1;
                // Removing the list from itself empties it.
                orderBeans.removeAll(orderBeans);
                loadOrderList();
                drawerLayout.closeDrawers();
            }
        });

    }


    private void initView() {
        // The intent value is later compared with each status entry's name in
        // onLoadDeliveryOrderStatusResult and then replaced by the matched code.
        status = getIntent().getStringExtra("status");
        if (TextUtils.isEmpty(status)) {
            status = "0";
        }

        orderListPrecenter = new DeliveryOrderListPrecenter(this);
        deliveryOrderPrecenter = new DeliveryOrderPrecenter(this);
        confirmDeliveryPrecenter = new ConfirmDeliveryPrecenter(this);

        refresh_layout.setOnRefreshListener(this);
        refresh_layout.setColorSchemeResources(R.color.theme_color);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        orderRcv.setLayoutManager(layoutManager);
        orderRcv.setHasFixedSize(true);
        orderListAdapter = new DeliveryOrderListAdapter(this);
        orderRcv.setAdapter(orderListAdapter);
        // These three requests are sent without waiting on each other. Each result arrives in its
        // own callback in any order.
        loadOrderStatus();
        selectCustomers();
        selectSuppliers();
        orderRcv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //newState==1为正在滑动
                //newState==0为滑动停止
                if (newState == 0 && (lastVisibleItem + 1 == orderListAdapter.getItemCount())) {
                    // Loads the next page when scrolling stops with the last row visible. For
                    // example, with 10 rows and lastVisibleItem 9, 9 + 1 equals 10, so page 2 is
                    // requested.
                    pageNum++;
                    // Rows on the new page are not covered by an earlier select-all, so the box is
                    // cleared.
                    checkBoxAll.setChecked(false);
                    loadOrderList();
                }

            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //返回最后一个可见的ItemPosition
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
            }
        });

        initDrawerLayout();

        supplierNameTV.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // Focus shows the popup, and losing focus hides it. Focus is always gained before
                // it is lost, so supplierPopup exists by the time dismiss is called.
                if (hasFocus) {
                    showSupplierPopup(supplierNameLL2);
                } else {
                    supplierPopup.dismiss();
                }
            }
        });

        supplierNameTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clicking also shows the popup, so tapping a field that already has focus reopens
                // it.
                showSupplierPopup(supplierNameLL2);
            }
        });

        supplierNameTV.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Typing only narrows the popup to matches from supplierBeans. It does not set
                // supplierBean, which changes only when a SupplierEvent names an entry. Empty text
                // or no matches leave the popup as it is.
                if (charSequence != null && charSequence.length() > 0) {
                    ArrayList<SupplierBean> searchGroups = LocalGroupSearch.searchGroup(charSequence, supplierBeans);
                    if (searchGroups != null && searchGroups.size() > 0) {
                        supplierPopup.show();
                        supplierListAdapter.setList(searchGroups);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        customersNameTV.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    showCustomerPopup(customersNameLL2);
                } else {
                    customerPopup.dismiss();
                }
            }
        });

        customersNameTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showCustomerPopup(customersNameLL2);
            }
        });

        customersNameTV.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence != null && charSequence.length() > 0) {
                    // Same narrowing for customers, over customersBeans. The customer filter is
                    // set only by a CustomersEvent.
                    ArrayList<SupplierBean> searchGroups = LocalGroupSearch.searchGroup(charSequence, customersBeans);
                    if (searchGroups != null && searchGroups.size() > 0) {
                        customerPopup.show();
                        customersListAdapter.setList(searchGroups);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        batchTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles batch mode and labels the confirm button according to batchUrl.
                isBatch = !isBatch;
                if (batchUrl.equals("/batchConfirm")) {
                    itemOrderConfirm.setText("批量确认");
                } else if (batchUrl.equals("/deliveryBatch")) {
                    itemOrderConfirm.setText("批量发货");
                } else if (batchUrl.equals("/customerBatchReceive")) {
                    itemOrderConfirm.setText("批量收货");
                } else if (batchUrl.equals("/customerBatchReceive")) {
                    itemOrderConfirm.setText("批量收货");
                }
                orderListAdapter.changeShowBatch(isBatch);
                setButton();
            }
        });

        checkBoxAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Select-all marks every loaded row on every page, so the count shows
                // orderBeans.size(). Unchecking marks them all "0".
                if (checkBoxAll.isChecked()) {
                    for (Iterator<OrderBean> it = orderBeans.iterator(); it.hasNext(); ) {
                        OrderBean orderBean = it.next();
                        orderBean.isChecked = "1";
                    }
                    checkBoxAll.setChecked(true);
                    orderListAdapter.setList(orderBeans);
                    selectCount.setText("已选" + orderBeans.size() + "条");
                } else {
                    for (Iterator<OrderBean> it = orderBeans.iterator(); it.hasNext(); ) {
                        OrderBean orderBean = it.next();
                        orderBean.isChecked = "0";
                    }
                    checkBoxAll.setChecked(false);
                    orderListAdapter.setList(orderBeans);
                    selectCount.setText("已选0条");
                }
            }
        });

        itemOrderConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the batch request that matches the current status's batchUrl.
                if (batchUrl.equals("/batchConfirm")) {
                    batchConfirm();
                } else if (batchUrl.equals("/deliveryBatch")) {
                    batchDeliveryConfirm();
                } else if (batchUrl.equals("/customerBatchReceive")) {
                    customerBatchReceive();
                } else if (batchUrl.equals("/customerBatchReceive")) {
                    customerBatchReceive();
                }
            }
        });

        itemCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Leaves batch mode and clears selectIds. The rows' isChecked flags and the
                // select-all box keep their state.
                isBatch = false;
                llSelectAll.setVisibility(View.GONE);
                orderListAdapter.changeShowBatch(isBatch);
                setButton();
                selectIds.clear();
            }
        });

    }

    /**
     * Collects the ids of rows whose isChecked is "1" and joins them with commas, so ids 3 and 7
     * give "3,7". Each row's isChecked must be non-null here, because equals is called on it.
     */
    private void batchConfirm() {
        selectIds.clear();
        for (OrderBean orderBean : orderBeans) {
            if (orderBean.isChecked.equals("1")) {
                selectIds.add(orderBean.getId() + "");
            }
        }
        Map<String, Object> map = new HashMap<>();
        map.put("ids", StringUtil.join(selectIds, ","));
        confirmDeliveryPrecenter.doBatchConfirm(map);
    }

    /**
     * Same collection as batchConfirm, sent as a batch delivery.
     */
    private void batchDeliveryConfirm() {
        selectIds.clear();
        for (OrderBean orderBean : orderBeans) {
            if (orderBean.isChecked.equals("1")) {
                selectIds.add(orderBean.getId() + "");
            }
        }
        Map<String, Object> map = new HashMap<>();
        map.put("ids", StringUtil.join(selectIds, ","));
        confirmDeliveryPrecenter.doBatchDelivery(map);
    }

    /**
     * Same collection as batchConfirm, sent as a customer batch receive.
     */
    private void customerBatchReceive() {
        selectIds.clear();
        for (OrderBean orderBean : orderBeans) {
            if (orderBean.isChecked.equals("1")) {
                selectIds.add(orderBean.getId() + "");
            }
        }
        Map<String, Object> map = new HashMap<>();
        map.put("ids", StringUtil.join(selectIds, ","));
        confirmDeliveryPrecenter.doCustomerBatchReceive(map);
    }

    /**
     * Keeps the batch button label and the bottom selection bar in step with isBatch. bringToFront
     * keeps the bar drawn above the list.
     */
    private void setButton() {
        batchTv.setText(isBatch ? "批量取消" : "批量选择");
        llSelectAll.setVisibility(isBatch ? View.VISIBLE : View.GONE);
        llSelectAll.bringToFront();
    }

    /**
     * Builds the popup and its adapter once. Every show resets the list to all of supplierBeans,
     * measures the content and drops it below the anchor.
     */
    private void showSupplierPopup(View view) {
        if (supplierPopup == null) {
            final View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_list_pop, null);//弹出框布局
            RecyclerView rv = contentView.findViewById(R.id.dialog_list_rcv);
            rv.setLayoutManager(new LinearLayoutManager(this));
            supplierListAdapter = new SupplierListAdapter(this);
            rv.setAdapter(supplierListAdapter);

            supplierPopup = new PopupWindowUtils(this, contentView, view);
            // A non-focusable popup leaves focus in the EditText, so typing can go on while the
            // list is open.
            supplierPopup.setFocusable(false);
            supplierPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    supplierNameTV.setSelected(false);
                }
            });
        }
        supplierListAdapter.setList(supplierBeans);
        View contentView = supplierPopup.getContentView();
        contentView.measure(PopupWindowUtils.makeDropDownMeasureSpec(supplierPopup.getWidth()),
                PopupWindowUtils.makeDropDownMeasureSpec(supplierPopup.getHeight()));
        int width = contentView.getMeasuredWidth();
        // Shifts the popup by a quarter of the width difference. Content 400 px wide under a 300
        // px anchor gives an offset of 25 px, and abs keeps the offset from being negative.
        int offsetX = Math.abs(width - view.getWidth()) / 4;
        PopupWindowCompat.showAsDropDown(supplierPopup, view, offsetX, 0, Gravity.START);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SupplierEvent event) {
        if (event != null) {
            for (int i = 0; i < supplierBeans.size(); i++) {
                if (event.getName().equals(supplierBeans.get(i).getName())) {
                    supplierBean = supplierBeans.get(i);
                    supplierNameTV.setText(supplierBean.getName());
                    // Moves the cursor to the end of the filled-in name.
                    supplierNameTV.setSelection(supplierNameTV.getText().toString().length());
                    supplierPopup.dismiss();
                    return;
                }
            }
        }
    }

    /**
     * Same lazy setup as showSupplierPopup, for the customer list.
     */
    private void showCustomerPopup(View view) {
        if (customerPopup == null) {
            final View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_list_pop, null);//弹出框布局
            RecyclerView rv = contentView.findViewById(R.id.dialog_list_rcv);
            rv.setLayoutManager(new LinearLayoutManager(this));
            customersListAdapter = new CustomersListAdapter(this);
            rv.setAdapter(customersListAdapter);

            customerPopup = new PopupWindowUtils(this, contentView, view);
            customerPopup.setFocusable(false);
            customerPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    customersNameTV.setSelected(false);
                }
            });
        }
        customersListAdapter.setList(customersBeans);
        View contentView = customerPopup.getContentView();
        contentView.measure(PopupWindowUtils.makeDropDownMeasureSpec(customerPopup.getWidth()),
                PopupWindowUtils.makeDropDownMeasureSpec(customerPopup.getHeight()));
        int width = contentView.getMeasuredWidth();
        int offsetX = Math.abs(width - view.getWidth()) / 4;
        PopupWindowCompat.showAsDropDown(customerPopup, view, offsetX, 0, Gravity.START);
    }

    /**
     * Same as the supplier handler but for the customer list and customerPopup.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CustomersEvent event) {
        if (event != null) {
            for (int i = 0; i < customersBeans.size(); i++) {
                if (event.getName().equals(customersBeans.get(i).getName())) {
                    customerBean = customersBeans.get(i);
                    customersNameTV.setText(customerBean.getName());
                    customersNameTV.setSelection(customersNameTV.getText().toString().length());
                    customerPopup.dismiss();
                    return;
                }
            }
        }
    }

    /**
     * Sends an empty map. The result builds the status tabs and picks the starting tab.
     */
    private void loadOrderStatus() {
        Map<String, Object> map = new HashMap<>();
        orderListPrecenter.doLoadDeliveryOrderStatusData(map);
    }

    /**
     * The result replaces supplierBeans for the popup and the search.
     */
    private void selectSuppliers() {
        Map<String, Object> map = new HashMap<>();
        orderListPrecenter.selectSuppliers(map);
    }

    /**
     * The result arrives in getCustomersListResult and replaces customersBeans.
     */
    private void selectCustomers() {
        Map<String, Object> map = new HashMap<>();
        orderListPrecenter.getCustomers(map);
    }

    /**
     * Builds one page request. supplierId and customerId are sent only when a bean is chosen, and
     * the dates are the TextView texts, which are empty strings after a reset. The keyword, status
     * and pageNum are always sent.
     */
    private void loadOrderList() {
        Map<String, Object> map = new HashMap<>();
        if (supplierBean != null) {
            idSuppliers = supplierBean.getId() + "";
            map.put("supplierId", idSuppliers);
        }
        if (customerBean != null) {
            idCustomers = customerBean.getId() + "";
            map.put("customerId", idCustomers);
        }
        map.put("orderTimeStart", tv_start.getText().toString());
        map.put("orderTimeEnd", tv_end.getText().toString());
        map.put("searchValue", et_search.getText().toString());
        map.put("status", status);
        map.put("pageNum", pageNum);
        orderListPrecenter.doLoadDeliveryOrderListData(map);
    }

    //确认送货
    private void supplierConfirm(int id) {
        // Single-order action that sends only the id. Its result callback shows a toast and
        // reloads.
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        deliveryOrderPrecenter.doSupplierConfirm(map);
    }

    //集散中心确认送达
    private void warehouseConfirm(int id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        confirmDeliveryPrecenter.doWarehouseConfirm(map);
    }

    //集散中心发货
    private void warehouseDelivery(int id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        confirmDeliveryPrecenter.doWarehouseDelivery(map);
    }

    //确认送达
    private void confirmdDelivery(int id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        // Sends whatever receiveCount holds after the count dialog.
        map.put("recivedBoxNum", receiveCount);
        confirmDeliveryPrecenter.doConfirmDelivery(map);
    }

    //延期收货
    private void orderDelay(int id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        confirmDeliveryPrecenter.doOrderDelay(map);
    }

    private void setupFilterPanel() {
        // The listener is attached after the tabs are added, so TabLayout's automatic selection of
        // the first added tab does not run it.
        filterPanel.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tag is the index set when the tabs were built, which gives this tab's code
                // and batchUrl.
                status = orderStatusBeans.get((int) tab.getTag()).getCode();
                batchUrl = orderStatusBeans.get((int) tab.getTag()).getBatchUrl();
                // Leaves batch mode on every tab change. onRefresh then hides the row checkboxes
                // and reloads page 1 with the new status.
                isBatch = false;
                selectIds.clear();
                setButton();
                if (!TextUtils.isEmpty(batchUrl)) {
                    batchTv.setVisibility(View.VISIBLE);
                } else {
                    batchTv.setVisibility(View.GONE);
                }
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
        // The work is posted to the UI thread's queue. The spinner is hidden at once, not when the
        // result arrives, and then page 1 is requested with the selection and batch state cleared.
        refresh_layout.post(new Runnable() {
            @Override
            public void run() {
                refresh_layout.setRefreshing(false);
                pageNum = 1;
                selectIds.clear();
                isBatch = false;
                orderListAdapter.changeShowBatch(isBatch);
                setButton();
                checkBoxAll.setChecked(false);
                selectCount.setText("已选0条");
                orderBeans.removeAll(orderBeans);
                loadOrderList();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OrderEvent event) {
        if (event != null) {
            switch (event.getOrderAction()) {
                case "supplierConfirm":
                    //去确认送货
                    supplierConfirm(event.getId());
                    break;
                case "warehouseConfirm":
                    //确认供应商发货
                    warehouseConfirm(event.getId());
                    break;
                case "warehouseDeliver":
                    //集散中心发货
                    warehouseDelivery(event.getId());
                    break;
                case "orderDelay":
                    //延期收货
                    orderDelay(event.getId());
                    break;
                case "changeSelect":
                    // Copies the event's isChecked to the row with the same id, then recounts.
                    // With 5 rows, 5 checked turns select-all on and 4 checked turns it off. With
                    // no rows, 0 equals 0, so it turns on.
                    for (OrderBean orderBean : orderBeans) {
                        if (event.getId() == orderBean.getId()) {
                            orderBean.isChecked = event.bean.isChecked;
                        }
                    }
                    // Comparing against the literal "1" keeps a null isChecked from throwing.
                    List<OrderBean> check = orderBeans.stream().filter(d -> "1".equals(d.isChecked)).collect(Collectors.toList());
                    if (check.size() < orderBeans.size()) {
                        checkBoxAll.setChecked(false);
                    } else if (check.size() == orderBeans.size()) {
                        checkBoxAll.setChecked(true);
                    }
                    selectCount.setText("已选" + check.size() + "条");

                    break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeliveriedOrderEvent event) {
        // Opens the box-count dialog for the order, prefilled with the event's count.
        showEditCountDialog(event.getId(), event.getCount());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String val) {
        // String events act only on "refresh_list"; other values are ignored.
        switch (val) {
            case "refresh_list":
                onRefresh();
                break;
        }
    }

    /**
     * 送货订单列表结果
     *
     * @param object
     */
    @Override
    public void onLoadDeliveryOrderListResult(ResultBean object) {
        // Each later page is appended to orderBeans; page 1 replaces it. An empty later page
        // changes nothing, and the empty label shows only when no rows are loaded at all.
        try {
            // Gson serializes the ResultBean to JSON, HttpUtil.decryptByPublicKey processes it,
            // and the output is parsed as a list of orders. Any exception is printed and
            // swallowed, which leaves the rows and the empty label unchanged.
            String result = HttpUtil.decryptByPublicKey(new Gson().toJson(object));
            if (TextUtils.isEmpty(result)) return;
            List<OrderBean> ps = new Gson().fromJson(result, new TypeToken<List<OrderBean>>() {
            }.getType());
            // A first-page response replaces the rows, so overlapping first-page requests do not stack.
            if (pageNum == 1)
                orderBeans.clear();
            if (ps != null && ps.size() > 0) {
                orderBeans.addAll(ps);
            }
            // orderBeans is never null, so this only checks whether any row is loaded.
            if (orderBeans != null && orderBeans.size() > 0) {
                emptyDataTV.setVisibility(View.GONE);
            } else {
                emptyDataTV.setVisibility(View.VISIBLE);
            }
            // Hands the adapter the same list instance that the batch and select handlers modify.
            orderListAdapter.setList(orderBeans);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void selectSuppliersListResult(ResultBean object) {
        // Skips the update once the activity is finishing.
        if (isFinishing()) return;
        try {
            String result = HttpUtil.decryptByPublicKey(new Gson().toJson(object));
            if (TextUtils.isEmpty(result)) return;
            LogUtil.e("onLoadSupplierResult", result);
            List<SupplierBean> suppliers = new Gson().fromJson(result, new TypeToken<List<SupplierBean>>() {
            }.getType());
            // A new list replaces the old one. A popup adapter already given the old list keeps it
            // until the popup is shown again.
            if (suppliers != null) {
                supplierBeans = new ArrayList<>();
                supplierBeans.addAll(suppliers);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void selectCustomersListResult(ResultBean object) {

    }

    @Override
    public void getCustomersListResult(ResultBean object) {
        if (isFinishing()) return;
        try {
            String result = HttpUtil.decryptByPublicKey(new Gson().toJson(object));
            if (TextUtils.isEmpty(result)) return;
            LogUtil.e("onLoadSupplierResult", result);
            // Customers are parsed into SupplierBean, the same type the supplier list uses.
            List<SupplierBean> suppliers = new Gson().fromJson(result, new TypeToken<List<SupplierBean>>() {
            }.getType());
            if (suppliers != null) {
                customersBeans = new ArrayList<>();
                customersBeans.addAll(suppliers);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLoadDeliveryOrderStatusResult(ResultBean object) {
        try {
            String result = HttpUtil.decryptByPublicKey(new Gson().toJson(object));
            if (TextUtils.isEmpty(result)) return;
            LogUtil.e("orderStatusResult", result);
            List<OrderStatusBean> ps = new Gson().fromJson(result, new TypeToken<List<OrderStatusBean>>() {
            }.getType());
            // Adds one tab per status, tagged with its position. index becomes the last entry
            // whose name equals status, or 0 if none matches, and status is then replaced by that
            // entry's code.
            if (ps != null && ps.size() > 0) {
                orderStatusBeans = ps;
                int index = 0;
                for (int i = 0; i < ps.size(); i++) {
                    OrderStatusBean orderStatusBean = ps.get(i);
                    TabLayout.Tab tab = filterPanel.newTab();
                    tab.setText(orderStatusBean.getName());
                    tab.setTag(i);
                    filterPanel.addTab(tab);
                    // status is compared with the entry's name here, not its code, so the intent
                    // extra must carry a status name to pick a tab.
                    if (status.equals(orderStatusBean.getName())) {
                        batchUrl = orderStatusBean.getBatchUrl();
                        if (!TextUtils.isEmpty(orderStatusBean.getBatchUrl())) {
                            batchTv.setVisibility(View.VISIBLE);
                        } else {
                            batchTv.setVisibility(View.GONE);
                        }
                        index = i;
                    }
                }
                setupFilterPanel();
                status = ps.get(index).getCode();

                int finalIndex = index;
                // After 100 ms the chosen tab is selected. Tab 0 is already selected by addTab, so
                // selecting it again fires only onTabReselected, which is empty; that is why index
                // 0 calls onRefresh directly. Any other index reaches onRefresh through
                // onTabSelected.
                filterPanel.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (finalIndex == 0) {
                            onRefresh();
                        }
                        filterPanel.getTabAt(finalIndex).select();//选中默认标签
                        filterPanel.setScrollPosition(finalIndex, 0f, true);
                    }
                }, 100);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //确认送货
    @Override
    public void onSupplierConfirmResult(ResultBean object) {
        // Each single-action result shows a toast and reloads page 1, which clears the batch
        // state.
        GlobalUtils.shortToast("已确认送货订单");
        onRefresh();
    }

    //集散中心确认送达
    @Override
    public void warehouseConfirmResult(ResultBean object) {
        GlobalUtils.shortToast("已确认供应商发货");
        onRefresh();
    }

    //集散中心发货
    @Override
    public void warehouseDeliveryResult(ResultBean object) {
        GlobalUtils.shortToast("集散中心已发货");
        onRefresh();
    }

    //确认送达
    @Override
    public void confirmdDeliveryResult(ResultBean object) {
        GlobalUtils.shortToast("确认供应商送达");
        onRefresh();
    }

    //延期收货
    @Override
    public void orderDelayResult(ResultBean object) {
        // Reloads without a toast.
        onRefresh();
    }

    @Override
    public void orderBatchConfirmResult(ResultBean object) {
        // Reloads only when the processed result is non-empty. An empty result or an exception
        // leaves the list and the batch mode as they were.
        try {
            String result = HttpUtil.decryptByPublicKey(new Gson().toJson(object));
            if (TextUtils.isEmpty(result)) return;
            LogUtil.e("result", result);
            onRefresh();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void orderBatchDeliveryResult(ResultBean object) {
        try {
            String result = HttpUtil.decryptByPublicKey(new Gson().toJson(object));
            if (TextUtils.isEmpty(result)) return;
            LogUtil.e("result", result);
            onRefresh();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void customerBatchReceiveResult(ResultBean object) {
        try {
            String result = HttpUtil.decryptByPublicKey(new Gson().toJson(object));
            if (TextUtils.isEmpty(result)) return;
            LogUtil.e("result", result);
            onRefresh();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * An empty count opens the dialog at 0. receiveCount is a
     * field, so the value sent by confirmdDelivery is whatever the last dialog left in it.
     */
    private void showEditCountDialog(int id, String count) {
        // A non-numeric count throws NumberFormatException here, before the dialog opens.
        receiveCount = TextUtils.isEmpty(count) ? 0 : Integer.parseInt(count);
        final View view = LayoutInflater.from(this).inflate(R.layout.dialog_edit_count, null);
        CenterAlterDialog dialog = new CenterAlterDialog(this, "", view);
        dialog.show();
        TextView title = view.findViewById(R.id.dialog_title_tv);
        TextView cancelTV = view.findViewById(R.id.dialog_cancel_tv);
        TextView confirmTv = view.findViewById(R.id.dialog_confirm_tv);
        TextView minus = view.findViewById(R.id.dialog_minus_tv);
        TextView plus = view.findViewById(R.id.dialog_plus_tv);
        EditText countTv = view.findViewById(R.id.dialog_num_tv);
        title.setText("确认送达箱数");
        countTv.setText(receiveCount + "");
        // Selecting all text on focus lets typing replace the prefilled count.
        countTv.setSelectAllOnFocus(true);

        // Cancel sends nothing, but receiveCount keeps any value the +/- buttons set.
        cancelTV.setOnClickListener(view1 -> {
            dialog.dismiss();
        });

        // The typed text wins over the +/- buttons. An empty field sends 0 boxes, and non-numeric
        // text keeps the dialog open.
        confirmTv.setOnClickListener(view12 -> {
            if (!TextUtils.isEmpty(countTv.getText().toString())) {
                try {
                    receiveCount = Integer.parseInt(countTv.getText().toString());
                } catch (NumberFormatException e) {
                    return;
                }
            } else {
                receiveCount = 0;
            }
            confirmdDelivery(id);
            dialog.dismiss();
        });

        minus.setOnClickListener(view13 -> {
            // Never goes below 0: 3 becomes 2, and 0 stays 0.
            receiveCount = NumberUtils.readCount(countTv, receiveCount);
            if (receiveCount < 1) {
                receiveCount = 0;
            } else {
                receiveCount = receiveCount - 1;
            }
            countTv.setText(receiveCount + "");
        });

        // Steps from the typed text. Start 5, type 8, press + and the field shows 9.
        plus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                receiveCount = NumberUtils.readCount(countTv, receiveCount);
                // There is no upper limit. The sum is shown and kept in receiveCount until confirm
                // reads the field again.
                receiveCount = receiveCount + 1;
                countTv.setText(receiveCount + "");
            }
        });
    }


}
