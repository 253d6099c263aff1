// Stand-in for the OkHttp helper library's callback: parses a 2xx response, anything else goes to onError.
package com.pelvelix.gamesdk.base.okhttp.callback;

import okhttp3.Call;
import okhttp3.Response;

public abstract class Callback<T> {
    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(T response, int id);
}
