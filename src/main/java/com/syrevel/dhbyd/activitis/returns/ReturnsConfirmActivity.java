/*
 * Runs the return-request form: it shows the return items held in the shared ReturnMaterialsList
 * singleton, loads return reasons as selectable tags, prefills the remark and photos from an order
 * passed in the intent, and uploads newly picked photos. onCreate binds views and calls initView,
 * which creates the presenters and adapters, starts the reason request and prefills from the
 * order. Reason and upload replies come back through the IReasonView and IUploadImgView callbacks,
 * and picked photos arrive as PhotoEvent bus events. Confirming builds one request map from the
 * tags, remark, singleton counts and imgList. After the confirm reply, or when the screen is
 * destroyed, the singleton is cleared.
 */
package com.syrevel.dhbyd.activitis.returns;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syrevel.dhbyd.R;
import com.syrevel.dhbyd.activitis.DZActivity;
import com.syrevel.dhbyd.activitis.base.adapter.SelectPhotoAdapter;
import com.syrevel.dhbyd.activitis.base.event.PhotoEvent;
import com.syrevel.dhbyd.activitis.base.model.FileBean;
import com.syrevel.dhbyd.activitis.base.presenter.IReasonPrecenter;
import com.syrevel.dhbyd.activitis.base.presenter.IUploadImgPrecenter;
import com.syrevel.dhbyd.activitis.base.presenter.ReasonPrecenter;
import com.syrevel.dhbyd.activitis.base.presenter.UploadImgPrecenter;
import com.syrevel.dhbyd.activitis.base.ui.IReasonView;
import com.syrevel.dhbyd.activitis.base.ui.IUploadImgView;
import com.syrevel.dhbyd.activitis.login.model.ResultBean;
import com.syrevel.dhbyd.activitis.returns.adapter.ReturnsInventoryAdapter;
import com.syrevel.dhbyd.activitis.returns.adapter.TagAdapter;
import com.syrevel.dhbyd.activitis.returns.model.ImageInfoBean;
import com.syrevel.dhbyd.activitis.returns.model.ReasonBean;
import com.syrevel.dhbyd.activitis.returns.model.ReturnMaterialsBean;
import com.syrevel.dhbyd.activitis.returns.model.ReturnOrderBean;
import com.syrevel.dhbyd.activitis.returns.presenter.IReturnsConfirmPrecenter;
import com.syrevel.dhbyd.activitis.returns.presenter.ReturnsConfirmPrecenter;
import com.syrevel.dhbyd.activitis.returns.ui.IReturnsConfirmView;
import com.syrevel.dhbyd.base.network.HttpUtil;
import com.syrevel.dhbyd.data.EventCode;
import com.syrevel.dhbyd.data.ReturnMaterialsCountItem;
import com.syrevel.dhbyd.data.ReturnMaterialsList;
import com.syrevel.dhbyd.utils.GlobalUtils;
import com.syrevel.dhbyd.widget.FlowTagLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ReturnsConfirmActivity extends DZActivity implements IReturnsConfirmView, IReasonView,
        IUploadImgView {
    Context context;
    @BindView(R.id.returns_confirm_reason_tag_layout)
    FlowTagLayout tagLayout;
    @BindView(R.id.returns_confirm_remark_et)
    EditText remarkET;
    @BindView(R.id.returns_confirm_photo_rcv)
    RecyclerView photoRcv;
    @BindView(R.id.returns_confirm_materials_rcv)
    RecyclerView materialsRCV;
    IReturnsConfirmPrecenter returnsPrecenter;
    SelectPhotoAdapter photoAdapter;
    protected LinearLayoutManager listLayoutManager;
    List<ReturnMaterialsBean> materialsBeans = new ArrayList<>();
    int lastVisibleItem = 0;
    int materialsCount = 0;
    /**
     * Replaced by the loaded reason list, whose indices line up with the tag views, so
     * onConfirmClick can map the tag at position i to reasonBeans.get(i).
     */
    List<ReasonBean> reasonBeans = new ArrayList<>();
    IReasonPrecenter reasonPrecenter;
    /**
     * Rebuilt from scratch on each confirm click.
     */
    String returnRemark = "";
    /**
     * Taken from orderBean; without an order it stays 0 and is still sent as "id".
     */
    int id;
    ReturnOrderBean orderBean;
    /**
     * Prefilled order image URLs come first, then uploaded ones in reply order; this order sets
     * the img1, img2... keys of the request.
     */
    List<ImageInfoBean> imgList = new ArrayList<>();
    IUploadImgPrecenter uploadImgPrecenter;
    /**
     * Most recently picked path, used by uploadImgResult only when the pending queue is empty.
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
        contentView(R.layout.ac_returns_confirm);
        context = this;
        // Binding must follow contentView so the views exist, and must precede initView, which
        // uses them.
        ButterKnife.bind(this);
        setTitle("退货申请");
        initView();
    }

    private void initView() {
        returnsPrecenter = new ReturnsConfirmPrecenter(this);
        reasonPrecenter = new ReasonPrecenter(this);
        // The extra may be absent, giving null; initData then skips all prefilling.
        orderBean = (ReturnOrderBean) getIntent().getSerializableExtra("orderBean");
        uploadImgPrecenter = new UploadImgPrecenter(this);
        new LinearLayoutManager(this);
        photoRcv.setLayoutManager(new GridLayoutManager(this, 4,
                GridLayoutManager.VERTICAL, false));
        photoAdapter = new SelectPhotoAdapter(this);
        photoRcv.setAdapter(photoAdapter);

        materialsRCV.setLayoutManager(new LinearLayoutManager(this));
        ReturnsInventoryAdapter confirmReturnsAdapter = new ReturnsInventoryAdapter(this);
        materialsRCV.setAdapter(confirmReturnsAdapter);
        // The list shows the same singleton that returnsConfirm reads counts from.
        confirmReturnsAdapter.setList(ReturnMaterialsList.getInstance());
        loadReasonData();
        initData();
    }

    /**
     * For an order with two image URLs, imgList gets two entries that hold only a URL and no local
     * path.
     */
    private void initData() {
        if (orderBean != null) {
            id = orderBean.getId();
            remarkET.setText(orderBean.getOrderRemark());
            if (orderBean.getImgs() != null) {
                for (int i = 0; i < orderBean.getImgs().size(); i++) {
                    ImageInfoBean imageInfoBean = new ImageInfoBean();
                    String img = orderBean.getImgs().get(i);
                    imageInfoBean.setImageUrl(img);
                    imgList.add(imageInfoBean);
                }
                photoAdapter.setList(imgList);
            }

        }
    }

    /**
     * Example: with the first and third tags selected and "broken" typed, returnRemark becomes the
     * two labels, each followed by a full-width comma, then "broken". The loop's adapter check
     * stops it before reasons have loaded, since tags are only set then.
     */
    @OnClick(R.id.returns_confirm_btn)
    void onConfirmClick() {
        returnRemark = "";
        for (int i = 0; tagLayout.getAdapter() != null && i < tagLayout.getAdapter().getCount(); i++) {
            View view = tagLayout.getChildAt(i);
            if (view.isSelected()) {
                ReasonBean bean = reasonBeans.get(i);
                returnRemark += bean.getDictLabel() + "，";
            }
        }
        returnRemark += remarkET.getText().toString().trim();
        returnsConfirm();
    }


    private void loadReasonData() {
        Map<String, Object> map = new HashMap<>();
        map.put("dictType", "order_return_reson");
        reasonPrecenter.doLoadReasonData(map);
    }

    /**
     * Each row's count is looked up under a key of delivery code plus material id. The unit is
     * getUnit2 when isUsually is set, otherwise getUnit. Three images give the keys img1, img2 and
     * img3.
     */
    private void returnsConfirm() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("returnRemark", returnRemark);
        List<Map<String, Object>> returnDetail = new ArrayList<>();
        for (int i = 0; i < ReturnMaterialsList.getInstance().size(); i++) {
            Map<String, ReturnMaterialsCountItem> materialsMap = ReturnMaterialsList.getInstance().getreturnMaterialsList();
            ReturnMaterialsBean bean = ReturnMaterialsList.getInstance().getItem(i).getGoodsItem();
            // counts are keyed by delivery code followed by material id
            ReturnMaterialsCountItem item = materialsMap.get(bean.getOrderDeliveryCode() + bean.getMaterialId());
            Map<String, Object> map1 = new HashMap<>();
            map1.put("orderDeliveryId", bean.getOrderDeliveryId());
            map1.put("materialId", bean.getMaterialId());
            map1.put("count", item.getCount());
            if (bean.isUsually) {
                map1.put("unit", bean.getUnit2());
            } else {
                map1.put("unit", bean.getUnit());
            }
            returnDetail.add(map1);
        }
        map.put("details", returnDetail);
        for (int i = 0; i < imgList.size(); i++) {
            map.put("img" + (i + 1), imgList.get(i).getImageUrl());
        }

        returnsPrecenter.doConfirmReturns(map);
    }

    /**
     * Delivered on the main thread, so the list and the upload call stay on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PhotoEvent event) {
        if (event != null) {
            // The path is queued so uploadImgResult pairs each reply with its own photo.
            imgPath = event.getImgPath();
            pendingImgPaths.add(imgPath);
            File file = new File(event.getImgPath());
            uploadImgPrecenter.doUploadImg(new HashMap<String, Object>(), file);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the shared list so a later return screen starts with no items.
        ReturnMaterialsList.getInstance().clear();
    }

    @Override
    public void onLoadReasonResult(ResultBean result) {
        // A reply arriving after the screen has started closing is ignored.
        if (isFinishing()) {
            return;
        }
        try {
            // The reply is turned back into JSON and decrypted, and the result is parsed as a list
            // of reasons. A failure is only printed, which leaves no tags.
            String tempResultData = HttpUtil.decryptByPublicKey(new Gson().toJson(result));
            List<ReasonBean> dataList = new Gson().fromJson(tempResultData,
                    new TypeToken<List<ReasonBean>>() {
                    }.getType());
            if (dataList != null) {
                reasonBeans = dataList;
                List<String> tagList = new ArrayList<>();
                for (int i = 0; i < dataList.size(); i++) {
                    tagList.add(dataList.get(i).getDictLabel());
                }
                if (tagList.size() > 0) {

                    TagAdapter tagAdapter = new TagAdapter(this);
                    tagLayout.setTagCheckedMode(2);
                    tagLayout.setAdapter(tagAdapter);
                    tagAdapter.onlyAddAll(tagList);
                    tagLayout.clearAllOption();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onConfirmReturnsResult(ResultBean result) {
        // The shared list is cleared before the bus events are posted and the screen finishes, so
        // listeners do not see stale items.
        ReturnMaterialsList.getInstance().clear();
        EventBus.getDefault().post(EventCode.CLOSE_ACTIVITY);
        EventBus.getDefault().post(EventCode.REFRESH_LIST);
        GlobalUtils.shortToast("操作成功");
        finish();
    }

    @Override
    public void uploadImgResult(ResultBean result) {
        if (isFinishing()) {
            return;
        }
        // Takes the oldest pending path. Example: photos A and B are picked and their replies
        // arrive in order, so the first reply gets A. The path is removed before parsing, so a
        // reply that cannot be parsed still uses up its slot.
        String path = pendingImgPaths.isEmpty() ? imgPath : pendingImgPaths.remove(0);
        try {
            String tempResultData = HttpUtil.decryptByPublicKey(new Gson().toJson(result));
            FileBean bean = new Gson().fromJson(tempResultData, FileBean.class);
            if (bean != null) {
                ImageInfoBean imageInfoBean = new ImageInfoBean();
                imageInfoBean.setImageUrl(bean.getUrl());
                imageInfoBean.setBitmapStr(path);
                imgList.add(imageInfoBean);
                photoAdapter.setList(imgList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void uploadImgFailed() {
        // Dropping the oldest pending path keeps later replies paired with their own photos.
        if (!pendingImgPaths.isEmpty()) {
            pendingImgPaths.remove(0);
        }
    }
}
