/*
 * Shows one picking order or picking-return order. onCreate binds the views and reads the tab
 * extra to choose the title, and initView reads the orderId extra, creates the two presenters and
 * the materials list, then requests the detail. The detail presenter answers through
 * onLoadPickingDetailResult, which decodes the result, fills the header and materials, and shows
 * up to three action buttons whose labels and actions come from the order's operation entries.
 * Those actions either open another screen or, after a yes/no dialog, ask the operate presenter to
 * delete the order or cancel its review; that presenter's callbacks show a toast, post a
 * list-refresh code, and then close the screen or reload.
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
import com.syrevel.dhbyd.activitis.inventory.model.PickingDetailEntity;
import com.syrevel.dhbyd.activitis.inventory.precenter.IOperatePickingPrecenter;
import com.syrevel.dhbyd.activitis.inventory.precenter.IPickingDetailPrecenter;
import com.syrevel.dhbyd.activitis.inventory.precenter.OperatePickingPrecenter;
import com.syrevel.dhbyd.activitis.inventory.precenter.PickingDetailPrecenter;
import com.syrevel.dhbyd.activitis.inventory.ui.IOperatePickingView;
import com.syrevel.dhbyd.activitis.inventory.ui.IPickingDetailView;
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

public class PickingDetailActivity extends DZActivity implements IPickingDetailView, IOperatePickingView {
    @BindView(R.id.ll_false_back)
    LinearLayout llFalseBack;
    @BindView(R.id.tv_false_back)
    TextView tvFalseBack;
    @BindView(R.id.detail_order_materials_rcv)
    RecyclerView orderMaterials_RCV;
    @BindView(R.id.detail_order_title_bar)
    TextView orderTitle_Bar;
    @BindView(R.id.item_order_status_tv)
    TextView statusTv;
    @BindView(R.id.detail_order_no_tv)
    TextView orderNo_TV;
    @BindView(R.id.store)
    TextView mStore;
    @BindView(R.id.out_warehouse)
    TextView outWarehouse;
    @BindView(R.id.enter_warehouse_tv)
    TextView enterWarehouseTv;
    @BindView(R.id.enter_warehouse)
    TextView enterWarehouse;
    @BindView(R.id.picking_date)
    TextView pickingDate;
    @BindView(R.id.type)
    TextView pickingType;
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
    @BindView(R.id.detail_picking_remark_ll)
    LinearLayout orderRemark_LL;

    @BindView(R.id.detail_picking_remark_tv)
    TextView orderRemark_TV;

    WindowManager wm;
    int mType =0;
    /**
     * Holds the orderId extra, or null if the extra is missing. It is the id for the detail
     * request, the ids value for delete and cancel, and the orderId passed to every screen opened
     * from the action buttons.
     */
    private String mEdit = "";
    private Activity mAc;
    /**
     * 0 marks a picking order; any other value is handled as a return order for the title, the
     * warehouse label and the tab passed to the edit screen.
     */
    private int tab = 0;
    /**
     * Presenter
     */
    IPickingDetailPrecenter orderDetailPrecenter;
    IOperatePickingPrecenter operatePrecenter;

    PickingDetailAdapter materialsAdapter;

    /**
     * The last parsed detail. The action-button lambdas read this field when clicked rather than
     * when created, so they always act on the most recent load.
     */
    PickingDetailEntity orderBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_picking_detail);
        // Binding has to come before any view access, including the title set from tab just below.
        ButterKnife.bind(this);
        tab = getIntent().getIntExtra("tab",0);
        if (tab==0){
            orderTitle_Bar.setText("领料单详情");
        }else {
            orderTitle_Bar.setText("领料退回单详情");
        }
        mAc = this;
        initView();
    }

    private void initView(){
        mEdit = getIntent().getStringExtra("orderId");
        wm = getWindowManager();
        // Both presenters take this activity as their view callback, and they must exist before
        // loadOrderDetail runs at the end of this method.
        orderDetailPrecenter = new PickingDetailPrecenter(this);
        operatePrecenter = new OperatePickingPrecenter(this);
        // init materials list
        orderMaterials_RCV.setLayoutManager(new LinearLayoutManager(this));
        orderMaterials_RCV.setHasFixedSize(true);
        // Nested scrolling is turned off so the list does not scroll separately inside a scrolling
        // parent.
        orderMaterials_RCV.setNestedScrollingEnabled(false);

        materialsAdapter = new PickingDetailAdapter(this);
        orderMaterials_RCV.setAdapter(materialsAdapter);
        loadOrderDetail();
    }

    private void loadOrderDetail(){
        // The detail request sends the order id under id together with a fixed type of "2"; every
        // reload rebuilds the same map from mEdit.
        Map<String, Object> map = new HashMap<>();
        map.put("id", mEdit);
        map.put("type", "2");
        orderDetailPrecenter.doLoadPickingDetailData(map);
    }

    @OnClick({R.id.detail_order_back_ll})
    void onClick(View v){
        switch (v.getId()){
            case R.id.detail_order_back_ll:
                finish();
                break;
        }
    }

    private void pickingRemoveData(){
        // The single order id goes under the key ids, and the outcome arrives in
        // pickingRemoveResult.
        Map<String, Object> map = new HashMap<>();
        map.put("ids", mEdit);
        operatePrecenter.pickingRemoveData(map);
    }

    private void pickingCancelData(){
        // Uses the same ids key as delete; the outcome arrives in pickingCancelResult.
        Map<String, Object> map = new HashMap<>();
        map.put("ids", mEdit);
        operatePrecenter.pickingCancelData(map);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String code) {
        switch (code) {
            case "refresh_order":
                loadOrderDetail();
                break;
            case "refresh_list":
                loadOrderDetail();
                break;
        }
    }

    @Override
    public void onLoadPickingDetailResult(ResultBean resultBean) {
        try {
            // The result is converted back to JSON and passed to HttpUtil.decryptByPublicKey. An
            // empty output returns without touching the views or showing a toast, while any
            // exception thrown in the block below is caught and shown as a load-failure toast.
            String json = HttpUtil.decryptByPublicKey(new Gson().toJson(resultBean));            if (TextUtils.isEmpty(json)) return;
            orderBean = new Gson().fromJson(json, PickingDetailEntity.class);
            // Gson returns null for a JSON null literal; in that case every view keeps its
            // previous content.
            if (orderBean != null){
                // A null details list leaves the adapter holding the rows from the previous load.
                if (orderBean.details!=null) {
                    materialsAdapter.setList(orderBean.details);
                }
                if (orderBean.statusDesc != null){
                    statusTv.setText(orderBean.statusDesc);
                }
                // Unlike the remark row, this row is only ever switched to visible here, so its
                // hidden state comes from the layout.
                if (orderBean.falseReturnStatusDesc != null){
                    llFalseBack.setVisibility(View.VISIBLE);
                    tvFalseBack.setText(orderBean.falseReturnStatusDesc);
                }
                // These fields are set as given; a null value shows as empty text.
                orderNo_TV.setText(orderBean.code);
                mStore.setText(orderBean.customerName);
                outWarehouse.setText(orderBean.stallName);
                // The label next to the warehouse name follows tab: the picking-warehouse wording
                // for 0, the return-warehouse wording otherwise.
                if (tab==0) {
                    enterWarehouseTv.setText("领料仓库：　");
                }else {
                    enterWarehouseTv.setText("退回仓库：　");
                }
                enterWarehouse.setText(orderBean.warehouseName);
                pickingDate.setText(orderBean.starTime);
                pickingType.setText(orderBean.typeDesc);
                // The sale amount is formatted by StringUtil.formatMoney and prefixed with the
                // currency sign and a space.
                mTotaPrice.setText("¥ " + StringUtil.formatMoney(orderBean.amountSale));
                verifyDate.setText(orderBean.verifyTime);
                // The remark row is shown only when a non-empty remark is present, else hidden.
                if (!TextUtils.isEmpty(orderBean.remark)) {
                    orderRemark_LL.setVisibility(View.VISIBLE);
                    orderRemark_TV.setText(orderBean.remark);
                } else {
                    orderRemark_LL.setVisibility(View.GONE);
                }
                // Status "1" gets its own text color, while "0", "2" and every other value share a
                // second color. A null status leaves the current color unchanged.
                if (orderBean.status != null) {
                    switch (orderBean.status) {
                        case "0":
                            statusTv.setTextColor(Color.parseColor("#DD4D4E"));
                            break;
                        case "1":
                            statusTv.setTextColor(Color.parseColor("#39D8CD"));
                            break;
                        case "2":
                            statusTv.setTextColor(Color.parseColor("#DD4D4E"));
                            break;
                        default:
                            statusTv.setTextColor(Color.parseColor("#DD4D4E"));
                            break;
                    }
                }
                // Each operation entry drives one button: a non-null entry shows the button with
                // the entry's name, and a null entry hides it.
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
                // Listeners are replaced on every load. Each one checks its entry at click time
                // and switches on the entry's url. remove and applyCancel ask for confirmation
                // first, apply opens PickingReviewActivity with the current tab, and edit opens
                // PickingActivity with tab 2 for a picking order or 3 otherwise. Any other url
                // does nothing.
                delete.setOnClickListener(v -> {
                    if (orderBean.operation != null) {
                        Intent intent = new Intent();
                        // Every screen opened from here receives the order id and remark.
                        intent.putExtra("orderId",mEdit);
                        intent.putExtra("orderRemark",orderBean.remark);
                        switch (orderBean.operation.getUrl()) {
                            case "remove":
                                new MaterialDialog.Builder(this)
                                        .content("确定删除订单？")
                                        .positiveText("是")
                                        .onPositive((dialog, which) -> {
                                            // Runs only on the positive button; the negative
                                            // button just closes the dialog.
                                            pickingRemoveData();
                                        })
                                        .negativeText("否").show();
                                break;
                            case "apply":
                                intent.putExtra("tab",tab);
                                PageUtils.openActivity(this, PickingReviewActivity.class, intent);
                                break;
                            case "applyCancel":
                                new MaterialDialog.Builder(this)
                                        .content("确定取消审核？")
                                        .positiveText("是")
                                        .onPositive((dialog, which) -> {
                                            pickingCancelData();
                                        })
                                        .negativeText("否").show();
                                break;
                            case "edit":
                                if (tab==0) {
                                    intent.putExtra("tab", 2);
                                }else {
                                    intent.putExtra("tab", 3);
                                }
                                PageUtils.openActivity(this, PickingActivity.class, intent);
                                break;
                        }
                    }
                });
                // Handles urls the same way as the delete button, except that its edit case also
                // puts modify into the extras.
                edit.setOnClickListener(v -> {
                    if (orderBean.operation1 != null) {
                        Intent intent = new Intent();
                        intent.putExtra("orderId",mEdit);
                        intent.putExtra("orderRemark",orderBean.remark);
                        switch (orderBean.operation1.getUrl()) {
                            case "remove":
                                new MaterialDialog.Builder(this)
                                        .content("确定刪除订单？")
                                        .positiveText("是")
                                        .onPositive((dialog, which) -> {
                                            pickingRemoveData();
                                        })
                                        .negativeText("否").show();
                                break;
                            case "apply":
                                intent.putExtra("tab",tab);
                                PageUtils.openActivity(this, PickingReviewActivity.class, intent);
                                break;
                            case "applyCancel":
                                new MaterialDialog.Builder(this)
                                        .content("确定取消审核？")
                                        .positiveText("是")
                                        .onPositive((dialog, which) -> {
                                            pickingCancelData();
                                        })
                                        .negativeText("否").show();
                                break;
                            case "edit":
                                if (tab==0) {
                                    intent.putExtra("tab", 2);
                                }else {
                                    intent.putExtra("tab", 3);
                                }
                                intent.putExtra("modify", "modify");
                                PageUtils.openActivity(this, PickingActivity.class, intent);
                                break;
                        }
                    }

                });
                // Handles urls the same way as the delete button, without the modify extra.
                verify.setOnClickListener(v -> {
                    if (orderBean.operation2 != null) {
                        Intent intent = new Intent();
                        intent.putExtra("orderId",mEdit);
                        intent.putExtra("orderRemark",orderBean.remark);
                        switch (orderBean.operation2.getUrl()) {
                            case "remove":
                                new MaterialDialog.Builder(this)
                                        .content("确定删除订单？")
                                        .positiveText("是")
                                        .onPositive((dialog, which) -> {
                                            pickingRemoveData();
                                        })
                                        .negativeText("否").show();
                                break;
                            case "apply":
                                intent.putExtra("tab",tab);
                                PageUtils.openActivity(this, PickingReviewActivity.class, intent);
                                break;
                            case "applyCancel":
                                new MaterialDialog.Builder(this)
                                        .content("确定取消审核？")
                                        .positiveText("是")
                                        .onPositive((dialog, which) -> {
                                            pickingCancelData();
                                        })
                                        .negativeText("否").show();
                                break;
                            case "edit":
                                if (tab==0) {
                                    intent.putExtra("tab", 2);
                                }else {
                                    intent.putExtra("tab", 3);
                                }
                                PageUtils.openActivity(this, PickingActivity.class, intent);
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
     * Apply results need no handling here, because the apply action only opens
     * PickingReviewActivity.
     */
    @Override
    public void pickingApplyResult(ResultBean resultBean) {
    }

    @Override
    public void pickingRemoveResult(ResultBean resultBean) {
        // The refresh code is posted for other subscribers, and then the screen closes, since
        // there is no order left to show.
        GlobalUtils.shortToast("订单已删除");
        EventBus.getDefault().post(EventCode.REFRESH_LIST);
        finish();
    }

    @Override
    public void pickingCancelResult(ResultBean resultBean) {
        // After review is cancelled the order still exists, so the detail is reloaded to pick up
        // its new status and buttons.
        GlobalUtils.shortToast("订单已取消审核");
        EventBus.getDefault().post(EventCode.REFRESH_LIST);
        loadOrderDetail();
    }
}
