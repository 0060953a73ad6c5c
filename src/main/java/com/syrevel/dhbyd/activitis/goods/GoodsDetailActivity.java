/*
 * Shows one goods item's details, fetched by id, lets the user switch its status on or off, and
 * opens follow-on screens carrying the item's data. onCreate reads the "orderId" extra and asks
 * GoodsDetailPrecenter for the detail; the presenter answers in onLoadGoodsDetailResult, which
 * decodes the response into goodsDetailBean and fills the views. onResume asks again, so the
 * screen refreshes whenever it comes back to the front. A hand toggle of the switch sends id and
 * status through GoodsStautsPrecenter, whose answer arrives in onLoadChangeMaterialStatusResult.
 * The buttons read goodsDetailBean, so they rely on a detail result having been stored first.
 */
package com.syrevel.dhbyd.activitis.goods;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syrevel.dhbyd.R;
import com.syrevel.dhbyd.activitis.DZActivity;
import com.syrevel.dhbyd.activitis.goods.model.GoodsDetailBean;
import com.syrevel.dhbyd.activitis.goods.precenter.GoodsDetailPrecenter;
import com.syrevel.dhbyd.activitis.goods.precenter.GoodsStautsPrecenter;
import com.syrevel.dhbyd.activitis.goods.precenter.IGoodsDetailPrecenter;
import com.syrevel.dhbyd.activitis.goods.precenter.IGoodsStautsPrecenter;
import com.syrevel.dhbyd.activitis.goods.ui.IGoodDetailView;
import com.syrevel.dhbyd.activitis.goods.ui.IGoodStautsView;
import com.syrevel.dhbyd.activitis.login.model.ResultBean;
import com.syrevel.dhbyd.base.PageUtils;
import com.syrevel.dhbyd.base.network.HttpUtil;
import com.syrevel.dhbyd.utils.FxImageLoader;
import com.syrevel.dhbyd.utils.GlobalUtils;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class GoodsDetailActivity extends DZActivity implements IGoodDetailView, IGoodStautsView {
    @BindView(R.id.item_goods_img_iv)
    ImageView itemGoodsImgIv;
    @BindView(R.id.item_goods_number_tv)
    TextView itemGoodsNumberTv;
    @BindView(R.id.item_goods_name_tv)
    TextView itemGoodsNameTv;
    @BindView(R.id.item_goods_unit_tv)
    TextView itemGoodsUnitTv;
    @BindView(R.id.item_goods_type_tv)
    TextView itemGoodsTypeTv;
    @BindView(R.id.item_unit_order)
    TextView itemUnitOrder;
    @BindView(R.id.item_unit_order_num)
    TextView itemUnitOrderNum;
    @BindView(R.id.item_stock_unit)
    TextView itemStockUnit;
    @BindView(R.id.item_stock_unit_num)
    TextView itemStockUnitNum;
    @BindView(R.id.item_base_unit)
    TextView itemBaseUnit;
    @BindView(R.id.item_base_unit_tv)
    TextView itemBaseUnitTv;
    @BindView(R.id.item_counting_unit)
    TextView itemCountingUnit;
    @BindView(R.id.item_counting_unit_num)
    TextView itemCountingUnitNum;
    @BindView(R.id.item_counting_unit_control)
    TextView itemCountingUnitControl;
    @BindView(R.id.item_batch_control)
    TextView itemBatchControl;
    @BindView(R.id.item_receipt_dis_remind)
    TextView itemReceiptDisRemind;
    @BindView(R.id.item_quality_guarantee_period)
    TextView itemQualityGuaranteePeriod;
    @BindView(R.id.item_shelf_life)
    TextView itemShelfLife;
    @BindView(R.id.item_switch)
    Switch itemSwitch;
    @BindView(R.id.to_detail)
    Button toDetail;
    @BindView(R.id.to_plan)
    Button toPlan;
    @BindView(R.id.btn)
    Button btn;
    /**
     * Both presenters receive this activity as their view and report back through the
     * IGoodDetailView and IGoodStautsView callbacks below.
     */
    IGoodsDetailPrecenter goodsDetailPrecenter;
    IGoodsStautsPrecenter goodsStautsPrecenter;
    /**
     * Taken from the "orderId" extra and sent as the "id" parameter of both the detail and the
     * status request.
     */
    String id;
    /**
     * Null until the first detail result decodes; onClick builds its extras from it.
     */
    GoodsDetailBean goodsDetailBean;
    /**
     * 0 when the switch is on and 1 when off, the same convention that makes a "0" status show the
     * switch checked.
     */
    int status;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before ButterKnife.bind because binding looks up required ids in it,
        // and initView follows so itemSwitch is already bound when its listener is attached.
        contentView(R.layout.ac_goods_detail);
        ButterKnife.bind(this);
        setTitle("货品详情");
        initView();
    }

    private void initView() {
        id = getIntent().getStringExtra("orderId");
        goodsDetailPrecenter = new GoodsDetailPrecenter(this);
        goodsStautsPrecenter = new GoodsStautsPrecenter(this);
        loadOrderDetail();
        itemSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonDrawable, boolean isChecked) {
                // setChecked in onLoadGoodsDetailResult also fires this listener; the isPressed
                // check skips those programmatic changes, so only a user's touch sends a status
                // request.
                if (!buttonDrawable.isPressed()) {
                    return;
                }
                // For example, switching it on by hand sends status "0" for the current id.
                if(isChecked){
                    status=0;
                }else{
                    status=1;
                }
                changeGoodsStatus();
            }
        });

    }

    @OnClick({R.id.to_detail, R.id.to_plan, R.id.btn})
    public void onClick(View view) {
        // The shared extras are put for all three buttons; numeric values are prefixed with "" so
        // they are stored as String extras.
        Intent intent=new Intent();
        intent.putExtra("id",""+goodsDetailBean.getId());
        intent.putExtra("orderName",goodsDetailBean.getName());
        intent.putExtra("unit",goodsDetailBean.getUnitOrder());
        intent.putExtra("stockUnit",goodsDetailBean.getUnitStock());
        intent.putExtra("stockRate",""+goodsDetailBean.getUnitOrderStock());
        switch (view.getId()) {
            case R.id.to_detail:
                PageUtils.openActivity(this, ToGoodsDetailListActivity.class,intent);
                break;
            case R.id.to_plan:
                PageUtils.openActivity(this, ToGoodsPlanListActivity.class,intent);
                break;
            case R.id.btn:
                // Only the edit button adds action "modify" before opening AddGoodsActivity with
                // the same extras.
                intent.putExtra("action","modify");
                PageUtils.openActivity(this, AddGoodsActivity.class,intent);
                break;
        }
    }

    private void changeGoodsStatus() {
        Map paramsMap = new HashMap<>();
        paramsMap.put("id", id);
        // status+"" turns the int into the string "0" or "1" for the request.
        paramsMap.put("status", status+"");
        goodsStautsPrecenter.doChangeMaterialStatus(paramsMap);
    }

    private void loadOrderDetail() {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("id", id);
        goodsDetailPrecenter.doGetGoodsDetail(paramsMap);
    }

    @Override
    public void onLoadGoodsDetailResult(ResultBean result) {
        try {
            // The ResultBean is turned back into JSON and passed through
            // HttpUtil.decryptByPublicKey, and the decoded text, not the raw result, is parsed
            // below; an empty decoded string ends handling with the views unchanged.
            String resultJson = (new com.google.gson.Gson()).toJson(result);
            resultJson = HttpUtil.decryptByPublicKey(resultJson);
            if (TextUtils.isEmpty(resultJson)) {
                return;
            }
            goodsDetailBean = new Gson().fromJson(resultJson, GoodsDetailBean.class);
            if (goodsDetailBean == null) {
                return;
            }
            // An empty image URL hides the image view, so the layout closes the gap rather than
            // showing a blank slot.
            if (TextUtils.isEmpty(goodsDetailBean.getImageUrl())) {
                itemGoodsImgIv.setVisibility(View.GONE);
            } else {
                FxImageLoader.displayCircleSquareImage(this, goodsDetailBean.getImageUrl(), 5, itemGoodsImgIv);
                itemGoodsImgIv.setVisibility(View.VISIBLE);
            }
            itemGoodsNumberTv.setText("编号：" + goodsDetailBean.getCode());
            itemGoodsNameTv.setText( goodsDetailBean.getName());
            // A null specification shows "--" rather than the word "null" in the label.
            if(goodsDetailBean.getSpecifications()==null){
                itemGoodsUnitTv.setText( "规格：--");
            }else{
                itemGoodsUnitTv.setText( "规格：" + goodsDetailBean.getSpecifications());
            }

            itemGoodsTypeTv.setText("分类：" + goodsDetailBean.getTypeName());
            itemUnitOrder.setText("订货单位："+goodsDetailBean.getUnitOrder());
            itemUnitOrderNum.setText(""+goodsDetailBean.getUnitOrderStock());
            itemStockUnit.setText("库存单位："+goodsDetailBean.getUnitStock());
            itemStockUnitNum.setText(""+goodsDetailBean.getUnitStockBase());
            itemBaseUnit.setText("成本单位："+goodsDetailBean.getUnitBase());
            itemBaseUnitTv.setText("规格：" + goodsDetailBean.getSpecifications());
            if(goodsDetailBean.getCountingUnit()==null){
                itemCountingUnit.setText("计数单位："+"--");
            }else{
                itemCountingUnit.setText("计数单位："+goodsDetailBean.getCountingUnit());
            }
            if(goodsDetailBean.getCountingRate()==null){
                itemCountingUnitNum.setText("--");
            }else{
                itemCountingUnitNum.setText(""+goodsDetailBean.getCountingRate());
            }
            // Defaults differ here: counting-unit control shows yes for any value but "0",
            // including null, while receipt reminder and batch control show yes only for "1". The
            // yes and no marks are chars appended to the label.
            itemCountingUnitControl.setText("计数单位管控："+("0".equals(goodsDetailBean.getCountingUnitControl())?'否':'是'));
            itemReceiptDisRemind.setText("收获差异提示："+("1".equals(goodsDetailBean.getReceiptDisRemind())?'是':'否'));
            itemBatchControl.setText("是否批次管控："+("1".equals(goodsDetailBean.getBatchControl())?'是':'否'));
            if(goodsDetailBean.getQualityGuaranteePeriod()==null){
                itemQualityGuaranteePeriod.setText("--");
            }else{
                itemQualityGuaranteePeriod.setText("保质期(天):"+goodsDetailBean.getQualityGuaranteePeriod());
            }
            if(goodsDetailBean.getShelfLife()==null){
                itemShelfLife.setText("--");
            }else{
                itemShelfLife.setText("保鲜期(天):"+goodsDetailBean.getShelfLife());
            }
            // Setting the switch here fires its listener, which ignores the change because the
            // view is not pressed.
            if("0".equals(goodsDetailBean.getStatus())){
                itemSwitch.setChecked(true);
            }else{
                itemSwitch.setChecked(false);
            }
            // Each button is shown only when its operation field is non-null; for example, a null
            // getOperation1() hides toPlan.
            if(goodsDetailBean.getOperation()!=null){
                toDetail.setVisibility(View.VISIBLE);
            }else{
                toDetail.setVisibility(View.GONE);
            }
            if(goodsDetailBean.getOperation1()!=null){
                toPlan.setVisibility(View.VISIBLE);
            }else{
                toPlan.setVisibility(View.GONE);
            }
            if(goodsDetailBean.getOperation2()!=null){
                btn.setVisibility(View.VISIBLE);
            }else{
                btn.setVisibility(View.GONE);
            }

        } catch (Exception ex) {
            // Any exception while decoding or filling is printed and handling stops, so views
            // after the failing step keep their previous content.
            ex.printStackTrace();
        }
    }

    /**
     * Required by IGoodDetailView and left empty in this activity.
     */
    @Override
    public void onLoadSupplierDetailResult(ResultBean result) {

    }

    @Override
    public void onLoadPlanDetailResult(ResultBean result) {

    }

    /**
     * Only a non-empty decoded result shows the success toast; the detail is not reloaded, so the
     * switch keeps the position the user chose.
     */
    @Override
    public void onLoadChangeMaterialStatusResult(ResultBean result) {
        try {
            String resultJson = (new com.google.gson.Gson()).toJson(result);
            resultJson = HttpUtil.decryptByPublicKey(resultJson);
            if (TextUtils.isEmpty(resultJson)) {
                return;
            }
            GlobalUtils.shortToast("操作成功");

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so on first display the detail request is
        // issued from both; later calls refresh the data after returning from the screens opened
        // in onClick.
        loadOrderDetail();
    }
}
