/*
 * A cross-dock receiving screen: it lists rows for a status tab and search keyword, lets each row
 * be confirmed with an optional photo, and bulk-saves all rows with a drawn signature. Control
 * runs from loadTypeList to onLoadStatusTypes, which rebuilds the tabs and selects one; the
 * selection triggers onRefresh, then loadOrderList, and onLoadCheckListResult fills orderBeans and
 * the adapter. Successful confirm and save responses call loadTypeList again, so tab counts and
 * rows reload. The fields type, orderBeans, imgPath/imgId, signImagePath and pendingSave are
 * shared between click handlers and the asynchronous presenter callbacks. Scanned codes are sent
 * for identification, and the reply opens a matching screen.
 */
package com.syrevel.dhbyd.activitis.sortgoods;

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
import com.syrevel.dhbyd.activitis.sortgoods.event.GoodsSortEvent;
import com.syrevel.dhbyd.activitis.sortgoods.model.ScanBean;
import com.syrevel.dhbyd.activitis.sortgoods.model.SortMaterialsBean;
import com.syrevel.dhbyd.activitis.sortgoods.precenter.CheckListPrecenter;
import com.syrevel.dhbyd.activitis.sortgoods.precenter.ICheckListPrecenter;
import com.syrevel.dhbyd.activitis.sortgoods.precenter.IScanPrecenter;
import com.syrevel.dhbyd.activitis.sortgoods.precenter.ScanPrecenter;
import com.syrevel.dhbyd.activitis.sortgoods.ui.ICheckListView;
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

/**
 * Each presenter is built with this activity as its view, so all network replies come back through
 * the on*Result callbacks below, always checked against isFinishing first.
 */
public class CrossPickingActivity extends DZActivity implements SwipeRefreshLayout.OnRefreshListener, ICheckListView, IUploadImgView, IUploadImgSignView, IScanView {
    /**
     * Request code for either scanner; camera photos use the literal 101, and onActivityResult
     * tells the two apart by these values.
     */
    private static final int START_SCAN = 1;

    /**
     * lastVisibleItem is updated while scrolling; orderCount holds the row count of the most
     * recent list response, not the total.
     */
    int lastVisibleItem = 0;
    int orderCount = 0;
    /**
     * Reset to 1 by onRefresh; onLoadCheckListResult only clears the existing rows when this is 1,
     * otherwise new rows are appended.
     */
    int pageNum = 1;
    /**
     * Status code sent as the list filter. It starts at "0", follows the selected tab's code, and
     * is set to "-1" just before a bulk save. onLoadStatusTypes keeps it only if some tab has that
     * code.
     */
    String type = "0";

    @BindView(R.id.filter_panel)
    TabLayout tabLayout;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refresh_layout;
    @BindView(R.id.order_rcv)
    RecyclerView orderRCV;
    @BindView(R.id.empty_data_tv)
    TextView emptyDataTV;
    @BindView(R.id.search)
    TextView search;
    @BindView(R.id.sure)
    TextView sure;
    @BindView(R.id.name)
    ImageView signImageView;
    @BindView(R.id.tv_name)
    TextView signName;
    @BindView(R.id.include)
    LinearLayout include;
    @BindView(R.id.mBtnClear)
    TextView mBtnClear;
    @BindView(R.id.mBtnBack)
    TextView mBtnBack;
    @BindView(R.id.mBtnSave)
    TextView mBtnSave;
    @BindView(R.id.mPathView)
    LinePathView mPathView;

    PickAdapter pickAdapter;
    @BindView(R.id.goods_keyword_et)
    EditText goodsKeywordEt;
    IUploadImgSignPrecenter signPrecenter;
    IUploadImgPrecenter uploadImgPrecenter;
    ICheckListPrecenter checkListPrecenter;
    IScanPrecenter scanPrecenter;
    /**
     * imgPath is the URL from the most recent row-photo upload and imgId the id of the row it was
     * taken for; confirm pairs them.
     */
    String imgPath = "", imgId = "";
    /**
     * URL of the uploaded signature image, sent by save() and cleared after a successful save.
     */
    String signImagePath = "";
    /**
     * Set by the confirm dialog to request save() once the next list response arrives; consumed in
     * onLoadCheckListResult.
     */
    boolean pendingSave = false;

    /**
     * Rows currently shown; handed to the adapter through setList and sent as the details of a
     * bulk save.
     */
    List<SortMaterialsBean> orderBeans = new ArrayList<>();
    /**
     * Replaced together with the tabs in onLoadStatusTypes; each tab's tag is its index into this
     * list.
     */
    List<OrderStatusBean> orderStatusBeans = new ArrayList<>();

    /**
     * Row whose photo button was last tapped; uploadImgResult attaches the uploaded photo URL to
     * rows with this id.
     */
    SortMaterialsBean currentBean = new SortMaterialsBean();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentView(R.layout.activity_cross_picking);
        ButterKnife.bind(this);
        setTitle("越库检货");
        setRightImgBtn(R.drawable.sao);
        initView();
        // Only the tab list is requested here; the first row list loads after the tabs are built
        // and a tab is selected.
        loadTypeList();
    }


    @Override
    public void onLeftBtnClick() {
        super.onLeftBtnClick();
        // After the base handling, the main screen is opened explicitly.
        PageUtils.openActivity(this, MainActivity.class);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // When this activity is reused with a new intent, tabs, counts and rows are reloaded.
        loadTypeList();
    }

    @Override
    public void onRightBtnClick() {
        super.onRightBtnClick();
        XXPermissions.with(this)
                .permission("android.permission.CAMERA")
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean allGranted) {
                        // Scanning starts only when every requested permission was granted;
                        // partial grants just return.
                        if (!allGranted) {
                            return;
                        }
                        initScan();
                    }
                });


    }

    private void initView() {

        // Presenters are created before any listener is registered, since clicks and callbacks use
        // them.
        scanPrecenter = new ScanPrecenter(this);
        signPrecenter = new UploadImgSignPrecenter(this);
        uploadImgPrecenter = new UploadImgPrecenter(this);
        checkListPrecenter = new CheckListPrecenter(this);
        refresh_layout.setOnRefreshListener(this);
        refresh_layout.setColorSchemeResources(R.color.theme_color);



        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        orderRCV.setLayoutManager(linearLayoutManager);
        pickAdapter = new PickAdapter(this);
        orderRCV.setAdapter(pickAdapter);
        orderRCV.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //停在最后一项时页码加一
                if ((newState == RecyclerView.SCROLL_STATE_IDLE) && (lastVisibleItem + 1 == pickAdapter.getItemCount())) {
                    //判断本次数据量是否>5
                    if (orderCount > 5) {
                        // Example: if the last response held 6 rows and the list stops scrolling
                        // on its last item, pageNum goes from 1 to 2; with 5 or fewer rows it
                        // stays.
                        pageNum++;

                    }

                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //最后一个可见项的位置
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
            }
        });
        initClick();
    }

    private void initClick() {
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rows are cleared before the reload so the search results replace the list even
                // when pageNum is above 1.
                orderBeans.clear();
                loadOrderList();
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // On confirm, rows whose shipped quantity is left blank default to the ordered
                // quantity. The positive button reloads the list for type "-1", and save() runs
                // once that reload has returned.
                new MaterialDialog.Builder(CrossPickingActivity.this)
                        .content("当前发货数量若未填写将默认收货数量=订货数量，请确认")
                        .positiveText("确认")
                        .onPositive((dialog, which) -> {
                            type="-1";
                            orderBeans.clear();
                            loadOrderList();
                            // The flag is set after loadOrderList because that method clears it;
                            // set before, the pending save would be lost.
                            pendingSave = true;
                        })
                        .negativeText("取消")
                        .show();


            }
        });
        signImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The image and the name label both open the signature drawing panel.
                include.setVisibility(View.VISIBLE);
            }
        });
        signName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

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
                // Nothing happens unless something was drawn on the pad.
                if (mPathView.getTouched()) {
                    try {
                        String fileName = Environment.DIRECTORY_PICTURES + File.separator + "dhbyd";
                        // The drawing is written to the device's pictures area, and the code then
                        // finds the file's path through the media store.
                        mPathView.save(fileName, true, 10);
                        // 取图库中遍历到的最后一条图片的id
                        int firstId = queryFileFirst();
                        // 拼接访问地址，读取该图片
                        String imgUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/" + firstId;
                        // 获取图片真实地址
                        Uri uri = Uri.parse(imgUri);
                        // The newest media entry's id is turned into a content URI, and its DATA
                        // column gives the file path; this expects the signature just saved to be
                        // the entry with the highest id.
                        String[] proj = {MediaStore.Images.Media.DATA};
                        Cursor cursor = DndAplication.instance().getApplicationContext().getContentResolver().query(uri, proj, null, null, null);
                        cursor.moveToFirst();
                        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                        String filePath = cursor.getString(column_index);
                        cursor.close();
                        File file = new File(filePath);

                        // Uploading the file starts the signature flow; uploadImgSignResult later
                        // stores the URL and shows the image. The panel and name label are hidden
                        // right away.
                        signPrecenter.doUploadSignImg(new HashMap<>(), file);
                        include.setVisibility(View.GONE);
                        signName.setVisibility(View.GONE);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                }
            }
        });


        pickAdapter.setOnClickMyImageView(new PickAdapter.onClickMyImageView() {
            @Override
            public void myImageViewClick(SortMaterialsBean position) {


                // Storage permission is requested before the camera opens; the callback runs only
                // for granted permissions.
                XXPermissions.with(CrossPickingActivity.this)
                        .permission("android.permission.WRITE_EXTERNAL_STORAGE")
                        .request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean allGranted) {
                                EasyPhotos.createCamera(CrossPickingActivity.this,true)
                                        .setFileProviderAuthority("com.syrevel.dhbyd.fileprovider")
                                        .start(101);
                                // The row is remembered so the photo upload result can be matched
                                // back to it.
                                currentBean = position;

                            }
                        });

            }
        });

    }

    /**
     * Walks all images ordered by ascending _ID and keeps the id of the last row visited, which is
     * the highest id, or -1 when the store has no images. Example: ids 3, 8 and 12 give 12.
     */
    private int queryFileFirst() {
        int first = -1;
        Cursor cursor = DndAplication.instance().getApplicationContext().getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, MediaStore.Images.Media._ID + " ASC");
        // Only the _ID value is kept; the title and data strings are read and discarded.
        while (cursor.moveToNext()) {
            first = cursor.getInt(cursor.getColumnIndex(MediaStore.Images.Media._ID));
            cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.TITLE));
            cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
        }
        cursor.close();
        return first;
    }

    public void initScan() {
        // The brand stored in preferences picks the scanner: a matching value launches the vendor
        // scanner app by explicit package and class, otherwise the bundled ScannerActivity is
        // used.
        if (SharedPrefsUtil.getValue(this, "brand", "").equals("SUNMI")) {

            Intent intent = new Intent("com.summi.scan");
            intent.setPackage("com.sunmi.sunmiqrcodescanner");
            intent.setClassName("com.sunmi.sunmiqrcodescanner", "com.sunmi.sunmiqrcodescanner.activity.ScanActivity");
            startActivityForResult(intent, START_SCAN);
        } else {

            startActivityForResult(new Intent(this, ScannerActivity.class), START_SCAN);


        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // resultCode is not checked; any reply with data is processed, and a null data intent is
        // ignored.
        if (requestCode == START_SCAN && data != null) {
            if (SharedPrefsUtil.getValue(this, "brand", "").equals("SUNMI")) {
                Bundle bundle = data.getExtras();
                // The vendor scanner returns a serializable list of maps, one per code, each
                // holding its text under "VALUE"; each code gets its own identification request.
                ArrayList<HashMap<String, Object>> s = (ArrayList) bundle.getSerializable("data");
                for (HashMap<String, Object> m : s) {
                    LogUtil.i("sunmi", (String) m.get("VALUE"));
                    String code = (String) m.get("VALUE");
                    Map<String, Object> codeMap = new HashMap<>();
                    codeMap.put("code", code);
                    scanPrecenter.doLoadCodeIdentificationResult(codeMap);

                }

            } else {
                // The bundled scanner returns a single code under "result_content".
                String code = data.getStringExtra("result_content");
                Map<String, Object> codeMap = new HashMap<>();
                codeMap.put("code", code);
                scanPrecenter.doLoadCodeIdentificationResult(codeMap);
            }

        }else if (requestCode == 101 && data != null) {
            // 返回对象集合：
            ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");

            // Only the first returned photo is uploaded; an empty list does nothing.
            if (resultPhotos.size()>0){
                File file = new File(resultPhotos.get(0).path);
                uploadImgPrecenter.doUploadImg(new HashMap<>(), file);
            }

        }

    }

    private void setupFilterPanel() {
        // Registered only after onLoadStatusTypes has rebuilt the tabs, so tag indexes match
        // orderStatusBeans.
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tab tag is the index set in onLoadStatusTypes, which maps the tab back to
                // its status code before the list reloads.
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

    private void loadTypeList() {
        // An empty request map is sent; the reply arrives in onLoadStatusTypes.
        checkListPrecenter.doLoadStatusTypes(new HashMap<String, Object>());
    }

    private void loadOrderList() {
        // Any pending save is cancelled here, so a search or refresh started while a save is
        // pending drops that save unless the caller sets the flag again.
        pendingSave = false;
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("searchValue", goodsKeywordEt.getText().toString().trim());
        checkListPrecenter.doLoadCheckListData(map);
    }

    /**
     * Confirms one row with its status, quantity and remark; a success reply reloads the tabs.
     */
    private void confirm(String receiveStatus, String id, String qty, String remark) {
        Map<String, Object> map = new HashMap<>();
        map.put("distributionReceiveStatus", receiveStatus);
        map.put("id", id);
        map.put("distributionReceiveCount", qty);
        map.put("distributionReceiveRemark", remark);
        // imgPath is the URL from the most recent photo upload, sent only for the row it was taken
        // for. It is reset to "" after a successful row confirm or save.
        map.put("distributionReceiveImg1", TextUtils.equals(id, imgId) ? imgPath : "");
        // A reply of "1" in onLoadConfirmResult counts as success.
        checkListPrecenter.doLoadConfirm(map);

    }

    /**
     * Sends every current row plus the signature URL; it is called only from onLoadCheckListResult
     * after the type "-1" reload.
     */
    private void save() {
        Map<String, Object> map = new HashMap<>();
        map.put("details", orderBeans);
        map.put("sign", signImagePath);
        checkListPrecenter.doLoadReceiveSave(map);
    }


    @Override
    public void onRefresh() {
        // Posting to the view queue runs the reload after the current UI event, for example after
        // the tab selection has finished.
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



    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GoodsSortEvent event) {
        if (event != null) {
            // Only the "crossConfirm" action is handled; other actions are ignored.
            switch (event.getOrderAction()) {
                case "crossConfirm":
                    confirm(event.bean.getDistributionReceiveStatus(), event.bean.getId(), event.qty, event.remark);

                    break;
            }

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PhotoEvent event) {
        if (event != null) {
            // A photo path from an event is uploaded like a camera result, and the URL is matched
            // to whatever row currentBean holds.
            File file = new File(event.getImgPath());
            uploadImgPrecenter.doUploadImg(new HashMap<>(), file);
        }
    }

    @Override
    public void onLoadCheckListResult(ResultBean resultBean) {
        if (isFinishing()) {
            return;
        }
        // The flag is read and cleared at once, so one response can trigger at most one save.
        boolean saveNow = pendingSave;
        pendingSave = false;
        try {
            // Each reply is serialized back to JSON and decrypted; an empty result ends handling,
            // which also drops any pending save.
            String desJson = HttpUtil.decryptByPublicKey(new Gson().toJson(resultBean));
            if (TextUtils.isEmpty(desJson)) {
                return;
            }
            List<SortMaterialsBean> orders = new Gson().fromJson(desJson,
                    new TypeToken<List<SortMaterialsBean>>() {
                    }.getType());

            // A first-page response replaces the rows, so overlapping first-page requests do not stack.
            if (pageNum == 1)
                orderBeans.clear();
            if (orders != null) {
                // The response size drives the paging threshold in the scroll listener.
                orderCount = orders.size();
                orderBeans.addAll(orders);
            }

            // The empty-data label shows only when no rows are left after merging.
            if (orderBeans != null && orderBeans.size() > 0) {
                emptyDataTV.setVisibility(View.GONE);
            } else {
                emptyDataTV.setVisibility(View.VISIBLE);
            }
            pickAdapter.setList(orderBeans);
            // Saving after the list update means details holds the rows just fetched for type
            // "-1".
            if (saveNow) {
                save();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // On a parse or decrypt failure, the rows already held are still shown and the empty
            // label follows their count.
            emptyDataTV.setVisibility(orderBeans.size() > 0 ? View.GONE : View.VISIBLE);
            pickAdapter.setList(orderBeans);
        }

    }

    @Override
    public void onLoadConfirmResult(ResultBean resultBean) {
        if (isFinishing()) {
            return;
        }
        try {
            String desJson = HttpUtil.decryptByPublicKey(new Gson().toJson(resultBean));
            if (TextUtils.isEmpty(desJson)) {
                return;
            }
            // Success clears the rows and the photo URL, then reloads tabs; the row list reloads
            // when a tab is selected again.
            if (desJson.equals("1")) {
                orderBeans.clear();
                imgPath = "";
                loadTypeList();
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
            String desJson = HttpUtil.decryptByPublicKey(new Gson().toJson(resultBean));
            if (TextUtils.isEmpty(desJson)) {
                return;
            }
            List<OrderStatusBean> status = new Gson().fromJson(desJson, new TypeToken<List<OrderStatusBean>>() {
            }.getType());
            if (status != null && status.size() > 0) {
                // An empty or null status list leaves the old tabs and listener in place.
                orderStatusBeans = status;
                // Listeners are removed first so that adding tabs, which selects the first one,
                // does not fire a refresh with stale tags.
                tabLayout.clearOnTabSelectedListeners();
                tabLayout.removeAllTabs();
                int finalSelection = 0;
                for (int i = 0; i < status.size(); i++) {
                    OrderStatusBean bean = status.get(i);
                    TabLayout.Tab tab = tabLayout.newTab();
                    tab.setText(bean.getName() + "(" + bean.getCount() + ")");
                    tab.setTag(i);
                    tabLayout.addTab(tab);
                    // Finds the tab whose code equals the current type; when none matches,
                    // selection falls back to index 0.
                    if (type.equals(bean.getCode())) {
                        finalSelection = i;
                    }
                }

                // Example: after a save, type is "-1"; if no tab has that code, type becomes the
                // first tab's code.
                type = status.get(finalSelection).getCode();

                int finalSelection1 = finalSelection;
                // The delayed runnable runs after setupFilterPanel has registered the listener, so
                // selecting a tab other than the first fires onTabSelected and reloads.
                tabLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        // The first tab is already selected when added, so selecting it again
                        // would not fire onTabSelected; the refresh is called directly instead.
                        if (finalSelection1 == 0) {
                            onRefresh();
                        }
                        tabLayout.getTabAt(finalSelection1).select();
                        tabLayout.setScrollPosition(finalSelection1,0,true);

                    }
                }, 100);

                setupFilterPanel();

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLoadbatchConfirmResult(ResultBean resultBean) {

    }

    @Override
    public void onLoadSaveResult(ResultBean resultBean) {
        if (isFinishing()) {
            return;
        }
        try {
            String desJson = HttpUtil.decryptByPublicKey(new Gson().toJson(resultBean));
            if (TextUtils.isEmpty(desJson)) {
                return;
            }
            // On success, the tabs reload and the photo and signature URLs are cleared; the name
            // label is shown again and the signature image hidden.
            if (desJson.equals("1")) {
                loadTypeList();
                imgPath="";
                signImagePath="";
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
            String desJson = HttpUtil.decryptByPublicKey(new Gson().toJson(resultBean));
            FileBean fileBean = new Gson().fromJson(desJson, FileBean.class);
            if (fileBean!=null){
                imgPath=fileBean.getUrl();
                // The photo is tied to the remembered row, and each row with that id gets the URL
                // so the adapter can show it.
                imgId = currentBean.getId();
                if (imgPath!=null&&orderBeans!=null){
                    for (SortMaterialsBean bean:orderBeans) {
                        if (TextUtils.equals(bean.getId(), currentBean.getId())){
                            bean.setDistributionReceiveImg1(imgPath);
                        }

                    }
                    pickAdapter.setList(orderBeans);
                    pickAdapter.notifyDataSetChanged();
                }


            }else {
                // A null decode result leaves the signature name label visible.
                signName.setVisibility(View.VISIBLE);
            }



        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onLoadRefreshTurnoverBoxResult(ResultBean resultBean) {

    }

    @Override
    public void uploadImgSignResult(ResultBean resultBean) {
        if (isFinishing()) {
            return;
        }
        try {
            String desJson = HttpUtil.decryptByPublicKey(new Gson().toJson(resultBean));
            FileBean fileBean = new Gson().fromJson(desJson, FileBean.class);
            if (fileBean!=null){
                signImagePath=fileBean.getUrl();
                // The uploaded signature is shown in place of the name label that was hidden when
                // saving.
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
            String desJson = HttpUtil.decryptByPublicKey(new Gson().toJson(resultBean));
            if (TextUtils.isEmpty(desJson)) {
                return;
            }

            // The scenario code picks the target screen; box scenarios also store the scanned id
            // in preferences under their own key before opening. Codes that match no branch do
            // nothing.
            ScanBean scanBean = new Gson().fromJson(desJson, new TypeToken<ScanBean>() {
            }.getType());
            if (scanBean.getScenario().equals("11")) {
                //周转箱
                SharedPrefsUtil.putValue(this, "boxID", scanBean.getId());
                Intent intent = new Intent();
                intent.putExtra("box_data", scanBean);
                PageUtils.openActivity(this, TurnoverBoxActivity.class, intent);

            } else if (scanBean.getScenario().equals("12") || scanBean.getScenario().equals("13")) {
                //物料
                Intent intent = new Intent();
                intent.putExtra("goods_data", scanBean);
                intent.putExtra("source", "goodsPage");
                PageUtils.openActivity(this, GoodsSortActivity.class, intent);
            } else if (scanBean.getScenario().equals("14")) {
                //越库箱

                SharedPrefsUtil.putValue(this, "boxCrossID", scanBean.getId());

                Intent intent = new Intent();
                intent.putExtra("box_data", scanBean);
                PageUtils.openActivity(this, CrossBoxActivity.class, intent);

            } else if (scanBean.getScenario().equals("15") || scanBean.getScenario().equals("16")) {
                //越库物料
                Intent intent = new Intent();
                intent.putExtra("goods_data", scanBean);
                intent.putExtra("source", "goodsPage");
                PageUtils.openActivity(this, CrossGoodsSortActivity.class, intent);


            } else if (scanBean.getScenario().equals("17")) {
                //客户箱
                SharedPrefsUtil.putValue(this, "boxCustomerID", scanBean.getId());

                Intent intent = new Intent();
                intent.putExtra("box_data", scanBean);
                PageUtils.openActivity(this, CustomerBoxActivity.class, intent);

            } else if (scanBean.getScenario().equals("18") || scanBean.getScenario().equals("19")) {
                //客户物料
                Intent intent = new Intent();
                intent.putExtra("goods_data", scanBean);
                intent.putExtra("source", "goodsPage");
                PageUtils.openActivity(this, CustomerGoodsSortActivity.class, intent);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
