/*
 * Shows a paged, searchable list of goods. Each load sends pageNum, the trimmed keyword and sortId
 * through the goods presenter, and onLoadGoodsListResult adds the returned page to goodsBeans and
 * hands it to GoodsAdapter. A load starts again at page 1 with a cleared list on resume, on
 * pull-to-refresh, on each keyword edit and on each category chosen through SortEvent. Stopping a
 * scroll with the last row in view asks for the next page. Tapping the category label fills a
 * second list from the type-tree request and shows its panel, and a separate operations request
 * decides whether the add button gets its label.
 */
package com.syrevel.dhbyd.activitis.goods;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import com.syrevel.dhbyd.activitis.goods.adapter.GoodsAdapter;
import com.syrevel.dhbyd.activitis.goods.adapter.SortAdapter;
import com.syrevel.dhbyd.activitis.goods.event.SortEvent;
import com.syrevel.dhbyd.activitis.goods.model.GoodsBean;
import com.syrevel.dhbyd.activitis.goods.model.SortBean;
import com.syrevel.dhbyd.activitis.goods.precenter.GoodsBtnPrecenter;
import com.syrevel.dhbyd.activitis.goods.precenter.GoodsPrecenter;
import com.syrevel.dhbyd.activitis.goods.precenter.IGoodsBtnPrecenter;
import com.syrevel.dhbyd.activitis.goods.precenter.IGoodsPrecenter;
import com.syrevel.dhbyd.activitis.goods.precenter.ISearchPrecenter;
import com.syrevel.dhbyd.activitis.goods.precenter.SearchPrecenter;
import com.syrevel.dhbyd.activitis.goods.ui.IGoodBtnView;
import com.syrevel.dhbyd.activitis.goods.ui.IGoodListView;
import com.syrevel.dhbyd.activitis.goods.ui.ISearchTypeView;
import com.syrevel.dhbyd.activitis.login.model.ResultBean;
import com.syrevel.dhbyd.base.PageUtils;
import com.syrevel.dhbyd.base.network.HttpUtil;
import com.syrevel.dhbyd.widget.XLinearLayoutManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 商品列表
 */
public class GoodsListActivity extends DZActivity implements IGoodListView, IGoodBtnView, ISearchTypeView, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.empty_data_tv)
    TextView emptyDataTv;
    @BindView(R.id.goods_list_rcv)
    RecyclerView goodsListRcv;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.goods_keyword_et)
    EditText goodsKeywordEt;
    @BindView(R.id.type_sort)
    TextView typeSort;
    @BindView(R.id.sort_rcv)
    RecyclerView sortRcv;
    @BindView(R.id.sort_ll)
    LinearLayout sortLl;

    /**
     * The page number starts at 1. Each reset path sets it back to 1 before calling getGoodsList,
     * and the scroll listener raises it by one to fetch the next page.
     */
    int pageNum = 1;
    /**
     * Updated on every scroll so the idle check can tell whether the last adapter row is on
     * screen.
     */
    int lastVisibleItem = 0;

    IGoodsPrecenter goodsPrecenter;
    IGoodsBtnPrecenter goodsBtnPrecenter;
    ISearchPrecenter searchPrecenter;

    GoodsAdapter goodsAdapter;

    /**
     * An empty string means no category filter until a SortEvent supplies an id. It is sent as
     * typeId in every list request.
     */
    String sortId = "";

    /**
     * Holds the rows gathered across pages. This same list instance is passed to the adapter after
     * each response.
     */
    List<GoodsBean> goodsBeans = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentView(R.layout.activity_goods_list);
        ButterKnife.bind(this);
        setTitle("货品管理");
        initView();
    }

    /**
     * The presenters must exist before getOperation runs below and onResume calls getGoodsList,
     * since both call into them.
     */
    private void initView() {
        goodsPrecenter = new GoodsPrecenter(this);
        goodsBtnPrecenter = new GoodsBtnPrecenter(this);
        searchPrecenter = new SearchPrecenter(this);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setColorSchemeResources(R.color.theme_color);

        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        goodsListRcv.setLayoutManager(linearLayoutManager);
        goodsListRcv.setHasFixedSize(true);

        goodsAdapter = new GoodsAdapter(this);
        goodsListRcv.setAdapter(goodsAdapter);
        getOperation();

        goodsListRcv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Example: with 20 rows at positions 0 to 19, the next page is requested only when
                // scrolling stops while position 19 is visible.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == goodsAdapter.getItemCount()) {
                    // With no rows loaded there is nothing to page past, so no request is made.
                    if (goodsBeans.size() <= 0) {
                        return;
                    }
                    // pageNum rises before the request and is not lowered when a later page comes
                    // back empty. Each further stop at the end therefore asks for the page after
                    // that.
                    pageNum++;
                    getGoodsList();

                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // findLastVisibleItemPosition returns RecyclerView.NO_POSITION (-1) when no item
                // is laid out.
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();

            }
        });


    }

    @Override
    public void onRightTextBtnClick() {
        super.onRightTextBtnClick();
        // Opens AddGoodsActivity from the right text button, which onLoadMaterialAddBtnResult
        // labels.
        PageUtils.openActivity(this, AddGoodsActivity.class);
    }

    //模糊搜索
    @OnTextChanged(R.id.goods_keyword_et)
    void onSearch() {
        // Runs on each text change, so every keystroke sends a fresh page-1 request with the whole
        // current keyword.
        pageNum = 1;
        goodsBeans.clear();
        getGoodsList();
    }

    @OnClick({R.id.type_sort})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.type_sort:
                // The list is cleared first because onLoadMaterialTypesTreeResult appends to it.
                // Without this, reopening the panel would repeat the categories.
                sortBeans.clear();
                sortRcv.setLayoutManager(new XLinearLayoutManager(this));
                // A new SortAdapter is made each time the panel opens. The type-tree reply fills
                // whichever instance sortAdapter holds when it arrives.
                sortAdapter = new SortAdapter(this);
                sortRcv.setAdapter(sortAdapter);
                getTypeList();

                // bringToFront lets the panel draw above its sibling views before it becomes
                // visible.
                sortLl.bringToFront();
                sortLl.setVisibility(View.VISIBLE);
                break;
        }
    }

    List<SortBean> sortBeans = new ArrayList<>();
    SortAdapter sortAdapter;

    public void getTypeList() {
        Map<String, Object> map = new HashMap<>();
        // The type-tree request is sent with an empty map.
        searchPrecenter.doSelectMaterialTypesTree(map);
    }


    public void getGoodsList() {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", pageNum);
        map.put("keyWord", goodsKeywordEt.getText().toString().trim());
        map.put("typeId", sortId);
        goodsPrecenter.doGetGoodsList(map);
    }

    public void getOperation() {
        Map<String, Object> map = new HashMap<>();
        // Sent with an empty map. The reply decides whether the add button gets its label.
        goodsBtnPrecenter.doMaterialAddBtn(map);
    }

    boolean isClick;

    /**
     * Delivered on the main thread. The chosen category's id is stored as text (id 7 becomes "7"),
     * its name replaces the label, the panel hides, and the list reloads from page 1 with that
     * filter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SortEvent event) {
        if (event != null) {
            isClick = true;
            sortId = event.getId() + "";
            typeSort.setText(event.getName());
            sortLl.setVisibility(View.GONE);
            pageNum = 1;
            goodsBeans.clear();
            getGoodsList();
        }
    }

    @Override
    public void onLoadMaterialAddBtnResult(ResultBean resultBean) {
        try {
            // The ResultBean is serialized back to JSON and passed to HttpUtil.decryptByPublicKey.
            // An empty result leaves the button unchanged.
            String data = HttpUtil.decryptByPublicKey(new Gson().toJson(resultBean));
            if (TextUtils.isEmpty(data)) {
                return;
            }
            // Any payload other than the empty JSON object "{}" labels the right button 新增, which
            // turns on the add action.
            if (!data.equals("{}")) {
                setRightTextBtn("新增");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLoadGoodsListResult(ResultBean resultBean) {
        // A reply can arrive after the activity has started finishing, and then no view is
        // touched.
        if (isFinishing()) {
            return;
        }
        try {
            String data = HttpUtil.decryptByPublicKey(new Gson().toJson(resultBean));
            if (TextUtils.isEmpty(data)) {
                return;
            }
            // Gson reads the text as a JSON array of GoodsBean. A literal JSON null gives null,
            // which the check below handles.
            List<GoodsBean> list = new Gson().fromJson(data, new TypeToken<List<GoodsBean>>() {
            }.getType());
            // A first-page response replaces the rows, so overlapping first-page requests do not stack.
            if (pageNum == 1)
                goodsBeans.clear();
            if (list != null && list.size() > 0) {
                goodsBeans.addAll(list);
            }
            // The empty hint follows the total in goodsBeans, not only the page just received.
            if (goodsBeans.size() > 0) {
                emptyDataTv.setVisibility(View.GONE);
            } else {
                emptyDataTv.setVisibility(View.VISIBLE);
            }
            // The adapter gets the whole accumulated list each time, not just the new page.
            goodsAdapter.setList(goodsBeans);
        } catch (Exception e) {
            e.printStackTrace();
            // If parsing or display fails, the rows already held stay and the empty hint is set
            // from them.
            emptyDataTv.setVisibility(goodsBeans.size() > 0 ? View.GONE : View.VISIBLE);
            goodsAdapter.setList(goodsBeans);
        }
    }

    @Override
    public void onRefresh() {
        // The work is posted to the layout's message queue. The spinner stops at once, before the
        // page-1 reply arrives.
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

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so the first list load happens here. Returning
        // from AddGoodsActivity reloads the list too.
        pageNum = 1;
        goodsBeans.clear();
        getGoodsList();
    }

    @Override
    public void onLoadMaterialTypesTreeResult(ResultBean resultBean) {
        try {
            String data = HttpUtil.decryptByPublicKey(new Gson().toJson(resultBean));
            if (TextUtils.isEmpty(data)) {
                return;
            }
            List<SortBean> sortBeanList = new Gson().fromJson(data, new TypeToken<List<SortBean>>() {
            }.getType());
            if (sortBeanList != null) {
                // New categories are appended, not swapped in. onClick clears sortBeans before
                // each type-tree request.
                sortBeans.addAll(sortBeanList);
            }
            sortAdapter.setList(sortBeans, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * This and the following callbacks come from the shared view interfaces. This screen does not
     * use them, so they are left empty.
     */
    @Override
    public void onLoadSupplierDetailAddBtnResult(ResultBean resultBean) {

    }

    @Override
    public void onLoadGoodsPlanListResult(ResultBean resultBean) {

    }

    @Override
    public void onLoadGoodsDetailListResult(ResultBean resultBean) {

    }

    @Override
    public void onLoadSaleSchemeDetailAddBtnResult(ResultBean resultBean) {

    }

    @Override
    public void onLoadSelectNotSupplierDetailResult(ResultBean resultBean) {

    }

    @Override
    public void onLoadRegionsResult(ResultBean resultBean) {

    }

}
