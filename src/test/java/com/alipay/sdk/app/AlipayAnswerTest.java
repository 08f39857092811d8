/*
 * Drives both paying screens through two payment answers in turn. Each answer is set through the
 * static PayTask.testAnswer before paying: the cancelled one must leave the screen open with a
 * toast, and the paid one must close it and open the result screen. The field is reset after each
 * test.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import com.torvelio.dailu.AppTestCase;
import com.torvelio.dailu.R;
import com.torvelio.dailu.ui.templateHome.activity.ResultActivity;

import org.junit.After;
import org.junit.Test;

import java.util.Collections;

import static com.torvelio.dailu.ui.templateHome.DirectionalMarketingTest.COUPON;
import static com.torvelio.dailu.ui.templateHome.DirectionalMarketingTest.SMS;
import static com.torvelio.dailu.ui.templateHome.DirectionalMarketingTest.Screen;
import static com.torvelio.dailu.ui.templateHome.DirectionalMarketingTest.choose;
import static com.torvelio.dailu.ui.templateHome.DirectionalMarketingTest.payByAlipay;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The paying screens' Alipay answers other than unpaid: cancelled, and (set here, among the tests
 * alone) paid. */
public class AlipayAnswerTest extends AppTestCase {

    @After
    public void unpaidAgain() {
        // Static and shared by all tests, so it is cleared to return later tests to the unpaid
        // answer.
        PayTask.testAnswer = null;
    }

    @Test
    public void cancelledKeepsTheScreenAndPaidShowsTheSuccessResult() throws Exception {
        signIn();
        // The same checks run on both paying screens.
        for (Screen s : new Screen[]{COUPON, SMS}) {
            Activity screen = start(s.cls);
            choose(screen, s);

            // With resultStatus 6001 the screen is expected to show the cancelled toast and stay
            // open.
            PayTask.testAnswer = Collections.singletonMap("resultStatus", "6001");
            payByAlipay(screen, s);
            assertEquals("您取消了支付", toast());
            assertFalse(screen.isFinishing());

            // Paying again on the same screen: 9000 is expected to finish it with the success
            // toast.
            PayTask.testAnswer = Collections.singletonMap("resultStatus", "9000");
            payByAlipay(screen, s);
            assertEquals("支付成功", toast());
            assertTrue(screen.isFinishing());
            // next() builds the screen the payment started, so its title and icon text can be
            // checked.
            Activity result = next();
            assertEquals(ResultActivity.class, result.getClass());
            assertEquals("支付完成", text(result, R.id.title_bar_title));
            assertEquals(result.getString(R.string.payment_success), text(result, R.id.tv_result_icon));
            // The confirm button is expected to close the result screen.
            click(result, R.id.tv_result_affirm);
            assertTrue(result.isFinishing());
        }
    }
}
