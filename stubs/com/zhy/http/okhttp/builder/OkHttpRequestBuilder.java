// Stand-in for the com.zhy okhttputils library: common part of the request builders.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class OkHttpRequestBuilder<T extends OkHttpRequestBuilder> {
    protected String url;
    protected Map<String, String> headers = new LinkedHashMap<>();
    protected Map<String, String> params = new LinkedHashMap<>();
    protected int id;

    @SuppressWarnings("unchecked")
    public T url(String url) {
        this.url = url;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T headers(Map<String, String> headers) {
        // This stub merges the given headers into any already set, where okhttputils replaces the
        // whole header map with the one given.
        if (headers != null) this.headers.putAll(headers);
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T addHeader(String key, String val) {
        headers.put(key, val);
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T params(Map<String, String> params) {
        // This stub merges the given params into any already added, where okhttputils replaces the
        // whole params map with the one given.
        if (params != null) this.params.putAll(params);
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T addParams(String key, String val) {
        params.put(key, val);
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T id(int id) {
        this.id = id;
        return (T) this;
    }

    protected okhttp3.Request.Builder base() {
        okhttp3.Request.Builder b = new okhttp3.Request.Builder();
        for (Map.Entry<String, String> e : headers.entrySet()) {
            if (e.getKey() != null && e.getValue() != null) b.header(e.getKey(), e.getValue());
        }
        return b;
    }

    public abstract okhttp3.Request request();

    public RequestCall build() {
        return new RequestCall(this, id);
    }
}
