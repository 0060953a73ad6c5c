/*
 * Shows a paged, keyword-filtered list of delivery-plan rows for one material, plus a button that
 * opens AddGoodsPlanActivity for that material when the permission answer allows it. initView
 * reads the material id, name and units from the launching intent. getGoodsList sends the page
 * number, material id and trimmed keyword to goodsPrecenter, whose answer arrives in
 * onLoadGoodsPlanListResult, is appended to goodsBeans and is pushed to goodsAdapter. pageNum and
 * goodsBeans are shared state: a search edit, a pull-to-refresh and onResume each reset them to
 * page 1 before asking again, while scrolling to the bottom raises pageNum. getOperation asks
 * goodsBtnPrecenter once, and onLoadSupplierDetailAddBtnResult then shows or hides btn.
 */
package com.syrevel.dhbyd.activitis.goods;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.syrevel.dhbyd.R;
import com.syrevel.dhbyd.activitis.DZActivity;
import com.syrevel.dhbyd.activitis.goods.adapter.GoodsPlanAdapter;
import com.syrevel.dhbyd.activitis.goods.model.GoodsPlanBean;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ToGoodsPlanListActivity extends DZActivity implements IGoodListView, IGoodBtnView, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.goods_list_rcv)
    RecyclerView goodsListRcv;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    GoodsPlanAdapter goodsAdapter;
    @BindView(R.id.goods_keyword_et)
    EditText goodsKeywordEt;
    IGoodsPrecenter goodsPrecenter;//配送方案明细接口
    IGoodsBtnPrecenter goodsBtnPrecenter;//权限接口
    /**
     * Page to request next; every full reload resets it to 1, which is how
     * onLoadGoodsPlanListResult recognises a first page.
     */
    int pageNum = 1;
    /**
     * Adapter position of the last visible row, updated on every scroll and compared with the item
     * count when scrolling stops.
     */
    int lastVisibleItem = 0;
    /**
     * Rows accumulated across pages; each reload path clears it together with resetting pageNum to
     * 1.
     */
    List<GoodsPlanBean> goodsBeans = new ArrayList<>();
    @BindView(R.id.name)
    TextView nameTv;
    @BindView(R.id.empty_data_tv)
    TextView emptyDataTv;
    @BindView(R.id.btn)
    Button btn;
    /**
     * Copied from the launching intent in initView and forwarded unchanged as extras when btn
     * opens AddGoodsPlanActivity; id also filters each list request.
     */
    String id;
    String name;
    String unit;
    String stockUnit;
    String stockRate;

    /**
     * Runs on every text change, so each typed character discards the loaded rows and requests
     * page 1 with the new keyword.
     */
    @OnTextChanged(R.id.goods_keyword_et)
    void onSearch() {
        goodsBeans.clear();
        pageNum = 1;
        getGoodsList();
    }

    @OnClick({R.id.btn})
    public void onClick(View view) {
        if (view.getId() == R.id.btn) {
            Intent intent = new Intent();
            // Concatenating with "" turns a null id into the string "null" rather than putting a
            // null extra.
            intent.putExtra("materialId", id + "");
            intent.putExtra("materialName", name);
            intent.putExtra("materialUnit", unit);
            intent.putExtra("materialStockUnit", stockUnit);
            intent.putExtra("materialStockRate", stockRate);
            PageUtils.openActivity(this, AddGoodsPlanActivity.class, intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentView(R.layout.activity_goods_plan_list);
        ButterKnife.bind(this);
        setTitle("配送方案明细");
        initView();
    }

    /**
     * Must run after ButterKnife.bind because it uses the bound views; onCreate keeps that order.
     */
    private void initView() {
        id = getIntent().getStringExtra("id");
        name = getIntent().getStringExtra("orderName");
        unit = getIntent().getStringExtra("unit");
        stockUnit = getIntent().getStringExtra("stockUnit");
        stockRate = getIntent().getStringExtra("stockRate");
        nameTv.setText(name);
        goodsPrecenter = new GoodsPrecenter(this);
        goodsBtnPrecenter = new GoodsBtnPrecenter(this);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setColorSchemeResources(R.color.theme_color);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager((this));
        goodsListRcv.setLayoutManager(linearLayoutManager);
        goodsListRcv.setHasFixedSize(true);
        goodsAdapter = new GoodsPlanAdapter(this);
        goodsListRcv.setAdapter(goodsAdapter);
        // Only the button permission is requested here; the first list load comes from onResume,
        // which follows onCreate.
        getOperation();
        goodsListRcv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // lastVisibleItem在onScrolled方法中实时赋值，滑到底部时加载下一页

                if (newState == RecyclerView.SCROLL_STATE_IDLE && (lastVisibleItem + 1) == goodsAdapter.getItemCount()) {
                    // With no rows loaded there is nothing to page past, so an empty list never
                    // asks for a further page.
                    if (goodsBeans.size() <= 0)
                        return;

                    pageNum++;
                    getGoodsList();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                //通过LayoutManager找到当前显示的最后的item的position
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
            }
        });
    }

    public void getGoodsList() {
        Map<String, Object> param = new HashMap<>();
        param.put("pageNum", pageNum);
        param.put("materialId", id);
        // The keyword is read from the field at call time, so paging keeps the current search
        // filter.
        param.put("keyWordOfName", goodsKeywordEt.getText().toString().trim());
        goodsPrecenter.doGetGoodsPlanList(param);
    }

    public void getOperation() {
        Map<String, Object> param = new HashMap<>();
        goodsBtnPrecenter.doSupplierDetailAddBtn(param);
    }

    @Override
    public void onLoadGoodsPlanListResult(ResultBean resultBean) {
        // Drops answers that arrive after the activity has begun finishing.
        if (this.isFinishing())
            return;
        try {
            // The ResultBean is serialized back to JSON and passed to HttpUtil.decryptByPublicKey;
            // an empty result leaves both the list and the empty-state label untouched.
            String result = HttpUtil.decryptByPublicKey(new Gson().toJson(resultBean));
            if (TextUtils.isEmpty(result))
                return;
            // The decrypted text is parsed as a JSON array of GoodsPlanBean; a null or empty list
            // adds nothing.
            List<GoodsPlanBean> goodsBeanList = new Gson().fromJson(result, new TypeToken<List<GoodsPlanBean>>() {
            }.getType());
            // A first-page response replaces the rows, so overlapping first-page requests do not stack.
            if (pageNum == 1)
                goodsBeans.clear();
            if (goodsBeanList != null && goodsBeanList.size() > 0) {
                goodsBeans.addAll(goodsBeanList);
            }
            // The empty-state label follows the accumulated rows, not just this page, so an empty
            // later page keeps earlier rows on screen.
            if (goodsBeans.size() <= 0) {
                emptyDataTv.setVisibility(View.VISIBLE);
            } else {
                emptyDataTv.setVisibility(View.GONE);
            }
            goodsAdapter.setList(goodsBeans);
        } catch (Exception e) {
            e.printStackTrace();
            emptyDataTv.setVisibility(goodsBeans.size() > 0 ? View.GONE : View.VISIBLE);
            goodsAdapter.setList(goodsBeans);
        }
    }

    @Override
    public void onLoadGoodsDetailListResult(ResultBean resultBean) {

    }

    @Override
    public void onLoadMaterialAddBtnResult(ResultBean resultBean) {

    }

    @Override
    public void onLoadSelectNotSupplierDetailResult(ResultBean resultBean) {

    }

    @Override
    public void onLoadSaleSchemeDetailAddBtnResult(ResultBean resultBean) {

    }

    @Override
    public void onRefresh() {
        // Posting defers the reload to the view's message queue; the spinner is stopped at once,
        // not when the answer arrives.
        refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                refreshLayout.setRefreshing(false);
                goodsBeans.clear();
                pageNum = 1;
                getGoodsList();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from page 1 every time the screen returns to the foreground, including after
        // AddGoodsPlanActivity closes.
        goodsBeans.clear();
        pageNum = 1;
        getGoodsList();
    }

    @Override
    public void onLoadSupplierDetailAddBtnResult(ResultBean resultBean) {
        try {
            String result = HttpUtil.decryptByPublicKey(new Gson().toJson(resultBean));
            if (TextUtils.isEmpty(result))
                return;
            // An empty JSON object hides the add button, and any other nonempty result shows it;
            // an empty result or an exception leaves the button as it was.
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
    public void onLoadGoodsListResult(ResultBean resultBean) {

    }

    @Override
    public void onLoadRegionsResult(ResultBean resultBean) {

    }
}
