/*
 * Tests the plaza tab against the backend's seeded promotions. The tests cover one row in each
 * status tab, a row opening its details, stopping a running promotion after a confirmation, a stop
 * the backend refuses, loading further pages, and the create button's two outcomes. tab switches
 * the pager and waits for it to settle before reading a page. drag feeds a finger gesture to a
 * view: the refresh layout takes a downward pull as a reload, and the list takes an upward drag as
 * a request for its next page. State changes go straight into backend.state(), so a test can alter
 * the backend behind a screen that is already loaded.
 */
package com.torvelio.dailu.ui.templatePlaza;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.torvelio.dailu.R;
import com.torvelio.dailu.ui.templatePlaza.activity.PlazaCreateActivitiesActivity;
import com.torvelio.dailu.ui.templatePlaza.activity.PlazaListDetailsActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The plaza tab: its three status lists, a promotion's details, stopping one, the create entries. */
public class PlazaFragmentTest extends PlazaTestCase {

    /** Taps the status tab and returns its page once the pager has settled. */
    private View tab(int index) {
        // The TabLayout's first child holds the tab views in order, so its child index is the tab
        // index.
        TabLayout tabs = plaza.getView().findViewById(R.id.mTabLayout);
        click(((ViewGroup) tabs.getChildAt(0)).getChildAt(index));
        // Idling a second lets the pager finish moving and the page's list load before it is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return page(index);
    }

    private static ListView list(View page) {
        return page.findViewById(R.id.mlistview);
    }

    /** A finger dragged over the view from y0 to y1, then lifted; the pull spinner's animation ends. */
    private static void drag(View v, float y0, float y1) {
        long t = SystemClock.uptimeMillis();
        float x = v.getWidth() / 2f;
        // For y0 10 and y1 800, the ten moves fall at y 89, 168 and so on up to 800, 20 ms apart,
        // with the lift at 220 ms.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y0, 0));
        for (int i = 1; i <= 10; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, x, y0 + (y1 - y0) * i / 10, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 220, MotionEvent.ACTION_UP, x, y1, 0));
        // Robolectric draws nothing, so it never ends the pull spinner's animation as drawing would.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            // Only direct ImageView children of v get onAnimationEnd; a v that is not a ViewGroup
            // is skipped.
            if (((ViewGroup) v).getChildAt(i) instanceof ImageView) {
                try {
                    Method end = View.class.getDeclaredMethod("onAnimationEnd");
                    end.setAccessible(true);
                    end.invoke(((ViewGroup) v).getChildAt(i));
                } catch (ReflectiveOperationException e) {
                    // A failed reflective call fails the test instead of leaving the spinner
                    // running.
                    throw new AssertionError(e);
                }
            }
        }
        // Idling lets the reload or page request finish and the list update.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void tabsListPromotionsByStatusAndARowOpensItsDetails() {
        openPlaza();
        // The seed holds one promotion per status, in tab order 进行中, 已终止, 已到期.
        String[] titles = {"春季充值送好礼", "周末8.5折", "开业买一赠一"};
        String[] types = {"充值", "8.5折", "买赠"};
        for (int i = 0; i < 3; i++) {
            ListView list = list(tab(i));
            assertEquals(1, list.getAdapter().getCount());
            View row = list.getChildAt(0);
            assertEquals(titles[i], text(row, R.id.plaza_list_item_name));
            assertEquals(types[i], text(row, R.id.plaza_list_item_ticket));
            // Only a running row shows its stop button.
            assertEquals("stop only on running rows", i == 0,
                    row.findViewById(R.id.plaza_list_item_button).getVisibility() == View.VISIBLE);
        }
        // The time label joins the start and end times after its prefix.
        assertEquals("截止日期：2024-03-01 10:00-2099-12-31 23:59",
                text(list(tab(0)).getChildAt(0), R.id.plaza_list_item_time));

        ListView list = list(tab(1));
        list.performItemClick(list.getChildAt(0), 0, 0);
        Activity details = next();
        assertEquals(PlazaListDetailsActivity.class, details.getClass());
        assertEquals("周末8.5折", text(details, R.id.plaza_list_details_activity_name));
        assertEquals("8.5折", text(details, R.id.plaza_list_details_activity_type));
        assertEquals("2024-02-01 10:00", text(details, R.id.plaza_list_details_start_time));
        assertEquals("2099-06-30 23:59", text(details, R.id.plaza_list_details_end_time));
        assertEquals("周末到店享8.5折", text(details, R.id.tv_plaza_list_details_explain));
        RecyclerView coupons = details.findViewById(R.id.plaza_list_details_recycler);
        assertEquals(1, coupons.getAdapter().getItemCount());
        // The coupon's money, usable condition and start come from the coupon the promotion
        // references.
        assertEquals("10", text(coupons.getChildAt(0), R.id.plaza_list_details_item_money));
        assertEquals("50", text(coupons.getChildAt(0), R.id.plaza_list_details_item_usable));
        assertEquals("2024-01-01 00:00", text(coupons.getChildAt(0), R.id.plaza_list_details_item_start_time));
    }

    @Test
    public void detailsWithoutOrOfAnUnknownPromotionSaySo() {
        // Signing in lets the details request pass the backend's login check. With the unknown id
        // 99, the backend's show answers 活动不存在.
        signIn();
        start(PlazaListDetailsActivity.class);
        assertEquals("数据异常，请重试", toast());
        Bundle unknown = new Bundle();
        unknown.putString("plazaId", "99");
        start(PlazaListDetailsActivity.class, unknown);
        assertEquals("活动不存在", toast());
    }

    @Test
    public void stoppingAsksThenStopsAndTheListsReload() {
        openPlaza();
        View running = tab(0);
        click(list(running).getChildAt(0).findViewById(R.id.plaza_list_item_button));
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("是否终止该活动？", text(ask.getWindow().getDecorView(), R.id.dlg_prompt_content));
        click(ask.findViewById(R.id.dlg_prompt_cancel));
        // Cancel leaves the backend's promotion running.
        assertEquals("processing", square("1").get("status").getAsString());

        click(list(running).getChildAt(0).findViewById(R.id.plaza_list_item_button));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dlg_prompt_confirm));
        assertEquals("paused", square("1").get("status").getAsString());
        assertEquals("终止成功", toast());
        // The running page reloads empty and shows its empty text.
        assertEquals(0, list(running).getAdapter().getCount());
        assertEquals(View.VISIBLE, running.findViewById(R.id.pull_empty_tv).getVisibility());
        assertEquals("抱歉！您还未添加任何活动", text(running, R.id.pull_empty_tv));

        View stopped = tab(1);
        assertEquals(1, list(stopped).getAdapter().getCount());
        // The stopped page was loaded before the stop, so it keeps one row until a downward pull
        // on its refresh layout reloads it.
        drag(stopped.findViewById(R.id.mRefreshLayout), 10, 800);
        assertEquals("a pull reloads it", 2, list(stopped).getAdapter().getCount());
        // The backend sorts by id newest first, so the just-paused promotion 1 comes after 2.
        assertEquals("春季充值送好礼", text(list(stopped).getChildAt(1), R.id.plaza_list_item_name));
    }

    @Test
    public void stoppingWhatTheBackendRefusesKeepsTheRow() {
        openPlaza();
        View running = tab(0);
        // The promotion is paused behind the loaded list, so the row still offers stop, but the
        // backend's stopSquare refuses anything not running.
        square("1").addProperty("status", "paused");
        click(list(running).getChildAt(0).findViewById(R.id.plaza_list_item_button));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dlg_prompt_confirm));
        assertEquals("只能终止进行中的活动", toast());
        assertEquals(1, list(running).getAdapter().getCount());
        assertEquals(View.GONE, running.findViewById(R.id.pull_empty_tv).getVisibility());
    }

    @Test
    public void listsLoadMoreUntilTheirEnd() {
        JsonArray squares = backend.state().getAsJsonArray("squares");
        // Adds eleven paused copies of promotion 2 with ids 10 to 20. The stopped tab then has 12,
        // which the backend's 10-row pages split into 10 and 2.
        for (int i = 10; i < 21; i++) {
            JsonObject a = square("2").deepCopy();
            a.addProperty("id", String.valueOf(i));
            a.addProperty("title", "活动" + i);
            squares.add(a);
        }
        openPlaza();
        ListView list = list(tab(1));
        assertEquals(10, list.getAdapter().getCount());
        // The backend pads numeric ids to twelve digits before its descending sort, so 20 comes
        // first and 2 last. As plain strings, 2 would outrank 10 to 20.
        assertEquals("newest first", "活动20", text(list.getChildAt(0), R.id.plaza_list_item_name));
        // Upward drags scroll the list to its end and ask for page 2, which holds the last two
        // rows.
        for (int i = 0; i < 4; i++) drag(list, 300, 0);
        assertEquals(12, list.getAdapter().getCount());
        assertEquals("周末8.5折", text(list.getChildAt(list.getChildCount() - 1), R.id.plaza_list_item_name));
        drag(list, 300, 0);
        // Page 3 would be empty, so the count stays at twelve.
        assertEquals("no page past the end", 12, list.getAdapter().getCount());
    }

    @Test
    public void createOpensTheFormOnlyWhileNothingRuns() {
        openPlaza();
        View panel = plaza.getView().findViewById(R.id.plaza_empty_liner);
        // A running promotion hides the empty panel.
        assertEquals(View.GONE, panel.getVisibility());
        click(plaza.getView().findViewById(R.id.title_bar_right_tv));
        Dialog instructions = ShadowDialog.getLatestDialog();
        assertTrue(instructions.isShowing());
        // With a promotion running, the button only shows the instructions dialog.
        // getNextStartedActivity also takes the intent off the queue, so each later call sees only
        // newer starts.
        assertNull(shadowOf(app).getNextStartedActivity());
        click(instructions.findViewById(R.id.dialog_plaza_instructions_commit));
        assertTrue(!instructions.isShowing());

        View running = tab(0);
        click(list(running).getChildAt(0).findViewById(R.id.plaza_list_item_button));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dlg_prompt_confirm));
        // Stopping the only running promotion reveals the panel; after that, both the title button
        // and the panel's button start the form.
        assertEquals(View.VISIBLE, panel.getVisibility());
        click(plaza.getView().findViewById(R.id.title_bar_right_tv));
        assertEquals(PlazaCreateActivitiesActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        click(plaza.getView().findViewById(R.id.plaza_create_activities));
        assertEquals(PlazaCreateActivitiesActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
