// Stand-in for the Meiqia customer-service SDK's client (the chat service, a remote service, can't
// be reached here). It opens no connection: updating the client's details fails with
// UNREACHABLE, and ending the conversation succeeds, as none is ever open. Callbacks answer on
// the main thread, after the call returns.
package com.meiqia.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.meiqia.core.callback.OnClientInfoCallback;
import com.meiqia.core.callback.OnEndConversationCallback;

import java.util.HashMap;

public class MQManager {
    /** The message every call that needs the service fails with. */
    public static final String UNREACHABLE = "客服服务暂时无法连接";
    public static final int ERROR_UNREACHABLE = 20001;
    private static final String TAG = "MQManager";
    private static boolean debugMode;
    private static MQManager instance;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private MQManager() {
    }

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static synchronized MQManager getInstance(Context context) {
        if (instance == null) {
            instance = new MQManager();
        }
        return instance;
    }

    private static void log(String message) {
        if (debugMode) {
            Log.d(TAG, message);
        }
    }

    public void updateClientInfo(HashMap<String, String> clientInfo, final OnClientInfoCallback callback) {
        log("updateClientInfo " + clientInfo);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onFailure(ERROR_UNREACHABLE, UNREACHABLE);
            }
        });
    }

    public void endCurrentConversation(final OnEndConversationCallback callback) {
        log("endCurrentConversation");
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess();
            }
        });
    }
}
