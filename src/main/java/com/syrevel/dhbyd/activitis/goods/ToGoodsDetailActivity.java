/*
 * Shows one supply-detail record. The id from the goodsId extra is sent through the detail
 * presenter on create and again on every resume, and onLoadSupplierDetailResult parses the reply
 * into goodsDetailBean and fills the labeled text views, using -- for several absent values. The
 * edit button is made visible when the record has an operation value and hidden otherwise. Tapping
 * it opens AddGoodsDetailActivity in modify mode with the record's ids, name and unit.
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
import com.syrevel.dhbyd.activitis.goods.model.GoodsDetailListBean;
import com.syrevel.dhbyd.activitis.goods.precenter.GoodsDetailPrecenter;
import com.syrevel.dhbyd.activitis.goods.precenter.IGoodsDetailPrecenter;
import com.syrevel.dhbyd.activitis.goods.ui.IGoodDetailView;
import com.syrevel.dhbyd.activitis.login.model.ResultBean;
import com.syrevel.dhbyd.base.PageUtils;
import com.syrevel.dhbyd.base.network.HttpUtil;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class ToGoodsDetailActivity extends DZActivity implements IGoodDetailView {

    @BindView(R.id.item_goods_number_tv)
    TextView itemGoodsNumberTv;
    @BindView(R.id.item_goods_name_tv)
    TextView itemGoodsNameTv;
    @BindView(R.id.item_goods_unit_tv)
    TextView itemGoodsUnitTv;
    @BindView(R.id.item_goods_type_tv)
    TextView itemGoodsTypeTv;
    @BindView(R.id.item_supplier_name)
    TextView itemSupplierName;
    @BindView(R.id.item_supplier_address)
    TextView itemSupplierAddress;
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
    @BindView(R.id.item_start)
    TextView itemStart;
    @BindView(R.id.item_end)
    TextView itemEnd;
    @BindView(R.id.btn)
    Button btn;

    IGoodsDetailPrecenter goodsDetailPrecenter;

    /**
     * Read from the goodsId extra. It is null if that extra is absent, and is sent unchanged under
     * the id key.
     */
    String id;
    /**
     * Stays null until the first reply parses. onClick reads its fields to build the edit intent.
     */
    GoodsDetailListBean goodsDetailBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentView(R.layout.ac_to_goods_detail);
        ButterKnife.bind(this);
        setTitle("供货明细详情");
        initView();
    }

    private void initView() {
        id = getIntent().getStringExtra("goodsId");
        goodsDetailPrecenter = new GoodsDetailPrecenter(this);
        // onResume follows onCreate, so the first display sends this request twice.
        loadGoodsDetail();
    }

    private void loadGoodsDetail() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        goodsDetailPrecenter.doGetSupplierDetail(map);
    }

    @OnClick({R.id.btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn://编辑
                Intent intent = new Intent();
                // Each value is joined with "" so it travels as a String. A null getter result
                // becomes the text "null".
                intent.putExtra("id", goodsDetailBean.getId() + "");//供货明细id
                intent.putExtra("materialId", goodsDetailBean.getMaterialId() + "");//id
                intent.putExtra("materialName", goodsDetailBean.getMaterialName() + "");//名字
                intent.putExtra("materialUnit", goodsDetailBean.getUnit() + "");//单位
                intent.putExtra("action", "modify");
                PageUtils.openActivity(this, AddGoodsDetailActivity.class, intent);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads each time the screen returns to the foreground, for example after
        // AddGoodsDetailActivity closes.
        loadGoodsDetail();
    }

    @Override
    public void onLoadSupplierDetailResult(ResultBean resultBean) {
        try {
            String data = HttpUtil.decryptByPublicKey(new Gson().toJson(resultBean));
            if (TextUtils.isEmpty(data)) {
                return;
            }
            // Gson maps the text onto GoodsDetailListBean. A JSON null gives null and leaves the
            // views as they are.
            goodsDetailBean = new Gson().fromJson(data, GoodsDetailListBean.class);
            if (goodsDetailBean != null) {
                itemGoodsNumberTv.setText("编号：" + goodsDetailBean.getMaterialCode());
                itemGoodsNameTv.setText(goodsDetailBean.getMaterialName());
                // Null specifications, markup type and markup value print as --. Fields without a
                // check, such as region, price, unit, tax rate and dates, show the text null after
                // their label.
                if (goodsDetailBean.getMaterialSpecifications() != null) {
                    itemGoodsUnitTv.setText("规格：" + goodsDetailBean.getMaterialSpecifications());
                } else {
                    itemGoodsUnitTv.setText("规格：--");
                }
                if (goodsDetailBean.getMaterialName() == null) {
                    itemGoodsTypeTv.setText("分类：--");
                } else {
                    itemGoodsTypeTv.setText("分类：" + goodsDetailBean.getMaterialName());

                }
                itemSupplierName.setText(goodsDetailBean.getSupplierName());
                itemSupplierAddress.setText("区域：" + goodsDetailBean.getRegionName());
                itemPrice.setText("单价：" + goodsDetailBean.getPrice());
                itemUnit.setText("单位：" + goodsDetailBean.getUnit());
                itemRate.setText("税率%：" + goodsDetailBean.getTaxRate());

                if (goodsDetailBean.getMarkupTypeStr() != null) {
                    itemUpType.setText("加价类型：" + goodsDetailBean.getMarkupTypeStr());
                } else {
                    itemUpType.setText("加价类型：--");
                }
                if (goodsDetailBean.getMarkupValue() != null) {
                    itemUpVal.setText("加价数值：" + goodsDetailBean.getMarkupValue());
                } else {
                    itemUpVal.setText("加价数值：--");
                }

                itemStart.setText("有效开始日期：" + goodsDetailBean.getStartDate());
                itemEnd.setText("有效结算日期：" + goodsDetailBean.getEndDate());
                // Any non-null operation value shows the edit button. A null value hides it
                // entirely.
                if (goodsDetailBean.getOperation() != null) {
                    btn.setVisibility(View.VISIBLE);
                } else {
                    btn.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            // A failure stops filling at the step that failed and prints the stack trace. Views
            // set before it keep their new text.
            e.printStackTrace();
        }
    }

    /**
     * This callback and the next come from IGoodDetailView and are not used by this screen.
     */
    @Override
    public void onLoadGoodsDetailResult(ResultBean resultBean) {

    }

    @Override
    public void onLoadPlanDetailResult(ResultBean resultBean) {

    }
}
