/*
 * Screen for turnover analysis: onCreate sets the activity_turnover layout through
 * DZActivity.contentView, binds ButterKnife to the activity and sets the title 营业额分析.
 */
package com.syrevel.dhbyd.activitis.report;

import android.content.Context;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.syrevel.dhbyd.R;
import com.syrevel.dhbyd.activitis.DZActivity;

public class TurnoverActivity extends DZActivity {


    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceSate) {
        super.onCreate(savedInstanceSate);

        contentView(R.layout.activity_turnover);
        context = this;
        ButterKnife.bind(this);
        setTitle("营业额分析");

    }
}
