/*
 * Tracks every live Activity through lifecycle callbacks registered by BaseApp and can finish them
 * by class or all at once. Activities are added on create and removed on destroy. The finishing
 * methods walk a snapshot of the list, because finish leads to later destroy callbacks that change
 * it. AppExit finishes everything and then ends the process. Only the created and destroyed
 * callbacks have bodies.
 */
package com.yang.base.swipeBack;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Process;

import java.util.ArrayList;
import java.util.List;

/**
 * Desc ：Activity 栈管理，由 BaseApp 注册为生命周期回调，记录所有存活的 Activity
 */

public class ActivityLifecycleManage implements Application.ActivityLifecycleCallbacks {

    private static final ActivityLifecycleManage INSTANCE = new ActivityLifecycleManage();

    /**
     * Callbacks arrive on the main thread, and the list is not synchronised for use from any other
     * thread.
     */
    private final List<Activity> mActivities = new ArrayList<>(); //按创建顺序

    private ActivityLifecycleManage() {
    }

    public static ActivityLifecycleManage getInstance() {
        return INSTANCE;
    }

    /**
     * 结束该类的所有实例
     */
    public void finishActivity(Class<?> cls) {
        // A snapshot is used, so removals through onActivityDestroyed cannot disturb the loop.
        for (Activity activity : new ArrayList<>(mActivities)) {
            // The class must match exactly; subclasses of cls are not finished.
            if (activity.getClass().equals(cls))
                activity.finish();
        }
    }

    /**
     * 结束当前记录的所有 Activity；之后才创建的 Activity 不受影响
     */
    public void finishAllActivity() {
        for (Activity activity : new ArrayList<>(mActivities)) {
            activity.finish();
        }
    }

    /**
     * 退出应用：结束所有 Activity 并结束进程
     */
    public void AppExit(Context context) {
        finishAllActivity();
        // The process is killed right after finish is requested, without waiting for the
        // activities to be destroyed.
        Process.killProcess(Process.myPid());
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        mActivities.add(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        mActivities.remove(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
