/*
 * Holds the paging state of a refreshable list and ties it to the layout's pull-to-refresh and
 * load-more events. Each event updates the page number and the refresh flag, then calls the
 * request callback, which reads them back through getPage and isRefresh. After the request, the
 * page calls successAfter or failureAfter to toggle the empty views, end the refresh and decide
 * whether more pages can load. A layout without the refresh control still gets page 1 and the
 * empty view handling.
 */
package com.yang.base.base;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.yang.base.R;
import com.yang.base.widgets.RefreshLayout;

/**
 * Desc ：分页列表的页码、刷新状态与空视图，BaseActivityRefresh 与 BaseFragmentRefresh 共用。
 * 下拉刷新、autoRefresh 请求第 1 页（isRefresh 为 true），滑到底部请求下一页
 */

final class RefreshPaging {

    private static final int PAGE_SIZE = 10; //每页条数

    final RefreshLayout mRefreshLayout;
    private final View mEmptyImg;
    private final View mEmptyTv;

    private int page = 1; //当前页，从 1 开始
    private boolean refresh = true; //true：刷新，false：加载更多

    /**
     * @param request 按当前页码请求数据（页面的 requestData）
     */
    RefreshPaging(View root, final Runnable request) {
        // Each lookup may return null when the layout lacks that id; every later use is guarded.
        mRefreshLayout = root.findViewById(R.id.mRefreshLayout);
        mEmptyImg = root.findViewById(R.id.pull_empty_img);
        mEmptyTv = root.findViewById(R.id.pull_empty_tv);
        // Without a refresh control no listeners are set, so page stays 1 and refresh stays true.
        if (mRefreshLayout == null)
            return;
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                refresh = true;
                request.run();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new RefreshLayout.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is incremented before the request, so getPage() already returns the
                // page being loaded.
                page++;
                refresh = false;
                request.run();
            }
        });
    }

    String getPage() {
        return String.valueOf(page);
    }

    String getPageSize() {
        return String.valueOf(PAGE_SIZE);
    }

    boolean isRefresh() {
        return refresh;
    }

    /**
     * @param totalCount 合并后列表的总条数；不足 page * pageSize 时说明已无更多数据
     */
    void successAfter(int totalCount) {
        showEmpty(totalCount == 0);
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
            // Load more stays on only while the list is full up to the current page: on page 2
            // with 10 per page, 20 items enables it and 15 disables it.
            mRefreshLayout.setLoadMoreEnabled(totalCount >= page * PAGE_SIZE);
        }
    }

    /**
     * 已有数据保留，加载更多失败时页码退回
     *
     * @param totalCount 列表当前的总条数
     */
    void failureAfter(int totalCount) {
        showEmpty(totalCount == 0);
        if (mRefreshLayout != null) {
            // Only a failed load-more rolls the page back, so the next scroll to the bottom asks
            // for the same page again.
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
