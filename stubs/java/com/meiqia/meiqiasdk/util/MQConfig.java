// Stand-in for the Meiqia customer-service SDK's settings (the chat service can't be reached
// here). init answers onFailure with MQManager.UNREACHABLE on the main thread; the two switches
// are kept for the chat screen, which shows only that the service can't be reached.
package com.meiqia.meiqiasdk.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.meiqia.core.MQManager;
import com.meiqia.core.callback.OnInitCallback;

public class MQConfig {
    public static boolean isShowClientAvatar;
    public static boolean isEvaluateSwitchOpen = true;

    public static void init(Context context, String appKey, final OnInitCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onFailure(MQManager.ERROR_UNREACHABLE, MQManager.UNREACHABLE);
            }
        });
    }
}
