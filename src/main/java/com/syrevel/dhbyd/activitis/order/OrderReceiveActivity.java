/*
 * Shows one delivery order for receipt and lets the user receive the whole order, receive a single
 * item, or cancel a single item's receipt. The order id comes from the intent. Two presenters load
 * and submit data and call back into the view methods here with a ResultBean, whose payload is
 * decrypted with HttpUtil and parsed with Gson. Taps on a row arrive as ItemReceiveOneEvent over
 * EventBus. The handler stores the chosen row, its position and its count in fields that the later
 * presenter callbacks read. materialsBeans backs the list: each full load replaces it and records
 * every row's edit count as the baseline for the count-difference check.
 */
package com.syrevel.dhbyd.activitis.order;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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
import com.syrevel.dhbyd.activitis.login.model.ResultBean;
import com.syrevel.dhbyd.activitis.material.purchase.event.TotalPriceEvent;
import com.syrevel.dhbyd.activitis.order.adapter.OrderReceiveDlgAdapter;
import com.syrevel.dhbyd.activitis.order.adapter.ReceiveMaterialsAdapter;
import com.syrevel.dhbyd.activitis.order.event.ItemReceiveOneEvent;
import com.syrevel.dhbyd.activitis.order.event.SubmitReceivingEvent;
import com.syrevel.dhbyd.activitis.order.model.OneReceiveBean;
import com.syrevel.dhbyd.activitis.order.model.OrderBean;
import com.syrevel.dhbyd.activitis.order.model.OrderMaterialsBean;
import com.syrevel.dhbyd.activitis.order.precenter.DeliveryOrderDetailPrecenter;
import com.syrevel.dhbyd.activitis.order.precenter.IDeliveryOrderDetailPrecenter;
import com.syrevel.dhbyd.activitis.order.precenter.IOrderReceivePrecenter;
import com.syrevel.dhbyd.activitis.order.precenter.OrderReceivePrecenter;
import com.syrevel.dhbyd.activitis.order.ui.IDeliveryOrderDetailView;
import com.syrevel.dhbyd.activitis.order.ui.IOrderReceiveView;
import com.syrevel.dhbyd.base.PageUtils;
import com.syrevel.dhbyd.base.network.HttpUtil;
import com.syrevel.dhbyd.data.EventCode;
import com.syrevel.dhbyd.data.ShoppingCartList;
import com.syrevel.dhbyd.utils.GlobalUtils;
import com.syrevel.dhbyd.utils.StringUtil;
import com.syrevel.dhbyd.widget.CenterAlterDialog;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 配送单收货页面
 */
public class OrderReceiveActivity extends DZActivity implements IDeliveryOrderDetailView, IOrderReceiveView {

    @BindView(R.id.order_receive_materials_rcv)
    RecyclerView orderMaterials_RCV;

    @BindView(R.id.order_receive_status_tv)
    TextView orderStatus_TV;

    @BindView(R.id.order_receive_no_tv)
    TextView orderNo_TV;

    @BindView(R.id.order_receive_store_tv)
    TextView orderStore_TV;

    @BindView(R.id.order_receive_boxes_tv)
    TextView orderBoxes_TV;

    @BindView(R.id.order_receive_create_time_tv)
    TextView orderCreateTime_TV;

    @BindView(R.id.order_receive_order_remark_ll)
    LinearLayout orderRemark_LL;

    @BindView(R.id.order_receive_order_remark_tv)
    TextView orderRemark_TV;

    @BindView(R.id.order_receive_confirm_btn)
    Button receiveConfirm_BTN;

    @BindView(R.id.order_receive_total_price_tv)
    TextView totalPriceTV;

    @BindView(R.id.order_receive_remark_et)
    EditText orderRemark_ET;

    IDeliveryOrderDetailPrecenter orderDetailPrecenter;
    IOrderReceivePrecenter orderReceivePrecenter;
    ReceiveMaterialsAdapter materialsAdapter;
    OrderReceiveDlgAdapter orderReceiveDlgAdapter;
    /**
     * Row chosen by the latest ItemReceiveOneEvent. The confirm dialogs, single mode of the
     * difference dialog and both single-item result callbacks all act on this field.
     */
    OrderMaterialsBean materialsBean;

    /**
     * id is the delivery order id sent with every request. materialsPosition is the list index of
     * the chosen row, used to replace that row and redraw it.
     */
    int         id, materialsPosition;
    /**
     * orderRemark is the trimmed receive remark, read when the confirm button is pressed. count
     * comes from the latest row event and is passed on to ReceivingOneConvertAct.
     */
    String      orderRemark, count;
    OrderBean   orderBean;
    String      deliveryBoxes;
    boolean isSureAndCanel;//是否点击确定或取消提交


    /**
     * Rows that are not yet received, have the reminder flag set to 1, and have an edited count
     * that differs from the loaded one. The list is rebuilt on every check.
     */
    List<OrderMaterialsBean> materialsDiffBeans;
    /**
     * Starts empty, so a confirm press before the order has loaded finds no rows and goes straight
     * to the plain confirm dialog.
     */
    List<OrderMaterialsBean> materialsBeans = new ArrayList<>();
    /**
     * oneReceiveBean is filled from a successful single-item receipt and forwarded to the
     * conversion page.
     */
    OneReceiveBean oneReceiveBean, oneReceiveBean2;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentView(R.layout.ac_order_receive);
        // The layout must be in place before binding, because each annotated view is looked up in
        // it by ID.
        ButterKnife.bind(this);

        setTitle("配送单收货");

        initView();
    }

    /**
     * 屏幕初始化
     */
    private void initView() {

        // Falls back to 0 when the intent carries no orderId, and that 0 is then sent as the order
        // id.
        id = getIntent().getIntExtra("orderId", 0);


        orderDetailPrecenter = new DeliveryOrderDetailPrecenter(this);
        orderReceivePrecenter = new OrderReceivePrecenter(this);

        orderMaterials_RCV.setLayoutManager(new LinearLayoutManager(this));
        orderMaterials_RCV.setHasFixedSize(true);
        // Scrolling is left to the enclosing layout instead of the list.
        orderMaterials_RCV.setNestedScrollingEnabled(false);

        materialsAdapter = new ReceiveMaterialsAdapter(this);
        orderMaterials_RCV.setAdapter(materialsAdapter);

        // initView is also re-run after a submit event and after a cancelled receipt, so each
        // re-run rebuilds the presenters and the adapter and fetches the whole order again.
        loadOrderDetail();
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 一键收货按钮
     */
    @OnClick({R.id.order_receive_confirm_btn})
    void onClick(View view) {
        if (view.getId() == R.id.order_receive_confirm_btn) {


            // The remark is captured at press time and sent later by orderReceive, possibly as an
            // empty string.
            orderRemark = orderRemark_ET.getText().toString().trim();

            materialsDiffBeans = new ArrayList<>();
            for (int i = 0; i < materialsBeans.size(); i++) {
                OrderMaterialsBean diffBean = materialsBeans.get(i);
                // parseDouble compares numerically. For example, an old count "5" against an
                // edited "4.5" qualifies, while "5" against "5.0" does not. An empty or
                // non-numeric count makes parseDouble throw.
                if (TextUtils.isEmpty(diffBean.getReceiveCount()) && diffBean.getReceiptDisRemind() == 1 && Double.parseDouble(diffBean.getOldEditCount()) != Double.parseDouble(diffBean.getEditCount())) {
                    materialsDiffBeans.add(diffBean);
                }

            }

            if (materialsDiffBeans.size() > 0) {

                // Mode 2 makes the dialog's confirm submit the whole order instead of one row.
                showAlterDialog(materialsDiffBeans, 2);

            } else {

                new MaterialDialog.Builder(OrderReceiveActivity.this)
                        .content("确定收货？")
                        .positiveText("确定")
                        .onPositive((dialog, which) -> {
                            // The presenter answers in orderReceiveResult.
                            orderReceive();
                        })
                        .negativeText("取消")
                        .show();
            }


        }
    }

    /**
     * 首次访问网络, 查看配送单详情
     */
    private void loadOrderDetail() {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);

        // The load answer goes to onLoadDeliveryOrderDetailData, which fills the whole page.
        orderDetailPrecenter.doLoadDeliveryOrderDetailData(params);
    }

    /**
     * 刷新配送单详情页面
     */
    private void reloadOrderDetail() {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);

        // The reload answer goes to onReloadDeliveryOrderDetailData, which only patches the row at
        // materialsPosition.
        orderDetailPrecenter.doReloadDeliveryOrderDetailData(params);
    }

    /**
     * 申请提交, 一键收货
     */
    private void orderReceive() {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("reciveRemark", orderRemark);

        List<Map<String, Object>> details = new ArrayList<>();
        for (int i = 0; i < materialsBeans.size(); i++) {
            // Rows with a receive count were already received one by one and are left out. If
            // every row is received, details is empty but the request is still sent.
            if (TextUtils.isEmpty(materialsBeans.get(i).getReceiveCount())) {
                Map<String, Object> detail = new HashMap<>();
                detail.put("materialId", materialsBeans.get(i).getMaterialId());
                detail.put("id", materialsBeans.get(i).getId());
                // The received amount is the edited count. The counting-unit amount is taken from
                // the supply value, not from the edit.
                detail.put("receiveCount", materialsBeans.get(i).getEditCount());
                detail.put("countingUnitReceiveCount", materialsBeans.get(i).getCountingUnitSupplyCount());

                details.add(detail);
            }
        }

        params.put("details", details);

        orderReceivePrecenter.doOrderReceive(params);
    }

    /**
     * 单品收货
     */
    private void singleMaterialsReceive(OrderMaterialsBean materialsBean1) {

        Map<String, Object> params = new HashMap<>();
        //配送单id
        params.put("id", id);

        List<Map<String, Object>> details = new ArrayList<>();
        Map<String, Object> detail = new HashMap<>();
        // The detail entry has the same shape as in orderReceive, but holds only this row.
        detail.put("materialId", materialsBean1.getMaterialId());
        detail.put("receiveCount", materialsBean1.getEditCount());
        //分销子表id
        detail.put("id", materialsBean1.getId());
        detail.put("countingUnitReceiveCount", materialsBean1.getCountingUnitSupplyCount());
        details.add(detail);

        params.put("details", details);

        // The presenter answers in singleMaterialsReceiveResult.
        orderReceivePrecenter.doSingleMaterialsReceive(params);
    }

    /**
     * 单品取消收货
     */
    private void cancelSingleMaterialsReceive(OrderMaterialsBean materialsBean1) {

        Map<String, Object> params = new HashMap<>();
        //配送单id
        params.put("id", id);

        List<Map<String, Object>> details = new ArrayList<>();
        Map<String, Object> detail = new HashMap<>();
        //分销子表id
        detail.put("id", materialsBean1.getId());
        details.add(detail);

        params.put("details", details);

        orderReceivePrecenter.doCancelSingleMaterialsReceive(params);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TotalPriceEvent event) {
        // Replaces the shown total with the amount carried by the event, formatted the same way as
        // in the full load.
        totalPriceTV.setText("¥ " + StringUtil.formatMoney(event.getTotalPrice()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SubmitReceivingEvent event) {
        // A submit event triggers a full rebuild and reload of the page.
        initView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ItemReceiveOneEvent event) {

        count = event.getCount();
        materialsPosition = event.getPosition();

        // The position indexes materialsBeans directly, so it must match the adapter's current
        // list. An index out of range throws.
        materialsBean = materialsBeans.get(event.getPosition());

        // An empty receive count means the row is not yet received, so a receipt is offered.
        // Otherwise a cancellation is offered.
        if (TextUtils.isEmpty(materialsBean.getReceiveCount())) {

            if (materialsBean.getReceiptDisRemind() == 1) {

                materialsDiffBeans = new ArrayList<>();

                //数量对比
                if (Double.parseDouble(materialsBean.getOldEditCount()) != Double.parseDouble(materialsBean.getEditCount())) {

                    materialsDiffBeans.add(materialsBean);
                    // Mode 1 makes the dialog's confirm receive only materialsBean.
                    showAlterDialog(materialsDiffBeans, 1);

                } else {

                    new MaterialDialog.Builder(OrderReceiveActivity.this)
                            .content("确定收货(" + materialsBean.getMaterialName() + ")？")
                            .positiveText("确定")
                            .onPositive((dialog, which) -> {

                                singleMaterialsReceive(materialsBean);

                            })
                            .negativeText("取消")
                            .show();

                }

            } else {

                // Rows without the reminder flag skip the count comparison and go straight to a
                // plain confirm.
                new MaterialDialog.Builder(OrderReceiveActivity.this)
                        .content("确定收货(" + materialsBean.getMaterialName() + ")？")
                        .positiveText("确定")
                        .onPositive((dialog, which) -> {

                            singleMaterialsReceive(materialsBean);

                        })
                        .negativeText("取消")
                        .show();

            }

        } else {
            // Cleared before the cancel dialog; onReloadDeliveryOrderDetailData reads this flag to
            // decide which bean to match against.
            isSureAndCanel = false;
            //取消
            new MaterialDialog.Builder(OrderReceiveActivity.this)
                    .content("取消收货(" + materialsBean.getMaterialName() + ")？")
                    .positiveText("确定")
                    .onPositive((dialog, which) -> {

                        // The presenter answers in cancelSingleMaterialsReceiveResult, which
                        // reloads the whole page.
                        cancelSingleMaterialsReceive(materialsBean);

                    })
                    .negativeText("取消")
                    .show();


        }
    }


    /**
     * 加载配送单详情数据
     */
    @Override
    public void onLoadDeliveryOrderDetailData(ResultBean result) {
        try {
            // The ResultBean is turned back into JSON and decrypted. An empty result leaves the
            // page unchanged.
            String resultJson = HttpUtil.decryptByPublicKey(new Gson().toJson(result));

            if (TextUtils.isEmpty(resultJson)) {
                return;
            }
            orderBean = new Gson().fromJson(resultJson, OrderBean.class);

            if (orderBean != null) {
                orderNo_TV.setText(orderBean.getCode());
                orderStatus_TV.setText(orderBean.getStatusDesc());
                orderStore_TV.setText(orderBean.getStallName());
                orderCreateTime_TV.setText(orderBean.getOrderTime());
                // The box count is shown as returned, with no formatting.
                orderBoxes_TV.setText(orderBean.getDeliveryBoxNum());

                // The remark row shows only when the order has a remark.
                if (!TextUtils.isEmpty(orderBean.getOrderRemark())) {
                    orderRemark_LL.setVisibility(View.VISIBLE);
                    orderRemark_TV.setText(orderBean.getOrderRemark());
                } else {
                    orderRemark_LL.setVisibility(View.GONE);
                }

                if (orderBean.getDetails() != null) {
                    // The parsed details replace materialsBeans and are handed to the adapter.
                    // Without details, the list and total keep their previous values.
                    materialsBeans = orderBean.getDetails();

                    materialsAdapter.setList(materialsBeans);

                    float totalPrice = 0;
                    for (int i = 0; i < materialsBeans.size(); i++) {
                        OrderMaterialsBean materialsBean = materialsBeans.get(i);
                        // Records the loaded edit count as the baseline that later checks compare
                        // edits against.
                        materialsBean.setOldEditCount(materialsBean.getEditCount());
                        if (!TextUtils.isEmpty(materialsBean.getReceiveCount())) {
                            // Received rows are priced by their received count and pending rows by
                            // their supply count. For example, price 2.5 with received "4" adds
                            // 10, and price 3 with supply "2" adds 6, giving 16.
                            totalPrice += (materialsBean.getPrice() * Float.parseFloat(materialsBean.getReceiveCount()));
                        } else {
                            totalPrice += (materialsBean.getPrice() * Float.parseFloat(materialsBean.getSupplyCount()));
                        }
                    }

                    totalPriceTV.setText("¥ " + StringUtil.formatMoney(totalPrice));
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            // Any failure shows a load-failed toast, including a count string that
            // Float.parseFloat rejects. Views set before the failure keep their new values.
            GlobalUtils.shortToast("配送单详情加载失败");
        }
    }

    /**
     * 用于 刷新配送单详情接口刷新界面
     */
    @Override
    public void onReloadDeliveryOrderDetailData(ResultBean result) {
        try {
            String resultJson = HttpUtil.decryptByPublicKey(new Gson().toJson(result));

            if (TextUtils.isEmpty(resultJson)) {
                return;
            }
            OrderBean orderBean1 = new Gson().fromJson(resultJson, OrderBean.class);

            if (orderBean1 != null && orderBean1.getDetails() != null) {
                // Scans the fresh details for the row matching the remembered bean by both
                // material id and detail id. It puts the match at materialsPosition, redraws it,
                // recalculates the total and stops at the first match.
                for (int i = 0; i < orderBean1.getDetails().size(); i++) {
                    OrderMaterialsBean materialsBean1 = orderBean1.getDetails().get(i);

                    if (oneReceiveBean2 != null && isSureAndCanel) {
                        if (oneReceiveBean2.getMaterialId() == materialsBean1.getMaterialId() && oneReceiveBean2.getOrderDetailId() == materialsBean1.getId()) {
                            materialsBeans.set(materialsPosition, materialsBean1);
                            materialsAdapter.notifyItemChanged(materialsPosition);
                            materialsAdapter.evaluateTotalPrice();
                            break;
                        }
                    } else {

                        // When isSureAndCanel is false, the match is against materialsBean, the
                        // row chosen by the latest row event.
                        if (materialsBean != null && isSureAndCanel == false) {
                            if (materialsBean.getMaterialId() == materialsBean1.getMaterialId() && materialsBean.getId() == materialsBean1.getId()) {

                                materialsBeans.set(materialsPosition, materialsBean1);
                                materialsAdapter.notifyItemChanged(materialsPosition);
                                materialsAdapter.evaluateTotalPrice();
                                break;
                            }
                        }

                    }


                }
            }

        } catch (Exception e) {
            // Reload failures are only logged, and the list keeps its previous rows.
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 一键收货结果
     */
    @Override
    public void orderReceiveResult(ResultBean result) {

        // Tells the order list and order detail screens to refresh, empties the shared
        // ShoppingCartList singleton, and then closes this page.
        GlobalUtils.shortToast("配送单已收货");

        //通知订单列表刷新
        EventBus.getDefault().post(EventCode.REFRESH_LIST);
        //通知订单详情刷新
        EventBus.getDefault().post(EventCode.RELOAD_ORDER_DETAIL);

        ShoppingCartList.getInstance().clear();

        finish();
    }

    /**
     * 单品收货结果
     */
    @Override
    public void singleMaterialsReceiveResult(ResultBean result) {

        // On code "1000" the payload is parsed into a OneReceiveBean, given the row's count, and
        // opened in ReceivingOneConvertAct. Any other code marks the row received locally with its
        // edited count and redraws it.
        if (result.getCode().equals("1000")) {

            try {
                String resultJson = HttpUtil.decryptByPublicKey(new Gson().toJson(result));
                if (TextUtils.isEmpty(resultJson)) {
                    return;
                }

                oneReceiveBean = new Gson().fromJson(resultJson, OneReceiveBean.class);

                if (oneReceiveBean != null) {

                    // Carries the count from the row event, so the conversion page gets the count
                    // of the row that was tapped.
                    oneReceiveBean.setCustomCount(count);

                    Intent intent = new Intent();
                    intent.putExtra("oneReceiveBean", oneReceiveBean);
                    PageUtils.openActivity(this, ReceivingOneConvertAct.class, intent);
                }


            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            // Setting a receive count makes later taps on this row offer a cancellation instead.
            materialsBean.setReceiveCount(materialsBean.getEditCount());
            materialsBeans.set(materialsPosition, materialsBean);
            materialsAdapter.notifyItemChanged(materialsPosition);
        }


    }

    /**
     * 单品取消收货结果
     */
    @Override
    public void cancelSingleMaterialsReceiveResult(ResultBean result) {
        // Reloads the whole page without looking at the result.
        initView();
    }

    /**
     * Lists the given rows in a centred dialog. A receivOneOrAll of 1 receives materialsBean on
     * confirm, and any other value submits the whole order. Cancel only closes the dialog. The
     * dialog is shown before its list is filled.
     */
    private void showAlterDialog(List<OrderMaterialsBean> diffBeans, int receivOneOrAll) {

        View view = LayoutInflater.from(this).inflate(R.layout.order_receive_dlg, null);

        CenterAlterDialog dialog = new CenterAlterDialog(this, "", view);
        dialog.show();

        RecyclerView orderDlg_RCV = view.findViewById(R.id.rv_dlg);

        orderDlg_RCV.setLayoutManager(new LinearLayoutManager(this));

        orderReceiveDlgAdapter = new OrderReceiveDlgAdapter(this);
        orderDlg_RCV.setAdapter(orderReceiveDlgAdapter);

        // A null list leaves the dialog's list empty.
        if (diffBeans != null) orderReceiveDlgAdapter.setList(diffBeans);

        TextView cancelTV = view.findViewById(R.id.dialog_cancel_tv);
        TextView confirmTV = view.findViewById(R.id.dialog_confirm_tv);

        cancelTV.setOnClickListener(v -> {
            dialog.dismiss();
        });

        confirmTV.setOnClickListener(v -> {

            if (receivOneOrAll == 1) {
                //收货
                singleMaterialsReceive(materialsBean);
            } else {
                //一键收货
                orderReceive();
            }
            // The dialog closes after the request has been handed to the presenter, and the result
            // arrives later through the callbacks.
            dialog.dismiss();
        });

    }
}
