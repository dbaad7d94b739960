/*
 * Parses a response into SearchLogisticsData: the body is read in full as text, and Gson binds it.
 */
package com.android.wuxingqumai.model.detail;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

public abstract class SearchLogisticsDataCallback extends Callback<SearchLogisticsData> {
	@Override
	public SearchLogisticsData parseNetworkResponse(Response response, int id) throws Exception {
		String string = response.body().string();
		// Fields absent from the JSON stay null or zero.
		SearchLogisticsData logistics = new Gson().fromJson(string, SearchLogisticsData.class);
		return logistics;
	}
}
