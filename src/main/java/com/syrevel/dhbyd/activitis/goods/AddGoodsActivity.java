/*
 * Runs a form screen that creates one goods record or, when started with action "modify" and an
 * id, loads that record and edits it. Both modes load categories. Add mode also loads measurement
 * units, which feed the four unit fields. Choosing a category starts a chain of requests: a code
 * is generated, then checked, and a new one is requested until the check reports 0. Leaving the
 * name field checks the name, and a free name fetches a pinyin code. Picked photos are uploaded,
 * and each reply is paired in order with its local path. Save validates the fields and hands one
 * map to the add presenter.
 */
package com.syrevel.dhbyd.activitis.goods;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.core.widget.PopupWindowCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.syrevel.dhbyd.R;
import com.syrevel.dhbyd.activitis.DZActivity;
import com.syrevel.dhbyd.activitis.base.adapter.SelectPhotoAdapter;
import com.syrevel.dhbyd.activitis.base.event.PhotoEvent;
import com.syrevel.dhbyd.activitis.base.model.FileBean;
import com.syrevel.dhbyd.activitis.base.presenter.IUploadImgPrecenter;
import com.syrevel.dhbyd.activitis.base.presenter.UploadImgPrecenter;
import com.syrevel.dhbyd.activitis.base.ui.IUploadImgView;
import com.syrevel.dhbyd.activitis.goods.adapter.CommonListAdapter;
import com.syrevel.dhbyd.activitis.goods.model.GoodsDetailBean;
import com.syrevel.dhbyd.activitis.goods.model.MaterialTypeBean;
import com.syrevel.dhbyd.activitis.goods.model.UnitBean;
import com.syrevel.dhbyd.activitis.goods.precenter.GoodsAddPrecenter;
import com.syrevel.dhbyd.activitis.goods.precenter.GoodsDetailPrecenter;
import com.syrevel.dhbyd.activitis.goods.precenter.IGoodsDetailPrecenter;
import com.syrevel.dhbyd.activitis.goods.ui.IGoodAddView;
import com.syrevel.dhbyd.activitis.goods.ui.IGoodDetailView;
import com.syrevel.dhbyd.activitis.login.model.ResultBean;
import com.syrevel.dhbyd.activitis.returns.model.ImageInfoBean;
import com.syrevel.dhbyd.activitis.stock.event.PlanEvent;
import com.syrevel.dhbyd.base.PageUtils;
import com.syrevel.dhbyd.base.network.HttpUtil;
import com.syrevel.dhbyd.utils.GlobalUtils;
import com.syrevel.dhbyd.widget.dialog.PopupWindowUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Acts as the view for three presenters. Each server reply arrives through one of the interface
 * callbacks below. The callback serializes the ResultBean back to JSON, passes it to
 * HttpUtil.decryptByPublicKey, and parses the returned text. Any exception in that step is only
 * printed, so the form keeps its previous state.
 */
public class AddGoodsActivity extends DZActivity implements IGoodAddView, IGoodDetailView, IUploadImgView {

    private static final int EDIT_OK = 200;

    /**
     * Serves categories, units, code and pinyin generation, both uniqueness checks and the final
     * save. Its replies return through the IGoodAddView callbacks.
     */
    GoodsAddPrecenter goodsAddPrecenter;
    /**
     * Used only in modify mode, to fetch the record by id.
     */
    IGoodsDetailPrecenter goodsDetailPrecenter;

    //图片上传
    IUploadImgPrecenter uploadImgPrecenter;
    /**
     * Holds the most recently picked photo path. uploadImgResult falls back to it when the queue
     * is empty, and the detail loader stores it as the bitmap path of the record's image.
     */
    String imgPath = "";
    /**
     * Paths of picked photos still waiting for an upload reply, oldest first, so uploadImgResult
     * can pair each reply with its photo.
     */
    List<String> pendingImgPaths = new ArrayList<>();
    /**
     * Shows imgList in the photo grid. setList is called again after every addition.
     */
    SelectPhotoAdapter photoAdapter;

    @BindView(R.id.pic)
    RecyclerView pic;

    /**
     * Feeds the category popup. It is created together with pop and then reused.
     */
    CommonListAdapter adapter;
    PopupWindowUtils pop;
    /**
     * The PlanEvent position indexes into this list. It is replaced only by a non-null parsed
     * reply, so it stays empty until categories arrive.
     */
    List<MaterialTypeBean> materialTypeBean = new ArrayList<>();
    List<UnitBean> unitBean = new ArrayList<>();

    //控件
    @BindView(R.id.name_tv)
    EditText nameTV;
    @BindView(R.id.pinyin_tv)
    EditText pinyinTV;
    @BindView(R.id.type_tv)
    TextView typeTV;
    @BindView(R.id.number_tv)
    EditText numberTV;
    @BindView(R.id.stock_unit)
    AutoCompleteTextView stockUnit;
    @BindView(R.id.stock_unit_num)
    EditText stockUnitNum;
    @BindView(R.id.unit_order_num)
    EditText unitOrderNum;
    @BindView(R.id.unit_order)
    AutoCompleteTextView unitOrder;
    @BindView(R.id.specifications)
    EditText specificationsTv;
    @BindView(R.id.base_unit)
    AutoCompleteTextView baseUnit;
    @BindView(R.id.counting_rate_num)
    EditText countingRateNum;
    @BindView(R.id.counting_rate)
    AutoCompleteTextView countingRate;
    @BindView(R.id.shelf_life)
    EditText shelfLife;
    @BindView(R.id.quality_guarantee_period)
    EditText qualityGuaranteePeriod;
    @BindView(R.id.switch_change)
    Switch switchChange;
    @BindView(R.id.unit_control)
    RadioGroup unitControl;
    @BindView(R.id.unit_control_btn1)
    RadioButton unitControlBtn1;
    @BindView(R.id.unit_control_btn2)
    RadioButton unitControlBtn2;
    @BindView(R.id.batch_control)
    RadioGroup batchControlTv;
    @BindView(R.id.batch_control_btn1)
    RadioButton batchControlBtn1;
    @BindView(R.id.batch_control_btn2)
    RadioButton batchControlBtn2;
    @BindView(R.id.goods_control)
    RadioGroup goodsControl;
    @BindView(R.id.goods_control_btn1)
    RadioButton goodsControlBtn1;
    @BindView(R.id.goods_control_btn2)
    RadioButton goodsControlBtn2;

    //提交数据
    int status = 0;
    /**
     * These three flags hold 0 or 1 and are sent as ints on save. They change only when a radio
     * button is pressed or when the detail is loaded.
     */
    int receiptDisRemind = 0;
    int batchControl = 0;
    int countingUnitControl = 0;
    /**
     * typeId and typeName come from the chosen category or from the loaded record, and both go
     * into the save map.
     */
    int typeId;
    int materialId;
    String typeName = "";
    String materialName = "";
    String pinyin = "";
    /**
     * Holds the last code proposed by the server or read from the record. It is sent instead of
     * the field text when the number field is disabled.
     */
    int materialCode;
    /**
     * A value of 1 from the code reply disables the number field.
     */
    int hasPermission;
    /**
     * A status of 0 from the code check means the code is free. statusNameCode plays the same role
     * for the name check.
     */
    int statusCode;
    int statusNameCode;
    /**
     * Set by showPopwindow. The PlanEvent handler acts only when it is 1, the category list.
     */
    int type;
    //是否是修改界面第一次进
    boolean isFirst = false;
    //商品详情
    GoodsDetailBean goodsDetailBean;
    //修改订单转过来的值
    String action;
    /**
     * Null in add mode, because getStringExtra returns null for a missing extra. It is sent as the
     * id key on save and as orderId when the detail screen opens.
     */
    String id;

    /**
     * Holds the images that are shown and saved. onSave refuses to submit when it holds more than
     * one.
     */
    List<ImageInfoBean> imgList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentView(R.layout.ac_add_goods);
        // Binding must follow contentView and come before any view access below, because the bound
        // fields stay null until then.
        ButterKnife.bind(this);

        //修改商品信息
        id = getIntent().getStringExtra("id");
        action = getIntent().getStringExtra("action");

        // Both presenters are created before the mode branch, because loadOrderDetail uses the
        // detail presenter right away.
        goodsAddPrecenter = new GoodsAddPrecenter(this);
        goodsDetailPrecenter = new GoodsDetailPrecenter(this);

        if ("modify".equals(action)) {
            setTitle("修改货品");
            // Makes the first focus loss of the name field skip the uniqueness check, because the
            // name then comes from the stored record.
            isFirst = true;
            loadOrderDetail();
        } else {
            // Only this path fetches units, so only here do the unit fields get the drop-down
            // adapter and the watcher that copies the order unit.
            setTitle("新增货品");
            //获取计量单位
            doGetMaterialUnits();
        }

        // Runs in both modes and also starts the category fetch.
        initView();
    }

    private void initView() {
        //获取货品分类
        loadMaterialTypes();
        //上传图片
        uploadImgPrecenter = new UploadImgPrecenter(this);
        // Lays photos out four per row.
        pic.setLayoutManager(new GridLayoutManager(this, 4, RecyclerView.VERTICAL, false));
        photoAdapter = new SelectPhotoAdapter(this);
        pic.setAdapter(photoAdapter);
        // Adds the record's image only when goodsDetailBean is already set; otherwise it does
        // nothing.
        initData();

        //商品名称输入框失去焦点,检验名称唯一
        nameTV.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Acts on focus loss, so the check runs once when the user leaves the field rather
                // than on every keystroke.
                if (!hasFocus) {
                    materialName = nameTV.getText().toString();
                    // In modify mode the first focus loss only clears isFirst. Every later focus
                    // loss checks the name as in add mode, and a free name then triggers pinyin
                    // generation.
                    if ("modify".equals(action) && isFirst) {
                        isFirst = false;
                    } else {
                        doCheckNameUnique();
                    }
                }
            }
        });
        //校验订货单位转换率,单位不同时自动填写规格
        unitOrderNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // When the units differ and the specification is still empty, a rate other than
                // "1" fills it in as rate*stock/order. For example, rate 12, stock unit bottle and
                // order unit case give 12*bottle/case. A non-empty specification is never
                // overwritten.
                if (unitOrder.getText().toString().equals(stockUnit.getText().toString())) {
                    // Equal units require the exact text "1", so "1.0" or an empty field also
                    // shows the warning. Typing is not blocked here; onSave refuses the same case.
                    if (!unitOrderNum.getText().toString().equals("1"))
                        GlobalUtils.shortToast("库存单位和订货单位转换率错误");
                } else {
                    //直接给规格赋值
                    if (specificationsTv.getText().toString().equals(""))
                        if (!unitOrderNum.getText().toString().equals("1"))
                            specificationsTv.setText(unitOrderNum.getText().toString() + "*" + stockUnit.getText().toString() + "/" + unitOrder.getText().toString());
                }
            }
        });

        //校验成本库存转换率
        stockUnitNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Applies the same exact "1" rule between the cost unit and the stock unit. It
                // only warns here; onSave blocks the save.
                if (baseUnit.getText().toString().equals(stockUnit.getText().toString())) {
                    if (!stockUnitNum.getText().toString().equals("1"))
                        GlobalUtils.shortToast("成本单位和库存单位转换率错误");
                }
            }
        });

        switchChange.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // isPressed filters out the setChecked call made by the detail loader, which sets
                // status directly. Only a user toggle changes the value.
                if (!buttonView.isPressed()) {
                    return;
                }
                // Checked maps to 0 and unchecked to 1, the same coding the detail loader uses
                // when it checks the switch for "0".
                if (isChecked) {
                    status = 0;
                } else {
                    status = 1;
                }
            }
        });

        unitControl.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // As with the switch, check() calls made while loading the detail are ignored
                // (that path sets the flags itself). Only a pressed button changes the flag, and
                // the first button maps to 1.
                if (!unitControl.findViewById(checkedId).isPressed()) {
                    return;
                }
                if (checkedId == unitControlBtn1.getId()) {
                    countingUnitControl = 1;
                } else {
                    countingUnitControl = 0;
                }
            }
        });

        // Follows the same pressed-only rule as the unit group: the first button sets 1 and the
        // second sets 0.
        batchControlTv.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (!batchControlTv.findViewById(checkedId).isPressed()) {
                    return;
                }
                if (checkedId == batchControlBtn1.getId()) {
                    batchControl = 1;
                } else {
                    batchControl = 0;
                }
            }
        });

        // Follows the same pressed-only rule: pressing the first button sets receiptDisRemind to
        // 1, and any other sets 0.
        goodsControl.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (!goodsControl.findViewById(checkedId).isPressed()) {
                    return;
                }
                if (checkedId == goodsControlBtn1.getId()) {
                    receiptDisRemind = 1;
                } else {
                    receiptDisRemind = 0;
                }
            }
        });
    }

    private void initData() {
        // Builds one image entry from the record's URL. A null bean or a null URL adds nothing.
        if (goodsDetailBean != null) {
            if (goodsDetailBean.getImageUrl() != null) {
                ImageInfoBean infoBean = new ImageInfoBean();
                infoBean.setImageUrl(goodsDetailBean.getImageUrl());
                imgList.add(infoBean);
                photoAdapter.setList(imgList);
            }
        }
    }

    private void loadOrderDetail() {
        // The reply arrives in onLoadGoodsDetailResult.
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        goodsDetailPrecenter.doGetGoodsDetail(map);
    }

    @OnClick({R.id.type_tv, R.id.add_new_btn, R.id.camera_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.type_tv:
                // An empty list means categories have not arrived or none exist, so no popup is
                // shown.
                if (materialTypeBean.isEmpty()) {
                    GlobalUtils.shortToast("暂无分类");
                    return;
                }
                // The popup's dismiss listener clears this selected state again.
                typeTV.setSelected(true);
                showPopwindow(typeTV, materialTypeBean, 1);
                break;
            case R.id.add_new_btn:
                //保存
                onSave();
                break;
            case R.id.camera_tv:
                break;
        }
    }

    //商品分类选中事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PlanEvent event) {
        if (event == null) {
            return;
        }
        // The popup closes on any selection, before the type test.
        if (pop != null) {
            pop.dismiss();
        }
        // Type 1 is the category popup, so the position indexes materialTypeBean, the list the
        // popup adapter was given. Choosing a category starts the code chain: generate a code,
        // then check it.
        if (type == 1) {
            typeName = materialTypeBean.get(event.getPosition()).getName();
            typeId = materialTypeBean.get(event.getPosition()).getId();
            typeTV.setText(typeName);
            doCreateMaterialCode();

        }
    }

    //保存
    private void onSave() {
        //校验单位转换率
        if (unitOrder.getText().toString().equals(stockUnit.getText().toString()) && !unitOrderNum.getText().toString().equals("1")) {
            GlobalUtils.shortToast("库存单位和订货单位转换率错误");
            return;
        }

        // Both rate checks repeat the watchers' rules, but here they stop the save. For example,
        // stock and cost unit both "box" with a stock rate of 10 return before the map is built.
        if (baseUnit.getText().toString().equals(stockUnit.getText().toString()) && !stockUnitNum.getText().toString().equals("1")) {
            GlobalUtils.shortToast("成本单位和库存单位转换率错误");
            return;
        }

        //图片集合只能保留一张
        if (imgList.size() > 1) {
            GlobalUtils.shortToast("图片最多保留一张");
            return;
        }

        // Text fields are sent exactly as typed, including empty strings. The flags and typeId are
        // sent as ints, and id is null in add mode.
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("status", status);

        map.put("typeId", typeId);
        map.put("typeName", typeName);
        // A number field that hasPermission has not locked may have been edited, so its text is sent.
        map.put("code", numberTV.isEnabled() ? numberTV.getText().toString() : materialCode);
        map.put("name", nameTV.getText().toString());
        map.put("pinyin", pinyinTV.getText().toString());

        map.put("unitBase", baseUnit.getText().toString());
        map.put("unitStockBase", stockUnitNum.getText().toString());
        map.put("unitStock", stockUnit.getText().toString());
        map.put("unitOrderStock", unitOrderNum.getText().toString());
        map.put("unitOrder", unitOrder.getText().toString());

        map.put("specifications", specificationsTv.getText().toString());

        map.put("batchControl", batchControl);

        map.put("qualityGuaranteePeriod", qualityGuaranteePeriod.getText().toString());
        map.put("shelfLife", shelfLife.getText().toString());

        map.put("countingUnit", countingRate.getText().toString());
        map.put("countingRate", countingRateNum.getText().toString());

        map.put("countingUnitControl", countingUnitControl);
        map.put("receiptDisRemind", receiptDisRemind);

        // imgList holds at most one entry by this point, so this puts at most one imageUrl. With
        // no image, the key is absent.
        for (int i = 0; i < imgList.size(); i++) {
            map.put("imageUrl", imgList.get(i).getImageUrl());
        }

        // The reply arrives in onLoadSaveOrUpdateResult.
        goodsAddPrecenter.doSaveOrUpdate(map);
    }

    //获取商品分类
    private void loadMaterialTypes() {
        goodsAddPrecenter.doGetMaterialTypes(new HashMap<>());
    }

    //获取计量单位
    private void doGetMaterialUnits() {
        goodsAddPrecenter.doGetMaterialUnits(new HashMap<>());
    }

    //生成商品编码
    private void doCreateMaterialCode() {
        // The reply arrives in onLoadCreateMaterialCodeResult.
        Map<String, Object> map = new HashMap<>();
        map.put("typeId", typeId);
        goodsAddPrecenter.doCreateMaterialCode(map);
    }

    //校验商品编码
    private void doCheckCodeUnique() {
        Map<String, Object> map = new HashMap<>();
        // Checks materialCode, the server's latest proposal, not the text in the number field.
        map.put("code", materialCode);
        goodsAddPrecenter.doCheckCodeUnique(map);
    }

    //校验商品名称
    private void doCheckNameUnique() {
        Map<String, Object> map = new HashMap<>();
        // materialName is the text captured when the name field lost focus.
        map.put("name", materialName);
        goodsAddPrecenter.doCheckNameUnique(map);
    }

    //生成商品助记码,输入名称后
    private void doCreateMaterialHelpCode() {
        Map<String, Object> map = new HashMap<>();
        // Sends the same name that just passed the uniqueness check. The reply fills the pinyin
        // field.
        map.put("name", materialName);
        goodsAddPrecenter.doCreateMaterialHelpCode(map);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PhotoEvent event) {
        // A null event is ignored, and nothing is queued.
        if (event != null) {
            // The local path is queued so the upload result can attach it to the new image entry.
            imgPath = event.getImgPath();
            pendingImgPaths.add(imgPath);
            //图片上传
            File file = new File(event.getImgPath());

            // Each pick starts its own upload with an empty parameter map. Replies are matched to
            // queued paths in arrival order.
            uploadImgPrecenter.doUploadImg(new HashMap<>(), file);
        }
    }

    //保存或者修改商品
    @Override
    public void onLoadSaveOrUpdateResult(ResultBean o) {
        // A null result leaves the screen open.
        if (o != null) {
            if ("modify".equals(action)) {
                // In modify mode the form closes and the detail screen opens for the same id under
                // the orderId extra. In add mode the form only closes.
                finish();
                Intent intent = new Intent();
                intent.putExtra("orderId", id + "");
                PageUtils.openActivity(this, GoodsDetailActivity.class, intent);
            } else {
                finish();
            }
        }
    }

    //上传图片
    @Override
    public void uploadImgResult(ResultBean resultBean) {
        // A reply that arrives after the screen started finishing is dropped.
        if (isFinishing()) {
            return;
        }
        // Takes the oldest queued path, or the last picked path when the queue is empty. For
        // example, if A and then B are picked and the replies come back in order, the first reply
        // gets A and the second gets B.
        String path = pendingImgPaths.isEmpty() ? imgPath : pendingImgPaths.remove(0);
        try {
            // The decrypted text is parsed as a FileBean. If decryption or parsing throws, the
            // image is not added, but its path has already left the queue.
            String str = HttpUtil.decryptByPublicKey(new Gson().toJson(resultBean));
            FileBean fileBean = new Gson().fromJson(str, FileBean.class);
            if (fileBean != null) {
                ImageInfoBean infoBean = new ImageInfoBean();
                infoBean.setImageUrl(fileBean.getUrl());
                infoBean.setBitmapStr(path);
                // The server URL is what onSave sends; the local path goes into bitmapStr.
                imgList.add(infoBean);
                photoAdapter.setList(imgList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void uploadImgFailed() {
        // Drops the oldest path so that later replies still pair with their own photos.
        if (!pendingImgPaths.isEmpty()) {
            pendingImgPaths.remove(0);
        }
    }

    //获取商品分类
    @Override
    public void onLoadGetMaterialTypesResult(ResultBean resultBean) {
        try {
            String str = HttpUtil.decryptByPublicKey(new Gson().toJson(resultBean));
            // An empty payload leaves the current category list unchanged.
            if (TextUtils.isEmpty(str)) {
                return;
            }
            List<MaterialTypeBean> mtbl = new Gson().fromJson(str, new TypeToken<List<MaterialTypeBean>>() {
            }.getType());
            if (mtbl != null) {
                materialTypeBean = mtbl;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //生成商品助记码,输入名称后
    @Override
    public void onLoadCreateMaterialHelpCodeResult(ResultBean resultBean) {
        try {
            String str = HttpUtil.decryptByPublicKey(new Gson().toJson(resultBean));
            if (TextUtils.isEmpty(str)) {
                return;
            }
            JSONObject jsonObject = new JSONObject(str);
            // getString throws if the pinyin key is missing, and the catch then leaves the field
            // unchanged.
            pinyin = jsonObject.getString("pinyin");
            pinyinTV.setText(pinyin);
            //设置焦点
            pinyinTV.setFocusable(true);
            pinyinTV.setFocusableInTouchMode(true);
            pinyinTV.requestFocus();
            pinyinTV.setSelection(pinyinTV.getText().length());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //生成商品编码
    @Override
    public void onLoadCreateMaterialCodeResult(ResultBean resultBean) {
        try {
            String str = HttpUtil.decryptByPublicKey(new Gson().toJson(resultBean));
            if (TextUtils.isEmpty(str)) {
                return;
            }
            JSONObject jsonObject = new JSONObject(str);
            // Both values arrive as strings and are parsed to int. A non-numeric value throws, and
            // the chain stops in the catch without a uniqueness check.
            materialCode = Integer.parseInt(jsonObject.getString("code"));
            hasPermission = Integer.parseInt(jsonObject.getString("hasPermission"));
            // Only hasPermission 1 locks the field. Otherwise it stays editable, and onSave sends
            // its text instead of materialCode.
            if (hasPermission == 1) {
                numberTV.setEnabled(false);
            }
            //校验编码唯一
            doCheckCodeUnique();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //商品计量单位
    @Override
    public void onLoadGetMaterialUnitsResult(ResultBean resultBean) {
        try {
            String str = HttpUtil.decryptByPublicKey(new Gson().toJson(resultBean));
            if (TextUtils.isEmpty(str)) {
                return;
            }
            List<UnitBean> mlub = new Gson().fromJson(str, new TypeToken<List<UnitBean>>() {
            }.getType());
            if (mlub != null) {
                // A new order-unit watcher is added every time this reply arrives.
                unitBean = mlub;
                // fastjson parses the list's toString text as a JSON array, and each element
                // becomes one suggestion string.
                String[] origins = JSON.parseArray(unitBean.toString()).toArray(new String[0]);
                // One adapter serves all four unit fields, so they offer the same suggestions.
                ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, origins);
                unitOrder.setAdapter(adapter);
                stockUnit.setAdapter(adapter);
                baseUnit.setAdapter(adapter);
                countingRate.setAdapter(adapter);
                //订货单位设置计量单位也相同同,转换率都为1
                unitOrder.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Any change to the order unit copies it into the stock and cost units and
                        // resets both rates to "1". These writes fire the rate watchers, which
                        // then see equal units and the rate "1" and stay silent. The stock unit is
                        // written before unitOrderNum, and the cost unit before stockUnitNum.
                        stockUnit.setText(unitOrder.getText().toString());
                        baseUnit.setText(unitOrder.getText().toString());
                        //转换率都为1
                        unitOrderNum.setText("1");
                        stockUnitNum.setText("1");
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //校验商品编码
    @Override
    public void onLoadCheckCodeUniqueResult(ResultBean resultBean) {
        try {
            String str = HttpUtil.decryptByPublicKey(new Gson().toJson(resultBean));
            if (TextUtils.isEmpty(str)) {
                return;
            }
            JSONObject jsonObject = new JSONObject(str);
            statusCode = Integer.parseInt(jsonObject.getString("statusCode"));
            // 0 means the code is free, and it is shown. Any other status asks for a new code,
            // which passes through this check again. The cycle repeats until the server reports 0
            // or a step throws.
            if (statusCode == 0) {
                numberTV.setText(materialCode + "");
            } else {
                doCreateMaterialCode();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //校验商品名称
    @Override
    public void onLoadCheckNameUniqueResult(ResultBean resultBean) {
        try {
            String str = HttpUtil.decryptByPublicKey(new Gson().toJson(resultBean));
            if (TextUtils.isEmpty(str)) {
                return;
            }
            JSONObject jsonObject = new JSONObject(str);
            statusNameCode = Integer.parseInt(jsonObject.getString("statusCode"));
            // 0 means the name is free and starts pinyin generation. Any other status only shows a
            // warning, and the pinyin field keeps its text.
            if (statusNameCode == 0) {
                //生成商品助记码,输入名称后
                doCreateMaterialHelpCode();
            } else {
                GlobalUtils.shortToast("名称已存在");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLoadPlanDetailResult(ResultBean o) {

    }

    @Override
    public void onLoadSupplierDetailResult(ResultBean o) {

    }

    //商品详情接口赋值
    @Override
    public void onLoadGoodsDetailResult(ResultBean o) {
        try {
            String str = HttpUtil.decryptByPublicKey(new Gson().toJson(o));
            if (TextUtils.isEmpty(str)) {
                return;
            }
            goodsDetailBean = new Gson().fromJson(str, GoodsDetailBean.class);
            if (goodsDetailBean != null) {

                // Both branches show the grid. Only a non-empty URL adds an entry, with imgPath as
                // its bitmap path; imgPath is empty unless a photo was already picked.
                if (TextUtils.isEmpty(goodsDetailBean.getImageUrl())) {
                    pic.setVisibility(View.VISIBLE);
                } else {
                    pic.setVisibility(View.VISIBLE);
                    ImageInfoBean infoBean = new ImageInfoBean();
                    infoBean.setImageUrl(goodsDetailBean.getImageUrl());
                    infoBean.setBitmapStr(imgPath);
                    imgList.add(infoBean);
                    photoAdapter.setList(imgList);
                }
                //默认状态
                status = goodsDetailBean.getStatus() == null ? 1 : Integer.parseInt(goodsDetailBean.getStatus());
                // status is taken from the record first, where null gives 1. Only the string "0"
                // checks the switch, and its listener ignores this setChecked because the switch
                // is not pressed.
                if ("0".equals(goodsDetailBean.getStatus()))
                    switchChange.setChecked(true);
                else
                    switchChange.setChecked(false);
                typeId = goodsDetailBean.getTypeId();
                numberTV.setText(goodsDetailBean.getCode());
                // The code must parse as an int. Otherwise a NumberFormatException jumps to the
                // catch, and the fields below are not filled.
                materialCode = Integer.parseInt(goodsDetailBean.getCode());
                nameTV.setText(goodsDetailBean.getName());
                materialName = goodsDetailBean.getName();
                pinyinTV.setText(goodsDetailBean.getPinyin());
                specificationsTv.setText(goodsDetailBean.getSpecifications());
                typeTV.setText(goodsDetailBean.getTypeName());
                typeName = goodsDetailBean.getTypeName();

                // Values joined with "" become their string form. countingRate is null-checked
                // below, so an absent rate leaves its field empty instead of holding the text
                // null.
                unitOrder.setText(goodsDetailBean.getUnitOrder());
                unitOrderNum.setText(goodsDetailBean.getUnitOrderStock() + "");
                stockUnit.setText(goodsDetailBean.getUnitStock());
                stockUnitNum.setText(goodsDetailBean.getUnitStockBase() + "");
                baseUnit.setText(goodsDetailBean.getUnitBase());
                countingRate.setText(goodsDetailBean.getCountingUnit() == null ? "" : goodsDetailBean.getCountingUnit());
                //countingRateNum
                if (goodsDetailBean.getCountingRate() == null) {
                    countingRateNum.setText("");
                } else {
                    countingRateNum.setText(goodsDetailBean.getCountingRate() + "");
                }
                qualityGuaranteePeriod.setText(goodsDetailBean.getQualityGuaranteePeriod() == null ? "" : goodsDetailBean.getQualityGuaranteePeriod());
                shelfLife.setText(goodsDetailBean.getShelfLife() == null ? "" : goodsDetailBean.getShelfLife());
                // countingUnitControl is 1 unless the record holds "0", so null gives 1, while the
                // other two flags are 1 only for "1". The check calls below fire the group
                // listeners, but the isPressed guard ignores them, so these values stand.
                countingUnitControl = "0".equals(goodsDetailBean.getCountingUnitControl()) ? 0 : 1;
                batchControl = "1".equals(goodsDetailBean.getBatchControl()) ? 1 : 0;
                receiptDisRemind = "1".equals(goodsDetailBean.getReceiptDisRemind()) ? 1 : 0;
                if ("0".equals(goodsDetailBean.getCountingUnitControl()))
                    unitControl.check(R.id.unit_control_btn2);
                else
                    unitControl.check(R.id.unit_control_btn1);
                if ("1".equals(goodsDetailBean.getBatchControl()))
                    batchControlTv.check(R.id.batch_control_btn1);
                else
                    batchControlTv.check(R.id.batch_control_btn2);
                if ("1".equals(goodsDetailBean.getReceiptDisRemind()))
                    goodsControl.check(R.id.goods_control_btn1);
                else
                    goodsControl.check(R.id.goods_control_btn2);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    //分类选择
    private void showPopwindow(View view, List<MaterialTypeBean> shopBeanList, int type) {
        // type is stored before showing, so the PlanEvent handler knows which list the position
        // refers to.
        this.type = type;
        // The popup and its adapter are built on the first call and reused; later calls only swap
        // the list.
        if (pop == null) {
            View shopView = LayoutInflater.from(this).inflate(R.layout.dialog_list_pop, null);
            RecyclerView rv = shopView.findViewById(R.id.dialog_list_rcv);
            rv.setLayoutManager(new LinearLayoutManager(this));
            adapter = new CommonListAdapter(this);
            rv.setAdapter(adapter);
            pop = new PopupWindowUtils(this, shopView, view);
            pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // Undoes the selected state set when the category field was clicked.
                    typeTV.setSelected(false);
                }
            });
        }
        adapter.setList(shopBeanList);
        View contentView = pop.getContentView();
        // The content is measured with the popup's own width and height specs before showing, so
        // its measured width is available for the offset.
        int widthSp = PopupWindowUtils.makeDropDownMeasureSpec(pop.getWidth());
        int heightSp = PopupWindowUtils.makeDropDownMeasureSpec(pop.getHeight());
        contentView.measure(widthSp, heightSp);
        int measuredWidth = contentView.getMeasuredWidth();
        int viewWidth = view.getWidth();
        // offsetX is half the width difference and never negative because of abs. For example, a
        // 300 px popup with a 200 px anchor gives 50, and a 200 px popup with a 300 px anchor also
        // gives 50.
        int offsetX = Math.abs(measuredWidth - viewWidth) / 2;
        PopupWindowCompat.showAsDropDown(pop, view, offsetX, 0, Gravity.START);
    }

}
