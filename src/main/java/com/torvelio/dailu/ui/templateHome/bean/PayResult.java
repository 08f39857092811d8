package com.torvelio.dailu.ui.templateHome.bean;

import java.util.Map;

/**
 * Reads the result map that the Alipay SDK's payV2 returns: resultStatus ("9000" paid, "6001"
 * cancelled, ...), result and memo.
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

    @Override
    public String toString() {
        return "PayResult{resultStatus=" + resultStatus + ", result=" + result + ", memo=" + memo + "}";
    }
}
