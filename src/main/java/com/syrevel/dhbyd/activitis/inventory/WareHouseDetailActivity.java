/*
 * Shows one stock-entry or entry-return order. It reads the order id and a tab flag from the
 * launching intent, asks a detail presenter for the order, and fills the header, item list, remark
 * and up to three action buttons from the decrypted reply. Each action button's label and
 * behaviour come from operation objects in that reply, whose url selects remove, edit, submit for
 * review or cancel review. Remove and cancel go through a second presenter, whose callbacks show a
 * toast, post a list-refresh event, and then close or reload the screen.
 */
package com.syrevel.dhbyd.activitis.inventory;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.syrevel.dhbyd.R;
import com.syrevel.dhbyd.activitis.DZActivity;
import com.syrevel.dhbyd.activitis.inventory.adapter.PickingDetailAdapter;
import com.syrevel.dhbyd.activitis.inventory.model.WareHouseDetailEntity;
import com.syrevel.dhbyd.activitis.inventory.precenter.IOperateWareHousePrecenter;
import com.syrevel.dhbyd.activitis.inventory.precenter.IWareHoseDetailPrecenter;
import com.syrevel.dhbyd.activitis.inventory.precenter.OperateWareHousePrecenter;
import com.syrevel.dhbyd.activitis.inventory.precenter.WareHoseDetailPrecenter;
import com.syrevel.dhbyd.activitis.inventory.ui.IOperateWareHouseView;
import com.syrevel.dhbyd.activitis.inventory.ui.IWareHouseDetailView;
import com.syrevel.dhbyd.activitis.login.model.ResultBean;
import com.syrevel.dhbyd.base.PageUtils;
import com.syrevel.dhbyd.base.network.HttpUtil;
import com.syrevel.dhbyd.data.EventCode;
import com.syrevel.dhbyd.utils.GlobalUtils;
import com.syrevel.dhbyd.utils.StringUtil;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the view for both presenters: the detail presenter calls onLoadWareHouseDetailResult,
 * and the operate presenter calls the remove, apply and cancel callbacks.
 */
public class WareHouseDetailActivity extends DZActivity implements IWareHouseDetailView, IOperateWareHouseView {

    /**
     * These fields are assigned by ButterKnife.bind in onCreate, and none of them may be touched
     * before that call.
     */
    @BindView(R.id.detail_order_title_bar)
    TextView orderTitle_Bar;
    @BindView(R.id.detail_order_no_tv)
    TextView orderNo_TV;
    @BindView(R.id.item_order_status_tv)
    TextView statusTv;
    @BindView(R.id.detail_order_materials_rcv)
    RecyclerView orderMaterials_RCV;
    @BindView(R.id.detail_picking_remark_ll)
    LinearLayout orderRemark_LL;
    @BindView(R.id.detail_picking_remark_tv)
    TextView orderRemark_TV;
    @BindView(R.id.store)
    TextView mStore;
    @BindView(R.id.out_warehouse)
    TextView outWarehouse;
    @BindView(R.id.enter_warehouse)
    TextView enterWarehouse;
    @BindView(R.id.enter_warehouse_tv)
    TextView enterWarehouseTv;
    @BindView(R.id.picking_date)
    TextView pickingDate;
    @BindView(R.id.supplier)
    TextView supplier;
    @BindView(R.id.total_price)
    TextView mTotaPrice;
    @BindView(R.id.verify_date)
    TextView verifyDate;
    @BindView(R.id.delete)
    TextView delete;
    @BindView(R.id.edit)
    TextView edit;
    @BindView(R.id.verify)
    TextView verify;
    IWareHoseDetailPrecenter orderDetailPrecenter;
    IOperateWareHousePrecenter operatePrecenter;
    PickingDetailAdapter materialsAdapter;
    /**
     * Most recently parsed order; the button listeners read it when clicked, not when set, so they
     * act on whichever load came last.
     */
    WareHouseDetailEntity orderBean;
    WindowManager wm;
    private Activity mAc;
    int mType = 0;
    /**
     * Order id from the "orderId" extra, sent as "id" to load the detail and as "ids" to remove or
     * cancel review; it is null if the launching intent lacks that extra.
     */
    private String mEdit = "";
    /**
     * 0 for an entry order and any other value for an entry-return order; it selects the title,
     * the warehouse label and the tab passed on to the edit and review screens.
     */
    private int tab = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_warehouse_detail);
        // Binding must happen before the title is set below, because orderTitle_Bar is null until
        // then.
        ButterKnife.bind(this);
        tab = getIntent().getIntExtra("tab",0);
        if (tab == 0){
            orderTitle_Bar.setText("入库单详情");
        }else {
            orderTitle_Bar.setText("入库退回单详情");
        }
        mAc = this;
        initView();
    }

    private void initView() {
        mEdit = getIntent().getStringExtra("orderId");
        wm = getWindowManager();
        // Both presenters are created before loadOrderDetail runs, since it uses the detail
        // presenter straight away.
        orderDetailPrecenter = new WareHoseDetailPrecenter(this);
        operatePrecenter = new OperateWareHousePrecenter(this);
        orderMaterials_RCV.setLayoutManager(new LinearLayoutManager(this));
        orderMaterials_RCV.setHasFixedSize(true);
        orderMaterials_RCV.setNestedScrollingEnabled(false);
        materialsAdapter = new PickingDetailAdapter(this);
        orderMaterials_RCV.setAdapter(materialsAdapter);
        loadOrderDetail();
    }

    /**
     * Called on create, on a "refresh_order" or "refresh_list" event, and after a successful
     * cancel, so the screen always reflects the server state.
     */
    private void loadOrderDetail() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", mEdit);
        // The presenter replies through onLoadWareHouseDetailResult.
        orderDetailPrecenter.doLoadWareHoseDetailData(map);
    }


    /**
     * Only the back row is bound through ButterKnife; the three action buttons get their listeners
     * in the load callback instead.
     */
    @OnClick(R.id.detail_order_back_ll)
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.detail_order_back_ll:
                finish();
                break;
        }
    }

    private void wareHouseRemoveData(){
        Map<String, Object> map = new HashMap<>();
        // The single current order id is sent under the plural key "ids"; the operate presenter
        // replies through wareHouseRemoveResult.
        map.put("ids", mEdit);
        operatePrecenter.wareHouseRemoveData(map);
    }

    private void wareHouseCancelData(){
        Map<String, Object> map = new HashMap<>();
        map.put("ids", mEdit);
        // Same single-id request shape as removal; the reply arrives in wareHouseCancelResult.
        operatePrecenter.wareHouseCancelData(map);
    }


    /**
     * Delivered on the main thread so views can be updated directly. "refresh_order" and
     * "refresh_list" reload the detail; other strings are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String message) {
        switch (message) {
            case "refresh_order":
            case "refresh_list":
                loadOrderDetail();
                break;
        }
    }


    /**
     * 加载订单详情回调
     */
    @Override
    public void onLoadWareHouseDetailResult(ResultBean bean) {
        // The response is turned back into JSON and decrypted before parsing. An empty result
        // leaves the screen unchanged, and any exception is printed and a failure toast shown.
        try {
            String data = HttpUtil.decryptByPublicKey(new Gson().toJson(bean));
            if (TextUtils.isEmpty(data))
                return;
            // If parsing yields null, nothing below runs and the screen keeps its previous
            // content.
            orderBean = new Gson().fromJson(data, WareHouseDetailEntity.class);
            if (orderBean != null) {
                // A missing details list leaves the adapter's previous items in place.
                if (orderBean.details != null) {
                    materialsAdapter.setList(orderBean.details);
                }
                if (orderBean.statusDesc != null) {
                    statusTv.setText(orderBean.statusDesc);
                }
                orderNo_TV.setText(orderBean.code);
                mStore.setText(orderBean.customerName);
                outWarehouse.setText(orderBean.pickDeptName);
                // Same tab rule as the title: 0 gets the entry label and any other value the
                // return label.
                if (tab == 0){
                    enterWarehouseTv.setText("入库仓库：　");
                }else {
                    enterWarehouseTv.setText("退回仓库：　");
                }
                enterWarehouse.setText(orderBean.stallName);
                pickingDate.setText(orderBean.entryTimeStr);
                supplier.setText(orderBean.supplierName);
                // The formatted amount is shown after a currency sign and a space.
                mTotaPrice.setText("¥ " + StringUtil.formatMoney(orderBean.amountSale));
                verifyDate.setText(orderBean.verifyTimeStr);

                if(!TextUtils.isEmpty(orderBean.remark)) {
                    orderRemark_LL.setVisibility(View.VISIBLE);
                    orderRemark_TV.setText(orderBean.remark);
                } else {
                    orderRemark_LL.setVisibility(View.GONE);
                }

                // Status "1" colours the status text teal and every other non-null status red; a
                // null status keeps whatever colour was there before.
                if (orderBean.status != null){
                    switch (orderBean.status){
                        case "1":
                            statusTv.setTextColor(Color.parseColor("#39D8CD"));
                            break;
                        default:
                            statusTv.setTextColor(Color.parseColor("#DD4D4E"));
                    }
                }

                // Each of the three buttons is shown only when its matching operation is present,
                // and then takes that operation's name as its label.
                if (orderBean.operation != null){
                    delete.setVisibility(View.VISIBLE);
                    delete.setText(orderBean.operation.getName());
                }else {
                    delete.setVisibility(View.GONE);
                }

                if (orderBean.operation1 != null){
                    edit.setVisibility(View.VISIBLE);
                    edit.setText(orderBean.operation1.getName());
                }else {
                    edit.setVisibility(View.GONE);
                }

                if (orderBean.operation2 != null){
                    verify.setVisibility(View.VISIBLE);
                    verify.setText(orderBean.operation2.getName());
                }else {
                    verify.setVisibility(View.GONE);
                }

                // Listeners are replaced on every load, so after a reload each button follows the
                // newly parsed operations.
                delete.setOnClickListener(v -> {
                    if (orderBean.operation != null){
                        Intent intent = new Intent();
                        intent.putExtra("orderId",mEdit);
                        intent.putExtra("orderRemark",orderBean.remark);
                        // The operation url picks the action: remove and applyCancel ask for
                        // confirmation first, edit opens WareHosingActivity, and apply opens
                        // WareHouseReviewActivity; any other url does nothing.
                        switch (orderBean.operation.getUrl()){
                            case "remove"://删除
                                new MaterialDialog.Builder(this)
                                        .content("确定删除订单？")
                                        .positiveText("是")
                                        .onPositive((dialog, which) -> wareHouseRemoveData())
                                        .negativeText("否")
                                        .show();
                                break;

                            case "edit"://编辑
                                // Edit maps the detail tab to the form's mode: tab 0 sends 2 and
                                // any other tab sends 3, so a return order opened with tab 1 opens
                                // the form with tab 3.
                                if (tab == 0){
                                    intent.putExtra("tab",2);
                                }else {
                                    intent.putExtra("tab",3);
                                }
                                PageUtils.openActivity(this, WareHosingActivity.class, intent);
                                break;

                            case "apply"://提交审核
                                // The review screen receives the detail tab unchanged, along with
                                // the order id and remark already put in the intent.
                                intent.putExtra("tab",tab);
                                PageUtils.openActivity(this, WareHouseReviewActivity.class, intent);
                                break;

                            case "applyCancel"://取消审核
                                new MaterialDialog.Builder(this)
                                        .content("确定取消审核？")
                                        .positiveText("是")
                                        .onPositive((dialog, which) -> wareHouseCancelData())
                                        .negativeText("否")
                                        .show();
                                break;
                        }
                    }
                });

                // Same dispatch as the first button, except that edit here also passes a "modify"
                // extra.
                edit.setOnClickListener(v -> {
                    if (orderBean.operation1 != null){
                        Intent intent = new Intent();
                        intent.putExtra("orderId",mEdit);
                        intent.putExtra("orderRemark",orderBean.remark);
                        switch (orderBean.operation1.getUrl()){
                            case "remove"://删除
                                new MaterialDialog.Builder(this)
                                        .content("确定刪除订单？")
                                        .positiveText("是")
                                        .onPositive((dialog, which) -> wareHouseRemoveData())
                                        .negativeText("否")
                                        .show();
                                break;

                            case "edit"://编辑
                                if (tab == 0){
                                    intent.putExtra("tab",2);
                                }else {
                                    intent.putExtra("tab",3);
                                }
                                // Only this button's edit path adds the "modify" extra; the other
                                // two open the same form without it.
                                intent.putExtra("modify","modify");
                                PageUtils.openActivity(this, WareHosingActivity.class, intent);
                                break;

                            case "apply"://提交审核
                                intent.putExtra("tab",tab);
                                PageUtils.openActivity(this, WareHouseReviewActivity.class, intent);
                                break;

                            case "applyCancel"://取消审核
                                new MaterialDialog.Builder(this)
                                        .content("确定取消审核？")
                                        .positiveText("是")
                                        .onPositive((dialog, which) -> wareHouseCancelData())
                                        .negativeText("否")
                                        .show();
                                break;
                        }
                    }
                });

                // Same dispatch as the first button, with no "modify" extra on edit.
                verify.setOnClickListener(v -> {
                    if (orderBean.operation2 != null){
                        Intent intent = new Intent();
                        intent.putExtra("orderId",mEdit);
                        intent.putExtra("orderRemark",orderBean.remark);
                        switch (orderBean.operation2.getUrl()){
                            case "remove"://删除
                                new MaterialDialog.Builder(this)
                                        .content("确定删除订单？")
                                        .positiveText("是")
                                        .onPositive((dialog, which) -> wareHouseRemoveData())
                                        .negativeText("否")
                                        .show();
                                break;

                            case "edit"://编辑
                                if (tab == 0){
                                    intent.putExtra("tab",2);
                                }else {
                                    intent.putExtra("tab",3);
                                }
                                PageUtils.openActivity(this, WareHosingActivity.class, intent);
                                break;

                            case "apply"://提交审核
                                intent.putExtra("tab",tab);
                                PageUtils.openActivity(this, WareHouseReviewActivity.class, intent);
                                break;

                            case "applyCancel"://取消审核
                                new MaterialDialog.Builder(this)
                                        .content("确定取消审核？")
                                        .positiveText("是")
                                        .onPositive((dialog, which) -> wareHouseCancelData())
                                        .negativeText("否")
                                        .show();
                                break;
                        }
                    }
                });

            }

        } catch (Exception e) {
            e.printStackTrace();
            GlobalUtils.shortToast("订单详情加载失败");
        }
    }

    /**
     * 删除订单回调
     */
    @Override
    public void wareHouseRemoveResult(ResultBean bean) {
        // Removal succeeded, so other screens are told to refresh their lists and this one closes,
        // because the order no longer exists.
        GlobalUtils.shortToast("订单已删除");
        EventBus.getDefault().post(EventCode.REFRESH_LIST);
        finish();
    }

    @Override
    public void wareHouseApplyResult(ResultBean bean) {

    }

    /**
     * 取消审核订单回调
     */
    @Override
    public void wareHouseCancelResult(ResultBean bean) {
        // Unlike removal, the order still exists, so the screen stays open and reloads to pick up
        // the new status and operations.
        GlobalUtils.shortToast("订单已取消审核");
        EventBus.getDefault().post(EventCode.REFRESH_LIST);
        loadOrderDetail();
    }

}
