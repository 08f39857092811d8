/*
 * Extends the pull-down refresh layout with bottom-reached loading. On inflation it searches its
 * own view tree for the first RecyclerView or AbsListView, watches that list's scrolling, and
 * calls loadMore when the user scrolls to the end. loadMore fires only when enabled, not already
 * loading, not refreshing and a listener is set; it then sets mLoadingMore, which stays set until
 * finishRefresh, autoRefresh or a pull refresh clears it. That list also decides canChildScrollUp,
 * so the list may be nested in other layouts.
 */
package com.yang.base.widgets;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

/**
 * Desc ：下拉刷新 + 上拉加载更多。包裹一个 ListView / RecyclerView（可嵌在其他布局内），
 * 列表滑到底部且允许加载更多时回调 OnLoadMoreListener
 */

public class RefreshLayout extends SwipeRefreshLayout {

    private OnRefreshListener mOnRefreshListener;
    private OnLoadMoreListener mOnLoadMoreListener;
    /**
     * Found once in onFinishInflate; views added later are not searched, and it stays null if no
     * list is found.
     */
    private View mList; //内部的列表
    /**
     * False by default, so no load-more callback happens until setLoadMoreEnabled(true).
     */
    private boolean mLoadMoreEnabled; //是否还有更多数据
    /**
     * Blocks repeated onLoadMore calls while the list sits at the bottom; the caller ends it with
     * finishRefresh.
     */
    private boolean mLoadingMore; //正在加载更多

    public RefreshLayout(Context context) {
        super(context);
    }

    public RefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mList = findList(this);
        if (mList instanceof RecyclerView) {
            ((RecyclerView) mList).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    // dy > 0 means a downward scroll, and canScrollVertically(1) false means the
                    // last item's bottom is reached.
                    if (dy > 0 && !recyclerView.canScrollVertically(1))
                        loadMore();
                }
            });
        } else if (mList instanceof AbsListView) {
            ((AbsListView) mList).setOnScrollListener(new AbsListView.OnScrollListener() {
                // Tracked so onScroll can tell user scrolling from layout-triggered calls.
                private int mScrollState = SCROLL_STATE_IDLE;

                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {
                    mScrollState = scrollState;
                }

                // totalItemCount > 0 stops an empty list from triggering; e.g. first 15 + visible
                // 5 >= total 20 counts as the end.
                @Override
                public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                    // Layout passes also report here while idle; only the user's scrolling counts.
                    if (mScrollState != SCROLL_STATE_IDLE && totalItemCount > 0
                            && firstVisibleItem + visibleItemCount >= totalItemCount && !view.canScrollVertically(1))
                        loadMore();
                }
            });
        }
    }

    /**
     * Depth-first search in child order; returns the view itself if it is a list, else the first
     * list found among descendants, or null.
     */
    private static View findList(View view) {
        if (view instanceof RecyclerView || view instanceof AbsListView)
            return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View list = findList(group.getChildAt(i));
                if (list != null)
                    return list;
            }
        }
        return null;
    }

    /**
     * 列表嵌在其他布局内时，以列表能否上滑判断是否允许下拉
     */
    @Override
    public boolean canChildScrollUp() {
        // Direction -1 asks whether the list can still scroll toward its top; with no list the
        // parent's own check on its direct child is used.
        return mList != null ? mList.canScrollVertically(-1) : super.canChildScrollUp();
    }

    @Override
    public void setOnRefreshListener(final OnRefreshListener listener) {
        // The raw listener is kept so autoRefresh can call it, because setRefreshing(true) alone
        // does not notify the listener.
        mOnRefreshListener = listener;
        super.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull refresh clears a pending load-more state so a new page can load after the
                // refresh.
                mLoadingMore = false;
                if (listener != null)
                    listener.onRefresh();
            }
        });
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mOnLoadMoreListener = listener;
    }

    /**
     * 显示刷新状态并回调刷新
     */
    public void autoRefresh() {
        // Cleared here as well, since the wrapper that clears it on a pull is bypassed.
        mLoadingMore = false;
        setRefreshing(true);
        if (mOnRefreshListener != null)
            mOnRefreshListener.onRefresh();
    }

    public void setLoadMoreEnabled(boolean enabled) {
        mLoadMoreEnabled = enabled;
    }

    public boolean isLoadingMore() {
        return mLoadingMore;
    }

    /**
     * 结束刷新或加载更多
     */
    public void finishRefresh() {
        // One call ends both kinds of loading: hides the spinner and allows the next load-more.
        setRefreshing(false);
        mLoadingMore = false;
    }

    private void loadMore() {
        // Skipped while refreshing, so a refresh and a load-more never run together.
        if (mLoadMoreEnabled && !mLoadingMore && !isRefreshing() && mOnLoadMoreListener != null) {
            mLoadingMore = true;
            mOnLoadMoreListener.onLoadMore();
        }
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }
}
