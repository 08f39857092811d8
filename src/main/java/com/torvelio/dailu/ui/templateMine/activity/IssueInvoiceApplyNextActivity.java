/*
 * Collects an electronic invoice request, validates it, shows an in-layout confirmation sheet and
 * sends it through the presenter. initView reads the selected ids and amount from the intent and
 * builds the bottom dialog for the three optional extras, whose confirm button commits them to
 * fields. The form's submit button checks the tax id (type 1 only), title, content and email, then
 * copies them into fields and into the sheet's text views. The sheet's submit button passes those
 * fields plus the extras to applyInvoice, and applyInvoiceSuc swaps the sheet for the success
 * layout.
 */
package com.torvelio.dailu.ui.templateMine.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelio.dailu.R;
import com.torvelio.dailu.ui.templateMine.mvp.IssueInvoiceApplyNextConTract;
import com.torvelio.dailu.ui.templateMine.mvp.IssueInvoiceApplyNextPresenter;
import com.yang.base.base.BaseActivity;
import com.yang.base.widgets.dialog.BaseDialog;

public class IssueInvoiceApplyNextActivity extends BaseActivity<IssueInvoiceApplyNextPresenter> implements IssueInvoiceApplyNextConTract.View {

    @BindView(R.id.ll_issue_invoice_apply_next_duty_paragraph)
    LinearLayout llIssueInvoiceApplyNextDutyParagraph;//纳税识别码以下项
    @BindView(R.id.ll_issue_invoice_apply_succeed)
    LinearLayout llIssueInvoiceApplySucceed;//申请成功布局
    @BindView(R.id.tv_issue_invoice_apply_next_price)
    TextView tvIssueInvoiceApplyNextPrice;//金额
    @BindView(R.id.et_issue_invoice_apply_next_title)
    EditText etIssueInvoiceApplyNextTitle;//发票抬头
    @BindView(R.id.tv_issue_invoice_apply_next_content)
    TextView tvIssueInvoiceApplyNextContent;//发票内容
    @BindView(R.id.et_issue_invoice_apply_next_email)
    EditText etIssueInvoiceApplyNextEmail;//电子邮箱
    @BindView(R.id.ll_dialog_issue_invoice_apply_next)
    LinearLayout llDialogIssueInvoiceApplyNext;//ll弹窗纳税识别码以下项
    @BindView(R.id.sv_issue_invoice_apply_next_dialog)
    ScrollView svIssueInvoiceApplyNextDialog;//弹窗内容
    @BindView(R.id.v_issue_invoice_apply_next_dialog_bg)
    View vIssueInvoiceApplyNextDialogBg;//半透明背景
    @BindView(R.id.tv_issue_invoice_apply_next_more_info)
    TextView tvIssueInvoiceApplyNextMoreInfo;//更多填写项
    @BindView(R.id.rg_issue_invoice_apply_next_type)
    RadioGroup rgIssueInvoiceApplyNextType;//发票类型选择
    @BindView(R.id.et_issue_invoice_apply_next_duty_paragraph)
    EditText etIssueInvoiceApplyNextDutyParagraph;//纳税识别码


    //    弹窗item
    @BindView(R.id.tv_dialog_issue_invoice_apply_next_name)
    TextView tvDialogIssueInvoiceApplyNextName;//dialog发票抬头
    @BindView(R.id.tv_dialog_issue_invoice_apply_next_duty_paragraph)
    TextView tvDialogIssueInvoiceApplyNextDutyParagraph;//dialog纳税识别码
    @BindView(R.id.tv_dialog_issue_invoice_apply_next_email)
    TextView tvDialogIssueInvoiceApplyNextEmail;//dialog电子邮箱
    @BindView(R.id.tv_dialog_issue_invoice_apply_next_remark)
    TextView tvDialogIssueInvoiceApplyNextRemark;//dialog备注
    @BindView(R.id.tv_dialog_issue_invoice_apply_next_address_and_phone)
    TextView tvDialogIssueInvoiceApplyNextAddressAndPhone;//dialog地址电话
    @BindView(R.id.tv_dialog_issue_invoice_apply_next_bank_and_account)
    TextView tvDialogIssueInvoiceApplyNextBankAndAccount;//dialog开户行及账号

    public static final String IDS = "ids";
    public static final String AMOUNT = "amount";

    private BaseDialog dialog;
    private String ids;
    private String amount;
    /**
     * These three inputs live in the bottom dialog's own layout, so initDialog finds them by hand
     * instead of through BindView.
     */
    private EditText etIssueInvoiceApplyMoreDescr;//备注
    private EditText etIssueInvoiceApplyMoreAddressAndTelephone;//地址电话
    private EditText etIssueInvoiceApplyMoreBankAndAccount;//开户行及账号
    private String type = "";//发票类型：含纳税识别码为1，不含为2
    private String title = "";//抬头
    private String dutyParagraph = "";//纳税识别码
    private String email = ""; //邮箱
    /**
     * The three extras hold only values confirmed in the dialog; cancel writes them back into the
     * inputs, and submit shows and sends them.
     */
    private String descr = ""; //备注
    private String addressAndTelephone = ""; //地址电话
    private String bankAndAccount = ""; //开户行及账号

    @Override
    public int getLayoutId() {
        return R.layout.act_issue_invoice_apply_next;
    }

    @Override
    public IssueInvoiceApplyNextPresenter initPresenter() {
        return new IssueInvoiceApplyNextPresenter(this);
    }

    @Override
    public void initView() {
        setTitleBar("开具电子发票");
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            ids = bundle.getString(IDS);
            amount = bundle.getString(AMOUNT);
        }
        // The amount is shown as received from the intent, with 元 appended.
        tvIssueInvoiceApplyNextPrice.setText(amount + "元");
        rgIssueInvoiceApplyNextType.setOnCheckedChangeListener(rgOnCheckedChangeListener);
        initDialog();
    }

    /**
     * Built once from initView, so the listeners and input lookups exist before the more-info row
     * can open the dialog.
     */
    private void initDialog() {
        dialog = new BaseDialog(mContext) {
            @Override
            public int getLayoutResId() {
                return R.layout.dialog_issue_invoice_apply_more_info;
            }
        };
        // One listener class serves every dialog control and dispatches on the clicked view's id.
        dialog.findViewById(R.id.tv_more_info_cancel).setOnClickListener(new OnDialogClickListener(dialog));
        dialog.findViewById(R.id.btn_more_info_affirm).setOnClickListener(new OnDialogClickListener(dialog));
        dialog.findViewById(R.id.iv_issue_invoice_apply_more_clear).setOnClickListener(new OnDialogClickListener(dialog));
        etIssueInvoiceApplyMoreDescr = (EditText) dialog.findViewById(R.id.et_issue_invoice_apply_more_descr);
        etIssueInvoiceApplyMoreAddressAndTelephone = (EditText) dialog.findViewById(R.id.et_issue_invoice_apply_more_address_and_telephone);
        etIssueInvoiceApplyMoreBankAndAccount = (EditText) dialog.findViewById(R.id.et_issue_invoice_apply_more_bank_and_account);
        dialog.setAnimation(R.style.DialogBottomAnim);
        dialog.setGravity(Gravity.BOTTOM);
    }

    @Override
    public void requestData() {

    }

    /**
     * One handler covers the form, the confirmation sheet and the success layout, told apart by
     * view id.
     */
    @OnClick({R.id.ll_issue_invoice_apply_next_more_info, R.id.but_dialog_issue_invoice_apply_next_submit,
            R.id.tv_dialog_issue_invoice_apply_next_title, R.id.but_issue_invoice_apply_next_submit,
            R.id.but_issue_invoice_apply_succeed_again, R.id.but_issue_invoice_apply_succeed_logs})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.but_issue_invoice_apply_next_submit: {//申请
                String dutyParagraph = "";
                String type;
                // Only the first radio option needs a tax id; any other state, including nothing
                // checked, is treated as type "2".
                if (rgIssueInvoiceApplyNextType.getCheckedRadioButtonId() == R.id.rb_issue_invoice_apply_next_one) {
                    type = "1";
                    dutyParagraph = etIssueInvoiceApplyNextDutyParagraph.getText().toString().trim();
                    if ("".equals(dutyParagraph)) {
                        showToast("请输入税号");
                        return;
                    } else {
                        // 税号长度只能为15、18或20位
                        int dutyParagraphLength = dutyParagraph.length();
                        // For example, a 17-character tax id opens the hint dialog and returns,
                        // leaving the sheet and the stored fields untouched.
                        if (dutyParagraphLength != 15 && dutyParagraphLength != 18 && dutyParagraphLength != 20) {
                            BaseDialog hintDialog = new BaseDialog(mContext) {
                                @Override
                                public int getLayoutResId() {
                                    return R.layout.dialog_issue_invoice_apply_duty_paragraph_hint;
                                }
                            };
                            hintDialog.findViewById(R.id.tv_duty_paragraph_confirm).setOnClickListener(new OnDialogClickListener(hintDialog));
                            hintDialog.setWidthPercent(0.8F);
                            hintDialog.show();
                            return;
                        }
                        // The enter animation is attached only on this path, once the tax id has
                        // passed.
                        vIssueInvoiceApplyNextDialogBg.setAnimation(AnimationUtils.loadAnimation(mContext, R.anim.dialog_bottom_anim_enter));
                        svIssueInvoiceApplyNextDialog.setAnimation(AnimationUtils.loadAnimation(mContext, R.anim.dialog_bottom_anim_enter));
                    }
                } else {
                    type = "2";
                }
                // type is stored before the title, content and email checks, which may still
                // return without showing the sheet.
                this.type = type;
                // For type "2" this blanks the sheet's tax-id row; the radio listener has already
                // hidden that row.
                tvDialogIssueInvoiceApplyNextDutyParagraph.setText(dutyParagraph);
                String title = etIssueInvoiceApplyNextTitle.getText().toString().trim();
                if ("".equals(title)) {
                    showToast("请输入发票抬头");
                    return;
                } else {
                    this.title = title;
                    tvDialogIssueInvoiceApplyNextName.setText(title);
                }
                String content = tvIssueInvoiceApplyNextContent.getText().toString().trim();
                if ("".equals(content)) {
                    showToast("请输入发票内容");
                    return;
                } else {
                    // The tax id is committed to the field only once the content check passes.
                    this.dutyParagraph = dutyParagraph;
                }
                String email = etIssueInvoiceApplyNextEmail.getText().toString().trim();
                if ("".equals(email)) {
                    showToast("请输入电子邮箱");
                    return;
                } else {
                    this.email = email;
                    tvDialogIssueInvoiceApplyNextEmail.setText(email);
                }
                // Each extra is shown as it will be sent, an empty one too.
                tvDialogIssueInvoiceApplyNextRemark.setText(descr);
                tvDialogIssueInvoiceApplyNextAddressAndPhone.setText(addressAndTelephone);
                tvDialogIssueInvoiceApplyNextBankAndAccount.setText(bankAndAccount);
                // Showing the backdrop and sheet is the last step, reached only when every
                // required check has passed.
                vIssueInvoiceApplyNextDialogBg.setVisibility(View.VISIBLE);
                svIssueInvoiceApplyNextDialog.setVisibility(View.VISIBLE);
                break;
            }
            case R.id.but_dialog_issue_invoice_apply_next_submit://弹窗申请提交
                // Sends the fields saved by the form submit path along with the extras as
                // currently confirmed and the ids from the intent.
                getPresenter().applyInvoice(this.type, this.title, this.dutyParagraph, this.email, descr, addressAndTelephone, bankAndAccount, ids);
                break;
            case R.id.ll_issue_invoice_apply_next_more_info://更多填写项
                dialog.show();
                break;
            // The sheet's title acts as a back control and hides the sheet without sending
            // anything.
            case R.id.tv_dialog_issue_invoice_apply_next_title://发票信息返回
                vIssueInvoiceApplyNextDialogBg.setVisibility(View.GONE);
                svIssueInvoiceApplyNextDialog.setVisibility(View.GONE);
                vIssueInvoiceApplyNextDialogBg.setAnimation(AnimationUtils.loadAnimation(mContext, R.anim.dialog_bottom_anim_exit));
                svIssueInvoiceApplyNextDialog.setAnimation(AnimationUtils.loadAnimation(mContext, R.anim.dialog_bottom_anim_exit));
                break;
            case R.id.but_issue_invoice_apply_succeed_logs://申请成功查看记录
                // The result code tells the calling activity that the logs screen was chosen; the
                // logs activity is then opened and this one closes.
                setResult(IssueInvoiceApplyActivity.GO_TO_INVOICE_LOGS);
                gotoActivity(IssueInvoiceLogsActivity.class);
                finish();
                break;
            case R.id.but_issue_invoice_apply_succeed_again://申请成功再次开具
                // RESULT_OK signals the caller to let the user apply again.
                setResult(Activity.RESULT_OK);
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open confirmation sheet and falls through to the default behaviour
        // only when the sheet is hidden.
        if (vIssueInvoiceApplyNextDialogBg.getVisibility() == View.VISIBLE) {
            vIssueInvoiceApplyNextDialogBg.setVisibility(View.GONE);
            svIssueInvoiceApplyNextDialog.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Keeps the tax-id rows on the form and on the sheet in step with the chosen invoice type;
     * other ids are ignored.
     */
    RadioGroup.OnCheckedChangeListener rgOnCheckedChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
            switch (checkedId) {
                case R.id.rb_issue_invoice_apply_next_one:
                    llIssueInvoiceApplyNextDutyParagraph.setVisibility(View.VISIBLE);
                    llDialogIssueInvoiceApplyNext.setVisibility(View.VISIBLE);
                    break;
                case R.id.rb_issue_invoice_apply_next_two:
                    llIssueInvoiceApplyNextDutyParagraph.setVisibility(View.GONE);
                    llDialogIssueInvoiceApplyNext.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void showErrorMsg(String msg) {
        showToast(msg);
    }

    @Override
    public void applyInvoiceSuc() {
        // The sheet is hidden before the success layout is shown, so back no longer closes it and
        // goes to the default instead.
        vIssueInvoiceApplyNextDialogBg.setVisibility(View.GONE);
        svIssueInvoiceApplyNextDialog.setVisibility(View.GONE);
        llIssueInvoiceApplySucceed.setVisibility(View.VISIBLE);
    }

    class OnDialogClickListener implements View.OnClickListener {

        /**
         * The dialog that dismiss acts on, so this class can serve both the more-info dialog and
         * the tax-id hint dialog.
         */
        private BaseDialog mDialog;

        public OnDialogClickListener(BaseDialog dialog) {
            this.mDialog = dialog;
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                // Commits the three inputs and counts the non-empty ones; for example "a", "" and
                // "x" give filledCount 2 and the label "共3项 已填入2项".
                case R.id.btn_more_info_affirm:
                    descr = etIssueInvoiceApplyMoreDescr.getText().toString().trim();
                    addressAndTelephone = etIssueInvoiceApplyMoreAddressAndTelephone.getText().toString().trim();
                    bankAndAccount = etIssueInvoiceApplyMoreBankAndAccount.getText().toString().trim();
                    int filledCount = 0;
                    if (!("".equals(descr))) {
                        filledCount++;
                    }
                    if (!("".equals(addressAndTelephone))) {
                        filledCount++;
                    }
                    if (!("".equals(bankAndAccount))) {
                        filledCount++;
                    }
                    tvIssueInvoiceApplyNextMoreInfo.setText("共3项 已填入" + filledCount + "项");
                    mDialog.dismiss();
                    break;
                // Cancel restores the inputs from the last confirmed values, so edits made since
                // the last confirm are dropped.
                case R.id.tv_more_info_cancel:
                    etIssueInvoiceApplyMoreDescr.setText(descr);
                    etIssueInvoiceApplyMoreAddressAndTelephone.setText(addressAndTelephone);
                    etIssueInvoiceApplyMoreBankAndAccount.setText(bankAndAccount);
                    mDialog.dismiss();
                    break;
                // Clears only the bank-and-account input; the field keeps its old value until the
                // dialog is confirmed.
                case R.id.iv_issue_invoice_apply_more_clear:
                    etIssueInvoiceApplyMoreBankAndAccount.setText("");
                    break;
                // The hint dialog's only button just closes it, leaving the user on the form to
                // correct the tax id.
                case R.id.tv_duty_paragraph_confirm:
                    mDialog.dismiss();
                    break;
                default:
                    break;
            }
        }
    }

}
