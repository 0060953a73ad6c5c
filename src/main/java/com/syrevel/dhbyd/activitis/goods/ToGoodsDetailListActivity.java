/*
 * Shows a paged list of supply-detail rows for the material whose id, name and unit arrive as
 * intent extras. getGoodsList sends pageNum, the material id and the trimmed keyword through
 * goodsPrecenter. The reply arrives in onLoadGoodsDetailListResult, which decodes it with
 * HttpUtil, parses the JSON into GoodsDetailListBean rows, appends them to goodsBeans and hands
 * that list to the adapter. pageNum and goodsBeans are state shared by every trigger: resume,
 * keyword edits and pull-to-refresh reset both to page one, and stopping at the last row requests
 * the next page. A separate request through goodsBtnPrecenter decides whether the add button is
 * shown.
 */
package com.syrevel.dhbyd.activitis.goods;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.syrevel.dhbyd.R;
import com.syrevel.dhbyd.activitis.DZActivity;
import com.syrevel.dhbyd.activitis.goods.adapter.GoodsDetailAdapter;
import com.syrevel.dhbyd.activitis.goods.model.GoodsDetailListBean;
import com.syrevel.dhbyd.activitis.goods.precenter.GoodsBtnPrecenter;
import com.syrevel.dhbyd.activitis.goods.precenter.GoodsPrecenter;
import com.syrevel.dhbyd.activitis.goods.precenter.IGoodsBtnPrecenter;
import com.syrevel.dhbyd.activitis.goods.precenter.IGoodsPrecenter;
import com.syrevel.dhbyd.activitis.goods.ui.IGoodBtnView;
import com.syrevel.dhbyd.activitis.goods.ui.IGoodListView;
import com.syrevel.dhbyd.activitis.login.model.ResultBean;
import com.syrevel.dhbyd.base.PageUtils;
import com.syrevel.dhbyd.base.network.HttpUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Of the eight view callbacks it implements, only onLoadGoodsDetailListResult and
 * onLoadSaleSchemeDetailAddBtnResult do any work; the other six are empty.
 */
public class ToGoodsDetailListActivity extends DZActivity implements IGoodListView, IGoodBtnView, SwipeRefreshLayout.OnRefreshListener {


    @BindView(R.id.empty_data_tv)
    TextView emptyDataTv;
    @BindView(R.id.goods_list_rcv)
    RecyclerView goodsListRcv;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;

    @BindView(R.id.goods_keyword_et)
    EditText goodsKeywordEt;

    @BindView(R.id.name)
    TextView nameTv;
    /**
     * Read when a response arrives, not when its request was sent, so the value at that moment
     * decides between replacing the rows (1) and appending them (anything higher).
     */
    int pageNum = 1;
    /**
     * Updated in onScrolled and compared against the adapter count when scrolling stops.
     */
    int lastVisibleItem = 0;
    List<GoodsDetailListBean> goodsBeans = new ArrayList<>();


    GoodsDetailAdapter goodsAdapter;
    IGoodsPrecenter goodsPrecenter;
    IGoodsBtnPrecenter goodsBtnPrecenter;
    /**
     * Read once from the intent extras in initView and forwarded unchanged as extras when the add
     * screen is opened.
     */
    String id, name, unit;


    @BindView(R.id.btn_add)
    Button btn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentView(R.layout.activity_goods_detail_list);
        ButterKnife.bind(this);
        setTitle("供货明细");
        initView();
    }

    private void initView() {
        id = getIntent().getStringExtra("id");
        name = getIntent().getStringExtra("orderName");
        unit = getIntent().getStringExtra("unit");
        nameTv.setText(name);
        goodsPrecenter = new GoodsPrecenter(this);
        goodsBtnPrecenter = new GoodsBtnPrecenter(this);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setColorSchemeResources(R.color.theme_color);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        goodsListRcv.setLayoutManager(linearLayoutManager);
        goodsListRcv.setHasFixedSize(true);
        goodsAdapter = new GoodsDetailAdapter(this);
        goodsListRcv.setAdapter(goodsAdapter);
        // Only the add-button request starts here; the first list load comes from onResume, which
        // the Android lifecycle runs after onCreate.
        getOperation();
        goodsListRcv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //滚动停止并且是滚动到底部的时候下一页数据
                if(newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == goodsAdapter.getItemCount()){
                    // Reached when scrolling stops with the last row visible: with 10 rows the
                    // last visible position is 9, and 9 + 1 == 10. An empty goodsBeans means
                    // nothing has loaded yet, so no next page is requested.
                    if(goodsBeans.size()<=0){
                        return;
                    }
                    // pageNum is raised before the request, so the response sees a value above 1
                    // and appends its rows instead of replacing them.
                    pageNum=pageNum+1;
                    getGoodsList();

                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //获取最后一个可见的条目数
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
            }
        });
    }

    /**
     * The binding calls this on every text change, so each keystroke resets to page one and sends
     * a new request filtered by the current keyword.
     */
    @OnTextChanged(R.id.goods_keyword_et)
    void onSearch() {
        pageNum = 1;
        goodsBeans.clear();
        getGoodsList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs after onCreate and again whenever the screen returns to the front, for example
        // after the add screen closes, so the list always restarts from page one.
        pageNum = 1;
        goodsBeans.clear();
        getGoodsList();
    }

    @OnClick(R.id.btn_add)
    public void onClick(View view) {
        if (view.getId() == R.id.btn_add) {
            Intent intent = new Intent();
            // Concatenating with "" turns a null id into the text "null"; name and unit are passed
            // as they are.
            intent.putExtra("materialId", "" + id);
            intent.putExtra("materialName", name);
            intent.putExtra("materialUnit", unit);
            PageUtils.openActivity(this, AddGoodsDetailActivity.class, intent);
        }
    }


    /**
     * pageNum and the keyword are read at call time, so callers must set pageNum before calling.
     */
    public void getGoodsList() {
        Map<String, Object> params = new HashMap<>();
        params.put("pageNum", pageNum);
        params.put("materialId", id);
        params.put("supplierName", goodsKeywordEt.getText().toString().trim());
        goodsPrecenter.doGetGoodsDetailList(params);
    }
    /**
     * Sends empty parameters; the answer arrives in onLoadSaleSchemeDetailAddBtnResult.
     */
    public void getOperation() {
        Map<String, Object> params = new HashMap<>();
        goodsBtnPrecenter.doSaleSchemeDetailAddBtn(params);
    }

    @Override
    public void onLoadGoodsListResult(ResultBean resultBean) {

    }

    @Override
    public void onLoadGoodsPlanListResult(ResultBean resultBean) {

    }

    @Override
    public void onLoadGoodsDetailListResult(ResultBean resultBean) {
        // Skips all view updates once the activity is closing.
        if (isFinishing()) return;
        try {
            // The ResultBean is turned back into JSON before decoding. An empty decoded result
            // returns early and leaves the rows and empty-state text as they were.
            String result = HttpUtil.decryptByPublicKey(new Gson().toJson(resultBean));
            if (TextUtils.isEmpty(result)) {
                return;
            }
            // The anonymous TypeToken subclass keeps the generic List element type, which Gson
            // needs to build GoodsDetailListBean rows.
            Type type = new TypeToken<List<GoodsDetailListBean>>() {
            }.getType();
            List<GoodsDetailListBean> beans = new Gson().fromJson(result, type);
            // A first-page response replaces the rows, so overlapping first-page requests do not stack.
            if (pageNum == 1)
                goodsBeans.clear();
            if (beans != null && beans.size() > 0) {
                goodsBeans.addAll(beans);
            }
            // The empty-state text depends on goodsBeans, so an empty later page keeps it hidden
            // while earlier rows stay listed.
            if (goodsBeans.size() > 0) {
                emptyDataTv.setVisibility(View.GONE);
            } else {
                emptyDataTv.setVisibility(View.VISIBLE);
            }

            // The adapter receives the same goodsBeans list on every call, whether it was replaced
            // or appended.
            goodsAdapter.setList(goodsBeans);
        } catch (Exception e) {
            // Decode or parse failures are logged; the list and empty-state text show what is left.
            e.printStackTrace();
            emptyDataTv.setVisibility(goodsBeans.size() > 0 ? View.GONE : View.VISIBLE);
            goodsAdapter.setList(goodsBeans);
        }
    }

    @Override
    public void onLoadRegionsResult(ResultBean resultBean) {

    }

    @Override
    public void onLoadMaterialAddBtnResult(ResultBean resultBean) {

    }

    @Override
    public void onLoadSelectNotSupplierDetailResult(ResultBean resultBean) {

    }

    @Override
    public void onLoadSupplierDetailAddBtnResult(ResultBean resultBean) {

    }

    @Override
    public void onLoadSaleSchemeDetailAddBtnResult(ResultBean resultBean) {
        // The button is hidden only when the decoded result is exactly {}; any other non-empty
        // result shows it. An empty result or an exception leaves its visibility unchanged.
        try {
            String result = HttpUtil.decryptByPublicKey(new Gson().toJson(resultBean));
            if (TextUtils.isEmpty(result)) {
                return;
            }
            if (result.equals("{}")) {
                btn.setVisibility(View.GONE);
            } else {
                btn.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRefresh() {
        // Inside the posted runnable the spinner is cleared straight away, before the page-one
        // request is sent, so it does not wait for the response.
        refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                refreshLayout.setRefreshing(false);
                pageNum = 1;
                goodsBeans.clear();
                getGoodsList();
            }
        });
    }
}
