/*
 * Runs the main screen: a side drawer with the user's avatar and name, the app name, the server
 * address and a menu, plus a ViewPager whose pages and bottom radio tabs are built from the stored
 * user role. onCreate binds the views, then initView creates the presenters and drawer,
 * initViewPager builds the pages, and getVersionInfo starts a version check; this order matters
 * because the check uses the presenter created in initView. The three onLoad callbacks turn each
 * ResultBean into JSON, decrypt it with HttpUtil and parse it with Gson. Tab changes share
 * curPage, driverPageConf and the shopping cart: switching to some tabs while the cart holds items
 * first asks the user to confirm. EventBus events switch tabs, log out, close the drawer or open
 * the wsyh link.
 */
package com.syrevel.dhbyd.activitis.main;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.OnTextChanged;

import com.alibaba.fastjson.JSONObject;
import com.syrevel.dhbyd.DndAplication;
import com.syrevel.dhbyd.R;
import com.syrevel.dhbyd.activitis.DZActivity;
import com.syrevel.dhbyd.activitis.home.HomeFragment;
import com.syrevel.dhbyd.activitis.home.event.HomeMenuEvent;
import com.syrevel.dhbyd.activitis.inventory.StockFragment;
import com.syrevel.dhbyd.activitis.login.model.ResultBean;
import com.syrevel.dhbyd.activitis.login.model.VersionInfoBean;
import com.syrevel.dhbyd.activitis.login.presenter.IVersionPrecenter;
import com.syrevel.dhbyd.activitis.login.presenter.VersionPrecenter;
import com.syrevel.dhbyd.activitis.login.ui.IVersionView;
import com.syrevel.dhbyd.activitis.login.ui.LoginActivity;
import com.syrevel.dhbyd.activitis.main.adapter.FragmentAdapter;
import com.syrevel.dhbyd.activitis.main.adapter.MainNavigationMenuAdapter;
import com.syrevel.dhbyd.activitis.main.model.WsyhBean;
import com.syrevel.dhbyd.activitis.main.presenter.IWsyhPrecenter;
import com.syrevel.dhbyd.activitis.main.presenter.WsyhPrecenter;
import com.syrevel.dhbyd.activitis.material.purchase.PurchaseFragment;
import com.syrevel.dhbyd.activitis.material.purchase.event.PurchaseKeyWordEvent;
import com.syrevel.dhbyd.activitis.mine.model.UserData;
import com.syrevel.dhbyd.activitis.mine.presenter.IUserPrecenter;
import com.syrevel.dhbyd.activitis.mine.presenter.UserPrecenter;
import com.syrevel.dhbyd.activitis.mine.ui.BillingActivity;
import com.syrevel.dhbyd.activitis.mine.ui.HelpCenterActivity;
import com.syrevel.dhbyd.activitis.mine.ui.IUserView;
import com.syrevel.dhbyd.activitis.mine.ui.ModifyPwdActivity;
import com.syrevel.dhbyd.activitis.report.ReportFragment;
import com.syrevel.dhbyd.base.network.HttpUtil;
import com.syrevel.dhbyd.data.EventCode;
import com.syrevel.dhbyd.data.MainPageConf;
import com.syrevel.dhbyd.data.ShoppingCartList;
import com.syrevel.dhbyd.data.UserInfoHelper;
import com.syrevel.dhbyd.utils.AbAppUtil;
import com.syrevel.dhbyd.utils.FxImageLoader;
import com.syrevel.dhbyd.utils.GlobalUtils;
import com.syrevel.dhbyd.utils.SharedPrefsUtil;
import com.syrevel.dhbyd.widget.CenterAlterDialog;
import com.syrevel.dhbyd.widget.CircleImageView;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;
import com.king.app.updater.AppUpdater;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主页入口
 */
public class MainActivity extends DZActivity implements NavigationView.OnNavigationItemSelectedListener, IUserView, IVersionView, IWsyhView {

    private FragmentAdapter viewPagerAdapter;
    /**
     * Page order in this list defines the ViewPager index, and each tab's view id is that index
     * plus one; setToolbar reads it by curPage.
     */
    List<MainPageConf> driverPageConf;

    @BindView(R.id.main_tab_view)
    RadioGroup tabBar;                        //底部标签控件
    @BindView(R.id.main_content_vp)
    ViewPager viewPager;                      //主界面控件
    /**
     * Index into driverPageConf and the ViewPager. Only setCurPage changes it, and an open confirm
     * dialog leaves it on the old page until the user confirms.
     */
    private int curPage;                      //当前Fragement页
    @BindView(R.id.main_toolbar)
    Toolbar toolbar;                          //主页上方导航栏
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;                     //左侧边栏
    CircleImageView userAvatarIV;                  //用户头像
    TextView userNameTV;                           //用户名
    RelativeLayout mainNavigationView;
    RecyclerView menuRcv;                     //左侧边栏列表
    TextView checkVersionTV;
    TextView appVersionTV;
    TextView appName;
    TextView appAddress;

    @BindView(R.id.main_toobar_title_tv)
    TextView toobarTitleTV;
    @BindView(R.id.main_toobar_right_tv)
    TextView toobarRightTV;
    @BindView(R.id.main_toobar_search_iv)
    ImageView toobarSearchIV;
    @BindView(R.id.main_toobar_search_et)
    EditText toobarSearchET;
    @BindView(R.id.main_toobar_search_ll)
    LinearLayout toobarSearchLL;

    MainNavigationMenuAdapter navigationMenuAdapter;         //左侧边栏列表Adapter

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_main);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);

        initView();
        initViewPager();   //设置底部底部标签
        getVersionInfo();
    }

    private void initView() {
        // Uses the same view as the bound drawerLayout field; the toggle only keeps drawer state
        // in sync, and the toolbar's navigation click below opens the drawer.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        toggle.setDrawerIndicatorEnabled(false);//隐藏默认导航图标
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        WindowManager wm = this.getWindowManager();
        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        View headView = navigationView.getHeaderView(0);
        mainNavigationView = headView.findViewById(R.id.main_navigation_view);
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // The header fills the screen minus the status bar, e.g. a 1920 px display with a 72 px
        // status bar gives 1848 px.
        linearParams.height = wm.getDefaultDisplay().getHeight() - AbAppUtil.getStatusBarHeight(MainActivity.this);
        mainNavigationView.setLayoutParams(linearParams);
        userAvatarIV = headView.findViewById(R.id.main_user_avatar_iv);
        userNameTV = headView.findViewById(R.id.main_user_name_tv);
        menuRcv = headView.findViewById(R.id.main_navigation_menu_rcv);
        appVersionTV = headView.findViewById(R.id.main_navigation_app_version_tv);
        checkVersionTV = headView.findViewById(R.id.main_navigation_check_version_tv);
        appName = headView.findViewById(R.id.name);
        appAddress = headView.findViewById(R.id.address);
        PackageInfo packageInfo = AbAppUtil.getPackageInfo(this);
        appVersionTV.setText("版本号：" + packageInfo.versionName);
        // Expects "appBaseInfo" to have been stored as a JSON object with shortName, code and
        // serverUrl; getVersionInfo reads the same entry.
        JSONObject appBaseJsonObject = (JSONObject) JSONObject.parse(SharedPrefsUtil.getValue(getBaseContext(), "appBaseInfo", ""));
        appName.setText(appBaseJsonObject.getString("shortName") + "-" + appBaseJsonObject.getString("code"));
        appAddress.setText(appBaseJsonObject.getString("serverUrl"));

        // The closure holds the parsed object, so the copied URL is the one read when the view was
        // built, not a later stored value.
        appAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(appBaseJsonObject.getString("serverUrl"));
                GlobalUtils.shortToast("复制成功");
            }
        });

        //默认Menu列表
        List<String> mData = new ArrayList<>();
        mData.add("网商银行");
        mData.add("对账单");
        mData.add("修改密码");
        mData.add("帮助中心");
        mData.add("退出登录");
        menuRcv.setLayoutManager(new LinearLayoutManager(this));
        navigationMenuAdapter = new MainNavigationMenuAdapter(this);
        menuRcv.setAdapter(navigationMenuAdapter);
        navigationMenuAdapter.setList(mData);

        //获取用户信息
        userProcenter = new UserPrecenter(this);
        // The answer arrives asynchronously in onLoadUserInfo, which fills userAvatarIV and
        // userNameTV found above.
        userProcenter.doLoadUserInfo(new HashMap<String, Object>());

        //获取版本信息
        versionProcenter = new VersionPrecenter(this);

        //获取网商银行信息
        wsyhPrecenter = new WsyhPrecenter(this);

        //标题栏左侧按钮事件
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawer.openDrawer(GravityCompat.START);
            }
        });

        toobarSearchET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        checkVersionTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getVersionInfo();
            }
        });

        // purchaseFragment is a field initializer, so it already exists here in onCreate, and the
        // same instance is later put into the role "1" page list. This callback shows an editable
        // search field with the right-hand button, unlike the home page, where the bar is
        // clickable but its field is disabled.
        purchaseFragment.setOnButtonClick(view -> {
            toobarSearchLL.setClickable(false);
            toobarSearchET.setEnabled(true);
            toobarSearchLL.setVisibility(View.VISIBLE);
            toobarRightTV.setVisibility(View.VISIBLE);
            toobarTitleTV.setVisibility(View.GONE);
            toobarSearchET.setHint("货物名称/编号/首字母");
        });
    }

    IWsyhPrecenter wsyhPrecenter;
    /**
     * 设置底部标签栏
     */
    private void initViewPager() {
        //根据用户权限设置底部标签
        if (("1").equals(UserInfoHelper.instance().getRole())) {
            driverPageConf = new ArrayList<>(4);
            driverPageConf.add(new MainPageConf(new HomeFragment(), "首页", ""));
            driverPageConf.add(new MainPageConf(purchaseFragment, "采购", "采购类型"));
            driverPageConf.add(new MainPageConf(new StockFragment(), "库存", ""));
            driverPageConf.add(new MainPageConf(new ReportFragment(), "报表", ""));
        } else if (("2").equals(UserInfoHelper.instance().getRole())) {
            driverPageConf = new ArrayList<>(2);
            driverPageConf.add(new MainPageConf(new HomeFragment(), "首页", ""));
            driverPageConf.add(new MainPageConf(new ReportFragment(), "报表", ""));
        } else {
            driverPageConf = new ArrayList<>(1);
            driverPageConf.add(new MainPageConf(new HomeFragment(), "首页", ""));
        }
        if (driverPageConf != null) {
            setupViewPager(driverPageConf);
        }
    }

    /**
     * 配置ViewPager
     */
    void setupViewPager(List<MainPageConf> pageConfs) {
        // Fragments are taken from the configs in order, so ViewPager position i and tab id i + 1
        // both refer to pageConfs.get(i).
        List<Fragment> fragmentList = new ArrayList<>(pageConfs.size());
        for (int i = 0; i < pageConfs.size(); i++) {
            fragmentList.add(pageConfs.get(i).getFragment());
        }

        // Cleared first so calling this again does not append a second set of tabs.
        tabBar.removeAllViews();
        RadioButton radioButton;
        for (int i = 0; i < pageConfs.size(); i++) {
            radioButton = (RadioButton) LayoutInflater.from(this).inflate(R.layout.tab_btn,
                    tabBar, false);
            radioButton.setText(pageConfs.get(i).getName());
            // Ids start at 1 rather than 0; the tab listener and showDialogs convert back to a
            // page index by subtracting one.
            radioButton.setId(i + 1);
            // Names without a matching branch keep the default radio button drawable from the
            // tab_btn layout.
            if (("首页").equals(pageConfs.get(i).getName())) {
                radioButton.setButtonDrawable(null);
                radioButton.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.main_home, 0, 0);
            }
            if (("采购").equals(pageConfs.get(i).getName())) {
                radioButton.setButtonDrawable(null);
                radioButton.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.main_purchase, 0, 0);
            }
            if (("库存").equals(pageConfs.get(i).getName())) {
                radioButton.setButtonDrawable(null);
                radioButton.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.main_inventory, 0, 0);
            }
            if (("报表").equals(pageConfs.get(i).getName())) {
                radioButton.setButtonDrawable(null);
                radioButton.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.main_report, 0, 0);
            }
            if (("清单").equals(pageConfs.get(i).getName())) {
                radioButton.setButtonDrawable(null);
                radioButton.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.home_qingdan, 0, 0);
            }
            if (("我的").equals(pageConfs.get(i).getName())) {
                radioButton.setButtonDrawable(null);
                radioButton.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.home_wo, 0, 0);
            }
            tabBar.addView(radioButton);
        }

        viewPagerAdapter = new FragmentAdapter(getSupportFragmentManager(), fragmentList);
        viewPager.setAdapter(viewPagerAdapter);
        //预加载页面个数
        int size = pageConfs.size() - 1;
        // Keeps all other pages alive, e.g. four pages give a limit of 3 and one page gives 0.
        viewPager.setOffscreenPageLimit(size < 0 ? 0 : size);

        //设置页面切换监听
        viewPager.addOnPageChangeListener(new ViewPagerListener());
        // curPage is reset and the checks cleared before the listener is attached, so the check at
        // the end of this method passes through the listener as a fresh selection of the first
        // tab.
        curPage = 0;
        tabBar.clearCheck();
        tabBar.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                Log.e("debug_tab", checkedId + "");
                int totalPage = group.getChildCount();
                Log.e("totalPage", totalPage + "");

                // 有未提交的采购内容时先弹框确认
                switch (checkedId) {
                    case 1:
                    case 3:
                        if (ShoppingCartList.getInstance().size() > 0) {
                            showDialogs(checkedId);
                        } else {
                            // Searches for the child with this id; because ids are index + 1 this
                            // yields checkedId - 1, e.g. checkedId 3 gives page 2.
                            for (int i = 0; i < totalPage; i++) {
                                if (group.getChildAt(i).getId() == checkedId) {
                                    setCurPage(i);
                                }
                            }
                            setToolbar();
                            viewPager.setCurrentItem(curPage, false);
                        }
                        break;
                    case 4:
                        if (ShoppingCartList.getInstance().size() > 0) {
                            showDialogs(checkedId);
                        } else {
                            for (int i = 0; i < totalPage; i++) {
                                if (group.getChildAt(i).getId() == checkedId) {
                                    setCurPage(i);
                                }
                            }
                            setToolbar();
                            viewPager.setCurrentItem(curPage, false);
                        }
                        break;
                    case 2:
                        setCurPage(checkedId - 1);
                        setToolbar();
                        viewPager.setCurrentItem(curPage, false);
                        break;
                    default:
                        return;
                }
                // Re-checks the tab of curPage. When the dialog was opened, curPage is unchanged,
                // so the highlight moves back to the page still shown.
                tabBar.check(tabBar.getChildAt(curPage).getId());
            }
        });
        // With the cart empty this selects tab id 1, setting page 0 and its toolbar through the
        // listener above.
        tabBar.check(tabBar.getChildAt(curPage).getId());
    }

    /**
     * Kept as a field so the confirm and cancel handlers can dismiss the dialog they belong to.
     */
    CenterAlterDialog dialog;

    /**
     * tabId is a tab view id, so confirming moves to page tabId - 1, e.g. tabId 3 moves to page 2.
     * Confirming empties ShoppingCartList before switching; cancelling only closes the dialog and
     * leaves curPage as it was.
     */
    void showDialogs(int tabId) {
        View dialogView = LayoutInflater.from(getBaseContext()).inflate(R.layout.dialog_tips, null);
        TextView tv1 = dialogView.findViewById(R.id.dialog_goods_desc_et);
        TextView tv2 = dialogView.findViewById(R.id.tv_confirm);
        TextView tv3 = dialogView.findViewById(R.id.tv_cancle);
        tv1.setText("当前采购内容未提交, 是否确定退出并清空填写的采购内容！");
        dialog = new CenterAlterDialog(this, "", dialogView);

        dialog.setOutSideTouch(true);
        dialog.show();
        tv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShoppingCartList.getInstance().clear();
                dialog.dismiss();
                setCurPage(tabId - 1);
                setToolbar();
                viewPager.setCurrentItem(curPage, false);
            }
        });

        tv3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Single setter for curPage, so every page change is logged under "curPage".
     */
    void setCurPage(int page) {
        Log.e("curPage", page + "");
        this.curPage = page;
    }

    /**
     * Reads the config at curPage, so curPage must be a valid index into driverPageConf. Page
     * names with no branch here leave the toolbar as it was.
     */
    void setToolbar() {
        MainPageConf conf = driverPageConf.get(curPage);
        // 首页
        if (("首页").equals(conf.getName())) {
            // On the home page the whole search bar reacts to clicks while its text field stays
            // disabled.
            toobarSearchLL.setClickable(true);
            toobarSearchET.setEnabled(false);
            toobarSearchLL.setVisibility(View.VISIBLE);
            toobarTitleTV.setVisibility(View.GONE);
            toobarRightTV.setVisibility(View.GONE);
            toobarSearchET.setHint("搜索物料、服务");
        }
        // 采购
        else if (("采购").equals(conf.getName())) {
            toobarSearchLL.setVisibility(View.GONE);
            toobarTitleTV.setVisibility(View.VISIBLE);
            toobarRightTV.setVisibility(View.GONE);
            toobarTitleTV.setText("采购");
        }
        // 库存
        else if (("库存").equals(conf.getName())) {
            toobarSearchLL.setVisibility(View.GONE);
            toobarTitleTV.setVisibility(View.VISIBLE);
            toobarRightTV.setVisibility(View.GONE);
            toobarTitleTV.setText("库存");
        }
        // 报表
        else if (("报表").equals(conf.getName())) {
            toobarSearchLL.setVisibility(View.GONE);
            toobarTitleTV.setVisibility(View.VISIBLE);
            toobarRightTV.setVisibility(View.GONE);

            toobarTitleTV.setText("报表");
        }
    }

    @OnClick({R.id.main_toobar_right_tv})
    void onClick(View v) {
        if (v.getId() == R.id.main_toobar_right_tv) {
            // 物料采购进入清单页面
            EventBus.getDefault().post(EventCode.SHOW_PURCHASE_TEMPLATE);
        }
    }

    /**
     * Fires on every edit, so subscribers to PurchaseKeyWordEvent receive each partial keyword,
     * e.g. "a", then "ab".
     */
    @OnTextChanged(R.id.main_toobar_search_et)
    void onSearch() {
        String keyword = toobarSearchET.getText().toString();
        EventBus.getDefault().post(new PurchaseKeyWordEvent(keyword));
    }

    @OnEditorAction(R.id.main_toobar_search_et)
    boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            String keyword = toobarSearchET.getText().toString();
            EventBus.getDefault().post(new PurchaseKeyWordEvent(keyword));
            return true;
        }
        return false;
    }

    IUserPrecenter userProcenter;         //用户信息Precenter

    @Override
    public void onLoadUserInfo(ResultBean resultBean) {
        if (isFinishing()) {
            return;
        }
        if (resultBean == null) {
            return;
        }
        try {
            String json1 = new Gson().toJson(resultBean);
            String result = HttpUtil.decryptByPublicKey(json1);
            if (TextUtils.isEmpty(result)) {
                return;
            }
            // The decrypted JSON is stored under "userInfo" before parsing; onLogoutResult clears
            // it. Any parse or display failure is printed and the views keep their old content.
            SharedPrefsUtil.putValue(this, "userInfo", result);
            UserData userData = new Gson().fromJson(result, UserData.class);
            FxImageLoader.displayImage(this, userData.getAvatar(), userAvatarIV);
            userNameTV.setText(userData.getUserName());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * page is a child index, not a tab id, so it must be below the tab count; checking the tab
     * runs the same listener, including the cart confirmation.
     */
    public void changeTab(int page) {
        tabBar.check(tabBar.getChildAt(page).getId());
    }

    @Override
    public void onLogoutResult(ResultBean resultBean) {
        SharedPrefsUtil.putValue(this, "userInfo", "");
        SharedPrefsUtil.putValue(this, "pwd", "");
        UserInfoHelper.instance().logout();
    }

    private PurchaseFragment purchaseFragment = new PurchaseFragment();

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HomeMenuEvent obj) {
        switch (obj.getAction()) {
            case "orderPurchasing_add_1":
                DndAplication.purchaseType = "1";
                changeTab(1);
                break;
            case "orderPurchasing_add_2":
                DndAplication.purchaseType = "2";
                changeTab(1);
                break;
            case "orderPurchasing_add_3":
                DndAplication.purchaseType = "3";
                changeTab(1);
                break;
            case "-1":
                changeTab(0);
                break;
            default:
                break;
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String event) {
        switch (event) {
            case "closeNavigation":
                //关闭左侧边栏
                drawerLayout.closeDrawer(GravityCompat.START);
                break;
            case "logoutApp":
                //注销登录
                Intent intent = new Intent(this, LoginActivity.class);
                intent.putExtra("logout", "logoutApp");
                startActivity(intent);
                userProcenter.doLogout(new HashMap<String, Object>());
                break;
            case "wsyh":
                getWsyhInfo();
                break;
        }
    }


    /**
     * Skips the request when no company code is stored; otherwise the platform and code are
     * wrapped by HttpUtil.createParams, and any failure there is printed instead of being sent.
     */
    private void getVersionInfo() {
        JSONObject appBaseJsonObject = (JSONObject) JSONObject.parse(SharedPrefsUtil.getValue(getBaseContext(), "appBaseInfo", ""));
        String companyCode = appBaseJsonObject.getString("code");
        if (TextUtils.isEmpty(companyCode)) {
            return;
        }

        Map<String, Object> params = new HashMap<String, Object>();
        params.put("platform", "android");
        params.put("companyCode", companyCode);
        try {
            params = HttpUtil.createParams(params);
            versionProcenter.doLoadVersionInfo(params);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void getWsyhInfo() {
        wsyhPrecenter.doLoadWsyhInfo(new HashMap<String, Object>());
    }

    IVersionPrecenter versionProcenter;

    @Override
    public void onLoadVersionInfo(ResultBean resultBean) {
        try {
            String json1 = new Gson().toJson(resultBean);
            String result = HttpUtil.decryptByPublicKey(json1);
            VersionInfoBean verBean = new Gson().fromJson(result, VersionInfoBean.class);
            PackageManager pm = getPackageManager();
            PackageInfo pi = pm.getPackageInfo(getPackageName(), 0);
            int versionCode = pi.versionCode;
            if (verBean != null && !TextUtils.isEmpty(verBean.getVersionNum()) && Integer.parseInt(verBean.getVersionNum()) > versionCode) {
                onHasNewVersion(verBean.getUrl(), verBean.getFileName(), verBean.getForceUpdate());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 设置检测到新版本
     */
    protected void onHasNewVersion(String downloadUrl, String version, String forceUpdate) {
        AppUpdater appUpdater;
        if (forceUpdate.equals("0")) {
            appUpdater = new AppUpdater(this.getBaseContext(), downloadUrl);
            appUpdater.start();
        } else {
            appUpdater = new AppUpdater(this.getBaseContext(), downloadUrl);
            appUpdater.start();
        }

    }

    @Override
    public void onLoadWsyhInfo(ResultBean resultBean) {
        try {
            String json1 = new Gson().toJson(resultBean);
            String result = HttpUtil.decryptByPublicKey(json1);
            WsyhBean wsyhBean = new Gson().fromJson(result, WsyhBean.class);

            try {
                // 得到Intent
                Intent intent = Intent.parseUri(wsyhBean.getAlipayUrl(), Intent.URI_INTENT_SCHEME);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                // Clearing the component and selector means the parsed intent cannot name a target
                // class; it is resolved by its action and data, and the BROWSABLE category
                // restricts matches to activities that accept browsable intents.
                intent.setComponent(null);
                intent.setSelector(null);
                // Needed because the intent is started from the base context instead of from the
                // activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                // Intent启动
                this.getBaseContext().startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.nav_billing) {
            //对账单
            startActivity(new Intent(this, BillingActivity.class));
        } else if (id == R.id.nav_change_pwd) {
            //修改密码
            startActivity(new Intent(this, ModifyPwdActivity.class));
        } else if (id == R.id.nav_help_center) {
            //帮助中心
            startActivity(new Intent(this, HelpCenterActivity.class));
        } else if (id == R.id.nav_exit_login) {
            //退出登录
            userProcenter.doLogout(new HashMap<String, Object>());
        }
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * Only onPageSelected acts; the other two callbacks are left empty.
     */
    class ViewPagerListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public void onPageScrolled(int position, float positionOffset,
                                   int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {

            ((RadioButton) tabBar.getChildAt(position)).setChecked(true);
            // While the confirm dialog is open, curPage still points at the old page.
            if (position != curPage) {
                viewPager.setCurrentItem(curPage, false);
            }

        }

    }


}
