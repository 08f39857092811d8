/*
 * Connects the invoice application screen's layout to IssueInvoiceApplyNextActivity. The
 * constructor looks up eighteen views by id and writes them straight into the activity's fields.
 * It then finds six clickable views and gives each a debouncing listener that forwards to
 * target.onViewClick, which must tell them apart by view id. Those six views are kept in this
 * object's own fields because the activity only receives them through the click. unbind undoes all
 * of this in one pass and may run only once; after it, the activity must not touch its bound
 * fields.
 */
package com.torvelio.dailu.ui.templateMine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelio.dailu.R;

public class IssueInvoiceApplyNextActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, and a second unbind detects that
   * null.
   */
  private IssueInvoiceApplyNextActivity target;

  /**
   * Clickable views held only so unbind can detach their listeners; none of them is written into
   * the activity.
   */
  private View butIssueInvoiceApplyNextSubmitView;
  private View butIssueInvoiceApplySucceedAgainView;
  private View butIssueInvoiceApplySucceedLogsView;
  private View tvDialogIssueInvoiceApplyNextTitleView;
  private View butDialogIssueInvoiceApplyNextSubmitView;
  private View llIssueInvoiceApplyNextMoreInfoView;

  @UiThread
  public IssueInvoiceApplyNextActivity_ViewBinding(IssueInvoiceApplyNextActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up anywhere in the
    // window's view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IssueInvoiceApplyNextActivity_ViewBinding(final IssueInvoiceApplyNextActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup fails with an error naming the quoted field when the id is missing from the
    // layout or the view is not of the given class. A layout edit that drops or retypes one of
    // these views therefore breaks the screen when it is created, not later with a null.
    target.llIssueInvoiceApplySucceed = Utils.findRequiredViewAsType(source, R.id.ll_issue_invoice_apply_succeed, "field 'llIssueInvoiceApplySucceed'", LinearLayout.class);
    // No type check here: the field is a plain View, so any view class with this id is accepted.
    target.vIssueInvoiceApplyNextDialogBg = Utils.findRequiredView(source, R.id.v_issue_invoice_apply_next_dialog_bg, "field 'vIssueInvoiceApplyNextDialogBg'");
    target.svIssueInvoiceApplyNextDialog = Utils.findRequiredViewAsType(source, R.id.sv_issue_invoice_apply_next_dialog, "field 'svIssueInvoiceApplyNextDialog'", ScrollView.class);
    target.llIssueInvoiceApplyNextDutyParagraph = Utils.findRequiredViewAsType(source, R.id.ll_issue_invoice_apply_next_duty_paragraph, "field 'llIssueInvoiceApplyNextDutyParagraph'", LinearLayout.class);
    target.etIssueInvoiceApplyNextDutyParagraph = Utils.findRequiredViewAsType(source, R.id.et_issue_invoice_apply_next_duty_paragraph, "field 'etIssueInvoiceApplyNextDutyParagraph'", EditText.class);
    target.tvIssueInvoiceApplyNextMoreInfo = Utils.findRequiredViewAsType(source, R.id.tv_issue_invoice_apply_next_more_info, "field 'tvIssueInvoiceApplyNextMoreInfo'", TextView.class);
    target.rgIssueInvoiceApplyNextType = Utils.findRequiredViewAsType(source, R.id.rg_issue_invoice_apply_next_type, "field 'rgIssueInvoiceApplyNextType'", RadioGroup.class);
    target.etIssueInvoiceApplyNextTitle = Utils.findRequiredViewAsType(source, R.id.et_issue_invoice_apply_next_title, "field 'etIssueInvoiceApplyNextTitle'", EditText.class);
    target.tvIssueInvoiceApplyNextContent = Utils.findRequiredViewAsType(source, R.id.tv_issue_invoice_apply_next_content, "field 'tvIssueInvoiceApplyNextContent'", TextView.class);
    target.tvIssueInvoiceApplyNextPrice = Utils.findRequiredViewAsType(source, R.id.tv_issue_invoice_apply_next_price, "field 'tvIssueInvoiceApplyNextPrice'", TextView.class);
    target.etIssueInvoiceApplyNextEmail = Utils.findRequiredViewAsType(source, R.id.et_issue_invoice_apply_next_email, "field 'etIssueInvoiceApplyNextEmail'", EditText.class);
    target.tvDialogIssueInvoiceApplyNextName = Utils.findRequiredViewAsType(source, R.id.tv_dialog_issue_invoice_apply_next_name, "field 'tvDialogIssueInvoiceApplyNextName'", TextView.class);
    target.tvDialogIssueInvoiceApplyNextDutyParagraph = Utils.findRequiredViewAsType(source, R.id.tv_dialog_issue_invoice_apply_next_duty_paragraph, "field 'tvDialogIssueInvoiceApplyNextDutyParagraph'", TextView.class);
    target.tvDialogIssueInvoiceApplyNextRemark = Utils.findRequiredViewAsType(source, R.id.tv_dialog_issue_invoice_apply_next_remark, "field 'tvDialogIssueInvoiceApplyNextRemark'", TextView.class);
    target.tvDialogIssueInvoiceApplyNextAddressAndPhone = Utils.findRequiredViewAsType(source, R.id.tv_dialog_issue_invoice_apply_next_address_and_phone, "field 'tvDialogIssueInvoiceApplyNextAddressAndPhone'", TextView.class);
    target.tvDialogIssueInvoiceApplyNextBankAndAccount = Utils.findRequiredViewAsType(source, R.id.tv_dialog_issue_invoice_apply_next_bank_and_account, "field 'tvDialogIssueInvoiceApplyNextBankAndAccount'", TextView.class);
    target.tvDialogIssueInvoiceApplyNextEmail = Utils.findRequiredViewAsType(source, R.id.tv_dialog_issue_invoice_apply_next_email, "field 'tvDialogIssueInvoiceApplyNextEmail'", TextView.class);
    target.llDialogIssueInvoiceApplyNext = Utils.findRequiredViewAsType(source, R.id.ll_dialog_issue_invoice_apply_next, "field 'llDialogIssueInvoiceApplyNext'", LinearLayout.class);
    // The local view is reused for all six clickable views; each one is copied into its field
    // before the next lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.but_issue_invoice_apply_next_submit, "method 'onViewClick'");
    butIssueInvoiceApplyNextSubmitView = view;
    // The debouncing listener drops further clicks until the current one has been dispatched, so a
    // fast double tap on a submit view reaches onViewClick once. The anonymous class captures
    // target, which is why unbind must remove it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.but_issue_invoice_apply_succeed_again, "method 'onViewClick'");
    butIssueInvoiceApplySucceedAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.but_issue_invoice_apply_succeed_logs, "method 'onViewClick'");
    butIssueInvoiceApplySucceedLogsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // A text view is made clickable here, and its id is not among the fields assigned above, so
    // the activity sees it only through onViewClick.
    view = Utils.findRequiredView(source, R.id.tv_dialog_issue_invoice_apply_next_title, "method 'onViewClick'");
    tvDialogIssueInvoiceApplyNextTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.but_dialog_issue_invoice_apply_next_submit, "method 'onViewClick'");
    butDialogIssueInvoiceApplyNextSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // This row's id differs from the bound tvIssueInvoiceApplyNextMoreInfo, so a tap anywhere on
    // the row reaches onViewClick under this id, not the text view's.
    view = Utils.findRequiredView(source, R.id.ll_issue_invoice_apply_next_more_info, "method 'onViewClick'");
    llIssueInvoiceApplyNextMoreInfoView = view;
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
    // Reads target into a local before clearing the field, so the lines below can still null the
    // activity's fields. The null check makes a second call throw instead of failing on the views
    // this call has already nulled.
    IssueInvoiceApplyNextActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references into the view tree, so holding the
    // activity no longer keeps these views reachable through it.
    target.llIssueInvoiceApplySucceed = null;
    target.vIssueInvoiceApplyNextDialogBg = null;
    target.svIssueInvoiceApplyNextDialog = null;
    target.llIssueInvoiceApplyNextDutyParagraph = null;
    target.etIssueInvoiceApplyNextDutyParagraph = null;
    target.tvIssueInvoiceApplyNextMoreInfo = null;
    target.rgIssueInvoiceApplyNextType = null;
    target.etIssueInvoiceApplyNextTitle = null;
    target.tvIssueInvoiceApplyNextContent = null;
    target.tvIssueInvoiceApplyNextPrice = null;
    target.etIssueInvoiceApplyNextEmail = null;
    target.tvDialogIssueInvoiceApplyNextName = null;
    target.tvDialogIssueInvoiceApplyNextDutyParagraph = null;
    target.tvDialogIssueInvoiceApplyNextRemark = null;
    target.tvDialogIssueInvoiceApplyNextAddressAndPhone = null;
    target.tvDialogIssueInvoiceApplyNextBankAndAccount = null;
    target.tvDialogIssueInvoiceApplyNextEmail = null;
    target.llDialogIssueInvoiceApplyNext = null;

    // Removing each listener cuts the link from the view back to the activity through the captured
    // target. The field is then cleared so this binding holds no view either.
    butIssueInvoiceApplyNextSubmitView.setOnClickListener(null);
    butIssueInvoiceApplyNextSubmitView = null;
    butIssueInvoiceApplySucceedAgainView.setOnClickListener(null);
    butIssueInvoiceApplySucceedAgainView = null;
    butIssueInvoiceApplySucceedLogsView.setOnClickListener(null);
    butIssueInvoiceApplySucceedLogsView = null;
    tvDialogIssueInvoiceApplyNextTitleView.setOnClickListener(null);
    tvDialogIssueInvoiceApplyNextTitleView = null;
    butDialogIssueInvoiceApplyNextSubmitView.setOnClickListener(null);
    butDialogIssueInvoiceApplyNextSubmitView = null;
    llIssueInvoiceApplyNextMoreInfoView.setOnClickListener(null);
    llIssueInvoiceApplyNextMoreInfoView = null;
  }
}
