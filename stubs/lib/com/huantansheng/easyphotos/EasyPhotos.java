// Stand-in for the EasyPhotos library (not served): only what this app calls; the camera is CameraActivity.
package com.huantansheng.easyphotos;

import android.app.Activity;
import android.content.Intent;

public class EasyPhotos {
    private final Activity activity;

    private EasyPhotos(Activity activity) {
        this.activity = activity;
    }

    public static EasyPhotos createCamera(Activity activity, boolean option) {
        return new EasyPhotos(activity);
    }

    public EasyPhotos setFileProviderAuthority(String authority) {
        return this;
    }

    public void start(int requestCode) {
        activity.startActivityForResult(new Intent(activity, CameraActivity.class), requestCode);
    }
}
