/*
 * Shows a dialog whose window is stretched to the full screen size, with a caller-supplied view as
 * its content. The constructors store the owning activity, content view, theme and outside-touch
 * flag. onCreate then applies the view, the outside-touch rule and the screen-sized window layout.
 * The view and the flag are read only in onCreate, so setView and setOutSideTouch take effect only
 * when called before the dialog is first created.
 */
package com.syrevel.dhbyd.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import com.syrevel.dhbyd.R;

public class CenterAlterDialog extends Dialog {

    /**
     * Passed to setCanceledOnTouchOutside in onCreate; it defaults to true, so a tap outside
     * closes the dialog unless a constructor or the setter turns it off.
     */
    private boolean isOutSideTouch = true;
    Activity activity;
    String content;

    private View view;

    public View getView() {
        return view;
    }

    public void setView(View view) {
        this.view = view;
    }

    public boolean isOutSideTouch() {
        return isOutSideTouch;
    }

    public void setOutSideTouch(boolean outSideTouch) {
        isOutSideTouch = outSideTouch;
    }

    /**
     * @param activity
     * @param view
     * @param themeResId 对话框主题，可自行建立style
     */
    public CenterAlterDialog(Activity activity, View view, int themeResId) {
        super(activity, themeResId);
        this.activity = activity;
        this.view = view;
    }

    /**
     * @param activity
     * @param view
     * @param themeResId      设置themeResId
     * @param isOutSideTouch  外侧是否销毁
     */
    public CenterAlterDialog(Activity activity, View view, int themeResId, boolean isOutSideTouch) {
        super(activity, themeResId);
        this.activity = activity;
        this.view = view;
        this.isOutSideTouch = isOutSideTouch;
    }

    public CenterAlterDialog(Activity activity, String content, View view) {
        super(activity, R.style.MyDialog);
        this.activity = activity;
        this.content = content;
        this.view = view;
    }

    public CenterAlterDialog(Context context) {
        // A theme id of 0 makes Dialog fall back to the context's default dialog theme.
        this(context, 0);
    }


    public CenterAlterDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (view != null) {
            setContentView(view);
        }
        setCanceledOnTouchOutside(isOutSideTouch);
        // 窗口铺满屏幕
        DisplayMetrics dm = new DisplayMetrics();
        // The Context constructors leave activity null, so the dialog window's own WindowManager
        // is used to read the display size instead.
        WindowManager windowManager = activity != null ? activity.getWindowManager() : getWindow().getWindowManager();
        windowManager.getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        WindowManager.LayoutParams mLayoutParams = getWindow().getAttributes();
        // For a 1080 by 2340 pixel display the window becomes 1080 by 2340, whatever size the
        // content view asks for.
        mLayoutParams.width = screenWidth;
        mLayoutParams.height = screenHeight;
        getWindow().setAttributes(mLayoutParams);
    }

}
