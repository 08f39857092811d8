/*
 * Exercises the two paid directional screens, coupon and SMS, with one shared script: a Screen
 * bundles the view ids a screen uses, so targetPayAndFail, choose, payByAlipay and the leave test
 * run unchanged on either one. A picker or filter screen opened by a click is fetched with
 * started() and its result is fed back with answer(), so each step needs the click before it to
 * have started exactly one activity. Placed orders are read back from backend state. A hand-built
 * WeChat callback intent checks which screens the callback closes.
 */
package com.torvelio.dailu.ui.templateHome;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.torvelio.dailu.AppTestCase;
import com.torvelio.dailu.R;
import com.torvelio.dailu.ui.templateHome.activity.DirectionalMessagesActivity;
import com.torvelio.dailu.ui.templateHome.activity.MessageTemplateActivity;
import com.torvelio.dailu.ui.templateHome.activity.OrienteerCouponActivity;
import com.torvelio.dailu.ui.templateHome.activity.ResultActivity;
import com.torvelio.dailu.ui.templateMine.activity.CouponsActivity;
import com.torvelio.dailu.wxapi.WXPayEntryActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The directional coupon and SMS screens: targeting, choosing what to send, paying, leaving, and
 * WeChat's pay callback closing them. */
public class DirectionalMarketingTest extends AppTestCase {

    /** One paying screen's views. */
    public static final class Screen {
        public final Class<? extends Activity> cls;
        final int choice, choiceLabel, area, pay, alipay, hint, total;
        /**
         * The four audience filter entries, in the order targetPayAndFail walks them: trading
         * area, preference, customer activity, crowd.
         */
        final int[] filters;

        Screen(Class<? extends Activity> cls, int choice, int choiceLabel, int area, int pay, int alipay, int hint,
               int total, int... filters) {
            this.cls = cls;
            this.choice = choice;
            this.choiceLabel = choiceLabel;
            this.area = area;
            this.pay = pay;
            this.alipay = alipay;
            this.hint = hint;
            this.total = total;
            this.filters = filters;
        }
    }

    /**
     * The ids after total fill filters; changing their order changes which rows and counts
     * targetPayAndFail applies to each entry.
     */
    public static final Screen COUPON = new Screen(OrienteerCouponActivity.class, R.id.ll_orienteer_coupon_select_coupons,
            R.id.tv_orienteer_coupon_select_coupons, R.id.tv_orienteer_coupon_trading_area,
            R.id.but_orienteer_coupon_immediate_payment, R.id.rb_orienteer_coupon_alipay, R.id.tv_orienteer_coupon_hint,
            R.id.tv_orienteer_coupon_total, R.id.ll_orienteer_coupon_trading_area,
            R.id.ll_orienteer_coupon_preference_selection, R.id.ll_orienteer_coupon_customer_activity,
            R.id.ll_orienteer_coupon_select_crowd);
    public static final Screen SMS = new Screen(DirectionalMessagesActivity.class,
            R.id.ll_directional_messages_message_content, R.id.tv_directional_messages_message_content,
            R.id.tv_directional_messages_trading_area, R.id.but_directional_messages_immediate_payment,
            R.id.rb_directional_messages_alipay, R.id.tv_directional_messages_hint, R.id.tv_directional_messages_total,
            R.id.ll_directional_messages_trading_area, R.id.ll_directional_messages_preference_selection,
            R.id.ll_directional_messages_customer_activity, R.id.ll_directional_messages_select_crowd);

    /** The screen the app started last, started as Android would (next() for static helpers). */
    private static Activity started() {
        // Each call takes the next started intent off the application's queue, so a second call
        // sees the following start, not the same one.
        return follow(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** Hands the started screen's result back to the screen that asked for it. */
    private static void answer(Activity caller, Activity started) {
        // Delivers the started screen's result code and intent to the caller as an activity
        // result, then idles so the caller handles it before the next assertion.
        shadowOf(caller).receiveResult(started.getIntent(), shadowOf(started).getResultCode(),
                shadowOf(started).getResultIntent());
        idle();
    }

    /** Chooses the first coupon to be received, or the first template in use, as what to send. */
    public static void choose(Activity screen, Screen s) {
        click(screen, s.choice);
        Activity picker = started();
        RecyclerView list;
        // The coupon picker keeps its list inside its first fragment and the template picker keeps
        // it directly; either way row 0 is chosen.
        if (picker instanceof CouponsActivity) {
            list = ((AppCompatActivity) picker).getSupportFragmentManager().getFragments().get(0).getView()
                    .findViewById(R.id.mRefreshView);
            click(list.getChildAt(0).findViewById(R.id.rl_item_coupons_head));
        } else {
            list = picker.findViewById(R.id.rv_message_template);
            assertEquals("only templates in use", 2, list.getAdapter().getItemCount());
            click(list.getChildAt(0));
        }
        answer(screen, picker);
    }

    /** Pays by Alipay and waits for its thread's answer to reach the screen (each answer toasts). */
    public static void payByAlipay(Activity screen, Screen s) throws InterruptedException {
        // Remembers the toast count so the loop below waits for exactly one more toast.
        int toasts = ShadowToast.shownToastCount();
        click(screen, s.alipay);
        click(screen, s.pay);
        // Polls at most 300 times at 10 ms, about three seconds, idling the main looper each time
        // so the answer posted from the pay thread can run; on timeout it returns quietly and the
        // caller's toast check decides.
        for (int i = 0; i < 300 && ShadowToast.shownToastCount() == toasts; i++) {
            Thread.sleep(10);
            idle();
        }
    }

    /** Picks rows of one audience filter and hands the choice back. */
    private static void filter(Activity screen, int entry, int... rows) {
        click(screen, entry);
        Activity options = started();
        RecyclerView list = options.findViewById(R.id.tv_options_content);
        // Rows are zero-based positions in the options list, and each click ticks that row's
        // checkbox.
        for (int row : rows) click(list.getChildAt(row).findViewById(R.id.cb_item_options_text));
        click(options, R.id.but_options_submit);
        answer(screen, options);
    }

    private void targetPayAndFail(Screen s, String price, String[] totals, String noChoice) throws Exception {
        signIn();
        Activity screen = start(s.cls);
        // Paying before anything is chosen is refused with the noChoice toast.
        click(screen, s.pay);
        assertEquals(noChoice, toast());

        choose(screen, s);
        // The chosen item's id is kept on the label's tag and must reach the order as relation_id.
        String relation = (String) screen.findViewById(s.choiceLabel).getTag();
        assertTrue(relation != null);
        // rows[i] and counts[i] belong to filters[i]; each filter narrows the audience to 7, 3, 2,
        // then 1, and the total is count times price, for the coupon 7 × 0.50 = 3.50 down to 1 ×
        // 0.50 = 0.50.
        int[][] rows = {{0, 1}, {0}, {0}, {2}};
        int[] counts = {7, 3, 2, 1};
        for (int i = 0; i < 4; i++) {
            filter(screen, s.filters[i], rows[i]);
            assertEquals("根据您的选择，我们为您筛选出符合条件的共" + counts[i] + "个", text(screen, s.hint));
            assertEquals("¥" + totals[i], text(screen, s.total));
        }
        assertEquals("科技园商圈,海岸城商圈", text(screen, s.area));

        click(screen, s.pay); // WeChat is the default
        // Without WeChat the screen stays open, but the order is already stored, so the last send
        // order holds this attempt.
        assertEquals("用户未安装微信", toast());
        assertFalse(screen.isFinishing());
        JsonArray orders = backend.state().getAsJsonArray("send_orders");
        JsonObject order = orders.get(orders.size() - 1).getAsJsonObject();
        assertEquals("wechat", order.get("payment").getAsString());
        assertEquals(relation, order.get("relation_id").getAsString());
        // Picked rows are sent as ids one above their positions: area rows 0 and 1 become 1,2, and
        // crowd row 2 becomes 3.
        assertEquals("1,2", order.get("circle_id_str").getAsString());
        assertEquals("1", order.get("category_id_str").getAsString());
        assertEquals("1", order.get("activity_str").getAsString());
        assertEquals("3", order.get("group_str").getAsString());
        // The amount is the last total, one recipient times the price.
        assertEquals(price, order.get("amount").getAsString());

        // The failed Alipay answer finishes the screen and opens the result screen with its
        // failure icon; confirming there closes it too.
        payByAlipay(screen, s);
        assertEquals("支付失败", toast());
        assertTrue(screen.isFinishing());
        Activity result = next();
        assertEquals(ResultActivity.class, result.getClass());
        assertEquals("支付完成", text(result, R.id.title_bar_title));
        assertEquals(result.getString(R.string.payment_failure), text(result, R.id.tv_result_icon));
        click(result, R.id.tv_result_affirm);
        assertTrue(result.isFinishing());
    }

    @Test
    public void couponIsTargetedAndPaidByWeChatOrAlipay() throws Exception {
        // The coupon costs 0.50 per recipient, and its totals follow the counts 7, 3, 2, 1.
        targetPayAndFail(COUPON, "0.50", new String[]{"3.50", "1.50", "1.00", "0.50"}, "请选择优惠券");
    }

    @Test
    public void smsIsTargetedAndPaidByWeChatOrAlipay() throws Exception {
        // The same script at 0.10 per message: 7 × 0.10 = 0.70 down to 0.10.
        targetPayAndFail(SMS, "0.10", new String[]{"0.70", "0.30", "0.20", "0.10"}, "请选择短信模板");
    }

    @Test
    public void leavingWithUnsavedChoicesAsksFirst() {
        signIn();
        // A screen with no choice made leaves on the title bar back without asking.
        Activity untouched = start(OrienteerCouponActivity.class);
        click(untouched, R.id.title_bar_back);
        assertTrue("nothing to lose", untouched.isFinishing());

        for (Screen s : new Screen[]{COUPON, SMS}) {
            Activity screen = start(s.cls);
            choose(screen, s);
            // The coupon screen is left by its title bar back and the SMS screen by the system
            // back, so both ways of leaving reach the prompt.
            if (s == COUPON) {
                click(screen, R.id.title_bar_back);
            } else {
                screen.onBackPressed();
                idle();
            }
            Dialog ask = ShadowDialog.getLatestDialog();
            assertEquals("放弃刚才的编辑？", ((TextView) ask.findViewById(R.id.dlg_prompt_content)).getText().toString());
            // Cancel keeps the screen; a second back then asks again, and confirm closes it.
            click(ask.findViewById(R.id.dlg_prompt_cancel));
            assertFalse("继续编辑 stays", screen.isFinishing());
            screen.onBackPressed();
            idle();
            click(ShadowDialog.getLatestDialog().findViewById(R.id.dlg_prompt_confirm));
            assertTrue("放弃 leaves", screen.isFinishing());
        }
    }

    /** The intent WeChat starts the app's pay callback with, carrying this pay response. */
    private static Intent fromWeChat(int errCode) {
        // The error code decides the outcome the callback screen sees; prepayId is a fixed test
        // value.
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        resp.prepayId = "wx0001";
        Bundle extras = new Bundle();
        // The response fields go into the extras, and the _mmessage and _wxapi extras added beside
        // them make the intent look like one WeChat sent.
        resp.toBundle(extras);
        String content = "weixin://sendresp";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WXPayEntryActivity.class).putExtras(extras);
        intent.putExtra("_mmessage_content", content);
        intent.putExtra("_mmessage_sdkVersion", Build.SDK_INT);
        intent.putExtra("_mmessage_appPackage", "com.tencent.mm");
        intent.putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, Build.SDK_INT, "com.tencent.mm"));
        intent.putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        intent.putExtra("_wxapi_command_type", ConstantsAPI.COMMAND_PAY_BY_WX);
        return intent;
    }

    @Test
    public void templatesOpenWithoutAChoiceAndMarkOnlyTheChosenOne() {
        copySeedRow("sms_templates", 1, 5, 17);
        signIn();
        RecyclerView list = start(MessageTemplateActivity.class).findViewById(R.id.rv_message_template);
        // Opened with no selected id, the list shows all fourteen templates.
        assertEquals(14, list.getAdapter().getItemCount());

        Bundle chosen = new Bundle();
        chosen.putString(MessageTemplateActivity.SELECTED_ID, "1");
        // Opening with SELECTED_ID "1" must mark the first row and no other.
        list = start(MessageTemplateActivity.class, chosen).findViewById(R.id.rv_message_template);
        assertTrue(marked(list.getChildAt(0)));
        // Scrolling reuses row views, so a row past position 0 still showing a mark would be a
        // reused view that kept it.
        assertEquals("reused rows carry no mark", 0, countWhileScrolling(list, (position, row) -> position > 0 && marked(row)));
    }

    private static boolean marked(android.view.View row) {
        // Index 2 of getCompoundDrawables is the right-hand drawable; a row counts as marked when
        // that drawable is set.
        return ((TextView) row.findViewById(R.id.tv_item_some_template)).getCompoundDrawables()[2] != null;
    }

    @Test
    public void weChatPayCallbackClosesBothPayingScreensOnlyWhenPaid() {
        signIn();
        // Both paying screens are open before the callback arrives, so its effect on each can be
        // checked.
        Activity coupon = start(OrienteerCouponActivity.class), sms = start(DirectionalMessagesActivity.class);

        // A cancelled payment closes only the callback screen.
        Activity cancelled = follow(fromWeChat(BaseResp.ErrCode.ERR_USER_CANCEL));
        assertTrue(cancelled.isFinishing());
        assertFalse(coupon.isFinishing());
        assertFalse(sms.isFinishing());

        // A successful payment closes the callback screen and both paying screens.
        Activity paid = follow(fromWeChat(BaseResp.ErrCode.ERR_OK));
        assertTrue(paid.isFinishing());
        assertTrue(coupon.isFinishing());
        assertTrue(sms.isFinishing());
    }
}
