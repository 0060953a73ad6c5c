/*
 * Runs the home screen: it inflates and binds the layout, sets up the menu, order, delivery and
 * message lists, sizes the ad gallery, and then asks a presenter for home data. The presenter
 * reports back through onLoadHomeData. That method turns the result into a HomeBean and fills the
 * gallery and the three lists, hiding each section whose data is empty. Data is requested again
 * each time the fragment resumes or becomes visible. The layout parameters built in initView are
 * applied in onLoadHomeData, so initView has to run before any result arrives.
 */
package com.syrevel.dhbyd.activitis.home;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Gallery;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syrevel.dhbyd.R;
import com.syrevel.dhbyd.activitis.home.adapter.HomeDeliveryOrderStatusAdapter;
import com.syrevel.dhbyd.activitis.home.adapter.HomeMenuAdapter;
import com.syrevel.dhbyd.activitis.home.adapter.HomeMessageAdapter;
import com.syrevel.dhbyd.activitis.home.adapter.HomeOrderStatusAdapter;
import com.syrevel.dhbyd.activitis.home.model.HomeBean;
import com.syrevel.dhbyd.activitis.home.presenter.HomePrecenter;
import com.syrevel.dhbyd.activitis.home.presenter.IHomePrecenter;
import com.syrevel.dhbyd.activitis.home.ui.IHomeView;
import com.syrevel.dhbyd.activitis.login.model.ResultBean;
import com.syrevel.dhbyd.activitis.order.DeliveryOrderActivity;
import com.syrevel.dhbyd.activitis.order.OrderListActivity;
import com.syrevel.dhbyd.base.LazyFragment;
import com.syrevel.dhbyd.base.PageUtils;
import com.syrevel.dhbyd.base.network.HttpUtil;
import com.syrevel.dhbyd.widget.MyAdGallery;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import www.linwg.org.lib.LCardView;

/**
 * Implements IHomeView so the presenter created in initView can hand its results back to
 * onLoadHomeData.
 */
public class HomeFragment extends LazyFragment implements IHomeView {

    @BindView(R.id.adgallery)
    MyAdGallery adgallery;
    @BindView(R.id.ovalLayout)
    LinearLayout ovalLayout;
    @BindView(R.id.fm_home_menu_rcv)
    RecyclerView homeMenu_RCV;
    @BindView(R.id.fm_home_message_rcv)
    RecyclerView homeMessage_RCV;
    @BindView(R.id.fm_home_order_status_rcv)
    RecyclerView orderStatusRCV;
    @BindView(R.id.fm_home_order_ll)
    RelativeLayout homeOrderLL;
    @BindView(R.id.fm_home_delivery_order_status_rcv)
    RecyclerView deliveryOrderStatusRCV;
    @BindView(R.id.fm_home_delivery_order_ll)
    RelativeLayout homeDeliveryOrderLL;
    @BindView(R.id.fm_home_all_menu_rl)
    RelativeLayout homeAllMenu_rl;
    @BindView(R.id.fm_home_message_card)
    LCardView homeMessageCard;

    /**
     * Both are sized in initView to the full screen width with a height scaled from it.
     * galleryParam is applied to the gallery itself, and imageParam is passed to the gallery's
     * start call.
     */
    RelativeLayout.LayoutParams galleryParam;
    Gallery.LayoutParams imageParam;

    Activity mAc;
    HomeOrderStatusAdapter orderStatusAdapter;
    HomeDeliveryOrderStatusAdapter deliveryOrderStatusAdapter;
    HomeMenuAdapter menuAdapter;

    /**
     * Created in initView; until then loadHomeData does nothing, so a visibility callback that
     * arrives earlier sends no request.
     */
    IHomePrecenter homePrecenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToRoot is false because the returned view is attached to the container by the
        // fragment framework, not here.
        View view = inflater.inflate(R.layout.fm_home, container, false);
        ButterKnife.bind(this, view);
        // Captured before initView, since every adapter and layout manager built there needs this
        // Activity.
        mAc = getActivity();
        initView();
        return view;
    }

    private void initView() {
        homePrecenter = new HomePrecenter(this);
        // Four-column vertical grid; the order and delivery status lists below repeat the same
        // setup.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mAc , 4, GridLayoutManager.VERTICAL,false);
        homeMenu_RCV.setHasFixedSize(true);
        homeMenu_RCV.setNestedScrollingEnabled(false);
        homeMenu_RCV.setLayoutManager(gridLayoutManager);

        orderStatusRCV.setLayoutManager(new GridLayoutManager(mAc,4,GridLayoutManager.VERTICAL,false));
        orderStatusRCV.setHasFixedSize(true);
        orderStatusRCV.setNestedScrollingEnabled(false);
        orderStatusAdapter = new HomeOrderStatusAdapter(mAc);
        orderStatusRCV.setAdapter(orderStatusAdapter);

        deliveryOrderStatusRCV.setLayoutManager(new GridLayoutManager(mAc,4,GridLayoutManager.VERTICAL,false));
        deliveryOrderStatusRCV.setHasFixedSize(true);
        deliveryOrderStatusRCV.setNestedScrollingEnabled(false);
        deliveryOrderStatusAdapter = new HomeDeliveryOrderStatusAdapter(mAc);
        deliveryOrderStatusRCV.setAdapter(deliveryOrderStatusAdapter);

        menuAdapter = new HomeMenuAdapter(mAc);
        homeMenu_RCV.setAdapter(menuAdapter);

        // The message list is filled from two fixed strings, not from loaded data; onLoadHomeData
        // only changes whether the message card is visible.
        List<String> messageList = new ArrayList<>();
        messageList.add("今天上线新菜品“神户牛排”，请主推");
        messageList.add("今天晚上10点关店后，进行库存盘点");

        homeMessage_RCV.setLayoutManager(new LinearLayoutManager(mAc));
        HomeMessageAdapter messageAdapter = new HomeMessageAdapter(mAc);
        homeMessage_RCV.setAdapter(messageAdapter);
        messageAdapter.setList(messageList);


        WindowManager wm = mAc.getWindowManager();
        galleryParam = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.FILL_PARENT,
                RelativeLayout.LayoutParams.FILL_PARENT);
        // Height keeps a 350:750 ratio to the screen width. For example, a width of 1080 gives
        // 1080 * 350 / 750 = 504.0, which truncates to 504. Doing the arithmetic in double avoids
        // losing the fraction before the division.
        galleryParam.width = wm.getDefaultDisplay().getWidth();
        galleryParam.height = (int) (Double.valueOf(galleryParam.width) * 350 / 750);

        imageParam = new Gallery.LayoutParams(
                Gallery.LayoutParams.FILL_PARENT,
                Gallery.LayoutParams.FILL_PARENT);
        // Each gallery image gets the same full-width size and scaled height as the gallery.
        imageParam.width = wm.getDefaultDisplay().getWidth();
        imageParam.height = (int) (Double.valueOf(imageParam.width) * 350 / 750);

        // First request; onVisible issues later ones.
        loadHomeData();
    }

    /**
     * Both "more" views share this handler and are told apart by view id; any other id matches no
     * case and does nothing.
     */
    @OnClick({R.id.fm_home_order_more_tv, R.id.fm_home_delivery_order_more_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fm_home_order_more_tv:
                PageUtils.openActivity(mAc, OrderListActivity.class);
                break;
            case R.id.fm_home_delivery_order_more_tv:
                PageUtils.openActivity(mAc, DeliveryOrderActivity.class);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Goes through the visibility path so every resume triggers a fresh load.
        onVisible();
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        loadHomeData();
    }

    /**
     * 加载首页数据
     *
     */
    private void loadHomeData() {
        // Sends an empty parameter map; the reply comes back through onLoadHomeData.
        if (this.homePrecenter != null) {
            this.homePrecenter.doLoadHomeData(new HashMap<>());
        }
    }

    /**
     * 首页菜单动态加载
     */
    @Override
    public void onLoadHomeData(ResultBean bean) {
        try {
            // The bean is serialised back to JSON and passed through HttpUtil.decryptByPublicKey.
            // The string that comes back is what gets parsed as a HomeBean, and an empty result
            // leaves the screen unchanged.
            String resultStr = new Gson().toJson(bean);
            resultStr = HttpUtil.decryptByPublicKey(resultStr);
            if(TextUtils.isEmpty(resultStr)){
                return;
            }
            HomeBean homeBean = new Gson().fromJson(resultStr, HomeBean.class);
            if(homeBean!=null) {
                adgallery.setLayoutParams(galleryParam);
                // urls gets one slot per bar, in bar order; with no bars it is an empty array.
                String[] urls = new String[homeBean.getBars().size()];
                for (int i = 0; i < homeBean.getBars().size(); i++) {
                    urls[i] = homeBean.getBars().get(i).getImg();
                }
                adgallery.start(mAc, urls, null, 5000, ovalLayout, R.drawable.ic_dot, R.drawable.ic_dot_un, imageParam);
                // Each section is shown only when its list is non-null and non-empty. Otherwise
                // the section is hidden and its adapter keeps whatever list it had before.
                if (homeBean.getOrderPurchases() != null && homeBean.getOrderPurchases().size() > 0) {
                    homeOrderLL.setVisibility(View.VISIBLE);
                    orderStatusAdapter.setList(homeBean.getOrderPurchases());
                } else {
                    homeOrderLL.setVisibility(View.GONE);
                }
                if (homeBean.getOrderDeliverys() != null && homeBean.getOrderDeliverys().size() > 0) {
                    homeDeliveryOrderLL.setVisibility(View.VISIBLE);
                    deliveryOrderStatusAdapter.setList(homeBean.getOrderDeliverys());
                } else {
                    homeDeliveryOrderLL.setVisibility(View.GONE);
                }
                if (homeBean.getMenuButtons() != null && homeBean.getMenuButtons().size() > 0) {
                    homeAllMenu_rl.setVisibility(View.VISIBLE);
                    menuAdapter.setList(homeBean.getMenuButtons());
                } else {
                    homeAllMenu_rl.setVisibility(View.GONE);
                }
                // Only the card's visibility depends on the loaded message; its text comes from
                // the fixed list set in initView.
                if(TextUtils.isEmpty(homeBean.getMessage())){
                    homeMessageCard.setVisibility(View.GONE);
                } else {
                    homeMessageCard.setVisibility(View.VISIBLE);
                }
            }
        }catch (Exception e){
            // Any exception from decryption, parsing or binding is printed and dropped. Sections
            // updated before the failure keep their new state, and the rest keep their old state.
            e.printStackTrace();
        }
    }


}
