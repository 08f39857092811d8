/*
 * Tests signing in with phone and password, and resetting a forgotten password with an SMS code,
 * against the test backend. A good login must save the login flag and token and open the main
 * screen. The home screen shows data only the token unlocks. Each field check and the server's
 * refusal must show its toast in a fixed order. The reset test runs the code countdown across a
 * trip to the background. It then checks that the old password fails and the new one works.
 */
package com.torvelio.dailu.ui.LoginTest;

import android.app.Activity;
import android.widget.TextView;

import com.torvelio.dailu.AppTestCase;
import com.torvelio.dailu.R;
import com.torvelio.dailu.ui.LoginTest.activity.ForgetPasswordActivity;
import com.torvelio.dailu.ui.LoginTest.activity.LoginActivity;
import com.torvelio.dailu.ui.templateMain.MainActivity;
import com.yang.base.utils.system.SPUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Login with phone and password, and the forgotten-password reset by SMS code. */
public class LoginActivityTest extends AppTestCase {

    /**
     * Types both fields and taps login; click idles the looper, so the toast or next screen is
     * ready when it returns.
     */
    private void login(Activity screen, String phone, String password) {
        type(screen, R.id.login_phone_edit, phone);
        type(screen, R.id.login_pwd_edit, password);
        click(screen, R.id.login_login_text);
    }

    @Test
    public void loginSavesTheTokenAndLaterRequestsCarryIt() {
        LoginActivity screen = start(LoginActivity.class);
        login(screen, MOBILE, PASSWORD);

        assertTrue((Boolean) SPUtil.get(app, "Login_State", false));
        // A non-empty token means the backend's answer was stored.
        assertFalse(((String) SPUtil.get(app, "token", "")).isEmpty());
        assertTrue(screen.isFinishing());
        Activity main = next();
        assertEquals(MainActivity.class, main.getClass());
        // The home tab's summary needs the token: the store name shows only if it was accepted.
        assertEquals("鹿鸣小馆", ((TextView) main.findViewById(R.id.tv_home_store_name)).getText().toString());
    }

    @Test
    public void loginChecksEachFieldAndShowsTheServersRefusal() {
        LoginActivity screen = start(LoginActivity.class);
        login(screen, "", PASSWORD);
        assertEquals("请输入手机号", toast());
        // Ten digits, one short of MOBILE, should fail the format check before any request.
        login(screen, "1380013800", PASSWORD);
        assertEquals("手机号格式不正确", toast());
        login(screen, MOBILE, "");
        assertEquals("请输入密码", toast());
        login(screen, MOBILE, "654321");
        assertEquals("密码错误", toast());

        // No refused attempt may open a screen or set the login flag.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse((Boolean) SPUtil.get(app, "Login_State", false));
    }

    @Test
    public void forgottenPasswordIsResetWithTheSmsCode() {
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.login_wjmm);
        // Built through a controller so the test can later drive its lifecycle.
        ActivityController<ForgetPasswordActivity> away =
                Robolectric.buildActivity(ForgetPasswordActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        ForgetPasswordActivity screen = away.get();
        TextView getCode = screen.findViewById(R.id.forget_pwd_code_text);

        // Requesting a code with no phone typed must be refused.
        click(getCode);
        assertEquals("请输入手机号码", toast());
        type(screen, R.id.forget_pwd_phone_edit, MOBILE);
        click(getCode);
        // One second after the request the countdown should read 59.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals("59秒", getCode.getText().toString());
        // The countdown must survive going to the background and back.
        away.pause().stop().restart().start().resume(); // the user reads the message and comes back
        // Sixty more seconds end the countdown and restore the button's label.
        ShadowLooper.idleMainLooper(60, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals("获取动态验证码", getCode.getText().toString());

        // The backend records the code it sent, so the test types the real one.
        type(screen, R.id.forget_pwd_code_edit, backend.lastSmsCode(MOBILE));
        type(screen, R.id.forget_pwd_pwd_edit, "abcdef");
        type(screen, R.id.forget_pwd_qrpwd_edit, "abcdef");
        click(screen, R.id.forget_pwd_commit);
        assertEquals("修改成功", toast());
        assertTrue(screen.isFinishing());

        // After the reset the old password is refused and the new one opens the main screen.
        login(login, MOBILE, PASSWORD);
        assertEquals("密码错误", toast());
        login(login, MOBILE, "abcdef");
        assertEquals(MainActivity.class, next().getClass());
    }

    @Test
    public void passwordResetChecksEachFieldInOrder() {
        ForgetPasswordActivity screen = start(ForgetPasswordActivity.class);
        click(screen, R.id.forget_pwd_commit);
        assertEquals("请输入手机号码", toast());
        type(screen, R.id.forget_pwd_phone_edit, MOBILE);
        // A typed code is refused before a code has been requested.
        type(screen, R.id.forget_pwd_code_edit, "123456");
        click(screen, R.id.forget_pwd_commit);
        assertEquals("请获取动态验证码", toast());

        click(screen, R.id.forget_pwd_code_text);
        // Each row is code, new password, confirm and expected toast; "0" is not the issued code,
        // so the last row reaches the server's refusal.
        String[][] steps = {
                {"", "", "", "请输入验证码"},
                {"0", "", "", "请输入新密码"},
                {"0", "abcde", "", "新密码至少要6位数"},
                {"0", "abcdef", "", "请输入确认密码"},
                {"0", "abcdef", "abcdeg", "新密码与确认密码不一致"},
                {"0", "abcdef", "abcdef", "验证码错误或已失效"},
        };
        for (String[] step : steps) {
            type(screen, R.id.forget_pwd_code_edit, step[0]);
            type(screen, R.id.forget_pwd_pwd_edit, step[1]);
            type(screen, R.id.forget_pwd_qrpwd_edit, step[2]);
            click(screen, R.id.forget_pwd_commit);
            assertEquals(step[3], toast());
        }
        // No step may close the screen.
        assertFalse(screen.isFinishing());
    }
}
