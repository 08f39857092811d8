/*
 * Lists the user's spending records page by page in a vertical RecyclerView. requestData asks the
 * presenter for the page given by the inherited getPage. The presenter answers through
 * getExpenseLogsSuc or showErrorMsg, and each passes the resulting row count back to the refresh
 * base class. The empty view gets its own text and image before any data arrives.
 */
package com.torvelio.dailu.ui.templateMine.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.torvelio.dailu.R;
import com.torvelio.dailu.ui.templateMine.bean.ExpenseBean;
import com.torvelio.dailu.ui.templateMine.mvp.ExpenseConTract;
import com.torvelio.dailu.ui.templateMine.mvp.ExpensePresenter;
import com.yang.base.adapter.rvadapter.CommonAdapter;
import com.yang.base.adapter.rvadapter.base.ViewHolder;
import com.yang.base.base.BaseActivityRefresh;
import com.yang.base.utils.date.DateUtil;

import java.util.List;

/**
 * 消费记录
 */

public class ExpenseActivity extends BaseActivityRefresh<ExpensePresenter, RecyclerView> implements ExpenseConTract.View {
    @BindView(R.id.pull_empty_img)
    ImageView pullEmptyImg;
    @BindView(R.id.pull_empty_tv)
    TextView pullEmptyTv;
    @BindView(R.id.mRefreshView)
    RecyclerView mRefreshView;
    @BindView(R.id.tv_expense_hint)
    TextView tvExpenseHint;

    /**
     * Holds every loaded record across pages; getExpenseLogsSuc appends to it and clears it on
     * refresh.
     */
    private CommonAdapter<ExpenseBean> adapter;

    @Override
    public int getLayoutId() {
        return R.layout.act_expense;
    }

    @Override
    public ExpensePresenter initPresenter() {
        return new ExpensePresenter(this);
    }

    @Override
    public void initView() {
        setTitleBar("消费记录");
        pullEmptyTv.setText("你还没有消费记录哦～");
        pullEmptyImg.setBackgroundResource(R.mipmap.icon_consumption);
        initAdapter();
    }

    @Override
    public void requestData() {
        getPresenter().getExpenseLogs(getPage());
    }

    private void initAdapter() {
        adapter = new CommonAdapter<ExpenseBean>(mContext, R.layout.adapter_item_expense_logs) {
            @Override
            protected void convert(ViewHolder mHolder, ExpenseBean item, int position) {
                mHolder.setText(R.id.tv_item_expense_date, DateUtil.timeStamp2Strtime(item.getCreate_at(), "yyyy-MM-dd HH:mm"));
                mHolder.setText(R.id.tv_item_expense_name, item.getType_desc());
                // The amount is shown large, followed by a grey 元, so 12.5 reads as 12.5元 with the
                // unit in #666666.
                mHolder.setText(R.id.tv_item_expense_price, Html.fromHtml("<big>" + item.getAmount() + "</big><font color='#666666'>元</font>"));
            }
        };
        mRefreshView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        mRefreshView.setAdapter(adapter);
    }

    @Override
    public void showErrorMsg(String msg) {
        showToast(msg);
        // The list is left as it was; only the current row count is passed with the failure.
        failureAfter(adapter.getItemCount());
    }

    @Override
    public void getExpenseLogsSuc(List<ExpenseBean> beans) {
        // A refresh replaces the rows; any other load appends the page to the rows already shown.
        if (isRefresh()) {
            adapter.clearData();
        }
        adapter.addAllData(beans);
        successAfter(adapter.getItemCount());
        // Shown after the first successful load, even an empty one, and never hidden again by this
        // class.
        tvExpenseHint.setVisibility(View.VISIBLE);
    }
}
