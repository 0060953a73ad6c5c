/*
 * Loads the plans once in onCreate through StockPlanPrecenter, sending no parameters. The
 * decrypted reply is parsed into planBeans and handed to PlanListAdapter. A PlanEvent carries a
 * row position, which is looked up in planBeans; that plan's id, name, customer and stall are
 * passed as extras. The empty-data text shows when the list is null, empty or unreadable.
 */
package com.syrevel.dhbyd.activitis.stock;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syrevel.dhbyd.R;
import com.syrevel.dhbyd.activitis.DZActivity;
import com.syrevel.dhbyd.activitis.login.model.ResultBean;
import com.syrevel.dhbyd.activitis.stock.adapter.PlanListAdapter;
import com.syrevel.dhbyd.activitis.stock.event.PlanEvent;
import com.syrevel.dhbyd.activitis.stock.model.StockPlanBean;
import com.syrevel.dhbyd.activitis.stock.presenter.IStockPlanPrecenter;
import com.syrevel.dhbyd.activitis.stock.presenter.StockPlanPrecenter;
import com.syrevel.dhbyd.activitis.stock.ui.IStockPlanView;
import com.syrevel.dhbyd.base.PageUtils;
import com.syrevel.dhbyd.base.network.HttpUtil;
import com.syrevel.dhbyd.utils.DateUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 盘点任务: the stocktaking plans; choosing one opens AddNewStockActivity for that plan, dated today.
 */
public class StockPlanActivity extends DZActivity implements IStockPlanView {

    RecyclerView planRCV;
    TextView emptyDataTV;
    PlanListAdapter planListAdapter;
    IStockPlanPrecenter stockPlanPrecenter;
    /**
     * Starts empty and is replaced as a whole by each load. PlanEvent positions index into this
     * list, so it must hold the same rows the adapter shows.
     */
    List<StockPlanBean> planBeans = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentView(R.layout.ac_stock_plan);
        setTitle("盘点任务");
        planRCV = findViewById(R.id.stock_plan_rcv);
        emptyDataTV = findViewById(R.id.empty_data_tv);
        planRCV.setLayoutManager(new LinearLayoutManager(this));
        planListAdapter = new PlanListAdapter(this);
        planRCV.setAdapter(planListAdapter);
        stockPlanPrecenter = new StockPlanPrecenter(this);
        stockPlanPrecenter.doLoadStockPlanData(new HashMap<>());
    }

    /**
     * Runs on the main thread. A position outside planBeans, for example one sent before the first
     * load, throws IndexOutOfBoundsException from get.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PlanEvent event) {
        StockPlanBean bean = planBeans.get(event.getPosition());
        Intent intent = new Intent();
        intent.putExtra("stockPlanId", bean.getId());
        intent.putExtra("stockPlan", bean.getName());
        intent.putExtra("stockStoreId", bean.getCustomerId());
        intent.putExtra("stockStore", bean.getCustomerName());
        intent.putExtra("stockHouseId", bean.getStallId());
        intent.putExtra("stockHouse", bean.getStallName());
        intent.putExtra("stockDate", DateUtil.getStringDateShort());
        PageUtils.openActivity(this, AddNewStockActivity.class, intent);
    }

    @Override
    public void onLoadStockPlanResult(ResultBean bean) {
        if (isFinishing()) {
            return;
        }
        try {
            String json = HttpUtil.decryptByPublicKey(new Gson().toJson(bean));
            if (TextUtils.isEmpty(json)) {
                return;
            }
            // The TypeToken keeps the element type, so each entry becomes a StockPlanBean rather
            // than a generic map.
            planBeans = new Gson().fromJson(json, new TypeToken<List<StockPlanBean>>() {
            }.getType());
            planListAdapter.setList(planBeans);
            // The text is hidden only for a non-null, non-empty list. A JSON null parses to null
            // here, so the empty text shows.
            emptyDataTV.setVisibility(planBeans != null && planBeans.size() > 0 ? View.GONE : View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure is logged, and the empty-data text is shown.
            emptyDataTV.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Callbacks of IStockPlanView for requests this screen does not make, left empty.
     */
    @Override
    public void onLoadStockHouseResult(ResultBean bean) {
    }

    @Override
    public void onLoadStockHouseResultNew(ResultBean bean) {
    }

    @Override
    public void onLoadStockStoreResult(ResultBean bean) {
    }
}
