package com.android.wuxingqumai.utils.alipay;

import java.util.Map;

/**
 * The result map of an Alipay PayTask: resultStatus (9000 paid, 8000/6004 pending, 6001 cancelled,
 * 6002 network error, 5000 repeated), result and memo.
 */
public class PayResult {
    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }
}
