/*
 * Shows the user's invoice history as a vertical list. The base refresh activity calls
 * requestData, which asks the presenter for the whole history. The presenter answers through
 * getIssueInvoiceLogsSuc or showErrorMsg, and both report the resulting row count back to the base
 * class. Tapping a row's status label opens IssueInvoiceLogsDetailActivity with that record's id
 * and status.
 */
package com.torvelio.dailu.ui.templateMine.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.torvelio.dailu.R;
import com.torvelio.dailu.ui.templateMine.bean.IssueInvoiceLogsBean;
import com.torvelio.dailu.ui.templateMine.mvp.IssueInvoiceLogsContract;
import com.torvelio.dailu.ui.templateMine.mvp.IssueInvoiceLogsPresenter;
import com.yang.base.adapter.CommonOnClickListener;
import com.yang.base.adapter.rvadapter.CommonAdapter;
import com.yang.base.adapter.rvadapter.base.ViewHolder;
import com.yang.base.base.BaseActivityRefresh;

import java.util.List;

/**
 * 功能描述：开票历史页面
 */

public class IssueInvoiceLogsActivity extends BaseActivityRefresh<IssueInvoiceLogsPresenter, RecyclerView>
        implements IssueInvoiceLogsContract.View {

    @BindView(R.id.mRefreshView)
    RecyclerView mRefreshView;
    @BindView(R.id.pull_empty_tv)
    TextView pullEmptyTv;
    @BindView(R.id.pull_empty_img)
    ImageView pullEmptyImg;

    /**
     * Created in initAdapter, which initView calls. requestData and both presenter callbacks use
     * it, so initView must run before any of them.
     */
    private CommonAdapter<IssueInvoiceLogsBean> adapter;

    @Override
    public int getLayoutId() {
        return R.layout.act_issue_invoice_logs;
    }

    @Override
    public IssueInvoiceLogsPresenter initPresenter() {
        return new IssueInvoiceLogsPresenter(this);
    }

    @Override
    public void initView() {
        setTitleBar("开票历史");
        // Sets the empty-list message and image once; nothing else in this class changes them.
        pullEmptyTv.setText("你还没有任何的开票记录哦～");
        pullEmptyImg.setBackgroundResource(R.mipmap.record);
        initAdapter();
    }

    /**
     * A refresh empties the list first. Every answer is the whole list and replaces the rows.
     */
    @Override
    public void requestData() {
        if (isRefresh()) {
            adapter.clearData();
        }
        getPresenter().getIssueInvoiceLogs();
    }

    private void initAdapter() {
        adapter = new CommonAdapter<IssueInvoiceLogsBean>(mContext, R.layout.adapter_item_issue_invoice_logs) {
            @Override
            protected void convert(ViewHolder mHolder, IssueInvoiceLogsBean item, int position) {
                mHolder.setText(R.id.tv_item_issue_invoice_logs_date, item.getCreate_datetime());
                mHolder.setText(R.id.tv_item_issue_invoice_logs_state, item.getTo_invoice());
                // Only the two status strings matched below set a color; any other value leaves
                // the label's color as it was.
                switch (item.getTo_invoice()) {
                    case "待开票":
                        mHolder.setTextColorRes(R.id.tv_item_issue_invoice_logs_state, R.color.theme_color);
                        break;
                    case "已开票":
                        mHolder.setTextColorRes(R.id.tv_item_issue_invoice_logs_state, R.color.issue_invoice_logs_text2);
                        break;
                }
                mHolder.setText(R.id.tv_item_issue_invoice_logs_type, item.getType_desc());
                mHolder.setText(R.id.tv_item_issue_invoice_logs_name, item.getAd_type_desc());
                // The amount is wrapped in big tags and followed by a unit character in gray
                // #666666. For example, an amount of 12.50 renders as a larger 12.50 followed by
                // the gray unit.
                mHolder.setText(R.id.tv_item_expense_price, Html.fromHtml("<big>" + item.getInvoice_amount() + "</big><font color='#666666'>元</font>"));
                // The listener sits on the status label only, not the whole row. The keys id and
                // state must match what IssueInvoiceLogsDetailActivity reads in initView, where
                // the state string also picks the status text and whether the reissue button
                // shows.
                mHolder.setOnClickListener(R.id.tv_item_issue_invoice_logs_state, position, new CommonOnClickListener() {
                    @Override
                    public void clickListener(View view, int position) {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", item.getId());
                        bundle.putString("state", item.getTo_invoice());
                        gotoActivity(IssueInvoiceLogsDetailActivity.class, bundle);
                    }
                });
            }
        };
        mRefreshView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mRefreshView.setAdapter(adapter);
    }

    @Override
    public void showErrorMsg(String msg) {
        showToast(msg);
        // Nothing clears the adapter here, so rows already shown stay. The count passed on is the
        // previous row count, or zero if requestData had cleared the list for a refresh.
        failureAfter(adapter.getItemCount());
    }

    @Override
    public void getIssueInvoiceLogsSuc(List<IssueInvoiceLogsBean> beans) {
        adapter.clearData();
        adapter.addAllData(beans);
        successAfter(adapter.getItemCount());
    }
}
