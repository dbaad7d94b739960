// Stand-in for the com.zhy okhttputils library: GET builder, params go in the query string.
package com.zhy.http.okhttp.builder;

import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;

public class GetBuilder extends OkHttpRequestBuilder<GetBuilder> {
    @Override
    public Request request() {
        HttpUrl.Builder u = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            if (e.getKey() != null) u.addQueryParameter(e.getKey(), e.getValue() == null ? "" : e.getValue());
        }
        return base().url(u.build()).get().build();
    }
}
