/*
 * Deserializes a response body into DeleteAddressData with Gson after reading the body fully into
 * memory as a String.
 */
package com.android.wuxingqumai.model.detail;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

public abstract class DeleteAddressDataCallback extends Callback<DeleteAddressData> {
	@Override
	public DeleteAddressData parseNetworkResponse(Response response, int id) throws Exception {
		String string = response.body().string();
		// Parse failures are thrown to the caller of parseNetworkResponse.
		DeleteAddressData archive = new Gson().fromJson(string, DeleteAddressData.class);
		return archive;
	}
}
