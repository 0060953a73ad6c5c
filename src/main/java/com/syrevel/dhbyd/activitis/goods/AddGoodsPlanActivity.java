/*
 * Creates or edits one delivery-plan detail for a single material, using the material, customer,
 * id and mode passed in the launching intent. Most pickers follow one pattern. A click asks a
 * presenter for a list, the matching view callback turns the ResultBean back into JSON, runs it
 * through HttpUtil.decryptByPublicKey and parses it with Gson into a shared field, and then an
 * OptionsPickerView writes the chosen ids into fields such as customerId, supplierId, regionId and
 * markupTypeId. In modify mode the saved plan fills every field, and the min/max default request
 * runs in both modes but gives way to the plan. A UnitEvent switches between the order unit and
 * the stock unit and rescales the prices, while onSave checks the form and posts it, closing the
 * screen on a non-null reply.
 */
package com.syrevel.dhbyd.activitis.goods;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.widget.PopupWindowCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.syrevel.dhbyd.R;
import com.syrevel.dhbyd.activitis.DZActivity;
import com.syrevel.dhbyd.activitis.goods.adapter.ListAdapter;
import com.syrevel.dhbyd.activitis.goods.event.UnitEvent;
import com.syrevel.dhbyd.activitis.goods.model.GoodsDetailListBean;
import com.syrevel.dhbyd.activitis.goods.model.GoodsPlanBean;
import com.syrevel.dhbyd.activitis.goods.model.MarkTypeBean;
import com.syrevel.dhbyd.activitis.goods.model.MaterialTypeBean;
import com.syrevel.dhbyd.activitis.goods.model.StoreBean;
import com.syrevel.dhbyd.activitis.goods.model.UnitBean;
import com.syrevel.dhbyd.activitis.goods.precenter.DetailPrecenter;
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
import com.syrevel.dhbyd.widget.dialog.PopupWindowUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

//新增配送方案
public class AddGoodsPlanActivity extends DZActivity implements IGoodListView, ISelectListView, IGoodAddDetailView , IGoodDetailView{
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.unit)
    TextView unit;
    @BindView(R.id.unit_order)
    TextView unitOrder;
    @BindView(R.id.time_tv)//配送延时
    TextView timeTv;
    @BindView(R.id.customer_price_tv)//销售单价
    TextView customerPriceTv;
    @BindView(R.id.supplier_price_tv)//采购单价
    TextView supplierPriceTv;
    @BindView(R.id.plan_tv)
    TextView planTv;
    @BindView(R.id.markup_type_tv)
    TextView markupTypeTv;
    @BindView(R.id.rate_tv)
    EditText rateTv;
    @BindView(R.id.markup_value_tv)
    EditText markupValueTv;
    @BindView(R.id.store_tv)
    TextView storeTv;
    @BindView(R.id.min_tv)
    TextView minTv;
    @BindView(R.id.max_tv)
    TextView maxTv;
    @BindView(R.id.supplier_tv)
    TextView supplierTv;

    /**
     * Stays null until onLoadPlanDetailResult parses a saved plan, and
     * onLoadSelectMinAndMaxCountResult reads that null as the sign that no plan has been shown
     * yet.
     */
    GoodsPlanBean goodsPlanBean;

    /**
     * Each picker is built again from scratch every time its list arrives, so these only ever hold
     * the most recently shown picker.
     */
    private OptionsPickerView storeOptions;
    private OptionsPickerView materialOptions;
    private OptionsPickerView markTypeOption;

    IGoodsPrecenter goodsPrecenter;
    SelectPrecenter selectPrecenter;
    IDetailPrecenter detailPrecenter;
    IGoodsDetailPrecenter goodsDetailPrecenter;


    ArrayList<MaterialTypeBean> materialTypeBean = new ArrayList<>();
    /**
     * Filled by onLoadSelectUnitsResult; the unit popup reads unitList instead.
     */
    List<UnitBean> unitBean = new ArrayList<>();
    List<StoreBean> storeBean = new ArrayList<>();
    ArrayList<MarkTypeBean> markTypeBean = new ArrayList<>();
    /**
     * Holds exactly two entries after onCreate, the order unit first and the stock unit second;
     * these are the choices in the unit popup.
     */
    List<String> unitList = new ArrayList<>();

    /**
     * Overwritten in onCreate by the "id" extra, which is null when the intent does not carry it;
     * it is sent unchanged as the detail id on save.
     */
    String id = "";
    /**
     * Starts empty and is set only by a store that already has a scheme or by the loaded plan; the
     * store picker never clears it.
     */
    String saleSchemeId = "";
    /**
     * Starts as an empty string so the supplier check in onSave can call isEmpty before any
     * supplier has been chosen.
     */
    String supplierId = "";
    String regionId;
    String customerId;
    String materialId;
    String materialName = "";
    String materialUnit;
    String stockUnit;
    String materialStockRate;
    /**
     * Base supplier price in the order unit, set by the supplier picker or the loaded plan;
     * onEvent always derives the supplier price shown from this value, not from the text field.
     */
    String priceSupplier;
    String minCount, maxCount;
    /**
     * Dictionary value of the chosen markup type; it stays null if neither the picker nor a loaded
     * plan sets it, and it is sent as is.
     */
    String markupTypeId;

    String action;

    List<GoodsDetailListBean> goodsBeans = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentView(R.layout.ac_add_goods_plan);
        ButterKnife.bind(this);

        // Every getStringExtra here returns null for a missing extra, so a new plan can reach
        // onSave with null values in id and the other fields.
        id = getIntent().getStringExtra("id");
        materialId = getIntent().getStringExtra("materialId");
        materialName = getIntent().getStringExtra("materialName");
        materialUnit = getIntent().getStringExtra("materialUnit");
        customerId = getIntent().getStringExtra("customerId");
        action = getIntent().getStringExtra("action");
        stockUnit = getIntent().getStringExtra("materialStockUnit");
        materialStockRate = getIntent().getStringExtra("materialStockRate");
        name.setText(materialName);
        unit.setText("订货单位 " + materialUnit);
        unitOrder.setText(materialUnit);

        // Order matters: index 0 is the order unit shown by default and index 1 is the stock unit
        // that onEvent compares against.
        unitList.add(materialUnit);
        unitList.add(stockUnit);

        // Must be created before loadGoodsDetail runs because that method calls it; the other
        // presenters are created later in initView.
        goodsDetailPrecenter = new GoodsDetailPrecenter(this);
        // Any other action value, including null, takes the add branch.
        if("modify".equals(action)){
            setTitle("修改配送方案明细");
            loadGoodsDetail();
        }else {
            setTitle("新增配送方案明细");
        }
        initView();
    }

    private void initView() {
        goodsPrecenter = new GoodsPrecenter(this);
        selectPrecenter = new SelectPrecenter(this);
        // selectPrecenter has to exist before the next call, which uses it right away.
        detailPrecenter = new DetailPrecenter(this);

        // In modify mode these defaults are not shown once the plan detail has filled minTv and
        // maxTv.
        getMinAndMaxCount();
    }

    /**
     * Asks for stores for this material; the reply arrives in onLoadSelectNotAddSaleSchemeResult,
     * which opens the store picker.
     */
    public void getStoreList() {

        Map<String, Object> params = new HashMap<>();
        params.put("materialId", materialId);
        selectPrecenter.doSelectNotAddSaleScheme(params);
    }

    /**
     * Asks for the suppliers of this material; onLoadGoodsDetailListResult receives the list and
     * opens the supplier picker.
     */
    public void getGoodsList() {
        Map<String, Object> params = new HashMap<>();
        params.put("materialId", materialId);
        goodsPrecenter.doGetGoodsDetailList(params);
    }

    public void getUnitList() {
        Map<String, Object> params = new HashMap<>();
        selectPrecenter.doSelectMaterialUnits(params);
    }

    public void getMarkTypeList() {
        Map<String, Object> params = new HashMap<>();
        selectPrecenter.doSelectMarkupTypeAndValue(params);
    }

    /**
     * Sends no parameters; the reply is handled in onLoadSelectMinAndMaxCountResult.
     */
    public void getMinAndMaxCount(){
        Map<String, Object> params = new HashMap<>();
        selectPrecenter.doSelectMinAndMaxCount(params);
    }

    /**
     * Both the detail id and the customer id from the intent identify the saved plan; the reply
     * fills the form in onLoadPlanDetailResult.
     */
    private void loadGoodsDetail() {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("customerId", customerId);
        goodsDetailPrecenter.doGetPlanDetail(params);
    }

    /**
     * Each picker click requests its list again, so the picker always shows the latest reply and
     * is never cached between clicks.
     */
    @OnClick({R.id.markup_type_tv, R.id.add_new_btn, R.id.store_tv, R.id.supplier_tv,R.id.unit_order})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.store_tv:
                getStoreList();
                break;
            case R.id.markup_type_tv:
                getMarkTypeList();
                break;
            case R.id.supplier_tv:
                getGoodsList();
                break;
            case R.id.add_new_btn:
                onSave();
                break;
            case R.id.unit_order:
                // The selected state is cleared again by the popup's dismiss listener set in
                // showPopwindow.
                unitOrder.setSelected(true);
                showPopwindow(unitOrder,unitList);
                break;
        }
    }

    /**
     * Both are created lazily on the first unit click and reused for every later popup.
     */
    ListAdapter adapter;
    PopupWindowUtils pop;
    // 切换单位时按库存换算率换算价格
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UnitEvent event){
        // Runs on the main thread for each posted UnitEvent; it first closes the popup and then
        // shows the chosen unit name.
        if(event!=null){
            if(this.pop!=null){
                this.pop.dismiss();
            }

            unitOrder.setText(event.getUnitName());

            // Example with priceSupplier "12", materialStockRate "6" and customer price "18":
            // choosing the stock unit shows supplier 2.0 and customer 3.0. Choosing the order unit
            // again shows supplier "12" and customer 3.0 × 6 = 18.0. The customer price is always
            // rescaled from the text currently shown.
            if(unitOrder.getText().toString().equals(stockUnit)){
                Double supplierUnitPrice = Double.parseDouble(priceSupplier)/Double.parseDouble(materialStockRate);

                // An empty customer price is left empty rather than parsed.
                if(!TextUtils.isEmpty(customerPriceTv.getText().toString())) {
                    Double customerUnitPrice = Double.parseDouble(customerPriceTv.getText().toString()) / Double.parseDouble(materialStockRate);
                    customerPriceTv.setText(customerUnitPrice.toString());
                }
                supplierPriceTv.setText(supplierUnitPrice.toString());

            }else{
                supplierPriceTv.setText(priceSupplier);
                if(!TextUtils.isEmpty(customerPriceTv.getText().toString())) {
                    Double customerUnitPrice = Double.parseDouble(customerPriceTv.getText().toString()) * Double.parseDouble(materialStockRate);
                    customerPriceTv.setText(customerUnitPrice.toString());
                }
            }
        }
    }

    /**
     * The checks run in this order and stop at the first failure with a toast, so only one message
     * appears per tap.
     */
    private void onSave() {
        // customerId comes from the intent or from the store picker.
        if(TextUtils.isEmpty(customerId)){
            GlobalUtils.shortToast("请选择门店");
            return;
        }
        if(planTv.getText().toString().isEmpty()){
            GlobalUtils.shortToast("请输入配送方案");
            return;
        }


        if(supplierId.isEmpty()){
            GlobalUtils.shortToast("请选择供应商");
            return;
        }

        if(customerPriceTv.getText().toString().isEmpty()){
            GlobalUtils.shortToast("请输入销售单价");
            return;
        }
        if(unitOrder.getText().toString().isEmpty()){
            GlobalUtils.shortToast("请输入单位");
            return;
        }
        if(rateTv.getText().toString().isEmpty()){
            GlobalUtils.shortToast("请输入税率");
            return;
        }
        if(supplierPriceTv.getText().toString().isEmpty()){
            GlobalUtils.shortToast("请输入采购价格");
            return;
        }

        // The same request serves add and modify; optional fields such as markup value, min, max
        // and delivery delay are sent as their current text, even when empty.
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("saleSchemeId", saleSchemeId);
        params.put("saleSchemeName", planTv.getText().toString());
        params.put("supplierPrice", supplierPriceTv.getText().toString());
        params.put("customerPrice", customerPriceTv.getText().toString());
        params.put("unit", unitOrder.getText().toString());
        params.put("materialId", materialId);
        params.put("customerId", customerId);
        params.put("supplierId", supplierId);
        params.put("regionId", regionId);
        params.put("taxRateSale", rateTv.getText().toString()); //销售税率
        params.put("markupType", markupTypeId);//加价类型
        params.put("markupValue", markupValueTv.getText().toString());//销售加价
        params.put("minCount", minTv.getText().toString());
        params.put("maxCount", maxTv.getText().toString());
        params.put("deliveryDelay", timeTv.getText().toString());
        detailPrecenter.doSaleSchemeAdd(params);
    }


    /**
     * options1 indexes storeBean, which is the same list handed to setPicker, so the index always
     * matches the row the user picked.
     */
    private void initStoreOption() {
        storeOptions = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            customerId = storeBean.get(options1).getCustomerId();

            // A store that already has a scheme fixes the scheme id and name and disables the name
            // field; otherwise the name stays editable and saleSchemeId keeps its earlier value.
            if (!TextUtils.isEmpty(storeBean.get(options1).getSaleSchemeId())) {
                saleSchemeId = storeBean.get(options1).getSaleSchemeId();
                planTv.setText(storeBean.get(options1).getSaleSchemeName());
                planTv.setEnabled(false);
            }

            String text = storeBean.get(options1).getCustomerName();
            storeTv.setText(text);

        }).setCancelText("取消")
                .setSubmitText("确定")
                .setTitleText("门店").build();
        storeOptions.setPicker(storeBean);
        storeOptions.show();
    }

    /**
     * Stores the raw supplier price in priceSupplier as the base for unit switching and shows it
     * unchanged, whatever unit is currently selected.
     */
    private void initMaterialOption() {
        materialOptions = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            supplierId = goodsBeans.get(options1).getSupplierId() + "";
            regionId = goodsBeans.get(options1).getRegionId() + "";
            String materialTypeText = goodsBeans.get(options1).getSupplierName();
            priceSupplier = goodsBeans.get(options1).getPrice();
            supplierTv.setText(materialTypeText);
            supplierPriceTv.setText(priceSupplier);
        }).setCancelText("取消")
                .setSubmitText("确定")
                .setTitleText("供应商").build();
        materialOptions.setPicker(goodsBeans);
        materialOptions.show();
    }

    /**
     * The dictionary value becomes the markupType sent on save, and the label is only displayed.
     */
    public void initMarkTypeOption() {
        markTypeOption = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            markupTypeId = (markTypeBean.get(options1).getDictValue());
            String text = markTypeBean.get(options1).getDictLabel();
            markupTypeTv.setText(text);
        }).setCancelText("取消")
                .setSubmitText("确定")
                .setTitleText("加价类型").build();
        markTypeOption.setPicker(markTypeBean);
        markTypeOption.show();
    }

    /**
     * The interfaces require these callbacks; this screen takes no action on them.
     */
    @Override
    public void onLoadGoodsListResult(ResultBean result) {
    }

    @Override
    public void onLoadGoodsDetailResult(ResultBean result) {

    }

    @Override
    public void onLoadGoodsDetailListResult(ResultBean result) {
        // The callbacks that parse replies share one pattern: serialise the ResultBean back to
        // JSON, run it through decryptByPublicKey, ignore a blank result, and catch any parse or
        // conversion error so the form stays unchanged.
        try {
            String json = HttpUtil.decryptByPublicKey(new Gson().toJson(result));
            if (TextUtils.isEmpty(json)) {
                return;
            }
            List<GoodsDetailListBean> list = new Gson().fromJson(json, new TypeToken<List<GoodsDetailListBean>>() {
            }.getType());

            if (list != null && list.size() > 0) {
                // A fresh list replaces the old one before the picker is built, so picker indices
                // refer to this reply only.
                goodsBeans = new ArrayList<>();
                goodsBeans.addAll(list);
                initMaterialOption();
            } else {
                GlobalUtils.shortToast("暂无供货商");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLoadSelectUnitsResult(ResultBean result) {
        try {
            String json = HttpUtil.decryptByPublicKey(new Gson().toJson(result));
            if (TextUtils.isEmpty(json)) {
                return;
            }
            List<UnitBean> list = new Gson().fromJson(json, new TypeToken<List<UnitBean>>() {
            }.getType());
            if (list != null && list.size() > 0) {
                // Only stores the list; no picker is opened from it.
                unitBean = list;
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
            String json = HttpUtil.decryptByPublicKey(new Gson().toJson(result));
            if (TextUtils.isEmpty(json)) {
                return;
            }
            List<MarkTypeBean> list = new Gson().fromJson(json, new TypeToken<List<MarkTypeBean>>() {
            }.getType());

            // On a non-empty list the markup-type picker opens at once; an empty list shows a
            // toast instead.
            if (list != null && list.size() > 0) {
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
    public void onLoadSelectNotAddSaleSchemeResult(ResultBean result) {
        try {
            String json = HttpUtil.decryptByPublicKey(new Gson().toJson(result));
            if (TextUtils.isEmpty(json)) {
                return;
            }
            List<StoreBean> list = new Gson().fromJson(json, new TypeToken<List<StoreBean>>() {
            }.getType());
            // An empty reply shows a toast and leaves the previous store list in place.
            if (list != null && list.size() > 0) {
                storeBean = new ArrayList<>();
                storeBean.addAll(list);
                initStoreOption();
            } else {
                GlobalUtils.shortToast("暂无门店");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLoadSelectNotSupplierDetailResult(ResultBean result) {

    }

    @Override
    public void onLoadSelectMinAndMaxCountResult(ResultBean result) {

        try {
            String json = HttpUtil.decryptByPublicKey(new Gson().toJson(result));
            if (TextUtils.isEmpty(json)) {
                return;
            }
            // getString throws when either key is missing; the catch then leaves minCount,
            // maxCount and both fields unchanged.
            JSONObject jsonObject = new JSONObject(json);
            minCount = jsonObject.getString("minCount");
            maxCount = jsonObject.getString("maxCount");

            // The defaults are only shown while no saved plan is loaded, so a plan detail that
            // arrived first keeps its own min and max.
            if (goodsPlanBean == null) {
                minTv.setText(minCount);
                maxTv.setText(maxCount);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onLoadSaleSchemeAddResult(ResultBean result) {
        // A null result leaves the screen open so the user can try again.
        if (result != null) {
            finish();
        }
    }

    @Override
    public void onLoadSupplierDetailResult(ResultBean result) {

    }

    @Override
    public void onLoadSupplierModifyResult(ResultBean result) {

    }

    @Override
    public void onLoadSupplierAddResult(ResultBean result) {

    }

    @Override
    public void onLoadRegionsResult(ResultBean result) {

    }

    @Override
    public void onLoadGoodsPlanListResult(ResultBean result) {

    }

    /**
     * Only requested in modify mode; it fills every form field and the ids that onSave sends.
     */
    @Override
    public void onLoadPlanDetailResult(ResultBean result) {
        try {
            String json = HttpUtil.decryptByPublicKey(new Gson().toJson(result));
            if (TextUtils.isEmpty(json)) {
                return;
            }
            goodsPlanBean = new Gson().fromJson(json, GoodsPlanBean.class);

            if (goodsPlanBean != null) {
                storeTv.setText(goodsPlanBean.getCustomerName());
                planTv.setText(goodsPlanBean.getSaleSchemeName());
                // Converted to text, and any non-empty value locks the plan name field.
                saleSchemeId =   goodsPlanBean.getSaleSchemeId()+"";

                if(!saleSchemeId.isEmpty()){
                    planTv.setEnabled(false);
                }

                regionId =  goodsPlanBean.getRegionId()+"";
                supplierId = goodsPlanBean.getSupplierId()+"";
                customerPriceTv.setText(goodsPlanBean.getPrice()+"");
                unitOrder.setText(goodsPlanBean.getUnit());

                rateTv.setText(goodsPlanBean.getTaxRateSale()+""); //销售税率

                supplierTv.setText(goodsPlanBean.getSupplierName());
                // Sets the unit-conversion base as well, so switching units after loading works
                // from the saved supplier price.
                priceSupplier = goodsPlanBean.getSupplierPrice()+"";
                supplierPriceTv.setText(goodsPlanBean.getSupplierPrice()+"");

                markupTypeTv.setText(goodsPlanBean.getMarkupTypeStr());//加价类型
                markupTypeId = goodsPlanBean.getMarkupType();
                markupValueTv.setText(goodsPlanBean.getMarkupValue()+"");//销售加价

                // These values overwrite any defaults already shown, and the goodsPlanBean check
                // in the min/max callback stops defaults from overwriting them later, so the plan
                // wins in either order.
                minTv.setText(goodsPlanBean.getMinCount()+"");
                maxTv.setText(goodsPlanBean.getMaxCount()+"");

                timeTv.setText(goodsPlanBean.getDeliveryDelay()+"");

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


//    静态列表弹出
private void showPopwindow(View v, List<String> titleList) {
    // Builds the view, adapter and popup once; later calls reuse them and only replace the list.
    if (pop == null) {
        View popView = LayoutInflater.from(this).inflate(R.layout.dialog_list_pop, null);
        RecyclerView mRcv = popView.findViewById(R.id.dialog_list_rcv);
        mRcv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ListAdapter(this);
        mRcv.setAdapter(adapter);
        pop = new PopupWindowUtils(this, popView, v);
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                unitOrder.setSelected(false);
            }
        });
    }

    // The list is set again on each show, so changes to titleList appear the next time the popup
    // opens.
    adapter.setList(titleList);
    View conentView = pop.getContentView();
    // The content is measured before showing so that its width is known for the offset below.
    conentView.measure(PopupWindowUtils.makeDropDownMeasureSpec(pop.getWidth()),
            PopupWindowUtils.makeDropDownMeasureSpec(pop.getHeight()));

    // Example: content 300 px wide and anchor 200 px wide gives an offset of |300 − 200| / 2 = 50
    // px to the right of the anchor's start edge.
    int offsetX = Math.abs(conentView.getMeasuredWidth() - v.getWidth()) / 2;
    PopupWindowCompat.showAsDropDown(pop, v, offsetX, 0, Gravity.START);
}

}
