/*
 * Edits an existing order's goods and remark. The order id, remark, customer and stall come from
 * the launching intent, and the materials presenter loads the order's lines. The response is
 * decrypted, parsed and pushed into the ShoppingCartList singleton, which holds the editable
 * counts. String events on the event bus resync the local list, the cart and the total after goods
 * are added or reloaded. Confirm checks the cart, asks for a remark in a dialog and sends every
 * cart line to the modify presenter. On success a refresh code is posted and the activity
 * finishes; on destroy the cart is cleared and the global purchase type is reset.
 */
package com.syrevel.dhbyd.activitis.order;

import android.app.Activity;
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

import com.syrevel.dhbyd.DndAplication;
import com.syrevel.dhbyd.R;
import com.syrevel.dhbyd.activitis.DZActivity;
import com.syrevel.dhbyd.activitis.login.model.ResultBean;
import com.syrevel.dhbyd.activitis.material.purchase.PurchaseActivity;
import com.syrevel.dhbyd.activitis.material.purchase.event.TotalPriceEvent;
import com.syrevel.dhbyd.activitis.material.purchase.model.MaterialsBean;
import com.syrevel.dhbyd.activitis.order.adapter.OrderModifyAdapter;
import com.syrevel.dhbyd.activitis.order.model.OrderInventoryBean;
import com.syrevel.dhbyd.activitis.order.precenter.IOrderMaterialsPrecenter;
import com.syrevel.dhbyd.activitis.order.precenter.IOrderModifyPrecenter;
import com.syrevel.dhbyd.activitis.order.precenter.OrderMaterialsPrecenter;
import com.syrevel.dhbyd.activitis.order.precenter.OrderModifyPrecenter;
import com.syrevel.dhbyd.activitis.order.ui.IOrderMaterialsView;
import com.syrevel.dhbyd.activitis.order.ui.IOrderModifyView;
import com.syrevel.dhbyd.base.PageUtils;
import com.syrevel.dhbyd.base.network.HttpUtil;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderModifyActivity extends DZActivity implements IOrderModifyView, IOrderMaterialsView {
    Activity mAc;

    /**
     * Only ever copied into sortId in initView; nothing else in this class reads either value.
     */
    String type = "1";
    String sortId = "";
    int pageNum = 1;
    /**
     * Order id from the intent extra "orderId", or 0 when the extra is missing; it is sent as "id"
     * both when loading and when modifying.
     */
    int id;
    String orderRemark = "";

    int lastVisibleItem = 0;

    /**
     * Backs the adapter. It is replaced wholesale by the loaded order's materials and later
     * refilled from the cart when goods are added.
     */
    List<MaterialsBean> materialsBeans = new ArrayList<>();
    OrderModifyAdapter materialsAdapter;

    String customerId = "";
    String stallId = "";

    @BindView(R.id.inventory_total_price_tv)
    TextView totalPriceTV;
    @BindView(R.id.inventory_materials_rcv)
    RecyclerView inventoryMaterials_RCV;

    IOrderModifyPrecenter orderModifyPrecenter;
    IOrderMaterialsPrecenter orderMaterialsPrecenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentView(R.layout.ac_purchase_inventory);
        ButterKnife.bind(this);
        mAc = this;
        setTitle("修改订单");
        setRightTextBtn("添加货品");

        initView();
    }

    private void initView() {
        sortId = type;

        // Reads the string extras without defaults, so orderRemark, customerId or stallId may be
        // null; the remark dialog guards with TextUtils.isEmpty before reusing orderRemark.
        id = getIntent().getIntExtra("orderId", 0);
        orderRemark = getIntent().getStringExtra("orderRemark");
        customerId = getIntent().getStringExtra("customerId");
        stallId = getIntent().getStringExtra("stallId");

        orderModifyPrecenter = new OrderModifyPrecenter(this);
        orderMaterialsPrecenter = new OrderMaterialsPrecenter(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mAc);
        inventoryMaterials_RCV.setLayoutManager(layoutManager);
        materialsAdapter = new OrderModifyAdapter(mAc);
        inventoryMaterials_RCV.setAdapter(materialsAdapter);

        // The load must come after the presenters and adapter exist, because its result callback
        // fills the cart and calls materialsAdapter.setList.
        loadOrderMaterials();
    }

    @Override
    public void onRightTextBtnClick() {
        super.onRightTextBtnClick();
        // Marks every goods item already in the cart as modified before opening the purchase
        // screen, passing action "modify" plus the customer and stall ids.
        for (int i = 0; i < ShoppingCartList.getInstance().size(); i++) {
            ShoppingCartList.getInstance().getItem(i).getGoodsItem().setModify(true);
        }
        Intent intent = new Intent();
        intent.putExtra("action", "modify");
        intent.putExtra("customerId", customerId);
        intent.putExtra("stallId", stallId);
        PageUtils.openActivity(this, PurchaseActivity.class, intent);
    }

    private void loadOrderMaterials() {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);

        orderMaterialsPrecenter.doLoadOrderMaterialsData(params);
    }

    private void modifyOrder() {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("orderRemark", orderRemark);

        // Builds one detail map per cart entry from its goods item and its two counts; an empty
        // cart yields an empty list, though confirm blocks that case.
        List<Map<String, Object>> details = new ArrayList<>();
        int size = ShoppingCartList.getInstance().size();
        for (int i = 0; i < size; i++) {
            MaterialsCountItem materialsCountItem = ShoppingCartList.getInstance().getItem(i);
            Map<String, Object> materialMap = new HashMap<>();
            MaterialsBean itemBean = materialsCountItem.getGoodsItem();
            materialMap.put("materialId", itemBean.getMaterialId());
            materialMap.put("countingUnitOrderCount", materialsCountItem.getCount2());
            materialMap.put("count", materialsCountItem.getCount());
            materialMap.put("countingUnit", itemBean.getCountingUnit());
            materialMap.put("remark", itemBean.getRemark());
            materialMap.put("deliveryDelay", itemBean.getDeliveryDelay());

            // Type 2 items report the secondary price and unit (getAmountSale2 and
            // getMaterialUnit2); every other type reports the primary pair.
            if (itemBean.getType() == 2) {
                materialMap.put("amountSale", itemBean.getAmountSale2());
                materialMap.put("unit", itemBean.getMaterialUnit2());
            } else {
                materialMap.put("amountSale", itemBean.getAmountSale());
                materialMap.put("unit", itemBean.getMaterialUnit());
            }

            details.add(materialMap);
        }

        params.put("details", details);

        orderModifyPrecenter.modifyOrderData(params);
    }

    @OnClick(R.id.inventory_confirm_btn)
    void onConfirmBtnClick() {
        // Validation order: an empty cart stops with a toast, then any entry whose count is zero
        // or negative stops with another. Only a cart that passes both reaches the remark dialog.
        if (ShoppingCartList.getInstance().size() <= 0) {
            GlobalUtils.shortToast("请选择货品");
            return;
        }

        int size = ShoppingCartList.getInstance().size();
        for (int i = 0; i < size; i++) {
            if (ShoppingCartList.getInstance().getItem(i).getCount() <= 0) {
                GlobalUtils.shortToast("有货品数量为空");
                return;
            }
        }
        showAddRemarkDialog();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TotalPriceEvent event) {
        totalPriceTV.setText(StringUtil.formatMoney(event.getTotalPrice()));
    }

    /**
     * Dispatches on plain string actions. Unknown strings fall through the switch and change
     * nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String action) {
        switch (action) {
            case "reloadOrderMaterials":
                // Rebuilds the cart from materialsBeans, recomputes the total and redraws the
                // list, discarding cart edits not reflected in those beans.
                ShoppingCartList.getInstance().convertFromOrder(materialsBeans);
                ShoppingCartList.getInstance().evaluateTotalPrice();
                materialsAdapter.notifyDataSetChanged();
                break;
            case "orderModifyAddMaterials":
                // Copies the cart's goods items back into materialsBeans so the adapter's data
                // matches the cart after goods were added elsewhere.
                materialsBeans.clear();
                for (int i = 0; i < ShoppingCartList.getInstance().size(); i++) {
                    materialsBeans.add(ShoppingCartList.getInstance().getItem(i).getGoodsItem());
                }
                ShoppingCartList.getInstance().evaluateTotalPrice();
                materialsAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void onLoadOrderMaterialsResult(ResultBean result) {
        try {
            // The result is serialised to JSON and decrypted with HttpUtil's public-key routine;
            // an empty plaintext ends the callback silently with no toast.
            String str = HttpUtil.decryptByPublicKey(new Gson().toJson(result));
            if (TextUtils.isEmpty(str))
                return;

            OrderInventoryBean orderInventoryBean = new Gson().fromJson(str, OrderInventoryBean.class);
            if (orderInventoryBean != null && orderInventoryBean.getMaterials() != null) {
                // Sets the app-wide purchase type from the order, and onDestroy restores it to
                // "1". Every loaded material is flagged as modified before the cart is built from
                // the same list.
                DndAplication.purchaseType = orderInventoryBean.getType();
                materialsBeans = orderInventoryBean.getMaterials();

                for (int i = 0; i < orderInventoryBean.getMaterials().size(); i++) {
                    orderInventoryBean.getMaterials().get(i).setModify(true);
                }

                ShoppingCartList.getInstance().convertFromOrder(orderInventoryBean.getMaterials());
                ShoppingCartList.getInstance().evaluateTotalPrice();
                materialsAdapter.setList(materialsBeans);
            }
        } catch (Exception e) {
            e.printStackTrace();
            GlobalUtils.shortToast("订单货品加载失败");
        }
    }

    @Override
    public void modifyOrderResult(ResultBean result) {
        GlobalUtils.shortToast("订单已修改");
        // The modified-order result is not inspected. Any call posts the refresh code to the event
        // bus and closes the screen.
        EventBus.getDefault().post(EventCode.REFRESH_LIST);
        finish();
    }

    private void showAddRemarkDialog() {
        View v = LayoutInflater.from(mAc).inflate(R.layout.dialog_add_remark, null);
        TextView goodsNameTV = (TextView) v.findViewById(R.id.dialog_goods_name_tv);
        final EditText descET = (EditText) v.findViewById(R.id.dialog_goods_desc_et);
        TextView confirmTV = (TextView) v.findViewById(R.id.tv_confirm);
        TextView cancelTV = (TextView) v.findViewById(R.id.tv_cancle);
        final CenterAlterDialog dialog = new CenterAlterDialog(mAc, "", v);
        dialog.show();
        goodsNameTV.setText("修改订单");
        descET.setHint("请填写订单备注（非必填）");
        descET.requestFocus();
        // Prefills the dialog with the current remark so confirming without edits keeps it; the
        // trimmed text replaces orderRemark before modifyOrder reads it.
        if (!TextUtils.isEmpty(orderRemark)) {
            descET.setText(orderRemark);
        }

        confirmTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orderRemark = descET.getText().toString().trim();
                modifyOrder();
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the singleton cart here stops this order's lines from leaking into the next
        // screen that uses ShoppingCartList.
        DndAplication.purchaseType = "1";
        ShoppingCartList.getInstance().clear();
    }
}
