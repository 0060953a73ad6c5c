/*
 * Shows one return order, loaded by the id passed in the intent, and lets the user confirm,
 * reject, cancel or re-edit it. onCreate binds the views, initView builds the two presenters and
 * the materials adapter, and loadOrderDetail sends {"id": id}; onLoadReturnsOrderDetailResult
 * decrypts and parses the reply into orderBean, fills the views and picks the bottom buttons from
 * operation and operation1. Button clicks branch on operation's url and call the presenters. Each
 * success callback posts EventCode.REFRESH_LIST on EventBus and reloads the detail, so the buttons
 * follow the order's new state.
 */
package com.syrevel.dhbyd.activitis.returns;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.syrevel.dhbyd.R;
import com.syrevel.dhbyd.activitis.DZActivity;
import com.syrevel.dhbyd.activitis.login.model.ResultBean;
import com.syrevel.dhbyd.activitis.returns.adapter.ReturnOrderMaterialsAdapter;
import com.syrevel.dhbyd.activitis.returns.model.ReturnOrderBean;
import com.syrevel.dhbyd.activitis.returns.presenter.BaseReturnsOrderPrecenter;
import com.syrevel.dhbyd.activitis.returns.presenter.IBaseReturnsOrderPrecenter;
import com.syrevel.dhbyd.activitis.returns.presenter.IReturnsOrderDetailPrecenter;
import com.syrevel.dhbyd.activitis.returns.presenter.ReturnsOrderDetailPrecenter;
import com.syrevel.dhbyd.activitis.returns.ui.IBaseReturnsOrderView;
import com.syrevel.dhbyd.activitis.returns.ui.IReturnsOrderDetailView;
import com.syrevel.dhbyd.base.PageUtils;
import com.syrevel.dhbyd.base.network.HttpUtil;
import com.syrevel.dhbyd.data.EventCode;
import com.syrevel.dhbyd.data.ReturnMaterialsList;
import com.syrevel.dhbyd.utils.GlobalUtils;
import com.syrevel.dhbyd.widget.CenterAlterDialog;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import www.linwg.org.lib.LCardView;

/**
 * des：退货单详情
 */
public class ReturnOrderDetailActivity extends DZActivity implements IBaseReturnsOrderView, IReturnsOrderDetailView {

    /**
     * Set to this activity in onCreate; the Glide callbacks in setPhotos use it to build
     * ImageViews.
     */
    Context mContext;
    @BindView(R.id.detail_return_order_materials_rcv)
    RecyclerView orderMaterials_RCV;
    @BindView(R.id.detail_return_order_title_bar)
    TextView orderTitle_Bar;
    @BindView(R.id.detail_return_order_no_tv)
    TextView orderNo_TV;
    @BindView(R.id.detail_return_order_status_tv)
    TextView orderStatus_TV;
    @BindView(R.id.detail_return_order_store_tv)
    TextView orderStore_TV;
    @BindView(R.id.detail_return_order_time_tv)
    TextView orderTime_TV;
    @BindView(R.id.detail_return_order_price_tv)
    TextView orderPrice_TV;
    @BindView(R.id.detail_return_order_remark_tv)
    TextView orderRemark_TV;
    @BindView(R.id.detail_return_order_remark_ll)
    LinearLayout orderRemark_LL;
    @BindView(R.id.detail_return_order_cancel_tv)
    TextView orderCancel_TV;
    @BindView(R.id.detail_return_order_review_tv)
    TextView orderReview_TV;
    @BindView(R.id.detail_return_order_subject_tv)
    TextView orderSubject_TV;
    @BindView(R.id.detail_return_order_bottom_layout)
    LinearLayout bottomLayout;
    @BindView(R.id.order_comment_photo_container_ll)
    LinearLayout photoContainerLL;
    @BindView(R.id.order_comment_photo_card)
    LCardView photoContainerCard;
    /**
     * Carries the detail load and both approve/reject requests; the base presenter below carries
     * only the cancel request.
     */
    IReturnsOrderDetailPrecenter orderDetailPrecenter;
    IBaseReturnsOrderPrecenter baseReturnsOrderPrecenter;
    ReturnOrderMaterialsAdapter materialsAdapter;
    /**
     * Order id from the "orderId" intent extra, 0 when the extra is absent; every request sends it
     * under the key "id".
     */
    int id;
    /**
     * Last parsed detail, null until a load succeeds; onClick reads its operation url for the
     * review and reject buttons.
     */
    ReturnOrderBean orderBean;
    String applyRemark = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_return_order_detail);
        ButterKnife.bind(this);
        // Set before initView, because initView starts the first load whose photo callbacks need
        // mContext.
        mContext = this;
        orderTitle_Bar.setText("退货单详情");
        initView();
    }

    private void initView() {
        orderDetailPrecenter = new ReturnsOrderDetailPrecenter(this);
        baseReturnsOrderPrecenter = new BaseReturnsOrderPrecenter(this);
        // The same "orderId" key is what the "edit" branch of onClick passes on to
        // ModifyReturnOrderActivity.
        id = getIntent().getIntExtra("orderId", 0);
        orderMaterials_RCV.setLayoutManager(new LinearLayoutManager(this));
        materialsAdapter = new ReturnOrderMaterialsAdapter(this);
        orderMaterials_RCV.setAdapter(materialsAdapter);

        // First load; the success callbacks call loadOrderDetail again after each operation.
        loadOrderDetail();
    }

    /**
     * Sends a one-entry map keyed "id"; the reply is handled in onLoadReturnsOrderDetailResult.
     */
    private void loadOrderDetail() {
        Map<String, Object> queue = new HashMap<>();
        queue.put("id", id);
        orderDetailPrecenter.doLoadReturnsOrderDetailData(queue);
    }

    /**
     * 客户订单审核
     */
    private void customerApplyReturnsOrder(int verifyStatus1) {
        // The status is 1 to approve and 2 to reject. applyRemark holds whatever the reject dialog
        // last stored and is "" until that dialog is confirmed. Only a rejection sends it; an
        // approval sends an empty remark.
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("status", verifyStatus1);//申请审核状态：1通过 2驳回'
        map.put("verifyRemark1", verifyStatus1 == 2 ? applyRemark : "");
        orderDetailPrecenter.doCustomerApplyReturnsOrderData(map);
    }

    /**
     * 管理员订单审核
     */
    private void orgApplyReturnsOrder(int verifyStatus1) {
        // Builds the same map as customerApplyReturnsOrder but sends it through
        // doOrgApplyReturnsOrderData.
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("status", verifyStatus1);//申请审核状态：1通过 2驳回'
        map.put("verifyRemark1", verifyStatus1 == 2 ? applyRemark : "");
        orderDetailPrecenter.doOrgApplyReturnsOrderData(map);
    }

    /**
     * Sends only the id; onCancelReturnOrderResult handles the reply.
     */
    private void cancelReturnOrder() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        baseReturnsOrderPrecenter.doCancelReturnOrderData(map);
    }

    /**
     * All four views route here through ReturnOrderDetailActivity_ViewBinding, which wraps each in
     * a debouncing listener.
     */
    @OnClick({R.id.detail_return_order_back_ll, R.id.detail_return_order_cancel_tv, R.id.detail_return_order_review_tv, R.id.detail_return_order_subject_tv})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.detail_return_order_back_ll://返回
                finish();
                break;
            case R.id.detail_return_order_cancel_tv://取消申请
                // The cancel request goes out only from the positive button; the negative button
                // just closes the dialog.
                new MaterialDialog.Builder(this).content("确定取消退货申请？").positiveText("确定").onPositive((dialog, which) -> {
                    cancelReturnOrder();
                }).negativeText("取消").show();
                break;
            case R.id.detail_return_order_review_tv://申请
                // "customerApply" and "orgApply" approve with status 1 after a confirm dialog.
                // "edit" opens ModifyReturnOrderActivity for the same order. Any other url does
                // nothing.
                switch (orderBean.getOperation().getUrl()) {
                    case "customerApply"://确认
                        new MaterialDialog.Builder(this).content("确定通过退货审核？").positiveText("确定").onPositive((dialog, which) -> {
                            customerApplyReturnsOrder(1);
                        }).negativeText("取消").show();
                        break;
                    case "orgApply"://审核
                        new MaterialDialog.Builder(this).content("确定通过退货审核？").positiveText("确定").onPositive((dialog, which) -> {
                            orgApplyReturnsOrder(1);
                        }).negativeText("取消").show();
                        break;
                    case "edit"://再次申请
                        Intent intent = new Intent();
                        intent.putExtra("orderId", id);
                        PageUtils.openActivity(ReturnOrderDetailActivity.this, ModifyReturnOrderActivity.class, intent);
                        break;
                }
                break;
            case R.id.detail_return_order_subject_tv://驳回
                // The reject button is made visible only for these two urls. The role string tells
                // the remark dialog which reject request to send.
                switch (orderBean.getOperation().getUrl()) {
                    case "customerApply"://确认
                        showAddRemarkDialog("customer");
                        break;
                    case "orgApply"://审核
                        showAddRemarkDialog("org");
                        break;
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onLoadReturnsOrderDetailResult(ResultBean data) {
        try {
            // The ResultBean is turned back into JSON with Gson and passed to
            // HttpUtil.decryptByPublicKey. An empty result returns before any view changes.
            String result = HttpUtil.decryptByPublicKey(new Gson().toJson(data));
            if (TextUtils.isEmpty(result)) {
                return;
            }
            orderBean = new Gson().fromJson(result, ReturnOrderBean.class);
            if (orderBean == null) return;
            orderNo_TV.setText(orderBean.getCode());
            orderStatus_TV.setText(orderBean.getStatusDesc());
            orderStore_TV.setText(orderBean.getCustomerName());
            orderTime_TV.setText(orderBean.getOrderTime());
            // The amount is appended after a "¥ " prefix; for example, a total of 12.50 shows as
            // "¥ 12.50".
            orderPrice_TV.setText("¥ " + orderBean.getTotalAmount());
            // The remark row is only switched to visible here, never back to gone.
            if (!TextUtils.isEmpty(orderBean.getOrderRemark())) {
                orderRemark_LL.setVisibility(View.VISIBLE);
                orderRemark_TV.setText(orderBean.getOrderRemark());
            }
            // The photo card is shown for a non-empty image list and hidden for an empty one.
            if (orderBean.getImgs().size() > 0) {
                setPhotos(orderBean.getImgs());
                photoContainerCard.setVisibility(View.VISIBLE);
            } else {
                photoContainerCard.setVisibility(View.GONE);
            }

            if (orderBean.getDetails() != null) {
                materialsAdapter.setList(orderBean.getDetails());
            }
            // The whole bottom bar is hidden only when both operation and operation1 are absent.
            if (orderBean.getOperation() == null && orderBean.getOperation1() == null) {
                bottomLayout.setVisibility(View.GONE);
            } else {
                bottomLayout.setVisibility(View.VISIBLE);
            }
            // All three buttons are reset to GONE on each load, so buttons from the order's
            // previous state disappear after a reload.
            orderReview_TV.setVisibility(View.GONE);
            orderCancel_TV.setVisibility(View.GONE);
            orderSubject_TV.setVisibility(View.GONE);
            if (orderBean.getOperation() != null) {
                orderReview_TV.setVisibility(View.VISIBLE);
                // The label comes from the operation's name. For "customerApply" and "orgApply" it
                // is replaced by "确认", and the reject button is shown as well.
                orderReview_TV.setText(orderBean.getOperation().getName());
                if ("customerApply".equals(orderBean.getOperation().getUrl())) {
                    orderSubject_TV.setVisibility(View.VISIBLE);
                    orderReview_TV.setText("确认");
                } else if ("orgApply".equals(orderBean.getOperation().getUrl())) {
                    orderSubject_TV.setVisibility(View.VISIBLE);
                    orderReview_TV.setText("确认");
                }
            }
            // operation1 alone drives the cancel button and its label.
            if (orderBean.getOperation1() != null) {
                orderCancel_TV.setVisibility(View.VISIBLE);
                orderCancel_TV.setText(orderBean.getOperation1().getName());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 添加图片
     */
    private void setPhotos(List<String> photos) {
        WindowManager wm = getWindowManager();
        // the detail is reloaded after each operation, so drop the previous photos first
        photoContainerLL.removeAllViews();
        for (int i = 0; i < photos.size(); ++i) {
            // Glide loads each URL as a bitmap, and each ImageView is added when its load
            // finishes, so the display order follows completion order.
            Glide.with(this).asBitmap().load(photos.get(i)).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    int width = resource.getWidth();
                    int height = resource.getHeight();
                    ImageView imageView = new ImageView(mContext);
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                    // Width is the display width minus dim82, and height keeps the image's aspect
                    // ratio. For example, 1080 − 82 = 998 wide, and an 800×600 image gives
                    // 998·600/800 = 748.5, truncated to 748. The double product avoids int
                    // truncation before the division.
                    lp.width = (int) (wm.getDefaultDisplay().getWidth() - getResources().getDimension(R.dimen.dim82));
                    lp.height = (int) ((Double.valueOf(lp.width) * height) / width);
                    lp.bottomMargin = (int) getResources().getDimension(R.dimen.dim18);
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    imageView.setLayoutParams(lp);
                    imageView.setImageBitmap(resource);
                    photoContainerLL.addView(imageView);
                }
            });
        }
    }


    /**
     * Shows a toast, broadcasts REFRESH_LIST for listeners elsewhere, then reloads so the status
     * and buttons match the new state.
     */
    @Override
    public void customerApplyReturnsOrderResult(ResultBean data) {
        GlobalUtils.shortToast("操作成功");
        EventBus.getDefault().post(EventCode.REFRESH_LIST);
        loadOrderDetail();
    }

    @Override
    public void orgApplyReturnsOrderResult(ResultBean data) {
        GlobalUtils.shortToast("操作成功");
        EventBus.getDefault().post(EventCode.REFRESH_LIST);
        loadOrderDetail();
    }

    /**
     * 打开填写备注对话框
     */
    private void showAddRemarkDialog(String role) {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_add_remark, null);
        TextView title_TV = view.findViewById(R.id.dialog_goods_name_tv);
        EditText desc_ET = view.findViewById(R.id.dialog_goods_desc_et);
        TextView confirm_TV = view.findViewById(R.id.tv_confirm);
        TextView cancle_TV = view.findViewById(R.id.tv_cancle);
        CenterAlterDialog dialog = new CenterAlterDialog(this, "", view);
        dialog.show();
        title_TV.setText("退货驳回");
        desc_ET.setHint("请填写驳回原因（非必填）");
        // Focus goes to the reason field so the user can type right away.
        desc_ET.requestFocus();
        confirm_TV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The trimmed text may be "". It is kept in applyRemark, but only rejections send
                // it.
                applyRemark = desc_ET.getText().toString().trim();
                if ("customer".equals(role)) {
                    customerApplyReturnsOrder(2);
                } else {
                    orgApplyReturnsOrder(2);
                }
                // The dialog closes after the reject request is dispatched.
                dialog.dismiss();
            }
        });
        cancle_TV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes without sending a request and without touching applyRemark.
                dialog.dismiss();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Empties the ReturnMaterialsList singleton when this screen is destroyed.
        ReturnMaterialsList.getInstance().clear();
    }

    /**
     * Unlike the approve/reject callbacks, this shows no toast; it still broadcasts the refresh
     * and reloads.
     */
    @Override
    public void onCancelReturnOrderResult(ResultBean data) {
        EventBus.getDefault().post(EventCode.REFRESH_LIST);
        loadOrderDetail();
    }

}
