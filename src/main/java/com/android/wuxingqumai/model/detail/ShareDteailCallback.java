/*
 * Its type parameter is ShareDetail; the body is read as text, and Gson fills a ShareDetail from
 * it.
 */
package com.android.wuxingqumai.model.detail;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

public abstract class ShareDteailCallback extends Callback<ShareDetail> {
	@Override
	public ShareDetail parseNetworkResponse(Response response, int id) throws Exception {
		String string = response.body().string();
		// A fresh Gson is made on each call.
		ShareDetail detailxiangqing = new Gson().fromJson(string, ShareDetail.class);
		return detailxiangqing;
	}
}
