/*
 * Shows a list of sort material rows and lets the user pack them into the current box, split off a
 * new row for the remaining quantity, or move already boxed goods into this box. initView reads
 * the launch intent and chooses between two modes: a change-box mode when both "goodsCode" and
 * "boxOverId" are given, and a normal mode that fills orderBeans from serialized extras. Requests
 * go through two presenters, which answer through the IScanView and IGoodsListView callbacks.
 * Every mutation of the shared orderBeans list is followed by sortAdapter.setList. In the result
 * callbacks, a non-empty result equal to "1" ends the screen.
 */
package com.syrevel.dhbyd.activitis.sortgoods;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.syrevel.dhbyd.R;
import com.syrevel.dhbyd.activitis.DZActivity;
import com.syrevel.dhbyd.activitis.login.model.ResultBean;
import com.syrevel.dhbyd.activitis.sortgoods.adapter.SortScanAdapter;
import com.syrevel.dhbyd.activitis.sortgoods.model.ScanBean;
import com.syrevel.dhbyd.activitis.sortgoods.model.SortMaterialsBean;
import com.syrevel.dhbyd.activitis.sortgoods.precenter.GoodsListPrecenter;
import com.syrevel.dhbyd.activitis.sortgoods.precenter.IGoodsListPrecenter;
import com.syrevel.dhbyd.activitis.sortgoods.precenter.IScanPrecenter;
import com.syrevel.dhbyd.activitis.sortgoods.precenter.ScanPrecenter;
import com.syrevel.dhbyd.activitis.sortgoods.ui.IGoodsListView;
import com.syrevel.dhbyd.activitis.sortgoods.ui.IScanView;
import com.syrevel.dhbyd.base.PageUtils;
import com.syrevel.dhbyd.base.network.HttpUtil;
import com.syrevel.dhbyd.utils.SharedPrefsUtil;
import com.syrevel.dhbyd.utils.StringUtil;
import com.google.gson.Gson;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoodsSortActivity extends DZActivity implements IScanView, IGoodsListView {
    @BindView(R.id.sure)
    TextView sure;
    @BindView(R.id.change)
    TextView change;
    @BindView(R.id.unpacking)
    TextView unpacking;
    @BindView(R.id.give_num)
    TextView giveNum;
    @BindView(R.id.item_name)
    TextView itemName;
    @BindView(R.id.item_num)
    TextView itemNum;
    @BindView(R.id.item_date)
    TextView itemDate;
    @BindView(R.id.item_shop)
    TextView itemShop;
    @BindView(R.id.countingUnit)
    TextView countingUnit;
    @BindView(R.id.item_unit_order)
    TextView unitOrder;
    @BindView(R.id.order_rcv)
    RecyclerView orderRCV;

    SortScanAdapter sortAdapter;

    /**
     * Rows shown by the adapter and sent as "details" when saving; rows added by unpacking or by
     * the goods lookup are appended here.
     */
    List<SortMaterialsBean> orderBeans = new ArrayList<>();
    ScanBean scanBean;
    SortMaterialsBean materialsBean = new SortMaterialsBean();
    /**
     * Overwritten by the "source" extra in initView and so is null when the extra is absent;
     * onLeftBtnClick and doConfirmPackingResult open SortListActivity only when it is non-null.
     */
    String source = "";
    String goodsCode = "";
    String boxOverId = "";
    IGoodsListPrecenter goodsListPrecenter;
    IScanPrecenter scanPrecenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentView(R.layout.activity_goods_sort);
        // Binding must happen before initView, which reads and changes the bound views.
        ButterKnife.bind(this);
        setTitle("货品分拣");
        initView();
        initClick();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        orderBeans.clear();
        // Replaces the rows with the details of the new "goods_data" extra; the extra must be
        // present, or getDetails() is called on null.
        scanBean = (ScanBean) intent.getSerializableExtra("goods_data");
        orderBeans.addAll(scanBean.getDetails());
        sortAdapter.setList(orderBeans);
    }

    @Override
    public void onLeftBtnClick() {
        super.onLeftBtnClick();
        if (source != null) {
            PageUtils.openActivity(this, SortListActivity.class);
        }
        finish();
    }


    private void initView() {
        orderRCV.setVisibility(View.VISIBLE);
        goodsListPrecenter = new GoodsListPrecenter(this);
        scanPrecenter = new ScanPrecenter(this);
        source = getIntent().getStringExtra("source");
        goodsCode = getIntent().getStringExtra("goodsCode");
        boxOverId = getIntent().getStringExtra("boxOverId");
        // Change-box mode: only the change button stays visible, the move prompt is shown at once,
        // and the row list starts empty until doGoodsByCodeResult appends the fetched goods.
        if (goodsCode != null && boxOverId != null) {
            change.setVisibility(View.VISIBLE);
            sure.setVisibility(View.GONE);
            unpacking.setVisibility(View.GONE);
            new MaterialDialog.Builder(this)
                    .content("当前货物已装入其他箱，是否换到此箱，请确认")
                    .positiveText("确认")
                    .onPositive((dialog, which) -> {
                       changeBox();
                    })
                    .negativeText("取消")
                    .show();
            getGoodsDetail();

        } else {
            // Normal mode: a single "goods_item" row takes priority; only when it is absent are
            // all details of "goods_data" used, which then must be present.
            scanBean = (ScanBean) getIntent().getSerializableExtra("goods_data");
            materialsBean = (SortMaterialsBean) getIntent().getSerializableExtra("goods_item");
            if (materialsBean != null) {
                orderBeans.add(materialsBean);
            } else {
                orderBeans.addAll(scanBean.getDetails());
            }
        }
        // Runs in both modes, after orderBeans has been filled, so the adapter gets the rows.
        init();
    }

    private void init() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        orderRCV.setLayoutManager(manager);
        sortAdapter = new SortScanAdapter(this);
        orderRCV.setAdapter(sortAdapter);
        sortAdapter.setList(orderBeans);
    }

    private void changeBox() {
        Map<String, Object> params = new HashMap<>();
        // The target box id comes from shared preferences under "boxID", with "" when it was never
        // stored.
        params.put("id", SharedPrefsUtil.getValue(this, "boxID", ""));
        params.put("code", goodsCode);
        scanPrecenter.doLoadMaterialChangeBox(params);
    }

    //货物 详情
    private void getGoodsDetail() {
        Map<String, Object> params = new HashMap<>();
        params.put("code", goodsCode);
        goodsListPrecenter.doGetGoodsByCode(params);
    }

    //保存
    private void save() {
        Map<String, Object> params = new HashMap<>();
        // Sends the whole list, including rows split off by the unpacking button.
        params.put("details", orderBeans);
        params.put("turnoverBoxId", SharedPrefsUtil.getValue(this, "boxID", ""));
        goodsListPrecenter.doConfirmPacking(params);
    }

    private void initClick() {
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
        //换到此箱
        change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MaterialDialog.Builder(GoodsSortActivity.this)
                        .content("当前货物已装入其他箱，是否换到此箱，请确认")
                        .positiveText("确认")
                        .onPositive((dialog, which) -> {
                            changeBox();
                        })
                        .negativeText("取消")
                        .show();
            }
        });

        unpacking.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds a new row that copies the descriptive fields of the first row and takes
                // the still unsupplied quantity as its supply count; the list must hold at least
                // one row, since get(0) throws on an empty list.
                SortMaterialsBean bean = new SortMaterialsBean();
                bean.setMaterialName(orderBeans.get(0).getMaterialName());
                bean.setOrderUnit(orderBeans.get(0).getOrderUnit());
                bean.setOrderQuantity(orderBeans.get(0).getOrderQuantity());
                bean.setCustomerName(orderBeans.get(0).getCustomerName());
                bean.setPredictReceiveTimeStr(orderBeans.get(0).getPredictReceiveTimeStr());
                bean.setCountingUnit(orderBeans.get(0).getCountingUnit());
                bean.setCountingUnitOrderCount(orderBeans.get(0).getCountingUnitOrderCount());
                bean.setSortStatus(orderBeans.get(0).getSortStatus());

                BigDecimal orderQuantity = new BigDecimal(StringUtil.formatNumber(orderBeans.get(0).getOrderQuantity()));
                BigDecimal suppliedTotal = BigDecimal.ZERO;
                // Sums supply counts over all rows, each passed through StringUtil.formatNumber
                // before it is parsed as a BigDecimal.
                for (int i = 0; i < orderBeans.size(); i++) {
                    BigDecimal rowSupply = new BigDecimal(StringUtil.formatNumber(orderBeans.get(i).getSupplyCount()));
                    suppliedTotal = suppliedTotal.add(rowSupply);
                }

                BigDecimal remaining = orderQuantity.subtract(suppliedTotal);
                // For an order quantity of 10 with rows supplying 4 and 3, remaining is 3 and the
                // new row gets "3"; with rows supplying 6 and 5, remaining is -1 and the new row
                // gets "0", so the value never goes negative.
                if (remaining.compareTo(BigDecimal.ZERO) > 0) {
                    bean.setSupplyCount(remaining + "");
                } else {
                    bean.setSupplyCount("0");
                }
                orderBeans.add(bean);
                sortAdapter.setList(orderBeans);
            }
        });
    }


    @Override
    public void doConfirmPackingResult(ResultBean result) {
        // Skips the handling when the activity is already closing.
        if (isFinishing()) return;
        try {
            // The result is turned back into JSON and passed through HttpUtil.decryptByPublicKey;
            // an empty output leaves the screen as it is, and any exception is only printed.
            String json = new Gson().toJson(result);
            String res = HttpUtil.decryptByPublicKey(json);
            if (TextUtils.isEmpty(res)) return;
            // Only "1" counts as success; it returns to SortListActivity when a source was given
            // and closes this screen.
            if (res.equals("1")) {
                if (source != null) {
                    PageUtils.openActivity(this, SortListActivity.class);
                }
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void doGoodsByCodeResult(ResultBean result) {
        if (isFinishing()) return;
        try {
            String json = new Gson().toJson(result);
            String res = HttpUtil.decryptByPublicKey(json);
            if (TextUtils.isEmpty(res)) return;
            // The decoded text is parsed as one SortMaterialsBean and added as a new row, filling
            // the list that was empty in change-box mode.
            materialsBean = new Gson().fromJson(res, SortMaterialsBean.class);
            orderBeans.add(materialsBean);
            sortAdapter.setList(orderBeans);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Left empty: this callback and the four that follow belong to the implemented view interfaces
     * but are not used by this screen.
     */
    @Override
    public void onLoadConfirmResult(ResultBean result) {

    }

    @Override
    public void onLoadRefreshTurnoverBoxResult(ResultBean result) {

    }

    @Override
    public void onLoadGoodsListResult(ResultBean result) {

    }

    @Override
    public void onLoadSupplySave(ResultBean result) {

    }

    @Override
    public void onLoadSupplyStatusTypes(ResultBean result) {

    }

    //更换箱号
    @Override
    public void onLoadMaterialChangeBoxResult(ResultBean result) {
        if (isFinishing()) return;
        try {
            String json = new Gson().toJson(result);
            String res = HttpUtil.decryptByPublicKey(json);
            if (TextUtils.isEmpty(res)) return;
            // On success the screen only closes, without opening SortListActivity.
            if (res.equals("1")){
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
