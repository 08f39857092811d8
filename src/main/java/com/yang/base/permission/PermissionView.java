package com.yang.base.permission;

/**
 * Desc ：权限申请结果回调
 */

public interface PermissionView {

    /**
     * 所有权限均已授予
     */
    void onAuthSuccess();

    /**
     * 有权限被拒绝
     */
    void onAuthFailure();
}
