/*
 * Base screen for the app's activities. It hosts a shared title bar with a back button, right
 * image and text buttons, and an optional search field, and subclasses inflate their own layout
 * into its container through contentView after super.onCreate. While in the foreground it listens
 * for a scanner broadcast and sends each scanned code, plus any stored box id, to a ScanPrecenter.
 * When the presenter calls back, it decodes the result and opens a sorting screen chosen by its
 * scenario. For its lifetime it is also registered with FinishActivityManager and EventBus, it
 * starts screens from StartActivityEvent posts, it hides the soft keyboard on taps outside a
 * focused EditText, and it reads launch parameters from either the intent's URI query or its
 * extras.
 */
package com.syrevel.dhbyd.activitis;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemProperties;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.syrevel.dhbyd.DndAplication;
import com.syrevel.dhbyd.R;
import com.syrevel.dhbyd.activitis.base.FinishActivityManager;
import com.syrevel.dhbyd.activitis.inventory.PickingActivity;
import com.syrevel.dhbyd.activitis.login.model.ResultBean;
import com.syrevel.dhbyd.activitis.material.purchase.PurchaseActivity;
import com.syrevel.dhbyd.activitis.sortgoods.CrossBoxActivity;
import com.syrevel.dhbyd.activitis.sortgoods.CrossGoodsSortActivity;
import com.syrevel.dhbyd.activitis.sortgoods.CustomerBoxActivity;
import com.syrevel.dhbyd.activitis.sortgoods.CustomerGoodsSortActivity;
import com.syrevel.dhbyd.activitis.sortgoods.GoodsSortActivity;
import com.syrevel.dhbyd.activitis.sortgoods.TurnoverBoxActivity;
import com.syrevel.dhbyd.activitis.sortgoods.model.ScanBean;
import com.syrevel.dhbyd.activitis.sortgoods.precenter.IScanPrecenter;
import com.syrevel.dhbyd.activitis.sortgoods.precenter.ScanPrecenter;
import com.syrevel.dhbyd.activitis.sortgoods.ui.IScanView;
import com.syrevel.dhbyd.base.PageUtils;
import com.syrevel.dhbyd.base.network.HttpUtil;
import com.syrevel.dhbyd.base.view.IBaseView;
import com.syrevel.dhbyd.utils.SharedPrefsUtil;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements IScanView so the ScanPrecenter built in intiView can report back to this activity;
 * the IScanView callbacks are at the end of the class.
 */
public class DZActivity extends AppCompatActivity implements IBaseView, IScanView {
  View contentView;
  AppBarLayout appbar;
  TextView titleBar_TV;
  LinearLayout contentView_container;
  LinearLayout rightBtn;
  LinearLayout rightTextBtn;
  TextView rightText_TV;
  ImageView rightImgBtn;
  EditText toobarSearchET;
  LinearLayout toobarSearchLL;
  MaterialDialog progressDialog;
  IScanPrecenter scanPrecenter;
  /**
   * Last scanned string, overwritten on each scanner broadcast; it becomes null if a broadcast
   * carries no "data" extra.
   */
  String code = "";
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // setContentView must come before intiView, because every findViewById there looks up views in
    // the simple_ac_base layout.
    super.onCreate(savedInstanceState);
    setContentView(R.layout.simple_ac_base);
    FinishActivityManager.getManager().addActivity(this);
    EventBus.getDefault().register(this);
    // The device brand system property is written to shared prefs under "brand" on every creation
    // of any subclass.
    SharedPrefsUtil.putValue(this, "brand", SystemProperties.get("ro.product.brand"));
    intiView();
  }

  /**
   * Creates the presenter, caches the title bar views and routes their clicks to the overridable
   * onLeftBtnClick, onRightBtnClick and onRightTextBtnClick hooks.
   */
  private void intiView() {
    scanPrecenter = new ScanPrecenter(this);
    contentView_container = findViewById(R.id.ll_base_activity_content_view_container);
    titleBar_TV = findViewById(R.id.tv_base_activity_title_bar_name);
    appbar = findViewById(R.id.appbar);
    rightBtn = findViewById(R.id.ll_base_activity_title_bar_right_btn);
    rightImgBtn = findViewById(R.id.iv_base_activity_title_bar_right_img_iv);
    rightTextBtn = findViewById(R.id.ll_base_activity_title_bar_right_text_btn);
    rightText_TV = findViewById(R.id.base_activity_title_bar_right_text_tv);
    toobarSearchLL = findViewById(R.id.ll_base_activity_toobar_search_ll);
    toobarSearchET = findViewById(R.id.ll_base_activity_toobar_search_et);
    findViewById(R.id.ll_base_activity_title_bar_back)
        .setOnClickListener(
            v -> {
              onLeftBtnClick();
            });
    rightBtn.setOnClickListener(
        v -> {
          onRightBtnClick();
        });
    rightTextBtn.setOnClickListener(
        v -> {
          onRightTextBtnClick();
        });
    toobarSearchET.addTextChangedListener(
        new TextWatcher() {
          @Override
          public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

          @Override
          public void onTextChanged(CharSequence s, int start, int before, int count) {}

          @Override
          public void afterTextChanged(Editable s) {
            // Fires after every single edit, so afterSearchChanged sees each intermediate string,
            // not only the finished query.
            afterSearchChanged(s.toString());
          }
        });
    toobarSearchET.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // The keyboard's search action re-sends the current text and returns true to consume it;
        // any other action returns false so the default editor handling still runs.
        if (i == EditorInfo.IME_ACTION_SEARCH) {
          afterSearchChanged(toobarSearchET.getText().toString());
          return true;
        }
        return false;
      }
    });
  }
  @Override
  protected void onResume() {
    super.onResume();
    //注册广播
    IntentFilter intentFilter =new IntentFilter();
    // The receiver is registered in onResume and removed in onPause, so only the activity in the
    // foreground reacts to a scan; the two calls must stay paired, because unregisterReceiver
    // throws if the receiver was not registered.
    intentFilter.addAction("com.sunmi.scanner.ACTION_DATA_CODE_RECEIVED");
    registerReceiver(receiver,intentFilter);
  }
  @Override
  protected void onPause() {
    super.onPause();
    //注销广播
    unregisterReceiver(receiver);
  }
  private BroadcastReceiver receiver=new BroadcastReceiver() {
    @Override
    public void onReceive(Context context, Intent intent) {
      // Each scan builds a map with "code" and, when a box id is stored, "id"; for example, code
      // "A1" with stored boxID "7" sends {code=A1, id=7} to the presenter.
      code = intent.getStringExtra("data");
      Map<String, Object> map = new HashMap<>();
      map.put("code",code);
      // "boxID" is stored when a scenario "11" result arrives, so every later scan carries that id
      // until the value changes.
      if (!Objects.equals(SharedPrefsUtil.getValue(DZActivity.this, "boxID", ""),"")){
        map.put("id",SharedPrefsUtil.getValue(DZActivity.this, "boxID", ""));
      }
      scanPrecenter.doLoadCodeIdentificationResult(map);
    }
  };
  /**
   * Replaces whatever the container holds with the given layout; callers run it after
   * super.onCreate, once the container exists.
   */
  protected void contentView(int resId) {

    // Inflating with a null parent drops the layout root's own size settings, so the match-parent
    // params added below decide how much space it takes.
    contentView = getLayoutInflater().inflate(resId, null);
    if (contentView_container.getChildCount() > 0) contentView_container.removeAllViews();
    if (contentView != null) {
      RelativeLayout.LayoutParams lp =
          new RelativeLayout.LayoutParams(
              ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
      contentView_container.addView(contentView, lp);
    }
  }

  public void setTitle(String title) {
    titleBar_TV.setText(title);
  }

  public void showAppBar() {
    appbar.setVisibility(View.VISIBLE);
  }

  public void hideAppBar() {
    appbar.setVisibility(View.GONE);
  }

  /**
   * Swaps the title for the search row; text typed there reaches afterSearchChanged.
   */
  public void showSearchBar() {
    titleBar_TV.setVisibility(View.GONE);
    toobarSearchLL.setVisibility(View.VISIBLE);
  }

  /**
   * Hook with an empty body here; subclasses override it to react to search text.
   */
  public void afterSearchChanged(String text) {}


  /**
   * Showing the image button is enough to make it clickable; clicks land in onRightBtnClick.
   */
  public void setRightImgBtn(int resId) {
    rightBtn.setVisibility(View.VISIBLE);
    rightImgBtn.setImageResource(resId);
  }

  public void setRightTextBtn(String text) {
    rightTextBtn.setVisibility(View.VISIBLE);
    rightText_TV.setText(text);
  }

  public void hideRightTextBt() {
    rightTextBtn.setVisibility(View.GONE);
  }

  public void onRightTextBtnClick() {}

  public void onRightBtnClick() {}

  /**
   * Finishes the screen unless the top activity of the current task is PurchaseActivity or
   * PickingActivity, in which case the back button does nothing.
   */
  public void onLeftBtnClick() {
    ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
    // Asks for at most one task, the most recent; if the list is empty nothing happens and the
    // screen stays open.
    List<ActivityManager.RunningTaskInfo> runningTaskInfos = am.getRunningTasks(1);
    if (!runningTaskInfos.isEmpty()) {
      ComponentName comName = runningTaskInfos.get(0).topActivity;
      // Matching uses endsWith on the fully qualified class name, so a subclass of
      // PurchaseActivity does not match.
      if (comName.getClassName().endsWith(PurchaseActivity.class.getName())) {
        return;
      }
      // 领用出库不能返回上一层
      if (comName.getClassName().endsWith(PickingActivity.class.getName())) {
        return;
      }
      finish();
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Reverses the two registrations done in onCreate; the EventBus unregister keeps a destroyed
    // activity from receiving posts.
    FinishActivityManager.getManager().finishActivity(this);
    EventBus.getDefault().unregister(this);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMessageEvent(Object o) {}

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(StartActivityEvent event) {
    // A non-empty URL takes precedence; the intent is used only when the URL is empty or null.
    if (!TextUtils.isEmpty(event.getUrl())) {
      startActivity(event.getUrl());
    } else if (event.getIntent() != null) {
      startActivity(event.getIntent());
    }
  }

  public void startActivity(String url) {
    // Opens the URL with an ACTION_VIEW intent, so whichever activity handles that URI receives
    // it.
    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    startActivity(intent);
  }
  /*********
   * ****************获取传递参数的方法
   ****************** *****
   */
  public int getIntParam(String name, int defaultValue) {
    Intent intent = getIntent();
    try {
      Uri uri = intent.getData();
      if (uri != null) {
        String value = uri.getQueryParameter(name);
        // A missing parameter gives null, which parseInt rejects with NumberFormatException,
        // caught below.
        return Integer.parseInt(value);
      }
    } catch (Exception e) {
    }
    // Reached when there is no data URI or the query value did not parse; getIntExtra returns
    // defaultValue when the extra is absent.
    return intent.getIntExtra(name, defaultValue);
  }

  public int getIntParam(String name) {
    // Without an explicit default, -1 is returned when neither source has the value.
    return getIntParam(name, -1);
  }

  public String getStringParam(String name) {
    Intent intent = getIntent();
    try {
      // getQueryParameter throws on a non-hierarchical URI such as "mailto:x", and the catch then
      // falls back to the extras.
      Uri uri = intent.getData();
      if (uri != null) {
        String result = uri.getQueryParameter(name);
        if (result != null) {
          return result;
        }
      }
    } catch (Exception ignored) {
    }
    // Returns null when neither the query nor the extras hold the name.
    return intent.getStringExtra(name);
  }

  public double getDoubleParam(String name, double defaultValue) {
    Intent intent = getIntent();
    try {
      Uri uri = intent.getData();
      if (uri != null) {
        String value = uri.getQueryParameter(name);
        return Double.parseDouble(value);
      }
    } catch (Exception e) {
    }
    return intent.getDoubleExtra(name, defaultValue);
  }

  public double getDoubleParam(String name) {
    return getDoubleParam(name, 0);
  }

  public boolean getBooleanParam(String name, boolean defaultValue) {
    Intent intent = getIntent();
    try {
      Uri uri = intent.getData();
      if (uri != null) {
        String value = uri.getQueryParameter(name);
        // An empty or missing value falls back to the extras; a non-empty value that is not "true"
        // in any letter case, such as "yes", yields false and does not fall back.
        if (!TextUtils.isEmpty(value)) {
          return Boolean.parseBoolean(value);
        }
      }
    } catch (Exception e) {
    }
    return intent.getBooleanExtra(name, defaultValue);
  }

  public boolean getBooleanParam(String name) {
    return getBooleanParam(name, false);
  }

  public long getLongParam(String name) {
    return getLongParam(name, 0L);
  }

  public long getLongParam(String name, long defaultValue) {
    Intent intent = getIntent();
    try {
      Uri uri = intent.getData();
      if (uri != null) {
        String value = uri.getQueryParameter(name);
        return Long.parseLong(value);
      }
    } catch (Exception e) {
    }
    return intent.getLongExtra(name, defaultValue);
  }

  public byte getByteParam(String name) {
    return getByteParam(name, (byte) 0);
  }

  public byte getByteParam(String name, byte defaultValue) {
    Intent intent = getIntent();
    try {
      Uri uri = intent.getData();
      if (uri != null) {
        String value = uri.getQueryParameter(name);
        // Out-of-range text such as "300" throws and falls back to the extra, just like
        // non-numeric text.
        return Byte.parseByte(value);
      }
    } catch (Exception e) {
    }
    return intent.getByteExtra(name, defaultValue);
  }

  public float getFloatParam(String name) {
    return getFloatParam(name, 0.0f);
  }

  public float getFloatParam(String name, float defaultValue) {
    Intent intent = getIntent();
    try {
      Uri uri = intent.getData();
      if (uri != null) {
        String value = uri.getQueryParameter(name);
        return Float.parseFloat(value);
      }
    } catch (Exception e) {
    }
    return intent.getFloatExtra(name, defaultValue);
  }

  public short getShortParam(String name) {
    return getShortParam(name, (short) 0);
  }

  public short getShortParam(String name, short defaultValue) {
    Intent intent = getIntent();
    try {
      Uri uri = intent.getData();
      if (uri != null) {
        String value = uri.getQueryParameter(name);
        return Short.parseShort(value);
      }
    } catch (Exception e) {
    }
    return intent.getShortExtra(name, defaultValue);
  }

  public char getCharParam(String name) {
    return getCharParam(name, (char) 0);
  }

  public char getCharParam(String name, char defaultValue) {
    Intent intent = getIntent();
    try {
      Uri uri = intent.getData();
      if (uri != null) {
        String value = uri.getQueryParameter(name);
        // Takes only the first character, so "abc" gives 'a'; an empty or missing value throws and
        // falls back to the extra.
        return value.charAt(0);
      }
    } catch (Exception e) {
    }
    return intent.getCharExtra(name, defaultValue);
  }

  /**
   * Used to get preferences from a Context
   *
   * @param context Context to use
   * @return Preferences
   */
  public static SharedPreferences preferences(final Context context) {
    // Preferences file named after the package, private to the app.
    return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
  }

  private static SharedPreferences prefs;

  /**
   * Lazily caches the application-wide preferences in a static field; DndAplication.instance()
   * must be available at the first call.
   */
  public static SharedPreferences preferences() {
    if (prefs == null) {
      prefs = preferences(DndAplication.instance());
    }
    return prefs;
  }
  /**
   * Hook with an empty body here; showProgressDialog2 is the variant that actually shows a dialog.
   */
  public void showProgressDialog(String msg) {}

  public void showProgressDialog2(String msg) {
    // Shows an indeterminate spinner that the user cannot cancel, so it stays until one of the
    // dismiss methods runs.
    progressDialog = new MaterialDialog.Builder(this).content(msg).progress(true, 0).show();
    progressDialog.setCancelable(false);
  }

  @Override
  public void showProgressDialog() {}

  @Override
  public void dismissProgressDialog() {
    // Both dismiss methods close the same progressDialog field, so either one ends a dialog opened
    // by showProgressDialog2; it is a no-op before any dialog exists.
    if (progressDialog != null) progressDialog.dismiss();
  }

  public void dismissProgressDialog2() {
    if (progressDialog != null) progressDialog.dismiss();
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // The first back key press skips super.onKeyDown and returns false, so the activity's default
    // back handling is not started here; repeated back events and all other keys go to super.
    if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
      return false;
    } else {
      return super.onKeyDown(keyCode, event);
    }
  }

  EditText editText = null;

  @Override
  public boolean dispatchTouchEvent(MotionEvent ev) {
    // Only ACTION_DOWN triggers the keyboard check, so a drag that starts inside the field and
    // ends outside it does not hide the keyboard.
    if (ev.getAction() == MotionEvent.ACTION_DOWN) {
      View v = getCurrentFocus();
      if (isShouldHideInput(v, ev)) {

        // Hides the keyboard for the focused field and clears focus from the last EditText that
        // isShouldHideInput recorded.
        if (((InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE)) != null) {
          hideInput(v);
          if (editText != null) {
            editText.clearFocus();
          }
        }
      }
      return super.dispatchTouchEvent(ev);
    }
    // 必不可少，否则所有的组件都不会有TouchEvent了
    return getWindow().superDispatchTouchEvent(ev) || onTouchEvent(ev);
  }

  //  判断点击处是否在输入框里
  public boolean isShouldHideInput(View v, MotionEvent event) {
    boolean result = false;
    if (v != null && (v instanceof EditText)) {
      // Records the focused EditText in a field as a side effect; dispatchTouchEvent later clears
      // focus from it.
      editText = (EditText) v;
      int[] leftTop = {0, 0};
      // 获取输入框当前的location位置
      v.getLocationInWindow(leftTop);
      int left = leftTop[0];
      int top = leftTop[1];
      int bottom = top + v.getHeight();
      int right = left + v.getWidth();
      // 点击的区域在输入框内，返回false不需要隐藏软键盘
      if (event.getX() > left
          && event.getX() < right
          && event.getY() > top
          && event.getY() < bottom) {
        result = false;
      } else {
        result = true;
      }
    }
    return result;
  }

  // 隐藏软键盘的方法
  public static void hideInput(View v) {
    ((InputMethodManager) v.getContext().getSystemService(INPUT_METHOD_SERVICE))
        .hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
  }
  @Override
  public void onLoadCodeIdentificationResult(ResultBean resultBean) {
    // A callback that arrives after the activity has begun finishing is dropped, so no screen is
    // opened from a closing one.
    if (isFinishing()) {
      return;
    }
    try {
      String info = "";
      info = (HttpUtil.decryptByPublicKey(new Gson().toJson(resultBean)));
      // An empty decode result ends the method without opening any screen.
      if (TextUtils.isEmpty(info)){
        return;
      }
      ScanBean scanned = new Gson().fromJson(info,new TypeToken<ScanBean>(){}.getType());
      // Scenarios "11", "14" and "17" open a box screen and store the scanned id under their own
      // key. "12"/"13", "15"/"16" and "18"/"19" open the matching goods screen with source
      // "goodsPage". Any other scenario opens nothing.
      if (scanned.getScenario().equals("11")){
        // Only this key is read back by the scan receiver; "boxCrossID" and "boxCustomerID" are
        // stored but not sent with later scans.
        SharedPrefsUtil.putValue(this, "boxID", scanned.getId());
        Intent intent = new Intent();
        intent.putExtra("box_data", scanned);
        intent.putExtra("scenario",scanned.getScenario());
        PageUtils.openActivity(this, TurnoverBoxActivity.class, intent);
      }else if (scanned.getScenario().equals("12")||scanned.getScenario().equals("13")){
        Intent intent = new Intent();
        intent.putExtra("goods_data", scanned);
        intent.putExtra("source", "goodsPage");
        PageUtils.openActivity(this, GoodsSortActivity.class, intent);
      }else if (scanned.getScenario().equals("14")){
        SharedPrefsUtil.putValue(this, "boxCrossID", scanned.getId());
        Intent intent = new Intent();
        intent.putExtra("box_data", scanned);
        intent.putExtra("scenario",scanned.getScenario());
        PageUtils.openActivity(this, CrossBoxActivity.class, intent);
      }else if (scanned.getScenario().equals("15")||scanned.getScenario().equals("16")){
        Intent intent = new Intent();
        intent.putExtra("goods_data", scanned);
        intent.putExtra("source", "goodsPage");
        PageUtils.openActivity(this, CrossGoodsSortActivity.class, intent);
      }else if (scanned.getScenario().equals("17")){
        SharedPrefsUtil.putValue(this, "boxCustomerID", scanned.getId());
        Intent intent = new Intent();
        intent.putExtra("box_data", scanned);
        intent.putExtra("scenario",scanned.getScenario());
        PageUtils.openActivity(this, CustomerBoxActivity.class, intent);
      }else if (scanned.getScenario().equals("18")||scanned.getScenario().equals("19")){
        Intent intent = new Intent();
        intent.putExtra("goods_data", scanned);
        intent.putExtra("source", "goodsPage");
        PageUtils.openActivity(this, CustomerGoodsSortActivity.class, intent);
      }
    }catch (Exception e){
      e.printStackTrace();
    }

  }
  @Override
  public void onLoadRefreshTurnoverBoxResult(ResultBean resultBean) {

  }

  @Override
  public void onLoadMaterialChangeBoxResult(ResultBean resultBean) {

  }

  @Override
  public Context getViewRealContext() {
    // Gives the presenter this activity as its Context.
    return this;

  }
}
