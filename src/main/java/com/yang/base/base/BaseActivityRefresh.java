package com.yang.base.base;

import android.support.v4.widget.SwipeRefreshLayout;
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

    private static final int PAGE_SIZE = 10; //每页条数

    protected RefreshLayout mRefreshLayout;
    protected V mRefreshView;
    private View mEmptyImg;
    private View mEmptyTv;

    private int page = 1; //当前页，从 1 开始
    private boolean refresh = true; //true：刷新，false：加载更多

    @Override
    void beforeInitView() {
        mRefreshLayout = findViewById(R.id.mRefreshLayout);
        mRefreshView = findViewById(R.id.mRefreshView);
        mEmptyImg = findViewById(R.id.pull_empty_img);
        mEmptyTv = findViewById(R.id.pull_empty_tv);
        if (mRefreshLayout == null)
            return;
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                refresh = true;
                requestData();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new RefreshLayout.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                page++;
                refresh = false;
                requestData();
            }
        });
    }

    public String getPage() {
        return String.valueOf(page);
    }

    public String getPageSize() {
        return String.valueOf(PAGE_SIZE);
    }

    public boolean isRefresh() {
        return refresh;
    }

    /**
     * 请求成功后调用
     *
     * @param totalCount 合并后列表的总条数；不足 page * pageSize 时说明已无更多数据
     */
    public void successAfter(int totalCount) {
        showEmpty(totalCount == 0);
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
            mRefreshLayout.setLoadMoreEnabled(totalCount >= page * PAGE_SIZE);
        }
    }

    /**
     * 请求失败后调用：已有数据保留，加载更多失败时页码退回
     *
     * @param totalCount 列表当前的总条数
     */
    public void failureAfter(int totalCount) {
        showEmpty(totalCount == 0);
        if (mRefreshLayout != null) {
            if (mRefreshLayout.isLoadingMore())
                page--;
            mRefreshLayout.finishRefresh();
        }
    }

    private void showEmpty(boolean show) {
        int visibility = show ? View.VISIBLE : View.GONE;
        if (mEmptyImg != null)
            mEmptyImg.setVisibility(visibility);
        if (mEmptyTv != null)
            mEmptyTv.setVisibility(visibility);
    }
}
