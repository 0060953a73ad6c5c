/*
 * Shows the loss-report detail screen with a confirm button; pressing it shows a short toast and
 * finishes the activity, returning to the screen beneath. A "type" extra from the intent is read
 * into a field.
 */
package com.syrevel.dhbyd.activitis.loss;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syrevel.dhbyd.R;
import com.syrevel.dhbyd.activitis.DZActivity;
import com.syrevel.dhbyd.activitis.order.adapter.OrderListAdapter;
import com.syrevel.dhbyd.activitis.order.util.OrderFilter;
import com.syrevel.dhbyd.utils.GlobalUtils;

public class ReportLossConfirmActivity extends DZActivity {


    @BindView(R.id.report_loss_confirm_btn)
    Button confirmBtn;

    OrderListAdapter adapter;

    private OrderFilter orderFilter = new OrderFilter();

    /**
     * Replaced in initView only by a non-empty "type" extra.
     */
    String type = "1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentView(R.layout.ac_report_loss_firm);
        // Must follow contentView so the confirm button's id is present when binding.
        ButterKnife.bind(this);
        setTitle("报损详情");
        initView();
    }


    private void initView() {
        if (!TextUtils.isEmpty(getIntent().getStringExtra("type"))) {
            type = getIntent().getStringExtra("type");
        }

    }


    @OnClick({R.id.report_loss_confirm_btn})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.report_loss_confirm_btn:
                // Toast first, then finish closes this screen; this handler sends no data
                // anywhere.
                GlobalUtils.shortToast("已申请");
                finish();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
