/*
 * A TextView with the two standard constructors and no added behaviour, so layouts can use it like
 * a plain TextView.
 */
package com.syrevel.dhbyd.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class WordWrapTextView extends TextView {

    public WordWrapTextView(Context context) {
        super(context);
    }

    public WordWrapTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
