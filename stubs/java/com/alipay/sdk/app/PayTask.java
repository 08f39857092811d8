// Stand-in for the Alipay SDK's PayTask (a billing service, not served here). It answers unpaid:
// payV2 returns resultStatus "4000" with memo "支付服务不可用" (the pay service is not available)
// and an empty result; it never answers "9000" (paid) by itself.
// Test seam: the package-private static field testAnswer. A test placed in package
// com.alipay.sdk.app (under src/test/java) may set it to the map payV2 should return, e.g. with
// resultStatus "9000" to play a paid order, and must set it back to null afterwards. No main code
// lies in this package, so only tests can reach it.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    static Map<String, String> testAnswer;

    public PayTask(Activity activity) {
    }

    /** Blocks until the pay flow ends, in the real SDK; here it answers at once. */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> answer = new HashMap<>();
        if (testAnswer != null) {
            answer.putAll(testAnswer);
        } else {
            answer.put("resultStatus", "4000");
            answer.put("result", "");
            answer.put("memo", "支付服务不可用");
        }
        return answer;
    }
}
