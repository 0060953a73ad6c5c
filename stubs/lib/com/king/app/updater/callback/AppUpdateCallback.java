// Stand-in for the AppUpdater library (not served): only what this app calls.
package com.king.app.updater.callback;

import java.io.File;

public abstract class AppUpdateCallback {
    public void onStart(String url) {
    }

    public abstract void onProgress(long progress, long total, boolean isChange);

    public abstract void onFinish(File file);

    public void onError(Exception e) {
    }
}
