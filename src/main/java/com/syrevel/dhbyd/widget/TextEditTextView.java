/*
 * An EditText that reports the Back key to a registered listener before the input method handles
 * it, so a screen can react to Back while typing.
 */
package com.syrevel.dhbyd.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.EditText;

public class TextEditTextView extends EditText {
    private OnKeyBoardHideListener onKeyBoardHideListener;

    public TextEditTextView(Context context) {
        super(context);
    }

    public TextEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnKeyBoardHideListener(OnKeyBoardHideListener listener) {
        this.onKeyBoardHideListener = listener;
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Only the release of Back is passed on, so one press gives one callback; with no listener
        // set nothing happens.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && onKeyBoardHideListener != null) {
            onKeyBoardHideListener.onKeyHide(keyCode, event);
        }
        // The listener cannot consume the key, because the superclass's result is always returned.
        return super.onKeyPreIme(keyCode, event);
    }

    public interface OnKeyBoardHideListener {
        void onKeyHide(int keyCode, KeyEvent event);
    }
}
