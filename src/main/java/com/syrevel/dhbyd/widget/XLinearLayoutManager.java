/*
 * A LinearLayoutManager that adds nothing beyond its context-only constructor.
 */
package com.syrevel.dhbyd.widget;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

public class XLinearLayoutManager extends LinearLayoutManager {

    public XLinearLayoutManager(Context context) {
        super(context);
    }
}
