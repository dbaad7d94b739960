/*
 * Parses a response into AuctioningRuleData by reading the whole body, passing it to MyLog.e as
 * "rule", then running Gson over the text.
 */
package com.android.wuxingqumai.model.auction;

import com.android.wuxingqumai.utils.MyLog;
import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

public abstract class AuctioningRuleDataCallback extends Callback<AuctioningRuleData> {
	@Override
	public AuctioningRuleData parseNetworkResponse(Response response, int id) throws Exception {
		String rule = response.body().string();
		MyLog.e("rule", rule);
		// An empty body yields null from Gson rather than an object.
		AuctioningRuleData archive = new Gson().fromJson(rule, AuctioningRuleData.class);
		return archive;
	}
}
