/*
 * Lets the user pick records not yet invoiced and start an invoice application for them. The
 * presenter returns the whole list in one answer, which resets the selection. Each row's check box
 * then updates a running count, the record's selected flag and the select-all box, and the next
 * button is enabled only while the count is above zero. Next collects the ids and exact total of
 * the selected records and opens the next step for a result, which either reloads this list or
 * closes this screen.
 */
package com.torvelio.dailu.ui.templateMine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelio.dailu.R;
import com.torvelio.dailu.ui.templateMine.bean.IssueInvoiceApplyBean;
import com.torvelio.dailu.ui.templateMine.mvp.IssueInvoiceApplyConTract;
import com.torvelio.dailu.ui.templateMine.mvp.IssueInvoiceApplyPresenter;
import com.yang.base.adapter.CommonOnCheckChangedListener;
import com.yang.base.adapter.rvadapter.CommonAdapter;
import com.yang.base.adapter.rvadapter.base.ViewHolder;
import com.yang.base.base.BaseActivityRefresh;
import com.yang.base.utils.date.DateUtil;

import java.math.BigDecimal;
import java.util.List;

/**
 * 申请开票
 */

public class IssueInvoiceApplyActivity extends BaseActivityRefresh<IssueInvoiceApplyPresenter, RecyclerView> implements IssueInvoiceApplyConTract.View {

    @BindView(R.id.cb_issue_invoice_apply_select_all)
    CheckBox cbIssueInvoiceApplySelectAll;
    @BindView(R.id.mRefreshView)
    RecyclerView mRefreshView;
    @BindView(R.id.but_issue_invoice_apply_next)
    Button butIssueInvoiceApplyNext;

    private CommonAdapter<IssueInvoiceApplyBean> adapter;
    /**
     * Number of ticked rows. The row listener keeps it between 0 and the row count, and select-all
     * and each new list set it directly.
     */
    private int selectedNum = 0;
    /**
     * True while every row counts as ticked; convert then forces each bound row's box and flag on.
     */
    private boolean isAllSelected;
    /**
     * Request code for the next step; onActivityResult matches on it.
     */
    private final int APPLY_INVOICE = 1;//申请开票

    /**
     * A result code equal to this makes this screen close instead of reloading.
     */
    public static final int GO_TO_INVOICE_LOGS = 2;//申请开票成功

    @Override
    public int getLayoutId() {
        return R.layout.act_issue_invoice_apply;
    }

    @Override
    public IssueInvoiceApplyPresenter initPresenter() {
        return new IssueInvoiceApplyPresenter(this);
    }

    @Override
    public void initView() {
        setTitleBar("申请开票");
        initAdapter();
    }

    @Override
    public void requestData() {
        // A refresh starts from an empty list; no page is sent.
        if (isRefresh()) {
            adapter.clearData();
        }
        getPresenter().getWaitInvoiceData();
    }

    private void initAdapter() {
        adapter = new CommonAdapter<IssueInvoiceApplyBean>(mContext, R.layout.adapter_item_issue_invoice_apply_content) {
            @Override
            protected void convert(ViewHolder mHolder, IssueInvoiceApplyBean item, int position) {
                // While the count is zero, each bound row loses any stale selected flag.
                if (selectedNum == 0) {
                    item.setSelected(false);
                }
                if (isAllSelected) {
                    mHolder.setChecked(R.id.cb_item_issue_invoice_apply_is, true);
                    item.setSelected(true);
                } else {
                    if (item.isSelected()) {
                        mHolder.setChecked(R.id.cb_item_issue_invoice_apply_is, true);
                    } else {
                        mHolder.setChecked(R.id.cb_item_issue_invoice_apply_is, false);
                    }
                }

                // Stays empty for the first row, so that row shows its month header.
                String lastDate = "";
                if (position != 0) {
                    IssueInvoiceApplyBean invoiceContent = adapter.getAllData().get(position - 1);
                    lastDate = DateUtil.timeStamp2Strtime(invoiceContent.getCreate_at(), "MM月");
                }

                String createDate = DateUtil.timeStamp2Strtime(item.getCreate_at(), "MM月");
                // The month header appears only when this row's month differs from the row above.
                // For rows from March, March and April, the second row hides its header and the
                // third shows 04月.
                if (lastDate.equals(createDate)) {
                    mHolder.setVisible(R.id.tv_item_issue_invoice_apply_get_date, false);
                } else {
                    mHolder.setVisible(R.id.tv_item_issue_invoice_apply_get_date, true);
                }
                mHolder.setText(R.id.tv_item_issue_invoice_apply_get_date, createDate);
                mHolder.setText(R.id.tv_item_issue_invoice_apply_date, DateUtil.timeStamp2Strtime(item.getCreate_at(), "yyyy-MM-dd HH:mm:ss"));
                mHolder.setText(R.id.tv_item_issue_invoice_apply_name, item.getType_desc());
                mHolder.setText(R.id.tv_item_issue_invoice_apply_price, Html.fromHtml("<big>" + item.getAmount() + "</big><font color='#666666'>元</font>"));
                // The listener is set again on every bind and receives the row position, so a
                // recycled row's box updates the record now at that position.
                mHolder.setOnCheckedChangeListener(R.id.cb_item_issue_invoice_apply_is, position, new CommonOnCheckChangedListener() {
                    @Override
                    public void checkedChanged(CompoundButton compoundButton, boolean b, int position) {
                        if (b) {
                            // Capped at the row count so that repeated check events cannot push
                            // the count past it.
                            if (selectedNum < adapter.getItemCount()) {
                                selectedNum++;
                            }
                            IssueInvoiceApplyBean issueInvoiceApplyBean = adapter.getDataByPosition(position);
                            issueInvoiceApplyBean.setSelected(true);
                            // Reaching the row count ticks select-all. setChecked does not fire
                            // that box's click handler, so the select-all loop in onViewClick does
                            // not run.
                            if (selectedNum == adapter.getItemCount()) {
                                cbIssueInvoiceApplySelectAll.setChecked(true);//当全部选中后，全选选中
                                isAllSelected = true;
                            }
                        } else {
                            if (selectedNum > 0) {
                                selectedNum--;
                            }
                            IssueInvoiceApplyBean issueInvoiceApplyBean = adapter.getDataByPosition(position);
                            issueInvoiceApplyBean.setSelected(false);
                            // Any untick clears select-all and its flag without touching the other
                            // rows.
                            cbIssueInvoiceApplySelectAll.setChecked(false);
                            isAllSelected = false;
                        }

                        // The next button follows the count: enabled for one or more ticked rows,
                        // disabled at zero.
                        if (selectedNum > 0) {
                            butIssueInvoiceApplyNext.setEnabled(true);
                        } else {
                            butIssueInvoiceApplyNext.setEnabled(false);
                        }
                    }
                });
            }
        };
        mRefreshView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        mRefreshView.setAdapter(adapter);
    }

    @OnClick({R.id.cb_issue_invoice_apply_select_all, R.id.but_issue_invoice_apply_next})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.cb_issue_invoice_apply_select_all:
                // Every record is flagged or cleared, including rows not on screen.
                for (IssueInvoiceApplyBean bean : adapter.getAllData()) {
                    bean.setSelected(cbIssueInvoiceApplySelectAll.isChecked());
                }
                // The box has already toggled when the click arrives, so isChecked gives the new
                // state.
                if (cbIssueInvoiceApplySelectAll.isChecked()) {
                    selectedNum = adapter.getItemCount();
                    isAllSelected = true;
                    butIssueInvoiceApplyNext.setEnabled(true);//当选中时，下一步点击状态
                } else {
                    selectedNum = 0;
                    isAllSelected = false;
                    butIssueInvoiceApplyNext.setEnabled(false);//当未选中时，下一步不能点击状态
                }
                // Rebinds every visible row so each box matches the flags just set.
                adapter.notifyDataSetChanged();
                break;
            case R.id.but_issue_invoice_apply_next:
                Bundle bundle = new Bundle();
                String ids = getIds();//获取id 字符串
                // getIds returns null when nothing is selected, so this stops before the next
                // screen opens.
                if (ids == null || "".equals(ids)) {
                    showToast("请勾选要开具发票的记录");
                    return;
                }
                bundle.putString("ids", ids);
                bundle.putString("amount", getAmount());//获取已选金额
                // The request code lets onActivityResult react to the outcome of the next step.
                gotoActivity(IssueInvoiceApplyNextActivity.class, bundle, APPLY_INVOICE);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case APPLY_INVOICE:
                // RESULT_OK reloads the list through the inherited refresh layout,
                // GO_TO_INVOICE_LOGS closes this screen, and any other result leaves it unchanged.
                if (resultCode == RESULT_OK) {
                    mRefreshLayout.autoRefresh();
                } else if (resultCode == GO_TO_INVOICE_LOGS) {//申请开票成功
                    finish();
                }
                break;
        }
    }

    private String getIds() {
        StringBuilder idsBulider = new StringBuilder();
        List<IssueInvoiceApplyBean> dataList = adapter.getAllData();
        for (IssueInvoiceApplyBean issueInvoiceApplyBean : dataList) {
            if (issueInvoiceApplyBean.isSelected()) {
                // Each selected id is followed by a comma, so selecting ids 3 and 7 builds 3,7,
                // before trimming.
                idsBulider.append(issueInvoiceApplyBean.getId() + ",");
            }
        }
        String ids = null;
        // Dropping the last character removes the trailing comma, giving 3,7. With nothing
        // selected the builder is empty and null is returned.
        if (idsBulider.length() > 1) {
            ids = idsBulider.substring(0, idsBulider.length() - 1);
        }
        return ids;
    }

    private String getAmount() {
        BigDecimal amount = BigDecimal.ZERO;
        List<IssueInvoiceApplyBean> dataList = adapter.getAllData();
        for (IssueInvoiceApplyBean issueInvoiceApplyBean : dataList) {
            if (issueInvoiceApplyBean.isSelected()) {
                // Summed exactly, so 10.00 and 5.50 give "15.50". A non-numeric amount makes
                // BigDecimal throw.
                amount = amount.add(new BigDecimal(issueInvoiceApplyBean.getAmount()));
            }
        }
        // Written without exponent notation, so the text passes on as a plain decimal.
        return amount.toPlainString();
    }

    @Override
    public void showErrorMsg(String msg) {
        showToast(msg);
        // Rows already loaded stay; only their count is passed with the failure.
        failureAfter(adapter.getItemCount());
    }

    @Override
    public void getWaitInvoiceData(List<IssueInvoiceApplyBean> beans) {
        // The request takes no page, so every answer is the whole list and replaces the rows, none
        // of them ticked.
        selectedNum = 0;
        isAllSelected = false;
        cbIssueInvoiceApplySelectAll.setChecked(false);
        butIssueInvoiceApplyNext.setEnabled(false);
        adapter.clearData();
        adapter.addAllData(beans);
        // Passes the new row count to the refresh base class.
        successAfter(adapter.getItemCount());
    }
}
