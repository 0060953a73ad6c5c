/*
 * Screen for filling in a stocktaking sheet. It reads store, stall, plan and date from the
 * launching intent, loads material types and materials through AddStockPrecenter, and shows them
 * as a type list on the left beside a paged material list. Typing, picking a type, pulling to
 * refresh or scrolling to the bottom each rebuild a request map and call
 * doSearchStockMaterialsData. That result comes back in onSearchStockMaterialsResult and
 * accumulates in materialsBeans. Counted items live in the shared StockMaterialsList, which the
 * confirm button checks and onDestroy may clear, while EventBus events switch the type filter,
 * close the screen or move focus to the confirm button.
 */
package com.syrevel.dhbyd.activitis.stock;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.OnTextChanged;

import com.syrevel.dhbyd.R;
import com.syrevel.dhbyd.activitis.DZActivity;
import com.syrevel.dhbyd.activitis.login.model.ResultBean;
import com.syrevel.dhbyd.activitis.material.purchase.event.PurchaseKeyWordEvent;
import com.syrevel.dhbyd.activitis.stock.adapter.StockMaterialsAdapter;
import com.syrevel.dhbyd.activitis.stock.adapter.StockMaterialsSortAdapter;
import com.syrevel.dhbyd.activitis.stock.event.CustomEvent;
import com.syrevel.dhbyd.activitis.stock.event.MaterialsSortEvent;
import com.syrevel.dhbyd.activitis.stock.model.StockBean;
import com.syrevel.dhbyd.activitis.stock.model.StockMaterialsBean;
import com.syrevel.dhbyd.activitis.stock.presenter.AddStockPrecenter;
import com.syrevel.dhbyd.activitis.stock.presenter.IAddStockPrecenter;
import com.syrevel.dhbyd.activitis.stock.ui.IAddStockView;
import com.syrevel.dhbyd.base.PageUtils;
import com.syrevel.dhbyd.base.network.HttpUtil;
import com.syrevel.dhbyd.data.EventCode;
import com.syrevel.dhbyd.data.ShoppingCartList;
import com.syrevel.dhbyd.data.StockMaterialsList;
import com.syrevel.dhbyd.utils.GlobalUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddNewStockActivity extends DZActivity implements IAddStockView, SwipeRefreshLayout.OnRefreshListener {


    @BindView(R.id.add_stock_refresh_layout)
    SwipeRefreshLayout refreshLayout;

    @BindView(R.id.add_stock_search_et)
    EditText searchET;
    @BindView(R.id.add_stock_materials_sort_rcv)
    RecyclerView materialsSortRcv;
    @BindView(R.id.add_stock_materials_rcv)
    RecyclerView materialsRcv;
    @BindView(R.id.add_stock_store_tv)
    TextView stockStoreTV;
    @BindView(R.id.add_stock_house_tv)
    TextView stockHouseTV;
    @BindView(R.id.add_stock_date_tv)
    TextView stockDateTV;
    @BindView(R.id.add_stock_templete_tv)
    TextView stockTempleteTV;
    @BindView(R.id.add_stock_left_sort_ll)
    LinearLayout stockLeftSortLL;
    @BindView(R.id.add_stock_sort_open_tv)
    TextView stockSortOpenTV;
    @BindView(R.id.add_stock_sort_close_tv)
    TextView stockSortCloseTV;
    @BindView(R.id.empty_data_tv)
    TextView emptyDataTV;
    @BindView(R.id.add_stock_confirm_btn)
    Button confirmBtn;


    /**
     * Adapters for the material rows and the type list on the left; this screen hands them data
     * only through setList.
     */
    StockMaterialsAdapter materialsAdapter;
    StockMaterialsSortAdapter materialsSortAdapter;

    IAddStockPrecenter addStockPrecenter;


    /**
     * Ids read from the intent stay -1 when the extra is missing. typeId starts at 0 and changes
     * only on a MaterialsSortEvent. An orderId above 0 marks editing an existing order, which
     * changes what confirm and onDestroy do.
     */
    int stockStoreId;
    int stockHouseId;
    int stockPlanId;
    int typeId;
    int orderId;
    String stockStore;
    String stockHouse;
    String stockPlan;
    String stockDate;


    /**
     * Rows gathered across search pages; each page is appended here and the whole list is handed
     * to materialsAdapter.
     */
    List<StockMaterialsBean> materialsBeans = new ArrayList<>();
    /**
     * 1-based page of the next search request; reSearchMaterials resets it to 1 and the scroll
     * listener increments it.
     */
    int pageNum = 1;
    /**
     * Current search keyword; while it is empty the search filters by typeId instead.
     */
    String keyWrods = "";
    /**
     * Last visible row position, refreshed on every scroll so the idle check can tell that the
     * bottom was reached.
     */
    int lastVisibleItem = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentView(R.layout.ac_add_stock);
        ButterKnife.bind(this);
        setTitle("盘点单填写");
        // Blank defaults that initView overwrites from the intent; only stockPlan gets a second
        // null check there, so stockHouse and stockDate can end up null.
        stockDate = "";
        stockHouse = "";
        stockPlan = "";

        initView();
    }


    private void initView() {
        stockStoreId = getIntent().getIntExtra("stockStoreId", -1);
        stockHouseId = getIntent().getIntExtra("stockHouseId", -1);
        stockPlanId = getIntent().getIntExtra("stockPlanId", -1);
        orderId = getIntent().getIntExtra("orderId", -1);
        stockStore = getIntent().getStringExtra("stockStore");
        stockHouse = getIntent().getStringExtra("stockHouse");
        stockPlan = getIntent().getStringExtra("stockPlan");
        if (stockPlan == null) {
            stockPlan = "";
        }
        stockDate = getIntent().getStringExtra("stockDate");

        stockStoreTV.setText(stockStore);
        stockHouseTV.setText(stockHouse);
        stockTempleteTV.setText(stockPlan);
        stockDateTV.setText(stockDate);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setColorSchemeResources(R.color.theme_color);
        addStockPrecenter = new AddStockPrecenter(this);
        materialsSortRcv.setLayoutManager(new LinearLayoutManager(this));
        materialsSortAdapter = new StockMaterialsSortAdapter(this);
        materialsSortRcv.setAdapter(materialsSortAdapter);
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        materialsRcv.setLayoutManager(linearLayoutManager);
        materialsAdapter = new StockMaterialsAdapter(this);
        materialsRcv.setAdapter(materialsAdapter);
        // The first load fills both lists through onLoadStockMaterialsResult and leaves
        // materialsBeans empty, so only the search path accumulates rows.
        loadStockMaterials();


        // 滑到底部时加载下一页
        materialsRcv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Fires only when scrolling stops with the adapter's last row visible. Example: 20
                // rows and last visible position 19 give 19 + 1 == 20, so page 2 is requested and
                // later appended.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == materialsAdapter.getItemCount()) {
                    // Five or fewer accumulated rows count as a complete result, so no further
                    // page is requested; this also blocks paging right after the first load, while
                    // materialsBeans is still empty.
                    if (materialsBeans.size() <= 5) {
                        return;
                    }
                    pageNum++;
                    searchStockMaterials();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
            }
        });
    }


    @OnClick({R.id.add_stock_confirm_btn, R.id.add_stock_sort_close_tv, R.id.add_stock_sort_open_tv})
    void onClick(View view) {

        // The open and close labels swap visibility so only one shows at a time, and the left type
        // list is visible exactly when the close label is.
        switch (view.getId()) {
            case R.id.add_stock_sort_close_tv:
                stockSortOpenTV.setVisibility(View.VISIBLE);
                stockSortCloseTV.setVisibility(View.GONE);
                stockLeftSortLL.setVisibility(View.GONE);

                break;

            case R.id.add_stock_sort_open_tv:
                stockSortOpenTV.setVisibility(View.GONE);
                stockSortCloseTV.setVisibility(View.VISIBLE);
                stockLeftSortLL.setVisibility(View.VISIBLE);

                break;

            case R.id.add_stock_confirm_btn:

                // Confirming needs at least one counted item in the shared StockMaterialsList.
                // When editing an order, RELOAD_ORDER_MATERIALS is posted and this screen closes;
                // otherwise the ids and date go to StockConfirmActivity, with stockPlanId passed
                // on even when it is -1.
                if (StockMaterialsList.getInstance().size() > 0) {
                    if (orderId > 0) {
                        EventBus.getDefault().post(EventCode.RELOAD_ORDER_MATERIALS);
                        finish();
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putInt("stockStoreId", stockStoreId);
                        bundle.putInt("stockHouseId", stockHouseId);
                        bundle.putString("stockDate", stockDate);
                        bundle.putInt("stockPlanId", stockPlanId);
                        PageUtils.openActivity(this, StockConfirmActivity.class, bundle);
                    }
                } else {
                    GlobalUtils.shortToast("请添加盘点货品");
                }
                break;
        }

    }

    //搜索框文字变化
    @OnTextChanged(value = R.id.add_stock_search_et,
            callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void afterTextChanged(Editable editable) {
        // Runs after every edit, so each keystroke restarts the search from page 1 with the new
        // keyword.
        keyWrods = editable.toString();
        reSearchMaterials();
    }

    // 输入法 键盘搜索
    @OnEditorAction(R.id.add_stock_search_et)
    boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // The keyboard search key posts the box text as a PurchaseKeyWordEvent rather than
        // searching here; returning true consumes that action, and any other action falls through
        // to default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            String wrods = searchET.getText().toString();
            EventBus.getDefault().post(new PurchaseKeyWordEvent(wrods));
            return true;
        }
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)     //在ui线程执行
    public void onEvent(MaterialsSortEvent event) {
        if (event != null) {
            // Choosing a type clears the stored keyword so the search sends typeId; the text in
            // the search box is left as it was until the next edit replaces the keyword.
            typeId = event.getId();
            keyWrods = "";
            reSearchMaterials();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)     //在ui线程执行
    public void onEvent(String type) {
        switch (type) {
            // Closing also posts CLOSE_TOP_ACTIVITY before finishing; any other string is ignored.
            case "close_activity":
                EventBus.getDefault().post(EventCode.CLOSE_TOP_ACTIVITY);
                finish();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)     //在ui线程执行
    public void onEvent(CustomEvent type) {
        if (type != null) {
            switch (type.getType()) {
                // Type 0 makes the confirm button focusable and gives it focus; other types do
                // nothing.
                case 0:
                    confirmBtn.setFocusable(true);
                    confirmBtn.setFocusableInTouchMode(true);
                    confirmBtn.requestFocus();
                    break;
            }
        }
    }

    private void loadStockMaterials() {
        Map map = new HashMap<>();

        // The plan id is sent only when set: -1 means it was absent from the intent, and 0 is
        // skipped too. Store and stall ids travel as strings while the plan id goes as an Integer.
        if (stockPlanId != -1 && stockPlanId != 0) {
            map.put("stocktakingSchemeId", stockPlanId);
        }

        map.put("customerId", stockStoreId + "");
        map.put("stallId", stockHouseId + "");
        map.put("stockTime", stockDate);

        addStockPrecenter.doLoadStockMaterialsData(map);
    }

    private void reSearchMaterials() {
        pageNum = 1;
        materialsBeans.clear();
        searchStockMaterials();
    }


    private void searchStockMaterials() {
        Map map = new HashMap<>();

        // Same base fields as loadStockMaterials plus the page number. Keyword and type are
        // exclusive: an empty keyword sends typeId, which is 0 until a type is picked.
        if (stockPlanId != -1 && stockPlanId != 0) {
            map.put("stocktakingSchemeId", stockPlanId);
        }
        map.put("customerId", stockStoreId + "");
        map.put("stallId", stockHouseId + "");
        map.put("stockTime", stockDate);
        map.put("pageNum", pageNum);

        if (TextUtils.isEmpty(keyWrods)) {
            map.put("typeId", typeId);
        } else {
            map.put("keyWord", keyWrods);
        }

        addStockPrecenter.doSearchStockMaterialsData(map);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws every row whenever the screen comes back to the foreground.
        materialsAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadStockMaterialsResult(ResultBean result) {
        try {
            // The ResultBean is turned back into JSON and passed to HttpUtil.decryptByPublicKey;
            // an empty string leaves both lists as they were, and any exception is only printed.
            String resultStr = HttpUtil.decryptByPublicKey(new Gson().toJson(result));
            if (TextUtils.isEmpty(resultStr)) {
                return;
            }
            // Each part is applied only when present, so a response without types keeps the
            // current type list.
            StockBean stockBean = new Gson().fromJson(resultStr, StockBean.class);
            if (stockBean != null) {
                if (stockBean.getMaterialTypes() != null) {
                    materialsSortAdapter.setList(stockBean.getMaterialTypes());
                }

                if (stockBean.getMaterials() != null) {
                    materialsAdapter.setList(stockBean.getMaterials());
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSearchStockMaterialsResult(ResultBean result) {
        try {
            String resultStr = HttpUtil.decryptByPublicKey(new Gson().toJson(result));
            if (TextUtils.isEmpty(resultStr)) {
                return;
            }
            // The search response parses as a bare JSON array of materials, unlike the StockBean
            // object of the first load.
            Type type = new TypeToken<List<StockMaterialsBean>>() {
            }.getType();
            List<StockMaterialsBean> dataList = new Gson().fromJson(resultStr, type);
            // A first-page response replaces the rows, so overlapping first-page requests do not stack.
            if (pageNum == 1)
                materialsBeans.clear();
            if (dataList != null) {
                // Each later page is appended, and the adapter receives the whole accumulated list.
                materialsBeans.addAll(dataList);
            }

            // The adapter always gets materialsBeans itself, holding every page fetched since the
            // last reset.
            materialsAdapter.setList(materialsBeans);

            // The empty label follows the accumulated count, so it shows only when the first page
            // brought nothing.
            if (materialsBeans.size() <= 0) {
                emptyDataTV.setVisibility(View.VISIBLE);
            } else {
                emptyDataTV.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaving this screen empties the shared ShoppingCartList, and for a new stocktaking the
        // counts, so the next one starts empty (an order's edit screen clears its own).
        ShoppingCartList.getInstance().clear();
        if (orderId <= 0)
            StockMaterialsList.getInstance().clear();
    }

    @Override
    public void onRefresh() {
        // Posted to the layout's queue, this stops the spinner at once and searches page 1 again
        // with the current keyword or type.
        refreshLayout.post(() -> {
            refreshLayout.setRefreshing(false);
            reSearchMaterials();
        });
    }
}
