/*
 * Shows one order's detail: a materials list, a status label, and reject and confirm buttons.
 * onCreate sets the layout and binds the views. initView then fills the materials RecyclerView
 * with three empty-string items and calls setOrderData. setOrderData reads the "orderStatus"
 * intent extra and picks the label text and colour, and whether the bottom bar and the remark card
 * are visible. The two buttons only show a toast.
 */
package com.syrevel.dhbyd.activitis.call;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syrevel.dhbyd.R;
import com.syrevel.dhbyd.activitis.DZActivity;
import com.syrevel.dhbyd.activitis.login.model.ResultBean;
import com.syrevel.dhbyd.activitis.order.adapter.OrderReviewMaterialsAdapter;
import com.syrevel.dhbyd.activitis.order.ui.IOrderDetailView;
import com.syrevel.dhbyd.activitis.order.util.OrderFilter;
import com.syrevel.dhbyd.activitis.order.util.OrderStatus;
import com.syrevel.dhbyd.utils.GlobalUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import www.linwg.org.lib.LCardView;

public class CallOrderDetailActivity extends DZActivity implements IOrderDetailView {

    @BindView(R.id.detail_order_status_tv)
    TextView orderStatus_TV;
    @BindView(R.id.detail_order_subject_remark_card)
    LCardView subjectRemarkCard;
    @BindView(R.id.detail_order_materials_rcv)
    RecyclerView orderMaterials_RCV;
    @BindView(R.id.detail_order_bottom_layout)
    LinearLayout bottomLayout;

    /**
     * Statuses for the customerowner role. Compared with the customer list, it has TOBEPAY and
     * lacks REJECTED, and both lists have nine entries.
     */
    private List<OrderStatus> customerownerOrderStatusList = Arrays.asList(
            OrderStatus.DRAFT,
            OrderStatus.APPROVED,
            OrderStatus.TOBEPAY,
            OrderStatus.ORDERED,
            OrderStatus.SENDED,
            OrderStatus.SENDEDED,
            OrderStatus.RECEIVED,
            OrderStatus.DELAYED,
            OrderStatus.ALL
    );
    private List<OrderStatus> customerOrderStatusList = Arrays.asList(
            OrderStatus.DRAFT,
            OrderStatus.APPROVED,
            OrderStatus.ORDERED,
            OrderStatus.SENDED,
            OrderStatus.SENDEDED,
            OrderStatus.RECEIVED,
            OrderStatus.DELAYED,
            OrderStatus.REJECTED,
            OrderStatus.ALL
    );
    /**
     * The supplier list holds four entries, ORDERED, SENDED, RECEIVED and ALL, with no draft or
     * approval steps.
     */
    private List<OrderStatus> supplierOrderStatusList = Arrays.asList(
            OrderStatus.ORDERED,
            OrderStatus.SENDED,
            OrderStatus.RECEIVED,
            OrderStatus.ALL
    );
    @Override
    public void onLoadOrderDetailData(ResultBean data) {

    }

    private OrderFilter orderFilter = new OrderFilter();
    int status = 0;
    String userType = "customerowner";
    /**
     * setOrderData overwrites this from the intent, so the initial value only matters before that
     * call.
     */
    String orderStatus = "1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before ButterKnife.bind, because binding, including the @OnClick ids,
        // looks up views in it. initView must follow binding.
        contentView(R.layout.ac_call_order_detail);
        ButterKnife.bind(this);
        setTitle("订单详情");
        initView();
        setupFilterPanel();

    }

    private void initView() {
        // Three empty-string entries give OrderReviewMaterialsAdapter three items.
        List<String> list = new ArrayList<>();
        list.add("");
        list.add("");
        list.add("");
        orderMaterials_RCV.setLayoutManager(new LinearLayoutManager(this));
        OrderReviewMaterialsAdapter adapter = new OrderReviewMaterialsAdapter(this);
        orderMaterials_RCV.setAdapter(adapter);
        adapter.setList(list);
        // This runs after the adapter is set, so the status views are styled once the list is in
        // place.
        setOrderData();
    }

    private void setOrderData() {
        // getStringExtra returns null when the extra is absent. TextUtils.isEmpty treats null and
        // "" alike, so both fall back to "1".
        orderStatus = getIntent().getStringExtra("orderStatus");
        if(TextUtils.isEmpty(orderStatus)){
            orderStatus = "1";
        }
        // For example, the extra "3" sets the label to 被驳回 in red, hides the bottom bar and shows
        // the remark card. Any value other than "1", "2" or "3" leaves the label and both views
        // unchanged.
        switch (orderStatus){
            case "1":
                orderStatus_TV.setText("待确认");
                orderStatus_TV.setTextColor(getResources().getColor(R.color.color_price_red));
                // Only state "1" shows the bottom bar.
                bottomLayout.setVisibility(View.VISIBLE);
                subjectRemarkCard.setVisibility(View.GONE);
                break;
            case "2":
                orderStatus_TV.setText("已通过");
                orderStatus_TV.setTextColor(getResources().getColor(R.color.theme_color));
                bottomLayout.setVisibility(View.GONE);
                subjectRemarkCard.setVisibility(View.GONE);
                break;
            case "3":
                orderStatus_TV.setText("被驳回");
                orderStatus_TV.setTextColor(getResources().getColor(R.color.color_price_red));
                bottomLayout.setVisibility(View.GONE);
                // Only state "3" shows the remark card.
                subjectRemarkCard.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Both ids must exist in the layout, or ButterKnife.bind fails. Neither handler changes
     * orderStatus or sends a request. Each only shows a toast.
     */
    @OnClick({R.id.order_review_subject_btn, R.id.order_review_confirm_btn})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.order_review_subject_btn:
                GlobalUtils.shortToast("已驳回");
                break;
            case R.id.order_review_confirm_btn:
                GlobalUtils.shortToast("已确认");
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    private void setupFilterPanel() {

    }


}
