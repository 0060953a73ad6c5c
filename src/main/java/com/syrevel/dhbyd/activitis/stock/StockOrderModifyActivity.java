/*
 * Loads one stocktaking order by id and shows its lines for editing. It copies the order's header
 * fields into this activity and its detail lines into the shared StockMaterialsList singleton, and
 * the adapter displays that singleton. The right text button passes the header to
 * AddNewStockActivity so goods can be added to the same order. The "reloadOrderMaterials" event
 * redraws the list. Save opens a remark dialog; confirming builds the submit map from the
 * singleton and calls the confirm presenter. On success the singleton is cleared, REFRESH_ORDER is
 * posted and the screen closes.
 */
package com.syrevel.dhbyd.activitis.stock;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syrevel.dhbyd.R;
import com.syrevel.dhbyd.activitis.DZActivity;
import com.syrevel.dhbyd.activitis.login.model.ResultBean;
import com.syrevel.dhbyd.activitis.order.precenter.IOrderPrecenter;
import com.syrevel.dhbyd.activitis.stock.adapter.StockOrderModifyAdapter;
import com.syrevel.dhbyd.activitis.stock.model.StockMaterialsBean;
import com.syrevel.dhbyd.activitis.stock.model.StockOrderDeatailBean;
import com.syrevel.dhbyd.activitis.stock.presenter.IStockConfirmPrecenter;
import com.syrevel.dhbyd.activitis.stock.presenter.IStockOrderDetailPrecenter;
import com.syrevel.dhbyd.activitis.stock.presenter.StockConfirmPrecenter;
import com.syrevel.dhbyd.activitis.stock.presenter.StockOrderDetailPrecenter;
import com.syrevel.dhbyd.activitis.stock.ui.IStockConfirmView;
import com.syrevel.dhbyd.activitis.stock.ui.IStockOrderDetailView;
import com.syrevel.dhbyd.base.PageUtils;
import com.syrevel.dhbyd.base.network.HttpUtil;
import com.syrevel.dhbyd.data.EventCode;
import com.syrevel.dhbyd.data.StockMaterialsCountItem;
import com.syrevel.dhbyd.data.StockMaterialsList;
import com.syrevel.dhbyd.utils.GlobalUtils;
import com.syrevel.dhbyd.widget.CenterAlterDialog;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StockOrderModifyActivity extends DZActivity implements IStockOrderDetailView, IStockConfirmView {

    @BindView(R.id.stock_order_modify_materials_rcv)
    RecyclerView orderMaterials_RCV;

    /**
     * Set only in onLoadStockOrderDetailResult and stays null until a detail response has been
     * decrypted and parsed.
     */
    StockOrderDeatailBean orderBean;


    IStockOrderDetailPrecenter orderDetailPrecenter;
    IOrderPrecenter orderPrecenter;
    IStockConfirmPrecenter confirmPrecenter;

    StockOrderModifyAdapter materialsAdapter;

    List<StockMaterialsBean> materialBeans = new ArrayList<>();

    /**
     * Order id taken from the "orderId" extra, or 0 if the extra is absent. It is used only for
     * the detail request; the submit sends orderId from the loaded bean instead.
     */
    int id = 0;



    String remark;

    /**
     * These header values start empty and are replaced from the loaded order. They are passed
     * unchanged to the add-goods screen.
     */
    String stockDate = "";
    String stockHouse = "";
    String stockPlan = "";
    String stockStore = "";

    /**
     * These stay 0 until the detail response arrives. If "add goods" is tapped before that, the
     * next screen receives zeros.
     */
    int stockHouseId;
    int stockStoreId;
    int stockPlanId;
    int orderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentView(R.layout.ac_stock_order_modify);
        // Binding must follow contentView because it looks up views in the inflated layout, and
        // initView must follow binding because it uses orderMaterials_RCV.
        ButterKnife.bind(this);
        setTitle("盘点单修改");
        setRightTextBtn("增加货品");
        initView();
    }

    private void initView() {
        id = getIntent().getIntExtra("orderId", 0);
        // This may be null when the extra is missing; showAddRemarkDialog checks for null before
        // prefilling.
        remark = getIntent().getStringExtra("orderRemark");
        orderDetailPrecenter = new StockOrderDetailPrecenter(this);
        confirmPrecenter = new StockConfirmPrecenter(this);
        orderMaterials_RCV.setLayoutManager(new LinearLayoutManager(this));
        materialsAdapter = new StockOrderModifyAdapter(this);
        orderMaterials_RCV.setAdapter(materialsAdapter);

        // The request is asynchronous; the header fields and the list are filled later in
        // onLoadStockOrderDetailResult.
        loadStockOrderDetail();

    }

    @Override
    public void onRightTextBtnClick() {
        super.onRightTextBtnClick();

        // The loaded store, stall, plan, date and order id are forwarded so the next screen works
        // on the same order context.
        Intent intent = new Intent();

        intent.putExtra("stockStore",stockStore);
        intent.putExtra("stockHouse",stockHouse);
        intent.putExtra("stockDate",stockDate);
        intent.putExtra("stockPlan",stockPlan);
        intent.putExtra("stockStoreId",stockStoreId);
        intent.putExtra("stockHouseId",stockHouseId);
        intent.putExtra("stockPlanId",stockPlanId);
        intent.putExtra("orderId",orderId);

        PageUtils.openActivity(this, AddNewStockActivity.class,intent);

    }

    private void loadStockOrderDetail() {
        Map<String, Object> params = new HashMap<>();
        params.put("id",id);
        orderDetailPrecenter.doLoadStockOrderDetailData(params);
    }

    private void modifyStockOrder() {
        Map<String, Object> params = new HashMap<>();
        params.put("remark",remark);
        List<Map<String, Object>> paramsList = new ArrayList<>();
        // The details come from the StockMaterialsList singleton, not materialBeans. They include
        // the lines filled by convertFromOrder2 and any changes made to that shared list while
        // this screen is open.
        int size = StockMaterialsList.getInstance().size();
        for (int i = 0; i < size; i++) {
            StockMaterialsCountItem item = StockMaterialsList.getInstance().getItem(i);
            Map<String, Object> params0 = new HashMap<>();
            params0.put("materialId",item.getGoodsItem().getMaterialId());
            // The total quantity is count multiplied by getUnitOrderStock plus count2. For
            // example, count 3, unit value 12 and count2 5 give 3*12+5 = 41.
            params0.put("surplusQuantity",item.getCount()*item.getGoodsItem().getUnitOrderStock() + item.getCount2());
            paramsList.add(params0);
        }
        params.put("details",paramsList);
        // customerId and stallId are sent as strings, while stocktakingSchemeId and id are sent as
        // ints.
        params.put("customerId",stockStoreId+"");
        params.put("stallId",stockHouseId+"");
        params.put("stockTimeStr",stockDate);
        params.put("stocktakingSchemeId",stockPlanId);
        params.put("id",orderId);
        confirmPrecenter.doSubmitStockOrderData(params);
    }

    @OnClick(R.id.stock_order_modify_save_btn)
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.stock_order_modify_save_btn:
                showAddRemarkDialog();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String msg) {
        switch (msg) {
            case "reloadOrderMaterials":
                materialsAdapter.notifyDataSetChanged();
                break;
        }
    }


    @Override
    public void onResume() {
        super.onResume();
           }


    private void showAddRemarkDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_add_remark, null);
        TextView dialog_goods_name = view.findViewById(R.id.dialog_goods_name_tv);
        EditText dialog_goods_desc = view.findViewById(R.id.dialog_goods_desc_et);
        TextView confirmTv = view.findViewById(R.id.tv_confirm);
        TextView cancleTv = view.findViewById(R.id.tv_cancle);

        final CenterAlterDialog dialog = new CenterAlterDialog(this, "", view);
        dialog.show();

        dialog_goods_name.setText("盘点单提交");
        dialog_goods_desc.setHint("请填写盘点单备注（非必填）");
        // An existing remark is prefilled with the cursor at its end; a null or empty remark
        // leaves the hint visible.
        if(remark!=null&&!remark.isEmpty()){
            dialog_goods_desc.setText(remark+"");
            dialog_goods_desc.setSelection(remark.length());
        }
        dialog_goods_desc.requestFocus();

        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The trimmed text replaces remark even when it is empty, so clearing the box
                // submits an empty remark. The submit is sent before the dialog closes.
                remark = dialog_goods_desc.getText().toString().trim();
                modifyStockOrder();
                dialog.dismiss();
            }
        });

        cancleTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

    }

    @Override
    public void onLoadStockOrderDetailResult(ResultBean result) {

        try {

            // The result object is turned back into JSON and decrypted. An empty decryption
            // returns early, so the adapter receives no list.
            String json = new Gson().toJson(result);
            String decrypt = HttpUtil.decryptByPublicKey(json);

            if (TextUtils.isEmpty(decrypt)) {
                return;
            }

            orderBean = new Gson().fromJson(decrypt, StockOrderDeatailBean.class);

            if (orderBean != null) {

                stockPlanId = orderBean.getStocktakingSchemeId();

                stockStore = orderBean.getCustomerName();
                stockHouse = orderBean.getStallName();
                stockDate = orderBean.getStockTime();
                stockHouseId = orderBean.getStallId();
                stockStoreId = orderBean.getCustomerId();
                stockPlan = orderBean.getStocktakingSchemeName();
                orderId = orderBean.getId();

                if (orderBean.getDetails() != null) {
                    // convertFromOrder2 fills the shared list from the order details. When details
                    // are null, the singleton keeps whatever it already held.
                    StockMaterialsList.convertFromOrder2(orderBean.getDetails());
                }
            }
            // This runs even when orderBean is null, in which case the adapter shows the
            // singleton's current contents.
            materialsAdapter.setList(StockMaterialsList.getInstance());

        } catch (Exception e) {
            // Failures are only printed; the screen stays open with whatever was set before the
            // exception.
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // Clearing here keeps this order's lines out of the singleton once the screen is gone,
        // whether or not it was submitted.
        StockMaterialsList.getInstance().clear();
        super.onDestroy();
    }

    @Override
    public void onSubmitStockOrderResult(ResultBean result) {
        // The result content is not inspected; reaching this callback is treated as success.
        GlobalUtils.shortToast("修改成功");
        StockMaterialsList.getInstance().clear();
        EventBus.getDefault().post(EventCode.REFRESH_ORDER);
        finish();
    }
}
