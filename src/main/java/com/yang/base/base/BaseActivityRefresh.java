package com.yang.base.base;

import android.view.View;

import com.yang.base.R;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.widgets.RefreshLayout;

/**
 * Desc ：分页列表 Activity 基类。布局中刷新控件 id 为 mRefreshLayout，列表 id 为 mRefreshView
 * （也可自行绑定列表），空视图为 pull_empty_img / pull_empty_tv。
 * 首次加载、下拉刷新、autoRefresh 请求第 1 页（isRefresh 为 true），滑到底部请求下一页
 */

public abstract class BaseActivityRefresh<P extends BasePresenter, V extends View> extends BaseActivity<P> {

    protected RefreshLayout mRefreshLayout;
    protected V mRefreshView;
    private RefreshPaging mPaging;

    @Override
    void beforeInitView() {
        View root = getWindow().getDecorView();
        mPaging = new RefreshPaging(root, new Runnable() {
            @Override
            public void run() {
                requestData();
            }
        });
        mRefreshLayout = mPaging.mRefreshLayout;
        mRefreshView = root.findViewById(R.id.mRefreshView);
    }

    public String getPage() {
        return mPaging.getPage();
    }

    public String getPageSize() {
        return mPaging.getPageSize();
    }

    public boolean isRefresh() {
        return mPaging.isRefresh();
    }

    /**
     * 请求成功后调用
     *
     * @param totalCount 合并后列表的总条数；不足 page * pageSize 时说明已无更多数据
     */
    public void successAfter(int totalCount) {
        mPaging.successAfter(totalCount);
    }

    /**
     * 请求失败后调用：已有数据保留，加载更多失败时页码退回
     *
     * @param totalCount 列表当前的总条数
     */
    public void failureAfter(int totalCount) {
        mPaging.failureAfter(totalCount);
    }
}
