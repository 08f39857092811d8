/*
 * Tests coupon management, the status tabs with their paging, the create form's checks, editing
 * and deleting, and pick mode for two calling screens. manage() signs in and starts the list with
 * OPTIONSTR 0, as the Mine tab does. tab() selects a status tab, idles and returns the list of the
 * fragment whose couponsType matches. addWaitingCoupon() clones the first seeded coupon under a
 * new id and title, so the waiting list grows without other changes. Picks come back through
 * result intents, which the tests hand to the caller with receiveResult.
 */
package com.torvelio.dailu.ui.templateMine;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;

import com.contrarywind.view.WheelView;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.torvelio.dailu.R;
import com.torvelio.dailu.ui.templateHome.activity.OrienteerCouponActivity;
import com.torvelio.dailu.ui.templateMine.activity.CouponsActivity;
import com.torvelio.dailu.ui.templateMine.activity.CouponsCreateActivity;
import com.torvelio.dailu.ui.templateMine.activity.CouponsCreateSuccessActivity;
import com.torvelio.dailu.ui.templateMine.fragment.CouponsFragment;
import com.torvelio.dailu.ui.templatePlaza.activity.PlazaCreateActivitiesActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Coupons: the three status tabs, create, edit, delete, and picking for a caller. */
public class CouponsTest extends MineTestCase {

    private CouponsActivity manage() {
        signIn();
        Bundle extras = new Bundle();
        // Passed as an int extra; the last test starts the screen with no extras to show this is
        // not pick mode.
        extras.putInt(CouponsActivity.OPTIONSTR, 0); // as the Mine tab opens it
        return start(CouponsActivity.class, extras);
    }

    /** The list of a status tab (0 待领取, 1 领取中, 2 已结束), after tapping the tab. */
    private static RecyclerView tab(CouponsActivity coupons, int type) {
        ((TabLayout) coupons.findViewById(R.id.mTabLayout)).getTabAt(type).select();
        idle();
        for (Fragment f : coupons.getSupportFragmentManager().getFragments()) {
            // Every fragment in the manager is cast to CouponsFragment, so any other fragment type
            // would throw here.
            if (((CouponsFragment) f).couponsType == type) return f.getView().findViewById(R.id.mRefreshView);
        }
        throw new AssertionError("no tab " + type);
    }

    private static int rows(RecyclerView list) {
        // The adapter's count, meaning every row loaded so far, not just those on screen.
        return list.getAdapter().getItemCount();
    }

    /** Picks a date in a shown date picker: this many years after the current one. */
    private static void pickDate(int years) {
        // Only the year wheel moves; the other wheels keep their values, and 0 keeps the current
        // year.
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((WheelView) picker.findViewWithTag("year")).setValue(Calendar.getInstance().get(Calendar.YEAR) + years);
        click(picker.findViewWithTag("submit"));
    }

    private void addWaitingCoupon(String id, String title) {
        // deepCopy leaves the seed entry untouched. The clone keeps its status and amounts, so it
        // lists as waiting with the first seed's values but the new title.
        JsonObject c = backend.state().getAsJsonArray("coupons").get(0).getAsJsonObject().deepCopy();
        c.addProperty("id", id);
        c.addProperty("title", title);
        backend.state().getAsJsonArray("coupons").add(c);
    }

    @Test
    public void tabsListCouponsByStatusPageByPage() {
        // Ten clones plus the two seeded waiting coupons make twelve. The first page shows ten,
        // and scrolling to the end loads the last two, the last of which is the seeded 满100减20.
        for (int id = 10; id < 20; id++) addWaitingCoupon(String.valueOf(id), "券" + id);
        CouponsActivity coupons = manage();
        assertEquals("优惠券管理", text(coupons, R.id.title_bar_title));
        RecyclerView waiting = tab(coupons, 0);
        assertEquals(10, rows(waiting));
        scrollToEnd(waiting);
        assertEquals(12, rows(waiting));
        View row = row(waiting, 11);
        assertEquals("满100减20", text(row, R.id.tv_item_coupons_name));
        assertEquals("¥20 满100元使用", text(row, R.id.tv_item_coupons_value));
        assertEquals("待领取", text(row, R.id.tv_item_coupons_state));
        assertEquals(View.VISIBLE, row.findViewById(R.id.ll_item_coupons_downbtn).getVisibility());

        // The claiming tab's row reports one verified and two claims, the counts the verification
        // tests read.
        row = row(tab(coupons, 1), 0);
        assertEquals("满50减10", text(row, R.id.tv_item_coupons_name));
        assertEquals("领取中", text(row, R.id.tv_item_coupons_state));
        assertEquals("已核销：1张", text(row, R.id.tv_item_coupons_downContent_a));
        assertEquals("共被2人领取", text(row, R.id.tv_item_coupons_downContent_c));

        RecyclerView ended = tab(coupons, 2);
        assertEquals(1, rows(ended));
        assertEquals("已结束", text(row(ended, 0), R.id.tv_item_coupons_state));
    }

    @Test
    public void createChecksEachFieldThenShowsTheSummary() {
        CouponsActivity coupons = manage();
        RecyclerView waiting = tab(coupons, 0);
        click(coupons, R.id.but_coupons_create);
        CouponsCreateActivity create = (CouponsCreateActivity) next();
        // Each step fills one more field, then submits, and expects the first failing check. For
        // example, a denomination of 20 passes until the minimum spend is 10, which is rejected as
        // lower than the denomination; 100 passes and leaves the start date missing.
        String[][] steps = {{"请输入优惠券名称", null}, {"请输入面额", "新人券"}, {"请输入每人限领几张", "20"},
                {"请输入满多少可用", "2"}, {"面额不能大于满减的金额哦～", "10"}, {"请选择生效日期", "100"}};
        // Entry 0 is never used because the first step types nothing; the last two entries both
        // hold the minimum-spend field, which is retyped.
        int[] fields = {0, R.id.coupons_create_name_edit, R.id.coupons_create_denomination_edit,
                R.id.coupons_create_limit_get_edit, R.id.plaza_create_activities_full_use_edit,
                R.id.plaza_create_activities_full_use_edit};
        for (int i = 0; i < steps.length; i++) {
            if (steps[i][1] != null) type(create, fields[i], steps[i][1]);
            click(create, R.id.but_coupons_submit);
            assertEquals(steps[i][0], toast());
        }
        // The expiry is set one year ahead. A start two years ahead is refused with a toast and
        // not kept, so the submit still asks for a start date, and the current year is then
        // accepted.
        click(create, R.id.ll_coupons_create_expiry_date);
        pickDate(1);
        click(create, R.id.ll_coupons_create_commencement_date);
        pickDate(2);
        assertEquals("生效日期不能大于失效日期", toast());
        click(create, R.id.but_coupons_submit);
        assertEquals("请选择生效日期", toast());
        click(create, R.id.ll_coupons_create_commencement_date);
        pickDate(0);
        String start = text(create, R.id.tv_coupons_create_commencement_date);
        String end = text(create, R.id.tv_coupons_create_expiry_date);

        click(create, R.id.but_coupons_submit);
        assertTrue(create.isFinishing());
        // The new coupon is appended to the end of the backend's array.
        JsonObject saved = last(backend.state().getAsJsonArray("coupons"));
        assertEquals("新人券", saved.get("title").getAsString());
        assertEquals("100", saved.get("condition").getAsString());
        assertEquals(start, saved.get("use_start_time").getAsString());
        // The two seeded waiting coupons plus the new one give three rows.
        assertEquals(3, rows(waiting)); // the list reloads

        // The summary repeats the limit and spend typed above, and the dates shown on the form.
        CouponsCreateSuccessActivity summary = (CouponsCreateSuccessActivity) next();
        assertEquals("优惠券名称：新人券", text(summary, R.id.coupons_create_success_title));
        assertEquals("每人限领：2张", text(summary, R.id.coupons_create_success_limit_collar));
        assertEquals("使用条件：满100元使用", text(summary, R.id.coupons_create_success_condition));
        assertEquals("有效期：" + start + "至" + end, text(summary, R.id.coupons_create_success_time));
        click(summary, R.id.title_bar_right_tv);
        assertTrue(summary.isFinishing());
    }

    private static JsonObject last(JsonArray a) {
        return a.get(a.size() - 1).getAsJsonObject();
    }

    @Test
    public void editThenDeleteWaitingCoupons() {
        CouponsActivity coupons = manage();
        RecyclerView waiting = tab(coupons, 0);
        // The first waiting row is the second backend coupon, as the check below shows, and the
        // form opens filled from it.
        click(row(waiting, 0).findViewById(R.id.tv_item_coupons_downbtn_edit));
        CouponsCreateActivity edit = (CouponsCreateActivity) next();
        assertEquals("无门槛5元券", text(edit, R.id.coupons_create_name_edit));
        assertTrue(((CheckBox) edit.findViewById(R.id.coupons_create_unconditional_check)).isChecked());
        assertEquals("2024-01-01 00:00", text(edit, R.id.tv_coupons_create_commencement_date));
        assertTrue(((CheckBox) edit.findViewById(R.id.coupons_create_discount_check)).isChecked());
        type(edit, R.id.coupons_create_name_edit, "无门槛6元券");
        type(edit, R.id.coupons_create_denomination_edit, "6");
        click(edit, R.id.but_coupons_submit);
        assertTrue(edit.isFinishing());
        JsonObject c = backend.state().getAsJsonArray("coupons").get(1).getAsJsonObject();
        assertEquals("6", c.get("money").getAsString());
        // With the no-threshold box checked, the saved condition is 0.
        assertEquals("0", c.get("condition").getAsString());
        assertEquals("无门槛6元券", text(row(waiting, 0), R.id.tv_item_coupons_name));

        // Each delete needs the prompt's confirm; the two waiting rows go down to one, then none.
        for (int left = 1; left >= 0; left--) {
            click(row(waiting, 0).findViewById(R.id.tv_item_coupons_downbtn_delete));
            tapDialog(R.id.dlg_prompt_confirm);
            assertEquals(left, rows(waiting));
        }
        for (JsonElement e : backend.state().getAsJsonArray("coupons")) {
            assertFalse("wait_use".equals(e.getAsJsonObject().get("status").getAsString()));
        }
        // The empty view sits two levels above the list, in the tab's own layout.
        View empty = ((View) waiting.getParent().getParent()).findViewById(R.id.pull_empty_tv);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals("您暂时还没有可用优惠券哦～", text(empty, R.id.pull_empty_tv));
    }

    @Test
    public void pickOneWaitingCouponForTheTargetedCouponScreen() {
        signIn();
        // Runs two rounds: the choice made in round one comes back marked in round two.
        OrienteerCouponActivity caller = start(OrienteerCouponActivity.class);
        for (int round = 0; round < 2; round++) {
            click(caller, R.id.ll_orienteer_coupon_select_coupons);
            Intent ask = shadowOf(app).getNextStartedActivity();
            CouponsActivity coupons = (CouponsActivity) follow(ask);
            RecyclerView waiting = tab(coupons, 0);
            View chosen = row(waiting, 1).findViewById(R.id.iv_item_coupons_state);
            assertEquals(round == 0 ? View.GONE : View.VISIBLE, chosen.getVisibility()); // marked once chosen

            // A row of the claiming tab cannot be picked; the screen stays open.
            click(row(tab(coupons, 1), 0).findViewById(R.id.rl_item_coupons_head));
            assertEquals("只能选择待领取的优惠券哦～", toast());
            assertFalse(coupons.isFinishing());

            click(row(tab(coupons, 0), 1).findViewById(R.id.rl_item_coupons_head));
            assertTrue(coupons.isFinishing());
            Intent result = shadowOf(coupons).getResultIntent();
            // The second waiting row carries id 1, which goes back as a String extra.
            assertEquals("1", result.getStringExtra("couponsId"));
            shadowOf(caller).receiveResult(ask, shadowOf(coupons).getResultCode(), result);
            assertEquals("满100减20", text(caller, R.id.tv_orienteer_coupon_select_coupons));
        }
        CouponsActivity plain = start(CouponsActivity.class); // without extras
        click(row(tab(plain, 0), 1).findViewById(R.id.rl_item_coupons_head));
        assertFalse("no pick mode is left from the last launch", plain.isFinishing());
    }

    @Test
    public void pickUpToThreeCouponsForAPlazaPromotion() {
        signIn();
        // Twelve clones plus the two seeded coupons give fourteen waiting rows, more than a page,
        // so scrolling reuses row views.
        for (int id = 5; id < 17; id++) addWaitingCoupon(String.valueOf(id), "券" + id);
        PlazaCreateActivitiesActivity plaza = start(PlazaCreateActivitiesActivity.class);
        click(plaza, R.id.iv_plaza_create_activities_coupons_add);
        Intent ask = shadowOf(app).getNextStartedActivity();
        CouponsActivity coupons = (CouponsActivity) follow(ask);
        View done = coupons.findViewById(R.id.title_bar_right_tv);
        // The done button is hidden until something is picked.
        assertEquals(View.GONE, done.getVisibility());
        RecyclerView waiting = tab(coupons, 0);
        // The fourth tap exceeds three and only toasts, leaving the first three picked.
        for (int i = 0; i < 4; i++) click(row(waiting, i).findViewById(R.id.rl_item_coupons_head));
        assertEquals("最多只能选择三张优惠券", toast());
        // Counts rows at position 3 and beyond that show the mark while the list scrolls; a reused
        // view must drop the mark of the row it last held.
        assertEquals("reused rows carry no mark of the picked three", 0, countWhileScrolling(waiting,
                (position, row) -> position >= 3 && row.findViewById(R.id.iv_item_coupons_state).getVisibility() == View.VISIBLE));
        assertEquals(View.VISIBLE, done.getVisibility());
        // Tapping a picked row again drops it, leaving two.
        click(row(waiting, 1).findViewById(R.id.rl_item_coupons_head)); // picked again: dropped

        click(done);
        assertTrue(coupons.isFinishing());
        List<?> picked = (List<?>) shadowOf(coupons).getResultIntent().getSerializableExtra("activitiesCouponsBean");
        assertEquals(2, picked.size());
        // The two picked coupons reach the plaza screen through the handed-back result.
        shadowOf(plaza).receiveResult(ask, shadowOf(coupons).getResultCode(), shadowOf(coupons).getResultIntent());
        assertEquals(2, rows(plaza, R.id.plaza_create_activities_recycler));
    }
}
