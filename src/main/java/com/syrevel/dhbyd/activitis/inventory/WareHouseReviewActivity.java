/*
 * Shows the materials of one warehouse order for review and lets the user approve or reject it.
 * onCreate picks the title from the "tab" extra, and initView reads the order id and remark,
 * builds both presenters and requests the detail. The decrypted detail fills materialBeans, and
 * the search box filters it into newMaterialBeans for the adapter. The confirm dialog and the
 * remark dialog both end in wareHouseApplyData, which saves the chosen status in mStatus so that
 * wareHouseApplyResult can pick its toast before it posts a list refresh and closes the screen.
 */
package com.syrevel.dhbyd.activitis.inventory;

import android.os.Bundle;
import android.text.Editable;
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
import butterknife.OnTextChanged;

import com.afollestad.materialdialogs.MaterialDialog;
import com.syrevel.dhbyd.R;
import com.syrevel.dhbyd.activitis.DZActivity;
import com.syrevel.dhbyd.activitis.inventory.adapter.PickingDetailAdapter;
import com.syrevel.dhbyd.activitis.inventory.model.PickingDetailEntity;
import com.syrevel.dhbyd.activitis.inventory.precenter.IOperateWareHousePrecenter;
import com.syrevel.dhbyd.activitis.inventory.precenter.IWareHouseDetailPrecenter;
import com.syrevel.dhbyd.activitis.inventory.precenter.OperateWareHousePrecenter;
import com.syrevel.dhbyd.activitis.inventory.precenter.WareHouseDetailPrecenter;
import com.syrevel.dhbyd.activitis.inventory.ui.IOperateWareHouseView;
import com.syrevel.dhbyd.activitis.inventory.ui.IWareHouseDetailView;
import com.syrevel.dhbyd.activitis.login.model.ResultBean;
import com.syrevel.dhbyd.activitis.material.purchase.model.MaterialsBean;
import com.syrevel.dhbyd.base.network.HttpUtil;
import com.syrevel.dhbyd.data.EventCode;
import com.syrevel.dhbyd.utils.GlobalUtils;
import com.syrevel.dhbyd.widget.CenterAlterDialog;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements both view callbacks: the detail load result and the approve or reject result.
 */
public class WareHouseReviewActivity extends DZActivity implements IWareHouseDetailView, IOperateWareHouseView {

    @BindView(R.id.stock_order_review_materials_rcv)
    RecyclerView orderMaterials_RCV;

    String id;
    IWareHouseDetailPrecenter orderDetailPrecenter;
    IOperateWareHousePrecenter operatePrecenter;
    /**
     * Status sent by the last wareHouseApplyData call: 1 from the confirm dialog, 2 from the
     * remark dialog; read later to choose the toast.
     */
    int mStatus = 0;
    PickingDetailAdapter materialsAdapter;
    PickingDetailEntity orderBean;
    /**
     * Full detail list; search filtering always starts from this list, never from the previous
     * filtered result.
     */
    List<MaterialsBean> materialBeans = new ArrayList<>();
    /**
     * Filtered list handed to the adapter after each text change; cleared and refilled every time.
     */
    List<MaterialsBean> newMaterialBeans = new ArrayList<>();
    /**
     * Sent with every approve or reject request; initView replaces it with the intent extra, which
     * is null if the extra is absent.
     */
    String remark = "";
    private int tab = 0;//0，入库单审核；1，入库退回单审核

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentView(R.layout.ac_picking_order_review);
        ButterKnife.bind(this);
        // Falls back to 0 when the caller sends no "tab" extra.
        tab = getIntent().getIntExtra("tab", 0);
        if (tab == 0) {
            setTitle("入库单审核");
        } else {
            setTitle("入库退回单审核");
        }
        initView();
    }

    private void initView() {
        id = getIntent().getStringExtra("orderId");
        // getStringExtra returns null for a missing extra, which is why showAddRemarkDialog checks
        // remark for null.
        remark = getIntent().getStringExtra("orderRemark");
        orderDetailPrecenter = new WareHouseDetailPrecenter(this);
        operatePrecenter = new OperateWareHousePrecenter(this);
        orderMaterials_RCV.setLayoutManager(new LinearLayoutManager(this));
        materialsAdapter = new PickingDetailAdapter(this);
        orderMaterials_RCV.setAdapter(materialsAdapter);
        // Requested only after the adapter is attached, because the result callback writes
        // straight into materialsAdapter.
        loadStockOrderDetail();
    }

    @OnTextChanged(value = R.id.stock_order_review_search_et, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void afterTextChanged(Editable s) {
        // Cleared first so that each keystroke rebuilds the matches from the full list.
        newMaterialBeans.clear();
        String words = s.toString();
        if (!TextUtils.isEmpty(words)) {

            for (int i = 0; i < materialBeans.size(); i++) {
                MaterialsBean bean = materialBeans.get(i);
                // Case-sensitive substring match on name, id text or pinyin; for example, typing
                // "12" matches ids 112 and 120.
                if (bean.getMaterialName().contains(words) || String.valueOf(bean.getId()).contains(words) ||
                        bean.getPinyin().contains(words)) {
                    newMaterialBeans.add(bean);
                }
            }
        } else {
            // Empty text restores every loaded material.
            newMaterialBeans.addAll(materialBeans);
        }
        materialsAdapter.setList(newMaterialBeans);

    }

    private void loadStockOrderDetail() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("type", "2");
        orderDetailPrecenter.doLoadWarehouseDetailData(map);
    }

    private void wareHouseApplyData(int status) {
        // Saved before the request because wareHouseApplyResult reads it to decide between the
        // approved and rejected toasts.
        mStatus = status;
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("status", status);
        map.put("remark", remark);
        operatePrecenter.wareHouseApplyData(map);
    }

    @Override
    public void onLoadWareHouseDetailResult(ResultBean resultBean) {
        try {
            // The response bean is turned back into JSON and decrypted; an empty result returns
            // quietly, with no toast.
            String resultStr = HttpUtil.decryptByPublicKey(new Gson().toJson(resultBean));
            if (TextUtils.isEmpty(resultStr)) {
                return;
            }
            orderBean = new Gson().fromJson(resultStr, PickingDetailEntity.class);
            if (orderBean != null && orderBean.details != null) {
                materialBeans.addAll(orderBean.details);
            }
            // The adapter holds materialBeans itself until the first search hands it
            // newMaterialBeans instead.
            materialsAdapter.setList(materialBeans);
        } catch (Exception e) {
            e.printStackTrace();
            // Any decryption or parse failure ends here, leaving the list as it was.
            GlobalUtils.shortToast("订单详情加载失败");
        }
    }

    @OnClick({R.id.stock_order_review_subject_btn, R.id.stock_order_review_confirm_btn})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.stock_order_review_subject_btn:
                showAddRemarkDialog();
                break;
            case R.id.stock_order_review_confirm_btn:
                // Approval (status 1) is sent only after the user confirms in this dialog.
                new MaterialDialog.Builder(this)
                        .content("确定通过审核？")
                        .positiveText("是")
                        .onPositive((dialog, which) ->{
                                wareHouseApplyData(1);
                        }).negativeText("否")
                        .show();
                break;
        }
    }

    @Override
    public void wareHouseApplyResult(ResultBean resultBean) {
        // Any status other than 1 is reported as rejected.
        if (mStatus == 1){
            GlobalUtils.shortToast("订单已审核");
        }else {
            GlobalUtils.shortToast("订单已驳回");
        }
        // Posted before finish so that the order list can reload.
        EventBus.getDefault().post(EventCode.REFRESH_LIST);
        finish();
    }

    @Override
    public void wareHouseCancelResult(ResultBean resultBean) {

    }

    @Override
    public void wareHouseRemoveResult(ResultBean resultBean) {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void showAddRemarkDialog() {
        LayoutInflater factory = LayoutInflater.from(this);
        View textEntryView = factory.inflate(R.layout.dialog_add_remark, null);
        TextView nameTv = textEntryView.findViewById(R.id.dialog_goods_name_tv);
        EditText descET = textEntryView.findViewById(R.id.dialog_goods_desc_et);
        TextView comfirmTV = textEntryView.findViewById(R.id.tv_confirm);
        TextView cancelTV = textEntryView.findViewById(R.id.tv_cancle);
        CenterAlterDialog dialog = new CenterAlterDialog(this, "", textEntryView);
        dialog.show();
        nameTv.setText("驳回原因");
        descET.setHint("请填写驳回原因（非必填）");
        descET.requestFocus();
        // Prefills the current remark and puts the cursor at its end.
        if (remark != null) {
            descET.setText(remark);
            descET.setSelection(remark.length());
        }
        comfirmTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The trimmed text replaces remark even when it is empty, and is then sent with
                // status 2.
                remark = descET.getText().toString().trim();
                wareHouseApplyData(2);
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
