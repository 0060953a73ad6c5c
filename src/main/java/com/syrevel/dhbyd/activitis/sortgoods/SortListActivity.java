/*
 * Runs a sorting-and-shipping list screen. Status tabs from the server filter a list of material
 * rows, a keyword box narrows the list, a signature pad yields an uploaded image URL, and a
 * confirm step submits the rows with that URL. Requests go out through three presenters, and
 * replies return through the view callbacks. Each callback converts the ResultBean to JSON, passes
 * it through HttpUtil.decryptByPublicKey, and stops if the activity is finishing or the result is
 * empty. The shared fields type, orderBeans, pageNum and pendingSave tie these callbacks together.
 * A scanned code is sent to the server, and the returned scenario decides which screen opens.
 */
package com.syrevel.dhbyd.activitis.sortgoods;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.syrevel.dhbyd.DndAplication;
import com.syrevel.dhbyd.R;
import com.syrevel.dhbyd.activitis.DZActivity;
import com.syrevel.dhbyd.activitis.base.model.FileBean;
import com.syrevel.dhbyd.activitis.base.presenter.IUploadImgPrecenter;
import com.syrevel.dhbyd.activitis.base.presenter.UploadImgPrecenter;
import com.syrevel.dhbyd.activitis.base.ui.IUploadImgView;
import com.syrevel.dhbyd.activitis.login.model.ResultBean;
import com.syrevel.dhbyd.activitis.main.MainActivity;
import com.syrevel.dhbyd.activitis.order.model.OrderStatusBean;
import com.syrevel.dhbyd.activitis.sortgoods.adapter.SortAdapter;
import com.syrevel.dhbyd.activitis.sortgoods.event.GoodsSortEvent;
import com.syrevel.dhbyd.activitis.sortgoods.model.ScanBean;
import com.syrevel.dhbyd.activitis.sortgoods.model.SortMaterialsBean;
import com.syrevel.dhbyd.activitis.sortgoods.precenter.GoodsListPrecenter;
import com.syrevel.dhbyd.activitis.sortgoods.precenter.IGoodsListPrecenter;
import com.syrevel.dhbyd.activitis.sortgoods.precenter.IScanPrecenter;
import com.syrevel.dhbyd.activitis.sortgoods.precenter.ScanPrecenter;
import com.syrevel.dhbyd.activitis.sortgoods.ui.IGoodsListView;
import com.syrevel.dhbyd.activitis.sortgoods.ui.IScanView;
import com.syrevel.dhbyd.base.PageUtils;
import com.syrevel.dhbyd.base.network.HttpUtil;
import com.syrevel.dhbyd.utils.FxImageLoader;
import com.syrevel.dhbyd.utils.LinePathView;
import com.syrevel.dhbyd.utils.LogUtil;
import com.syrevel.dhbyd.utils.SharedPrefsUtil;
import com.example.qrcode.ScannerActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the view for three presenters (goods list, scan, image upload), and as the
 * pull-to-refresh listener for refresh_layout.
 */
public class SortListActivity extends DZActivity implements SwipeRefreshLayout.OnRefreshListener, IGoodsListView, IScanView, IUploadImgView {
    SortAdapter sortAdapter;
    @BindView(R.id.empty_data_tv)
    TextView emptyDataTV;
    @BindView(R.id.order_rcv)
    RecyclerView orderRCV;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refresh_layout;

    @BindView(R.id.filter_panel)
    TabLayout tabLayout;
    @BindView(R.id.goods_keyword_et)
    EditText goodsKeywordEt;
    /**
     * Signature panel. It is shown by tapping the signature label or image, and hidden by its back
     * button or after a successful save.
     */
    @BindView(R.id.include)
    LinearLayout include;
    /**
     * Prompt that asks for a signature. It is hidden once a signature is saved, and shown again if
     * the upload result cannot be parsed or a supply save succeeds.
     */
    @BindView(R.id.tv_name)
    TextView signName;
    /**
     * Shows the uploaded signature image. It becomes visible in uploadImgResult and is hidden
     * again after a successful supply save.
     */
    @BindView(R.id.name)
    ImageView qm;
    /**
     * Position of the last visible row, updated on every scroll. The idle-scroll check uses it to
     * tell whether the list bottom was reached.
     */
    int lastVisibleItem = 0;
    /**
     * Number of rows in the most recent list reply. A value above 5 lets a bottom scroll advance
     * pageNum.
     */
    int orderCount = 0;
    /**
     * When pageNum is 1, onLoadGoodsListResult replaces the rows instead of appending to them.
     * onRefresh resets it to 1.
     */
    int pageNum = 1;
    private static final int START_SCAN = 0x06;
    /**
     * Status code sent as "type" with list and confirm requests. It starts as "0", is reassigned
     * from the selected tab, and is set to "-1" by the confirm dialog before saving.
     */
    String type = "0";
    /**
     * Set after the confirm dialog's reload is requested, and read and cleared by the next list
     * reply. If it is still true when that reply arrives, save() runs.
     */
    boolean pendingSave = false;
    IGoodsListPrecenter goodsListPrecenter;
    List<SortMaterialsBean> orderBeans = new ArrayList<>();
    List<OrderStatusBean> orderStatusBeans = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before ButterKnife.bind, because binding looks up the
        // annotated view ids in it.
        contentView(R.layout.activity_sort_list);
        ButterKnife.bind(this);
        setTitle("分拣发货");
        setRightImgBtn(R.drawable.sao);
        // initView creates the presenters, so every request path depends on it running during
        // creation.
        initView();
    }

    @Override
    public void onLeftBtnClick() {
        super.onLeftBtnClick();
        //设置返回逻辑（跳转到首页）
        PageUtils.openActivity(this, MainActivity.class);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        //刷新数据
        loadTypeList();
    }

    @Override
    public void onRightBtnClick() {
        super.onRightBtnClick();
        // Scanning needs the camera permission.
        XXPermissions.with(this)
                .permission(Manifest.permission.CAMERA)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // Scanning starts only when all requested permissions were granted; a
                        // partial grant does nothing.
                        if (!all) {
                            return;
                        }
                        initScan();
                    }
                });
    }

    /**
     * Creates the presenters first, because loadTypeList below sends its request through
     * goodsListPrecenter right away.
     */
    private void initView() {
        uploadImgPrecenter = new UploadImgPrecenter(this);
        scanPrecenter = new ScanPrecenter(this);
        goodsListPrecenter = new GoodsListPrecenter(this);
        refresh_layout.setOnRefreshListener(this);
        refresh_layout.setColorSchemeResources(R.color.theme_color);
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        orderRCV.setLayoutManager(linearLayoutManager);

        sortAdapter = new SortAdapter(this);
        orderRCV.setAdapter(sortAdapter);

        // Sends the first request. Its reply builds the tabs, and the resulting tab selection
        // loads the first list.
        loadTypeList();

        orderRCV.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Reacts only when scrolling stops with the last row visible. pageNum advances
                // only if the previous reply held more than 5 rows; this listener itself sends no
                // request.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == sortAdapter.getItemCount()) {
                    //上拉刷新
                    if (orderCount > 5) pageNum++;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
            }
        });

        goodsKeywordEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Clears the rows before loading, so the search reply does not append to stale
                // rows.
                if (actionId == EditorInfo.IME_ACTION_SEARCH)//判断为搜索键动作
                {
                    orderBeans.clear();
                    loadOrderList();
                }
                // Returning false lets the editor's default handling of the action continue.
                return false;
            }
        });
    }

    /**
     * One handler for the signature panel buttons, search, and the confirm dialog. The view id
     * selects the branch.
     */
    @OnClick({R.id.mBtnBack, R.id.mBtnSave, R.id.mBtnClear, R.id.name, R.id.tv_name, R.id.search, R.id.sure})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_name:
            case R.id.name:
                include.setVisibility(View.VISIBLE);
                break;
            case R.id.search:
                orderBeans.clear();
                loadOrderList();
                break;
            case R.id.sure:
                // Type "-1" is sent before saving. After the user presses confirm, the list is
                // reloaded for type "-1", and save() runs once that reload has returned.
                MaterialDialog dialog = new MaterialDialog.Builder(this)
                        .content("当前发货数量若未填写将默认发货数量=订货数量，请确认")
                        .positiveText("确认")
                        .onPositive((dialog1, which) -> {
                    // The flag is set after loadOrderList, because loadOrderList clears
                    // pendingSave. Any later list load (a search, refresh or tab change) clears it
                    // again before the reply, so only the reply that arrives while the flag is
                    // still set triggers the save.
                    type = "-1";
                    orderBeans.clear();
                    loadOrderList();
                    pendingSave = true;
                })
                        .negativeText("取消")
                        .show();
                break;
            case R.id.mBtnBack:
                include.setVisibility(View.GONE);
                break;
            case R.id.mBtnSave:
                // Nothing is saved or uploaded unless the pad was drawn on.
                if (mPathView.getTouched()) {
                    String path = Environment.DIRECTORY_PICTURES + File.separator + "dhbyd";
                    try {
                        // Writes the drawing under the public Pictures directory in a "dhbyd"
                        // subfolder. The path arguments are passed to LinePathView as shown.
                        mPathView.save(path, true, 10);
                        // Relies on the just-saved picture having the highest MediaStore _id. A
                        // content URI is built from that id, and its DATA column is read to get a
                        // file path for the upload.
                        int id = queryFileFirst();
                        Uri uri = Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/" + id);
                        String[] proj = {MediaStore.Images.Media.DATA};
                        ContentResolver resolver = DndAplication.instance().getApplicationContext().getContentResolver();
                        Cursor cursor = resolver.query(uri, proj, null, null, null);
                        cursor.moveToFirst();
                        String filePath = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
                        cursor.close();
                        File file = new File(String.valueOf(filePath));
                        // The upload carries no extra parameters. Its reply arrives in
                        // uploadImgResult, which stores the URL that save() sends.
                        uploadImgPrecenter.doUploadImg(new HashMap<>(), file);

                        include.setVisibility(View.GONE);
                        signName.setVisibility(View.GONE);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case R.id.mBtnClear:
                mPathView.clear();
                break;
        }
    }

    /**
     * Scans every external image in ascending _id order and keeps the values of the last row, so
     * it returns the largest _id. With no rows it returns -1.
     */
    private int queryFileFirst() {
        ContentResolver resolver = DndAplication.instance().getApplicationContext().getContentResolver();
        Cursor cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, MediaStore.Images.Media._ID + " ASC");

        String name = "";
        String path = "";
        int _id = -1;

        while (cursor.moveToNext()) {
            _id = cursor.getInt(cursor.getColumnIndex(MediaStore.Images.Media._ID));
            name = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.TITLE));
            path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
        }
        cursor.close();
        return _id;
    }

    /**
     * Signature drawing view. getTouched gates the save, and clear wipes the drawing.
     */
    @BindView(R.id.mPathView)
    LinePathView mPathView;

    public void initScan() {
        // Uses the stored "brand" value to choose between a device scanner activity addressed by
        // package and class, and the bundled ScannerActivity. Both return with START_SCAN.
        String brand = SharedPrefsUtil.getValue(this, "brand", "");
        if (brand.equals("SUNMI")) {
            Intent intent = new Intent("com.summi.scan");
            intent.setPackage("com.sunmi.sunmiqrcodescanner");
            intent.setClassName("com.sunmi.sunmiqrcodescanner", "com.sunmi.sunmiqrcodescanner.activity.ScanActivity");
            startActivityForResult(intent, START_SCAN);
        } else {
            Intent intent = new Intent(this, ScannerActivity.class);
            intent.putExtra("is_enable_scan_from_pic", true);
            startActivityForResult(intent, START_SCAN);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only scan results carrying data are handled.
        if (requestCode == START_SCAN && data != null) {
            String brand = SharedPrefsUtil.getValue(this, "brand", "");
            // Each scanner returns its codes in a different shape. One returns a serialized list
            // of maps under "data", and each map's "VALUE" is sent as a separate identification
            // request. The other returns a single string under "result_content".
            if (brand.equals("SUNMI")) {
                @SuppressWarnings("unchecked")
                ArrayList<HashMap<String, String>> res = (ArrayList<HashMap<String, String>>) data.getExtras()
                        .getSerializable("data");
                for (HashMap<String, String> item : res) {
                    LogUtil.i("sunmi", item.get("VALUE"));
                    String code = item.get("VALUE");
                    Map<String, Object> lMap = new HashMap<>();
                    lMap.put("code", code);
                    scanPrecenter.doLoadCodeIdentificationResult(lMap);
                }
            } else {
                String field_value = data.getStringExtra("result_content");
                Map<String, Object> lMap = new HashMap<>();
                lMap.put("code", field_value);
                scanPrecenter.doLoadCodeIdentificationResult(lMap);
            }
        }
    }

    /**
     * Each tab's tag is its index in orderStatusBeans, so selecting a tab reads that entry's code
     * into type and reloads the list from page 1.
     */
    private void setupFilterPanel() {
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                type = orderStatusBeans.get((int) tab.getTag()).getCode();
                onRefresh();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Sends an empty parameter map. The reply rebuilds the tabs in onLoadSupplyStatusTypes.
     */
    private void loadTypeList() {
        Map<String, Object> map = new HashMap<>();
        goodsListPrecenter.doLoadSupplyStatusTypes(map);
    }

    /**
     * Every list load cancels a pending save; the confirm dialog sets the flag again after this
     * call. The keyword is trimmed, so whitespace-only input is sent as an empty search.
     */
    private void loadOrderList() {
        pendingSave = false;
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("searchValue", goodsKeywordEt.getText().toString().trim());
        goodsListPrecenter.doLoadGoodsListData(map);
    }

    /**
     * Sends the rows currently held in orderBeans together with the uploaded signature URL.
     * imgPath is still empty if no upload has succeeded.
     */
    private void save() {
        Map<String, Object> map = new HashMap<>();
        map.put("details", orderBeans);
        map.put("sign", imgPath);
        goodsListPrecenter.doLoadSupplySave(map);
    }

    /**
     * Sends one row's identifiers and the entered supply count with the current type. The reply
     * arrives in onLoadConfirmResult.
     */
    private void confirm(String id, String orderDeliveryDetailId, String orderDeliveryId, String supplyCount) {
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("id", id);
        map.put("orderDeliveryDetailId", orderDeliveryDetailId);
        map.put("orderDeliveryId", orderDeliveryId);
        map.put("supplyCount", supplyCount);
        goodsListPrecenter.doLoadConfirm(map);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GoodsSortEvent event) {
        // Handles only the "confirm" action; other action strings fall through the switch
        // unhandled.
        if (event != null) {
            switch (event.getOrderAction()) {
                case "confirm":
                    confirm(event.bean.getId(), event.bean.getOrderDeliveryDetailId(), event.bean.getOrderDeliveryId(), event.qty);
                    break;
            }
        }
    }

    @Override
    public void onRefresh() {
        // Posted to the refresh layout and run on its queue rather than inline. The spinner is
        // stopped at once, and the page resets to 1 before reloading.
        refresh_layout.post(new Runnable() {
            @Override
            public void run() {
                refresh_layout.setRefreshing(false);
                pageNum = 1;
                orderBeans.clear();
                loadOrderList();
            }
        });
    }

    @Override
    public void onLoadGoodsListResult(ResultBean resultBean) {
        if (isFinishing()) {
            return;
        }
        // The flag is taken and cleared before parsing, so an empty or unparseable reply also
        // drops the pending save instead of leaving it for a later reply.
        boolean saveNow = pendingSave;
        pendingSave = false;
        try {
            String result_content = HttpUtil.decryptByPublicKey(new Gson().toJson(resultBean));
            if (TextUtils.isEmpty(result_content)) {
                return;
            }
            LogUtil.e("orderListResult", result_content);
            List<SortMaterialsBean> orderBeanList = new Gson().fromJson(result_content, new TypeToken<List<SortMaterialsBean>>() {
            }.getType());
            // A first-page response replaces the rows, so overlapping first-page requests do not stack.
            if (pageNum == 1)
                orderBeans.clear();
            // orderCount records only this reply's size. For example, a 6-row page allows pageNum
            // to advance on the next bottom scroll, while a 5-row page does not.
            if (orderBeanList != null) {
                orderCount = orderBeanList.size();
                orderBeans.addAll(orderBeanList);
            }
            // The empty-data text shows whenever no rows remain after this reply, including after
            // a first-page reply with zero rows.
            if (orderBeans != null && orderBeans.size() > 0) {
                emptyDataTV.setVisibility(View.GONE);
            } else {
                emptyDataTV.setVisibility(View.VISIBLE);
            }
            sortAdapter.setList(orderBeans);
            // Runs only after the list for the "-1" type has been applied to orderBeans, so save()
            // submits those rows.
            if (saveNow) {
                save();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLoadConfirmResult(ResultBean resultBean) {
        if (isFinishing()) {
            return;
        }
        try {
            String result_content = HttpUtil.decryptByPublicKey(new Gson().toJson(resultBean));
            if (TextUtils.isEmpty(result_content)) {
                return;
            }
            LogUtil.e("confirmResult", result_content);
            // Only the reply "1" counts as success. The rows are cleared and the tabs reloaded,
            // which refreshes both the tab counts and the list.
            if (result_content.equals("1")) {
                orderBeans.clear();
                loadTypeList();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLoadSupplyStatusTypes(ResultBean resultBean) {
        if (isFinishing()) {
            return;
        }
        try {
            String result_content = HttpUtil.decryptByPublicKey(new Gson().toJson(resultBean));
            if (TextUtils.isEmpty(result_content)) {
                return;
            }
            LogUtil.e("orderStatusResult", result_content);
            List<OrderStatusBean> orderStatusBeans = new Gson().fromJson(result_content, new TypeToken<List<OrderStatusBean>>() {
            }.getType());
            // An empty or null type list leaves the existing tabs and type unchanged.
            if (orderStatusBeans != null && orderStatusBeans.size() > 0) {
                this.orderStatusBeans = orderStatusBeans;
                // The listener is detached before tabs are removed and re-added, so rebuilding
                // does not trigger selections that would change type or reload the list.
                tabLayout.setOnTabSelectedListener(null);
                tabLayout.removeAllTabs();
                int destIndex = 0;
                for (int i = 0; i < orderStatusBeans.size(); i++) {
                    OrderStatusBean orderStatusBean = orderStatusBeans.get(i);
                    TabLayout.Tab tab = tabLayout.newTab();
                    tab.setText(orderStatusBean.getName() + "(" + orderStatusBean.getCount() + ")");
                    tab.setTag(i);
                    tabLayout.addTab(tab);
                    // The tab whose code matches the current type is reselected. With no match,
                    // the index stays at 0, so type falls back to the first status.
                    if (type.equals(orderStatusBean.getCode())) {
                        destIndex = i;
                    }
                }
                setupFilterPanel();
                type = orderStatusBeans.get(destIndex).getCode();
                int finalDestIndex = destIndex;
                // Selection is delayed 100 ms. TabLayout selects the first added tab on its own
                // while the listener is detached, so selecting index 0 again does not call
                // onTabSelected and the list is refreshed here directly. Any other index fires
                // onTabSelected, which refreshes.
                tabLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (finalDestIndex == 0) {
                            LogUtil.e("4----", "4");
                            onRefresh();
                        }
                        tabLayout.getTabAt(finalDestIndex).select();
                        tabLayout.setScrollPosition(finalDestIndex, 0, true);
                    }
                }, 100);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onLoadSupplySave(ResultBean resultBean) {
        if (isFinishing()) {
            return;
        }
        try {
            String result_content = HttpUtil.decryptByPublicKey(new Gson().toJson(resultBean));
            if (TextUtils.isEmpty(result_content)) {
                return;
            }
            LogUtil.e("Result", result_content);
            // On success ("1"), the tabs are reloaded and the signature state is reset. The stored
            // URL is emptied, the prompt shown and the image hidden, so the next save needs a new
            // signature.
            if (result_content.equals("1")) {
                loadTypeList();
                imgPath = "";
                signName.setVisibility(View.VISIBLE);
                qm.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLoadCodeIdentificationResult(ResultBean resultBean) {
        if (isFinishing()) {
            return;
        }
        try {
            String result_content = HttpUtil.decryptByPublicKey(new Gson().toJson(resultBean));
            if (TextUtils.isEmpty(result_content)) {
                return;
            }
            LogUtil.e("Resultxxxx", result_content);
            ScanBean scanBean = new Gson().fromJson(result_content, new TypeToken<ScanBean>() {
            }.getType());
            // The scenario code picks the target screen. "11", "14" and "17" open box screens and
            // also store the scanned id under their own preference key. The other codes open goods
            // screens with source "goodsPage". Unmatched codes do nothing.
            if (scanBean.getScenario().equals("11")) {
                SharedPrefsUtil.putValue(this, "boxID", scanBean.getId());
                Intent intent = new Intent();
                intent.putExtra("box_data", scanBean);
                PageUtils.openActivity(this, TurnoverBoxActivity.class, intent);
            } else if (scanBean.getScenario().equals("12")) {
                Intent intent = new Intent();
                intent.putExtra("goods_data", scanBean);
                intent.putExtra("source", "goodsPage");
                PageUtils.openActivity(this, GoodsSortActivity.class, intent);
            } else if (scanBean.getScenario().equals("13")) {
                Intent intent = new Intent();
                intent.putExtra("goods_data", scanBean);
                intent.putExtra("source", "goodsPage");
                PageUtils.openActivity(this, GoodsSortActivity.class, intent);
            } else if (scanBean.getScenario().equals("14")) {
                SharedPrefsUtil.putValue(this, "boxCrossID", scanBean.getId());
                Intent intent = new Intent();
                intent.putExtra("box_data", scanBean);
                PageUtils.openActivity(this, CrossBoxActivity.class, intent);
            } else if (scanBean.getScenario().equals("15")) {
                Intent intent = new Intent();
                intent.putExtra("goods_data", scanBean);
                intent.putExtra("source", "goodsPage");
                PageUtils.openActivity(this, CrossGoodsSortActivity.class, intent);
            } else if (scanBean.getScenario().equals("16")) {
                Intent intent = new Intent();
                intent.putExtra("goods_data", scanBean);
                intent.putExtra("source", "goodsPage");
                PageUtils.openActivity(this, CrossGoodsSortActivity.class, intent);
            } else if (scanBean.getScenario().equals("17")) {
                SharedPrefsUtil.putValue(this, "boxCustomerID", scanBean.getId());
                Intent intent = new Intent();
                intent.putExtra("box_data", scanBean);
                PageUtils.openActivity(this, CustomerBoxActivity.class, intent);
            } else if (scanBean.getScenario().equals("18")) {
                Intent intent = new Intent();
                intent.putExtra("goods_data", scanBean);
                intent.putExtra("source", "goodsPage");
                PageUtils.openActivity(this, CustomerGoodsSortActivity.class, intent);
            } else if (scanBean.getScenario().equals("19")) {
                Intent intent = new Intent();
                intent.putExtra("goods_data", scanBean);
                intent.putExtra("source", "goodsPage");
                PageUtils.openActivity(this, CustomerGoodsSortActivity.class, intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * These scan-view callbacks are not used by this screen and are left empty.
     */
    @Override
    public void doGoodsByCodeResult(ResultBean resultBean) {

    }

    @Override
    public void doConfirmPackingResult(ResultBean resultBean) {

    }

    @Override
    public void onLoadRefreshTurnoverBoxResult(ResultBean resultBean) {

    }

    IScanPrecenter scanPrecenter;
    IUploadImgPrecenter uploadImgPrecenter;
    /**
     * URL of the uploaded signature. It is empty until uploadImgResult stores one and is emptied
     * again after a successful supply save.
     */
    String imgPath = "";

    @Override
    public void uploadImgResult(ResultBean resultBean) {
        if (isFinishing()) {
            return;
        }
        try {
            String result_content = HttpUtil.decryptByPublicKey(new Gson().toJson(resultBean));
            // Unlike the other callbacks, there is no empty check here. A null parse result shows
            // the signature prompt again, and a parse failure is only printed.
            FileBean bean = new Gson().fromJson(result_content, FileBean.class);
            if (bean != null) {
                LogUtil.e("bean", bean.getUrl());
                imgPath = bean.getUrl();
                // The loaded URL is shown in the signature image view, which is then made visible.
                FxImageLoader.displayCircleSquareImage(this, imgPath, 5, qm);
                qm.setVisibility(View.VISIBLE);
            } else {
                signName.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
