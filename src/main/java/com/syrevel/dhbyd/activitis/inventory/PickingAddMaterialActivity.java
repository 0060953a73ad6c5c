/*
 * Screen for adding goods to the picking cart. It first loads categories and a first page of
 * materials, then reloads or pages through materials by category or by search keyword. Requests go
 * through an IPickingAddPrecenter, and each ResultBean reply is serialized to JSON, decrypted and
 * parsed into PurchaseData. Pages pile up in materialsBeans, which feeds the materials adapter,
 * while materials holds only the latest page and controls further paging. Category picks, cart
 * totals and cart edits arrive as EventBus events, and the cart itself lives in the
 * PickingCartList singleton.
 */
package com.syrevel.dhbyd.activitis.inventory;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syrevel.dhbyd.R;
import com.syrevel.dhbyd.activitis.DZActivity;
import com.syrevel.dhbyd.activitis.inventory.adapter.PickingAddMaterialsAdapter;
import com.syrevel.dhbyd.activitis.inventory.precenter.IPickingAddPrecenter;
import com.syrevel.dhbyd.activitis.inventory.precenter.PickingAddPrecenter;
import com.syrevel.dhbyd.activitis.inventory.ui.IPickingAddView;
import com.syrevel.dhbyd.activitis.login.model.ResultBean;
import com.syrevel.dhbyd.activitis.material.purchase.adapter.PurchaseSortAdapter;
import com.syrevel.dhbyd.activitis.material.purchase.event.PurchaseMaterialsEvent;
import com.syrevel.dhbyd.activitis.material.purchase.event.PurchaseSortEvent;
import com.syrevel.dhbyd.activitis.material.purchase.event.TotalPriceEvent;
import com.syrevel.dhbyd.activitis.material.purchase.model.MaterialsBean;
import com.syrevel.dhbyd.activitis.material.purchase.model.PurchaseData;
import com.syrevel.dhbyd.base.network.HttpUtil;
import com.syrevel.dhbyd.data.EventCode;
import com.syrevel.dhbyd.data.MaterialsCountItem;
import com.syrevel.dhbyd.data.PickingCartList;
import com.syrevel.dhbyd.utils.GlobalUtils;
import com.syrevel.dhbyd.utils.LogUtil;
import com.syrevel.dhbyd.utils.StringUtil;
import com.syrevel.dhbyd.widget.XLinearLayoutManager;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PickingAddMaterialActivity extends DZActivity implements IPickingAddView, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.fm_purchase_refresh_layout)
    SwipeRefreshLayout refreshLayout;

    @BindView(R.id.add_stock_search_et)
    EditText searchET;

    @BindView(R.id.fm_purchase_sort_rcv)
    RecyclerView purchaseSort_RCV;        //分类
    PurchaseSortAdapter sortAdapter;

    @BindView(R.id.fm_purchase_materials_rcv)
    RecyclerView purchaseMaterials_RCV;   //物料
    PickingAddMaterialsAdapter materialsAdapter;

    @BindView(R.id.fm_purchase_total_price_tv)
    TextView totalPriceTV;              //总价格

    @BindView(R.id.empty_data_tv)
    TextView emptyDataTV;               //空布局

    /**
     * Sent as typeId when no keyword is set; it stays empty until a category is picked.
     */
    String sortId = "";                             //分类ID
    String startTime = "";
    String customerId = "";
    String stallId = "";
    IPickingAddPrecenter purchasePrecenter;         //P
    boolean isOpenTemplate;
    /**
     * Every loaded page is appended here, and this list is what the materials adapter is given
     * after each reply.
     */
    List<MaterialsBean> materialsBeans = new ArrayList<>();
    /**
     * Holds only the most recent page; the scroll listener stops paging while it is empty and
     * clears it before each page request.
     */
    List<MaterialsBean> materials = new ArrayList<>();
    int pageNum = 1;
    /**
     * Set by a category pick so that the next non-empty search reply replaces the list instead of
     * appending to it.
     */
    boolean isClick;
    /**
     * When non-empty, searches send keyWord instead of typeId.
     */
    String keyWrods = "";
    /**
     * Last visible adapter position, refreshed on every scroll callback.
     */
    int lastVisibleItem = 0;
    boolean isClickConfirm;//是否点击完成

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentView(R.layout.ac_picking_add_material);
        ButterKnife.bind(this);
        setTitle("添加货品");
        initView();
    }

    private void initView() {

        // These three extras are sent with every materials request from this screen.
        startTime = getIntent().getStringExtra("startTime");
        customerId = getIntent().getStringExtra("customerId");
        stallId = getIntent().getStringExtra("stallId");

        // The presenter and both adapters must exist before loadMaterials runs, because it uses
        // all three.
        purchasePrecenter = new PickingAddPrecenter(this);

        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setColorSchemeResources(R.color.theme_color);

        purchaseSort_RCV.setLayoutManager(new XLinearLayoutManager(this));
        sortAdapter = new PurchaseSortAdapter(this);
        purchaseSort_RCV.setAdapter(sortAdapter);

        final XLinearLayoutManager linearLayoutManager = new XLinearLayoutManager(this);
        purchaseMaterials_RCV.setLayoutManager(linearLayoutManager);
        materialsAdapter = new PickingAddMaterialsAdapter(this);
        purchaseMaterials_RCV.setAdapter(materialsAdapter);

        loadMaterials();

        PickingCartList.getInstance().evaluateTotalPrice();//展示价格显示

        purchaseMaterials_RCV.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LogUtil.e("materialsAdapter()",""+materialsAdapter.getItemCount());
                // Paging trigger: with 20 rows and lastVisibleItem at 19, 19 + 1 equals 20, so
                // page 2 is requested once scrolling stops.
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && lastVisibleItem + 1 == materialsAdapter.getItemCount()) {
                    // materials is empty after a page came back with no rows, or while a page
                    // request is pending because it is cleared just below; in either case no
                    // further page is requested.
                    if (materials.size() <= 0) {
                        return;
                    }
                    materials.clear();
                    pageNum++;
                    // The next page uses the current category and keyword, and its reply is
                    // appended to materialsBeans.
                    searchMaterials(sortId);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();//最后一个可见的条目
            }
        });

        // A search action starts over at page 1 with the typed text, and an empty text falls back
        // to the current category; returning false leaves the action unconsumed.
        searchET.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                keyWrods = searchET.getText().toString();
                reSearchMaterials(sortId);
            }
            return false;
        });
    }

    @OnClick(R.id.fm_purchase_check_out_btn)
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.fm_purchase_check_out_btn:
                // The screen closes only when the cart holds at least one item; otherwise a toast
                // asks for goods to be added.
                if (PickingCartList.getInstance().size() > 0) {
                    setResult(0);
                    finish();
                }else {
                    GlobalUtils.shortToast("添加货品");
                }
                break;
        }
    }

    /**
     * 分类
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PurchaseSortEvent event) {
        if (event != null) {
            // The keyword is dropped so the search filters by this category, and isClick makes the
            // reply replace the current list.
            isClick = true;
            sortId = event.getId() + "";
            keyWrods = "";
            materialsAdapter.notifyDataSetChanged();
            reSearchMaterials(sortId);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TotalPriceEvent event) {
        // The event carries the total; this only formats and shows it.
        totalPriceTV.setText(StringUtil.formatMoney(event.getTotalPrice()));//总价
    }

    /**
     * 添加物品
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PurchaseMaterialsEvent event) {
        // Tracks whether any counted cart item belongs to the selected category; if none does, the
        // category is marked uncounted and its badge hidden at the end.
        boolean isRef = false;
        if (event != null) {
            for (int i = 0; i < sortAdapter.list.size(); i++) {
                // Only the selected category's entry m is updated; the other indices do nothing.
                if (i == sortAdapter.selection) {
                    PurchaseData.MaterialTypesBean m = sortAdapter.list.get(i);
                    /*
                     *购物车现有数量
                     */
                    if (PickingCartList.getInstance() != null && PickingCartList.getInstance().size() > 0) {
                        PickingCartList cartList = PickingCartList.getInstance();
                        final int size = PickingCartList.getInstance().size();
                        for (int j = 0; j < size; j++) {
                            MaterialsBean materialsBean = cartList.getItem(j).getGoodsItem();
                            // Counts are looked up by material id in the cart's map, so an item
                            // missing from that map is handled like a zero count.
                            MaterialsCountItem countItem = PickingCartList.getInstance().getShoppingCartListArray().get(materialsBean.getMaterialId());
                            if (countItem != null && countItem.getCount() > 0) {
                                // Example with selection 2: an item counted under "2", or one with
                                // an empty index that is then stamped "2", sets isRef; an item
                                // counted under "0" is skipped before isRef is set.
                                m.setCount(true);
                                // categoryIndex is the category index an item was first counted under. An
                                // empty categoryIndex is claimed by the current selection.
                                if (!TextUtils.isEmpty(countItem.getCategoryIndex())) {
                                    String categoryIndex = countItem.getCategoryIndex();
                                    // 属于其他分类的货品不计入当前分类
                                    if (Integer.parseInt(categoryIndex) != i) {
                                        continue;
                                    }
                                } else {
                                    countItem.setCategoryIndex(sortAdapter.selection + "");
                                    sortAdapter.mNum.setVisibility(View.VISIBLE);
                                }
                                isRef = true;
                            } else {
                                // A zero or missing count releases the item's category claim, so
                                // it can be claimed again once it is counted later.
                                if (countItem != null) {
                                    countItem.setCategoryIndex("");
                                }
                                m.setCount(false);
                                sortAdapter.mNum.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        // With an empty cart, the selected category is marked uncounted and its
                        // badge is hidden.
                        for (int j = 0; j < sortAdapter.list.size(); j++) {
                            if (j == sortAdapter.selection) {
                                PurchaseData.MaterialTypesBean m1 = sortAdapter.list.get(j);
                                m1.setCount(false);
                                sortAdapter.mNum.setVisibility(View.GONE);
                                break;
                            }
                        }
                    }
                    // Runs after the cart scan, so the category ends uncounted whenever no cart
                    // item matched the selection.
                    if (!isRef) {
                        m.setCount(false);
                        sortAdapter.mNum.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    /**
     * Restarts paging at page 1 with an emptied list before searching.
     */
    private void reSearchMaterials(String sortId) {
        pageNum = 1;
        materialsBeans.clear();
        searchMaterials(sortId);
    }

    /**
     * 刷新货品
     */
    private void loadMaterials() {
        // Initial load: both adapters are emptied, and a request with no typeId or keyword goes to
        // allocationMaterials, whose reply carries the categories as well as the first page.
        pageNum = 1;
        materialsBeans.clear();
        sortAdapter.setList(null, false);
        materialsAdapter.setList(null);
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("startTime", startTime);
        requestMap.put("stallId", stallId);
        requestMap.put("customerId", customerId);
        requestMap.put("pageNum", pageNum);
        purchasePrecenter.allocationMaterials(requestMap);
    }

    /**
     * Only one filter is sent. With keyword "bolt" and sortId "5", only keyWord is sent; with an
     * empty keyword, typeId "5" is sent.
     */
    private void searchMaterials(String sortId) {
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("startTime", startTime);
        requestMap.put("stallId", stallId);
        requestMap.put("customerId", customerId);
        if (TextUtils.isEmpty(keyWrods)) {
            requestMap.put("typeId", sortId);
        } else {
            requestMap.put("keyWord", keyWrods);
        }
        requestMap.put("pageNum", pageNum);
        purchasePrecenter.searchAllocationMaterials(requestMap);
    }

    /**
     * 获取分类以及材料
     */
    @Override
    public void allocationMaterialsResult(ResultBean obj) {
        // An empty decrypted reply returns without touching the lists; decrypt or parse failures
        // are printed and nothing else is done.
        try {
            // The whole ResultBean is turned back into JSON and decrypted before it is parsed.
            String decrypt = HttpUtil.decryptByPublicKey(new Gson().toJson(obj));
            if (TextUtils.isEmpty(decrypt)) return;
            PurchaseData purchaseData = new Gson().fromJson(decrypt, PurchaseData.class);
            // The previous page is dropped before this reply decides whether more pages exist.
            materials.clear();
            if (purchaseData != null) {
                //分类
                if (purchaseData.getMaterialTypes() != null)
                    sortAdapter.setList(purchaseData.getMaterialTypes(), false);
                //供应材料
                if (purchaseData.getMaterials() != null) {
                    // The first page goes into materialsBeans so later pages append to it.
                    materials = purchaseData.getMaterials();
                    materialsBeans.addAll(purchaseData.getMaterials());
                    materialsAdapter.setList(materialsBeans);
                    PickingCartList.getInstance().evaluateTotalPrice();//展示价格显示
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 搜索货品
     */
    @Override
    public void searchAllocationMaterialsResult(ResultBean obj) {
        // The refresh spinner stops first, so it ends even when decryption fails or the reply is
        // empty.
        refreshLayout.setRefreshing(false);
        try {
            String decrypt = HttpUtil.decryptByPublicKey(new Gson().toJson(obj));
            if (TextUtils.isEmpty(decrypt)) return;
            PurchaseData purchaseData = new Gson().fromJson(decrypt, PurchaseData.class);
            materials.clear();
            if (purchaseData != null) {
                //供应材料
                if (purchaseData.getMaterials() != null && purchaseData.getMaterials().size() > 0) {
                    materials = purchaseData.getMaterials();
                    if (isClick) {
                        materialsBeans.clear();
                        isClick = false;
                    }
                    materialsBeans.addAll(purchaseData.getMaterials());
                }
                materialsAdapter.setList(materialsBeans);
            }
            // The empty view depends on all loaded rows, not just on this page.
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
    public void onResume() {
        super.onResume();
        // The loaded lists are kept; rows are redrawn so that cart counts changed elsewhere show.
        PickingCartList.getInstance().evaluateTotalPrice();//展示价格显示
        materialsAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        // Closing without confirming asks listeners to reload the order's materials, and this post
        // happens before super.onDestroy.
        if (!isClickConfirm) {
            EventBus.getDefault().post(EventCode.RELOAD_ORDER_MATERIALS);
        }
        super.onDestroy();
    }

    @Override
    public void onRefresh() {
        // Posted to the layout's queue. The spinner is hidden at once and again when the reply
        // arrives, both lists are reset, and page 1 is searched with the current category and any
        // keyword still set.
        refreshLayout.post(() -> {
            refreshLayout.setRefreshing(false);
            pageNum = 1;
            materialsBeans.clear();
            materials.clear();
            searchMaterials(sortId);
        });
    }

    @Override
    public Context getViewRealContext() {
        return this;
    }
}
