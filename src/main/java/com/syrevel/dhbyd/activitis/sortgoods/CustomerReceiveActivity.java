/*
 * Shows the customer receiving list as status tabs over a list of rows. The user can confirm rows
 * one at a time, or save the whole list together with a drawn signature, and can attach photos and
 * scan barcodes. Every server call goes through one of the four presenters created in initView,
 * and each reply comes back through a view callback that decrypts the ResultBean with HttpUtil
 * before Gson parses it. Status types load first; rebuilding the tabs selects one, which sets type
 * and reloads the list. Uploaded photo and signature URLs are kept in imgPath/imgId and
 * signImagePath until confirm or save sends them.
 */
package com.syrevel.dhbyd.activitis.sortgoods;

import android.Manifest;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.syrevel.dhbyd.DndAplication;
import com.syrevel.dhbyd.R;
import com.syrevel.dhbyd.activitis.DZActivity;
import com.syrevel.dhbyd.activitis.base.event.PhotoEvent;
import com.syrevel.dhbyd.activitis.base.model.FileBean;
import com.syrevel.dhbyd.activitis.base.presenter.IUploadImgPrecenter;
import com.syrevel.dhbyd.activitis.base.presenter.IUploadImgSignPrecenter;
import com.syrevel.dhbyd.activitis.base.presenter.UploadImgPrecenter;
import com.syrevel.dhbyd.activitis.base.presenter.UploadImgSignPrecenter;
import com.syrevel.dhbyd.activitis.base.ui.IUploadImgSignView;
import com.syrevel.dhbyd.activitis.base.ui.IUploadImgView;
import com.syrevel.dhbyd.activitis.login.model.ResultBean;
import com.syrevel.dhbyd.activitis.main.MainActivity;
import com.syrevel.dhbyd.activitis.order.model.OrderStatusBean;
import com.syrevel.dhbyd.activitis.sortgoods.adapter.PickAdapter;
import com.syrevel.dhbyd.activitis.sortgoods.adapter.ReceiveAdapter;
import com.syrevel.dhbyd.activitis.sortgoods.event.GoodsSortEvent;
import com.syrevel.dhbyd.activitis.sortgoods.model.ScanBean;
import com.syrevel.dhbyd.activitis.sortgoods.model.SortMaterialsBean;
import com.syrevel.dhbyd.activitis.sortgoods.precenter.CustomerReceiveListPrecenter;
import com.syrevel.dhbyd.activitis.sortgoods.precenter.ICustomerReceiverListPrecenter;
import com.syrevel.dhbyd.activitis.sortgoods.precenter.IScanPrecenter;
import com.syrevel.dhbyd.activitis.sortgoods.precenter.ScanPrecenter;
import com.syrevel.dhbyd.activitis.sortgoods.ui.ICustomerListView;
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
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CustomerReceiveActivity extends DZActivity implements SwipeRefreshLayout.OnRefreshListener, ICustomerListView, IUploadImgView, IUploadImgSignView, IScanView {
    /**
     * Request code for both scanner variants, so onActivityResult handles the two scanner results
     * in one branch.
     */
    private static final int START_SCAN = 0x01;
    /**
     * Request code for the EasyPhotos camera. It differs from START_SCAN, so onActivityResult can
     * tell the two results apart.
     */
    private static final int START_CAMARA = 101;
    @BindView(R.id.order_rcv)
    RecyclerView orderRCV;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refresh_layout;
    @BindView(R.id.filter_panel)
    TabLayout tabLayout;
    @BindView(R.id.empty_data_tv)
    TextView emptyDataTV;
    @BindView(R.id.search)
    TextView search;
    @BindView(R.id.sure)
    TextView sure;
    @BindView(R.id.scan)
    ImageView scan;
    @BindView(R.id.goods_keyword_et)
    EditText goodsKeywordEt;
    @BindView(R.id.name)
    ImageView signImageView;
    @BindView(R.id.tv_name)
    TextView signName;
    @BindView(R.id.mPathView)
    LinePathView mPathView;
    @BindView(R.id.mBtnBack)
    TextView mBtnBack;
    @BindView(R.id.mBtnSave)
    TextView mBtnSave;
    @BindView(R.id.include)
    LinearLayout include;
    @BindView(R.id.mBtnClear)
    TextView mBtnClear;
    /**
     * lastVisibleItem is tracked by the scroll listener, orderCount is the row count of the last
     * list response, and pageNum goes back to 1 on every refresh.
     */
    int lastVisibleItem = 0, orderCount = 0, pageNum = 1;
    ReceiveAdapter receiveAdapter;
    ICustomerReceiverListPrecenter receiverListPrecenter;
    IScanPrecenter scanPrecenter;
    IUploadImgSignPrecenter signPrecenter;
    IUploadImgPrecenter uploadImgPrecenter;
    /**
     * type is the status code sent with each list request; it starts as "0" and is replaced by a
     * tab's code once the statuses arrive.
     */
    String type = "0", imgPath = "", signImagePath = "", imgId = "";
    /**
     * listLoaded starts true, so a save confirmed before any reload goes out at once; pendingSave
     * defers a save until the next list response arrives.
     */
    boolean listLoaded = true, pendingSave = false;
    /**
     * Rows shown by receiveAdapter; the same list is sent as "details" by save().
     */
    List<SortMaterialsBean> orderBeans = new ArrayList<>();
    /**
     * Statuses from the last non-empty status response. Tab tags are indexes into this list.
     */
    List<OrderStatusBean> orderStatusBeans = new ArrayList<>();
    /**
     * Row whose photo button was pressed last. It starts as an empty bean, so an upload that
     * arrives before any row was chosen takes that bean's id.
     */
    SortMaterialsBean currentBean=new SortMaterialsBean();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentView(R.layout.activity_customer_receiver);
        ButterKnife.bind(this);
        setTitle("入库收货");
        setRightImgBtn(R.drawable.sao);
        // initView must run before loadTypeList, because it creates the presenters that
        // loadTypeList and the later callbacks use.
        initView();
        loadTypeList();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reopening the activity reloads the statuses, which in turn reselects a tab and reloads
        // the list.
        loadTypeList();
    }

    @Override
    public void onLeftBtnClick() {
        super.onLeftBtnClick();
        // After the base handling, the back button explicitly opens MainActivity.
        PageUtils.openActivity(this, MainActivity.class);
    }

    @Override
    public void onRightBtnClick() {
        super.onRightBtnClick();
        // The scanner opens only when the camera permission is granted in full; a partial grant
        // returns without scanning.
        XXPermissions.with(this)
                .permission(Manifest.permission.CAMERA)
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (!all) {
                            return;
                        }
                        initScan();

                    }
                });
    }

    private void initView() {
        // All four presenters get this activity as their view, so their results arrive in the
        // callbacks below.
        scanPrecenter = new ScanPrecenter(this);
        signPrecenter = new UploadImgSignPrecenter(this);
        uploadImgPrecenter = new UploadImgPrecenter(this);
        receiverListPrecenter = new CustomerReceiveListPrecenter(this);
        refresh_layout.setOnRefreshListener(this);
        refresh_layout.setColorSchemeResources(R.color.theme_color);
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        orderRCV.setLayoutManager(linearLayoutManager);
        receiveAdapter = new ReceiveAdapter(this);
        orderRCV.setAdapter(receiveAdapter);
        orderRCV.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Only advances pageNum, when scrolling stops on the last item and the last
                // response held more than 5 rows; for example, 6 rows with item 5 visible gives
                // pageNum 2.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && (lastVisibleItem + 1) == receiveAdapter.getItemCount() && orderCount > 5) {
                    pageNum++;
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Stored here because onScrollStateChanged has no direct access to the last
                // visible position.
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
            }
        });
        initClick();
    }

    private void initClick() {
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Search keeps the current type and sends the keyword field with the request.
                orderBeans.clear();
                loadOrderList();
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Switches the list to type "-1" before asking for confirmation. save() sends
                // orderBeans once this reload has returned.
                type = "-1";
                orderBeans.clear();
                // Marks the list as stale, so the dialog's positive button waits for
                // onLoadListResult instead of saving rows from before the reload.
                listLoaded = false;
                loadOrderList();
                new MaterialDialog.Builder(CustomerReceiveActivity.this)
                        .content("当前发货数量若未填写将默认收货数量=订货数量，请确认")
                        .positiveText("确认")
                        .onPositive((dialog, action) -> {
                            // If the reload has already returned, the save is sent now; otherwise
                            // onLoadListResult sends it when the rows arrive.
                            if (listLoaded) {
                                save();
                            } else {
                                pendingSave = true;
                            }
                        })
                        .negativeText("取消")
                        .show();
            }
        });

        signImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                include.setVisibility(View.VISIBLE);
            }
        });
        signName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                include.setVisibility(View.VISIBLE);
            }
        });
        mBtnClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPathView.clear();
            }
        });
        mBtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                include.setVisibility(View.GONE);
            }
        });
        mBtnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saves and uploads only if something was drawn on the pad. The signature preview
                // signImageView is shown later, when uploadImgSignResult returns a URL.
                if (mPathView.getTouched()) {
                    // Only an IOException is caught here; other failures from the cursor or the
                    // upload are not caught.
                    try {
                        String path = Environment.DIRECTORY_PICTURES + File.separator + "dhbyd";
                        // Saves the drawing into a folder under the public pictures directory.
                        mPathView.save(path, true, 10);
                        // Relies on the image just saved being the row with the highest _id in the
                        // media store.
                        int imgID = queryFileFirst();
                        // Builds a content URI for that single row by appending its id to the
                        // external images URI.
                        Uri uri = Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI +
                                File.separator + imgID);
                        String[] filePathColumn = {MediaStore.Images.Media.DATA};
                        Cursor cursor = DndAplication.instance().getApplicationContext().getContentResolver().query(
                                uri, filePathColumn, null,
                                null, null);
                        // Reads the file path from the DATA column of the first row the query
                        // returns.
                        cursor.moveToFirst();
                        int columnIndex = cursor.getColumnIndexOrThrow(filePathColumn[0]);
                        String picturePath = cursor.getString(columnIndex);
                        cursor.close();
                        File imgFile = new File(picturePath);
                        // The sign upload is sent with an empty parameter map plus the file.
                        Map<String, Object> map = new HashMap<>();
                        signPrecenter.doUploadSignImg(map, imgFile);
                        // Hides the pad and the text placeholder at once. The image preview only
                        // appears when uploadImgSignResult succeeds.
                        include.setVisibility(View.GONE);
                        signName.setVisibility(View.GONE);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                }
            }
        });
        // The row photo button asks for storage permission, then opens the camera. Its result
        // comes back to onActivityResult under START_CAMARA.
        receiveAdapter.setOnClickMyImageView (new PickAdapter.onClickMyImageView() {
            @Override
            public void myImageViewClick(SortMaterialsBean item) {XXPermissions.with(CustomerReceiveActivity.this)
                    .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .request(new OnPermissionCallback() {

                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            EasyPhotos.createCamera(CustomerReceiveActivity.this, true)
                                    .setFileProviderAuthority("com.syrevel.dhbyd.fileprovider")
                                    .start(START_CAMARA);
                            // Remembers the row only after the camera has been started, and
                            // uploadImgResult reads it back once the photo is uploaded.
                            currentBean = item;
                        }
                    });
            }
        });
    }

    // Returns the _id of the last row in the external images table
    private int queryFileFirst() {
        // Stays -1 when the media store returns no rows.
        int _id = -1;
        // The rows are sorted by _ID ascending, so after the loop _id holds the largest id.
        Cursor cursor = DndAplication.instance().getApplicationContext().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, MediaStore.Images.Media._ID + " ASC");
        while (cursor.moveToNext()) {
            _id =
                    cursor.getInt(cursor.getColumnIndex(MediaStore.Images.Media._ID));
            cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.TITLE));
            cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
        }
        cursor.close();
        return _id;
    }

    public void initScan() {
        // The stored "brand" preference picks the device's own scanner app when it equals "SUNMI";
        // any other value uses the bundled ScannerActivity.
        if (SharedPrefsUtil.getValue(this, "brand", "").equals("SUNMI")) {
            Intent intent3 = new Intent("com.summi.scan");
            intent3.setPackage("com.sunmi.sunmiqrcodescanner");
            intent3.setClassName("com.sunmi.sunmiqrcodescanner", "com.sunmi.sunmiqrcodescanner.activity.ScanActivity");
            startActivityForResult(intent3, START_SCAN);
        } else {
//启动扫描
            Intent intent1 = new Intent(this, ScannerActivity.class);
            startActivityForResult(intent1, START_SCAN);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked; any result that carries data is handled, and a null data (for
        // example, a back press with no extras) is skipped.
        if (requestCode == START_SCAN && data != null) {
            if (SharedPrefsUtil.getValue(this, "brand", "").equals("SUNMI")) {
                // The device scanner returns a serialized list of maps, with each scanned code
                // under "VALUE".
                List<HashMap<String, String>> mList = (List<HashMap<String, String>>) data.getExtras().getSerializable("data");
                // Each code in the list is sent as its own identification request, so scanning
                // three codes gives three calls and three callbacks.
                for (HashMap<String, String> ss : mList) {
                    String barcode = ss.get("VALUE");
                    Map<String, Object> map = new HashMap<>();
                    map.put("code", barcode);
                    scanPrecenter.doLoadCodeIdentificationResult(map);
                }
            } else {
                // The bundled scanner returns a single code in the "result_content" extra.
                String barcode = data.getStringExtra("result_content");
                Map<String, Object> map = new HashMap<>();
                map.put("code", barcode);
                scanPrecenter.doLoadCodeIdentificationResult(map);
            }

        } else if (requestCode == START_CAMARA && data != null) {
            // EasyPhotos returns the captured photos under this key.
            ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
            // Only the first photo is uploaded; an empty list uploads nothing.
            if (resultPhotos.size() > 0) {
                File imgFile = new File(resultPhotos.get(0).path);
                uploadImgPrecenter.doUploadImg(new HashMap<>(), imgFile);
            }

        }
    }

    private void setupFilterPanel() {
        // Installed again after every tab rebuild, because onLoadStatusTypes clears the listeners
        // before it rebuilds the tabs.
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tab tag is the index that onLoadStatusTypes gave it in orderStatusBeans. The
                // tab's code becomes type, and the list reloads.
                type = orderStatusBeans.get((Integer) tab.getTag()).getCode();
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


    private void loadTypeList() {
        // Statuses are requested with no parameters; the reply arrives in onLoadStatusTypes.
        Map<String, Object> paramsMap = new HashMap<>();
        receiverListPrecenter.doLoadStatusTypes(paramsMap);

    }

    private void loadOrderList() {
        // Starting any list load cancels a save still waiting on an earlier load, so only a save
        // confirmed after this request can be sent by its response.
        pendingSave = false;
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("type", type);
        // The trimmed keyword is sent on every load, including tab changes and refreshes.
        paramsMap.put("searchValue", goodsKeywordEt.getText().toString().trim());
        receiverListPrecenter.doLoadListData(paramsMap);
    }

    private void confirm(String id, String status, String count, String remark) {
        Map<String, Object> paramsMap = new HashMap<>();
        // count is the quantity from the event; status and remark also come from the event's row.
        paramsMap.put("customerReceiveCount", count);
        // imgPath is the last uploaded photo URL, sent only for the row it was taken for. It is
        // reset to "" after a successful confirm or save.
        paramsMap.put("customerReceiveImg1", TextUtils.equals(id, imgId) ? imgPath : "");
        // The row id ties this confirmation to a single row. The reply arrives in
        // onLoadConfirmResult.
        paramsMap.put("id", id);
        paramsMap.put("customerReceiveStatus", status);
        paramsMap.put("customerReceiveRemark", remark);
        receiverListPrecenter.doLoadConfirm(paramsMap);
    }

    private void save() {
        Map<String, Object> paramsMap = new HashMap<>();
        // Sends the whole in-memory row list, including any photo URLs that uploadImgResult copied
        // into matching rows.
        paramsMap.put("details", orderBeans);
        paramsMap.put("sign", signImagePath);
        receiverListPrecenter.doLoadReceiveSave(paramsMap);
    }

    @Override
    public void onRefresh() {
        // Posted to the layout, so the spinner is stopped and the reload starts on a later
        // main-thread pass.
        refresh_layout.post(new Runnable() {
            @Override
            public void run() {
                refresh_layout.setRefreshing(false);
                // Resetting to page 1 makes onLoadListResult replace the rows instead of appending
                // to them.
                pageNum = 1;
                orderBeans.clear();
                loadOrderList();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GoodsSortEvent event) {
        // Only the "ReceiveConfirm" and "ReceiveDelImg" actions are handled. Other actions are ignored.
        if (event == null) return;
        String orderAction = event.getOrderAction();
        // Events come from the list rows on the main thread, and each carries the row bean and,
        // for a confirm, its quantity and remark.
        switch (orderAction) {
            case "ReceiveConfirm"://收货完成
                confirm(event.bean.getId(), event.bean.getCustomerReceiveStatus(), event.qty, event.remark);
                break;
            case "ReceiveDelImg":
                // Clearing imgId when that row's photo is deleted stops confirm from sending the
                // stored imgPath for it.
                if (TextUtils.equals(event.bean.getId(), imgId))
                    imgId = "";
                break;
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PhotoEvent event) {
        if (event == null) return;
        // An external photo event is uploaded through the same path as a camera photo, so its URL
        // goes to currentBean's row.
        File imgFile = new File(event.getImgPath());
        uploadImgPrecenter.doUploadImg(new HashMap<>(), imgFile);
    }

    @Override
    public void onLoadListResult(ResultBean resultBean) {
        if (isFinishing()) {
            return;
        }
        try {
            // The ResultBean is first serialized back to JSON, and that string is decrypted into
            // the plain JSON payload.
            String json = HttpUtil.decryptByPublicKey(new Gson().toJson(resultBean));
            // An empty payload returns before listLoaded is set, so a save waiting on this load
            // stays pending.
            if (TextUtils.isEmpty(json)) {
                return;
            }
            LogUtil.e("ListResult", json);
            // The payload is a JSON array of rows.
            List<SortMaterialsBean> materials = new Gson().fromJson(json, new TypeToken<List<SortMaterialsBean>>() {
            }.getType());
            // A first-page response replaces the rows, so overlapping first-page requests do not stack.
            if (pageNum == 1)
                orderBeans.clear();
            // A null parse leaves orderCount and the rows unchanged.
            if (materials != null) {
                // Records this page's size for the scroll listener's more-than-5 check.
                orderCount = materials.size();
                orderBeans.addAll(materials);
            }
            // The empty-data hint shows when no rows remain after the merge.
            if (orderBeans != null && orderBeans.size() > 0) {
                emptyDataTV.setVisibility(View.GONE);
            } else {
                emptyDataTV.setVisibility(View.VISIBLE);
            }
            // The adapter gets the same list object that save() sends, so edits made through the
            // adapter's rows are also in the save.
            receiveAdapter.setList(orderBeans);
            // Set only after a response was parsed, so the dialog's positive button saves at once
            // from now on.
            listLoaded = true;
            // Sends a save that the dialog deferred while this load was running.
            if (pendingSave) {
                pendingSave = false;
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
            // Same decrypt path as the list response.
            String json = HttpUtil.decryptByPublicKey(new Gson().toJson(resultBean));
            if (TextUtils.isEmpty(json)) {
                return;
            }
            LogUtil.e("confirmResult", json);
            // "1" is the only reply treated as success; any other reply leaves the photo URL and
            // the UI as they are.
            if (json.equals("1")) {
                // Reloading the statuses refreshes the tab counts and, through tab selection, the
                // list.
                loadTypeList();
                // imgId is not cleared here, but with imgPath empty, a later confirm for that row
                // sends an empty image.
                imgPath = "";
                // Puts back the text placeholder for the signature, while signImagePath stays set
                // after a confirm.
                signName.setVisibility(View.VISIBLE);
                signImageView.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLoadStatusTypes(ResultBean resultBean) {
        if (isFinishing()) {
            return;
        }
        try {
            // Same decrypt path as the other callbacks.
            String json = HttpUtil.decryptByPublicKey(new Gson().toJson(resultBean));
            if (TextUtils.isEmpty(json)) {
                return;
            }
            LogUtil.e("orderStatusResult", json);
            List<OrderStatusBean> statusBeans = new Gson().fromJson(json, new TypeToken<List<OrderStatusBean>>() {
            }.getType());
            // Falls back to the first tab when the current type matches no code.
            int index = 0;
            if (statusBeans != null && statusBeans.size() > 0) {
                // An empty or null list keeps the old tabs and statuses untouched.
                orderStatusBeans = statusBeans;

                // Listeners are removed before the rebuild because adding the first tab to an
                // empty TabLayout selects it, which would fire a reload against a half-built list.
                tabLayout.clearOnTabSelectedListeners();
                tabLayout.removeAllTabs();

                for (int i = 0; i < statusBeans.size(); i++) {
                    OrderStatusBean orderStatusBean = statusBeans.get(i);
                    TabLayout.Tab tab = tabLayout.newTab();
                    // Each tab shows the status name with its count in parentheses.
                    tab.setText(orderStatusBean.getName() + "(" + orderStatusBean.getCount() + ")");
                    // The index stored here is what onTabSelected uses to find the status again.
                    tab.setTag(i);
                    tabLayout.addTab(tab);
                    // Keeps the user on the same status across reloads; for example, if type is
                    // the code of the third status, index becomes 2.
                    if (type.equals(orderStatusBean.getCode())) {
                        index = i;
                    }
                }
                // Listeners go back on only after every tab exists, so the selection below works
                // on the full list.
                setupFilterPanel();
                // type is set before the delayed selection, so a refresh from index 0 already uses
                // the right code.
                type = statusBeans.get(index).getCode();
                int finalIndex = index;
                // The selection waits 100 ms after the rebuild, and so runs after the new tabs are
                // laid out.
                tabLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Tab 0 is already selected by the rebuild, so select() would only
                        // reselect it and fire no reload; this call loads the list itself.
                        if (finalIndex == 0) {
                            onRefresh();
                        }
                        // For any other index, select() fires onTabSelected, which sets type and
                        // calls onRefresh.
                        tabLayout.getTabAt(finalIndex).select();
                        tabLayout.setScrollPosition(finalIndex, 0, true);
                    }
                }, 100);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLoadSaveResult(ResultBean resultBean) {
        if (isFinishing()) {
            return;
        }
        try {
            // Same decrypt path as the other callbacks.
            String json = HttpUtil.decryptByPublicKey(new Gson().toJson(resultBean));
            if (TextUtils.isEmpty(json)) {
                return;
            }
            LogUtil.e("Result", json);
            // As with confirm, only "1" counts as success.
            if (json.equals("1")) {
                loadTypeList();
                imgPath = "";
                // A successful save uses up the signature, so the next save needs a new signature
                // upload.
                signImagePath = "";
                signName.setVisibility(View.VISIBLE);
                signImageView.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void uploadImgResult(ResultBean resultBean) {
        if (isFinishing()) {
            return;
        }
        try {
            // The payload is not checked for emptiness here, unlike the list callbacks.
            String json = HttpUtil.decryptByPublicKey(new Gson().toJson(resultBean));
            // Gson returns null for an empty string, so an empty payload takes the else branch.
            FileBean fileBean = new Gson().fromJson(json, FileBean.class);
            // A parsed bean counts as success even when getUrl() returns null.
            if (fileBean != null) {
                imgPath = fileBean.getUrl();
                // Links the URL to the row chosen in myImageViewClick; confirm compares row ids
                // against imgId.
                imgId = currentBean.getId();
                // Every row with the chosen id gets the URL, so save() sends the photo with the
                // details.
                if (imgPath != null && orderBeans != null) {
                    for (SortMaterialsBean sortMaterialsBean : orderBeans) {
                        if (TextUtils.equals(sortMaterialsBean.getId(), currentBean.getId())) {
                            sortMaterialsBean.setCustomerReceiveImg1(imgPath);
                        }
                    }
                    // The list is handed back and redrawn, so the row shows its new image.
                    receiveAdapter.setList(orderBeans);
                    receiveAdapter.notifyDataSetChanged();
                }
            } else {
                // Shows the signature placeholder again when the photo reply could not be parsed.
                signName.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void uploadImgSignResult(ResultBean resultBean) {
        if (isFinishing()) {
            return;
        }
        try {
            // Same decrypt path as the photo upload, and, like it, with no emptiness check.
            String json = HttpUtil.decryptByPublicKey(new Gson().toJson(resultBean));
            FileBean fileBean = new Gson().fromJson(json, FileBean.class);
            if (fileBean != null) {
                // signImagePath is what save() sends as "sign", so a signature must have been uploaded
                // first for the save to carry one.
                signImagePath = fileBean.getUrl();
                // Shows the uploaded signature from its URL in the signImageView that the tap
                // handlers open the pad from.
                FxImageLoader.displayCircleSquareImage(this, signImagePath, 5, signImageView);
                signImageView.setVisibility(View.VISIBLE);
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
            // Same decrypt path as the other callbacks.
            String json = HttpUtil.decryptByPublicKey(new Gson().toJson(resultBean));
            if (TextUtils.isEmpty(json)) {
                return;
            }
            // The payload is a single ScanBean whose scenario code picks the next screen.
            ScanBean scanBean = new Gson().fromJson(json, new TypeToken<ScanBean>() {
            }.getType());
            // Each branch compares the scenario string to fixed codes; a code outside these
            // branches opens nothing.
            if (scanBean.getScenario().equals("11")) {
                // The box id is stored in preferences under a key per box kind before the box
                // screen opens.
                SharedPrefsUtil.putValue(this, "boxID", scanBean.getId());
                Intent intent = new Intent();
                intent.putExtra("box_data", scanBean);
                PageUtils.openActivity(this, TurnoverBoxActivity.class, intent);
            } else if (scanBean.getScenario().equals("12") || scanBean.getScenario().equals("13")) {
                Intent intent = new Intent();
                intent.putExtra("goods_data", scanBean);
                intent.putExtra("source", "goodsPage");
                PageUtils.openActivity(this, GoodsSortActivity.class, intent);
            } else if (scanBean.getScenario().equals("14")) {
                SharedPrefsUtil.putValue(this, "boxCrossID", scanBean.getId());
                Intent intent = new Intent();
                intent.putExtra("box_data", scanBean);
                PageUtils.openActivity(this, CrossBoxActivity.class, intent);
            } else if (scanBean.getScenario().equals("15") || scanBean.getScenario().equals("16")) {
                Intent intent = new Intent();
                intent.putExtra("goods_data", scanBean);
                intent.putExtra("source", "goodsPage");
                PageUtils.openActivity(this, CrossGoodsSortActivity.class, intent);
            } else if (scanBean.getScenario().equals("17")) {
                SharedPrefsUtil.putValue(this, "boxCustomerID", scanBean.getId());
                Intent intent = new Intent();
                intent.putExtra("box_data", scanBean);
                PageUtils.openActivity(this, CustomerBoxActivity.class, intent);
            } else if (scanBean.getScenario().equals("18") || scanBean.getScenario().equals("19")) {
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
     * Left empty: batch-save results do nothing on this screen.
     */
    @Override
    public void onLoadBatchSaveResult(ResultBean resultBean) {

    }

    /**
     * Left empty: turnover box refresh results do nothing on this screen.
     */
    @Override
    public void onLoadRefreshTurnoverBoxResult(ResultBean resultBean) {

    }
}
