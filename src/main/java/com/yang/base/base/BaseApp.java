/*
 * Keeps the Application instance in a static field as the global Context and registers the
 * activity stack tracker for lifecycle callbacks as soon as the process starts.
 */
package com.yang.base.base;

import android.app.Application;
import android.content.Context;

import com.yang.base.swipeBack.ActivityLifecycleManage;

/**
 * Desc ：Application 基类，保存全局 Context 并登记 Activity 栈
 */

public class BaseApp extends Application {

    private static Context sAppContext;

    @Override
    public void onCreate() {
        super.onCreate();
        sAppContext = this;
        registerActivityLifecycleCallbacks(ActivityLifecycleManage.getInstance());
    }

    public static Context getAppContext() {
        // Returns null until onCreate has run.
        return sAppContext;
    }
}
