/*
 * Runs the screen for creating or editing an inbound stock order. The user picks a date, store,
 * warehouse, department and supplier, adds materials on a second screen, then submits everything.
 * The store, warehouse and department pickers each work in two steps: a click sets a flag and asks
 * the presenter for a list, and the matching result callback parses the response, stores the list
 * and, if the flag is set, builds and shows the picker. Selected ids are kept as string fields
 * that submitWareHoseData reads. Materials live in the shared WareHouseCartList instance, which
 * this screen clears on date, store or warehouse changes, after submission and on destroy.
 */
package com.syrevel.dhbyd.activitis.inventory;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.syrevel.dhbyd.R;
import com.syrevel.dhbyd.activitis.DZActivity;
import com.syrevel.dhbyd.activitis.goods.model.MaterialTypeBean;
import com.syrevel.dhbyd.activitis.inventory.adapter.WareHouseMaterialsAdapter;
import com.syrevel.dhbyd.activitis.inventory.model.StallsEntity;
import com.syrevel.dhbyd.activitis.inventory.model.WareHouseDetailEntity;
import com.syrevel.dhbyd.activitis.inventory.precenter.IWareHoseDetailPrecenter;
import com.syrevel.dhbyd.activitis.inventory.precenter.WareHoseDetailPrecenter;
import com.syrevel.dhbyd.activitis.inventory.precenter.WareHosePrecenter;
import com.syrevel.dhbyd.activitis.inventory.ui.IWareHoseView;
import com.syrevel.dhbyd.activitis.inventory.ui.IWareHouseDetailView;
import com.syrevel.dhbyd.activitis.login.model.ResultBean;
import com.syrevel.dhbyd.activitis.material.purchase.model.MaterialsBean;
import com.syrevel.dhbyd.activitis.material.split.model.SupplierBean;
import com.syrevel.dhbyd.base.PageUtils;
import com.syrevel.dhbyd.base.network.HttpUtil;
import com.syrevel.dhbyd.data.EventCode;
import com.syrevel.dhbyd.data.MaterialsCountItem;
import com.syrevel.dhbyd.data.WareHouseCartList;
import com.syrevel.dhbyd.utils.DateUtil;
import com.syrevel.dhbyd.utils.GlobalUtils;
import com.syrevel.dhbyd.widget.CenterAlterDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import www.linwg.org.lib.LCardView;

/**
 * The two presenters created in initView report back through the result callbacks below, which
 * parse each response and update the fields and labels.
 */
public class WareHosingActivity extends DZActivity implements IWareHoseView, IWareHouseDetailView {


    @BindView(R.id.picking_time_tv)
    TextView pickingTimeTV;
    @BindView(R.id.picking_store_tv)
    TextView pickingStoreTv;
    @BindView(R.id.picking_warehouse_tv)
    TextView pickingWarehouseTV;
    @BindView(R.id.picking_material_rcv)
    RecyclerView pickingMaterialRCV;
    @BindView(R.id.add_confirm_btn)
    Button addConfirmBtn;
    @BindView(R.id.in_picking_department_tv)
    TextView inPickingDepartmentTv;
    @BindView(R.id.supplier)
    LCardView supplier;
    @BindView(R.id.supplier_tv)
    TextView supplier_TV;
    @BindView(R.id.store_title)
    TextView storeTitle;
    @BindView(R.id.warehouse_title)
    TextView warehouseTitle;
    /**
     * Non-empty when the caller passed a "modify" extra. It then locks the store, and also the
     * warehouse for tab 0 or 2. It defaults to "" so the isEmpty checks never see null.
     */
    private String modify = "";

    /**
     * Selected ids held as strings, where "" means not chosen yet. customerId, stallId and
     * supplierId gate the add-material and submit actions.
     */
    private String pickDeptId = "";
    private String stallId = "";
    private String customerId = "";
    private String supplierId = "";
    private OptionsPickerView storeOptions;
    private OptionsPickerView supplierOptions;
    private OptionsPickerView warehouseOptions;
    private OptionsPickerView departmentOptions;
    private WareHosePrecenter wareHosePrecenter;
    private IWareHoseDetailPrecenter wareHoseDetailPrecenter;
    /**
     * These lists back the pickers. Each result callback replaces its list with a new one, and
     * each picker callback indexes into it by the chosen position.
     */
    private ArrayList<SupplierBean> storeBeans = new ArrayList<>();
    private ArrayList<StallsEntity> warehouseBeans = new ArrayList<>();
    private ArrayList<StallsEntity> departmentBeans = new ArrayList<>();
    /**
     * Holds the supplier list that feeds supplierOptions.
     */
    private ArrayList<MaterialTypeBean> materialTypeBean = new ArrayList<>();

    WareHouseMaterialsAdapter materialsAdapter;
    /**
     * Starting point for the date dialog. The date listener never writes back to it, so the dialog
     * opens at the moment this field was set, not at the chosen date.
     */
    Calendar date = Calendar.getInstance(Locale.CHINA);
    /**
     * Order id from the "orderId" extra. Null means a new order. Otherwise it is sent as "id" when
     * loading the detail and when submitting, and it selects the edit branch of the submit result.
     */
    private String edit = null;
    /**
     * 0 is a new order and 2 edits an existing one and loads its detail. The value 3 only matters
     * in the warehouse picker, and it neither opens the add-material screen nor submits.
     */
    private int tab = 0;
    /**
     * Loaded order detail, null until onLoadWareHouseDetailResult parses it. The store, warehouse
     * and department pickers use it to preselect the order's entry.
     */
    private WareHouseDetailEntity orderBean;
    /**
     * Each flag is set by a click and cleared once the matching result has opened its picker. A
     * result fetched without a click, such as the initial store load, only refreshes data and
     * shows no picker.
     */
    private boolean isStoreClick = false;
    private boolean isDepartClick = false;
    private boolean isWarehouseeClick = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentView(R.layout.ac_warehose);
        // Binding must happen before initView touches the bound views.
        ButterKnife.bind(this);
        tab = getIntent().getIntExtra("tab", 0);
        // Null becomes "" so that later isEmpty() calls cannot throw.
        modify = getIntent().getStringExtra("modify") != null ? getIntent().getStringExtra("modify") : "";
        setTitle("入库单");
        initView();
    }

    /**
     * Wires the list and the presenters, then requests stores while isStoreClick is false, so that
     * result only fills data and auto-selects a sole store.
     */
    private void initView() {


        edit = getIntent().getStringExtra("orderId");
        // The date defaults to today. The detail load may later overwrite it with the order's
        // entry time.
        pickingTimeTV.setText(DateUtil.getStringDateShort());
        pickingMaterialRCV.setLayoutManager(new LinearLayoutManager(this));
        materialsAdapter = new WareHouseMaterialsAdapter(this);
        pickingMaterialRCV.setAdapter(materialsAdapter);

        wareHosePrecenter = new WareHosePrecenter(this);
        wareHoseDetailPrecenter = new WareHoseDetailPrecenter(this);

        getStores();

        // Any other tab keeps the button text from the layout and loads no detail.
        if (tab == 0) {
            addConfirmBtn.setText("新增入库单");
        } else if (tab == 2) {
            addConfirmBtn.setText("修改入库单");
            // 查看订单详情
            getDetail();
        }


    }

    /**
     * Routes all clicks. Each branch checks its prerequisites in turn, reports the first missing
     * one by toast and stops with break.
     */
    @OnClick({R.id.picking_time_tv, R.id.picking_store_tv, R.id.picking_warehouse_tv, R.id.in_picking_department_tv, R.id.picking_goods_tv, R.id.add_confirm_btn, R.id.supplier})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.picking_time_tv:
                // Opens at the date Calendar field, not at the text currently shown.
                DatePickerDialog dpd = new DatePickerDialog(this, start, date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));

                dpd.show();
                break;
            case R.id.picking_store_tv:
                // A non-empty modify blocks store changes for every tab.
                if (!modify.isEmpty()) {
                    GlobalUtils.shortToast("不可更改门店");
                    break;
                }

                // The flag is set after the request call returns, so the picker opens only if
                // getStoresResult runs after that point.
                getStores();
                isStoreClick = true;
                break;
            case R.id.picking_warehouse_tv:
                // A store id is required because selectWarehouse sends it as customerIds.
                if (customerId.isEmpty()) {
                    GlobalUtils.shortToast("请选择入库门店");
                    break;
                }
                if (!modify.isEmpty() && (tab == 0 || tab == 2)) {
                    GlobalUtils.shortToast("不可更改仓库");
                    break;
                }
                isWarehouseeClick = true;
                selectWarehouse();
                break;
            case R.id.in_picking_department_tv:
                // No store or modify check runs here, so customerId is sent as it stands, even
                // when it is "".
                isDepartClick = true;

                selectDepartment();
                break;
            case R.id.picking_goods_tv:
                // These are the same four checks as the submit button, in the same order, so the
                // first missing field is the one reported.
                if (pickingTimeTV.getText().toString().isEmpty()) {
                    GlobalUtils.shortToast("请选择入库日期");
                    break;
                }
                if (customerId.isEmpty()) {
                    GlobalUtils.shortToast("请选择入库门店");
                    break;
                }
                if (stallId.isEmpty()) {
                    GlobalUtils.shortToast("请选择入库仓库");
                    break;
                }
                if (supplierId.isEmpty()) {
                    GlobalUtils.shortToast("请选择供应商");
                    break;
                }

                // Date, store and supplier are passed on. The return arrives in onActivityResult
                // with request code 0.
                if (tab == 0 || tab == 2) {
                    Intent intent = new Intent(this, WarehouseAddMaterialActivity.class);
                    intent.putExtra("entryTime", pickingTimeTV.getText().toString());
                    intent.putExtra("customerId", customerId);
                    intent.putExtra("supplierId", supplierId);
                    startActivityForResult(intent, 0);
                }
                break;
            case R.id.supplier:

                // No flag is used here, so every non-empty supplier result opens the picker.
                getSupplierList();
                break;
            case R.id.add_confirm_btn:
                if (pickingTimeTV.getText().toString().isEmpty()) {
                    GlobalUtils.shortToast("请选择入库日期");
                    break;
                }
                if (customerId.isEmpty()) {
                    GlobalUtils.shortToast("请选择入库门店");
                    break;
                }
                if (stallId.isEmpty()) {
                    GlobalUtils.shortToast("请选择入库仓库");
                    break;
                }
                if (supplierId.isEmpty()) {
                    GlobalUtils.shortToast("请选择供应商");
                    break;
                }

                // Visibility serves as the cart check. The list is shown only after the cart has
                // entries, and it is hidden by the store, warehouse and date changes that clear
                // the cart.
                if (pickingMaterialRCV.getVisibility() == View.GONE) {
                    GlobalUtils.shortToast("请选择添加货品");
                    break;
                }
                if (tab == 0 || tab == 2) {
                    submitWareHoseData();
                }

                break;

        }
    }

    /**
     * Rebuilt on each store click so that it reflects the latest storeBeans.
     */
    private void initStoreOptions() {

        // 选项选择器
        storeOptions = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            // 返回的分别是三个级别的选中位置
            customerId = storeBeans.get(options1).getId() + "";
            // Picking a store also makes it the warehouse: stallId takes the store id and the
            // warehouse label takes the store name until a warehouse is chosen. The department and
            // the cart are cleared because they belonged to the previous store.
            stallId = customerId;
            String value = storeBeans.get(options1).getName();
            pickingStoreTv.setText(value);
            pickingWarehouseTV.setText(value);
            pickDeptId = "";
            inPickingDepartmentTv.setText("");

            pickingMaterialRCV.setVisibility(View.GONE);
            // The removal range is read from the adapter before the cart is cleared below.
            materialsAdapter.notifyItemRangeRemoved(0, materialsAdapter.getItemCount());
            WareHouseCartList.getInstance().clear();


        }).setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setTitleText("入库门店")
                .build();


        storeOptions.setPicker(storeBeans);//一级选择器

        // In edit mode the picker opens on the order's store. With no match it keeps its default
        // position.
        if (orderBean != null) {
            for (int i = 0; i < storeBeans.size(); i++) {
                if (orderBean.customerId == storeBeans.get(i).getId()) {
                    storeOptions.setSelectOptions(i);
                    break;
                }
            }
        }
        storeOptions.show();

    }

    private void initWarehouseOptions() {

        // 选项选择器
        warehouseOptions = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            // 返回的分别是三个级别的选中位置
            stallId = warehouseBeans.get(options1).id + "";
            String value = warehouseBeans.get(options1).name;
            pickingWarehouseTV.setText(value);
            // Clears the cart on a warehouse change unless modify is set and tab is 3. For
            // example, tab 2 always clears, while tab 3 with a non-empty modify keeps the items.
            if (modify.isEmpty() || tab != 3) {

                materialsAdapter.notifyItemRangeRemoved(0, materialsAdapter.getItemCount());
                pickingMaterialRCV.setVisibility(View.GONE);
                WareHouseCartList.getInstance().clear();
            }

        }).setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setTitleText("入库仓库")
                .build();


        warehouseOptions.setPicker(warehouseBeans);//一级选择器


        // Preselects the order's warehouse by id equality.
        if (orderBean != null) {
            for (int i = 0; i < warehouseBeans.size(); i++) {
                if (orderBean.stallId == warehouseBeans.get(i).id) {
                    warehouseOptions.setSelectOptions(i);
                    break;
                }
            }
        }

        warehouseOptions.show();

    }

    /**
     * Department preselection matches on orderBean.pickDeptId, which submission also sends.
     */
    private void initDepartmentOptions() {

        // 选项选择器
        departmentOptions = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            // 返回的分别是三个级别的选中位置

            pickDeptId = departmentBeans.get(options1).id + "";
            String value = departmentBeans.get(options1).name;
            inPickingDepartmentTv.setText(value);


        }).setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setTitleText("领料部门")
                .build();


        departmentOptions.setPicker(departmentBeans);//一级选择器


        if (orderBean != null) {
            for (int i = 0; i < departmentBeans.size(); i++) {
                // Both sides go through string concatenation, so a null pickDeptId compares as
                // "null". The picker then keeps its default position unless an id prints the same
                // way.
                if ((orderBean.pickDeptId + "").equals(departmentBeans.get(i).id + "")) {
                    departmentOptions.setSelectOptions(i);
                    break;
                }
            }
        }

        departmentOptions.show();

    }

    /**
     * Shown on every call. Unlike the other pickers it has no preselection from orderBean.
     */
    private void initMaterialOption() {
        // 选项选择器
        supplierOptions = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            // 返回的分别是三个级别的选中位置
            supplierId = materialTypeBean.get(options1).getId() + "";
            String value = materialTypeBean.get(options1).getName();
            supplier_TV.setText(value);

        }).setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setTitleText("供应商")
                .build();

        supplierOptions.setPicker(materialTypeBean);//一级选择器

        supplierOptions.show();
    }

    /**
     * Formats to yyyy-MM-dd. month is zero-based, so month 2, day 5 becomes "-03-05". A different
     * date empties the cart and hides the list.
     */
    DatePickerDialog.OnDateSetListener start = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker datePicker, int year, int month, int day) {
            String months = (month + 1) + "";
            String days = day + "";
            if (month + 1 < 10) {
                months = "0" + (month + 1);
            }
            if (day < 10) {
                days = "0" + day;
            }
            // The comparison is against the text currently shown, so picking the same date again
            // keeps the cart.
            if (!pickingTimeTV.getText().toString().equals(year + "-" + months + "-" + days)) {
                WareHouseCartList.getInstance().clear();
                pickingMaterialRCV.setVisibility(View.GONE);
                materialsAdapter.notifyDataSetChanged();
            }
            pickingTimeTV.setText(year + "-" + months + "-" + days);


        }
    };


    /**
     * edit is null here only if the caller passed tab 2 without an orderId.
     */
    private void getDetail() {
        Map<String, Object> params = new HashMap<>();
        params.put("id", edit);
        wareHoseDetailPrecenter.doLoadWareHoseDetailData(params);

    }

    private void getStores() {
        // The store request takes no filters.
        Map<String, Object> params = new HashMap<>();


        wareHosePrecenter.getStores(params);
    }

    private void selectWarehouse() {
        Map<String, Object> params = new HashMap<>();

        // Warehouses and departments are both requested per store with the same parameter shape;
        // only the type value differs.
        params.put("customerIds", customerId);
        params.put("type", "3");
        wareHosePrecenter.selectWarehouse(params);
    }

    private void selectDepartment() {
        Map<String, Object> params = new HashMap<>();
        params.put("customerIds", customerId);
        params.put("type", "4");
        wareHosePrecenter.selectDepartment(params);
    }

    public void getSupplierList() {
        Map<String, Object> params = new HashMap<>();
        wareHosePrecenter.selectSupplier(params);
    }


    /**
     * Sends the header ids and one detail map per cart entry. pickDeptId is never checked, so it
     * may be sent as "", including when the loaded order had no department.
     */
    private void submitWareHoseData() {
        Map<String, Object> params = new HashMap<>();
        // id is present only for an edit. A new order is sent without one.
        if (edit != null) {
            params.put("id", edit);
        }
        params.put("stallId", stallId);
        params.put("pickDeptId", pickDeptId);
        params.put("customerId", customerId);
        params.put("supplierId", supplierId);
        params.put("entryTime", pickingTimeTV.getText().toString());

        List<Map<String, Object>> details = new ArrayList<>();
        // Iterates the shared cart by index. Each entry yields materialId, priceSale and cost from
        // its goods item, plus the count and remark held on the entry.
        int count = WareHouseCartList.getInstance().size();
        for (int i = 0; i < count; i++) {
            MaterialsCountItem item = WareHouseCartList.getInstance().getItem(i);
            Map<String, Object> items = new HashMap<>();
            items.put("materialId", item.getGoodsItem().getMaterialId());
            items.put("quantity", item.getCount());
            items.put("priceSale", item.getGoodsItem().getPriceSale());
            items.put("cost", item.getGoodsItem().getCost());
            items.put("remark", item.getRemark());

            details.add(items);
        }

        params.put("details", details);
        // The outcome arrives in onSubmitWarehousingResult.
        wareHosePrecenter.submitWarehousingData(params);

    }

    @Override
    public void getStoresResult(ResultBean bean) {
        // Drops results that arrive while the activity is finishing, so no picker opens on a
        // closing screen.
        if (isFinishing()) {
            return;
        }
        try {
            // The ResultBean is serialised back to JSON and passed through
            // HttpUtil.decryptByPublicKey. An empty result ends the callback without any message.
            Gson gson = new Gson();
            String json = gson.toJson(bean);
            json = HttpUtil.decryptByPublicKey(json);
            if (TextUtils.isEmpty(json)) {
                return;
            }
            gson = new Gson();
            // A parse error lands in the catch and leaves the previous storeBeans in place,
            // because the list is only replaced after parsing succeeds.
            List<SupplierBean> entity = gson.fromJson(json, new TypeToken<List<SupplierBean>>() {
            }.getType());
            if (entity != null) {
                storeBeans = new ArrayList<>();
                storeBeans.addAll(entity);
                if (entity.isEmpty()) {
                    GlobalUtils.shortToast("暂无门店");
                } else {
                    // The picker opens before the single-store auto-fill below, so with one store
                    // both happen.
                    if (isStoreClick) {
                        initStoreOptions();
                        isStoreClick = false;
                    }
                    // This is reached only for a non-empty list, so it means exactly one store.
                    // That store becomes both store and warehouse, the same pairing the store
                    // picker makes.
                    if (entity.size() <= 1) {
                        customerId = storeBeans.get(0).getId() + "";
                        pickingStoreTv.setText(storeBeans.get(0).getName());
                        stallId = storeBeans.get(0).getId() + "";
                        pickingWarehouseTV.setText(storeBeans.get(0).getName());
                    }
                }

            } else {
                GlobalUtils.shortToast("暂无门店");
            }

        } catch (Exception e) {

            e.printStackTrace();
        }

    }

    @Override
    public void selectWarehouseResult(ResultBean bean) {
        if (isFinishing()) {
            return;
        }
        try {
            Gson gson = new Gson();
            String json = gson.toJson(bean);
            json = HttpUtil.decryptByPublicKey(json);
            if (TextUtils.isEmpty(json)) {
                return;
            }
            gson = new Gson();
            List<StallsEntity> entity = gson.fromJson(json, new TypeToken<List<StallsEntity>>() {
            }.getType());
            if (entity != null) {
                warehouseBeans = new ArrayList<>();
                warehouseBeans.addAll(entity);

                if (entity.isEmpty()) {
                    GlobalUtils.shortToast("暂无仓库");
                } else {
                    // A non-empty list resets the warehouse before the picker opens. Cancelling
                    // the picker therefore leaves no warehouse chosen, unless the list has a
                    // single entry.
                    stallId = "";
                    pickingWarehouseTV.setText("");

                    if (isWarehouseeClick) {
                        initWarehouseOptions();
                        isWarehouseeClick = false;
                    }

                    // With exactly one warehouse it is selected automatically, overriding the
                    // reset above.
                    if (entity.size() <= 1) {
                        stallId = warehouseBeans.get(0).id + "";
                        pickingWarehouseTV.setText(warehouseBeans.get(0).name);
                    }
                }
            } else {
                GlobalUtils.shortToast("暂无仓库");
            }
        } catch (Exception e) {

            e.printStackTrace();
        }


    }

    @Override
    public void selectDepartmentResult(ResultBean bean) {
        if (isFinishing()) {
            return;
        }
        try {
            Gson gson = new Gson();
            String json = gson.toJson(bean);
            json = HttpUtil.decryptByPublicKey(json);
            if (TextUtils.isEmpty(json)) {
                return;
            }
            gson = new Gson();
            List<StallsEntity> entity = gson.fromJson(json, new TypeToken<List<StallsEntity>>() {
            }.getType());
            if (entity != null) {
                departmentBeans = new ArrayList<>();
                departmentBeans.addAll(entity);

                if (entity.isEmpty()) {
                    GlobalUtils.shortToast("暂无部门");
                } else {
                    // Follows the same reset pattern as the warehouses: the department is cleared,
                    // then refilled by the picker or by a sole entry.
                    pickDeptId = "";
                    inPickingDepartmentTv.setText("");
                    if (isDepartClick) {
                        initDepartmentOptions();
                        isDepartClick = false;
                    }

                    if (entity.size() <= 1) {
                        pickDeptId = departmentBeans.get(0).id + "";
                        inPickingDepartmentTv.setText(departmentBeans.get(0).name);
                    }
                }

            } else {
                GlobalUtils.shortToast("暂无部门");
            }
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    @Override
    public void onSelectSupplierResult(ResultBean bean) {
        try {
            Gson gson = new Gson();
            String json = gson.toJson(bean);
            json = HttpUtil.decryptByPublicKey(json);
            if (TextUtils.isEmpty(json)) {
                return;
            }
            gson = new Gson();
            List<MaterialTypeBean> entity = gson.fromJson(json, new TypeToken<List<MaterialTypeBean>>() {
            }.getType());

            // A null list and an empty list give the same toast, and neither replaces the current
            // supplier list.
            if (entity != null && entity.size() > 0) {
                materialTypeBean = new ArrayList<>();
                materialTypeBean.addAll(entity);


                initMaterialOption();
            } else {
                GlobalUtils.shortToast("暂无供货商");
            }
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    @Override
    public void onLoadWareHouseDetailResult(ResultBean bean) {
        try {
            Gson gson = new Gson();
            String json = gson.toJson(bean);
            json = HttpUtil.decryptByPublicKey(json);
            if (TextUtils.isEmpty(json)) {
                return;
            }
            gson = new Gson();
            // Parsed as a single object, unlike the list callbacks.
            orderBean = gson.fromJson(json, WareHouseDetailEntity.class);
            if (orderBean != null) {
                // Fills all four selection ids and their labels from the order, so the submit
                // checks pass without opening any picker.
                customerId = orderBean.customerId + "";
                pickingStoreTv.setText(orderBean.customerName);
                stallId = orderBean.stallId + "";
                // The null check keeps the text "null" out of pickDeptId.
                pickDeptId = orderBean.pickDeptId != null ? orderBean.pickDeptId + "" : "";
                supplierId = orderBean.supplierId + "";
                pickingWarehouseTV.setText(orderBean.stallName);
                inPickingDepartmentTv.setText(orderBean.pickDeptName);
                pickingTimeTV.setText(orderBean.entryTimeStr);
                supplier_TV.setText(orderBean.supplierName);

                if (orderBean.details != null && orderBean.details.size() > 0) {
                    WareHouseCartList.getInstance();
                    // convertFromOrder loads the order lines into the cart. Each line's quantity
                    // is then applied through setCount.
                    WareHouseCartList.convertFromOrder(orderBean.details);
                    for (MaterialsBean materialsBean : orderBean.details) {
                        WareHouseCartList.getInstance().setCount(materialsBean, materialsBean.quantity);
                    }

                    // The list is shown only when the conversion produced entries.
                    if (WareHouseCartList.getInstance().size() > 0) {
                        pickingMaterialRCV.setVisibility(View.VISIBLE);
                        materialsAdapter.setList(WareHouseCartList.getInstance());

                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSubmitWarehousingResult(ResultBean bean) {
        // The cart is cleared before the null check, so even a null result empties it.
        WareHouseCartList.getInstance().clear();
        if (bean != null) {
            // An edit notifies listeners through two EventBus codes, while a new order opens the
            // list screen on tab 0 instead. Both paths then close this screen.
            if (edit != null) {
                GlobalUtils.shortToast("修改成功");
                EventBus.getDefault().post(EventCode.REFRESH_LIST);
                EventBus.getDefault().post(EventCode.REFRESH_ORDER);
            } else {
                GlobalUtils.shortToast("添加成功");
                Bundle bundle = new Bundle();
                bundle.putInt("tab", 0);
                PageUtils.openActivity(this, WareHouseListActivity.class, bundle);
            }
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 0 is the add-material launch. resultCode and data are not read, so the shared
        // cart alone decides whether the list is shown.
        if (requestCode == 0) {
            if (WareHouseCartList.getInstance().size() > 0) {
                pickingMaterialRCV.setVisibility(View.VISIBLE);
                materialsAdapter.setList(WareHouseCartList.getInstance());

            }
        }
    }

    /**
     * Kept as a field so that the button listeners can dismiss it.
     */
    CenterAlterDialog dialog;

    @Override
    public void onLeftBtnClick() {
        super.onLeftBtnClick();
        // Asks for confirmation only when the cart holds items. An empty cart closes the screen at
        // once.
        if (WareHouseCartList.getInstance().size() > 0) {
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_tips, null);
            TextView content = view.findViewById(R.id.dialog_goods_desc_et);
            TextView confirm = view.findViewById(R.id.tv_confirm);
            TextView cancle = view.findViewById(R.id.tv_cancle);
            content.setText("确认退出会清空单据内容，货品未保存，是否返回系统主界面");
            dialog = new CenterAlterDialog(this, "", view);
            dialog.setOutSideTouch(true);
            dialog.show();
            confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    finish();
                }
            });
            cancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });

        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Clears the shared cart so its contents do not carry over to the next screen that reads
        // it.
        WareHouseCartList.getInstance().clear();
        super.onDestroy();
    }

}
