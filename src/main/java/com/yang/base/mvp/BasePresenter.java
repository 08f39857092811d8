package com.yang.base.mvp;

/**
 * Desc ：MVP 控制层基类
 */

public interface BasePresenter {

    /**
     * 解除与视图、数据层的关联，取消未完成的请求；页面销毁时由 BaseActivity / BaseFragment 调用
     */
    void detachVM();
}
