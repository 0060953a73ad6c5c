/*
 * Lets the user search for materials that can be returned and then go on to confirm a return. A
 * toolbar button toggles a search panel with a start date, an end date and a keyword. The search
 * button resets to page one and asks the presenter for matching materials, and each reply is
 * appended to materialsBeans and given to the adapter. Scrolling to the end fetches the next page
 * with the same filters. The confirm button proceeds only when the shared ReturnMaterialsList
 * holds at least one entry.
 */
package com.syrevel.dhbyd.activitis.returns;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syrevel.dhbyd.R;
import com.syrevel.dhbyd.activitis.DZActivity;
import com.syrevel.dhbyd.activitis.login.model.ResultBean;
import com.syrevel.dhbyd.activitis.mine.model.BillingData;
import com.syrevel.dhbyd.activitis.returns.adapter.ReturnsAdapter;
import com.syrevel.dhbyd.activitis.returns.model.ReturnMaterialsBean;
import com.syrevel.dhbyd.activitis.returns.presenter.IReturnsPrecenter;
import com.syrevel.dhbyd.activitis.returns.presenter.ReturnsPrecenter;
import com.syrevel.dhbyd.activitis.returns.ui.IReturnsView;
import com.syrevel.dhbyd.base.PageUtils;
import com.syrevel.dhbyd.base.network.HttpUtil;
import com.syrevel.dhbyd.data.ReturnMaterialsList;
import com.syrevel.dhbyd.utils.GlobalUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class ReturnsActivity extends DZActivity implements IReturnsView {

    @BindView(R.id.returns_seatch_layout)
    LinearLayout searchLayout;

    @BindView(R.id.returns_start_tv)
    TextView startDateTV;

    @BindView(R.id.returns_end_tv)
    TextView endDateTV;

    @BindView(R.id.returns_keyword_et)
    TextView keyWordET;

    @BindView(R.id.returns_rcv)
    RecyclerView returnsRCV;

    @BindView(R.id.empty_data_tv)
    TextView emptyDataTV;

    /**
     * True while the search panel is shown; the right toolbar button flips it.
     */
    boolean searchShow;

    /**
     * Starting date for both pickers. It is read but never updated, so each picker opens on the
     * date the activity was created.
     */
    Calendar date = Calendar.getInstance(Locale.CHINA);
    Context context;
    /**
     * The date filters stay empty strings until a date is picked, and keyWord stays null until the
     * first search click. All three go into every request as they are.
     */
    String startTime = "";
    String endTime = "";
    String keyWord;

    List<BillingData> billingDatas = new ArrayList<>();
    /**
     * Page sent with the next request. A search resets it to 1, and it is incremented when
     * scrolling reaches the end.
     */
    private int pageNum = 1;
    ReturnsAdapter returnsAdapter;
    IReturnsPrecenter returnsPrecenter;

    List<ReturnMaterialsBean> materialsBeans = new ArrayList<>();

    protected LinearLayoutManager listLayoutManager;

    int lastVisibleItem = 0;
    /**
     * Size of the latest page. Paging continues only while it exceeds 5, and it is zeroed before
     * each next-page request.
     */
    int materialsCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentView(R.layout.ac_returns);
        context = this;
        ButterKnife.bind(this);
        setTitle("退货申请");
        setRightImgBtn(R.drawable.ic_search_blue);
        initView();
    }

    private void initView(){
        returnsPrecenter = new ReturnsPrecenter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        returnsRCV.setLayoutManager(linearLayoutManager);
        returnsAdapter = new ReturnsAdapter(this);
        returnsRCV.setAdapter(returnsAdapter);

        // The first search runs with empty dates, no keyword and page 1.
        searchCanApplyReturnMaterials();

        returnsRCV.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // A new page is fetched when scrolling stops with the last row visible and the
                // previous page had more than 5 rows. For example, 8 rows returned means reaching
                // row 8 fetches page 2, while a 3-row page stops paging.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == returnsAdapter.getItemCount() && materialsCount > 5){
                    materialsCount = 0;
                    pageNum++;
                    searchCanApplyReturnMaterials();
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
            }
        });
    }

    @Override
    public void onRightBtnClick() {
        super.onRightBtnClick();
        if (searchShow){
            searchShow = false;
            searchLayout.setVisibility(View.GONE);
        } else {
            searchShow = true;
            searchLayout.setVisibility(View.VISIBLE);
        }
    }

    /** 获取页面总高度是否滑动到底部 */
    protected boolean isSlideToBottom(RecyclerView recyclerView) {
        if (recyclerView == null) return false;
        // Returns true only when billingDatas has more than 10 entries and the visible extent plus
        // the scroll offset reaches the full scroll range, meaning the list cannot move further
        // down.
        if (billingDatas.size() > 10 && recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset() >= recyclerView.computeVerticalScrollRange())
            return true;
        return false;
    }

    @OnClick(R.id.returns_confirm_btn)
    void onConfirmClick(){

        // Selections are read from the shared ReturnMaterialsList, not from this screen's rows. An
        // empty list shows a toast and stays on this screen.
        if (ReturnMaterialsList.getInstance().size()<=0){
            GlobalUtils.shortToast("请选择退货物料");
            return;
        }

        PageUtils.openActivity(this,ReturnsConfirmActivity.class);
    }

    @OnClick(R.id.returns_start_tv)
    void onStartClick(){
        new DatePickerDialog(context,start,date.get(Calendar.YEAR),date.get(Calendar.MONTH),date.get(Calendar.DAY_OF_MONTH)).show();
    }

    @OnClick(R.id.returns_end_tv)
    void onEndClick(){
        new DatePickerDialog(context,end,date.get(Calendar.YEAR),date.get(Calendar.MONTH),date.get(Calendar.DAY_OF_MONTH)).show();
    }

    @OnClick(R.id.returns_search_tv)
    void onSearchClick(){
        // A new search starts from page 1 with an emptied row list, so old results are not mixed
        // with new ones. The date filters keep whatever was picked earlier.
        keyWord = keyWordET.getText().toString();
        pageNum = 1;
        materialsBeans.clear();
        searchCanApplyReturnMaterials();
    }

    /**
     * 选择开始日期
     */
    DatePickerDialog.OnDateSetListener start = new DatePickerDialog.OnDateSetListener() {

        public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {

            // DatePicker months count from 0, hence the +1. Parts are not zero-padded, so month
            // index 2 with day 5 gives a string ending in "-3-5".
            startTime = year+"-"+(monthOfYear+1)+"-"+dayOfMonth;
            startDateTV.setText(year+"-"+(monthOfYear+1)+"-"+dayOfMonth);
        }
    };

    /**
     * 选择结束日期
     */
    DatePickerDialog.OnDateSetListener end = new DatePickerDialog.OnDateSetListener() {

        public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {

            // Built the same way as the start date and shown in the end field.
            endTime = year+"-"+(monthOfYear+1)+"-"+dayOfMonth;
            endDateTV.setText(year+"-"+(monthOfYear+1)+"-"+dayOfMonth);
        }
    };

    private void searchCanApplyReturnMaterials(){
        Map<String,Object> params = new HashMap<>();
        params.put("receiveTimeStart",startTime);
        params.put("receiveTimeEnd",endTime);
        params.put("keyWord",keyWord);
        params.put("pageNum",pageNum);
        returnsPrecenter.doSearchCanApplyReturnMaterialsData(params);
    }

    @Override
    public void onSearchCanApplyReturnMaterialsResult(ResultBean result) {
        if (isFinishing()){
            return;
        }
        try {
            // If decoding or parsing throws, only the stack trace is printed and the shown rows
            // stay as they were.
            String content = HttpUtil.decryptByPublicKey(new Gson().toJson(result));
            List<ReturnMaterialsBean> beans = new Gson().fromJson(content, new TypeToken<List<ReturnMaterialsBean>>(){}.getType());
            if (beans != null){
                materialsCount = beans.size();
                // Every reply is appended, so page-one results depend on the search click having
                // cleared the list beforehand.
                materialsBeans.addAll(beans);
            }
            if (materialsBeans != null && materialsBeans.size()>0) {
                emptyDataTV.setVisibility(View.GONE);
            } else {
                emptyDataTV.setVisibility(View.VISIBLE);
            }
            returnsAdapter.setList(materialsBeans);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
