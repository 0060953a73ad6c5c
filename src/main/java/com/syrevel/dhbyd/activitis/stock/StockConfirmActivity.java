/*
 * Shows the materials held in the shared StockMaterialsList for review and, after a remark dialog,
 * submits them as a stocktaking order through the presenter. initView reads the scheme, store,
 * warehouse and date from the intent, and submitStockData adds them to the payload, so initView
 * has to run before any submit. The confirm button opens the remark dialog, and the dialog's
 * confirm action builds the map and calls doSubmitStockOrderData. The success callback empties the
 * shared list, posts CLOSE_ACTIVITY, opens the order list and closes this screen.
 */
package com.syrevel.dhbyd.activitis.stock;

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

import com.syrevel.dhbyd.R;
import com.syrevel.dhbyd.activitis.DZActivity;
import com.syrevel.dhbyd.activitis.login.model.ResultBean;
import com.syrevel.dhbyd.activitis.stock.adapter.StockConfirmAdapter;
import com.syrevel.dhbyd.activitis.stock.presenter.IStockConfirmPrecenter;
import com.syrevel.dhbyd.activitis.stock.presenter.StockConfirmPrecenter;
import com.syrevel.dhbyd.activitis.stock.ui.IStockConfirmView;
import com.syrevel.dhbyd.base.PageUtils;
import com.syrevel.dhbyd.data.EventCode;
import com.syrevel.dhbyd.data.StockMaterialsCountItem;
import com.syrevel.dhbyd.data.StockMaterialsList;
import com.syrevel.dhbyd.utils.GlobalUtils;
import com.syrevel.dhbyd.widget.CenterAlterDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class StockConfirmActivity extends DZActivity implements IStockConfirmView {
    @BindView(R.id.confirm_stock_materials_rcv)
    RecyclerView stockMaterials_RCV;
    Activity mAc;
    IStockConfirmPrecenter confirmPrecenter;
    String type = "1";
    String sortId = "", orderRemark = "", stockDate = "";
    /**
     * Filled from intent extras in initView. When an extra is absent, store and warehouse default
     * to -1 and the plan to 0, and those defaults go into the submit payload unchanged.
     */
    int stockStoreId, stockHouseId, stockPlanId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentView(R.layout.ac_stock_confirm);
        ButterKnife.bind(this);
        mAc = this;
        setTitle("盘点确认");
        initView();
    }

    private void initView() {
        sortId = type;
        stockStoreId = getIntent().getIntExtra("stockStoreId", -1);
        stockHouseId = getIntent().getIntExtra("stockHouseId", -1);
        // getStringExtra returns null when the extra is missing, and that null is sent as
        // stockTimeStr as is.
        stockDate = getIntent().getStringExtra("stockDate");
        stockPlanId = getIntent().getIntExtra("stockPlanId", 0);
        confirmPrecenter = new StockConfirmPrecenter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mAc);
        stockMaterials_RCV.setLayoutManager(layoutManager);

        StockConfirmAdapter adapter = new StockConfirmAdapter(mAc);
        stockMaterials_RCV.setAdapter(adapter);
        // The adapter gets the same singleton instance that submitStockData iterates. If the
        // singleton is empty, no rows are shown and an empty details list is submitted.
        adapter.setList(StockMaterialsList.getInstance());
    }

    @OnClick(R.id.confirm_stock_submit_btn)
    void onConfirmBtnClick() {
        // 确认盘点按钮
        showAddRemarkDialog();
    }

    /**
     * 提交盘点数据
     */
    private void submitStockData() {
        Map<String, Object> datamap = new HashMap<>();
        datamap.put("remark", orderRemark);// 备注
        List<Map<String, Object>> list = new ArrayList<>();
        int count = StockMaterialsList.getInstance().size();
        for (int i = 0; i < count; i++) {
            StockMaterialsCountItem item = StockMaterialsList.getInstance().getItem(i);
            Map<String, Object> itemmap = new HashMap<>();
            itemmap.put("materialId", item.getGoodsItem().getMaterialId());
            // surplusQuantity folds two counts into one number: getCount times the item's
            // getUnitOrderStock, plus getCount2. For example, count 2, unit 12 and count2 3 give
            // 2*12+3 = 27.
            itemmap.put("surplusQuantity", item.getCount() * item.getGoodsItem().getUnitOrderStock() + item.getCount2());
            list.add(itemmap);
        }
        datamap.put("details", list);
        datamap.put("stocktakingSchemeId", stockPlanId);// 盘点方案ID
        datamap.put("customerId", stockStoreId);// 门店ID
        datamap.put("stockTimeStr", stockDate);// 盘点时间字符串。
        datamap.put("stallId", stockHouseId);// 仓库ID
        // This method leaves the shared list untouched; only onSubmitStockOrderResult clears it.
        confirmPrecenter.doSubmitStockOrderData(datamap);
    }

    @Override
    public void onSubmitStockOrderResult(ResultBean bean) {
        GlobalUtils.shortToast("盘点单提交成功");
        // Clearing the singleton before leaving means the next stocktaking starts with no items.
        // CLOSE_ACTIVITY is posted so that any subscriber to that event can close itself.
        StockMaterialsList.getInstance().clear();
        EventBus.getDefault().post(EventCode.CLOSE_ACTIVITY);
        PageUtils.openActivity(this, StockOrderListActivity.class);
        finish();
    }

    /**
     * 备注
     */
    private void showAddRemarkDialog() {
        View contentView = LayoutInflater.from(mAc).inflate(R.layout.dialog_add_remark, null);
        TextView dialog_goods_name_tv = contentView.findViewById(R.id.dialog_goods_name_tv);
        EditText dialog_goods_desc_et = contentView.findViewById(R.id.dialog_goods_desc_et);
        TextView tv_confirm = contentView.findViewById(R.id.tv_confirm);
        TextView tv_cancle = contentView.findViewById(R.id.tv_cancle);
        CenterAlterDialog centerAlterDialog = new CenterAlterDialog(mAc, "", contentView);
        centerAlterDialog.show();

        dialog_goods_name_tv.setText("盘点单提交");
        dialog_goods_desc_et.setHint("请填写盘点单备注（非必填）");
        dialog_goods_desc_et.requestFocus();
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The trimmed remark may be empty. It is stored in the field because
                // submitStockData reads orderRemark rather than taking it as a parameter.
                orderRemark = dialog_goods_desc_et.getText().toString().trim();
                submitStockData();
                centerAlterDialog.dismiss();
            }
        });
        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling only dismisses the dialog: nothing is submitted and orderRemark keeps
                // its previous value.
                centerAlterDialog.dismiss();
            }
        });
    }

}
