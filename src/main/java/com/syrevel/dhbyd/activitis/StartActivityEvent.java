/*
 * Read-only holder that pairs a URL string with an Android Intent; neither field has a setter or
 * constructor argument here.
 */
package com.syrevel.dhbyd.activitis;

import android.content.Intent;

public class StartActivityEvent {
    private String url;
    private Intent intent;

    public String getUrl() {
        return url;
    }

    public Intent getIntent() {
        return intent;
    }
}
