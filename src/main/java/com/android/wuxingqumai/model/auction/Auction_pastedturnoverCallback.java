/*
 * Reads the response body as one string, passes it to MyLog.e under "bidhistroystring", and has
 * Gson map it to an Auction_pastedturnover.
 */
package com.android.wuxingqumai.model.auction;

import com.android.wuxingqumai.utils.MyLog;
import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

public abstract class Auction_pastedturnoverCallback extends Callback<Auction_pastedturnover> {
	@Override
	public Auction_pastedturnover parseNetworkResponse(Response response, int id) throws Exception {
		String string = response.body().string();
		MyLog.e("bidhistroystring", string);
		// Malformed JSON makes fromJson throw, and the exception leaves through the throws clause.
		Auction_pastedturnover jifendai = new Gson().fromJson(string, Auction_pastedturnover.class);
		return jifendai;
	}
}
