/*
 * Shows one invoice record and lets the user ask for it to be sent again to an email address.
 * initView reads the id and status passed by the history list and sets the status line.
 * requestData sends the id to the presenter, which answers through getIssueInvoiceLogsDetailSuc or
 * showErrorMsg. The reissue panel slides in from the reissue button. While the panel is visible,
 * both the title-bar back and the system back close it instead of leaving, and a successful resend
 * closes the screen.
 */
package com.torvelio.dailu.ui.templateMine.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelio.dailu.R;
import com.torvelio.dailu.ui.templateMine.bean.IssueInvoiceLogsDetailBean;
import com.torvelio.dailu.ui.templateMine.mvp.IssueInvoiceLogsDetailContract;
import com.torvelio.dailu.ui.templateMine.mvp.IssueInvoiceLogsDetailPresenter;
import com.yang.base.base.BaseActivity;
import com.yang.base.utils.date.DateUtil;

/**
 * 功能描述：开票历史详情
 */

public class IssueInvoiceLogsDetailActivity extends BaseActivity<IssueInvoiceLogsDetailPresenter>
        implements IssueInvoiceLogsDetailContract.View {

    @BindView(R.id.tv_issue_invoice_logs_state)
    TextView tvIssueInvoiceLogsState;
    @BindView(R.id.tv_issue_invoice_logs_date)
    TextView tvIssueInvoiceLogsDate;
    @BindView(R.id.tv_issue_invoice_logs_apply_date)
    TextView tvIssueInvoiceLogsApplyDate;
    @BindView(R.id.tv_logs_detail_invoice_title)
    TextView tvLogsDetailInvoiceTitle;
    @BindView(R.id.tv_logs_detail_duty_paragraph)
    TextView tvLogsDetailDutyParagraph;
    @BindView(R.id.ll_logs_detail_duty_paragraph)
    LinearLayout llLogsDetailDutyParagraph;
    @BindView(R.id.tv_logs_detail_invoice_content)
    TextView tvLogsDetailInvoiceContent;
    @BindView(R.id.tv_logs_detail_invoice_money)
    TextView tvLogsDetailInvoiceMoney;
    @BindView(R.id.tv_logs_detail_email)
    TextView tvLogsDetailEmail;
    @BindView(R.id.tv_logs_detail_descr)
    TextView tvLogsDetailDescr;
    @BindView(R.id.tv_logs_detail_address_and_telephone)
    TextView tvLogsDetailAddressAndTelephone;
    @BindView(R.id.tv_logs_detail_bank_and_account)
    TextView tvLogsDetailBankAndAccount;
    @BindView(R.id.but_issue_invoice_logs_reissue)
    TextView butIssueInvoiceLogsReissue;
    @BindView(R.id.et_issue_invoice_logs_reissue_email)
    EditText etIssueInvoiceLogsReissueEmail;
    @BindView(R.id.ll_issue_invoice_logs_reissue)
    LinearLayout llIssueInvoiceLogsReissue;

    /**
     * Record id from the launching bundle. It stays null when no extras were passed, and then
     * neither the detail load nor a resend is requested.
     */
    private String id;

    @Override
    public int getLayoutId() {
        return R.layout.act_issue_invoice_logs_detail;
    }

    @Override
    public IssueInvoiceLogsDetailPresenter initPresenter() {
        return new IssueInvoiceLogsDetailPresenter(this);
    }

    @Override
    public void initView() {
        setTitleBar("电子开票详情", false);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            id = bundle.getString("id");
            String state = bundle.getString("state");
            // Only the issued status shows the reissue button, so a pending record offers no
            // resend. A status other than the two matched strings leaves the label and button as
            // the layout defines them.
            switch (state) {
                case "待开票":
                    tvIssueInvoiceLogsState.setText(R.string.wait_invoice);
                    tvIssueInvoiceLogsState.setTextColor(ContextCompat.getColor(mContext, R.color.theme_color));
                    break;
                case "已开票":
                    tvIssueInvoiceLogsState.setText(R.string.already_invoice);
                    tvIssueInvoiceLogsState.setTextColor(ContextCompat.getColor(mContext, R.color.issue_invoice_logs_text2));
                    butIssueInvoiceLogsReissue.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    @Override
    public void requestData() {
        // Without an id there is nothing to load, so the user gets a retry message and the fields
        // keep their layout text.
        if (id != null) {
            getPresenter().getIssueInvoiceLogsDetail(id);
        } else {
            showToast("数据请求失败，请重试");
        }
    }

    @OnClick({R.id.title_bar_back, R.id.but_issue_invoice_logs_reissue, R.id.but_issue_invoice_logs_reissue_submit})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.title_bar_back:
                // Back on the title bar mirrors onBackPressed: a press first closes an open
                // reissue panel with the exit animation, and only a press with the panel hidden
                // finishes the screen.
                if (llIssueInvoiceLogsReissue.getVisibility() == View.VISIBLE) {
                    llIssueInvoiceLogsReissue.setVisibility(View.GONE);
                    llIssueInvoiceLogsReissue.setAnimation(AnimationUtils.loadAnimation(mContext, R.anim.dialog_bottom_anim_exit));
                } else {
                    finish();
                }
                break;
            case R.id.but_issue_invoice_logs_reissue:
                llIssueInvoiceLogsReissue.setVisibility(View.VISIBLE);
                llIssueInvoiceLogsReissue.setAnimation(AnimationUtils.loadAnimation(mContext, R.anim.dialog_bottom_anim_enter));
                break;
            case R.id.but_issue_invoice_logs_reissue_submit:
                // The input is trimmed before the checks, so a field holding only spaces counts as
                // empty.
                String email = etIssueInvoiceLogsReissueEmail.getText().toString().trim();
                if ("".equals(email)) {
                    showToast("请输入电子邮件");
                } else {
                    boolean noDomainBeforeDot = (email.lastIndexOf(".") - email.indexOf("@")) <= 1;
                    if (!(email.contains("@") && email.contains(".") && !noDomainBeforeDot)) {
                        showToast("请输入正确的电子邮件格式");
                        // Leaves the switch at once, so no resend is requested for a rejected
                        // address.
                        break;
                    }
                    if (id != null) {
                        getPresenter().resendInvoice(id, email);
                    }
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        if (llIssueInvoiceLogsReissue.getVisibility() == View.VISIBLE) {
            llIssueInvoiceLogsReissue.setVisibility(View.GONE);
            llIssueInvoiceLogsReissue.setAnimation(AnimationUtils.loadAnimation(mContext, R.anim.dialog_bottom_anim_exit));
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void showErrorMsg(String msg) {
        showToast(msg);
    }

    @Override
    public void getIssueInvoiceLogsDetailSuc(IssueInvoiceLogsDetailBean bean) {
        // Both date rows show the same create_at timestamp, formatted as year-month-day
        // hours:minutes.
        tvIssueInvoiceLogsDate.setText(DateUtil.timeStamp2Strtime(bean.getCreate_at(), "yyyy-MM-dd HH:mm"));
        tvIssueInvoiceLogsApplyDate.setText(DateUtil.timeStamp2Strtime(bean.getCreate_at(), "yyyy-MM-dd HH:mm"));
        tvLogsDetailInvoiceTitle.setText(bean.getInvoice_title());
        // The tax-number row is hidden only for an exact empty string; any other value is shown as
        // is.
        if ("".equals(bean.getTax_number())) {
            llLogsDetailDutyParagraph.setVisibility(View.GONE);
        } else {
            tvLogsDetailDutyParagraph.setText(bean.getTax_number());
        }
        tvLogsDetailInvoiceContent.setText(bean.getInvoice_content());
        tvLogsDetailInvoiceMoney.setText(bean.getInvoice_amount());
        tvLogsDetailEmail.setText(bean.getInvoice_email());
        tvLogsDetailDescr.setText(bean.getOther_data().getRemark());
        tvLogsDetailAddressAndTelephone.setText(bean.getOther_data().getAddress_and_mobile());
        tvLogsDetailBankAndAccount.setText(bean.getOther_data().getBank_and_account());
        // Prefills the reissue field with the address on record, so submitting it unchanged
        // resends to the same email.
        etIssueInvoiceLogsReissueEmail.setText(bean.getInvoice_email());
    }

    @Override
    public void resendInvoiceSuc() {
        // Leaves the screen after a successful resend, so the open reissue panel goes with it.
        showToast("重发成功");
        finish();
    }
}
