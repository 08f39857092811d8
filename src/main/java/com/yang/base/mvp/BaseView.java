package com.yang.base.mvp;

/**
 * Desc ：MVP 视图基类，由 Activity / Fragment 实现
 */

public interface BaseView {

    /**
     * 显示错误信息
     */
    void showErrorMsg(String msg);
}
