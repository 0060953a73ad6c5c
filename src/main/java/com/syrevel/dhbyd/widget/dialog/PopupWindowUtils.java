/*
 * Shows a caller-supplied layout in a PopupWindow tied to an anchor view, either as a drop-down
 * centred under the anchor or as a full-height panel at the right edge. The constructor sets the
 * size, focus, transparent background and content once, and show and showRight then place the
 * popup. A click routed to onClick calls the optional listener first and then dismisses the popup.
 */
package com.syrevel.dhbyd.widget.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.core.widget.PopupWindowCompat;

public class PopupWindowUtils  extends PopupWindow implements View.OnClickListener {
    private View mMenuView;
    private View layout;
    private View asview;
    private Activity activity;

    private OnPopWindowClickListener listener;

    public interface OnPopWindowClickListener{
        /**
         * 点击事件
         * @param view v
         */
        void onPopWindowClickListener(View view);
    }


    public PopupWindowUtils(Activity activity,View layout, View asview) {
        super();
        this.activity = activity;
        this.layout = layout;
        this.asview = asview;

        initView();
    }

    private void initView() {

        //设置高度
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置宽度，与锚点视图同宽
        this.setWidth(asview.getWidth());


        //设置显示
        this.setOutsideTouchable(true);
        this.setFocusable(true);
        //设置弹出窗体的背景
        this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.setContentView(layout);
    }


    public static int makeDropDownMeasureSpec(int measureSpec) {
        int mode;
        // WRAP_CONTENT becomes UNSPECIFIED so that the content measures at its natural size; any
        // other value, such as a width of 200, becomes EXACTLY 200.
        if (measureSpec == ViewGroup.LayoutParams.WRAP_CONTENT) {
            mode = View.MeasureSpec.UNSPECIFIED;
        } else {
            mode = View.MeasureSpec.EXACTLY;
        }
        return View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(measureSpec), mode);
    }


    @Override
    public void onClick(View v) {
        if (listener != null) {
            listener.onPopWindowClickListener(v);
        }
        //销毁弹出框
        dismiss();
    }

    public void show() {

        getContentView().measure(makeDropDownMeasureSpec(getWidth()), makeDropDownMeasureSpec(getHeight()));
        // Half the width difference between anchor and content. Content 300 and anchor 200 give
        // -50, so wider content is shifted left to stay centred.
        int offsetX =(this.asview.getWidth() - getContentView().getMeasuredWidth()) / 2;
        // Gravity.START aligns the popup's start edge with the anchor's start edge before offsetX
        // is applied.
        PopupWindowCompat.showAsDropDown(this, asview, offsetX, 0, Gravity.START);
    }

    public void showRight() {
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        this.setHeight(-1);
        // An anchor 500 pixels wide gives a 200-pixel panel, with the cast dropping any fraction;
        // the height of -1 set above is MATCH_PARENT, so the panel fills the full height.
        this.setWidth((int)(asview.getWidth()/2.5));//宽度为锚点视图的1/2.5
        this.showAtLocation(this.asview, Gravity.RIGHT, 0, 0);
    }
}
