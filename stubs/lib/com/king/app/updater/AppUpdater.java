// Stand-in for the AppUpdater library (not served): only what this app calls.
package com.king.app.updater;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.king.app.updater.callback.AppUpdateCallback;
import com.king.app.updater.http.OkHttpManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Request;
import okhttp3.Response;

public class AppUpdater {
    private final Context context;
    private final String url;
    private final String filename;
    private OkHttpManager httpManager = OkHttpManager.getInstance();
    private AppUpdateCallback callback;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public AppUpdater(Context context, String url) {
        this(context, url, null);
    }

    private AppUpdater(Context context, String url, String filename) {
        this.context = context;
        this.url = url;
        this.filename = filename != null ? filename : url.substring(url.lastIndexOf('/') + 1);
    }

    public AppUpdater setHttpManager(OkHttpManager httpManager) {
        this.httpManager = httpManager;
        return this;
    }

    public AppUpdater setUpdateCallback(AppUpdateCallback callback) {
        this.callback = callback;
        return this;
    }

    /**
     * Unlike the library, which downloads through its own service with a progress notification and
     * then installs the APK, this only fetches the file into the files dir on a plain thread and
     * reports to the callback.
     */
    public void start() {
        if (callback != null) {
            callback.onStart(url);
        }
        new Thread(() -> {
            File file = new File(context.getFilesDir(), filename);
            try (Response response = httpManager.getClient().newCall(new Request.Builder().url(url).build()).execute()) {
                if (!response.isSuccessful()) {
                    throw new IOException("HTTP " + response.code());
                }
                long total = response.body().contentLength();
                long progress = 0;
                long last = -1;
                byte[] buffer = new byte[8192];
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                        progress += n;
                        long step = total > 0 ? progress * 100 / total : progress;
                        if (step != last && callback != null) {
                            last = step;
                            long done = progress;
                            handler.post(() -> callback.onProgress(done, total, true));
                        }
                    }
                }
                if (callback != null) {
                    handler.post(() -> callback.onFinish(file));
                }
            } catch (Exception e) {
                if (callback != null) {
                    handler.post(() -> callback.onError(e));
                }
            }
        }).start();
    }

    public static class Builder {
        private String url;
        private String filename;

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setFilename(String filename) {
            this.filename = filename;
            return this;
        }

        /**
         * Ignored here, like setVibrate. In the library these settings control its download
         * notification.
         */
        public Builder setSound(boolean sound) {
            return this;
        }

        public Builder setVibrate(boolean vibrate) {
            return this;
        }

        public AppUpdater build(Context context) {
            return new AppUpdater(context, url, filename);
        }
    }
}
