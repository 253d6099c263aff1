// Stand-in for the OkHttp helper library: a GET, its params appended to the URL's query.
package com.pelvelix.gamesdk.base.okhttp.builder;

import java.util.Map;

import okhttp3.HttpUrl;

/**
 * The query is built with HttpUrl.get, which throws unless url is an absolute http or https URL.
 */
public class GetBuilder extends OkHttpRequestBuilder<GetBuilder> {
    private Map<String, String> params;

    public GetBuilder params(Map<String, String> params) {
        this.params = params;
        return this;
    }

    @Override
    public RequestCall build() {
        if (params != null && !params.isEmpty()) {
            HttpUrl.Builder b = HttpUrl.get(url).newBuilder();
            for (Map.Entry<String, String> e : params.entrySet()) {
                b.addQueryParameter(e.getKey(), e.getValue());
            }
            url = b.build().toString();
        }
        return new RequestCall(request().get().build(), id);
    }
}
