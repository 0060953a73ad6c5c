/*
 * Shows a quote application list of materials, filters it by keyword and submits the quote details
 * of every loaded material. On create it sets up the list and asks QuateApplyPrecenter for the
 * data; the load callback decrypts the ResultBean and parses it into MaterialQuateBean items.
 * materialsBeans holds everything loaded and is what confirm submits. searchMaterialsBeans is the
 * filtered copy the adapter displays. A successful submit opens QuateOrderListAc and closes this
 * screen.
 */
package com.syrevel.dhbyd.activitis.material.quote;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.OnTextChanged;

import com.syrevel.dhbyd.R;
import com.syrevel.dhbyd.activitis.DZActivity;
import com.syrevel.dhbyd.activitis.login.model.ResultBean;
import com.syrevel.dhbyd.activitis.material.quote.adapter.MaterialsQuateAdapter;
import com.syrevel.dhbyd.activitis.material.quote.model.MaterialQuateBean;
import com.syrevel.dhbyd.activitis.material.quote.presenter.IQuateApplyPrecenter;
import com.syrevel.dhbyd.activitis.material.quote.presenter.QuateApplyPrecenter;
import com.syrevel.dhbyd.activitis.material.quote.ui.IQuateApplyView;
import com.syrevel.dhbyd.base.PageUtils;
import com.syrevel.dhbyd.base.network.HttpUtil;
import com.syrevel.dhbyd.utils.LogUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 报价申请
 */
public class QuateApplyAc extends DZActivity implements IQuateApplyView, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refresh_layout;
    @BindView(R.id.quate_apply_rcv)
    RecyclerView quateApplyRcv;
    @BindView(R.id.empty_data_tv)
    TextView emptyDataTV;
    MaterialsQuateAdapter quateAdapter;

    /**
     * Full loaded list; a successful load replaces this reference with the parsed list rather than
     * filling it in place.
     */
    List<MaterialQuateBean> materialsBeans = new ArrayList<>();
    /**
     * Filtered rows shown by the adapter. It is cleared and refilled in place, so it stays the
     * same object the adapter was handed.
     */
    List<MaterialQuateBean> searchMaterialsBeans = new ArrayList<>();
    @BindView(R.id.quate_keyword_et)
    EditText keyWordEt;

    IQuateApplyPrecenter quateApplyPrecenter;
    /**
     * Read from the launch intent's "ids" extra, and null when the extra is absent.
     */
    String ids;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentView(R.layout.ac_quate_apply);
        ButterKnife.bind(this);
        setTitle("报价申请");
        initView();
    }

    private void initView() {
        ids = getIntent().getStringExtra("ids");
        quateApplyPrecenter = new QuateApplyPrecenter(this);
        refresh_layout.setOnRefreshListener(this);
        refresh_layout.setColorSchemeResources(R.color.theme_color);
        LinearLayoutManager linearLayoutParams = new LinearLayoutManager(this);
        quateApplyRcv.setLayoutManager(linearLayoutParams);
        quateApplyRcv.setHasFixedSize(true);
        quateAdapter = new MaterialsQuateAdapter(this);
        quateApplyRcv.setAdapter(quateAdapter);
        loadSplitMaterial();
    }

    private void loadSplitMaterial() {
        // The list is cleared before the request goes out, and the shown rows with it, so a
        // reload that fails shows no rows that confirm and search would no longer have.
        materialsBeans.clear();
        searchMaterialsBeans.clear();
        quateAdapter.notifyDataSetChanged();
        Map<String, Object> map = new HashMap<>();
        quateApplyPrecenter.doLoadQuateApplyData(map);
    }

    @OnTextChanged(R.id.quate_keyword_et)
    void onSearch() {
        // Matching is a case-sensitive substring test on name, code and pinyin, using the trimmed
        // text. An empty keyword matches every item, so clearing the box shows the whole list
        // again. For example, " M12 " becomes "M12" and keeps an item whose code is "M1203".
        String keyword = keyWordEt.getText().toString().trim();
        searchMaterialsBeans.clear();
        for (int i = 0; i < materialsBeans.size(); i++) {
            MaterialQuateBean materialsBean = materialsBeans.get(i);
            if (materialsBean.getMaterialName().contains(keyword)
                    || materialsBean.getMaterialCode().contains(keyword)
                    || materialsBean.getPinyin().contains(keyword)) {
                searchMaterialsBeans.add(materialsBean);
            }
        }
        quateAdapter.notifyDataSetChanged();
    }

    @OnEditorAction(R.id.quate_keyword_et)
    boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Repeats the onSearch filter when the keyboard's search key is pressed; other actions are
        // ignored.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            String keyword = keyWordEt.getText().toString().trim();
            searchMaterialsBeans.clear();
            for (int i = 0; i < materialsBeans.size(); i++) {
                MaterialQuateBean materialsBean = materialsBeans.get(i);
                if (materialsBean.getMaterialName().contains(keyword)
                        || materialsBean.getMaterialCode().contains(keyword)
                        || materialsBean.getPinyin().contains(keyword)) {
                    searchMaterialsBeans.add(materialsBean);
                }
            }
            quateAdapter.notifyDataSetChanged();
        }
        // Returning false leaves the editor action unconsumed, so the keyboard's default handling
        // still runs.
        return false;
    }

    @OnClick(R.id.quate_confirm_btn)
    void onConfirmClick(){
        List<Map<String, Object>> details = new ArrayList<>();
        // Builds one detail map per item in the full list, not the filtered one, so rows hidden by
        // a search are still submitted.
        for(int i=0;i<materialsBeans.size();i++){
            MaterialQuateBean materialsBean = materialsBeans.get(i);
            Map<String, Object> map = new HashMap<>();
            map.put("materialId", materialsBean.getMaterialId());
            map.put("price", materialsBean.getThisPrice());
            map.put("taxRate", materialsBean.getThisTaxRate());
            map.put("regionId", materialsBean.getRegionId());
            map.put("startDate", materialsBean.getStartDateStr());
            map.put("endDate", materialsBean.getEndDateStr());
            details.add(map);
        }


        // The details are wrapped under the single key "details"; with nothing loaded, an empty
        // list is sent.
        Map<String, Object> map = new HashMap<>();
        map.put("details", details);
        quateApplyPrecenter.doSubmitQuateData(map);
    }

    @Override
    public void onRefresh() {
        // The spinner is hidden at once and the list reloaded. Posting queues both steps on the
        // view's UI thread instead of running them inside the refresh callback.
        refresh_layout.post(new Runnable() {
            @Override
            public void run() {
                refresh_layout.setRefreshing(false);
                loadSplitMaterial();
            }
        });
    }

    @Override
    public void onLoadQuateApplyResult(ResultBean resultBean) {
        // Responses that arrive while the activity is finishing are dropped, so no views of a
        // closing screen are touched.
        if (isFinishing()) return;
        try {
            // The ResultBean is turned back into JSON and decrypted into the payload. An empty
            // payload returns early and leaves the lists as loadSplitMaterial cleared them.
            String json = new Gson().toJson(resultBean);
            String result = HttpUtil.decryptByPublicKey(json);
            if (TextUtils.isEmpty(result)) return;

            LogUtil.e("orderListResult", result);
            List<MaterialQuateBean> list = new Gson().fromJson(result, new TypeToken<List<MaterialQuateBean>>() {
            }.getType());

            // A null parse keeps the previous list. Otherwise the filtered copy is reset to all
            // items, so a keyword already in the box is not reapplied until the text changes.
            if (list != null) {
                materialsBeans = list;
                searchMaterialsBeans.clear();
                searchMaterialsBeans.addAll(materialsBeans);
            }

            // The empty-data text follows the full list, so it stays hidden while a search shows
            // no rows.
            if (materialsBeans != null && materialsBeans.size() > 0) {
                emptyDataTV.setVisibility(View.GONE);
            } else {
                emptyDataTV.setVisibility(View.VISIBLE);
            }
            quateAdapter.setList(searchMaterialsBeans);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSubmitQuateResult(ResultBean resultBean) {
        if (isFinishing()) return;
        try {
            String json = new Gson().toJson(resultBean);
            String result = HttpUtil.decryptByPublicKey(json);
            // Only a non-empty decrypted result counts as success; an empty one leaves this screen
            // open with its data unchanged.
            if (TextUtils.isEmpty(result)) return;
            PageUtils.openActivity(this, QuateOrderListAc.class);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
