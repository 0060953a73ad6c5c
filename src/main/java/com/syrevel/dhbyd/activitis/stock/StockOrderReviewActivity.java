/*
 * Loads a stocktaking order by id and lists its detail lines, filtered live by a search box. The
 * confirm button asks for confirmation and then sends status 1. The other button opens a reason
 * dialog and sends status 2 with the entered text. Both requests go through the apply presenter.
 * Its callback picks the toast from the stored status, posts REFRESH_LIST and closes the screen.
 * Lines are held in this activity's own lists rather than a shared singleton.
 */
package com.syrevel.dhbyd.activitis.stock;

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
import com.syrevel.dhbyd.activitis.login.model.ResultBean;
import com.syrevel.dhbyd.activitis.stock.adapter.StockOrderMaterialsAdapter;
import com.syrevel.dhbyd.activitis.stock.model.StockMaterialsBean;
import com.syrevel.dhbyd.activitis.stock.model.StockOrderDeatailBean;
import com.syrevel.dhbyd.activitis.stock.presenter.IStockOrderApplyPrecenter;
import com.syrevel.dhbyd.activitis.stock.presenter.IStockOrderDetailPrecenter;
import com.syrevel.dhbyd.activitis.stock.presenter.StockOrderApplyPrecenter;
import com.syrevel.dhbyd.activitis.stock.presenter.StockOrderDetailPrecenter;
import com.syrevel.dhbyd.activitis.stock.ui.IStockOrderApplyView;
import com.syrevel.dhbyd.activitis.stock.ui.IStockOrderDetailView;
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

public class StockOrderReviewActivity extends DZActivity implements IStockOrderDetailView, IStockOrderApplyView {

    @BindView(R.id.stock_order_review_materials_rcv)
    RecyclerView orderMaterials_RCV;


    StockOrderDeatailBean orderBean;


    IStockOrderDetailPrecenter orderDetailPrecenter;
    IStockOrderApplyPrecenter orderApplyPrecenter;

    StockOrderMaterialsAdapter materialsAdapter;

    /**
     * This is the full line list from the loaded order; filtering reads it but never changes it.
     */
    List<StockMaterialsBean> materialBeans = new ArrayList<>();

    /**
     * This is the filtered list given to the adapter. It is cleared and refilled on every text
     * change, so the adapter keeps the same list instance.
     */
    List<StockMaterialsBean> newMaterialBeans = new ArrayList<>();

    int id = 0;


    /**
     * Holds the last status sent, 1 for approve and 2 for reject, and is read by
     * onApplyStockOrderResult to choose the toast.
     */
    int status = 0;

    String remark = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentView(R.layout.ac_stock_order_review);
        ButterKnife.bind(this);
        setTitle("盘点单审核");
        initView();
    }

    private void initView() {
        id = getIntent().getIntExtra("orderId", 0);
        // This overwrites the "" default and may set remark to null when the extra is missing.
        remark = getIntent().getStringExtra("orderRemark");
        orderDetailPrecenter = new StockOrderDetailPrecenter(this);
        orderApplyPrecenter = new StockOrderApplyPrecenter(this);
        orderMaterials_RCV.setLayoutManager(new LinearLayoutManager(this));
        materialsAdapter = new StockOrderMaterialsAdapter(this);
        orderMaterials_RCV.setAdapter(materialsAdapter);

        loadStockOrderDetail();

    }

    @OnTextChanged(value = R.id.stock_order_review_search_et, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void afterTextChanged(Editable s) {

        // Matching is a case-sensitive substring test on the name, the id as a decimal string, or
        // the pinyin. For example, "12" matches ids 1234 and 312. Empty text restores every line.
        newMaterialBeans.clear();
        String searchText = s.toString();
        if (!TextUtils.isEmpty(searchText)) {
            for (int i = 0; i < materialBeans.size(); i++) {
                StockMaterialsBean bean = materialBeans.get(i);
                if (bean.getMaterialName().contains(searchText) ||
                        String.valueOf(bean.getId()).contains(searchText) ||
                        bean.getPinyin().contains(searchText)) {
                    newMaterialBeans.add(bean);
                }
            }
        } else {
            newMaterialBeans.addAll(materialBeans);
        }

        materialsAdapter.setList(newMaterialBeans);

    }


    private void loadStockOrderDetail() {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        orderDetailPrecenter.doLoadStockOrderDetailData(params);
    }

    private void reviewOrder(int status) {
        // The status is stored before the request so the asynchronous result can tell approval
        // from rejection.
        this.status = status;
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("status", status);
        // Approval also sends remark. That is the intent value, unless a rejection dialog was
        // confirmed earlier.
        params.put("remark", remark);
        orderApplyPrecenter.doApplyStockOrderData(params);
    }

    @OnClick({R.id.stock_order_review_subject_btn, R.id.stock_order_review_confirm_btn})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.stock_order_review_subject_btn:
                showAddRemarkDialog();
                break;
            case R.id.stock_order_review_confirm_btn:
                // The approval is sent only from the positive button; the negative button just
                // closes the dialog.
                new MaterialDialog.Builder(this)
                        .content("确定盘点单通过审核？")
                        .positiveText("是")
                        .onPositive((dialog, which) -> {
                            reviewOrder(1);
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


    private void showAddRemarkDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_add_remark, null);
        TextView dialog_goods_name = view.findViewById(R.id.dialog_goods_name_tv);
        EditText dialog_goods_desc = view.findViewById(R.id.dialog_goods_desc_et);
        TextView confirmTv = view.findViewById(R.id.tv_confirm);
        TextView cancleTv = view.findViewById(R.id.tv_cancle);

        final CenterAlterDialog dialog = new CenterAlterDialog(this, "", view);
        dialog.show();

        dialog_goods_name.setText("驳回原因");
        dialog_goods_desc.setHint("请填写驳回原因（非必填）");
        dialog_goods_desc.requestFocus();
        // Unlike the modify screen, an empty remark is also written into the box; only null is
        // skipped.
        if (remark != null) {
            dialog_goods_desc.setText(remark + "");
            dialog_goods_desc.setSelection(remark.length());
        }

        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The trimmed reason replaces remark before reviewOrder(2) reads it, so an empty
                // box sends an empty reason.
                remark = dialog_goods_desc.getText().toString().trim();
                reviewOrder(2);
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

            // The response is serialized back to JSON and decrypted. An empty result returns
            // before the adapter gets a list. Exceptions are printed, shown and close the screen.
            String json = new Gson().toJson(result);
            String decrypt = HttpUtil.decryptByPublicKey(json);

            if (TextUtils.isEmpty(decrypt)) {
                return;
            }

            orderBean = new Gson().fromJson(decrypt, StockOrderDeatailBean.class);

            if (orderBean != null && orderBean.getDetails() != null) {
                // The details are appended to materialBeans rather than replacing it.
                materialBeans.addAll(orderBean.getDetails());
            }
            // The adapter shows materialBeans directly until the first search, after which it
            // shows newMaterialBeans.
            materialsAdapter.setList(materialBeans);

        } catch (Exception e) {
            e.printStackTrace();
            GlobalUtils.shortToast("盘点单详情加载失败");
            finish();
        }
    }

    @Override
    public void onApplyStockOrderResult(ResultBean result) {
        // Any status other than 1 gets the rejection message.
        if (status == 1) {
            GlobalUtils.shortToast("订单已审核");
        } else {
            GlobalUtils.shortToast("订单已驳回");
        }
        EventBus.getDefault().post(EventCode.REFRESH_LIST);
        finish();
    }
}
