/*
 * Writes error-level logs under one fixed tag, either the plain message or prefixed with the
 * calling class, method, file and line.
 */
package com.yang.base.utils.log;

import android.util.Log;

/**
 * Desc ：日志工具类
 */

public final class LogUtil {

    private static final String TAG = "LogUtil";

    private LogUtil() {
    }

    public static void e(Object msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    /**
     * 带调用位置（类、方法、行号）的日志
     */
    public static void eSuper(Object msg) {
        // Index 0 of the stack trace is eSuper itself, so index 1 is its direct caller.
        StackTraceElement caller = new Throwable().getStackTrace()[1];
        Log.e(TAG, caller.getClassName() + "." + caller.getMethodName()
                + "(" + caller.getFileName() + ":" + caller.getLineNumber() + ") " + msg);
    }
}
