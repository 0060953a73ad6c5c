/*
 * Shows the shopping cart for confirmation and submits it as a purchase order. initView fills the
 * list from the shared ShoppingCartList singleton and asks it to evaluate the total, which is
 * displayed when onEvent receives a TotalPriceEvent. The confirm button opens a remark dialog. Its
 * confirm builds a request map from the remark, template id, draft flag and one detail map per
 * cart item, and hands it to the presenter, which answers through onPurchaseSubmitResult. A "501"
 * code shows the server message and lets the user resubmit as a draft; any other code closes
 * related pages, clears the cart and opens the order list.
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
import com.syrevel.dhbyd.activitis.material.purchase.adapter.PurchaseConfirmAdapter;
import com.syrevel.dhbyd.activitis.material.purchase.event.TotalPriceEvent;
import com.syrevel.dhbyd.activitis.material.purchase.presenter.IPurchaseSubmitPrecenter;
import com.syrevel.dhbyd.activitis.material.purchase.presenter.PurchaseSubmitPrecenter;
import com.syrevel.dhbyd.activitis.material.purchase.ui.IPurchaseSubmitView;
import com.syrevel.dhbyd.activitis.order.OrderListActivity;
import com.syrevel.dhbyd.base.PageUtils;
import com.syrevel.dhbyd.data.EventCode;
import com.syrevel.dhbyd.data.MaterialsCountItem;
import com.syrevel.dhbyd.data.ShoppingCartList;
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

public class PurchaseConfirmActivity extends DZActivity implements IPurchaseSubmitView {


    @BindView(R.id.confirm_inventory_materials_rcv)
    RecyclerView inventoryMaterials_RCV;

    @BindView(R.id.confirm_inventory_total_price_tv)
    TextView totalPriceTV;

    IPurchaseSubmitPrecenter purchasePrecenter;

    Activity mAc;

    PurchaseConfirmAdapter confirmAdapter;

    /**
     * initView copies type into sortId, so sortId starts as "1"; neither value is put in the
     * submission map.
     */
    String type= "1",sortId ="";

    /**
     * Set from the trimmed remark text just before the first submit; it stays "" when nothing is
     * typed.
     */
    String orderRemark = "";

    /**
     * Starts false. Only the 501 dialog's confirm sets it to true, and it stays true for any later
     * submit from this activity.
     */
    Boolean isDraft = false;
    CenterAlterDialog dialog;

    /**
     * Read from the intent in initView and sent unchanged as purchaseTemplateId, so it is null
     * when the extra is absent.
     */
    String templateId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        contentView(R.layout.ac_purchase_confirm);

        ButterKnife.bind(this);

        mAc = this;
        setTitle("确认订单");

        initView();
    }

    private void initView() {
        sortId = type;
        templateId = getIntent().getStringExtra("templateId");
        purchasePrecenter = new PurchaseSubmitPrecenter(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mAc);
        inventoryMaterials_RCV.setLayoutManager(layoutManager);

        confirmAdapter = new PurchaseConfirmAdapter(mAc);

        inventoryMaterials_RCV.setAdapter(confirmAdapter);
        // The adapter and the submission loop both read the same singleton, so the items listed
        // are the items submitted.
        confirmAdapter.setList(ShoppingCartList.getInstance());

        // The total is not written here; the TextView is set only when onEvent receives a
        // TotalPriceEvent.
        ShoppingCartList.getInstance().evaluateTotalPrice();
    }

    @OnClick(R.id.confirm_inventory_confirm_btn)
    void onConfirmBtnClick(){
        showAddRemarkDialog();

    }


    /**
     * 提交数据
     */
    private void submitPurchaseData() {

        // The top-level request carries orderRemark, purchaseTemplateId, isDraft and details; the
        // first three are read from fields at call time, so they must be set before this runs.
        Map<String, Object> map = new HashMap<>();
        map.put("orderRemark",orderRemark);
        map.put("purchaseTemplateId",templateId);
        map.put("isDraft",isDraft);

        List<Map<String, Object>> details = new ArrayList<>();
        // len is read once, so the cart must not change size while details are built. For example,
        // a cart of 2 items yields 2 maps, each holding materialId, count, remark, amountSale and
        // deliveryDelay.
        for (int i = 0, len = ShoppingCartList.getInstance().size(); i < len; i++) {

            MaterialsCountItem materialsCountItem = ShoppingCartList.getInstance().getItem(i);

            Map<String, Object> item = new HashMap<>();

            item.put("materialId",materialsCountItem.getGoodsItem().getMaterialId());
            item.put("count",materialsCountItem.getCount());
            item.put("remark",materialsCountItem.getGoodsItem().getRemark());
            item.put("amountSale",materialsCountItem.getGoodsItem().getAmountSale());
            item.put("deliveryDelay",materialsCountItem.getGoodsItem().getDeliveryDelay());

            details.add(item);
        }
        map.put("details",details);

        purchasePrecenter.submitPurchaseData(map);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TotalPriceEvent event) {
        // ThreadMode.MAIN delivers on the UI thread, so the TextView can be updated directly;
        // StringUtil.formatMoney sets the shown format.
        totalPriceTV.setText(StringUtil.formatMoney(event.getTotalPrice()));

    }

    @Override
    public void onPurchaseSubmitResult(ResultBean item) {


        // The result is serialised with Gson and reparsed with fastjson so that "code" and
        // "message" can be read by key.
        String json = new Gson().toJson(item);
        JSONObject obj = (JSONObject) JSONObject.parse(json);

        // Only code "501" takes the draft-resubmit path; every other code is handled as success
        // below.
        if (obj.getString("code").equals("501")){

            final View dialogView = LayoutInflater.from(mAc)
                    .inflate(R.layout.dialog_tips, null);
            TextView descET = dialogView
                    .findViewById(R.id.dialog_goods_desc_et);
            TextView confirmTV = dialogView.findViewById(R.id.tv_confirm);
            TextView cancelTV = dialogView.findViewById(R.id.tv_cancle);

            descET.setText(obj.getString("message"));

            dialog = new CenterAlterDialog(PurchaseConfirmActivity.this, "",
                    dialogView);
            dialog.setOutSideTouch(true);
            dialog.show();
            confirmTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The resubmit sends the same cart and remark with isDraft true, and its
                    // result comes back through this method again.
                    isDraft = true;
                    submitPurchaseData();
                }
            });
            cancelTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }else {

            //通知关闭相关页面
            EventBus.getDefault().post(EventCode.CLOSE_ACTIVITY);
            //清空购物车
            ShoppingCartList.getInstance().clear();
            finish();
            PageUtils.openActivity(this, OrderListActivity.class);
        }

    }



    /**
     * 提交订单弹窗
     */
    private void showAddRemarkDialog() {

        final View dialogView = LayoutInflater.from(mAc)
                .inflate(R.layout.dialog_add_remark, null);
        TextView nameTv = (TextView) dialogView.findViewById(R.id.dialog_goods_name_tv);
        final EditText descET = (EditText) dialogView
                .findViewById(R.id.dialog_goods_desc_et);

        TextView confirmTV = dialogView.findViewById(R.id.tv_confirm);
        TextView cancelTV = dialogView.findViewById(R.id.tv_cancle);

        // This local dialog shadows the field, so the field only ever holds the 501 dialog.
        final CenterAlterDialog dialog = new CenterAlterDialog(mAc, "",
                dialogView);
        dialog.show();
        nameTv.setText("提交订单");
        descET.setHint("请填写订单备注（非必填）");
        descET.requestFocus();

        confirmTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The remark is stored in the field because submitPurchaseData reads it from
                // there, not from the dialog.
                orderRemark =  descET.getText().toString().trim();

                // Submitting starts before the dialog is dismissed; the outcome arrives later
                // through onPurchaseSubmitResult.
                submitPurchaseData();

                dialog.dismiss();
            }
        });
        cancelTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

}
