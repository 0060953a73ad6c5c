/*
 * Shows a web page inside the shared DZActivity frame. The URL and title come from the launch
 * intent's "WebData" and "title" extras. Before loading, it sets up the WebView with JavaScript,
 * zoom and popup windows turned on and file access turned off, and copies the stored session
 * values into the cookie store for that URL.
 */
package com.syrevel.dhbyd.activitis;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syrevel.dhbyd.DndAplication;
import com.syrevel.dhbyd.R;
import com.syrevel.dhbyd.utils.SharedPrefsUtil;

public class WebActivity extends DZActivity {


  @BindView(R.id.my_webview)
  WebView myWebview;
  String  urlData,title;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    contentView(R.layout.ac_web);
    // Prefixing "" turns a missing extra into the text "null" instead of a null reference.
    urlData = "" + getIntent().getStringExtra("WebData");
    title =  getIntent().getStringExtra("title");
    setTitle(title);
    // Binding must follow contentView, because my_webview lives in the ac_web layout that
    // contentView inflates.
    ButterKnife.bind(this);
    myWebview.getSettings();
    // On the versions from HONEYCOMB up to but not including JELLY_BEAN_MR1, three named
    // JavaScript interfaces are removed; errors are only printed.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB
        && Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1){
      try {
        //移除掉可能导致调用出现异常的js接口
        myWebview.removeJavascriptInterface("searchBoxJavaBridge_");
        myWebview.removeJavascriptInterface("accessibility");
        myWebview.removeJavascriptInterface("accessibilityTraversal");
      } catch (Throwable tr) {
        tr.printStackTrace();
      }
    }
    myWebview.getSettings().setAllowFileAccess(false);//禁止在Webview中访问文件
    myWebview.getSettings().setLoadWithOverviewMode(true);
    myWebview.getSettings().setJavaScriptEnabled(true);//支持javascript
    myWebview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
    myWebview.getSettings().setSupportMultipleWindows(true);
    myWebview.setWebViewClient(new WebViewClient());

    myWebview.setWebChromeClient(new WebChromeClient());

    myWebview.getSettings().setUseWideViewPort(false);
    myWebview.getSettings().setSupportZoom(true);
    myWebview.getSettings().setBuiltInZoomControls(true);//设置出现缩放工具
    String cookieText="";
    // Example: with JSESSIONID "abc" and rememberMe "x", the cookie text is
    // "JSESSIONID=abc;rememberMe=x"; if no session is stored, an empty cookie text is set.
    if (!TextUtils.isEmpty(SharedPrefsUtil.getValue(DndAplication.instance(),"JSESSIONID",""))){
      String JSESSIONID="JSESSIONID="+SharedPrefsUtil.getValue(DndAplication.instance(),"JSESSIONID","")+";";
      String rememberMe="rememberMe="+SharedPrefsUtil.getValue(DndAplication.instance(),"rememberMe","");
      cookieText=JSESSIONID+rememberMe;
    }

    // Runs before loadUrl so the stored cookie is already there for the first request.
    synCookies(this, urlData,cookieText);
    myWebview.loadUrl(urlData);

  }

  public void  synCookies(Context context, String url, String cookie) {
      // createInstance must come first, because CookieSyncManager.getInstance throws if no
      // instance was created.
      CookieSyncManager.createInstance(context);
          CookieManager cookieManager = CookieManager.getInstance();
      cookieManager.setCookie(url, cookie);
      CookieSyncManager.getInstance().sync();
    }

}
