/*
 * Edits the line items of one quote order and submits them. initView reads the order id from the
 * Intent, puts the shared adapter into type 1 and loads the details once. The load reply fills
 * both detailsBeans and the adapter from detailBean.getDetails(). On confirm, doSaveOrderData
 * reads each bean's current price, tax rate and date fields, so whatever those objects hold at
 * click time is what gets sent. A successful submit posts EventCode.REFRESH_LIST and closes the
 * screen, and the detail screen then reloads in its onResume.
 */
package com.syrevel.dhbyd.activitis.material.quote;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syrevel.dhbyd.R;
import com.syrevel.dhbyd.activitis.DZActivity;
import com.syrevel.dhbyd.activitis.login.model.ResultBean;
import com.syrevel.dhbyd.activitis.material.quote.adapter.OrderMaterialsAdapter;
import com.syrevel.dhbyd.activitis.material.quote.model.MaterialQuateBean;
import com.syrevel.dhbyd.activitis.material.quote.model.QuateOrderDetailBean;
import com.syrevel.dhbyd.activitis.material.quote.presenter.IQuateEditPrecenter;
import com.syrevel.dhbyd.activitis.material.quote.presenter.QuateEditPrecenter;
import com.syrevel.dhbyd.activitis.material.quote.ui.IQuateEditView;
import com.syrevel.dhbyd.base.network.HttpUtil;
import com.syrevel.dhbyd.data.EventCode;
import com.syrevel.dhbyd.utils.LogUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class QuateOrderEditAc extends DZActivity implements IQuateEditView {

    @BindView(R.id.quate_apply_rcv)
    RecyclerView quateApplyRcv;

    IQuateEditPrecenter editPrecenter;

    OrderMaterialsAdapter materialsAdapter;

    /**
     * Replaced as a whole by each load reply; until then it is empty, so a save sends an empty
     * "details" list.
     */
    List<QuateOrderDetailBean.DetailsBean> detailsBeans= new ArrayList<>();
    List<MaterialQuateBean> searchMaterialsBeans= new ArrayList<>();

    int id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentView(R.layout.ac_quate_edit);
        ButterKnife.bind(this);
        setTitle("报价单修改");
        initView();
    }

    private void initView() {
        id = getIntent().getIntExtra("id",0);
        editPrecenter = new QuateEditPrecenter(this);
        LinearLayoutManager layoutManager =new LinearLayoutManager(this);
        quateApplyRcv.setLayoutManager(layoutManager);
        quateApplyRcv.setHasFixedSize(true);
        materialsAdapter = new OrderMaterialsAdapter(this);
        // Type 1 sets this screen's adapter apart from the detail screen, which leaves the type at
        // its default.
        materialsAdapter.setType(1);
        quateApplyRcv.setAdapter(materialsAdapter);
        // Unlike the detail screen, this loads only once, from onCreate.
        loadOrderDetail();
    }

    private void loadOrderDetail(){
        Map<String,Object> mapData = new HashMap<>();
        mapData.put("id",id);
        editPrecenter.doLoadQuateOrderDetailData(mapData);
    }

    /**
     * Request shape: {"id": 7, "details": [{"id": …, "price": …, "taxRate": …, "startDate": …,
     * "endDate": …}]}, with one map per bean in list order.
     */
    private void doSaveOrderData(){
        Map<String,Object> mapData = new HashMap<>();
        mapData.put("id",id);
        List<Map<String,Object>> detailData = new ArrayList<>();
        for (int i = 0; i < detailsBeans.size(); i++) {
            QuateOrderDetailBean.DetailsBean detailsBean = detailsBeans.get(i);
            Map<String,Object> detailMap = new HashMap<>();
            detailMap.put("id",detailsBean.getId());
            detailMap.put("price",detailsBean.getThisPrice());
            detailMap.put("taxRate",detailsBean.getThisTaxRate());
            detailMap.put("startDate",detailsBean.getStartDateStr());
            detailMap.put("endDate",detailsBean.getEndDateStr());
            detailData.add(detailMap);
        }
        mapData.put("details",detailData);
        editPrecenter.doSubmitQuateData(mapData);
    }

    @OnClick(R.id.quate_confirm_btn)
    void onConfirmClick(){
       doSaveOrderData();
    }

    @Override
    public void onLoadQuateOrderDetailResult(ResultBean resultBean) {
        if(isFinishing()){
            return;
        }
        try {
            String json = new Gson().toJson(resultBean);
            json = HttpUtil.decryptByPublicKey(json);
            if(TextUtils.isEmpty(json)){
                return;
            }
            LogUtil.e("onLoadQuateOrderDetailResult",json);
            QuateOrderDetailBean detailBean = new Gson().fromJson(json, QuateOrderDetailBean.class);
            // The beans given to the adapter are the ones doSaveOrderData later reads from.
            detailsBeans = detailBean.getDetails();
            materialsAdapter.setList(detailBean.getDetails());
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "加载失败", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    public void onSubmitQuateResult(ResultBean resultBean) {
        if(isFinishing()){
            return;
        }
        try {
            String json = new Gson().toJson(resultBean);
            json = HttpUtil.decryptByPublicKey(json);
            // An empty decoded reply leaves the screen open and shows no message.
            if(TextUtils.isEmpty(json)){
                return;
            }
            LogUtil.e("onSubmitQuateResult",json);
            // Lets QuateOrderListAc reload before this screen closes and the detail screen reloads
            // on resume.
            EventBus.getDefault().post(EventCode.REFRESH_LIST);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "提交失败", Toast.LENGTH_SHORT).show();
        }
    }
}
