/*
 * Shows an invoice menu screen with no presenter and no data of its own. Its two text entries open
 * the invoice application screen and the invoice history screen.
 */
package com.torvelio.dailu.ui.templateMine.activity;

import android.view.View;

import butterknife.OnClick;

import com.torvelio.dailu.R;
import com.yang.base.base.BaseActivity;
import com.yang.base.mvp.BasePresenter;

/**
 * 开具发票
 */

public class IssueInvoiceActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.act_issue_invoice;
    }

    @Override
    public BasePresenter initPresenter() {
        // Returns no presenter because this screen makes no requests.
        return null;
    }

    @Override
    public void initView() {
        setTitleBar("开具发票");
    }

    @Override
    public void requestData() {

    }

    @OnClick({R.id.tv_issue_invoice_apply, R.id.tv_issue_invoice_logs})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_issue_invoice_apply:
                gotoActivity(IssueInvoiceApplyActivity.class);
                break;
            case R.id.tv_issue_invoice_logs:
                gotoActivity(IssueInvoiceLogsActivity.class);
                break;
        }
    }
}
