/*
 * Lets the user pick materials for a warehouse entry from a category list and a paged material
 * list, while chosen quantities live in the WareHouseCartList singleton. initView reads entryTime,
 * customerId and supplierId, loads the first page with categories, and wires scroll paging,
 * keyword search and pull-to-refresh. Every search goes through searchMaterials using the shared
 * pageNum, keyWrods and sortId. Results are decrypted and appended to materialsBeans, the list
 * behind the adapter, while materials holds only the latest page and gates further paging.
 * EventBus handlers update category badges and the total price, and check-out returns only when
 * the cart has items.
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
import com.syrevel.dhbyd.activitis.inventory.adapter.WareHouseAddMaterialsAdapter;
import com.syrevel.dhbyd.activitis.inventory.event.WareHouseMaterialsEvent;
import com.syrevel.dhbyd.activitis.inventory.precenter.IWareHouseAddPrecenter;
import com.syrevel.dhbyd.activitis.inventory.precenter.WareHouseAddPrecenter;
import com.syrevel.dhbyd.activitis.inventory.ui.IWareHouseAddView;
import com.syrevel.dhbyd.activitis.login.model.ResultBean;
import com.syrevel.dhbyd.activitis.material.purchase.adapter.PurchaseSortAdapter;
import com.syrevel.dhbyd.activitis.material.purchase.event.PurchaseSortEvent;
import com.syrevel.dhbyd.activitis.material.purchase.event.TotalPriceEvent;
import com.syrevel.dhbyd.activitis.material.purchase.model.MaterialsBean;
import com.syrevel.dhbyd.activitis.material.purchase.model.PurchaseData;
import com.syrevel.dhbyd.base.network.HttpUtil;
import com.syrevel.dhbyd.data.EventCode;
import com.syrevel.dhbyd.data.MaterialsCountItem;
import com.syrevel.dhbyd.data.WareHouseCartList;
import com.syrevel.dhbyd.utils.GlobalUtils;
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

public class WarehouseAddMaterialActivity extends DZActivity implements IWareHouseAddView, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.fm_purchase_sort_rcv)
    RecyclerView purchaseSort_RCV;

    @BindView(R.id.fm_purchase_materials_rcv)
    RecyclerView purchaseMaterials_RCV;

    @BindView(R.id.fm_purchase_total_price_tv)
    TextView totalPriceTV;
    @BindView(R.id.fm_purchase_refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.add_stock_search_et)
    EditText searchET;
    @BindView(R.id.empty_data_tv)
    TextView emptyDataTV;

    PurchaseSortAdapter sortAdapter;
    WareHouseAddMaterialsAdapter materialsAdapter;
    IWareHouseAddPrecenter wareHouseAddPrecenter;
    /**
     * Empty until a category event arrives, so the first searches send an empty typeId.
     */
    String sortId="";
    String entryTime="";
    String customerId="";
    String supplierId="";
    /**
     * Set on a category change; the next non-empty search result clears materialsBeans before
     * appending, then resets the flag.
     */
    boolean isClick;
    boolean isOpenTemplate;
    boolean isClickConfirm;
    /**
     * Accumulated rows shown by materialsAdapter across all loaded pages.
     */
    List<MaterialsBean> materialsBeans = new ArrayList<>();
    /**
     * Only the latest page's rows; an empty list means no further page is requested.
     */
    List<MaterialsBean> materials = new ArrayList<>();
    /**
     * Page sent with each request; reset to 1 by a new search, a refresh or the initial load, and
     * raised by one for each scroll page.
     */
    int pageNum = 1;
    String keyWrods = "";
    /**
     * Updated in onScrolled and compared with the adapter count when scrolling stops.
     */
    int lastVisibleItem = 0;
    boolean mIsRefreshing = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentView(R.layout.ac_ware_house_add_material);

        ButterKnife.bind(this);
        setTitle("添加货品");
        initView();
    }

    private void initView() {
        entryTime = getIntent().getStringExtra("entryTime");
        customerId = getIntent().getStringExtra("customerId");
        supplierId = getIntent().getStringExtra("supplierId");
        wareHouseAddPrecenter = new WareHouseAddPrecenter(this);

        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setColorSchemeResources(R.color.theme_color);
        purchaseSort_RCV.setLayoutManager(new XLinearLayoutManager(this));
        sortAdapter = new PurchaseSortAdapter(this);
        purchaseSort_RCV.setAdapter(sortAdapter);

        final XLinearLayoutManager linearLayoutManager = new XLinearLayoutManager(this);
        purchaseMaterials_RCV.setLayoutManager(linearLayoutManager);
        materialsAdapter = new WareHouseAddMaterialsAdapter(this);
        purchaseMaterials_RCV.setAdapter(materialsAdapter);

        loadMaterials();
        // Recomputes the cart total at start, since the cart singleton may already hold items.
        WareHouseCartList.getInstance().evaluateTotalPrice();
        purchaseMaterials_RCV.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Pages only when scrolling stops with the last row visible; for example, with 20
                // rows, lastVisibleItem 19 gives 19 + 1 == 20.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == materialsAdapter.getItemCount()) {
                    // An empty last page stops paging. Because materials is also cleared before
                    // each page request, a second idle event arriving before the result also
                    // returns here.
                    if (materials.size() <= 0) {
                        return;
                    }
                    // materialsBeans is kept, so the next page is appended to the shown items.
                    materials.clear();
                    pageNum = pageNum + 1;
                    searchMaterials(sortId);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
            }
        });

        // Reacts only to the keyboard's search action and returns false, so default editor
        // handling still runs.
        searchET.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                keyWrods = searchET.getText().toString();
                // Restarts from page 1; the keyword then takes precedence over the category in
                // searchMaterials.
                reSearchMaterials(sortId);

            }
            return false;
        });
    }

    @OnClick(R.id.fm_purchase_check_out_btn)
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.fm_purchase_check_out_btn:
                // Leaves with result code 0 only if the cart is non-empty; otherwise it shows a
                // toast and stays.
                if (WareHouseCartList.getInstance().size() > 0) {
                    setResult(0);
                    finish();
                } else {
                    GlobalUtils.shortToast("添加货品");
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PurchaseSortEvent event) {
        if (event != null) {
            isClick = true;
            sortId = "" + event.getId();
            // The keyword is cleared so that searchMaterials sends the category's typeId instead.
            keyWrods = "";
            // Marks each category whose name matches the material type name of any cart item; this
            // loop only sets marks and never clears them.
            for (int i = 0; i < sortAdapter.list.size(); i++) {
                PurchaseData.MaterialTypesBean bean = sortAdapter.list.get(i);
                WareHouseCartList wareHouseCartList = WareHouseCartList.getInstance();
                for (int j = 0; j < wareHouseCartList.size(); j++) {
                    MaterialsBean listItem = wareHouseCartList.getItem(j).getGoodsItem();
                    if (bean.getName().equals(listItem.getMaterialTypeName())) {
                        //有同一类型
                        bean.setCount(true);
                        //显示同类型个数
                        sortAdapter.mNum.setVisibility(View.VISIBLE);
                    }
                }
            }
            materialsAdapter.notifyDataSetChanged();
            // With the list already emptied and isClick set, the category's page 1 replaces what
            // was shown.
            reSearchMaterials(sortId);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TotalPriceEvent event) {
        totalPriceTV.setText(StringUtil.formatMoney(event.getTotalPrice()));
    }

    /**
     * 选择货品事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WareHouseMaterialsEvent event) {
        if (event != null) {
            //循环遍历装有类型的集合
            boolean isHaveSameId = false;
            // Only the currently selected category index is processed; every other index is
            // skipped.
            for (int i = 0; i < sortAdapter.list.size(); i++) {
                if (i == sortAdapter.selection) {
                    PurchaseData.MaterialTypesBean bean = sortAdapter.list.get(i);
                    if (WareHouseCartList.getInstance() != null && WareHouseCartList.getInstance().size() > 0) {
                        WareHouseCartList wareHouseCartList = WareHouseCartList.getInstance();
                        for (int j = 0; j < WareHouseCartList.getInstance().size(); j++) {
                            MaterialsBean listItem = wareHouseCartList.getItem(j).getGoodsItem();
                            // Quantities are looked up by material id in the cart's count map,
                            // which can return null.
                            MaterialsCountItem countItem = WareHouseCartList.getInstance().getShoppingCartListArray().get(listItem.getMaterialId());
                            if (countItem != null && countItem.getCount() > 0) {
                                //有添加的货品
                                bean.setCount(true);
                                //有货品的类型的，record categoryIndex
                                if (countItem.getCategoryIndex() == null || countItem.getCategoryIndex().isEmpty()) {
                                    countItem.setCategoryIndex(sortAdapter.selection + "");
                                    sortAdapter.mNum.setVisibility(View.VISIBLE);
                                } else if (Integer.parseInt(countItem.getCategoryIndex()) != i) {
                                    continue;
                                }
                                //有同类型商品被选中
                                isHaveSameId = true;
                            } else {
                                if (countItem != null) {
                                    // A zero-count item loses its recorded category so it can be
                                    // stamped again when re-added.
                                    countItem.setCategoryIndex("");
                                }
                                //添加的货品数量为0，删除categoryIndex
                                if (!isHaveSameId) {
                                    bean.setCount(false);
                                    sortAdapter.mNum.setVisibility(View.GONE);
                                }
                            }

                        }
                    } else {
                        // Empty cart: this loop only reaches the selected index, clears its mark
                        // and hides the count view.
                        for (int pos = 0; pos < sortAdapter.list.size(); pos++) {
                            if (pos == sortAdapter.selection) {
                                sortAdapter.list.get(sortAdapter.selection).setCount(false);
                                //购物车为空，将显示个数的textView设置不显示
                                sortAdapter.mNum.setVisibility(View.GONE);
                                break;
                            }
                        }

                    }
                    // After scanning the whole cart, a category with no matching positive-count
                    // item is always unmarked.
                    if (!isHaveSameId) {
                        //遍历，没有同类型中有选中的货品
                        bean.setCount(false);
                        sortAdapter.mNum.setVisibility(View.GONE);
                    }

                }
            }

        }
    }



    /**
     * Starts a search from page 1 with an empty shown list.
     */
    private void reSearchMaterials(String sortId) {
        pageNum = 1;
        materialsBeans.clear();
        searchMaterials(sortId);
    }


    /**
     * The only request that also returns categories; it clears both adapters and sends no type or
     * keyword.
     */
    private void loadMaterials() {
        pageNum = 1;
        materialsBeans.clear();
        sortAdapter.setList(null, false);
        materialsAdapter.setList(null);
        Map<String, Object> params = new HashMap<>();
        params.put("entryTime", entryTime);
        params.put("supplierId", supplierId);
        params.put("customerId", customerId);
        params.put("pageNum", pageNum);
        wareHouseAddPrecenter.selectMaterials(params);
    }

    private void searchMaterials(String type) {

        Map<String, Object> params = new HashMap<>();
        params.put("entryTime", entryTime);
        params.put("supplierId", supplierId);
        params.put("customerId", customerId);
        // A keyword replaces the typeId filter, so the two are never sent together.
        if (TextUtils.isEmpty(keyWrods)) {
            params.put("typeId", type);
        } else {
            params.put("keyWord", keyWrods);
        }
        params.put("pageNum", pageNum);
        wareHouseAddPrecenter.searchMaterials(params);
    }

    @Override
    public Context getViewRealContext() {
        return this;
    }

    @Override
    public void selectMaterialsResult(ResultBean resultBean) {
        try {
            // Same decrypt-then-parse path as the search result; an empty result returns without
            // touching the lists.
            String resultStr = HttpUtil.decryptByPublicKey(new Gson().toJson(resultBean));
            if (TextUtils.isEmpty(resultStr)) {
                return;
            }
            PurchaseData bean = new Gson().fromJson(resultStr, PurchaseData.class);
            materials.clear();
            if (bean != null) {
                if (bean.getMaterialTypes() != null) {
                    sortAdapter.setList(bean.getMaterialTypes(), false);
                }
                if (bean.getMaterials() != null) {
                    // materials points at the response list, while materialsBeans copies its
                    // elements, so clearing materials later leaves the shown rows intact.
                    materials = bean.getMaterials();
                    materialsBeans.addAll(bean.getMaterials());
                    materialsAdapter.setList(materialsBeans);
                    WareHouseCartList.getInstance().evaluateTotalPrice();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void searchMaterialsResult(ResultBean resultBean) {
        // The refresh spinner stops first, even when the result is empty or fails to parse.
        refreshLayout.setRefreshing(false);
        try {
            String resultStr = HttpUtil.decryptByPublicKey(new Gson().toJson(resultBean));
            if (TextUtils.isEmpty(resultStr)) {
                return;
            }
            PurchaseData bean = new Gson().fromJson(resultStr, PurchaseData.class);
            materials.clear();
            if (bean != null) {
                // An empty page leaves materials empty so that scroll paging stops, and it leaves
                // materialsBeans unchanged.
                if (bean.getMaterials() != null && bean.getMaterials().size() > 0) {
                    materials = bean.getMaterials();
                    if (isClick) {
                        materialsBeans.clear();
                        isClick = false;
                    }
                    materialsBeans.addAll(bean.getMaterials());
                }
                materialsAdapter.setList(materialsBeans);
            }
            // The empty-data text follows the total shown list, not the latest page.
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
        // The loaded lists are kept on every resume; only the total and the shown counts are
        // refreshed.
        WareHouseCartList.getInstance().evaluateTotalPrice();
        materialsAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        // Asks the order screen to reload its materials unless isClickConfirm is set.
        if (!isClickConfirm) {
            EventBus.getDefault().post(EventCode.RELOAD_ORDER_MATERIALS);
        }
        super.onDestroy();
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        // Runs on the layout's message queue; it restarts from page 1 but keeps the current
        // keyword and sortId.
        refreshLayout.post(() -> {
            refreshLayout.setRefreshing(false);
            pageNum = 1;
            materialsBeans.clear();
            materials.clear();
            searchMaterials(sortId);
        });

    }

}
