/*
 * Shows a picking order for review (a picking return order when the "tab" extra is non-zero),
 * loads its material lines through the detail presenter, lists them with a search filter, and
 * sends approve or reject through the operate presenter. The order id and any existing remark come
 * from intent extras and stay in fields used by loading, the reject dialog and submission. The
 * presenters call back into onLoadPickingDetailResult and pickingApplyResult. The latter reads
 * mStatus, set by pickingApplyData before sending, to pick its toast, then posts REFRESH_LIST and
 * closes the screen.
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
import com.syrevel.dhbyd.activitis.inventory.precenter.IOperatePickingPrecenter;
import com.syrevel.dhbyd.activitis.inventory.precenter.IPickingDetailPrecenter;
import com.syrevel.dhbyd.activitis.inventory.precenter.OperatePickingPrecenter;
import com.syrevel.dhbyd.activitis.inventory.precenter.PickingDetailPrecenter;
import com.syrevel.dhbyd.activitis.inventory.ui.IOperatePickingView;
import com.syrevel.dhbyd.activitis.inventory.ui.IPickingDetailView;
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
 * 领料单审核
 */

public class PickingReviewActivity extends DZActivity implements IPickingDetailView, IOperatePickingView {
    @BindView(R.id.stock_order_review_materials_rcv)
    RecyclerView orderMaterials_RCV;
    String id;
    PickingDetailEntity orderBean;
    IPickingDetailPrecenter orderDetailPrecenter;
    PickingDetailAdapter materialsAdapter;
    IOperatePickingPrecenter operatePrecenter;
    /**
     * Status of the last submission, 1 for approve and 2 for reject; it stays 0 until
     * pickingApplyData runs.
     */
    int mStatus = 0;
    /**
     * Holds every loaded line, while newMaterialBeans holds the filtered subset the adapter shows
     * during a search, so filtering never drops loaded data.
     */
    List<MaterialsBean> materialBeans = new ArrayList<>();
    List<MaterialsBean> newMaterialBeans = new ArrayList<>();
    /**
     * Starts from the "orderRemark" extra, which is null when the extra is absent. Reject replaces
     * it with the dialog text, and approve sends whatever it holds at that point.
     */
    String remark = "";

    //tab 0 领料单  其他 领料退回单
    private int tab = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentView(R.layout.ac_picking_order_review);
        ButterKnife.bind(this);
        // A missing extra defaults to 0, so the screen falls back to the picking order title.
        tab = getIntent().getIntExtra("tab", 0);
        if (tab == 0) {
            setTitle("领料单审核");
        } else {
            setTitle("领料退回单审核");
        }
        // Must run after ButterKnife.bind, because initView uses the bound recycler view.
        initView();
    }

    private void initView() {
        id = getIntent().getStringExtra("orderId");
        remark = getIntent().getStringExtra("orderRemark");
        orderDetailPrecenter = new PickingDetailPrecenter(this);
        operatePrecenter = new OperatePickingPrecenter(this);

        orderMaterials_RCV.setLayoutManager(new LinearLayoutManager(this));
        materialsAdapter = new PickingDetailAdapter(this);
        orderMaterials_RCV.setAdapter(materialsAdapter);
        // Called after the adapter is attached, so the result callback always has an adapter to
        // fill.
        loadStockOrderDetail();

    }

    @OnTextChanged(value = R.id.stock_order_review_search_et, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void afterTextChanged(Editable s) {
        // Rebuilds the filter on every edit. A line matches when the key is a case-sensitive
        // substring of its name, its id as a decimal string, or its pinyin. For example, the key
        // "12" matches id 3120.
        newMaterialBeans.clear();
        String key = s.toString();
        if (!TextUtils.isEmpty(key)) {
            for (int i = 0; i < materialBeans.size(); i++) {
                MaterialsBean bean = materialBeans.get(i);

                if (bean.getMaterialName().contains(key) || String.valueOf(bean.getId()).contains(key) || bean.getPinyin().contains(key)) {
                    newMaterialBeans.add(bean);
                }

            }
        } else {
            // An empty key restores the full list.
            newMaterialBeans.addAll(materialBeans);
        }

        materialsAdapter.setList(newMaterialBeans);
    }

    @OnClick({R.id.stock_order_review_subject_btn, R.id.stock_order_review_confirm_btn})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.stock_order_review_subject_btn:
                showAddRemarkDialog();
                break;
            case R.id.stock_order_review_confirm_btn:
                // Approval needs confirmation: only the positive button submits status 1, and the
                // negative button just closes the dialog.
                new MaterialDialog.Builder(this)
                        .content("确定通过审核？")
                        .positiveText("是")
                        .onPositive((dialog, which) -> {
                            pickingApplyData(1);
                        })
                        .negativeText("否")
                        .show();
                break;
        }
    }


    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * 驳回 添加理由
     */
    private void showAddRemarkDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_add_remark, null);
        TextView dialog_goods_name_tv = (TextView) view.findViewById(R.id.dialog_goods_name_tv);
        EditText dialog_goods_desc_et = (EditText) view.findViewById(R.id.dialog_goods_desc_et);
        TextView tv_confirm = (TextView) view.findViewById(R.id.tv_confirm);
        TextView tv_cancle = (TextView) view.findViewById(R.id.tv_cancle);
        CenterAlterDialog dialog = new CenterAlterDialog(this, "", view);
        dialog.show();
        dialog_goods_name_tv.setText("驳回原因");
        dialog_goods_desc_et.setHint("请填写驳回原因（非必填）");
        dialog_goods_desc_et.requestFocus();
        // The null check is needed because remark.length() is read to place the cursor at the end
        // of the prefilled text.
        if (remark != null) {
            dialog_goods_desc_et.setText(remark);
            dialog_goods_desc_et.setSelection(remark.length());
        }
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The trimmed reason may be empty, and the reject is still sent because the hint
                // marks the reason as optional.
                remark = dialog_goods_desc_et.getText().toString().trim();
                pickingApplyData(2);
                dialog.dismiss();
            }
        });
        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }


    /**
     * 加载领料单详情数据
     */
    private void loadStockOrderDetail() {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        // The constant "2" is always sent as the type with the order id.
        params.put("type", "2");
        orderDetailPrecenter.doLoadPickingDetailData(params);
    }

    /**
     * 领料单审核提交
     *
     * @param status
     */
    private void pickingApplyData(int status) {
        // Stored before the request so that pickingApplyResult can tell which action finished.
        mStatus = status;
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);//领料单id
        params.put("status", status);//状态值  1 通过 2 驳回
        params.put("remark", remark);//驳回原因
        operatePrecenter.pickingApplyData(params);
    }

    /**
     * {@link IPickingDetailView}
     *
     * @param result
     */
    @Override
    public void onLoadPickingDetailResult(ResultBean result) {
        try {
            // The whole result is re-serialised to JSON and passed to HttpUtil.decryptByPublicKey.
            // Empty output returns silently with no toast, while any exception here or in parsing
            // shows the failure toast.
            String data = HttpUtil.decryptByPublicKey(new Gson().toJson(result));
            if (TextUtils.isEmpty(data)) {
                return;
            }
            orderBean = new Gson().fromJson(data, PickingDetailEntity.class);
            if (orderBean != null && orderBean.details != null) {
                // Lines are appended, and this is the only place materialBeans grows.
                materialBeans.addAll(orderBean.details);
            }
            // The adapter gets materialBeans itself, which is still empty when the order has no
            // details.
            materialsAdapter.setList(materialBeans);
        } catch (Exception e) {
            e.printStackTrace();
            GlobalUtils.shortToast("领料单详情加载失败");
        }
    }


    /**
     * {@link IOperatePickingView}
     *
     * @param result
     */
    @Override
    public void pickingApplyResult(ResultBean result) {
        // Any status other than 1 is reported as rejected.
        if (mStatus == 1) {
            GlobalUtils.shortToast("订单已审核");
        } else {
            GlobalUtils.shortToast("订单已驳回");
        }
        // Posting REFRESH_LIST before finish lets subscribers reload their lists.
        EventBus.getDefault().post(EventCode.REFRESH_LIST);
        finish();
    }


    /**
     * Left empty because this screen never cancels or removes an order.
     */
    @Override
    public void pickingCancelResult(ResultBean result) {

    }


    @Override
    public void pickingRemoveResult(ResultBean result) {

    }
}
