/*
 * Covers the paged lists of expense records and platform messages. Each test grows the backend's
 * seed list with add, starts the screen, and scrolls to the end to load further pages. The checks
 * follow the paging the screens keep: ten rows a page, and no more rows after a page shorter than
 * ten. A pull restarts from page 1, and a page that failed is asked for again rather than skipped.
 */
package com.torvelio.dailu.ui.templateMine;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.torvelio.dailu.R;
import com.torvelio.dailu.ui.templateMine.activity.ExpenseActivity;
import com.torvelio.dailu.ui.templateMine.activity.TerraceMessageActivity;
import com.torvelio.dailu.ui.templateUse.WebViewActivity;
import com.yang.base.utils.system.SPUtil;
import com.yang.base.widgets.RefreshLayout;

import org.junit.Test;

import java.util.Locale;

import static org.junit.Assert.assertEquals;

/** Expense records and platform messages: paged lists, loaded further by scrolling to the end. */
public class RecordsTest extends MineTestCase {

    /** Adds rows to a backend list, older than the seed's. */
    private void add(String list, int count, String dateKey) {
        // Each new row's id and date come from the list's current size, so ids stay distinct and
        // each date falls a day earlier: with five rows present, the next row gets id 105 and date
        // 2020-01-23 10:00:00. The day stays valid while the list holds at most 27 rows before an
        // add.
        for (int i = 0; i < count; i++) {
            JsonObject o = new JsonObject();
            o.addProperty("id", String.valueOf(100 + backend.state().getAsJsonArray(list).size()));
            o.addProperty(dateKey, String.format(Locale.ROOT, "2020-01-%02d 10:00:00", 28 - backend.state().getAsJsonArray(list).size()));
            o.addProperty("type_desc", "定向短信");
            o.addProperty("amount", "1.00");
            o.addProperty("title", "旧消息");
            o.addProperty("type", "1");
            backend.state().getAsJsonArray(list).add(o);
        }
    }

    private static void scrollToEnd(Activity activity) {
        scrollToEnd((RecyclerView) activity.findViewById(R.id.mRefreshView));
    }

    private static int shown(Activity activity) {
        return rows(activity, R.id.mRefreshView);
    }

    @Test
    public void expenseRecordsLoadPageByPageUntilAShortPage() {
        signIn();
        add("expenses", 7, "create_at");
        ExpenseActivity expense = start(ExpenseActivity.class);
        // The seed's five records plus the seven added make twelve; the first page shows ten, and
        // the hint view is shown.
        assertEquals(10, shown(expense));
        View row = row(expense, R.id.mRefreshView, 0);
        assertEquals("定向优惠券", text(row, R.id.tv_item_expense_name));
        assertEquals("2024-05-20 11:00", text(row, R.id.tv_item_expense_date));
        assertEquals("200.00元", text(row, R.id.tv_item_expense_price));
        assertEquals(View.VISIBLE, expense.findViewById(R.id.tv_expense_hint).getVisibility());

        // The second page brings the last two. Being shorter than ten, it ends the loading, so
        // records added afterwards stay unseen until a pull.
        scrollToEnd(expense);
        assertEquals(12, shown(expense));
        add("expenses", 10, "create_at"); // a third page now exists, but page 2 was short
        scrollToEnd(expense);
        assertEquals(12, shown(expense));

        // The pull restarts from page 1; the two scrolls then load page 2 (ten rows) and page 3
        // (two), 22 in all.
        pull((RefreshLayout) expense.findViewById(R.id.mRefreshLayout)); // starts again from page 1
        assertEquals(10, shown(expense));
        scrollToEnd(expense);
        scrollToEnd(expense);
        assertEquals(22, shown(expense));
    }

    @Test
    public void anEmptyListShowsTheEmptyView() {
        signIn();
        while (backend.state().getAsJsonArray("expenses").size() > 0) backend.state().getAsJsonArray("expenses").remove(0);
        ExpenseActivity expense = start(ExpenseActivity.class);
        assertEquals(View.VISIBLE, expense.findViewById(R.id.pull_empty_img).getVisibility());
        assertEquals("你还没有消费记录哦～", text(expense, R.id.pull_empty_tv));

        // A pull that finds one row hides the empty view again.
        add("expenses", 1, "create_at");
        pull((RefreshLayout) expense.findViewById(R.id.mRefreshLayout));
        assertEquals(1, shown(expense));
        assertEquals(View.GONE, expense.findViewById(R.id.pull_empty_tv).getVisibility());
    }

    @Test
    public void platformMessagesOpenTheirPageAndAFailedPageIsAskedAgain() {
        signIn();
        add("messages", 8, "create_datetime");
        TerraceMessageActivity messages = start(TerraceMessageActivity.class);
        assertEquals(10, shown(messages));
        // Row 0 is a text message showing its content; row 1 is an image message, whose image
        // shows while its content text is hidden.
        View text = row(messages, R.id.mRefreshView, 0), image = row(messages, R.id.mRefreshView, 1);
        assertEquals("平台服务升级通知", text(text, R.id.tv_item_terrace_message_name));
        assertEquals(View.VISIBLE, text.findViewById(R.id.tv_item_terrace_message_content).getVisibility());
        assertEquals(View.VISIBLE, image.findViewById(R.id.iv_item_terrace_message_img).getVisibility());
        assertEquals(View.GONE, image.findViewById(R.id.tv_item_terrace_message_content).getVisibility());

        // Tapping a message opens its web page, passing the URL as the webUrl extra.
        click(row(messages, R.id.mRefreshView, 1));
        Activity page = next();
        assertEquals(WebViewActivity.class, page.getClass());
        assertEquals("平台消息详情", text(page, R.id.title_bar_title));
        assertEquals("https://www.shop-backend.example/messages/2.html", page.getIntent().getStringExtra("webUrl"));

        // Swapping in an invalid token makes page 2 fail with the sign-in toast and add nothing.
        // Restoring the token and scrolling again loads the eleventh message, the last of three
        // seeded plus eight added.
        String token = (String) SPUtil.get(app, "token", "");
        SPUtil.put(app, "token", "expired");
        scrollToEnd(messages);
        assertEquals("请先登录", toast());
        assertEquals(10, shown(messages));
        SPUtil.put(app, "token", token);
        scrollToEnd(messages);
        assertEquals(11, shown(messages)); // page 2 again, not page 3
    }
}
