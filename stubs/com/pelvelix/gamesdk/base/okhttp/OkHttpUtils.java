// Stand-in for the repackaged OkHttp helper library (not served): request builders on the installed OkHttpClient,
// with callbacks on the main thread.
package com.pelvelix.gamesdk.base.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.pelvelix.gamesdk.base.okhttp.builder.GetBuilder;
import com.pelvelix.gamesdk.base.okhttp.builder.OtherRequestBuilder;
import com.pelvelix.gamesdk.base.okhttp.builder.PostFormBuilder;
import com.pelvelix.gamesdk.base.okhttp.builder.PostStringBuilder;

import okhttp3.OkHttpClient;

/**
 * Only the get, post, postString and put builders are offered here, while the library also has
 * delete, head and patch. Each initClient call replaces the shared instance, and a null client
 * becomes a default OkHttpClient.
 */
public class OkHttpUtils {
    private static volatile OkHttpUtils instance;
    private final OkHttpClient client;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private OkHttpUtils(OkHttpClient client) {
        this.client = client != null ? client : new OkHttpClient();
    }

    public static synchronized OkHttpUtils initClient(OkHttpClient client) {
        instance = new OkHttpUtils(client);
        return instance;
    }

    public static OkHttpUtils getInstance() {
        if (instance == null) {
            initClient(null);
        }
        return instance;
    }

    public OkHttpClient getOkHttpClient() {
        return client;
    }

    public void runOnMain(Runnable r) {
        mainHandler.post(r);
    }

    public static GetBuilder get() {
        return new GetBuilder();
    }

    public static PostFormBuilder post() {
        return new PostFormBuilder();
    }

    public static PostStringBuilder postString() {
        return new PostStringBuilder();
    }

    public static OtherRequestBuilder put() {
        return new OtherRequestBuilder("PUT");
    }
}
