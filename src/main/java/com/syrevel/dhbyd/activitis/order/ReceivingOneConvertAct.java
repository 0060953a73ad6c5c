/*
 * Shows one received material line and lets the user split it into conversion rows before
 * submitting them. initView reads a OneReceiveBean from the intent, stamps each sub-row with the
 * original unit and unit price, fills the header texts and hands the rows to the adapter.
 * onSubmitClick reads the edited rows back from the adapter, checks that the consumed quantities
 * add up to the received count, and passes a request map to the presenter. The presenter reports
 * back through onSubmitReceivingOneConvertResult, which posts a sticky SubmitReceivingEvent and
 * closes the screen.
 */
package com.syrevel.dhbyd.activitis.order;

import android.os.Bundle;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syrevel.dhbyd.R;
import com.syrevel.dhbyd.activitis.DZActivity;
import com.syrevel.dhbyd.activitis.login.model.ResultBean;
import com.syrevel.dhbyd.activitis.order.adapter.ReceivingOneConverAdapter;
import com.syrevel.dhbyd.activitis.order.event.SubmitReceivingEvent;
import com.syrevel.dhbyd.activitis.order.model.OneReceiveBean;
import com.syrevel.dhbyd.activitis.order.precenter.IIReceivingOneConvertViewPre;
import com.syrevel.dhbyd.activitis.order.precenter.RevOneCovPresenter;
import com.syrevel.dhbyd.activitis.order.ui.IReceivingOneConvertView;
import com.syrevel.dhbyd.utils.GlobalUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import www.linwg.org.lib.LCardView;

/**
 * 收货拆分转换单
 */
public class ReceivingOneConvertAct extends DZActivity implements IReceivingOneConvertView {

    @BindView(R.id.split_confirm_btn)
    Button splitConfirmBtn;
    @BindView(R.id.bottom_layout)
    RelativeLayout bottomLayout;
    @BindView(R.id.tv_receiving_count)
    TextView tvReceivingCount;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_receiving_price)
    TextView tvReceivingPrice;
    @BindView(R.id.material_split_submit_supplier_view)
    LCardView materialSplitSubmitSupplierView;
    @BindView(R.id.materials_rcv)
    RecyclerView materialsRcv;

    /**
     * Null when the intent carries no "oneReceiveBean" extra; the header texts and the row list
     * are then left unset.
     */
    OneReceiveBean oneReceiveBean;
    ReceivingOneConverAdapter materialsAdapter;
    List<OneReceiveBean.MaterialSubsBean> subsBeans;

    IIReceivingOneConvertViewPre submitPrecenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks the views up in
        // the window's decor view.
        contentView(R.layout.activity_receiving_one_convert);
        ButterKnife.bind(this);
        setTitle("收货拆分转换单");
        initView();
    }

    private void initView() {
        oneReceiveBean = (OneReceiveBean) getIntent().getSerializableExtra("oneReceiveBean");
        if(oneReceiveBean !=null){
            DecimalFormat df = new DecimalFormat("######0.00");
            // The same list object is handed to the adapter below, so the unit and price stamped
            // here are visible to the rows it shows.
            subsBeans = oneReceiveBean.getMaterialSubs();
            for (int i = 0; i < subsBeans.size(); i++) {
                subsBeans.get(i).setMyUnit(oneReceiveBean.getUnit());//原单位名
                // Unit price is amountSaleSupply divided by supplyCount, formatted to two
                // decimals, e.g. 120 / 8 gives "15.00"; the division is done in double, so a zero
                // supplyCount gives Infinity or NaN text instead of an exception.
                subsBeans.get(i).setMyPrice(df.format(oneReceiveBean.getAmountSaleSupply()/oneReceiveBean.getSupplyCount().doubleValue()));//原单单价
            }

            tvName.setText(oneReceiveBean.getMaterialName());
            tvReceivingCount.setText("收货数量： "+oneReceiveBean.getCustomCount()+oneReceiveBean.getUnit());
            // Amount is the received count times the unit price, e.g. customCount "3" at 15.0
            // gives "45.00元"; a non-numeric customCount makes parseDouble throw
            // NumberFormatException.
            tvReceivingPrice.setText("收货金额： "+df.format(Double.parseDouble(oneReceiveBean.getCustomCount())*(oneReceiveBean.getAmountSaleSupply()/oneReceiveBean.getSupplyCount().doubleValue()))+"元");
        }

        // The presenter keeps this view so it can call onSubmitReceivingOneConvertResult when the
        // request returns.
        submitPrecenter = new RevOneCovPresenter(this);

        materialsRcv.setHasFixedSize(true);
        materialsRcv.setNestedScrollingEnabled(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        materialsRcv.setLayoutManager(linearLayoutManager);
        materialsAdapter = new ReceivingOneConverAdapter(this);
        if (oneReceiveBean != null) {
            // Same total as the header, but passed to the adapter unrounded.
            materialsAdapter.setTotalMoney(Double.parseDouble(oneReceiveBean.getCustomCount())*(oneReceiveBean.getAmountSaleSupply()/oneReceiveBean.getSupplyCount()));
        }
        materialsAdapter.setType(1);
        materialsAdapter.setList(subsBeans);
        materialsRcv.setAdapter(materialsAdapter);
    }

    @OnClick(R.id.split_confirm_btn)
    void onSubmitClick() {
        //先判断拆分列表是否为空
        if(materialsAdapter.getData()!=null && materialsAdapter.getData().size()>0){
            Map<String,Object> hashMap1 = new HashMap<>();
            hashMap1.put("orderDetailId",oneReceiveBean.getOrderDetailId());
            List<Map<String,Object>> maps = new ArrayList<>();
            // Running sum of every row's consumption, compared against the received count after
            // the loop.
            double consume = 0;//总消耗数量
            for (int i = 0; i < materialsAdapter.getData().size(); i++) {
                double amountSale = 0;//售价小计
                double consumpQuantity = 0;//消耗数量
                double convertQuantity = 0;//转换数量
                // A blank price leaves the row's sale subtotal at 0 rather than failing.
                if (materialsAdapter.getData().get(i).getMyPrice2() == null || materialsAdapter.getData().get(i).getMyPrice2().isEmpty()){
                }else {
                    amountSale = Double.parseDouble(materialsAdapter.getData().get(i).getMyPrice2());
                }
                // When a consumption (myCount1) is entered, a conversion quantity (myCount2) is
                // also required; otherwise the submit stops with a toast naming the 1-based row
                // number.
                if (materialsAdapter.getData().get(i).getMyCount1() == null || materialsAdapter.getData().get(i).getMyCount1().isEmpty()){
                }else {
                    if (materialsAdapter.getData().get(i).getMyCount2() == null || materialsAdapter.getData().get(i).getMyCount2().isEmpty()){
                        GlobalUtils.shortToast("拆分"+(i+1) +"的拆分数量不能为空");
                        return;
                    }else {
                        consumpQuantity = Double.parseDouble(materialsAdapter.getData().get(i).getMyCount1());
                    }
                }
                // A conversion quantity without a consumption is still sent, with consumpQuantity
                // 0.
                if (materialsAdapter.getData().get(i).getMyCount2() == null || materialsAdapter.getData().get(i).getMyCount2().isEmpty()){
                }else {
                    convertQuantity = Double.parseDouble(materialsAdapter.getData().get(i).getMyCount2());
                }

                consume = consume+consumpQuantity;

                Map<String,Object> hashMap2 = new HashMap<>();
                hashMap2.put("convertUnit",materialsAdapter.getData().get(i).getUnitOrder());
                hashMap2.put("convertQuantity",convertQuantity);
                hashMap2.put("orderNum",materialsAdapter.getData().get(i).getOrderNum());
                hashMap2.put("materialId",materialsAdapter.getData().get(i).getMaterialId());
                hashMap2.put("consumpQuantity",consumpQuantity);
                hashMap2.put("amountSale",amountSale);
                maps.add(hashMap2);
            }
            // Rejects a zero total, for example when no row has a consumption entered.
            if (consume == 0 || consume == 0 ){
                GlobalUtils.shortToast("消耗数量总和必须和收货数量相同");
                return;
            }

            // 小数相加会有精度误差，按容差比较
            if (Math.abs(consume - Double.parseDouble(oneReceiveBean.getCustomCount())) > 1e-6){
                GlobalUtils.shortToast("消耗数量总和必须和收货数量相同");
                return;
            }

            // The request holds orderDetailId plus materialSubs, one map per row in list order.
            hashMap1.put("materialSubs",maps);
            submitPrecenter.submitReceivingOneConverData(hashMap1);

        }else{
            GlobalUtils.shortToast("消耗数量总和必须和收货数量相同");
        }

    }

    @Override
    public void onSubmitReceivingOneConvertResult(ResultBean resultBean) {
        // Runs only after the presenter reports success.
        GlobalUtils.shortToast("收货拆分转换成功");
        SubmitReceivingEvent submitReceivingEvent = new SubmitReceivingEvent(true,oneReceiveBean);
        // Sticky, so a subscriber that registers after this screen closes still receives the
        // event.
        EventBus.getDefault().postSticky(submitReceivingEvent);
        finish();
    }
}
