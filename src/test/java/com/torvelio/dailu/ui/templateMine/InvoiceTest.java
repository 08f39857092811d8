/*
 * Drives the invoice screens end to end against the test backend's JSON state. Each test signs in,
 * walks from the hub or the history through the real activities, and checks both what is shown and
 * what the backend recorded. Started activities are popped from the application's queue and
 * followed by hand. A result returned by a finishing form is likewise handed back to its caller
 * with receiveResult. Several tests first grow the seed lists with deep copies, so the lists span
 * more than one page.
 */
package com.torvelio.dailu.ui.templateMine;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.torvelio.dailu.R;
import com.torvelio.dailu.ui.templateMine.activity.IssueInvoiceActivity;
import com.torvelio.dailu.ui.templateMine.activity.IssueInvoiceApplyActivity;
import com.torvelio.dailu.ui.templateMine.activity.IssueInvoiceApplyNextActivity;
import com.torvelio.dailu.ui.templateMine.activity.IssueInvoiceLogsActivity;
import com.torvelio.dailu.ui.templateMine.activity.IssueInvoiceLogsDetailActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Invoices: the hub, picking expense records, the e-invoice form, the history, a detail and resending. */
public class InvoiceTest extends MineTestCase {

    /**
     * Toggles the row's own check box rather than the row itself; row() scrolls the position into
     * view first, so this also works for rows that start off screen.
     */
    private static void check(Activity apply, int position) {
        click(row(apply, R.id.mRefreshView, position).findViewById(R.id.cb_item_issue_invoice_apply_is));
    }

    private static JsonObject lastInvoice() {
        // The newest invoice is the last element of the invoices array, so call this only after a
        // submit has added one.
        JsonArray invoices = backend.state().getAsJsonArray("invoices");
        return invoices.get(invoices.size() - 1).getAsJsonObject();
    }

    /** Opens step 1 from the hub. */
    private IssueInvoiceApplyActivity openApply() {
        // Signing in comes first because the hub's lists load from the backend, which answers an
        // invalid token with the sign-in toast.
        signIn();
        IssueInvoiceActivity hub = start(IssueInvoiceActivity.class);
        assertEquals("开具发票", text(hub, R.id.title_bar_title));
        click(hub, R.id.tv_issue_invoice_apply);
        // next() returns the activity the hub just started; the cast fails the test if the apply
        // entry opened another screen.
        return (IssueInvoiceApplyActivity) next();
    }

    @Test
    public void applyWithATaxIdAndExtrasThenApplyAgain() {
        IssueInvoiceApplyActivity apply = openApply();
        // Three invoiceable records are listed at first; 05月 is the month of row 0's date.
        assertEquals(3, rows(apply, R.id.mRefreshView));
        assertEquals("05月", text(row(apply, R.id.mRefreshView, 0), R.id.tv_item_issue_invoice_apply_get_date));
        View next = apply.findViewById(R.id.but_issue_invoice_apply_next);
        // Select-all ticks every row and enables the next button, which stays disabled while
        // nothing is ticked.
        click(apply, R.id.cb_issue_invoice_apply_select_all);
        assertTrue(next.isEnabled());
        check(apply, 2); // leaves records 5 and 4
        click(next);
        // The intent is popped before the form runs so its extras can be checked: the ticked ids
        // are joined by commas in list order.
        Intent ask = shadowOf(app).getNextStartedActivity();
        assertEquals("5,4", ask.getStringExtra("ids"));
        IssueInvoiceApplyNextActivity form = (IssueInvoiceApplyNextActivity) follow(ask);
        // The form shows the total of the two ticked records with a 元 suffix; the backend later
        // stores the same figure as 212.80.
        assertEquals("212.80元", text(form, R.id.tv_issue_invoice_apply_next_price));

        // Opening the extra-info dialog, typing and cancelling must discard the input, which the
        // empty address field shows after the dialog is reopened.
        click(form, R.id.ll_issue_invoice_apply_next_more_info);
        Dialog more = ShadowDialog.getLatestDialog();
        ((EditText) more.findViewById(R.id.et_issue_invoice_apply_more_address_and_telephone)).setText("南山区");
        click(more.findViewById(R.id.tv_more_info_cancel)); // dropped
        click(form, R.id.ll_issue_invoice_apply_next_more_info);
        // The earlier dialog reference is read again, so this check relies on the form reopening
        // the same dialog instance.
        assertEquals("", ((EditText) more.findViewById(R.id.et_issue_invoice_apply_more_address_and_telephone)).getText().toString());
        ((EditText) more.findViewById(R.id.et_issue_invoice_apply_more_descr)).setText("三月账单");
        ((EditText) more.findViewById(R.id.et_issue_invoice_apply_more_bank_and_account)).setText("招商银行");
        // The clear icon empties the bank field but leaves the remark. After affirming, one of the
        // three extra fields counts as filled, and the bank value reaches the backend as an empty
        // string.
        click(more.findViewById(R.id.iv_issue_invoice_apply_more_clear));
        click(more.findViewById(R.id.btn_more_info_affirm));
        assertEquals("共3项 已填入1项", text(form, R.id.tv_issue_invoice_apply_next_more_info));

        // Submit checks the fields in a fixed order (tax id, then title, then e-mail) and stops at
        // the first missing one with a toast.
        click(form, R.id.but_issue_invoice_apply_next_submit);
        assertEquals("请输入税号", toast());
        type(form, R.id.et_issue_invoice_apply_next_duty_paragraph, "9144030012345"); // 13 characters
        click(form, R.id.but_issue_invoice_apply_next_submit);
        // A 13-character tax id is not refused with a toast; it raises a hint dialog, which its
        // confirm button closes.
        Dialog hint = ShadowDialog.getLatestDialog();
        assertTrue(hint.isShowing());
        click(hint.findViewById(R.id.tv_duty_paragraph_confirm));
        assertFalse(hint.isShowing());
        type(form, R.id.et_issue_invoice_apply_next_duty_paragraph, "91440300MA5F000002");
        click(form, R.id.but_issue_invoice_apply_next_submit);
        assertEquals("请输入发票抬头", toast());
        // The confirmation sheet stays hidden until every field passes.
        assertEquals(View.GONE, form.findViewById(R.id.sv_issue_invoice_apply_next_dialog).getVisibility());
        type(form, R.id.et_issue_invoice_apply_next_title, "深圳鹿鸣餐饮有限公司");
        click(form, R.id.but_issue_invoice_apply_next_submit);
        assertEquals("请输入电子邮箱", toast());
        type(form, R.id.et_issue_invoice_apply_next_email, "finance@example.com");
        click(form, R.id.but_issue_invoice_apply_next_submit);
        // With all fields valid, submit only shows the confirmation sheet echoing the entries;
        // nothing is sent until the sheet's own submit button is pressed.
        assertEquals(View.VISIBLE, form.findViewById(R.id.sv_issue_invoice_apply_next_dialog).getVisibility());
        assertEquals("91440300MA5F000002", text(form, R.id.tv_dialog_issue_invoice_apply_next_duty_paragraph));

        click(form, R.id.but_dialog_issue_invoice_apply_next_submit);
        assertEquals(View.VISIBLE, form.findViewById(R.id.ll_issue_invoice_apply_succeed).getVisibility());
        // The stored invoice carries the form's values and the ticked total, with the remark from
        // the extra dialog nested under other_data.
        JsonObject invoice = lastInvoice();
        assertEquals("91440300MA5F000002", invoice.get("tax_number").getAsString());
        assertEquals("深圳鹿鸣餐饮有限公司", invoice.get("invoice_title").getAsString());
        assertEquals("212.80", invoice.get("invoice_amount").getAsString());
        assertEquals("三月账单", invoice.getAsJsonObject("other_data").get("remark").getAsString());
        assertEquals("", invoice.getAsJsonObject("other_data").get("bank_and_account").getAsString());

        // Apply-again finishes the form with a result code. The test hands that code to the apply
        // screen, and idle lets its reload complete.
        click(form, R.id.but_issue_invoice_apply_succeed_again);
        assertTrue(form.isFinishing());
        shadowOf(apply).receiveResult(ask, shadowOf(form).getResultCode(), null);
        idle();
        assertEquals(1, rows(apply, R.id.mRefreshView)); // only record 3 is left to invoice
        assertFalse("the new rows are unticked, and so is the count", next.isEnabled());
        // With nothing ticked, next refuses with a toast instead of starting the form.
        click(next);
        assertEquals("请勾选要开具发票的记录", toast());
    }

    @Test
    public void selectAllTakesEveryRecordWithAnExactTotal() {
        JsonArray expenses = backend.state().getAsJsonArray("expenses");
        // Nine deep copies of expenses[3] make twelve invoiceable rows, more than the screen shows
        // at once.
        for (int i = 0; i < 9; i++) expenses.add(expenses.get(3).deepCopy()); // nine more of 12.80
        IssueInvoiceApplyActivity apply = openApply();
        click(apply, R.id.cb_issue_invoice_apply_select_all);
        click(apply, R.id.but_issue_invoice_apply_next);
        Intent ask = shadowOf(app).getNextStartedActivity();
        // Select-all must cover rows never bound to a view, so all twelve ids are sent.
        assertEquals("rows off screen too", 12, ask.getStringExtra("ids").split(",").length);
        // The amount extra is text with two decimals. The nine copies alone contribute 9 × 12.80 =
        // 115.20 of the 408.00, so the total must be summed exactly to the cent.
        assertEquals("408.00", ask.getStringExtra("amount"));
    }

    @Test
    public void personalInvoiceThenTheHistory() {
        JsonArray expenses = backend.state().getAsJsonArray("expenses");
        // Nine copies of expenses[2] bring the invoiceable rows to twelve, so the list needs a
        // second page.
        for (int i = 0; i < 9; i++) expenses.add(expenses.get(2).deepCopy()); // 12 records to invoice
        IssueInvoiceApplyActivity apply = openApply();
        scrollToEnd(apply.findViewById(R.id.mRefreshView));
        assertEquals("load-more does not repeat the records", 12, rows(apply, R.id.mRefreshView));
        // Row 0 is ticked and then scrolled off, so its view gets rebound to another row. The ids
        // extra still being 5 shows that the tick is kept per record, not in the recycled view.
        check(apply, 0);
        scrollToEnd(apply.findViewById(R.id.mRefreshView)); // its row's view is reused below
        click(apply, R.id.but_issue_invoice_apply_next);
        Intent ask = shadowOf(app).getNextStartedActivity();
        assertEquals("only the ticked record", "5", ask.getStringExtra("ids"));
        IssueInvoiceApplyNextActivity form = (IssueInvoiceApplyNextActivity) follow(ask);
        // The second radio choice is the personal header. It hides the tax-id row, so submit skips
        // the tax-id check and stores header_type 2 with an empty tax_number.
        click(form, R.id.rb_issue_invoice_apply_next_two);
        assertEquals(View.GONE, form.findViewById(R.id.ll_issue_invoice_apply_next_duty_paragraph).getVisibility());
        type(form, R.id.et_issue_invoice_apply_next_title, "王小鹿");
        type(form, R.id.et_issue_invoice_apply_next_email, "wang@example.com");
        click(form, R.id.but_issue_invoice_apply_next_submit);
        click(form, R.id.but_dialog_issue_invoice_apply_next_submit);
        assertEquals("2", lastInvoice().get("header_type").getAsString());
        assertEquals("", lastInvoice().get("tax_number").getAsString());

        // The history button finishes the form and opens the history, which now lists three
        // invoices: the two seeded ones plus this one.
        click(form, R.id.but_issue_invoice_apply_succeed_logs);
        assertTrue(form.isFinishing());
        Activity logs = next();
        assertEquals(IssueInvoiceLogsActivity.class, logs.getClass());
        assertEquals(3, rows(logs, R.id.mRefreshView));
        // Handing this result to the apply screen makes that screen finish too, unlike the
        // apply-again result, which made it reload.
        shadowOf(apply).receiveResult(ask, shadowOf(form).getResultCode(), null);
        assertTrue(apply.isFinishing());
    }

    @Test
    public void historyOpensADetailThatResendsTheInvoice() {
        JsonArray invoices = backend.state().getAsJsonArray("invoices");
        // Nine copies of invoices[0] give eleven entries, so the history spans two pages.
        for (int i = 0; i < 9; i++) invoices.add(invoices.get(0).deepCopy()); // 11 in the history
        signIn();
        IssueInvoiceLogsActivity logs = start(IssueInvoiceLogsActivity.class);
        assertEquals("开票历史", text(logs, R.id.title_bar_title));
        scrollToEnd(logs.findViewById(R.id.mRefreshView));
        assertEquals("load-more does not repeat the history", 11, rows(logs, R.id.mRefreshView));
        // Row 0 is a personal invoice still waiting to be issued; tapping its state label opens
        // the detail.
        View waiting = row(logs, R.id.mRefreshView, 0);
        assertEquals("待开票", text(waiting, R.id.tv_item_issue_invoice_logs_state));
        assertEquals("个人电子发票", text(waiting, R.id.tv_item_issue_invoice_logs_type));
        assertEquals("35.50元", text(waiting, R.id.tv_item_expense_price));

        click(waiting.findViewById(R.id.tv_item_issue_invoice_logs_state));
        IssueInvoiceLogsDetailActivity detail = (IssueInvoiceLogsDetailActivity) next();
        // A waiting invoice offers no resend, and a personal one shows no tax-id row.
        assertEquals(View.GONE, detail.findViewById(R.id.but_issue_invoice_logs_reissue).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.ll_logs_detail_duty_paragraph).getVisibility());

        // Row 1 is an issued company invoice. Its detail shows the date to the minute and joins
        // address and telephone with a space.
        click(row(logs, R.id.mRefreshView, 1).findViewById(R.id.tv_item_issue_invoice_logs_state));
        detail = (IssueInvoiceLogsDetailActivity) next();
        assertEquals("电子开票详情", text(detail, R.id.title_bar_title));
        assertEquals("已开票", text(detail, R.id.tv_issue_invoice_logs_state));
        assertEquals("2024-01-20 09:00", text(detail, R.id.tv_issue_invoice_logs_date));
        assertEquals("91440300MA5F000001", text(detail, R.id.tv_logs_detail_duty_paragraph));
        assertEquals("120.00", text(detail, R.id.tv_logs_detail_invoice_money));
        assertEquals("科技园南路88号 13800138000", text(detail, R.id.tv_logs_detail_address_and_telephone));

        // The resend panel opens prefilled with the invoice's stored e-mail.
        click(detail, R.id.but_issue_invoice_logs_reissue);
        View panel = detail.findViewById(R.id.ll_issue_invoice_logs_reissue);
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertEquals("finance@example.com", text(detail, R.id.et_issue_invoice_logs_reissue_email));
        click(detail, R.id.title_bar_back); // closes the panel first
        assertEquals(View.GONE, panel.getVisibility());
        assertFalse(detail.isFinishing());

        click(detail, R.id.but_issue_invoice_logs_reissue);
        // Each pair is an input and the toast it must raise: an empty address first, then one with
        // no top-level domain.
        String[][] emails = {{"", "请输入电子邮件"}, {"boss@example", "请输入正确的电子邮件格式"}};
        for (String[] e : emails) {
            type(detail, R.id.et_issue_invoice_logs_reissue_email, e[0]);
            click(detail, R.id.but_issue_invoice_logs_reissue_submit);
            assertEquals(e[1], toast());
        }
        type(detail, R.id.et_issue_invoice_logs_reissue_email, "zhang.san@example.com");
        click(detail, R.id.but_issue_invoice_logs_reissue_submit);
        assertEquals("重发成功", toast());
        // A successful resend finishes the detail and records one mail, to the typed address, for
        // invoice 1, the one opened from row 1.
        assertTrue(detail.isFinishing());
        JsonObject mail = backend.state().getAsJsonArray("mails").get(0).getAsJsonObject();
        assertEquals("zhang.san@example.com", mail.get("to").getAsString());
        assertEquals("1", mail.get("invoice_id").getAsString());
    }
}
