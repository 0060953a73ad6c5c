/*
 * Shows a confirm dialog whose title, message, input box and two sets of buttons are switched on
 * or off from a DialogEntity. The caller hands over the entity with setEntity before the view is
 * created. onCreateView strips the window title, makes the background transparent, inflates the
 * layout, binds the view fields through ButterKnife and then calls initView. initView uses the
 * entity's texts to set each view's text and visibility, and routes each button click to the
 * matching entity method. With no entity set, the layout keeps its inflated state and no listeners
 * are attached.
 */
package com.syrevel.dhbyd.widget.confirmdialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syrevel.dhbyd.R;

public class GeneralDialogFragment extends DialogFragment {

    /**
     * These fields are filled by ButterKnife.bind in onCreateView from the inflated layout and are
     * null before then.
     */
    @BindView(R.id.tv_dialog_security_title)
    public TextView title_TV;
    @BindView(R.id.tv_dialog_security_content)
    public TextView content_TV;
    @BindView(R.id.tv_dialog_security_long_button_1)
    public TextView longButton1_TV;
    @BindView(R.id.tv_dialog_security_long_button_2)
    public TextView longButton2_TV;
    /** 包含两个长按钮的容器 */
    @BindView(R.id.rl_dialog_security_long_button_container)
    public RelativeLayout longButtonsContainer_RL;

    /** 普通模式，左侧按钮 */
    @BindView(R.id.tv_dialog_security_button_1)
    public TextView leftButton_TV;
    /** 普通模式，右侧按钮 */
    @BindView(R.id.tv_dialog_security_button_2)
    public TextView rightButton_TV;
    /** 普通按钮容器 */
    @BindView(R.id.ll_dialog_security_normal_button_container)
    public LinearLayout normalBtnContainer_RL;


    /** 输入框*/
    @BindView(R.id.et_dialog_security_input)
    public EditText input_ET;
    /** 错误提示，与输入框关联 */
    @BindView(R.id.tv_dialog_security_error_tips)
    public TextView errorTips_TV;
    /** 输入框容器 */
    @BindView(R.id.rl_dialog_security_edit_text_container)
    public RelativeLayout inputContainer_TV;

    /** 参数实体 */
    DialogEntity entity;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // 去掉dialog的标题，需要在setContentView()之前
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 设置透明背景
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View  view = inflater.inflate(R.layout.dialog_fragment_general_dialog, container, false);

        // Must run before initView, because initView reads the bound fields.
        ButterKnife.bind(this, view);

        initView();
        return view;
    }

    /** 界面更新 */
    private void initView() {
        if (entity != null) {

            //长按钮为空，隐藏长按钮容器
            if (TextUtils.isEmpty(entity.longButton1) && TextUtils.isEmpty(entity.longButton2)) {
                longButtonsContainer_RL.setVisibility(View.GONE);
            }

            // withEditText alone decides whether the input row appears; the hint is set either
            // way.
            inputContainer_TV.setVisibility(entity.withEditText?View.VISIBLE:View.GONE);
            input_ET.setHint(entity.editTextHint);



            // 标题
            title_TV.setVisibility(TextUtils.isEmpty(entity.dialogTitle) ? View.GONE : View.VISIBLE);
            title_TV.setText(entity.dialogTitle);
            // 对话框提示子
            content_TV.setVisibility(TextUtils.isEmpty(entity.dialogContent) ? View.GONE : View.VISIBLE);
            content_TV.setText(entity.dialogContent);

            // The error tip starts hidden on every build, and the watcher below hides it again on
            // any edit.
            errorTips_TV.setVisibility(View.GONE);

            /** ---- 长按钮按钮区域-start ---- */
            // 容器只有在有内容的时候才会打开
            if (!(TextUtils.isEmpty(entity.longButton1) && TextUtils.isEmpty(entity.longButton2))) {
                longButtonsContainer_RL.setVisibility(View.VISIBLE);
            }
            // 第一个按钮
            longButton1_TV.setText(entity.longButton1);
            // Each long button hides itself when its own text is empty, so a single long button
            // can show inside the visible strip.
            longButton1_TV.setVisibility(TextUtils.isEmpty(entity.longButton1) ? View.GONE : View.VISIBLE);
            longButton1_TV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicks are forwarded to the entity as they are; the listener adds no
                    // behaviour of its own.
                    entity.longBtn1Click();
                }
            });
            // 第二个按钮
            longButton2_TV.setVisibility(TextUtils.isEmpty(entity.longButton2) ? View.GONE : View.VISIBLE);
            longButton2_TV.setText(entity.longButton2);
            longButton2_TV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    entity.longBtn2Click();
                }
            });
            /** ---- 长按钮按钮区域-end ---- */


            /** ---- 普通按钮区域-start ---- */
            // 容器显示控制
            if (TextUtils.isEmpty(entity.leftButton) && TextUtils.isEmpty(entity.rightButton)) {
                normalBtnContainer_RL.setVisibility(View.GONE);
            } else {
                normalBtnContainer_RL.setVisibility(View.VISIBLE);
            }

            // 左侧按钮
            leftButton_TV.setText(entity.leftButton);
            leftButton_TV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    entity.leftBtnClick();
                }
            });
            // 右侧按钮
            rightButton_TV.setText(entity.rightButton);
            rightButton_TV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    entity.rightBtnClick();
                }
            });
            /** ---- 普通按钮区域-end ---- */


            // 输入内容变化时隐藏错误提示
            input_ET.addTextChangedListener(new TextWatcher() {

                int origin = 0;

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Any change to the input, whether typed or set in code, hides the error tip
                    // so that an old message does not stay under new text.
                    errorTips_TV.setVisibility(View.GONE);
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * 提供外部设置参数
     * @param entity
     */
    public void setEntity(DialogEntity entity) {
        // Stores the reference only. Calling it after the view exists does not refresh the shown
        // texts, because initView runs only from onCreateView.
        this.entity = entity;
    }
}
