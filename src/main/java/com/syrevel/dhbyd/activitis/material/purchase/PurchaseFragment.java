/*
 * Drives a purchase screen where the user picks a store and department, or gets them from the
 * hosting activity's intent in "modify" mode. It then loads material categories, a paged material
 * list and purchase templates through two presenters, and keeps a running total from the shared
 * ShoppingCartList singleton. Each presenter result arrives as a ResultBean, is turned back into
 * JSON with Gson, passed through HttpUtil.decryptByPublicKey and parsed into model types. EventBus
 * events for category taps, keyword search, template choice, cart changes and total price drive
 * reloads and category badge updates. Registration runs from onStart to onStop, so events only
 * arrive while the fragment is started.
 */
package com.syrevel.dhbyd.activitis.material.purchase;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.syrevel.dhbyd.DndAplication;
import com.syrevel.dhbyd.R;
import com.syrevel.dhbyd.activitis.inventory.model.StallsEntity;
import com.syrevel.dhbyd.activitis.login.model.ResultBean;
import com.syrevel.dhbyd.activitis.material.purchase.adapter.PurchaseMaterialsAdapter;
import com.syrevel.dhbyd.activitis.material.purchase.adapter.PurchaseSortAdapter;
import com.syrevel.dhbyd.activitis.material.purchase.adapter.PurchaseTemplateAdapter;
import com.syrevel.dhbyd.activitis.material.purchase.event.PurchaseKeyWordEvent;
import com.syrevel.dhbyd.activitis.material.purchase.event.PurchaseMaterialsEvent;
import com.syrevel.dhbyd.activitis.material.purchase.event.PurchaseSortEvent;
import com.syrevel.dhbyd.activitis.material.purchase.event.PurchaseTemplateEvent;
import com.syrevel.dhbyd.activitis.material.purchase.event.TotalPriceEvent;
import com.syrevel.dhbyd.activitis.material.purchase.model.MaterialsBean;
import com.syrevel.dhbyd.activitis.material.purchase.model.PurchaseData;
import com.syrevel.dhbyd.activitis.material.purchase.model.ResultVisBean;
import com.syrevel.dhbyd.activitis.material.purchase.model.TemplateData;
import com.syrevel.dhbyd.activitis.material.purchase.presenter.IPurchaseDlgPrecenter;
import com.syrevel.dhbyd.activitis.material.purchase.presenter.IPurchasePrecenter;
import com.syrevel.dhbyd.activitis.material.purchase.presenter.PurchaseDlgPrecenter;
import com.syrevel.dhbyd.activitis.material.purchase.presenter.PurchasePrecenter;
import com.syrevel.dhbyd.activitis.material.purchase.ui.IPurchaseDlgView;
import com.syrevel.dhbyd.activitis.material.purchase.ui.IPurchaseView;
import com.syrevel.dhbyd.activitis.material.split.model.SupplierBean;
import com.syrevel.dhbyd.base.LazyFragment;
import com.syrevel.dhbyd.base.PageUtils;
import com.syrevel.dhbyd.base.network.HttpUtil;
import com.syrevel.dhbyd.data.EventCode;
import com.syrevel.dhbyd.data.MaterialsCountItem;
import com.syrevel.dhbyd.data.ShoppingCartList;
import com.syrevel.dhbyd.utils.DateUtil;
import com.syrevel.dhbyd.utils.GlobalUtils;
import com.syrevel.dhbyd.utils.StringUtil;
import com.syrevel.dhbyd.widget.CenterAlterDialog;
import com.syrevel.dhbyd.widget.XLinearLayoutManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 采购界面
 */

public class PurchaseFragment extends LazyFragment implements IPurchaseView, IPurchaseDlgView, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.fm_purchase_sort_rcv)
    RecyclerView purchaseSort_RCV;

    @BindView(R.id.fm_purchase_materials_rcv)
    RecyclerView purchaseMaterials_RCV;

    @BindView(R.id.fm_purchase_check_out_btn)
    TextView checkOutBtn;

    @BindView(R.id.fm_purchase_template_ll)
    LinearLayout purchaseTemplateLL;

    @BindView(R.id.fm_purchase_template_rcv)
    RecyclerView purchaseTemplateRCV;

    @BindView(R.id.fm_purchase_refresh_layout)
    SwipeRefreshLayout refreshLayout;

    @BindView(R.id.fm_purchase_total_price_tv)
    TextView totalPriceTV;

    @BindView(R.id.empty_data_tv)
    TextView emptyDataTV;

    @BindView(R.id.dlg_store_tv)
    TextView storeTv;
    @BindView(R.id.dlg_department_tv)
    TextView departmentTv;
    @BindView(R.id.place_time_tv)
    TextView placeTimeTv;
    @BindView(R.id.arrive_time_tv)
    TextView arriveTimeTv;
    @BindView(R.id.arrive_time_ll)
    LinearLayout arriveTimeLl;
    @BindView(R.id.place_time_ll)
    LinearLayout placeTimeLl;
    /**
     * rl1 is shown and rl2 hidden once showdata passes its department check. onVisible outside
     * modify mode does the reverse, so rl2 is the view shown before a department is confirmed.
     */
    @BindView(R.id.rl1)
    RelativeLayout rl1;
    @BindView(R.id.rl2)
    RelativeLayout rl2;
    /**
     * Passed as the view argument to onButtonClick each time showdata succeeds.
     */
    @BindView(R.id.add_confirm_btn)
    Button btn;
    CenterAlterDialog dialog;


    /**
     * An empty string means nothing is chosen yet; showdata also treats departmentId "0" as
     * unchosen. These are sent to the server as customerId and stallId.
     */
    private String storeId = "", departmentId = "";//客户Id
    /**
     * Both pickers are built only after a non-empty store or department list arrives, so the click
     * handlers check the backing lists first.
     */
    private OptionsPickerView storeOptions, departmentOptions;//客户选择器
    private ArrayList<SupplierBean> storeBeans = new ArrayList<>();//客户数据
    private ArrayList<StallsEntity> departmentBeans = new ArrayList<>();//部门数据

    IPurchasePrecenter purchasePrecenter;
    IPurchaseDlgPrecenter purchaseDlgPrecenter;
    PurchaseSortAdapter sortAdapter;
    PurchaseMaterialsAdapter materialsAdapter;
    PurchaseTemplateAdapter templateAdapter;

    /**
     * Only used as the initial sortId ("1") before a category or purchase type replaces it.
     */
    String type = "1";
    String sortId = "";
    /**
     * materialsBeans accumulates every page shown in materialsAdapter; materials holds only the
     * last page received, and the scroll listener pages on only while it is non-empty.
     */
    List<MaterialsBean> materialsBeans = new ArrayList<>();
    List<MaterialsBean> materials = new ArrayList<>();
    /**
     * Mirrors purchaseTemplateLL visibility so the SHOW_PURCHASE_TEMPLATE event can toggle it.
     */
    boolean isOpenTemplate;
    /**
     * Set by a category tap so the next non-empty search result replaces the list instead of
     * appending to it.
     */
    boolean isClick;
    String orderTime = "", predictReceiveTime = "";
    /**
     * Null means no template filter; it is cleared again whenever the fragment becomes visible.
     */
    String templateId;
    /**
     * One-based page for searchMaterials; reset to 1 by every fresh search or reload and
     * incremented by the scroll listener.
     */
    int pageNum = 1;
    View view;
    Activity mAc;
    String keyWrods = "";

    private boolean isVisibleToUser;
    /**
     * Updated on every scroll from the layout manager, then compared with the adapter size when
     * scrolling stops.
     */
    int lastVisibleItem = 0;
    /**
     * customerId and stallId come from the activity intent and only preset the selection in
     * "modify" mode.
     */
    String customerId = "";
    String stallId = "";
    String action;

    public OnButtonClick getOnButtonClick() {
        return onButtonClick;
    }

    public void setOnButtonClick(OnButtonClick onButtonClick) {
        this.onButtonClick = onButtonClick;
    }

    private OnButtonClick onButtonClick;
    /**
     * Set only on a confirmed add in "modify" mode; while true, onDestroyView keeps the cart
     * instead of clearing it.
     */
    boolean isClickConfirm;
    /**
     * Holds the server's showOrderTime flag; "1" stops the one-store, one-department case from
     * loading materials automatically.
     */
    String showDate="";
    /**
     * Set once the views are bound, so setUserVisibleHint does nothing with views before
     * onCreateView.
     */
    public boolean isInit = false;
    /**
     * Callback run with btn whenever showdata accepts the department selection.
     */
    public interface OnButtonClick {
        void onClick(View view);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fm_purchase, container, false);
        // Binding has to happen before initView, which uses the bound views straight away.
        ButterKnife.bind(this, view);

        isInit = true;
        mAc = getActivity();
        initView();
        return view;


    }




    private void initView() {
        // Category defaults to type "1" until a category event or a visibility change sets
        // DndAplication.purchaseType.
        sortId = type;
        // Extras are read from the host activity; "modify" switches this fragment to adding
        // materials into an existing order.
        action = mAc.getIntent().getStringExtra("action");
        customerId = mAc.getIntent().getStringExtra("customerId");
        stallId = mAc.getIntent().getStringExtra("stallId");

        purchasePrecenter = new PurchasePrecenter(this);
        purchaseDlgPrecenter = new PurchaseDlgPrecenter(this);

        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setColorSchemeResources(R.color.theme_color);

        purchaseSort_RCV.setLayoutManager(new XLinearLayoutManager(mAc));
        sortAdapter = new PurchaseSortAdapter(mAc);
        purchaseSort_RCV.setAdapter(sortAdapter);

        XLinearLayoutManager linearLayoutManager = new XLinearLayoutManager(mAc);
        purchaseMaterials_RCV.setLayoutManager(linearLayoutManager);
        materialsAdapter = new PurchaseMaterialsAdapter(mAc);
        purchaseMaterials_RCV.setAdapter(materialsAdapter);

        purchaseTemplateRCV.setLayoutManager(new LinearLayoutManager(mAc));
        templateAdapter = new PurchaseTemplateAdapter(mAc);
        purchaseTemplateRCV.setAdapter(templateAdapter);

        if ("modify".equals(action)) {
            checkOutBtn.setText("确认添加");
        }
        // Called directly so that "modify" mode, which already has store and department from the
        // intent, loads without waiting for a visibility change.
        onVisible();

        purchaseMaterials_RCV.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Loads the next page when scrolling stops at the last row; for example, with 20
                // rows, lastVisibleItem 19 gives 19 + 1 == 20 and requests page pageNum + 1.
                if(newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == materialsAdapter.getItemCount() ) {
                   // Clearing materials before the request means a second stop at the bottom does
                   // not fire again until a non-empty page arrives; an empty page ends paging.
                   if(materials.size()>0) {
                       materials.clear();

                       pageNum++;
                       searchMaterials( sortId);
                   }

                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
            }
        });

    }


    @OnClick({R.id.fm_purchase_check_out_btn, R.id.fm_purchase_template_close_iv, R.id.dlg_store_tv, R.id.fm_purchase_template_left_view, R.id.dlg_department_tv, R.id.add_confirm_btn, R.id.place_time_tv, R.id.arrive_time_tv})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.fm_purchase_check_out_btn:
                // Both dates are taken from the text views as they are, even when their rows are
                // hidden.
                orderTime = placeTimeTv.getText().toString();
                predictReceiveTime = arriveTimeTv.getText().toString();

                if("modify".equals(action)) {
                    // Marks the confirm so onDestroyView keeps the cart, then notifies the order
                    // screen through EventBus and closes.
                    isClickConfirm=true;
                    EventBus.getDefault().post(EventCode.ORDER_MODIFY_ADD_MATERIALS);
                    mAc.finish();
                }else {
                    // Hands the current template, department, store and dates to the inventory
                    // screen; templateId may be null here.
                    Intent intent = new Intent();
                    intent.putExtra("templateId", templateId);
                    intent.putExtra("stallId", departmentId);
                    intent.putExtra("customerId", storeId);
                    intent.putExtra("orderTime", orderTime);
                    intent.putExtra("predictReceiveTime", predictReceiveTime);
                    PageUtils.openActivity(mAc, PurchaseInventoryActivity.class, intent);
                }
                break;
            case R.id.add_confirm_btn:
                showdata();
                break;
            case R.id.fm_purchase_template_left_view:
            case R.id.fm_purchase_template_close_iv:
                isOpenTemplate = false;
                purchaseTemplateLL.setVisibility(View.GONE);
                break;
            case R.id.dlg_store_tv:
                    // storeOptions exists only after a non-empty store list arrived, so this check
                    // also keeps show() off an unbuilt picker.
                    if(storeBeans.isEmpty()) {
                        GlobalUtils.shortToast("暂无门店");
                    }else {
                        storeOptions.show();
                    }

                break;
            case R.id.dlg_department_tv:
                    if(departmentBeans.isEmpty()) {
                        GlobalUtils.shortToast("暂无部门");
                    }else if(storeId.isEmpty()){
                        GlobalUtils.shortToast("请选择门店");
                    }else {
                        departmentOptions.show();
                    }

                break;
            case R.id.place_time_tv:
                DateUtil.showDatePickerDialog(mAc,placeTimeTv,new Date().getTime());
                break;
            case R.id.arrive_time_tv:
                // The arrival picker starts from the order date, parsed as yyyy-MM-dd from
                // placeTimeTv.
                DateUtil.showDatePickerDialog(mAc,arriveTimeTv,DateUtil.getStringToDate(placeTimeTv.getText().toString(),"yyyy-MM-dd"));
                break;
        }
    }


    /**
     * When the fragment becomes visible after binding, it reloads the date flags and stores,
     * clears the template, resets the category to purchaseType and recomputes the total. When it
     * is hidden, it drops the store and department choice so the next visit starts fresh.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        if (isInit && isVisibleToUser) {
            allowUpdateTime();
            getStores();
            templateId = null;
            sortId = DndAplication.purchaseType;
            ShoppingCartList.getInstance().evaluateTotalPrice();
        }

        if (isInit && !isVisibleToUser) {
            storeId = "";
            storeTv.setText("");

            departmentId = "";
            departmentTv.setText("");
        }
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        templateId = null;
        if ("modify".equals(action)) {
            sortId=DndAplication.purchaseType;
            storeId = customerId;
            departmentId = stallId;
            ShoppingCartList.getInstance().evaluateTotalPrice();
            showdata();

        } else {
            rl1.setVisibility(View.GONE);
            rl2.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public Context getViewRealContext() {
        return mAc;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PurchaseSortEvent event) {
        if (event != null) {
            isClick = true;
            sortId = "" + event.getId();
            keyWrods = "";
            for (int i = 0; i < sortAdapter.list.size(); i++) {
                PurchaseData.MaterialTypesBean mateData = sortAdapter.list.get(i);
                ShoppingCartList cartList = ShoppingCartList.getInstance();
                for (int j = 0; j < cartList.size(); j++) {
                    MaterialsBean materialsBean = cartList.getItem(j).getGoodsItem();
                    if (mateData.getName().equals(materialsBean.getMaterialType())) {
                        mateData.setCount(true);
                        if (!"modify".equals(action)) {
                            // The count badge is not shown in "modify" mode.
                            sortAdapter.mNum.setVisibility(View.VISIBLE);
                        }
                    }
                }

            }
            materialsAdapter.notifyDataSetChanged();
            reSearchMaterials(sortId);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PurchaseKeyWordEvent event) {
        if (event != null) {
            keyWrods = event.getKeyWords();
            sortId = DndAplication.purchaseType;
            reSearchMaterials(sortId);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TotalPriceEvent event) {
        totalPriceTV.setText(StringUtil.formatMoney(event.getTotalPrice()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String code) {
        if (EventCode.SHOW_PURCHASE_TEMPLATE.equals(code)) {
            if (isOpenTemplate) {
                isOpenTemplate = false;
                purchaseTemplateLL.setVisibility(View.GONE);
            } else {
                isOpenTemplate = true;
                purchaseTemplateLL.setVisibility(View.VISIBLE);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PurchaseTemplateEvent event) {
        if (event != null) {
            templateId = "" + event.getId();
            loadMaterials();
            purchaseTemplateLL.setVisibility(View.GONE);
            isOpenTemplate = false;
        }
    }

    /**
     * Sticky, so the last posted cart change is delivered again on each register in onStart. Only
     * the currently selected category index is examined, and its count flag and badge are set from
     * cart items that have a quantity.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(PurchaseMaterialsEvent event) {
        if (event != null) {

            boolean selectedCategoryHasItems = false;
            for (int j = 0; j < sortAdapter.list.size(); j++) {
                if (j == sortAdapter.selection) {
                    PurchaseData.MaterialTypesBean mateData = sortAdapter.list.get(j);
                    // Cart items that have a count or count2 above zero mark the selected
                    // category. Items without a quantity lose their category tag and clear the
                    // flag.
                    if (ShoppingCartList.getInstance() != null && ShoppingCartList.getInstance().size() > 0) {


                        ShoppingCartList cartList = ShoppingCartList.getInstance();
                        for (int i = 0; i < ShoppingCartList.getInstance().size(); i++) {
                            MaterialsBean materialsBean = cartList.getItem(i).getGoodsItem();
                            MaterialsCountItem item2 = ShoppingCartList.getInstance().getShoppingCartListArray().get(materialsBean.getMaterialId());
                            if (item2 != null && (item2.getCount() > 0 || item2.getCount2() > 0)) {
                                mateData.setCount(true);

                                // categoryIndex holds a category index as a decimal string. An untagged
                                // item with a quantity is tagged with the current selection; e.g.
                                // selection 2 with categoryIndex "2" counts, categoryIndex "0" does not.
                                if (item2.getCategoryIndex() == null || item2.getCategoryIndex().isEmpty()) {
                                    item2.setCategoryIndex("" + sortAdapter.selection);

                                    sortAdapter.mNum.setVisibility(View.VISIBLE);
                                    selectedCategoryHasItems = true;
                                } else if (Integer.parseInt(item2.getCategoryIndex()) == j) {
                                    selectedCategoryHasItems = true;
                                }
                            } else {
                                item2.setCategoryIndex("");
                                mateData.setCount(false);
                                sortAdapter.mNum.setVisibility(View.GONE);
                            }

                        }
                    } else {
                        // When the cart is empty, the badge for the selected category is cleared;
                        // the loop just finds the same index j again.
                        for (int k = 0; k < sortAdapter.list.size(); k++) {

                            if (k == sortAdapter.selection) {
                                sortAdapter.list.get(k).setCount(false);
                                sortAdapter.mNum.setVisibility(View.GONE);
                                break;
                            }
                        }
                    }
                    // Even if some cart item had a quantity, the flag and badge are cleared unless
                    // an item was tagged with the selected category.
                    if (!selectedCategoryHasItems) {
                        mateData.setCount(false);
                        sortAdapter.mNum.setVisibility(View.GONE);
                    }
                }

            }


        }
    }

    //重新查询物料
    private void reSearchMaterials(String sortId) {
        // Unlike loadMaterials, this keeps the category list and only restarts the material list
        // from page 1 with the current sortId and keyword.
        pageNum = 1;
        materialsBeans.clear();
        searchMaterials(sortId);
    }

    //查询物料
    private void loadMaterials() {
        // Full reload: empties both adapters and asks for categories and materials together,
        // filtered by store, department, purchase type, template and order date, with no keyword
        // or page.
        pageNum = 1;
        materialsBeans.clear();
        sortAdapter.setList(null, false);
        materialsAdapter.setList(null);

        Map<String, Object> map = new HashMap<>();
        map.put("stallId", departmentId);
        map.put("customerId", storeId);
        map.put("type", DndAplication.purchaseType);
        map.put("purchaseTemplateId", templateId);
        map.put("orderTime", placeTimeTv.getText().toString());
        purchasePrecenter.doLoadMaterialsData(map);
    }


    private void searchMaterials(String sortId) {
        Map<String, Object> map = new HashMap<>();
        // Here type is the selected category id, and the request adds keyword and page number to
        // the store, department, template and date filters.
        map.put("type", sortId);
        map.put("keyWord", keyWrods);
        map.put("pageNum", pageNum);
        map.put("stallId", departmentId);
        map.put("customerId", storeId);
        map.put("purchaseTemplateId", templateId);
        map.put("orderTime", placeTimeTv.getText().toString());
        purchasePrecenter.doSearchMaterialsData(map);
    }

    /**
     * Only the first page of templates is requested, for the current store, department and
     * purchase type.
     */
    private void loadPurchaseTemplate() {
        Map<String, Object> map = new HashMap<>();
        map.put("type",  DndAplication.purchaseType);
        map.put("pageNum", 1);
        map.put("stallId", departmentId);
        map.put("customerId", storeId);
        purchasePrecenter.doLoadPurchaseTemplateData(map);
    }


    @Override
    public void onLoadMaterialsResult(ResultBean result) {
        try {
            String json = HttpUtil.decryptByPublicKey(new Gson().toJson(result));
            if (TextUtils.isEmpty(json)) return;
            PurchaseData bean = new Gson().fromJson(json, PurchaseData.class);
            materials.clear();

            if (bean != null) {
                if (bean.getMaterialTypes() != null)
                    sortAdapter.setList(bean.getMaterialTypes(), false);

                if (bean.getMaterials() != null) {
                    materials = bean.getMaterials();
                    materialsBeans.addAll(bean.getMaterials());
                    materialsAdapter.setList(materialsBeans);

                    ShoppingCartList.getInstance().evaluateTotalPrice();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public void onSearchMaterialsResult(ResultBean result) {
        // The refresh spinner is stopped before parsing so it also stops when decoding fails.
        refreshLayout.setRefreshing(false);
        try {
            String json = HttpUtil.decryptByPublicKey(new Gson().toJson(result));
            if (TextUtils.isEmpty(json)) return;
            PurchaseData bean = new Gson().fromJson(json, PurchaseData.class);
            materials.clear();

            if (bean != null) {
                // A non-empty page is appended, or replaces the list after a category tap. An
                // empty page leaves the list as it is and leaves materials empty, which stops
                // further paging.
                if (bean.getMaterials() != null && bean.getMaterials().size() > 0) {
                    materials=bean.getMaterials();
                    if (isClick) {
                        materialsBeans.clear();
                        isClick = false;
                    }
                    materialsBeans.addAll(bean.getMaterials());
                }
                materialsAdapter.setList(materialsBeans);
            }
            // The empty-data text follows the whole accumulated list, not the last page.
            if (materialsBeans.size() <= 0) {
                emptyDataTV.setVisibility(View.VISIBLE);
            } else {
                emptyDataTV.setVisibility(View.GONE);
            }
        }catch (Exception e) {
        e.printStackTrace();
    }
    }

    @Override
    public void onLoadPurchaseTemplateResult(ResultBean result) {

        try {
            String json = HttpUtil.decryptByPublicKey(new Gson().toJson(result));
            if (TextUtils.isEmpty(json)) return;
            List<TemplateData> bean = new Gson().fromJson(json, new TypeToken<List<TemplateData>>() {
            }.getType());
            if (bean != null) {
                templateAdapter.setList(bean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * On confirm, the picked store becomes storeId and the departments for it are requested at
     * once. The store list is replaced on every store result, so this picker is rebuilt each time
     * to point at the current list.
     */
    private void initStoreOptions() {
        storeOptions = new OptionsPickerBuilder(mAc, (options1, options2, options3, v) -> {
            String tx = "";
            if (storeBeans.isEmpty()) {
                storeId = "";

            } else {
                storeId = "" + storeBeans.get(options1).getId();
                tx = storeBeans.get(options1).getName();
            }
            storeTv.setText(tx);
            getDepartments();
        })
                .setCancelText("取消")
                .setSubmitText("确定")
                .setTitleText("采购门店")
                .build();


        storeOptions.setPicker(storeBeans);

    }

    private void initDepartmentOptions() {
        // On confirm, the picked department's id and name are stored. departmentBeans is also
        // replaced per result, so this picker is rebuilt with it.
        departmentOptions = new OptionsPickerBuilder(mAc, (options1, options2, options3, v) -> {
            departmentId = "" + departmentBeans.get(options1).id;
            String departName = departmentBeans.get(options1).name;
            departmentTv.setText(departName);
        })
                .setCancelText("取消")
                .setSubmitText("确定")
                .setTitleText("采购部门")
                .build();


        departmentOptions.setPicker(departmentBeans);
    }

    private void getStores() {
        // Sends an empty parameter map; the result arrives in onLoadPurchaseStoreResult.
        purchaseDlgPrecenter.doLoadPurchaseStoreData(new HashMap<>());
    }

    private void getDepartments() {
        Map<String, Object> map = new HashMap<>();
        // The single selected store id is sent under the key customerIds; the result arrives in
        // onLoadPurchaseHouseResult.
        map.put("customerIds", storeId);
        purchaseDlgPrecenter.doLoadPurchaseHouseDataNew(map);
    }

    private void allowUpdateTime() {

        // The result in onLoadPurchaseDateResult decides whether the order and arrival date rows
        // are shown.
        purchaseDlgPrecenter.doLoadPurchaseDate(new HashMap<>());
    }

    @Override
    public void onLoadPurchaseStoreResult(ResultBean result) {
        try {
            String json = HttpUtil.decryptByPublicKey(new Gson().toJson(result));
            if (TextUtils.isEmpty(json)) return;
            final List<SupplierBean> bean = new Gson().fromJson(json, new TypeToken<List<SupplierBean>>() {
            }.getType());
            if (bean != null) {
                // A decoded empty list empties storeBeans without a toast; the toast appears only
                // when decoding gives null.
                storeBeans = new ArrayList<>();
                storeBeans.addAll(bean);
                if (!bean.isEmpty()) {
                    // a single store is selected automatically
                    if (storeBeans.size() <= 1) {
                        storeId = "" + storeBeans.get(0).getId();
                        storeTv.setText(storeBeans.get(0).getName());
                        getDepartments();
                    }
                    initStoreOptions();

                }
            } else {
                GlobalUtils.shortToast("暂无门店");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLoadPurchaseDateResult(ResultBean result) {
        try {
            String json = HttpUtil.decryptByPublicKey(new Gson().toJson(result));
            if (TextUtils.isEmpty(json)) return;
            final ResultVisBean bean = new Gson().fromJson(json, new TypeToken<ResultVisBean>() {
            }.getType());
            showDate=bean.getShowOrderTime();
            if (bean.getShowOrderTime().equals("1")) {
                placeTimeLl.setVisibility(View.VISIBLE);
            } else {
                placeTimeLl.setVisibility(View.GONE);
            }
            if (bean.getShowPredictReceiveTime().equals("1")) {
                arriveTimeLl.setVisibility(View.VISIBLE);
            } else {
                arriveTimeLl.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLoadPurchaseHouseResult(ResultBean result) {
        try {
            String json = HttpUtil.decryptByPublicKey(new Gson().toJson(result));
            if (TextUtils.isEmpty(json)) return;
            final List<StallsEntity> bean = new Gson().fromJson(json, new TypeToken<List<StallsEntity>>() {
            }.getType());

            if (bean != null) {
                // The department selection is reset on every result so an id from a previous store
                // cannot remain. It is then auto-filled when exactly one department exists.
                departmentBeans = new ArrayList<>();
                departmentBeans.addAll(bean);
                departmentId = "";
                departmentTv.setText("");
                initDepartmentOptions();
                if(bean.size()==1) {
                    departmentId = "" + departmentBeans.get(0).id;
                    departmentTv.setText( departmentBeans.get(0).name);
                } else if (bean.isEmpty()) {
                    GlobalUtils.shortToast("暂无部门");
                }
                // only one store and one department without order date: load directly
                if(storeBeans.size()<=1&&bean.size()==1&&!Objects.equals(showDate, "1")) {
                    departmentId = "" + departmentBeans.get(0).id;
                    showdata();
                }

            } else {
                GlobalUtils.shortToast("暂无部门");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void showdata() {
        // An empty or "0" department blocks loading with a toast. Otherwise it notifies the
        // listener, loads templates and materials, and switches from rl2 to rl1.
        if ("".equals(departmentId) || Objects.equals(departmentId, "0")) {
            GlobalUtils.shortToast("请选择采购部门");

        } else {
            if (onButtonClick != null) {
                onButtonClick.onClick(btn);
            }
            loadPurchaseTemplate();
            loadMaterials();
            rl1.setVisibility(View.VISIBLE);
            rl2.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Recomputes the total and redraws rows so they match the shared cart each time the
        // fragment resumes.
        ShoppingCartList.getInstance().evaluateTotalPrice();
        materialsAdapter.notifyDataSetChanged();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering here, together with the sticky PurchaseMaterialsEvent subscriber, replays
        // the last cart change on every start.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onStop() {
        super.onStop();
        // After this, events posted while the fragment is stopped are not received, apart from
        // sticky ones replayed on the next start.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
    }

    @Override
    public void onRefresh() {
        // Posted to the view's queue; it restarts the current category and keyword at page 1 and
        // also clears the spinner right away.
        refreshLayout.post(() -> {
            pageNum = 1;
            materialsBeans.clear();
            searchMaterials(sortId);
            refreshLayout.setRefreshing(false);
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unless a "modify" confirm happened, leaving the screen empties the shared cart and asks
        // the order screen to reload its materials.
        if(!isClickConfirm){
            ShoppingCartList.getInstance().clear();
            EventBus.getDefault().post(EventCode.RELOAD_ORDER_MATERIALS);
        }

    }
}
