/*
 * Hosts the add-goods purchase screen with a search bar. Each search keyword is forwarded to
 * EventBus subscribers as a PurchaseKeyWordEvent, so this activity does no filtering itself. The
 * "action" intent extra, read once in onCreate, decides whether the left button opens an exit
 * confirmation dialog. The dialog is kept in a field so onDestroy can dismiss it if it is still
 * open.
 */
package com.syrevel.dhbyd.activitis.material.purchase;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.syrevel.dhbyd.R;
import com.syrevel.dhbyd.activitis.DZActivity;
import com.syrevel.dhbyd.activitis.material.purchase.event.PurchaseKeyWordEvent;
import com.syrevel.dhbyd.widget.CenterAlterDialog;

import org.greenrobot.eventbus.EventBus;

public class PurchaseActivity extends DZActivity   {


    CenterAlterDialog dialog;
    /**
     * Only the exact string "modify" turns on the exit prompt in onLeftBtnClick; null or any other
     * value leaves just the base class behaviour.
     */
    String action;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        contentView(R.layout.ac_purchase);
        setTitle("添加货品");
        action = this.getIntent().getStringExtra("action");
        boolean is_modify = "modify".equals(action);

        showSearchBar();

    }

    @Override
    public void afterSearchChanged(String mKeyword) {
        super.afterSearchChanged(mKeyword);
        // Each keyword change is broadcast on the default bus rather than handled here, so any
        // subscriber to PurchaseKeyWordEvent can refilter its own list.
        EventBus.getDefault().post(new PurchaseKeyWordEvent(mKeyword));
    }

    @Override
    public void onLeftBtnClick() {
        super.onLeftBtnClick();
        // The base handler has already run. In modify mode the prompt is added on top: confirm
        // calls finish(), and cancel only dismisses the dialog.
        if ("modify".equals(action)) {
            final View dialogView = LayoutInflater.from(this)
                    .inflate(R.layout.dialog_tips, null);
            TextView descET = dialogView
                    .findViewById(R.id.dialog_goods_desc_et);
            TextView confirmTV = dialogView.findViewById(R.id.tv_confirm);
            TextView cancelTV = dialogView.findViewById(R.id.tv_cancle);
            descET.setText("当前采购内容未提交, 是否确定退出并清空填写的采购内容！");

            dialog = new CenterAlterDialog(PurchaseActivity.this, "",
                    dialogView);
            dialog.setOutSideTouch(true);
            dialog.show();
            confirmTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            cancelTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The dialog is null if the prompt was never opened; dismissing one that is still showing
        // before the window goes away avoids a leaked window.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
