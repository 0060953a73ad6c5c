/*
 * Shows one delivery-plan record identified by the goodsId and customerId intent extras.
 * loadGoodsDetail asks the detail presenter for the record both in onCreate and again in every
 * onResume, so opening the screen sends two requests. onLoadPlanDetailResult decodes the reply,
 * parses it into a GoodsPlanBean kept in goodsPlanBean, writes each value into a labelled text
 * view, and shows the modify button only when the record has an operation value. Tapping modify
 * copies fields from the stored bean into extras for AddGoodsPlanActivity, with action set to
 * modify.
 */
package com.syrevel.dhbyd.activitis.goods;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syrevel.dhbyd.R;
import com.syrevel.dhbyd.activitis.DZActivity;
import com.syrevel.dhbyd.activitis.goods.model.GoodsPlanBean;
import com.syrevel.dhbyd.activitis.goods.precenter.GoodsDetailPrecenter;
import com.syrevel.dhbyd.activitis.goods.precenter.IGoodsDetailPrecenter;
import com.syrevel.dhbyd.activitis.goods.ui.IGoodDetailView;
import com.syrevel.dhbyd.activitis.login.model.ResultBean;
import com.syrevel.dhbyd.base.PageUtils;
import com.syrevel.dhbyd.base.network.HttpUtil;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

/**
 * Of the three detail callbacks, only onLoadPlanDetailResult does any work.
 */
public class ToGoodsPlanDetailActivity extends DZActivity implements IGoodDetailView {

    @BindView(R.id.item_goods_number_tv)
    TextView itemGoodsNumberTv;
    @BindView(R.id.item_goods_name_tv)
    TextView itemGoodsNameTv;
    @BindView(R.id.item_goods_unit_tv)
    TextView itemGoodsUnitTv;
    @BindView(R.id.item_goods_type_tv)
    TextView itemGoodsTypeTv;
    @BindView(R.id.item_shop_name)
    TextView itemShopName;
    @BindView(R.id.item_supplier_plan)
    TextView itemSupplierPlan;
    @BindView(R.id.item_price)
    TextView itemPrice;
    @BindView(R.id.item_unit)
    TextView itemUnit;
    @BindView(R.id.item_rate)
    TextView itemRate;
    @BindView(R.id.item_up_type)
    TextView itemUpType;
    @BindView(R.id.item_up_val)
    TextView itemUpVal;
    @BindView(R.id.item_small)
    TextView itemSmall;
    @BindView(R.id.item_big)
    TextView itemBig;
    @BindView(R.id.item_supplier_Name)
    TextView itemSupplierName;
    @BindView(R.id.item_supplier_price)
    TextView itemSupplierPrice;
    @BindView(R.id.item_supplier_rate)
    TextView itemSupplierRate;
    @BindView(R.id.item_time)
    TextView itemTime;
    @BindView(R.id.btn_modify)
    Button btn;
    /**
     * Both ids come from intent extras in initView and are sent with every detail request.
     */
    String customerId;
    String id;
    /**
     * Replaced on every successful parse; onClick reads it, so the extras reflect the most recent
     * response.
     */
    GoodsPlanBean goodsPlanBean;
    IGoodsDetailPrecenter goodsDetailPrecenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentView(R.layout.ac_to_plan_detail);
        ButterKnife.bind(this);
        setTitle("配送方案明细详情");
        initView();
    }

    private void initView() {
        id = getIntent().getStringExtra("goodsId");
        customerId = getIntent().getStringExtra("customerId");
        goodsDetailPrecenter = new GoodsDetailPrecenter(this);
        // The first request is sent here; onResume sends another right after.
        loadGoodsDetail();
    }

    private void loadGoodsDetail() {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("customerId", customerId);
        goodsDetailPrecenter.doGetPlanDetail(params);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on each resume makes changes made on the modify screen appear after returning
        // to this one.
        loadGoodsDetail();
    }

    @OnClick(R.id.btn_modify)
    public void onClick(View view) {
        if (view.getId() == R.id.btn_modify) {
            Intent intent = new Intent();
            // Each value is prefixed with "", so a null getter result is passed as the text
            // "null". materialStockRate is filled from getUnitOrderStock.
            intent.putExtra("id", "" + goodsPlanBean.getId());
            intent.putExtra("materialId", "" + goodsPlanBean.getMaterialId());
            intent.putExtra("customerId", customerId);
            intent.putExtra("materialName", "" + goodsPlanBean.getMaterialName());
            intent.putExtra("materialUnit", "" + goodsPlanBean.getUnit());
            intent.putExtra("action", "modify");
            intent.putExtra("materialStockUnit", "" + goodsPlanBean.getUnitStock());
            intent.putExtra("materialStockRate", "" + goodsPlanBean.getUnitOrderStock());
            // The customerId is passed through unchanged, and the rest of the data comes from the
            // bean.
            PageUtils.openActivity(this, AddGoodsPlanActivity.class, intent);
        }
    }

    @Override
    public void onLoadGoodsDetailResult(ResultBean resultBean) {

    }

    @Override
    public void onLoadSupplierDetailResult(ResultBean resultBean) {

    }

    @Override
    public void onLoadPlanDetailResult(ResultBean resultBean) {
        try {
            // The reply is decoded the same way as the list screen's: the ResultBean goes back to
            // JSON first, and an empty result returns without touching any view.
            String result = HttpUtil.decryptByPublicKey(new Gson().toJson(resultBean));
            if (TextUtils.isEmpty(result)) {
                return;
            }
            // When Gson yields null, for example from a JSON null, every view keeps its previous
            // text.
            goodsPlanBean = new Gson().fromJson(result, GoodsPlanBean.class);
            if (goodsPlanBean != null) {
                // Only the material code and the purchase tax rate get the "--" placeholder when
                // null. Every other value is concatenated directly, so a null shows as "null"
                // after its label.
                if (goodsPlanBean.getMaterialCode() == null) {
                    itemGoodsNumberTv.setText("编号：--");
                } else {
                    itemGoodsNumberTv.setText("编号：" + goodsPlanBean.getMaterialCode());
                }
                itemGoodsNameTv.setText(goodsPlanBean.getMaterialName());
                itemGoodsUnitTv.setText("规格：" + goodsPlanBean.getMaterialSpecifications());
                itemGoodsTypeTv.setText("分类：" + goodsPlanBean.getMaterialTypeName());
                itemShopName.setText(goodsPlanBean.getCustomerName());
                itemSupplierPlan.setText("配送方案：" + goodsPlanBean.getSaleSchemeName());
                itemPrice.setText("销售单价：" + goodsPlanBean.getPrice());
                itemUnit.setText("单位：" + goodsPlanBean.getUnit());
                itemRate.setText("销售税率%：" + goodsPlanBean.getTaxRateSale());
                itemSupplierName.setText("供应商：" + goodsPlanBean.getSupplierName());
                itemSupplierPrice.setText("采购单价：" + goodsPlanBean.getSupplierPrice());
                if (goodsPlanBean.getTaxRate() == null) {
                    itemSupplierRate.setText("采购税率%：--");
                } else {
                    itemSupplierRate.setText("采购税率%：" + goodsPlanBean.getTaxRate());
                }
                itemUpType.setText("加价类型：" + goodsPlanBean.getMarkupTypeStr());
                itemUpVal.setText("加价数值：" + goodsPlanBean.getMarkupValue());
                itemSmall.setText("最小起配量：" + goodsPlanBean.getMinCount());
                itemBig.setText("最大订货量：" + goodsPlanBean.getMaxCount());
                itemTime.setText("配送时长：" + goodsPlanBean.getDeliveryDelay());
                // The modify button is visible only while the record carries a non-null operation
                // value.
                if(goodsPlanBean.getOperation()!=null){
                    btn.setVisibility(View.VISIBLE);
                }else {
                    btn.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            // A decode or parse failure prints the stack trace; views set before the failure keep
            // their new text.
            e.printStackTrace();
        }
    }
}
