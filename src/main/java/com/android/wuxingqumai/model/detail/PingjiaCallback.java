/*
 * Reads the response body into a String and has Gson produce a Pingjia object.
 */
package com.android.wuxingqumai.model.detail;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

public abstract class PingjiaCallback extends Callback<Pingjia> {
	@Override
	public Pingjia parseNetworkResponse(Response response, int id) throws Exception {
		String string = response.body().string();
		// Malformed JSON throws out of this method.
		Pingjia jifendai = new Gson().fromJson(string, Pingjia.class);
		return jifendai;
	}
}
