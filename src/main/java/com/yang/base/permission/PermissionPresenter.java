/*
 * Singleton that runs one runtime permission request at a time. init sets the activity and clears
 * earlier state, addPermission collects permissions, and requestPermissions asks the system only
 * for those not yet granted. The Activity must forward its result callback so the stored view gets
 * success or failure. State is released before any callback, so a callback may start a new
 * request.
 */
package com.yang.base.permission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Desc ：运行时权限申请（单例）：init → addPermission → requestPermissions，
 * Activity 的 onRequestPermissionsResult 需转发给 onRequestPermissionsResult
 */

public class PermissionPresenter {

    private static final int REQUEST_CODE = 100;
    /**
     * There is one shared instance, so calling init again drops a pending request's view and its
     * result is ignored.
     */
    private static final PermissionPresenter INSTANCE = new PermissionPresenter();

    private Activity mActivity;
    private PermissionView mView;
    private final List<String> mPermissions = new ArrayList<>();

    private PermissionPresenter() {
    }

    public static PermissionPresenter getInstance() {
        return INSTANCE;
    }

    /**
     * 开始一次新的申请，清空之前添加的权限
     */
    public PermissionPresenter init(Activity activity) {
        mActivity = activity;
        mView = null;
        mPermissions.clear();
        return this;
    }

    public PermissionPresenter addPermission(String permission) {
        mPermissions.add(permission);
        return this;
    }

    /**
     * 只申请尚未授予的权限；全部已授予时直接回调 onAuthSuccess
     */
    public void requestPermissions(PermissionView view) {
        List<String> denied = new ArrayList<>();
        for (String permission : mPermissions) {
            // Only permissions not yet granted are requested. For example, with camera granted and
            // storage denied, only storage is sent to the system.
            if (ContextCompat.checkSelfPermission(mActivity, permission) != PackageManager.PERMISSION_GRANTED)
                denied.add(permission);
        }
        if (denied.isEmpty()) {
            // Released before the callback, so the Activity reference is not kept when nothing is
            // pending.
            release();
            view.onAuthSuccess();
        } else {
            // The view is stored only when a system request is actually made.
            mView = view;
            ActivityCompat.requestPermissions(mActivity, denied.toArray(new String[denied.size()]), REQUEST_CODE);
        }
    }

    /**
     * 全部授予回调 onAuthSuccess，否则（含申请被中断）回调 onAuthFailure
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Ignores other request codes and any result that arrives after release or a new init.
        if (requestCode != REQUEST_CODE || mView == null)
            return;
        PermissionView view = mView;
        release();
        // An empty result array, as from an interrupted request, counts as a failure.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED)
                granted = false;
        }
        if (granted)
            view.onAuthSuccess();
        else
            view.onAuthFailure();
    }

    /**
     * 不再持有 Activity
     */
    private void release() {
        mActivity = null;
        mView = null;
        mPermissions.clear();
    }
}
