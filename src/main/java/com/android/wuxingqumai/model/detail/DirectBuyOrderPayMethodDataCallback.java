/*
 * Turns a response into DirectBuyOrderPayMethodData: the body text is read once, passed to MyLog.e
 * keyed by the class name, then parsed by Gson.
 */
package com.android.wuxingqumai.model.detail;

import com.android.wuxingqumai.utils.MyLog;
import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

public abstract class DirectBuyOrderPayMethodDataCallback extends Callback<DirectBuyOrderPayMethodData> {
	@Override
	public DirectBuyOrderPayMethodData parseNetworkResponse(Response response, int id) throws Exception {
		String string = response.body().string();
		MyLog.e("DirectBuyOrderPayMethodData", string);
		// Malformed JSON throws here, and unknown keys are skipped.
		DirectBuyOrderPayMethodData tuangouPay = new Gson().fromJson(string, DirectBuyOrderPayMethodData.class);
		return tuangouPay;
	}
}
