/*
 * Produces a CollectStore from a response by reading the whole body as text and deserializing it
 * with a new Gson instance.
 */
package com.android.wuxingqumai.model.detail;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

public abstract class CollectStoreCallback extends Callback<CollectStore> {
	@Override
	public CollectStore parseNetworkResponse(Response response, int id) throws Exception {
		String string = response.body().string();
		// A new Gson is built on each call.
		CollectStore collect = new Gson().fromJson(string, CollectStore.class);
		return collect;
	}
}
