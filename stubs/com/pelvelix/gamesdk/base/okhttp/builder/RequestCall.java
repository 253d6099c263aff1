// Stand-in for the OkHttp helper library's request call: runs the request on the installed client and delivers the
// result on the main thread; a non-2xx status or a network failure goes to onError.
package com.pelvelix.gamesdk.base.okhttp.builder;

import com.pelvelix.gamesdk.base.okhttp.OkHttpUtils;
import com.pelvelix.gamesdk.base.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class RequestCall {
    private final Request request;
    private final int id;
    private Call call;

    RequestCall(Request request, int id) {
        this.request = request;
        this.id = id;
    }

    public Call getCall() {
        return call;
    }

    /**
     * Unlike the library's call, no onBefore or onAfter step runs around the request here; the
     * callback only ever gets onError or onResponse.
     */
    public <T> void execute(Callback<T> callback) {
        OkHttpUtils utils = OkHttpUtils.getInstance();
        call = utils.getOkHttpClient().newCall(request);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                utils.runOnMain(() -> callback.onError(c, e, id));
            }

            @Override
            public void onResponse(Call c, Response response) {
                try (Response r = response) {
                    if (!r.isSuccessful()) {
                        IOException e = new IOException("request failed, response's code is : " + r.code());
                        utils.runOnMain(() -> callback.onError(c, e, id));
                        return;
                    }
                    T result = callback.parseNetworkResponse(r, id);
                    utils.runOnMain(() -> callback.onResponse(result, id));
                } catch (Exception e) {
                    utils.runOnMain(() -> callback.onError(c, e, id));
                }
            }
        });
    }

    public void cancel() {
        if (call != null) {
            call.cancel();
        }
    }
}
