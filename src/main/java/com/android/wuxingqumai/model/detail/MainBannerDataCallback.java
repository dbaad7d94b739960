/*
 * Reads the body text, passes it to MyLog.e under "MainBannerData", and returns the MainBannerData
 * that Gson parses from it.
 */
package com.android.wuxingqumai.model.detail;

import com.android.wuxingqumai.utils.MyLog;
import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

public abstract class MainBannerDataCallback extends Callback<MainBannerData> {
	@Override
	public MainBannerData parseNetworkResponse(Response response, int id) throws Exception {
		String string = response.body().string();
		MyLog.e("MainBannerData", string);
		// An empty body makes Gson return null.
		MainBannerData detailDataBanner = new Gson().fromJson(string, MainBannerData.class);
		return detailDataBanner;
	}
}
