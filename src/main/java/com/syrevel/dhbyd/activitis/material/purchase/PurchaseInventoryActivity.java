/*
 * Shows the singleton shopping cart as a list, keeps a total-price label current from events, and
 * submits the cart as a purchase order. onCreate binds views and then initView reads the template,
 * stall, customer and time extras, attaches the cart to the adapter and asks the cart to evaluate
 * its total. The confirm button checks every item's counts, opens a remark dialog, and
 * submitPurchaseData turns the header fields plus one map per item into a request for the
 * presenter. The presenter's answer comes back through onPurchaseSubmitResult. A 501 code offers a
 * draft resubmission with isDraft set; any other code clears the cart and moves to the order list.
 */
package com.syrevel.dhbyd.activitis.material.purchase;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.syrevel.dhbyd.R;
import com.syrevel.dhbyd.activitis.DZActivity;
import com.syrevel.dhbyd.activitis.login.model.ResultBean;
import com.syrevel.dhbyd.activitis.material.purchase.adapter.PurchaseInventoryAdapter;
import com.syrevel.dhbyd.activitis.material.purchase.adapter.PurchaseSortAdapter;
import com.syrevel.dhbyd.activitis.material.purchase.event.TotalPriceEvent;
import com.syrevel.dhbyd.activitis.material.purchase.presenter.IPurchaseSubmitPrecenter;
import com.syrevel.dhbyd.activitis.material.purchase.presenter.PurchaseSubmitPrecenter;
import com.syrevel.dhbyd.activitis.material.purchase.ui.IPurchaseSubmitView;
import com.syrevel.dhbyd.activitis.order.OrderListActivity;
import com.syrevel.dhbyd.base.PageUtils;
import com.syrevel.dhbyd.data.EventCode;
import com.syrevel.dhbyd.data.MaterialsCountItem;
import com.syrevel.dhbyd.data.ShoppingCartList;
import com.syrevel.dhbyd.utils.GlobalUtils;
import com.syrevel.dhbyd.utils.StringUtil;
import com.syrevel.dhbyd.widget.CenterAlterDialog;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PurchaseInventoryActivity extends DZActivity implements IPurchaseSubmitView {

    @BindView(R.id.inventory_materials_rcv)
    RecyclerView inventoryMaterials_RCV;
    @BindView(R.id.inventory_total_price_tv)
    TextView totalPriceTV;

    /**
     * Holds this activity as a context for the layout manager, adapter, inflaters and dialogs
     * created inside listeners.
     */
    Activity mAc;

    PurchaseSortAdapter sortAdapter;

    PurchaseInventoryAdapter inventoryAdapter;

    String type = "1";
    String sortId = "";

    String customerId;

    String stallId;

    String predictReceiveTime;

    String orderTime;

    String templateId;

    IPurchaseSubmitPrecenter purchasePrecenter;

    /**
     * Field rather than local so the cancel listener can dismiss it; a new dialog replaces it each
     * time a 501 result arrives.
     */
    CenterAlterDialog dialog;


    List<MaterialsCountItem> materialsBeans = new ArrayList<>();

    int pageNum = 1;
    String keyWrods = "";
    int lastVisibleItem = 0;

    /**
     * Filled from the remark dialog just before each submit; stays empty when the user confirms a
     * blank field, because the text is trimmed.
     */
    String orderRemark = "";
    /**
     * Starts false and is set true only when the user accepts the draft offer after a 501 result;
     * nothing resets it, so later submits from this screen also go out as drafts.
     */
    Boolean isDraft =false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentView(R.layout.ac_purchase_inventory);
        // Must follow contentView, because the bound fields are looked up in the inflated layout
        // and initView uses inventoryMaterials_RCV right after.
        ButterKnife.bind(this);
        mAc = this;
        setTitle("清单");
        initView();
    }

    private void initView() {
        sortId = type;
        // An extra that was not put on the intent comes back null, and that null goes into the
        // submit map unchanged.
        templateId = getIntent().getStringExtra("templateId");
        stallId = getIntent().getStringExtra("stallId");
        customerId = getIntent().getStringExtra("customerId");
        // The presenter gets this activity as its IPurchaseSubmitView, which is how
        // onPurchaseSubmitResult is reached.
        purchasePrecenter = new PurchaseSubmitPrecenter(this);

        orderTime= getIntent().getStringExtra("orderTime");
        predictReceiveTime= getIntent().getStringExtra("predictReceiveTime");

        LinearLayoutManager manager = new LinearLayoutManager(mAc);
        inventoryMaterials_RCV.setLayoutManager(manager);
        inventoryAdapter = new PurchaseInventoryAdapter(mAc);
        inventoryMaterials_RCV.setAdapter(inventoryAdapter);

        // The adapter holds the singleton cart itself rather than a snapshot, so it reads whatever
        // the cart contains when rows are bound.
        inventoryAdapter.setList(ShoppingCartList.getInstance());
        // No value is used from this call; the total label is only ever written in
        // onEvent(TotalPriceEvent).
        ShoppingCartList.getInstance().evaluateTotalPrice();

    }

    @OnClick(R.id.inventory_confirm_btn)
    void onConfirmBtnClick() {
        // An empty cart stops here with a toast, before any dialog opens.
        if(ShoppingCartList.getInstance().size() <=0){
            GlobalUtils.shortToast("请选择货品");
            return;
        }else{
            int size = ShoppingCartList.getInstance().size();
            // Every item needs a positive first count; when its goods item has countingUnitControl
            // "1" the second count must also be positive. For example, count 2 and count2 0 fails
            // with control "1" but passes with any other control value.
            for(int i=0;i<size ;i++){
                MaterialsCountItem item = ShoppingCartList.getInstance().getItem(i);
                if(item.getCount() <= 0f){
                    GlobalUtils.shortToast("有货品数量为空");
                    return;
                }
                if(item.getGoodsItem().countingUnitControl.equals("1") && item.getCount2() <= 0f){
                    GlobalUtils.shortToast("有货品数量为空");
                    return;
                }
            }
        }
        // Reached only when every item passed both checks.
        showAddRemarkDialog();
    }

    /**
     * MAIN mode runs setText on the UI thread whichever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TotalPriceEvent totalPriceEvent) {
        totalPriceTV.setText(StringUtil.formatMoney(totalPriceEvent.getTotalPrice()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String s){
        if(EventCode.CLOSE_ACTIVITY.equals(s)){
            PageUtils.openActivity(this, OrderListActivity.class);
            finish();
        }
    }

    /**
     * Details are added in cart order, one map per item, under the "details" key next to the
     * header fields.
     */
    private void submitPurchaseData(){
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("orderRemark", orderRemark);
        map.put("purchaseTemplateId", templateId);
        map.put("stallId", stallId);
        map.put("customerId", customerId);
        map.put("isDraft", isDraft);
        map.put("orderTime", orderTime);
        map.put("predictReceiveTime", predictReceiveTime);

        List<Map<String, Object>> list = new ArrayList<>();

        int size = ShoppingCartList.getInstance().size();
        for (int i = 0; i < size; i++) {
            MaterialsCountItem item = ShoppingCartList.getInstance().getItem(i);
            Map<String, Object> map1 = new HashMap<String, Object>();
            map1.put("materialId", item.getGoodsItem().getMaterialId());
            // Sent for every item, including those whose countingUnitControl is not "1", whose
            // second count was never checked.
            map1.put("countingUnitOrderCount", item.getCount2());
            map1.put("countingUnit", item.getGoodsItem().countingUnit);
            map1.put("count", item.getCount());
            map1.put("remark", item.getGoodsItem().getRemark());
            // The goods type picks the price and unit pair: 1 uses amountSale and materialUnit, 2
            // uses amountSale2 and materialUnit2. Any other type leaves both keys out of that
            // item's map.
            if (item.getGoodsItem().getType() == 1) {
                map1.put("amountSale", item.getGoodsItem().getAmountSale());
                map1.put("unit", item.getGoodsItem().getMaterialUnit());
            } else if (item.getGoodsItem().getType() == 2) {
                map1.put("amountSale", item.getGoodsItem().getAmountSale2());
                map1.put("unit", item.getGoodsItem().getMaterialUnit2());

            }
            map1.put("deliveryDelay",item.getGoodsItem().getDeliveryDelay());

            list.add(map1);
        }
        map.put("details", list);


       purchasePrecenter.submitPurchaseData(map);
    }

    @Override
    public void onPurchaseSubmitResult(ResultBean resultBean) {
        // The ResultBean goes through Gson into a fastjson object so that code and message can be
        // read by key name.
        JSONObject jsonObject = (JSONObject) JSONObject.parse(new Gson().toJson(resultBean));

        // code 501: offer to save the order as a draft instead
        if (jsonObject.getString("code").equals("501")){
            View dialogView = LayoutInflater.from(mAc).inflate(R.layout.dialog_tips, null);
            TextView dialogGoodsDesc_ET = dialogView.findViewById(R.id.dialog_goods_desc_et);
            TextView confirmTv = dialogView.findViewById(R.id.tv_confirm);
            TextView cancelTv = dialogView.findViewById(R.id.tv_cancle);

            // The server's message is shown as the dialog text. Confirming resubmits the same cart
            // and remark with isDraft set to true.
            dialogGoodsDesc_ET.setText(jsonObject.getString("message"));
            dialog = new CenterAlterDialog(this, "", dialogView);
            dialog.setOutSideTouch(true);
            dialog.show();
            confirmTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    isDraft= true;
                    submitPurchaseData();
                }
            });
            cancelTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }else {
            // Every code other than 501 counts as done: the cart is emptied before the order list
            // opens, so that list is not resubmitted later.
            ShoppingCartList.getInstance().clear();
            finish();
            PageUtils.openActivity(this, OrderListActivity.class);
        }


    }


    /**
     * Built again on every confirm. It is a final local so the anonymous listeners can dismiss it,
     * and it is separate from the draft dialog field.
     */
    private void showAddRemarkDialog(){
        View dialogView = LayoutInflater.from(mAc).inflate(R.layout.dialog_add_remark, null);
        TextView dialogGoodsName_TV = dialogView.findViewById(R.id.dialog_goods_name_tv);
        EditText dialogGoodsDesc_ET = dialogView.findViewById(R.id.dialog_goods_desc_et);
        TextView confirmTv = dialogView.findViewById(R.id.tv_confirm);
        TextView cancelTv = dialogView.findViewById(R.id.tv_cancle);
        final CenterAlterDialog dialog = new CenterAlterDialog(mAc, "", dialogView);
        dialog.show();
        dialogGoodsName_TV.setText("提交订单");
        dialogGoodsDesc_ET.setHint("请填写订单备注（非必填）");
        dialogGoodsDesc_ET.requestFocus();

        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The remark is read when confirm is tapped, so anything typed up to that moment
                // is sent; submission starts before the dialog closes.
                orderRemark = dialogGoodsDesc_ET.getText().toString().trim();
                submitPurchaseData();
                dialog.dismiss();
            }
        });
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }
}
