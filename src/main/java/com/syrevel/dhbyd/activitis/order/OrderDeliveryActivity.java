/*
 * Screen for shipping a delivery order. onCreate reads the orderId extra, creates the detail,
 * delivery and upload presenters and both list adapters, then requests the order detail.
 * onLoadDeliveryOrderDetailData decrypts the reply and fills the header views. It also hands the
 * line items to the materials adapter and sums price times count for the shown total. Each
 * PhotoEvent from EventBus uploads one picked file, and uploadImgResult pairs the server URL with
 * the oldest waiting local path before adding it to imgList. After the confirm dialog,
 * deliveryOrder sends the remark, box count, line items and up to four image URLs. On success,
 * deliveryOrderResult posts refresh events, clears the shopping cart and closes the screen.
 */
package com.syrevel.dhbyd.activitis.order;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.syrevel.dhbyd.R;
import com.syrevel.dhbyd.activitis.DZActivity;
import com.syrevel.dhbyd.activitis.base.adapter.SelectPhotoAdapter;
import com.syrevel.dhbyd.activitis.base.event.PhotoEvent;
import com.syrevel.dhbyd.activitis.base.model.FileBean;
import com.syrevel.dhbyd.activitis.base.presenter.IUploadImgPrecenter;
import com.syrevel.dhbyd.activitis.base.presenter.UploadImgPrecenter;
import com.syrevel.dhbyd.activitis.base.ui.IUploadImgView;
import com.syrevel.dhbyd.activitis.login.model.ResultBean;
import com.syrevel.dhbyd.activitis.material.purchase.event.TotalPriceEvent;
import com.syrevel.dhbyd.activitis.order.adapter.DeliveryMaterialsAdapter;
import com.syrevel.dhbyd.activitis.order.model.OrderBean;
import com.syrevel.dhbyd.activitis.order.model.OrderMaterialsBean;
import com.syrevel.dhbyd.activitis.order.precenter.DeliveryOrderDetailPrecenter;
import com.syrevel.dhbyd.activitis.order.precenter.IDeliveryOrderDetailPrecenter;
import com.syrevel.dhbyd.activitis.order.precenter.IOrderDeliveryPrecenter;
import com.syrevel.dhbyd.activitis.order.precenter.OrderDeliveryPrecenter;
import com.syrevel.dhbyd.activitis.order.ui.IDeliveryOrderDetailView;
import com.syrevel.dhbyd.activitis.order.ui.IOrderDeliveryView;
import com.syrevel.dhbyd.activitis.returns.model.ImageInfoBean;
import com.syrevel.dhbyd.base.network.HttpUtil;
import com.syrevel.dhbyd.data.EventCode;
import com.syrevel.dhbyd.data.ShoppingCartList;
import com.syrevel.dhbyd.utils.GlobalUtils;
import com.syrevel.dhbyd.utils.StringUtil;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderDeliveryActivity extends DZActivity implements IDeliveryOrderDetailView, IOrderDeliveryView, IUploadImgView {
    @BindView(R.id.order_delivery_materials_rcv)
    RecyclerView orderMaterials_RCV;

    @BindView(R.id.order_delivery_total_price_tv)
    TextView totalPriceTV;

    @BindView(R.id.order_delivery_status_tv)
    TextView orderStatus_TV;

    @BindView(R.id.order_delivery_no_tv)
    TextView orderNo_TV;

    @BindView(R.id.order_delivery_store_tv)
    TextView orderStore_TV;

    @BindView(R.id.order_delivery_arrival_tv)
    TextView orderArrival_TV;

    @BindView(R.id.order_delivery_create_time_tv)
    TextView orderCreateTime_TV;

    @BindView(R.id.order_delivery_boxes_tv)
    TextView orderBoxes_TV;

    @BindView(R.id.order_delivery_order_remark_tv)
    TextView orderRemark_TV;

    @BindView(R.id.order_delivery_order_remark_ll)
    LinearLayout orderRemark_LL;

    @BindView(R.id.order_delivery_remark_et)
    EditText orderRemark_ET;

    @BindView(R.id.order_delivery_confirm_btn)
    Button deliveryConfirm_BTN;

    @BindView(R.id.order_comment_photo_rcv)
    RecyclerView photoRcv;
    @BindView(R.id.order_delivery_total_box_edit)
    EditText totalBox_ET;



    /**
     * Order id from the "orderId" extra, 0 if it is absent. It is sent as "id" both in the detail
     * request and in the delivery request.
     */
    int id;
    /**
     * This and deliveryBoxes are captured when confirm is tapped and read later by deliveryOrder.
     */
    String orderRemark;
    String deliveryBoxes;
    /**
     * Replaced by the server's detail list once it loads. deliveryOrder turns each entry into one
     * line of the "details" payload.
     */
    List<OrderMaterialsBean> materialsBeans = new ArrayList<>();
    /**
     * Uploaded photos in the order their upload replies arrived. Only the first four reach the
     * delivery request.
     */
    List<ImageInfoBean> imgList = new ArrayList<>();

    IDeliveryOrderDetailPrecenter orderDetailPrecenter;
    IOrderDeliveryPrecenter deliveryPrecenter;
    IUploadImgPrecenter uploadImgPrecenter;
    OrderBean orderBean;

    DeliveryMaterialsAdapter materialsAdapter;
    SelectPhotoAdapter photoAdapter;
    /**
     * Holds the path of the last picked photo.
     */
    String imgPath = "";
    /**
     * Paths of picked photos still waiting for an upload reply, oldest first, so uploadImgResult
     * can pair each reply with its photo.
     */
    List<String> pendingImgPaths = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentView(R.layout.ac_order_delivery);
        ButterKnife.bind(this);
        setTitle("配送单发货");
        initView();
    }

    private void initView() {
        id = getIntent().getIntExtra("orderId", 0);
        orderDetailPrecenter = new DeliveryOrderDetailPrecenter(this);
        deliveryPrecenter = new OrderDeliveryPrecenter(this);
        orderMaterials_RCV.setLayoutManager(new LinearLayoutManager(this));
        materialsAdapter = new DeliveryMaterialsAdapter(this);
        orderMaterials_RCV.setAdapter(materialsAdapter);
        uploadImgPrecenter = new UploadImgPrecenter(this);
        // Picked photos are shown in a four-column vertical grid.
        photoRcv.setLayoutManager(new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false));
        photoAdapter = new SelectPhotoAdapter(this);
        photoRcv.setAdapter(photoAdapter);
        loadOrderDetail();
    }

    @OnClick({R.id.order_delivery_confirm_btn})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.order_delivery_confirm_btn:
                // The text fields are read before the dialog opens, so deliveryOrder sends what
                // they held at tap time.
                orderRemark = orderRemark_ET.getText().toString().trim();
                deliveryBoxes = totalBox_ET.getText().toString().trim();
                new MaterialDialog.Builder(this).content("确定发货？").positiveText("确定")
                        .onPositive((dialog, which) -> deliveryOrder()).negativeText("取消").show();
                break;
        }
    }

    /**
     * 加载订单详情
     */
    private void loadOrderDetail() {
        Map<String, Object> objectMap = new HashMap<>();
        objectMap.put("id", id);
        orderDetailPrecenter.doLoadDeliveryOrderDetailData(objectMap);
    }

    /**
     * 发货
     */
    private void deliveryOrder() {
        Map<String, Object> objectMap = new HashMap<>();
        objectMap.put("id", id);
        // The box count is sent as the trimmed text, so an untouched field sends an empty string.
        objectMap.put("deliveryBoxNum", deliveryBoxes);
        objectMap.put("remark", orderRemark);
        List<Map<String, Object>> details = new ArrayList<>();
        for (int i = 0; i < materialsBeans.size(); i++) {
            Map<String, Object> map = new HashMap<>();
            map.put("materialId", materialsBeans.get(i).getMaterialId());
            // The supplied quantities are the ordered quantities unchanged. This screen has no
            // per-line editing of what ships.
            map.put("supplyCount", materialsBeans.get(i).getOrderCount());
            map.put("countingUnitSupplyCount", materialsBeans.get(i).getCountingUnitOrderCount());
            details.add(map);
        }
        // Photos map to imgUrl1 through imgUrl4 by position. With five photos the fifth is
        // dropped, and with two only imgUrl1 and imgUrl2 are present.
        for (int index = 0; index < imgList.size(); index++) {
            if (index == 0) {
                objectMap.put("imgUrl1", imgList.get(index).getImageUrl());
            } else if (index == 1) {
                objectMap.put("imgUrl2", imgList.get(index).getImageUrl());
            } else if (index == 2) {
                objectMap.put("imgUrl3", imgList.get(index).getImageUrl());
            } else if (index == 3) {
                objectMap.put("imgUrl4", imgList.get(index).getImageUrl());
            }
        }
        objectMap.put("details", details);
        deliveryPrecenter.doDeliveryOrderData(objectMap);
    }

    @Override
    public void onReloadDeliveryOrderDetailData(ResultBean result) {
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Updates the total from an event, formatted without the "¥" prefix that the detail load adds.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TotalPriceEvent event) {
        totalPriceTV.setText(StringUtil.formatMoney(event.getTotalPrice()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PhotoEvent event) {
        if (event != null) {
            // The last picked path is kept as a fallback for uploadImgResult when the queue is
            // empty.
            imgPath = event.getImgPath();
            // Paths queue in pick order, and each upload reply or failure takes one from the
            // front.
            pendingImgPaths.add(imgPath);
            File file = new File(event.getImgPath());
            //上传图片
            uploadImgPrecenter.doUploadImg(new HashMap<>(), file);
        }
    }

    @Override
    public void onLoadDeliveryOrderDetailData(ResultBean result) {
        try {
            String str = new Gson().toJson(result);
            String de = HttpUtil.decryptByPublicKey(str);
            // An empty decrypted reply returns silently and leaves the views unfilled.
            if (TextUtils.isEmpty(de)) {
                return;
            }
            orderBean = new Gson().fromJson(de, OrderBean.class);
            if (orderBean != null) {
                orderNo_TV.setText(orderBean.getCode());
                orderStatus_TV.setText(orderBean.getStatusDesc());
                orderStore_TV.setText(orderBean.getStallName());
                orderArrival_TV.setText(orderBean.getPredictReceiveTime());
                orderCreateTime_TV.setText(orderBean.getOrderTime());
                // The box count line always shows a fixed placeholder here; the real count comes
                // from totalBox_ET.
                orderBoxes_TV.setText("待定");
                if (!TextUtils.isEmpty(orderBean.getOrderRemark())) {
                    orderRemark_LL.setVisibility(View.VISIBLE);
                    orderRemark_TV.setText(orderBean.getOrderRemark());
                }
                if (orderBean.getOperation() != null) {
                    deliveryConfirm_BTN.setText(orderBean.getOperation().getName());
                }
                if (orderBean.getDetails() != null) {
                    // From here deliveryOrder builds its payload from the server's list.
                    this.materialsBeans = orderBean.getDetails();
                    materialsAdapter.setList(orderBean.getDetails());
                    // Sums price times ordered count over all lines. For example, 2.5 x 4 plus 1.2
                    // x 10 gives 22.0. Each double product is added into a float.
                    float totalPrice = 0;
                    for (int i = 0; i < orderBean.getDetails().size(); i++) {
                        OrderMaterialsBean materialsBean = orderBean.getDetails().get(i);
                        double total = materialsBean.getPrice() * materialsBean.getOrderCount();
                        totalPrice += total;
                    }
                    totalPriceTV.setText("¥" + StringUtil.formatMoney(totalPrice));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any decrypt or parse failure shows a toast, and whatever views were set before the
            // failure stay as they are.
            GlobalUtils.shortToast("订单详情加载失败");
        }
    }

    @Override
    public void deliveryOrderResult(ResultBean result) {
        GlobalUtils.shortToast("配送单已发货");
        // Two events are posted so other subscribers can refresh their list and reload the order
        // detail.
        EventBus.getDefault().post(EventCode.REFRESH_LIST);
        EventBus.getDefault().post(EventCode.RELOAD_ORDER_DETAIL);
        // Empties the shared shopping cart singleton before closing.
        ShoppingCartList.getInstance().clear();
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void uploadImgResult(ResultBean result) {
        // A reply arriving after the screen is finishing is ignored, and its pending path is left
        // in the queue.
        if (isFinishing()) {
            return;
        }
        // Pairs this reply with the oldest pending path, matching replies to picks in request
        // order. With an empty queue it falls back to the last picked path.
        String path = pendingImgPaths.isEmpty() ? imgPath : pendingImgPaths.remove(0);
        try {
            String str = new Gson().toJson(result);
            String de = HttpUtil.decryptByPublicKey(str);
            FileBean fileBean = new Gson().fromJson(de, FileBean.class);
            if (fileBean != null) {
                ImageInfoBean imageInfoBean = new ImageInfoBean();
                imageInfoBean.setImageUrl(fileBean.getUrl());
                imageInfoBean.setBitmapStr(path);
                imgList.add(imageInfoBean);
                // The adapter is given the whole list each time, not just the new photo.
                photoAdapter.setList(imgList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void uploadImgFailed() {
        // A failed upload drops the oldest pending path, so the next reply still pairs with the
        // next photo.
        if (!pendingImgPaths.isEmpty()) {
            pendingImgPaths.remove(0);
        }
    }


}
