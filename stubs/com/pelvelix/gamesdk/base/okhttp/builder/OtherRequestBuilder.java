// Stand-in for the OkHttp helper library: a request of another method (PUT...) with the given body.
package com.pelvelix.gamesdk.base.okhttp.builder;

import okhttp3.RequestBody;

public class OtherRequestBuilder extends OkHttpRequestBuilder<OtherRequestBuilder> {
    private final String method;
    private RequestBody requestBody;

    public OtherRequestBuilder(String method) {
        this.method = method;
    }

    public OtherRequestBuilder requestBody(RequestBody requestBody) {
        this.requestBody = requestBody;
        return this;
    }

    @Override
    public RequestCall build() {
        RequestBody body = requestBody != null ? requestBody : RequestBody.create(null, new byte[0]);
        return new RequestCall(request().method(method, body).build(), id);
    }
}
