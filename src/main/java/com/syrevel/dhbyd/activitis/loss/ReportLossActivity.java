/*
 * Shows a loss-report screen with two vertical lists: a fixed list of ten category names, and a
 * materials list of five rows whose adapter also gets a type read from the launching intent. The
 * confirm button opens ReportLossConfirmActivity. The view fields are filled by ButterKnife.bind
 * in onCreate.
 */
package com.syrevel.dhbyd.activitis.loss;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syrevel.dhbyd.R;
import com.syrevel.dhbyd.activitis.DZActivity;
import com.syrevel.dhbyd.activitis.loss.adapter.ReportLossMaterialsAdapter;
import com.syrevel.dhbyd.activitis.order.adapter.OrderListAdapter;
import com.syrevel.dhbyd.activitis.order.util.OrderFilter;
import com.syrevel.dhbyd.activitis.stock.adapter.MaterialsSortAdapter;
import com.syrevel.dhbyd.base.PageUtils;

import java.util.ArrayList;
import java.util.List;

public class ReportLossActivity extends DZActivity {


    @BindView(R.id.ac_report_loss_materials_sort_rcv)
    RecyclerView materialsSortRcv;
    @BindView(R.id.ac_report_loss_materials_rcv)
    RecyclerView materialsRcv;
    @BindView(R.id.report_loss_confirm_btn)
    Button confirmBtn;

    OrderListAdapter adapter;

    private OrderFilter orderFilter = new OrderFilter();

    /**
     * Stays "1" unless the intent carries a non-empty "type" extra.
     */
    String type = "1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentView(R.layout.ac_report_loss);
        // Must follow contentView; before it, the ids are not in the window, and the bound fields
        // would be null when initView uses them.
        ButterKnife.bind(this);
        setTitle("报损申请");
        initView();
    }


    private void initView() {
        // TextUtils.isEmpty treats both a missing extra (null) and an empty string as absent, so
        // either case keeps the default.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("type"))) {
            type = getIntent().getStringExtra("type");
        }
        // Category labels for materialsSortRcv, shown in this order.
        List<String> list = new ArrayList<>();
        list.add("酒水饮料类");
        list.add("冷藏调料类");
        list.add("干调料类");
        list.add("湿调料类");
        list.add("干货其他类");
        list.add("切配半成品");
        list.add("交货列表");
        list.add("点心半成品");
        list.add("厨杂小类");
        list.add("办公用品类");

        materialsSortRcv.setLayoutManager(new LinearLayoutManager(this));
        MaterialsSortAdapter sortAdapter = new MaterialsSortAdapter(this);
        materialsSortRcv.setAdapter(sortAdapter);
        sortAdapter.setList(list);

        // Five empty strings, so the materials list gets five rows that carry no text from this
        // data.
        List<String> list1 = new ArrayList<>();
        list1.add("");
        list1.add("");
        list1.add("");
        list1.add("");
        list1.add("");

        materialsRcv.setLayoutManager(new LinearLayoutManager(this));
        ReportLossMaterialsAdapter materialsAdapter = new ReportLossMaterialsAdapter(this);
        materialsRcv.setAdapter(materialsAdapter);
        materialsAdapter.setType(type);
        materialsAdapter.setList(list1);

    }


    @OnClick({R.id.report_loss_confirm_btn})
    void onClick(View v) {
        // Only report_loss_confirm_btn is bound to this handler, so no other id reaches the
        // switch.
        switch (v.getId()) {
            case R.id.report_loss_confirm_btn:
                // finish is not called, so this screen stays below the confirm screen.
                PageUtils.openActivity(ReportLossActivity.this, ReportLossConfirmActivity.class);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
