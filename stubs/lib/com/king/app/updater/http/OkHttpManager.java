// Stand-in for the AppUpdater library (not served): only what this app calls.
package com.king.app.updater.http;

import okhttp3.OkHttpClient;

public class OkHttpManager {
    private static final OkHttpManager INSTANCE = new OkHttpManager();
    private final OkHttpClient client = new OkHttpClient();

    public static OkHttpManager getInstance() {
        return INSTANCE;
    }

    public OkHttpClient getClient() {
        return client;
    }
}
