// Stand-in for the OkHttp helper library: the parts every request builder has (URL, headers, id).
package com.pelvelix.gamesdk.base.okhttp.builder;

import okhttp3.Headers;
import okhttp3.Request;

/**
 * url must be set before build, because Request.Builder.url rejects null. An id that is never set
 * stays 0.
 */
public abstract class OkHttpRequestBuilder<T extends OkHttpRequestBuilder<T>> {
    protected String url;
    protected final Headers.Builder headers = new Headers.Builder();
    protected int id;

    @SuppressWarnings("unchecked")
    public T url(String url) {
        this.url = url;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T addHeader(String name, String value) {
        headers.add(name, value);
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T id(int id) {
        this.id = id;
        return (T) this;
    }

    protected Request.Builder request() {
        return new Request.Builder().url(url).headers(headers.build());
    }

    public abstract RequestCall build();
}
