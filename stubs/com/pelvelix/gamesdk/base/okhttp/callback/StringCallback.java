// Stand-in for the OkHttp helper library's string callback: the response body as text.
package com.pelvelix.gamesdk.base.okhttp.callback;

import okhttp3.Response;

public abstract class StringCallback extends Callback<String> {
    @Override
    public String parseNetworkResponse(Response response, int id) throws Exception {
        return response.body() == null ? "" : response.body().string();
    }
}
