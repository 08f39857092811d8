/*
 * Tests the promotion create form in two ways. One is a full submission that picks coupons through
 * the coupon screen in its pick mode and reaches the backend; the other is the order of the form's
 * checks, ending in one the backend makes. openForm pauses the seed's running promotion in the
 * backend state before the tab loads, so the title-bar button opens the form directly instead of
 * the instructions dialog. The picker's result is handed back to the form by hand through
 * Robolectric's shadow.
 */
package com.torvelio.dailu.ui.templatePlaza;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;

import com.contrarywind.view.WheelView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.torvelio.dailu.R;
import com.torvelio.dailu.ui.templateMine.activity.CouponsActivity;
import com.torvelio.dailu.ui.templateMine.bean.CouponsFBean;
import com.torvelio.dailu.ui.templatePlaza.activity.PlazaCreateActivitiesActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The create form, opened from the plaza tab while nothing runs. */
public class PlazaCreateActivitiesActivityTest extends PlazaTestCase {

    /** Nothing runs (the seed's running promotion is stopped), so 创建 opens the form. */
    private Activity openForm() {
        // Changing the state before openPlaza means the running tab loads with no row, since the
        // backend files a paused promotion under paused.
        square("1").addProperty("status", "paused");
        openPlaza();
        click(plaza.getView().findViewById(R.id.title_bar_right_tv));
        Activity form = next();
        assertEquals(PlazaCreateActivitiesActivity.class, form.getClass());
        return form;
    }

    /** Picks the end time a year from now on the picker; returns its text. */
    private static String pickEndTime(Activity form) {
        click(form, R.id.plaza_create_activities_end_time_liner);
        // The wheel found by the "year" tag is turned to index 1, which the full test expects to
        // be next year. The "submit" view closes the picker and fills the form's end-time text.
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((WheelView) picker.findViewWithTag("year")).turnTo(1);
        click(picker.findViewWithTag("submit"));
        return text(form, R.id.plaza_create_activities_end_time_text);
    }

    private static void submit(Activity form, String expectedToast) {
        click(form, R.id.tv_plaza_create_activities_submit);
        assertEquals(expectedToast, toast());
    }

    @Test
    public void completeFormCreatesThePromotionAndTheListsReload() {
        // After this the picker lists four coupons (asserted below), one more than the form
        // accepts.
        copySeedRow("coupons", 0, 5, 7);
        Activity form = openForm();
        type(form, R.id.et_plaza_create_activities_name, "国庆九折");
        click(form, R.id.plaza_create_activities_discount_check);
        type(form, R.id.plaza_create_activities_discount_edit, "9");
        String end = pickEndTime(form);
        int year = Calendar.getInstance().get(Calendar.YEAR) + 1;
        // The end text is passed as the message, so a failure shows what the picker produced.
        assertTrue(end, end.startsWith(year + "-"));
        type(form, R.id.et_plaza_create_activities_info, "全场九折");

        // The coupons come from the coupon screen in its pick mode: up to three 待领取 ones.
        click(form, R.id.iv_plaza_create_activities_coupons_add);
        ShadowActivity.IntentForResult pick = shadowOf(form).getNextStartedActivityForResult();
        // The form starts the coupon screen for a result, with OPTIONSTR 2 as its pick mode.
        assertEquals(2, pick.intent.getIntExtra(CouponsActivity.OPTIONSTR, 0));
        Activity picker = follow(pick.intent);
        RecyclerView rows = picker.findViewById(R.id.mRefreshView);
        assertEquals(4, rows.getAdapter().getItemCount());
        // Each row is scrolled into view and the looper idled so its view holder exists before the
        // tap; the fourth tap is refused with a toast.
        for (int i = 0; i < 4; i++) {
            rows.scrollToPosition(i);
            idle();
            click(rows.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.rl_item_coupons_head));
        }
        assertEquals("最多只能选择三张优惠券", toast());
        click(picker, R.id.title_bar_right_tv);
        assertTrue(picker.isFinishing());
        // The form only sees the picked coupons once the picker's result intent is delivered to it
        // here.
        shadowOf(form).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        idle();

        RecyclerView picked = form.findViewById(R.id.plaza_create_activities_recycler);
        assertEquals(3, picked.getAdapter().getItemCount());
        // Deleting the first picked row leaves two coupon ids for the submission.
        click(picked.getChildAt(0).findViewById(R.id.iv_plaza_list_details_item_delete));
        assertEquals(2, picked.getAdapter().getItemCount());

        submit(form, "创建活动成功");
        assertTrue(form.isFinishing());
        // The backend gives a new promotion the largest id plus one; the seed holds three
        // promotions, so this one is 4.
        JsonObject created = square("4");
        assertEquals("国庆九折", created.get("title").getAsString());
        // Discount 9 reaches the backend as the type 9折, which createSquare accepts because 9 lies
        // between 0 and 10.
        assertEquals("9折", created.get("type_desc").getAsString());
        assertEquals(end, created.get("end_time_date").getAsString());
        assertEquals("全场九折", created.get("detail").getAsString());
        assertEquals(2, created.getAsJsonArray("coupon_ids").size());

        ListView running = page(0).findViewById(R.id.mlistview);
        // With the seed's running promotion paused, the reloaded running list holds only the new
        // one.
        assertEquals("the running list reloaded", 1, running.getAdapter().getCount());
        assertEquals("国庆九折", text(running.getChildAt(0), R.id.plaza_list_item_name));
        assertEquals(View.GONE, plaza.getView().findViewById(R.id.plaza_empty_liner).getVisibility());
    }

    @Test
    public void submitChecksEachFieldInOrder() {
        Activity form = openForm();
        CheckBox gift = form.findViewById(R.id.plaza_create_activities_sales_present_check);
        CheckBox recharge = form.findViewById(R.id.plaza_create_activities_recharge_check);
        View discount = form.findViewById(R.id.plaza_create_activities_discount_edit);
        // The form opens with the gift type checked and the discount field disabled; choosing
        // another type unchecks it.
        assertTrue(gift.isChecked());
        assertFalse(discount.isEnabled());
        submit(form, "请输入活动名称");
        type(form, R.id.et_plaza_create_activities_name, "充值有礼");

        click(form, R.id.plaza_create_activities_discount_check);
        assertTrue(discount.isEnabled());
        assertFalse(gift.isChecked());
        submit(form, "请输入折扣");
        type(form, R.id.plaza_create_activities_discount_edit, "12");
        // Typing 12 is cut back to 10, with a toast.
        assertEquals("10", text(form, R.id.plaza_create_activities_discount_edit));
        assertEquals("最多只能打10折哦～", toast());
        type(form, R.id.plaza_create_activities_discount_edit, ".");
        // A lone dot is kept while the discount is still being typed.
        assertEquals("not yet a number", ".", text(form, R.id.plaza_create_activities_discount_edit));

        click(recharge);
        assertTrue(recharge.isChecked());
        // Choosing recharge disables the discount field and clears it.
        assertFalse(discount.isEnabled());
        assertEquals("", text(form, R.id.plaza_create_activities_discount_edit));
        submit(form, "请选择结束时间");
        pickEndTime(form);
        submit(form, "请输入活动说明");
        type(form, R.id.et_plaza_create_activities_info, "充值送券");
        submit(form, "请选择优惠券，最多三张");

        // A coupon that is no longer 待领取 by the time of submitting: the backend refuses it.
        click(form, R.id.iv_plaza_create_activities_coupons_add);
        ShadowActivity.IntentForResult pick = shadowOf(form).getNextStartedActivityForResult();
        // The coupon is built directly instead of picked, so the form submits coupon 3, which the
        // backend does not count as 待领取. The extra key below is the one the form reads the picked
        // list from. createSquare checks every id before marking any coupon used or adding a
        // promotion.
        CouponsFBean.DataBean used = new Gson().fromJson("{\"id\":\"3\",\"money\":\"10\"}", CouponsFBean.DataBean.class);
        shadowOf(form).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().putExtra("activitiesCouponsBean", new ArrayList<>(Collections.singletonList(used))));
        submit(form, "只能选择待领取的优惠券");
        assertFalse(form.isFinishing());
        // The refused request added no promotion: the seed's three remain.
        assertEquals(3, backend.state().getAsJsonArray("squares").size());
    }
}
