/*
 * Builds or edits a material picking order or a picking return order on one screen, choosing the
 * mode from the "tab" extra: 0 is a new picking order, 1 a new return, 2 edits a picking order and
 * 3 edits a return. Store, warehouse and department lists are requested through PickingPrecenter.
 * Each result callback either opens a picker, when the matching click flag is set, or auto-selects
 * a sole entry. Chosen materials live in the shared PickingCartList singleton, filled by
 * PickingAddMaterialActivity or by a loaded order's details, and the list view is shown from it.
 * Submitting turns the ids and the cart into a parameter map for the presenter, and the success
 * callbacks clear the cart, refresh or open the list screen, and finish.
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
import com.syrevel.dhbyd.activitis.inventory.adapter.PickingMaterialsAdapter;
import com.syrevel.dhbyd.activitis.inventory.model.PickingDetailEntity;
import com.syrevel.dhbyd.activitis.inventory.model.StallsEntity;
import com.syrevel.dhbyd.activitis.inventory.precenter.IPickingDetailPrecenter;
import com.syrevel.dhbyd.activitis.inventory.precenter.IPickingPrecenter;
import com.syrevel.dhbyd.activitis.inventory.precenter.PickingDetailPrecenter;
import com.syrevel.dhbyd.activitis.inventory.precenter.PickingPrecenter;
import com.syrevel.dhbyd.activitis.inventory.ui.IPickingDetailView;
import com.syrevel.dhbyd.activitis.inventory.ui.IPickingView;
import com.syrevel.dhbyd.activitis.login.model.ResultBean;
import com.syrevel.dhbyd.activitis.material.purchase.model.MaterialsBean;
import com.syrevel.dhbyd.activitis.material.split.model.SupplierBean;
import com.syrevel.dhbyd.base.PageUtils;
import com.syrevel.dhbyd.base.network.HttpUtil;
import com.syrevel.dhbyd.data.EventCode;
import com.syrevel.dhbyd.data.MaterialsCountItem;
import com.syrevel.dhbyd.data.PickingCartList;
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
 * Acts as the view for two presenters: PickingPrecenter delivers stores, warehouses, departments
 * and submit results, and PickingDetailPrecenter delivers an existing order for tabs 2 and 3.
 */
public class PickingActivity extends DZActivity implements IPickingView,IPickingDetailView {

    @BindView(R.id.picking_time_tv)
    TextView pickingTimeTV;
    @BindView(R.id.picking_department_tv)
    TextView pickingDepartmentTV;
    @BindView(R.id.picking_warehouse_tv)
    TextView pickingWarehouseTV;
    @BindView(R.id.add_confirm_btn)
    Button addConfirmBtn;
    @BindView(R.id.picking_material_rcv)
    RecyclerView pickingMaterialRCV;
    /**
     * Picker rebuilt on every warehouse result that follows a click, so it always reflects the
     * latest warehouseBeans.
     */
    private OptionsPickerView warehouseOptions;
    @BindView(R.id.in_picking_department_tv)
    TextView inPickingDepartmentTv;
    @BindView(R.id.in_stall_department)
    LCardView inStallDeparment;
    @BindView(R.id.stall_department)
    LCardView stallDeparment;
    @BindView(R.id.picking_store_tv)
    TextView pickingStoreTv;
    @BindView(R.id.warehouse_title)
    TextView warehouseTitle;
    @BindView(R.id.store_title)
    TextView storeTitle;
    @BindView(R.id.false_return_status_tv)
    TextView falseReturnStatusTv;
    /**
     * Picker for the store list, rebuilt each time the store list is loaded after a click on the
     * store field.
     */
    private OptionsPickerView storeOptions;
    /**
     * Empty unless the "modify" extra was given; when non-empty, the store can no longer be
     * changed and, for picking tabs, neither can the warehouse.
     */
    private String modify = "";
    private IPickingPrecenter pickingPrecenter;
    private IPickingDetailPrecenter pickingDetailPrecenter;
    /**
     * Selected ids are kept as strings; an empty string means "not chosen yet" and is what every
     * validation in onClick checks for.
     */
    private String storeId = "";
    private String warehouseId = "";
    private String departmentId = "";
    /**
     * Each list is replaced, not appended to, whenever its result callback receives a non-null
     * response.
     */
    private ArrayList<SupplierBean> storeBeans = new ArrayList<>();
    private ArrayList<StallsEntity> warehouseBeans = new ArrayList<>();
    private ArrayList<StallsEntity> departmentBeans = new ArrayList<>();
    /**
     * Holds exactly two fixed options, filled in onCreate only for return tabs: id 0 "否" (no) and
     * id 1 "是" (yes).
     */
    private ArrayList<StallsEntity> returnStatus = new ArrayList<>();
    private OptionsPickerView departmentOptions;
    PickingMaterialsAdapter materialsAdapter;
    /**
     * Only read to seed the date dialog; it is never updated, so the dialog always opens at the
     * day this activity was created.
     */
    Calendar date = Calendar.getInstance(Locale.CHINA);
    /**
     * Order id from the "orderId" extra; null means a new order, otherwise it is sent as "id" on
     * submit and selects the "modified" success path.
     */
    private String edit = null;
    private int tab = 0;
    CenterAlterDialog dialog;
    /**
     * Set only when an existing order has loaded; the pickers use it to preselect the row matching
     * the order's ids.
     */
    private PickingDetailEntity orderBean;
    private OptionsPickerView returnStatusOptions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentView(R.layout.ac_picking);

        ButterKnife.bind(this);

        // Tab defaults to 0, a new picking order, when the extra is missing.
        tab = getIntent().getIntExtra("tab", 0);
        modify = getIntent().getStringExtra("modify") != null ? getIntent().getStringExtra("modify") : "";
        // Tabs 0 and 2 use the picking wording and show the source department card; tabs 1 and 3
        // use return wording, show the false-return field and the return-side department card
        // instead.
        if (tab == 0 || tab == 2) {
            setTitle("领料单");
            storeTitle.setText("调出门店");
            warehouseTitle.setText("领料仓库");
            inStallDeparment.setVisibility(View.GONE);
        } else {
            setTitle("领料退回单");
            storeTitle.setText("退回门店");
            warehouseTitle.setText("退回仓库");
            falseReturnStatusL.setVisibility(View.VISIBLE);

            inStallDeparment.setVisibility(View.VISIBLE);
            stallDeparment.setVisibility(View.GONE);
            falseReturnStatusTv.setText("否");
            // Index in this list matches the id, so falseReturnStatus 0 or 1 can be used directly
            // as the picker position.
            returnStatus.add(new StallsEntity( "", "否", 0, ""));
            returnStatus.add(new StallsEntity( "", "是", 1, ""));
        }
        initView();
    }

    private void initView() {
        // Read before the tab branches below, because getDetail sends this value as the order id.
        this.edit = getIntent().getStringExtra("orderId");
        this.pickingTimeTV.setText(DateUtil.getStringDateShort());
        pickingMaterialRCV.setLayoutManager(new LinearLayoutManager(this));
        materialsAdapter = new PickingMaterialsAdapter(this);
        pickingMaterialRCV.setAdapter(materialsAdapter);
        pickingPrecenter = new PickingPrecenter(this);
        pickingDetailPrecenter=new PickingDetailPrecenter(this);
        // Stores are requested without the click flag, so this first load only auto-selects when
        // there is a single store and opens no picker.
        getStores();
        if (tab == 0) {
            this.addConfirmBtn.setText("新增领料单");

        } else if (tab == 1) {
            this.addConfirmBtn.setText("新增领料退回单");
        } else if(tab==2) {
            this.addConfirmBtn.setText("修改领料单");
            // Editing loads the saved order; onLoadPickingDetailResult then fills the ids, labels
            // and cart.
            getDetail();
        }else if(tab==3){

            this.addConfirmBtn.setText("修改领料退回单");
            getDetail();
        }
        if (tab == 0||tab==2) {
            pickingStoreTv.setHint("请选择调出门店");
            pickingWarehouseTV.setText("请选择领料仓库");
        } else {
            pickingStoreTv.setHint("请选择退回门店");
            pickingWarehouseTV.setText("请选择退回仓库");
        }
    }

    @OnClick({R.id.add_confirm_btn, R.id.picking_goods_tv, R.id.picking_warehouse_tv, R.id.picking_department_tv, R.id.picking_time_tv,R.id.in_picking_department_tv,R.id.picking_store_tv,R.id.false_return_status_tv})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.picking_goods_tv:
                // Checks run in order and stop at the first missing value, so only one toast is
                // shown per tap.
                if (pickingTimeTV.getText().toString().isEmpty()) {
                    GlobalUtils.shortToast("请选择领料日期");
                } else if (storeId.isEmpty()) {
                    GlobalUtils.shortToast(tab == 0||tab==2?"请选择调出门店":"请选择退回门店");
                } else if (warehouseId.isEmpty()) {
                    GlobalUtils.shortToast(tab == 0||tab==2?"请选择领料仓库":"请选择退回仓库");
                } else if (tab==0||tab==2)  {
                    Intent intent = new Intent(this, PickingAddMaterialActivity.class);
                    intent.putExtra("startTime", pickingTimeTV.getText().toString());
                    intent.putExtra("customerId", storeId);
                    intent.putExtra("stallId", warehouseId);
                    // Request code 0 is what onActivityResult checks before showing the cart.
                    startActivityForResult(intent, 0);
                } else if (departmentId.isEmpty()) {
                    GlobalUtils.shortToast("请选择领料部门");
                }else{
                    Intent intent = new Intent(this, PickingAddMaterialActivity.class);
                    intent.putExtra("startTime", pickingTimeTV.getText().toString());
                    intent.putExtra("customerId", storeId);
                    intent.putExtra("stallId", departmentId);
                    startActivityForResult(intent, 0);
                }
                break;
            case R.id.false_return_status_tv:
                //假退料
                 initReturnStatusOptions();
                 break;
            case R.id.add_confirm_btn:
                if (pickingTimeTV.getText().toString().isEmpty()) {
                    GlobalUtils.shortToast("请选择领料日期");
                } else if (storeId.isEmpty()) {
                    GlobalUtils.shortToast(tab == 0||tab==2?"请选择调出门店":"请选择退回门店");
                } else if (warehouseId.isEmpty()) {
                    GlobalUtils.shortToast(tab == 0||tab==2?"请选择领料仓库":"请选择退回仓库");
                } else if (departmentId.isEmpty()) {
                    GlobalUtils.shortToast("请选择领料部门");
                } else if (pickingMaterialRCV.getVisibility() == View.GONE) {
                    GlobalUtils.shortToast("请选择添加货品");
                } else if (tab==0||tab==2){
                    submitPickingData();
                } else { 
                    addPickBack();
                }
                break;
            case R.id.picking_store_tv:
                // The flag is set so that the store result opens the picker instead of only
                // auto-selecting.
                if (modify.isEmpty() ) {
                    getStores();
                    isStoreClick = true;
                } else {
                    GlobalUtils.shortToast("不可更改门店");
                }
                break;
            case R.id.picking_warehouse_tv:
                if (!storeId.isEmpty()) {
                    // Returns may always change the warehouse; picking orders opened with "modify"
                    // may not.
                    if (modify.isEmpty() || (tab != 0 && tab != 2)) {
                        isWarehouseeClick = true;
                        selectWarehouse();
                    } else {
                        GlobalUtils.shortToast("不可更改仓库");
                    }
                } else {
                    GlobalUtils.shortToast(tab == 0||tab==2?"请选择调出门店":"请选择退回门店");
                }
                break;
            case R.id.picking_time_tv:
                new DatePickerDialog(this, start, date.get(Calendar.YEAR), date.get(Calendar.MONTH),
                        date.get(Calendar.DAY_OF_MONTH)).show();
                break;
            case R.id.picking_department_tv:
            case R.id.in_picking_department_tv:
                if (!storeId.isEmpty()) {
                    // Only an edited return (tab 3 with "modify") blocks changing the department.
                    if (modify.isEmpty() || tab != 3) {
                        isDepartClick = true;
                        selectDepartment();
                    } else {
                        GlobalUtils.shortToast("不可更改部门");
                    }
                } else {
                    GlobalUtils.shortToast(tab == 0||tab==2?"请选择调出门店":"请选择退回门店");
                }
                break;
        }
    }

    private void initStoreOptions() {
        String title=tab==0||tab==2?"调出门店":"退回门店";
        // Choosing a store invalidates the dependent choices: warehouse and department ids and
        // labels are cleared and the cart is emptied, because both lists and the materials depend
        // on the store.
        storeOptions = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            // The id is concatenated with "" to turn it into a string whatever its type.
            this.storeId = storeBeans.get(options1).getId() + "";
            String s = storeBeans.get(options1).getName();
            pickingStoreTv.setText(s);
            this.warehouseId = "";
            this.departmentId = "";
            this.pickingWarehouseTV.setText("");
            this.pickingDepartmentTV.setText("");
            this.inPickingDepartmentTv.setText("");
            this.pickingMaterialRCV.setVisibility(View.GONE);
            materialsAdapter.notifyItemRangeRemoved(0, materialsAdapter.getItemCount());
            clearListPreCount();
        }).setCancelText("取消")
                .setSubmitText("确定")
                .setTitleText(title)
                .build();
        storeOptions.setPicker(this.storeBeans);

        // When editing, the picker opens on the order's store; if no store id matches, the picker
        // keeps its default first row.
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

    private void initWarehouseeOptions() {
        String title=tab==0||tab==2?"领料仓库":"退回仓库";
        // Options1 is the row index in warehouseBeans at the moment the picker was built.
        warehouseOptions = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            warehouseId = warehouseBeans.get(options1).id + "";
            this.pickingWarehouseTV.setText(warehouseBeans.get(options1).name);
            // An edited return keeps its cart when the warehouse changes; every other case clears
            // it because the materials were picked against the old warehouse.
            if ((!modify.isEmpty() && tab == 3)) {

            }else {
                materialsAdapter.notifyItemRangeRemoved(0, materialsAdapter.getItemCount());
                this.pickingMaterialRCV.setVisibility(View.GONE);
                clearListPreCount();
            }
        }).setCancelText("取消")
                .setSubmitText("确定")
                .setTitleText(title)
                .build();
        warehouseOptions.setPicker(this.warehouseBeans);
        if (orderBean != null) {
            for (int i = 0; i < warehouseBeans.size(); i++) {
                // Preselects by the order's stallId, the same id that submitPickingData sends as
                // the warehouse for picking orders.
                if (orderBean.stallId == warehouseBeans.get(i).id) {
                    warehouseOptions.setSelectOptions(i);
                    break;
                }
            }
        }
        warehouseOptions.show();
    }

    /**
     * The department picker has one fixed title for all tabs; the chosen name is written to both
     * department labels because only one of the two cards is visible per tab.
     */
    private void initDepartmentOptions() {
        departmentOptions = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            this.departmentId = departmentBeans.get(options1).id + "";
            String department=departmentBeans.get(options1).name;
            this.pickingDepartmentTV.setText(department);
            this.inPickingDepartmentTv.setText(department);
        }).setCancelText("取消")
                .setSubmitText("确定")
                .setTitleText("领料部门")
                .build();
        departmentOptions.setPicker(this.departmentBeans);
        if (orderBean != null) {
            for (int i = 0; i < departmentBeans.size(); i++) {
                // Preselects by inStallId, the id picking orders send as their department.
                if (orderBean.inStallId == departmentBeans.get(i).id) {
                    departmentOptions.setSelectOptions(i);
                    break;
                }
            }
        }
        departmentOptions.show();
    }

    private void initReturnStatusOptions() {
         returnStatusOptions = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            // The chosen row's id (0 or 1) becomes the value sent as "falseReturnStatus" by
            // addPickBack.
            falseReturnStatus = returnStatus.get(options1).id;
             String text=returnStatus.get(options1).name;
            falseReturnStatusTv.setText(text);
        }).setCancelText("取消")
                .setSubmitText("确定")
                .setTitleText("是否假退料")
                .build();
         returnStatusOptions.setPicker(returnStatus);
         // Any value other than 0 preselects the "是" row.
         if(falseReturnStatus==0){
             returnStatusOptions.setSelectOptions(0);
         }else {
             returnStatusOptions.setSelectOptions(1);
         }
       returnStatusOptions.show();

    }
    private void getDetail() {
        Map<String, Object> params = new HashMap<>();
        params.put("id",edit);
        // Type "1" is sent with every detail request from this screen.
        params.put("type","1");
        pickingDetailPrecenter.doLoadPickingDetailData(params);
    }

    private void getStores() {
        // Sent with no parameters; the presenter decides which stores are returned.
        Map<String, Object> params = new HashMap<>();
        pickingPrecenter.getStores(params);

    }

    /**
     * Warehouses and departments are requested per store, using type "3" and "4" respectively, so
     * a store must be chosen first.
     */
    private void selectWarehouse() {
        Map<String, Object> params = new HashMap<>();
        params.put("customerIds", storeId);
        params.put("type", "3");
        pickingPrecenter.selectWarehouse(params);
    }

    private void selectDepartment() {
        Map<String, Object> params = new HashMap<>();
        params.put("customerIds", storeId);
        params.put("type", "4");
        pickingPrecenter.selectDepartment(params);
    }

    DatePickerDialog.OnDateSetListener start = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
            // DatePicker months are zero-based, so month index 2 becomes 3 and is then padded to
            // "03"; day 5 likewise becomes "05", giving the yyyy-MM-dd text the label holds.
            month += 1;

            String m = month + "";
            String d = dayOfMonth + "";
            if (month < 10) m = "0" + m;
            if (dayOfMonth < 10) d = "0" + d;
            // A different date empties the cart, because materials are chosen against the start
            // date passed to the material screen; picking the same date keeps them.
            if (!pickingTimeTV.getText().toString().equals(year + "-" + m + "-" + d)) {
                PickingCartList.getInstance().clear();
                materialsAdapter.notifyDataSetChanged();
                pickingMaterialRCV.setVisibility(View.GONE);
            }
            pickingTimeTV.setText(year + "-" + m + "-" + d);

        }
    };

    /**
     * Sends a picking order: materials leave warehouseId ("stallId") and go to departmentId
     * ("inStallId").
     */
    private void submitPickingData() {
        Map<String, Object> params = new HashMap<>();
        if (this.edit != null) {
            params.put("id", this.edit);
        }
        params.put("stallId", warehouseId);
        params.put("inStallId", departmentId);
        params.put("customerId", storeId);
        params.put("startTime", this.pickingTimeTV.getText().toString());
        List<Map<String, Object>> details = new ArrayList<>();
        // One entry per cart item, in cart order, each with the material id and the count chosen
        // in the cart.
        for (int i = 0, len = PickingCartList.getInstance().size(); i < len; i++) {

            MaterialsCountItem item = PickingCartList.getInstance().getItem(i);
            Map<String, Object> one = new HashMap<>();
            one.put("materialId", item.getGoodsItem().getMaterialId());
            one.put("quantity", item.getCount());
            details.add(one);
        }
        params.put("details", details);
        pickingPrecenter.submitPickingData(params);

    }
    //添加领料退回
    private void addPickBack() {
        Map<String, Object> params = new HashMap<>();
        if (this.edit != null) {
            params.put("id", this.edit);
        }

        // The direction is reversed from a picking order: the department is the source "stallId"
        // and the warehouse the receiving "inStallId".
        params.put("stallId", departmentId);
        params.put("inStallId", warehouseId);
        params.put("customerId", storeId);
        params.put("falseReturnStatus", falseReturnStatus);
        params.put("startTime", this.pickingTimeTV.getText().toString());
        List<Map<String, Object>> details = new ArrayList<>();
        for (int i = 0, len = PickingCartList.getInstance().size(); i < len; i++) {

            MaterialsCountItem item = PickingCartList.getInstance().getItem(i);
            Map<String, Object> one = new HashMap<>();
            one.put("materialId", item.getGoodsItem().getMaterialId());
            one.put("quantity", item.getCount());
            // Return lines also carry the material code, which picking lines do not send.
            one.put("materialCode", item.getGoodsItem().getMaterialCode());
            details.add(one);
        }
        params.put("details", details);
        pickingPrecenter.addPickBack(params);
    }

    @Override
    public void getStoresResult(ResultBean resultBean) {
        // Results arriving after the activity began finishing are dropped, so no view is touched
        // on a closing screen.
        if (isFinishing()) return;

        try {

            // The response bean is serialized back to JSON and handed to
            // HttpUtil.decryptByPublicKey; only a non-empty string from it is parsed as the store
            // list.
            String result= HttpUtil.decryptByPublicKey(new Gson().toJson(resultBean));
            if(TextUtils.isEmpty(result)) return;

            List<SupplierBean> beans = new Gson().fromJson(result, new TypeToken<List<SupplierBean>>() {}.getType());
            if (beans != null) {
                storeBeans = new ArrayList<>();
                storeBeans.addAll(beans);
                // An empty list leaves storeId untouched and only shows "no stores".
                if(beans.isEmpty()){
                    GlobalUtils.shortToast("暂无门店");
                }else{
                    if (isStoreClick) {
                        initStoreOptions();
                        isStoreClick = false;
                    }
                    // Inside the non-empty branch this means exactly one store, which is chosen
                    // automatically and immediately triggers the warehouse and department requests
                    // for it.
                    if (beans.size() <= 1) {
                        storeId = storeBeans.get(0).getId() + "";
                        pickingStoreTv.setText(storeBeans.get(0).getName());
                        selectDepartment();
                        selectWarehouse();
                    }
                }
            }else{
                GlobalUtils.shortToast("暂无门店");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void selectWarehouseResult(ResultBean resultBean) {
        if (isFinishing()) return;

        try {

            String result= HttpUtil.decryptByPublicKey(new Gson().toJson(resultBean));
            if(TextUtils.isEmpty(result)) return;

            List<StallsEntity> beans = new Gson().fromJson(result, new TypeToken<List<StallsEntity>>() {}.getType());
            if (beans != null) {
                warehouseBeans = new ArrayList<>();
                warehouseBeans.addAll(beans);
                if(beans.isEmpty()){
                    GlobalUtils.shortToast("暂无仓库");
                }else {
                    // A fresh list invalidates the earlier choice, so the id and text are cleared
                    // before the picker opens or the single entry is auto-selected. An order being
                    // edited (tabs 2 and 3) keeps the warehouse it loaded.
                    if (tab < 2) {
                        warehouseId = "";
                        pickingWarehouseTV.setText("");
                    }
                    // The flag is cleared after use, so later automatic loads do not reopen the
                    // picker.
                    if (isWarehouseeClick) {
                        initWarehouseeOptions();
                        isWarehouseeClick = false;
                    }
                    // Exactly one warehouse here, since the list is non-empty; it is selected
                    // without a picker.
                    if (beans.size() <= 1) {
                        warehouseId = warehouseBeans.get(0).id + "";
                        pickingWarehouseTV.setText(warehouseBeans.get(0).name);
                    }
                }
            }else {
                GlobalUtils.shortToast("暂无仓库");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void selectDepartmentResult(ResultBean resultBean) {
        if (isFinishing()) return;

        try {

            String result= HttpUtil.decryptByPublicKey(new Gson().toJson(resultBean));
            if(TextUtils.isEmpty(result)) return;

            List<StallsEntity> beans = new Gson().fromJson(result, new TypeToken<List<StallsEntity>>() {}.getType());
            if (beans != null) {
                departmentBeans = new ArrayList<>();
                departmentBeans.addAll(beans);
                if(beans.isEmpty()){
                    GlobalUtils.shortToast("暂无部门");
                }else {
                    // Same rule as for warehouses: a new department list discards the previous
                    // selection, but not an edited order's, and a single entry is taken automatically.
                    if (tab < 2) {
                        departmentId = "";
                        inPickingDepartmentTv.setText("");
                        pickingDepartmentTV.setText("");
                    }
                    // The picker opens only for a user tap on a department field; automatic loads
                    // from a single store do not open it.
                    if (isDepartClick) {

                        initDepartmentOptions();
                        isDepartClick = false;
                    }
                    if (beans.size() <= 1) {
                        departmentId = departmentBeans.get(0).id + "";
                        inPickingDepartmentTv.setText(departmentBeans.get(0).name);
                        pickingDepartmentTV.setText(departmentBeans.get(0).name);
                    }
                }
            }else {
                GlobalUtils.shortToast("暂无部门");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLoadPickingDetailResult(ResultBean resultBean) {

        try {
            String result= HttpUtil.decryptByPublicKey(new Gson().toJson(resultBean));
            if(TextUtils.isEmpty(result)) return;
            orderBean = new Gson().fromJson(result, PickingDetailEntity.class);
            if (orderBean != null) {
                // The store comes straight from the order, so the store list is not needed to show
                // it.
                storeId = "" + orderBean.customerId;
                pickingStoreTv.setText(orderBean.customerName);
                // A picking order (tab 2) holds its department as inStallId, as submitPickingData
                // sends it; a return holds it as stallId, as addPickBack sends it.
                warehouseId = "" + orderBean.warehouseId;
                departmentId = "" + (tab == 2 ? orderBean.inStallId : orderBean.stallId);
                String department = tab == 2 ? orderBean.inStallName : orderBean.stallName;
                pickingWarehouseTV.setText(orderBean.warehouseName);
                pickingDepartmentTV.setText(department);
                inPickingDepartmentTv.setText(department);
                pickingTimeTV.setText(orderBean.starTime);
                if(orderBean.falseReturnStatus!=null){
                    // A non-numeric value throws here, and the catch below then skips the
                    // remaining fields and the materials.
                    falseReturnStatus=Integer.parseInt(orderBean.falseReturnStatus);
                    if(falseReturnStatus==0){
                        falseReturnStatusTv.setText("否");
                    }else {
                        falseReturnStatusTv.setText("是");
                    }
                }
                if (orderBean.details == null || orderBean.details.size() <= 0) {
                } else {
                    for (MaterialsBean item : orderBean.details) {
                        // Each saved line is put into the shared cart with its saved quantity,
                        // which is what lets the order be resubmitted unchanged.
                        PickingCartList.getInstance().setCount2(item, item.quantity);
                    }
                    // Only a non-empty cart shows the list, keeping the visibility check in
                    // onClick consistent.
                    if (PickingCartList.getInstance().size() > 0) {
                        this.pickingMaterialRCV.setVisibility(View.VISIBLE);
                        this.materialsAdapter.setList(PickingCartList.getInstance());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSubmitPickingResult(ResultBean data) {
        // The cart is emptied only when data is present, so a failed submit keeps the selected
        // materials.
        if (data != null) {
            clearListPreCount();
            if (this.edit != null) {
                GlobalUtils.shortToast("修改成功");
                // An edited order tells open list and order screens to reload through EventBus; a
                // new order instead opens the picking list on its picking tab.
                EventBus.getDefault().post(EventCode.REFRESH_LIST);
                EventBus.getDefault().post(EventCode.REFRESH_ORDER);
            } else {
                GlobalUtils.shortToast("添加成功");
                Bundle bundle = new Bundle();
                bundle.putInt("tab", 0);
                PageUtils.openActivity(this, PickingListActivity.class, bundle);
            }
            finish();
        }
    }

    @Override
    public void onAddPickBackResult(ResultBean data) {
        // The cart is cleared before the null check, so it is emptied whatever the result.
        clearListPreCount();
        if (data != null) {
            if (this.edit != null) {
                GlobalUtils.shortToast("修改成功");
                EventBus.getDefault().post(EventCode.REFRESH_LIST);
                EventBus.getDefault().post(EventCode.REFRESH_ORDER);
            } else {
                GlobalUtils.shortToast("添加成功");
                Bundle bundle = new Bundle();
                // Tab 1 opens the list on its return tab, matching the order just created.
                bundle.putInt("tab", 1);
                PageUtils.openActivity(this, PickingListActivity.class, bundle);
            }
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0) {
            // The material screen adds to the shared cart directly, so the result intent is not
            // read; only the cart size decides whether the list is shown.
            if (PickingCartList.getInstance().size() > 0) {
                this.pickingMaterialRCV.setVisibility(View.VISIBLE);
                this.materialsAdapter.setList(PickingCartList.getInstance());
            }
        }
    }

    /**
     * These flags separate a user-requested load, which opens a picker, from an automatic one;
     * each is set in onClick and cleared once its picker is built.
     */
    private boolean isStoreClick = false;
    private boolean isDepartClick = false;
    private boolean isWarehouseeClick = false;
    /**
     * Defaults to 0 ("否") and is only changed by the return-status picker or a loaded order.
     */
    private int falseReturnStatus=0;
    @BindView(R.id.false_return_status_l)
    LCardView falseReturnStatusL;

    @Override
    public void onLeftBtnClick() {
        super.onLeftBtnClick();
        // With materials in the cart, exit needs confirmation; the dialog warns that leaving
        // clears the unsaved form and returns to the main screen.
        if (PickingCartList.getInstance().size() > 0) {
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_tips, null);
            TextView dialogGoodsDescEt = (TextView) view.findViewById(R.id.dialog_goods_desc_et);
            TextView confirm = (TextView) view.findViewById(R.id.tv_confirm);
            TextView cancle = (TextView) view.findViewById(R.id.tv_cancle);

            dialogGoodsDescEt.setText("确认退出会清空单据内容，货品未保存，是否返回系统主界面");

            dialog = new CenterAlterDialog(this, "", view);
            dialog.setOutSideTouch(true);
            dialog.show();

            confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    dialog.dismiss();
                    // Finishing leads to onDestroy, which empties the shared cart.
                    finish();
                }
            });
            cancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    dialog.dismiss();
                }
            });
        } else {
            finish();
        }
    }

    /**
     * The cart is a process-wide singleton, so it must be cleared here or the next order screen
     * would start with these materials.
     */
    private void clearListPreCount() {
        PickingCartList.getInstance().clear();
    }

    @Override
    protected void onDestroy() {
        // Clearing on destroy keeps the singleton from carrying items into the next picking
        // screen, whichever way this one closed.
        clearListPreCount();
        super.onDestroy();
    }
}
