/*
 * Shows the goods of the orders picked in MaterialSplitOrderListAc, lets the user tick single
 * detail rows, and passes a trimmed copy of each ticked material on to MaterialsSplitSubmitAc. The
 * ids extra from the intent is the only request parameter. onLoadMaterialListResult decodes the
 * answer into materialsBeans, the list the adapter is given. A pull-to-refresh records which
 * materials were checked and ticks them again, with all their detail rows, once the new list
 * arrives. On CLOSE_ACTIVITY the screen posts REFRESH_LIST and finishes.
 */
package com.syrevel.dhbyd.activitis.material.split;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syrevel.dhbyd.R;
import com.syrevel.dhbyd.activitis.DZActivity;
import com.syrevel.dhbyd.activitis.login.model.ResultBean;
import com.syrevel.dhbyd.activitis.material.split.adapter.SplitMaterialsAdapter;
import com.syrevel.dhbyd.activitis.material.split.model.SplitMaterialsBean;
import com.syrevel.dhbyd.activitis.material.split.presenter.IMaterialsPrecenter;
import com.syrevel.dhbyd.activitis.material.split.presenter.MaterialsPrecenter;
import com.syrevel.dhbyd.activitis.material.split.ui.IMaterialsView;
import com.syrevel.dhbyd.base.PageUtils;
import com.syrevel.dhbyd.base.network.HttpUtil;
import com.syrevel.dhbyd.data.EventCode;
import com.syrevel.dhbyd.utils.GlobalUtils;
import com.syrevel.dhbyd.utils.LogUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 订单中货品拆分
 */
public class MaterialsSplitAc extends DZActivity
        implements IMaterialsView, SwipeRefreshLayout.OnRefreshListener{
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refresh_layout;
    @BindView(R.id.materials_rcv)
    RecyclerView materialsRcv;
    @BindView(R.id.empty_data_tv)
    TextView emptyDataTV;

    SplitMaterialsAdapter materialsAdapter;
    IMaterialsPrecenter materialsPrecenter;
    /**
     * Comma-joined order ids from the "ids" extra, such as "12,15", sent unchanged with every
     * load.
     */
    String ids;
    List<SplitMaterialsBean> materialsBeans=new ArrayList<>();

    /**
     * Material ids that were checked when the last refresh started; they are reapplied to the
     * reloaded list, and the list is empty on the first load.
     */
    List<Integer> checkedIds=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentView(R.layout.ac_materials_split_list);
        ButterKnife.bind(this);
        setTitle("货品拆分");
        initView();
    }

    private void initView() {
        Intent intent = getIntent();
        ids=intent.getStringExtra("ids");

        materialsPrecenter = new MaterialsPrecenter(this);
        refresh_layout.setOnRefreshListener(this);
        refresh_layout.setColorSchemeResources(R.color.theme_color);

        LinearLayoutManager linearLayoutManager= new LinearLayoutManager(this);
        materialsRcv.setLayoutManager(linearLayoutManager);
        materialsRcv.setHasFixedSize(true);
        materialsAdapter = new SplitMaterialsAdapter(this);
        materialsRcv.setAdapter(materialsAdapter);

        loadSplitMaterial();
    }

    private void loadSplitMaterial(){
        // Emptied first so the response is not appended to an earlier list.
        materialsBeans.clear();
        Map<String, Object> params = new HashMap<>();
        params.put("ids",ids);
        materialsPrecenter.doLoadMaterialsData(params);
    }

    @OnClick(R.id.split_confirm_btn)
    void onConfirmClick(){
        // Example: a material with detail rows A, B and C, of which only B is checked, yields a
        // copy carrying B alone. A material with no checked rows is left out, and if no material
        // has any, a toast stops the click.
        List<SplitMaterialsBean> beans=new ArrayList<>();
        for(int i=0;i<materialsBeans.size();i++){
            SplitMaterialsBean bean=materialsBeans.get(i);
            List<SplitMaterialsBean.OrderDetailsBean> detailsBeans=new ArrayList<>();
            for(int j=0;j<bean.getOrderDetails().size();j++){
                SplitMaterialsBean.OrderDetailsBean detailsBean=bean.getOrderDetails().get(j);
                if(detailsBean.isChecked()){
                    detailsBeans.add(detailsBean);
                }
            }
            if(detailsBeans.size()>0){
                // A copy is sent, so the bean held in materialsBeans keeps all of its details.
                SplitMaterialsBean copy=new Gson().fromJson(new Gson().toJson(bean), SplitMaterialsBean.class);
                copy.setOrderDetails(detailsBeans);
                beans.add(copy);
            }
        }
        if(beans.size()<=0){
            GlobalUtils.shortToast("请选择需要拆分的货品");
            return;
        }

        Intent intent=new Intent();
        // The whole list goes out as one Serializable extra under "beans".
        intent.putExtra("beans", (Serializable)beans);
        PageUtils.openActivity(this, MaterialsSplitSubmitAc.class,intent);
    }

    @Override
    public void onRefresh() {
        refresh_layout.post(new Runnable() {
            @Override
            public void run() {
                // remember checked materials so they stay checked after reloading
                checkedIds.clear();
                // Only the material-level flag is recorded, not which of its detail rows were
                // ticked.
                for(int i=0;i<materialsBeans.size();i++){
                    SplitMaterialsBean materialsBean=materialsBeans.get(i);
                    if(materialsBean.isChecked())
                        checkedIds.add(materialsBean.getMaterialId());
                }

                refresh_layout.setRefreshing(false);

                materialsBeans.removeAll(materialsBeans);
                loadSplitMaterial();

            }
        });
    }

    @Override
    public void onLoadMaterialListResult(ResultBean bean) {
        if (isFinishing())
            return;

        try {
            // The result bean is serialised back to JSON and passed to
            // HttpUtil.decryptByPublicKey. The returned text is parsed as a list of
            // SplitMaterialsBean, and an empty text returns before any view changes.
            String orderListResult = HttpUtil.decryptByPublicKey(new Gson().toJson(bean));
            if (TextUtils.isEmpty(orderListResult))
                return;
            LogUtil.e("orderListResult", orderListResult);
            List<SplitMaterialsBean> beans = new Gson().fromJson(orderListResult, new TypeToken<List<SplitMaterialsBean>>() {}.getType());
            if (beans != null){

                materialsBeans.addAll(beans);

                // Each remembered id checks the first material with that id and every one of its
                // detail rows, and the break then moves on to the next id. Example: if material 7
                // was checked with one of its three rows ticked, all three rows of material 7 are
                // ticked after the reload.
                if(checkedIds.size()>0){
                    for(int i=0;i<checkedIds.size();i++){
                        int id=checkedIds.get(i);
                        for(int j=0;j<materialsBeans.size();j++){
                            SplitMaterialsBean materialBean=materialsBeans.get(j);
                            if(id==materialBean.getMaterialId()){
                                materialBean.setChecked(true);
                                for(int k=0;k<materialBean.getOrderDetails().size();k++){
                                    materialBean.getOrderDetails().get(k).setChecked(true);
                                }
                                break;
                            }
                        }

                    }
                }
            }

            if (materialsBeans != null && materialsBeans.size() > 0) {
                emptyDataTV.setVisibility(View.GONE);
            } else {
                emptyDataTV.setVisibility(View.VISIBLE);
            }

            materialsAdapter.setList(materialsBeans);

        } catch (Exception e) {
            // A failure is printed and reported, and the list shows whatever had already been added.
            e.printStackTrace();
            GlobalUtils.shortToast("加载失败");
            emptyDataTV.setVisibility(materialsBeans.size() > 0 ? View.GONE : View.VISIBLE);
            materialsAdapter.setList(materialsBeans);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String event) {
        if (EventCode.CLOSE_ACTIVITY.equals(event)) {
            // REFRESH_LIST is posted before finishing so that other subscribers can reload, and
            // then this screen closes.
            EventBus.getDefault().post(EventCode.REFRESH_LIST);
            finish();
        }
    }

}
