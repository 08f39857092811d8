/*
 * Connects IssueInvoiceLogsDetailActivity's view fields to views in a layout by resource id, and
 * sends clicks on three of those views to the activity's onViewClick. The two-argument constructor
 * does all lookups against a source view, and the one-argument form uses the activity's window
 * decor view as that source. The three click-wired views are also kept in private fields, so
 * unbind can detach their listeners after nulling every field it set on the activity. unbind works
 * once per binding, and a second call throws.
 */
package com.torvelio.dailu.ui.templateMine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelio.dailu.R;

public class IssueInvoiceLogsDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. unbind sets this to null, and that is how a repeated
   * unbind is detected.
   */
  private IssueInvoiceLogsDetailActivity target;

  /**
   * Clickable views are held only so unbind can remove the listeners attached in the constructor.
   */
  private View butIssueInvoiceLogsReissueView;

  private View titleBarBackView;

  private View butIssueInvoiceLogsReissueSubmitView;

  @UiThread
  public IssueInvoiceLogsDetailActivity_ViewBinding(IssueInvoiceLogsDetailActivity target) {
    // Searches the whole window, so the activity's content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IssueInvoiceLogsDetailActivity_ViewBinding(final IssueInvoiceLogsDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception if the id is missing from source or the view is not
    // of the given type. The exception text includes the quoted description.
    target.tvIssueInvoiceLogsState = Utils.findRequiredViewAsType(source, R.id.tv_issue_invoice_logs_state, "field 'tvIssueInvoiceLogsState'", TextView.class);
    target.tvIssueInvoiceLogsDate = Utils.findRequiredViewAsType(source, R.id.tv_issue_invoice_logs_date, "field 'tvIssueInvoiceLogsDate'", TextView.class);
    target.tvIssueInvoiceLogsApplyDate = Utils.findRequiredViewAsType(source, R.id.tv_issue_invoice_logs_apply_date, "field 'tvIssueInvoiceLogsApplyDate'", TextView.class);
    // The reissue view is both a field and a click target. It is found as a plain View first, then
    // cast for the field and also kept for unbind.
    view = Utils.findRequiredView(source, R.id.but_issue_invoice_logs_reissue, "field 'butIssueInvoiceLogsReissue' and method 'onViewClick'");
    target.butIssueInvoiceLogsReissue = Utils.castView(view, R.id.but_issue_invoice_logs_reissue, "field 'butIssueInvoiceLogsReissue'", TextView.class);
    butIssueInvoiceLogsReissueView = view;
    // A debouncing listener drops further clicks until the main thread has moved on, so a fast
    // double tap reaches onViewClick once. All three click targets share this one handler, which
    // has to tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.llIssueInvoiceLogsReissue = Utils.findRequiredViewAsType(source, R.id.ll_issue_invoice_logs_reissue, "field 'llIssueInvoiceLogsReissue'", LinearLayout.class);
    target.etIssueInvoiceLogsReissueEmail = Utils.findRequiredViewAsType(source, R.id.et_issue_invoice_logs_reissue_email, "field 'etIssueInvoiceLogsReissueEmail'", EditText.class);
    target.tvLogsDetailEmail = Utils.findRequiredViewAsType(source, R.id.tv_logs_detail_email, "field 'tvLogsDetailEmail'", TextView.class);
    target.tvLogsDetailInvoiceTitle = Utils.findRequiredViewAsType(source, R.id.tv_logs_detail_invoice_title, "field 'tvLogsDetailInvoiceTitle'", TextView.class);
    target.llLogsDetailDutyParagraph = Utils.findRequiredViewAsType(source, R.id.ll_logs_detail_duty_paragraph, "field 'llLogsDetailDutyParagraph'", LinearLayout.class);
    target.tvLogsDetailDutyParagraph = Utils.findRequiredViewAsType(source, R.id.tv_logs_detail_duty_paragraph, "field 'tvLogsDetailDutyParagraph'", TextView.class);
    target.tvLogsDetailInvoiceContent = Utils.findRequiredViewAsType(source, R.id.tv_logs_detail_invoice_content, "field 'tvLogsDetailInvoiceContent'", TextView.class);
    target.tvLogsDetailInvoiceMoney = Utils.findRequiredViewAsType(source, R.id.tv_logs_detail_invoice_money, "field 'tvLogsDetailInvoiceMoney'", TextView.class);
    target.tvLogsDetailDescr = Utils.findRequiredViewAsType(source, R.id.tv_logs_detail_descr, "field 'tvLogsDetailDescr'", TextView.class);
    target.tvLogsDetailAddressAndTelephone = Utils.findRequiredViewAsType(source, R.id.tv_logs_detail_address_and_telephone, "field 'tvLogsDetailAddressAndTelephone'", TextView.class);
    target.tvLogsDetailBankAndAccount = Utils.findRequiredViewAsType(source, R.id.tv_logs_detail_bank_and_account, "field 'tvLogsDetailBankAndAccount'", TextView.class);
    // The back button has no field on the activity; only its click is wired.
    view = Utils.findRequiredView(source, R.id.title_bar_back, "method 'onViewClick'");
    titleBarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.but_issue_invoice_logs_reissue_submit, "method 'onViewClick'");
    butIssueInvoiceLogsReissueSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IssueInvoiceLogsDetailActivity target = this.target;
    // Checked before anything is cleared, so a second unbind throws instead of touching views
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvIssueInvoiceLogsState = null;
    target.tvIssueInvoiceLogsDate = null;
    target.tvIssueInvoiceLogsApplyDate = null;
    target.butIssueInvoiceLogsReissue = null;
    target.llIssueInvoiceLogsReissue = null;
    target.etIssueInvoiceLogsReissueEmail = null;
    target.tvLogsDetailEmail = null;
    target.tvLogsDetailInvoiceTitle = null;
    target.llLogsDetailDutyParagraph = null;
    target.tvLogsDetailDutyParagraph = null;
    target.tvLogsDetailInvoiceContent = null;
    target.tvLogsDetailInvoiceMoney = null;
    target.tvLogsDetailDescr = null;
    target.tvLogsDetailAddressAndTelephone = null;
    target.tvLogsDetailBankAndAccount = null;

    // Removing the listeners drops their references to the activity, so it can be freed even if
    // these views outlive it.
    butIssueInvoiceLogsReissueView.setOnClickListener(null);
    butIssueInvoiceLogsReissueView = null;
    titleBarBackView.setOnClickListener(null);
    titleBarBackView = null;
    butIssueInvoiceLogsReissueSubmitView.setOnClickListener(null);
    butIssueInvoiceLogsReissueSubmitView = null;
  }
}
