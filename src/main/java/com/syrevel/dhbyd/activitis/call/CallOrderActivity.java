/*
 * Shows a list screen with three status tabs and pull-to-refresh. onCreate sets the layout and
 * binds the views. initView then fills the RecyclerView with five empty-string rows through
 * CallOrderAdapter. A tab click writes its code (0, 6 or 7) into the static index and restyles the
 * tabs: clearSelection resets all three, then setTabSelection enlarges the chosen title and shows
 * its indicator.
 */
package com.syrevel.dhbyd.activitis.call;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syrevel.dhbyd.R;
import com.syrevel.dhbyd.activitis.DZActivity;
import com.syrevel.dhbyd.activitis.call.adapter.CallOrderAdapter;
import com.syrevel.dhbyd.activitis.order.adapter.OrderListAdapter;
import com.syrevel.dhbyd.activitis.order.util.OrderFilter;
import com.syrevel.dhbyd.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 叫货列表
 */

public class CallOrderActivity extends DZActivity implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refresh_layout;
    @BindView(R.id.order_rcv)
    RecyclerView orderRcv;

    @BindView(R.id.call_order_wait_review_rl)
    RelativeLayout waitReviewRL;
    @BindView(R.id.call_order_wait_review_tv)
    TextView waitReviewTV;
    @BindView(R.id.call_order_wait_review_iv)
    ImageView waitReviewIV;

    @BindView(R.id.call_order_subject_rl)
    RelativeLayout subjectRL;
    @BindView(R.id.call_order_subject_tv)
    TextView subjectTV;
    @BindView(R.id.call_order_subject_iv)
    ImageView subjectIV;

    @BindView(R.id.call_order_complete_rl)
    RelativeLayout completeRL;
    @BindView(R.id.call_order_complete_tv)
    TextView completeTV;
    @BindView(R.id.call_order_complete_iv)
    ImageView completeIV;
    private OrderFilter orderFilter = new OrderFilter();
    int status = 0;
    String userType = "customerowner";

    OrderListAdapter adapter;
    /**
     * This field is static, so the last tab code is shared by every instance and outlives the
     * activity. The codes used are 0, 6 and 7, not 0 to 2.
     */
    public static int index = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up each bound view in it.
        // initView runs after binding because it uses those fields.
        contentView(R.layout.ac_call_order);
        ButterKnife.bind(this);
        setTitle("叫货列表");
        initView();
    }

    private void initView() {
        refresh_layout.setOnRefreshListener(this);
        refresh_layout.setColorSchemeResources(R.color.theme_color);

        // Five empty-string entries give CallOrderAdapter five items.
        List<String> list = new ArrayList<>();
        list.add("");
        list.add("");
        list.add("");
        list.add("");
        list.add("");
        orderRcv.setLayoutManager(new LinearLayoutManager(this));
        // The RecyclerView shows this local adapter. The field with the same name is not assigned.
        CallOrderAdapter adapter = new CallOrderAdapter(this);
        orderRcv.setAdapter(adapter);
        adapter.setList(list);
    }


    /**
     * Only these three ids are wired. initView never calls setTabSelection, so no tab is restyled
     * until the first click.
     */
    @OnClick({R.id.call_order_wait_review_rl, R.id.call_order_subject_rl,R.id.call_order_complete_rl})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.call_order_wait_review_rl:
                index = 0;
                setTabSelection(index);
                break;
            case R.id.call_order_subject_rl:
                index = 6;
                setTabSelection(index);
                break;
            case R.id.call_order_complete_rl:
                index = 7;
                setTabSelection(index);
                break;
        }
    }

    /**
     * The parameter hides the static index. Any value other than 0, 6 or 7 leaves every tab
     * cleared. For example, 6 hides all indicators and sets every title to txt28, then shows
     * subjectIV and sets subjectTV to txt29.
     */
    private void setTabSelection(int index) {
        clearSelection();
        switch (index) {
            case 0:
                waitReviewIV.setVisibility(View.VISIBLE);
                // getDimension returns pixels, while setTextSize(float) reads its argument as sp,
                // so the value goes through px2sp.
                waitReviewTV.setTextSize(DensityUtils.px2sp(getResources().getDimension(R.dimen.txt29)));
                break;
            case 6:
                subjectIV.setVisibility(View.VISIBLE);
                subjectTV.setTextSize(DensityUtils.px2sp(getResources().getDimension(R.dimen.txt29)));
                break;
            case 7:
                completeIV.setVisibility(View.VISIBLE);
                completeTV.setTextSize(DensityUtils.px2sp(getResources().getDimension(R.dimen.txt29)));
                break;
        }
    }

    /**
     * This runs first so that only the chosen tab stays highlighted. Without it, earlier
     * selections would stay enlarged.
     */
    private void clearSelection() {
        waitReviewTV.setTextSize(DensityUtils.px2sp(getResources().getDimension(R.dimen.txt28)));
        subjectTV.setTextSize(DensityUtils.px2sp(getResources().getDimension(R.dimen.txt28)));
        completeTV.setTextSize(DensityUtils.px2sp(getResources().getDimension(R.dimen.txt28)));

        waitReviewIV.setVisibility(View.GONE);
        subjectIV.setVisibility(View.GONE);
        completeIV.setVisibility(View.GONE);

    }

    @Override
    public void onResume() {
        super.onResume();

    }


    @Override
    public void onRefresh() {
        // Posting defers the stop until after onRefresh returns. No data is reloaded, so the list
        // stays as initView built it.
        refresh_layout.post(new Runnable() {
            @Override
            public void run() {
                refresh_layout.setRefreshing(false);
            }
        });
    }

}
