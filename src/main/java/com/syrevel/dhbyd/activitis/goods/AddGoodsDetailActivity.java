/*
 * Screen for creating or editing one supply detail row for a material: the intent supplies the
 * material and an action, and "modify" also loads the existing row by id. Region, unit and markup
 * lists arrive through the presenter callbacks of the view interfaces implemented here; each
 * callback decrypts the payload with HttpUtil, parses it with Gson, then fills fields, sets an
 * adapter or opens a picker. Choices are held in regionId, supplierId and markupTypeId, and
 * suppliers can only be requested once a region is set, because they are queried per region.
 * Saving validates the form, sends a parameter map to the add or modify call, and a non-null reply
 * closes the screen.
 */
package com.syrevel.dhbyd.activitis.goods;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.syrevel.dhbyd.R;
import com.syrevel.dhbyd.activitis.DZActivity;
import com.syrevel.dhbyd.activitis.goods.model.GoodsDetailListBean;
import com.syrevel.dhbyd.activitis.goods.model.MarkTypeBean;
import com.syrevel.dhbyd.activitis.goods.model.MaterialTypeBean;
import com.syrevel.dhbyd.activitis.goods.model.UnitBean;
import com.syrevel.dhbyd.activitis.goods.precenter.DetailPrecenter;
import com.syrevel.dhbyd.activitis.goods.precenter.GoodsAddPrecenter;
import com.syrevel.dhbyd.activitis.goods.precenter.GoodsDetailPrecenter;
import com.syrevel.dhbyd.activitis.goods.precenter.GoodsPrecenter;
import com.syrevel.dhbyd.activitis.goods.precenter.IDetailPrecenter;
import com.syrevel.dhbyd.activitis.goods.precenter.IGoodsDetailPrecenter;
import com.syrevel.dhbyd.activitis.goods.precenter.IGoodsPrecenter;
import com.syrevel.dhbyd.activitis.goods.precenter.SelectPrecenter;
import com.syrevel.dhbyd.activitis.goods.ui.IGoodAddDetailView;
import com.syrevel.dhbyd.activitis.goods.ui.IGoodDetailView;
import com.syrevel.dhbyd.activitis.goods.ui.IGoodListView;
import com.syrevel.dhbyd.activitis.goods.ui.ISelectListView;
import com.syrevel.dhbyd.activitis.login.model.ResultBean;
import com.syrevel.dhbyd.base.network.HttpUtil;
import com.syrevel.dhbyd.utils.GlobalUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Several callbacks from the implemented view interfaces are left empty; only regions, suppliers,
 * units, markup types, the detail load and the add and modify replies are handled.
 */
public class AddGoodsDetailActivity extends DZActivity implements IGoodListView, ISelectListView, IGoodAddDetailView, IGoodDetailView {
    /**
     * goodsDetailPrecenter is built in onCreate before loadGoodsDetail uses it; goodsPrecenter,
     * selectPrecenter and detailPrecenter are built in initView, each constructed with this
     * activity.
     */
    IGoodsPrecenter goodsPrecenter;
    SelectPrecenter selectPrecenter;
    IDetailPrecenter detailPrecenter;
    IGoodsDetailPrecenter goodsDetailPrecenter;
    GoodsAddPrecenter goodsAddPrecenter;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.unit)
    TextView unit;
    @BindView(R.id.supplier_tv)
    TextView supplierTv;
    @BindView(R.id.region_tv)
    TextView regionTv;
    @BindView(R.id.price_tv)
    EditText priceTv;
    @BindView(R.id.unit_order)
    AutoCompleteTextView unitOrder;
    @BindView(R.id.rate_tv)
    EditText rateTv;
    @BindView(R.id.markup_type_tv)
    TextView markupTypeTv;
    @BindView(R.id.markup_value_tv)
    EditText markupValueTv;
    @BindView(R.id.start_tv)
    TextView startTv;
    @BindView(R.id.end_tv)
    TextView endTv;

    /**
     * Row id from the intent; it is sent only by onEdit, and without it a modify action falls back
     * to creating a new row.
     */
    String id;
    String materialId;
    String materialName = "";
    String materialUnit;

    /**
     * Holds the supplier choices despite its name; each supplier reply replaces it and the
     * supplier picker indexes into it.
     */
    ArrayList<MaterialTypeBean> materialTypeBean = new ArrayList<>();
    ArrayList<MaterialTypeBean> regionTypeBean = new ArrayList<>();
    /**
     * Replaced by each unit reply; only its string form is used, to build the unit suggestions.
     */
    List<UnitBean> unitBean = new ArrayList<>();

    private OptionsPickerView materialOptions;
    private OptionsPickerView regionOptions;
    private OptionsPickerView markTypeOption;
    ArrayList<MarkTypeBean> markTypeBean = new ArrayList<>();
    String action;
    GoodsDetailListBean goodsDetailBean;
    String regionId;
    /**
     * Starts as an empty string so the isEmpty checks in onSave and onEdit need no null test; a
     * region change resets it to empty.
     */
    String supplierId = "";
    /**
     * Stays null unless a markup type is picked or loaded, and is then sent as a null markupType
     * value.
     */
    String markupTypeId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentView(R.layout.ac_add_goods_detail);
        ButterKnife.bind(this);
        // Any extra that is absent comes back as null.
        id = getIntent().getStringExtra("id");
        materialId = getIntent().getStringExtra("materialId");
        materialName = getIntent().getStringExtra("materialName");
        materialUnit = getIntent().getStringExtra("materialUnit");
        action = getIntent().getStringExtra("action");
        name.setText(materialName);
        unit.setText("订货单位 " + materialUnit);
        unitOrder.setText(materialUnit);


        goodsDetailPrecenter = new GoodsDetailPrecenter(this);
        // Only the exact action "modify" loads the existing row; any other value or none opens an
        // empty form for a new row.
        if ("modify".equals(action)) {
            setTitle("修改供货明细");
            loadGoodsDetail();
        } else {
            setTitle("新增供货明细");
        }
        // Units and regions are requested straight away, while suppliers and markup types are
        // fetched only when their fields are tapped.
        initView();
    }

    private void initView() {
        goodsPrecenter = new GoodsPrecenter(this);
        selectPrecenter = new SelectPrecenter(this);
        detailPrecenter = new DetailPrecenter(this);
        getUnitList();
        doSelectRegions();
    }

    //获取区域
    public void doSelectRegions() {
        // Sent with no parameters; the reply arrives in onLoadRegionsResult.
        Map<String, Object> params = new HashMap<>();
        goodsPrecenter.doSelectRegions(params);
    }

    //获取供应商
    public void getGoodsList() {
        // Suppliers are queried for this material within the chosen region, so regionId must be
        // set first; the reply opens the picker in onLoadSelectNotSupplierDetailResult.
        Map<String, Object> params = new HashMap<>();
        params.put("materialId", materialId);
        params.put("regionId", regionId);
        goodsPrecenter.doSelectNotSupplierDetailByMaterialId(params);
    }

    //获取单位
    public void getUnitList() {
        Map<String, Object> params = new HashMap<>();
        selectPrecenter.doSelectMaterialUnits(params);
    }

    //获取加价类型
    public void getMarkTypeList() {
        // Each tap refetches the list, and onLoadMarkupTypeAndValueResult opens the picker when it
        // arrives.
        Map<String, Object> params = new HashMap<>();
        selectPrecenter.doSelectMarkupTypeAndValue(params);
    }

    //供货详情
    private void loadGoodsDetail() {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        goodsDetailPrecenter.doGetSupplierDetail(params);
    }

    /**
     * unit_order is bound here but has no case in the switch, so a tap on it reaches this method
     * and does nothing.
     */
    @OnClick({R.id.add_detail_btn, R.id.end_tv, R.id.markup_type_tv, R.id.region_tv, R.id.supplier_tv, R.id.start_tv, R.id.unit_order})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.add_detail_btn://保存
                // A modify action with a null id goes to onSave and creates a new row.
                if ("modify".equals(action) && id != null) {
                    onEdit();
                } else {
                    onSave();
                }
                break;
            case R.id.end_tv:
                // Both date dialogs open at the date held by the shared date field, not at the
                // date already shown in the text view.
                new DatePickerDialog(this, end, date.get(Calendar.YEAR),
                        date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH)).show();
                break;
            case R.id.markup_type_tv:
                getMarkTypeList();
                break;
            case R.id.region_tv:
                // Offers the regions loaded when the screen opened.
                initRegionsOption();
                break;
            case R.id.start_tv:
                new DatePickerDialog(this, start, date.get(Calendar.YEAR),
                        date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH)).show();
                break;
            case R.id.supplier_tv:
                // Suppliers depend on the region, so the request is refused until one is set.
                if (TextUtils.isEmpty(regionId)) {
                    GlobalUtils.shortToast("请选择区域");
                    return;
                }
                getGoodsList();
                break;
        }
    }

    //新增供货明细
    private void onSave() {
        // Checks run in this order and the first failure shows its toast and stops; markup type
        // and markup value are never checked, so they may be sent as null or empty text.
        if (TextUtils.isEmpty(regionId)) {
            GlobalUtils.shortToast("请选择区域");
            return;
        }
        if (supplierId.isEmpty()) {
            GlobalUtils.shortToast("请选择供应商");
            return;
        }
        if (priceTv.getText().toString().isEmpty()) {
            GlobalUtils.shortToast("请输入单价");
            return;
        }
        if (unitOrder.getText().toString().isEmpty()) {
            GlobalUtils.shortToast("请输入单位");
            return;
        }
        if (rateTv.getText().toString().isEmpty()) {
            GlobalUtils.shortToast("请输入税率");
            return;
        }
        if (startTv.getText().toString().isEmpty()) {
            GlobalUtils.shortToast("请选择日期");
            return;
        }
        if (endTv.getText().toString().isEmpty()) {
            GlobalUtils.shortToast("请选择日期");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("materialId", materialId);
        params.put("supplierId", supplierId);
        params.put("regionId", regionId);
        params.put("price", priceTv.getText().toString());
        params.put("unit", unitOrder.getText().toString());
        params.put("taxRate", rateTv.getText().toString());
        params.put("markupType", markupTypeId);
        params.put("markupValue", markupValueTv.getText().toString());
        // Dates go out as the text shown, either yyyy-MM-dd from the date listeners or whatever
        // the detail reply supplied.
        params.put("startDate", startTv.getText().toString());
        params.put("endDate", endTv.getText().toString());
        detailPrecenter.doSupplierAdd(params);
    }

    //修改供货明细
    private void onEdit() {
        // Same checks as onSave; the request differs only by carrying id and calling
        // doSupplierModify.
        if (TextUtils.isEmpty(regionId)) {
            GlobalUtils.shortToast("请选择区域");
            return;
        }
        if (supplierId.isEmpty()) {
            GlobalUtils.shortToast("请选择供应商");
            return;
        }
        if (priceTv.getText().toString().isEmpty()) {
            GlobalUtils.shortToast("请输入单价");
            return;
        }
        if (unitOrder.getText().toString().isEmpty()) {
            GlobalUtils.shortToast("请输入单位");
            return;
        }
        if (rateTv.getText().toString().isEmpty()) {
            GlobalUtils.shortToast("请输入税率");
            return;
        }
        if (startTv.getText().toString().isEmpty()) {
            GlobalUtils.shortToast("请选择日期");
            return;
        }
        if (endTv.getText().toString().isEmpty()) {
            GlobalUtils.shortToast("请选择日期");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("materialId", materialId);
        params.put("supplierId", supplierId);
        params.put("regionId", regionId);
        params.put("price", priceTv.getText().toString());
        params.put("unit", unitOrder.getText().toString());
        params.put("taxRate", rateTv.getText().toString());
        params.put("markupType", markupTypeId);
        params.put("markupValue", markupValueTv.getText().toString());
        params.put("startDate", startTv.getText().toString());
        params.put("endDate", endTv.getText().toString());
        detailPrecenter.doSupplierModify(params);
    }

    //供应商
    private void initMaterialOption() {
        // options1 is the selected index into materialTypeBean, and the id is concatenated onto an
        // empty string to store it as a String.
        materialOptions = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> {
            supplierId = "" + materialTypeBean.get(options1).getId();
            // This local variable shadows the materialName field, so the material name shown in
            // the header is untouched.
            String materialName = materialTypeBean.get(options1).getName();
            supplierTv.setText(materialName);
        }).setCancelText("取消").setSubmitText("确定").setTitleText("供应商").build();
        materialOptions.setPicker(materialTypeBean);
        materialOptions.show();

    }

    //区域
    public void initRegionsOption() {
        regionOptions = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> {
            String newRegionId = "" + regionTypeBean.get(options1).getId();
            // Picking a different region clears the supplier, because the supplier list was
            // fetched for the old region; picking the same region keeps it.
            if (!newRegionId.equals(regionId)) {
                supplierId = "";
                supplierTv.setText("");
            }
            regionId = newRegionId;
            String regionsName = regionTypeBean.get(options1).getName();
            regionTv.setText(regionsName);
        }).setCancelText("取消").setSubmitText("确定").setTitleText("区域").build();
        regionOptions.setPicker(regionTypeBean);
        regionOptions.show();
    }

    //加价
    public void initMarkTypeOption() {
        markTypeOption = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> {
            // The dictValue is what is sent as markupType, while the dictLabel is only displayed.
            markupTypeId = markTypeBean.get(options1).getDictValue();
            String markTypeName = markTypeBean.get(options1).getDictLabel();
            markupTypeTv.setText(markTypeName);
        }).setCancelText("取消").setSubmitText("确定").setTitleText("加价类型").build();
        markTypeOption.setPicker(markTypeBean);
        markTypeOption.show();
    }

    @Override
    public void onLoadGoodsListResult(ResultBean result) {

    }

    @Override
    public void onLoadGoodsDetailListResult(ResultBean result) {

    }

    @Override
    public void onLoadSelectNotAddSaleSchemeResult(ResultBean result) {

    }

    @Override
    public void onLoadSelectNotSupplierDetailResult(ResultBean result) {
        try {
            // The whole result is serialized with Gson and passed to HttpUtil.decryptByPublicKey;
            // an empty return ends the handler with no message.
            String str = HttpUtil.decryptByPublicKey(new Gson().toJson(result));
            if (TextUtils.isEmpty(str)) {
                return;
            }
            List<MaterialTypeBean> list = new Gson().fromJson(str, new TypeToken<List<MaterialTypeBean>>() {
            }.getType());
            // A non-empty list replaces the previous suppliers and opens the picker at once; an
            // empty list only shows a toast.
            if (list != null && list.size() > 0) {
                materialTypeBean = new ArrayList<>();
                materialTypeBean.addAll(list);
                initMaterialOption();
            } else {
                GlobalUtils.shortToast("暂无供货商");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLoadSelectMinAndMaxCountResult(ResultBean result) {

    }

    @Override
    public void onLoadRegionsResult(ResultBean result) {
        try {
            String str = HttpUtil.decryptByPublicKey(new Gson().toJson(result));
            if (TextUtils.isEmpty(str)) {
                return;
            }
            List<MaterialTypeBean> list = new Gson().fromJson(str, new TypeToken<List<MaterialTypeBean>>() {
            }.getType());
            if (list != null && list.size() > 0) {
                // The list is rebuilt on each reply; the region picker reads whatever was loaded
                // last.
                regionTypeBean = new ArrayList<>();
                regionTypeBean.addAll(list);
                // The first region is only a default, so a region already loaded by
                // onLoadSupplierDetailResult is kept.
                if (TextUtils.isEmpty(regionId)) {
                    regionId = "" + regionTypeBean.get(0).getId();
                    regionTv.setText(regionTypeBean.get(0).getName());
                }
            } else {
                GlobalUtils.shortToast("暂无区域");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLoadGoodsPlanListResult(ResultBean result) {

    }

    @Override
    public void onLoadGoodsDetailResult(ResultBean result) {

    }

    @Override
    public void onLoadSaleSchemeAddResult(ResultBean result) {

    }

    @Override
    public void onLoadPlanDetailResult(ResultBean result) {

    }

    @Override
    public void onLoadSelectUnitsResult(ResultBean result) {
        try {
            String str = HttpUtil.decryptByPublicKey(new Gson().toJson(result));
            if (TextUtils.isEmpty(str)) {
                return;
            }
            List<UnitBean> list = new Gson().fromJson(str, new TypeToken<List<UnitBean>>() {
            }.getType());
            if (list != null && list.size() > 0) {
                // Replaces the whole unit list with the parsed reply.
                unitBean = list;
                // The suggestions come from the list's toString text parsed as a JSON array, whose
                // elements are copied into a String array so the cast on the next line matches the
                // adapter type.
                Object materialUnitType = JSON.parseArray(unitBean.toString()).toArray(new String[0]);
                ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, (String[]) materialUnitType);
                unitOrder.setAdapter(adapter);
            } else {
                GlobalUtils.shortToast("暂无单位");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLoadMarkupTypeAndValueResult(ResultBean result) {
        try {
            String str = HttpUtil.decryptByPublicKey(new Gson().toJson(result));
            if (TextUtils.isEmpty(str)) {
                return;
            }
            List<MarkTypeBean> list = new Gson().fromJson(str, new TypeToken<List<MarkTypeBean>>() {
            }.getType());
            if (list != null && list.size() > 0) {
                // The picker is opened only after the list is replaced, so it always shows the
                // newest reply.
                markTypeBean = new ArrayList<>();
                markTypeBean.addAll(list);
                initMarkTypeOption();
            } else {
                GlobalUtils.shortToast("暂无单位");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onLoadSupplierAddResult(ResultBean result) {
        // Any non-null reply closes the screen; a null reply leaves it open without a message.
        if (result != null) {
            finish();
        }

    }

    @Override
    public void onLoadSupplierModifyResult(ResultBean result) {
        if (result != null) {
            finish();
        }
    }

    @Override
    public void onLoadSupplierDetailResult(ResultBean result) {
        try {
            // Fills every form field from the stored row so the same validation and save path can
            // run unchanged in onEdit.
            String str = HttpUtil.decryptByPublicKey(new Gson().toJson(result));
            if (TextUtils.isEmpty(str)) {
                return;
            }
            goodsDetailBean = new Gson().fromJson(str, GoodsDetailListBean.class);
            if (goodsDetailBean != null) {
                supplierTv.setText(goodsDetailBean.getSupplierName());
                // Concatenation turns the ids into the String form used by the checks and the
                // request maps.
                supplierId = "" + goodsDetailBean.getSupplierId();
                regionTv.setText(goodsDetailBean.getRegionName());
                regionId = "" + goodsDetailBean.getRegionId();
                priceTv.setText("" + goodsDetailBean.getPrice());
                unitOrder.setText(goodsDetailBean.getUnit());
                rateTv.setText("" + goodsDetailBean.getTaxRate());
                // The markup type and value are only overwritten when the row has them, so
                // otherwise markupTypeId stays null.
                if (goodsDetailBean.getMarkupType() != null) {
                    markupTypeTv.setText(goodsDetailBean.getMarkupTypeStr());
                    markupTypeId = goodsDetailBean.getMarkupType();
                }
                if (goodsDetailBean.getMarkupValue() != null) {
                    markupValueTv.setText(goodsDetailBean.getMarkupValue());
                }
                startTv.setText(goodsDetailBean.getStartDate());
                endTv.setText(goodsDetailBean.getEndDate());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //日期
    Calendar date = Calendar.getInstance(Locale.CHINA);
    DatePickerDialog.OnDateSetListener start = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            // DatePicker months count from zero, so one is added before formatting.
            monthOfYear += 1;
            String mon = monthOfYear + "";
            String day = dayOfMonth + "";
            if (monthOfYear < 10) mon = "0" + monthOfYear;
            if (dayOfMonth < 10) day = "0" + dayOfMonth;
            // Month and day are zero-padded to two digits, so year Y, month index 2 and day 5 give
            // Y-03-05.
            startTv.setText(year + "-" + mon + "-" + day);
        }
    };
    DatePickerDialog.OnDateSetListener end = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            monthOfYear += 1;
            String mon = monthOfYear + "";
            String day = dayOfMonth + "";
            if (monthOfYear < 10) mon = "0" + monthOfYear;
            if (dayOfMonth < 10) day = "0" + dayOfMonth;
            // Formats the end date the same way as the start listener, writing to endTv instead.
            endTv.setText(year + "-" + mon + "-" + day);
        }
    };
}
