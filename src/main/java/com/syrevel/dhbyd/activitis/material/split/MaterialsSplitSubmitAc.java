/*
 * Shows the material lines passed in the Intent extra "beans", lets the user pick a supplier for
 * them, loads that supplier's reference prices for the lines, and submits the split purchase. The
 * presenter makes the requests and answers through the ISplitSubmidView callbacks. The
 * supplier-list result fills supplierBeans. The price result writes a reference price into each
 * order detail and refreshes the list. A successful submit posts a close event and finishes. A
 * supplier becomes selected either on return from AddNewSupplierAc or through a SupplierEvent
 * whose name matches a loaded supplier, and typing in the name field filters a dropdown popup that
 * is built the first time it is shown.
 */
package com.syrevel.dhbyd.activitis.material.split;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.widget.PopupWindowCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syrevel.dhbyd.R;
import com.syrevel.dhbyd.activitis.DZActivity;
import com.syrevel.dhbyd.activitis.login.model.ResultBean;
import com.syrevel.dhbyd.activitis.material.split.adapter.SplitMaterialsAdapter;
import com.syrevel.dhbyd.activitis.material.split.adapter.SupplierListAdapter;
import com.syrevel.dhbyd.activitis.material.split.event.SupplierEvent;
import com.syrevel.dhbyd.activitis.material.split.model.SplitMaterialsBean;
import com.syrevel.dhbyd.activitis.material.split.model.SupplierBean;
import com.syrevel.dhbyd.activitis.material.split.presenter.ISplitSubmitPrecenter;
import com.syrevel.dhbyd.activitis.material.split.presenter.SplitSubmitPrecenter;
import com.syrevel.dhbyd.activitis.material.split.ui.ISplitSubmidView;
import com.syrevel.dhbyd.base.network.HttpUtil;
import com.syrevel.dhbyd.data.EventCode;
import com.syrevel.dhbyd.utils.GlobalUtils;
import com.syrevel.dhbyd.utils.LocalGroupSearch;
import com.syrevel.dhbyd.utils.LogUtil;
import com.syrevel.dhbyd.widget.dialog.PopupWindowUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MaterialsSplitSubmitAc extends DZActivity implements ISplitSubmidView {

    @BindView(R.id.materials_rcv)
    RecyclerView materialsRcv;

    @BindView(R.id.material_split_supplier_name_ll)
    LinearLayout supplierNameLL;

    @BindView(R.id.material_split_supplier_name_ll2)
    LinearLayout supplierNameLL2;

    @BindView(R.id.material_split_supplier_name_tv)
    EditText supplierNameTV;

    @BindView(R.id.material_split_supplier_no_tv)
    TextView supplierNoTV;

    @BindView(R.id.material_split_supplier_contact_name_tv)
    TextView supplierContactNameTV;

    @BindView(R.id.material_split_supplier_contact_phone_tv)
    TextView supplierContactPhoneTV;

    /**
     * Created in initView before any request is made; every result comes back through this
     * activity's view callbacks.
     */
    ISplitSubmitPrecenter submitPrecenter;

    SplitMaterialsAdapter materialsAdapter;

    SupplierListAdapter supplierListAdapter;

    ArrayList<Integer> ids = new ArrayList<>();

    /**
     * Replaced in initView by the list from the Intent. The price request, the price result and
     * the submit each walk every order detail of every bean in the same nested order.
     */
    List<SplitMaterialsBean> materialsBeans = new ArrayList<>();

    /**
     * Full supplier list from the latest load result. It feeds the dropdown and is the list that
     * onEvent searches by name.
     */
    ArrayList<SupplierBean> supplierBeans = new ArrayList<>();

    /**
     * The current selection, where null means none. Submit refuses to run while it is null, and
     * editing the name text back to a different value resets it to null.
     */
    SupplierBean supplierBean;

    /**
     * Built on the first showPopwindow call and reused afterwards.
     */
    PopupWindowUtils pop;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentView(R.layout.ac_materials_split_submit);
        ButterKnife.bind(this);
        setTitle("货品拆分");

        initView();
    }

    private void initView() {
        materialsBeans = (List<SplitMaterialsBean>) getIntent().getSerializableExtra("beans");
        submitPrecenter = new SplitSubmitPrecenter(this);
        //materialsRcv 初始化
        materialsRcv.setHasFixedSize(true);
        materialsRcv.setNestedScrollingEnabled(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        materialsRcv.setLayoutManager(linearLayoutManager);
        materialsAdapter = new SplitMaterialsAdapter(this);
        materialsAdapter.setType(1);
        materialsAdapter.setList(materialsBeans);
        materialsRcv.setAdapter(materialsAdapter);

        // Starts the supplier fetch early so the dropdown has entries by the time the name field
        // is used.
        loadSupplierData();

        supplierNameTV.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    showPopwindow(supplierNameLL2);
                } else {
                    pop.dismiss();
                }
            }
        });

        // A click on a field that already has focus fires no focus change, so the click also opens
        // the dropdown.
        supplierNameTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopwindow(supplierNameLL2);
            }
        });

        supplierNameTV.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Example: with "ABC" selected, typing "ABCD" makes the text differ from the
                // selected name, so the selection is dropped and submit asks for a supplier again.
                if (supplierBean != null && !TextUtils.equals(supplierBean.getName(), s)) {
                    supplierBean = null;
                }
                if (s != null && s.length() > 0) {
                    // Only a non-empty match list shows the popup and replaces the adapter's
                    // items; an empty field or no match leaves the current dropdown contents as
                    // they are.
                    ArrayList<SupplierBean> searchDatas = (ArrayList<SupplierBean>) LocalGroupSearch.searchGroup(s, supplierBeans);
                    if (searchDatas != null && searchDatas.size() > 0) {
                        pop.show();

                        supplierListAdapter.setList(searchDatas);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick(R.id.material_split_submit_add_tv)
    void onAddClick() {
        Intent intent = new Intent(this, AddNewSupplierAc.class);
        // Request code 0 is the one onActivityResult checks for the returned supplier.
        startActivityForResult(intent, 0);
    }

    @OnClick(R.id.split_confirm_btn)
    void onSubmitClick() {
        submitSplitMaterial();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0) {
            // Nothing changes when no Intent comes back.
            if (data == null) return;
            supplierBean = (SupplierBean) data.getSerializableExtra("supplier");
            // Reloads the list so the newly added supplier also appears in later searches and
            // event lookups.
            loadSupplierData();
            if (supplierBean != null) {
                supplierNameTV.setText(supplierBean.getName());
                // Puts the caret after the filled-in name.
                supplierNameTV.setSelection(supplierNameTV.getText().toString().length());
                supplierNoTV.setText(supplierBean.getCode());
                supplierContactNameTV.setText(supplierBean.getContact());
                supplierContactPhoneTV.setText(supplierBean.getTelephone());
                loadSupplierPriceData(supplierBean.getId());
            }
        }
    }

    private void loadSupplierData() {
        HashMap<String, Object> request = new HashMap<>();
        submitPrecenter.doLoadSupplierData(request);
    }

    private void loadSupplierPriceData(int supplierId) {
        // Joins every order delivery detail id with a trailing comma. Example: ids 11 and 12 in
        // the first bean and 20 in the second give "11,12,20,", and the substring trims this to
        // "11,12,20".
        String orderDeliveryDetailIds = "";

        for (int i = 0; i < materialsBeans.size(); i++) {
            SplitMaterialsBean materialsBean = materialsBeans.get(i);
            for (int j = 0; j < materialsBean.getOrderDetails().size(); j++) {
                orderDeliveryDetailIds += materialsBean.getOrderDetails().get(j).getOrderDeliveryDetailId() + ",";
            }
        }
        Map<String, Object> request = new HashMap<>();
        request.put("orderDeliveryDetailIds", orderDeliveryDetailIds.substring(0, orderDeliveryDetailIds.length() - 1));
        request.put("supplierId", supplierId);
        submitPrecenter.doLoadSupplierPriceData(request);
    }

    private void submitSplitMaterial() {
        // Shows a toast and sends nothing when no supplier is selected.
        if (supplierBean == null) {
            GlobalUtils.shortToast("请选择供应商");
            return;
        }
        Map<String, Object> request = new HashMap<>();
        request.put("supplierId", supplierBean.getId());

        // Adds one entry per order detail across all beans, sending the split price as the
        // purchase price and the split count as the purchase count.
        List<Map<String, Object>> orderDeliveryDetails = new ArrayList<>();
        for (int i = 0; i < materialsBeans.size(); i++) {
            for (int j = 0; j < materialsBeans.get(i).getOrderDetails().size(); j++) {
                SplitMaterialsBean.OrderDetailsBean orderDetailsBean = materialsBeans.get(i).getOrderDetails().get(j);
                Map<String, Object> orderDeliveryDetailsMap = new HashMap<>();
                orderDeliveryDetailsMap.put("orderDeliveryDetailId", orderDetailsBean.getOrderDeliveryDetailId());
                orderDeliveryDetailsMap.put("pricePurchase", orderDetailsBean.getSplitPrice());
                orderDeliveryDetailsMap.put("purchaseCount", orderDetailsBean.getSplitCount());
                orderDeliveryDetails.add(orderDeliveryDetailsMap);
            }
        }
        request.put("orderDeliveryDetails", orderDeliveryDetails);
        // Logs the request both as a map string and in its JSON form.
        LogUtil.e("SplitResult", request.toString());
        LogUtil.e("SplitResult", new Gson().toJson(request));

        submitPrecenter.submitSplitData(request);
    }

    @Override
    public void onLoadSupplierResult(ResultBean resultBean) {
        // Results that arrive after the activity has started finishing are ignored.
        if (isFinishing()) return;
        try {
            // The ResultBean is turned back into JSON and passed to the decrypt helper. An empty
            // result returns silently, and any parse failure is only printed.
            String result = HttpUtil.decryptByPublicKey(new Gson().toJson(resultBean));
            if (TextUtils.isEmpty(result)) return;
            LogUtil.e("onLoadSupplierResult", result);
            List<SupplierBean> supplierBeans = new Gson().fromJson(result, new TypeToken<List<SupplierBean>>() {
            }.getType());
            if (supplierBeans != null) {
                // Replaces the list with a new one instead of merging, so suppliers missing from
                // this result disappear from later searches.
                this.supplierBeans = new ArrayList<>();
                this.supplierBeans.addAll(supplierBeans);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLoadSupplierPriceResult(ResultBean resultBean) {
        if (isFinishing()) return;
        try {
            String result = HttpUtil.decryptByPublicKey(new Gson().toJson(resultBean));
            if (TextUtils.isEmpty(result)) return;
            LogUtil.e("onLoadSupplierPriceResult", result);
            // Parses the result as a map keyed by detail id as a string. Gson reads untyped JSON
            // numbers as Double, which is what the cast below relies on. Example: {"11": 5.5} sets
            // 5.5 on detail 11, and a detail with no key gets null.
            Map<String, Object> pricesByDetailId = new Gson().fromJson(result, Map.class);
            for (int i = 0; i < materialsBeans.size(); i++) {
                for (int j = 0; j < materialsBeans.get(i).getOrderDetails().size(); j++) {
                    SplitMaterialsBean.OrderDetailsBean materialsBean = materialsBeans.get(i).getOrderDetails().get(j);
                    materialsBean.setReferencePrice((Double) pricesByDetailId.get(materialsBean.getOrderDeliveryDetailId() + ""));
                }
            }
            // Redraws the list so the new reference prices show.
            materialsAdapter.notifyDataSetChanged();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSubmitMaterialSplitResult(ResultBean resultBean) {
        if (isFinishing()) return;
        try {
            String result = HttpUtil.decryptByPublicKey(new Gson().toJson(resultBean));
            if (TextUtils.isEmpty(result)) return;
            LogUtil.e("orderListResult", result);

            // Posts CLOSE_ACTIVITY before finishing, so subscribers to that code can close as
            // well.
            EventBus.getDefault().post(EventCode.CLOSE_ACTIVITY);
            finish();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showPopwindow(View parentView) {
        // The popup and its adapter are built once; every later call only refreshes and
        // repositions them.
        if (pop == null) {
            View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_list_pop, null);

            RecyclerView dialog_list_rcv = contentView.findViewById(R.id.dialog_list_rcv);
            dialog_list_rcv.setLayoutManager(new LinearLayoutManager(this));
            supplierListAdapter = new SupplierListAdapter(this);
            dialog_list_rcv.setAdapter(supplierListAdapter);

            pop = new PopupWindowUtils(this, contentView, parentView);
            // A non-focusable popup leaves focus in the name field, so typing keeps filtering
            // while the list is open.
            pop.setFocusable(false);
            pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    supplierNameTV.setSelected(false);
                }
            });
        }

        // Each show resets the dropdown to the full supplier list, dropping any earlier filter.
        supplierListAdapter.setList(supplierBeans);

        View contentView = pop.getContentView();
        contentView.measure(PopupWindowUtils.makeDropDownMeasureSpec(pop.getWidth()), PopupWindowUtils.makeDropDownMeasureSpec(pop.getHeight()));
        // Measures the content and shifts the popup by a quarter of the width difference. Example:
        // content 400 px wide under an anchor 600 px wide gives |400 - 600| / 4 = 50 px.
        int xoffset = Math.abs(contentView.getMeasuredWidth() - parentView.getWidth()) / 4;

        PopupWindowCompat.showAsDropDown(pop, parentView, xoffset, 0,
                Gravity.START);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SupplierEvent event) {
        if (event != null) {
            for (int i = 0; i < supplierBeans.size(); i++) {
                if (event.getName().equals(supplierBeans.get(i).getName())) {
                    supplierBean = supplierBeans.get(i);
                    supplierNameTV.setText(supplierBean.getName());
                    supplierNameTV.setSelection(supplierNameTV.getText().toString().length());
                    supplierNoTV.setText(supplierBean.getCode());
                    supplierContactNameTV.setText(supplierBean.getContact());
                    supplierContactPhoneTV.setText(supplierBean.getTelephone());
                    loadSupplierPriceData(supplierBean.getId());
                    pop.dismiss();
                    break;
                }
            }
        }
    }
}
