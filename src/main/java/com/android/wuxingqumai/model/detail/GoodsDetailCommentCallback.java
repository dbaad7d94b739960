/*
 * Maps a response onto GoodsDetailComment by reading the body as a String and letting Gson bind
 * it.
 */
package com.android.wuxingqumai.model.detail;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

public abstract class GoodsDetailCommentCallback extends Callback<GoodsDetailComment> {
	@Override
	public GoodsDetailComment parseNetworkResponse(Response response, int id) throws Exception {
		String string = response.body().string();
		// Malformed text makes fromJson throw out of this method.
		GoodsDetailComment detailxiangqing = new Gson().fromJson(string, GoodsDetailComment.class);
		return detailxiangqing;
	}
}
